/*
 * Callback the chat adapter invokes with a status code, the row's adapter position and that row's
 * button strip.
 */
package unnamed

import android.widget.LinearLayout

/** Told when the member accepts (1) or declines (3) the chat request in the row at position. */
interface ChatInterestListener {
    fun onInterestAction(interestStatus: Int, position: Int, llInterestButtons: LinearLayout)
}
