/*
 * Places a second Unity banner, for the "Banner02" placement, at the top of the game screen. It
 * works like the bottom-banner manager but keeps its own static layout, BannerView and metrics, so
 * both banners can be on screen together. init stores the Activity, reads the display metrics and
 * adds an empty horizontal layout anchored to the top. The first showUnityBanner creates, loads
 * and attaches the BannerView; later calls only make the layout visible, and hiding sets it
 * INVISIBLE while keeping the banner for reuse.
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

public class UnityTopBannerMgr {


    private static String unityGameID = "YOUR_UNITY_GAME_ID";
    private static Boolean testMode = false;//生产环境中设置
    private static Boolean enableLoad = true;//生产环境中开启 true


    /**
     * Must be the game's AppActivity: show and hide cast it to AppActivity, and the first show
     * also casts it to Activity.
     */
    public Context mainContext = null;
    private static String bannerPlacement = "Banner02";


    private static BannerView topBanner;
    private static BannerListener bannerListener;

    private static AdView mAdView;

    /**
     * Set in init and used only to size the banner, so showUnityBanner has no metrics to read
     * before init.
     */
    private static DisplayMetrics dm;

    public static UnityTopBannerMgr ins = null;


    /**
     * Static; each loadUnityBanner call replaces it, and show and hide act on the latest one.
     */
    private static LinearLayout bannerLayout;

    public static UnityTopBannerMgr getInstance() {
        if (ins == null) {
            ins = new UnityTopBannerMgr();
        }

        return ins;
    }

    /**
     * dm and bannerListener are set before loadUnityBanner and must exist before the first
     * showUnityBanner.
     */
    public void init(Context mainContent) {
        this.mainContext = mainContent;
        dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) mainContent.getSystemService(Context.WINDOW_SERVICE);

        wm.getDefaultDisplay().getMetrics(dm);
        bannerListener = new BannerListener();


        loadUnityBanner();

    }


    // 创建顶部Banner广告的容器
    public static void loadUnityBanner() {

        //unity banner
        bannerLayout = new LinearLayout(UnityTopBannerMgr.getInstance().mainContext);
        bannerLayout.setOrientation(LinearLayout.HORIZONTAL);
        AppActivity luaActivity = (AppActivity) UnityTopBannerMgr.getInstance().mainContext;


        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // TOP gravity in FrameLayout params pins the container to the top edge over the existing
        // content; unlike the bottom manager, no background color is set.
        params.gravity = android.view.Gravity.TOP;
        luaActivity.addContentView(bannerLayout, params);
        System.out.println("UnityTopBannerMgr-->loadUnityBanner");


    }

    public static void showUnityBanner() {
        AppActivity luaActivity = (AppActivity) UnityTopBannerMgr.getInstance().mainContext;
        // topBanner is null only until the first show, so it decides between creating the banner
        // and just revealing it.
        if (topBanner == null) {
            // Width is half the screen width minus 160 pixels and height is 50; a 720-pixel-wide
            // screen gives 720 / 2 - 160 = 200.
            topBanner = new BannerView((Activity) UnityTopBannerMgr.getInstance().mainContext, bannerPlacement, new UnityBannerSize(dm.widthPixels / 2 - 160, 50));

            // Set the listener for banner lifecycle events:
            topBanner.setListener(bannerListener);
            topBanner.load();

            luaActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    bannerLayout.addView(topBanner);
                    bannerLayout.setVisibility(View.VISIBLE);

                }
            });

        } else {

            if (UnityTopBannerMgr.getInstance().bannerLayout != null) {
                luaActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                        System.out.println("UnityTopBanner-->showUnityBanner->bottomBanner--》visible=");
                        UnityTopBannerMgr.getInstance().bannerLayout.setVisibility(View.VISIBLE);


                    }
                });
            }
        }


    }


    /**
     * INVISIBLE keeps the layout's space and the loaded banner; the next showUnityBanner only sets
     * it back to VISIBLE.
     */
    public static void hiddleUnityBanner() {

        AppActivity luaActivity = (AppActivity) UnityTopBannerMgr.getInstance().mainContext;

        luaActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (UnityTopBannerMgr.getInstance().bannerLayout != null) {
                    UnityTopBannerMgr.getInstance().bannerLayout.setVisibility(View.INVISIBLE);
                }


            }
        });

    }


    /**
     * Hides the top layout just as hiddleUnityBanner does; nothing is moved.
     */
    public void changeUnityBannerToTop() {

        AppActivity luaActivity = (AppActivity) UnityTopBannerMgr.getInstance().mainContext;

        luaActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (UnityTopBannerMgr.getInstance().bannerLayout != null) {
                    UnityTopBannerMgr.getInstance().bannerLayout.setVisibility(View.INVISIBLE);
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
            // A failed load is only logged; topBanner stays non-null, so later shows reveal the
            // layout and never reload.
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
