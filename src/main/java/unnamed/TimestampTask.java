/*
 * Runnable that carries a timestamp and an owner and, when run, passes both to
 * TaskOwner.applyTimestamp.
 */
package unnamed;

public final class TimestampTask implements Runnable {
  public final long timestamp;
  public final TaskOwner owner;

  public TimestampTask(TaskOwner taskOwner, long j) {
    this.timestamp = j;
    this.owner = taskOwner;
  }

  @Override
  public final void run() {
    TaskOwner.applyTimestamp(this.owner, this.timestamp);
  }
}
