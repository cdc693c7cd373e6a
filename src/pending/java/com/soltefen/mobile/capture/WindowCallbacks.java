package com.soltefen.mobile.capture;

import android.app.Activity;

import com.soltefen.mobile.events.ViewEvent;
import com.soltefen.mobile.screen.ServiceLocator;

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
        void onDialogShown(Object dialog);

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
        void onDialogCancelled(Object dialog);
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
}
