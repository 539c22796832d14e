/*
 * Pay-state check handler: pay_state 1 goes to success; any other state is checked again by
 * payOrderCheck after 500 ms while maxRepeat is above zero.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.order.CheckBean
import com.ex.videosdk.ext.util.loadingDelay

class PayOrderCheckHandler(
    val viewModel: HomeVideoViewModel,
    val success: (Any?) -> Unit,
    val maxRepeat: Int,
    val orderSn: String,
    val error: () -> Unit,
) : (CheckBean) -> Unit {
    /**
     * After the last retry, success also receives an unpaid CheckBean, so the caller must check
     * pay_state itself.
     */
    override fun invoke(it: CheckBean) {
        /**1已支付*/
        if (it.pay_state == 1) {
            success(it)
        } else if (maxRepeat > 0) {
            loadingDelay(500, PayOrderCheckRetryTask(this))
        } else {
            //超过最大重试次数也调用成功方法
            success(it)
        }
    }

}
