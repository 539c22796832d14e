/*
 * Encrypts a string with an RSA private key. The Base64 PKCS#8 key is decoded and rebuilt on every
 * call, and the UTF-8 bytes go through RSA/ECB/PKCS1Padding. The ciphertext is returned as Base64
 * with no line breaks.
 */
package com.torsano.oeshop.common.tools;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 私钥加密（支付密码）。私钥不随代码提供，为空时加密抛出异常
 */
public class RSAUtil {
    private static final String PRIVATE_KEY = "";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    public static String encrypt_private_key(String data) throws Exception {
        byte[] keyBytes = Base64.decode(PRIVATE_KEY, Base64.DEFAULT);
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // PKCS#1 padding limits the input to the key's byte length minus 11, so longer data makes
        // doFinal throw.
        return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
