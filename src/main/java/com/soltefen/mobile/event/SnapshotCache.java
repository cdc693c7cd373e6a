/*
 * Holds recent snapshot maps in ring buffers for rawCapture, crashReport and custom events only;
 * storeSnapshot ignores all other types. findSnapshot returns the snapshot closest to a given time
 * that is not later than it. All reads and writes of the buffers go through one shared lock.
 */
package com.soltefen.mobile.event;

import com.soltefen.mobile.events.EventType;
import com.soltefen.mobile.util.RingBuffer;

import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps recent snapshots per event type and allows looking up the latest one
 * taken no later than a given time.
 */
public class SnapshotCache {

    /**
     * Guards every add to a buffer and every iteration over one.
     */
    public final Object lock = new Object();

    public final Map<EventType, List<CachedSnapshot>> cachesByType = new EnumMap<EventType, List<CachedSnapshot>>(EventType.class);

    public SnapshotCache() {
        createCaches(Arrays.asList(EventType.rawCapture, EventType.crashReport, EventType.custom));
     }

    public final void createCaches(Collection<EventType> eventTypes) {
        for (EventType eventType : eventTypes) {
            // Each type gets its own RingBuffer, built with 10 and CachedSnapshot.class.
            cachesByType.put(eventType, new RingBuffer<CachedSnapshot>(10, CachedSnapshot.class, null));
        }
    }

    public Map<String, Object> findSnapshot(EventType eventType, long timestamp) {
        List<CachedSnapshot> cache = cachesByType.get(eventType);
        Map<String, Object> minSnapshot = null;
        if (cache != null && !cache.isEmpty()) {
            synchronized (lock) {
                Iterator<CachedSnapshot> iterator = cache.iterator();
                // Starting at the query time means a snapshot qualifies only if its timestamp is
                // above zero. For example, a query at 5000 with snapshots at 3000, 4500 and 6000
                // gives differences of 2000, 500 and -1000, so the one at 4500 is returned. Ties
                // keep the first one found.
                long minDiff = timestamp;
                while (iterator.hasNext()) {
                    CachedSnapshot value = iterator.next();
                    // Null entries are skipped.
                    if (value != null) {
                        long diff = timestamp - value.getTimestamp();
                        // future snapshot not allowed
                        if (diff >= 0 && diff < minDiff) {
                            minSnapshot = value.getData();
                            minDiff = diff;
                        }
                    }
                }
            }
        }
        return minSnapshot;
    }

    public void storeSnapshot(EventType eventType, Map<String, Object> snapshot, long timestamp) {
        List<CachedSnapshot> cache = cachesByType.get(eventType);
        // Snapshots for types without a buffer are dropped silently.
        if (cache == null) {
            return;
        }
        CachedSnapshot cachedSnapshot = new CachedSnapshot(timestamp, snapshot);
        synchronized (lock) {
            cache.add(cachedSnapshot);
        }
    }

    public static class CachedSnapshot {
        public final long timestamp;
        public final Map<String,Object> data;

        public CachedSnapshot(long time, Map<String, Object> data) {
            this.timestamp = time;
            this.data = data;
        }

        public Map<String, Object> getData() {
            return data;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }

}
