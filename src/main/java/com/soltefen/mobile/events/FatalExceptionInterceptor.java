/*
 * Wraps an event listener so that, for an event flagged as a fatal exception, pending Event,
 * Activity and Popup tasks are flushed first while the dispatcher is locked, and then the wrapped
 * listener runs.
 */
package com.soltefen.mobile.events;

import com.soltefen.mobile.tasks.Dispatcher;
import com.soltefen.mobile.tasks.TaskExecutor;

public class FatalExceptionInterceptor {

    public final Dispatcher agentLifecycle;
    public final TaskExecutor eventFlusher;

    public FatalExceptionInterceptor(Dispatcher agentLifecycle, TaskExecutor eventFlusher)
    {
        this.agentLifecycle = agentLifecycle;
        this.eventFlusher = eventFlusher;
    }

    public EventListenerRegistry.Listener wrapWithFatalFlush(EventListenerRegistry.Listener listener)
    {
        return event -> {
            // A missing or non-Boolean property counts as not fatal.
            if (Boolean.TRUE.equals(event.getProperty(EventKeys.IS_FATAL_EXCEPTION))) {
                // flush immediately.
                try {
                    // finally releases the lock even if flush throws. In that case the exception
                    // propagates and the wrapped listener is not called.
                    agentLifecycle.lock();
                    eventFlusher.flush(1L, new TaskExecutor.TaskType[]{TaskExecutor.TaskType.Event,
                            TaskExecutor.TaskType.Activity, TaskExecutor.TaskType.Popup});
                } finally {
                    agentLifecycle.unlock();
                }
            }
            listener.onEvent(event);
        };
    }
}
