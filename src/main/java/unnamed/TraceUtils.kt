/*
 * Wraps block in a named android.os.Trace section and returns block's result.
 */
package unnamed

import android.os.Trace

@Deprecated(
    message = "Use androidx.tracing.Trace instead",
    replaceWith = ReplaceWith("trace(sectionName, block)", "androidx.tracing.trace")
)
inline fun <T> traceSection(sectionName: String, block: () -> T): T {
    Trace.beginSection(sectionName)
    try {
        return block.invoke()
    } finally {
        // Ending the section in finally closes it even if block throws.
        Trace.endSection()
    }
}
