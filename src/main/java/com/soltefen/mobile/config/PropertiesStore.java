/*
 * Keeps named properties in a ConcurrentHashMap, so threads can read and write them at the same
 * time. Writes go through put, and the constructor copies its initial map through put as well, so
 * null values are dropped instead of reaching the map. All the getter variants end in the two get
 * methods.
 */
package com.soltefen.mobile.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The properties the SDK was started with (local configuration, screens to exclude, feature
 * switches) and the ones its parts set while running (service 3). Absent keys give the default.
 */
public class PropertiesStore {

    public final Map<String, Object> values = new ConcurrentHashMap<>();

    public PropertiesStore() {
    }

    public PropertiesStore(Map<String, Object> initial) {
        for (Map.Entry<String, Object> entry : initial.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    /** Sets a property; a null value removes it. */
    public void put(String key, Object value) {
        // ConcurrentHashMap rejects null values, so a null is turned into removing the key.
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) values.get(key);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        Object value = values.get(key);
        // The cast is unchecked: a value of another type than the caller expects fails with
        // ClassCastException only where the caller uses it.
        return value != null ? (T) value : defaultValue;
    }

    public <T> T getValue(String key) {
        return get(key);
    }

    public <T> T getValue(String key, T defaultValue) {
        return get(key, defaultValue);
    }

    public <T> T getOrDefault(String key, T defaultValue) {
        return get(key, defaultValue);
    }

    public <T> T getValueOrDefault(String key, T defaultValue) {
        return get(key, defaultValue);
    }
}
