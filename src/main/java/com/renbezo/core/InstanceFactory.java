/*
 * Kotlin zero-argument function object that creates a new NetworkStateHolder each time it is
 * invoked. NetworkStateHolder uses it as the factory for its lazy singleton.
 */
package com.renbezo.core;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstanceFactory extends Lambda implements Function0 {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    public InstanceFactory() {
        // An arity of 0 tells the Kotlin runtime this lambda takes no arguments.
        super(0);
    }

    @NotNull
    public final NetworkStateHolder create() {
        return new NetworkStateHolder();
    }

    @Override
    public Object invoke() {
        return this.create();
    }
}
