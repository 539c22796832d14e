package com.ex.videosdk.bean

/**
 * 请求 Token - Response
 */
data class TokenBean(
        val token: String = ""
)
