/*
 * Gson object constructor that gives a new, empty LinkedHashMap on each call, so maps built from
 * JSON keep their key order. One shared stateless instance serves all callers.
 */
package com.renbezo.core;

import com.google.gson.internal.ObjectConstructor;

import java.util.LinkedHashMap;

public final class LinkedHashMapConstructor implements ObjectConstructor {

    public final static LinkedHashMapConstructor INSTANCE = new LinkedHashMapConstructor();

    /**
     * The unchecked cast lets callers take the instance as whatever ObjectConstructor type they
     * need, with no cast at the call site.
     */
    @SuppressWarnings("unchecked")
    public static<T extends ObjectConstructor<?>> T getInstance() {
        return (T) INSTANCE;
    }

    public LinkedHashMap<?, ?> newLinkedHashMap() {
        return new LinkedHashMap<>();
    }

    @Override
    public Object construct() {
        return newLinkedHashMap();
    }
}
