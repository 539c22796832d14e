/*
 * Kotlin zero-argument function object that builds the ApiService from VideoSdkConfig's shared
 * instance, with the base URL extended by "bcsdk/"; invoke delegates to createService.
 */
package com.renbezo.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceFactory extends Lambda implements Function0 {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    public final ApiService createService() {
        return VideoSdkConfig.Companion.getInstance().create(ApiService.class, ApiConstants.BASE_URL+"bcsdk/");
    }

    @Override
    public Object invoke() {
        return this.createService();
    }

    public ServiceFactory() {
        // The 0 passed to Lambda is the function's arity.
        super(0);
    }
}
