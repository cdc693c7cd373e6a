/*
 * Non-instantiable holder whose only member is the nested listener interface.
 */
package unnamed;

/**
 * Holds the listener type that is told when a result is cancelled or finished.
 */
public final class ResultHolder {

    private ResultHolder() {
    }

    public interface CancelListener {
        void onCancel();

        void onFinish();
    }
}
