/*
 * Success callback of the order check; moves the CheckBean onto the UI thread for PayResultTask.
 */
package com.ex.videosdk.ui.fragment

import com.ex.videosdk.bean.order.CheckBean

class PayCheckCallback(val paymentListener: PaymentListener) : (CheckBean) -> Unit {

    override fun invoke(result: CheckBean) {
        paymentListener.fragment.requireActivity()
            .runOnUiThread(PayResultTask(this, result))
    }

}
