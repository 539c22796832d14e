/*
 * Static helpers for blank checks, null-tolerant comparison and byte conversions.
 */
package com.zenlavex.homemate.util;

import android.text.TextUtils;

/**
 * 字符串及字节工具
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        // Whitespace-only text and the literal "null" also count as empty.
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    public static boolean isTextEqual(String text1, String text2) {
        // null is treated as "", so null and "" compare equal.
        return TextUtils.equals(text1 == null ? "" : text1, text2 == null ? "" : text2);
    }

    /**
     * 从data的offset处取length个字节转换成字符串
     */
    public static String bytesToString(byte[] data, int length, int offset) {
        // length comes before offset here; decoding uses the platform default charset.
        return new String(data, offset, length);
    }

    /**
     * 从data的offset处取2个字节(高位在前)转换成int
     */
    public static int byte2Int(byte[] data, int offset) {
        // Masking stops sign extension; e.g. bytes 0x01, 0xff give 0x01ff = 511.
        return ((data[offset] & 0xff) << 8) | (data[offset + 1] & 0xff);
    }

    public static String bytesToHexString(byte[] data) {
        return data == null ? null : bytesToHexString(data, 0, data.length);
    }

    public static String bytesToHexString(byte[] data, int offset, int length) {
        StringBuilder builder = new StringBuilder();
        for (int i = offset; i < offset + length; i++) {
            // Two lowercase digits per byte, e.g. {0x0a, 0xff} gives "0aff".
            builder.append(String.format("%02x", data[i] & 0xff));
        }
        return builder.toString();
    }
}
