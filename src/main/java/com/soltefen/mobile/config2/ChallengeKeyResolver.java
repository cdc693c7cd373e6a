/*
 * Supplies a challenge key from the shared configuration. A stored "challengeKey" value is
 * returned first. Otherwise a key is derived by encrypting a string built from the credential
 * identifier, using a cipher created from the configured "key". The derived key is written back to
 * the configuration, so later calls return it directly.
 */
package com.soltefen.mobile.config2;

import android.content.Context;

import com.soltefen.mobile.auth.credentials.Key;
import com.soltefen.mobile.crypto.AlgorithmRegistry;

public class ChallengeKeyResolver implements ChallengeKeySupplier {

    public final AgentConfiguration config;
    public final Context context;
    public final Key credentials;

    public ChallengeKeyResolver(AgentConfiguration config, Context context, Key credentials) {
        this.config = config;
        this.context = context;
        this.credentials = credentials;
    }

    @Override
    public String getChallengeKey() {
        String challengeKey = (String)this.config.get("challengeKey");
        if (challengeKey != null) {
            return challengeKey;
        }
        String encryptedKey = (String)this.config.get("key");
        if (encryptedKey != null && this.credentials != null) {
            challengeKey = AlgorithmRegistry.createCipher(4, this.context, encryptedKey).encryptString(String.format("GB-AUTH-%s", this.credentials.getIdentifier()));
            this.config.put("challengeKey", challengeKey);
            return challengeKey;
        }
        // Null when there is no stored key and either the encrypted key or the credentials are
        // missing.
        return null;
    }
}
