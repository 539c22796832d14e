/*
 * Draws a horizontal battery icon whose fill covers currentCount / maxCount of the body. onMeasure
 * stores the size in viewWidth and viewHeight. onDraw uses those to layer a grey outer frame, a
 * white inner frame, a grey track, a cap on the right and then a gradient fill. setCurrentCount
 * clamps against the current maxCount, so while maxCount is still 0, setCurrentCount(50) stores 0.
 */
package com.torsano.oeshop.component.parklock.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 电池图标
 *
 */
public class BatteryView extends View {

    //最大值
    private float maxCount;

    //当前值
    private float currentCount;
    private Paint paint;

    /**
     * Set only in onMeasure; onDraw reads these instead of getWidth and getHeight.
     */
    private int viewWidth, viewHeight;

    public BatteryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint(context);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public BatteryView(Context context) {
        super(context);
        initPaint(context);
    }

    //若当前电量不超过20%，则显示橙色渐变，否则显示绿蓝渐变
    private static final int[] warningColors = {Color.rgb(255, 175, 3), Color.rgb(255, 115, 57)};
    private static final int[] normalColors = {Color.rgb(32, 191, 122), Color.rgb(17, 166, 209)};

    private void initPaint(Context context) {
        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // reset clears the shader left by the previous draw. Without it, the frame rectangles
        // would be painted with the last gradient instead of their solid colours.
        paint.reset();
        paint.setAntiAlias(true);

        //外边框
        float outerBorderOffset = dpToPx(3.5f);
        float outerBorderRound = dpToPx(5);

        //白底
        float whiteRectF = dpToPx(1.5f);
        float whiteBorderRound = dpToPx(3);

        //有效区域-背景
        float bgSpace = dpToPx(3f);
        float bgRound = dpToPx(2f);

        //有效区域-进度条
        float progressSpace = dpToPx(3f);
        float progressRound = dpToPx(2f);

        //0.绘制外框（灰色）
        int countWidth = (int) (viewWidth - outerBorderOffset);
        paint.setColor(Color.rgb(221, 221, 221));
        RectF rectF0 = new RectF(0, 0, countWidth, viewHeight);
        canvas.drawRoundRect(rectF0, outerBorderRound, outerBorderRound, paint);

        //1.绘制内框(白色的)
        RectF rectFWhite = new RectF(whiteRectF, whiteRectF, countWidth - whiteRectF, viewHeight - whiteRectF);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(rectFWhite, whiteBorderRound, whiteBorderRound, paint);

        //2.绘制背景(灰色)
        RectF rectFGray = new RectF(bgSpace, bgSpace, countWidth - progressSpace, viewHeight - progressSpace);
        paint.setColor(Color.rgb(221, 221, 221));
        canvas.drawRoundRect(rectFGray, bgRound, bgRound, paint);

        //3.绘制电池头（灰色）
        RectF rectF3 = new RectF(countWidth, viewHeight / 3, countWidth + outerBorderOffset, viewHeight / 3 + viewHeight / 3);
        canvas.drawRoundRect(rectF3, 2, 5, paint);

        //4.绘制当前进度条
        //当前有多少百分比
        float rate = maxCount > 0 ? currentCount / maxCount : 0;
        // The fill width is the track width times rate. With countWidth 92, progressSpace 6.5 and
        // rate 0.5, the right edge is at 6.5 + 79 * 0.5 = 46.
        RectF rectFCurrent = new RectF(progressSpace, progressSpace, progressSpace + (countWidth - 2 * progressSpace) * rate, viewHeight - progressSpace);
        int[] mBatteryColors = new int[2];
        // Exactly 20% still uses the warning colours. At rate 0 both gradient colours stay 0,
        // which is fully transparent, so nothing visible is drawn.
        if (rate <= 0.2f) {
            if (rate != 0) {
                System.arraycopy(warningColors, 0, mBatteryColors, 0, 2);
            } else {
                paint.setColor(Color.TRANSPARENT);
            }
        } else {
            System.arraycopy(normalColors, 0, mBatteryColors, 0, 2);
        }
        Shader mBatteryShader = new LinearGradient(bgSpace, bgSpace, (countWidth - progressSpace) * rate, viewHeight - progressSpace, mBatteryColors,
                null, Shader.TileMode.CLAMP);
        paint.setShader(mBatteryShader);
        canvas.drawRoundRect(rectFCurrent, bgRound, bgRound, paint);
    }

    /**
     * 把dp转px
     *
     * @param dpValue dp值
     * @return 对应的px值
     */
    private float dpToPx(float dpValue) {
        // Adds half a pixel away from zero but returns the float without rounding, so 3dp at
        // density 2 gives 6.5.
        float scale = getContext().getResources().getDisplayMetrics().density;
        return dpValue * scale + 0.5f * (dpValue >= 0 ? 1 : -1);
    }

    /**
     * Does not re-clamp currentCount and does not invalidate; the new maximum shows on the next
     * draw.
     */
    public void setMaxCount(float max) {
        this.maxCount = max;
    }

    /**
     * @param current
     * @Description: 设置当前电量
     */
    public void setCurrentCount(float current) {
        // Clamps only from above: with max 100, a current of 150 is stored as 100.
        this.currentCount = current > maxCount ? maxCount : current;
        invalidate();
    }

    public float getMaxCount() {
        return maxCount;
    }

    public float getCurrentCount() {
        return currentCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Width is the parent's size in EXACTLY and AT_MOST modes and 0 when UNSPECIFIED. Height
        // is fixed at 14dp unless the mode is EXACTLY, so a wrap_content height gives 14dp.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            viewWidth = widthSize;
        } else {
            viewWidth = 0;
        }
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            viewHeight = (int) dpToPx(14);
        } else {
            viewHeight = heightSize;
        }
        setMeasuredDimension(viewWidth, viewHeight);
    }
}
