/*
 * Manages per-group encryption: groupKeys maps each group name to a public key, and generateKey
 * gives a group a fresh symmetric key, stores it encrypted under that public key as the synthetic
 * config value encryptedKey_<group>, and registers the group's cipher in AlgorithmRegistry.
 * fillDefaults always adds the payloadGroup and default-enc groups. onConfig adds the config's
 * sensitiveData groups and regenerates keys when the group map changed or the config reports
 * version 1. getKeyAndHandler, getGroupProviders and encrypt first run ensureInitialized, which
 * rebuilds the built-in groups from the current config if either is missing. getInstance and
 * fromConfig share one instance.
 */
package com.soltefen.mobile.config2;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.soltefen.mobile.crypto.AlgorithmRegistry;
import com.soltefen.mobile.crypto.EventCipher;
import com.soltefen.mobile.exception.SoltefenRuntimeException;
import com.soltefen.mobile.exception.WrappedRuntimeException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.Keep;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class EncryptionManager implements Component {


    public static final String PAYLOAD_GROUP_KEY = "payloadGroup";
    public static final String DEFAULT_ENC_KEY = "default-enc";
    public static final String KEY = "key";
    public static final String NAME = "name";
    public static final Logger LOG = LogFactory.getLogger(EncryptionManager.class);
    // DER-encoded RSA public key for the payload group
    public static final byte[] PUBLIC_KEY_DER = "PAYLOAD_PUBLIC_KEY_DER_PLACEHOLDER".getBytes();
    // Base64 text of the RSA public key for the default encryption group
    public static final byte[] PUBLIC_KEY_TEXT = "DEFAULT_ENC_PUBLIC_KEY_PLACEHOLDER".getBytes();


    public static EncryptionManager instance = null;
    /**
     * Group name to public key text; besides the two built-in groups it holds whatever loadGroups
     * read from the last applied config.
     */
    public Map<String, String> groupKeys = new HashMap<>();
    public AgentConfiguration config;


    {
        // Starts as NullConfig, so before the first onConfig every config read returns its default
        // and setSynthetic throws.
        config = NullConfig.getInstance();
    }

    public EncryptionManager() {

    }

    public static EncryptionManager getInstance() {
        // Checked again inside the class lock, so two threads that both saw null here still create
        // only one instance.
        if (instance == null) {
            synchronized (EncryptionManager.class) {
                if (instance == null) {
                    instance = new EncryptionManager();
                }
            }
        }
        return instance;
    }

    public final void ensureInitialized() {
        // The rebuild keeps only the two built-in groups, because fillDefaults adds nothing else.
        // Any sensitiveData groups from an earlier onConfig are dropped until the next onConfig
        // that changes the groups.
        if (groupKeys.isEmpty() || !groupKeys.containsKey(PAYLOAD_GROUP_KEY) || !groupKeys.containsKey(DEFAULT_ENC_KEY)) {
            groupKeys.clear();
            // Uses the current config, which after reset() is NullConfig until new configuration
            // arrives.
            fillDefaults(config, groupKeys);
            generateAllKeys();
        }
        if (groupKeys.isEmpty()) {
            throw new IllegalStateException("Encryption methods not supported at this stage.");
        }
    }

    @Keep
    public void reset() {
        // Falls back to NullConfig until new configuration arrives.
        config = NullConfig.getInstance();
        // Only the group map and config are reset; ciphers already registered in AlgorithmRegistry
        // are not touched here.
        groupKeys.clear();
    }


    public Pair<String, EventCipher> getPayloadGroup() {
        // Takes the lock and runs ensureInitialized through getKeyAndHandler.
        return getKeyAndHandler(PAYLOAD_GROUP_KEY);
    }

    public synchronized Pair<String, Map<String, EventCipher>> getGroupProviders() {
        ensureInitialized();
        HashSet<String> sensitiveKeys = new HashSet<>();
        HashMap<String, EventCipher> ciphers = new HashMap<>();
        // payloadGroup is left out here; callers get it through getPayloadGroup.
        for (String group : groupKeys.keySet()) {
            if (PAYLOAD_GROUP_KEY.equals(group)) {
                continue;
            }
            String groupKey = (String) config.get(encryptedKeyName(group));
            if (!TextUtils.isEmpty(groupKey)) {
                sensitiveKeys.add(group + "_" + groupKey);
            }
            EventCipher groupCipher = getHandler(group);
            if (groupCipher != null) {
                ciphers.put(group, groupCipher);
            }
        }
        // Joins the group_key entries with _, e.g. groups a and b with stored keys K1 and K2 give
        // a_K1_b_K2 or b_K2_a_K1, since HashSet order is not fixed. A group with no stored key
        // adds nothing to the string but can still add a cipher.
        return new Pair<>(TextUtils.join("_", sensitiveKeys), ciphers);
    }

    // Creates a fresh symmetric key for the group, registers its cipher and stores the key
    // encrypted with the group's public key in the synthetic configuration.
    public final void generateKey(String group) {
        // A WrappedRuntimeException is rethrown as is, a SoltefenRuntimeException is wrapped, and
        // any other exception is only logged, so the group is left without a stored key.
        // A cipher left from an earlier key is dropped first, so a failure leaves the group
        // without one.
        AlgorithmRegistry.registerCipher(group, 1, null);
        try {
            String publicKey = groupKeys.get(group);
            // The same raw key is used twice: its Base64 text builds the group's own cipher below,
            // and the cipher built from the group's public key turns it into the stored value.
            byte[] key = AlgorithmRegistry.encodeKey(2, null);
            String encryptionKey = Base64.encodeToString(key, Base64.NO_WRAP);
            EventCipher privateKeyCipher = AlgorithmRegistry.INSTANCE.buildCipher(3, null, publicKey);
            String value = privateKeyCipher.bytesToString(key);
            // NullConfig throws UnsupportedOperationException here, and the broad catch below
            // swallows it; the cipher is registered only once the key is stored.
            config.setSynthetic(encryptedKeyName(group), value);
            AlgorithmRegistry.registerCipher(group, 1, AlgorithmRegistry.INSTANCE.buildCipher(1, null, encryptionKey));
        } catch (WrappedRuntimeException e) {
            LOG.log('e', "Encryption exception while trying to generate aes encryption key using provided configuration key.", e);
            throw e;
        } catch (SoltefenRuntimeException e) {
            LOG.log('e', "Error setting up data protector instance using public key %s", e, config.getOrDefault("encryptionPublicKey", "NULL"));
            String errMsg = String.format("Could not encrypt data, caused by: %s ", e.getMessage());
            throw new WrappedRuntimeException(errMsg);
        } catch (Exception e) {
            LOG.log('e', "Error setting up data protector instance using public key %s", e, config.getOrDefault("encryptionPublicKey", "NULL"));
        }
    }


    @Override
    public Collection<Integer> getSupportedTypes() {
        return AgentConfiguration.ENCRYPTION_FEATURE_IDS;
    }

    public final void generateAllKeys() {
        // generateKey changes only the registry and config, not groupKeys, so iterating the live
        // key set here is not disturbed.
        for (String group : groupKeys.keySet()) {
            try {
                generateKey(group);
            } catch (WrappedRuntimeException e) {
                // A group whose public key can't be loaded (the built-in keys are placeholders
                // here) gets no cipher; the others still do.
                LOG.log('w', "No usable public key for group %s", group);
            }
        }
    }

    /**
     * ensureInitialized runs before the null check, so its IllegalStateException can arise even
     * for a null cipher. byte arrays go to encryptBytes and Strings to stringToBytes. Any other
     * type throws IllegalArgumentException, and null data ends in a NullPointerException while
     * building the message.
     */
    public synchronized byte[] encrypt(Object data, EventCipher cipher) {
        ensureInitialized();
        if (cipher == null) {
            return null;
        }
        if (data instanceof byte[]) {
            return cipher.encryptBytes((byte[]) data);
        } else if (data instanceof String) {
            return cipher.stringToBytes((String) data);
        }
        throw new IllegalArgumentException(String.format("data type %s isn't supported for encryption", data.getClass().getSimpleName()));
    }

    public final String encryptedKeyName(String group) {
        // e.g. group default-enc maps to config key encryptedKey_default-enc, where generateKey
        // stores the encrypted key.
        return "encryptedKey_" + group;
    }

    /**
     * Returns a cipher only for known groups whose key was exported; otherwise it returns null.
     */
    public final EventCipher getHandler(String group) {
        boolean isGroupValid = groupKeys.containsKey(group);
        if (isGroupValid) {
            return AlgorithmRegistry.INSTANCE.getCipherMap(group).get(1);
        } else {
            LOG.log('e', "Could get EncryptionHandler for group %s", group);
        }
        return null;
    }

    public final EventCipher createHandler(String group) {
        return AlgorithmRegistry.getCipher(group, 1, null, null);
    }

    public final boolean mapsEqual(final Map<String, String> keys, Map<String, String> keys2) {
        // A null or empty map on either side counts as unequal, so an empty groupKeys always
        // forces regeneration in onConfig. Otherwise the maps must have the same size and each key
        // must map to an equal value.
        if (CollectionUtils.isNullOrEmpty(keys) || CollectionUtils.isNullOrEmpty(keys2)) {
            return false;
        }
        if (keys.size() != keys2.size()) {
            return false;
        }
        for (Map.Entry<String, String> keyAndValue : keys.entrySet()) {
            if (!keyAndValue.getValue().equals(keys2.get(keyAndValue.getKey()))) {
                return false;
            }
        }
        return true;
    }

    public synchronized Pair<String, EventCipher> getKeyAndHandler(String group) {
        ensureInitialized();
        // The first element stays null until generateKey has stored a key for the group in the
        // current config.
        return new Pair<>((String) config.get(encryptedKeyName(group)), getHandler(group));
    }


    public final void fillDefaults(AgentConfiguration config, Map<String, String> keys) {
        // Chooses the payload key in order: encryptionPublicKey from the config. If that is absent
        // and resolvePublicKeyPersistency is true, it tries sdkId via getOrFallback with the
        // built-in DER key in Base64 as the fallback. Otherwise it uses that built-in key
        // directly.
        String payloadKey = (String) config.get("encryptionPublicKey");
        if (payloadKey == null) {
            if (config.getOrDefault("resolvePublicKeyPersistency", false)) {
                payloadKey = config.getOrFallback("sdkId", Base64.encodeToString(PUBLIC_KEY_DER, Base64.NO_WRAP));
            } else {
                payloadKey = Base64.encodeToString(PUBLIC_KEY_DER, Base64.NO_WRAP);
            }
        }
        keys.put(PAYLOAD_GROUP_KEY, payloadKey);
        keys.put(DEFAULT_ENC_KEY, new String(PUBLIC_KEY_TEXT));
    }

    @Override
    public synchronized void onConfig(AgentConfiguration config) {
        Map<String, String> newKeys = new HashMap<>();
        loadGroups(config, newKeys);
            // With an unchanged group map and a version other than 1, this.config also stays the
            // old one, so new values in the passed config are not read until a later call applies
            // it.
            if (!mapsEqual(groupKeys, newKeys) || config.getVersion() == 1) {
                // config is assigned before generateAllKeys because generateKey writes each
                // encrypted key into it through setSynthetic.
                this.config = config;
                groupKeys = newKeys;
                generateAllKeys();
        }
    }

    public static EncryptionManager fromConfig(AgentConfiguration config) {
        // Reconfigures the shared instance, so any caller already holding it sees the new groups
        // too.
        EncryptionManager manager = EncryptionManager.getInstance();
        manager.onConfig(config);
        return manager;
    }

    public final void loadGroups(AgentConfiguration config, Map<String, String> groups) {
        groups.clear();
        fillDefaults(config, groups);
        // With NullConfig, getChild returns the same config and getList returns the empty default,
        // so only the built-in groups remain.
        Collection<Map<String, String>> sensitiveGroups = config.getChild("sensitiveData").getList("groups", Collections.<Map<String, String>>emptyList());
        for (Map<String, String> e : sensitiveGroups) {
            // String.valueOf turns a missing name into the text "null", which passes the emptiness
            // check. Entries with an empty name or key are skipped. A later entry with the same
            // name replaces an earlier one, built-in groups included.
            String name = String.valueOf(e.get(NAME));
            String key = e.get(KEY);
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(key)) {
                groups.put(name, key);
            }
        }
    }


}
