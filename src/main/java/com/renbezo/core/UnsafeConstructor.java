/*
 * A Gson ObjectConstructor that tries a TypeConstructor first. When that returns null, it
 * allocates the type with Gson's UnsafeAllocator, which skips every constructor, so fields keep
 * their default values until Gson fills them.
 */
package com.renbezo.core;

import com.google.gson.Gson;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

public final class UnsafeConstructor<T> implements ObjectConstructor<T>{
    public final ObjectConstructor<T> delegate;
    public final Class<? super T> type;

    public UnsafeConstructor(GsonConstructors constructors, Gson gson, Class<? super T> type) {
        this.type = type;
        this.delegate = new TypeConstructor<T>(constructors, gson, type);
    }

    @Override
    public T construct() {
        T t = this.delegate.construct();
        if (t != null) {
            return t;
        } else {
            try {
                T instance = (T)UnsafeAllocator.INSTANCE.newInstance(this.type);
                return instance;
            } catch (Exception e) {
                // Any failure to allocate becomes a RuntimeException that names the type and
                // suggests an InstanceCreator, a TypeAdapter or a no-argument constructor.
                throw new RuntimeException("Unable to create instance of " + this.type + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
            }
        }
    }
}
