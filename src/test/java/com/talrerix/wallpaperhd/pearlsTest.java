/*
 * Checks pearls alone: it reads alberto as a delay in milliseconds and franc as its text. After
 * the delay it finishes with RESULT_OK and an intent whose single extra is named by the mardi
 * preference. The main looper's clock moves only when the test idles it, so the timer is stepped
 * by hand.
 */
package com.talrerix.wallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6: the full-screen delay screen. */
@RunWith(RobolectricTestRunner.class)
public class pearlsTest {

    @Test
    public void closesAfterTheDelayWithTheResultExtra() {
        // The result extra's name comes from this preference, so it is set before the screen
        // starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("block", Context.MODE_PRIVATE).edit().putString("mardi", "delay_done").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), pearls.class).putExtra("alberto", 2000L).putExtra("franc", "Wait");
        pearls screen = Robolectric.buildActivity(pearls.class, intent).setup().get();

        assertNull(screen.getActionBar());
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        TextView line = (TextView) layout.getChildAt(0);
        assertEquals("Wait", line.getText().toString());
        assertEquals(Color.WHITE, line.getCurrentTextColor());
        // 20sp in pixels is 20 times scaledDensity; the delta absorbs float rounding.
        assertEquals(20f * screen.getResources().getDisplayMetrics().scaledDensity, line.getTextSize(), 0.01f);
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) line.getLayoutParams()).getRules()[RelativeLayout.CENTER_IN_PARENT]);

        // 1000 of the 2000 ms is not enough; the second 1000 reaches 2000, and the posted finish
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(1, result.getExtras().size());
        assertTrue(result.hasExtra("delay_done"));
    }

    @Test
    public void staysWithoutExtras() {
        pearls screen = Robolectric.buildActivity(pearls.class).setup().get();
        // runToEndOfTasks would run a timer of any length, so a screen still open afterwards
        // posted none.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertFalse(screen.isFinishing());
    }
}
