/*
 * Extends RecyclerView with an end-of-list signal and touch arbitration for horizontal drags. A
 * GestureDetector sees each event first and calls the OnEndReachedListener when a leftward fling
 * happens while the list can no longer scroll right. dispatchTouchEvent then tracks raw
 * coordinates so that mostly vertical moves, or moves right of the touch-down point, let the
 * parent intercept, while other moves keep the gesture here. On release or cancel after such a
 * drag, the view's left edge is moved back to where it was at touch-down.
 */
package com.torsano.cwidget.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class CustomHorizontalMoreRecyclerView extends RecyclerView{

    private OnEndReachedListener callback;
    private int lastX, lastY, downX, downY, rawX, rawY;
    private int deltaX, deltaY, startLeft;
    private boolean scrolling;
    private GestureDetector gestureDetector;

    public CustomHorizontalMoreRecyclerView(Context context) {
        this(context,null);
    }

    public CustomHorizontalMoreRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomHorizontalMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initGestureDetector(context);
    }

    public void setCallback(OnEndReachedListener listener){
        callback=listener;
    }

    private void initGestureDetector(Context context){
        gestureDetector=new GestureDetector(context, new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // canScrollHorizontally(1) is false once the end is reached; a negative velocityX
                // means the finger moved left, pulling for more.
                if (!canScrollHorizontally(1)){
                    if (velocityX<0&&callback!=null)
                        callback.onEndReached();
                }
                // Returning false leaves the fling to the RecyclerView's own handling.
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Raw coordinates are screen-relative, so they stay consistent even if this view is offset
        // during the gesture.
        rawX = (int) event.getRawX();
        rawY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = rawX;
                downY = rawY;
                lastX = downX;
                lastY = downY;
                startLeft = getLeft();
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                deltaX = rawX - lastX;
                deltaY = rawY - lastY;
                lastX = rawX;
                lastY = rawY;
                // lastX now equals the current x, so the second test compares it with the
                // touch-down x. Example: deltaX -10, deltaY 3, finger left of downX keeps the
                // gesture here; deltaY 12 instead hands it back to the parent.
                if (Math.abs(deltaX) < Math.abs(deltaY)
                        || lastX > downX) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                scrolling = true;

                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (scrolling) {
                    // Moves the view by the difference between its touch-down left and its current
                    // left, restoring its position.
                    offsetLeftAndRight(startLeft - getLeft());
                }
                scrolling = false;
                break;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public interface OnEndReachedListener{
        void onEndReached();
    }
}
