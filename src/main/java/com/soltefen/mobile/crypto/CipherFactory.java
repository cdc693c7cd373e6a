/*
 * Creates an EventCipher from a key payload using an Android context, and extracts the payload's
 * encoded key bytes.
 */
package com.soltefen.mobile.crypto;

import android.content.Context;

/**
 * Builds the cipher of one algorithm from a key payload, and gives the encoded key.
 */
public interface CipherFactory {

    EventCipher createCipher(Context context, String keyPayload);

    byte[] getEncodedKey(String keyPayload);
}
