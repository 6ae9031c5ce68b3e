/*
 * Delivers a string result to a Lua callback by posting work to the GL thread, where the function
 * is called once and its reference is then released.
 */
package com.elvidor.stone.jni;

import org.cocos2dx.lua.AppActivity;

public class LuaJavaBridge {
    public static void CallBack(final int luaFunctionId, final String msg) {
        AppActivity.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                org.cocos2dx.lib.Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, msg);
                org.cocos2dx.lib.Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
            }
        });
    }
}
