/*
 * Describes one order request and runs it off the main thread. Callers set url, params, typeToken
 * and callback, then call execute, which starts a new thread, passes the settings to
 * OrderHelper.buildOrder inside an OrderRequest2, parses the returned body with Gson into the type
 * given by typeToken, and posts exactly one callback to the main thread: onError for any exception
 * or for a ResultBean whose code is not "200", onSuccess otherwise.
 */
package com.torsano.oepay.core.net;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torsano.lib.util.ByteUtils;
import com.torsano.oepay.core.OrderHelper;
import com.torsano.oepay.core.model.ResultBean;
import com.torsano.oepay.core.order.OrderRequest2;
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

    /**
     * 在后台线程向支付接口下单 (OrderHelper), 按 typeToken 解析返回体, 在主线程回调:
     * 返回码 "200" 为成功, 其它返回码与网络异常交给 onError
     */
    public void execute() {
        // Created on the calling thread but bound to the main Looper, so execute can be called
        // from any thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                T data = null;
                ApiException error = null;
                try {
                    String body = OrderHelper.buildOrder(new OrderRequest2(activity, payType, url, params));
                    // Without a typeToken this throws inside the try and is reported as an
                    // ApiException with code "-1".
                    data = new Gson().fromJson(body, typeToken.getType());
                    // Only a ResultBean body is checked; any other parsed type counts as success,
                    // including null, which Gson gives for an empty body.
                    if (data instanceof ResultBean && !"200".equals(((ResultBean) data).getCode())) {
                        error = new ApiException(((ResultBean) data).getCode(), ((ResultBean) data).getMsg());
                    }
                } catch (Exception e) {
                    // The message may be null when the exception has none.
                    error = new ApiException("-1", e.getMessage());
                }
                final T result = data;
                final ApiException failure = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure != null) {
                            // callback is read here without a null check, so it must be set before
                            // execute.
                            callback.onError(failure);
                        } else {
                            callback.onSuccess(result);
                        }
                    }
                });
            }
        }).start();
    }
}
