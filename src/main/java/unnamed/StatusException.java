/*
 * Carries a numeric status code next to the message in a checked exception; callers read it
 * through the public final field.
 */
package unnamed;

/**
 * Exception that carries a status code with its message.
 */
public class StatusException extends Exception {
    public final int statusCode;

    public StatusException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }
}
