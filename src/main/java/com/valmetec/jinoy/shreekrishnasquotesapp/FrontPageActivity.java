/*
 * Opens the app with two styled buttons: one starts DisplayQuotesActivity and the other opens this
 * app's store page. Pressing a button turns its shadow white as feedback. onResume puts back the
 * colours from string resources when the user returns. Both buttons share one click handler that
 * branches on view id.
 */
package com.valmetec.jinoy.shreekrishnasquotesapp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Front page of the app with two buttons:
 * the read button loads the quotes,
 * the rate button takes the user to Google Play.
 */
public class FrontPageActivity extends AppCompatActivity implements View.OnClickListener  {

    private Button buttonRead, buttonRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_front_page);

        buttonRead = findViewById(R.id.bread);
        buttonRate = findViewById(R.id.brate);

        // Color.parseColor throws IllegalArgumentException unless the resource holds a colour
        // string such as "#RRGGBB".
        buttonRead.setShadowLayer(25, 10, 10, Color.parseColor(getString(R.string.read_button_shadow_color)));
        buttonRead.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        buttonRead.setAllCaps(true);
        buttonRate.setShadowLayer(25, 10, 10, Color.parseColor(getString(R.string.rate_button_shadow_color)));
        buttonRate.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        buttonRate.setAllCaps(true);

        buttonRead.setOnClickListener(this);
        buttonRate.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        // Restores the shadow colours that onClick turned white before leaving this screen.
        buttonRead.setShadowLayer(25, 10, 10, Color.parseColor(getString(R.string.read_button_shadow_color)));
        buttonRate.setShadowLayer(25, 10, 10, Color.parseColor(getString(R.string.rate_button_shadow_color)));
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bread:
                buttonRead.setShadowLayer(25, 10, 10, Color.WHITE);
                Intent intent = new Intent(this, DisplayQuotesActivity.class);
                startActivity(intent);
                break;
            case R.id.brate:
                buttonRate.setShadowLayer(25, 10, 10, Color.WHITE);
                // The market scheme targets an installed store app. If no activity handles it, the
                // catch block opens the same page as a web URL instead.
                Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
                }
                break;
        }
    }
}
