/*
 * Delivers a request's outcome either as typed data on success or as an AppException.
 */
package com.ex.videosdk.service.listener;

import com.talledor.common.network.base.AppException;

/**
 * 接口请求结果回调
 */
public interface OnApiCallbackListener<T> {

    void onSuccess(T data);

    void onError(AppException exception);
}
