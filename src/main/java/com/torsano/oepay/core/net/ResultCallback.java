/*
 * Receives either a parsed response body or an ApiException.
 */
package com.torsano.oepay.core.net;

/**
 * 订单请求的结果回调, T 为解析后的返回体
 */
public interface ResultCallback<T> {

    void onSuccess(T data);

    void onError(ApiException error);
}
