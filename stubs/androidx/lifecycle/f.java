/*
 * Replacement for the lifecycle library's Lifecycle (obfuscated name f): it keeps the generated
 * adapter of each observer and hands each event to all of them.
 */
package androidx.lifecycle;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class f {

    /** Lifecycle.Event. */
    public enum a_2 { ON_START }

    private final List<d> adapters = new ArrayList<>();

    /** addObserver: the observer is reached through its class's generated adapter. */
    public void a(i observer) {
        try {
            Class<?> adapter = Class.forName(observer.getClass().getName() + "_LifecycleAdapter");
            Constructor<?> constructor = adapter.getDeclaredConstructor(observer.getClass());
            constructor.setAccessible(true);
            adapters.add((d) constructor.newInstance(observer));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no generated adapter for " + observer.getClass(), e);
        }
    }

    void dispatch(j owner, a_2 event) {
        for (d adapter : new ArrayList<>(adapters)) {
            n logger = new n();
            adapter.callMethods(owner, event, false, logger);
            adapter.callMethods(owner, event, true, logger);
        }
    }
}
