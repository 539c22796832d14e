package com.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's own storage folders.
 */
public class PathUtils {
    /** The app's files folder on internal storage. */
    public static String getDataPath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    /** The app's own folder on external storage (Android/data/<package>/files), or the files folder. */
    public static String getAndroidPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir.getAbsolutePath() : getDataPath(context);
    }
}
