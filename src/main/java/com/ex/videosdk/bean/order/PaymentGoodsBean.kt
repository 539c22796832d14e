/*
 * Camel-case goods summary for payment; goodsType defaults to 1, other numbers to 0.
 */
package com.ex.videosdk.bean.order

data class PaymentGoodsBean(
        val goodsId: Int = 0,
        val goodsTitle: String = "",
        val goodsType: Int = 1,
        val goodsPrice: Int = 0,
        val vipValidDays: Int = 0,
        val unlockEpisodeNum: Int = 0
)
