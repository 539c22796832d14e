/*
 * Generic response wrapper that exposes code, msg and data through the BaseResponse accessors;
 * only code 0 counts as success, and code defaults to -1.
 */
package com.talledor.common.network.base


data class ApiResponse<T>(
    val code: Int = -1,
    val msg: String = "",
    val data: T
) : BaseResponse<T>() {

    override fun isSuccess(): Boolean {
        return code == 0
    }

    override fun getResponseCode(): Int {
        return code
    }

    override fun getResponseMsg(): String {
        return msg
    }

    override fun getResponseData(): T? {
        return data
    }

}
