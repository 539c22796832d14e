/*
 * Base class for showing and hiding a single view with animation. Subclasses set the starting look
 * in prepareShow, animate the view in with show, and animate it out with hide. The two attach
 * methods hook a listener onto an animator that sets the shared isAnimating flag to true on start
 * and false on end. Subclasses read this flag to ignore a hide while one is already running.
 */
package com.renbezo.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;

public abstract class BaseAnimHelper {

    public View view;
    public AnimationType callback;
    public boolean isAnimating = false;
    public boolean isHidden = false;
    public int duration = 0;

    public BaseAnimHelper(View view, int duration) {
        this(view, duration, null);
    }

    public BaseAnimHelper(View view, int duration, AnimationType callback) {
        this.view = view;
        this.duration = duration;
        this.callback = callback;
    }

    public ValueAnimator attachAnimatorListener(ValueAnimator animator) {
        // Every listener is cleared first, so repeated calls on the same animator do not pile up
        // several listeners that each toggle the flag.
        animator.removeAllListeners();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimating = false;
            }
        });
        return animator;
    }

    public ViewPropertyAnimator attachViewAnimatorListener(ViewPropertyAnimator animator) {
        // setListener replaces whatever listener the view's animator held before, since a
        // ViewPropertyAnimator keeps only one.
        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimating = false;
            }
        });
        return animator;
    }

    public abstract void prepareShow();

    public abstract void show();

    public abstract void hide();
}
