package com.torsano.oeshop.reactnative.net;

import com.torsano.cnetwork.http.interceptor.HeaderInterceptor;

/**
 * Adds the client type and version headers to the requests React Native screens send through the
 * native services, the same headers as every other app request.
 */
public class RequestInterceptor extends HeaderInterceptor {
}
