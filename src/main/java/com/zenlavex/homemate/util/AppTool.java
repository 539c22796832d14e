/*
 * Static helpers for checksums, protocol-type tests, foreground detection and refreshing family
 * data.
 */
package com.zenlavex.homemate.util;

import android.app.ActivityManager;
import android.content.Context;

import com.zenlavex.homemate.api.FamilyApi;
import com.zenlavex.homemate.sharedPreferences.UserCache;

import java.util.List;
import java.util.zip.CRC32;

public class AppTool {

    /**
     * 数据的CRC32校验值(8位十六进制)
     */
    public static String getCrc32(byte[] data) {
        CRC32 crc32 = new CRC32();
        crc32.update(data);
        // %08x pads to eight lowercase hex digits; e.g. an empty array has CRC 0 and gives
        // "00000000".
        return String.format("%08x", crc32.getValue());
    }

    /**
     * pk类型的数据用固定密钥加密
     */
    public static boolean isPk(String protocolType) {
        // Exact, case-sensitive match, and null gives false.
        return "pk".equals(protocolType);
    }

    public static boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager != null
                ? activityManager.getRunningAppProcesses() : null;
        // A missing ActivityManager or a null process list counts as not in the foreground.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only a process whose name equals this app's package name and whose importance is
            // foreground counts.
            if (process.processName.equals(context.getPackageName())
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 重新查询当前用户的家庭信息
     */
    public static void getUserFamilyInfo(Context context) {
        // Uses the cached current user id, which is null if none was stored.
        FamilyApi.queryFamilys(UserCache.getCurrentUserId(context), null);
    }
}
