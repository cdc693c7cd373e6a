/*
 * Hands queued events to a ServiceClient on a repeating task once configuration enables
 * monitoring. onConfig picks the dispatch mode and the period, then schedules run on the Service
 * executor. Each run goes on only if the client is connected, no configuration fetch is in flight
 * and no callback for the current mode is pending. It then sends either the full events (mode 0)
 * or a list of event ids (mode 1). Replies come back through onServiceResponse or onError, which
 * pass the outcome to the event queue through configure. Registered listeners are told when a run
 * finds nothing to send.
 */
package com.soltefen.mobile.config;

import android.util.Pair;

import com.soltefen.mobile.capture.FeatureFlag;
import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.CapabilityManager;
import com.soltefen.mobile.config2.Component;
import com.soltefen.mobile.events.ActionController;
import com.soltefen.mobile.exception.TaskScheduleException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.tasks.TaskExecutor;
import com.soltefen.mobile.util.Keep;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventDispatcher implements Component, Runnable, ServiceClient.ResponseListener {

    public static final Logger LOG = LogFactory.getLogger(EventDispatcher.class);
    public static final String DURATION_KEY = "duration";
    public static final String SIZE_KEY = "size";
    public final CapabilityManager monitoringConfig;
    /**
     * 0 sends full event objects and any other value sends event ids; only onConfig changes it.
     */
    public int dispatchMode = 0;
    public final ActionController eventQueue;
    public final ServiceClient serviceClient;
    public final ConfigFetcher configMonitor;
    public final TaskExecutor taskScheduler;
    public final Collection<DispatchListener> listeners = new CopyOnWriteArrayList<>();
    public final long initialDelayMs;
    /**
     * Changed by setPeriodSec; it affects only schedule calls made after the change.
     */
    public long periodMs;

    /**
     * Used only to log the gap between runs.
     */
    public long lastRunTime;

    public interface DispatchListener {
        void onDispatch();
    }




    public EventDispatcher(TaskExecutor taskScheduler,
                           ActionController eventQueue,
                           ServiceClient serviceClient,
                           ConfigFetcher configMonitor,
                           CapabilityManager monitoringConfig) {
        // Default timing is a 4000 ms first delay and a 10000 ms period.
        this(taskScheduler, eventQueue, serviceClient, configMonitor, monitoringConfig, 4000L,
                                                        10000L);
    }

    @Keep
    public EventDispatcher(TaskExecutor taskScheduler,
                           ActionController eventQueue, ServiceClient serviceClient,
                           ConfigFetcher configMonitor,
                           CapabilityManager monitoringConfig, long initialDelayMs, long periodMs) {
        this.eventQueue = eventQueue;
        this.serviceClient = serviceClient;
        this.configMonitor = configMonitor;
        this.taskScheduler = taskScheduler;
        this.monitoringConfig = monitoringConfig;
        this.initialDelayMs = initialDelayMs;
        this.periodMs = periodMs;
    }

    public final void schedule() {
        LOG.log('d', "scheduling Event Dispatch Task [ delay %d; period %d ]", initialDelayMs,
                                                        periodMs);
        try {
            // reset last runtime.
            lastRunTime = System.currentTimeMillis();
            // A scheduling failure is logged and not rethrown, so the caller can't tell whether
            // the task started.
            taskScheduler.schedule(this, TaskExecutor.ExecutorType.Service, initialDelayMs, periodMs);
        } catch (TaskScheduleException e) {
            LOG.log('w', "Failed starting task for task token %s", e, e.getType());
        }
    }

    public void cancel() {
        taskScheduler.cancel(TaskExecutor.ExecutorType.Service);
    }

    /**
     * Returns how many events or ids were handed to the client, or 0 when the queue gave nothing
     * to send.
     */
    public final int dispatchEvents() {
        int size = 0;
        if (dispatchMode == 0) {
            List events = eventQueue.getEvents();
            if (events == null) {
                LOG.log('w', "unexpected state : events to dispatch is null ");
            } else if (events.isEmpty()) {
                LOG.log('d', "No events in queue, aborting task.");
            } else {
                serviceClient.sendEvents(events, this);
                size = events.size();
            }
        } else {
            Pair<String, List<Integer>> eventsSummary = eventQueue.getSummary();
            // A null summary and an empty id list both end with nothing sent and a result of 0.
            if (eventsSummary == null || eventsSummary.second.isEmpty()) {
                LOG.log('w', "unexpected state : events to dispatch is null");
            } else {
                LOG.log('d', "starting service");
                // The summary's first string is passed along with the id list.
                serviceClient.sendEventIds(eventsSummary.second, eventsSummary.first, this);
                size = eventsSummary.second.size();
            }
        }
        return size;
    }


    @Override
    public Collection<Integer> getSupportedTypes() {
        return AgentConfiguration.REQUIRED_IDS;
    }

    /**
     * The checks run in a fixed order: connection first, then a pending configuration fetch, then
     * an outstanding callback for the current mode. Only when all three pass are events
     * dispatched.
     */
    @Override
    public void run() {
        final long now = System.currentTimeMillis();
        LOG.log('d', "Starting task, time since last time %d", now - lastRunTime);
        try {
            if (!serviceClient.isConnected()) {
                LOG.log('d', "task suspended as Service is still initializing!");
            } else if (configMonitor.isInFlight()) {
                LOG.log('d', "task suspended as service Configuration is processing");
            } else if (!serviceClient.hasCallback(dispatchMode)) {
                int sizeToSend = dispatchEvents();
                if (sizeToSend > 0) {
                    LOG.log('d', "starting service");
                } else {
                    // Listeners are called only when dispatching found nothing to send.
                    // CopyOnWriteArrayList iterates over a snapshot, so a listener added during
                    // this loop is first called on a later run.
                    if (!listeners.isEmpty()) {
                        for (DispatchListener listener : listeners) {
                            listener.onDispatch();
                        }
                    }
                }
            } else {
                LOG.log('d', "task suspended as service processing another 1");
            }
        } catch (Exception e) {
            LOG.log('e', "Dispatch Task failed with exception %s", e.getMessage());
        } finally {
            // last run time is set last, after the task has run.
            lastRunTime = now;
        }

    }

    @Override
    public void onConfig(AgentConfiguration config) {

        // A missing monitorSession value counts as false, so nothing is scheduled and the mode and
        // period stay as they were.
        boolean reportSdk = config.getValue("monitorSession", Boolean.FALSE);
        if (!reportSdk) {
            LOG.log('i', "Reporting thread won't start as session is excluded from monitoring");
        } else {
            if (monitoringConfig.isEnabled(FeatureFlag.uploadByIds)) {
                dispatchMode = 1;
            } else {
                dispatchMode = 0;
            }
            // The interval defaults to 10 seconds; 15 gives a period of 15000 ms.
            int periodSec = (Integer) config.getValue("reportEventIntervalSec", (Object) Integer.valueOf(10));
            setPeriodSec(periodSec);
            schedule();
        }

    }

    @Override
    public void onServiceResponse(final ServiceClient.ResponseBundle response) {
        try {
            boolean responseResult = response.getBoolean("result");
            LOG.log('d', "Received response from service %b", responseResult);
            int completedEvents = response.getInt("completedEvents");
            int duration = response.getInt(DURATION_KEY);
            int size = response.getInt(SIZE_KEY);
            // Integer division, for example a size of 5000 over a duration of 200 gives 25. A
            // duration of 0 or less gives 0, so nothing is divided by zero.
            int throughput = duration > 0 ? size / duration : 0;
            eventQueue.configure(responseResult, completedEvents, throughput);
        } catch (Exception e) {
            LOG.log('e', "exception %s when reading bundle %s", e.getMessage(), response.toString());
        }
    }

    @Override
    public void onError(Throwable error) {
        LOG.log('e', "Could not start event dispatch task due to error %s", error.getMessage());
        // A failed start is reported to the queue as an unsuccessful result with zero completed
        // events and zero throughput.
        eventQueue.configure(false, 0, 0);
    }

    public void addListener(DispatchListener listener) {
        listeners.add(listener);
    }

    public final void setPeriodSec(int periodSec) {
        // The product is computed in int before widening to long, so it is exact only up to
        // 2147483 seconds.
        this.periodMs = periodSec * 1000;
    }

}
