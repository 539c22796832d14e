/*
 * Starts a payment for a PayRequest according to its pay type. It returns what the payment channel
 * produced as an Object, which the caller must cast or parse. For ALI this is the Alipay SDK's
 * result string, which AlipayResultParser can turn into a PayResult. Types without a case throw
 * UnsupportedPayTypeException, with the type in the message.
 */
package com.torsano.oepay.core;

import com.torsano.oepay.channel.alipay.AlipayPayment;
import com.torsano.oepay.core.pay.PayRequest;
import com.torsano.oepay.exception.UnsupportedPayTypeException;

public class PayDispatcher {

    public static Object dispatchPay(PayRequest request) throws UnsupportedPayTypeException,
                                                               Exception {
        switch (request.getPayType()) {
            case ALI:
                return buildAlipay(request);
            case ALI_WAP:
                return buildAliWap(request);
            case WX:
                return buildWx(request);
            case UNION:
                return buildUnion(request);
            default:
                throw new UnsupportedPayTypeException(request.getPayType()
                                                      + " is unsupported paytype!");

        }
    }

    /**
     * A new AlipayPayment is created for each call; the class has no fields, so nothing carries
     * over between payments.
     */
    private static Object buildAlipay(PayRequest request) throws Exception {
        AlipayPayment alipayPayment = new AlipayPayment();
        Object result = alipayPayment.pay2(request);
        return result;
    }

    private static Object buildAliWap(PayRequest request) throws Exception {
        return null;
    }

    private static Object buildWx(PayRequest request) throws Exception {
        return null;
    }

    private static Object buildUnion(PayRequest request) throws Exception {
        return null;
    }
}
