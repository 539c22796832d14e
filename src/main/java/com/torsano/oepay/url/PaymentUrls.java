package com.torsano.oepay.url;

import com.torsano.config.app.AppConfig;

public class PaymentUrls {

    public static final String paymentBasePath = "/" + AppConfig.getContextPath() + "/app/payment/";
}
