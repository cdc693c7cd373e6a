/*
 * Watches global layout passes of an activity's decor view, a fragment's content view or a
 * window's content view, and forwards them to registered callbacks. Each onActivityResumed,
 * onFragmentResumed or onWindowResumed call replaces the single listener held for that kind, first
 * removing the previous one if it is still active. Activity and fragment listeners detach
 * themselves on their first layout pass and then hand the captured activity or ViewEvent to every
 * matching processor. The window listener stays attached and reports every pass until it is
 * dismissed. Configuration supplies the set of less significant screen names, which may not
 * displace a pending fragment listener.
 */
package com.soltefen.mobile.hook;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.Component;
import com.soltefen.mobile.events.ViewEvent;
import com.soltefen.mobile.capture.WindowCallbacks;
import com.soltefen.mobile.exception.RetryableRuntimeException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.Keep;
import com.soltefen.mobile.util.ObjectUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LayoutMonitor implements Component{

    /**
     * Configuration key whose value is read into lessSignificantScreens on each configuration
     * change.
     */
    public static final String LESS_SIGNIFICANT_SCREENS = "lessSignificantScreens";
    /**
     * Names of fragments that are refused while another fragment listener is pending; empty until
     * onConfigurationChanged runs, so no name is refused before then.
     */
    private Collection<String> lessSignificantScreens = Collections.emptySet();
    /**
     * Shared by the monitor and all of its nested listener classes.
     */
    private static final Logger LOG = LogFactory.getLogger(LayoutListener.class);

    /**
     * Base for listeners that register themselves on a view's ViewTreeObserver as soon as they are
     * constructed and stay active until a subclass's removeListener clears the view and the flag.
     */
    public abstract static class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        protected final String label;
        /**
         * True from construction until removeListener completes; dismissListener reads it through
         * isActive so a listener is not removed twice.
         */
        boolean active;
        protected View view;

        public LayoutListener(View view, String label){
            this.view = view;
            this.label = label;
            // The view must be non-null here, otherwise construction throws before active is set.
            this.view.getViewTreeObserver().addOnGlobalLayoutListener(this);
            active = true;
        }

        /**
         * False once removeListener has set view to null, so a repeated removal skips the observer
         * call.
         */
        public boolean isViewAttached(){
            return view != null && view.getViewTreeObserver() != null;
        }

        public boolean isActive(){
            return active;
        }

        public abstract void removeListener();
    }

    /**
     * Persistent listener for a window content view; it does not remove itself on layout, so every
     * layout pass is reported until dismissWindowListener or a new onWindowResumed removes it.
     */
    public class WindowHookListener extends LayoutListener{

        public WindowHookListener(View view, String label) {
            super(view, label);
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void removeListener() {
            // Any throwable here is logged and swallowed, and dismissListener still returns true.
            try{
                LOG.log('d', "removing listener from WindowCallbackHookChecker %s", label);
                if (isViewAttached()) {
                    LOG.log('d', "dismissing GlobalLayoutListener from WindowCallbackHookChecker %s", label);
                    // Removes the same instance that the base constructor registered on this
                    // observer.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(WindowHookListener.this);
                }
                // Dropping the view reference makes later isViewAttached calls return false.
                view = null;
                active = false;
            }catch(Throwable t){
                LOG.log('e', "Unexpected error", t);
            }
        }

        @Override
        public void onGlobalLayout() {
            LOG.log('d', "Window layout is visible for window %s", label);
            // Each processor receives the window label; a processor that throws is logged and the
            // remaining ones still run.
            for (WindowCallbacks.WindowLayoutCallback processor : windowProcessors) {
                try {
                    processor.onWindowLayout(label);
                    LOG.log('d', "on rootview changes detected and transmited for check if window is hooked");
                } catch (Throwable t) {
                    LOG.log('s', "Unexpected error for window listener %s to be processed by %s ", t, label, processor);
                }
            }
        }
    }

    /**
     * One-shot listener on an activity's root view, labelled with the name ObjectUtils.getName
     * gives the activity.
     */
    public class ActivityLayoutListener extends LayoutListener{
        private Activity activity;

        public ActivityLayoutListener(View view, Activity activity){
            // Registers on getRootView() of the given view, so the topmost view of that hierarchy
            // is observed.
            super(view.getRootView(), ObjectUtils.getName((Object) activity));
            this.activity = activity;
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void removeListener(){
            try{
                LOG.log('d', "removing listener from window of activity %s", label);
                if (isViewAttached()) {
                    LOG.log('d', "dismissing GlobalLayoutListener from window of activity %s", label);
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(ActivityLayoutListener.this);
                }
                view = null;
                active = false;
                activity = null;
            }catch(Throwable t){
                LOG.log('e', "Unexpected error", t);
            }
        }

        @Override
        public void onGlobalLayout() {
            // Copied to a local first because removeListener sets the activity field to null.
            Activity activity = this.activity;
            // Detaching before dispatch makes this a one-time report; later layout passes for the
            // same activity are not forwarded.
            removeListener();
            for (WindowCallbacks.ActivityLayoutCallback processor: activityProcessors) {
                try {
                    // Passes the listener itself along with the captured activity and its label.
                    processor.onActivityLayout(ActivityLayoutListener.this, activity, label);
                } catch (Throwable t) {
                    LOG.log('s', "Unexpected error for activity %s to be processed by %s ", t, label, processor);
                }
            }
        }

    }

    /**
     * One-shot listener on the content view taken from a ViewEvent, labelled with the name passed
     * to onFragmentResumed.
     */
    public class FragmentLayoutListener extends LayoutListener {
        private ViewEvent fragment;

        public FragmentLayoutListener(String name, ViewEvent fragment){
            // getContentView() must return a view, since the base constructor dereferences it
            // immediately.
            super(fragment.getContentView(), name);
            this.fragment = fragment;
            LOG.log('d', "Added FragmentLayoutMonitor for Fragment %s", label);
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void removeListener(){
            try{
                LOG.log('d', "removing listener from fragment %s", label);
                if (isViewAttached()) {
                    LOG.log('d', "dismissing GlobalLayoutListener from fragment %s", label);
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(FragmentLayoutListener.this);
                }
                view = null;
                active = false;
                fragment = null;
            }catch(Throwable t){
                LOG.log('e', "Unexpected error", t);
            }
        }

        @Override
        public void onGlobalLayout() {
            // This callback is called many times. remove listener to call it once
            LOG.log('d', "Window layout is visible for window %s", label);
            // Kept locally because removeListener sets the fragment field to null before the
            // processors run.
            ViewEvent fragment = this.fragment;
            removeListener();
            for (WindowCallbacks.FragmentLayoutCallback processor: fragmentProcessors) {
                try {
                    processor.onFragmentLayout(label, fragment);
                    LOG.log('d', "report activity loaded task for activity %s to be processed by %s", label, processor);
                } catch (Throwable t) {
                    LOG.log('s', "Unexpected error for activity %s to be processed by %s ", t, label, processor);
                }
            }

        }



    }


    /**
     * CopyOnWriteArrayList lets processors be added while onGlobalLayout is iterating a list,
     * without ConcurrentModificationException.
     */
    private final List<WindowCallbacks.ActivityLayoutCallback> activityProcessors = new CopyOnWriteArrayList<>();
    private final List<WindowCallbacks.FragmentLayoutCallback> fragmentProcessors = new CopyOnWriteArrayList<>();
    private final List<WindowCallbacks.WindowLayoutCallback> windowProcessors = new CopyOnWriteArrayList<>();
    /**
     * Latest listener of each kind; only one per kind is tracked, and the resume methods replace
     * it.
     */
    private ActivityLayoutListener activeActivityListener;
    private FragmentLayoutListener activeFragmentListener;
    private WindowHookListener activeWindowListener;

    public void addActivityProcessor(WindowCallbacks.ActivityLayoutCallback processor){
        activityProcessors.add(processor);
    }

    public void addFragmentProcessor(WindowCallbacks.FragmentLayoutCallback processor){
        fragmentProcessors.add(processor);
    }

    /**
     * Removes the current window listener if it is still active; the field keeps its reference to
     * it.
     */
    public void dismissWindowListener(){
        dismissListener(activeWindowListener);
    }

    public void addWindowProcessor(WindowCallbacks.WindowLayoutCallback processor){
        if (processor != null) {
            windowProcessors.add(processor);
        }
    }

    @Keep
    public boolean isListenerActive(LayoutListener listener){
        // A null or already removed listener counts as inactive.
        return listener != null ? listener.isActive() : false;
    }

    /**
     * Returns true only when this call removed a still-active listener, which lets callers log
     * that a listener was superseded.
     */
    public final boolean dismissListener(LayoutListener listener){
        if (isListenerActive(listener)) {
            listener.removeListener();
            return true;
        }
        return false;
    }

    public void onActivityResumed(Activity activity){
        final String activityName = ObjectUtils.getName((Object) activity);
        // True only if the previous activity listener had not yet seen a layout pass, so its
        // activity never reported.
        if (dismissListener(activeActivityListener)){
            LOG.log('w', "Dismissing previous activity loaded event %s in favour of %s",
                    activeActivityListener.label, activityName);
        }
        // A new listener is created on every resume, even when the previous one already fired.
        activeActivityListener = new ActivityLayoutListener(activity.getWindow().getDecorView(), activity);
    }

    public void onFragmentResumed(String activityName, ViewEvent fragment){
        // Only a still-pending fragment listener can block or be replaced; once it has fired, any
        // new fragment is accepted.
        if (isListenerActive(activeFragmentListener)){
            // Example: with lessSignificantScreens {"A"} and a pending listener for "B", resuming
            // "A" throws and B keeps its listener, while resuming "C" dismisses B.
            if (lessSignificantScreens.contains(activityName)){
                LOG.log('w', "Discarding fragment load event for fragment %s as it's configured " +
                        "as less significant screen and there is already an active fragment: %s", activityName, activeFragmentListener.label);
                // Throwing leaves activeFragmentListener unchanged, so the earlier fragment still
                // reports its layout.
                throw new RetryableRuntimeException(String.format("Discarding fragment %s Monitor as it tries to override a more significant screen",
                        activityName), true);
            } else {
                if (dismissListener(activeFragmentListener)){
                    LOG.log('w', "Dismissing previous fragment resumed event %s in favour of %s",
                            activeFragmentListener.label, activityName);
                    // Records the superseded fragment's label on the new event under
                    // dismissedScreen; label is final, so it is still readable after removal.
                    fragment.putProperty("dismissedScreen", activeFragmentListener.label);
                }
            }
        }
        // Reached when no listener is pending, when the name is not less significant, or after the
        // previous listener was dismissed.
        activeFragmentListener = new FragmentLayoutListener(activityName, fragment);
    }


    public void onWindowResumed(View contentView, String windowID) {
        // Same replacement rule as for activities; a window listener is usually still active here
        // because it never removes itself on layout.
        if (dismissListener(activeWindowListener)){
            LOG.log('w', "Dismissing previous window callback resumed event %s in favour of %s",
                    activeWindowListener.label, windowID);
        }
        activeWindowListener = new WindowHookListener(contentView, windowID);
    }

    @Override
    public Collection<Integer> getSupportedTypes() {
        // Uses the default component types from AgentConfiguration.
        return AgentConfiguration.DEFAULT_TYPES;
    }

    @Override
    public void onConfigurationChanged(AgentConfiguration configuration) {
        // Replaces the whole set, with an empty set passed as the default for a missing key.
        lessSignificantScreens = configuration.get(LESS_SIGNIFICANT_SCREENS, Collections.<String>emptySet());
    }

    @Keep
    public void setActiveWindowListener(WindowHookListener wcHookListener) {
        this.activeWindowListener = wcHookListener;
    }
}
