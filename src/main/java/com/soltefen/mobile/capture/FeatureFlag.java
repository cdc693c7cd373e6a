/*
 * Lists the capture features, each with a fixed integer sample rate set at declaration (0, 20 or
 * 100 here). allFlags returns the same 13 constants in declaration order.
 */
package com.soltefen.mobile.capture;

public enum FeatureFlag {

    rawCapture(0),
    contentCapture(100),
    okhttpCapture(0),
    cpuProfiling(100),
    persistence(100),
    anrDetection(0),
    locationReporting(100),
    uploadByIds(0),
    batchReporting(100),
    clickmap(20),
    performanceThresholds(100),
    threadExecutor(0),
    maskingInfo(0);

    public final int sampleRate;

    FeatureFlag(int sampleRate){
        this.sampleRate = sampleRate;
    }

    public static FeatureFlag[] allFlags(){
        // Builds a fresh array on each call, so callers may reorder or overwrite it without
        // affecting later calls.
        return new FeatureFlag[]{
                rawCapture,
                contentCapture,
                okhttpCapture,
                cpuProfiling,
                persistence,
                anrDetection,
                locationReporting,
                uploadByIds,
                batchReporting,
                clickmap,
                performanceThresholds,
                threadExecutor,
                maskingInfo
        };
    }

    public int getSampleRate() {
        return sampleRate;
    }
}
