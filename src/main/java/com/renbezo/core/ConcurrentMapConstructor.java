/*
 * Supplies a new empty ConcurrentHashMap on each construct call through one shared stateless
 * instance, which getInstance hands out with an unchecked cast to whatever ObjectConstructor type
 * the caller expects.
 */
package com.renbezo.core;

import com.google.gson.internal.ObjectConstructor;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class ConcurrentMapConstructor implements ObjectConstructor {

    public static final ConcurrentMapConstructor INSTANCE = new ConcurrentMapConstructor();

    public static <T extends ObjectConstructor<?>> T getInstance() {
        return (T) INSTANCE;
    }

    public ConcurrentMap<?, ?> createMap() {
        return new ConcurrentHashMap<Object, Object>();
    }

    @Override
    public Object construct() {
        return createMap();
    }
}
