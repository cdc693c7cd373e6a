package com.soltefen.mobile.capture;

import android.content.Context;

import com.soltefen.mobile.config.EventSender;
import com.soltefen.mobile.crypto.EventDatabase;
import com.soltefen.mobile.crypto.EventStoreFactory;
import com.soltefen.mobile.event.Event;
import com.soltefen.mobile.exception.TaskScheduleException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.scheduling.FlushListener;
import com.soltefen.mobile.tasks.TaskExecutor;
import com.soltefen.mobile.util.ConnectivityUtils;
import com.soltefen.mobile.util.FlushListenerProvider;
import com.soltefen.mobile.util.Keep;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * <p>Sends or stores the pending events when the application terminates.</p>
 */
public class AppTerminationFlow implements Matchable, Runnable {

    public static final Logger LOG = LogFactory.getLogger(AppTerminationFlow.class);
    public final TaskExecutor scheduler;
    public final com.soltefen.mobile.config2.AgentConfiguration config;
    public final EventSender eventSender;
    public final List<Event> pendingEvents;
    public final Context context;

    public EventDatabase eventStore;

    public FlushListener flushListener;

    public boolean requiresConnection;

    /**
     * The constructor for instantiating the termination flow instance
     *
     * @param scheduler         thread scheduler.
     * @param config      the agent configuration.
     * @param eventSender       the event sender.
     * @param eventStore        the database instance for the writing the pending events into the database
     * @param pendingEvents     events that are pending to be written to database are processed during termination flow.
     * @param requiresConnection should the flow require connection for successful execution.
     * @param context           Android context.
     */
    @Keep
    public AppTerminationFlow(TaskExecutor scheduler,
                              com.soltefen.mobile.config2.AgentConfiguration config,
                              EventSender eventSender,
                              EventDatabase eventStore,
                              List<Event> pendingEvents,
                              boolean requiresConnection,
                              Context context) {
        this(scheduler, config, eventSender, pendingEvents, requiresConnection, context);
        // Set after the delegating constructor; when null, writeToDisk builds a store the first
        // time it is needed.
        this.eventStore = eventStore;
    }


    /**
     * The constructor for instantiating the termination flow instance
     *
     * @param scheduler         thread scheduler.
     * @param config      the agent configuration.
     * @param eventSender       the event sender.
     * @param pendingEvents     events that are pending to be written to database are processed during termination flow.
     * @param requiresConnection should the flow require connection for successful execution.
     * @param context           Android context.
     */
    public AppTerminationFlow(TaskExecutor scheduler,
                              com.soltefen.mobile.config2.AgentConfiguration config,
                              EventSender eventSender,
                              List<Event> pendingEvents,
                              boolean requiresConnection,
                              Context context) {
        this.scheduler = scheduler;
        this.config = config;
        this.eventSender = eventSender;
        this.pendingEvents = pendingEvents;
        this.requiresConnection = requiresConnection;
        this.context = context;
    }

    @Keep
    public void setFlushListener(FlushListener flushListener) {
        this.flushListener = flushListener;
    }

    /**
     * Schedules this flow on the {@link TaskExecutor}.
     *
     * @return 'true' if scheduled successfully.
     */
    @Override
    public boolean isMatch() {
        try {
            // Runs right away with no delay, on the custom executor, with a timeout of 3
            // milliseconds.
            scheduler.scheduleWithTimeout(this, TaskExecutor.ExecutorType.Custom, true, 0L, true, TimeUnit.MILLISECONDS, 3L);

        } catch (TaskScheduleException e) {
            LOG.log('e', "Could not schedule application termination flow due to exception", e);
            if (flushListener == null) {
                // If scheduling fails, the pending events are flushed through the flush listener
                // instead, getting it from the context when none was set.
                flushListener = FlushListenerProvider.get(context);
            }
            if (flushListener != null) {
                flushListener.flush();
            }
            return false;
        }
        return true;
    }


    public final List<Event> takeCrashEvent() {
        // Assumes the crash event is last in the list and the list is not empty; it is removed, so
        // pendingEvents then holds only the other events.
        Event crashEvent = pendingEvents.remove(pendingEvents.size() - 1);
        List<Event> crashEvents = new ArrayList<>();
        crashEvents.add(crashEvent);
        return crashEvents;
    }

    /**
     * Write the remaining of events to the database.
     *
     * @param pendingEvents the pending event to write
     * @return the number of written events
     */
    public final int writeToDisk(Collection<Event> pendingEvents) {
        if (eventStore == null) {
            eventStore = new EventStoreFactory(context).createStore();
        }
        return eventStore.insert(pendingEvents);
    }

    public final boolean isConnectionUnavailable() {
        final ConnectivityUtils.ConnectionType state = ConnectivityUtils.getConnectionType(context);
        // An unknown state counts as connected, so the flow tries to send.
        if (ConnectivityUtils.ConnectionType.Unknown == state){
            // could not extract network state, probably due to permissions.
            LOG.log('w', "Can't evaluate connection state due to lack of permissions, assuming connection is up.");
            return false;
        }
        return requiresConnection && state.equals(ConnectivityUtils.ConnectionType.NotConnected);
    }

    /**
     * Sends the events through {@link EventSender} (either the crash event only or all events).
     * When the connection is unavailable the events are written to disk using {@link EventDatabase}.
     */
    @Override
    public void run() {
        if (isConnectionUnavailable()) {
            LOG.log('w', "connection is unavailable, can't send events... ");
            // Disk backup is on unless the config turns it off.
            if (config.getValue("diskBackup", Boolean.TRUE)) {
                LOG.log('d', "saving events to disk (including crash event");
                int writtenResults = writeToDisk(pendingEvents);
                LOG.log('i', "%d events were written to the database as part of the app termination flow", writtenResults);
            }
        } else {
            if (config.getSection("crashRecording").getValue("reportAllEventsOnCrash", Boolean.FALSE)) {
                LOG.log('d', "sending all events before terminating application");
                eventSender.getChannel(0).send(pendingEvents);
            } else {
                LOG.log('d', "sending crash event only...");
                // send crash only
                eventSender.getChannel(0).send(takeCrashEvent());
                // Only the events left after the crash event was taken out are written here.
                if (pendingEvents.size() > 0 && config.getValue("diskBackup", Boolean.TRUE)) {
                    LOG.log('d', "saving remaining of the events to disk");
                    int writtenResults = writeToDisk(pendingEvents);
                    LOG.log('i', "%d events were written to the database as part of the app termination flow", writtenResults);
                }
            }
        }
    }
}
