/*
 * A dial timer view: dragging a red knob around the center sets a time in seconds at 6 degrees per
 * second, shown as formatted text inside a ring of tick marks. onSizeChanged places the knob.
 * onTouchEvent turns finger angles into an accumulated angle and then into time. onDraw renders
 * the ticks, text and knob from that state. Touching the knob stops the ticking task, and lifting
 * with time above zero starts a new ClockTickTask that is handed this view and shares time with
 * it.
 */
package com.xm.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.utils.BaseThreadPool;
import com.utils.TimeUtils;
import com.xm.ui.widget.drawgeometry.model.GeometryInfo;
import com.xm.ui.widget.drawgeometry.model.GeometryPoints;
import com.xm.ui.widget.drawgeometry.utils.GeometryUtils;

public class ClockView extends View {
    /**
     * Created in onSizeChanged, which Android calls before the first onDraw; onDraw and
     * createTickPath both dereference it.
     */
    GeometryPoints knobPoint;
    int knobRadius = 50;
    private String timeText;

    float time = 0;
    /**
     * Summed across turns, so it can exceed 360; time is set to this divided by 6, floored at 0.
     */
    private float totalAngle;

    public ClockView(Context context) {
        super(context);
    }

    private void startTimer() {
        ClockTickTask clockTickTask = new ClockTickTask(this);
        BaseThreadPool.getInstance().doTask(clockTickTask, 1, 1);
    }

    final void stopTimer() {
        BaseThreadPool.getInstance().cancelTask();
    }

    private void vibrate3() {
        Vibrator vibrat = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrat.vibrate(40);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        // 最轮线
        Path path = createTickPath(new GeometryPoints(getWidth() / 2, getHeight() / 2), 0.3f, 100, 3, 100);
        canvas.drawPath(path, paint);
        // 中间文本
        paint.setTextSize(150);
        timeText = TimeUtils.formatTimes((int) time);
        // Shifting by minus half of ascent plus descent puts the text's vertical middle, not its
        // baseline, on the view's center line.
        float baseLine = -0.5f * (paint.ascent() + paint.descent());
        float textWidth = paint.measureText(timeText);
        canvas.drawText(timeText, (getWidth() - textWidth) / 2f, getHeight() / 2 + baseLine, paint);
        // 绘制旋钮
        paint.setColor(Color.RED);
        canvas.drawCircle(knobPoint.x, knobPoint.y, knobRadius, paint);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setBackgroundColor(Color.BLACK);
        // Horizontally centered; e.g. width 1080 and height 1920 give y = (1920 - 1080) / 2 + 50 +
        // 200 = 670.
        knobPoint = new GeometryPoints(getWidth() / 2, ((getHeight() - getWidth()) / 2) + knobRadius + 200f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                boolean overned = GeometryUtils.isRotate(new GeometryPoints(event.getX(), event.getY()), knobPoint);
                // 判断当前触点是否是旋钮
                if (overned) {
                    stopTimer();
                    return true;
                } else {
                    // Returning false on ACTION_DOWN means this view gets no further events of
                    // that gesture, so only drags that start on the knob change the time.
                    return false;
                }
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // 计算旋转角度
                float angle = (float) GeometryUtils.getAngle((x - getWidth() / 2), (y - getHeight() / 2));
                float oldTime = time;
                // Taken when the new angle lies more than 300 degrees past the position within the
                // current turn; with under 10 seconds set, the move is ignored and time stays as
                // it was.
                if (angle - totalAngle % 360 > 300) {
                    if (oldTime < 10) {
                        return super.onTouchEvent(event);
                    }
                    totalAngle -= 360 - angle;
                }

                // In the usual case the else branch adds the step within the turn, e.g. totalAngle
                // 30 and angle 36 give 36, so newTime is 6.
                if (angle < 100 && totalAngle % 360 > 300) {
                    totalAngle += angle;
                } else {
                    totalAngle += (angle - totalAngle % 360);
                }

                float newTime = (totalAngle) / 6;//每秒对应6度
                if(newTime<0)newTime=0;
                int range = 200;//旋钮移动范围
                int intTime = (int) newTime;
                int oldIntTime = (int) oldTime;
                // The knob moves, vibration fires and a redraw is posted only when the
                // whole-second value changes, not on every move.
                if (oldIntTime != intTime) {
                    // The knob orbits at half the width minus knobRadius minus range, e.g. 540 -
                    // 50 - 200 = 290 for a 1080-wide view, at the finger's angle.
                    knobPoint = GeometryUtils.getSameAngleDifferRadius(angle, getWidth() / 2 - knobRadius - range, new GeometryPoints(getWidth() / 2, getHeight() / 2));
                    if(intTime%2==0)
                        vibrate3();//偶数秒时震动

                    postInvalidate();
                }
                //注意加锁
                synchronized (this) {
                    this.time = newTime;
                }
                System.out.println("angle:" + angle + "  curAngle:" + totalAngle);
                return super.onTouchEvent(event);

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A new timer starts only when a nonzero time was set.
                if (time > 0)
                    startTimer();
                return super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
    }

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ClockView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Builds one quadrilateral per startAngle step from 0 to 360 inclusive, so a 3 degree step
     * gives 121 ticks with the first and last coinciding. Each tick runs from radius point.x -
     * lineWidth - lineLength to point.x - lengthChange. Ticks within 15 degrees of the knob get a
     * smaller lengthChange: at 0 degrees off it is 100 - 15 * 3 = 55.
     */
    private Path createTickPath(GeometryPoints point, float interval, float lineWidth, int startAngle, float lineLength) {
        Path path = new Path();
        path.reset();
        float offAngle = (float) GeometryInfo.getAngle((knobPoint.x - point.x), knobPoint.y - point.y);
        for (int i = 0; i <= 360; i += startAngle) {
            float addAngle = (i + interval + 360) % 360;
            float targetAngle = 0, lengthChange = 0;
            if (Math.abs(offAngle - addAngle) <= 15) {
                targetAngle = Math.abs(offAngle - addAngle);
                lengthChange = lineLength - (15 - targetAngle) * 3;
            } else if (360 - Math.abs(offAngle - addAngle) <= 15) {
                targetAngle = 360 - Math.abs(offAngle - addAngle);
                lengthChange = lineLength - (15 - targetAngle) * 3;
            } else
                lengthChange = lineLength;

            GeometryPoints addPoint = GeometryUtils.getSameAngleDifferRadius(addAngle, point.x - lineWidth - lineLength, point);
            path.moveTo(addPoint.x, addPoint.y);
            float lAngle = (i - interval + 360) % 360;
            GeometryPoints lPoint = GeometryUtils.getSameAngleDifferRadius(lAngle, point.x - lineWidth - lineLength, point);
            path.lineTo(lPoint.x, lPoint.y);

            GeometryPoints lPointLength = GeometryUtils.getSameAngleDifferRadius((i - interval - 0.5f + 360) % 360, point.x - lengthChange, point);
            path.lineTo(lPointLength.x, lPointLength.y);

            GeometryPoints addPointLength = GeometryUtils.getSameAngleDifferRadius((i + interval + 0.5f + 360) % 360, point.x - lengthChange, point);
            path.lineTo(addPointLength.x, addPointLength.y);

            GeometryPoints addPointLengthOut = GeometryUtils.getSameAngleDifferRadius(addAngle, point.x - lineWidth - lineLength, point);
            path.lineTo(addPointLengthOut.x, addPointLengthOut.y);

        }
        return path;
    }

}
