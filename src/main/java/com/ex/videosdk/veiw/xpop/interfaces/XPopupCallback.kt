/*
 * BasePopupView calls each method with itself, after its own onShow or onDismiss hook.
 */
package com.ex.videosdk.veiw.xpop.interfaces

import com.ex.videosdk.veiw.xpop.core.BasePopupView

/**
 * 弹窗生命周期回调
 */
interface XPopupCallback {
    fun onShow(popupView: BasePopupView)
    fun onDismiss(popupView: BasePopupView)
}
