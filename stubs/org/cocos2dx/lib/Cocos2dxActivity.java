/*
 * Plain stand-in for the Cocos2d-x engine's activity: it shows the engine's view, which stands in
 * for the game's GL scene, as the content of a FrameLayout, and hands runOnGLThread to that view.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {

    private Cocos2dxGLSurfaceView glSurfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        glSurfaceView = new Cocos2dxGLSurfaceView(this);
        frame.addView(glSurfaceView);
        setContentView(frame);
    }

    /** Runs the runnable on the engine's thread, where Lua runs. */
    public void runOnGLThread(Runnable runnable) {
        glSurfaceView.queueEvent(runnable);
    }

    /**
     * Does nothing here; in Cocos2d-x it decides whether the system's virtual buttons stay
     * visible.
     */
    protected void setEnableVirtualButton(boolean value) {
    }
}
