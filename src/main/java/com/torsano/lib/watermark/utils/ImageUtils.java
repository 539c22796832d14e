/*
 * Proportionally shrinks bitmaps whose longer side exceeds maxSize.
 */
package com.torsano.lib.watermark.utils;

import android.graphics.Bitmap;

/**
 * 水印用的图片缩放.
 */
public class ImageUtils {
    /**
     * 等比缩放到长边不超过maxSize.
     */
    public static Bitmap scale(Bitmap bitmap, int maxSize) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int max = Math.max(w, h);
        if (max <= maxSize) {
            return bitmap;
        }
        float ratio = (float) maxSize / max;
        // A 4000x3000 bitmap with maxSize 1000 gets ratio 0.25 and becomes 1000x750; smaller
        // bitmaps are returned unchanged.
        return Bitmap.createScaledBitmap(bitmap, Math.round(w * ratio), Math.round(h * ratio), true);
    }
}
