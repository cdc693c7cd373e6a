/*
 * Reacts to focus moving anywhere in a view tree: when the newly focused view is an EditText and
 * the listener is enabled, it hands that view to a ViewSupportChecker to attach to. The previously
 * focused view is never used.
 */
package com.soltefen.mobile.hook;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.TypeMarker;
import com.soltefen.mobile.viewadapter.ViewSupportChecker;

@TypeMarker
public class EditTextFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {

    public static final Logger logger = LogFactory.getLogger(EditTextFocusListener.class);
    public final boolean enabled;
    public final ViewSupportChecker adapter;

    public EditTextFocusListener(final ViewSupportChecker adapter, final boolean enabled) {
        this.adapter = adapter;
        this.enabled = enabled;
    }

    @Override
    public void onGlobalFocusChanged(final View oldView, final View newFocus) {
        if (newFocus instanceof EditText) {
            logger.log('d', "The touch action was preformed on an EditText View!");
            // The EditText debug line is logged even when the listener is disabled; only the
            // attach step is skipped.
            if (!enabled) {
                return;
            }
            boolean adapted = adapter.attach(newFocus);
            if (adapted) {
                logger.log('d', "successfully adapted edit text");
            }
        }
    }
}
