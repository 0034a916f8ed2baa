/*
 * Replacement for the lifecycle library's ProcessLifecycleOwner (obfuscated name r): it watches
 * the application's activities and dispatches ON_START each time the app comes to the foreground,
 * that is when the number of started activities goes from 0 to 1. A new Application is a new
 * process, with an owner of its own.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

public class r implements j, Application.ActivityLifecycleCallbacks {

    private static r instance;
    private final Application application;
    private final f lifecycle = new f();
    private int startedActivities = 0;

    private r(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public static r a() {
        Application application = ActivityThread.currentApplication();
        if (instance == null || instance.application != application) {
            instance = new r(application);
        }
        return instance;
    }

    @Override
    public f getLifecycle() {
        return lifecycle;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            lifecycle.dispatch(this, f.a_2.ON_START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
