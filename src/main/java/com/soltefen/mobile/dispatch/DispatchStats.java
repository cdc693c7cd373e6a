/*
 * Running totals of duration and size; sendEvents gives each upload its own instance to fill.
 */
package com.soltefen.mobile.dispatch;

public class DispatchStats {

    public long totalDuration;
    public long totalSize;

    public void addDuration(long duration) {
        totalDuration += duration;
    }

    public void addSize(long size) {
        totalSize += size;
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public long getTotalSize() {
        return totalSize;
    }
}
