/*
 * Runs payOrderCheck again with the same order number and callbacks, and one fewer retry left.
 */
package com.ex.videosdk.ui.viewmodel

class PayOrderCheckRetryTask(val handler: PayOrderCheckHandler) : () -> Unit {
    override fun invoke() {
        handler.viewModel.payOrderCheck(
            handler.orderSn,
            handler.maxRepeat - 1,
            handler.success,
            handler.error
        )
    }
}
