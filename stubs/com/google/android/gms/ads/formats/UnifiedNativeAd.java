/* Plain stand-in for AdMob's native ad: it holds nothing but whether it was destroyed. */
package com.google.android.gms.ads.formats;

import android.util.Log;

import com.google.android.gms.ads.MobileAds;

public class UnifiedNativeAd {

    public void destroy() {
        Log.i(MobileAds.TAG, "native ad destroyed");
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
