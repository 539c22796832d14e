/*
 * Stores string and boolean settings in the private funsdk_settings preferences file through one
 * lazily created, synchronized singleton. Only the first caller's Context is used, and only to
 * reach its application context. Writes go through apply, so they return before the value reaches
 * disk.
 */
package com.lib.funsdk.support.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings kept in the app's shared preferences.
 */
public class SPUtil {
    private static SPUtil instance;
    private final SharedPreferences preferences;

    private SPUtil(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("funsdk_settings", Context.MODE_PRIVATE);
    }

    public static synchronized SPUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SPUtil(context);
        }
        return instance;
    }

    public void setSettingParam(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void setSettingParam(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * defValue comes back when the key is absent.
     */
    public String getSettingParam(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean getSettingParam(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }
}
