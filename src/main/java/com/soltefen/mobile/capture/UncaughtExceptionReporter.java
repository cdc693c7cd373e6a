package com.soltefen.mobile.capture;

import com.soltefen.mobile.events.EventListenerRegistry;
import com.soltefen.mobile.events.ViewEvent;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.Map;

/**
 * This class reports unhandled exceptions to the exceptions event bus.<br>
 */

public class UncaughtExceptionReporter {

    public static final Logger LOG = LogFactory.getLogger(UncaughtExceptionReporter.class);
    /**
     * A shared placeholder so the event always carries a thread even when the caller passes none.
     */
    public static final Thread UNKNOWN_THREAD = new Thread("Unknown thread");
    public final EventListenerRegistry eventBus;
    public final long startTime;

    /**
     * Initialize the instance with the base line time and the listeners registry
     *
     * @param eventDispatcher - the event listener registry instance
     */
    public UncaughtExceptionReporter(EventListenerRegistry eventDispatcher) {
        // The baseline for crashDuration is when this reporter was created.
        startTime = System.currentTimeMillis();
        eventBus = eventDispatcher;
    }

    /**
     * Report unhandled exception description to listeners.
     *
     * @param type                  - the event type
     * @param thread                - the thread in which the exception occurred
     * @param throwable             - the crash exception
     * @param runningThreadsEnabled - should collect all other running threads call stack
     * @param isFatalException      - whether the exception is fatal
     */
    public void reportException(
            EventListenerRegistry.EventType type,
            Thread thread,
            Throwable throwable,
            boolean runningThreadsEnabled,
            boolean isFatalException) {

        if (throwable == null) {
            LOG.log('e', "Send null throwable");
            return;
        }

        try {
            LOG.log('e', "Exception", throwable);
            ViewEvent event = new ViewEvent(String.valueOf(type));
            // For example, a reporter created at 1000 ms with a crash at 4500 ms reports 3500.
            Long duration = System.currentTimeMillis() - startTime;
            event.properties.put("crashDuration", duration);
            event.properties.put("exception", throwable);
            if (thread == null) {
                thread = UNKNOWN_THREAD;
            }
            event.properties.put("currentThread", thread);
            event.properties.put("isFatalException", isFatalException);
            if (runningThreadsEnabled) {
                Map<Thread,StackTraceElement[]> runningThreads = Thread.getAllStackTraces();
                // the crashed thread is excluded from the running threads
                runningThreads.remove(thread);
                event.properties.put("runningThreads", runningThreads);
            }
            eventBus.dispatch(type, event);
        } catch (Exception ex) {
            LOG.log('e', "Exception while processing uncaught excretion", ex);
        }
    }
}
