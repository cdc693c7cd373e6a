package com.soltefen.mobile.crypto;

import com.soltefen.mobile.exception.WrappedRuntimeException;

/**
 * This is a symmetric cipher contract: decrypt must reverse encrypt for the same instance. Every
 * method signals failure with WrappedRuntimeException, which callers such as insertWithIds catch
 * to skip one item. The byte and string conversions let encrypted bytes travel as text and back,
 * and must be exact inverses of each other.
 */
public interface EventCipher {

    /**
     * Encrypts a java String.
     * @param toEncrypt plain text string to encrypt.
     * @return an encrypted string.
     * @throws WrappedRuntimeException in case encryption did not succeed.
     */
    String encryptString(String toEncrypt) throws WrappedRuntimeException;

    /**
     * Performs encryption of bytes, result is in bytes.
     * @param toEncrypt plain text bytes to encrypt.
     * @return an encrypted bytes.
     * @throws WrappedRuntimeException in case encryption did not succeed.
     */
    byte[] encryptBytes(byte[] toEncrypt) throws WrappedRuntimeException;

    /**
     * Decrypts a java String.
     * @param encrypted encrypted string.
     * @return a plain text of the encrypted string.
     * @throws WrappedRuntimeException in case decryption did not succeed.
     */
    String decryptString(String encrypted) throws WrappedRuntimeException;


    /**
     * Decrypts bytes.
     * @param encrypted encrypted bytes to decrypt.
     * @return decrypted bytes.
     * @throws WrappedRuntimeException in case decryption did not succeed.
     */
    byte[] decryptBytes(byte[] encrypted) throws WrappedRuntimeException;

    /**
     * This method is used for transforming bytes to string.
     * @param toString Bytes that needs to be transformed into a string.
     * @return a string representation of the requested bytes.
     */
    String bytesToString(byte[] toString) throws WrappedRuntimeException;


    /**
     * This method is used for transforming Strings to bytes.
     * @param toBytes a string to transform as bytes.
     * @return a java byte array representing the string.
     */
    byte[] stringToBytes(String toBytes) throws WrappedRuntimeException ;
}
