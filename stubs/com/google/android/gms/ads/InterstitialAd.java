// Stand-in for the AdMob SDK (not served by any registry here): every load succeeds at once, and
// show() prints one line naming the network and ad unit instead of showing an ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * adRequest is ignored, and without a listener this throws, unlike the SDK.
     */
    public void loadAd(AdRequest adRequest) {
        loaded = true;
        adListener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        System.out.println("AdMob interstitial shown: " + adUnitId);
        adListener.onAdOpened();
    }
}
