/*
 * Gson object constructor that returns a new empty TreeSet on each call, so deserialized sorted
 * sets use natural ordering; getInstance hands out the shared instance through an unchecked cast.
 */
package com.renbezo.core;

import com.google.gson.internal.ObjectConstructor;

import java.util.SortedSet;
import java.util.TreeSet;

public final class TreeSetConstructor implements ObjectConstructor<SortedSet<?>> {
    public static final TreeSetConstructor INSTANCE = new TreeSetConstructor();

    public static <T extends ObjectConstructor<?>> T getInstance() {
        return (T) INSTANCE;
    }

    public SortedSet<?> newSet() {
        return new TreeSet();
    }

    @Override
    public SortedSet<?> construct() {
        return newSet();
    }
}
