/*
 * Maps the device manufacturer to a Platform2, computing it once and caching it in a static field.
 * Each check lowercases Build.MANUFACTURER and compares it exactly, so a device reporting "HUAWEI"
 * becomes EMUI, while any unknown or empty maker falls back to JPUSH.
 */
package com.brivirix.android.push.b;

import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

public class PlatformDetector {

    /**
     * Cached result, null until the first getPlatform call; access is not synchronized, so
     * concurrent first calls may each run detection, but they reach the same value.
     */
    private static Platform2 platform;

    /**
     * 是否是 emui
     */
    private static boolean isEmui() {
        String manufacturer = getManufacturer();
        return manufacturer.equals("huawei");
    }

    private static String getManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        // A null or empty manufacturer becomes an empty string, so the equals checks cannot throw
        // and simply match nothing.
        if (TextUtils.isEmpty(manufacturer)) {
            return "";
        }
        return manufacturer.toLowerCase(Locale.ROOT);
    }

    /**
     * 是否是 MIUI
     */
    private static boolean isMiui() {
        String manufacturer = getManufacturer();
        return manufacturer.equals("xiaomi");
    }

    /**
     * 是否是 flyme
     */
    private static boolean isFlyme() {
        String manufacturer = getManufacturer();
        return manufacturer.equals("meizu");
    }

    /**
     * 是否是 vivo
     */
    private static boolean isVivo() {
        String manufacturer = getManufacturer();
        return manufacturer.equals("vivo");
    }

    /**
     * 是否是 oppo
     */
    private static boolean isOppo() {
        String manufacturer = getManufacturer();
        return manufacturer.equals("oppo");
    }

    public static Platform2 getPlatform() {
        if (platform != null) {
            return platform;
        }

        // Checks run in this fixed order and the first match wins; each assignment also fills the
        // cache.
        if (isEmui()) {
            return platform = Platform2.EMUI;
        } else if (isMiui()) {
            return platform = Platform2.MIUI;
        } else if (isFlyme()) {
            return platform = Platform2.FLYME;
        } else if (isVivo()) {
            return platform = Platform2.VIVO;
        } else if (isOppo()) {
            return platform = Platform2.OPPO;
        }

        return platform = Platform2.JPUSH;
    }

}
