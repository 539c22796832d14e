/*
 * Result handler that accepts any non-null value and does nothing.
 */
package com.ex.videosdk.ui.viewmodel

object IgnoreResultHandler : (Any) -> Unit {

    override fun invoke(it: Any) {
        // Do nothing
    }

}
