/*
 * Plain stand-in for Unity Ads' banner: a solid shape of its UnityBannerSize; each load reports
 * loaded to its listener on the main looper.
 */
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class BannerView extends View {

    private final String placementId;
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(Math.round(size.width * density), Math.round(size.height * density)));
        setBackgroundColor(Color.CYAN);
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        Log.i("UnityAds", "banner " + placementId + " loading");
        // Every load succeeds here, so onBannerFailedToLoad and onBannerClick are never called.
        new Handler(Looper.getMainLooper()).post(() -> listener.onBannerLoaded(this));
    }

    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

        void onBannerClick(BannerView bannerAdView);

        void onBannerLeftApplication(BannerView bannerAdView);
    }
}
