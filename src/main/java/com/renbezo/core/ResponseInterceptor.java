/*
 * Passes each request on unchanged and warns on HTTP failures.
 */
package com.renbezo.core;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 记录 HTTP 层失败的响应; 业务错误码由 ApiResponse 处理.
 */
public final class ResponseInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // Only status codes outside 200–299 are logged, with the URL and code; the response is
        // returned either way.
        if (!response.isSuccessful()) {
            Log.w("VideoSDK", response.request().url() + " -> " + response.code());
        }
        return response;
    }
}
