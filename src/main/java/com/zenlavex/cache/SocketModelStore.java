/*
 * Derives a per-gateway key by prefixing the uid, as in socketModel_abc for uid abc. setLocal
 * rejects a null context or an empty uid.
 */
package com.zenlavex.cache;

import android.content.Context;
import android.text.TextUtils;

public class SocketModelStore {
    private static final String TAG = "a";

    protected static String getKey(String uid) {
        return "socketModel_" + uid;
    }

    public static void setLocal(Context context, String uid) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(uid)) {
            return;
        }
    }
}
