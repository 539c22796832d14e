/*
 * Draws red outline rectangles over a preview for detected faces, scaled from image coordinates to
 * this view's size. A caller passes the face array and the source image size to setFaceFeature,
 * which stores per-axis scale factors and requests a redraw. onDraw then clears the canvas and
 * strokes one rectangle for each face that has a rect.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.xm.linke.face.FaceFeature;

public class FaceFrameView extends View {
    private FaceFeature[] faceFeatures;
    private float scaleY;
    private float scaleX;
    private Paint paint;

    public FaceFrameView(Context context) {
        this(context, null);
    }

    public FaceFrameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaceFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // CLEAR erases whatever was drawn before. SRC is then restored on the same shared paint so
        // the rectangles below draw normally.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPaint(paint);// 清屏
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

        if (null == faceFeatures) {
            return;
        }

        // 描绘人脸框
        for (FaceFeature faceFeature : faceFeatures) {
            if (null != faceFeature && null != faceFeature.faceRect) {
                RectF faceRect = faceFeature.faceRect;
                canvas.drawRect(faceRect.left * scaleX, faceRect.top * scaleY, faceRect.right * scaleX
                        , faceRect.bottom * scaleY, paint);
            }
        }
    }

    /**
     * Null features or a zero image dimension clear the boxes. Otherwise each scale is view size
     * over image size, read from the view's size at the time of this call: a 1280x720 image in a
     * 640x360 view gives 0.5 on both axes, so a rect left of 200 draws at 100. postInvalidate lets
     * this be called off the UI thread.
     */
    public void setFaceFeature(FaceFeature[] faceFeatures, int imageWidth, int imageHeight) {
        if (null == faceFeatures || imageWidth == 0 || imageHeight == 0) {
            this.faceFeatures = null;
        } else {
            this.scaleX = getWidth() * 1.0f / (imageWidth * 1.0f);
            this.scaleY = getHeight() * 1.0f / (imageHeight * 1.0f);

            this.faceFeatures = faceFeatures;
        }

        postInvalidate();
    }
}
