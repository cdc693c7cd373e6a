/*
 * Static substring helpers; cut only forwards to removeLast, so both follow the same bounds.
 */
package unnamed;

/** Small string cuts used by the pickers. */
public final class StringUtils {

    private StringUtils() {
    }

    /** value without its last count characters (offset: characters also kept off the start). */
    public static String removeLast(String value, int count, int offset) {
        // Keeps the characters from offset up to length minus count, e.g. ("abcd", 1, 1) gives
        // "bc". substring throws StringIndexOutOfBoundsException if count is negative, if count is
        // larger than the length, or if offset is past length minus count.
        return value.substring(offset, value.length() - count);
    }

    /** value without its last count characters, as removeLast ("+91)" without 1 gives "+91"). */
    public static String cut(String value, int count, int offset) {
        return removeLast(value, count, offset);
    }
}
