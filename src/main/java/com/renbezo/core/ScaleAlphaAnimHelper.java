/*
 * Shows a view by growing it from a slightly reduced scale while it fades in, and hides it by
 * reversing both. The corner or centre that scaling grows from is chosen by the AnimationType
 * passed in as callback.
 */
package com.renbezo.core;

import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/** @noinspection unused*/
public class ScaleAlphaAnimHelper extends BaseAnimHelper {

    /**
     * Scale used when hidden: 0.95 leaves the view at 95% of its size.
     */
    public float scaleFactor = 0.95f;

    public ScaleAlphaAnimHelper(View view, int duration, AnimationType callback) {
        super(view, duration, callback);
    }

    @Override
    public void prepareShow() {
        view.setScaleX(scaleFactor);
        view.setScaleY(scaleFactor);
        view.setAlpha(0f);

        // set pivot in post
        view.post(new Runnable() {
            @Override
            public void run() {
                // The pivot is set from a posted runnable because the measured size is read there.
                // Before measurement both sizes are 0, and every pivot would fall on the top-left
                // corner.
                applyPivot();
            }
        });
    }

    @Override
    public void show() {
        // Posting keeps the animation behind the pivot runnable queued by prepareShow, since
        // posted runnables run in order. OvershootInterpolator with tension 1 runs a little past
        // full size before settling.
        view.post(new Runnable() {
            @Override
            public void run() {
                view.animate().scaleX(1f).scaleY(1F)
                        .alpha(1f).setDuration(duration)
                        .setInterpolator(new OvershootInterpolator(1f))
                        .start();
            }
        });
    }

    public final void applyPivot() {
        switch (callback) {
            case ScaleAlphaFromCenter:
                // For a 200 by 100 view, the centre pivot is (100, 50); the corner cases use 0 or
                // the full width and height, so right-bottom is (200, 100).
                view.setPivotX(view.getMeasuredWidth() / 2f);
                view.setPivotY(view.getMeasuredHeight() / 2f);
                break;
            case ScaleAlphaFromLeftTop:
                view.setPivotX(0);
                view.setPivotY(0);
                break;
            case ScaleAlphaFromRightTop:
                view.setPivotX(view.getMeasuredWidth());
                view.setPivotY(0);
                break;
            case ScaleAlphaFromLeftBottom:
                view.setPivotX(0);
                view.setPivotY(view.getMeasuredHeight());
                break;
            case ScaleAlphaFromRightBottom:
                view.setPivotX(view.getMeasuredWidth());
                view.setPivotY(view.getMeasuredHeight());
                break;
            // Any other type leaves the pivot where it was.
            default:
        }
    }

    @Override
    public void hide() {
        // The call is skipped while a tracked hide is running, so repeated calls do not restart
        // it.
        if(isAnimating) {
            return;
        }
        attachViewAnimatorListener(
                view.animate()
                        .scaleX(scaleFactor)
                        .scaleY(scaleFactor)
                        .alpha(0.0f)
                        .setDuration(duration)
                        .setInterpolator(new FastOutSlowInInterpolator())
        ).start();
    }
}
