// Stand-in for the Unity Ads SDK (not served by any registry here): initialize() makes ready every
// placement that isReady() was asked about and tells the listener; show() prints one line naming
// the network and placement, then reports the ad started and completed.
package com.unity3d.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class UnityAds {
    /**
     * Has no SKIPPED value, unlike the SDK's FinishState.
     */
    public enum FinishState { ERROR, COMPLETED }

    public enum UnityAdsError { }

    private static final Set<String> asked = new LinkedHashSet<>();
    private static final Set<String> ready = new LinkedHashSet<>();
    private static IUnityAdsListener listener;

    public static boolean isReady(String placementId) {
        asked.add(placementId);
        return ready.contains(placementId);
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        UnityAds.listener = listener;
        ready.addAll(asked);
        for (String placementId : new ArrayList<>(asked)) {
            listener.onUnityAdsReady(placementId);
        }
    }

    public static void show(Activity activity, String placementId) {
        System.out.println("Unity Ads interstitial shown: " + placementId);
        listener.onUnityAdsStart(placementId);
        // COMPLETED is fixed and sent before show returns; the SDK reports the outcome when its
        // player closes.
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
