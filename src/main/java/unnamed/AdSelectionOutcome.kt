package unnamed

import android.net.Uri

/**
 * Represents result of Ad Selection and consists of Selection id and render uri of selected
 * ad.
 */
public final class AdSelectionOutcome(
    public val adSelectionId: Long,
    public val renderUri: Uri
) {

    /**
     * Two outcomes are equal when both the selection id and the render uri match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdSelectionOutcome) return false
        return adSelectionId == other.adSelectionId && renderUri == other.renderUri
    }

    override fun hashCode(): Int {
        var result = adSelectionId.hashCode()
        // Multiplier 31 mixes the id hash with the uri hash, matching the fields that equals
        // compares.
        result = 31 * result + renderUri.hashCode()
        return result
    }

    /**
     * This method returns [AdSelectionOutcome] details in string format
     */
    override fun toString(): String {
        return "AdSelectionOutcome: adSelectionId=$adSelectionId, renderUri=$renderUri"
    }
}
