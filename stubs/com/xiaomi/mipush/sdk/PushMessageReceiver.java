/*
 * Stand-in for the Xiaomi push SDK's receiver base: turns the stand-in's broadcast into a command
 * result (extra "command") or a pushed message (extras "content", "notified").
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String EXTRA_COMMAND = "command";
    public static final String EXTRA_RESULT_CODE = "resultCode";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_NOTIFIED = "notified";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra(EXTRA_COMMAND)) {
            onCommandResult(context, new MiPushCommandMessage(intent.getStringExtra(EXTRA_COMMAND),
                    intent.getLongExtra(EXTRA_RESULT_CODE, 0L)));
        } else {
            onReceiveMessage(context, new MiPushMessage(intent.getStringExtra(EXTRA_CONTENT),
                    intent.getBooleanExtra(EXTRA_NOTIFIED, false)));
        }
    }

    public void onReceiveMessage(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }
}
