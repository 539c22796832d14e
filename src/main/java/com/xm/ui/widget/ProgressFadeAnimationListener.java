/*
 * Stores each frame's float in the view's fadeValue but requests no redraw, so the new value shows
 * only when something else invalidates the view.
 */
package com.xm.ui.widget;

import android.animation.ValueAnimator;

class ProgressFadeAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final CircularProgressView circularProgressView;

    ProgressFadeAnimationListener(CircularProgressView circularProgressView) {
        this.circularProgressView = circularProgressView;
    }

    public void onAnimationUpdate(ValueAnimator animator) {
        this.circularProgressView.fadeValue = ((Float)animator.getAnimatedValue()).floatValue();
    }
}
