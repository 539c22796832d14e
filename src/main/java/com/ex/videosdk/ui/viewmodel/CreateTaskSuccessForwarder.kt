/*
 * Passes each CreateTaskBean it receives, unchanged, to the wrapped success callback, adding
 * nothing.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.motivation.CreateTaskBean

class CreateTaskSuccessForwarder(private val success: (CreateTaskBean) -> Unit) : (CreateTaskBean) -> Unit {

    override fun invoke(it: CreateTaskBean) {
        success(it)
    }

}
