/*
 * Gives Gson a new empty ArrayList whenever it must build a list, all through one shared instance.
 */
package com.renbezo.core;

import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayList;
import java.util.List;

public final class ArrayListConstructor implements ObjectConstructor {
    public static final ArrayListConstructor instance = new ArrayListConstructor();

    /**
     * The cast is unchecked, so a T that the instance doesn't fit fails at the caller with
     * ClassCastException.
     */
    public static <T extends ObjectConstructor<?>> T getInstance() {
        return (T) instance;
    }

    public List<?> createList() {
        return new ArrayList<>();
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        return createList();
    }
}
