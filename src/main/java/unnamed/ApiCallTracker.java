package unnamed;

/**
 * Marks a view model that keeps the Retrofit calls it has in flight (and cancels them when it goes);
 * screens add it to their lifecycle as an observer.
 */
public interface ApiCallTracker extends androidx.lifecycle.LifecycleObserver {
}
