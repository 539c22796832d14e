/*
 * An AppException handler whose invoke does nothing, so any error passed to it is dropped.
 */
package com.ex.videosdk.ui.viewmodel

import com.talledor.common.network.base.AppException

object IgnoreErrorAction : (AppException) -> Unit {
    override fun invoke(exception: AppException) {

    }

}
