/*
 * Plain stand-in for what Audience Network's full-screen ads share: loadAd fills on the main
 * looper and tells the config's listener; the ad is loaded until it is shown; a show plays on the
 * main looper; destroy invalidates the ad.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public abstract class FullScreenAd<L extends AdListener> implements Ad {

    static final String TAG = "AudienceNetwork";

    private final Handler mainLooper = new Handler(Looper.getMainLooper());
    private final String placementId;
    private L listener;
    private boolean loaded = false;
    private boolean invalidated = false;

    FullScreenAd(String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig<L> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<L> config) {
        listener = config.listener;
        Log.i(TAG, placementId + " loading");
        mainLooper.post(() -> {
            if (invalidated) return;
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return invalidated;
    }

    public boolean show() {
        if (!loaded || invalidated) return false;
        loaded = false;
        Log.i(TAG, placementId + " shown");
        mainLooper.post(() -> play(listener));
        return true;
    }

    abstract void play(L listener);

    public void destroy() {
        loaded = false;
        invalidated = true;
        Log.i(TAG, placementId + " destroyed");
    }

    public static class LoadAdConfig<L> {
        private L listener;

        public LoadAdConfig<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig<L> build() {
            return this;
        }
    }
}
