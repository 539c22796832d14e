/*
 * True only for a read-write mount; MEDIA_MOUNTED_READ_ONLY and every other state count as
 * unavailable.
 */
package me.nereo.multi_image_selector.utils;

import android.os.Environment;

/**
 * 外部存储状态.
 */
public class StorageUtils {
    public static boolean isStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
