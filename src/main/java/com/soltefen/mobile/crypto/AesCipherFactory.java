/*
 * Builds AesCipher instances from a Base64-encoded key string. createCipher decodes the key
 * through deriveKey and sets up an AES/ECB/PKCS5PADDING encrypt cipher. It adds a matching decrypt
 * cipher with the same key only when decryptEnabled was set at construction; otherwise the result
 * can only encrypt. Setup failures are logged and rethrown wrapped.
 */
package com.soltefen.mobile.crypto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Base64;

import com.soltefen.mobile.exception.WrappedRuntimeException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

@SuppressWarnings("squid:S2245")
public class AesCipherFactory implements CipherFactory {

    public static final Logger logger = LogFactory.getLogger(AesCipherFactory.class);
    /**
     * When false, every cipher this factory creates has no decrypt cipher, so its decrypt methods
     * always throw.
     */
    public final boolean decryptEnabled;

    public AesCipherFactory(boolean decryptEnabled) {
        this.decryptEnabled = decryptEnabled;
    }

    @Override
    @SuppressLint("GetInstance")
    public EventCipher createCipher(Context context, String keyVal) {
        Cipher encryptCipher;
        Cipher decryptCipher;
        try {
            SecretKey key = deriveKey(keyVal);
            encryptCipher = Cipher.getInstance("AES/ECB/PKCS5PADDING");
            encryptCipher.init(Cipher.ENCRYPT_MODE, key);

            if (decryptEnabled) {
                decryptCipher = Cipher.getInstance("AES/ECB/PKCS5PADDING");
                decryptCipher.init(Cipher.DECRYPT_MODE, key);
            } else {
                decryptCipher = null;
            }

        } catch (GeneralSecurityException e) {

            logger.log('e', "Failed creating AES Cipher encryption object", e);
            // We can't recover from here.
            throw new WrappedRuntimeException(e);
        }

        return new AesCipher(encryptCipher, decryptCipher);
    }

    public final SecretKey deriveKey(String keyVal) {
        // The key length comes from the decoded bytes. AES accepts 16, 24 or 32 bytes, so a string
        // that decodes to, say, 20 bytes fails at init with an InvalidKeyException, which
        // createCipher wraps.
        byte[] encodedKey = Base64.decode(keyVal, Base64.DEFAULT);
        return new SecretKeySpec(encodedKey, 0, encodedKey.length, "AES");
    }

    @Override
    public byte[] getEncodedKey(String keyVal) {
        // Returns the decoded key bytes, the same bytes createCipher builds its key from.
        return deriveKey(keyVal).getEncoded();
    }
}
