/*
 * Both constructors pass the message to StatusException with a code of 0.
 */
package unnamed;

public final class StatusExceptionWithCode extends StatusException {

    public StatusExceptionWithCode(String message) {
        super(message, 0);
    }

    public StatusExceptionWithCode(String message, int i) {
        super(message, 0);
    }
}
