/*
 * Describes one goods option: title, price, VIP days and unlockable episodes.
 */
package com.ex.videosdk.bean.order

/**
 * Only default and disabled are mutable after construction.
 */
data class GoodsListBean(
        val goods_id: Int = 0,
        val goods_type: Int = 0,
        val goods_title: String = "",
        val goods_price: Int = 0,
        val describe_text: String = "",
        val vip_valid_days: Int = 0,
        val unlock_episode_num: Int = 0,
        val special_text: String = "",
        var default: Int = 0,
        val pay_strategy_id: Int = 0,
        var disabled: Int = 0//0为可点，1为不可点
)
