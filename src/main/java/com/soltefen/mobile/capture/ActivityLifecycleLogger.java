/*
 * Logs each activity lifecycle transition at debug level ('d'), naming the activity by its local
 * class name. Every callback asks the abstract getLogger for a logger on each call, so a subclass
 * chooses which logger receives the messages and can change it at any time; the class stores no
 * state of its own. The callbacks fire only once an instance is registered through
 * Application.registerActivityLifecycleCallbacks.
 */
package com.soltefen.mobile.capture;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.soltefen.mobile.logging.Logger;

public abstract class ActivityLifecycleLogger implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        final Logger logger = getLogger();
        logger.log('d', "Activity %s created", activity.getLocalClassName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        final Logger logger = getLogger();
        logger.log('d', "Activity %s destroyed", activity.getLocalClassName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        final Logger logger = getLogger();
        logger.log('d', "Activity %s paused", activity.getLocalClassName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        final Logger logger = getLogger();
        logger.log('d', "Activity %s resumed", activity.getLocalClassName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        final Logger logger = getLogger();
        logger.log('d', "onActivitySaveInstanceState %s", activity.getLocalClassName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        final Logger logger = getLogger();
        logger.log('d', "Activity %s started", activity.getLocalClassName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        final Logger logger = getLogger();
        logger.log('d', "Activity %s stopped", activity.getLocalClassName());
    }

    /**
     * Called once per callback and never cached here, so it must return a usable logger whenever
     * any activity changes state.
     */
    public abstract Logger getLogger();
}
