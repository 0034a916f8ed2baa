/* Replacement for the lifecycle library's LifecycleObserver (obfuscated name i). */
package androidx.lifecycle;

public interface i {
}
