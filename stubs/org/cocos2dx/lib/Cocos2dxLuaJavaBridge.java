/*
 * Stand-in for the Cocos2d-x engine's Lua-Java bridge. There is no Lua state here, so each call is
 * logged under the tag "Cocos2dxLuaJavaBridge" with the function id and value.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    private static final String TAG = "Cocos2dxLuaJavaBridge";

    public static int callLuaFunctionWithString(int luaFunctionId, String value) {
        Log.i(TAG, "callLuaFunctionWithString " + luaFunctionId + " " + value);
        // Fixed 0, not Lua's return value.
        return 0;
    }

    public static int releaseLuaFunction(int luaFunctionId) {
        Log.i(TAG, "releaseLuaFunction " + luaFunctionId);
        return 0;
    }
}
