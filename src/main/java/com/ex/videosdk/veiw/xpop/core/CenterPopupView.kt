/*
 * Centers a content-sized container in the overlay and keeps the added content in contentView for
 * subclasses.
 */
package com.ex.videosdk.veiw.xpop.core

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * 居中弹窗
 */
open class CenterPopupView(context: Context) : BasePopupView(context) {

    protected val centerPopupContainer: FrameLayout = FrameLayout(context)

    protected var contentView: View? = null

    init {
        addView(centerPopupContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    override fun getPopupContainer(): ViewGroup = centerPopupContainer

    override fun addInnerContent() {
        if (getImplLayoutId() > 0) {
            // Inflated with no parent and then added, so the layout root's own layout params are
            // dropped and the container's defaults apply.
            contentView = inflate(context, getImplLayoutId(), null)
            centerPopupContainer.addView(contentView)
        }
    }
}
