/*
 * Builds RSA ciphers from a Base64 key received as text. A public-key instance parses the key as
 * X.509 and wraps only an encrypting Cipher. A private-key instance parses PKCS#8 and wraps an
 * encrypting and a decrypting Cipher; both are wrapped in AesCipher. getEncodedKey re-parses the
 * same payload and returns the key's encoded bytes. initCipher picks how to initialise from the
 * padding name and rejects any name other than the two constants.
 */
package com.soltefen.mobile.crypto;

import android.content.Context;
import android.util.Base64;

import com.soltefen.mobile.exception.WrappedRuntimeException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.spec.EncodedKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

public class RsaAlgorithm implements CipherFactory {
    public static final Logger LOG = LogFactory.getLogger(RsaAlgorithm.class);
    public static final String PKCS1_PADDING = "PKCS1Padding";
    public static final String OAEP_PADDING = "OAEPPadding";
    public static final String TRANSFORMATION_FORMAT = "RSA/ECB/%s";
    /**
     * OAEP with SHA-1 as the digest and MGF1 over SHA-1, with the default empty label.
     */
    public static final OAEPParameterSpec OAEP_SPEC;

    static {
        MGF1ParameterSpec mgf1ParameterSpec = MGF1ParameterSpec.SHA1;
        OAEP_SPEC = new OAEPParameterSpec("SHA-1", "MGF1", mgf1ParameterSpec, PSource.PSpecified.DEFAULT);
    }

    /**
     * Selects the key spec format and public or private key generation, as well as which Ciphers
     * createCipher builds.
     */
    public final boolean usesPublicKey;
    public final String padding;

    public RsaAlgorithm(boolean usesPublicKey, String padding) {
        this.usesPublicKey = usesPublicKey;
        this.padding = padding;
    }

    @Override
    public EventCipher createCipher(Context context, String serverSentKey) {
        Key key;
        EventCipher ret;
        try {
            key = loadKey(serverSentKey, usesPublicKey);
            if (usesPublicKey) {
                Cipher encryptor = initCipher(Cipher.ENCRYPT_MODE, key, padding);
                ret = new AesCipher(encryptor, null);
            } else {
                Cipher encryptor = initCipher(Cipher.ENCRYPT_MODE, key, padding);
                Cipher decryptor = initCipher(Cipher.DECRYPT_MODE, key, padding);
                ret = new AesCipher(encryptor, decryptor);
            }
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            LOG.log('e', "Exception %s when trying to generate public RSA key", e.getMessage());
            throw new WrappedRuntimeException("Could not init encryption keys");
        }
        return ret;
    }

    @Override
    public byte[] getEncodedKey(String payload)   {
        try {
            Key aesKey = loadKey(payload, usesPublicKey);
            return aesKey.getEncoded();
        } catch (GeneralSecurityException e) {
            LOG.log('e', "Could not initialize key type %s", usesPublicKey ? "PUBLIC" : "PRIVATE");
            return new byte[0];
        }
    }

    /**
     * Decodes the Base64 text, then true builds an X.509 spec and a public key, while false builds
     * a PKCS#8 spec and a private key.
     */
    public static Key loadKey(String payload, boolean asymmetric) throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] decoded = Base64.decode(payload, Base64.DEFAULT);
        EncodedKeySpec keySpec = buildKeySpec(decoded, asymmetric);
        KeyFactory factory = KeyFactory.getInstance("RSA");
        return asymmetric ? factory.generatePublic(keySpec): factory.generatePrivate(keySpec);
    }

    public static Cipher initCipher(int type, Key key, String padding) {
        try {
            // For example PKCS1_PADDING gives the transformation "RSA/ECB/PKCS1Padding".
            String transformation = String.format(TRANSFORMATION_FORMAT, padding);
            Cipher rsaCipher = Cipher.getInstance(transformation);
            if (OAEP_PADDING.equals(padding)) {
                rsaCipher.init(type, key, OAEP_SPEC);
            } else if (PKCS1_PADDING.equals(padding)) {
                rsaCipher.init(type, key);
            } else {
                // This is not a GeneralSecurityException, so it leaves the method directly rather
                // than through the catch below.
                throw new WrappedRuntimeException(String.format("Unknown padding scheme %s", padding));
            }
            return rsaCipher;
        } catch (GeneralSecurityException e) {
            LOG.log('e', "Failed creating Cipher encryption object %s", e.getMessage());
            throw new WrappedRuntimeException(e);
        }
    }

    public static EncodedKeySpec buildKeySpec(byte[] key, boolean asymmetric) {
        return asymmetric ? new X509EncodedKeySpec(key) : new PKCS8EncodedKeySpec(key);
    }
}
