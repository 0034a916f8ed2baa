/*
 * Plain stand-in for AdMob's banner view: a solid shape of its AdSize with the word "Ad". Every
 * load fills.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdView extends TextView {

    private String adUnitId;

    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.YELLOW);
    }

    public void setAdSize(AdSize size) {
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(Math.round(size.width * density), Math.round(size.height * density)));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // Nothing is fetched or reported; AdMob's banner loads asynchronously and tells its
        // AdListener.
        Log.i(MobileAds.TAG, "banner " + adUnitId + " loaded");
    }

    public void resume() {
        Log.i(MobileAds.TAG, "banner " + adUnitId + " resumed");
    }

    public void pause() {
        Log.i(MobileAds.TAG, "banner " + adUnitId + " paused");
    }

    public void destroy() {
        Log.i(MobileAds.TAG, "banner " + adUnitId + " destroyed");
    }
}
