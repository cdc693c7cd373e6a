/*
 * A plain holder of a timestamp, which the static applyTimestamp writes from outside.
 */
package unnamed;

/**
 * Owner of a TimestampTask: keeps the timestamp the task applies to it.
 */
public class TaskOwner {
    public long timestamp;

    public static void applyTimestamp(TaskOwner owner, long timestamp) {
        owner.timestamp = timestamp;
    }
}
