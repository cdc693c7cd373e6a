/*
 * Puts a gesture recognizer in front of a view's previous touch listener, so touches are observed
 * without changing how the view handles them.
 */
package com.soltefen.mobile.gestures;

import android.view.MotionEvent;
import android.view.View;

/** A touch listener that shows each touch to a recognizer, then to the listener it replaced. */
public class DelegatingTouchListener implements View.OnTouchListener {

    public final GestureSetup.GestureRecognizer recognizer;
    public final View.OnTouchListener delegate;

    public DelegatingTouchListener(GestureSetup.GestureRecognizer recognizer, View.OnTouchListener delegate) {
        this.recognizer = recognizer;
        this.delegate = delegate;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        recognizer.onTouchEvent(event);
        // A missing delegate answers false, leaving the touch unconsumed, as if no listener were
        // set.
        return delegate != null && delegate.onTouch(view, event);
    }
}
