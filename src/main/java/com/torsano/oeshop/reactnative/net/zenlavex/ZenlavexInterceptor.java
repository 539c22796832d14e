package com.torsano.oeshop.reactnative.net.zenlavex;

import com.torsano.cnetwork.http.interceptor.HeaderInterceptor;

/**
 * Adds the client type and version headers to the smart-home account requests.
 */
public class ZenlavexInterceptor extends HeaderInterceptor {
}
