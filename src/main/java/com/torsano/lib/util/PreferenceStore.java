/*
 * Wraps one SharedPreferences file per name and caches a single wrapper per name in a static map.
 * get picks the typed getter from the type of the default value, and put picks the typed putter
 * from the value's runtime type, so reads should pass a default of the type that was written.
 * Writes go through apply, which saves in the background.
 */
package com.torsano.lib.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences的读写封装, 按文件名各保留一个实例.
 */
public class PreferenceStore {
    private static final String DEFAULT_NAME = "torsano";
    /**
     * Guarded by the synchronized getInstance; the first context given for a name is the one used.
     */
    private static final Map<String, PreferenceStore> instances = new HashMap<>();

    private final SharedPreferences preferences;

    private PreferenceStore(Context context, String name) {
        preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static PreferenceStore getInstance(Context context) {
        return getInstance(context, DEFAULT_NAME);
    }

    public static synchronized PreferenceStore getInstance(Context context, String name) {
        PreferenceStore store = instances.get(name);
        if (store == null) {
            store = new PreferenceStore(context, name);
            instances.put(name, store);
        }
        return store;
    }

    /**
     * 按默认值的类型读取, 没有该键时返回默认值.
     */
    public Object get(String key, Object defaultValue) {
        if (!preferences.contains(key)) {
            return defaultValue;
        }
        // A default of 0 reads the key with getInt; if the key holds another type,
        // SharedPreferences throws ClassCastException.
        if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        }
        // A String or null default lands here and returns the stored value as is, whatever its
        // type.
        return preferences.getAll().get(key);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        // Null removes the key instead of storing it.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else {
            // Other types are stored as text, so a Double 1.5 is read back as the String "1.5".
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
