/*
 * Drives ADManager's AdMob calls as the Lua side would, then checks the views under the activity's
 * content and the AdMob, Umeng, Firebase and Lua log lines. Placements appear as G_ plus the
 * number, so ShowRewardVideo(7, 2) is expected to log G_2 and call Lua function 7. Stepping the
 * looper decides what a test sees: runOneTask runs only the next posted task, while idle runs all
 * that are due, reloads included.
 */
package org.cocos2dx.lua;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowConnectivityManager;

public class AdMobTest extends AppTestBase {

    /** The layout of the one banner there is, checked to stand at that gravity. */
    private View onlyBannerAt(int gravity) {
        List<AdView> banners = views(AdView.class);
        // Exactly one AdView shows that repeated show calls reuse one banner; its parent, not the
        // AdView, carries the gravity and visibility the tests check.
        assertEquals(1, banners.size());
        View layout = (View) banners.get(0).getParent();
        assertEquals(gravity, gravity(layout));
        return layout;
    }

    @Test
    public void topBannerIsMadeOnceThenShownAndHidden() {
        // Show, hide, show before any check: the banner must survive a hide and return without a
        // second AdView being made.
        ADManager.showBannerAd();
        ADManager.hideBannerAd();
        ADManager.showBannerAd();
        View layout = onlyBannerAt(Gravity.TOP);
        assertEquals(View.VISIBLE, layout.getVisibility());
        ADManager.hideBannerAd();
        assertEquals(View.INVISIBLE, layout.getVisibility());

        ADManager.getInstance().onPause();
        ADManager.getInstance().onResume();
        ADManager.getInstance().onDestroy();
        // containsAll ignores order and other lines, so this checks only that pause, resume and
        // destroy each reached both the banner and the rewarded video.
        assertTrue(logs("AdMob").containsAll(List.of("banner YOUR_BANNER_AD_UNIT_ID paused", "rewarded video paused",
                "banner YOUR_BANNER_AD_UNIT_ID resumed", "rewarded video resumed",
                "banner YOUR_BANNER_AD_UNIT_ID destroyed", "rewarded video destroyed")));
    }

    @Test
    public void bottomBannerHidesOnNoAdsPurchase() {
        ADManager.showBannerAd_Bottom();
        ADManager.showBannerAd_Bottom();
        View layout = onlyBannerAt(Gravity.BOTTOM);
        assertEquals(View.VISIBLE, layout.getVisibility());
        // Buying no ads is expected to hide a banner already on screen at once, with no looper
        // step.
        ADManager.setBuyNoAds(true);
        assertEquals(View.INVISIBLE, layout.getVisibility());
    }

    @Test
    public void rewardedVideoRewardsThenLoadsTheNext() {
        // The first rewarded video is already loaded because setup idled the looper.
        assertTrue(ADManager.IsRewardVideoLoaded());
        ADManager.ShowRewardVideo(7, 2);
        // idle lets the play, the reward, the close and the next load all run, so a video is
        // loaded again at the end.
        idle();
        assertTrue(logs("Umeng").contains("showRewardAd G_2"));
        assertTrue(logs("Firebase").contains("ad_impression {Placement=G_2, Type=RewardVideo}"));
        assertEquals(List.of("call 7 \"\""), logs("Lua"));
        assertTrue(ADManager.videoRewardedListener());
        assertTrue(ADManager.videoCloseListener());
        assertTrue(ADManager.IsRewardVideoLoaded());
    }

    @Test
    public void rewardedVideoNotLoadedShowsNothing() {
        ADManager.ShowRewardVideo(7, 2);
        shadowOf(getMainLooper()).runOneTask(); // it plays and closes; the next is only asked for
        // This show comes while the next video is only requested, so it must show nothing and
        // leave both listener flags false.
        ADManager.ShowRewardVideo(8, 3);
        assertFalse(ADManager.videoRewardedListener());
        assertFalse(ADManager.videoCloseListener());
        idle();
        assertFalse(logs("Umeng").contains("showRewardAd G_3"));
        assertEquals(List.of("call 7 \"\""), logs("Lua"));
    }

    @Test
    public void rewardedVideoLoadsAgainOnShowAfterAFailedLoad() {
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(connectivity);
        // With no active network, the load that follows the first video fails.
        network.setActiveNetworkInfo(null);
        ADManager.ShowRewardVideo(7, 2);
        idle(); // it plays and closes; the next load fails
        network.setActiveNetworkInfo(online);
        // With the network back, this show finds no loaded video and only starts a load; the third
        // show, after idle, plays it as G_4 and calls Lua 9.
        ADManager.ShowRewardVideo(8, 3);
        idle();
        ADManager.ShowRewardVideo(9, 4);
        idle();
        assertFalse(logs("Umeng").contains("showRewardAd G_3"));
        assertTrue(logs("Umeng").contains("showRewardAd G_4"));
        assertEquals(List.of("call 7 \"\"", "call 9 \"\""), logs("Lua"));
    }

    @Test
    public void interstitialShowsWhenReadyElseLoads() {
        assertTrue(ADManager.isInterstitialReady());
        ADManager.showInterstitial(4);
        assertTrue(logs("Umeng").contains("showInterstitialPlace G_4"));
        shadowOf(getMainLooper()).runOneTask(); // it opens and closes; the next is only asked for
        assertFalse(ADManager.isInterstitialReady());
        // Not ready, so show 5 only starts a load; idle then makes an interstitial ready while the
        // shown count stays at one.
        ADManager.showInterstitial(5);
        assertFalse(logs("Umeng").contains("showInterstitialPlace G_5"));
        idle();
        assertTrue(ADManager.isInterstitialReady());
        assertEquals(1, Collections.frequency(logs("AdMob"), "interstitial YOUR_INTERSTITIAL_AD_UNIT_ID shown"));
    }

    @Test
    public void nativeAdIsAddedOnceShownThenClosed() {
        List<TemplateView> templates = views(TemplateView.class);
        assertEquals(1, templates.size());
        TemplateView template = templates.get(0);
        // The native template exists right after setup, red and invisible, before any show.
        assertEquals(Color.RED, ((ColorDrawable) template.getBackground()).getColor());
        assertEquals(View.INVISIBLE, template.getVisibility());
        ADManager.showNativeAd();
        assertEquals(View.VISIBLE, template.getVisibility());
        assertTrue(logs("AdMob").contains("native ad bound to its template"));
        ADManager.closeNativeAd();
        idle();
        assertEquals(View.INVISIBLE, template.getVisibility());
        assertTrue(logs("AdMob").contains("native ad destroyed"));
        // Two loading lines, one at start and one after the close, while the same template view is
        // kept rather than replaced.
        assertEquals(2, Collections.frequency(logs("AdMob"), "native ad YOUR_NATIVE_AD_UNIT_ID loading"));
        assertEquals(List.of(template), views(TemplateView.class));
    }
}
