// Stand-in for the Xiaomi push SDK (not served): no Xiaomi push service here, so registering gets no id and nothing is delivered.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

public class MiPushClient {
    private static final String TAG = "MiPushClient";

    public static void registerPush(Context context, String appId, String appKey) {
        Log.d(TAG, "registerPush: no Xiaomi push service in this build");
    }

    public static void setAlias(Context context, String alias, String category) {
        Log.d(TAG, "setAlias " + alias);
    }

    public static String getRegId(Context context) {
        return null;
    }

    public static void resumePush(Context context, String category) {
    }

    public static void clearNotification(Context context) {
    }
}
