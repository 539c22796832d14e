/*
 * Keeps one RSA key pair per RSAUtil object, generated on first use, and builds a public key from
 * a given modulus and exponent; encrypt and decrypt run RSA with PKCS1 padding on raw bytes and
 * take any key passed in.
 */
package com.solrinor.util;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

/**
 * RSA (PKCS1 padding): this side's key pair, made once, and the server's key from its modulus and
 * exponent.
 */
public class RSAUtil {
    /**
     * An instance field, not static, so separate RSAUtil objects hold different pairs.
     */
    private KeyPair keyPair;

    /**
     * synchronized so concurrent first calls generate only one pair; the first key getter pays the
     * generation time.
     */
    private synchronized KeyPair keyPair() throws Exception {
        if (keyPair == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            // With a 1024-bit modulus and PKCS1 padding, one encrypt call accepts at most 117
            // bytes (128 minus 11).
            generator.initialize(1024);
            keyPair = generator.generateKeyPair();
        }
        return keyPair;
    }

    public RSAPublicKey getRSAPublicKey() throws Exception {
        return (RSAPublicKey) keyPair().getPublic();
    }

    public RSAPrivateKey getRSAPrivateKey() throws Exception {
        return (RSAPrivateKey) keyPair().getPrivate();
    }

    /**
     * Does not touch the stored pair; it only turns the two numbers into a key.
     */
    public RSAPublicKey getRSAPublicKey(BigInteger modulus, BigInteger exponent) throws Exception {
        return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(modulus, exponent));
    }

    public byte[] encrypt(RSAPublicKey key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // The output is as long as the key's modulus, 128 bytes for a 1024-bit key.
        return cipher.doFinal(data);
    }

    public byte[] decrypt(RSAPrivateKey key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        // Throws when the data was not made with the matching public key or is longer than the
        // modulus.
        return cipher.doFinal(data);
    }
}
