/*
 * Gson object constructor that always fails with JsonIOException carrying its stored message,
 * whenever construction is tried.
 */
package com.renbezo.core;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

public final class ErrorConstructor<T> implements ObjectConstructor<T> {
    public final String message;

    public ErrorConstructor(String message) {
        this.message = message;
    }

    @Override
    public T construct() {
        throw new JsonIOException(message);
    }
}
