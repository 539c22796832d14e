/*
 * Error handler that drops every AppException without logging or forwarding it.
 */
package com.ex.videosdk.ui.viewmodel

import com.talledor.common.network.base.AppException

object IgnoreAppErrorHandlerAlt : (AppException) -> Unit {

    override fun invoke(it: AppException) {
        // Do nothing
    }

}
