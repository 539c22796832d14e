package com.renbezo.core;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

/**
 * 解析时遇到与声明类型不符的值: 该值被跳过, 在这里报告.
 */
public interface GsonErrorHandler {
    /** 字段(或集合元素)的值类型不符. */
    void report(TypeToken<?> type, String fieldName, JsonToken token);

    /** Map 中某个键的值类型不符. */
    void report(TypeToken<?> type, String fieldName, String mapKey, JsonToken token);
}
