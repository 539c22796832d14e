package example.com.smarthome.util;

import android.util.Log;

/**
 * Logs of the smart-home modules, under one tag.
 */
public class AppLogger {
    private static final String TAG = "SmartHome";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void logException(Throwable e) {
        Log.e(TAG, "", e);
    }
}
