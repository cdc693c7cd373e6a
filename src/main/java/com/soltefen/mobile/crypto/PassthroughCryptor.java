/*
 * Implements EventCipher as a pass-through. The encrypt and decrypt methods hand their input back
 * unchanged, while the two byte and string conversion methods return null instead of converting.
 */
package com.soltefen.mobile.crypto;

import com.soltefen.mobile.exception.WrappedRuntimeException;

public class PassthroughCryptor implements EventCipher{
    @Override
    public byte[] encryptBytes(byte[] clearText) {
        return clearText;
    }

    @Override
    public byte[] decryptBytes(byte[] encrypted) {
        return encrypted;
    }

    @Override
    public String encryptString(String clearText) {
        return clearText;
    }

    @Override
    public String decryptString(String encrypted) {
        return encrypted;
    }

    @Override
    public String bytesToString(byte[] bytes) throws WrappedRuntimeException {
        return null;
    }

    @Override
    public byte[] stringToBytes(String bytes) throws WrappedRuntimeException {
        return null;
    }
}
