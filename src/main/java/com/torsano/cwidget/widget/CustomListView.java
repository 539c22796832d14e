/*
 * A ListView that measures to its full content height with the same AT_MOST Integer.MAX_VALUE >> 2
 * height spec, and that can be switched out of touch handling. With captureTouchEvent false it
 * intercepts every event, so children never see it, and then declines it in onTouchEvent, so the
 * event returns to the parent unhandled.
 */
package com.torsano.cwidget.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class CustomListView extends ListView {

    /**
     * Starts true, giving normal ListView touch behaviour until setCaptureTouchEvent(false).
     */
    private boolean captureTouchEvent=true;

    public CustomListView(Context context) {
        super(context);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, 
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public void setCaptureTouchEvent(boolean enable) {
        this.captureTouchEvent=enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!captureTouchEvent) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!captureTouchEvent) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
