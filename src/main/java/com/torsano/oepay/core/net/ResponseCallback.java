package com.torsano.oepay.core.net;

import com.torsano.oepay.core.model.ResultBean;

/**
 * 返回体为 ResultBean<T> 的回调
 */
public abstract class ResponseCallback<T> implements ResultCallback<ResultBean<T>> {
}
