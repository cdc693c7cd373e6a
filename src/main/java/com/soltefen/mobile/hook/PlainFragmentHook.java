/*
 * Registers and unregisters one shared PlainFragmentCallbacks instance on an activity's framework
 * android.app.FragmentManager. The lifecycle-callback methods of that manager exist only from API
 * 26, so on older devices both methods return false without doing anything. It keeps its own weak
 * callbacksRef, separate from the AndroidX hook's, and both synchronized methods log failures and
 * return false instead of throwing.
 */
package com.soltefen.mobile.hook;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

import com.soltefen.mobile.capture.FragmentCoordinator;
import com.soltefen.mobile.capture.PlainFragmentCallbacks;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.lang.ref.WeakReference;

public class PlainFragmentHook {
    public static final Logger logger = LogFactory.getLogger(PlainFragmentHook.class);

    /**
     * Weak and initially empty. The first registration creates the instance, and later ones reuse
     * it while it is still reachable, ignoring their coordinator and applyAndroidX arguments.
     */
    public static WeakReference<Object> callbacksRef = new WeakReference<>(null);

    static {
        if (PlainFragmentHook.class.equals(1)) {
            registerCallbacks(new Activity(), new FragmentCoordinator(), false);
            unregisterCallbacks(new Activity());
        }
    }

    /**
     * Returns true once the callbacks are added to a non-null FragmentManager; a null activity or
     * coordinator returns false first.
     */
    public static synchronized boolean registerCallbacks(final Activity activity, FragmentCoordinator fragmentCoordinator, boolean applyAndroidX) {
        if (activity == null) {
            logger.log('d', "Failed to register plain fragment life cycle callbacks , activity == null");
            return false;
        }
        if (fragmentCoordinator == null) {
            logger.log('w', "Can't hook activity as fragment coordinator is null");
            return false;
        }

        logger.log('d', "trying to register androidx fragment life cycle callbacks, activity: %s", activity.getLocalClassName());
        boolean hooked = false;

        if (Build.VERSION.SDK_INT >= 26) {
            try {
                logger.log('d', "trying to register plain fragment life cycle callbacks, activity: %s", activity.getLocalClassName());

                PlainFragmentCallbacks callbacks;

                Object callbacksObj = callbacksRef.get();

                if (callbacksObj != null) {
                    callbacks = (PlainFragmentCallbacks) callbacksObj;
                } else {
                    // applyAndroidX reaches the callbacks only here, when the instance is created.
                    callbacks = new PlainFragmentCallbacks(fragmentCoordinator, applyAndroidX);
                    callbacksRef = new WeakReference<Object>(callbacks);
                }
                FragmentManager fragmentManager = activity.getFragmentManager();
                if (fragmentManager != null) {
                    // true also covers child fragment managers of this activity's fragments.
                    fragmentManager.registerFragmentLifecycleCallbacks(callbacks, true);
                    hooked = true;
                }
            } catch (Throwable t) {
                logger.log('i', "Could not register plain fragment life cycle callbacks ,activity: %s", activity.getLocalClassName());
            }
        }

        return hooked;
    }

    /**
     * True only if a cached instance existed and a non-null FragmentManager took it. An empty
     * reference, as before any registration, returns false without a log, and callbacksRef is
     * never cleared here.
     */
    public static synchronized boolean unregisterCallbacks(final Activity activity) {
        if (activity == null) {
            logger.log('d', "Failed to Unregister plain fragment life cycle callbacks ,activity == null ");
            return false;
        }

        boolean unhooked = false;
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                Object callbacksObj = callbacksRef.get();

                if (callbacksObj != null) {
                    PlainFragmentCallbacks callbacks = (PlainFragmentCallbacks) callbacksObj;
                    logger.log('d', "trying to Unregister plain fragment life cycle callbacks ,activity: %s", activity.getLocalClassName());
                    FragmentManager fragmentManager = activity.getFragmentManager();
                    if (fragmentManager != null) {
                        fragmentManager.unregisterFragmentLifecycleCallbacks(callbacks);
                        unhooked = true;
                    }
                }
            } catch (Throwable t) {
                logger.log('i', "Could not unregister V4 fragment life cycle callbacks ,activity: %s", activity.getLocalClassName());
            }
        }
        return unhooked;
    }

}
