package com.torsano.oeshop.component.family.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds spacing around grid items, reading each item's span size from the GridLayoutManager's span
 * lookup. Items spanning two columns get no offset.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration{

    /**
     * item间距
     */
    protected int spacing = 10;
    /**
     * 第一个item是否是左靠齐
     */
    private boolean startsLeft = true;

    public GridSpacingDecoration(int space) {
        super();
        this.spacing = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager grid = (GridLayoutManager) parent.getLayoutManager();
        int index = parent.getChildLayoutPosition(view);
        // Only works with a GridLayoutManager; any other layout manager fails this cast.
        int count = grid.getSpanSizeLookup().getSpanSize(index); // item占列数
        if(count ==2){//占两列的则不处理
            return;
        }

        // count is the span size; the column comes from the span index within the grid's span count.
        int spanCount = grid.getSpanCount();
        int column = grid.getSpanSizeLookup().getSpanIndex(index, spanCount);
        if(startsLeft) {
            // Integer division, e.g. spacing 10, spanCount 3, column 1: left 10 - 10/3 = 7, right 20/3
            // = 6.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            outRect.bottom = spacing; // item bottom
        }
    }
}
