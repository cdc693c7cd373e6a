/*
 * Both methods build their result with Java string concatenation, so a null text or value appears
 * as the word "null".
 */
package unnamed;

/**
 * Joins a message text and a value.
 */
public final class MessageUtil {

    private MessageUtil() {
    }

    public static String concat(String text, Object value) {
        return text + value;
    }

    public static String format(String label, Object value) {
        return label + value;
    }
}
