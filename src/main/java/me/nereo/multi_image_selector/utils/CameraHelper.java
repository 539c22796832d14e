/*
 * Starts the system camera so it writes a photo into a file the caller chose, handing the camera a
 * FileProvider content URI. Once the caller has the result, it broadcasts a media-scan request for
 * that file so MediaStore queries, such as ImageScanner's, can list it.
 */
package me.nereo.multi_image_selector.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 调系统相机拍照(请求码201), 拍完后通知媒体库.
 */
public class CameraHelper {
    private static final CameraHelper INSTANCE = new CameraHelper();

    public static CameraHelper getInstance() {
        return INSTANCE;
    }

    public void takePhoto(Activity activity, String user, String filePath) {
        File file = new File(filePath);
        // FileProvider.getUriForFile throws IllegalArgumentException when no provider with this
        // authority covers the file's folder.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // With no camera app to take the intent nothing starts, and the caller never gets a result
        // for request 201.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, 201);
        }
    }

    public void handlePhotoResult(Activity activity, Intent data, File file) {
        Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
        activity.sendBroadcast(scan);
    }
}
