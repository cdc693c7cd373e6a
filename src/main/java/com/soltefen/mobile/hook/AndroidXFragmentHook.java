/*
 * Registers and unregisters one shared AndroidXFragmentCallbacks instance on an activity's
 * AndroidX support FragmentManager, so that fragment lifecycle events reach a FragmentCoordinator.
 * Both static methods are synchronized on the class and share callbacksRef. registerCallbacks
 * creates the instance when the reference is empty and reuses it otherwise, and
 * unregisterCallbacks removes whatever instance the reference still holds. Failures are logged and
 * reported as a false return, never thrown.
 */
package com.soltefen.mobile.hook;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.soltefen.mobile.capture.AndroidXFragmentCallbacks;
import com.soltefen.mobile.capture.FragmentCoordinator;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.lang.ref.WeakReference;

public class AndroidXFragmentHook {

    public static final Logger logger = LogFactory.getLogger(AndroidXFragmentHook.class);
    /**
     * Weak, so this class never keeps the callbacks alive on its own. While it still holds an
     * instance, every later register call reuses it and ignores the coordinator it is given; it
     * starts empty, so the first register call builds the instance.
     */
    public static WeakReference<Object> callbacksRef = new WeakReference<>(null);

    static {
        if (AndroidXFragmentHook.class.equals(1)) {
            registerCallbacks(new Activity(),new FragmentCoordinator());
            unregisterCallbacks(new Activity());
        }
    }

    /**
     * Returns true only when the callbacks were added to a non-null support FragmentManager; a
     * null activity or coordinator returns false before any state changes.
     */
    public static synchronized boolean registerCallbacks(final Activity activity, FragmentCoordinator fragmentCoordinator) {
        if (activity == null) {
            logger.log('d', "Failed to register androidx fragment life cycle callbacks , activity == null");
            return false;
        }
        if (fragmentCoordinator == null) {
            logger.log('w', "Can't hook activity as fragment coordinator is null");
            return false;
        }

        logger.log('d', "trying to register androidx fragment life cycle callbacks, activity: %s", activity.getLocalClassName());
        boolean hooked = false;
        try {
            AndroidXFragmentCallbacks callbacks;
            Object callbacksObj = callbacksRef.get();

            if (callbacksObj != null) {
                callbacks = (AndroidXFragmentCallbacks) callbacksObj;
            } else {
                callbacks = new AndroidXFragmentCallbacks(fragmentCoordinator);
                callbacksRef = new WeakReference<Object>(callbacks);
            }
            // An activity that is not a FragmentActivity throws ClassCastException here, which the
            // Throwable catch turns into a false return; the shared instance may already have been
            // created by then.
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            if (fragmentManager != null) {
                // The second argument, true, also delivers events from child fragment managers
                // nested inside this activity's fragments.
                fragmentManager.registerFragmentLifecycleCallbacks(callbacks, true);
                logger.log('i', "registered androidx fragment life cycle callbacks!! ,activity: %s", activity.getLocalClassName());
                hooked = true;
            } else {
                logger.log('i', "Fragment activity %s wasn't hooked as fragment manager is null", activity.getLocalClassName());
            }
        } catch (Throwable t) {
            logger.log('i', "Could not register androidx fragment life cycle callbacks ..,activity: %s", activity.getLocalClassName());
        }
        return hooked;
    }

    /**
     * Returns true only when a cached instance existed and was passed to a non-null support
     * FragmentManager; an empty callbacksRef, as before any register call, gives false.
     * callbacksRef is not cleared, so the next register call reuses the same instance.
     */
    public static synchronized boolean unregisterCallbacks(final Activity activity) {
        if (activity == null) {
            logger.log('d', "Failed to Unregister androidx fragment life cycle callbacks ,activity == null ");
            return false;
        }
        logger.log('d', "trying to Unregister androidx fragment life cycle callbacks ,activity: %s", activity.getLocalClassName());
        boolean unhooked = false;

        try {
            Object callbacksObj = callbacksRef.get();

            if (callbacksObj != null) {
                AndroidXFragmentCallbacks callbacks = (AndroidXFragmentCallbacks) callbacksObj;
                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                if (fragmentManager != null) {
                    logger.log('i', "Unregistering androidX fragment lifecycle listener %s from activity %s", callbacks, activity.getLocalClassName());
                    fragmentManager.unregisterFragmentLifecycleCallbacks(callbacks);
                    unhooked = true;
                }
            } else {
                // if callbacks are not registered do nothing
                logger.log('d', "Activity %s does not have fragment listener, not unregistering", activity.getLocalClassName());
            }
        } catch (Throwable t) {
            logger.log('i', "Could not unregister androidx fragment life cycle callbacks ,activity: %s", activity.getLocalClassName());
        }
        return unhooked;
    }
}
