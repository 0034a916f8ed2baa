/*
 * Checks Unity Ads through ADManager: rewarded videos fall back from the rewardedVideo placement
 * to Rv_Low, interstitials show the video placement, and bottom and top banners sit in containers
 * at their gravity. shows() keeps only UnityAds lines starting with "show ", so other log lines
 * don't disturb the order checks.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class UnityAdsTest extends AppTestBase {

    private List<String> shows() {
        return logs("UnityAds").stream().filter(log -> log.startsWith("show ")).collect(Collectors.toList());
    }

    @Test
    public void rewardedVideoCallsLuaOnceOnCompletion() {
        assertTrue(ADManager.IsUnityAdAvailable());
        ADManager.showUnityRewardAd(9, 5);
        idle();
        assertEquals(List.of("show rewardedVideo"), shows());
        assertTrue(logs("Umeng").contains("showRewardAd U_5"));
        assertTrue(logs("Firebase").contains("ad_impression {Placement=U_5, Type=RewardVideo}"));
        // Lua function 9 is called once, on completion, with an empty string.
        assertEquals(List.of("call 9 \"\""), logs("Lua"));
    }

    @Test
    public void rewardedVideoFallsBackToRvLowThenShowsNothing() {
        // Three shows with no idle between them: the first plays rewardedVideo, the second finds
        // it used and plays Rv_Low, and the third finds neither ready and shows nothing.
        ADManager.showUnityRewardAd(9, 5);
        ADManager.showUnityRewardAd(9, 6);
        ADManager.showUnityRewardAd(9, 7);
        assertEquals(List.of("show rewardedVideo", "show Rv_Low"), shows());
        assertFalse(logs("Umeng").contains("showRewardAd U_7"));
    }

    @Test
    public void skippedRewardedVideoIsNotRewardedByAnInterstitial() {
        // While the viewer skips, the rewarded video's end must not call Lua. Skipping is turned
        // off before the interstitial, which must not pass the missed reward on, so the Lua log
        // stays empty.
        UnityAds.viewerSkipsForTest(true);
        ADManager.showUnityRewardAd(9, 5);
        idle();
        UnityAds.viewerSkipsForTest(false);
        ADManager.showUnityIntersititialAD(6);
        idle();
        assertEquals(List.of("show rewardedVideo", "show video"), shows());
        assertEquals(List.of(), logs("Lua"));
    }

    @Test
    public void interstitialShowsVideo() {
        assertTrue(ADManager.isUnityInterstitialReady());
        ADManager.showUnityIntersititialAD(6);
        assertEquals(List.of("show video"), shows());
        assertTrue(logs("Umeng").contains("showInterstitialPlace U_6"));
        assertTrue(logs("Firebase").contains("ad_impression {Placement=U_6, Type=Interstitial}"));
    }

    /** Shows, hides and shows again: one banner in the container at that gravity, which it returns. */
    private View bannerShownAndHidden(Runnable show, Runnable hide, int gravity) {
        show.run();
        hide.run();
        show.run();
        // Banners are picked out by their container's gravity, since the top and bottom managers
        // each keep their own; after show, hide, show, exactly one must sit at the gravity asked
        // for.
        List<View> containers = views(BannerView.class).stream().map(banner -> (View) banner.getParent())
                .filter(container -> gravity(container) == gravity).collect(Collectors.toList());
        assertEquals(1, containers.size());
        View container = containers.get(0);
        assertEquals(View.VISIBLE, container.getVisibility());
        hide.run();
        assertEquals(View.INVISIBLE, container.getVisibility());
        show.run();
        assertEquals(View.VISIBLE, container.getVisibility());
        return container;
    }

    @Test
    public void bottomBannerIsAddedOnceThenShownAndHidden() {
        View container = bannerShownAndHidden(ADManager::showUnityBannerAd_Bottom,
                ADManager::hiddeUnityBannerAd_Bottom, Gravity.BOTTOM);
        // Moving the banner to the top is expected to hide the bottom container.
        UnityBannerMgr.getInstance().changeUnityBannerToTop();
        assertEquals(View.INVISIBLE, container.getVisibility());
    }

    @Test
    public void topBannerIsAddedOnceThenShownAndHidden() {
        bannerShownAndHidden(ADManager::showUnityBannerAd_Top, ADManager::hiddeUnityBannerAd, Gravity.TOP);
    }
}
