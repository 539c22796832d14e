/*
 * OkHttp interceptor that rebuilds each outgoing request with fixed device and ttid headers. It
 * also adds a v header carrying the app version name once NetworkInitializer holds a Context.
 */
package com.torsano.cnetwork.http.interceptor;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.torsano.cnetwork.NetworkInitializer;
import com.torsano.lib.util.CommonUtil;

import java.io.IOException;

/**
 * 给每个请求加上客户端类型和版本号请求头.
 */
public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder()
                .header("device", "android")
                .header("ttid", "1");
        // Before init has run, the v header is left out rather than failing the request.
        if (NetworkInitializer.getContext() != null) {
            builder.header("v", CommonUtil.getVersionName(NetworkInitializer.getContext()));
        }
        // header() replaces any existing value with the same name, so these headers override the
        // caller's own.
        return chain.proceed(builder.build());
    }
}
