/*
 * Process-wide static store of push settings: each setter replaces both the key and the value of
 * its pair at once, so a later call overwrites an earlier one.
 */
package com.brivirix.android.push;

/**
 * 推送的标签、别名与用户 id（各为 key 与 value）
 */
public class PushConfigHelper {
    private static String tagKey;
    private static String tag;
    private static String aliasKey;
    private static String alias;
    private static String userIdKey;
    private static String userId;

    public static void setTag(String key, String value) {
        tagKey = key;
        tag = value;
    }

    public static void setAlias(String key, String value) {
        aliasKey = key;
        alias = value;
    }

    public static void setUserId(String key, String value) {
        userIdKey = key;
        userId = value;
    }
}
