/*
 * Shows an app-open ad each time the app process returns to the foreground, unless the no-ads flag
 * is set. It registers for activity callbacks to track which activity to show over, and for
 * process lifecycle so that onStart fires on each foreground. A loaded ad is cached with its load
 * time and counts as available for 10 hours. After a dismissal the ad is dropped and the next one
 * is fetched, and a show attempt with no ad also starts a fetch. The static isShowingAd flag
 * blocks a second show while one is on screen.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    private static final String LOG_TAG = "AppOpenManager";
    private static final String AD_UNIT_ID = "YOUR_APP_OPEN_AD_UNIT_ID";
    private AppOpenAd appOpenAd = null;
    private Activity currentActivity;
    private final MyApplication myApplication;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private long loadTime = 0;
    private long startTime=0;

    /**
     * Both observers are registered here, so each constructed instance receives every callback.
     */
    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The purchase flag is checked on every start. fetchAd sets startTime again when it sends
        // a request, so a load reports only how long it took.
        if(ADManager.buyNoads!=true){
            startTime=new Date().getTime();
            this.showAdIfAvailable();
            Log.d(LOG_TAG, "onStart");
        }

    }
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Example: numHours 10 gives 36,000,000 ms, so an ad loaded 9 hours ago passes and one loaded
     * 11 hours ago fails. While loadTime is still 0, the difference is the full epoch time, so the
     * check fails.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(10);
    }

    /**
     * Skips the request while a fresh ad is cached.
     */
    public void fetchAd() {
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();

                        // Elapsed milliseconds between the last request and this load.
                        FireBaseMgr.getInstance().FireBEventOpenAdTime(String.valueOf(loadTime-startTime));
                    }

                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                        // Only logs. The next show attempt or dismissal starts another fetch.
                        System.out.println("loadAdError-->" + loadAdError);
                    }
                };
        AdRequest request = getAdRequest();
        startTime = new Date().getTime();
        AppOpenAd.load(
                myApplication, AD_UNIT_ID, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Kept current so the ad is shown over the activity in the foreground.
        currentActivity = activity;
    }


    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

        // Cleared when any activity is destroyed, not only when the current one is.
        currentActivity = null;
    }

    public void showAdIfAvailable() {


        // Both conditions must hold: nothing is on screen now and a cached ad is under 10 hours
        // old.
        if (!isShowingAd && isAdAvailable()) {

            Log.d(LOG_TAG, "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            AppOpenManager.this.appOpenAd = null;
                            isShowingAd = false;

                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {}

                        @Override
                        public void onAdShowedFullScreenContent() {

                            // Set only once the ad is actually on screen. A failed show leaves the
                            // flag false.
                            isShowingAd = true;
                        }
                    };

            appOpenAd.show(currentActivity, fullScreenContentCallback);
            UmengHelper.umEvent("showOpenAd",1);
            FireBaseMgr.getInstance().FireBEventShowOpen();
        } else {
            Log.d(LOG_TAG, "Can not show ad.");

            fetchAd();
        }
    }
    /**
     * Static, so every instance shares it. It is cleared only on dismissal.
     */
    private static boolean isShowingAd = false;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

}
