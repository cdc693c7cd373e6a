/*
 * Maps integer algorithm codes to cipher factories and caches the ciphers built from them, per
 * application key. The static helpers all delegate to the shared INSTANCE. resolveCipher checks
 * the code, fetches or lazily creates that application's code-to-cipher map, and builds and stores
 * a cipher only on a cache miss. Later calls with the same key and code therefore return the same
 * cipher. clearCiphers empties the whole cache, and registerCipher lets a caller place a cipher
 * there directly. createCipher and AsymmetricCipher.forKey build without touching the cache.
 */
package com.soltefen.mobile.crypto;

import android.annotation.SuppressLint;
import android.content.Context;

import com.soltefen.mobile.exception.WrappedRuntimeException;
import com.soltefen.mobile.util.Keep;

import java.util.HashMap;
import java.util.Map;

public class AlgorithmRegistry {

    /**
     * Code to factory; the constructor fills exactly codes 1 to 5 and nothing else adds to it.
     */
    public final Map<Integer, CipherFactory> algorithms;
    /**
     * Outer key is the application key, inner key is the algorithm code; filled by resolveCipher
     * and putCipher.
     */
    public final Map<String, Map<Integer, EventCipher>> cachedCiphers;

    /**
     * Readable name per code, used to word the missing-key error in resolveCipher.
     */
    public static final Map<Integer, String> descriptions;

    static {
        descriptions = new HashMap<>();
        descriptions.put(1, "Symmetric AES Algorithm Generator from provided key");
        descriptions.put(5, "Symmetric AES Algorithm Generator from provided key, support decryption");
        descriptions.put(2, "Symmetric AES key Generator");
        descriptions.put(3, "Symmetric RSA Algorithm Generator from public key");
        descriptions.put(4, "Symmetric RSA Algorithm Generator from private key");
    }

    public static final AlgorithmRegistry INSTANCE = new AlgorithmRegistry();

    /**
     * The lint check suggests SparseArray for Integer keys. Codes 1 and 5 share the AES factory,
     * with 5 flagged for decryption; 3 uses a public RSA key, 4 a private one.
     */
    @SuppressLint("UseSparseArrays")
    public AlgorithmRegistry() {
        algorithms = new HashMap<>();
        algorithms.put(1, new AesCipherFactory(false));
        algorithms.put(5, new AesCipherFactory(true));
        algorithms.put(2, new AesKeyGenerator());
        algorithms.put(3, new RsaAlgorithm(true, RsaAlgorithm.PKCS1_PADDING));
        algorithms.put(4, new RsaAlgorithm(false, RsaAlgorithm.PKCS1_PADDING));
        cachedCiphers = new HashMap<>();
    }

    @Keep
    public static void clearCiphers() {
        // Drops the ciphers of every application key; the next resolveCipher call rebuilds each
        // one from its payload.
        INSTANCE.cachedCiphers.clear();
    }

    public static EventCipher getCipher(String applicationKey,
                                        int code,
                                        Context context,
                                        String payload) throws WrappedRuntimeException {
        return INSTANCE.resolveCipher(applicationKey, code, context, payload);
    }

    public static byte[] encodeKey(int code,
                                   String payload) {
        return INSTANCE.getEncodedKey(code, payload);
    }

    public final EventCipher resolveCipher(String applicationKey,
                                           int code,
                                           Context context,
                                           String payload) {
        // Checked before getCipherMap so an unsupported code does not leave an empty map cached
        // for the application key.
        if (!algorithms.containsKey(code)) {
            String messageFmt = "Algorithm code %d is not supported";
            String message = String.format(messageFmt, code);
            throw new IllegalArgumentException(message);
        }

        Map<Integer, EventCipher> ciphers = getCipherMap(applicationKey);
        EventCipher cipher = ciphers.get(code);
        // On a cache hit the payload is ignored, so calling again with a different key still
        // returns the first cipher.
        if (cipher == null) {
            // codes 1, 3 and 4 cannot be built without a provided key
            if (payload == null && (1 == code || 3 == code || 4 == code)) {
                String messageFmt = "Algorithm %s require a key which was not provided";
                String message = String.format(messageFmt, descriptions.get(code));
                throw new NullPointerException(message);
            }

            // Codes 2 and 5 reach here even when payload is null; the factory receives the null as
            // is.
            cipher = buildCipher(code, context, payload);
            ciphers.put(code, cipher);
        }
        return cipher;
    }

    /**
     * Skips both the code check and the cache, so every call builds a new cipher.
     */
    public static EventCipher createCipher(int code,
                                           Context context,
                                           String keyPayload) throws WrappedRuntimeException {
        return INSTANCE.buildCipher(code, context, keyPayload);
    }

    /**
     * Unlike buildCipher, this checks the code first. An RsaAlgorithm factory returns an empty
     * array when the key cannot be parsed.
     */
    public final byte[] getEncodedKey(int code,
                                      String payload) {
        CipherFactory factory = algorithms.get(code);
        if (factory == null) {
            String messageFmt = "Algorithm code %d is not supported";
            String message = String.format(messageFmt, code);
            throw new IllegalArgumentException(message);
        } else {
            return factory.getEncodedKey(payload);
        }
    }

    public static void registerCipher(String applicationKey, int algorithmCode, EventCipher cipher) {
        INSTANCE.putCipher(applicationKey, algorithmCode, cipher);
    }

    /**
     * No code check here; an unregistered code gives a null factory and a NullPointerException.
     */
    public final EventCipher buildCipher(int code,
                                         Context context,
                                         String payload) {
        return algorithms.get(code).createCipher(context, payload);
    }

    /**
     * After this call cachedCiphers always holds an entry for applicationKey, including a null
     * key, which HashMap permits.
     */
    public final Map<Integer, EventCipher> getCipherMap(String applicationKey) {
        Map<Integer, EventCipher> ciphers = cachedCiphers.get(applicationKey);
        if (ciphers == null) {
            ciphers = new HashMap<>();
            cachedCiphers.put(applicationKey, ciphers);
        }
        return ciphers;
    }

    public final void putCipher(String applicationKey, int algorithmCode, EventCipher cipher) {
        // Overwrites any cached cipher for the same key and code, so resolveCipher will return
        // this one instead of building its own.
        Map<Integer, EventCipher> ciphers = getCipherMap(applicationKey);
        ciphers.put(algorithmCode, cipher);
    }

    /**
     * An encrypt-only cipher built from a public key (code 3), giving its output as text.
     */
    public static class AsymmetricCipher {

        public final EventCipher cipher;

        public AsymmetricCipher(EventCipher cipher) {
            this.cipher = cipher;
        }

        /**
         * Goes through createCipher, so the result is neither cached nor checked against the
         * supported codes.
         */
        public static AsymmetricCipher forKey(int code, Context context, String key) {
            return new AsymmetricCipher(createCipher(code, context, key));
        }

        public String encrypt(byte[] data) {
            // Relies entirely on the wrapped cipher's bytesToString; PassthroughCryptor returns
            // null there.
            return cipher.bytesToString(data);
        }
    }
}
