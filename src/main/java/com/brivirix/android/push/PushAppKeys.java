/*
 * Static holder for push vendors' app credentials; each getter returns its private compile-time
 * constant as is, so changing a key means editing the constants here.
 */
package com.brivirix.android.push;

/**
 * 各厂商推送的应用 id 与 key（未配置时为空，厂商 SDK 不会注册成功）
 */
public class PushAppKeys {
    private static final String MI_APP_ID = "";
    private static final String MI_APP_KEY = "";
    private static final String OPPO_APP_KEY = "";
    private static final String OPPO_APP_SECRET = "";

    public static String getMiAppId() {
        return MI_APP_ID;
    }

    public static String getMiAppKey() {
        return MI_APP_KEY;
    }

    public static String getOppoAppKey() {
        return OPPO_APP_KEY;
    }

    public static String getOppoAppSecret() {
        return OPPO_APP_SECRET;
    }
}
