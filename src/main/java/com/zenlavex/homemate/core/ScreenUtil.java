/*
 * Doubles a request timeout while the device screen is off, going by PowerManager.isInteractive.
 */
package com.zenlavex.homemate.core;

import android.content.Context;
import android.os.PowerManager;

/**
 * 请求超时时间随屏幕状态调整
 */
public class ScreenUtil {

    /**
     * 屏幕关闭时网络响应较慢,超时时间加倍
     */
    public static int adjustTime(Context context, int time) {
        // A null context or a non-positive time is returned unchanged, so 0 or -1 keep whatever
        // meaning the caller gives them.
        if (context == null || time <= 0) {
            return time;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null && !powerManager.isInteractive()) {
            // For example, 5000 becomes 10000 while the screen is off.
            return time * 2;
        }
        return time;
    }
}
