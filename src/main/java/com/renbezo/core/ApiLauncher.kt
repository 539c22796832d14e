/*
 * Runs a network request in the view model's scope and routes the result to one of two callbacks.
 * launch can post a loading message, then awaits block and dismisses the loading state. It then
 * passes the response to executeResponse, which calls the success handler or throws AppException
 * when the response reports failure. A failure in the request and a failure in response handling
 * both reach onError after going through ApiExceptionMapper.
 */
package com.renbezo.core

import androidx.lifecycle.viewModelScope
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.ext.util.showToast
import com.talledor.common.network.base.AppException
import com.talledor.common.network.base.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// 发起网络请求：可选显示加载提示，成功后校验响应并回调 success，任一步失败时回调 error
fun <T> BaseViewModel.launch(
    block: suspend () -> BaseResponse<T>,
    onSuccess: (T) -> Unit,
    onError: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    showError: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job {
    return viewModelScope.launch {
        runCatching {
            // The loading message is posted inside runCatching, so an exception here is treated
            // like a request failure.
            if (isShowDialog) loadingChange.showDialog.postValue(loadingMessage)
            block()
        }.onSuccess {
            // Dismissal is posted whether or not a dialog was shown.
            loadingChange.dismissDialog.postValue(false)
            runCatching {
                // Exceptions thrown by onSuccess itself are also caught here and go to onError.
                executeResponse(it) {onSuccess(it)}
            }.onFailure { e ->
                e.message?.let { VideoLog.logError(it, "VideoSDK") }
                // If the exception has no message, the toast shows an empty string.
                if (showError) showToast(e.message?:"")
                onError(ApiExceptionMapper.instance.toAppException(e))
            }
        }.onFailure { e ->
            VideoLogger.error("request exception：%s".format(e.message))
            loadingChange.dismissDialog.postValue(false)
            e.message?.let { VideoLog.logError(it, "VideoSDK") }
            onError(ApiExceptionMapper.instance.toAppException(e))
        }
    }
}

// 响应失败时抛出 AppException，否则把数据交给 block 处理
suspend fun <T> executeResponse(
    response: BaseResponse<T>,
    block: suspend CoroutineScope.(T) -> Unit
) {
    // coroutineScope supplies the CoroutineScope receiver that block expects.
    coroutineScope {
        if (response.isSuccess()) {
            block.let {
                it.invoke(this, response.getResponseData() as T)
            }
        } else {
            // When called from launch, this exception is caught by the inner runCatching and
            // mapped before it reaches onError.
            throw AppException(response.getResponseCode(), response.getResponseMsg())
        }
    }
}
