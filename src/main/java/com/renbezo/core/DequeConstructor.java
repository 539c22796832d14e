/*
 * Stateless Gson ObjectConstructor singleton that returns a new, empty ArrayDeque on each
 * construct call. getInstance casts INSTANCE to whatever constructor type the caller expects.
 */
package com.renbezo.core;

import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayDeque;
import java.util.Queue;

public final class DequeConstructor implements ObjectConstructor {
    public static final DequeConstructor INSTANCE = new DequeConstructor();

    public static <T extends ObjectConstructor<?>> T getInstance() {
        return (T) INSTANCE;
    }

    public Queue<?> newQueue() {
        return new ArrayDeque<>();
    }

    @Override
    public Object construct() {
        return this.newQueue();
    }
}
