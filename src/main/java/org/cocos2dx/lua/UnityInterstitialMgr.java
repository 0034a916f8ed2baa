/*
 * Shows Unity interstitial ads, trying the "video" placement first and "intersititial_low" second,
 * and logs each show to Umeng and FireBaseMgr. init stores the Activity and registers an inner
 * AdsListener that tracks readiness in isInterstitialReady. It does not call UnityAds.initialize,
 * which in these files happens only in UnityAdMgr.init, so these calls depend on that
 * initialization.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityInterstitialMgr implements android.view.View.OnClickListener, IUnityAdsListener {

    /**
     * Static and cast to Activity when showing, so init must receive an Activity before the first
     * show.
     */
    private static Context mainContent = null;

    private String unityGameID = "YOUR_UNITY_GAME_ID";
    private Boolean testMode = false;//生产环境中设置

    public static UnityInterstitialMgr ins = null;

    private static String interstitialId = "video";
    private static String interstitialId1 = "intersititial_low";

    /**
     * Written only by AdsListener; showIntersititialAD checks UnityAds.isReady instead of this
     * flag.
     */
    public boolean isInterstitialReady = false;


    public static UnityInterstitialMgr getInstance() {

        if (ins == null) {

            ins = new UnityInterstitialMgr();
        }

        return ins;
    }

    public void init(Context ctx) {

        mainContent = ctx;

        UnityAds.addListener(new AdsListener());//UnityAdsListener 实现用于接收广告事件的回调

    }


    //显示插屏广告
    public static void showIntersititialAD(int adPoint) {

        //id1,首先判断第一优先级
        if (UnityAds.isReady(interstitialId)) {
            getInstance();
            UnityAds.show((Activity) mainContent, interstitialId);
            // Both branches send "U_" plus adPoint, e.g. 2 gives "U_2", so the placement used is
            // not recorded.
            UmengHelper.umEvent1("showInterstitialPlace", "U_" + adPoint);

            // Uses the same FireBEventShowReward call as the reward manager, told apart only by
            // the "Interstitial" label.
            FireBaseMgr.getInstance().FireBEventShowReward("Interstitial", "U_" + String.valueOf(adPoint));



        } else if (UnityAds.isReady(interstitialId1)) {

            getInstance();
            UnityAds.show((Activity) mainContent, interstitialId1);


            UmengHelper.umEvent1("showInterstitialPlace", "U_" + adPoint);


            FireBaseMgr.getInstance().FireBEventShowReward("Interstitial", "U_" + String.valueOf(adPoint));

        } else {

            // No result reaches Lua on this path or when the ad closes.
            System.out.println("Intersititial-->isNot Ready");
        }

    }

    @Override
    public void onUnityAdsReady(String s) {
        System.out.println("UnityAdsListener-->isReady->s=" + s);
    }

    @Override
    public void onClick(View v) {

    }

    public void onCreate() {

    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState state) {

    }

    @Override
    public void onUnityAdsStart(String s) {

    }

    private class AdsListener implements IUnityAdsListener {    //UnityAdsListener的实现

        @Override
        public void onUnityAdsReady(String placementId) {
            // 这种方法允许你知道,广告placement已经准备好了。要检查是否准备好使用的placement IUnityAds.isReady()方法。

            if (placementId.equals(interstitialId) || placementId.equals(interstitialId1)) {
                isInterstitialReady = true;

            }
            return;
        }


        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState state) {


            //一次性的
            //播放完一次后就置为false

            if (placementId.equals(interstitialId) ) {
                // Only the first placement clears the flag; a finish on "intersititial_low" leaves
                // it as it was.
                isInterstitialReady = false;
            }
        }

        @Override
        public void onUnityAdsStart(String s) {
            return;
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {


        }
    }

    ;
}
