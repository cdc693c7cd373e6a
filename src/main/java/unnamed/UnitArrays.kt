package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation as ContinuationCallback

/**
 * Shared empty array, so callers need not allocate a new one each time.
 */
@JvmField
val emptyUnitArray = emptyArray<ContinuationCallback<Unit>>()
