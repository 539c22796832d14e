/*
 * A shared Gson ObjectConstructor whose construct returns a new empty LinkedTreeMap on each call.
 */
package com.renbezo.core;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

public final class LinkedTreeMapConstructor implements ObjectConstructor {
    public static final LinkedTreeMapConstructor INSTANCE = new LinkedTreeMapConstructor();

    public LinkedTreeMap<?, ?> createLinkedTreeMap() {
        return new LinkedTreeMap<>();
    }

    @Override
    public Object construct() {
        return createLinkedTreeMap();
    }

    public static <T extends ObjectConstructor<?>> T getInstance() {
        // Unchecked cast, so asking for an unrelated constructor type fails with
        // ClassCastException where the result is used.
        return (T) INSTANCE;
    }
}
