/*
 * Keeps a ViewPager2 in charge of swipes along its own axis and hands swipes across that axis to
 * the enclosing parent. It does this by switching requestDisallowInterceptTouchEvent on the parent
 * as a gesture goes on, and it never intercepts events itself. onFinishInflate must run before any
 * touch: it reads the touch slop and finds the pager among the direct children. The nested-scroll
 * overrides accept horizontal-only scrolls and drop leftover horizontal distance before passing it
 * upward.
 */
package com.ex.videosdk.ui.view

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL
import kotlin.math.abs

class DisableNestedScrollableHost(
    context: Context
) : FrameLayout(context) {
    /**
     * Stays 0 until onFinishInflate runs, and while it is 0 any movement at all passes the slop
     * check.
     */
    private var touchSlop = 0
    private var parentViewPager: ViewPager2? = null
    /**
     * Holds the position of the latest ACTION_DOWN; each ACTION_MOVE is measured from here, not
     * from the previous move.
     */
    private var initialX = 0f
    private var initialY = 0f

    /**
     * The value 1 is View.SCROLL_AXIS_HORIZONTAL, so only a purely horizontal nested scroll is
     * always accepted.
     */
    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean =
        if (1 == nestedScrollAxes) true else super.onStartNestedScroll(
            child,
            target,
            nestedScrollAxes
        )

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int
    ) {
        // Passing 0 for dxUnconsumed means leftover horizontal distance never reaches ancestors,
        // while leftover vertical distance still does.
        super.onNestedScroll(
            target, dxConsumed, dyConsumed, 0, dyUnconsumed
        )
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ViewPager2) {
                parentViewPager = child
                break
            }
        }
        if (parentViewPager == null) {
            // error throws IllegalStateException, so a layout without a direct ViewPager2 child
            // fails at inflation time.
            error("The root child of ViewPager2Container must contains a ViewPager2")
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleInterceptTouchEvent(ev)
        // Always returns false, so children still get every event; the handler only changes the
        // parent's flag.
        return false
    }

    private fun handleInterceptTouchEvent(e: MotionEvent): Boolean {
        // With no pager found, the parent's intercept flag is left untouched.
        val orientation = parentViewPager?.orientation ?: return false
        if (e.action == MotionEvent.ACTION_DOWN) {
            initialX = e.x
            initialY = e.y
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dX = e.x - initialX
            val dY = e.y - initialY
            val isVpHorizontal = orientation == ORIENTATION_HORIZONTAL
            val scaledDx = abs(dX)
            val scaledDy = abs(dY)
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // Example: horizontal pager, slop 16, dx 30, dy 5. Here isVpHorizontal is true and
                // dy > dx is false, so the parent stays blocked and the pager keeps the swipe.
                // When |dx| equals |dy|, the move counts as horizontal.
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return false
    }

}
