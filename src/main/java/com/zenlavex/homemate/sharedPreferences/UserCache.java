/*
 * Reads the current user's id and name, plus a per-user password hash, from one private
 * preferences file. Each getter returns null when its key is absent.
 */
package com.zenlavex.homemate.sharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 当前登录用户的缓存
 */
public class UserCache {
    private static final String NAME = "HomeMate_User";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getCurrentUserId(Context context) {
        return preferences(context).getString("currentUserId", null);
    }

    public static String getCurrentUserName(Context context) {
        return preferences(context).getString("currentUserName", null);
    }

    /**
     * The key includes userName, e.g. "md5Password_u1", so each account keeps its own value.
     */
    public static String getMd5Password(Context context, String userName) {
        return preferences(context).getString("md5Password_" + userName, null);
    }
}
