package com.ex.videosdk.bean.order

/**
 * paid_fee and refund_fee use different units, so convert before comparing: 100 fen equals 1 yuan.
 */
data class OrderListItemBean(
        val order_no: String = "",
        val goods_name: String = "",
        val paid_fee: Float = 0f, // 元
        val pay_state: Int = 0, // 1: 待支付, 2: 已支付, 3: 已取消, 5: 已退款
        val pay_time: String = "",
        val refund_fee: Int = 0    // 分
)
