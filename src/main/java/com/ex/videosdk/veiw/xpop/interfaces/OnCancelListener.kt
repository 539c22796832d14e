/*
 * ConfirmPopupView's cancel button calls this just before it dismisses the popup.
 */
package com.ex.videosdk.veiw.xpop.interfaces

fun interface OnCancelListener {
    fun onCancel()
}
