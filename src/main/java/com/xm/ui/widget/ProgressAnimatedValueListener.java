/*
 * Copies each animation frame's float into the circular progress view's animatedValue and
 * schedules a redraw; postInvalidate may be called off the main thread.
 */
package com.xm.ui.widget;

import android.animation.ValueAnimator;

class ProgressAnimatedValueListener implements ValueAnimator.AnimatorUpdateListener {
    final CircularProgressView circularProgressView;

    ProgressAnimatedValueListener(CircularProgressView circularProgressView) {
        this.circularProgressView = circularProgressView;
    }

    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values, or this cast throws ClassCastException.
        this.circularProgressView.animatedValue = ((Float)animator.getAnimatedValue()).floatValue();
        this.circularProgressView.postInvalidate();
    }
}
