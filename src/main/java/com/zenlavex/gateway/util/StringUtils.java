/*
 * String checks and helpers for building the bytes of protocol headers.
 */
package com.zenlavex.gateway.util;

/**
 * 字符串及协议头字节工具
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        // A string of only whitespace counts as empty.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 把value的低2个字节(高位在前)写入data的index处
     */
    public static void putInt(byte[] data, int value, int index) {
        // Only the low 16 bits are written, high byte first; 0x1234 at index 0 gives {0x12, 0x34},
        // and any higher bits are dropped.
        data[index] = (byte) ((value >> 8) & 0xff);
        data[index + 1] = (byte) (value & 0xff);
    }

    /**
     * 十六进制字符串转换成字节数组,例如"0a1b"转换成{0x0a, 0x1b}
     */
    public static byte[] toBytes(String hex) {
        // A string of odd length loses its last character.
        int length = hex.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
