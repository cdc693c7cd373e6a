/*
 * Wraps a popup's existing dismiss listener so that a dismiss first reports the popup to a
 * DismissCallback and then runs the original listener, if there was one.
 */
package com.soltefen.mobile.hook;

import android.widget.PopupWindow;

import com.soltefen.mobile.capture.WindowCallbacks;

import java.lang.ref.WeakReference;

public class DismissListenerWrapper implements PopupWindow.OnDismissListener {

    public final PopupWindow.OnDismissListener delegate;
    /**
     * Weak, so the wrapper installed on the popup does not hold the popup itself;
     * onDialogDismissed may therefore receive null.
     */
    public final WeakReference<PopupWindow> windowRef;
    public final WindowCallbacks.DismissCallback listener;

    public DismissListenerWrapper(final PopupWindow window, final PopupWindow.OnDismissListener delegate, final WindowCallbacks.DismissCallback listener) {
        this.delegate = delegate;
        this.listener = listener;
        this.windowRef = new WeakReference<>(window);
    }

    @Override
    public void onDismiss() {
        this.listener.onDialogDismissed(windowRef.get());
        if (delegate != null) {
            delegate.onDismiss();
        }
    }
}
