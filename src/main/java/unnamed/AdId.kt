/*
 * Data holder pairing an ad ID string with its limit-ad-tracking flag.
 */
package unnamed

/**
 * Advertisement ID info
 */
data class AdId(
    val adId: String,
    val isLimitAdTrackingEnabled: Boolean = false,
) {
    override fun toString(): String =
        "AdId: adId=$adId, isLimitAdTrackingEnabled=$isLimitAdTrackingEnabled"
}
