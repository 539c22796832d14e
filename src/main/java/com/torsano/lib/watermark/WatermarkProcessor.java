/*
 * Draws text watermarks onto a copy of a bitmap: from sets the source, apply queues watermarks in
 * order, build draws them all onto a fresh mutable ARGB_8888 copy, and getBitmap returns that
 * copy, or null before build is called.
 */
package com.torsano.lib.watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.torsano.lib.watermark.model.TextWatermark;

import java.util.ArrayList;
import java.util.List;

/**
 * 在图片上画文字水印: from(...).apply(...).build().getBitmap().
 */
public class WatermarkProcessor {
    private final Context context;
    private final Bitmap source;
    private final List<TextWatermark> watermarks = new ArrayList<>();
    private Bitmap result;

    private WatermarkProcessor(Context context, Bitmap source) {
        this.context = context;
        this.source = source;
    }

    public static WatermarkProcessor from(Context context, Bitmap bitmap) {
        return new WatermarkProcessor(context, bitmap);
    }

    public WatermarkProcessor apply(TextWatermark watermark) {
        watermarks.add(watermark);
        return this;
    }

    /**
     * 文字的左上角落在(x*宽, y*高).
     */
    public WatermarkProcessor build() {
        result = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (TextWatermark wm : watermarks) {
            paint.setColor(wm.getTextColor());
            // Alpha is set after the color because setColor also sets alpha.
            paint.setAlpha(wm.getAlpha());
            paint.setTextSize(wm.getTextSize());
            float left = wm.getX() * result.getWidth();
            float top = wm.getY() * result.getHeight();
            // ascent is negative, so subtracting it moves the baseline down: with height 1000, y
            // 0.1 and ascent -15, the baseline sits at 115 and the text top at 100.
            canvas.drawText(wm.getText(), left, top - paint.ascent(), paint);
        }
        return this;
    }

    public Bitmap getBitmap() {
        return result;
    }
}
