package com.torsano.oepay.core.pay;

import com.torsano.oepay.core.PayResult;

/**
 * 解析支付渠道返回的结果并回调
 */
public abstract class BasePayResultParser {

    public abstract PayResult parseResult(Object result);

    public abstract void onResult(PayResult result);

    public abstract void onException(Exception e);
}
