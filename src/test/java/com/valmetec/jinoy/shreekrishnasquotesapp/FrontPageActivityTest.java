package com.valmetec.jinoy.shreekrishnasquotesapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FrontPageActivityTest {

    private ActivityController<FrontPageActivity> controller;
    private FrontPageActivity activity;
    private Button read, rate;

    /** Starts the app as the launcher does, from the manifest's MAIN/LAUNCHER activity. */
    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails setup for every test if the manifest's launcher entry names any other activity.
        assertEquals(FrontPageActivity.class.getName(), launch.getComponent().getClassName());
        controller = Robolectric.buildActivity(FrontPageActivity.class, launch).setup();
        activity = controller.get();
        read = activity.findViewById(R.id.bread);
        rate = activity.findViewById(R.id.brate);
    }

    private int colour(int id) {
        // Shadow colours are stored as colour strings in resources and parsed here so they compare
        // with the int from getShadowColor.
        return Color.parseColor(activity.getString(id));
    }

    @Test
    public void launchShowsBoldCapsButtonsWithColouredShadows() {
        assertTrue(read.isShown() && rate.isShown());
        assertTrue(read.isAllCaps());
        // Masking keeps only the bold bit, so a bold-italic face passes too.
        assertEquals(Typeface.BOLD, read.getTypeface().getStyle() & Typeface.BOLD);
        assertEquals(colour(R.string.read_button_shadow_color), read.getShadowColor());
        assertEquals(colour(R.string.rate_button_shadow_color), rate.getShadowColor());
    }

    @Test
    public void readOpensQuotesAndResumeRestoresShadow() {
        read.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayQuotesActivity.class.getName(), started.getComponent().getClassName());
        // Clicking read leaves its shadow white, and the pause and resume below must bring back
        // the resource colour.
        assertEquals(Color.WHITE, read.getShadowColor());
        controller.pause().resume();
        assertEquals(colour(R.string.read_button_shadow_color), read.getShadowColor());
    }

    @Test
    public void rateOpensMarketOrElseTheWebListing() {
        String listing = "details?id=" + activity.getPackageName();
        rate.performClick();
        // With activity checking off by default, Robolectric records any started intent without
        // resolving it, so the market intent is what the first click records.
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://" + listing, market.getDataString());

        // No app handles market://, only a browser the web page.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/" + listing));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        // With checking on, starting an intent that nothing resolves throws. The market intent
        // then fails, and the activity must fall back to the web intent, the only one given a
        // resolver.
        shadowOf(activity.getApplication()).checkActivities(true);
        rate.performClick();
        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
