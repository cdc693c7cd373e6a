/*
 * Each build call returns a new CpuProfiler, so every caller gets its own sample buffer and
 * baseline.
 */
package com.soltefen.mobile.settings;

import com.soltefen.mobile.profiling.CpuProfiler;

/**
 * Builds the CPU profiler a metrics processor samples with (one per processor, so that two
 * processors do not take each other's samples).
 */
public class SettingsBuilder {

    public CpuProfiler build() {
        return new CpuProfiler();
    }
}
