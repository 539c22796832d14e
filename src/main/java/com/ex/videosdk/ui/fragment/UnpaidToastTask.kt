/*
 * Runnable showing the unpaid-order toast; PayCheckFailCallback posts its shared instance.
 */
package com.ex.videosdk.ui.fragment

import com.ex.videosdk.util.ToastUtil

class UnpaidToastTask : Runnable {

    companion object {
        val UNPAID_TOAST = UnpaidToastTask()
    }

    override fun run() {
        ToastUtil.show("订单未支付")
    }

}
