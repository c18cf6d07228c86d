// Stand-in for the Audience Network SDK (not served by any registry here): every load succeeds at
// once, and show() prints one line naming the network and placement instead of showing an ad.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        loaded = true;
        adListener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Returns nothing, where the SDK's show() returns a boolean; onLoggingImpression is never
     * called here.
     */
    public void show() {
        System.out.println("Audience Network interstitial shown: " + placementId);
        adListener.onInterstitialDisplayed(this);
    }

    public void destroy() {
        loaded = false;
    }
}
