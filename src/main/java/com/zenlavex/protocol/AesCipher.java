/*
 * Encrypts and decrypts byte arrays with AES in ECB mode with PKCS5 padding, taking key bytes from
 * String.getBytes in the platform charset. When increaseKeyLen is true, the fixed DEFAULT_KEY
 * replaces the caller's key in both directions; otherwise the given string's bytes are the key.
 * Any failure is printed and rethrown as EncryptException or DecryptException.
 */
package com.zenlavex.protocol;

import com.zenlavex.exception.DecryptException;
import com.zenlavex.exception.EncryptException;
import com.zenlavex.gateway.util.StringUtils;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
	/** 构造密钥
	 * @param key
	 * @return */
	private static Key makeKey(byte[] key) {
		SecretKeySpec spec = new SecretKeySpec(key, "AES");
		return spec;
	}

	private static final String DEFAULT_KEY = "YOUR_AES_KEY_16B";

	/** 加密
	 * @param serialNumber
	 * @param key
	 * @return
	 * @throws EncryptException */
	public static byte[] encrypt(byte[] serialNumber, String key, boolean increaseKeyLen) throws EncryptException {
		try {
			if (increaseKeyLen) {
				key = DEFAULT_KEY;
			}
			// AES accepts only 16, 24 or 32 key bytes; another length, or a null key with
			// increaseKeyLen false, fails here and surfaces as EncryptException.
			Key k = makeKey(key.getBytes());
			Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
			c.init(Cipher.ENCRYPT_MODE, k);
			byte[] data = c.doFinal(serialNumber);
			return data;
		} catch (Exception e) {
			e.printStackTrace();
			throw new EncryptException("Encrypt fail");
		}
	}

	/** 解密
	 * @param data
	 * @param key
	 * @return
	 * @throws DecryptException */
	public static byte[] decrypt(byte[] data, String key, boolean increaseKeyLen) throws DecryptException {
		// With no default key and an empty or null key, decrypt returns null instead of throwing,
		// so callers must check for null.
		if (!increaseKeyLen && StringUtils.isEmpty(key)) {
			return null;
		}
		try {
			Key k = makeKey(increaseKeyLen?DEFAULT_KEY.getBytes():key.getBytes());
			Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
			c.init(Cipher.DECRYPT_MODE, k);
			byte[] result = c.doFinal(data);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			throw new DecryptException("Decrypt fail.key:" + key);
		}
	}
}
