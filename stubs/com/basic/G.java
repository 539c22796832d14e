// Stand-in for com.basic.G of XM FunSDK (not served): byte-array text helpers done for real; struct marshalling to and from the native layout is not rebuilt (BytesToObj leaves the object as it is, ObjToBytes gives an empty array).
package com.basic;

import java.io.UnsupportedEncodingException;

public class G {
    /** The text in a zero-terminated byte array. */
    public static String ToString(byte[] data) {
        if (data == null) {
            return "";
        }
        int len = 0;
        while (len < data.length && data[len] != 0) {
            len++;
        }
        try {
            return new String(data, 0, len, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return new String(data, 0, len);
        }
    }

    public static String ToString(byte[] data, String charset) {
        try {
            return new String(data, charset);
        } catch (UnsupportedEncodingException e) {
            return ToString(data);
        }
    }

    /** Copies value into the zero-terminated array dest. */
    public static void SetValue(byte[] dest, String value) {
        byte[] src = value == null ? new byte[0] : value.getBytes();
        int n = Math.min(src.length, dest.length - 1);
        System.arraycopy(src, 0, dest, 0, n);
        for (int i = n; i < dest.length; i++) {
            dest[i] = 0;
        }
    }

    public static int BytesToObj(Object obj, byte[] data) {
        return 0;
    }

    public static byte[] ObjToBytes(Object obj) {
        return new byte[0];
    }
}
