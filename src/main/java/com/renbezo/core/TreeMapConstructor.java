/*
 * Gson object constructor that returns a new empty TreeMap on each call, so deserialized sorted
 * maps order keys by natural ordering; getInstance hands out the shared instance through an
 * unchecked cast.
 */
package com.renbezo.core;

import com.google.gson.internal.ObjectConstructor;

import java.util.SortedMap;
import java.util.TreeMap;

public final class TreeMapConstructor implements ObjectConstructor<SortedMap<?, ?>> {
    public static final TreeMapConstructor INSTANCE = new TreeMapConstructor();

    public static <T extends ObjectConstructor<?>> T getInstance() {
        return (T) INSTANCE;
    }

    public SortedMap<?, ?> newMap() {
        return new TreeMap();
    }

    @Override
    public SortedMap<?, ?> construct() {
        return newMap();
    }
}
