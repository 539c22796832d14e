/*
 * By default the popup is kept after dismiss, dismisses on an outside touch or back, draws the
 * shadow, and has no callback.
 */
package com.ex.videosdk.veiw.xpop.core

import com.ex.videosdk.veiw.xpop.interfaces.XPopupCallback

/**
 * 弹窗的显示设置，由 XPopup.Builder 填写
 */
class PopupInfo {
    var isDestroyOnDismiss = false
    var isDismissOnTouchOutside = true
    var hasShadowBg = true
    var isDismissOnBackPressed = true
    var xPopupCallback: XPopupCallback? = null
}
