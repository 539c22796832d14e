/*
 * Lets Gson read and write org.json JSONArray values by converting them through Gson's own
 * JsonElement tree and their JSON text.
 */
package com.renbezo.core;

import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;

/*
 * A Gson TypeAdapter for JSONArray.
 */
public class JsonArrayAdapter extends TypeAdapter {

  /**
   * Reads the JsonReader and deserializes it to JSONArray.
   *
   */
  public JSONArray readJsonArray(JsonReader reader) throws IOException {
    // The whole next value is consumed into a tree first, so a value that is not an array, such as
    // an object or JSON null, is skipped over and yields null instead of failing.
    JsonElement arrayElement = ELEMENT_ADAPTER.read(reader);
    JSONArray jsonArray = null;
    if (arrayElement.isJsonArray()) {
      try {
        // The JSONArray is built by parsing the tree's text again; for input [1,"a"] the result
        // has two entries. A parse failure is printed and also returns null.
        jsonArray = new JSONArray(arrayElement.toString());
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return jsonArray;
  }

  @Override
  public Object read(JsonReader reader) throws IOException {
    return this.readJsonArray(reader);
  }

  @Override
  public void write(JsonWriter writer, Object jsonObject) throws IOException {
    this.writeJsonArray(writer, (JSONArray) jsonObject);
  }

  /**
   * Serializes the JSONArray to the JsonWriter.
   *
   */
  public void writeJsonArray(JsonWriter writer, JSONArray jsonArray) throws IOException {
    if (jsonArray == null) {
      writer.nullValue();
    } else {
      // The array is turned into text, parsed back into a JsonElement and written out, so nested
      // values keep their structure.
      ELEMENT_ADAPTER.write(writer, ELEMENT_ADAPTER.fromJson(jsonArray.toString()));
    }
  }

  public static final TypeAdapter<JsonElement> ELEMENT_ADAPTER = TypeAdapters.JSON_ELEMENT;
}
