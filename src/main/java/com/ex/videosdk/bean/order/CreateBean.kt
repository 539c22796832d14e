/*
 * Carries the single order number of a created order.
 */
package com.ex.videosdk.bean.order

data class CreateBean(
        val order_no: String = ""
)
