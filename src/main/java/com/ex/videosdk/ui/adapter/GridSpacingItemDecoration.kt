/*
 * Computes per-item offsets for a grid so that the gaps between columns are equal, with the
 * spacing split between neighbouring items. includeEdge decides whether the outer left, right, top
 * and bottom edges also get spacing. The column is the position modulo spanCount, and a spanCount
 * of zero or less falls back to fixed left and right values.
 */
package com.ex.videosdk.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 *@description: RecyclerView GridLayoutManager添加间距
 */

class GridSpacingItemDecoration(
    private var spanCount: Int,
    private var spacing: Int,
    private var includeEdge: Boolean,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        var position = parent.getChildAdapterPosition(view) // item position
        val column = if (spanCount > 0) position % spanCount else position // item column

        if (includeEdge) {
            if (spanCount > 0) {
                // Example with spacing 10 and spanCount 3, using integer division: columns 0, 1
                // and 2 get left 10, 7, 4 and right 3, 6, 10. That makes each inner gap 3+7 or 6+4
                // = 10 and each outer edge 10.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
            } else {
                outRect.right = spacing
                outRect.left = spacing
            }
            // Only the first row gets top spacing while every item gets bottom spacing, so each
            // row is separated by exactly one spacing.
            if (position < spanCount) {  //top edge
                outRect.top = spacing
            }
            outRect.bottom = spacing //item bottom
        } else {
            if (spanCount > 0) {
                // With spacing 10 and 3 columns: left is 0, 3, 6 and right is 7, 4, 0. Inner gaps
                // are still 10 each, and the outer edges get 0.
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
            } else {
                outRect.right = 0
                outRect.left = 0
            }
            // Here the first row gets no top and no item gets a bottom, so spacing appears only
            // between rows.
            if (position >= spanCount) {
                outRect.top = spacing // item top
            }
        }
    }
}
