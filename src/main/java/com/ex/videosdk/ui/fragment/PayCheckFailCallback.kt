/*
 * Error callback of the order check; shows the unpaid toast on the UI thread.
 */
package com.ex.videosdk.ui.fragment

class PayCheckFailCallback(val paymentListener: PaymentListener) : () -> Unit {

    override fun invoke() {
        paymentListener.fragment.requireActivity()
            .runOnUiThread(UnpaidToastTask.UNPAID_TOAST)
    }

}
