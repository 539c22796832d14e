// Stand-in for React Native's Arguments (RN's runtime needs native libraries): makes bridge maps and arrays, from nothing or
// from plain Java maps and lists (what the bridge hands a module when JS calls it).
package com.facebook.react.bridge;

import java.util.List;
import java.util.Map;

public class Arguments {
    public static WritableMap createMap() {
        return new WritableNativeMap();
    }

    public static WritableNativeMap makeNativeMap(Map<String, Object> map) {
        WritableNativeMap result = new WritableNativeMap();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            result.values.put(e.getKey(), wrap(e.getValue()));
        }
        return result;
    }

    public static WritableNativeArray makeNativeArray(List<?> list) {
        WritableNativeArray result = new WritableNativeArray();
        for (Object value : list) {
            result.values.add(wrap(value));
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static Object wrap(Object value) {
        if (value instanceof Map) return makeNativeMap((Map<String, Object>) value);
        if (value instanceof List) return makeNativeArray((List<?>) value);
        if (value instanceof Number) return ((Number) value).doubleValue();
        return value;
    }
}
