/*
 * Runs the app's launcher activity and, if it asked for one, the activity it started for a result.
 * open() handles each screen: it brings the activity up to resumed and visible, prints its tree
 * depth-first through print(), and writes the window to a PNG. start() then drains the main looper
 * so that any timer the child posted has fired. It reads whether the child finished and with what
 * code, and hands that code and intent back to the first screen, whose result handler runs at that
 * point.
 */
package com.talrerix.wallpaperhd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the app under Robolectric, its host, as a launcher would: prints each screen's title,
 * visible texts and menu, saves it as a PNG under target/, and plays out an activity that a screen
 * starts for a result (the delay screen), handing its result back as Android would.
 * Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Resolves the manifest's MAIN/LAUNCHER activity; if there is no launcher entry this is
        // null and open() fails at getComponent().
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = open(launch).get();
        Menu menu = shadowOf(screen).getOptionsMenu();
        for (int i = 0; menu != null && i < menu.size(); i++) {
            System.out.println("menu: " + menu.getItem(i).getTitle());
        }
        // Takes only the first activity started for a result; any later ones are not replayed.
        ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
        if (next != null) {
            ActivityController<? extends Activity> started = open(next.intent);
            // Runs every posted task, delayed ones included, advancing the clock, so a child that
            // finishes on a timer has finished before it is read.
            shadowOf(Looper.getMainLooper()).runToEndOfTasks();
            Activity done = started.get();
            System.out.println(done.getLocalClassName() + " finished: " + done.isFinishing()
                    + ", result " + shadowOf(done).getResultCode());
            shadowOf(screen).receiveResult(next.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        }
    }

    private static ActivityController<? extends Activity> open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() goes through create, start, resume and visible, so the decor view is laid out;
        // an unlaid view has size 0, and createBitmap would throw.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        Activity activity = controller.get();
        System.out.println("== " + activity.getLocalClassName() + ": " + activity.getTitle());
        View root = activity.getWindow().getDecorView();
        print(root);
        // The qualifiers fix the window at 360x640 dp at xhdpi (2x), so the bitmap is 720x1280
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so target/ must exist. getLocalClassName
        // drops the package, so each activity class overwrites its own file on every run.
        String file = "target/" + activity.getLocalClassName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
        return controller;
    }

    private static void print(View view) {
        // A hidden or gone view skips its whole subtree, even children that are themselves
        // visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
