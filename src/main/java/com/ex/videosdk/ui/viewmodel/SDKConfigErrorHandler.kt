/*
 * Error callback for loading the SDK config: it logs the exception's message, when it has one,
 * under the VideoSDK tag, then passes the exception to the listener's onError if a listener was
 * given.
 */
package com.ex.videosdk.ui.viewmodel

import com.renbezo.core.VideoLog
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.talledor.common.network.base.AppException

class SDKConfigErrorHandler(val callback: OnApiCallbackListener<*>?) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        it.message?.let { message -> VideoLog.logError(message, "VideoSDK") }
        if (callback != null) {
            callback.onError(it)
        }
    }


}
