/*
 * Answers configuration reads from a plain map, resolving dotted keys through nested maps and
 * wrapping nested maps and lists of maps as child configurations. Children share their parent's
 * map, version and masking resolver, while merge and copy build deep copies whose results are
 * independent of the source. Writes go straight into the map at its top level.
 */
package com.soltefen.mobile.config2;

import android.util.Pair;

import com.soltefen.mobile.util.MaskingModeResolver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * An {@link AgentConfiguration} over a map parsed from JSON (nested maps are sections, lists of
 * maps lists of sections). Sections share the map of their parent, so a change through a section
 * shows in the whole tree.
 */
public class MapConfiguration implements AgentConfiguration {

    public final Map<String, Object> values;
    public final int version;
    public final MaskingModeResolver modeResolver;

    public MapConfiguration(Map<String, Object> values, int version, MaskingModeResolver modeResolver) {
        // A null map becomes an empty HashMap, so every read below can assume a map.
        this.values = values != null ? values : new HashMap<String, Object>();
        this.version = version;
        this.modeResolver = modeResolver;
    }

    /** The value under key; a dotted key ("monitorMetrics.cpu") reads nested sections when the whole key is absent. */
    public final Object lookup(String key) {
        if (key == null) {
            return null;
        }
        // The whole key is tried before splitting: a top-level key "a.b" is found before section
        // "a" is consulted.
        if (values.containsKey(key)) {
            return values.get(key);
        }
        int dot = key.indexOf('.');
        // Only the first dot is split at each level, recursing: "a.b.c" reads section a, then
        // looks up "b.c" there. dot > 0 leaves a key that starts with a dot unsplit.
        if (dot > 0) {
            Object section = values.get(key.substring(0, dot));
            if (section instanceof Map) {
                return child((Map<String, Object>) section).lookup(key.substring(dot + 1));
            }
        }
        return null;
    }

    public final MapConfiguration child(Map<String, Object> map) {
        // The child wraps the same map rather than a copy.
        return new MapConfiguration(map, version, modeResolver);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getOrDefault(String key, T defaultVal) {
        Object value = lookup(key);
        // A key stored with a null value reads as absent and gives the default.
        return value != null ? (T) value : defaultVal;
    }

    @Override
    public <T> T getOrFallback(String key, T defaultVal) {
        return getValue(key, defaultVal);
    }

    @Override
    public <T> T get(String key) {
        return getOrDefault(key, null);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> Collection<T> getList(String key, Collection<T> defaultValue) {
        Object value = lookup(key);
        return value instanceof Collection ? (Collection<T>) value : defaultValue;
    }

    @Override
    public Number getNumber(String key, Number defaultVal) {
        Object value = lookup(key);
        return value instanceof Number ? (Number) value : defaultVal;
    }

    @SuppressWarnings("unchecked")
    @Override
    public AgentConfiguration getChild(String key) {
        Object value = lookup(key);
        if (value instanceof Map) {
            return child((Map<String, Object>) value);
        }
        // A missing or non-map section gives a fresh empty map detached from this tree, so values
        // set on it are not seen here.
        return new MapConfiguration(new HashMap<String, Object>(), version, modeResolver);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Collection<AgentConfiguration> getChildren(String key) {
        Object value = lookup(key);
        if (!(value instanceof Collection)) {
            return Collections.emptyList();
        }
        List<AgentConfiguration> children = new ArrayList<>();
        for (Object item : (Collection<Object>) value) {
            // Items that are not maps are skipped, so the result can be shorter than the stored
            // list.
            if (item instanceof Map) {
                children.add(child((Map<String, Object>) item));
            }
        }
        return children;
    }

    @Override
    public Map<String, Object> asMap() {
        // The live map: changes to it change this configuration.
        return values;
    }

    @Override
    public boolean containsKey(String key) {
        // A key whose value is null counts as absent.
        return lookup(key) != null;
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public boolean isEmpty() {
        return values.isEmpty();
    }

    @Override
    public int size() {
        return values.size();
    }

    /** A new configuration: this one's values with other's laid over them, sections merged key by key. */
    @Override
    public AgentConfiguration merge(AgentConfiguration other) {
        // Copying first leaves both inputs untouched; the result keeps this configuration's
        // version.
        Map<String, Object> merged = deepCopy(values);
        if (other != null) {
            mergeInto(merged, other.asMap());
        }
        return new MapConfiguration(merged, version, modeResolver);
    }

    @SuppressWarnings("unchecked")
    public static void mergeInto(Map<String, Object> target, Map<String, Object> source) {
        for (Map.Entry<String, Object> entry : source.entrySet()) {
            Object current = target.get(entry.getKey());
            Object value = entry.getValue();
            // Only a map over a map merges key by key; everything else, lists included, is
            // replaced. Example: {a:{x:1,y:2}} merged with {a:{y:3},b:[1]} gives
            // {a:{x:1,y:3},b:[1]}.
            if (current instanceof Map && value instanceof Map) {
                mergeInto((Map<String, Object>) current, (Map<String, Object>) value);
            } else {
                // The copy keeps later changes to the source from reaching the target.
                target.put(entry.getKey(), deepCopyValue(value));
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> deepCopy(Map<String, Object> map) {
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            copy.put(entry.getKey(), deepCopyValue(entry.getValue()));
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    public static Object deepCopyValue(Object value) {
        if (value instanceof Map) {
            return deepCopy((Map<String, Object>) value);
        }
        if (value instanceof Collection) {
            // Every collection becomes an ArrayList, so a set comes out as a list in its iteration
            // order.
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<Object>) value) {
                list.add(deepCopyValue(item));
            }
            return list;
        }
        // Other values, such as strings, numbers and booleans, are shared rather than copied.
        return value;
    }

    @Override
    public AgentConfiguration copy() {
        return new MapConfiguration(deepCopy(values), version, modeResolver);
    }

    @Override
    public void remove(String key) {
        // Only top-level keys are checked, so a dotted key that lookup would resolve still throws.
        if (!values.containsKey(key)) {
            throw new IllegalArgumentException("key " + key + " does not exist");
        }
        values.remove(key);
    }

    @Override
    public void setSynthetic(String key, Object value) {
        // Writes at the top level without splitting dots; lookup still finds such a key, since it
        // tries the whole key first.
        values.put(key, value);
    }

    @Override
    public Iterator<Pair<String, Object>> iterator() {
        // Iterates a snapshot of the top-level entries, so changes made while iterating are not
        // reflected.
        List<Pair<String, Object>> pairs = new ArrayList<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            pairs.add(new Pair<>(entry.getKey(), entry.getValue()));
        }
        return pairs.iterator();
    }

    @Override
    public String toString() {
        // Renders through org.json's JSONObject, giving JSON text of the current values.
        return new org.json.JSONObject(values).toString();
    }
}
