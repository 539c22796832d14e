/*
 * Creates one TextView tab per title and ties the tabs to a ViewPager2 whose adapter serves the
 * given fragments. Taps either select a page through setCurrentTab or report a reselect to the
 * listener. Page callbacks update the shared currentTab and pageOffset. updateTabStyles enlarges,
 * bolds and fully shows the selected tab. onDraw places the indicator under the current tab and
 * slides it toward the next one by pageOffset. Tabs exist only after setViewPager has run.
 */
package com.ex.videosdk.veiw.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ex.videosdk.ext.view.dp2px
import com.ex.videosdk.veiw.tablayout.listener.OnTabSelectListener

/**
 * 与 ViewPager2 联动的文字标签栏，选中项加粗放大并在下方画指示条
 */
class SlidingTabLayoutEx @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private var viewPager: ViewPager2? = null
    private var listener: OnTabSelectListener? = null
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    /**
     * Index shared by the child tabs and the pages. It is written by taps, setCurrentTab and the
     * page callbacks.
     */
    private var currentTab = 0
    /**
     * Scroll progress from 0 up to 1 toward the page after currentTab, used only for drawing.
     */
    private var pageOffset = 0f

    /**
     * Counts child views, which setViewPager creates one per title.
     */
    val tabCount: Int
        get() = childCount

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // LinearLayout skips onDraw by default. Clearing willNotDraw lets onDraw paint the
        // indicator.
        setWillNotDraw(false)
    }

    /**
     * 以 titles 建标签，fragments 作为 ViewPager2 的页面（由 fragment 持有）
     */
    fun setViewPager(vp: ViewPager2, titles: List<String>, fragment: Fragment, fragments: List<Fragment>) {
        viewPager = vp
        // The adapter is tied to the given fragment and returns the listed instances as they are.
        // Tabs follow titles and pages follow fragments, with no check that their sizes match.
        vp.adapter = object : FragmentStateAdapter(fragment) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        // Each call replaces the tabs, and each call also registers one more page callback on vp.
        removeAllViews()
        titles.forEachIndexed { index, title ->
            val tab = TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                setPadding(12.dp2px, 8.dp2px, 12.dp2px, 8.dp2px)
                setOnClickListener {
                    // Each tab's listener captures its own index. Tapping the current tab reports
                    // a reselect without changing the page.
                    if (currentTab == index) {
                        listener?.onTabReselect(index)
                    } else {
                        setCurrentTab(index, true)
                        listener?.onTabSelect(index)
                    }
                }
            }
            addView(tab, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // position is the left page during a swipe. For example, going back from page 2 to
                // page 1 gives position 1 with the offset shrinking toward 0.
                currentTab = position
                pageOffset = positionOffset
                invalidate()
            }

            override fun onPageSelected(position: Int) {
                currentTab = position
                // Tab styles change only on a settled selection. During a swipe only the indicator
                // moves.
                updateTabStyles()
            }
        })
        updateTabStyles()
    }

    fun setCurrentTab(index: Int, smoothScroll: Boolean) {
        currentTab = index
        viewPager?.setCurrentItem(index, smoothScroll)
        updateTabStyles()
    }

    fun getCurrentTab(): Int = currentTab

    fun setOnTabSelectListener(listener: OnTabSelectListener) {
        this.listener = listener
    }

    private fun updateTabStyles() {
        // Every child must be a TextView because of this cast.
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).apply {
                val selected = i == currentTab
                // The selected tab gets 18sp, bold and full opacity; the others get 15sp at 0.7
                // alpha.
                setTextSize(TypedValue.COMPLEX_UNIT_SP, if (selected) 18f else 15f)
                paint.isFakeBoldText = selected
                alpha = if (selected) 1f else 0.7f
            }
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draws nothing when currentTab has no child, for example before setViewPager has run.
        val tab = getChildAt(currentTab) ?: return
        var left = tab.left.toFloat()
        var right = tab.right.toFloat()
        val next = getChildAt(currentTab + 1)
        // Example: tab spanning 0 to 100, next tab 100 to 220 and offset 0.5 give left 50, right
        // 160 and centre 105.
        if (next != null && pageOffset > 0f) {
            left += (next.left - tab.left) * pageOffset
            right += (next.right - tab.right) * pageOffset
        }
        val center = (left + right) / 2
        val width = 16.dp2px
        val height = 3.dp2px
        // The local height shadows the view property. this.height is the view's height, and height
        // is the bar thickness, so the 16dp by 3dp bar sits on the bottom edge.
        canvas.drawRect(center - width / 2, (this.height - height).toFloat(), center + width / 2, this.height.toFloat(), indicatorPaint)
    }
}
