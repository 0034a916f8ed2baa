/*
 * Sets up the game's activity: onCreate starts analytics, AdMob, the shop, Unity, and Facebook ads
 * in a fixed order, each with this activity. onDestroy releases the two Facebook ad objects before
 * the activity itself.
 */
package org.cocos2dx.lua;

import android.os.Bundle;

/**
 * The launcher activity. Every manager casts its context to this class. Firebase comes first,
 * since the others report to it.
 */
public class AppActivity extends UmengHelper {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FireBaseMgr.getInstance().init(this);
        // UmengHelper is also this class's superclass, and its setup is a static call, where the
        // other managers are singletons reached through getInstance.
        UmengHelper.init(this);
        ADManager.getInstance().init(this);
        ShopMgr.getInstance().init(this);
        UnityAdMgr.getInstance().init(this);
        UnityInterstitialMgr.getInstance().init(this);
        UnityBannerMgr.getInstance().init(this);
        UnityTopBannerMgr.getInstance().init(this);
        FaceBookRewardVideo.getInstance().init(this);
        FaceBookInterstitialVideo.getInstance().init(this);
    }

    @Override
    protected void onDestroy() {
        FaceBookRewardVideo.getInstance().onDestroy();
        FaceBookInterstitialVideo.getInstance().onDestroy();
        super.onDestroy();
    }
}
