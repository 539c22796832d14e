/*
 * Draws a translucent overlay with a horizontal band whose bottom edge is a 30-step time axis
 * across the full display width. There is a tick at every step, a taller one every third step, and
 * HH:MM labels under the inner tall ticks. Each alarm interval, in minutes since midnight, is
 * filled as a red-to-yellow gradient rectangle spanning the band. startTime and timeStep (20 or 5
 * minutes, through setTimerType) fix the axis scale. The setters only store values, which take
 * effect at the next draw.
 */
package com.torsano.oeshop.component.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

public class VideoProcessView extends View {

    private Paint paint;

    private int screenWidth;
    private int screenHeight;
    private int stepWidth;
    private int tickHeight;

    private LinearGradient gradient;

    private int gradientColors[];
    int startTime = 860;//开始时间（分钟），即14:20
    int barTop = 400;//图表距离顶部距离
    int barHeight = 300;//图表高度

    //报警时间设置，两两一对，第一个为报警开始时间，第二个为报警结束时间
    private int alarmTimers[][] = {
            {900, 1000},
    };

    /**
     * The whole axis covers 30 steps, which is 600 minutes at 20 per step or 150 minutes at 5 per
     * step.
     */
    int timeStep = 20;//时间轴每格的间隔（min）

    RectF barRect = new RectF();

    /**
     * Chooses timeStep: HOUR gives 20 minutes per step, and any other value, including SEC, gives
     * 5.
     */
    public enum TimerType {
        HOUR, SEC
    }

    public VideoProcessView(Context context) {
        super(context);
        initMetrics();
    }

    public VideoProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMetrics();
    }

    public VideoProcessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMetrics();
    }

    /**
     * A fresh Paint is made on every draw, so the gradient shader set below never carries over to
     * the next draw.
     */
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //设置画笔
        paint = new Paint();
        paint.setColor(Color.BLACK);

        canvas.drawColor(Color.parseColor("#7f000000"));

        paint.setStrokeWidth(2);
        paint.setTextSize(18);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        canvas.drawLine(0, barTop, screenWidth, barTop, paint);//行上
        canvas.drawLine(0, barTop + barHeight, screenWidth, barTop + barHeight, paint);//行下
        //绘制坐标
        for (int i = 0; i < 31; i++) {
            // Every third tick (0, 3, 6 … 30) is 50 px tall, the rest 30 px, all rising from the
            // band's bottom line.
            if (i % 3 == 0) {
                tickHeight = 50;
            } else {
                tickHeight = 30;
            }
            if (i < 30) {
                // Multiplying before dividing keeps integer rounding to one step: with a width of
                // 1080, tick 3 sits at 3 * 1080 / 30 = 108.
                canvas.drawLine(i * screenWidth / 30, barTop + barHeight - tickHeight, i * screenWidth / 30, barTop + barHeight, paint);
            } else {//不让最后一条线被截
                // Tick 30 would fall at x = screenWidth, on the edge, so it is drawn 2 px to the
                // left.
                canvas.drawLine(i * screenWidth / 30 - 2, barTop + barHeight - tickHeight, i * screenWidth / 30 - 2, barTop + barHeight, paint);
            }

            //绘制时间
            if (i > 0 && i < 30) {
                // Labels appear only at ticks 3, 6 … 27 and are centred on the tick by subtracting
                // half the text width; with startTime 860 and step 20, tick 3 reads 920 minutes,
                // that is 15:20.
                if (i % 3 == 0) {
                    String time = formatTime(startTime + i * timeStep);
                    canvas.drawText(time, i * screenWidth / 30 - measureTextWidth(paint, time) / 2, barTop + barHeight + 30, paint);
                }
            }
        }

        //报警时间段部分，共30步，每步timeStep分钟
        if(alarmTimers!=null){
            // Each interval is a pair {start, end} in the same minute units as startTime.
            for(int i=0; i < alarmTimers.length; i++){
                // Intervals that are not a pair, end at or before their start, or start
                // before startTime are skipped.
                if(alarmTimers[i] == null || alarmTimers[i].length!=2 || alarmTimers[i][1] <= alarmTimers[i][0] || alarmTimers[i][0] < startTime){
                    continue;//某个时间段不规范，则不画
                }
                // All-integer arithmetic before the float conversion: {900, 1000} with startTime
                // 860, step 20 and width 1080 gives 40 * 1080 / 30 / 20 = 72 and 140 * 1080 / 30 /
                // 20 = 252.
                float startX = (alarmTimers[i][0] - startTime) * screenWidth/30/timeStep;//报警的开始时间
                float endX = (alarmTimers[i][1] - startTime) * screenWidth/30/timeStep; //报警的结束时间

                // The gradient runs from the rectangle's top-left to its bottom-right corner and
                // is clamped beyond those points.
                gradient = new LinearGradient(startX, barTop, endX, barTop + barHeight, gradientColors, null, Shader.TileMode.CLAMP);
                paint.setShader(gradient);

                barRect.left = startX;
                barRect.right = endX;
                barRect.top = barTop;
                barRect.bottom = barTop + barHeight;

                canvas.drawRoundRect(barRect, 2, 2, paint);
            }
        }
    }

    /**
     * Passing null turns off alarm drawing, since onDraw checks for null before looping.
     */
    public void setAlarmTimer(int[][] timer){
        this.alarmTimers = timer;
    }

    public void setTimerType(TimerType type){
        if(type == TimerType.HOUR){
            timeStep = 20;
        }else{
            timeStep = 5;
        }
    }

    public void setStartTimer(int startTime){
        this.startTime = startTime;
    }

    /**
     * Splits minutes into zero-padded hours and minutes: 545 gives 09:05; hours do not wrap at 24,
     * so 1500 gives 25:00.
     */
    private String formatTime(int totalMin) {
        int hour = totalMin / 60;
        int min = totalMin % 60;
        String time = "";
        if (hour >= 10) {
            time = "" + hour;
        } else {
            time = "0" + hour;
        }
        time += ":";
        if(min>=10){
            time += min;
        }else{
            time += "0"+min;
        }
        return time;
    }

    private int measureTextWidth(Paint paint, String content) {
        return (int) paint.measureText(content);

    }

    /**
     * Sizes come from the display metrics, not from the view's measured size, so the axis spans
     * the whole screen width whatever the view's width.
     */
    private void initMetrics() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        stepWidth = screenWidth / 30; //每格宽度

        gradientColors = new int[2];
        gradientColors[0] = Color.parseColor("#7fff0000");
        gradientColors[1] = Color.parseColor("#7fffff00");
    }
}
