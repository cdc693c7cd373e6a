/*
 * Static helper only; the private constructor keeps it from being built.
 */
package unnamed;

/** Joins texts through a StringBuilder. */
public final class StringConcat {

    private StringConcat() {
    }

    /** The text of builder followed by first and second, e.g. ("", "ABC", "_PS") gives "ABC_PS". */
    public static String join(StringBuilder builder, String first, String second) {
        // Appends into the caller's builder, so the builder keeps the joined text afterwards. A
        // non-empty builder puts its own text first, e.g. "X" with "ABC" and "_PS" gives
        // "XABC_PS".
        return builder.append(first).append(second).toString();
    }
}
