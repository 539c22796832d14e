/*
 * Holds the application Context in a static field for network code to read. getContext returns
 * null until init has run.
 */
package com.torsano.cnetwork;

import android.content.Context;

/**
 * 网络层初始化: 保存应用Context, 供请求参数和请求头读取版本等信息.
 */
public class NetworkInitializer {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
