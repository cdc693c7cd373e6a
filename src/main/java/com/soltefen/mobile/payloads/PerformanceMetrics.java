/*
 * Collects performance figures into one JSONObject. The constructor records three memory values,
 * and the setters add battery level, render, dwell and focus times, CPU samples and CPU time.
 * putMetrics converts a map of ScreenTimers into an array of per-name timing objects, and the
 * getters read times back through JsonUtils.getLong.
 */
package com.soltefen.mobile.payloads;

import com.soltefen.mobile.events2.PayloadSource;
import com.soltefen.mobile.lifecycle.ScreenTimers;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.JsonUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PerformanceMetrics implements PayloadSource {

    public static final String TOTAL_MEMORY_BYTES = "totalMemoryBytes";
    public static final String USED_MEMORY_BYTES = "usedMemoryBytes";
    public static final String FREE_MEMORY_BYTES = "freeMemoryBytes";
    public static final String CPU = "cpu";
    public static final String CPU_TIME = "cpuTime";
    public static final String BATTERY_LEVEL = "batteryLevel";
    public static final String RENDER_TIME = "renderTime";
    public static final String DWELL_TIME = "dwellTime";
    public static final String FOCUS_TIME = "focusTime";
    public static final String FRAGMENTS_METRICS = "fragmentsMetrics";
    public static final String NAME = "name";

    public final JSONObject json;

    public PerformanceMetrics() {
        // Records -1 for all three memory figures.
        this(-1, -1, -1);
    }

    /**
     * Used memory is an int while total and free are longs; each is stored as passed.
     */
    public PerformanceMetrics(long totalMemory, int usedMemory, long freeMemory) {
        json = new JSONObject();
        JsonUtils.put(json, TOTAL_MEMORY_BYTES, totalMemory);
        JsonUtils.put(json, USED_MEMORY_BYTES, usedMemory);
        JsonUtils.put(json, FREE_MEMORY_BYTES, freeMemory);
    }

    public void setBatteryLevel(Float level) {
        JsonUtils.put(json, BATTERY_LEVEL, level);
    }

    public void setRenderTime(Long renderTime) {
        JsonUtils.put(json, RENDER_TIME, renderTime);
    }

    public void setDwellTime(Long dwellTime) {
        JsonUtils.put(json,  DWELL_TIME, dwellTime);
    }

    public void setFocusTime(Long focusTime) {
        JsonUtils.put(json, FOCUS_TIME, focusTime);
    }

    /**
     * A null or empty list leaves any earlier "cpu" value in place instead of clearing it.
     */
    public void setCpu(List<Integer> cpu) {
        if (null != cpu && !cpu.isEmpty()) {
            JsonUtils.put(json, CPU, new JSONArray(cpu));
        }
    }

    public void setCpuTime(long cpuTime) {
        JsonUtils.put(json, CPU_TIME, cpuTime);
    }

    public void setFragmentsMetrics(Map<String, ScreenTimers> metrics) {
        putMetrics(FRAGMENTS_METRICS, metrics);
    }

    /**
     * An empty map writes nothing. A non-empty map always writes the key, even when every entry is
     * dropped by fragmentToJson; in that case the array is empty.
     */
    public void putMetrics(String key, Map<String, ScreenTimers> metrics) {
        if (!CollectionUtils.isEmptyMap(metrics)) {
            JSONArray array = new JSONArray();
            for (Map.Entry<String, ScreenTimers> entry : metrics.entrySet()) {
                JSONObject component = fragmentToJson(entry);
                if (component != null) {
                    array.put(component);
                }
            }
            JsonUtils.put(json, key, array);
        }
    }

    @Override
    public JSONObject build() {
        return json;
    }

    /**
     * Render time comes from the start timer and dwell time from the stop timer, and each is kept
     * only if it is positive. The name is added only when at least one time survived. For example,
     * start 120 ms and stop 0 gives {renderTime:120, name:key}, while both 0 gives null and
     * putMetrics skips the entry. The entry's value must not be null.
     */
    public final JSONObject fragmentToJson(Map.Entry<String, ScreenTimers> entry) {
        JSONObject component = new JSONObject();
        ScreenTimers timers = entry.getValue();
        long renderTime = timers.getStartTimer().getElapsedMs();
        if (renderTime > 0) {
            JsonUtils.put(component, RENDER_TIME, renderTime);
        }
        long dwellTime = timers.getStopTimer().getElapsedMs();
        if (dwellTime > 0) {
            JsonUtils.put(component, DWELL_TIME, dwellTime);
        }
        if (component.length() > 0) {
            JsonUtils.put(component, NAME, entry.getKey());
            return component;
        }
        return null;
    }

    /**
     * The result for a missing key is whatever JsonUtils.getLong returns; these getters apply no
     * default of their own.
     */
    public Long getDwellTime() {
        return JsonUtils.getLong(json, DWELL_TIME);
    }

    public Long getRenderTime() {
        return JsonUtils.getLong(json, RENDER_TIME);
    }

    public Long getCpuTime() {
        return JsonUtils.getLong(json, CPU_TIME);
    }

    public Long getFocusTime() {
        return JsonUtils.getLong(json, FOCUS_TIME);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
