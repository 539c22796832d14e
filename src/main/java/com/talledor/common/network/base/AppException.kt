/*
 * Exception that carries a numeric code, a display message and a log detail, taken either from
 * explicit values or from an ErrorType and a cause.
 */
package com.talledor.common.network.base

import com.renbezo.core.ErrorType

class AppException : Exception {
    var errCode: Int

    var errorMsg: String

    var errorLog: String?

    constructor(errCode: Int, error: String?, errorLog: String? = "") : super(error) {
        this.errorMsg = error ?: "请求失败，请稍后再试"
        this.errCode = errCode
        // A null errorLog falls back to errorMsg, so the log repeats the message.
        this.errorLog = errorLog ?: this.errorMsg
    }

    /**
     * super() leaves the Throwable message null, so callers read errorMsg instead.
     */
    constructor(error: ErrorType, e: Throwable?) : super() {
        errCode = error.code
        errorMsg = error.msg
        errorLog = e?.message
    }
}
