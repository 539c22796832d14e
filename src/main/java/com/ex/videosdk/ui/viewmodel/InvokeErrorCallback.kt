/*
 * Calls the wrapped no-argument error callback and discards the AppException it receives.
 */
package com.ex.videosdk.ui.viewmodel

import com.talledor.common.network.base.AppException

class InvokeErrorCallback(private val error: () -> Unit) : (AppException) -> Unit {


    override fun invoke(it: AppException) {
        error()
    }

}
