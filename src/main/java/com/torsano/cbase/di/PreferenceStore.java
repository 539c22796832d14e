/*
 * Lazily created, process-wide wrapper around the private SharedPreferences file "torsano". Every
 * getter reads a string, and a missing key returns an empty string instead of null.
 */
package com.torsano.cbase.di;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    private final SharedPreferences preferences;

    private static PreferenceStore instance;

    public static PreferenceStore getInstance(Context context) {
        // Once created, the fast path returns without locking. Only the first caller's context is
        // used; contexts passed later are ignored.
        if (instance != null) {
            return instance;
        }
        synchronized (PreferenceStore.class) {
            // Checked again inside the lock, so callers racing on first use build only one
            // instance.
            if (instance == null) {
                instance = new PreferenceStore(context);
            }
        }
        return instance;
    }

    private PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("torsano", Context.MODE_PRIVATE);
    }

    public String getDefaultString() {
        return getString("");
    }

    public String getUserId() {
        return getString("userId");
    }


    public String getAppKey() {
        return getString("");
    }

    public String getString(String key) {
        // A missing key yields "" rather than null, so callers cannot tell a missing key from a
        // stored empty value.
        return preferences.getString(key, "");
    }
}
