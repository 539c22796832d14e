// Stand-in for the Solrinor gateway SDK's cloud HTTP client (not served): builds the request but sends nothing; every request fails through its listener, as the gateway cloud can't be reached.
package com.solrinor.net.okhttp;

import com.solrinor.net.okhttp.builder.GetBuilder;
import com.solrinor.net.okhttp.builder.OkHttpRequestBuilder;

public class OkHttpClientTools {
    private static OkHttpClientTools instance;

    public static synchronized OkHttpClientTools getInstance() {
        if (instance == null) {
            instance = new OkHttpClientTools();
        }
        return instance;
    }

    public GetBuilder get() {
        return new GetBuilder("GET");
    }

    public OkHttpRequestBuilder post() {
        return new OkHttpRequestBuilder("POST");
    }

    public OkHttpRequestBuilder put() {
        return new OkHttpRequestBuilder("PUT");
    }

    public OkHttpRequestBuilder delete() {
        return new OkHttpRequestBuilder("DELETE");
    }
}
