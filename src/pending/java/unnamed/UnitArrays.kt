package unnamed

import kotlin.Unit

/**
 * Shared empty array, so callers need not allocate a new one each time.
 */
@JvmField
val emptyUnitArray = emptyArray<ContinuationCallback<Unit>>()
