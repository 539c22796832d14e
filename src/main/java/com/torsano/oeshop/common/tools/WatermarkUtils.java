/*
 * Draws a grey text watermark near the bottom-right of a scaled bitmap, and writes bitmaps to
 * files, including a "wm" folder in the app cache that can be cleared. drawTextToRightBottom picks
 * the text size whose measured width is closest to a third of the bitmap width. It turns the text
 * width into fractional X and Y positions and passes them to WatermarkProcessor. The save helpers
 * compress at quality 100, close their stream in a finally block, and turn an IOException into
 * false or null.
 */
package com.torsano.oeshop.common.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import com.torsano.lib.watermark.model.TextWatermark;
import com.torsano.lib.watermark.WatermarkProcessor;
import com.torsano.lib.watermark.utils.ImageUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class WatermarkUtils {

    public static Bitmap drawTextToRightBottom(Context context, Bitmap bitmap, String waterMarkText) {
        // The bitmap is scaled before measuring, so the width, height and chosen text size all
        // refer to the scaled copy.
        bitmap = ImageUtils.scale(bitmap, 512);
        int bW = bitmap.getWidth();
        int size = getProperTextSize(context, waterMarkText, bW);
        float textBitmapW = measureTextWidth(context, size, waterMarkText);
        int bH = bitmap.getHeight();
        float offsetY = 3f;
        // Positions are fractions of the bitmap size. With bW 512 and a text width of 128, X is 1
        // − 128/512 = 0.75. Y leaves three text sizes above the bottom, so size 12 on a height of
        // 384 gives 1 − 36/384 = 0.90625.
        TextWatermark wm = new TextWatermark(waterMarkText).setX(1.0f - textBitmapW / bW).setY(1.0f - (size * offsetY) / bH)
                .setAlpha(255).setTextSize(size).setTextColor(Color.parseColor("#C0C0C0"));
        return WatermarkProcessor.from(context, bitmap).apply(wm).build().getBitmap();
    }

    /**
     * 选取文字宽度最接近图片宽度三分之一的字号
     */
    private static int getProperTextSize(Context context, String waterMarkText, int bW) {
        float distance = 0f;
        int size = 2;
        int factor = 3;
        int distanceExpect = bW / factor;
        // Sizes 2 to 14 are tried in order, and the first width past the target decides between
        // this size and the one before. For example, with bW 512 the target is 170. If size 9
        // measures 160 and size 10 measures 178, then 8 is less than 10, so size 10 is returned.
        for (int i = size; i < 15; i++) {
            int timp = i;
            float last = distance;
            float textBitmapW = measureTextWidth(context, timp, waterMarkText);
            float distanceNow = textBitmapW - distanceExpect;
            if (textBitmapW == distanceExpect) {
                size = i;
                return size;
            } else if (textBitmapW < distanceExpect) {
                distance = textBitmapW;
                continue;
            } else {
                // For the first size, last is 0, so the comparison is against the full target, and
                // the else branch can return 1.
                if (Math.abs(distanceNow) < Math.abs(last - distanceExpect)) {
                    size = i;
                    return size;
                } else {
                    size = i - 1;
                    return size;
                }
            }
        }
        // Every tested size stayed below the target, so the largest size tried is used.
        return 14;
    }

    /**
     * 缩放图片尺寸
     */
    private static Bitmap scaleBitmap(Bitmap src) {
        int bW = src.getWidth();
        int bH = src.getHeight();
        // Only images with a side above 512 are resized. The longer side becomes 1000 and the
        // other keeps the ratio by integer division, so 2000x1500 becomes 1000x750.
        if (bW > 512 || bH > 512) {
            if (bW > bH) {
                int factor = 1000;
                bH = bH * factor / bW;
                bW = factor;
            } else {
                int factor = 1000;
                bW = bW * factor / bH;
                bH = factor;
            }
        }
        return Bitmap.createScaledBitmap(src, bW, bH, true);
    }

    private static float measureTextWidth(Context context, int textSize, String text) {
        TextPaint textPaint = new TextPaint();
        // The size is treated as dp and converted to pixels with the current display density,
        // truncated to an int before measuring.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSize, context.getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        return textPaint.measureText(text);
    }

    private static Bitmap drawTextToBitmap(Context context, Bitmap bitmap, String text,
                                           Paint paint, Rect bounds, int paddingLeft, int paddingTop) {
        android.graphics.Bitmap.Config bitmapConfig = bitmap.getConfig();
        paint.setDither(true); // 获取跟清晰的图像采样
        paint.setFilterBitmap(true);
        if (bitmapConfig == null) {
            bitmapConfig = android.graphics.Bitmap.Config.ARGB_8888;
        }
        // Drawing happens on a mutable copy, so the caller's bitmap is unchanged. A null config
        // falls back to ARGB_8888 for that copy.
        bitmap = bitmap.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(bitmap);
        // The negative skew slants the text, which is drawn with its baseline at paddingTop.
        paint.setTextSkewX(-0.25f);
        canvas.drawText(text, paddingLeft, paddingTop, paint);

        return bitmap;
    }

    public static int dp2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 28.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * compress bitmap into file
     */
    public static boolean save(Bitmap bitmap, File file, Bitmap.CompressFormat format, boolean recycle) {
        if (isEmptyBitmap(bitmap)) return false;
        OutputStream os = null;
        boolean ret = false;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            ret = bitmap.compress(format, 100, os);
            // Recycling happens only on request and only after compressing, so the bitmap is still
            // valid while it is written.
            if (recycle && !bitmap.isRecycled()) bitmap.recycle();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }

    /**
     * save pic to cache dir
     */
    public static File savePicToCache(Context context, Bitmap bitmap) {
        if (isEmptyBitmap(bitmap)) return null;
        String cachePath = context.getCacheDir().getPath();
        File outputDir = new File(cachePath + File.separator + "wm");
        if (!outputDir.exists())
            outputDir.mkdirs();
        // The file name is the current time in milliseconds, with no extension.
        File outputFile = new File(outputDir, String.valueOf(System.currentTimeMillis()));
        OutputStream os = null;
        boolean ret = false;
        try {
            os = new BufferedOutputStream(new FileOutputStream(outputFile));
            ret = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            // The finally block still closes the stream before this file is returned.
            if (ret)
                return outputFile;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static boolean delCacheWmDir(Context context) {
        boolean ret;
        String cachePath = context.getCacheDir().getPath();
        File outputDir = new File(cachePath + File.separator + "wm");
        if (outputDir.exists()) {
            String[] files = outputDir.list();
            // Only direct files are removed. The folder delete below fails if anything remains in
            // it, and that result is returned; a missing folder counts as success.
            for (String fn : files) {
                File file = new File(outputDir, fn);
                if (file.exists()) {
                    file.delete();
                }
            }
            ret = outputDir.delete();
        } else {
            ret = true;
        }
        Log.d("watermark", "del result : " + ret);
        return ret;
    }

    public static boolean isEmptyBitmap(Bitmap src) {
        return src == null || src.getWidth() == 0 || src.getHeight() == 0;
    }
}
