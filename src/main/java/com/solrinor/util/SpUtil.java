/*
 * Stores string values in one private SharedPreferences file kept in a static field.
 */
package com.solrinor.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The gateway SDK's saved values; config(Context) must run first.
 */
public class SpUtil {
    private static SharedPreferences preferences;

    public static void config(Context context) {
        // Using the application context keeps the stored reference from holding an activity.
        preferences = context.getApplicationContext().getSharedPreferences("solrinor_sp", Context.MODE_PRIVATE);
    }

    public static String getShareData(String key) {
        // A missing key reads as an empty string; before config runs, preferences is null and
        // every call throws.
        return preferences.getString(key, "");
    }

    public static void putShareData(String key, String value) {
        // apply writes to disk in the background, but getShareData sees the new value at once.
        preferences.edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
