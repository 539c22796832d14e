/*
 * Encrypts and decrypts strings with AES in CBC mode using a key and IV from a native library.
 * Ciphertext travels as Base64 text. Both methods swallow every exception and return an empty
 * string, so callers get a value and never an exception.
 */
package com.renbezo.core;

import com.talledor.common.nativelib.AesLib;

import java.nio.charset.StandardCharsets;
import java.security.Security;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class AesUtil {
    static {
        // Bouncy Castle is registered once when the class loads, so Cipher.getInstance can resolve
        // the PKCS7PADDING transformation name used below.
        Security.addProvider(new BouncyCastleProvider());
    }

    /**
     * 获取AES Key
     *
     * @return key
     */
    public static String getAesKey() {
        // Both key and IV come from native code. AES needs the key's UTF-8 bytes to be 16, 24 or
        // 32 long, and the IV's bytes to be exactly 16, or init throws and the method returns "".
        return AesLib.getKey();
    }

    /**
     * 获取AES IV
     *
     * @return iv
     */
    public static String getAesIv() {
        return AesLib.getIv();
    }

    /**
     * AES加密
     *
     * @param data 待加密数据
     * @return 加密结果
     */
    public static String encrypt(String data) {
        try {
            String iv = getAesIv();
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
            String key = getAesKey();
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);
            // Padding adds at least one block, so even empty input gives 16 bytes of ciphertext.
            // An empty return therefore always means an exception was caught.
            byte[] encrypted = cipher.doFinal((data.getBytes()));
            byte[] result = Base64.getEncoder().encode(encrypted);
            return new String(result);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached only after an exception was caught and printed.
        return "";
    }

    /**
     * AES解密
     *
     * @param data 待解密数据
     * @return 解密结果
     */
    public static String decrypt(String data) {
        try {
            String iv = getAesIv();
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
            String key = getAesKey();
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
            // "算法/模式/补码方式"
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);
            // Input must be Base64 text of ciphertext made with the same key and IV, such as the
            // output of encrypt. Bad Base64 or a padding mismatch lands in the catch and yields
            // "".
            byte[] original = cipher.doFinal(Base64.getDecoder().decode(data));
            return new String(original);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }
}
