/*
 * Reads and writes JSON arrays as Java collections with Gson, and puts up with bad input instead
 * of failing. Each element goes through a RuntimeTypeAdapter built from the context, the given
 * element adapter and the element type, and the collection comes from the supplied constructor.
 * Mismatched tokens and element errors go to the error handler held by GsonHolder, if one is set,
 * with the type info from setTypeInfo, so that call should come before reading.
 */
package com.renbezo.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

public class CollectionTypeAdapter<E> extends TypeAdapter {
    public final TypeAdapter<E> elementAdapter;
    public final ObjectConstructor<? extends Collection<E>> constructor;

    public TypeToken<?> typeToken;
    public String typeName;

    public CollectionTypeAdapter(Gson context, Type elementType,
                                 TypeAdapter<E> elementTypeAdapter,
                                 ObjectConstructor<? extends Collection<E>> constructor) {
        elementAdapter = new RuntimeTypeAdapter<E>(context, elementTypeAdapter, elementType);
        this.constructor = constructor;
    }

    /**
     * Until this is called, error reports carry a null token and name.
     */
    public void setTypeInfo(TypeToken<?> typeToken, String typeName) {
        this.typeToken = typeToken;
        this.typeName = typeName;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        return readCollection(in);
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        writeCollection(out, (Collection<E>) value);
    }

    public Collection<E> readCollection(JsonReader in) throws java.io.IOException {
        JsonToken token = in.peek();
        // The collection is built before the token check, so JSON null and a non-array value both
        // give an empty collection rather than null.
        Collection<E> collection = constructor.construct();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return collection;
        }

        if (token != JsonToken.BEGIN_ARRAY) {
            in.skipValue();// skip the unexpected value and report it
            GsonErrorHandler handler = GsonHolder.getErrorHandler();
            if (handler != null) {
                handler.report(this.typeToken, this.typeName, token);
            }
            return collection;
        }

        in.beginArray();
        while (in.hasNext()) {
            JsonToken eToken = null;
            try {
                // The token is peeked first so a failed element can be reported with the kind of
                // value it was; the failed element is not added and the loop goes on to the next
                // one.
                eToken = in.peek();
                E instance = elementAdapter.read(in);
                collection.add(instance);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                GsonErrorHandler handler = GsonHolder.getErrorHandler();
                if (handler != null) {
                    handler.report(this.typeToken, this.typeName, eToken);
                }
            }
        }
        in.endArray();
        return collection;
    }

    public void writeCollection(JsonWriter out, Collection<E> collection) throws java.io.IOException {
        // Writing does not mirror reading: a null collection becomes JSON null, while reading null
        // yields an empty collection.
        if (collection == null) {
            out.nullValue();
            return;
        }

        out.beginArray();
        for (E element : collection) {
            elementAdapter.write(out, element);
        }
        out.endArray();
    }

}
