/*
 * Receives activity lifecycle steps (created, started, resumed, destroyed) and rotation changes;
 * every call takes an untyped detector object first, and the lifecycle calls also take the
 * activity and a tag string.
 */
package com.soltefen.mobile.monitor.callbacks;

import android.app.Activity;

/** The activity lifecycle and orientation as the event processor takes them. */
public interface ActivityCallback {
    void onActivityCreated(Object detector, Activity activity, String tag);

    void onActivityStarted(Object detector, Activity activity, String tag);

    void onActivityResumed(Object detector, Activity activity, String tag);

    void onActivityDestroyed(Object detector, Activity activity, String tag);

    void onOrientationChanged(Object detector, int newRotation);
}
