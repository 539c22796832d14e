/*
 * Validates Chinese resident ID numbers and masks them for display. isValid trims and upper-cases
 * the input, then accepts either 15 digits with a real yyMMdd birth date read as 19yy, or 17
 * digits plus a check character with a real yyyyMMdd date and a matching checksum.
 */
package com.torsano.lib.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 居民身份证号码校验(18位含校验位, 15位旧号)与脱敏显示.
 */
public class IdCardValidator {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isValid(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return false;
        }
        // Upper-casing lets a trailing lowercase x pass.
        String id = idCard.trim().toUpperCase(Locale.US);
        if (id.length() == 15) {
            return Pattern.matches("^\\d{15}$", id) && isDate("19" + id.substring(6, 12));
        }
        if (id.length() != 18 || !Pattern.matches("^\\d{17}[0-9X]$", id) || !isDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // Each of the first 17 digits is weighted and summed; a sum of 167 gives 167 % 11 = 2, so
        // the last character must be 'X'.
        return CHECK_CODES[sum % 11] == id.charAt(17);
    }

    public static boolean validate(String idCard) {
        return isValid(idCard);
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient parsing rejects dates such as 19990230 instead of rolling them over.
        format.setLenient(false);
        try {
            format.parse(yyyyMMdd);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * 默认保留前3位和后4位.
     */
    public static String maskIdCard(String idCard) {
        return maskIdCard(idCard, 3, 4);
    }

    /**
     * 保留前head位和后tail位, 中间用*代替.
     */
    public static String maskIdCard(String idCard, int head, int tail) {
        if (TextUtils.isEmpty(idCard) || idCard.length() <= head + tail) {
            // Null gives "", and a string no longer than head + tail comes back unmasked.
            return idCard == null ? "" : idCard;
        }
        StringBuilder sb = new StringBuilder(idCard.substring(0, head));
        // An 18-character input with head 3 and tail 4 gets 11 stars.
        for (int i = head; i < idCard.length() - tail; i++) {
            sb.append('*');
        }
        return sb.append(idCard.substring(idCard.length() - tail)).toString();
    }
}
