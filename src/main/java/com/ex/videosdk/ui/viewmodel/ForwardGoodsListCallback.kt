/*
 * Hands the GoodsListBean list it receives, unchanged and even if empty, to the wrapped success
 * callback.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.order.GoodsListBean

class ForwardGoodsListCallback(private val success: (List<GoodsListBean>) -> Unit) : (List<GoodsListBean>) -> Unit {

    override fun invoke(it: List<GoodsListBean>) {
        success(it)
    }

}
