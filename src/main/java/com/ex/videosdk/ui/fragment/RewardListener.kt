/*
 * Bridges ad callbacks to the mask fragment: ad events set bit 1 of mOperationState, which
 * MotivationCheckTask reads to choose the failure tip or verification, while show, reward and
 * error callbacks clear bits of the shared static rewardVideoStatus.
 */
package com.ex.videosdk.ui.fragment

import com.renbezo.core.AdEventListener
import com.renbezo.core.AdFailure
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.util.ToastUtil

// 广告事件回调
class RewardListener(val fragment: VideoAdvMaskFragment) : AdEventListener {

    override fun onAdEvent(data: Map<String, Any>, type: Int) {
        // 标记已收到奖励事件
        fragment.mOperationState = fragment.mOperationState or 1
        BCVideoSDK.instance.mVideoCallbackListener?.onReward(type, data)
    }

    /**
     * 验证奖励状态
     */
    override fun onAdReward(type: Int) {
        // Clears value 4 before verifying on the UI thread.
        VideoAdvMaskFragment.rewardVideoStatus =
            VideoAdvMaskFragment.rewardVideoStatus and 4.inv()
        fragment.requireActivity().runOnUiThread(MotivationCheckTask(this, type))
    }

    override fun onADShow() {
        // Mask 5 clears both value 1 and value 4.
        VideoAdvMaskFragment.rewardVideoStatus = VideoAdvMaskFragment.rewardVideoStatus and 5.inv()
    }

    override fun onAdFailed(type: Int) {
        val viewModel = fragment.mViewModel
        viewModel.updateMotivationEcpm(fragment.mTaskId, type, 5, IgnoreResultCallback, EcpmFailCallback)
    }

    /**
     * Also dismisses the loading dialog that MotivationCheckTask would otherwise close.
     */
    override fun onAdError(error: AdFailure) {
        VideoAdvMaskFragment.rewardVideoStatus =
            VideoAdvMaskFragment.rewardVideoStatus and 4.inv()
        ToastUtil.show(error.errorMessage)
        fragment.loadingDialog.dismiss()
    }

}
