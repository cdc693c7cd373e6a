/*
 * Supplies a freshly generated random key on every getKey call, ignoring the Context and using the
 * inherited generateRandomKey.
 */
package com.soltefen.mobile.crypto;

import android.content.Context;

import javax.crypto.SecretKey;

public class AesKeyGenerator extends RandomKeyCipherFactory {
    @Override
    public SecretKey getKey(Context ctx) {
        SecretKey generated = generateRandomKey();
        return generated;
    }
}
