/*
 * Draws a half-transparent black panel with up to 13 thin rounded bars centred on the view, each
 * bar's height taken from a value in a ring buffer. Drawing and refreshing form a loop: every
 * onDraw reposts refreshTask 200 ms later, and the task offers a new random value and invalidates
 * the view, which calls onDraw again. The buffer starts with 13 seed values, so the first frame
 * already shows a full wave.
 */
package com.belvilix.activity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import example.com.smarthome.R;

import java.util.Random;

public class TalkVoiceView extends View {
    private Paint barPaint;

    RectF barRect = new RectF();
    int centerX = 0;
    int centerY = 0;
    /**
     * The bar height at amplitude 90, read from the dimen space45.
     */
    float barMaxHeight;
    private RingBuffer<Float> amplitudes;

    private Handler handler = new Handler();

    private int gradientColors[];
    LinearGradient gradient;

    public TalkVoiceView(Context context) {
        super(context);
        initView();
    }

    public TalkVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TalkVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Size is read on draw, because width is unknown in the constructor. It is read again
        // whenever the centre no longer matches the current width and height.
        if (centerX != getWidth() / 2 || centerY != getHeight() / 2) {
            Resources resources = getResources();
            centerX = getWidth() / 2;
            centerY = getHeight() / 2;
            barMaxHeight = resources.getDimension(R.dimen.space45);
        }

        Object[] amplitudeArray = amplitudes.toArray();
        for (int j = 0; j < 13; j++) {
            if (amplitudeArray.length >= j + 1) {
                float amplitude = (float) amplitudeArray[j];
                // Bars are 4 px wide and 16 px apart, with bar 6 on the centre; for example, bar 0
                // spans from centerX-98 to centerX-94.
                barRect.left = centerX - 2 + 16 * (j - 6);
                barRect.right = centerX + 2 + 16 * (j - 6);
                // Each bar extends barMaxHeight*amplitude/180 above and below the centre, so
                // amplitude 90 gives a total height of barMaxHeight.
                barRect.top = centerY - (barMaxHeight * amplitude / 180);
                barRect.bottom = centerY + (barMaxHeight * amplitude / 180);
                canvas.drawRoundRect(barRect, 2, 2, barPaint);
            }
        }
        // Removing the pending task first keeps at most one refresh queued, however often the view
        // is drawn.
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, 200);
    }

    /**
     * 初始化画笔和音量数据
     */
    private void initView() {
        barPaint = new Paint();
        // 设置渐变色
        gradientColors = new int[2];
        gradientColors[0] = Color.parseColor("#7f20bf7a");
        gradientColors[1] = Color.parseColor("#7f2dd55b");
        // The gradient runs from y 0 to y 35 in canvas pixels, and CLAMP paints the second colour
        // on anything below y 35.
        gradient = new LinearGradient(
                0, 0,
                0, 35,
                gradientColors,
                null,
                Shader.TileMode.CLAMP
        );
        barPaint.setShader(gradient);
        setBackgroundColor(Color.parseColor("#7f000000"));

        amplitudes = new RingBuffer<>(13);

        // 先放入初始数据
        seedAmplitudes();
    }

    /**
     * 放入13个录制音量数据作为录制图开始的图形
     */
    private void seedAmplitudes() {
        amplitudes.offer(40f);
        amplitudes.offer(50f);
        amplitudes.offer(56f);
        amplitudes.offer(70f);
        amplitudes.offer(80f);
        amplitudes.offer(85f);
        amplitudes.offer(90f);
        amplitudes.offer(84f);
        amplitudes.offer(80f);
        amplitudes.offer(70f);
        amplitudes.offer(65f);
        amplitudes.offer(60f);
        amplitudes.offer(55f);
    }


    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // nextInt(60) gives 0 to 59, so new amplitudes range from 30 to 89.
            float amplitude = new Random().nextInt(60) + 30;
            amplitudes.offer(amplitude);
            TalkVoiceView.this.invalidate();
        }
    };


}
