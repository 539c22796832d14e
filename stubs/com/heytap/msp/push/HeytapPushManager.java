// Stand-in for the OPPO/HeyTap push SDK (not served): no HeyTap push service here, so push is reported as unsupported and nothing registers or arrives.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void requestNotificationPermission() {
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
    }

    public static void getRegister() {
    }

    public static String getRegisterID() {
        return null;
    }

    public static void resumePush() {
    }

    public static void clearNotifications() {
    }
}
