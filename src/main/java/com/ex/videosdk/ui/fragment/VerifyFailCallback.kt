/*
 * Error callback of motivation verification: shows a network-failure toast, logs it and reveals
 * the same failure tip MotivationCheckTask shows when no ad event arrived.
 */
package com.ex.videosdk.ui.fragment

import com.renbezo.core.VideoLogger
import com.ex.videosdk.ext.view.visible
import com.ex.videosdk.util.ToastUtil

class VerifyFailCallback(private val motivationTask: MotivationCheckTask) : () -> Unit {

    override fun invoke() {
        ToastUtil.show("验证失败，网络异常")
        VideoLogger.warn("VideoAdvMaskFragment onReward motivationCheckTask request fail error")
        val binding = motivationTask.rewardListener.fragment.viewBinding
        binding.layoutVideoAdvOutFailTip.visible()
    }

}
