/*
 * Passes each non-null result to a success callback that takes nullable values.
 */
package com.ex.videosdk.ui.viewmodel

class ForwardSuccessCallback(private val success: (Any?) -> Unit) : (Any) -> Unit {

    override fun invoke(it: Any) {
        success(it)
    }

}
