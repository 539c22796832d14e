/*
 * Builds file paths under a FunSDK folder on external storage, creating each folder before
 * returning a path inside it.
 */
package com.lib.funsdk.support;

import android.os.Environment;

import java.io.File;

/**
 * Where FunSupport keeps recordings and snapshots.
 */
public class FunPath {
    private static String rootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "FunSDK";
    }

    private static String ensure(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }

    public static String getRecordPath() {
        // Names each recording by the current time in milliseconds, giving
        // …/FunSDK/record/<millis>.mp4.
        return ensure(rootPath() + File.separator + "record") + File.separator
                + System.currentTimeMillis() + ".mp4";
    }

    public static String getTempPicPath(String devSn) {
        // Gives one file per serial, so a later call for the same devSn returns the same path.
        return ensure(rootPath() + File.separator + "temp") + File.separator + devSn + ".jpg";
    }
}
