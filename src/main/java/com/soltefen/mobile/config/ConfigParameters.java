/*
 * Holds a private copy of the start parameters, so later changes to the caller's map don't reach
 * it; a key mapped to null reads as absent.
 */
package com.soltefen.mobile.config;

import java.util.HashMap;
import java.util.Map;

/**
 * The start parameters the app hands to the SDK (url, applicationConfigUrl, appid, cert, ...).
 */
public class ConfigParameters {

    public final Map<String, Object> values;

    public ConfigParameters(Map<String, Object> values) {
        this.values = new HashMap<>(values);
    }

    public Object get(String key) {
        return values.get(key);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        Object value = values.get(key);
        return value != null ? (T) value : defaultValue;
    }
}
