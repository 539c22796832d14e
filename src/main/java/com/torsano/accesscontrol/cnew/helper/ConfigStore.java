/*
 * Keeps access configs and the config type chosen for each open mode. In-memory SparseArrays sit
 * in front of DataCache entries keyed "config_<type>" and the "torsano" SharedPreferences keys
 * "typeOfOpenMode_<mode>". Saving a config also claims open modes 4 and 2 for its type when its
 * openModes bits include them. Removing a config releases only the modes still mapped to it, and
 * reads try memory before storage.
 */
package com.torsano.accesscontrol.cnew.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.torsano.accesscontrol.entity.AccessConfig;
import com.torsano.lib.util.DataCache;

public class ConfigStore {
    private static ConfigStore instance;

    private SparseArray<AccessConfig> configs = new SparseArray<>();
    private SparseArray<Integer> openModeTypes = new SparseArray<>();
    private SharedPreferences prefs;
    private Context context;

    private ConfigStore(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("torsano", Context.MODE_PRIVATE);
    }


    /**
     * Only the application context is kept, so the singleton does not hold on to an activity.
     */
    public static synchronized ConfigStore getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigStore(context.getApplicationContext());
        }
        return instance;
    }

    public void saveConfig(AccessConfig config) {
        String k = "config_" + config.getType();
        DataCache.getInstance(context).put(k, config);
        configs.put(config.getType(), config);
        this.saveOpenModeType(config, 4);
        this.saveOpenModeType(config, 2);
    }

    public void removeConfig(int type) {
        configs.remove(type);
        String k = "config_" + type;
        DataCache.getInstance(context).remove(k);
        for (int mode : new int[]{4, 2}) {
            if (getOpenModeType(mode) == type) {
                openModeTypes.remove(mode);
                prefs.edit().remove("typeOfOpenMode_" + mode).apply();
            }
        }
    }

    public AccessConfig loadConfig(int type) {
        AccessConfig config = configs.get(type);
        if (config == null) {
            String k = "config_" + type;
            // A config read from DataCache is not put back into the memory array, so later loads
            // read storage again.
            config = (AccessConfig) DataCache.getInstance(context).get(k);
        }
        return config;
    }

    public void saveOpenModeType(AccessConfig config, int openMode) {
        if ((config.getOpenModes() & openMode) > 0) {
            String k = "typeOfOpenMode_" + openMode;
            prefs.edit().putInt(k, config.getType()).apply();
            openModeTypes.put(openMode, config.getType());
        }
    }

    public int getOpenModeType(int openMode) {
        Integer type = openModeTypes.get(openMode);
        if (type == null) {
            // With nothing stored, the type defaults to 1.
            type = prefs.getInt("typeOfOpenMode_" + openMode, 1);
        }
        return type;
    }

    public int getAdjustSensitivityDelay() {
        int sensitivity = prefs.getInt("pref_adjust_sensitivity", 3000);
        return toSensitivityDelay(sensitivity);
    }


    public boolean isScreenOpenDoor() {
        return prefs.getBoolean("pref_screen_open_door", true);
    }

    /**
     * Computes 6000 - sens: the default 3000 gives 3000 ms, and 5000 gives 1000 ms.
     */
    public int toSensitivityDelay(int sens) {
        return 5000 - sens + 1000;
    }


}
