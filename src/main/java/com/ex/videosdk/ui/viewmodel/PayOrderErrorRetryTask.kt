/*
 * Runs payOrderCheck again after a failed request, with one fewer retry left.
 */
package com.ex.videosdk.ui.viewmodel

class PayOrderErrorRetryTask(val handler: PayOrderErrorRetryHandler) : () -> Unit {
    override fun invoke() {
        handler.viewModel.payOrderCheck(
            handler.orderSn,
            handler.maxRepeat - 1,
            handler.success,
            handler.error
        )
    }
}
