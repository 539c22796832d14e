/*
 * Drives two progress values from one animator. animatedValue follows the animator, and
 * complementValue is the start value minus that plus a fixed offset, so the two move in opposite
 * directions.
 */
package com.xm.ui.widget;

import android.animation.ValueAnimator;

class ProgressOffsetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final CircularProgressView circularProgressView;
    final float startValue;
    final float offset;

    ProgressOffsetAnimationListener(CircularProgressView circularProgressView, float startValue, float offset) {
        this.circularProgressView = circularProgressView;
        this.startValue = startValue;
        this.offset = offset;
    }

    public void onAnimationUpdate(ValueAnimator animator) {
        this.circularProgressView.animatedValue = ((Float)animator.getAnimatedValue()).floatValue();
        // For example, startValue 360, offset 20 and frame value 100 give 360 - 100 + 20 = 280.
        this.circularProgressView.complementValue = this.startValue - this.circularProgressView.animatedValue + this.offset;
        this.circularProgressView.postInvalidate();
    }
}
