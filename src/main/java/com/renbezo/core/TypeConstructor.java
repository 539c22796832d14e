/*
 * Gson object constructor that looks up an InstanceCreator for its raw class in GsonConstructors
 * and uses it when one exists.
 */
package com.renbezo.core;

import com.google.gson.Gson;
import com.google.gson.InstanceCreator;
import com.google.gson.internal.ObjectConstructor;

/**
 * 先看该类型有没有注册 InstanceCreator: 有就用它创建, 没有返回 null, 交给调用方的后备方式.
 */
public final class TypeConstructor<T> implements ObjectConstructor<T> {
    public final GsonConstructors constructors;
    public final Gson gson;
    public final Class<? super T> type;

    public TypeConstructor(GsonConstructors constructors, Gson gson, Class<? super T> type) {
        this.constructors = constructors;
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T construct() {
        // The raw class serves both as the lookup key and as the requested type.
        InstanceCreator<T> creator = constructors.getInstanceCreator(type, type);
        // Null means no creator is registered; construct never instantiates by itself.
        return creator != null ? creator.createInstance(type) : null;
    }
}
