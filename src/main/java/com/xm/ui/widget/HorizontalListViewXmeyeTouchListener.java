/*
 * Touch handler for HorizontalListViewXmeye. It reports finger-up and finger-move to
 * mScrollListener and applies a one-step move on a short press. It then always passes the event to
 * the list's gesture detector and returns that result.
 */
package com.xm.ui.widget;

import android.view.MotionEvent;
import android.view.View;

class HorizontalListViewXmeyeTouchListener implements View.OnTouchListener {
    final HorizontalListViewXmeye listView;

    HorizontalListViewXmeyeTouchListener(HorizontalListViewXmeye listView) {
        this.listView = listView;
    }

    public boolean onTouch(View view, MotionEvent event) {
        // A press shorter than 150 ms counts as a flick and moves one scrollStep
        // in the current direction.
        if(event.getAction() == MotionEvent.ACTION_UP && this.listView.mScrollListener != null) {
            // Measured from the gesture's first down; for example, down at 2000 and up at 2120
            // gives 120, under the limit.
            long pressDuration = event.getEventTime() - event.getDownTime();
            this.listView.mScrollListener.OnFingerGoScreen();
            System.out.println("getEventTime()-getDownTime()" + (event.getEventTime() - event.getDownTime()));
            if(pressDuration < 150L) {
                if(this.listView.direction) {
                    this.listView.mNextX += (int)this.listView.scrollStep;
                } else {
                    this.listView.mNextX -= (int)this.listView.scrollStep;
                }

                // mNextX takes the truncated step but shiftBy takes the rounded one, so a step of
                // 12.6 gives 12 above and 13 here.
                this.listView.shiftBy(Math.round(this.listView.scrollStep));
                this.listView.requestLayout();
                this.listView.mScrollListener.OnFling(this.listView.direction);
            }
        }

        if(event.getAction() == MotionEvent.ACTION_MOVE && this.listView.mScrollListener != null) {
            this.listView.mScrollListener.OnFingerMove();
        }

        // The detector sees every event, including an up that triggered a flick.
        return this.listView.mGestureDetector.onTouchEvent(event);
    }
}
