/*
 * Turns raw touch events into drag, fling and pinch-scale callbacks on a PointListener.
 * dispatchTouch feeds multi-pointer events to a ScaleGestureDetector and every event to
 * handleMotionEvent. handleMotionEvent follows one active pointer, starts dragging once movement
 * passes the touch slop, and reports a fling on lift when the tracked velocity is high enough. The
 * pointer index, last position, dragging flag and VelocityTracker carry over between events, so
 * each result depends on the events before it.
 */
package com.renbezo.core;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class TouchGestureHandler {
    /**
     * Both thresholds come from the platform configuration, already scaled to the screen density.
     */
    public final float minFlingVelocity;
    public final float touchSlop;
    public final ScaleGestureDetector scaleDetector;
    /**
     * Obtained on ACTION_DOWN, then recycled and set to null on ACTION_UP or ACTION_CANCEL.
     */
    public VelocityTracker velocityTracker;

    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * Recomputed after every event from activePointerId; it is -1 when that pointer is absent,
     * which the coordinate getters absorb.
     */
    public int activePointerIndex = 0;
    public boolean dragging;
    public float lastX;
    public float lastY;
    public PointListener listener;

    public TouchGestureHandler(Context context, PointListener pointListener) {
        ViewConfiguration config = ViewConfiguration.get(context);
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        touchSlop = config.getScaledTouchSlop();
        listener = pointListener;

        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                final float value = detector.getScaleFactor();
                // A NaN or infinite factor is not forwarded, and returning false tells the
                // detector the event went unhandled.
                if (Float.isNaN(value) || Float.isInfinite(value))
                    return false;
                // Negative factors are dropped but still reported as handled.
                if (value >= 0) {
                    listener.onScale(value, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Returning true lets every pinch begin scaling.
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
            }
        });
    }

    public boolean dispatchTouch(MotionEvent ev) {
        try {
            // Single-finger events skip the scale detector, so it only ever sees multi-pointer
            // events.
            if (ev.getPointerCount() > 1) {
                scaleDetector.onTouchEvent(ev);
            }
            return handleMotionEvent(ev);
        } catch (IllegalArgumentException e) {
            return true;
        }
    }

    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    public boolean isDragging() {
        return dragging;
    }

    public final float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            // An out-of-range index makes the indexed read throw, so the first pointer's
            // coordinate is used instead.
            return ev.getY();
        }
    }

    public final float getActiveX(MotionEvent ev) {
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    public final boolean handleMotionEvent(MotionEvent ev) {
        final int action = ev.getAction();
        // Masking strips the pointer index bits, so ACTION_POINTER_UP matches whichever pointer
        // lifted.
        final int actionCode = action & MotionEvent.ACTION_MASK;
        switch (actionCode) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture makes the first pointer active and clears dragging. lastX and
                // lastY are read with the previous event's index, and the getters' fallback covers
                // a bad one.
                activePointerId = ev.getPointerId(0);
                velocityTracker = VelocityTracker.obtain();
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                }
                lastX = getActiveX(ev);
                lastY = getActiveY(ev);

                dragging = false;
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                final int pointerIndex = MotionEventHelper.getPointerIndex(ev.getAction());
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    // Only the first two pointers are considered: lifting index 0 hands over to 1,
                    // and any other index hands over to 0.
                    activePointerId = ev.getPointerId(newPointerIndex);
                    // Resetting to the new pointer's position keeps the next move's dx and dy from
                    // jumping by the distance between fingers.
                    lastX = ev.getX(newPointerIndex);
                    lastY = ev.getY(newPointerIndex);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                // dragging keeps its value here; only ACTION_DOWN clears it.
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final float x = getActiveX(ev);
                final float y = getActiveY(ev);
                final float dx = x - lastX;
                final float dy = y - lastY;
                // Until dragging starts, lastX and lastY stay at the down point, so distance
                // accumulates. With touchSlop 8, moves totalling dx 6 and dy 8 reach a distance of
                // 10 and start the drag with onDrag(6, 8).
                if (!dragging) {
                    dragging = Math.sqrt(dx * dx + dy * dy) >= touchSlop;
                }
                if (dragging) {
                    listener.onDrag(dx, dy);
                    lastX = x;
                    lastY = y;

                    // Velocity samples are added only while dragging, besides the down and up
                    // events.
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(ev);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (dragging && velocityTracker != null) {
                    lastX = getActiveX(ev);
                    lastY = getActiveY(ev);
                    velocityTracker.addMovement(ev);
                    // Units of 1000 give pixels per second, the unit of the fling threshold.
                    velocityTracker.computeCurrentVelocity(1000);

                    final float xVelocity = velocityTracker.getXVelocity();
                    final float yVelocity = velocityTracker.getYVelocity();

                    // Either axis alone can trigger a fling: xVelocity -1200 against a minimum of
                    // 150 fires onFling(lastX, lastY, 1200, -yVelocity), with both signs reversed.
                    if (Math.max(Math.abs(xVelocity), Math.abs(yVelocity)) >= minFlingVelocity) {
                        listener.onFling(lastX, lastY, -xVelocity, -yVelocity);
                    }
                }
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
            }
        }

        // With no active pointer, pointer id 0 is looked up instead; every event is reported as
        // consumed.
        activePointerIndex = ev.findPointerIndex(activePointerId != MotionEvent.INVALID_POINTER_ID ? activePointerId : 0);
        return true;
    }
}
