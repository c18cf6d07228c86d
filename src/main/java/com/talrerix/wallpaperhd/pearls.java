/*
 * Shows a full-screen page with the "franc" text centred in white. After "alberto" milliseconds it
 * returns RESULT_OK to its caller, with an empty extra under the key stored as "mardi", and
 * finishes. Without extras, or with a delay of 0 or less, it never finishes by itself. On creation
 * it also overwrites "decreases" in the "block" preferences with the "turtle" value.
 */
package com.talrerix.wallpaperhd;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class pearls extends Activity {
    /**
     * Extra name under which the result is returned, read from "mardi"; "" if unset.
     */
    String resultKey;
    Bundle extras;
    /**
     * Milliseconds before the screen finishes itself; 0 or less turns that off.
     */
    long delay;
    String text;
    SharedPreferences prefs;
    /**
     * Set only when delay > 0, and kept so onDestroy can cancel it.
     */
    CountDownTimer timer;
   @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        extras = getIntent().getExtras();

        if (extras == null) {
            delay= 0;
            text= "";
        } else {
            // getLong gives 0 for a missing key, which skips the timer; a missing "franc" gives
            // null, which setText shows as empty text.
            delay = extras.getLong("alberto");
            text = extras.getString("franc");
        }
        prefs= getSharedPreferences("block",MODE_PRIVATE);
        resultKey=prefs.getString("mardi", "");
        prefs.edit().putString("decreases", prefs.getString("turtle", "")).apply();
        // Must come before setContentView, or the framework throws AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(

                WindowManager.LayoutParams.FLAG_FULLSCREEN,

                WindowManager.LayoutParams.FLAG_FULLSCREEN

        );
        RelativeLayout layout = new RelativeLayout(this);
        TextView textView = new TextView(this);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        textView.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        layout.addView(textView, textParams);
        setContentView(layout);
        if (delay > 0) {
            // The interval equals the whole duration, so onFinish runs once after delay ms and
            // onTick has no work.
            timer = new CountDownTimer(delay, delay) {


                public void onFinish() {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra(resultKey,"");
                    // The caller sees this result only if it started this screen with
                    // startActivityForResult.
                    setResult(RESULT_OK,returnIntent);
                    finish();
                }

                public void onTick(long millisUntilFinished) {
                }

            }.start();
        }}
    @Override
    protected void onDestroy() {
        // A screen left before the delay runs out must not finish again later.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
