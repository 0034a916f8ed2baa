/*
 * Plain stand-in for AdMob's rewarded video: every load fills on the main looper, or fails with a
 * network error while the device has no network; a show plays opened, started, rewarded,
 * completed, then closed, and after it the ad is no longer loaded.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class RewardedVideoAd {

    private static final int ERROR_CODE_NETWORK_ERROR = 2;
    private final Context context;
    private final Handler mainLooper = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded = false;

    public RewardedVideoAd(Context context) {
        this.context = context;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        Log.i(MobileAds.TAG, "rewarded video " + adUnitId + " loading");
        mainLooper.post(() -> {
            NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                listener.onRewardedVideoAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
                return;
            }
            loaded = true;
            listener.onRewardedVideoAdLoaded();
        });
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        Log.i(MobileAds.TAG, "rewarded video shown");
        // The whole sequence runs at once; AdMob spreads it over playback and closes only when the
        // viewer dismisses the ad.
        mainLooper.post(() -> {
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
            // The reward has no type or amount, unlike AdMob's, which gives both.
            listener.onRewarded(new RewardItem() {
            });
            listener.onRewardedVideoCompleted();
            listener.onRewardedVideoAdClosed();
        });
    }

    public void resume(Context context) {
        Log.i(MobileAds.TAG, "rewarded video resumed");
    }

    public void pause(Context context) {
        Log.i(MobileAds.TAG, "rewarded video paused");
    }

    public void destroy(Context context) {
        loaded = false;
        Log.i(MobileAds.TAG, "rewarded video destroyed");
    }
}
