/*
 * Plain stand-in for AdMob's app-open ad: every load fills on the main looper; a show plays
 * showed then dismissed.
 */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class AppOpenAd {

    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private final String adUnitId;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback callback) {
        Log.i(MobileAds.TAG, "app-open ad " + adUnitId + " loading");
        // Orientation and request are ignored, and every load fills.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAppOpenAdLoaded(new AppOpenAd(adUnitId)));
    }

    public void show(Activity activity, FullScreenContentCallback callback) {
        Log.i(MobileAds.TAG, "app-open ad " + adUnitId + " shown");
        new Handler(Looper.getMainLooper()).post(() -> {
            // Showed and dismissed at once; AdMob dismisses only when the viewer closes the ad.
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        });
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAppOpenAdLoaded(AppOpenAd ad) {
        }

        public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
