/*
 * Draws a filled arrow pointing down across the whole bounds with the inherited paint. It builds
 * the outline path once per size and reuses it until the bounds change.
 */
package com.renbezo.core;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

public class ArrowDrawable extends PlaceholderDrawable {
    public final Path path;
    public int lastWidth, lastHeight;

    public ArrowDrawable() {
        lastWidth = lastHeight = 0;
        path = new Path();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        if (lastWidth != width || lastHeight != height) {
            // Stem thickness scales with width using integer math: width 225 gives 30, and width
            // 100 gives 13.
            int stem = width * 30 / 225;
            path.reset();
            final float head = stem * 0.70710677f;
            final float headHeight = stem / 0.70710677f;
            // The outline starts at the bottom-centre tip and runs up the left barb to its inner
            // edge. It then follows the stem to the top edge and mirrors back down the right side.
            path.moveTo(width / 2.0f, height);
            path.lineTo(0, height / 2.0f);
            path.lineTo(head, height / 2.0f - head);
            path.lineTo(width / 2.0f - stem / 2.0f, height - headHeight - stem / 2.0f);
            path.lineTo(width / 2.0f - stem / 2.0f, 0);
            path.lineTo(width / 2.0f + stem / 2.0f, 0);
            path.lineTo(width / 2.0f + stem / 2.0f, height - headHeight - stem / 2.0f);
            path.lineTo(width - head, height / 2.0f - head);
            path.lineTo(width, height / 2.0f);
            path.close();

            lastWidth = width;
            lastHeight = height;
        }

        canvas.drawPath(path, paint);
    }
}
