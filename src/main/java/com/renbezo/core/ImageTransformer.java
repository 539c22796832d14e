/*
 * Applies a transform to an ImageView from position and position2Abs.
 */
package com.renbezo.core;

import android.widget.ImageView;

public interface ImageTransformer {
    void applyTransform(ImageView view, float position, float position2Abs);
}
