// Stand-in for the app's back end (its HTTP APIs can't be had): a small local server with in-memory state.
package com.torsano.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

/**
 * 本地后台: 只绑定 127.0.0.1, 端口默认 8089. 应用的各个服务地址都指向 {@link #url()}.
 * 路径按末尾几段匹配接口(见 {@link Routes}), 所以各服务的前缀不影响匹配.
 */
public class Backend {

    public static final int DEFAULT_PORT = 8089;

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static HttpServer server;
    private static Store store;
    private static Routes routes;
    private static int port;

    public static void main(String[] args) {
        int p = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(p);
        log("后台已启动: " + url());
    }

    /**
     * 启动并返回实际端口 (0 表示任选一个空闲端口). 已启动时直接返回当前端口.
     */
    public static synchronized int start(int wanted) {
        if (server != null) {
            return port;
        }
        try {
            store = Store.load();
            routes = new Routes(store);
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", wanted), 0);
            server.createContext("/", Backend::handle);
            server.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            port = server.getAddress().getPort();
            return port;
        } catch (IOException e) {
            server = null;
            throw new IllegalStateException("后台启动失败: " + e.getMessage(), e);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            // Dropping the store means a later start builds a new one through Store.load. Changes
            // held in memory by this run are not carried over by this class.
            store = null;
            routes = null;
        }
    }

    public static String url() {
        return "http://127.0.0.1:" + port;
    }

    /** 测试自己把订单设为已支付 (支付本身是个替身, 不会自己变成已付). */
    public static boolean setPaid(String orderId) {
        return store != null && ShopHandlers.markPaid(store, orderId);
    }

    /** 测试让 app/getVersion 给出这个版本 (种子里的是应用自己的版本 1, 没有更新). */
    public static void offerVersion(int versionCode, String content, String downLoadUrl) {
        JsonObject v = store.list("versions").get(0);
        v.addProperty("versionCode", String.valueOf(versionCode));
        v.addProperty("content", content);
        v.addProperty("downLoadUrl", downLoadUrl);
    }

    /** 测试读取最近发给某手机号的验证码 (也打印在日志里). */
    public static String lastCode(String phone) {
        return store == null ? null : store.codes.get(phone);
    }

    /** 测试读取后台最近存下的一条某类记录 (如 shopCorrections; 没有时为 null). */
    public static String last(String coll) {
        java.util.List<com.google.gson.JsonObject> l = store == null ? null : store.list(coll);
        return l == null || l.isEmpty() ? null : l.get(l.size() - 1).toString();
    }

    static void log(String msg) {
        System.out.println("[backend] " + msg);
    }

    private static void handle(HttpExchange ex) throws IOException {
        if (Uploads.handle(ex, store) || Pages.handle(ex, store)) { // 图片上传与取图, 服务器上的网页
            return;
        }
        String path = ex.getRequestURI().getRawPath();
        int status = 200;
        String text;
        byte[] file = null;
        try {
            Req req = new Req(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders().getFirst("Content-Type"), readAll(ex.getRequestBody()));
            Routes.Route route = routes.find(req.segs);
            if (route == null) {
                status = 404;
                text = wrap(Style.BASE, "404", "接口不存在: " + path, null);
            } else if (route.style == Style.FILE) {
                file = file(route, req);
                status = file == null ? 404 : 200;
                text = file == null ? wrap(Style.BASE, "404", "文件不存在: " + path, null) : "(" + file.length + " 字节)";
            } else {
                text = run(route, req);
            }
        } catch (RuntimeException e) {
            status = 500;
            text = wrap(Style.BASE, "500", "服务器错误: " + e, null);
            e.printStackTrace();
        }
        log(ex.getRequestMethod() + " " + path + " -> " + status + " " + abbreviate(text));
        byte[] out = file != null ? file : text.getBytes(StandardCharsets.UTF_8);
        // Every file answer is labelled image/jpeg here, whatever the stored bytes are.
        ex.getResponseHeaders().set("Content-Type", file != null ? "image/jpeg" : "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String run(Routes.Route route, Req req) {
        Object data;
        // Each handler call holds the store lock, so the four pool threads work on the in-memory
        // data one request at a time.
        synchronized (store) {
            try {
                data = route.handler.handle(req);
            } catch (Err e) {
                return wrap(route.style, e.code, e.getMessage(), null);
            }
        }
        return wrap(route.style, "200", "成功", data);
    }

    /** 文件 (图片) 接口: 处理返回文件的内容, 找不到时为 null. */
    private static byte[] file(Routes.Route route, Req req) {
        synchronized (store) {
            try {
                return (byte[]) route.handler.handle(req);
            } catch (Err e) {
                return null;
            }
        }
    }

    /** 各接口的返回外壳. */
    enum Style {
        /** cbase BaseResponse: code "200" 成功, desc, data */
        BASE,
        /** HttpResponse / ApiResponse: errcode 22000 成功, errmsg, data */
        ERR,
        /** 视频 SDK 的 ApiResponse: code 0 成功, msg, data */
        SDK,
        /** 不带外壳, 直接是数据 */
        RAW,
        /** 文件内容 (图片), 不是 JSON */
        FILE
    }

    static String wrap(Style style, String code, String desc, Object data) {
        boolean ok = "200".equals(code);
        JsonElement d = data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data);
        JsonObject o = new JsonObject();
        switch (style) {
            case ERR:
                o.addProperty("errcode", ok ? 22000 : Integer.parseInt(code));
                o.addProperty("errmsg", desc);
                o.add("data", d);
                break;
            case SDK:
                o.addProperty("code", ok ? 0 : Integer.parseInt(code));
                o.addProperty("msg", desc);
                o.add("data", d);
                break;
            case RAW:
                if (ok) {
                    return GSON.toJson(d);
                }
                o.addProperty("code", code);
                o.addProperty("desc", desc);
                break;
            default:
                o.addProperty("code", code);
                o.addProperty("desc", desc);
                o.add("data", d);
        }
        return GSON.toJson(o);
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

    private static String abbreviate(String s) {
        return s.length() > 300 ? s.substring(0, 300) + "..." : s;
    }

    /** 请求有误时抛出: code 与 desc 原样回给应用. */
    static class Err extends Exception {
        final String code;

        Err(String code, String desc) {
            super(desc);
            this.code = code;
        }
    }
}
