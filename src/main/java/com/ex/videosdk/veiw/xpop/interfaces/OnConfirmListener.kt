/*
 * ConfirmPopupView's confirm button calls this just before it dismisses the popup.
 */
package com.ex.videosdk.veiw.xpop.interfaces

fun interface OnConfirmListener {
    fun onConfirm()
}
