/*
 * Adapts one two-argument callback to the single-method BindingListener. Each instance remembers a
 * source number and passes it along with the Editable, so one binding can serve many text views
 * through one method.
 */
package unnamed;

import android.text.Editable;

/**
 * An after-text-changed listener that a data-binding class builds per bound text view: it hands the
 * change back to the binding with the number of its source.
 */
public final class TextListenerImpl implements TextBindingAdapter.BindingListener {

    public interface TextCallback {
        void _internalCallbackAfterTextChanged(int sourceId, Editable callbackArg0);
    }

    private final TextCallback mListener;

    private final int mSourceId;

    public TextListenerImpl(TextCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void afterTextChanged(Editable callbackArg0) {
        // sourceId is what tells the receiver which bound view changed.
        mListener._internalCallbackAfterTextChanged(mSourceId, callbackArg0);
    }
}
