/*
 * Builds random strings from 62 letters and digits, drawing from one shared SecureRandom.
 */
package com.solrinor.util;

import java.security.SecureRandom;

public class RandomChar {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom random = new SecureRandom();

    /** length random letters and digits. */
    public static String getRandomString(int length) {
        // Length 0 gives an empty string; a negative length throws in the StringBuilder
        // constructor.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt(62) picks 0 to 61 uniformly, e.g. 26 maps to 'A'.
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
