package com.soltefen.mobile.capture;

import android.app.Activity;
import android.view.View;

import com.soltefen.mobile.events.ViewEvent;
import com.soltefen.mobile.exceptions.GlassboxRecordingException;
import com.soltefen.mobile.screen.ServiceLocator;

import java.util.Collection;

public interface WindowCallbacks {

    /**
     * The screen argument is the notifying callbacks object itself, not a view.
     */
    interface OrientationListener {

        /**
         * Callback for when the Orientation has been changed.
         *
         * @param screen      The Screen that represent the current screen.
         * @param orientation The orientation value.
         */
        void onOrientationChanged(Object screen, int orientation);
    }

    /**
     * fragmentName identifies the fragment or view within the activity and may be absent when the
     * window belongs to the activity itself.
     */
    interface WindowListener {

        /**
         * Callback for when a new Window is attached to the Screen.
         *
         * @param window   The Window to be attached.
         * @param activity The Activity that represent the current screen.
         */
        void onWindowAttached(Object window, Activity activity, String fragmentName);

        /**
         * Callback for when a new Window is detached from the Screen.
         *
         * @param window   The Window to be detached.
         * @param activity The Activity that represent the current screen.
         */
        void onWindowDetached(Object window, Activity activity, String fragmentName);

        /**
         * Callback for when a new Window is focused over the Screen.
         *
         * @param window   The Window that is focused.
         * @param activity The Activity that represent the current screen.
         */
        void onWindowFocused(Object window, Activity activity, String fragmentName);
    }

    /**
     * Dialogs are passed as plain objects, so implementations must check their type before
     * casting.
     */
    interface DismissCallback {

        /**
         * Callback for when a Dialog show event has occurred.
         *
         * @param dialog the Dialog view.
         */
        default void onDialogShown(Object dialog) {
        }

        /**
         * Callback for when a Dialog dismiss event has occurred.
         *
         * @param dialog the Dialog view.
         */
        void onDialogDismissed(Object dialog);

        /**
         * Callback for when a Dialog cancel event has occurred.
         *
         * @param dialog the Dialog view.
         */
        default void onDialogCancelled(Object dialog) {
        }
    }

    /**
     * eventType is a free-form string; no fixed set of values is defined here.
     */
    interface EventListener {

        /**
         * Callback for when an event has occurred.
         *
         * @param eventType - event type
         */
        void onEvent(String eventType);
    }

    /**
     * The argument may be either a single View or a whole screen object.
     */
    interface FocusCallback {

        /**
         * An interface for View focus gained event.
         *
         * @param view The View or the Screen that gained focus.
         */
        void onFocusGained(Object view);

        /**
         * An interface for View focus lost event.
         *
         * @param view The View or the Screen that lost focus.
         */
        void onFocusLost(Object view);
    }

    interface ViewAttachListener {

        /**
         * Callback for when a new View has been attached.
         *
         * @param view view that has been attached.
         */
        void onViewAttached(Object view);

        /**
         * Callback for when a new View has been detached.
         *
         * @param view View has been detached.
         */
        void onViewDetached(Object view);
    }

    /**
     * Exactly one of loaded or failed is expected per load; refreshed follows a later reload.
     */
    interface ConfigListener {

        /**
         * Callback for when configuration has been loaded.
         *
         * @param serviceLocator - {@link ServiceLocator} factory.
         */
        void onConfigLoaded(ServiceLocator serviceLocator);


        /**
         * Callback for after configuration was refreshed
         */
        void onConfigRefreshed();


        /**
         * Callback for when configuration failed.
         */
        void onConfigFailed();
    }

    interface WindowLifecycleListener {
        /**
         * Default delay, in milliseconds, before a screen is treated as rendered;
         * SCREEN_RENDER_DELAY_KEY names the configuration entry that can override it.
         */
        long SCREEN_RENDER_DELAY_MS = 700;
        String SCREEN_RENDER_DELAY_KEY = "screenRenderTimeDelayMs";

        /**
         * Callback for when a new Window is created.
         *
         * @param window   The Window to be attached.
         * @param activity The Activity that represent the current screen.
         * @param fragmentName is there is a name for that fragment/view.
         */
        void onWindowCreated(Object window, Activity activity, String fragmentName);

        /**
         * Callback for when a new Window is started.
         *
         * @param window   The Window to be attached.
         * @param activity The Activity that represent the current screen.
         * @param fragmentName is there is a name for that fragment/view.
         */
        void onWindowStarted(Object window, Activity activity, String fragmentName);

        /**
         * Callback for when a new Window is resumed.
         *
         * @param window   The Window to be attached.
         * @param activity The Activity that represent the current screen.
         * @param fragmentName is there is a name for that fragment/view.
         */
        void onWindowResumed(Object window, Activity activity, String fragmentName);

        /**
         * Callback for when a new Window is destroyed.
         *
         * @param window   The Window to be attached.
         * @param activity The Activity that represent the current screen.
         * @param fragmentName is there is a name for that fragment/view.
         */
        void onWindowDestroyed(Object window, Activity activity, String fragmentName);

    }



    /**
     * Screens are identified by name only, so two screens sharing a name are indistinguishable to
     * listeners.
     */
    interface ScreenListener {

        /**
         * Callback for when a screen is started.
         *
         * @param screenName is the name of the screen.
         */
        void onScreenStarted(String screenName);

        /** A started screen came back to the front. */
        default void onScreenResumed(String screenName) {
        }



        /**
         * Callback for when a screen is stopped.
         *
         * @param screenName is the name of the screen.
         */
        void onScreenStopped(String screenName);


        /**
         * Callback for when a screen is destroyed.
         *
         * @param screenName is the name of the screen.
         */
        void onScreenDestroyed(String screenName);

    }

    /**
     * FragmentCoordinator calls created, started, resumed and paused but never onFragmentDetached.
     */
    interface FragmentListener {

        /**
         * Callback for when a Fragment is created.
         *
         * @param fragmentName is the name of the Fragment.
         */
        void onFragmentCreated(String fragmentName);



        /**
         * Callback for when a Fragment is paused.
         *
         * @param fragmentName is the name of the Fragment.
         * @param fragmentData is Optional information for that fragment. maybe null.
         */
        void onFragmentPaused(String fragmentName, ViewEvent fragmentData);

         /**
         * Callback for when a Fragment is detached.
         *
         * @param fragmentName is the name of the Fragment.
         * @param fragmentData is Optional information for that fragment. maybe null.
         */
        void onFragmentDetached(String fragmentName, ViewEvent fragmentData);


         /**
         * Callback for when a Fragment is started.
         *
         * @param fragmentName is the name of the Fragment.
         */
        void onFragmentStarted(String fragmentName);



        /**
         * Callback for when a Fragment is resumed.
         *
         * @param fragmentName is the name of the Fragment.
         * @param fragmentData is Optional information for that fragment. maybe null.
         */
        void onFragmentResumed(String fragmentName, ViewEvent fragmentData);


    }

    /**
     * The activity lifecycle as the SDK sees it: source is the notifier, name identifies the
     * activity. Appear follows the first layout of a resumed activity.
     */
    interface ActivityListener {
        default void onActivityCreated(Object source, Activity activity, String name) {
        }

        default void onActivityStarted(Object source, Activity activity, String name) {
        }

        default void onActivityResumed(Object source, Activity activity, String name) {
        }

        default void onActivityAppear(Object source, Activity activity, String name) {
        }

        default void onActivityPaused(Object source, Activity activity, String name) {
        }

        default void onActivityStopped(Object source, Activity activity, String name) {
        }

        default void onActivityDestroyed(Object source, Activity activity, String name) {
        }

        default void onActivitySaveInstanceState(Object source, Activity activity, String name) {
        }
    }

    /** Activity callbacks of screen-level listeners. */
    interface ActivityCallbacks extends ActivityListener {
    }

    /** Told when an activity is created, started or resumed. */
    interface ActivityLoadedListener {
        void onCreated(Object source, Activity activity, String name);

        void onStarted(Object source, Activity activity, String name);

        void onResumed(Object source, Activity activity, String name);
    }

    /** Told when an activity is paused, stopped or destroyed. */
    interface ActivityRemovedListener {
        void onPaused(Object source, Activity activity, String name);

        void onStopped(Object source, Activity activity, String name);

        void onDestroyed(Object source, Activity activity, String name);
    }

    /** The fragment lifecycle of screen-level listeners. */
    interface FragmentCallbacks {
        default void onFragmentCreated(String fragmentName) {
        }

        default void onFragmentAppear(String fragmentName, ViewEvent fragmentData) {
        }

        default void onFragmentPaused(String fragmentName, ViewEvent fragmentData) {
        }

        default void onFragmentSaveInstanceState(String fragmentName, ViewEvent fragmentData) {
        }
    }

    /** The load of a screen (activity or fragment) by name. */
    interface ScreenCallbacks {
        default void onScreenLoadBegin(String screenName) {
        }

        default void onScreenStarted(String screenName) {
        }

        default void onScreenLoaded(String screenName) {
        }

        default void onScreenUnload(String screenName) {
        }
    }

    /** Marks a listener of the whole capture lifecycle (activity, fragment and screen callbacks). */
    interface LifecycleCallbacks {
    }

    /** The views of an activity: the focused view changed, or the views need a new scan. */
    interface ViewCallbacks {
        default void refreshFocusedView(Object source, Activity activity, String name) {
        }

        default void scanActivityViews(Object source, Activity activity, String name) {
        }
    }

    /** Fragments shown in a window, and views tracked by the app. */
    interface ViewListener {
        default void onFragmentStarted(String fragment, ViewEvent fragmentData) {
        }

        default void onFragmentResumed(String fragment, ViewEvent fragmentData) {
        }

        default void onFragmentPaused(String fragment, ViewEvent fragmentData) {
        }

        /** Tracks a Flutter (or other embedded) view; false when it is not one. */
        default boolean trackFlutterView(View view) throws GlassboxRecordingException {
            return false;
        }
    }

    /** Monitoring starts and stops; window roots come, go and take focus. */
    interface Callback {
        default void onMonitorStart() {
        }

        default void onMonitorStop() {
        }

        default void onRootAttached(String root) {
        }

        default void onRootDetached(String root) {
        }

        default void onNewRoot(Object windowRoot) {
        }

        default void onRootFocused(Object root) {
        }
    }

    /** The configuration scopes a listener takes, and the services once ready. */
    interface ConfigurationListener {
        default Collection<Integer> getConfigScopes() {
            return java.util.Collections.emptyList();
        }

        default void onServicesReady(ServiceLocator services) {
        }
    }

    /** Told when a screen's window callback was replaced by someone else. */
    interface Observer {
        default void onWindowCallbackOverridden(String screenName) {
        }
    }

    /** The app went to the foreground or the background. */
    interface AppStateListener {
        default void onForeground(Object source) {
        }

        default void onBackground(Object source) {
        }
    }

    /** An app state listener that also takes configuration callbacks. */
    interface ForegroundCallbacks extends AppStateListener {
    }

    interface ActivityLayoutCallback {
        void onActivityLayout(Object layoutListener, Activity activity, String name);
    }

    interface FragmentLayoutCallback {
        void onFragmentLayout(String fragmentName, ViewEvent fragment);
    }

    interface WindowLayoutCallback {
        void onWindowLayout(String windowName);
    }

    /** A new frame was drawn (frame is the source, frameRate the current rate). */
    interface FrameChangeListener {
        void onFrameChanged(Object frame, int frameRate);
    }
}
