/*
 * Holds one ApiService created on the first getService call; SYNCHRONIZED mode makes
 * ServiceFactory run at most once even across threads.
 */
package com.renbezo.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ServiceHolder {
    public static final Lazy serviceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceFactory.INSTANCE);

    public static final ApiService getService() {
        return (ApiService) serviceLazy.getValue();
    }
}
