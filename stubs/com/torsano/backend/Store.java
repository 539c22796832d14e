// Stand-in for the app's back end (its HTTP APIs can't be had): the in-memory data, started from seed.json.
package com.torsano.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 内存里的数据: 按资源名分的集合, 每条是一个 JSON 对象 (字段名与应用的模型相同).
 */
class Store {

    private final Map<String, List<JsonObject>> colls = new LinkedHashMap<>();
    private long seq = 100000;
    /** 手机号 -> 最近发出的验证码 */
    final Map<String, String> codes = new HashMap<>();
    /** 上传的图片: key -> 内容 (见 Uploads) */
    final Map<String, byte[]> files = new HashMap<>();

    /**
     * 读种子数据: 先找类路径上的 com/torsano/backend/seed.json, 再找系统属性 backend.seed 指的文件,
     * 最后找当前目录下的 stubs/com/torsano/backend/seed.json.
     */
    static Store load() throws IOException {
        Store s = new Store();
        InputStream in = Store.class.getResourceAsStream("seed.json");
        if (in == null) {
            String file = System.getProperty("backend.seed", "stubs/com/torsano/backend/seed.json");
            if (new File(file).isFile()) {
                in = new FileInputStream(file);
            }
        }
        if (in == null) {
            Backend.log("没有找到 seed.json, 从空数据开始");
            return s;
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(r).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (!e.getValue().isJsonArray()) {
                    continue;
                }
                for (JsonElement item : e.getValue().getAsJsonArray()) {
                    s.list(e.getKey()).add(item.getAsJsonObject());
                }
            }
            for (JsonObject u : s.list("uploads")) { // 种子里带的图片 (base64), 像上传的一样从 /upload/{key} 取回
                s.files.put(str(u, "key"), java.util.Base64.getDecoder().decode(str(u, "base64")));
            }
        }
        return s;
    }

    List<JsonObject> list(String name) {
        List<JsonObject> l = colls.get(name);
        if (l == null) {
            l = new ArrayList<>();
            colls.put(name, l);
        }
        return l;
    }

    long nextId() {
        return ++seq;
    }

    /** 存入一条; idField 没有值时给一个新编号, 并记下创建时间. */
    JsonObject add(String name, JsonObject o, String idField) {
        if (idField != null && str(o, idField) == null) {
            o.addProperty(idField, nextId());
        }
        if (!o.has("createTime")) {
            o.addProperty("createTime", System.currentTimeMillis());
        }
        list(name).add(o);
        return o;
    }

    JsonObject find(String name, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject o : list(name)) {
            if (value.equals(str(o, field))) {
                return o;
            }
        }
        return null;
    }

    /** 字段等于给定值的各条; 值为 null 的条件不算. 参数成对: 字段名, 值. */
    List<JsonObject> where(String name, String... fieldValues) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(name)) {
            boolean ok = true;
            for (int i = 0; i + 1 < fieldValues.length; i += 2) {
                String v = fieldValues[i + 1];
                if (v != null && !v.equals(str(o, fieldValues[i]))) {
                    ok = false;
                    break;
                }
            }
            if (ok) {
                out.add(o);
            }
        }
        return out;
    }

    static JsonArray page(List<JsonObject> items, int pageNo, int pageSize) {
        JsonArray a = new JsonArray();
        int from = (pageNo - 1) * pageSize;
        for (int i = from; i < items.size() && i < from + pageSize; i++) {
            a.add(items.get(i));
        }
        return a;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** An amount of money as stored, cents kept (0 when missing). */
    static java.math.BigDecimal money(JsonObject o, String field) {
        String s = str(o, field);
        try {
            return s == null ? java.math.BigDecimal.ZERO : new java.math.BigDecimal(s);
        } catch (NumberFormatException e) {
            return java.math.BigDecimal.ZERO;
        }
    }

    static int num(JsonObject o, String field) {
        String s = str(o, field);
        try {
            return s == null ? 0 : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
