/*
 * Gson adapter that fills an object field by field from a JSON object through BoundField entries
 * keyed by JSON name, and writes it back the same way. Non-object tokens, and fields failing with
 * IllegalArgumentException, are skipped and reported to GsonHolder's error handler instead of
 * ending the read.
 */
package com.renbezo.core;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

public class ReflectiveTypeAdapter<T> extends TypeAdapter<T> {
  public final ObjectConstructor<T> constructor;
  public final Map<String, BoundField> boundFields;
  public String contextName;
  public TypeToken<?> contextType;

  public void setContext(TypeToken<?> contextType, String contextName) {
    this.contextType = contextType;
    this.contextName = contextName;
  }

  public ReflectiveTypeAdapter(ObjectConstructor<T> constructor, Map<String, BoundField> boundFields) {
    this.constructor = constructor;
    this.boundFields = boundFields;
  }

  @Override
  public T read(JsonReader reader) throws IOException {
    JsonToken peek = reader.peek();
    if (peek == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    // Any token other than an object or null, e.g. an array, is consumed so the reader stays in
    // step, reported with the context from setContext, and read as null.
    if (peek != JsonToken.BEGIN_OBJECT) {
      reader.skipValue();
      GsonErrorHandler errorHandler = GsonHolder.getErrorHandler();
      if (errorHandler != null) {
        errorHandler.report(contextType, contextName, peek);
      }
      return null;
    }

    T instance = constructor.construct();

    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      BoundField field = boundFields.get(name);
      // Unknown names and fields not marked for deserialization are skipped, so those fields keep
      // whatever construct gave them.
      if (field == null || !field.isDeserialized()) {
        reader.skipValue();
        continue;
      }
      // Captured before the field read so a failure report can name the token that was found.
      JsonToken doubleCheckPeek = reader.peek();
      try {
        field.read(reader, instance);
      } catch (IllegalStateException e) {
        throw new JsonSyntaxException(e);
      } catch (IllegalAccessException e) {
        throw new AssertionError(e);
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
        GsonErrorHandler errorHandler = GsonHolder.getErrorHandler();
        if (errorHandler != null) {
          errorHandler.report(TypeToken.get(instance.getClass()), field.getName(), doubleCheckPeek);
        }
      }
    }

    reader.endObject();
    return instance;
  }

  @Override
  public void write(JsonWriter writer, T object) throws IOException {
    if (object == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    try {
      // Output order follows boundFields' iteration order; a field whose writeField returns false
      // gets no name either.
      for (BoundField boundFiled : boundFields.values()) {
        if (boundFiled.writeField(object)) {
          writer.name(boundFiled.getName());
          boundFiled.write(writer, object);
        }
      }
    } catch (IllegalAccessException e) {
      throw new AssertionError(e);
    }
    writer.endObject();
  }
}
