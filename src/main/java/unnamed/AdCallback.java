/*
 * Declares two hooks that a subclass must supply, one for cancellation and one for completion.
 */
package unnamed;

/**
 * Callback told when a run is cancelled or finishes.
 */
public abstract class AdCallback {

    public abstract void onCancel();

    public abstract void onFinish();
}
