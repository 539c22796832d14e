/*
 * Error handler that drops every AppException without logging or forwarding it.
 */
package com.ex.videosdk.ui.viewmodel

import com.talledor.common.network.base.AppException

object SilentErrorHandler : (AppException) -> Unit {

    override fun invoke(it: AppException) {
        // 不需要其他操作
    }

}
