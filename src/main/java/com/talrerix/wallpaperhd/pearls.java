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

/**
 * Fullscreen screen showing one centred line of text, which can close itself after a delay.
 */
public class pearls extends Activity {
    String die;
    Bundle wrongturtle;
    long venne;
    String waive;
    SharedPreferences fiction;
    CountDownTimer timer;
   @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // With no extras the delay is 0, so no timer starts and the screen stays until the user
        // leaves.
        wrongturtle = getIntent().getExtras();

        if (wrongturtle == null) {
            venne= 0;
            waive= "";
        } else {
            // "alberto" is the delay in milliseconds, the unit CountDownTimer takes.
            venne = wrongturtle.getLong("alberto");
            waive = wrongturtle.getString("franc");
        }
        fiction= getSharedPreferences("block",MODE_PRIVATE);
        die=fiction.getString("mardi", "");
        SharedPreferences.Editor pakistan = getSharedPreferences("block",MODE_PRIVATE).edit();
        // Overwrites "decreases" with "turtle", replacing the value fork stored.
        pakistan.putString("decreases", fiction.getString("turtle", "")).apply();
        // Must run before setContentView, or the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(

                WindowManager.LayoutParams.FLAG_FULLSCREEN,

                WindowManager.LayoutParams.FLAG_FULLSCREEN

        );
        RelativeLayout lp = new RelativeLayout(this);
        TextView dog = new TextView(this);
        lp.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dog.setText(waive);
        dog.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        dog.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams abc = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE, so the text is centred both ways.
        abc.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        lp.addView(dog, abc);
        setContentView(lp);
        if (venne > 0) {
            // The interval equals the whole duration, so onFinish runs once after venne ms and
            // onTick has no work.
            timer = new CountDownTimer(venne, venne) {


                public void onFinish() {
                    Intent returnIntent = new Intent();
                    // The result holds one extra whose key is the "mardi" value and whose value is
                    // empty.
                    returnIntent.putExtra(die,"");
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
