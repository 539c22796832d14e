/*
 * Pins a full-width container, as tall as its content, to the bottom of the overlay. On show it
 * slides up while BasePopupView fades the overlay in.
 */
package com.ex.videosdk.veiw.xpop.core

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * 从底部弹出的弹窗
 */
open class BottomPopupView(context: Context) : BasePopupView(context) {

    protected val bottomPopupContainer: FrameLayout = FrameLayout(context)

    init {
        addView(bottomPopupContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    override fun getPopupContainer(): ViewGroup = bottomPopupContainer

    override fun onShow() {
        // Starts one third of the screen height down and moves to 0 over ANIM_DURATION. Example: a
        // 1920 px display starts it 640 px down.
        bottomPopupContainer.translationY = resources.displayMetrics.heightPixels / 3f
        bottomPopupContainer.animate().translationY(0f).setDuration(ANIM_DURATION).start()
    }
}
