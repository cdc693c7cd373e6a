/*
 * Maps GraphQL login modes to and from their wire strings, turning any unknown string into
 * UNKNOWN__.
 */
package unnamed

/**
 * How a login is kept (GraphQL enum LoginMode): STAYLOGIN keeps the member signed in.
 */
enum class LoginMode(val rawValue: String) {
    STAYLOGIN("STAYLOGIN"),
    NORMAL("NORMAL"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): LoginMode = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
