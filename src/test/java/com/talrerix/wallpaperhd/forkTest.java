/*
 * Opens fork from the manifest's launch intent with the shipped settings and checks its texts and
 * colours. It also checks where an item tap leads (the store app if one resolves, else a web
 * link), the two ways to finish, and the share menu. open() clears whatever setup() started, so
 * each test sees only what its own tap starts.
 */
package com.talrerix.wallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1 to 4: the promotions screen as the launcher opens it, with the shipped settings. */
@RunWith(RobolectricTestRunner.class)
public class forkTest {

    private static fork open() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(fork.class.getName(), launch.getComponent().getClassName());
        fork screen = Robolectric.buildActivity(fork.class, launch).setup().get();
        // setup() may already have started the delay screen for the ad, which
        // getNextStartedActivity would otherwise return first.
        shadowOf(screen).clearNextStartedActivities();
        return screen;
    }

    private static String text(fork screen, int id) {
        // Throws if the id is missing (null) or is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTheShippedPromotions() {
        fork screen = open();
        assertEquals("More apps", text(screen, R.id.prefer));
        // Paired by index: names[i] shows Item i+1 and labels[i] shows Free.
        int[] names = {R.id.registers, R.id.salsa, R.id.youngest, R.id.voice, R.id.confident, R.id.chateau, R.id.broadcast, R.id.fungal};
        int[] labels = {R.id.mona, R.id.already, R.id.weary, R.id.cocaine, R.id.brady, R.id.servicing, R.id.zaiden, R.id.upside};
        for (int i = 0; i < 8; i++) {
            assertEquals("Item " + (i + 1), text(screen, names[i]));
            assertEquals("Free", text(screen, labels[i]));
        }
        assertEquals(Color.BLACK, ((ColorDrawable) screen.findViewById(R.id.mainLL).getBackground()).getColor());
        assertEquals("Close", text(screen, R.id.sequencing));
    }

    @Test
    public void tapOpensTheStoreAppWhenOneResolves() {
        fork screen = open();
        // A fake store activity for the exact market: intent of item 2, so that intent resolves;
        // without it the tap falls back to the web link, as the next test shows.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "StoreActivity";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.item2")), store);

        screen.findViewById(R.id.reside).performClick();

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=com.example.item2", started.getDataString());
        // The started intent is made explicit with the resolved package and class.
        assertEquals("com.android.vending", started.getComponent().getPackageName());
        assertEquals("StoreActivity", started.getComponent().getClassName());
    }

    @Test
    public void tapFallsBackToTheWebLinkOfTheNameStoredAtTapTime() {
        fork screen = open();
        // Written after setup(), so the link proves the tap reads aruni at click time, not at
        // start.
        screen.getSharedPreferences("block", Context.MODE_PRIVATE).edit().putString("aruni", "com.example.later").commit();

        screen.findViewById(R.id.dying).performClick();

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.later", started.getDataString());
        // No component: the web link goes out as an implicit ACTION_VIEW.
        assertNull(started.getComponent());
    }

    @Test
    public void closeButtonAndExitViewEachFinishTheScreen() {
        fork screen = open();
        screen.findViewById(R.id.sequencing).performClick();
        assertTrue(screen.isFinishing());

        screen = open();
        ViewGroup main = screen.findViewById(R.id.mainLL);
        // Clicks every direct Button child of mainLL except the close button; at least one of them
        // must finish the screen.
        for (int i = 0; i < main.getChildCount(); i++) {
            View child = main.getChildAt(i);
            if (child instanceof Button && child.getId() != R.id.sequencing) {
                child.performClick();
            }
        }
        assertTrue(screen.isFinishing());
    }

    @Test
    public void shareSendsThePackageLink() {
        fork screen = open();
        // clickMenuItem returns whether the activity handled the item.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_share));

        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The link carries the app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=com.talrerix.wallpaperhd", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("text/plain", sent.getType());
    }
}
