package com.solrinor.util;

public class SolrinorRandom {
    /** length random letters and digits. */
    public static String getCharAndNumr(int length) {
        return RandomChar.getRandomString(length);
    }
}
