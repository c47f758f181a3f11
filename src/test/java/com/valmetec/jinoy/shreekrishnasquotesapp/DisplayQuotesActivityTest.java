/*
 * Drives DisplayQuotesActivity under Robolectric with synthetic touches and checks which quote and
 * counter it shows, what its share button sends, that its place outlives a reopen and a
 * recreation, and that back finishes it. Before each test, setUp builds a fresh, fully resumed
 * activity and loads quotes_array, so every expectation is an index into that array.
 */
package com.valmetec.jinoy.shreekrishnasquotesapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DisplayQuotesActivityTest {

    private ActivityController<DisplayQuotesActivity> controller;
    private DisplayQuotesActivity activity;
    private String[] quotes;

    @Before
    public void setUp() {
        open();
        quotes = activity.getResources().getStringArray(R.array.quotes_array);
    }

    private void open() {
        controller = Robolectric.buildActivity(DisplayQuotesActivity.class).setup();
        activity = controller.get();
    }

    /** Presses at x = from and releases at x = to. */
    private void swipe(float from, float to) {
        // Press at time 0 and release at 50 ms on the same y, so only the horizontal distance
        // differs. A from larger than to is a leftward swipe, which advances.
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 100, 0));
        activity.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, to, 100, 0));
    }

    private void assertShows(int index) {
        TextView quote = activity.findViewById(R.id.text_quotes);
        TextView count = activity.findViewById(R.id.text_quote_count);
        assertEquals(quotes[index], quote.getText().toString());
        // The counter reads index over the last index. For example, with five quotes, index 2
        // reads "2/4".
        assertEquals(index + "/" + (quotes.length - 1), count.getText().toString());
    }

    @Test
    public void firstOpeningShowsQuoteOne() {
        assertShows(1);
    }

    @Test
    public void swipesStepThroughQuotesAndStopAtEitherEnd() {
        swipe(300, 100);
        assertShows(2);
        swipe(100, 300);
        assertShows(1);
        // A press and release with no movement still advances, just as a leftward swipe does.
        swipe(200, 200);
        assertShows(2);
        // These length-1 forward swipes from index 2 would pass the end, so the quote must stop at
        // the last index rather than wrap.
        for (int i = 2; i <= quotes.length; i++) {
            swipe(300, 100);
        }
        assertShows(quotes.length - 1);
        swipe(100, 300);
        assertShows(quotes.length - 2);
        // These length-1 backward swipes overshoot the start, yet the quote must stop at 1, not 0,
        // and a later swipe must still move forward.
        for (int i = quotes.length - 2; i >= 0; i--) {
            swipe(100, 300);
        }
        assertShows(1);
        swipe(300, 100);
        assertShows(2);
    }

    @Test
    public void shareSendsTheQuoteOnScreen() {
        swipe(300, 100);
        activity.findViewById(R.id.text_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.share_with), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(quotes[2], send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void remembersThePlaceOnReopenAndRecreation() {
        swipe(300, 100);
        // Full teardown followed by a brand new activity, so index 2 has to survive beyond that
        // instance.
        controller.pause().stop().destroy();
        open();
        assertShows(2);
        controller.recreate();
        // recreate swaps in a new instance; without re-reading it, the next swipe would reach the
        // destroyed one.
        activity = controller.get();
        swipe(300, 100);
        assertShows(3);
    }

    @Test
    public void backFinishesTheQuotes() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
