package com.ex.videosdk.ui.viewmodel

import com.talledor.common.network.base.AppException

/**
 * Forwards an error event to the caller-provided error handler.
 */
class ErrorCallbackForwarder(private val error: () -> Unit) : (AppException) -> Unit {

    override fun invoke(it: AppException) {
        error()
    }

}
