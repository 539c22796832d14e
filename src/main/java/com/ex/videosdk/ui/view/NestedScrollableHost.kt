package com.ex.videosdk.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * @Desc:NestedScrollableHost
 */
class NestedScrollableHost : FrameLayout {
    var proxyView: ViewGroup? = null
    private var nestedScrollable = false
    @JvmOverloads
    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Reads android:nestedScrollingEnabled, which defaults to true when unset.
        val attributes = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.nestedScrollingEnabled))
        nestedScrollable = attributes.getBoolean(0, true)
        proxyView = if (nestedScrollable) {
            EnableNestedScrollableHost(context)
        } else {
            DisableNestedScrollableHost(context)
        }
        addView(proxyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        attributes.recycle()
    }

    /**
     * The proxy is built in code, so Android never calls its onFinishInflate; it is called here,
     * once the children declared in XML are inside it, so it finds its ViewPager2.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        (proxyView as? DisableNestedScrollableHost)?.onFinishInflate()
    }

    /**
     * Every child except the proxy is moved into the proxy, so children declared in XML end up
     * inside it. The proxy itself reaches the real FrameLayout.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        if (proxyView !== child) {
            proxyView!!.addView(child, index, params)
        } else {
            super.addView(child, index, params)
        }
    }
}
