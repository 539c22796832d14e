/*
 * Adds a gap of the given size after every list item except the last, below each item in a
 * vertical list and to its right otherwise, and paints the gap in the given color. getItemOffsets
 * reserves the space and onDraw fills it beneath the children. Both skip views that have no
 * adapter position.
 */
package com.torsano.visitor.ui.view.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：指定方向、粗细与颜色，最后一项后不画
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();

    public DividerDecoration(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // No gap for a view without an adapter position or for the last item. With 5 items,
        // positions 0 to 3 get a gap and position 4 does not.
        if (position == RecyclerView.NO_POSITION || position >= count - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            if (orientation == RecyclerView.VERTICAL) {
                // Fills the strip reserved just below the child, spanning the list's width inside
                // its horizontal padding.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + size, paint);
            } else {
                // In the horizontal case, fills the strip to the right of the child, spanning the
                // height inside the vertical padding.
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + size,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
