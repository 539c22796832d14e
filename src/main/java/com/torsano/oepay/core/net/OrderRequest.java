package com.torsano.oepay.core.net;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.torsano.lib.util.ByteUtils;
import com.torsano.oepay.core.pay.PayType;

import java.util.List;

/**
 * 下单请求: 地址、参数、回调与返回体类型
 */
public class OrderRequest<T> {

    private final Activity activity;
    private final PayType payType;
    private String url;
    private List<ByteUtils.NameValuePair> params;
    private ResultCallback<T> callback;
    private TypeToken<T> typeToken;

    public OrderRequest(Activity activity, PayType payType) {
        this.activity = activity;
        this.payType = payType;
    }

    public Activity getActivity() {
        return activity;
    }

    public PayType getPayType() {
        return payType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<ByteUtils.NameValuePair> getParams() {
        return params;
    }

    public void setParams(List<ByteUtils.NameValuePair> params) {
        this.params = params;
    }

    public ResultCallback<T> getCallback() {
        return callback;
    }

    public void setCallback(ResultCallback<T> callback) {
        this.callback = callback;
    }

    public TypeToken<T> getTypeToken() {
        return typeToken;
    }

    public void setTypeToken(TypeToken<T> typeToken) {
        this.typeToken = typeToken;
    }
}
