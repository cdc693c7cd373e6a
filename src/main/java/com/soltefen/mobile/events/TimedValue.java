/*
 * Mutable holder that pairs a fixed name with a timestamp that can change.
 */
package com.soltefen.mobile.events;

public class TimedValue {
    public final String name;
    /**
     * Unlike name, this can be rewritten through setTimestamp.
     */
    public long timestamp;

    public TimedValue(String name, long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }

    public String getName() {
        return name;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
