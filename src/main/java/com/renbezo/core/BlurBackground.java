/*
 * Builds a blurred, optionally tinted background for a view: prepareShow blurs the assigned bitmap
 * and installs it as the background, while show and hide do nothing.
 */
package com.renbezo.core;

import android.animation.FloatEvaluator;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * 模糊背景动画辅助类
 */
public class BlurBackground extends BaseAnimHelper {

    public FloatEvaluator evaluator;
    public Bitmap bitmap;
    public boolean tinted;
    public int tintColor;

    public BlurBackground(View view, int tintColor) {
        super(view, 0);
        evaluator = new FloatEvaluator();
        tinted = false;
        this.tintColor = tintColor;
    }

    @Override
    public void prepareShow() {
        // The bitmap field must be assigned before this call, because it is the source that gets
        // blurred.
        final Bitmap blurred = BlurUtils.blur(view.getContext(), bitmap, 10.0f, true);
        final BitmapDrawable drawable = new BitmapDrawable(view.getResources(), blurred);
        // The tint applies only after a caller sets tinted to true, since the constructor leaves
        // it false; SRC_OVER paints tintColor over the blurred pixels.
        if (tinted) {
            drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_OVER);
        }
        view.setBackground(drawable);
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }
}
