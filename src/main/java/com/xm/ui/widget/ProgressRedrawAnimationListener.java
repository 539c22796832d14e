/*
 * Copies each animation frame's float into the circular progress view's redrawValue and schedules
 * a redraw with postInvalidate.
 */
package com.xm.ui.widget;

import android.animation.ValueAnimator;

class ProgressRedrawAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final CircularProgressView circularProgressView;

    ProgressRedrawAnimationListener(CircularProgressView circularProgressView) {
        this.circularProgressView = circularProgressView;
    }

    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values, or this cast throws ClassCastException.
        this.circularProgressView.redrawValue = ((Float)animator.getAnimatedValue()).floatValue();
        this.circularProgressView.postInvalidate();
    }
}
