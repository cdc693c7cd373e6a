/*
 * A single callback through which the filter list switches saving on after any change.
 */
package unnamed;

/** Told by the strict-filter list when a filter changed, so that saving becomes possible. */
public interface StrictFilterListener {
    void setSaveEnabled(boolean doEnable);
}
