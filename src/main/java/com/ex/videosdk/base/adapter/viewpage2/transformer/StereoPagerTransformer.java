/*
 * Rotates ViewPager2 pages about the vertical axis, pivoting at mid-height: pages within one page
 * of the center turn along an eased curve, and farther pages sit edge-on at 90 degrees.
 */
package com.ex.videosdk.base.adapter.viewpage2.transformer;

import android.animation.TimeInterpolator;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class StereoPagerTransformer implements ViewPager2.PageTransformer {

    public final float pivotOffset;

    public StereoPagerTransformer(float pivotOffset) {
        this.pivotOffset = pivotOffset;
    }

    /**
     * Maps a 0..1 offset to degrees: below 0.7 it scales by 0.343 (0.7 cubed), otherwise it takes
     * the fourth power; both give 0.2401 (21.6 degrees) at 0.7, and 1 gives 90.
     */
    public static final TimeInterpolator rotationCurve = new TimeInterpolator() {
        public float getInterpolation(float input) {
            double v = 0.7;
            if (input < v) {
                input *= (float) Math.pow(v, 3);
            } else {
                input = (float) Math.pow(input, 4);
            }
            return input * 90;
        }
    };

    @Override
    public void transformPage(View view, float position) {
        view.setPivotY(view.getHeight() / 2);
        if (position < -1) {
            view.setPivotX(0);
            view.setRotationY(90);
        } else if (position <= 0) {
            view.setPivotX(pivotOffset);
            view.setRotationY(-rotationCurve.getInterpolation(-position));
        } else if (position <= 1) {
            view.setPivotX(0);
            view.setRotationY(rotationCurve.getInterpolation(position));
        } else {
            view.setPivotX(0);
            view.setRotationY(90);
        }

    }


}
