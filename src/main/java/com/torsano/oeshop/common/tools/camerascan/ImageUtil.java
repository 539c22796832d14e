/*
 * Decodes an image file at a reduced size picked from the screen's pixel dimensions. A first pass
 * reads only the image size, then a power-of-two sample size is chosen and the file is decoded
 * again with it.
 */
package com.torsano.oeshop.common.tools.camerascan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

/**
 * 按屏幕尺寸采样读取图片
 */
public class ImageUtil {

    public static Bitmap getimage(Context context, String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and returns no
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int reqWidth = Math.max(1, metrics.widthPixels);
        int reqHeight = Math.max(1, metrics.heightPixels);
        int sample = 1;
        // Doubles the sample while halving once more still leaves either side at or above the
        // screen size. For example, a 4000x3000 image on a 1080x1920 screen gives
        // 4000/2=2000≥1080, so the sample becomes 2; then 1000 and 750 both fall short, so it
        // stays 2.
        while (options.outWidth / (sample * 2) >= reqWidth || options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
