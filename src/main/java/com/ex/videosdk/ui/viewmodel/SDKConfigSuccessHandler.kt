package com.ex.videosdk.ui.viewmodel

import com.core.appViewModel
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.service.listener.OnApiCallbackListener

class SDKConfigSuccessHandler(val callback: OnApiCallbackListener?) : (SDKConfig) -> Unit {

    override fun invoke(it: SDKConfig) {
        appViewModel.config.value = it
        it.mediums?.let { list ->
            list.forEach { item ->
                it.mediumAdPlatformMap[item.ad_platform] = item
            }
        }
        if (callback != null) {
            callback.onSuccess(it)
        }
    }

}
