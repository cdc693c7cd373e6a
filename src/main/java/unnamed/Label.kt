/*
 * Declares a file-level annotation carrying a name, kept only in source and discarded at
 * compilation.
 */
package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FILE)
@MustBeDocumented
@SinceKotlin("1.2") annotation class Label(val name: String)
