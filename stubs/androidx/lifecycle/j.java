/* Replacement for the lifecycle library's LifecycleOwner (obfuscated name j). */
package androidx.lifecycle;

public interface j {
    f getLifecycle();
}
