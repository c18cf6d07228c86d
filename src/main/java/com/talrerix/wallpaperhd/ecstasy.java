/*
 * Runs full-screen interstitial ads from the AdMob, Facebook Audience Network or Unity Ads SDK.
 * The SDK is picked by comparing the name given to biased() with three network names that steven()
 * reads from the private SharedPreferences file "block". select() loads an ad and hands it to
 * emergence() as soon as it loads. parliament() instead preloads an ad that wherever() can test
 * and silently() later shows. Both show paths bump per-day counters, may start pearls for a result
 * after a delay, and end in patti(), which picks the ad by the static fromEmergence flag;
 * advised() resumes after pearls returns OK. All state is static and shared, so biased() and
 * steven() must run first, and the latest request, activity and action replace earlier ones.
 */
package com.talrerix.wallpaperhd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Holder of static methods and class-wide fields only; every caller shares one set of ad objects,
 * activities and preference handles.
 */
public class ecstasy
{
    /**
     * AdMob ad loaded by parliament(). wherever() tests it, and patti() shows it when
     * fromEmergence is false.
     */
    public static InterstitialAd composed;
    /**
     * AdMob ad loaded by select(). Its own onAdLoaded listener passes it to emergence(), and
     * patti() shows it when fromEmergence is true.
     */
    private static InterstitialAd adMobInterstitialSelect;
    /**
     * Facebook ad from parliament(). musician() calls destroy() on it but leaves the reference
     * set.
     */
    private static com.facebook.ads.InterstitialAd fbInterstitial;
    /**
     * Facebook ad from select(). It plays the same role as adMobInterstitialSelect.
     */
    private static com.facebook.ads.InterstitialAd fbInterstitialSelect;

    /**
     * Action of the latest select() call. The select() listeners read this field when a click or
     * finish event fires, not when the ad was requested.
     */
    public static String treatment;
    public static String passions;
    /**
     * Action of the latest parliament() call. The parliament() listeners read it the same way when
     * they count clicks.
     */
    public static String herpes;
    /**
     * Action of the latest silently() or emergence() call.
     */
    public static String vatsal;

    /**
     * Reassigned by almost every method to the caller's "block" file. patti() and the listeners
     * use whichever handle was set last, and it stays null until some method assigns it.
     */
    private static SharedPreferences prefs;
    private static Activity pressedActivity;
    /**
     * Activity of the latest select() or parliament() call. silently() and wherever() compare
     * class names against it, and emergence() and patti() show from it.
     */
    private static Activity currentActivity;
    /**
     * Set only by silently(). The toasts in wherever() and patti() use it, so they need silently()
     * to have run first.
     */
    private static Context appContext;
    /**
     * Activity of the latest select() or parliament() call, used for toasts and as the Intent
     * context in emergence().
     */
    private static Context toastContext;
    private static AdRequest adRequest;

    /**
     * Always lower case after biased(). A stored network name with any upper-case letter therefore
     * never equals it.
     */
    private static String adNetwork;
    /**
     * Network names read by steven() from the keys "purchase", "args" and "alta". When a key is
     * absent, the name is the empty string.
     */
    private static String adMobNetwork;
    private static String fbNetwork;
    private static String unityNetwork;

    /**
     * Text read from the "marked" key and appended to every logged or toasted error.
     */
    private static String markedSuffix;
    /**
     * Fallback value used when the "sachetan" key is absent.
     */
    private static String scientificValue;
    /**
     * Removed from java.sql.Date's yyyy-mm-dd text, so the counter keys carry an eight-digit
     * yyyymmdd day stamp.
     */
    private static String dateSeparator;
    private static String empty;

    /**
     * Unity game id and placement id parsed from the id passed to parliament(). wherever() and
     * patti() use the placement.
     */
    public static String advise = "";
    public static String authorized = "";
    /**
     * Unity game id and placement id parsed from the id passed to select(). patti() shows this
     * placement when fromEmergence is true.
     */
    public static String tout = "";
    public static String harley = "";

    /**
     * Request code for starting pearls. advised() proceeds only when the returned code equals it.
     */
    private static int requestCode;
    /**
     * Counts select() and parliament() calls. wherever() answers false while it is still zero.
     */
    private static int requestCount;

    // true when the ad was requested through select() and is shown as soon as it loads
    private static boolean fromEmergence;


    /**
     * Stores the chosen network name in lower case. A null name throws NullPointerException.
     */
    public static void biased(String netWorkName)
    {
        adNetwork = netWorkName.toLowerCase();
    }

    /**
     * Loads the configuration once. getString defaults to the empty string, so fbNetwork is
     * non-null after the first run even when "args" is absent, and every later call returns at
     * once.
     */
    public static void steven(Activity context)
    {
        if (fbNetwork == null)
        {
            prefs = context.getSharedPreferences("block", Context.MODE_PRIVATE);
            requestCount = 0;
            empty = "";
            markedSuffix = prefs.getString("marked", empty);
            scientificValue = prefs.getString("scientific", empty);
            fbNetwork = prefs.getString("args", empty);
            adMobNetwork = prefs.getString("purchase", empty);
            unityNetwork = prefs.getString("alta", empty);
            // The code comes from "sachetan", or from the "scientific" value when that key is
            // absent. Integer.parseInt throws NumberFormatException, out of steven(), when that
            // string is not an integer.
            requestCode = Integer.parseInt(prefs.getString("sachetan", scientificValue));
            // Assigned last. staff(), ambuj() and the counter writers all need it, because
            // String.replace throws on a null target.
            dateSeparator = "-";
        }
    }

    /**
     * Returns today's count of show attempts for action, as written by silently() and emergence().
     * For action "home" the key is "restaurant", then the yyyymmdd stamp, then "home"; with no
     * entry the result is 0.
     */
    public static long staff(Activity activity, String action)
    {
        String deferralBeforeOperationKey = "restaurant" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + action;

        prefs = activity.getSharedPreferences("block", Context.MODE_PRIVATE);
        return prefs.getLong(deferralBeforeOperationKey, 0L);
    }

    /**
     * Returns today's "katz" count for action. AdMob onAdLeftApplication, Facebook onAdClicked,
     * and Unity finishes in state COMPLETED or ERROR each add 1 to it.
     */
    public static long ambuj(Activity activity, String action)
    {
        String adKatzCountKey = "katz" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + action;

        prefs = activity.getSharedPreferences("block", Context.MODE_PRIVATE);
        return prefs.getLong(adKatzCountKey, 0L);
    }

    /**
     * Frequency gate for an ad slot. Every call bumps the persisted counter "props"+action, even
     * when the answer is false, so the caller must invoke it once per candidate event. It returns
     * true on event numbers firstShow+1, firstShow+1+showEvery, and so on. It also requires the
     * counter "huang"+action to be below maxShow; that counter is only read here. With firstShow=2
     * and showEvery=3, calls 3, 6 and 9 return true. A showEvery of 0 makes the Long modulo
     * throw ArithmeticException.
     */
    public static Boolean thangasami(Activity activity, String action, Long firstShow, Long showEvery, Long maxShow)
    {
        prefs = activity.getSharedPreferences("block", Context.MODE_PRIVATE);

        String eventCountKey = "props" + action;
        SharedPreferences.Editor editor = prefs.edit();
        Long eventCount = prefs.getLong(eventCountKey, 0L);
        eventCount++;
        editor.putLong(eventCountKey, eventCount);
        // apply() writes to disk in the background but updates the in-memory map at once, so an
        // immediate second call already reads the new count.
        editor.apply();

        prefs = activity.getSharedPreferences("block", Context.MODE_PRIVATE);
        Long showCount = prefs.getLong("huang" + action, 0L);

        // Subtracting the extra 1 makes the first eligible event (eventCount == firstShow+1) land
        // on remainder 0.
        Long compareCount = eventCount - firstShow - 1;

        // These Long comparisons unbox their operands, so any null argument throws
        // NullPointerException.
        if (eventCount > firstShow && compareCount % showEvery == 0 && showCount < maxShow)
            return true;
        else
            return false;
    }

    /**
     * Requests an interstitial that is shown as soon as it loads. On every network, display is
     * routed through emergence(), with threshold as the delay in milliseconds. For Unity, adUnitId
     * must be "gameId#placementId" with exactly one '#'.
     */
    public static void select(final String adUnitId, Activity activity, final Long threshold, final String action)
    {
        prefs = activity.getSharedPreferences("block", Context.MODE_PRIVATE);

        try
        {
            // The listeners below read currentActivity, toastContext and treatment when they fire.
            // If another select() or parliament() runs before this ad loads, its values are used
            // instead.
            currentActivity = activity;
            toastContext = activity;
            treatment = action;
            passions = action;

            // Counted before the network is chosen, so even a request for an unknown network makes
            // requestCount non-zero.
            requestCount++;

            // No branch matches an unrecognized network, so select() then does nothing further. A
            // null adNetwork, because biased() was not called, throws here and ends in the catch
            // block.
            if (adNetwork.equals(adMobNetwork))
            {
                // Each call builds a new ad and replaces the previous reference. patti() can then
                // reach only the most recent one.
                adMobInterstitialSelect = new InterstitialAd(activity);
                adMobInterstitialSelect.setAdUnitId(adUnitId);
                adRequest = new AdRequest.Builder().build();

                adMobInterstitialSelect.setAdListener(new AdListener()
                {
                    @Override
                    public void onAdLeftApplication()
                    {
                        // Adds 1 to two day counters: one keyed by the current treatment, and one
                        // keyed by the string stored under "histories". Each missing entry starts
                        // from 0.
                        SharedPreferences.Editor editor = prefs.edit();
                        String today = new Date(System.currentTimeMillis()).toString();
                        String adKatzCountKey = "katz" + today.replace(dateSeparator, empty) + ecstasy.treatment;
                        editor.putLong(adKatzCountKey, prefs.getLong(adKatzCountKey, 0L) + 1L);
                        String adKatzMonthCountKey = "katz" + today.replace(dateSeparator, empty) + prefs.getString("histories", empty);
                        editor.putLong(adKatzMonthCountKey, prefs.getLong(adKatzMonthCountKey, 0L) + 1L);
                        editor.apply();
                        // Same file name and mode as every other lookup here. prefs is merely
                        // re-pointed through currentActivity and refers to the same store.
                        prefs = currentActivity.getSharedPreferences("block", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdLoaded()
                    {
                        // Reads the static field, not the ad that fired this event. The check
                        // stops the show path only after the field has been cleared, as musician()
                        // does.
                        if (adMobInterstitialSelect != null)
                            ecstasy.emergence(currentActivity, threshold, action);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode)
                    {
                        System.out.println(errorCode + markedSuffix);
                        // Toasts appear only while "petite" is true. Otherwise the error goes only
                        // to standard output.
                        if (prefs.getBoolean("petite", false))
                            Toast.makeText(toastContext, errorCode + markedSuffix, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdClosed()
                    {
                    }

                    @Override
                    public void onAdOpened()
                    {
                    }
                });

                adMobInterstitialSelect.loadAd(adRequest);
            }
            else if (adNetwork.equals(fbNetwork))
            {
                // The Facebook ad takes its placement id in the constructor. loadAd() below starts
                // the request and reports back through the listener.
                fbInterstitialSelect = new com.facebook.ads.InterstitialAd(activity, adUnitId);

                fbInterstitialSelect.setAdListener(new InterstitialAdListener()
                {
                    @Override
                    public void onAdClicked(Ad ad)
                    {
                        SharedPreferences.Editor editor = prefs.edit();
                        String today = new Date(System.currentTimeMillis()).toString();
                        // Same two counters as the AdMob branch, but here counted on a click
                        // inside the ad.
                        String adKatzCountKey = "katz" + today.replace(dateSeparator, empty) + ecstasy.treatment;
                        editor.putLong(adKatzCountKey, prefs.getLong(adKatzCountKey, 0L) + 1L);
                        String adKatzMonthCountKey = "katz" + today.replace(dateSeparator, empty) + prefs.getString("histories", empty);
                        editor.putLong(adKatzMonthCountKey, prefs.getLong(adKatzMonthCountKey, 0L) + 1L);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("block", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdLoaded(Ad ad)
                    {
                        if (fbInterstitialSelect != null)
                            ecstasy.emergence(currentActivity, threshold, action);
                    }

                    @Override
                    public void onError(Ad incomingAd, AdError error)
                    {
                        System.out.println(error.getErrorMessage());
                        if (prefs.getBoolean("petite", false))
                            Toast.makeText(toastContext, error.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad)
                    {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad)
                    {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad)
                    {
                    }
                });

                fbInterstitialSelect.loadAd();
            }
            else if (adNetwork.equals(unityNetwork))
            {
                // "game#place" splits into two parts and proceeds. "game" alone gives one part and
                // "a#b#c" gives three; both fall to the "pitcairn" toast.
                String[] unityAdIds = adUnitId.split("#");
                // Cleared before parsing so that a malformed id does not leave the previous pair
                // in place.
                tout = "";
                harley = "";

                if (unityAdIds.length == 2)
                {
                    tout = unityAdIds[0];
                    harley = unityAdIds[1];

                    // Initialization is only attempted when the placement is not yet ready.
                    // onUnityAdsReady then goes on to emergence() only if the ready placement
                    // matches harley; a placement that is already ready goes there at once.
                    if (!UnityAds.isReady(harley))
                        UnityAds.initialize(currentActivity, tout,
                                new IUnityAdsListener()
                                {
                                    @Override
                                    public void onUnityAdsReady(String placement)
                                    {
                                        if (placement.equals(harley))
                                            ecstasy.emergence(currentActivity, threshold, action);
                                    }

                                    @Override
                                    public void onUnityAdsFinish(String s, UnityAds.FinishState fs)
                                    {
                                        // COMPLETED and ERROR run identical counting code. Any
                                        // other finish state adds nothing.
                                        if (fs == UnityAds.FinishState.COMPLETED)
                                        {
                                            SharedPreferences.Editor editor = prefs.edit();
                                            String today = new Date(System.currentTimeMillis()).toString();
                                            String adKatzCountKey = "katz" + today.replace(dateSeparator, empty) + ecstasy.treatment;
                                            editor.putLong(adKatzCountKey, prefs.getLong(adKatzCountKey, 0L) + 1L);
                                            String adKatzMonthCountKey = "katz" + today.replace(dateSeparator, empty) + prefs.getString("histories", empty);
                                            editor.putLong(adKatzMonthCountKey, prefs.getLong(adKatzMonthCountKey, 0L) + 1L);
                                            editor.apply();
                                            prefs = currentActivity.getSharedPreferences("block", Context.MODE_PRIVATE);
                                        }
                                        else if (fs == UnityAds.FinishState.ERROR)
                                        {
                                            SharedPreferences.Editor editor = prefs.edit();
                                            String today = new Date(System.currentTimeMillis()).toString();
                                            String adKatzCountKey = "katz" + today.replace(dateSeparator, empty) + ecstasy.treatment;
                                            editor.putLong(adKatzCountKey, prefs.getLong(adKatzCountKey, 0L) + 1L);
                                            String adKatzMonthCountKey = "katz" + today.replace(dateSeparator, empty) + prefs.getString("histories", empty);
                                            editor.putLong(adKatzMonthCountKey, prefs.getLong(adKatzMonthCountKey, 0L) + 1L);
                                            editor.apply();
                                            prefs = currentActivity.getSharedPreferences("block", Context.MODE_PRIVATE);
                                        }
                                    }

                                    @Override
                                    public void onUnityAdsStart(String s)
                                    {
                                    }

                                    @Override
                                    public void onUnityAdsError(UnityAds.UnityAdsError err, String s)
                                    {
                                        System.out.println(s);
                                        if (prefs.getBoolean("petite", false))
                                            Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                    }
                                }, prefs.getBoolean("petite", false));
                    else
                        ecstasy.emergence(currentActivity, threshold, action);
                }
                else
                {
                    // "pitcairn" holds the message shown for any unusable network or id.
                    if (prefs.getBoolean("petite", false))
                        Toast.makeText(toastContext, prefs.getString("pitcairn", empty), Toast.LENGTH_LONG).show();
                }
            }
        }
        catch (Exception e)
        {
            // Any exception thrown while building or loading the request ends here. It is printed
            // and, with "petite" set, toasted.
            System.out.println(e.getMessage());
            if (prefs.getBoolean("petite", false))
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Preloads an interstitial for the selected network without showing it. wherever() then tests
     * it, and silently() shows it with fromEmergence false.
     */
    public static void parliament(final String adUnitId, Activity activity, final String action)
    {
        prefs = activity.getSharedPreferences("block", Context.MODE_PRIVATE);

        try
        {
            currentActivity = activity;
            toastContext = activity;

            // The click listeners below build their counter keys from herpes when the event fires.
            // A later parliament() call therefore redirects the counts of a still-open earlier ad.
            herpes = action;
            passions = action;

            requestCount++;

            // Unlike select(), an unrecognized network reaches the else branch at the end and may
            // toast the "pitcairn" message.
            if (adNetwork.equals(adMobNetwork))
            {
                composed = new InterstitialAd(activity);
                composed.setAdUnitId(adUnitId);
                adRequest = new AdRequest.Builder().build();

                composed.setAdListener(new AdListener()
                {
                    @Override
                    public void onAdLeftApplication()
                    {
                        SharedPreferences.Editor editor = prefs.edit();
                        String today = new Date(System.currentTimeMillis()).toString();
                        String adKatzCountKey = "katz" + today.replace(dateSeparator, empty) + herpes;
                        editor.putLong(adKatzCountKey, prefs.getLong(adKatzCountKey, 0L) + 1L);
                        String adKatzMonthCountKey = "katz" + today.replace(dateSeparator, empty) + prefs.getString("histories", empty);
                        editor.putLong(adKatzMonthCountKey, prefs.getLong(adKatzMonthCountKey, 0L) + 1L);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("block", Context.MODE_PRIVATE);
                    }

                    // Loading only makes the ad available. Display happens when silently() later
                    // leads to patti().
                    @Override
                    public void onAdLoaded()
                    {
                    }

                    @Override
                    public void onAdOpened()
                    {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode)
                    {
                        // Failures are logged under the tag "intriguing" with the "marked" suffix
                        // appended.
                        Log.e("intriguing", errorCode + markedSuffix);
                        if (prefs.getBoolean("petite", false))
                            Toast.makeText(toastContext, errorCode + markedSuffix, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdClosed()
                    {
                    }
                });

                composed.loadAd(adRequest);
            }
            else if (adNetwork.equals(fbNetwork))
            {
                fbInterstitial = new com.facebook.ads.InterstitialAd(activity, adUnitId);

                fbInterstitial.setAdListener(new InterstitialAdListener()
                {
                    @Override
                    public void onAdClicked(Ad ad)
                    {
                        SharedPreferences.Editor editor = prefs.edit();
                        String today = new Date(System.currentTimeMillis()).toString();
                        String adKatzCountKey = "katz" + today.replace(dateSeparator, empty) + herpes;
                        editor.putLong(adKatzCountKey, prefs.getLong(adKatzCountKey, 0L) + 1L);
                        String adKatzMonthCountKey = "katz" + today.replace(dateSeparator, empty) + prefs.getString("histories", empty);
                        editor.putLong(adKatzMonthCountKey, prefs.getLong(adKatzMonthCountKey, 0L) + 1L);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("block", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdLoaded(Ad ad)
                    {
                    }

                    @Override
                    public void onError(Ad incomingAd, AdError error)
                    {
                        Log.e("intriguing", error.getErrorMessage() + markedSuffix);
                        if (prefs.getBoolean("petite", false))
                            Toast.makeText(toastContext, error.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad)
                    {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad)
                    {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad)
                    {
                    }
                });

                fbInterstitial.loadAd();
            }
            else if (adNetwork.equals(unityNetwork))
            {
                // A malformed id here gives no toast. advise and authorized stay empty, and
                // wherever() then asks Unity about an empty placement.
                String[] unityAdIds = adUnitId.split("#");
                advise = "";
                authorized = "";

                if (unityAdIds.length == 2)
                {
                    advise = unityAdIds[0];
                    authorized = unityAdIds[1];

                    // A placement that is already ready needs no initialization. Unlike select(),
                    // nothing is shown here; silently() must follow.
                    if (!UnityAds.isReady(authorized))
                        UnityAds.initialize(currentActivity, advise,
                                new IUnityAdsListener()
                                {
                                    // Readiness is polled later through wherever(), so this
                                    // callback does nothing.
                                    @Override
                                    public void onUnityAdsReady(String s)
                                    {
                                    }

                                    @Override
                                    public void onUnityAdsFinish(String s, UnityAds.FinishState fs)
                                    {

                                        if (fs == UnityAds.FinishState.COMPLETED)
                                        {
                                            SharedPreferences.Editor editor = prefs.edit();
                                            String today = new Date(System.currentTimeMillis()).toString();
                                            // Same counting as select()'s Unity listener, keyed by
                                            // herpes instead of treatment.
                                            String adKatzCountKey = "katz" + today.replace(dateSeparator, empty) + herpes;
                                            editor.putLong(adKatzCountKey, prefs.getLong(adKatzCountKey, 0L) + 1L);
                                            String adKatzMonthCountKey = "katz" + today.replace(dateSeparator, empty) + prefs.getString("histories", empty);
                                            editor.putLong(adKatzMonthCountKey, prefs.getLong(adKatzMonthCountKey, 0L) + 1L);
                                            editor.apply();
                                            prefs = currentActivity.getSharedPreferences("block", Context.MODE_PRIVATE);
                                        }
                                        else if (fs == UnityAds.FinishState.ERROR)
                                        {
                                            SharedPreferences.Editor editor = prefs.edit();
                                            String today = new Date(System.currentTimeMillis()).toString();
                                            String adKatzCountKey = "katz" + today.replace(dateSeparator, empty) + herpes;
                                            editor.putLong(adKatzCountKey, prefs.getLong(adKatzCountKey, 0L) + 1L);
                                            String adKatzMonthCountKey = "katz" + today.replace(dateSeparator, empty) + prefs.getString("histories", empty);
                                            editor.putLong(adKatzMonthCountKey, prefs.getLong(adKatzMonthCountKey, 0L) + 1L);
                                            editor.apply();
                                            prefs = currentActivity.getSharedPreferences("block", Context.MODE_PRIVATE);
                                        }
                                    }

                                    @Override
                                    public void onUnityAdsStart(String s)
                                    {
                                    }

                                    @Override
                                    public void onUnityAdsError(UnityAds.UnityAdsError err, String s)
                                    {
                                        System.out.println(s);
                                        if (prefs.getBoolean("petite", false))
                                            Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                    }
                                }, prefs.getBoolean("petite", false));
                }
            }
            else
            {
                // This branch reads the message through toastContext's own "block" file, which is
                // the same store prefs points at.
                if (prefs.getBoolean("petite", false))
                    Toast.makeText(toastContext, toastContext.getSharedPreferences("block", Context.MODE_PRIVATE).getString("pitcairn", empty), Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception e)
        {
            System.out.println(e.getMessage());
            Log.e("intriguing", e.getMessage() + markedSuffix);
            if (prefs.getBoolean("petite", false))
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reports whether the ad preloaded by parliament() can be shown from context. It only checks
     * ads from the parliament() path, never the select() ones, and gives false on every failure.
     */
    public static boolean wherever(Activity context)
    {
        if (currentActivity == null)
            return false;
        if (context == null)
            return false;

        prefs = context.getSharedPreferences("block", Context.MODE_PRIVATE);

        // Activities are matched by getLocalClassName(), so a different instance of the same
        // activity class still passes.
        if (!currentActivity.getLocalClassName().equals(context.getLocalClassName()))
            return false;

        try
        {
            if (requestCount == 0)
                return false;

            if (adNetwork.equals(adMobNetwork))
            {
                if (composed == null)
                    return false;

                // isLoaded() is true only after the load has finished. A composed object that is
                // still loading gives false.
                return composed.isLoaded();
            }
            else if (adNetwork.equals(fbNetwork))
            {
                if (fbInterstitial == null)
                    return false;

                return fbInterstitial.isAdLoaded();
            }
            else if (adNetwork.equals(unityNetwork))
            {
                // Asks Unity about the placement parsed by parliament(). With no successful parse
                // this is the empty string.
                return UnityAds.isReady(authorized);
            }
            else
            {
                // This toast uses appContext, which only silently() sets.
                if (prefs.getBoolean("petite", false))
                    Toast.makeText(appContext, prefs.getString("pitcairn", empty), Toast.LENGTH_LONG).show();
            }

            return false;
        }
        catch (Exception e)
        {
            Log.e("intriguing", e.getMessage() + markedSuffix);
            if (prefs.getBoolean("petite", false))
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();

            return false;
        }
    }

    /**
     * Shows the ad preloaded by parliament(). It returns early when called from an activity class
     * other than the one that requested the ad.
     */
    public static void silently(Activity activity, long delayInMillis, String action)
    {
        prefs = activity.getSharedPreferences("block", Context.MODE_PRIVATE);

        // Cleared before anything else, even before the early return, so any later patti() call
        // picks the parliament() ads.
        fromEmergence = false;

        try
        {
            pressedActivity = activity;
            appContext = activity.getApplicationContext();

            // currentActivity is null until select() or parliament() has run. The
            // NullPointerException that follows lands in the catch block.
            if (!currentActivity.getLocalClassName().equals(pressedActivity.getLocalClassName()))
            {
                if (prefs.getBoolean("petite", false))
                    Toast.makeText(appContext, prefs.getString("timeliness", empty), Toast.LENGTH_LONG).show();

                return;
            }

            vatsal = action;

            SharedPreferences.Editor editor = prefs.edit();
            String today = new Date(System.currentTimeMillis()).toString();
            String deferralBeforeOperationKey = "restaurant" + today.replace(dateSeparator, empty) + action;
            // Counts this attempt for the day before any ad is shown. The count is recorded even
            // if no ad is loaded or the delay activity is cancelled.
            editor.putLong(deferralBeforeOperationKey, prefs.getLong(deferralBeforeOperationKey, 0L) + 1L);
            String deferralBeforeOperationMonthKey = "restaurant" + today.replace(dateSeparator, empty) + prefs.getString("histories", empty);
            editor.putLong(deferralBeforeOperationMonthKey, prefs.getLong(deferralBeforeOperationMonthKey, 0L) + 1L);
            editor.apply();

            prefs = activity.getSharedPreferences("block", Context.MODE_PRIVATE);

            // A non-zero delay starts pearls with extras "alberto" (the delay) and "franc" from
            // the preferences. The ad is then shown only if advised() later receives RESULT_OK.
            if (delayInMillis != 0L)
            {
                Intent myIntent = new Intent(appContext, pearls.class);
                myIntent.putExtra("alberto", delayInMillis);
                myIntent.putExtra("franc", prefs.getString("franc", empty));
                pressedActivity.startActivityForResult(myIntent, requestCode);
            }
            else
            {
                // A zero delay shows the ad immediately.
                patti();
            }
        }
        catch (Exception e)
        {
            Log.e("intriguing", e.getMessage() + markedSuffix);
            if (prefs.getBoolean("petite", false))
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Show step for select(), reached from its onAdLoaded or Unity-ready callbacks. Unlike
     * silently(), it does no activity check and launches from currentActivity.
     */
    public static void emergence(Activity activity, long delayInMillis, String action)
    {
        prefs = activity.getSharedPreferences("block", Context.MODE_PRIVATE);

        // Makes patti() choose adMobInterstitialSelect, fbInterstitialSelect or harley.
        fromEmergence = true;

        try
        {
            vatsal = action;

            SharedPreferences.Editor editor = prefs.edit();
            String today = new Date(System.currentTimeMillis()).toString();
            String deferralBeforeOperationKey = "restaurant" + today.replace(dateSeparator, empty) + action;
            editor.putLong(deferralBeforeOperationKey, prefs.getLong(deferralBeforeOperationKey, 0L) + 1L);
            String deferralBeforeOperationMonthKey = "restaurant" + today.replace(dateSeparator, empty) + prefs.getString("histories", empty);
            editor.putLong(deferralBeforeOperationMonthKey, prefs.getLong(deferralBeforeOperationMonthKey, 0L) + 1L);
            editor.apply();

            prefs = activity.getSharedPreferences("block", Context.MODE_PRIVATE);

            if (delayInMillis != 0L)
            {
                // Before the delay screen starts, "decreases" is set to the "turtle" value.
                // patti() later overwrites it with the "farmer" value just before showing.
                prefs.edit().putString("decreases", prefs.getString("turtle", empty)).apply();
                // toastContext is the activity of the latest request, so the Intent is built from
                // the same activity that starts it.
                Intent myIntent = new Intent(toastContext, pearls.class);
                myIntent.putExtra("alberto", delayInMillis);
                myIntent.putExtra("franc", prefs.getString("franc", empty));
                currentActivity.startActivityForResult(myIntent, requestCode);
            }
            else
            {
                patti();
            }
        }
        catch (Exception e)
        {
            if (prefs.getBoolean("petite", false))
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Drops or destroys both ads of the current network. AdMob references become null, Facebook
     * ads are destroyed but stay referenced, and Unity has nothing to release.
     */
    public static void musician(Activity context)
    {
        try
        {
            if (adNetwork != null)
            {
                if (adNetwork.equals(adMobNetwork))
                {
                    if (composed != null)
                        composed = null;
                    if (adMobInterstitialSelect != null)
                        adMobInterstitialSelect = null;
                }
                else if (adNetwork.equals(fbNetwork))
                {
                    if (fbInterstitial != null)
                        fbInterstitial.destroy();
                    if (fbInterstitialSelect != null)
                        fbInterstitialSelect.destroy();
                }
                else if (!adNetwork.equals(unityNetwork))
                {
                    // Reading prefs throws if no other method has set it yet. The exception is
                    // caught, and the catch block's own prefs read can throw again.
                    if (prefs.getBoolean("petite", false))
                        Toast.makeText(context, prefs.getString("pitcairn", empty), Toast.LENGTH_LONG).show();
                }
            }
        }
        catch (Exception e)
        {
            Log.e("intriguing", e.getMessage());
            if (prefs.getBoolean("petite", false))
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Resume point after pearls returns. The caller's result handler has to forward its arguments
     * here for a delayed show to complete.
     */
    static void advised(int requestCode, int resultCode, Intent intent)
    {
        // A cancelled or mismatched result shows nothing. The ad stays loaded, so a later
        // silently() or emergence() can still use it.
        if (requestCode == ecstasy.requestCode && resultCode == Activity.RESULT_OK)
            patti();
    }

    /**
     * Shows the ad chosen by the network and fromEmergence, writing the "farmer" value to
     * "decreases" first. It uses the static prefs as last assigned, and shows nothing when the
     * chosen AdMob or Facebook object is null.
     */
    static void patti()
    {
        try
        {
            String farmerValue = prefs.getString("farmer", empty);
            if (adNetwork.equals(adMobNetwork))
            {
                if (fromEmergence)
                {
                    if (adMobInterstitialSelect != null)
                    {
                        prefs.edit().putString("decreases", farmerValue).apply();
                        // AdMob and Facebook are told to show whatever object the field holds.
                        // Neither branch checks here that the ad has finished loading.
                        adMobInterstitialSelect.show();
                    }
                }
                else
                {
                    if (composed != null)
                    {
                        prefs.edit().putString("decreases", farmerValue).apply();
                        composed.show();
                    }
                }
            }
            else if (adNetwork.equals(fbNetwork))
            {
                if (fromEmergence)
                {
                    if (fbInterstitialSelect != null)
                    {
                        prefs.edit().putString("decreases", farmerValue).apply();
                        fbInterstitialSelect.show();
                    }
                }
                else
                {
                    if (fbInterstitial != null)
                    {
                        prefs.edit().putString("decreases", farmerValue).apply();
                        fbInterstitial.show();
                    }
                }
            }
            else if (adNetwork.equals(unityNetwork))
            {
                if (fromEmergence)
                {
                    prefs.edit().putString("decreases", farmerValue).apply();
                    // Unity shows from currentActivity using the placement parsed by the path that
                    // fromEmergence points to.
                    UnityAds.show(currentActivity, harley);
                }
                else
                {
                    prefs.edit().putString("decreases", farmerValue).apply();
                    UnityAds.show(currentActivity, authorized);
                }
            }
            else
            {
                // An unrecognized network reaches here only if adNetwork changed after the
                // request, because both show paths run only for a known network.
                if (prefs.getBoolean("petite", false))
                    Toast.makeText(appContext, prefs.getString("pitcairn", empty), Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception e)
        {
            // Exceptions from show(), or from a null adNetwork or prefs, are logged under
            // "intriguing" and toasted only when "petite" is true.
            Log.e("intriguing", e.getMessage());
            if (prefs.getBoolean("petite", false))
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
