/*
 * Adapts a ResultHolder.CancelListener to the AdCallback type by passing each onCancel and
 * onFinish callback straight to the wrapped listener.
 */
package unnamed;

public final class CancelAdapter extends AdCallback {

    public final ResultHolder.CancelListener listener;

    public CancelAdapter(final ResultHolder.CancelListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCancel() {
        this.listener.onCancel();
    }

    @Override
    public final void onFinish() {
        listener.onFinish();
    }
}
