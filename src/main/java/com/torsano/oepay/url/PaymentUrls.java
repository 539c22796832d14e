/*
 * Builds the payment path once, at class load; a context path of "shop" gives
 * "/shop/app/payment/".
 */
package com.torsano.oepay.url;

import com.torsano.config.AppConfig;

public class PaymentUrls {

    public static final String paymentBasePath = "/" + AppConfig.getContextPath() + "/app/payment/";
}
