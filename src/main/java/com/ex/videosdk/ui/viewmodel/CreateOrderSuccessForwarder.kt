/*
 * Passes each CreateBean it receives, unchanged, to the wrapped success callback.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.order.CreateBean

class CreateOrderSuccessForwarder(private val success: (CreateBean) -> Unit) : (CreateBean) -> Unit {

    override fun invoke(it: CreateBean) {
        success(it)
    }

}
