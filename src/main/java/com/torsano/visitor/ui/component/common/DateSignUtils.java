/*
 * Provides two stateless helpers: one renders a Timestamp as local date-time text with a trimmed
 * fraction, and the other signs Base64 input with HMAC-SHA256 and returns radix-32 text. Decoding
 * and crypto failures propagate to the caller.
 */
package com.torsano.visitor.ui.component.common;

import java.math.BigInteger;
import java.sql.Timestamp;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import java.util.Base64;

public class DateSignUtils {
    /**
     * <p>时间戳转字符串</p>
     */
    public static String formatTimestamp(Timestamp ts) {
        // The deprecated Date getters use the default time zone; getYear counts from 1900 and
        // getMonth from zero, hence the additions.
        int year = 1900 + ts.getYear();
        int month = 1 + ts.getMonth();
        int day = ts.getDate();
        int hour = ts.getHours();
        int minute = ts.getMinutes();
        int second = ts.getSeconds();

        String yearString;
        String monthString;
        String dayString;
        String hourString;
        String minuteString;
        String secondString;
        String nanosString;

        if (year < 1000) {
            // Add leading zeros
            yearString = "" + year;
            // Pads to four digits, so year 987 becomes "0987".
            yearString = "0000".substring(0, 4 - yearString.length()) + yearString;
        } else {
            yearString = "" + year;
        }
        if (month < 10) {
            monthString = "0" + month;
        } else {
            monthString = Integer.toString(month);
        }
        if (day < 10) {
            dayString = "0" + day;
        } else {
            dayString = Integer.toString(day);
        }
        if (hour < 10) {
            hourString = "0" + hour;
        } else {
            hourString = Integer.toString(hour);
        }
        if (minute < 10) {
            minuteString = "0" + minute;
        } else {
            minuteString = Integer.toString(minute);
        }
        if (second < 10) {
            secondString = "0" + second;
        } else {
            secondString = Integer.toString(second);
        }
        // Derived from the millisecond part of getTime scaled to nanoseconds, so finer nanos never
        // appear; 999 ms gives 999000000, which is still within int range.
        int micro = (int) ((ts.getTime() % 1000) * 1000000);
        if (micro == 0) {
            nanosString = "0";
        } else {
            nanosString = Integer.toString(micro);

            // Add leading zeros
            nanosString = "000000000".substring(0, 9 - nanosString.length()) + nanosString;

            // Truncate trailing zeroes
            char[] nanosChar = new char[nanosString.length()];
            nanosString.getChars(0, nanosString.length(), nanosChar, 0);
            // After the value is padded to nine digits, trailing zeros are cut by scanning back
            // from the last index. For example, 5 ms gives "005000000", then "005", and 250 ms
            // gives "25".
            int truncIndex = 8;
            while (nanosChar[truncIndex] == '0') {
                truncIndex--;
            }
            nanosString = new String(nanosChar, 0, truncIndex + 1);
        }

        StringBuffer timestampBuf = new StringBuffer(nanosString.length() + 20);
        timestampBuf.append(yearString).append("-").append(monthString).append("-").append(dayString);
        timestampBuf.append(" ").append(hourString).append(":").append(minuteString).append(":")
                .append(secondString);
        timestampBuf.append(".").append(nanosString);

        return timestampBuf.toString();
    }

    ///生成hmacsha256签名
    public static String hmacSha256(String date, String secret) throws Exception {
        // The key and the signed data are both decoded with the MIME Base64 decoder, which skips
        // line breaks and other characters outside the alphabet and throws
        // IllegalArgumentException on bad padding.
        byte[] keyBytes = decodeBase64(secret);
        SecretKey secretKey = new SecretKeySpec(keyBytes, "HmacSHA256");
        Mac mac = Mac.getInstance(secretKey.getAlgorithm());
        mac.init(secretKey);
        final byte[] digest = mac.doFinal(decodeBase64(date));
        // BigInteger treats the digest as a signed number, so a leading 1 bit gives text starting
        // with '-' and leading zeros vanish; as a result the output length varies.
        BigInteger bigInteger = new BigInteger(digest);
        return bigInteger.toString(32);
    }

    private static byte[] decodeBase64(String base64Key) throws Exception {
        return Base64.getMimeDecoder().decode(base64Key);
    }
}
