/*
 * Collects diagnostic key-value pairs; each named reporting method defaults to putAttribute, so an
 * implementation supplies only that one method and all four calls land in the same place.
 */
package com.soltefen.mobile;

/**
 * A sink for diagnostics (timings, counts, failures) that travel with the recorded data.
 */
public interface DeviceInfo {

    void putAttribute(String key, Object value);

    default void report(String key, String value) {
        putAttribute(key, value);
    }

    default void record(String key, String value) {
        putAttribute(key, value);
    }

    default void addDiagnostic(String key, String value) {
        putAttribute(key, value);
    }

    default void reportEvent(String key, String value) {
        putAttribute(key, value);
    }
}
