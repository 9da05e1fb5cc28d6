/*
 * Stand-in for AdMob's interstitial (ad services are not rebuilt): nothing is fetched or drawn.
 * Loading succeeds at once; show reports the ad opened and writes a log line naming it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        Log.i("ads", "AdMob interstitial shown: " + adUnitId);
        listener.onAdOpened();
    }
}
