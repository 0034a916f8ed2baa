/*
 * Plain stand-in for the engine's Lua bridge: there is no Lua VM here, so each call to a Lua
 * function is logged with the function's id and the value it gets.
 */
package org.cocos2dx.lib;

import android.util.Log;

/**
 * Only logs calls and retains and returns 0, where the engine's native bridge runs Lua.
 */
public class Cocos2dxLuaJavaBridge {

    private static final String TAG = "Lua";

    public static int callLuaFunctionWithString(int luaFunctionId, String value) {
        Log.i(TAG, "call " + luaFunctionId + " \"" + value + "\"");
        return 0;
    }

    public static int retainLuaFunction(int luaFunctionId) {
        Log.i(TAG, "retain " + luaFunctionId);
        return 0;
    }
}
