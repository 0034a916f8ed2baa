/*
 * Static wrappers that log game events to Umeng's MobclickAgent, with the level events also
 * forwarded to FireBaseMgr, all using the context stored by init, which must therefore run before
 * any event is sent. The class also extends Cocos2dxActivity, and its onCreate turns off the
 * virtual button before the base class's onCreate runs.
 */
package org.cocos2dx.lua;

import android.content.Context;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

import org.cocos2dx.lib.Cocos2dxActivity;

public class UmengHelper extends Cocos2dxActivity {

    private static Context mCtx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setEnableVirtualButton(false);
        super.onCreate(savedInstanceState);
    }

    /**
     * Keeps the application context rather than the one passed in, so a passed Activity is not
     * held by this static field; a null argument is ignored and keeps any earlier context.
     */
    public static void init(Context context) {
        if (context == null) {
            return;
        } else {
            mCtx = context.getApplicationContext();
        }
    }

    public static void recStartLevel(int levelID) {
        System.out.println("recStartLevel-->"+levelID);
        MobclickAgent.onEvent(mCtx, "startLevel", String.valueOf(levelID));
        FireBaseMgr.getInstance().FireBStartLevelEvent(String.valueOf(levelID));
    }

    /**
     * isPass goes only to FireBaseMgr; the Umeng event carries the level ID alone.
     */
    public static void recFinishLevel(int levelID, int isPass) {
        MobclickAgent.onEvent(mCtx, "finishLevel", String.valueOf(levelID));

        FireBaseMgr.getInstance().FireBEventEndLevel(String.valueOf(levelID), String.valueOf(isPass));

    }

    /**
     * Failures are sent to Umeng only; FireBaseMgr gets no event here.
     */
    public static void recFailLevel(int levelID) {

        MobclickAgent.onEvent(mCtx, "recFailLevel", String.valueOf(levelID));




    }

    /**
     * The int is sent as its decimal string, e.g. level 3 becomes "3".
     */
    public static void umEvent(String str, int level) {
        System.out.println("UmengEvent-->" + str + "----lev:" + level);
        MobclickAgent.onEvent(mCtx, str, String.valueOf(level));

    }

    public static void umEvent1(String str, String strVale) {
        System.out.println("UmengEvent-->" + str + "----lev:" + strVale);
        MobclickAgent.onEvent(mCtx, str, strVale);

    }

}
