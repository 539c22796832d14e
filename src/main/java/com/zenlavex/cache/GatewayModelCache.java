/*
 * Remembers the model string each gateway reports, keyed by uid, in a private SharedPreferences
 * file that persists across app restarts. getModel reads it back or returns null. saveModel writes
 * only when context, uid and model are all present.
 */
package com.zenlavex.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Description:缓存网关型号
 */

public class GatewayModelCache {
    private static final String logTag = "c";

    public static String getModel(Context context, String uid) {
        if (context != null && !TextUtils.isEmpty(uid)) {
            SharedPreferences preferences = context.getSharedPreferences("HomeMate_Gateway_Model", Context.MODE_PRIVATE);
            String host = preferences.getString(modelKey(uid), null);
            return host;
        }
        return null;
    }

    private static String modelKey(String uid) {
        return "gatewayCache_model_" + uid;
    }

    public static void saveModel(Context context, String uid, String model) {
        // Because an empty model is skipped, a discovery reply without a model leaves any earlier
        // stored model untouched.
        if (context != null && !TextUtils.isEmpty(uid) && !TextUtils.isEmpty(model)) {
            SharedPreferences preferences = context.getSharedPreferences("HomeMate_Gateway_Model", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(modelKey(uid), model);
            editor.commit();
        }
    }
}
