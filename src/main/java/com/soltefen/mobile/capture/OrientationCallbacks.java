/*
 * Watches application-wide component callbacks to track the device orientation and the move to
 * background. Configuration changes go through updateOrientation, and only a real change fans out
 * to the registered OrientationListeners; certain memory-trim levels tell the ScreenTracker the
 * app went to the background. Logging of the raw callbacks is left to the parent class, which gets
 * its logger from getLogger.
 */
package com.soltefen.mobile.capture;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.soltefen.mobile.capture.WindowCallbacks.OrientationListener;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.screen.ScreenTracker;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OrientationCallbacks extends ComponentCallbackLogger {

    public static final Logger LOG = LogFactory.getLogger(OrientationCallbacks.class);

    /**
     * Copy-on-write, so a listener added while notifyOrientationChanged is looping is not called
     * for that change and no lock is needed.
     */
    public final List<OrientationListener> listeners = new CopyOnWriteArrayList<>();
    public final ScreenTracker tracker;
    /**
     * Starts undefined, so the first defined orientation reported always counts as a change and
     * notifies listeners.
     */
    public int orientation = Configuration.ORIENTATION_UNDEFINED;

    public OrientationCallbacks(ScreenTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public Logger getLogger() {
        return LOG;
    }

    public final void notifyOrientationChanged() {
        for (OrientationListener listener : listeners) {
            try {
                // The instance itself is passed as the screen argument.
                listener.onOrientationChanged(this, orientation);
            } catch (Exception t) {
                LOG.log('e', "Exception when calling OrientationChangedListener %s", t, listener);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            if (updateOrientation(newConfig.orientation)) {
                notifyOrientationChanged();
            }
        } catch (Exception t) {
            LOG.log('e', "Exception when processing onConfigurationChanged event", t);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        switch (level) {
            // These four levels are treated as the app leaving the foreground; any other level,
            // such as those sent while the app is running, is ignored.
            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                try {
                    LOG.log('i', "Application enter background");
                    // Keeps enterBackground from being called again when several trim levels
                    // arrive in a row.
                    if (!tracker.isInBackground()) {
                        tracker.enterBackground();
                    }
                } catch (Exception e) {
                    LOG.log('e', "Exception when processing onTrimMemory event", e);
                }
                break;
        }
    }

    public final boolean updateOrientation(int newOrientation) {
        boolean changed = true;
        // Example: stored portrait (1) and new landscape (2) returns true and stores 2; a new
        // undefined (0) then returns false and keeps 2.
        if (newOrientation == orientation || newOrientation == Configuration.ORIENTATION_UNDEFINED) {
            changed = false;
        } else {
            LOG.log('d', "Orientation changed from %d to %d", orientation, newOrientation);
            orientation = newOrientation;
        }
        return changed;
    }

    public void addOrientationListener(OrientationListener callback) {
        if (callback != null) {
            LOG.log('i', "New Orientation changed listener %s added", callback);
            listeners.add(callback);
        }
    }
}
