/*
 * Builds fade-in animators that take a view's alpha from startAlpha up to 1 over duration
 * milliseconds, all sharing one linear interpolator.
 */
package com.renbezo.core;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AlphaInAnimation implements ViewAnimatorFactory {
    /**
     * The companion holds no members and exists only as a static instance.
     */
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final long duration;
    public final LinearInterpolator interpolator;
    public final float startAlpha;

    public AlphaInAnimation(long duration, float startAlpha) {
        this.duration = duration;
        this.startAlpha = startAlpha;
        this.interpolator = new LinearInterpolator();
    }

    // Bits of defaultsMask pick the default for duration (1) and startAlpha (2)
    public AlphaInAnimation(long duration, float startAlpha, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? 300L : duration, (defaultsMask & 2) != 0 ? 0.0f : startAlpha);
    }

    @Override
    public Animator createAnimator(View view) {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", this.startAlpha, 1.0f);
        alphaAnimator.setDuration(this.duration);
        alphaAnimator.setInterpolator(this.interpolator);
        return alphaAnimator;
    }
}
