/*
 * Shows Unity rewarded video ads when asked and calls back into Lua when one is watched to the
 * end. init registers an inner AdsListener and initializes the Unity Ads SDK with the Activity
 * passed in. showRwardAD tries the "rewardedVideo" placement first and "Rv_Low" second, logging
 * each show to Umeng and FireBaseMgr. When the listener sees a completed reward placement, it runs
 * the stored Lua handle on the GL thread and clears it, so each handle pays out at most once.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class UnityAdMgr implements android.view.View.OnClickListener, IUnityAdsListener {

    /**
     * Static, and cast to Activity when showing and to AppActivity when paying out, so init must
     * receive the game's AppActivity.
     */
    private static Context mainContent = null;

    private String unityGameID = "YOUR_UNITY_GAME_ID";
    private Boolean testMode = false;//生产环境中设置

    public static UnityAdMgr ins = null;
    /**
     * Lua handle for the pending reward, 0 when none; each showRwardAD call replaces it.
     */
    private static int rewardCallFunc = 0;


    private static String rewardId = "rewardedVideo";
    private static String rewardId1 = "Rv_Low";

    /**
     * Set when a reward placement becomes ready and cleared when one finishes; showRwardAD does
     * not read it and asks UnityAds.isReady instead.
     */
    public boolean isVideoReady = false;


    public static UnityAdMgr getInstance() {

        if (ins == null) {

            ins = new UnityAdMgr();
        }

        return ins;
    }

    public void init(Context ctx) {

        mainContent = ctx;


        // The inner listener, not this object, is registered here, so the reward logic lives in
        // AdsListener.
        UnityAds.addListener(new AdsListener());//UnityAdsListener 实现用于接收广告事件的回调

        //初始化 Unity 广告 SDK
        UnityAds.initialize(mainContent, unityGameID, testMode);
    }


    //显示reward广告
    public static void showRwardAD(int callFunc, int place) {

        // Stored before the readiness check, so if neither placement is ready the handle stays set
        // without being called until a later show replaces it.
        rewardCallFunc = callFunc;

        //id1,首先判断第一优先级
        if (UnityAds.isReady(rewardId)) {
            getInstance();
            UnityAds.show((Activity) mainContent, rewardId);

            //打点
            UmengHelper.umEvent1("showRewardAd", "U_" + String.valueOf(place));

            // Both placements log the same event names with "U_" plus place, e.g. place 3 gives
            // "U_3", so the logs do not say which placement played.
            FireBaseMgr.getInstance().FireBEventShowReward("RewardVideo", "U_" + String.valueOf(place));


        } else if (UnityAds.isReady(rewardId1)) {

            getInstance();
            UnityAds.show((Activity) mainContent, rewardId1);


            //打点
            UmengHelper.umEvent1("showRewardAd", "U_" + String.valueOf(place));

            FireBaseMgr.getInstance().FireBEventShowReward("RewardVideo", "U_" + String.valueOf(place));



        } else {

            // Nothing is sent back to Lua when no ad is ready.
            System.out.println("rewradAd-->isNot Ready");
        }

    }

    @Override
    public void onUnityAdsReady(String s) {
        System.out.println("UnityAdsListener-->isReady->s=" + s);
        isVideoReady = true;
    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState state) {
        isVideoReady = false;
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        System.out.println("onUnityAdsError-->s=" + unityAdsError);
        System.out.println("onUnityAdsError-->s=" + s);
    }

    @Override
    public void onClick(View v) {

    }

    public void onCreate() {

    }

    @Override
    public void onUnityAdsStart(String s) {

    }

    private class AdsListener implements IUnityAdsListener {    //UnityAdsListener的实现

        @Override
        public void onUnityAdsReady(String placementId) {
            // 这种方法允许你知道,广告placement已经准备好了。要检查是否准备好使用的placement IUnityAds.isReady()方法。
            System.out.println("addRewardVideoListener-->isReady-->placementId=" + placementId + "--placementId == rewardId ="
                    + placementId.equals(rewardId));

            if (placementId.equals(rewardId) || placementId.equals(rewardId1)) {
                isVideoReady = true;

            }
            return;
        }


        //当广告验证成功并且可以提供奖励时，将执行此方法 用户应该给予奖励的回调
        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState state) {

            // The cast needs mainContent to be an AppActivity because runOnGLThread is used below.
            AppActivity luaActivity = (AppActivity) UnityAdMgr.getInstance().mainContent;
            // Only a reward placement played to the end gives the reward, not an interstitial.
            if (state == UnityAds.FinishState.COMPLETED && (placementId.equals(rewardId) || placementId.equals(rewardId1))) {

                //全部广告播放完毕后给奖励
                if (rewardCallFunc != 0) {
                    // Lua runs on the GL thread; the handle is read now, as it is cleared below.
                    final int callFunc = rewardCallFunc;
                    luaActivity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {

                            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callFunc, "");

                        }
                    });
                    rewardCallFunc = 0;
                }

            }

            // 当广告播放完成后，要把标记设置为false

            if (placementId.equals(rewardId) || placementId.equals(rewardId1)) {
                // Cleared for any finish state on a reward placement, including skipped or failed
                // plays.
                isVideoReady = false;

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

}
