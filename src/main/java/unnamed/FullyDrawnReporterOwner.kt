package unnamed

import androidx.activity.FullyDrawnReporter

/**
 * Implemented by types that can hand out a FullyDrawnReporter.
 */
public interface FullyDrawnReporterOwner {
  /**
   * Returns the [FullyDrawnReporter] for this implementation.
   */
  public fun getFullyDrawnReporter(): FullyDrawnReporter
}
