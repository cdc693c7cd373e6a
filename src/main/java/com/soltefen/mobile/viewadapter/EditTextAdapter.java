/*
 * Tracks how long an EditText keeps focus and reports a ViewFocusedChanged event when focus leaves
 * with new text. attach wraps the view's existing focus listener in a FocusListener, which starts
 * its timer and snapshots the current text. onFocusChange restarts the timer when focus is gained,
 * reports when it is lost, then forwards to the wrapped listener. detach sends the same report
 * without waiting for focus loss. Through BaseViewAdapter the adapter claims EditText and its
 * subclasses.
 */
package com.soltefen.mobile.viewadapter;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.soltefen.mobile.events.EventListenerRegistry;
import com.soltefen.mobile.events.ViewEvent;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.screen.ScreenTracker;
import com.soltefen.mobile.util.ElapsedTimer;
import com.soltefen.mobile.util.StackTraces;
import com.soltefen.mobile.util.Timer2;
import com.soltefen.mobile.view.ViewUtils;

public class EditTextAdapter extends BaseViewAdapter {

    public static final Logger LOG = LogFactory.getLogger(EditTextAdapter.class);

    public final EventListenerRegistry eventSink;
    public final ScreenTracker configProvider;

    public EditTextAdapter(EventListenerRegistry eventSink, ScreenTracker configProvider) {
        super(EditText.class);
        this.eventSink = eventSink;
        this.configProvider = configProvider;
    }

    @Override
    public boolean attach(View view) {
        if (view == null) {
            return false;
        }
        View.OnFocusChangeListener originalListener = view.getOnFocusChangeListener();
        boolean hasOrigListener = originalListener != null;
        boolean attached = true;
        // An installed FocusListener means the view was wrapped before; wrapping again would chain
        // two of them, so attach returns false instead.
        if (hasOrigListener && originalListener instanceof FocusListener) {
            attached = false;
            LOG.log('d', "edit text wasn't injected as it's already have a soltefen listener.");
        }
        else {
            // The screen name is taken now, at attach time, and the previous listener, possibly
            // null, is kept for forwarding.
            view.setOnFocusChangeListener(new FocusListener(originalListener, new ElapsedTimer(), configProvider.getActivityName(), view));
            LOG.log('d', "editText injected with soltefen focus listener proxy, edit text had listener : %b", hasOrigListener);
        }
        return attached;
    }

    @Override
    public boolean detach(View view) {
        if (view == null) {
            return false;
        }
        View.OnFocusChangeListener listener = view.getOnFocusChangeListener();
        // Reports pending text and focus time but leaves the listener installed, so later focus
        // changes are still tracked.
        if (listener instanceof FocusListener) {
            ((FocusListener) listener).reportFocusLost(view);
            return true;
        }
        return false;
    }

    public class FocusListener implements View.OnFocusChangeListener {
        public final View.OnFocusChangeListener originalListener;
        public final Timer2 focusTimer;
        public final String screenName;
        /**
         * A single-space Editable; text equal to it counts as no user input.
         */
        public final CharSequence blankText = Editable.Factory.getInstance().newEditable(" ");

        /**
         * Text snapshot as a String, or "" for a non-TextView; refreshed after each report, so the
         * same text is reported only once.
         */
        public CharSequence lastText;

        private boolean inFocusChange;

        public FocusListener(View.OnFocusChangeListener originalListener, Timer2 focusTimer, String screenName, View view) {
            this.originalListener = originalListener;

            this.focusTimer = focusTimer;
            // Timing starts at construction, so a report before any focus gain measures from
            // attach time.
            focusTimer.start();

            this.screenName = screenName;
            // keeping last text to compare it with the current one
            captureText(view);
        }

        /**
         * True only when text is non-empty, not exactly " ", and differs in content from lastText;
         * TextUtils.equals compares characters, so an Editable "abc" equals the String "abc". The
         * view must be an EditText.
         */
        public final boolean hasUserText(View view) {
            Editable text = ((EditText) view).getText();
            return !TextUtils.isEmpty(text) && !TextUtils.equals(blankText, text) && !TextUtils.equals(lastText, text);
        }

        public void reportFocusLost(View view) {
            if (hasUserText(view)) {
                captureText(view);
                ViewEvent e = new ViewEvent("View");
                e.view = view;
                // The timer is read only when there is text to report.
                Long totalTime = focusTimer.end();
                e.properties.put("FocusTime", totalTime);
                eventSink.dispatch(EventListenerRegistry.EventType.ViewFocusedChanged, e);
            }
        }

        public final void captureText(View view) {
            // Non-TextView views get "" rather than null.
            lastText = (view instanceof TextView) ? ((TextView) view).getText() != null ? ((TextView) view).getText().toString() : null : "";
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // A call that re-enters this same listener through the wrapped listener is dropped.
            if (inFocusChange) {
                LOG.log('w', "detecting possible recursion call state. aborting...");
                return;
            }
            // Reset in finally so an exception from the wrapped listener does not leave later
            // calls blocked.
            inFocusChange = true;
            try {
                if (hasFocus) {
                    focusTimer.start();
                }
                if (!hasFocus) {
                    reportFocusLost(view);
                }
                LOG.log('d', "view %s has focus %b", ViewUtils.getViewIDName(view), hasFocus);
                // The wrapped listener runs after this listener's own work, so any report is
                // dispatched before it sees the event.
                if (originalListener != null) {
                    originalListener.onFocusChange(view, hasFocus);
                }
            } finally {
                inFocusChange = false;
            }
        }
    }
}
