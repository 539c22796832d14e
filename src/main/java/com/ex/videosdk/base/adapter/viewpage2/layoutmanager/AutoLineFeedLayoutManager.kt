/*
 * Arranges items left to right, starting a new row when the next item would cross the right
 * padding edge. Each layout pass scraps the attached views and places every item from position 0,
 * and auto-measure lets a wrap_content RecyclerView size itself to the rows.
 */
package com.ex.videosdk.base.adapter.viewpage2.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * 自动换行的布局：条目从左到右排列，一行放不下时换到下一行（如搜索历史标签）
 */
class AutoLineFeedLayoutManager(val context: Context) : RecyclerView.LayoutManager() {

    var orientation: Int = RecyclerView.HORIZONTAL

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        var left = paddingLeft
        var top = paddingTop
        var lineHeight = 0
        val maxRight = width - paddingRight
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val w = getDecoratedMeasuredWidth(view)
            val h = getDecoratedMeasuredHeight(view)
            // A row wraps only when it already holds an item, so an item wider than the row still
            // takes a row of its own. Example: with maxRight 300, left 250 and w 80 the item
            // wraps, and top grows by the tallest item of the finished row.
            if (left + w > maxRight && left > paddingLeft) {
                left = paddingLeft
                top += lineHeight
                lineHeight = 0
            }
            layoutDecorated(view, left, top, left + w, top + h)
            left += w
            lineHeight = maxOf(lineHeight, h)
        }
    }
}
