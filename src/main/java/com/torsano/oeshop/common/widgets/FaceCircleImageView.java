/*
 * Draws its image clipped to a circle centred in the view, with a diameter equal to the shorter
 * side, so a rectangular face photo shows round.
 */
package com.torsano.oeshop.common.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形显示的人脸照片
 */
public class FaceCircleImageView extends AppCompatImageView {
    /**
     * Reused on every draw to avoid allocating a Path each frame, which is why onDraw resets it
     * first.
     */
    private final Path clipPath = new Path();

    public FaceCircleImageView(Context context) {
        super(context);
    }

    public FaceCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FaceCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        // For a 200x300 view the circle is centred at (100,150) with radius 100, so the top and
        // bottom 50 px of the image are cut off.
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CCW);
        // The clip has to be set before super.onDraw so the image pixels are drawn through it.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
