/*
 * Draws a spinner of twelve bars around the center and turns it in 30-degree steps driven by a
 * looping ValueAnimator. Each update rounds the animated value to a multiple of 30 and
 * invalidates, and draw rotates the canvas by that angle. The bar path is cached and rebuilt only
 * when the size of the bounds changes.
 */
package com.renbezo.core;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

/**
 * A Drawable with 12 bars rotating around the center of the Drawable.
 */
public class LoadingDrawable extends PlaceholderDrawable implements ValueAnimator.AnimatorUpdateListener, Animatable {

    public ValueAnimator animator;
    public int lastWidth = 0;
    public int lastHeight = 0;
    public int rotationAngle = 0;
    public Path path = new Path();

    public LoadingDrawable() {
        super();
        // Runs linearly from 30 to 3600 over 10 seconds and restarts, which gives 119 steps of 30
        // degrees per cycle; a null interpolator means linear timing.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10 * 1000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Example: a width of 220 gives radius 10, so each bar runs from x 160 to x 220 along the
        // vertical center.
        float radius = Math.max(1, width / 22f);

        // Parameter changed, need to adjust.
        if (lastWidth != width || lastHeight != height) {
            path.reset();
            // Shape of a single bar, drawn 12 times below
            path.addCircle(width - radius, height / 2f, radius, Path.Direction.CW);
            path.addRect(width - radius * 5f, height / 2f - radius, width - radius, height / 2f + radius, Path.Direction.CW);
            path.addCircle(width - radius * 5f, height / 2f, radius, Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }

        canvas.save();
        canvas.rotate(rotationAngle, width / 2f, height / 2f);
        for (int i = 0; i < 12; i++) {
            // Alpha runs 85, 102 and upwards, reaches 255 at the eleventh bar, and is capped there
            // for the twelfth.
            paint.setAlpha(Math.min(255, 17 * (i + 5)));
            canvas.rotate(30, width / 2f, height / 2f);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Example: animated values 30 to 59 map to 30, and values 60 to 89 map to 60.
        rotationAngle = ((Integer) animation.getAnimatedValue() / 30) * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // Because the update listener is removed here, start adds it again; a second start
            // while running adds nothing.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
