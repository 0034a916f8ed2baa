/*
 * Plain stand-in for the Unity Ads SDK. After initialize, each placement that it serves (listed
 * in placements.txt beside this file) becomes ready on the main looper and every listener hears
 * it; a show plays start and a completed finish (skipped, once a test's own call says that the
 * viewer skips), then the placement is ready again. A new Application is a new process, which
 * starts with no listeners and nothing ready.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

public final class UnityAds {

    private static final String TAG = "UnityAds";
    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static final Set<String> ready = new HashSet<>();
    private static Application process;
    private static boolean viewerSkips = false;

    /**
     * Lacks ERROR, which Unity Ads also reports.
     */
    public enum FinishState { SKIPPED, COMPLETED }

    /**
     * Empty here, so no error is ever reported; Unity Ads defines error kinds for its listener.
     */
    public enum UnityAdsError { }

    private static void sameProcess() {
        Application application = ActivityThread.currentApplication();
        if (application != process) {
            process = application;
            listeners.clear();
            ready.clear();
            viewerSkips = false;
        }
    }

    private static void onEachListener(Consumer<IUnityAdsListener> event) {
        new ArrayList<>(listeners).forEach(event);
    }

    public static void addListener(IUnityAdsListener listener) {
        sameProcess();
        listeners.add(listener);
    }

    public static void initialize(Context context, String gameId, boolean testMode) {
        sameProcess();
        Log.i(TAG, "initialized " + gameId);
        // Placements come from a bundled file here; Unity Ads learns them from its service.
        try (BufferedReader placements = new BufferedReader(new InputStreamReader(
                UnityAds.class.getResourceAsStream("placements.txt")))) {
            for (String placement; (placement = placements.readLine()) != null; ) {
                makeReady(placement.trim());
            }
        } catch (IOException e) {
            throw new IllegalStateException("placements.txt of the Unity Ads stand-in", e);
        }
    }

    private static void makeReady(String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready.add(placementId);
            onEachListener(listener -> listener.onUnityAdsReady(placementId));
        });
    }

    /** For tests alone: whether the viewer skips the ads that are shown from now on. */
    public static void viewerSkipsForTest(boolean skips) {
        sameProcess();
        viewerSkips = skips;
    }

    public static boolean isReady(String placementId) {
        sameProcess();
        return ready.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        sameProcess();
        if (!ready.remove(placementId)) return;
        Log.i(TAG, "show " + placementId);
        FinishState result = viewerSkips ? FinishState.SKIPPED : FinishState.COMPLETED;
        // Start and finish run at once; Unity Ads finishes only when the ad ends or is skipped.
        new Handler(Looper.getMainLooper()).post(() -> {
            onEachListener(listener -> listener.onUnityAdsStart(placementId));
            onEachListener(listener -> listener.onUnityAdsFinish(placementId, result));
        });
        makeReady(placementId);
    }
}
