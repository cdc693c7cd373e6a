/*
 * Builds a matching AES-CBC encrypt and decrypt cipher pair around a key that a subclass supplies,
 * and can draw fresh random AES keys; because the decryptor reuses the encryptor's IV, data
 * encrypted by one pair decrypts with that same pair.
 */
package com.soltefen.mobile.crypto;

import android.content.Context;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class RandomKeyCipherFactory implements CipherFactory {

    public static final Logger logger = LogFactory.getLogger(RandomKeyCipherFactory.class);

    /**
     * Subclasses supply the key; createCipher calls this once per cipher pair.
     */
    public abstract SecretKey getKey(Context context);

    @Override
    public EventCipher createCipher(Context context, String str) {
        Cipher encrypt = null;
        Cipher decrypt = null;

        Key key = getKey(context);
        try {
            encrypt = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            // With no IV given, init draws a random IV, which the decryptor then reads back
            // through getIV.
            encrypt.init(Cipher.ENCRYPT_MODE, key);

            // The same key and the random IV the encryptor drew serve both operations.
            decrypt = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            decrypt.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(encrypt.getIV()));

        } catch (GeneralSecurityException e) {
            // log only and continue with whatever ciphers were created
            logger.log('e', "Failed creating AES Cipher encryption object using rolled key", e);
        }
        // If getInstance or init threw, encrypt or decrypt may still be null here.
        return new AesCipher(encrypt, decrypt);
    }

    @Override
    public byte[] getEncodedKey(String keyVal) {
        // keyVal is not read; each call returns the bytes of a newly drawn key.
        return generateRandomKey().getEncoded();
    }

    public SecretKey generateRandomKey() {
        // 16 random bytes form a 128 bit AES key
        SecureRandom secureRandom = new SecureRandom();
        byte[] key = new byte[16];
        secureRandom.nextBytes(key);

        return new SecretKeySpec(key, "AES");
    }
}
