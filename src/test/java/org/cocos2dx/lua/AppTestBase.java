/*
 * Base of the app's tests: before each test it launches AppActivity and idles the main looper, so
 * the managers' first loads and queries have answered. After each test it writes back the recorded
 * static fields. Helpers idle the looper, read log messages by tag and find views under the
 * content.
 */
package org.cocos2dx.lua;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.billingclient.api.b_2;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as the launcher does. Robolectric keeps static fields from one test to the next,
 * so after each test the app's static fields get back the values that they had at first, as in a
 * new process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Filled once, before the first test builds the activity, so it holds the values from before
     * any manager was set up; it is static because each test runs on a new instance of the class.
     */
    private static final Map<Field, Object> firstValues = new HashMap<>();

    protected ActivityController<AppActivity> app;
    protected AppActivity activity;

    @Before
    public void startApp() throws IllegalAccessException {
        if (firstValues.isEmpty()) {
            for (Class<?> type : List.of(MyApplication.class, AppOpenManager.class, ADManager.class,
                    FireBaseMgr.class, UmengHelper.class, ShopMgr.class, UnityAdMgr.class,
                    UnityInterstitialMgr.class, UnityBannerMgr.class, UnityTopBannerMgr.class,
                    FaceBookRewardVideo.class, FaceBookInterstitialVideo.class, b_2.class)) {
                for (Field field : type.getDeclaredFields()) {
                    // Final statics can't be written back, so only non-final ones are recorded;
                    // statics in classes missing from this list are never reset.
                    if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                        field.setAccessible(true);
                        firstValues.put(field, field.get(null));
                    }
                }
            }
        }
        // setup() takes the activity through create, start, postCreate, resume and visible, as a
        // launch does; idle then runs what those steps posted.
        app = Robolectric.buildActivity(AppActivity.class).setup();
        activity = app.get();
        idle();
    }

    @After
    public void newProcess() throws IllegalAccessException {
        for (Map.Entry<Field, Object> first : firstValues.entrySet()) {
            // Runs after every test, passed or failed, so the next test's setup starts from the
            // first values.
            first.getKey().set(null, first.getValue());
        }
    }

    static void idle() {
        // Runs every task already due on the main looper, but not those posted with a delay still
        // ahead.
        shadowOf(getMainLooper()).idle();
    }

    static List<String> logs(String tag) {
        // Only the message text of each line under that tag is returned, in the order it was
        // logged.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** The views of that type under the activity's content, in order. */
    <T extends View> List<T> views(Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(activity.findViewById(android.R.id.content), type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        // Depth first, a parent before its children, so the list follows the view tree's order.
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int k = 0; k < group.getChildCount(); k++) collect(group.getChildAt(k), type, found);
        }
    }

    static int gravity(View view) {
        return ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity;
    }
}
