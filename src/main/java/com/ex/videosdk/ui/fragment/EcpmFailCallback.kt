package com.ex.videosdk.ui.fragment

import com.renbezo.core.VideoLog2

/**
 * Shared stateless fail handler for updateMotivationEcpm; it only logs, with no UI change.
 */
object EcpmFailCallback : () -> Unit {

    override fun invoke() {
        VideoLog2.warn("VideoAdvMaskFragment onReward updateMotivationEcpm fail")
    }

}
