/*
 * Shows and hides a view by fading it while sliding it by its own measured size from the side
 * named by callback. prepareShow must run first: it records the resting translation, makes the
 * view transparent and offsets it, and that offset position becomes the target of hide.
 */
package com.renbezo.core;

import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/** 弹窗显示/隐藏的平移透明动画 */
public class TranslateAlphaAnimator extends BaseAnimHelper {
    public float hiddenX;
    public float hiddenY;
    public float originalX;
    public float originalY;

    public TranslateAlphaAnimator(View view, int duration, AnimationType callback) {
        super(view, duration, callback);
    }

    @Override
    public void prepareShow() {
        originalX = view.getTranslationX();
        originalY = view.getTranslationY();

        view.setAlpha(0f);
        moveOutOfScreen();

        hiddenX = view.getTranslationX();
        hiddenY = view.getTranslationY();
    }

    @Override
    public void show() {
        view.animate().translationX(originalX).translationY(originalY).alpha(1f)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(duration).withLayer().start();
    }

    @Override
    public void hide() {
        // Dropped while isAnimating is set; the exit uses the full duration and goes through
        // attachViewAnimatorListener.
        if (isAnimating) return;

        attachViewAnimatorListener(view.animate()
                .translationX(hiddenX)
                .translationY(hiddenY)
                .alpha(0f)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(duration)
                .withLayer())
                .start();
    }

    public final void moveOutOfScreen() {
        switch (callback) {
            case TranslateAlphaFromBottom:
                // Sets rather than adds the offset: a 400 px tall view from the bottom starts at
                // translationY 400; other callback values keep the position and only fade.
                view.setTranslationY(view.getMeasuredHeight());
                break;
            case TranslateAlphaFromTop:
                view.setTranslationY(-view.getMeasuredHeight());
                break;
            case TranslateAlphaFromRight:
                view.setTranslationX(view.getMeasuredWidth());
                break;
            case TranslateAlphaFromLeft:
                view.setTranslationX(-view.getMeasuredWidth());
                break;
        }
    }
}
