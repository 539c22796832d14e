/*
 * Exposes the Application through a Kotlin lazy built on AppFactory, so it is fetched once, on the
 * first getApp call.
 */
package com.renbezo.core;

import android.app.Application;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppProvider {
    public static final Lazy appLazy = LazyKt.lazy(AppFactory.INSTANCE);

    public static final Application getApp() {
        return (Application)appLazy.getValue();
    }
}
