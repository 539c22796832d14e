/*
 * Error handler for the pay-order check: it runs a PayOrderErrorRetryTask after 500 ms while
 * retries remain, otherwise it calls error.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.ext.util.loadingDelay
import com.talledor.common.network.base.AppException

class PayOrderErrorRetryHandler(
    val viewModel: HomeVideoViewModel,
    val maxRepeat: Int,
    val orderSn: String,
    val success: (Any?) -> Unit,
    val error: () -> Unit,
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // With maxRepeat 0, the first failure goes straight to error.
        if (maxRepeat > 0) {
            loadingDelay(500, PayOrderErrorRetryTask(this))
        } else {
            error()
        }
    }

}
