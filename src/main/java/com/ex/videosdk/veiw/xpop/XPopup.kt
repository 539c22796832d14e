/*
 * Collects popup display settings in one PopupInfo per Builder and attaches it to a popup view
 * through asCustom or asConfirm. Each setter writes one field and returns the builder for
 * chaining. asCustom only assigns the settings and returns the same view, so the caller shows it
 * later, as VideoLoadingDialog does. The private constructor leaves Builder as the only entry
 * point.
 */
package com.ex.videosdk.veiw.xpop

import android.content.Context
import com.ex.videosdk.veiw.xpop.core.BasePopupView
import com.ex.videosdk.veiw.xpop.core.ConfirmPopupView
import com.ex.videosdk.veiw.xpop.core.PopupInfo
import com.ex.videosdk.veiw.xpop.interfaces.OnCancelListener
import com.ex.videosdk.veiw.xpop.interfaces.OnConfirmListener
import com.ex.videosdk.veiw.xpop.interfaces.XPopupCallback

/**
 * 弹窗入口：Builder 记下显示设置，as 系列方法把设置交给弹窗
 */
class XPopup private constructor() {

    class Builder(private val context: Context) {
        /**
         * Created once per builder, filled by the setters below and assigned to each view that an
         * as method returns.
         */
        private val popupInfo = PopupInfo()

        fun isDestroyOnDismiss(isDestroyOnDismiss: Boolean): Builder {
            popupInfo.isDestroyOnDismiss = isDestroyOnDismiss
            return this
        }

        // 点击外部是否关闭
        fun dismissOnTouchOutside(dismissOnTouchOutside: Boolean): Builder {
            popupInfo.isDismissOnTouchOutside = dismissOnTouchOutside
            return this
        }

        fun dismissOnBackPressed(dismissOnBackPressed: Boolean): Builder {
            popupInfo.isDismissOnBackPressed = dismissOnBackPressed
            return this
        }

        // 是否有半透明背景
        fun hasShadowBg(hasShadowBg: Boolean): Builder {
            popupInfo.hasShadowBg = hasShadowBg
            return this
        }

        fun setPopupCallback(callback: XPopupCallback): Builder {
            popupInfo.xPopupCallback = callback
            return this
        }

        /**
         * Assigns the collected settings to the given view and returns that same view.
         */
        fun asCustom(popupView: BasePopupView): BasePopupView {
            popupView.popupInfo = popupInfo
            return popupView
        }

        fun asConfirm(
            title: CharSequence?,
            content: CharSequence?,
            confirmListener: OnConfirmListener?,
            cancelListener: OnCancelListener?,
        ): ConfirmPopupView {
            // Builds the confirm popup from the title, content and both listeners, then attaches
            // this builder's settings.
            val popupView = ConfirmPopupView(context, title, content, confirmListener, cancelListener)
            popupView.popupInfo = popupInfo
            return popupView
        }
    }
}
