/*
 * Order check result with defaults; episode_no_list may be null or empty.
 */
package com.ex.videosdk.bean.order

data class CheckBean(
        val pay_state: Int = 0,
        val order_status: Int = 0, // 订单状态 1 待支付 2 已支付
        val goods_type: Int = 0,
        val episode_no_list: List<Int>? = ArrayList() // 非试看用户已解锁话
)
