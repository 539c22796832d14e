/*
 * Callback for fling gestures, given both motion events and the two velocities.
 */
package com.renbezo.core;

import android.view.MotionEvent;

public interface GestureFilter {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
