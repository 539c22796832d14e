/*
 * Bridges org.json JSONObject into Gson. Reading parses the next value into a JsonElement tree and
 * rebuilds it as a JSONObject from its text. Writing goes the other way, through the object's
 * text.
 */
package com.renbezo.core;

import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Gson TypeAdapter for JSONObject.
 *
 * @noinspection unused*/
public class JsonObjectAdapter extends TypeAdapter {

    /**
     * Reads the JsonReader and deserializes it to JSONObject.
     *
     */
    public JSONObject readJsonObject(JsonReader reader) throws IOException {
        JsonElement objectElement = ELEMENT_ADAPTER.read(reader);
        JSONObject jsonObject = null;
        // Only an object value is converted. An array, a primitive or JSON null is still consumed
        // from the reader but gives null, and so does a JSONException, which is only printed.
        if (objectElement.isJsonObject()) {
            try {
                jsonObject = new JSONObject(objectElement.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    @Override public Object read(JsonReader reader) throws IOException {
        return this.readJsonObject(reader);
    }

    @Override public void write(JsonWriter writer, Object jsonObject) throws IOException {
        this.writeJsonObject(writer, (JSONObject) jsonObject);
    }

    /**
     * Serializes the JSONObject to the JsonWriter.
     *
     */
    public void writeJsonObject(JsonWriter writer, JSONObject jsonObject) throws IOException {
        if (jsonObject == null) {
            writer.nullValue();
        } else {
            // For {"a":1}, the text is parsed back into a JsonObject with one member and written
            // through Gson's element adapter; a null object is written as JSON null.
            ELEMENT_ADAPTER.write(writer, ELEMENT_ADAPTER.fromJson(jsonObject.toString()));
        }
    }

    public static final TypeAdapter<JsonElement> ELEMENT_ADAPTER = TypeAdapters.JSON_ELEMENT;
}
