// Stand-in for the Feibee infrared SDK (not served; its code library lives in the vendor's cloud): hex helpers for the infrared command frames.
package com.fbee.ir.utils;

public class StrUtil {
    /** "0A1B" -> {0x0A, 0x1B}. */
    public static byte[] decodeHex(String hex) {
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return data;
    }

    /** The low byte of value as two hex digits, e.g. 10 -> "0A". */
    public static String hexToString(int value) {
        return String.format("%02X", value & 0xFF);
    }

    /** The frame checksum: the sum of the bytes, low byte, as two hex digits. */
    public static String HexsToInt(byte[] data) {
        int sum = 0;
        for (byte b : data) {
            sum += b & 0xFF;
        }
        return hexToString(sum);
    }
}
