/*
 * Gives BasePopupView a FrameLayout sized to its content as the popup container. No gravity is
 * set, so the container sits at the top-start corner of the full-screen overlay.
 */
package com.ex.videosdk.veiw.xpop.core

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * 依附于某个位置显示的弹窗
 */
open class AttachPopupView(context: Context) : BasePopupView(context) {

    protected val attachPopupContainer: FrameLayout = FrameLayout(context)

    init {
        addView(attachPopupContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    override fun getPopupContainer(): ViewGroup = attachPopupContainer
}
