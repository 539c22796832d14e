/*
 * Error handler that drops every AppException without logging or forwarding it.
 */
package com.ex.videosdk.ui.viewmodel

import com.talledor.common.network.base.AppException

object IgnoreAppErrorHandler : (AppException) -> Unit {

    override fun invoke(it: AppException) {
        // Ignore
    }

}
