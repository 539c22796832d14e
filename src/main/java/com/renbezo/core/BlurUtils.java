/*
 * Blurs a bitmap by shrinking it by the radius and stretching it back.
 */
package com.renbezo.core;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 图片模糊: 按半径缩小再放大回原尺寸(双线性过滤), 得到模糊效果.
 */
public final class BlurUtils {
    private BlurUtils() {
    }

    /**
     * @param recycleOriginal 为 true 时回收传入的原图
     */
    public static Bitmap blur(Context context, Bitmap source, float radius, boolean recycleOriginal) {
        int width = source.getWidth();
        int height = source.getHeight();
        // Radius 8 on a 400x300 source gives a 50x37 copy, which is then stretched back to
        // 400x300.
        int factor = Math.max(1, Math.round(radius));
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, width / factor), Math.max(1, height / factor), true);
        Bitmap blurred = Bitmap.createScaledBitmap(small, width, height, true);
        // Keeps the small copy alive only if it is the source or the result.
        if (small != blurred && small != source) {
            small.recycle();
        }
        if (recycleOriginal && blurred != source) {
            source.recycle();
        }
        return blurred;
    }
}
