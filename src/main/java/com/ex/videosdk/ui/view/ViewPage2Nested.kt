/*
 * Lets a scrollable first child keep drags inside a ViewPager2 ancestor until the child can't
 * scroll further along the pager's axis. On touch down it stops ancestors from intercepting. Once
 * a move passes touch slop, it hands the gesture back for cross-axis drags, and for along-axis
 * drags it keeps blocking only while the child can still scroll that way. It always returns the
 * FrameLayout default, so it never intercepts events itself.
 */
package com.ex.videosdk.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * 包住一个可滚动子视图，放进同方向的 ViewPager2 时，先让子视图滚动，滚到头才交给外层翻页
 */
class ViewPage2Nested @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX = 0f
    private var initialY = 0f

    /**
     * Walks up the parent chain on every access and returns null when there is no ViewPager2
     * ancestor.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // direction is minus the sign of delta. For example, dy 40 asks canScrollVertically(-1),
        // that is, whether the child can still scroll back toward its start.
        val direction = -delta.sign.toInt()
        // 0 and 1 are the ViewPager2 horizontal and vertical orientation values.
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> false
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val orientation = parentViewPager?.orientation ?: return super.onInterceptTouchEvent(e)
        // When the child can't scroll either way on the pager's axis, the pager keeps its normal
        // handling.
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return super.onInterceptTouchEvent(e)
        }
        if (e.action == MotionEvent.ACTION_DOWN) {
            initialX = e.x
            initialY = e.y
            // Blocks interception right away because the drag direction isn't known yet on touch
            // down.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - initialX
            val dy = e.y - initialY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
            // Halves movement along the pager's axis, so a drag counts as along-axis only when it
            // moves more than twice as far along the axis as across it. For example, on a
            // horizontal pager dx 30 and dy 20 give 15 against 20, which counts as cross-axis.
            val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
            val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // Cross-axis drags go back to the parent.
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Keeps blocking only while the child can scroll in the drag's direction. At
                    // the child's end the pager may take over and turn the page.
                    parent.requestDisallowInterceptTouchEvent(canChildScroll(orientation, if (isVpHorizontal) dx else dy))
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
