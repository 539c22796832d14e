/*
 * Carries the context, payment type, base URL and form parameters that OrderHelper.buildOrder
 * reads; OrderRequest builds one per execute, passing its url as baseUrl.
 */
package com.torsano.oepay.core.order;

import android.content.Context;

import com.torsano.lib.util.ByteUtils;
import com.torsano.oepay.core.pay.PayType;

import java.util.List;

/**
 * OrderHelper 下单所用的请求: 支付方式、服务地址与表单参数
 */
public class OrderRequest2 {

    /**
     * Set only in the constructor; there are no setters.
     */
    private Context activity;
    private PayType payType;
    private String baseUrl;
    private List<ByteUtils.NameValuePair> params;

    /**
     * Stores the list reference as given, so later changes to it by the caller show through.
     */
    public OrderRequest2(Context activity, PayType payType, String baseUrl, List<ByteUtils.NameValuePair> params) {
        this.activity = activity;
        this.payType = payType;
        this.baseUrl = baseUrl;
        this.params = params;
    }

    public Context getActivity() {
        return activity;
    }

    public PayType getPayType() {
        return payType;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public List<ByteUtils.NameValuePair> getParams() {
        return params;
    }
}
