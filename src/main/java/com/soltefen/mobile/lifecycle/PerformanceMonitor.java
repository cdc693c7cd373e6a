/*
 * Tracks screenshot durations and network throughput samples in a CaptureCounter, pushes their
 * averages to DeviceInfo, and decides from them whether the device is healthy. onConfig loads the
 * thresholds and an optional device filter, while onSnapshot and onNetworkSample feed the counter.
 * isDeviceHealthy first reports a 0 to 100 performance grade, then applies the battery, network,
 * screenshot and device-filter checks. The grade is the average of three scores from computeScore,
 * each built on shortfall. Thresholds keep their defaults until a config arrives.
 */
package com.soltefen.mobile.lifecycle;

import com.soltefen.mobile.capture.FeatureFlag;
import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.CapabilityManager;
import com.soltefen.mobile.config2.Component;
import com.soltefen.mobile.config2.Filter;
import com.soltefen.mobile.config2.FilterBuilder;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.payloads.DeviceInfo;
import com.soltefen.mobile.util.SystemInfo;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PerformanceMonitor implements Component {

    public static final String PERFORMANCE_THRESHOLDS_KEY = "performanceThresholds";

    public static final String CPU_THRESHOLD_KEY = "cpuThreshold";
    public static final String NETWORK_LEVEL_KEY = "networkLevel";
    public static final String BATTERY_LEVEL_KEY = "batteryLevel";
    public static final String BEST_NETWORK_LEVEL_KEY = "bestNetworkLevelThreshold";

    public static final boolean DEFAULT_ENABLED = false;
    public static final int DEFAULT_CPU_THRESHOLD = 200;
    public static final int DEFAULT_NETWORK_LEVEL = 5;
    public static final int DEFAULT_BEST_NETWORK_THRESHOLD = 400;
    public static final int DEFAULT_BATTERY_LEVEL = 15;

    public static final Logger LOGGER = LogFactory.getLogger(PerformanceMonitor.class);

    /**
     * The device attributes handed to the filter; a match marks the device unhealthy.
     */
    public static final Set<String> FILTERED_DEVICE_KEYS = new HashSet<>(Arrays.asList("manufacturer", "osName", "model", "connection", "core", "ram"));

    /**
     * Units follow their use: cpuThreshold is compared with the average screenshot duration,
     * networkLevelThreshold with the average bits per ms, and batteryLevelThreshold with the 0 to
     * 100 battery level.
     */
    public int cpuThreshold = DEFAULT_CPU_THRESHOLD;
    public int networkLevelThreshold = DEFAULT_NETWORK_LEVEL;
    public int batteryLevelThreshold = DEFAULT_BATTERY_LEVEL;
    public int bestNetworkLevelThreshold = DEFAULT_BEST_NETWORK_THRESHOLD;

    public final SystemInfo systemInfo;
    public final DeviceInfo metricsReporter;
    public final CapabilityManager featureFlags;
    public final CaptureCounter metricsAggregator;
    public Filter deviceFilter;


    public PerformanceMonitor(SystemInfo systemInfo, DeviceInfo metricsReporter, CapabilityManager featureFlags) {
        this.systemInfo = systemInfo;
        this.metricsReporter = metricsReporter;
        this.featureFlags = featureFlags;
        metricsAggregator = new CaptureCounter();
    }

    /**
     * Fraction by which measured exceeds threshold; e.g. measured 300, threshold 200 gives 1/3.
     * Any shortfall, which is a negative ratio, becomes 0.0. measured must be non-zero, or the
     * result is infinite or NaN.
     */
    public final double shortfall(int measured, int threshold) {
        double ratio = ((measured - threshold) / (double) measured);
        if (ratio < 0.0)
            ratio = 0.0; // cap ratio on 0%
        return ratio;
    }

    public int getCpuThreshold() {
        return cpuThreshold;
    }

    public void resetAggregator() {
        metricsAggregator.incrementScreenshotDurationSum();
    }

    /**
     * if device is performing well (not overloaded) returns true. false otherwise.
     */
    public boolean isDeviceHealthy() {
        // The battery reading is scaled by 100 and truncated, so 0.427 becomes 42 and is compared
        // as a percentage.
        int batteryLevel = (int) (systemInfo.getBatteryLevel() *100);
        double grade = computeScore(metricsAggregator.getAverageScreenshotDuration(), metricsAggregator.
                getAverageBitsPerMs(), batteryLevel);
        // Worked example: battery 42, an average screenshot of 100 ms against a threshold of 200,
        // and network 200 against 400 give (0.42 + 0.5 + 0.5) / 3, about 0.473, which is reported
        // as 47.
        int percent = (int) (grade * 100);
        metricsReporter.setPerformanceGrade(percent);

        // The grade is reported before this check, so it stays current even when the thresholds
        // are switched off; in that case every check below is skipped and the device counts as
        // healthy.
        if (!featureFlags.isEnabled(FeatureFlag.performanceThresholds)) {
            LOGGER.log('w',"performanceThresholds feature close - aggregator=%s",metricsAggregator);
            return true;
        }

        // Battery is checked first; with the default threshold of 15, a level of 14 fails.
        if (batteryLevel < batteryLevelThreshold) {
            LOGGER.log('w',"low batteryLevel- aggregator=%s",metricsAggregator);
            return false;
        }

        // The network check applies only after at least one sample, so a device with no samples
        // yet is not failed on network.
        if (metricsAggregator.getNetCounter() > 0 && metricsAggregator.getAverageBitsPerMs() < networkLevelThreshold) { // Have we seen any Network at all...
            LOGGER.log('w',"low getAvgBitsPerMs - aggregator=%s",metricsAggregator);
            return false;
        }

        // The comparison is strict, so an average equal to cpuThreshold still passes.
        if (metricsAggregator.getAverageScreenshotDuration() > cpuThreshold) {
            LOGGER.log('w',"high AvgScreenshotDuration - aggregator=%s",metricsAggregator);
            return false;
        }

        if (deviceFilter != null) {
            if (deviceFilter.matches(metricsReporter, FILTERED_DEVICE_KEYS)) {
                LOGGER.log('w',"filter aggregator=%s",metricsAggregator);
                return false;
            }
        }

        LOGGER.log('d',"Device state look just fine aggregator=%s",metricsAggregator);

        return true;
    }

    /**
     * Republishes both current averages without recording a new sample.
     */
    public void reportAggregates() {
        metricsReporter.setAvgNetwork(metricsAggregator.getAverageBitsPerMs());
        metricsReporter.setAvgCpu(metricsAggregator.getAverageScreenshotDuration());
    }

    @Override
    public Collection<Integer> getSupportedTypes() {
        return AgentConfiguration.FEATURE_IDS;
    }

    public CaptureCounter getAggregator() {
        return metricsAggregator;
    }

    /*
     * Averages three scores for the current application state: battery level,
     * screenshot duration against the cpu threshold and network against the best network threshold.
     */

    public double computeScore(int snapDuration, int network, int battery) {

        // Battery 42 gives a ratio of (100 - 42) / 100 = 0.58, so this term is 0.42; a level above
        // 100 gives a negative ratio, which is capped to 0, so the term becomes 1.
        double snap = 1 - shortfall(100, battery);
        // Passes the threshold as the measured value: duration 100 with threshold 200 gives 0.5; a
        // duration above the threshold gives a negative ratio, capped to 0.0.
        snap += shortfall(cpuThreshold, snapDuration);
        // Network 200 against 400 gives 1-0.5 = 0.5; above 400 the ratio is capped to 0.0, so this
        // term becomes 1.
        snap += 1 - shortfall(bestNetworkLevelThreshold, network);
        // For non-negative inputs each term lies between 0 and 1, and so does the average.
        // cpuThreshold and bestNetworkLevelThreshold are passed as the measured value, so they
        // must be non-zero.
        return (snap / 3.0);
    }

    @Override
    public void onConfig(AgentConfiguration conf) {

        AgentConfiguration performance = conf.getSection(PERFORMANCE_THRESHOLDS_KEY);
        cpuThreshold = performance.getValue(CPU_THRESHOLD_KEY, DEFAULT_CPU_THRESHOLD);
        networkLevelThreshold = performance.getValue(NETWORK_LEVEL_KEY, DEFAULT_NETWORK_LEVEL);
        batteryLevelThreshold = performance.getValue(BATTERY_LEVEL_KEY, DEFAULT_BATTERY_LEVEL);
        bestNetworkLevelThreshold = performance.getValue(BEST_NETWORK_LEVEL_KEY, DEFAULT_BEST_NETWORK_THRESHOLD);

        // The raw device section is cast to a map. When the section is absent, a filter parsed
        // from an earlier config stays in place.
        Map<String, Object> deviceSection = (Map<String, Object>) conf.getRaw("device");
        if (deviceSection != null) {
            deviceFilter = new FilterBuilder().parse(deviceSection);
        }

        LOGGER.log('d', "on config: snapshotDurationThreshold=%d, networkLevelThreshold=%d, batteryLevelThreshold=%d", cpuThreshold, networkLevelThreshold, batteryLevelThreshold);
    }

    /**
     * Each sample updates the running average and republishes it at once, so DeviceInfo never lags
     * the counter.
     */
    public void onNetworkSample(int bitsPerMillisecond) {
        LOGGER.log('d', "accumulateNetworkPerMsSum, bitsPerMs=%d", bitsPerMillisecond);
        metricsAggregator.recordNetworkBits(bitsPerMillisecond);
        metricsReporter.setAvgNetwork(metricsAggregator.getAverageBitsPerMs());
    }

    /**
     * Each snapshot duration is recorded, then the new average is pushed to DeviceInfo both as an
     * int and as a float.
     */
    public void onSnapshot(long durationMilli) {
        LOGGER.log('d', "onSnapshot, duration=%d", durationMilli);
        metricsAggregator.recordScreenshotDuration(durationMilli);
        metricsReporter.setAvgCpu(metricsAggregator.getAverageScreenshotDuration());
        metricsReporter.setMemRatio(metricsAggregator.getAverageScreenshotDurationFloat());
    }

}
