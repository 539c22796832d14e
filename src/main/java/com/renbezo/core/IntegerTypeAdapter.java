/*
 * Gson adapter that reads integers leniently from JSON numbers, numeric strings or null, and
 * writes them back as plain numbers. read and write only delegate to readInteger and writeInteger,
 * which callers can also invoke directly.
 */
package com.renbezo.core;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * 自定义Integer类型适配器，兼容不同类型的Integer数据解析
 */
public class IntegerTypeAdapter extends TypeAdapter<Integer> {

    /** 构造方法 */
    public IntegerTypeAdapter() {
    }

    @Override
    public Integer read(JsonReader jsonReader) throws IOException {
        return readInteger(jsonReader);
    }

    @Override
    public void write(JsonWriter jsonWriter, Integer integer) throws IOException {
        writeInteger(jsonWriter, integer);
    }

    /**
     * 读取并解析Integer数据
     * @param jsonReader Gson Json读取器
     * @return 解析后的整数值
     * @throws IOException 读取异常
     */
    public Integer readInteger(JsonReader jsonReader) throws IOException {
        // Peeking picks the branch without consuming the token, so each case can still read it.
        final JsonToken token = jsonReader.peek();
        switch (token) {
            case NUMBER:
                try {
                    return jsonReader.nextInt();
                } catch (NumberFormatException e) {
                    // When nextInt rejects a value such as 3.7, the token is still unread, so
                    // nextDouble reads it and the cast truncates it to 3.
                    return (int) jsonReader.nextDouble();
                }
            case STRING:
                final String value = jsonReader.nextString();
                // An empty string maps to 0, not null.
                if (value == null || "".equals(value)) {
                    return 0;
                }
                try {
                    return Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    // Text such as "2.9" or "1e3" becomes 2 or 1000; text that is not a number
                    // makes BigDecimal throw NumberFormatException.
                    return (int) new BigDecimal(value).doubleValue();
                }
            case NULL:
                jsonReader.nextNull();
                return null;
            default:
                // The object, array or boolean is skipped first so the reader has moved past it
                // before the exception is thrown.
                jsonReader.skipValue();
                throw new IllegalArgumentException("The current parser is of type Integer, but the data is of type " + token);
        }
    }

    /**
     * 写入Integer数据
     * @param jsonWriter Gson Json写入器
     * @param integer 待序列化的值
     * @throws IOException 写入异常
     */
    public void writeInteger(JsonWriter jsonWriter, Integer integer) throws IOException {
        // The Number overload writes a null Integer as JSON null.
        jsonWriter.value(integer);
    }
}
