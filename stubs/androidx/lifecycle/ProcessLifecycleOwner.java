/*
 * Stand-in for the lifecycle library's ProcessLifecycleOwner, whose AAR Maven can't put on the class
 * path: it watches the application's activities and dispatches ON_START each time the app comes to
 * the foreground, that is when the number of started activities goes from 0 to 1. Observers are
 * reached as the library reaches them, through Lifecycling (their generated adapters). A new
 * Application is a new process, with an owner of its own.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProcessLifecycleOwner implements LifecycleOwner, Application.ActivityLifecycleCallbacks {

    private static ProcessLifecycleOwner instance;
    private final Application application;
    private final ProcessLifecycle lifecycle = new ProcessLifecycle();
    private int startedActivities = 0;

    private ProcessLifecycleOwner(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public static ProcessLifecycleOwner get() {
        Application application = ActivityThread.currentApplication();
        if (instance == null || instance.application != application) {
            instance = new ProcessLifecycleOwner(application);
        }
        return instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            // Only ON_START is ever dispatched here; the library's owner also dispatches
            // ON_CREATE, ON_RESUME, ON_PAUSE and, a short delay after the last activity stops,
            // ON_STOP.
            lifecycle.dispatch(this, Lifecycle.Event.ON_START);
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

    private class ProcessLifecycle extends Lifecycle {

        private final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();

        @Override
        public void addObserver(LifecycleObserver observer) {
            // No events are replayed to a new observer here, while the library's registry brings
            // it up to the current state at once.
            observers.put(observer, Lifecycling.lifecycleEventObserver(observer));
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return startedActivities > 0 ? State.STARTED : State.CREATED;
        }

        void dispatch(LifecycleOwner owner, Event event) {
            for (LifecycleEventObserver observer : observers.values().toArray(new LifecycleEventObserver[0])) {
                observer.onStateChanged(owner, event);
            }
        }
    }
}
