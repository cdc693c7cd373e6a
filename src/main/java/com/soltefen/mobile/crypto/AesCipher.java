/*
 * Wraps a pair of javax.crypto Cipher objects so strings and byte arrays can be encrypted into raw
 * bytes or Base64 text and decrypted back. Every string and byte entry point goes through
 * encryptBytes or decryptBytes, which call doFinal on the held cipher instances and turn
 * block-size or padding errors into WrappedRuntimeException. Null input comes back as null instead
 * of failing. Both Cipher objects are reused on every call, so one instance must be used from only
 * one thread at a time.
 */
package com.soltefen.mobile.crypto;

import android.util.Base64;

import com.soltefen.mobile.exception.WrappedRuntimeException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.nio.charset.Charset;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

/**
 * AES Cipher encryption/decryption implementation based on the android Cipher classes functionality.
 * <p/>
 * Not thread safe, up to the callers to make sure they are accessing per single thread.
 */
@SuppressWarnings("squid:S2245")
public class AesCipher implements EventCipher {

    public static final Logger logger = LogFactory.getLogger(AesCipher.class);
    /**
     * A fixed charset for encryptString, so the bytes fed to the cipher for a given string do not
     * depend on the device default.
     */
    public static final Charset UTF8 = Charset.forName("UTF-8");

    public final Cipher encryptCipher;
    /**
     * Null when the object only encrypts; both decrypt methods check for this before they look at
     * their input.
     */
    public final Cipher decryptCipher;

    /**
     * C'tor
     *
     * @param encryptCipher The cipher used for data encryption
     * @param decryptCipher The cipher used for data decryption. May be null if functionality not needed.
     */
    public AesCipher(Cipher encryptCipher, Cipher decryptCipher) {
        // Only the case where both ciphers are null is rejected here; either cipher alone gets
        // past this check.
        if (encryptCipher == null &&
                decryptCipher == null) {
            throw new NullPointerException("Cipher encryption expected at least an encryption cipher");
        }

        this.encryptCipher = encryptCipher;
        this.decryptCipher = decryptCipher;
    }

    @Override
    public String encryptString(String data) throws WrappedRuntimeException {
        if (data == null) {
            return null;
        }

        // The UTF-8 bytes are encrypted first and the result is then Base64 encoded. With a
        // 16-byte block cipher padded as the factories here configure it, a 5-character ASCII
        // string gives 5 bytes, which encrypt to 16 bytes and then become 24 Base64 characters.
        byte[] dataAsBytes = data.getBytes(UTF8);
        byte[] encryptedBytes = encryptBytes(dataAsBytes);

        String encoded;
        try {
            // NO_WRAP keeps the text on one line with no line breaks; encoder errors are wrapped
            // so callers only ever see WrappedRuntimeException.
            encoded = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
                } catch (RuntimeException runtimeException) {
                    throw new WrappedRuntimeException(runtimeException);
                }
        logger.log('d', "data encrypted and encoded to base 64. successfully new block : %d", encoded.length());
        return encoded;
    }

    @Override
    public String decryptString(String data) throws WrappedRuntimeException {
        // The cipher check comes before the null check, so an encrypt-only instance throws even
        // when the input is null.
        if (decryptCipher == null) {
            throw new WrappedRuntimeException("Can't decrypt, missing private key");
        }

        if (data == null) {
            return null;
        }

        byte[] encodedBytes;
        try {
            // The input must be Base64 text in the form encryptString or bytesToString produce;
            // NO_WRAP matches the encoding side.
            encodedBytes = Base64.decode(data, Base64.NO_WRAP);
        } catch (RuntimeException runtimeException) {
            throw new WrappedRuntimeException(runtimeException);
        }
        byte[] decryptedBytes = decryptBytes(encodedBytes);

        if (decryptedBytes != null) {
            String decodedData = new String(decryptedBytes);
            logger.log('d', "Data decrypted. successfully data size %d", decodedData.length());
            return decodedData;
        } else {
            logger.log('d', "Failed decrypting data");
            return null;
        }
    }


    @Override
    public byte[] stringToBytes(String data) throws WrappedRuntimeException {
        if (data == null) {
            return null;
        }

        // Convert String to bytes and encrypt
        byte[] dataAsBytes = data.getBytes();
        // Returns raw encrypted bytes with no Base64 step; the String is converted using the
        // platform default charset.
        return encryptBytes(dataAsBytes);
    }

    @Override
    public byte[] encryptBytes(byte[] bytes) throws WrappedRuntimeException {

        if (bytes == null) {
            return null;
        }

        try {
            logger.log('d', "About to encrypt %d bytes", bytes.length);
            // doFinal processes the whole input and resets the cipher to its initialized state, so
            // the same encryptCipher can be reused on the next call.
            byte[] encryptedBytes = encryptCipher.doFinal(bytes);

            if (logger.isDebugEnabled()) {
                logger.log('d', "Size before encryption %d; size after encryption %d", bytes.length, encryptedBytes.length);
            }

            return encryptedBytes;

        } catch (IllegalBlockSizeException | BadPaddingException encodingException) {
            logger.log('e', "failed encrypting %d bytes", bytes.length);
            // The checked cipher exceptions are logged with the input size and rethrown unchecked.
            throw new WrappedRuntimeException(encodingException);
        }
    }

    @Override
    public byte[] decryptBytes(byte[] bytes) throws WrappedRuntimeException {

        if (decryptCipher == null) {
            throw new WrappedRuntimeException("Can't decrypt, missing private key");
        }
        if (bytes == null) {
            return null;
        }

        logger.log('d', "About to decrypt %d bytes", bytes.length);
        byte[] decryptedBytes;
        try {
            // Input whose length is not a whole number of cipher blocks fails with
            // IllegalBlockSizeException, and padding that does not verify fails with
            // BadPaddingException; both are wrapped below.
            decryptedBytes = decryptCipher.doFinal(bytes);
        } catch (IllegalBlockSizeException | BadPaddingException encodingException) {
            logger.log('e', "failed decrypting %d bytes", bytes.length);
            throw new WrappedRuntimeException(encodingException);
        }

        return decryptedBytes;
    }


    @Override
    public String bytesToString(byte[] bytes) throws WrappedRuntimeException {

        if (bytes == null) {
            return null;
        }

        // Encrypts the bytes and then Base64 encodes them, giving the same output format as
        // encryptString, so decryptString can read the result.
        byte[] encryptedBytes = encryptBytes(bytes);

        String encoded;
        try {
            encoded = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
        } catch (RuntimeException runtimeException) {
            throw new WrappedRuntimeException(runtimeException);
        }
        logger.log('d', "data encrypted and encoded to base 64. successfully new block : %d", encoded.length());

        return encoded;
    }
}
