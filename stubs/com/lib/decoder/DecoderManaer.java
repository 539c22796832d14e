// Stand-in for XM FunSDK's native decoder manager (not served): hardware decoding is never enabled.
package com.lib.decoder;

public class DecoderManaer {
    public static boolean IsEnableHDec() {
        return false;
    }
}
