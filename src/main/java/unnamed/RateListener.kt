/*
 * Declares a single callback that receives the submitted rating as a Double.
 */
package unnamed

/** Told the stars the member gave when a rating is submitted from the rate-us dialog. */
interface RateListener {
    fun onRatingSubmitted(rating: Double)
}
