/*
 * Draws a divider after each visible RecyclerView child and reserves matching space for it: below
 * items in vertical lists, to their right in horizontal ones. The theme's listDivider drawable is
 * read once in the constructor. The four-argument constructor also sets a thickness and a coloured
 * Paint. When both are present, the drawable is drawn first and the coloured rectangle is painted
 * over the same bounds. getItemOffsets and the draw methods use the same dividerSize, so the
 * reserved gap and the painted strip line up.
 */
package com.torsano.host.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {
    /**
     * A single attribute, so index 0 of the styled array is the theme's list divider.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    /**
     * Thickness in pixels, 1 by default. The drawable's bounds are forced to this size whatever
     * its intrinsic size is.
     */
    private int dividerSize = 1;
    private Drawable divider;
    /**
     * Null with the two-argument constructor, so only the theme drawable is drawn.
     */
    private Paint paint;

    /**
     * Current orientation. Either {@link RecyclerView#HORIZONTAL} or {@link RecyclerView#VERTICAL}
     */
    private int orientation;

    /**
     * @param context Current context, it is used to read the theme's list divider.
     * @param orientation List orientation, {@link RecyclerView#HORIZONTAL} or {@link RecyclerView#VERTICAL}.
     */
    public DividerItemDecoration2(Context context, int orientation) {
        // getDrawable returns null when the theme defines no listDivider, which both draw methods
        // check. The TypedArray is recycled straight after reading because it is pooled.
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();

        setOrientation(orientation);
    }

    /**
     * size is in pixels and color is an ARGB int. Both layers paint the same rectangle, so an
     * opaque colour hides the theme drawable.
     */
    public DividerItemDecoration2(Context context, int orientation, int size, int color){
        this(context, orientation);

        dividerSize = size;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);

    }

    /**
     * Sets the orientation for this divider. This should be called if
     * {@link RecyclerView.LayoutManager} changes orientation.
     *
     * @param orientation {@link RecyclerView#HORIZONTAL} or {@link RecyclerView#VERTICAL}
     */
    public void setOrientation(int orientation) {
        if (orientation != RecyclerView.HORIZONTAL && orientation != RecyclerView.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    /**
     * onDraw runs before the children draw, so dividers sit beneath item content.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (orientation == RecyclerView.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // For example, a child whose bottom is at 120, with a bottom margin of 8 and a size of
            // 2, gets a strip from y 128 to 130 across the padded width.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            if(divider != null){
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }

            if(paint != null){
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Mirrors the vertical case: the strip starts past the child's right edge and margin
            // and spans the padded height.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            if(divider != null){
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }

            if(paint != null){
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    /**
     * Every position gets the offset, including the last, so a gap follows the final item too.
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }
}
