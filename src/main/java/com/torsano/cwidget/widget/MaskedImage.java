/*
 * Draws the image drawable clipped to a mask bitmap, by default a circle fitting the padded
 * content area. onDraw opens an offscreen layer over the content rectangle, draws the drawable
 * stretched to it, draws the mask with DST_IN so only image pixels under opaque mask pixels
 * remain, then restores the layer onto the canvas. The mask is built by the current MaskShape and
 * reused while not recycled; CircleMaskShape is an inner class because it reads this view's size
 * and padding.
 */
package com.torsano.cwidget.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Objects;

public class MaskedImage extends ImageView {
    /**
     * DST_IN keeps what is already drawn only where the drawn source is opaque; one instance is
     * shared by every view.
     */
    private static final Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    private Paint maskPaint;
    private MaskShape maskShape;
    private Bitmap maskBitmap;

    public MaskedImage(Context context) {
        super(context);
        maskShape = new CircleMaskShape();
    }

    public MaskedImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskShape = new CircleMaskShape();
    }

    public MaskedImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskShape = new CircleMaskShape();
    }

    public void setMaskShape(MaskShape maskShape) {
        Objects.requireNonNull(maskShape, "shape can't be null ");
        this.maskShape = maskShape;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            // Without a drawable there is nothing to mask, so plain ImageView drawing runs.
            super.onDraw(canvas);
            return;
        }
        try {
            if (maskPaint == null) {
                maskPaint = new Paint();
                maskPaint.setFilterBitmap(false);
                maskPaint.setXfermode(xfermode);
            }
            int left = getPaddingLeft();
            int top = getPaddingTop();
            int right = getWidth() - getPaddingRight();
            int bottom = getHeight() - getPaddingBottom();

            // The separate layer confines DST_IN to the image; drawn straight onto the canvas, the
            // mask would also cut away whatever lies beneath this view.
            int savedCount = canvas.saveLayer(left, top, right, bottom, null, Canvas.ALL_SAVE_FLAG);

            // The drawable is stretched to the content rectangle, so scaleType is not applied on
            // this path.
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);

            if (maskBitmap == null || maskBitmap.isRecycled()) {
                maskBitmap = maskShape.createMask();
            }

            canvas.drawBitmap(maskBitmap, left, top, maskPaint);
            canvas.restoreToCount(savedCount);
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    public interface MaskShape {
        Bitmap createMask();
    }

    public class CircleMaskShape implements MaskShape {

        public CircleMaskShape() {
        }

        @Override
        public Bitmap createMask() {
            int left = getPaddingLeft();
            int top = getPaddingTop();
            int right = getWidth() - getPaddingRight();
            int bottom = getHeight() - getPaddingBottom();
            int w = right - left;
            int h = bottom - top;

            // ARGB_8888 gives the mask an alpha channel; only its alpha matters for DST_IN, so
            // opaque black marks the visible region.
            Bitmap mask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mask);
            final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xff000000);

            // The oval fills the whole w by h bitmap, so a non-square content area yields an
            // ellipse.
            canvas.drawOval(new RectF(0, 0, w, h), paint);
            return mask;
        }
    }
}
