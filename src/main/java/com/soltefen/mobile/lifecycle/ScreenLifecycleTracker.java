/*
 * Measures how long activities, fragments and named screens take to load and how long they stay
 * shown, and dispatches PageUnload events carrying those timings. Each tracked item gets a
 * ScreenTimers: its start timer runs from creation or load-begin until resume, appear or loaded,
 * and its stop timer runs from then until pause or unload. Activities are keyed by hashCode,
 * fragments and screens by name. Fragment timings are held only until the next onActivityStopped,
 * which sends them with that activity's event and starts a new map. After onConfigFailed, each
 * callback that checks enabled returns early, and nothing here turns tracking back on.
 */
package com.soltefen.mobile.lifecycle;

import android.app.Activity;
import android.text.TextUtils;

import com.soltefen.mobile.capture.WindowCallbacks;
import com.soltefen.mobile.events.EventListenerRegistry;
import com.soltefen.mobile.events.ViewEvent;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.screen.ServiceLocator;
import com.soltefen.mobile.util.CollectionUtils;

import java.util.HashMap;
import java.util.Map;

public class ScreenLifecycleTracker implements WindowCallbacks.ActivityCallbacks,
        WindowCallbacks.FragmentCallbacks,
        WindowCallbacks.ConfigListener,
        WindowCallbacks.ScreenCallbacks,
        WindowCallbacks.LifecycleCallbacks {

    public static final Logger LOGGER = LogFactory.getLogger(ScreenLifecycleTracker.class);

    /**
     * Keyed by the Activity's hashCode, so every callback for one activity must pass the same
     * instance to find its timers.
     */
    public final Map<Integer, ScreenTimers> activityTimers = new HashMap<>();
    public Map<String, ScreenTimers> fragmentTimers = new HashMap<>(); // keep only last fragmentTimers between two onActivityStopped;
    /**
     * Entries are added by onScreenLoadBegin or onScreenLoaded and leave only through
     * onScreenUnload.
     */
    public Map<String, ScreenTimers> screenTimers = new HashMap<>();

    /**
     * volatile, so a config failure reported on one thread is seen by callbacks running on
     * another.
     */
    public volatile boolean enabled = true;
    public final EventListenerRegistry eventManager;

    public ScreenLifecycleTracker(EventListenerRegistry eventManager) {
        this.eventManager = eventManager;
    }

    @Override
    public void onConfigLoaded(ServiceLocator serviceLocator) {

    }

    @Override
    public void onConfigRefreshed() {

    }

    @Override
    public void onActivitySaveInstanceState(Object source, Activity activity, String activityName) {

    }

    @Override
    public void onActivityPaused(Object src, Activity activity , String activityName) {
        if(!enabled) {
            return;
        }
        // A pause stops only the stop timer; the entry stays until onActivityStopped removes it.
        ScreenTimers timer = activityTimers.get(activity.hashCode());
        if(timer != null) {
            timer.getStopTimer().stop();
        }
        else {
            LOGGER.log('w', "onActivityPaused: Activity '%s' not found", activity.getClass().getSimpleName());
        }
    }

    @Override
    public void onActivityCreated(Object src, Activity act , String name) {
        if(!enabled) {
            return;
        }
        startActivityTimer(act);
    }

    /**
     * Always replaces any existing entry for the name, which discards its earlier timing.
     */
    public final void startFragmentTimer(String screenName) {
        ScreenTimers elapsedTimers = new ScreenTimers();
        elapsedTimers.getStartTimer().start();
        fragmentTimers.put(screenName, elapsedTimers);
    }

    @Override
    public void onActivityStarted(Object src, Activity act , String name) {
        if(!enabled) {
            return;
        }

        ScreenTimers timers = activityTimers.get(act.hashCode());
        if(timers == null) { //  in case activity onCreate is not called we try again
            startActivityTimer(act);
        }
    }

    public final void startActivityTimer(Activity act) {
        ScreenTimers elapsedTimers = new ScreenTimers();
        elapsedTimers.getStartTimer().start();
        // put replaces any earlier timers stored under the same hashCode.
        activityTimers.put(act.hashCode(),elapsedTimers);
    }

    @Override
    public void onActivityResumed(Object src, Activity act , String name) {
        if(!enabled) {
            return;
        }
        ScreenTimers timers = activityTimers.get(act.hashCode());
        // Resuming ends the load timing and starts the shown timing.
        if(timers != null) {
            timers.getStartTimer().stop();
            timers.getStopTimer().start();
        }
        else {
            LOGGER.log('w', "onActivityResumed: Activity '%s' not found", act.getClass().getSimpleName());
        }
    }

    @Override
    public void onFragmentSaveInstanceState(String fragmentName, ViewEvent viewEvent) {

    }

    @Override
    public void onConfigFailed() {
        this.enabled = false;
    }

    @Override
    public void onScreenUnload(String viewEventName) {
        // Null or empty names are ignored, as in onScreenLoadBegin and onScreenLoaded.
        if(!enabled || TextUtils.isEmpty(viewEventName)) {
            return;
        }
        ScreenTimers timers = screenTimers.get(viewEventName);
        if(timers != null) {
            timers.getStopTimer().stop();
            // The stop timer is stopped before the event is built and the entry is removed after
            // dispatch, so a repeated unload for the same name only logs a warning.
            ViewEvent event = ViewEvent.createPageUnloadEvent(viewEventName, timers);
            eventManager.dispatch(EventListenerRegistry.EventType.PageUnload, event);
            screenTimers.remove(viewEventName);
            LOGGER.log('i', "onScreenUnload: Screen '%s'", viewEventName);
        }
        else {
            LOGGER.log('w', "onScreenUnload: Screen '%s' not found", viewEventName);
        }
    }

    @Override
    public void onFragmentAppear(String fragmentName, ViewEvent viewEvent) {
        if(!enabled) {
            return;
        }
        ScreenTimers timers = fragmentTimers.get(fragmentName);
        if(timers != null) {
            timers.getStartTimer().stop();
            timers.getStopTimer().start();
        }
        else {
            LOGGER.log('w', "onFragmentAppear: Fragment '%s' not found", fragmentName);
        }
    }

    @Override
    public void onFragmentCreated(String name) {
        if(!enabled) {
            return;
        }
        ScreenTimers t = fragmentTimers.get(name);
        if(t == null) { //  in case fragment onStart is not called we try again
            startFragmentTimer(name);
        }
    }

    @Override
    public void onScreenLoadBegin(String viewName) {
        if (!enabled || TextUtils.isEmpty(viewName)) {
            return;
        }
        // A repeated begin for the same name replaces the old timers and their timing.
        ScreenTimers timers = new ScreenTimers();
        timers.getStartTimer().start();
        screenTimers.put(viewName, timers);
        LOGGER.log('i', "onScreenLoadBegin: Screen '%s'", viewName);
    }

    @Override
    public void onActivityStopped(Object src, Activity act , String name) {
        if(!enabled) {
            return;
        }
        // The activity entry is removed and the fragment map is swapped for a new one before
        // dispatch, so this activity's fragment timings never carry over to the next activity.
        ScreenTimers activityTimer = activityTimers.remove(act.hashCode());
        Map<String, ScreenTimers> timers = fragmentTimers;
        fragmentTimers = new HashMap<>(); // clear fragment timers of last activity.
        // An event is sent if the activity was tracked or if any fragment timings exist, so
        // activityTimer may be null when it is passed to createPageUnloadEvent.
        if(activityTimer != null || !CollectionUtils.isEmpty(timers)) {
            ViewEvent event = ViewEvent.createPageUnloadEvent(act.getClass().getSimpleName(), activityTimer);

            if(activityTimer != null) {
                // The stop timer is stopped after the event is created but before dispatch, and
                // the same timers object is attached under PageUnloadMetrics.
                activityTimer.getStopTimer().stop();
                event.getProperties().put("PageUnloadMetrics", activityTimer);
            }

            if(!CollectionUtils.isEmpty(timers)) {
                event.getProperties().put("PageUnloadFragmentsMetrics", timers);
            }
            eventManager.dispatch(EventListenerRegistry.EventType.PageUnload, event);
        }
        else {
            LOGGER.log('w', "onActivityStopped: Activity '%s' not found", act.getClass().getSimpleName());
        }
    }


    @Override
    public void onActivityAppear(Object source, Activity activity, String activityName) {
        // Only logs, and runs even when tracking is disabled.
        LOGGER.log('d', "onActivityAppear:'%s'", activityName);
    }

    @Override
    public void onScreenLoaded(String viewEventName) {
        if(!enabled || TextUtils.isEmpty(viewEventName)) {
            return;
        }
        ScreenTimers timers = screenTimers.get(viewEventName);
        if(timers != null) {
            timers.getStartTimer().stop();
            timers.getStopTimer().start();
            LOGGER.log('i', "onScreenLoaded: Screen '%s'", viewEventName);
        }
        else {
            // With no matching load-begin, a new entry gets only its stop timer started, so its
            // load time is never measured but a later unload can still report how long the screen
            // was shown.
            timers = new ScreenTimers();
            timers.getStopTimer().start();
            screenTimers.put(viewEventName, timers);
            LOGGER.log('w', "onScreenLoaded: Screen '%s' not found", viewEventName);
        }
    }

    @Override
    public void onScreenStarted(String viewEventName) {
        if(!enabled) {
            return;
        }
        // Unlike onFragmentCreated, this always starts a new timer and replaces one made earlier
        // under the same name.
        startFragmentTimer(viewEventName);
    }

    @Override
    public void onFragmentPaused(String fragmentName, ViewEvent viewEvent) {
        if(!enabled) {
            return;
        }
        ScreenTimers timers = fragmentTimers.get(fragmentName);
        if(timers != null) {
            // Only the stop timer is halted; the entry stays in fragmentTimers until the next
            // onActivityStopped sends it.
            timers.getStopTimer().stop();
        }
        else {
            LOGGER.log('w', "onFragmentPaused: Fragment '%s' not found", fragmentName);
        }
    }

}
