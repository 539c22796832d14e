package com.cydara.utils;

public class HttpUtils {
    /**
     * Whether the error code asks for the request to go to another server. No code of the
     * answers this app reads asks for that.
     */
    public static boolean whetherReSend(String errorCode) {
        return false;
    }

    /** num as eight hex digits. */
    public static String numToHex32(int num) {
        return String.format("%08x", num);
    }
}
