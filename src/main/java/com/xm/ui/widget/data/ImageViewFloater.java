/*
 * The Floater whose marker is an ImageView. The Floater constructor calls createMarker, so the
 * image view exists and is a child before construction ends, and setBitmap fills it.
 */
package com.xm.ui.widget.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Floater whose marker is an image, pinned to the top-left of the frame.
 */
public class ImageViewFloater extends Floater<ImageView> {
    public ImageViewFloater(Context context, AttributeSet attrs, int defStyle, String theme) {
        super(context, attrs, defStyle, theme);
    }

    @Override
    protected void createMarker(Context context) {
        mMarker = new ImageView(context);
        // Top-left gravity makes the translationX set by setFloatOffset measure from the frame's
        // left edge.
        addView(mMarker, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
    }

    public void setBitmap(Bitmap bitmap) {
        mMarker.setImageBitmap(bitmap);
    }
}
