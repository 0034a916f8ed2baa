/*
 * Plain stand-in for the Cocos2d-x engine's activity: it shows the engine's view, which stands in
 * for the game's GL scene, as the content of a FrameLayout.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        frame.addView(new Cocos2dxGLSurfaceView(this));
        setContentView(frame);
    }

    protected void setEnableVirtualButton(boolean value) {
    }
}
