/*
 * The contract for the SDK's background scheduler, with two ways to key work. An ExecutorType
 * picks the queue a task runs on, and a TaskType groups work that flush waits for. Failure to
 * schedule surfaces as the checked TaskScheduleException; submit, cancel and flush declare no
 * checked exception. The overloads differ in their delay unit, exclusivity, ordering, thread
 * priority and whether the caller blocks. Choosing among them decides whether a call can stall its
 * caller.
 */
package com.soltefen.mobile.tasks;

import com.soltefen.mobile.exception.TaskScheduleException;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Runs the SDK's background work. Tasks of one {@link ExecutorType} (or {@link TaskType}) run one
 * after another in the order they were scheduled; cancel(type) drops what is still pending for a
 * type.
 */
public interface TaskExecutor {

    /** The kinds of background work, each with its own queue. */
    enum ExecutorType {
        /**
         * Order is guaranteed only among tasks of the same constant, so two pieces of work that
         * depend on each other belong on one constant.
         */
        Service, Fragment, ProfileCpu, ProfileMemory, StartScreen, Activity, Event, FlushEvents,
        LoadConfig, LooperTimer, Custom
    }

    /** The kinds of work that can be flushed (waited for) together. */
    enum TaskType {
        /**
         * flush(long, TaskType...) selects the work it waits for by these constants.
         */
        Payload, Event, Activity, Popup, Custom
    }

    /** Runs the task on the queue of its type. */
    void schedule(Runnable task, ExecutorType type) throws TaskScheduleException;

    /**
     * Runs the task after delay ms. When exclusive, a task of this type still pending is an error
     * (TaskScheduleException) instead of being queued behind.
     */
    void schedule(Runnable task, ExecutorType type, boolean exclusive, long delayMs) throws TaskScheduleException;

    /** Runs the task every periodMs, first after initialDelayMs; one periodic task per type. */
    void schedule(Runnable task, ExecutorType type, long initialDelayMs, long periodMs) throws TaskScheduleException;

    /**
     * Runs the task after delay (in unit). outOfOrder runs it apart from the type's queue;
     * highPriority runs it on a thread of higher priority; when waitForCompletion the call waits
     * up to timeout (in unit) for the task to finish.
     */
    void schedule(Runnable task, ExecutorType type, boolean outOfOrder, boolean highPriority, long delay,
                  boolean waitForCompletion, TimeUnit unit, long timeout) throws TaskScheduleException;

    /** Runs the task after delay and, when waitForCompletion, waits up to timeout for it. */
    void scheduleWithTimeout(Runnable task, ExecutorType type, boolean outOfOrder, long delay,
                             boolean waitForCompletion, TimeUnit unit, long timeout) throws TaskScheduleException;

    /**
     * The delay comes with its own TimeUnit, unlike the millisecond-based exclusive overload
     * below.
     */
    void schedule(Runnable task, TaskType type, long delay, TimeUnit unit) throws TaskScheduleException;

    /**
     * The TaskType counterpart of the exclusive ExecutorType overload; delayMs is in milliseconds.
     */
    void schedule(Runnable task, TaskType type, boolean exclusive, long delayMs) throws TaskScheduleException;

    /** Like {@link #schedule(Runnable, ExecutorType, boolean, long)}, for work a caller waits on. */
    void execute(Runnable task, ExecutorType type, boolean exclusive, long delayMs) throws TaskScheduleException;

    <T> Future<T> submit(Callable<T> task, ExecutorType type);

    /**
     * Use the Callable form when a value is needed; this Future only reports completion or
     * failure.
     */
    Future<?> submit(Runnable task, ExecutorType type);

    /** Drops the pending and periodic tasks of the type. */
    void cancel(ExecutorType type);

    /** Waits up to timeout seconds for the tasks already queued for the types to finish. */
    void flush(long timeoutSeconds, TaskType... types);
}
