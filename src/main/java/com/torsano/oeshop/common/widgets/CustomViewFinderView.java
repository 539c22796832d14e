/*
 * Customises the barcode scanner library's viewfinder. init sets the mask, laser and border
 * colours and prepares a centred white text paint. drawLaser draws a 3 px bar that moves 5 px down
 * the framing rect on each frame and wraps at the bottom, while its alpha rises and falls. Each
 * drawLaser call schedules the next redraw of the frame area. onDraw adds a hint string below the
 * frame.
 */
package com.torsano.oeshop.common.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.torsano.oeshop.R;

import me.dm7.barcodescanner.core.ViewFinderView;

/**
 * 自定义二维码扫描框
 */
public class CustomViewFinderView extends ViewFinderView {

    /**
     * Hint text size in sp; init converts it once to pixels for PAINT.
     */
    public final int TRADE_MARK_TEXT_SIZE_SP = 18;

    public final Paint PAINT = new Paint();
    /**
     * Laser offset in pixels from the framing rect's top. It stays within 0 to height minus 1
     * because of the modulo step.
     */
    private int lasserPositionY;
    public String mScanHintText;
    public final int LASSER_SIZE  = 3;
    private int lasserAlpha = 0;
    /**
     * Direction of the alpha pulse: true while rising, false while falling.
     */
    private boolean alphaUpdate = true;

    public CustomViewFinderView(Context context) {
        super(context);
        mScanHintText = context.getString(R.string.scanner_scan_main_hint);
        init();
    }

    public CustomViewFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScanHintText = context.getString(R.string.scanner_scan_main_hint);
        init();
    }

    private void init(){
        lasserPositionY = 0;
        setMaskColor(getResources().getColor(R.color.background_half_black));
        setLaserColor(getResources().getColor(R.color.background_special));
        setBorderColor(getResources().getColor(R.color.background_special));
        // Offset 0 lets the framing rect fill as much of the view as the library allows.
        setViewFinderOffset(0);

        PAINT.setColor(Color.parseColor("#FFFFFF"));
        PAINT.setAntiAlias(true);
        PAINT.setTextAlign(Paint.Align.CENTER);

        float textPixelSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TRADE_MARK_TEXT_SIZE_SP, getResources().getDisplayMetrics());
        PAINT.setTextSize(textPixelSize);
    }

    @Override
    public void drawLaser(Canvas canvas) {
        Rect mFramingRect = getFramingRect();
        // The alpha is applied before it is stepped, so each frame draws with the value computed
        // on the previous frame.
        mLaserPaint.setAlpha(lasserAlpha);

        // Steps alpha by 20 and reverses at the limits. Starting from 0, the first step gives 20,
        // which clamps to 25 and keeps rising: 45, 65 … 245, then 265 clamps to 255 and starts
        // falling.
        if(alphaUpdate) lasserAlpha += 20;
        else lasserAlpha -= 20;

        if(lasserAlpha >= 255) {
            lasserAlpha = 255;
            alphaUpdate = false;
        }
        else if(lasserAlpha <= 25) {
            lasserAlpha = 25;
            alphaUpdate = true;
        }

        // The bar is drawn at the current offset before the offset advances. With a 500 px tall
        // frame, one sweep takes 100 frames.
        int middle = mFramingRect.top + lasserPositionY;
        // Move the laser line down a little each frame so it sweeps the framing rect
        lasserPositionY = (lasserPositionY + 5) % mFramingRect.height();
        // The bar is inset 10 px from each side of the frame and is LASSER_SIZE px tall.
        canvas.drawRect(mFramingRect.left + 10, middle, mFramingRect.right - 10, middle + LASSER_SIZE, mLaserPaint);
        // Invalidates only the frame plus a 10 px margin after 26 ms. This call is what keeps the
        // laser animating.
        this.postInvalidateDelayed(26,
                mFramingRect.left - 10,
                mFramingRect.top - 10,
                mFramingRect.right + 10,
                mFramingRect.bottom + 10);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The hint is drawn after super so it appears on top of what the base class draws.
        super.onDraw(canvas);
        drawTradeMark(canvas);
    }

    private void drawTradeMark(Canvas canvas) {
        Rect framingRect = getFramingRect();

        float tradeMarkTop;
        if (framingRect != null) {
            // drawText's y is the baseline, so adding the text size plus 20 dp leaves about a 20
            // dp gap between the frame's bottom and the top of the text.
            tradeMarkTop = framingRect.bottom + PAINT.getTextSize() + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        } else {
            // With no framing rect yet, the hint's baseline is placed 20 dp from the view's top.
            tradeMarkTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        }
        // PAINT is centre-aligned, so half the canvas width centres the text horizontally.
        canvas.drawText(mScanHintText, canvas.getWidth() / 2, tradeMarkTop, PAINT);
    }
}
