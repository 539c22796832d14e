/*
 * Lets the user drag and pinch-zoom an image by keeping one Matrix that every gesture
 * post-multiplies and then re-applies. Pinch events go to a ScaleGestureDetector, which scales
 * around the fingers' focus point. Single-finger moves translate by the distance from the position
 * stored in lastX and lastY by the previous event.
 */
package com.torsano.oeshop.component.hiplay.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可用双指缩放、单指拖动的图片, 用于裁剪头像时摆放图片.
 */
public class TouchImageView extends AppCompatImageView {

    /**
     * Starts as the identity matrix, so the image first draws unscaled at the top-left corner.
     */
    private final Matrix imageMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setImageMatrix only takes effect with the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each factor is relative to the previous scale event, so two events of 1.1 zoom
                // to 1.21 overall.
                imageMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                setImageMatrix(imageMatrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The drag is skipped during a pinch so two fingers do not also move the image.
                // The stored position is still updated, so a drag after a pinch starts without a
                // jump.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(imageMatrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // With two fingers down, the finger that stays is the other of index 0 and 1, and
                // dragging resumes from its position.
                int remainingIndex = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remainingIndex);
                lastY = event.getY(remainingIndex);
                break;
        }
        // The event is always consumed so the view keeps receiving the rest of the gesture.
        return true;
    }
}
