/*
 * Places a Unity banner ad at the bottom of the game screen. init records the Activity and screen
 * metrics and adds an empty horizontal LinearLayout to the content view, anchored to the bottom.
 * The first showUnityBanner creates and loads the BannerView for the "Banner" placement and adds
 * it to that layout; later calls only make the layout visible again. Hiding sets the layout
 * INVISIBLE rather than removing the banner, so one BannerView is reused, and view changes are
 * posted with runOnUiThread.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class UnityBannerMgr {


    private static String unityGameID = "YOUR_UNITY_GAME_ID";
    private static Boolean testMode = false;//生产环境中设置
    private static Boolean enableLoad = true;//生产环境中开启 true


    /**
     * Must be the game's AppActivity: show and hide cast it to AppActivity, and the first show
     * also casts it to Activity.
     */
    public Context mainContext = null;

    private static String bannerPlacement = "Banner";

    private static BannerView bottomBanner;
    private static BannerListener bannerListener;

    private static AdView mAdView;

    /**
     * Filled in init and read only for the banner width, so showUnityBanner must not run before
     * init.
     */
    private static DisplayMetrics dm;

    public static UnityBannerMgr ins = null;


    /**
     * Static and replaced by each loadUnityBanner call; the methods below act on the latest layout
     * only.
     */
    private static LinearLayout bannerLayout;

    public static UnityBannerMgr getInstance() {
        if (ins == null) {
            ins = new UnityBannerMgr();
        }

        return ins;
    }


    /**
     * Order matters: mainContext must be assigned before loadUnityBanner reads it, and dm and
     * bannerListener must exist before the first showUnityBanner.
     */
    public void init(Context mainContent) {
        this.mainContext = mainContent;
        dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) mainContent.getSystemService(Context.WINDOW_SERVICE);

        wm.getDefaultDisplay().getMetrics(dm);

        bannerListener = new BannerListener();


        loadUnityBanner();

    }

    // 创建底部Banner广告的容器
    public static void loadUnityBanner() {

        //unity banner
        bannerLayout = new LinearLayout(UnityBannerMgr.getInstance().mainContext);
        bannerLayout.setOrientation(LinearLayout.HORIZONTAL);

        // addContentView with FrameLayout params lays the container over the existing content, and
        // BOTTOM gravity pins it to the bottom edge.
        AppActivity luaActivity = (AppActivity) UnityBannerMgr.getInstance().mainContext;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = android.view.Gravity.BOTTOM;
        luaActivity.addContentView(bannerLayout, params);
        bannerLayout.setBackgroundColor(1);


    }

    public static void showUnityBanner() {
        AppActivity luaActivity = (AppActivity) UnityBannerMgr.getInstance().mainContext;
        // bottomBanner is null only before the first show, so it decides whether to create the
        // banner or just reveal it.
        if (bottomBanner == null) {
            // Width is half the screen width minus 160 pixels and height is 50; a 1080-pixel-wide
            // screen gives 1080 / 2 - 160 = 380.
            bottomBanner = new BannerView((Activity) UnityBannerMgr.getInstance().mainContext, bannerPlacement, new UnityBannerSize(dm.widthPixels / 2 - 160, 50));

            // Set the listener for banner lifecycle events:
            bottomBanner.setListener(bannerListener);
            // The BannerView is created and loaded on the calling thread; only the layout changes
            // are posted to the UI thread.
            bottomBanner.load();

            luaActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    bannerLayout.addView(bottomBanner);
                    bannerLayout.setVisibility(View.VISIBLE);


                }
            });

        } else {
            if (UnityBannerMgr.getInstance().bannerLayout != null) {
                luaActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        UnityBannerMgr.getInstance().bannerLayout.setVisibility(View.VISIBLE);


                    }
                });
            }
        }


    }


    /**
     * INVISIBLE keeps the layout's space and the loaded banner; showUnityBanner's second branch
     * makes it VISIBLE again.
     */
    public static void hiddleUnityBanner() {

        AppActivity luaActivity = (AppActivity) UnityBannerMgr.getInstance().mainContext;

        luaActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (UnityBannerMgr.getInstance().bannerLayout != null) {
                    UnityBannerMgr.getInstance().bannerLayout.setVisibility(View.INVISIBLE);
                }


            }
        });

    }


    /**
     * Only hides the layout, exactly as hiddleUnityBanner does; its position is not changed.
     */
    public void changeUnityBannerToTop() {

        AppActivity luaActivity = (AppActivity) UnityBannerMgr.getInstance().mainContext;

        luaActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (UnityBannerMgr.getInstance().bannerLayout != null) {
                    UnityBannerMgr.getInstance().bannerLayout.setVisibility(View.INVISIBLE);
                }

            }
        });

    }


    //banner lister
    private class BannerListener implements BannerView.IListener {

        @Override
        public void onBannerLoaded(BannerView bannerAdView) {


        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
            // Load failures are only logged; bottomBanner stays set, so later shows just reveal
            // the layout and no reload happens.
            Log.d("SupportTest", "Banner Error" + errorInfo.errorMessage);
        }

        @Override
        public void onBannerClick(BannerView bannerAdView) {

        }

        @Override
        public void onBannerLeftApplication(BannerView bannerAdView) {

        }
    }

}
