/*
 * Gson object constructor that returns a new empty LinkedHashSet on each call, so deserialized
 * sets keep insertion order; getInstance hands out the shared instance through an unchecked cast.
 */
package com.renbezo.core;

import com.google.gson.internal.ObjectConstructor;

import java.util.LinkedHashSet;
import java.util.Set;

public final class LinkedHashSetConstructor implements ObjectConstructor<Set<?>> {
    public static final LinkedHashSetConstructor instance = new LinkedHashSetConstructor();

    public static <T extends ObjectConstructor<?>> T getInstance() {
        return (T) instance;
    }

    public Set<?> newSet() {
        return new LinkedHashSet();
    }

    @Override
    public Set<?> construct() {
        return newSet();
    }
}
