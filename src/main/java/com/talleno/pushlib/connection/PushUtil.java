/*
 * Static helpers for the push connection: a process-wide timestamp, the HMAC-SHA256 signer used
 * for login tokens, time formatting, and logging under the "push log" tag.
 */
package com.talleno.pushlib.connection;

import android.util.Log;

import java.math.BigInteger;
import java.sql.Date;
import java.text.SimpleDateFormat;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import java.util.Base64;

public class PushUtil {

    /**
     * Stays 0 until refreshTimestamp runs; being static, it is shared by every connection.
     */
    private static long timestamp = 0;

    public static long getTimestamp() {
        return timestamp;
    }

    static void refreshTimestamp(){
        PushUtil.timestamp = System.currentTimeMillis();
    }

    /**
     * Both arguments are decoded with the MIME Base64 decoder, which skips line breaks. The
     * 32-byte MAC is read as a signed number, so the base-32 text may begin with '-'. Any
     * exception makes the method return null.
     */
    public static String hmacSign(String content, String privateKey){
        String result = null;
        try {
            SecretKey secretKey = new SecretKeySpec(decodeBase64(privateKey), "HmacSHA256");
            Mac mac = Mac.getInstance(secretKey.getAlgorithm());
            mac.init(secretKey);
            byte[] sign = mac.doFinal(decodeBase64(content));
            result = new BigInteger(sign).toString(32);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    private static byte[] decodeBase64(String content)throws Exception{
        return Base64.getMimeDecoder().decode(content);
    }

    public static String formatTime(long timestamp){
        Date date = new Date(timestamp);
        // Formats in the device's default time zone with a 24-hour clock.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    public static void logInfo(String msg){
        Log.i("push log", msg);
    }
}
