package unnamed;

/** Small string cuts used by the pickers. */
public final class StringUtils {

    private StringUtils() {
    }

    /** value without its last count characters (offset: characters also kept off the start). */
    public static String removeLast(String value, int count, int offset) {
        return value.substring(offset, value.length() - count);
    }

    /** value from index start on (end: characters left off the end). */
    public static String cut(String value, int start, int end) {
        return value.substring(start, value.length() - end);
    }
}
