/*
 * Creates a payment order on the server before the payment itself is made. buildOrder picks an
 * endpoint by the request's pay type and appends it to the request's base URL plus
 * PaymentUrls.paymentBasePath. It hands the activity, that URL and the request parameters to
 * HttpRequester.request and returns the response string as the order. Each pay type has its own
 * endpoint, except BALANCE, PADDB and POINTS, which share one. Any other type throws
 * UnsupportedPayTypeException. Exceptions from the request propagate to the caller unchanged.
 */
package com.torsano.oepay.core;

import android.util.Log;

import com.torsano.oepay.core.order.OrderRequest2;
import com.torsano.oepay.exception.PayNetworkException;
import com.torsano.oepay.exception.UnsupportedPayTypeException;
import com.torsano.oepay.http.HttpRequester;
import com.torsano.oepay.url.PaymentUrls;

public class OrderHelper {

    /**
     * Example: with base URL B, a context path of "shop" and pay type WX, the URL is B +
     * "/shop/app/payment/addWXpayClient".
     */
    public static String buildOrder(OrderRequest2 request) throws IllegalArgumentException,
                                                          PayNetworkException, UnsupportedPayTypeException,
                                                          Exception {
        String orderString;
        switch (request.getPayType()) {
            case ALI:
                orderString = buildAliOrder(request);
                break;
            case ALI_WAP:
                orderString = buildAliWapOrder(request);
                break;
            case WX:
                orderString = buildWxOrder(request);
                break;
            case UNION:
                orderString = buildUnionOrder(request);
                break;
            case LIFEPAY:
                orderString = buildLifePayOrder(request);
                break;
            case BALANCE:
            case PADDB:
            case POINTS:
                orderString = buildBalanceOrder(request);
                break;
            // Any pay type without a case ends here, so orderString is always assigned before it
            // is logged and returned.
            default:
                throw new UnsupportedPayTypeException(request.getPayType() + " is UnsupportedPayType");

        }
        // Logs the full server response at debug level.
        Log.d("OrderHelper", "order ==" + orderString);
        return orderString;
    }

    /**
     * Shared by BALANCE, PADDB and POINTS. All three get the same URL, so only request.getParams()
     * can tell them apart.
     */
    private static String buildBalanceOrder(OrderRequest2 request) throws IllegalArgumentException,
                                                          PayNetworkException,
                                                          Exception {

        // If getBaseUrl() returns null, this call throws NullPointerException before any request
        // is made.
        String url = request.getBaseUrl().concat(PaymentUrls.paymentBasePath)
                            .concat("addPaymentRecordInner");
        return HttpRequester.request(request.getActivity(), url, request.getParams());
    }

    private static String buildUnionOrder(OrderRequest2 request) throws IllegalArgumentException,
                                                               PayNetworkException,
                                                               Exception {
        String url = request.getBaseUrl().concat(PaymentUrls.paymentBasePath).concat("addUnionPayClient");
        return HttpRequester.request(request.getActivity(), url, request.getParams());

    }

    private static String buildWxOrder(OrderRequest2 request) throws IllegalArgumentException,
                                                             PayNetworkException, Exception {
        String url = request.getBaseUrl().concat(PaymentUrls.paymentBasePath).concat("addWXpayClient");
        return HttpRequester.request(request.getActivity(), url, request.getParams());

    }

    private static String buildAliWapOrder(OrderRequest2 request) throws IllegalArgumentException,
                                                             PayNetworkException, Exception {

        String url = request.getBaseUrl().concat(PaymentUrls.paymentBasePath).concat("addPaymentRecord");
        return HttpRequester.request(request.getActivity(), url, request.getParams());

    }

    private static String buildLifePayOrder(OrderRequest2 request)
                                                         throws IllegalArgumentException,
                                                         PayNetworkException, Exception {
        String url = request.getBaseUrl().concat(PaymentUrls.paymentBasePath).concat("addYueLife");
        return HttpRequester.request(request.getActivity(), url, request.getParams());
    }

    /**
     * ALI uses addPaymentRecordClient and ALI_WAP uses addPaymentRecord. Keep the two suffixes
     * distinct when editing either method.
     */
    private static String buildAliOrder(OrderRequest2 request) throws IllegalArgumentException,
                                                                       PayNetworkException, Exception {
        String url = request.getBaseUrl()
                            .concat(PaymentUrls.paymentBasePath)
                            .concat("addPaymentRecordClient");
        return HttpRequester.request(request.getActivity(), url, request.getParams());
    }
}
