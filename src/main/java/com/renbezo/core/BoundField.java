package com.renbezo.core;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class BoundField {

    public final String name;
    public final boolean serialized;
    public final boolean deserialized;

    public BoundField(String name, boolean serialized, boolean deserialized) {
        this.name = name;
        this.serialized = serialized;
        this.deserialized = deserialized;
    }

    public String getName() {
        return name;
    }

    public boolean isDeserialized() {
        return deserialized;
    }

    public boolean isSerialized() {
        return serialized;
    }

    /**
     * Read this field value from the source, and append its JSON value to the
     * writer
     */
    public abstract void write(JsonWriter writer, Object value) throws IOException, IllegalAccessException;

    /**
     * Read the value into the target
     */
    public abstract void read(JsonReader reader, Object target) throws IOException, IllegalAccessException;

    public abstract boolean writeField(Object value) throws IOException, IllegalAccessException;
}
