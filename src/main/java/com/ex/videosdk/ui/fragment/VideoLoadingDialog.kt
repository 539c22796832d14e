/*
 * Puts an inflated loading layout in a centred popup set up through XPopup.Builder, and exposes
 * show and dismiss for that one popup.
 */
package com.ex.videosdk.ui.fragment

import android.content.Context
import android.view.LayoutInflater
import com.ex.videosdk.databinding.DialogLoadingBinding
import com.ex.videosdk.veiw.xpop.CenterPopupViewEx
import com.ex.videosdk.veiw.xpop.XPopup

/**
 * 加载中弹窗：点外部不关闭，无阴影，关闭后可再次显示
 */
class VideoLoadingDialog(context: Context) {

    private val popup: CenterPopupViewEx =
        CenterPopupViewEx(context, DialogLoadingBinding.inflate(LayoutInflater.from(context)).root)

    init {
        // The returned view is discarded because asCustom only assigns these settings to popup.
        // isDestroyOnDismiss(false) is why the same instance is shown again later.
        XPopup.Builder(context).isDestroyOnDismiss(false).dismissOnTouchOutside(false).hasShadowBg(false)
            .asCustom(popup)
    }

    fun show() {
        popup.show()
    }

    fun dismiss() {
        popup.dismiss()
    }
}
