/*
 * Sends work to a TaskExecutor's serial executor, either by running a Runnable on it directly or
 * by exposing that same executor as a coroutine dispatcher, so both paths share one queue.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public final class ExecutorUtils {
    public static void executeOn(TaskExecutor holder, @NonNull Runnable runnable) {
        holder.getSerialTaskExecutor().execute(runnable);
    }

    @NonNull
    public static CoroutineDispatcher toScheduler(TaskExecutor holder) {
        return ExecutorsKt.from(holder.getSerialTaskExecutor());
    }
}
