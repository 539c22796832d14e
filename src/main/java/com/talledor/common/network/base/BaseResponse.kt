/*
 * Abstract response shape; getResponseData is nullable, so callers handle a missing body.
 */
package com.talledor.common.network.base

/**
 * 服务器返回数据的基类：isSuccess 判断请求是否成功，其余取出返回码、信息和数据
 */
abstract class BaseResponse<T> {

    abstract fun isSuccess(): Boolean

    abstract fun getResponseCode(): Int

    abstract fun getResponseMsg(): String

    abstract fun getResponseData(): T?
}
