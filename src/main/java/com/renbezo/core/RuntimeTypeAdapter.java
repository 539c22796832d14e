/*
 * Gson adapter that serialises with the value's runtime class when that gives a better adapter
 * than the declared type, and reads through the declared-type delegate unchanged. It is used per
 * field write in GsonTypeUtils so that subclass fields are not lost when a field is declared as a
 * supertype.
 */
package com.renbezo.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.internal.bind.SerializationDelegatingTypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public class RuntimeTypeAdapter<T> extends TypeAdapter<T> {

    public final Gson gson;
    public final Type declaredType;
    public final TypeAdapter<T> delegate;

    /**
     * Follows the chain of serialization delegates down to the innermost adapter, then reports
     * whether that adapter is Gson's reflective one.
     */
    public static boolean isReflectiveAdapter(final TypeAdapter<?> field) {
        TypeAdapter<?> typeAdapter = field;
        while (typeAdapter instanceof SerializationDelegatingTypeAdapter) {
            final TypeAdapter<?> delegate = ((SerializationDelegatingTypeAdapter<?>) typeAdapter).getSerializationDelegate();
            // An adapter that names itself as its own delegate ends the walk. Otherwise the loop
            // would never stop.
            if (delegate == typeAdapter) {
                break;
            }
            typeAdapter = delegate;
        }
        return typeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter;
    }

    public RuntimeTypeAdapter(Gson gson, TypeAdapter<T> delegate, Type declaredType) {
        this.gson = gson;
        this.delegate = delegate;
        this.declaredType = declaredType;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        return this.delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        final Type runtimeType = getRuntimeType(declaredType, value);
        TypeAdapter<T> chosen = delegate;
        // The same Type reference means the runtime class is the declared one, so the delegate is
        // used without a lookup.
        if (runtimeType != declaredType) {
            TypeAdapter<?> runtimeTypeAdapter = this.gson.getAdapter(TypeToken.get(runtimeType));
            // A user-registered adapter for the declared type wins over a merely reflective one
            // for the runtime type. For example, with a field declared Animal holding a Dog: if
            // Animal has a custom adapter and Dog would only be reflective, the Animal adapter is
            // kept. Otherwise the Dog adapter is used.
            if ((runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter) && !isReflectiveAdapter(this.delegate)) {
                chosen = this.delegate;
            } else {
                chosen = (TypeAdapter<T>) runtimeTypeAdapter;
            }
        }
        chosen.write(out, value);
    }

    public static Type getRuntimeType(Type type, Object value) {
        // Only a plain Class or a type variable is swapped for the value's class. A parameterized
        // type such as List<String> keeps its declared form so its type arguments survive, and a
        // null value keeps the declared type.
        if (value != null && (type instanceof Class || type instanceof TypeVariable))
            return value.getClass();
        return type;
    }
}
