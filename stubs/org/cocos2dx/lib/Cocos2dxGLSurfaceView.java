/*
 * Plain stand-in for the Cocos2d-x engine's GL view: a solid shape that fills the screen. Its
 * engine thread is the main looper here, so queued events run there.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class Cocos2dxGLSurfaceView extends View {

    private static Cocos2dxGLSurfaceView instance;
    private final Handler engineThread = new Handler(Looper.getMainLooper());

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
        instance = this;
    }

    public static Cocos2dxGLSurfaceView getInstance() {
        return instance;
    }

    public void queueEvent(Runnable event) {
        engineThread.post(event);
    }
}
