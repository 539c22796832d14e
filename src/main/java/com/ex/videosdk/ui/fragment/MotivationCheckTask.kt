/*
 * Runs on the UI thread after a reward callback: closes the loading dialog, then either shows the
 * failure tip or starts server verification.
 */
package com.ex.videosdk.ui.fragment

import com.ex.videosdk.ext.view.invisible
import com.ex.videosdk.ext.view.visible
import com.ex.videosdk.util.ToastUtil

class MotivationCheckTask(
    val rewardListener: RewardListener,
    val rewardType: Int
) : Runnable {

    override fun run() {
        rewardListener.fragment.loadingDialog.dismiss()

        // 未收到奖励事件时显示失败提示，否则校验奖励
        if (rewardListener.fragment.mOperationState and 1 != 1) {
            val binding = rewardListener.fragment.viewBinding
            binding.layoutVideoAdvOutFailTip.visible()
        } else {
            ToastUtil.show("验证中...")
            // The outcome goes to UnlockResultCallback or VerifyFailCallback, both given this
            // task.
            rewardListener.fragment.mViewModel.motivationCheckTask(
                rewardListener.fragment.mTaskId, rewardType, 10,
                VideoAdvMaskFragment.UnlockResultCallback(this), VerifyFailCallback(this)
            )
        }

        // The tip is hidden whichever branch ran.
        val binding = rewardListener.fragment.viewBinding
        binding.layoutVideoAdvTip.invisible()
    }

}
