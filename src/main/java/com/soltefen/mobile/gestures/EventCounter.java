/*
 * Keeps per-key counts with the latest detail text, per-source error counts, and a running
 * sequence number, and hands out copies of the counts as statistics. The three maps are changed
 * and read under this object's lock. The sequence is an atomic counter outside that lock, so
 * numbering events never waits on counting.
 */
package com.soltefen.mobile.gestures;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts what happened inside the SDK (handler errors, failed draws...) and numbers the recorded
 * events. The counts go to the server with the device stats.
 */
public class EventCounter {

    public static final int MAX_DETAIL_LENGTH = 1024;

    public final Map<String, Integer> counts = new LinkedHashMap<>();
    public final Map<String, String> lastDetails = new LinkedHashMap<>();
    public final Map<String, Integer> errors = new LinkedHashMap<>();
    public final AtomicInteger sequence = new AtomicInteger();

    /** Counts one occurrence of key and keeps its latest detail. */
    public synchronized void increment(String key, String detail) {
        Integer count = counts.get(key);
        counts.put(key, count == null ? 1 : count + 1);
        if (detail != null) {
            // Details longer than MAX_DETAIL_LENGTH are cut to their first 1024 characters; a null
            // detail leaves the one stored before.
            lastDetails.put(key, detail.length() > MAX_DETAIL_LENGTH ? detail.substring(0, MAX_DETAIL_LENGTH) : detail);
        }
    }

    /** Counts one error of the given source. */
    public synchronized void recordError(String source, String message) {
        Integer count = errors.get(source);
        errors.put(source, count == null ? 1 : count + 1);
        // Takes the same lock again, which is allowed because monitors are reentrant. Two
        // recordError("Gesture", "x") calls give errors {Gesture=2}, counts {"Gesture error"=2}
        // and details {"Gesture error"=x}.
        increment(source + " error", message);
    }

    /** The next event sequence number: 1, 2, 3... */
    public int nextSequence() {
        return sequence.incrementAndGet();
    }

    /** A copy of the counts: {"counts": {...}, "details": {...}, "errors": {...}}. */
    public synchronized Map<String, Object> getStatistics() {
        // Copies each map so later counting doesn't change what the caller holds; LinkedHashMap
        // keeps the order in which keys first appeared.
        Map<String, Object> statistics = new LinkedHashMap<>();
        statistics.put("counts", new LinkedHashMap<>(counts));
        statistics.put("details", new LinkedHashMap<>(lastDetails));
        statistics.put("errors", new LinkedHashMap<>(errors));
        return statistics;
    }
}
