package unnamed;

import androidx.annotation.NonNull;

/**
 * Static helpers that run work on the executor held by an ExecutorHolder.
 */
public final class ExecutorUtils {
    public static void executeOn(ExecutorHolder holder, @NonNull Runnable runnable) {
        holder.getExecutor().execute(runnable);
    }

    @NonNull
    public static SchedulerHandle toScheduler(ExecutorHolder holder) {
        // Wraps the holder's current executor in a scheduler handle.
        return SchedulerFactory.create(holder.getExecutor());
    }
}
