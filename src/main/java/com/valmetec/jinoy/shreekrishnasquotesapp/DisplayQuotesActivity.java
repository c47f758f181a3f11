/*
 * Shows one quote at a time from a string array resource and moves one entry per horizontal swipe,
 * with a position counter beside it. The current index lives in quote_counter. onCreate reads it
 * from shared preferences, onPause writes it back, and the instance-state bundle also carries it,
 * so reopening the screen resumes at the last quote. onTouchEvent records the x position on press
 * and compares it on release to pick a direction. A share button sends the quote currently on
 * screen as plain text.
 */
package com.valmetec.jinoy.shreekrishnasquotesapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

/**
 * Shows all the quotes with swipe events.
 * If user swipes the screen to left, it shows next consecutive quote.
 * If user swipes the screen to right, it shows previous consecutive quote.
 */
public class DisplayQuotesActivity extends AppCompatActivity implements GestureDetector.OnGestureListener {

    private String[] quotes_array;
    private TextView text_quotes, text_quote_count;
    /**
     * Index into quotes_array; starts at 1 and the counter shows length - 1 as the total, so entry
     * 0 is treated as outside the numbered quotes and swiping never reaches it.
     */
    private int quote_counter = 1;
    private GestureDetectorCompat gestureDetectorCompat;
    /**
     * X coordinate of the last ACTION_DOWN, compared with the release position to choose the swipe
     * direction.
     */
    private float xVal;
    /**
     * Direction of the last step, kept only so the step can be reversed when it runs past either
     * end.
     */
    private boolean isScrollingTowardsLeft;

    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.showSplash(this, savedInstanceState);

        SharedPreferences sp = getSharedPreferences(getResources().getString(R.string.quote_counter_pref), MODE_PRIVATE);
        // Defaults to 1 on first run, the first numbered quote.
        quote_counter = sp.getInt(getResources().getString(R.string.quote_counter), 1);

        setContentView(R.layout.activity_display_quotes);

        quotes_array = getResources().getStringArray(R.array.quotes_array);
        text_quote_count = findViewById(R.id.text_quote_count);
        // For example, with 101 entries and quote_counter 1 this shows "1/100".
        text_quote_count.setText(quote_counter + "/" + (quotes_array.length - 1));
        text_quotes = findViewById(R.id.text_quotes);
        text_quotes.setShadowLayer(10, 5, 5, Color.BLACK);
        text_quotes.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
        // Indexes the array directly with the stored counter, so the saved value has to lie within
        // 1 to length - 1.
        text_quotes.setText(quotes_array[quote_counter]);
        text_quotes.setGravity(Gravity.CENTER);

        // The activity is its own gesture listener, and events reach the detector only through
        // onTouchEvent.
        gestureDetectorCompat = new GestureDetectorCompat(this, this);

        findViewById(R.id.text_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared text is read from the view, so it is whichever quote is currently
                // displayed.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, text_quotes.getText().toString());
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_with)));
            }
        });
    }

    @Override
    public void onBackPressed() {
        startAppAd.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is passed to the detector first, but its return value is ignored and the
        // switch below decides the result.
        this.gestureDetectorCompat.onTouchEvent(event);
        int action = MotionEventCompat.getActionMasked(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                xVal = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                // Releasing to the right of the press point steps back; any other release,
                // including one at the same x such as a plain tap, steps forward. For example,
                // down at 300 and up at 100 increments the counter.
                if (event.getX() > xVal) {
                    isScrollingTowardsLeft = false;
                    quote_counter--;
                } else {
                    isScrollingTowardsLeft = true;
                    quote_counter++;
                }
                // Only a step that stays inside the numbered quotes is shown; e.g. with 101 entries,
                // index 0 and index 101 are rejected.
                if (quote_counter >= 1 && quote_counter < quotes_array.length) {
                    text_quotes.setText(quotes_array[quote_counter]);
                    text_quote_count.setText(quote_counter + "/" + (quotes_array.length - 1));
                } else {
                    // Past either end: undo the step
                    if (isScrollingTowardsLeft) {
                        quote_counter--;
                    } else {
                        quote_counter++;
                    }
                }
                // A release is always reported as handled, even when the step was undone.
                return true;
            default:
                // Moves and other actions fall through to the default handling.
                return super.onTouchEvent(event);
        }
        // Reached only after ACTION_DOWN, which is reported as handled.
        return true;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same string resource as the key for both the bundle and the preferences.
        outState.putInt(getResources().getString(R.string.quote_counter), quote_counter);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt yields 0 if the key is absent. This runs after onCreate has already set the text,
        // so the value takes effect from the next swipe.
        quote_counter = savedInstanceState.getInt(getResources().getString(R.string.quote_counter));
    }

    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences pref = getSharedPreferences(getResources().getString(R.string.quote_counter_pref), MODE_PRIVATE);
        SharedPreferences.Editor ed = pref.edit();
        ed.putInt(getResources().getString(R.string.quote_counter), quote_counter);
        // commit writes synchronously, so the index is stored before this method returns.
        ed.commit();
    }
}
