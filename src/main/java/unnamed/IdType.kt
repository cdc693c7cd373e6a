package unnamed

/**
 * The kind of id a member signs in with (GraphQL enum IdType).
 */
enum class IdType(val rawValue: String) {
    MATRIID("MATRIID"),
    EMAIL("EMAIL"),
    MOBILE("MOBILE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): IdType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
