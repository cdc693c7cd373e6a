/*
 * Builds one GestureRecognizer per hooked window or popup, all sharing one listener and one key
 * callback. Each recognizer is a small state machine fed by its window's touch events. DOWN
 * records the start, and POINTER_DOWN and MOVE note a second finger's span or movement past the
 * touch slop. UP then chooses between zoom, swipe, long press and tap and reports the result to
 * the listener. Back and menu key releases go to the key callback.
 */
package com.soltefen.mobile.gestures;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.soltefen.mobile.events.ActionType;
import com.soltefen.mobile.hook.HookedViewSource;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.monitor.callbacks.KeyCallback;

/**
 * Makes the gesture recognizers of hooked windows and popups; each recognizer turns the touch
 * events of its window into taps, long presses, swipes and zooms for the listener, and the back
 * and menu keys into key callbacks.
 */
public class GestureSetup {

    public static final Logger LOG = LogFactory.getLogger(GestureSetup.class);

    public final GestureEventListener listener;
    public final KeyCallback keyCallback;

    public GestureSetup(GestureEventListener listener, KeyCallback keyCallback) {
        this.listener = listener;
        this.keyCallback = keyCallback;
    }

    public GestureRecognizer createRecognizer(Context context, HookedViewSource source) {
        GestureRecognizer recognizer = new GestureRecognizer(context, source, listener, keyCallback);
        // The listener learns of the recognizer before any touch reaches it; a null listener fails
        // here.
        listener.onRegistered(recognizer);
        return recognizer;
    }

    /** Recognizes the gestures of one window from its touch events. */
    public static class GestureRecognizer {
        public final HookedViewSource source;
        public final GestureEventListener listener;
        public final KeyCallback keyCallback;
        /**
         * Pixels a finger may drift and still count as not moved; 8 when no context is given.
         */
        public final int touchSlop;
        public final long longPressTimeout;

        /**
         * Copy of the current gesture's DOWN event; null between gestures and after a cancel.
         */
        public MotionEventClone down;
        public long downTime;
        public boolean moved;
        /**
         * Finger distance when the second finger went down, and at the last move; -1 means no
         * second finger in this gesture.
         */
        public float startSpan = -1;
        public float lastSpan = -1;

        public GestureRecognizer(Context context, HookedViewSource source, GestureEventListener listener, KeyCallback keyCallback) {
            this.source = source;
            this.listener = listener;
            this.keyCallback = keyCallback;
            this.touchSlop = context != null ? ViewConfiguration.get(context).getScaledTouchSlop() : 8;
            this.longPressTimeout = ViewConfiguration.getLongPressTimeout();
        }

        public View getView() {
            return source != null ? source.getView() : null;
        }

        /** Takes one touch event; never consumes it. */
        public void onTouchEvent(MotionEvent event) {
            try {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        down = MotionEventClone.of(event, "Down", false);
                        downTime = event.getEventTime();
                        moved = false;
                        startSpan = -1;
                        lastSpan = -1;
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // A second finger records the span and sets moved, so the gesture can
                        // never end as a tap. A third finger resets startSpan to the current span
                        // of the first two.
                        startSpan = span(event);
                        lastSpan = startSpan;
                        moved = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Compares squared distances to avoid a square root. With a slop of 8 the
                        // limit is 64, so dx 5, dy 6 (61) still counts as still, while dx 6, dy 6
                        // (72) counts as moved. Once set, moved stays true until the next DOWN.
                        if (down != null && !moved) {
                            float dx = event.getRawX() - down.getRawX();
                            float dy = event.getRawY() - down.getRawY();
                            moved = dx * dx + dy * dy > touchSlop * touchSlop;
                        }
                        // Only moves with two or more fingers update lastSpan, so lifting one
                        // finger first (POINTER_UP, ignored) keeps the last two-finger span.
                        if (event.getPointerCount() > 1) {
                            lastSpan = span(event);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        onUp(event);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        down = null;
                        break;
                    default:
                        break;
                }
            } catch (RuntimeException e) {
                // Errors are logged and swallowed so the window's dispatch goes on.
                LOG.log('e', "Failed recognizing gesture", e);
            }
        }

        public final void onUp(MotionEvent event) {
            // Takes and clears the start first, so each DOWN yields at most one gesture and an UP
            // with no DOWN reports nothing.
            MotionEventClone start = down;
            down = null;
            if (start == null) {
                return;
            }
            // Checks run in the order zoom, swipe, tap, so a second finger wins over movement. A
            // span of 200 then 120 gives ZoomOut; 200 then 320, or an unchanged span, gives
            // ZoomIn. A start span of exactly 0 falls through to Swipe, because moved was set.
            if (startSpan > 0) {
                ActionType zoom = lastSpan < startSpan ? ActionType.ZoomOut : ActionType.ZoomIn;
                listener.onPairEvent(this, start, MotionEventClone.of(event, zoom.label, true), zoom, getView());
            } else if (moved) {
                listener.onPairEvent(this, start, MotionEventClone.of(event, ActionType.Swipe.label, true), ActionType.Swipe, getView());
            } else {
                // Held at least longPressTimeout means long: with a 500 ms timeout, 520 ms gives
                // LongPress and 499 ms gives Tap. The reported x and y come from the lifting
                // event.
                ActionType type = event.getEventTime() - downTime >= longPressTimeout ? ActionType.LongPress : ActionType.Tap;
                // the tap is told where it started, with the time it ended
                MotionEventClone tap = new MotionEventClone(start.points, event.getX(), event.getY(),
                        event.getRawX(), event.getRawY(), event.getEventTime(), type.label, false);
                listener.onEvent(this, tap, type, getView());
            }
        }

        public static float span(MotionEvent event) {
            if (event.getPointerCount() < 2) {
                return -1;
            }
            float dx = event.getX(0) - event.getX(1);
            float dy = event.getY(0) - event.getY(1);
            // Distance between pointers 0 and 1 in view coordinates: (0,0) and (30,40) give 50.
            return (float) Math.sqrt(dx * dx + dy * dy);
        }

        /** Takes one key event; the release of back or menu is told to the key callback. */
        public void onKeyEvent(KeyEvent event) {
            // Only the release counts, so a held key's down and repeat events are skipped and each
            // press is reported once, with the recognizer as its source.
            if (keyCallback == null || event.getAction() != KeyEvent.ACTION_UP) {
                return;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                keyCallback.onBackKeyPressed(this);
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
                keyCallback.onMenuKeyPressed(this);
            }
        }
    }
}
