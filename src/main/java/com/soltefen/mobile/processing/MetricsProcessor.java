/*
 * Attaches a performance snapshot to each non-debug event: memory figures from a shared atomic
 * holder, CPU usage from the profiler, battery level, and timing values for page unloads and
 * text-entry views. onConfig reads the monitorMetrics section, sets the three enable flags and
 * calls scheduleProfiling. scheduleProfiling cancels and restarts two periodic tasks: one drives
 * the CPU profiler's sampling and one refreshes the memory holder. process2 only reads that
 * holder, so it reports the latest memory sample, or the -1 placeholders until the memory task has
 * run.
 */
package com.soltefen.mobile.processing;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import com.soltefen.mobile.capture.FeatureFlag;
import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.CapabilityManager;
import com.soltefen.mobile.config2.Component;
import com.soltefen.mobile.event.ActivityListener;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.ViewSegmentTracker;
import com.soltefen.mobile.events.ActionType;
import com.soltefen.mobile.exception.TaskScheduleException;
import com.soltefen.mobile.lifecycle.ScreenTimers;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.payloads.PerformanceMetrics;
import com.soltefen.mobile.profiling.CpuProfiler;
import com.soltefen.mobile.screen.ServiceLocator;
import com.soltefen.mobile.tasks.TaskExecutor;
import com.soltefen.mobile.util.BatteryMonitor;
import com.soltefen.mobile.util.JsonUtils;

import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

/**
 * <p> This class receives events of type {@link EventInfo} and sets the cpu, memory and battery metrics in the event {@link EventInfo}.
 * @see CpuProfiler
 */
public class MetricsProcessor extends EventProcessor implements Component {

    public static final String NAME = "x";

    public static final String MEMORY_FORMAT = "[dalvikPss : %d; dalvikPrivateDirty : %d; dalvikSharedDirty : %d; nativePss : %d nativePrivateDirty : %d; nativeSharedDirty : %d; nativePrivateDirty : %d; nativeSharedDirty : %d ]";
    public static final int DEFAULT_VALUE = 0;
    public static final Logger LOGGER = LogFactory.getLogger(MetricsProcessor.class);

    public static final Locale LOCALE = Locale.US;

    /**
     * Snapshot replaced whole in memoryState, so a reader never mixes fields from two samples. The
     * constructor arguments map in order: level gets total device memory, free gets the native
     * heap free size, and used gets total PSS in bytes. A value of -1 in all three means no sample
     * exists yet.
     */
    public static class MemoryState {
        public final long level;
        public final long free;
        public final int used;

        public MemoryState(long mem, long total, int pss) {
            level = mem;
            free = total;
            used = pss;
        }

        @Override
        public String toString() {
            return "MemoryState{" +
                    "level=" + level +
                    ", free=" + free +
                    ", used=" + used +
                    '}';
        }
    }

    /**
     * Boxed flags written by onConfig and unboxed on each process2 call. They default to true, so
     * CPU and battery values are reported even before any configuration arrives.
     */
    public Boolean cpuEnabled = true;
    public Boolean memoryEnabled = true;
    public Boolean batteryEnabled = true;
    /**
     * Written by the memory task and by scheduleProfiling, read by process2; it starts at the -1
     * placeholder.
     */
    public final AtomicReference<MemoryState> memoryState = new AtomicReference<>(new MemoryState(-1, -1, -1));

    public final CpuProfiler cpuProfiler;

    public final BatteryMonitor batteryMonitor;
    public final Context context;
    public final ActivityManager activityManager;
    public final CapabilityManager featureChecker;
    public final TaskExecutor profileScheduler;

    public MetricsProcessor(ServiceLocator serviceLocator, CpuProfiler profiler) {
        super(serviceLocator);
        cpuProfiler = profiler;
        // Service ids are used as they stand; each cast throws ClassCastException if the locator
        // returns another type.
        batteryMonitor = (BatteryMonitor) serviceLocator.getService(23);
        context = (Context) serviceLocator.getService(6);
        // getSystemService may return null, which is why scheduleProfiling checks activityManager
        // before scheduling memory sampling.
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        featureChecker = (CapabilityManager) serviceLocator.getService(12);
        profileScheduler = (TaskExecutor) serviceLocator.getService(10);
    }

    @Override
    public void onConfig(AgentConfiguration config) {
        AgentConfiguration metricsConfig = config.getSection("monitorMetrics");
        // CPU needs both the config key and the cpuProfiling feature flag, while memory and
        // battery depend only on their keys. Each key defaults to true when absent.
        cpuEnabled = metricsConfig.getValue("cpu", true) && featureChecker.isEnabled(FeatureFlag.cpuProfiling);
        memoryEnabled = metricsConfig.getValue("memory", true);
        batteryEnabled = metricsConfig.getValue("battery", true);
        // Rescheduling on every config change restarts the tasks with the new flags, so a feature
        // switched off has its task cancelled and not restarted.
        scheduleProfiling();
    }

    @Override
    public ProcessOutcome process2(ActivityListener.EventType et, EventInfo event, ViewSegmentTracker segmentTracker) {
        ProcessOutcome retVal = ProcessOutcome.Processed;
        // Debug events get no metrics but still return Processed.
        if (ActivityListener.EventType.Debug != et) {
            // Reading the holder once keeps all three memory values from a single sample.
            final MemoryState state = memoryState.get();
            PerformanceMetrics metrics = new PerformanceMetrics(state.level, state.used, state.free);
            if (cpuEnabled) {
                metrics.setCpu(cpuProfiler.getCpuUsage());
                // cpuTime is added only when positive, so a zero or unset time leaves the key out.
                if (event.getCpuTime() > 0L) {
                    JsonUtils.put(metrics.json, "cpuTime", event.getCpuTime());
                }
            }
            if (batteryEnabled) {
                final Float batteryLevel = batteryMonitor.getBatteryLevel();
                JsonUtils.put(metrics.json, "batteryLevel", batteryLevel);
            }
            // Event types other than PageUnload and View add nothing beyond the common metrics.
            switch (et) {
                case PageUnload:
                    ScreenTimers timers = event.getScreenTimer();
                    if (timers != null) {
                        // Render and dwell times are each written only when above zero. For
                        // example, a start timer at 0 ms and a stop timer at 1200 ms yields only
                        // dwellTime 1200.
                        final long rt = timers.getStartTimer().getElapsedMs();
                        if (rt > 0L) {
                            JsonUtils.put(metrics.json, "renderTime", rt);
                        }
                        final long dt = timers.getStopTimer().getElapsedMs();
                        if (dt > 0L) {
                            JsonUtils.put(metrics.json, "dwellTime", dt);
                        }
                    }
                    metrics.putMetrics("fragmentsMetrics", event.getScreenTimers());
                    break;

                case View:
                    // focusTime is added only for SetText actions, with no positive-value check.
                    if (event.getActionType() == ActionType.SetText) {
                        JsonUtils.put(metrics.json, "focusTime", event.getFocusTime());
                    }
                    break;
            }
            event.setPerformanceMetrics(metrics);
        }
        return retVal;
    }

    public final void scheduleProfiling() {
        // Cancelling both tasks and resetting the holder first means repeated calls never stack
        // duplicate tasks, and never report a sample taken under the old settings.
        profileScheduler.cancel(TaskExecutor.ExecutorType.ProfileCpu);
        profileScheduler.cancel(TaskExecutor.ExecutorType.ProfileMemory);
        memoryState.set(new MemoryState(-1, -1, -1));
        // CPU sampling starts with delay 0 and repeats every 250. A scheduling failure is only
        // logged, and the memory task is still attempted.
        if (cpuEnabled && cpuProfiler.isSupported()) {
            try {
                profileScheduler.schedule(cpuProfiler::sample, TaskExecutor.ExecutorType.ProfileCpu, 0L, 250L);
            } catch (TaskScheduleException e) {
                LOGGER.log('e', "Could not schedule cpu profiling task due to exception", e);
            }
        }
        // Memory sampling is skipped when there is no ActivityManager, since totalMemory calls it.
        // Otherwise the task first runs after a delay of 5, then repeats every 3000, replacing the
        // holder each run.
        if (memoryEnabled && activityManager != null) {
            try {
                profileScheduler.schedule(() -> {
                    MemoryState state = new MemoryState(totalMemory(), Debug.getNativeHeapFreeSize(), totalPssBytes());
                    memoryState.set(state);
                    LOGGER.log('d', "calc state=%s", state);
                }, TaskExecutor.ExecutorType.ProfileMemory, 5L, 3 * 1000L);
            } catch (TaskScheduleException ex) {
                LOGGER.log('e', "Could not schedule memory profiling task due to exception", ex);
            }
        }
    }

    /**
     * Returns total device RAM in bytes from ActivityManager.MemoryInfo.totalMem. It requires a
     * non-null activityManager.
     */
    public final long totalMemory() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        return info.totalMem;
    }

    public final int totalPssBytes() {
        Debug.MemoryInfo info = new Debug.MemoryInfo();
        Debug.getMemoryInfo(info);
        // The breakdown string is built only when debug logging is on, sparing a format call on
        // every sample.
        if (LOGGER.isDebugEnabled()) {
            final String memoryState = String.format(LOCALE,
                    MEMORY_FORMAT,
                    info.dalvikPss,
                    info.dalvikPrivateDirty,
                    info.dalvikSharedDirty,
                    info.nativePss,
                    info.nativePrivateDirty,
                    info.nativeSharedDirty,
                    info.nativePrivateDirty,
                    info.nativeSharedDirty);
            LOGGER.log('d', "Process Metrics for application %s is %s", context.getPackageName(), memoryState);
        }
        // getTotalPss reports kilobytes, so multiplying by 1024 gives bytes; for example, 50,000
        // kB becomes 51,200,000.
        return info.getTotalPss() * 1024;
    }

    @Override
    public Collection<Integer> getSupportedTypes() {
        return AgentConfiguration.MONITOR_METRICS_CHANGE_EVENT;
    }

    @Override
    public String toString() {
        return NAME;
    }
}
