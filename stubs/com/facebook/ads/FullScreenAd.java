/*
 * Plain stand-in for what Audience Network's full-screen ads share: loadAd fills on the main
 * looper and tells the config's listener; the ad is loaded until it is shown; a show plays on the
 * main looper; a loaded ad expires (is invalidated) an hour after it loads, until a new load; destroy
 * invalidates the ad for good.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

public abstract class FullScreenAd<L extends AdListener> implements Ad {

    static final String TAG = "AudienceNetwork";
    private static final long EXPIRY_MILLIS = 60 * 60 * 1000;

    private final Handler mainLooper = new Handler(Looper.getMainLooper());
    private final String placementId;
    private L listener;
    private boolean loaded = false;
    private long loadedAt;
    private boolean destroyed = false;

    FullScreenAd(String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig<L> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<L> config) {
        listener = config.listener;
        Log.i(TAG, placementId + " loading");
        // Every load fills here and onError is never called, unlike Audience Network, which
        // reports failures such as no fill through onError.
        mainLooper.post(() -> {
            if (destroyed) return;
            loaded = true;
            loadedAt = SystemClock.elapsedRealtime();
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return destroyed || loaded && SystemClock.elapsedRealtime() - loadedAt >= EXPIRY_MILLIS;
    }

    public boolean show() {
        if (!loaded || isAdInvalidated()) return false;
        loaded = false;
        Log.i(TAG, placementId + " shown");
        mainLooper.post(() -> play(listener));
        return true;
    }

    abstract void play(L listener);

    public void destroy() {
        loaded = false;
        destroyed = true;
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
