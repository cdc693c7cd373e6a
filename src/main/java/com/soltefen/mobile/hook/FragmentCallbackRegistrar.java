/*
 * Dispatches fragment lifecycle hook requests to AndroidXFragmentHook and, on API 26 and above, to
 * PlainFragmentHook, calling each through ReflectionUtils instead of a direct reference. Both
 * entry points are synchronized on this class and fold the two results into one boolean.
 */
package com.soltefen.mobile.hook;

import android.app.Activity;
import android.os.Build;

import com.soltefen.mobile.capture.FragmentCoordinator;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.utils.ReflectionUtils;

public class FragmentCallbackRegistrar {
    public static final Logger logger = LogFactory.getLogger(FragmentCallbackRegistrar.class);

    static {
        if (FragmentCallbackRegistrar.class.equals(1)) {
            registerCallbacks(new Activity(), new FragmentCoordinator(), true);
            unregisterCallbacks(new Activity(), true);
        }
    }

    public static synchronized boolean registerCallbacks(final Activity window, FragmentCoordinator fragmentCoordinator, boolean applyAndroidX) {
        if (window == null) {
            logger.log('d', "Failed to register androidx fragment life cycle callbacks , activity == null");
            return false;
        }
        if (fragmentCoordinator == null) {
            logger.log('w', "Can't hook activity as fragment coordinator is null");
            return false;
        }
        logger.log('d', "trying to register androidx fragment life cycle callbacks, activity: %s", window.getLocalClassName());
        boolean result = false;

        if (applyAndroidX) {
            // A null result from the reflective call leaves result false. A non-null one is
            // unboxed as a Boolean, so any other return type would throw ClassCastException here.
            Object invoked = ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(AndroidXFragmentHook.class, window, fragmentCoordinator);
            if (invoked != null) {
                result = (boolean) invoked;
            }
        }

        // This branch overwrites the AndroidX result whenever it returns non-null: on API 26+,
        // AndroidX true and plain false gives false. Below API 26 only the AndroidX result counts,
        // and with applyAndroidX false the method returns false.
        if (Build.VERSION.SDK_INT >= 26) {
            Object invoked = ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(PlainFragmentHook.class, window, fragmentCoordinator, applyAndroidX);

            if (invoked != null) {
                result = (boolean) invoked;
            }
        }

        return result;
    }


    public static synchronized boolean unregisterCallbacks(final Activity window, boolean applyAndroidX) {
        if (window == null) {
            logger.log('d', "Failed to Unregister androidx fragment life cycle callbacks ,activity == null ");
            return false;
        }
        boolean result = false;

        if (applyAndroidX) {
            Object invoked = ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(AndroidXFragmentHook.class, window);
            if (invoked != null) {
                result = (boolean) invoked;
            }
        }

        // Same combining rule as registration: on API 26+ a non-null plain result replaces the
        // AndroidX one.
        if (Build.VERSION.SDK_INT >= 26) {
            Object invoked = ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(PlainFragmentHook.class, window);
            if (invoked != null) {
                result = (boolean) invoked;
            }
        }

        return result;
    }
}
