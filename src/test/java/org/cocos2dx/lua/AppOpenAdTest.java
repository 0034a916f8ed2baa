/*
 * Checks app-open ads held by MyApplication.appOpenManager: none is shown at start, and a return
 * to the foreground or a showOpenVideo call shows the held ad, logs it to Umeng and Firebase, and
 * loads the next. backgroundThenForeground stops and restarts the activity, then idles so the
 * foreground work finishes.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

public class AppOpenAdTest extends AppTestBase {

    private static final String LOADING = "app-open ad YOUR_APP_OPEN_AD_UNIT_ID loading";
    private static final String SHOWN = "app-open ad YOUR_APP_OPEN_AD_UNIT_ID shown";

    private void backgroundThenForeground() {
        app.pause().stop();
        app.restart().resume();
        idle();
    }

    @Test
    public void firstForegroundLoadsTheNextShowsIt() {
        assertTrue(logs("Firebase").stream().anyMatch(event -> event.startsWith("OPENADTIME {time=")));
        assertEquals(0, Collections.frequency(logs("AdMob"), SHOWN));
        backgroundThenForeground();
        assertEquals(1, Collections.frequency(logs("AdMob"), SHOWN));
        assertTrue(logs("Umeng").contains("showOpenAd 1"));
        assertTrue(logs("Firebase").contains("OPENADSHOW {number=1}"));
        // Two loading lines: the one at start and the one right after the show.
        assertEquals(2, Collections.frequency(logs("AdMob"), LOADING));
        assertTrue(MyApplication.appOpenManager.isAdAvailable());
    }

    @Test
    public void noAdsPurchaseStopsThem() {
        ADManager.setBuyNoAds(true);
        backgroundThenForeground();
        assertEquals(0, Collections.frequency(logs("AdMob"), SHOWN));
        // After buying no ads, only the start's load happens and nothing is shown.
        assertEquals(1, Collections.frequency(logs("AdMob"), LOADING));
    }

    @Test
    public void showOpenVideoShowsTheHeldAd() {
        ADManager.showOpenVideo();
        idle();
        assertEquals(1, Collections.frequency(logs("AdMob"), SHOWN));
        assertTrue(logs("Firebase").contains("OPENADSHOW {number=1}"));
    }
}
