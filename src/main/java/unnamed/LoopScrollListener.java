/*
 * A single-method callback, so callers can pass a lambda for the selection.
 */
package unnamed;

/** Told the index a LoopView wheel settles on. */
public interface LoopScrollListener {
    void onItemSelected(int index);
}
