/*
 * Relays Android activity lifecycle callbacks to registered listeners after the
 * ActivityLifecycleLogger superclass has handled each one. Created, started and resumed events go
 * to the loaded listeners, and paused, stopped and destroyed events go to the removed listeners. A
 * resume is passed on only when the ScreenTracker accepts the activity change. Listeners can
 * register through the two add methods at any time. Each listener receives this observer, the
 * activity and ObjectUtils.identify of that activity.
 */
package com.soltefen.mobile.capture;

import android.app.Activity;
import android.os.Bundle;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.screen.ScreenTracker;
import com.soltefen.mobile.util.ObjectUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityLifecycleObserver extends ActivityLifecycleLogger {

    public static final Logger LOGGER = LogFactory.getLogger(ActivityLifecycleObserver.class);
    /**
     * Asked on each resume whether the resumed activity takes its window callback, which decides
     * whether loaded listeners hear about the resume.
     */
    public final ScreenTracker windowCallbacks;
    /**
     * Copy-on-write lists let listeners be added while a notification loop runs. Each loop walks a
     * snapshot, so a listener added during a loop is first called on the next event.
     */
    public final List<WindowCallbacks.ActivityLoadedListener> loadedListeners = new CopyOnWriteArrayList<>();
    public final List<WindowCallbacks.ActivityRemovedListener> removedListeners = new CopyOnWriteArrayList<>();

    public ActivityLifecycleObserver(ScreenTracker callbacks) {
        windowCallbacks = callbacks;
    }


    @Override
    public Logger getLogger() {
        return LOGGER;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Every callback runs the superclass first, so its handling always comes before any
        // listener.
        super.onActivityCreated(activity, bundle);
        notifyCreated(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);
        notifyDestroyed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        notifyPaused(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);

        // When handleActivityChange returns false, notifyResumed is skipped. Loaded listeners then
        // see created and started for that activity but no resumed.
        if (windowCallbacks.handleActivityChange(activity)) {
            LOGGER.log('i', "setting window callback for activity %s", activity.getLocalClassName());
            // notify only when the window callback was set
            notifyResumed(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        super.onActivityStarted(activity);
        notifyStarted(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        super.onActivityStopped(activity);
        notifyStopped(activity);
    }

    public final void notifyCreated(Activity activity) {
        for (WindowCallbacks.ActivityLoadedListener listener : loadedListeners) {
            // The try/catch around each listener keeps one failing listener from stopping the rest
            // of the loop. The exception is only logged and is not rethrown to the Android
            // framework.
            try {
                listener.onCreated(this, activity, ObjectUtils.identify((Object) activity));
            } catch (Exception e) {
                LOGGER.log('e', "Exception when notifying listener %s on activity created event", e, listener);
            }
        }
    }

    public final void notifyDestroyed(Activity activity) {
        for (WindowCallbacks.ActivityRemovedListener listener : removedListeners) {
            try {
                listener.onDestroyed(this, activity, ObjectUtils.identify((Object) activity));
            } catch (Exception e) {
                LOGGER.log('e', "Exception when notifying listener %s on activity destroyed event", e, listener);
            }
        }
    }

    public final void notifyPaused(Activity activity) {
        for (WindowCallbacks.ActivityRemovedListener listener : removedListeners) {
            try {
                listener.onPaused(this, activity, ObjectUtils.identify((Object) activity));
            } catch (Exception e) {
                LOGGER.log('e', "Exception when notifying listener %s on activity paused event", e, listener);
            }
        }
    }

    public final void notifyResumed(Activity activity) {
        for (WindowCallbacks.ActivityLoadedListener listener : loadedListeners) {
            try {
                listener.onResumed(this, activity, ObjectUtils.identify((Object) activity));
            } catch (Exception e) {
                LOGGER.log('e', "Exception when notifying listener %s on activity resumed event", e, listener);
            }
        }
    }

    public final void notifyStarted(Activity activity) {
        for (WindowCallbacks.ActivityLoadedListener listener : loadedListeners) {
            try {
                listener.onStarted(this, activity, ObjectUtils.identify((Object) activity));
            } catch (Exception e) {
                LOGGER.log('e', "Exception when notifying listener %s on activity started event", e, listener);
            }
        }
    }

    public final void notifyStopped(Activity activity) {
        for (WindowCallbacks.ActivityRemovedListener listener : removedListeners) {
            try {
                listener.onStopped(this, activity, ObjectUtils.identify((Object) activity));
            } catch (Exception e) {
                LOGGER.log('e', "Exception when notifying listener %s on activity stopped event", e, listener);
            }
        }
    }

    public void addLoadedListener(WindowCallbacks.ActivityLoadedListener listener){
        // A null listener is dropped silently. A listener added twice stays in the list twice and
        // is notified twice per event.
        if (listener != null) {
            LOGGER.log('i', "New Activity loaded listener %s added", listener);
            loadedListeners.add(listener);
        }
    }

    public void addRemovedListener(WindowCallbacks.ActivityRemovedListener listener){
        if (listener != null) {
            LOGGER.log('i', "New Activity removed listener %s added", listener);
            removedListeners.add(listener);
        }
    }
}
