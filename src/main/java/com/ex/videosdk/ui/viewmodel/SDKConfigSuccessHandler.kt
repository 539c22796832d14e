/*
 * Success callback for loading the SDK config: it publishes the config to the app-wide view model,
 * indexes its mediums by ad platform, then notifies the listener if one was given.
 */
package com.ex.videosdk.ui.viewmodel

import com.renbezo.core.ViewModels
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.service.listener.OnApiCallbackListener

class SDKConfigSuccessHandler(val callback: OnApiCallbackListener<SDKConfig>?) : (SDKConfig) -> Unit {

    override fun invoke(it: SDKConfig) {
        ViewModels.getAppViewModel().config.value = it
        // Each medium is stored under its ad_platform; if mediums is null, the map is left
        // unchanged.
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
