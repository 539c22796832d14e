/*
 * Draws a translucent white mask over the whole area, leaving an oval hole where the face should
 * sit. The oval is sized from the height and density and placed topMargin pixels from the top.
 */
package com.torsano.oeshop.common.widgets;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * 人脸采集页的遮罩：整屏半透明白色，中间留出人脸取景的椭圆
 */
public class FaceLayerDrawable extends Drawable {
    /**
     * In ARGB the alpha is 0xcc, about 80% opaque white.
     */
    private static final int MASK_COLOR = 0xccffffff;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int width;
    private final int height;
    private final float density;
    private final int topMargin;

    public FaceLayerDrawable(int width, int height, float density, int topMargin) {
        this.width = width;
        this.height = height;
        this.density = density;
        this.topMargin = topMargin;
        paint.setColor(MASK_COLOR);
    }

    @Override
    public void draw(Canvas canvas) {
        // 取景框与页面中的相框一致：高为 (屏高 - 170dp) * 4 / 5，宽高比 520:724
        float frameHeight = (height - 170 * density) * 4 / 5;
        // For height 1920 and density 3: (1920 - 510) * 4 / 5 = 1128 px high, and 1128 * 520 / 724
        // ≈ 810 px wide.
        float frameWidth = frameHeight * 520 / 724;
        // Centres the oval horizontally.
        float left = (width - frameWidth) / 2;
        RectF oval = new RectF(left, topMargin, left + frameWidth, topMargin + frameHeight);
        Path path = new Path();
        // EVEN_ODD leaves the oval, which lies inside the rectangle, unpainted, and that gap is
        // the hole.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, width, height, Path.Direction.CW);
        path.addOval(oval, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
