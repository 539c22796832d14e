/*
 * Pairs each request-failure kind with a numeric code and a user message.
 */
package com.renbezo.core

/**
 * 网络请求失败的类别
 */
enum class ErrorType(val code: Int, val msg: String) {
    UNKNOWN(1000, "请求失败，请稍后再试"),
    PARSE_ERROR(1001, "解析错误，请稍后再试"),
    NETWORK_ERROR(1002, "网络连接错误，请稍后重试"),
    SSL_ERROR(1004, "证书出错，请稍后再试"),
    TIMEOUT_ERROR(1006, "网络连接超时，请稍后重试");
}
