/*
 * Gson adapter that reads Map values from either a JSON object or an array of [key, value] pairs,
 * and writes them back in one of these forms. Keys and values pass through RuntimeTypeAdapter
 * wrappers around the given adapters, and every read gets a fresh map from mapConstructor.
 * Malformed parts are skipped and, when GsonHolder supplies an error handler, reported with the
 * context from setContext instead of failing the whole read.
 */
package com.renbezo.core;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.JsonReaderInternalAccess;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** 映射类型适配器类，用于处理Map类型的序列化和反序列化 */
public class MapTypeAdapter<K, V> extends TypeAdapter {

  /** 映射构造器 */
  public final ObjectConstructor<? extends Map<K, V>> mapConstructor;
  /** 键适配器 */
  public final TypeAdapter<K> keyAdapter;
  /** 值适配器 */
  public final TypeAdapter<V> valueAdapter;
  /** 是否将键序列化为数组 */
  public final boolean serializeKeysAsArray;

  /** 上下文名称 */
  public String contextName;
  /** 上下文类型 */
  public TypeToken<?> contextType;

  /**
   * 设置上下文信息
   * @param contextType 上下文类型
   * @param contextName 上下文名称
   */
  public void setContext(TypeToken<?> contextType, String contextName) {
    // Stored only to be passed to the error handler; both stay null until this is called.
    this.contextType = contextType;
    this.contextName = contextName;
  }

  /**
   * 构造函数
   * @param gson Gson实例
   * @param keyType 键类型
   * @param keyAdapter 键适配器
   * @param valueType 值类型
   * @param valueAdapter 值适配器
   * @param mapConstructor 映射构造器
   * @param serializeKeysAsArray 是否将键序列化为数组
   */
  public MapTypeAdapter(Gson gson, Type keyType, TypeAdapter<K> keyAdapter,
                        Type valueType, TypeAdapter<V> valueAdapter,
                        ObjectConstructor<? extends Map<K, V>> mapConstructor,
                        boolean serializeKeysAsArray) {
    // keyAdapter is used for reading and for array-key writing; plain object writing turns keys
    // into names with String.valueOf instead.
    this.keyAdapter = new RuntimeTypeAdapter<>(gson, keyAdapter, keyType);
    this.valueAdapter = new RuntimeTypeAdapter<>(gson, valueAdapter, valueType);
    this.mapConstructor = mapConstructor;
    this.serializeKeysAsArray = serializeKeysAsArray;
  }

  /**
   * 读取JSON数据并转换为Map
   * @param in JSON读取器
   * @return 转换后的Map对象
   * @throws IOException 输入输出异常
   */
  @Override
  public Object read(JsonReader in) throws IOException {
    return readMap(in);
  }

  /**
   * 将Map写入JSON
   * @param out JSON写入器
   * @param value Map对象
   * @throws IOException 输入输出异常
   */
  @Override
  public void write(JsonWriter out, Object value) throws IOException {
    writeMap(out, (Map) value);
  }

  /**
   * 从输入流读取Map数据
   * @param in JSON读取器
   * @return 转换后的Map对象
   * @throws IOException 输入输出异常
   */
  public Map<K, V> readMap(JsonReader in) throws IOException {
    JsonToken peek = in.peek();

    // The map is built before the token is checked, so JSON null and unexpected tokens yield an
    // empty map rather than null.
    Map<K, V> map = mapConstructor.construct();

    if (peek == JsonToken.NULL) {
      in.nextNull();
      return map;
    }

    // Array form, e.g. [[1,"a"],[2,"b"]] gives {1=a, 2=b}; each pair is read key first, and
    // endArray throws if a pair holds more than two items.
    if (peek == JsonToken.BEGIN_ARRAY) {
      in.beginArray();
      while (in.hasNext()) {
        if (in.peek() == JsonToken.BEGIN_ARRAY) {
          in.beginArray();
          K key = keyAdapter.read(in);
          V value = valueAdapter.read(in);
          in.endArray();
          map.put(key, value);
        } else {
          // A non-array element such as a bare number is skipped and its token reported, and
          // reading continues with the next element.
          JsonToken elementPeek = in.peek();
          in.skipValue();
          GsonErrorHandler handler = GsonHolder.getErrorHandler();
          if (handler != null) {
            handler.report(contextType, contextName, elementPeek);
          }
        }
      }
      in.endArray();
    } else if (peek == JsonToken.BEGIN_OBJECT){
      in.beginObject();
      while (in.hasNext()) {
        // Lets the key adapter read the property name as a value, so a name like "1" can be parsed
        // by a numeric key adapter.
        JsonReaderInternalAccess.INSTANCE.promoteNameToValue(in);
        JsonToken doubleCheckPeek = null;
        K key = null;
        try {
          key = keyAdapter.read(in);
          // The value's token is captured before reading so a failure can be reported with the
          // token actually found.
          doubleCheckPeek = in.peek();
          V value = valueAdapter.read(in);
          map.put(key, value);
        } catch (IllegalArgumentException e) {
          e.printStackTrace();
          GsonErrorHandler handler = GsonHolder.getErrorHandler();
          if (handler != null) {
            handler.report(contextType, contextName, String.valueOf(key), doubleCheckPeek);
          }
        }
      }
      in.endObject();
    } else {
      // Any other top-level token, e.g. a string, is skipped and reported, leaving the empty map.
      in.skipValue();
      GsonErrorHandler handler = GsonHolder.getErrorHandler();
      if (handler != null) {
        handler.report(contextType, contextName, peek);
      }
    }

    return map;
  }

  /**
   * 将Map数据写入输出流
   * @param out JSON写入器
   * @param map Map对象
   * @throws IOException 输入输出异常
   */
  public void writeMap(JsonWriter out, Map<K, V> map) throws IOException {
    if (map == null) {
      out.nullValue();
      return;
    }

    // Without array keys every key becomes a name via String.valueOf, so {1=a} is written as
    // {"1":"a"}.
    if (!serializeKeysAsArray) {
      out.beginObject();
      for (Map.Entry<K, V> entry : map.entrySet()) {
        out.name(String.valueOf(entry.getKey()));
        valueAdapter.write(out, entry.getValue());
      }
      out.endObject();
      return;
    }

    List<JsonElement> keys = new ArrayList<>(map.size());
    List<V> values = new ArrayList<>(map.size());
    boolean hasComplexKeys = false;

    // All keys are converted to trees first, because one structured key anywhere switches the
    // layout of the whole map.
    for (Map.Entry<K, V> entry : map.entrySet()) {
      JsonElement keyElement = keyAdapter.toJsonTree(entry.getKey());
      keys.add(keyElement);
      values.add(entry.getValue());
      hasComplexKeys |= keyElement.isJsonArray() || keyElement.isJsonObject();
    }

    // E.g. a key serialized as {"x":1} gives [[{"x":1},"a"]], the same pair form readMap accepts.
    if (hasComplexKeys) {
      out.beginArray();
      for (int i = 0, size = keys.size(); i < size; i++) {
        out.beginArray();
        Streams.write(keys.get(i), out);
        valueAdapter.write(out, values.get(i));
        out.endArray();
      }
      out.endArray();
    } else {
      out.beginObject();
      for (int i = 0, size = keys.size(); i < size; i++) {
        JsonElement keyElement = keys.get(i);
        out.name(keyToString(keyElement));
        valueAdapter.write(out, values.get(i));
      }
      out.endObject();
    }
  }

  /**
   * 将JSON元素转换为字符串表示
   * @param keyElement JSON元素
   * @return 字符串表示
   */
  public final String keyToString(JsonElement keyElement) {
    // Numbers use String.valueOf of the parsed Number, so a key 1 becomes "1"; JSON null becomes
    // "null".
    if (keyElement.isJsonPrimitive()) {
      JsonPrimitive primitive = keyElement.getAsJsonPrimitive();
      if (primitive.isNumber()) {
        return String.valueOf(primitive.getAsNumber());
      } else if (primitive.isBoolean()) {
        return Boolean.toString(primitive.getAsBoolean());
      } else if (primitive.isString()) {
        return primitive.getAsString();
      } else {
        throw new AssertionError();
      }
    } else if (keyElement.isJsonNull()) {
      return "null";
    } else {
      // Arrays and objects do not arrive here from writeMap, since such keys take the array
      // layout.
      throw new AssertionError();
    }
  }
}
