/*
 * Vertical counterpart of StereoPagerTransformer: rotates ViewPager2 pages about the horizontal
 * axis, pivoting at mid-width, and sets pages more than one page away to 90 degrees.
 */
package com.ex.videosdk.base.adapter.viewpage2.transformer;

import android.animation.TimeInterpolator;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class StereoPagerVerticalTransformer implements ViewPager2.PageTransformer {

    public final float pivotOffset;

    public StereoPagerVerticalTransformer(float pivotOffset) {
        this.pivotOffset = pivotOffset;
    }

    /**
     * Same eased 0..1 curve as the horizontal version, but negated, so an offset of 0.5 gives 0.5
     * × 0.343 × -90, about -15.4 degrees.
     */
    public static final TimeInterpolator rotationCurve = new TimeInterpolator() {
        public float getInterpolation(float input) {
            double v = 0.7;
            if (input < v) {
                input *= (float) Math.pow(v, 3);
            } else {
                input = (float) Math.pow(input, 4);
            }
            return input * -90;
        }
    };

    @Override
    public void transformPage(View view, float position) {
        view.setPivotX(view.getWidth() / 2);
        if (position < -1) {
            view.setPivotY(0);
            view.setRotationX(90);
        } else if (position <= 0) {
            // Pages from -1 to 0 pivot at pivotOffset on the Y axis and get the curve negated
            // again, so -0.5 turns to about +15.4 degrees.
            view.setPivotY(pivotOffset);
            view.setRotationX(-rotationCurve.getInterpolation(-position));
        } else if (position <= 1) {
            view.setPivotY(0);
            view.setRotationX(rotationCurve.getInterpolation(position));
        } else {
            view.setPivotY(0);
            view.setRotationX(90);
        }

    }

}
