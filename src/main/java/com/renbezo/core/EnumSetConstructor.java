/*
 * Gson object constructor that makes an empty EnumSet for a declared type such as EnumSet<Color>.
 * The element class is read from the generic type argument, because EnumSet.noneOf needs a
 * concrete enum class.
 */
package com.renbezo.core;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public final class EnumSetConstructor<T> implements ObjectConstructor<T> {
    public final Type type;

    public EnumSetConstructor(Type type) {
        this.type = type;
    }

    @Override
    public T construct() {
        final Type elementType;
        // A raw EnumSet or a wildcard or type-variable argument cannot give the enum class. Both
        // cases throw JsonIOException instead of constructing.
        if (type instanceof ParameterizedType) {
            final Type[] typeArguments = ((ParameterizedType) type).getActualTypeArguments();
            if (typeArguments[0] instanceof Class) {
                elementType = typeArguments[0];
            } else {
                throw new JsonIOException("Invalid EnumSet type: " + type);
            }
        } else {
            throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
        // Raw cast: the element class is known only at runtime, so the generic bound cannot be
        // checked here.
        EnumSet<?> set = EnumSet.noneOf((Class) elementType);
        return (T) set;
    }
}
