/*
 * Computes MD5 digests and renders them as lowercase hex.
 */
package com.utils;

import java.security.MessageDigest;

public class SignatureUtil {
    /** The MD5 of data as lowercase hex. */
    public static String md5Hex(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking turns each byte into 0 to 255, so it always prints as two digits: -1
                // gives "ff" and 10 gives "0a". The 16 digest bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, checked or not, is rethrown as an unchecked exception, so callers need
            // no try block.
            throw new IllegalStateException(e);
        }
    }
}
