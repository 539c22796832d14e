/*
 * Swaps the top drawable of a TextView between a pressed image and a default image as touch events
 * arrive, without consuming the events.
 */
package com.torsano.commerce.listener;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 按下时把文字上方的图标换成按下的图标, 抬起或取消时换回默认图标
 */
public class PressStateListener implements View.OnTouchListener {

    private final TextView textView;
    private final int defaultRes;
    private final int pressedRes;

    public PressStateListener(TextView textView, int defaultRes, int pressedRes) {
        this.textView = textView;
        this.defaultRes = defaultRes;
        this.pressedRes = pressedRes;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A 0 for the other sides means no drawable there, so any left, right or bottom
                // drawable is cleared.
                textView.setCompoundDrawablesWithIntrinsicBounds(0, pressedRes, 0, 0);
                break;
            // The reset depends on the view receiving UP or CANCEL, which happens when the view's
            // own touch handling takes the DOWN, as a clickable view does.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                textView.setCompoundDrawablesWithIntrinsicBounds(0, defaultRes, 0, 0);
                break;
            // Move and other actions leave the image unchanged.
            default:
                break;
        }
        // 不消费事件, 点击仍交给 OnClickListener
        return false;
    }
}
