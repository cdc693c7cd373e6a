/*
 * Receives screen focus changes by name, and fragment add, hide and remove events with the
 * fragment's name and its ViewEvent.
 */
package com.soltefen.mobile.capture;

import com.soltefen.mobile.events.ViewEvent;

/** The screen in focus changed: a new screen name, a cleared screen, fragments added, hidden or removed. */
public interface FocusCallback {
    void onScreenChanged(String screenName);

    void onScreenCleared(String screenName);

    void onFragmentAdded(String fragmentName, ViewEvent viewEvent);

    void onFragmentHidden(String fragmentName, ViewEvent viewEvent);

    void onFragmentRemoved(String fragmentName, ViewEvent viewEvent);
}
