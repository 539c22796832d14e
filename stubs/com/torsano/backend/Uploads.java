// Stand-in for the Qiniu cloud's upload and picture hosts (the cloud can't be had): takes the Qiniu Android SDK's form upload and serves the pictures back.
package com.torsano.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片上传: 应用从 getTokenAndDomainForLogin 取到七牛格式的凭证和上传地址 (本机), 七牛 SDK 把文件以表单
 * (token, key, file) POST 到这里; 像七牛一样回 {"key", "hash"} 和 X-Reqid. 没给 key 时用 hash 作 key.
 * 图片按 key 存在内存里, 从 /upload/{key} 取回 (应用拼成 accessDomain + key).
 */
class Uploads {

    /** 七牛 SDK 分块的大小, hash (etag) 按它算. */
    private static final int BLOCK = 4 * 1024 * 1024;

    /** 七牛格式的上传凭证 (accessKey:签名:上传策略), 记下以便上传时核对. */
    static String token(Store st) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", "oeshop");
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        // Qiniu upload tokens carry an HMAC-SHA1 signature of the encoded policy in the middle
        // part, but here that part is only the store's next id in hex, and the scope is always the
        // same.
        String t = "local:" + Long.toHexString(st.nextId()) + ":"
                + Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        st.add("uploadTokens", new JsonObject(), null).addProperty("token", t);
        return t;
    }

    /** 上传 (POST /) 和取图 (GET /upload/...) 在这里答; 其余请求返回 false, 交给接口表. */
    static boolean handle(HttpExchange ex, Store st) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        if ("POST".equals(ex.getRequestMethod()) && "/".equals(path)) {
            upload(ex, st);
            return true;
        }
        if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/upload/")) {
            String key = URLDecoder.decode(path.substring("/upload/".length()), "UTF-8");
            byte[] data;
            String mime;
            synchronized (st) {
                data = st.files.get(key);
                mime = Store.str(st.find("uploads", "key", key), "mimeType");
            }
            if (data == null) {
                send(ex, 404, "application/json", "{\"error\":\"Document not found\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, mime != null ? mime : "application/octet-stream", data);
            }
            Backend.log("GET " + path + " -> " + (data == null ? 404 : 200));
            return true;
        }
        return false;
    }

    private static void upload(HttpExchange ex, Store st) throws IOException {
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, byte[]> fields = new HashMap<>();
        Map<String, String> heads = new HashMap<>();
        int b = ct.indexOf("boundary=");
        if (b >= 0) {
            parts(readAll(ex.getRequestBody()), ct.substring(b + 9).replace("\"", ""), fields, heads);
        }
        int status;
        JsonObject o = new JsonObject();
        synchronized (st) {
            String token = text(fields.get("token"));
            byte[] file = fields.get("file");
            // Any token handed out by token() passes this check. Qiniu verifies the signature and
            // rejects an upload once the policy's deadline has passed, but neither the signature
            // nor the deadline is checked here.
            if (token == null || st.find("uploadTokens", "token", token) == null) {
                status = 401;
                o.addProperty("error", "bad token");
            } else if (file == null) {
                status = 400;
                o.addProperty("error", "file is empty");
            } else {
                String hash = etag(file);
                String key = fields.containsKey("key") ? text(fields.get("key")) : hash;
                byte[] old = st.files.get(key);
                if (old != null && !Arrays.equals(old, file)) {
                    status = 614;
                    o.addProperty("error", "file exists");
                } else {
                    status = 200;
                    st.files.put(key, file);
                    JsonObject u = st.add("uploads", new JsonObject(), null);
                    u.addProperty("key", key);
                    u.addProperty("hash", hash);
                    u.addProperty("fsize", file.length);
                    u.addProperty("mimeType", mime(heads.get("file")));
                    o.addProperty("hash", hash);
                    o.addProperty("key", key);
                }
            }
        }
        ex.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
        send(ex, status, "application/json", o.toString().getBytes(StandardCharsets.UTF_8));
        Backend.log("POST / (上传) -> " + status + " " + o);
    }

    /** 七牛的 hash (etag): 4MB 以内是 0x16 加内容的 SHA-1, 更大时是 0x96 加各块 SHA-1 连起来的 SHA-1; URL 安全的 Base64. */
    static String etag(byte[] data) {
        try {
            byte[] out;
            if (data.length <= BLOCK) {
                out = prefix((byte) 0x16, MessageDigest.getInstance("SHA-1").digest(data));
            } else {
                MessageDigest all = MessageDigest.getInstance("SHA-1");
                for (int i = 0; i < data.length; i += BLOCK) {
                    MessageDigest one = MessageDigest.getInstance("SHA-1");
                    one.update(data, i, Math.min(BLOCK, data.length - i));
                    all.update(one.digest());
                }
                out = prefix((byte) 0x96, all.digest());
            }
            return Base64.getUrlEncoder().encodeToString(out);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] prefix(byte p, byte[] sha1) {
        byte[] out = new byte[sha1.length + 1];
        out[0] = p;
        System.arraycopy(sha1, 0, out, 1, sha1.length);
        return out;
    }

    /** 按分隔线切开表单: 每段的字段名 -> 内容 (原样的字节), 段头另存. */
    private static void parts(byte[] body, String boundary, Map<String, byte[]> fields, Map<String, String> heads) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length;
            int next = indexOf(body, sep, start);
            if (next < 0) {
                break;
            }
            int head = indexOf(body, crlf2, start);
            if (head > 0 && head < next) {
                String header = new String(body, start, head - start, StandardCharsets.UTF_8);
                int n = header.indexOf("name=\"");
                if (n >= 0) {
                    String name = header.substring(n + 6, header.indexOf('"', n + 6));
                    int end = next - 2; // 段尾的 \r\n 不算内容
                    fields.put(name, Arrays.copyOfRange(body, head + 4, Math.max(head + 4, end)));
                    heads.put(name, header);
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String mime(String header) {
        if (header == null) {
            return null;
        }
        for (String line : header.split("\r\n")) {
            if (line.toLowerCase().startsWith("content-type:")) {
                return line.substring(13).trim();
            }
        }
        return null;
    }

    private static String text(byte[] b) {
        return b == null ? null : new String(b, StandardCharsets.UTF_8);
    }

    static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }
}
