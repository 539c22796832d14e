// Stand-in for the native library that supplies the video SDK's AES key and IV (native code, cannot load on a JVM): returns fixed local values, not the product's.
package com.talledor.common.nativelib;

public class AesLib {

    public static String getKey() {
        return "0123456789abcdef";
    }

    public static String getIv() {
        return "fedcba9876543210";
    }
}
