/*
 * Returns the buffer's characters from start to its end. A start equal to the length gives an
 * empty string, and a larger one throws.
 */
package unnamed;

/** The ids collected in a buffer, from index start on (dropping the leading separator). */
public final class BufferKeyHelper {

    private BufferKeyHelper() {
    }

    public static String substringFrom(StringBuffer buffer, int start) {
        return buffer.substring(start);
    }
}
