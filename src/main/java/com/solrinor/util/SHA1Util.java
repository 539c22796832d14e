/*
 * Computes an HMAC-SHA1 digest and renders it as hex text.
 */
package com.solrinor.util;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SHA1Util {
    /** HMAC-SHA1 of data under key, as lowercase hex. */
    public static String hex_hmac_sha1(String key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            // An empty key makes SecretKeySpec throw, which also ends in the catch below as null.
            mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
            byte[] bytes = mac.doFinal(data.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xFF makes negative bytes print as two digits, e.g. -1 becomes ff;
                // 20 bytes give 40 characters.
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Failures return null rather than throw.
            return null;
        }
    }
}
