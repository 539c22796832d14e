/*
 * Animates a view's background between startColor and endColor with ArgbEvaluator on a
 * fast-out-slow-in curve. prepareShow sets the start color, show runs from start to end, and hide
 * runs from end to start. Unlike show, hide returns early when isHidden is set and hands its
 * animator to attachAnimatorListener. applyFraction sets an in-between color directly.
 */
package com.renbezo.core;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class BackgroundColorTransition extends BaseAnimHelper {

    public ArgbEvaluator evaluator = new ArgbEvaluator();
    public int endColor;
    /**
     * Defaults to 0, which as an ARGB int is fully transparent, so a view shown without changing
     * this fades in from transparent.
     */
    public int startColor = 0;
    /**
     * When true, both directions run with duration 0 and jump to the final color, still through
     * the update listener.
     */
    public boolean skipAnimation = false;

    public BackgroundColorTransition( View view, int duration, int toColor) {
        super(view, duration);
        endColor = toColor;
    }

    @Override
    public void prepareShow() {
        view.setBackgroundColor(startColor);
    }

    @Override
    public void show() {
        final ValueAnimator animator = ValueAnimator.ofObject(evaluator,
                startColor,
                endColor);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate( ValueAnimator animator) {
                view.setBackgroundColor( (int) animator.getAnimatedValue());
            }
        });
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.setDuration(skipAnimation ? 0 : duration).start();
    }

    @Override
    public void hide() {
        if (isHidden) return;
        final ValueAnimator animator = ValueAnimator.ofObject(evaluator, endColor,
                startColor);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate( ValueAnimator animator) {
                view.setBackgroundColor( (int) animator.getAnimatedValue());
            }
        });
        attachAnimatorListener(animator);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.setDuration(skipAnimation ? 0 : duration).start();
    }

    /**
     * Blends per channel; fraction 0 returns startColor and 1 returns endColor, so callers can
     * drive applyFraction with their own progress value.
     */
    public int evaluateColor(float fraction) {
        return (int) evaluator.evaluate(fraction, startColor, endColor);
    }

    public void applyFraction(float fraction) {
        view.setBackgroundColor(evaluateColor(fraction));
    }
}
