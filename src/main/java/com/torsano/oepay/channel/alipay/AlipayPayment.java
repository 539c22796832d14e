/*
 * Hands the request's order info to the Alipay SDK's PayTask, built on the request's activity, and
 * returns the SDK's raw result string.
 */
package com.torsano.oepay.channel.alipay;

import com.alipay.sdk.app.PayTask;
import com.torsano.oepay.core.pay.PayRequest;

public class AlipayPayment {

    public Object pay2(PayRequest request) {
        PayTask payTask = new PayTask(request.getActivity());
        String pResult = payTask.pay(request.getOrderInfo());
        return pResult;
    }
}
