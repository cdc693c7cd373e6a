/*
 * Extends JSONObject so that every put, including the primitive overloads, goes through one
 * override that ignores excluded or null names and swallows JSONException. The constructors fill
 * the object from maps via putAll, which can rename keys and converts values with
 * JsonUtils.toJsonValue. excludedKeys is set before putAll runs because put reads it. copyOf
 * builds a copy whose chosen nested objects are copied one level deep.
 */
package com.soltefen.mobile.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * A JSONObject whose puts never throw and skip the keys it was told to leave out; it can start
 * with entries from maps.
 */
public class SafeJsonObject extends JSONObject {

    /**
     * Checked against both the original key in putAll and the written name in put.
     */
    public final Collection<String> excludedKeys;

    public SafeJsonObject() {
        this.excludedKeys = Collections.emptySet();
    }

    /**
     * Starts with the entries of both maps; keys in excludedKeys are never written.
     */
    public SafeJsonObject(Map<String, Object> values, Map<String, String> extraValues, Collection<String> excludedKeys) {
        this.excludedKeys = excludedKeys == null ? Collections.<String>emptySet() : excludedKeys;
        // The second map is written after the first, so on a shared key its value wins.
        putAll(values, Collections.<String, String>emptyMap());
        putAll(extraValues, Collections.<String, String>emptyMap());
    }

    /**
     * Starts with the entries of both maps, with keys renamed by renames; keys in excludedKeys
     * are left out.
     */
    public SafeJsonObject(Map<String, Object> values, Map<String, Object> extraValues, Map<String, String> renames, java.util.List<String> excludedKeys) {
        this.excludedKeys = excludedKeys == null ? Collections.<String>emptySet() : excludedKeys;
        putAll(values, renames);
        putAll(extraValues, renames);
    }

    private void putAll(Map<String, ?> values, Map<String, String> renames) {
        if (values == null) {
            return;
        }
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            if (excludedKeys.contains(entry.getKey())) {
                continue;
            }
            // A key with no rename keeps its name. For example, renames {"a":"b"} with "b"
            // excluded drops "a" too, because put checks the new name.
            String name = renames.containsKey(entry.getKey()) ? renames.get(entry.getKey()) : entry.getKey();
            put(name, JsonUtils.toJsonValue(entry.getValue()));
        }
    }

    @Override
    public JSONObject put(String name, Object value) {
        // An excluded or null name is skipped silently, and the object itself is returned, which
        // is also what super.put returns.
        if (name == null || excludedKeys.contains(name)) {
            return this;
        }
        try {
            return super.put(name, value);
        } catch (JSONException e) {
            // A rejected value, such as NaN, leaves the object unchanged.
            return this;
        }
    }

    @Override
    public JSONObject put(String name, boolean value) {
        return put(name, (Object) value);
    }

    @Override
    public JSONObject put(String name, int value) {
        return put(name, (Object) value);
    }

    @Override
    public JSONObject put(String name, long value) {
        return put(name, (Object) value);
    }

    @Override
    public JSONObject put(String name, double value) {
        return put(name, (Object) value);
    }

    /** A copy of json whose objects under the given keys are copies too, not shared. */
    public static JSONObject copyOf(JSONObject json, Collection<String> nestedKeys) throws JSONException {
        SafeJsonObject copy = new SafeJsonObject();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.get(key);
            // Only objects under nestedKeys are copied, and only one level deep; arrays and deeper
            // objects stay shared with json.
            if (nestedKeys.contains(key) && value instanceof JSONObject) {
                value = copyOf((JSONObject) value, Collections.<String>emptySet());
            }
            copy.put(key, value);
        }
        return copy;
    }
}
