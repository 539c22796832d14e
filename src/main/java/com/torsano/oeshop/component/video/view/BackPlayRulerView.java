/*
 * Draws a scrollable ruler for one day of playback and reports the time under its fixed centre
 * line. The position is kept in items, and seconds are position times oneItemValue.
 * setOneItemValue, seekTo and dragging all change the position; every seekTo redraws and passes
 * the time in seconds to the listener. setData turns recording start and end strings into second
 * ranges, which onDraw shades behind the ticks.
 */
package com.torsano.oeshop.component.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lib.funsdk.support.models.FunDevRecordFile;

import java.util.ArrayList;
import java.util.List;

/**
 * The time ruler of playback: one day from 00:00 to 24:00, one item every oneItemValue seconds.
 * The middle line marks the current position, which dragging moves. Recorded ranges are shaded.
 * Positions are counted in items; the listener gets the time of day in seconds.
 */
public class BackPlayRulerView extends View {

    public interface OnRulerChangeListener {
        void onRulerChange(float currentValue, boolean byUser);
    }

    private static final int DAY_SECONDS = 24 * 60 * 60;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint recordPaint = new Paint();
    private final Paint cursorPaint = new Paint();
    /**
     * Width of one item on screen, 12 dp; dragging and drawing both convert pixels to items
     * through it.
     */
    private final float itemWidth;

    /**
     * Seconds per item, 1200 by default, which gives the day 86400 / 1200 = 72 items.
     */
    private int oneItemValue = 20 * 60;
    private float position;
    private final List<int[]> records = new ArrayList<>();
    private OnRulerChangeListener listener;
    private boolean userTouching;
    private float lastX;

    public BackPlayRulerView(Context context) {
        this(context, null);
    }

    public BackPlayRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemWidth = 12 * density;
        linePaint.setColor(Color.parseColor("#999999"));
        linePaint.setStrokeWidth(density);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        recordPaint.setColor(Color.parseColor("#8055B6FF"));
        cursorPaint.setColor(Color.parseColor("#FF8C00"));
        cursorPaint.setStrokeWidth(2 * density);
    }

    public void setOnRulerChangeListener(OnRulerChangeListener listener) {
        this.listener = listener;
    }

    public int getOneItemValue() {
        return oneItemValue;
    }

    /** Seconds per item; the time at the middle line stays where it was. */
    public void setOneItemValue(int oneItemValue) {
        // The time is taken in seconds before the scale changes and then divided by the new scale,
        // e.g. item 36 at 1200 s is 43200 s (12:00), which becomes item 144 at 300 s.
        float seconds = position * this.oneItemValue;
        this.oneItemValue = oneItemValue;
        position = seconds / oneItemValue;
    }

    public boolean isUserTouching() {
        return userTouching;
    }

    /** The recordings of the day, shaded on the ruler. */
    public void setData(List<FunDevRecordFile> files) {
        records.clear();
        if (files != null) {
            for (FunDevRecordFile file : files) {
                int start = toSecondOfDay(file.startTime);
                int end = toSecondOfDay(file.endTime);
                // Ranges with an unparsable time, or whose end is not after their start, are left
                // out.
                if (start >= 0 && end > start) {
                    records.add(new int[]{start, end});
                }
            }
        }
        invalidate();
    }

    /** Moves the middle line to the given item and tells the listener. */
    public void seekTo(float item, boolean byUser) {
        // Clamps to the range from 0 to 86400 / oneItemValue (72 at 1200 s), so the listener only
        // ever gets times from 0 to 86400 seconds.
        position = Math.max(0, Math.min(item, (float) DAY_SECONDS / oneItemValue));
        invalidate();
        if (listener != null) {
            listener.onRulerChange(position * oneItemValue, byUser);
        }
    }

    /** The time of day of a "yyyy-MM-dd HH:mm:ss" or "HH:mm:ss" string, -1 if there is none. */
    private static int toSecondOfDay(String time) {
        if (time == null) {
            return -1;
        }
        // Keeps only what follows the last space, so any prefix before the time is dropped; e.g.
        // "08:30:15" gives 8*3600 + 30*60 + 15 = 30615.
        String[] parts = time.trim().substring(time.trim().lastIndexOf(' ') + 1).split(":");
        if (parts.length != 3) {
            return -1;
        }
        try {
            return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[2]);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true for the down event is what makes the view receive the move and up
                // events that follow.
                userTouching = true;
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                lastX = event.getX();
                // Moving the finger one itemWidth to the right lowers the position by one item, so
                // the ticks follow the finger and the centre moves to an earlier time; each move
                // reports byUser as true.
                seekTo(position - dx / itemWidth, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                userTouching = false;
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float middle = getWidth() / 2f;
        int height = getHeight();
        float secondWidth = itemWidth / oneItemValue;
        for (int[] record : records) {
            // A record's x is the centre plus its offset in seconds from the current time, times
            // the width of one second; parts outside the view are not visible.
            float left = middle + (record[0] - position * oneItemValue) * secondWidth;
            float right = middle + (record[1] - position * oneItemValue) * secondWidth;
            canvas.drawRect(left, 0, right, height, recordPaint);
        }
        int items = DAY_SECONDS / oneItemValue;
        // Items per hour label: 3 at 1200 s, 12 at 300 s; the floor of 1 keeps the modulo below
        // from dividing by zero when one item spans more than an hour.
        int hourItems = Math.max(1, 3600 / oneItemValue);
        for (int i = 0; i <= items; i++) {
            float x = middle + (i - position) * itemWidth;
            // The loop still walks every item up to the last one, labelled 24:00, but draws only
            // those inside the view.
            if (x < 0 || x > getWidth()) {
                continue;
            }
            boolean hour = i % hourItems == 0;
            canvas.drawLine(x, 0, x, hour ? height / 3f : height / 6f, linePaint);
            if (hour) {
                canvas.drawText(String.format("%02d:00", i * oneItemValue / 3600), x, height * 2 / 3f, textPaint);
            }
        }
        canvas.drawLine(middle, 0, middle, height, cursorPaint);
    }
}
