/*
 * Draws a timeline of recording segments. Each char in the data rows packs two 4-bit record types,
 * and each nibble with a known type becomes a colored bar whose width is 60 units of timeUnit
 * scaled to the view width. Below the bars, a 40-pixel strip holds the axis lines, five tick marks
 * and an optional time caption. Callers supply data, timeUnit, the caption and the show flag
 * through setters, none of which invalidates the view, so the values appear on the next redraw the
 * caller triggers.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.xm.ui.widget.data.RecordInfo;

import demo.xm.com.libxmfunsdk.R;

public class XMRecordView extends View {
    private Paint mPaint = new Paint();
    private Paint linePaint = new Paint();

    private char[][] data;
    /**
     * While false, onDraw returns before drawing anything, axis included.
     */
    private boolean show = false;

    private boolean lastTime = false;
    private int timeUnit;//单位时间
    private int timeAxisColor;//线颜色
    private int timeLineColor;//线颜色
    private float timeTextSize;//时间字体大小
    private float timeTextOffset;
    private float timeLineWidth;//时间线条的宽度
    private int mAlpha;//透明度

    private String showTimeText;//显示的时间文本


    public XMRecordView(Context context) {
        super(context);
        initPaints();
    }

    public XMRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimeAxis);
        timeLineColor = typedArray.getColor(R.styleable.TimeAxis_TimeLineColor, Color.GRAY);//线条颜色
        timeAxisColor = typedArray.getColor(R.styleable.TimeAxis_TimeLineColor, Color.GRAY);//线条颜色
        timeTextSize = typedArray.getDimension(R.styleable.TimeAxis_TimeTextSize, 25);//时间字体大小
        timeTextOffset = typedArray.getDimension(R.styleable.TimeAxis_TimeTextSize, 5);//时间字体偏移
        timeLineWidth = typedArray.getDimension(R.styleable.TimeAxis_TimeLineSize, 1.5f);//时间坐标线的大小
        mAlpha = typedArray.getInteger(R.styleable.TimeAxis_TimeAxisAlpha, 204);//坐标区域颜色透明度

        typedArray.recycle();
        initPaints();
    }

    private void initPaints() {
        // The one-argument constructor reaches here with all of these fields still zero.
        mPaint.setStrokeWidth(timeLineWidth);
        mPaint.setAntiAlias(true);//抗锯齿
        mPaint.setAlpha(mAlpha);

        linePaint.setStrokeWidth(timeLineWidth);
        linePaint.setAntiAlias(true);
        linePaint.setColor(timeLineColor);
        linePaint.setTextSize(timeTextSize);
    }

    public int getTimeUnit() {
        return this.timeUnit;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!show) {
            return;
        }
        // index counts nibbles across all rows in sequence, so slot n is the n-th nibble
        // regardless of where rows end.
        int index = 0;
        if (data != null && data.length > 0) {
            for (char[] item : data) {
                if (item == null) continue;
                for (char unit : item) {
                    // The low nibble fills the earlier slot and the high nibble the next one; for
                    // unit 0x21, slot index gets type 1 and slot index+1 gets type 2.
                    final int rec_type_0 = unit & 0xF;
                    final int rec_type_1 = (unit >> 4) & 0xF;
                    // Type 0 and types past the color table draw nothing but still advance index,
                    // which leaves a gap in the bar.
                    if (rec_type_0 < RecordInfo.color_type.length && rec_type_0 > 0) {
                        mPaint.setColor(RecordInfo.color_type[rec_type_0]);
                        // Alpha is set again after every setColor because setColor overwrites the
                        // paint's alpha.
                        mPaint.setAlpha(mAlpha);
                        // Integer arithmetic: with width 720 and timeUnit 1440 each slot is 30 px
                        // wide, so slot 3 spans 90 to 120. timeUnit must be non-zero whenever a
                        // drawable type is present.
                        canvas.drawRect(index * 60 * getWidth() / timeUnit, 0,
                                (index + 1) * 60 * getWidth() / timeUnit, getHeight() - 40, mPaint);//底部留出40像素用于绘制时间刻度
                    }
                    index++;
                    if (rec_type_1 < RecordInfo.color_type.length && rec_type_1 > 0) {
                        mPaint.setColor(RecordInfo.color_type[rec_type_1]);
                        mPaint.setAlpha(mAlpha);
                        canvas.drawRect(index * 60 * getWidth() / timeUnit, 0,
                                (index + 1) * 60 * getWidth() / timeUnit, getHeight() - 40, mPaint);
                    }
                    index++;
                }
            }
        }
        //坐标轴绘制
        canvas.drawLine(0, 1, getWidth(), 1, linePaint);
        // Together with the top border at y=1, this line separates the bars from the 40 px strip,
        // whose left edge is the short vertical line at x=1.
        canvas.drawLine(0, getHeight() - 40, getWidth(), getHeight() - 40, linePaint);//默认y轴线条下面40px
        canvas.drawLine(1, getHeight() - 40, 1, getHeight(), linePaint);
        for (int i = 1; i < 6; i++) {//这里i越多y轴线越多，显示时间，与时间划分精准度冲突，
            // Ticks fall at width*i/6 for i from 1 to 5 and run 20 px down from the strip's top;
            // at width 720 they sit at 120, 240, 360, 480 and 600.
            canvas.drawLine(getWidth() * i / 6, getHeight() - 40,
                    getWidth() * i / 6, getHeight() - 20, linePaint);
        }
        if (null != showTimeText && showTimeText.length() > 0) {
            // The caption starts at x=0 with its baseline timeTextOffset pixels above the bottom.
            canvas.drawText(showTimeText, 0, getHeight() - timeTextOffset, linePaint);
        }
        super.onDraw(canvas);
    }

    /**
     * 每个char的低4位与高4位各代表一个时间段的录像类型（与颜色）
     *
     * @param data 二维数组
     */
    public void setData(char[][] data) {
        // The array is stored by reference, not copied.
        this.data = data;
    }

    public void setLastTime(boolean lastTime) {
        this.lastTime = lastTime;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setShowTime(String showTimeText) {
        this.showTimeText = showTimeText;
    }

    public void setTimeUnit(int timeUnit) {
        this.timeUnit = timeUnit;
    }

}
