/*
 * Docks a container at the start edge of the overlay, full height and as wide as its content. It
 * has no slide of its own, so it appears with only the base fade.
 */
package com.ex.videosdk.veiw.xpop.core

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * 从左侧滑出的抽屉弹窗
 */
open class DrawerPopupView(context: Context) : BasePopupView(context) {

    protected val drawerContentContainer: FrameLayout = FrameLayout(context)

    init {
        addView(drawerContentContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
    }

    override fun getPopupContainer(): ViewGroup = drawerContentContainer
}
