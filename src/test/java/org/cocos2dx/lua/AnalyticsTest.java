/*
 * Calls UmengHelper's static level and event methods, then checks every Umeng line in order and
 * that the last two Firebase events are the level start and end, with the score given as
 * level_Score.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

public class AnalyticsTest extends AppTestBase {

    @Test
    public void levelEventsReachUmengAndFirebase() {
        UmengHelper.recStartLevel(3);
        UmengHelper.recFinishLevel(3, 1);
        UmengHelper.recFailLevel(4);
        UmengHelper.umEvent("shopClose", 2);
        UmengHelper.umEvent1("shopOpen", "fromMenu");
        assertEquals(List.of("startLevel 3", "finishLevel 3", "recFailLevel 4", "shopClose 2", "shopOpen fromMenu"),
                logs("Umeng"));
        List<String> firebase = logs("Firebase");
        // Only the tail is compared because setup has already logged other Firebase events.
        assertEquals(List.of("level_start {level_name=3}", "level_end {level_Score=1, level_name=3}"),
                firebase.subList(firebase.size() - 2, firebase.size()));
    }
}
