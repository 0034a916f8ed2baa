/*
 * Replacement for the lifecycle library's MethodCallsLogger (obfuscated name n): within one
 * dispatch it approves each method and call type once.
 */
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class n {

    private final Map<String, Integer> calledTypes = new HashMap<>();

    public boolean a(String name, int type) {
        int called = calledTypes.getOrDefault(name, 0);
        calledTypes.put(name, called | type);
        return (called & type) == 0;
    }
}
