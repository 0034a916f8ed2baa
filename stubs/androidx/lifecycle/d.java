/* Replacement for the lifecycle library's GeneratedAdapter (obfuscated name d). */
package androidx.lifecycle;

public interface d {
    void callMethods(j owner, f.a_2 event, boolean onAny, n logger);
}
