/*
 * Tests the ad gate in ecstasy as fork runs it on opening, plus its static preload, show and
 * release calls. Settings go into the block preferences before a screen opens. The shown lines
 * that the ad classes' show() prints are caught by swapping System.out in capture() and restoring
 * it in release(). Per-day counter keys join a prefix, day() and a screen name: staff reads
 * restaurant keys and ambuj reads katz keys, as countersAreKeptPerDay shows.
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
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.sql.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 5 and 7: the interstitial on opening the promotions screen and the preload calls, with the
 * ad SDK stand-ins in stubs/, whose show() prints a line; then the rules that the gate rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class ecstasyTest {

    /**
     * The PrintStream wrapping this buffer autoflushes, so each println lands here at once and
     * assertions can read it right after the call.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream console;
    private SharedPreferences block;

    @Before
    public void capture() {
        // Kept so release() can put the real stream back; otherwise later tests would print into
        // this buffer.
        console = System.out;
        System.setOut(new PrintStream(printed, true));
        // Robolectric gives each test a fresh application, so these preferences start empty.
        block = RuntimeEnvironment.getApplication().getSharedPreferences("block", Context.MODE_PRIVATE);
    }

    @After
    public void release() {
        System.setOut(console);
    }

    /**
     * java.sql.Date prints yyyy-mm-dd in the default time zone; dropping the hyphens gives the
     * yyyymmdd part of counter keys.
     */
    private static String day(long millis) {
        return new Date(millis).toString().replace("-", "");
    }

    /** Opens the promotions screen, with threaten41 set first unless null. */
    private fork open(String threaten41) {
        if (threaten41 != null) {
            // The eight-field line is wrapped in a one-key JSON object, and commit() writes it
            // before setup() reads it.
            block.edit().putString("wyconda", "{\"threaten41\":\"" + threaten41 + "\"}").commit();
        }
        return Robolectric.buildActivity(fork.class).setup().get();
    }

    /** Opens the promotions screen with the gate shut, so only the settings and steven run. */
    private fork openQuietly() {
        block.edit().putBoolean("sapiens", false).commit();
        return open(null);
    }

    @Test
    public void openingShowsTheAdAfterTheDelayScreen() {
        // Nothing is stored, so the app's own defaults apply: a 3000 ms delay, the text Loading
        // ad… and unit test-interstitial, as asserted below.
        fork screen = open(null);

        assertEquals(1, ecstasy.staff(screen, "promotions"));
        ShadowActivity.IntentForResult delay = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(pearls.class.getName(), delay.intent.getComponent().getClassName());
        assertEquals(1001, delay.requestCode);
        assertEquals(3000L, delay.intent.getLongExtra("alberto", 0));
        assertEquals("Loading ad…", delay.intent.getStringExtra("franc"));

        // A cancelled result shows nothing; only RESULT_OK with an intent shows the ad and stores
        // ad under decreases.
        shadowOf(screen).receiveResult(delay.intent, Activity.RESULT_CANCELED, null);
        assertFalse(printed.toString().contains("shown"));
        shadowOf(screen).receiveResult(delay.intent, Activity.RESULT_OK, new Intent());
        assertEquals("ad", block.getString("decreases", ""));
        assertTrue(printed.toString().contains("AdMob interstitial shown: test-interstitial"));
    }

    @Test
    public void noDelayShowsTheAdAtOnce() {
        // In openid's order the fields are: day limit 5, delay 0, click limit 3, first show 0,
        // every 1, max 5, admob, unit-a. A delay of 0 skips the delay screen.
        fork screen = open("5,0,3,0,1,5,admob,unit-a");

        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        assertEquals("ad", block.getString("decreases", ""));
        assertTrue(printed.toString().contains("AdMob interstitial shown: unit-a"));
    }

    @Test
    public void audienceNetworkAdIsCountedAndShown() {
        fork screen = open("5,0,3,0,1,5,facebook,unit-f");

        assertEquals(1, ecstasy.staff(screen, "promotions"));
        assertTrue(printed.toString().contains("Audience Network interstitial shown: unit-f"));
    }

    @Test
    public void finishedUnityAdIsCountedAsAClickAndShutsTheGateAtTheLimit() {
        // Click limit 1: the finished Unity ad counts one click (ambuj 1), which reaches the
        // limit, so the next open shows nothing whatever its network. game#place-u splits at the
        // #, and only place-u is printed.
        fork screen = open("5,0,1,0,1,5,unity,game#place-u");

        assertTrue(printed.toString().contains("Unity Ads interstitial shown: place-u"));
        assertEquals(1, ecstasy.staff(screen, "promotions"));
        assertEquals(1, ecstasy.ambuj(screen, "promotions"));

        printed.reset();
        open("5,0,1,0,1,5,admob,unit-b");
        assertFalse(printed.toString().contains("shown"));
    }

    @Test
    public void unityPlacementAlreadyReadyIsShownOnTheNextOpen() {
        // UnityAds keeps its ready set in static fields, so what the first open prepared carries
        // into the second.
        open("5,0,9,0,1,5,unity,game#place-r");
        printed.reset();
        open("5,0,9,0,1,5,unity,game#place-r");
        assertTrue(printed.toString().contains("Unity Ads interstitial shown: place-r"));
    }

    @Test
    public void emptyAdSettingsOpenTheScreenWithoutAnAd() {
        // openid parses an empty line as all zeros, as openidTest shows.
        block.edit().putString("wyconda", "").commit();
        fork screen = open(null);
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        assertFalse(printed.toString().contains("shown"));
    }

    @Test
    public void leavingTheAppFromTheAdCountsAClick() throws Exception {
        fork screen = open(null);
        // Reads ecstasy's private static AdMob interstitial (get(null)) and that object's private
        // listener by field name. It then fires onAdLeftApplication by hand, because show() here
        // never calls it.
        Field selected = ecstasy.class.getDeclaredField("adMobInterstitialSelect");
        selected.setAccessible(true);
        Field listener = InterstitialAd.class.getDeclaredField("adListener");
        listener.setAccessible(true);

        ((AdListener) listener.get(selected.get(null))).onAdLeftApplication();

        assertEquals(1, ecstasy.ambuj(screen, "promotions"));
    }

    @Test
    public void eachShutGateConditionRequestsNothing() {
        String today = "restaurant" + day(System.currentTimeMillis()) + "promotions";
        // Each round shuts the gate one way. Round 0: today's shown count 5 equals the day limit
        // 5. Round 1: pranav is set. Round 2: sapiens is false. Round 3: first show is 1. Round 4
        // shuts nothing, so the 3000 ms delay screen is requested. propspromotions is reset so
        // every round starts its schedule afresh.
        for (int shut = 0; shut <= 4; shut++) {
            block.edit().putLong(today, shut == 0 ? 5 : 0).putLong("pranav", shut == 1 ? 1 : 0)
                    .putBoolean("sapiens", shut != 2).putLong("propspromotions", 0).commit();
            fork screen = open("5,3000,3," + (shut == 3 ? 1 : 0) + ",1,5,admob,unit-g");
            assertEquals("case " + shut, shut == 4, shadowOf(screen).getNextStartedActivityForResult() != null);
        }
    }

    @Test
    public void unknownNetworkOrMalformedUnityUnitRequestsNothing() {
        // With petite true, the network other raises no toast, but a Unity unit without # raises
        // Unknown ad network.
        block.edit().putBoolean("petite", true).commit();
        fork screen = open("5,0,3,0,1,5,other,unit-x");
        assertNull(ShadowToast.getTextOfLatestToast());

        open("5,0,3,0,1,5,unity,place-without-game");
        assertEquals("Unknown ad network", ShadowToast.getTextOfLatestToast());
        // Counters are keyed by the name promotions, not by the activity, so this count covers
        // both opens.
        assertEquals(0, ecstasy.staff(screen, "promotions"));
        assertFalse(printed.toString().contains("shown"));
    }

    @Test
    public void preloadedAdShowsOnlyInTheRequestingScreen() {
        // The gate is shut, so setup() neither shows nor preloads anything, and only the calls
        // below act.
        fork screen = openQuietly();
        block.edit().putBoolean("petite", true).commit();
        ecstasy.biased("AdMob");
        // Preloads unit-p for this activity under the name gallery without showing it.
        ecstasy.parliament("unit-p", screen, "gallery");
        assertFalse(printed.toString().contains("shown"));
        assertTrue(ecstasy.wherever(screen));

        pearls other = Robolectric.buildActivity(pearls.class).setup().get();
        assertFalse(ecstasy.wherever(other));
        // Another activity is refused with a toast, and the preloaded ad stays unshown.
        ecstasy.silently(other, 0, "gallery");
        assertEquals("The ad belongs to another screen", ShadowToast.getTextOfLatestToast());
        assertFalse(printed.toString().contains("shown"));

        ecstasy.silently(screen, 0, "gallery");
        assertTrue(printed.toString().contains("AdMob interstitial shown: unit-p"));
        assertEquals(1, ecstasy.staff(screen, "gallery"));

        ecstasy.musician(screen);
        assertFalse(ecstasy.wherever(screen));

        ecstasy.biased("other");
        // Clears earlier toasts so the assertion sees only the one from this preload.
        ShadowToast.reset();
        ecstasy.parliament("unit-o", screen, "gallery");
        assertEquals("Unknown ad network", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void preloadedAdShowsAfterTheDelayScreen() {
        fork screen = openQuietly();
        ecstasy.biased("facebook");
        ecstasy.parliament("unit-d", screen, "gallery");
        assertTrue(ecstasy.wherever(screen));

        // A 1500 ms delay goes through pearls with alberto set to 1500, and the ad waits for its
        // result.
        ecstasy.silently(screen, 1500, "gallery");
        ShadowActivity.IntentForResult delay = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(pearls.class.getName(), delay.intent.getComponent().getClassName());
        assertEquals(1500L, delay.intent.getLongExtra("alberto", 0));
        assertFalse(printed.toString().contains("shown"));

        shadowOf(screen).receiveResult(delay.intent, Activity.RESULT_OK, new Intent());
        assertTrue(printed.toString().contains("Audience Network interstitial shown: unit-d"));
        assertEquals(1, ecstasy.staff(screen, "gallery"));

        ecstasy.musician(screen);
        assertFalse(ecstasy.wherever(screen));
    }

    @Test
    public void scheduleIsDueOnFirstShowPlusOneThenEveryNthUntilTheMaximum() {
        fork screen = openQuietly();
        StringBuilder due = new StringBuilder();
        for (int open = 1; open <= 9; open++) {
            // firstShow 2, every 3 and max 5 give due opens 3, 6 and 9: the first is one past the
            // first show, then every third.
            if (ecstasy.thangasami(screen, "x", 2L, 3L, 5L)) {
                due.append(open).append(' ');
            }
        }
        assertEquals("3 6 9 ", due.toString());

        // propsx 11 makes the next call the twelfth open, which the cadence allows (12 = 3 + 3·3).
        // But huangx 5 equals the maximum of 5, so the open is refused.
        block.edit().putLong("propsx", 11).putLong("huangx", 5).commit();
        assertFalse(ecstasy.thangasami(screen, "x", 2L, 3L, 5L));
    }

    @Test
    public void countersAreKeptPerDay() {
        fork screen = openQuietly();
        String yesterday = day(System.currentTimeMillis() - 86_400_000L);
        block.edit().putLong("restaurant" + yesterday + "promotions", 9).putLong("katz" + yesterday + "promotions", 9)
                .putLong("restaurant" + day(System.currentTimeMillis()) + "promotions", 2).commit();

        // Only today's keys count: today's restaurant value of 2 is read, yesterday's 9s are not,
        // and katz has no entry for today.
        assertEquals(2, ecstasy.staff(screen, "promotions"));
        assertEquals(0, ecstasy.ambuj(screen, "promotions"));
    }
}
