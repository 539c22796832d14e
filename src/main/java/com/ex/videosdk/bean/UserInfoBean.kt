package com.ex.videosdk.bean

/**
 * 授权
 */
data class UserInfoBean(
        val user_id: String = "",
        val expire_time: Int = 0
)
