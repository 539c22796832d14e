/*
 * Runnable showing the order-cancelled toast; one shared instance is reused.
 */
package com.ex.videosdk.ui.fragment

import com.ex.videosdk.util.ToastUtil

class CancelToastTask : Runnable {

    companion object { val CANCEL_TOAST = CancelToastTask() }

    override fun run() {
        ToastUtil.show("订单已取消")
    }

}
