/*
 * Stand-in for Unity Ads (ad services are not rebuilt): nothing is fetched or drawn. Every
 * placement is ready once initialize has run, and initialize reports each placement that isReady
 * was asked about, on the main thread's next turn as the SDK does once loaded; show reports start,
 * then finish COMPLETED, and writes a log line naming the ad.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { }

    private static final Set<String> asked = new LinkedHashSet<String>();
    private static IUnityAdsListener listener;
    private static boolean initialized;

    public static void initialize(Activity activity, String gameId, final IUnityAdsListener unityListener, boolean testMode) {
        listener = unityListener;
        initialized = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                for (String placementId : asked) {
                    unityListener.onUnityAdsReady(placementId);
                }
            }
        });
    }

    public static boolean isReady(String placementId) {
        asked.add(placementId);
        return initialized;
    }

    public static void show(Activity activity, String placementId) {
        Log.i("ads", "Unity ad shown: " + placementId);
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
