package unnamed;

/**
 * Callback invoked without arguments.
 */
public interface VoidCallback {

    /**
     * Takes no arguments and returns nothing.
     */
    void notifyDone();
}
