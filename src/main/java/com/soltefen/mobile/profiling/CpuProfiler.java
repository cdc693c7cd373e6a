/*
 * Turns two readings, process CPU time and the wall clock, into bounded percentage samples. The
 * first sample() only records a baseline, so a value appears from the second call on. getCpuUsage
 * drains the buffer under the same lock as sample, so each sample is returned exactly once.
 */
package com.soltefen.mobile.profiling;

import android.os.Process;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * Samples the app process's CPU use (MetricsProcessor runs sample every 250 ms): each sample is
 * the share of the device's CPU time the process used since the sample before, in percent.
 * getCpuUsage hands out the samples taken since it was last called (at most MAX_SAMPLES, the
 * newest).
 */
public class CpuProfiler {
    public static final int MAX_SAMPLES = 40;

    public final List<Integer> samples = new ArrayList<>();
    /**
     * Never below 1, so the divisor in sample() cannot be zero on the core count.
     */
    public final int cores = Math.max(1, Runtime.getRuntime().availableProcessors());
    /**
     * A value of -1 means no baseline has been taken yet.
     */
    public long lastCpuMs = -1L;
    public long lastWallMs;

    /** The process's CPU time is always readable (Process.getElapsedCpuTime). */
    public boolean isSupported() {
        return true;
    }

    public synchronized void sample() {
        long cpuMs = Process.getElapsedCpuTime();
        long wallMs = SystemClock.elapsedRealtime();
        if (lastCpuMs >= 0L && wallMs > lastWallMs) {
            // Divides by wall time times cores to get a share of the whole device. Example: 300 ms
            // of CPU over 500 ms on 4 cores gives 300*100/2000 = 15.
            long percent = (cpuMs - lastCpuMs) * 100L / ((wallMs - lastWallMs) * cores);
            // Drops the oldest sample once the buffer is full, so it keeps the newest 40.
            if (samples.size() == MAX_SAMPLES) {
                samples.remove(0);
            }
            // Clamped to 0..100, because timer granularity can push the ratio outside that range.
            samples.add((int) Math.max(0L, Math.min(100L, percent)));
        }
        lastCpuMs = cpuMs;
        lastWallMs = wallMs;
    }

    public synchronized List<Integer> getCpuUsage() {
        List<Integer> usage = new ArrayList<>(samples);
        samples.clear();
        return usage;
    }
}
