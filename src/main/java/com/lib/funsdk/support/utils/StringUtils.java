package com.lib.funsdk.support.utils;

public class StringUtils {
    public static boolean isStringNULL(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** Whether both strings are non-null and equal. */
    public static boolean contrast(String a, String b) {
        return a != null && a.equals(b);
    }
}
