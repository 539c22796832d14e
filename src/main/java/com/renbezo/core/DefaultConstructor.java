/*
 * A Gson ObjectConstructor that first asks a TypeConstructor, built from the same
 * GsonConstructors, Gson and type, for an instance. Only when that returns null does it call the
 * given no-argument constructor through reflection.
 */
package com.renbezo.core;

import com.google.gson.Gson;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class DefaultConstructor<T> implements ObjectConstructor<T>{
    public final ObjectConstructor<T> delegate;
    public final Constructor<? super T> constructor;

    public DefaultConstructor(GsonConstructors constructors, Gson gson, Class<? super T> type, Constructor<? super T> constructor) {
        this.constructor = constructor;
        this.delegate = new TypeConstructor<T>(constructors, gson, type);
    }

    @Override
    public T construct() {
        T t = this.delegate.construct();
        if (t != null) {
            return t;
        } else {
            try {
                T instance = (T)this.constructor.newInstance();
                return instance;
            } catch (InstantiationException e) {
                // Instantiation fails for abstract types; the message names the constructor.
                throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e);
            } catch (InvocationTargetException e) {
                // Unwraps the InvocationTargetException so the exception thrown by the constructor
                // itself becomes the cause.
                throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e.getCause());
            } catch (IllegalAccessException e) {
                // Illegal access is reported through the exception that ReflectionHelper builds
                // for this case.
                throw ReflectionHelper.createExceptionForUnexpectedIllegalAccess(e);
            }
        }
    }
}
