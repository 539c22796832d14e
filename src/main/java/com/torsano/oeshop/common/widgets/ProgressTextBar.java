/*
 * Horizontal progress bar that draws the progress as a whole percentage in dark grey 10sp text,
 * centred over the bar.
 */
package com.torsano.oeshop.common.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * 横向进度条，进度百分比文字画在进度条中间
 */
public class ProgressTextBar extends ProgressBar {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();

    public ProgressTextBar(Context context) {
        this(context, null);
    }

    public ProgressTextBar(Context context, AttributeSet attrs) {
        // The default style is the platform horizontal bar, so instances inflated from XML are
        // horizontal without extra attributes.
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public ProgressTextBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(0xff333333);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                context.getResources().getDisplayMetrics()));
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Forces a redraw so the text follows each progress change.
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A max of 0 or less falls back to 100, which avoids dividing by zero.
        int max = getMax() <= 0 ? 100 : getMax();
        // Integer division truncates, so progress 2 of max 3 shows 66%.
        String text = getProgress() * 100 / max + "%";
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        float x = (getWidth() - textBounds.width()) / 2f;
        // The baseline is placed half the text height below the centre so the glyphs sit
        // vertically centred.
        float y = (getHeight() + textBounds.height()) / 2f;
        canvas.drawText(text, x, y, textPaint);
    }
}
