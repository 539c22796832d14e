// Stand-in for the Solrinor gateway SDK's cloud HTTP client (not served): a request that is never sent; enqueue reports failure.
package com.solrinor.net.okhttp.builder;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.solrinor.net.okhttp.response.RequestListener;

import java.util.Map;

public class OkHttpRequestBuilder {
    protected final String method;
    protected String url;
    protected Map<String, String> params;
    protected Activity activity;
    protected Object tag;

    public OkHttpRequestBuilder(String method) {
        this.method = method;
    }

    public OkHttpRequestBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public OkHttpRequestBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public OkHttpRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public OkHttpRequestBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Sends nothing: each call posts requestFail with code -1 to the main thread, where the
     * gateway SDK would make the request.
     */
    public void enqueue(RequestListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.requestFail(url, "ERROR", -1, "网关云服务不可用"));
        }
    }
}
