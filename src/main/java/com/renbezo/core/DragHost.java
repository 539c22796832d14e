/*
 * Contract for a host view that can be dragged open and closed. It exposes its own and target
 * views, open and animating state, touch handling, offset updates, a scroll-check callback, and
 * animator wiring.
 */
package com.renbezo.core;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

public interface DragHost {

    View getView();

    View getTargetView();

    boolean isOpened();

    boolean isAnimating();

    void setDraggable(boolean draggable);

    void onTouch(MotionEvent event);

    void setOffset(int left, int top, int diff);

    void setCallback(ScrollChecker callback);

    ValueAnimator.AnimatorUpdateListener createUpdateListener(int duration);

    void attachAnimator(AnimationBuilder builder, View view, View anchorView);
}
