/*
 * Saves a Bitmap as a JPEG named by the current time in milliseconds under savePath, creating the
 * folder first, and returns its absolute path. A null bitmap, or any exception while writing,
 * gives an empty string instead.
 */
package me.nereo.multi_image_selector.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 裁剪结果的保存目录.
 */
public class CropConfig {
    public static String savePath = Environment.getExternalStorageDirectory() + "/torsano/crop/";

    /**
     * 存为jpg, 返回文件路径; 失败时返回空串.
     */
    public static String saveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        File dir = new File(savePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // 90 is the quality on the 0–100 JPEG scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return "";
        } finally {
            // Runs on both paths; a failing close is ignored, so a file that was written still
            // returns its path.
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
