/*
 * Receives payment outcomes from BCVideoSDK for the mask fragment; both outcomes clear bit 0x10 of
 * mOperationState.
 */
package com.ex.videosdk.ui.fragment

import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.util.ToastUtil

class PaymentListener(val fragment: VideoAdvMaskFragment) : BCVideoSDK.PaymentCallback {

    override fun doCancelPayment() {
        fragment.mOperationState = fragment.mOperationState and 0x10.inv()
        fragment.requireActivity().runOnUiThread(CancelToastTask.CANCEL_TOAST)
    }

    override fun doPaymentSuccess(orderSn: String) {
        ToastUtil.show("付款验证中...")
        // 验证支付状态
        val viewModel = fragment.mViewModel
        // The result arrives through PayCheckCallback or PayCheckFailCallback; this method returns
        // before it is known.
        viewModel.payOrderCheck(orderSn, success = PayCheckCallback(this),
            error = PayCheckFailCallback(this))

        fragment.mOperationState = fragment.mOperationState and 0x10.inv()
    }

}
