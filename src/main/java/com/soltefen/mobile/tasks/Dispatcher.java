/*
 * Lets background callers run work on the handler's thread and wait for the result. Both execute
 * overloads wrap the caller's task so that its completion counts down a one-shot latch. runAndWait
 * then starts the work and waits on that latch. When runAndWait returns false, execute calls
 * onTimeout. lifecycleLock is shared: lock() stops new executions from starting until unlock().
 * runAndWait holds the lock only while it starts the work, not while it waits for it.
 */
package com.soltefen.mobile.tasks;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.soltefen.mobile.dispatch.UiThreadTask;
import com.soltefen.mobile.dispatch.task.Completion;
import com.soltefen.mobile.exception.TaskInterruptedException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Runs work on the UI thread (service 9). execute() runs a task there and waits for it to
 * complete, up to a timeout; while the dispatcher is locked (a fatal exception is being flushed)
 * no task starts.
 */
public class Dispatcher {

    /** UI-thread work that completes through the handed Completion; onTimeout if it doesn't in time. */
    public interface Task {
        void run(UiThreadTask.Completion onComplete);

        void onTimeout();
    }

    /** Like {@link Task}, with the other completion type. */
    public interface Listener {
        void onTaskRun(Completion completion);

        void onTimeout();
    }

    public interface HardwareAccelerationChecker {
        boolean isEnabled();
    }

    public interface ThreadChecker extends com.soltefen.mobile.tasks.threading.ThreadChecker {
    }

    public final Handler handler;
    /**
     * Held by lock() for the length of a flush, and briefly by runAndWait while it starts work.
     * The lock is reentrant, so the thread holding it can still execute tasks.
     */
    public final ReentrantLock lifecycleLock = new ReentrantLock();

    public Dispatcher() {
        this(new Handler(Looper.getMainLooper()));
    }

    public Dispatcher(Handler handler) {
        this.handler = handler;
    }

    public boolean isOnUiThread() {
        // Compares with the handler's looper, not the main looper. A dispatcher built on another
        // handler therefore treats that handler's thread as its UI thread.
        return Looper.myLooper() == handler.getLooper();
    }

    /** A checker for this dispatcher's thread. */
    public ThreadChecker threadChecker() {
        // The method reference is bound to this instance, so the checker follows this dispatcher's
        // handler.
        return this::isOnUiThread;
    }

    public void post(Runnable runnable) {
        // On the handler's thread the work runs before post returns. From any other thread it runs
        // later, in queue order.
        if (isOnUiThread()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /** Runs the callback on the UI thread after delayMs. */
    public void schedule(Runnable callback, long delayMs) {
        handler.postDelayed(callback, delayMs);
    }

    public void lock() {
        lifecycleLock.lock();
    }

    /**
     * Unlocks only when this thread holds the lock. An unmatched or repeated unlock call is then
     * ignored instead of throwing IllegalMonitorStateException.
     */
    public void unlock() {
        if (lifecycleLock.isHeldByCurrentThread()) {
            lifecycleLock.unlock();
        }
    }

    public void execute(final Task task, long timeoutMs) throws TaskInterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        // The Completion handed to the task is the latch's countDown. Calling it more than once
        // has no further effect.
        boolean completed = runAndWait(() -> task.run(done::countDown), done, timeoutMs);
        if (!completed) {
            task.onTimeout();
        }
    }

    public void execute(final Listener task, long timeoutMs) throws TaskInterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        boolean completed = runAndWait(() -> task.onTaskRun(done::countDown), done, timeoutMs);
        if (!completed) {
            task.onTimeout();
        }
    }

    /**
     * Runs the work on the UI thread (directly when already there) and waits for the latch.
     * Returns false on timeout or while locked.
     */
    public final boolean runAndWait(Runnable work, CountDownLatch done, long timeoutMs) throws TaskInterruptedException {
        // The start time is taken before acquiring the lock, so time spent waiting for the lock
        // counts against the same timeout.
        long start = SystemClock.uptimeMillis();
        try {
            // Waits up to the whole timeout for a lock() held elsewhere. If it is held that long,
            // the work is never started and false is returned.
            if (!lifecycleLock.tryLock(timeoutMs, TimeUnit.MILLISECONDS)) {
                return false;
            }
        } catch (InterruptedException e) {
            throw new TaskInterruptedException(e.getMessage());
        }
        boolean held = true;
        try {
            if (isOnUiThread()) {
                // Runs inline while the lock is held. Example: a task that calls its completion
                // inside run gives true, while one that completes later gives false and so
                // triggers onTimeout.
                work.run();
                // asynchronous completion can't be waited for on the UI thread itself
                return done.getCount() == 0 || awaitQuietly(done, 0);
            }
            handler.post(work);
            // Releases the lock before the wait, so a concurrent lock() is not blocked by it.
            // Setting held to false stops finally from unlocking a second time.
            lifecycleLock.unlock();
            held = false;
            // The budget left after the lock wait. Example: with timeoutMs 500 and 120 ms spent on
            // the lock, the latch waits 380 ms. A negative rest is clamped to 0, which only checks
            // the latch once.
            long left = timeoutMs - (SystemClock.uptimeMillis() - start);
            return done.await(Math.max(0, left), TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            throw new TaskInterruptedException(e.getMessage());
        } finally {
            if (held) {
                lifecycleLock.unlock();
            }
        }
    }

    /**
     * Treats interruption as a timeout, but restores the interrupt flag so callers further up can
     * still see it.
     */
    public static boolean awaitQuietly(CountDownLatch latch, long ms) {
        try {
            return latch.await(ms, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
