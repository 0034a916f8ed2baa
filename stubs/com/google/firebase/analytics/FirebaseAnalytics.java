/* Plain stand-in for Firebase Analytics: each event is logged with its name and values. */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeMap;

public class FirebaseAnalytics {

    public static FirebaseAnalytics getInstance(Context context) {
        // A new instance each call; Firebase returns one shared instance.
        return new FirebaseAnalytics();
    }

    public void logEvent(String name, Bundle params) {
        TreeMap<String, Object> values = new TreeMap<>();
        for (String key : params.keySet()) {
            values.put(key, params.get(key));
        }
        Log.i("Firebase", name + " " + values);
    }
}
