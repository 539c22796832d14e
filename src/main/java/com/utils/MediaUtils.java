package com.utils;

import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;

import java.io.File;

/**
 * Puts saved pictures into the phone's gallery.
 */
public class MediaUtils {
    private static MediaUtils instance;
    private final Context context;

    private MediaUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MediaUtils getInstance(Context context) {
        if (instance == null) {
            instance = new MediaUtils(context);
        }
        return instance;
    }

    /** Adds the picture at path to the gallery; a missing file is skipped. */
    public void saveImage(String path) {
        if (path == null || !new File(path).exists()) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, path);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
