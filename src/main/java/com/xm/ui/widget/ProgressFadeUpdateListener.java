/*
 * Stores each frame's float in the view's fadeValue without requesting a redraw, so the value
 * takes effect on the view's next draw from another cause.
 */
package com.xm.ui.widget;

import android.animation.ValueAnimator;

class ProgressFadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CircularProgressView circularProgressView;

    ProgressFadeUpdateListener(CircularProgressView circularProgressView) {
        this.circularProgressView = circularProgressView;
    }

    public void onAnimationUpdate(ValueAnimator animator) {
        this.circularProgressView.fadeValue = ((Float)animator.getAnimatedValue()).floatValue();
    }
}
