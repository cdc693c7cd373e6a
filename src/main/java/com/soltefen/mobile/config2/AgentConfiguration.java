/*
 * Declares read-mostly access to a configuration tree and builds many convenience names on a small
 * core that an implementation supplies. Every typed read funnels into getValue, which converts
 * numbers and a few string forms to the type of the caller's default and otherwise falls back to
 * that default. Section lookups all end in getChild or getChildren, and the version tells a
 * component whether to take a configuration.
 */
package com.soltefen.mobile.config2;

import android.util.Pair;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The agent configuration: a tree of sections read from the server's (or the cached) JSON.
 * Reads never fail: a missing key gives the default, a missing section an empty configuration.
 * Each configuration carries a version telling where it came from (0 the server, 1 the device's
 * cache or a local override); components list the versions they take.
 */
public interface AgentConfiguration extends Iterable<Pair<String, Object>> {

    int VERSION_REMOTE = 0;
    int VERSION_LOCAL = 1;

    /** The versions every configuration listener takes: the server's and the cached one. */
    Collection<Integer> ALL_VERSIONS = Collections.unmodifiableList(Arrays.asList(VERSION_REMOTE, VERSION_LOCAL));

    /**
     * All the names below point to the same unmodifiable list, so each holds both versions and
     * none can be changed.
     */
    Collection<Integer> DEFAULT_CONFIG_TYPES = ALL_VERSIONS;
    Collection<Integer> DEFAULT_EVENT_TYPES = ALL_VERSIONS;
    Collection<Integer> SUPPORTED_TYPES = ALL_VERSIONS;
    Collection<Integer> EVENT_TYPES = ALL_VERSIONS;
    Collection<Integer> DEFAULT_CONFIG_IDS = ALL_VERSIONS;
    Collection<Integer> REQUIRED_IDS = ALL_VERSIONS;
    Collection<Integer> REQUIRED_EVENTS = ALL_VERSIONS;
    Collection<Integer> SYNC_IDS = ALL_VERSIONS;
    Collection<Integer> SNAPSHOT_CONFIG_IDS = ALL_VERSIONS;
    Collection<Integer> PAYLOAD_TYPES = ALL_VERSIONS;
    Collection<Integer> CAPABILITY_FEATURE_IDS = ALL_VERSIONS;
    Collection<Integer> CUSTOM_EVENT_CONFIG_TYPES = ALL_VERSIONS;
    Collection<Integer> AGENT_CONFIGURATION_CHANGE_EVENT = ALL_VERSIONS;
    Collection<Integer> MONITOR_METRICS_CHANGE_EVENT = ALL_VERSIONS;
    Collection<Integer> DEFAULT_FEATURE_IDS = ALL_VERSIONS;
    Collection<Integer> DEFAULT_IDS = ALL_VERSIONS;
    Collection<Integer> DEFAULT_SCOPES = ALL_VERSIONS;
    Collection<Integer> DEFAULT_TYPES = ALL_VERSIONS;
    Collection<Integer> DEFAULT_VERSIONS = ALL_VERSIONS;
    Collection<Integer> ENCRYPTION_FEATURE_IDS = ALL_VERSIONS;
    Collection<Integer> FEATURE_IDS = ALL_VERSIONS;
    Collection<Integer> SUPPORTED_EVENT_TYPES = ALL_VERSIONS;

    // the implementation's part

    /** The value under key (a dotted key reads a nested section), or the default. */
    <T> T getOrDefault(String key, T defaultVal);

    <T> T getOrFallback(String key, T defaultVal);

    <T> T get(String key);

    <T> Collection<T> getList(String key, Collection<T> defaultValue);

    Number getNumber(String key, Number defaultVal);

    /** The section under key; an empty configuration when there is none. */
    AgentConfiguration getChild(String key);

    /** The list of sections under key. */
    Collection<AgentConfiguration> getChildren(String key);

    Map<String, Object> asMap();

    boolean containsKey(String key);

    int getVersion();

    boolean isEmpty();

    int size();

    /** A configuration holding other's values over this one's. */
    AgentConfiguration merge(AgentConfiguration other);

    AgentConfiguration copy();

    void remove(String key);

    /** Sets a value the SDK derived itself (not sent by the server). */
    void setSynthetic(String key, Object value);

    @Override
    Iterator<Pair<String, Object>> iterator();

    // the names callers use

    /**
     * The value under key, or the default. A number is converted to the default's number type,
     * since JSON numbers come as Integer, Long or Double.
     */
    @SuppressWarnings("unchecked")
    default <T> T getValue(String key, T defaultVal) {
        // Reads with a null default, so a null answer counts as absent and gives defaultVal.
        Object value = getOrDefault(key, null);
        if (value == null) {
            return defaultVal;
        }
        // Numbers take the default's type: an Integer 5 read with default 10L comes back as 5L,
        // and a Double 2.9 read with default 0 becomes 2, since intValue truncates.
        if (defaultVal instanceof Number && value instanceof Number) {
            return (T) convertNumber((Number) value, (Number) defaultVal);
        }
        // Reached only when the classes differ; any two collections or any two maps count as
        // matching and are returned without conversion.
        if (defaultVal != null && !defaultVal.getClass().isInstance(value)
                && !(defaultVal instanceof Collection && value instanceof Collection)
                && !(defaultVal instanceof Map && value instanceof Map)) {
            if (defaultVal instanceof String) {
                // Any stored value becomes text: a stored 3 read with default "" gives "3".
                return (T) String.valueOf(value);
            }
            if (defaultVal instanceof Boolean && value instanceof String) {
                // Boolean.valueOf is true only for "true", ignoring case, so "yes" reads as false
                // rather than as the default.
                return (T) Boolean.valueOf((String) value);
            }
            // A one-letter string "x" gives 'x'; longer strings fall through to the default.
            if (defaultVal instanceof Character && value instanceof String && ((String) value).length() == 1) {
                return (T) Character.valueOf(((String) value).charAt(0));
            }
            // Other mismatches, such as a stored Boolean read with a numeric default, give the
            // default.
            return defaultVal;
        }
        // Also reached when defaultVal is null: the value comes back unchecked, so a wrong type
        // fails only where the caller uses it.
        return (T) value;
    }

    /**
     * Other default types, such as Short or BigDecimal, get the value back unchanged in its own
     * type.
     */
    static Number convertNumber(Number value, Number type) {
        if (type instanceof Integer) {
            // Narrowing keeps only the low 32 bits, so a Long above Integer.MAX_VALUE read with an
            // int default changes value.
            return value.intValue();
        }
        if (type instanceof Long) {
            return value.longValue();
        }
        if (type instanceof Double) {
            return value.doubleValue();
        }
        if (type instanceof Float) {
            return value.floatValue();
        }
        return value;
    }

    default <T> T getValue(String key) {
        return get(key);
    }

    default <T> T get(String key, T defaultVal) {
        return getValue(key, defaultVal);
    }

    /**
     * These typed shortcuts go through getValue and get its conversions; getValue(key) and getRaw
     * do not.
     */
    default Boolean getBoolean(String key, Boolean defaultVal) {
        return getValue(key, defaultVal);
    }

    default Long getLong(String key, Long defaultVal) {
        return getValue(key, defaultVal);
    }

    default String getString(String key, String defaultVal) {
        return getValue(key, defaultVal);
    }

    default AgentConfiguration getSection(String key) {
        return getChild(key);
    }

    default <T> Collection<T> getSection(String key, Collection<T> defaultValue) {
        return getList(key, defaultValue);
    }

    default AgentConfiguration getConfig(String key) {
        return getChild(key);
    }

    default AgentConfiguration getConfiguration(String key) {
        return getChild(key);
    }

    default Collection<AgentConfiguration> getSections(String key) {
        return getChildren(key);
    }

    /** The stored value as it is, without conversion. */
    default Object getRaw(String key) {
        return getOrDefault(key, null);
    }

    default boolean has(String key) {
        return containsKey(key);
    }

    default boolean hasKey(String key) {
        return containsKey(key);
    }

    default Map<String, Object> toMap() {
        return asMap();
    }

    default void put(String key, String value) {
        // Only strings can be set through this name; other types need setSynthetic.
        setSynthetic(key, value);
    }

    default int getType() {
        return getVersion();
    }

    /** 1 when reports also go to an additional host (additionalReportUrl), else 0. */
    default int getReportMode() {
        // Goes through getValue, so a stored 1L or 1.0 still reads as the int 1, and a non-number
        // such as "1" gives 0.
        return getValue("reportMode", 0);
    }

    default List<Object> getList(String key) {
        // A missing key gives an immutable empty list; the stored collection is cast to List.
        return (List<Object>) getList(key, Collections.emptyList());
    }
}
