/*
 * Checks ADManager's Facebook Audience Network rewarded videos and interstitials through the
 * AudienceNetwork, Umeng, Firebase and Lua logs. Placements appear as F_ plus the number, so
 * ShowFaceBookRewardAd(11, 3) is expected to log F_3 and call Lua function 11.
 */
package org.cocos2dx.lua;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class FacebookAdsTest extends AppTestBase {

    @Test
    public void rewardedVideoCallsLuaOnceThenLoadsTheNext() {
        assertTrue(ADManager.isFacebookAdAvailable());
        ADManager.ShowFaceBookRewardAd(11, 3);
        idle();
        assertTrue(logs("Umeng").contains("showRewardAd F_3"));
        assertTrue(logs("Firebase").contains("ad_impression {Placement=F_3, Type=RewardVideo}"));
        assertEquals(List.of("call 11 \"\""), logs("Lua"));
        // Two loading lines: the one at start and the next one after the video closes.
        assertEquals(2, Collections.frequency(logs("AudienceNetwork"), "YOUR_FACEBOOK_REWARDED_PLACEMENT_ID loading"));
        assertTrue(ADManager.isFacebookAdAvailable());
    }

    @Test
    public void rewardedVideoNotLoadedShowsNothing() {
        ADManager.ShowFaceBookRewardAd(11, 3);
        shadowOf(getMainLooper()).runOneTask(); // it plays and closes; the next is only asked for
        ADManager.ShowFaceBookRewardAd(12, 4);
        idle();
        // The second show came while the next video was only requested, so it shows nothing even
        // after idle.
        assertFalse(logs("Umeng").contains("showRewardAd F_4"));
        assertEquals(List.of("call 11 \"\""), logs("Lua"));
    }

    @Test
    public void interstitialShowsWhenLoadedThenLoadsTheNext() {
        ADManager.ShowFaceBookIntersitialAd(8);
        // Both calls come before any looper step: the first shows the loaded interstitial, and the
        // second finds none and is dropped rather than held until the next load.
        ADManager.ShowFaceBookIntersitialAd(9);
        idle();
        assertTrue(logs("Umeng").contains("showInterstitialPlace F_8"));
        assertFalse(logs("Umeng").contains("showInterstitialPlace F_9"));
        List<String> audienceNetwork = logs("AudienceNetwork");
        assertEquals(1, Collections.frequency(audienceNetwork, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID shown"));
        assertEquals(2, Collections.frequency(audienceNetwork, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID loading"));
    }

    @Test
    public void expiredAdsAreNotShownButLoadedAgain() {
        // An hour later both loaded ads count as expired, as the test name says: the first show of
        // each is refused and starts a reload, and the second show of each, after idle, plays.
        shadowOf(getMainLooper()).idleFor(Duration.ofHours(1));
        ADManager.ShowFaceBookRewardAd(11, 3);
        ADManager.ShowFaceBookIntersitialAd(8);
        idle();
        ADManager.ShowFaceBookRewardAd(12, 4);
        ADManager.ShowFaceBookIntersitialAd(9);
        idle();
        List<String> umeng = logs("Umeng");
        assertFalse(umeng.contains("showRewardAd F_3") || umeng.contains("showInterstitialPlace F_8"));
        assertTrue(umeng.containsAll(List.of("showRewardAd F_4", "showInterstitialPlace F_9")));
        assertEquals(List.of("call 12 \"\""), logs("Lua"));
    }
}
