/*
 * Forwards a view click to a ClickCallback together with the fixed source id given at
 * construction, so one callback can serve many views and tell them apart by that id.
 */
package unnamed;

import android.view.View;

/**
 * A click listener that a data-binding class builds per clickable view: it hands the click back to
 * the binding with the number of its source.
 */
public final class ClickListenerImpl implements View.OnClickListener {

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View callbackArg0);
    }

    private final ClickCallback mListener;

    private final int mSourceId;

    public ClickListenerImpl(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg0);
    }
}
