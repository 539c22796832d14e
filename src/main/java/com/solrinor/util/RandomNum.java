/*
 * Builds random decimal digit strings from a shared SecureRandom.
 */
package com.solrinor.util;

import java.security.SecureRandom;

public class RandomNum {
    private static final SecureRandom random = new SecureRandom();

    /** length random digits. */
    public static String genRandomNum(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each digit is 0 to 9; leading zeros stay, so length 4 can give "0072".
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }
}
