/*
 * Success callback that discards its result, used by RewardListener.onAdFailed.
 */
package com.ex.videosdk.ui.fragment

// 忽略回调
object IgnoreResultCallback : (Any) -> Unit {

    override fun invoke(it: Any) { }

}
