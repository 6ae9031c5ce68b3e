/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxActivity. The engine (its GL view, renderer and Lua
 * state) is not rebuilt here: this is a plain Activity whose GL thread is the main looper.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
    private final Handler glHandler = new Handler(Looper.getMainLooper());

    public void runOnGLThread(Runnable runnable) {
        glHandler.post(runnable);
    }
}
