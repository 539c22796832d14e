/*
 * Reserves space after each RecyclerView item and paints a divider drawable into it: below items
 * for vertical orientation, to the right otherwise. getItemOffsets and onDraw share the same size
 * and skip rule, so the painted strip matches the reserved gap. When cancelLastRowDivider is set,
 * the item at the adapter's last position gets neither a gap nor a divider.
 */
package com.torsano.oeshop.common.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 的分割线：给定颜色与粗细，或给定一个 drawable；可以不画最后一行之后的分割线
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final Drawable divider;
    private final int size;
    private boolean cancelLastRowDivider;

    public DividerItemDecoration(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        // The size is taken as pixels, both for the reserved gap and for the painted strip.
        this.size = size;
        this.divider = new ColorDrawable(color);
    }

    public DividerItemDecoration(Context context, int orientation, int drawableRes) {
        this.orientation = orientation;
        this.divider = ContextCompat.getDrawable(context, drawableRes);
        int intrinsic = orientation == LinearLayoutManager.VERTICAL
                ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        // The thickness is the drawable's intrinsic height for vertical lists, or its width
        // otherwise. It is kept at least 1 because a drawable with no intrinsic size reports -1.
        this.size = Math.max(1, intrinsic);
    }

    public void setCancelLastRowDivider(boolean cancel) {
        this.cancelLastRowDivider = cancel;
    }

    private boolean skip(View child, RecyclerView parent) {
        if (!cancelLastRowDivider) {
            return false;
        }
        // Compares the adapter position with itemCount - 1, so only the single item at the last
        // position is skipped; other items in its row still get dividers.
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter adapter = parent.getAdapter();
        return adapter != null && position == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (skip(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            // Vertical lists get the gap at each item's bottom, horizontal ones at its right edge.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (skip(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Starts just past the child's bottom margin and spans the parent's width inside
                // its padding. For bottom 200, margin 8 and size 1, it fills y from 208 to 209.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
            } else {
                // Starts just past the child's right margin and spans the parent's height inside
                // its padding, size pixels wide.
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
