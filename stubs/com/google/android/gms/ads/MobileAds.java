/* Plain stand-in for AdMob's MobileAds: initialization completes on the main looper. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    /** The log tag of every AdMob stand-in. */
    public static final String TAG = "AdMob";

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.i(TAG, "initialized");
        // The status carries no adapter states, unlike AdMob's, which maps adapters to statuses.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd(context);
    }
}
