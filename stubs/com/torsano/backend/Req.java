// Stand-in for the app's back end (its HTTP APIs can't be had): one request, its query, form or JSON body read into one place.
package com.torsano.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 一次请求: 查询参数, 表单或 JSON 请求体合在一起按名字读取.
 */
class Req {

    final String method;
    final String path;
    final List<String> segs = new ArrayList<>();
    /** 查询参数, 表单字段和 JSON 顶层字段 (都按文本) */
    final Map<String, String> params = new LinkedHashMap<>();
    /** JSON 请求体 (不是 JSON 对象时为空对象) */
    final JsonObject body;
    final String bodyText;

    Req(String method, String path, String rawQuery, String contentType, byte[] raw) {
        this.method = method;
        this.path = path;
        // 先解码再分段: React Native 的请求把整段相对路径放在一个路径参数里, 斜杠是编码过的
        for (String s : decode(path).split("/")) {
            if (!s.isEmpty()) {
                segs.add(s);
            }
        }
        parseForm(rawQuery);
        bodyText = new String(raw, StandardCharsets.UTF_8);
        JsonObject json = new JsonObject();
        String ct = contentType == null ? "" : contentType.toLowerCase();
        String t = bodyText.trim();
        if (t.startsWith("{")) {
            try {
                json = JsonParser.parseString(t).getAsJsonObject();
            } catch (RuntimeException ignored) {
                // 不是合法 JSON 时当作没有请求体
            }
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonPrimitive()) {
                    params.put(e.getKey(), v.getAsString());
                } else if (!v.isJsonNull()) {
                    params.put(e.getKey(), v.toString());
                }
            }
        } else if (ct.startsWith("application/x-www-form-urlencoded")) {
            parseForm(bodyText);
        } else if (ct.startsWith("multipart/")) {
            parseMultipart(ct);
        }
        body = json;
        // 查询串或表单里以请求对象命名的参数 (searchRequest, collectRequest 等) 是一段 JSON 时, 它的字段也按名字可读
        for (Map.Entry<String, String> p : new ArrayList<>(params.entrySet())) {
            if (p.getKey().endsWith("Request") && p.getValue().trim().startsWith("{")) {
                try {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(p.getValue()).getAsJsonObject().entrySet()) {
                        if (e.getValue().isJsonPrimitive()) {
                            params.putIfAbsent(e.getKey(), e.getValue().getAsString());
                        }
                    }
                } catch (RuntimeException ignored) {
                    // 不是合法 JSON 时照原样留着
                }
            }
        }
    }

    /** 第一个非空的参数值, 都没有时为 null. */
    String p(String... names) {
        for (String n : names) {
            String v = params.get(n);
            if (v != null && !v.isEmpty() && !"null".equals(v)) {
                return v;
            }
        }
        return null;
    }

    /** 必填参数, 缺少时回 "缺少参数". */
    String need(String... names) throws Backend.Err {
        String v = p(names);
        if (v == null) {
            throw new Backend.Err("400", "缺少参数: " + names[0]);
        }
        return v;
    }

    int i(String name, int def) {
        String v = p(name);
        if (v == null) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    int pageNo() {
        for (String n : new String[]{"pageNumber", "pageNo", "page", "pageNum", "pageIndex", "startPageIndex", "current"}) {
            if (p(n) != null) {
                return Math.max(1, i(n, 1));
            }
        }
        return 1;
    }

    int pageSize() {
        for (String n : new String[]{"pageSize", "pagesize", "size", "limit", "page_size"}) {
            if (p(n) != null && i(n, 0) > 0) {
                return i(n, 20);
            }
        }
        return 20;
    }

    /** 全部参数拼成一个对象: JSON 体保持原类型, 其余按文本. */
    JsonObject all() {
        JsonObject o = body.deepCopy();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!o.has(e.getKey())) {
                o.addProperty(e.getKey(), e.getValue());
            }
        }
        return o;
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!k.isEmpty()) {
                params.put(k, v);
            }
        }
    }

    /** 只读文本字段, 文件内容不保存. */
    private void parseMultipart(String ct) {
        int b = ct.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + ct.substring(b + 9).replace("\"", "");
        for (String part : bodyText.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) {
                continue;
            }
            String header = part.substring(0, head);
            String key = header.substring(name + 6, header.indexOf('"', name + 6));
            if (header.contains("filename=")) {
                params.put(key, "file:" + key);
            } else {
                String v = part.substring(head + 4);
                params.put(key, v.endsWith("\r\n") ? v.substring(0, v.length() - 2) : v);
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
