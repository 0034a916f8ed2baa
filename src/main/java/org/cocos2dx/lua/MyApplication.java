/*
 * Creates one AppOpenManager when the process starts and keeps it in a public static field.
 */
package org.cocos2dx.lua;

import android.app.Application;

public class MyApplication extends Application {

    public static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
