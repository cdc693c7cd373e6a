/*
 * Lists the GraphQL login sources with their wire strings. safeValueOf matches a raw string
 * exactly, case included, and returns UNKNOWN__ when nothing matches.
 */
package unnamed

/**
 * Where a login comes from (GraphQL enum LoginSourceType).
 */
enum class LoginSourceType(val rawValue: String) {
    DIRECT("DIRECT"),
    SMS("SMS"),
    SHARE("SHARE"),
    MAIL("MAIL"),
    NOTIFICATION("NOTIFICATION"),
    STAYLOGIN("STAYLOGIN"),
    MOBILE("MOBILE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): LoginSourceType =
            values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
