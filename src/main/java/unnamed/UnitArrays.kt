/*
 * Holds a shared empty array of Unit continuations as a static field.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation

@JvmField
val emptyUnitArray = emptyArray<Continuation<Unit>>()
