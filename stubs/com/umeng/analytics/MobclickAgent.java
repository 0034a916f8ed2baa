/* Plain stand-in for Umeng analytics: each event is logged with its name and value. */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId, String label) {
        Log.i("Umeng", eventId + " " + label);
    }
}
