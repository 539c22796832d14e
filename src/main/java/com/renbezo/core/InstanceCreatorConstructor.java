/*
 * Adapts a Gson InstanceCreator to an ObjectConstructor, passing the stored type to createInstance
 * on every construct call, so each call yields whatever the creator returns.
 */
package com.renbezo.core;

import com.google.gson.InstanceCreator;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

public final class InstanceCreatorConstructor<T> implements ObjectConstructor<T> {
    public final Type type;
    public final InstanceCreator<T> creator;

    public InstanceCreatorConstructor(InstanceCreator<T> creator, Type type) {
        this.creator = creator;
        this.type = type;
    }

    @Override public T construct() {
        return creator.createInstance(type);
    }
}
