/*
 * A static, writable context slot; getContext returns null until the host assigns it.
 */
package com.zenlavex.homemate.application;

import android.content.Context;

/**
 * SDK持有的应用上下文,由宿主应用在启动时设置
 */
public class ViHomeApplication {
    public static Context context;

    public static Context getContext() {
        return context;
    }
}
