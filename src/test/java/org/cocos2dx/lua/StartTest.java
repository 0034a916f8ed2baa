/*
 * Checks what a launch leaves behind: the app-open manager exists, AdMob and Unity Ads are
 * initialized, both Facebook ads start loading, the banner and shop managers hold this activity,
 * and the sku list has eleven entries in order. Destroying the activity releases both Facebook
 * ads.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.k;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void startSetsUpEveryManager() {
        assertNotNull(MyApplication.appOpenManager);
        // get(0) requires app_open to be the first Firebase event logged in the test.
        assertEquals("app_open {}", logs("Firebase").get(0));
        assertTrue(logs("AdMob").contains("initialized"));
        assertTrue(logs("UnityAds").contains("initialized YOUR_UNITY_GAME_ID"));
        assertSame(activity, UnityBannerMgr.getInstance().mainContext);
        assertSame(activity, UnityTopBannerMgr.getInstance().mainContext);
        assertEquals(List.of("YOUR_FACEBOOK_REWARDED_PLACEMENT_ID loading",
                "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID loading"), logs("AudienceNetwork"));
        assertSame(activity, ShopMgr.getInstance().mContext);
        // Mapped through k::a and compared as a list, so the entries' order matters as well as
        // their names.
        List<String> skus = ShopMgr.m_skuDetailsList.stream().map(k::a).collect(Collectors.toList());
        assertEquals(List.of("buydiamond_001", "buydiamond_002", "buydiamond_003", "buydiamond_004",
                "buydiamond_005", "buydiamond_006", "remove_ads_001", "buydiamond_011", "buydiamond_012",
                "buydiamond_013", "buydiamond_014"), skus);
    }

    @Test
    public void destroyEndsTheFacebookAds() {
        // destroy() follows pause and stop, as a real finish does, so that onDestroy runs and
        // releases the Facebook ads.
        app.pause().stop().destroy();
        assertTrue(logs("AudienceNetwork").containsAll(List.of("YOUR_FACEBOOK_REWARDED_PLACEMENT_ID destroyed",
                "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID destroyed")));
    }
}
