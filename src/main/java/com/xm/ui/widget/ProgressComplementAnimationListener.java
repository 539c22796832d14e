/*
 * Copies each animation frame's float into the circular progress view's complementValue and
 * schedules a redraw with postInvalidate.
 */
package com.xm.ui.widget;

import android.animation.ValueAnimator;

class ProgressComplementAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final CircularProgressView circularProgressView;

    ProgressComplementAnimationListener(CircularProgressView circularProgressView) {
        this.circularProgressView = circularProgressView;
    }

    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values, or this cast throws ClassCastException.
        this.circularProgressView.complementValue = ((Float)animator.getAnimatedValue()).floatValue();
        this.circularProgressView.postInvalidate();
    }
}
