/*
 * An always-empty AgentConfiguration shared through INSTANCE. Every lookup returns the caller's
 * default or null, and getChild, copy and merge return the same instance, so chained reads fall
 * through to their defaults. Writes don't succeed: remove throws IllegalArgumentException and
 * setSynthetic throws UnsupportedOperationException, which EncryptionManager.generateKey catches
 * while no real configuration has been applied.
 */
package com.soltefen.mobile.config2;

import android.util.Pair;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class NullConfig implements AgentConfiguration {
    public static final NullConfig INSTANCE = new NullConfig();

    /**
     * hasNext is always false, so loops never reach next, which returns null.
     */
    public static final Iterator<Pair<String,Object>> EMPTY_ITERATOR = new Iterator<Pair<String, Object>>() {
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public Pair<String, Object> next() {
            return null;
        }
    };

    public NullConfig() {
    }

    public static NullConfig getInstance() {
        return INSTANCE;
    }

    @Override
    public AgentConfiguration merge(AgentConfiguration other) {
        // The other config is ignored, so merging into this config always yields the empty one.
        return this;
    }

    @Override
    public <T> T getOrFallback(String key, T defaultVal) {
        return defaultVal;
    }

    @Override
    public void remove(String key) {
        // Every key counts as absent, so removal always throws.
        throw new IllegalArgumentException("key " + key + " does not exist");
    }

    @Override
    public Collection<AgentConfiguration> getChildren(String key) {
        return Collections.emptyList();
    }

    @Override
    public AgentConfiguration copy() {
        return this;
    }

    @Override
    public int getVersion() {
        // Reports version 3, so EncryptionManager.onConfig's version-1 check never forces key
        // regeneration for it; only a change in groups does.
        return 3;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public Iterator<Pair<String, Object>> iterator() {
        return EMPTY_ITERATOR;
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public String toString() {
        return new JSONObject().toString();
    }

    @Override
    public AgentConfiguration getChild(String rootKey) {
        // Returning itself lets calls like getChild("sensitiveData").getList(...) return the
        // caller's default.
        return this;
    }

    @Override
    public Map<String, Object> asMap() {
        return Collections.emptyMap();
    }

    @Override
    public boolean containsKey(String key) {
        return false;
    }

    @Override
    public <T> T getOrDefault(String key, T defaultVal) {
        return defaultVal;
    }

    @Override
    public <T> T get(String key) {
        // Same as getOrDefault with null, so every get returns null.
        return getOrDefault(key, null);
    }

    @Override
    public <T> Collection<T> getList(String key, Collection<T> defaultValue) {
        return defaultValue;
    }

    @Override
    public Number getNumber(String key, Number defaultVal) {
        return getOrDefault(key, defaultVal);
    }

    @Override
    public void setSynthetic(String key, Object value) {
        throw new UnsupportedOperationException("setSyntheticConfig");
    }
}
