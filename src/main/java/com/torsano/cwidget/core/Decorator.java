/*
 * Draws one decoration layer onto the canvas within a child view's bounds.
 */
package com.torsano.cwidget.core;

import android.graphics.Canvas;
import android.graphics.Rect;

public interface Decorator {
    void draw(Canvas canvas, Rect rect);
}
