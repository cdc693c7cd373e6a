/*
 * Callback contract for moving an item between two positions and for a clear step.
 */
package unnamed

public interface ApiResponseListener2 {
    public fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

    public fun onItemClear()
}
