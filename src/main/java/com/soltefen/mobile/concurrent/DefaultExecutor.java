/*
 * Runs SDK tasks on lazily created single-thread executors, one per ExecutorType or TaskType
 * constant, so tasks of one type run in order; out-of-order work goes to a two-thread shared pool
 * or a one-thread maximum-priority pool. Scheduled tasks are wrapped by guarded and their futures
 * kept per type, which lets exclusive scheduling refuse a second task and lets cancel drop a
 * type's work. Periodic tasks live in their own map, at most one live task per type.
 */
package com.soltefen.mobile.concurrent;

import com.soltefen.mobile.exception.TaskScheduleException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.tasks.TaskExecutor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The {@link TaskExecutor}: one single-thread queue per executor or task type, plus a shared pool
 * for out-of-order work. Threads are daemons, so they never keep the process alive.
 */
public class DefaultExecutor implements TaskExecutor {

    public static final Logger LOG = LogFactory.getLogger(DefaultExecutor.class);

    /**
     * Constants of different enum types never compare equal, so an ExecutorType and a TaskType
     * with the same name get separate queues, though their threads share a name.
     */
    public final Map<Enum<?>, ScheduledExecutorService> queues = new ConcurrentHashMap<>();
    /**
     * Each list is a plain ArrayList guarded by synchronizing on the list itself; done futures are
     * pruned on every access through pendingOf.
     */
    public final Map<Enum<?>, List<Future<?>>> pending = new ConcurrentHashMap<>();
    /**
     * EnumMap is not thread-safe, so every access to it happens inside synchronized (periodic).
     */
    public final Map<ExecutorType, ScheduledFuture<?>> periodic = new EnumMap<>(ExecutorType.class);
    public final ScheduledExecutorService shared = Executors.newScheduledThreadPool(2, threads("Soltefen-pool", Thread.NORM_PRIORITY));
    public final ScheduledExecutorService urgent = Executors.newScheduledThreadPool(1, threads("Soltefen-urgent", Thread.MAX_PRIORITY));

    public static ThreadFactory threads(final String name, final int priority) {
        // The counter belongs to one factory, so threads are numbered from 1 per pool, e.g. name-1
        // and name-2 for the two shared threads.
        final AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            thread.setPriority(priority);
            return thread;
        };
    }

    /** A task failure is logged, so it never stops a periodic task or goes unseen. */
    public static Runnable guarded(final Runnable task) {
        return () -> {
            try {
                task.run();
            } catch (RuntimeException | Error e) {
                // Swallowing the throwable also matters for fixed-rate tasks, because a
                // ScheduledExecutorService stops repeating a task once it throws. The returned
                // future therefore completes normally even when the task failed.
                LOG.log('e', "Task %s failed", e, task);
            }
        };
    }

    public final ScheduledExecutorService queue(Enum<?> type) {
        return queues.computeIfAbsent(type, t -> Executors.newSingleThreadScheduledExecutor(threads("Soltefen-" + t.name(), Thread.NORM_PRIORITY)));
    }

    public final List<Future<?>> pendingOf(Enum<?> type) {
        List<Future<?>> list = pending.computeIfAbsent(type, t -> new ArrayList<>());
        synchronized (list) {
            list.removeIf(Future::isDone);
        }
        return list;
    }

    public final Future<?> enqueue(ScheduledExecutorService executor, Enum<?> type, Runnable task, long delay, TimeUnit unit,
                                   boolean exclusive, TaskScheduleException rejection) throws TaskScheduleException {
        List<Future<?>> list = pendingOf(type);
        synchronized (list) {
            // The check counts every unfinished task of the type, including ones placed on the
            // shared or urgent pool under that type; periodic tasks are not in this list.
            if (exclusive && !list.isEmpty()) {
                throw rejection;
            }
            try {
                // Negative delays are clamped to zero. A shut-down executor throws
                // RejectedExecutionException, which is reported as the caller's
                // TaskScheduleException.
                Future<?> future = executor.schedule(guarded(task), Math.max(0, delay), unit);
                list.add(future);
                return future;
            } catch (RejectedExecutionException e) {
                throw rejection;
            }
        }
    }

    @Override
    public void schedule(Runnable task, ExecutorType type) throws TaskScheduleException {
        schedule(task, type, false, 0L);
    }

    @Override
    public void schedule(Runnable task, ExecutorType type, boolean exclusive, long delayMs) throws TaskScheduleException {
        enqueue(queue(type), type, task, delayMs, TimeUnit.MILLISECONDS, exclusive, new TaskScheduleException(type));
    }

    @Override
    public void schedule(Runnable task, ExecutorType type, long initialDelayMs, long periodMs) throws TaskScheduleException {
        synchronized (periodic) {
            ScheduledFuture<?> current = periodic.get(type);
            // A second periodic task for a type is refused while the first is live; cancel(type)
            // removes the entry so a new one can be scheduled.
            if (current != null && !current.isDone()) {
                throw new TaskScheduleException(type);
            }
            try {
                periodic.put(type, queue(type).scheduleAtFixedRate(guarded(task), initialDelayMs, periodMs, TimeUnit.MILLISECONDS));
            } catch (RejectedExecutionException e) {
                throw new TaskScheduleException(type);
            }
        }
    }

    @Override
    public void schedule(Runnable task, ExecutorType type, boolean outOfOrder, boolean highPriority, long delay,
                         boolean waitForCompletion, TimeUnit unit, long timeout) throws TaskScheduleException {
        // highPriority counts only with outOfOrder: both give the urgent pool, outOfOrder alone
        // gives the shared pool, and otherwise the type's own queue keeps order.
        ScheduledExecutorService executor = highPriority && outOfOrder ? urgent : outOfOrder ? shared : queue(type);
        Future<?> future = enqueue(executor, type, task, delay, unit, false, new TaskScheduleException(type));
        if (waitForCompletion) {
            // The wait covers the delay plus the timeout, both in the given unit: delay 2 and
            // timeout 3 in seconds wait up to 5000 ms before returning anyway.
            await(future, unit.toMillis(delay) + unit.toMillis(Math.max(0, timeout)));
        }
    }

    @Override
    public void scheduleWithTimeout(Runnable task, ExecutorType type, boolean outOfOrder, long delay,
                                    boolean waitForCompletion, TimeUnit unit, long timeout) throws TaskScheduleException {
        schedule(task, type, outOfOrder, false, delay, waitForCompletion, unit, timeout);
    }

    @Override
    public void schedule(Runnable task, TaskType type, long delay, TimeUnit unit) throws TaskScheduleException {
        enqueue(queue(type), type, task, delay, unit, false, new TaskScheduleException(type));
    }

    @Override
    public void schedule(Runnable task, TaskType type, boolean exclusive, long delayMs) throws TaskScheduleException {
        enqueue(queue(type), type, task, delayMs, TimeUnit.MILLISECONDS, exclusive, new TaskScheduleException(type));
    }

    @Override
    public void execute(Runnable task, ExecutorType type, boolean exclusive, long delayMs) throws TaskScheduleException {
        schedule(task, type, exclusive, delayMs);
    }

    @Override
    public <T> Future<T> submit(Callable<T> task, ExecutorType type) {
        // Unlike schedule, submit neither wraps the task nor records its future, so cancel(type)
        // does not reach it and a failure shows up through the returned Future.
        return queue(type).submit(task);
    }

    @Override
    public Future<?> submit(Runnable task, ExecutorType type) {
        return queue(type).submit(task);
    }

    @Override
    public void cancel(ExecutorType type) {
        synchronized (periodic) {
            ScheduledFuture<?> current = periodic.remove(type);
            if (current != null) {
                // cancel(false) lets a run already in progress finish; only later runs and queued
                // tasks are dropped.
                current.cancel(false);
            }
        }
        List<Future<?>> list = pendingOf(type);
        synchronized (list) {
            for (Future<?> future : list) {
                future.cancel(false);
            }
            list.clear();
        }
    }

    @Override
    public void flush(long timeoutSeconds, TaskType... types) {
        // One deadline is shared by all types, so the whole flush waits at most timeoutSeconds,
        // not that long per type.
        long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(timeoutSeconds);
        Collection<Future<?>> waits = new ArrayList<>();
        for (TaskType type : types) {
            ScheduledExecutorService executor = queues.get(type);
            if (executor != null) {
                try {
                    // queued behind everything already due on the type's single thread
                    waits.add(executor.submit(() -> { }));
                } catch (RejectedExecutionException e) {
                    // shut down: nothing to wait for
                }
            }
        }
        for (Future<?> wait : waits) {
            // A deadline already passed gives a negative wait, which await turns into an immediate
            // check.
            await(wait, deadline - System.currentTimeMillis());
        }
    }

    public static void await(Future<?> future, long timeoutMs) {
        try {
            future.get(Math.max(0, timeoutMs), TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException | TimeoutException | java.util.concurrent.CancellationException e) {
            // the task failed or is still running: the caller goes on
        }
    }

    /** Stops every queue; pending tasks are dropped. */
    public void shutdown() {
        for (ScheduledExecutorService executor : queues.values()) {
            // shutdownNow also interrupts running tasks. The executors stay in queues, so later
            // schedule calls on a type already used are rejected with TaskScheduleException
            // instead of creating a new queue.
            executor.shutdownNow();
        }
        shared.shutdownNow();
        urgent.shutdownNow();
    }
}
