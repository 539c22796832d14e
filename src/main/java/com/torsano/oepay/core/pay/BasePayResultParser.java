/*
 * Base class for handling a payment channel's outcome; subclasses implement parseResult(Object)
 * and override whichever callback overload they need.
 */
package com.torsano.oepay.core.pay;

import com.torsano.oepay.core.PayResult;

/**
 * 解析支付渠道返回的结果并回调。结果交给 onResult, 异常交给 onException; 二者默认转给
 * parseResult(PayResult) / parseResult(Exception), 子类覆盖其中一组即可
 */
public abstract class BasePayResultParser {

    public abstract PayResult parseResult(Object result);

    public void onResult(PayResult result) {
        // A PayResult argument selects the parseResult(PayResult) overload, not the abstract
        // parseResult(Object).
        parseResult(result);
    }

    public void onException(Exception e) {
        parseResult(e);
    }

    public void parseResult(PayResult result) {
    }

    public void parseResult(Exception e) {
    }
}
