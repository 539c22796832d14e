/*
 * Response wrapper with a String payload in which success means code 200, not 0 as in ApiResponse,
 * and the accessors report code, message and data.
 */
package com.talledor.common.network.base


data class ApiResponseStr(
    val code: Int = -1,
    val message: String = "",
    val errMsg: String = "",
    val msg: String = "",
    val data: String = "",
    val result: Boolean = false
) : BaseResponse<String>() {

    override fun isSuccess(): Boolean {
        return code == 200
    }

    override fun getResponseCode(): Int {
        return code
    }

    override fun getResponseMsg(): String {
        return message
    }

    override fun getResponseData(): String? {
        return data
    }
}
