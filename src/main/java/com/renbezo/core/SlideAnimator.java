/*
 * Slides a view in from, or out to, the parent edge named by callback. prepareShow moves the view
 * just beyond that edge while remembering its resting translation, show animates it back, and hide
 * animates it out again; the parent must be a measured View because distances come from its size.
 */
package com.renbezo.core;

import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class SlideAnimator extends BaseAnimHelper {
    public float originalX;
    public float originalY;

    /** 完全的偏移值, 在Up Bottom 方向,偏移包括View的Top */
    public float offsetX;
    public float offsetY;

    public SlideAnimator(final View atView, int duration, AnimationType callback) {
        super(atView, duration, callback);
    }

    @Override
    public void prepareShow() {
        // Skipped when isHidden is set, leaving the stored positions unchanged.
        if (!isHidden) {
            originalX = view.getTranslationX();
            originalY = view.getTranslationY();

            moveOffsetOutOfScreen();
            offsetX = view.getTranslationX();
            offsetY = view.getTranslationY();
        }
    }

    @Override
    public void show() {
        ViewPropertyAnimator animator = null;

        switch (callback) {
            case TranslateFromBottom:
            case TranslateFromTop:
                // Only the axis of the chosen edge is animated; callback values other than the
                // four Translate types leave animator null and nothing moves.
                animator = view.animate().translationY(originalY);
                break;

            case TranslateFromLeft:
            case TranslateFromRight:
                animator = view.animate().translationX(originalX);
                break;
        }

        if (animator != null)
            animator.setInterpolator(new FastOutSlowInInterpolator()).setDuration(duration).withLayer().start();

        Log.e("part", "start: " + view.getTranslationY() + "  endy: " + originalY);
    }

    @Override
    public void hide() {
        // A hide request during an animation is dropped.
        if (isAnimating) return;

        ViewPropertyAnimator animator = null;

        switch (callback) {
            case TranslateFromBottom:
                // Computed from the current layout as an absolute translation, e.g. parent height
                // 1000 and top 600 give translationY 400.
                offsetY = ((View) view.getParent()).getMeasuredHeight() - view.getTop();
                animator = view.animate().translationY(offsetY);
                break;
            case TranslateFromTop:
                offsetY = -view.getBottom();
                animator = view.animate().translationY(offsetY);
                break;
            case TranslateFromRight:
                offsetX = ((View) view.getParent()).getMeasuredWidth() - view.getLeft();
                animator = view.animate().translationX(offsetX);
                break;
            case TranslateFromLeft:
                offsetX = -view.getRight();
                animator = view.animate().translationX(offsetX);
                break;
        }

        // The exit runs at 0.8 of duration, e.g. 300 ms becomes 240 ms, and unlike show it goes
        // through attachViewAnimatorListener.
        if (animator != null)
            attachViewAnimatorListener(animator.setInterpolator(new FastOutSlowInInterpolator()).setDuration((long) (duration * 0.8)).withLayer()).start();

    }

    public final void moveOffsetOutOfScreen() {
        switch (callback) {
            case TranslateFromBottom:
                // Adds the distance to the parent's bottom to the current translation: parent
                // height 1000, top 600 and translationY 0 give 400, putting the view's top at the
                // parent's bottom.
                view.setTranslationY(((View) view.getParent()).getMeasuredHeight() - view.getTop() + view.getTranslationY());
                break;
            case TranslateFromTop:
                // Shifts up by the view's bottom so its bottom edge meets the parent's top, e.g.
                // bottom 300 with no translation gives -300.
                view.setTranslationY(-view.getBottom() + view.getTranslationY());
                break;
            case TranslateFromRight:
                view.setTranslationX(((View) view.getParent()).getMeasuredWidth() - view.getLeft() + view.getTranslationX());
                break;
            case TranslateFromLeft:
                view.setTranslationX(-view.getRight() + view.getTranslationX());
                break;
        }
    }
}
