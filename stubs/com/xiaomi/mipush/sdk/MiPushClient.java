/*
 * Stand-in for the Xiaomi push SDK's client. There is no push service here: registerPush makes a
 * registration id from the app id, key and package, keeps it, and reports the "register" command
 * result to the app's receiver by broadcast.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class MiPushClient {
    private static String regId = null;

    public static void registerPush(Context context, String appID, String appKey) {
        String seed = context.getPackageName() + ":" + appID + ":" + appKey;
        regId = UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();

        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_COMMAND, "register");
        intent.putExtra(PushMessageReceiver.EXTRA_RESULT_CODE, 0L);
        context.sendBroadcast(intent);
    }

    public static String getRegId(Context context) {
        return regId;
    }
}
