package com.soltefen.mobile.gestures;

import android.view.View;

import com.soltefen.mobile.events.ActionType;

/** Takes the gestures recognized on hooked windows. */
public interface GestureEventListener {

    /** A single-touch gesture (tap, long press, scroll...) on the given root view. */
    void onEvent(Object detector, MotionEventClone event, ActionType actionType, View view);

    /** A gesture told by its start and end (swipe, zoom). */
    void onPairEvent(Object detector, MotionEventClone first, MotionEventClone second, ActionType actionType, View targetView);

    /** The listener was attached to a recognizer. */
    void onRegistered(Object detector);
}
