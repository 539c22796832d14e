/*
 * Error callback for RewardListener.onAdFailed's ecpm update; only logs a warning.
 */
package com.ex.videosdk.ui.fragment

import com.renbezo.core.VideoLogger

object EcpmFailCallback : () -> Unit {

    override fun invoke() {
        VideoLogger.warn("VideoAdvMaskFragment onReward updateMotivationEcpm fail")
    }

}
