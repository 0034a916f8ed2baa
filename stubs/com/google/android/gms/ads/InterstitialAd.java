/*
 * Plain stand-in for AdMob's interstitial: every load fills on the main looper; a show plays
 * opened then closed, and after it the ad is no longer loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

    private final Handler mainLooper = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;
    private boolean loaded = false;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        Log.i(MobileAds.TAG, "interstitial " + adUnitId + " loading");
        mainLooper.post(() -> {
            loaded = true;
            if (listener != null) listener.onAdLoaded();
        });
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        Log.i(MobileAds.TAG, "interstitial " + adUnitId + " shown");
        mainLooper.post(() -> {
            // Opened and closed at once; AdMob closes only when the viewer dismisses it.
            listener.onAdOpened();
            listener.onAdClosed();
        });
    }
}
