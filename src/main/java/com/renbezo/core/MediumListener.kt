package com.renbezo.core

import android.view.View
import com.ex.videosdk.bean.SDKConfigMedium

/**
 * 信息流广告的渲染与曝光回调
 */
interface MediumListener : ErrorListener {
    // 广告视图渲染成功
    fun onRenderSuccess(view: View)

    // 渲染失败
    fun onRenderFail(view: View?)

    // 广告曝光，i 为 ecpm 等状态值
    fun onAdExposure(i: Int, medium: SDKConfigMedium?)

    // 加载失败
    fun onError(error: AdFailure)

    // BaseAdProvider.notifyEvent 以 ErrorListener 通知加载失败
    override fun onAdError(error: AdFailure) = onError(error)
}
