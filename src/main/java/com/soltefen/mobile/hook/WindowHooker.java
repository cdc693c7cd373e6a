/*
 * Hooks activities, windows, popup windows and popup decor views so that their touch events pass
 * through gesture recognizers made by listenerFactory. hookTarget picks the path by object type.
 * Activities first register fragment callbacks through FragmentCallbackRegistrar (when
 * hookEnabled) and then go through hookWindow, which wraps the window callback in a
 * WindowEventInterceptor; popups get a DelegatingTouchListener instead. A window counts as hooked
 * exactly while that interceptor is its callback, and unhookWindow reverses those steps.
 * focusListener and dismissListener are read only when a hook is installed.
 */
package com.soltefen.mobile.hook;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.PopupWindow;

import com.soltefen.mobile.capture.FragmentCoordinator;
import com.soltefen.mobile.capture.WindowCallbacks;
import com.soltefen.mobile.gestures.DelegatingTouchListener;
import com.soltefen.mobile.gestures.EventCounter;
import com.soltefen.mobile.gestures.GestureSetup;
import com.soltefen.mobile.gestures.WindowEventInterceptor;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.AndroidXScrollingLoader;
import com.soltefen.mobile.util.Keep;
import com.soltefen.mobile.utils.ReflectionUtils;
import com.soltefen.mobile.view.ViewUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class WindowHooker {

    public static final Logger logger = LogFactory.getLogger(WindowHooker.class);
    /**
     * Creates a gesture recognizer for each hooked window or popup from its context and
     * HookedViewSource.
     */
    public final GestureSetup listenerFactory;
    /**
     * Passed unchanged into every WindowEventInterceptor that hookWindow creates.
     */
    public final EventCounter interceptorConfig;
    public final ReflectionUtils reflectionUtils;
    /**
     * The same instance is added to a decor view's tree observer on hook and removed on unhook;
     * removal only matches the instance that was added.
     */
    public final ViewTreeObserver.OnGlobalFocusChangeListener focusChangeListener;

    /**
     * Null until set. hookWindow reads these when it runs, so setting them later does not reach
     * interceptors already installed.
     */
    public WindowCallbacks.FocusCallback focusListener;
    public WindowCallbacks.DismissCallback dismissListener;
    /**
     * Gates only fragment lifecycle registration and unregistration; windows are hooked either
     * way.
     */
    public final boolean hookEnabled;
    /**
     * Forwarded to FragmentCallbackRegistrar as its applyAndroidX argument.
     */
    public final boolean sdkCallbacksEnabled;

    @Keep
    public WindowHooker(GestureSetup listenerFactory, ViewTreeObserver.OnGlobalFocusChangeListener focusChangeListener, EventCounter interceptorConfig, boolean hookEnabled) {
        this(listenerFactory, ReflectionUtils.getInstance(), focusChangeListener, interceptorConfig, hookEnabled, true);
    }

    @Keep
    public WindowHooker(GestureSetup listenerFactory,
                        ReflectionUtils reflectionUtils,
                        ViewTreeObserver.OnGlobalFocusChangeListener focusChangeListener,
                        EventCounter interceptorConfig, boolean hookEnabled) {
        this(listenerFactory, reflectionUtils, focusChangeListener, interceptorConfig, hookEnabled, true);
    }

    public WindowHooker(GestureSetup listenerFactory,
                        ReflectionUtils reflectionUtils,
                        ViewTreeObserver.OnGlobalFocusChangeListener  focusChangeListener,
                        EventCounter interceptorConfig, boolean hookEnabled, boolean sdkCallbacksEnabled) {
        this.listenerFactory = listenerFactory;
        this.reflectionUtils = reflectionUtils;
        this.focusChangeListener = focusChangeListener;
        this.interceptorConfig = interceptorConfig;
        this.hookEnabled = hookEnabled;
        this.sdkCallbacksEnabled = sdkCallbacksEnabled;
    }


    /**
     * Maps an object to what it stands for: an Activity to its Window, a Window whose callback is
     * a Dialog to that Dialog, and anything else to itself. A hooked dialog window has a
     * WindowEventInterceptor as callback, so the same two Dialog checks are repeated on the
     * callback it wraps; only one interceptor layer is stepped through.
     */
    public Object resolveWindow(Object windowObj) {
        if (windowObj instanceof Activity) {
            return ((Activity) windowObj).getWindow();
        } else if (windowObj instanceof Window) {
            Window window = (Window) windowObj;
            Window.Callback cb = window.getCallback();
            if (cb instanceof Dialog) {
                return cb;
            }
            Object cb2 = AndroidXScrollingLoader.unwrap(cb);
            if (cb2 instanceof Dialog) {
                return cb2;
            }
            if (cb instanceof WindowEventInterceptor) {
                // unwrap our own interceptor to reach the original callback
                cb = ((WindowEventInterceptor) cb).getWrappedCallback();
                if (cb instanceof Dialog) {
                    return cb;
                }
                cb2 = AndroidXScrollingLoader.unwrap(cb);
                if (cb2 instanceof Dialog) {
                    return cb2;
                }
            }
        }
        return windowObj;
    }

    /**
     * Returns the content view under a popup decor view, or null when the decor view has no children.
     */
    public final View findContentView(Object windowObj) {
        // windowObj must be a ViewGroup, and its first child must be one too, or the casts throw
        // ClassCastException.
        ViewGroup decorView = (ViewGroup) windowObj;
        if (hasChildViews(decorView)) {
            return resolveContentView((ViewGroup) decorView.getChildAt(0));
        }
        return null;
    }

    /**
     * From Android 10 (API 29, Q) one more level is descended: with a first child the result is
     * that child, otherwise the container. Example: API 28 returns the container; API 29 with
     * children returns child 0.
     */
    public final View resolveContentView(ViewGroup contentView) {
        View result = contentView;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && hasChildViews(contentView)) {
            result = contentView.getChildAt(0);
        }
        return result;
    }

    public final boolean hasChildViews(ViewGroup contentView) {
        return contentView.getChildCount() > 0;
    }

    /**
     * Only Window objects can be unhooked; any other object returns false and nothing changes.
     */
    public boolean unhookObject(Object windowObject) {
        return windowObject instanceof Window && unhookWindow((Window) windowObject);
    }

    /**
     * Does nothing and returns false unless the window's callback is a WindowEventInterceptor.
     * Otherwise it unregisters fragment callbacks (when hookEnabled and the context is an
     * Activity), puts back the callback the interceptor wrapped, and removes focusChangeListener.
     */
    public final boolean unhookWindow(Window window) {
        if (isWindowHooked(window)) {
            if (hookEnabled && window.getContext() instanceof Activity) {
                ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(FragmentCallbackRegistrar.class, window.getContext(), sdkCallbacksEnabled);
            }
            // The cast holds because isWindowHooked just checked the callback type; exactly one
            // interceptor layer is removed.
            window.setCallback(((WindowEventInterceptor) window.getCallback()).getWrappedCallback());
            if (window.getDecorView() != null) {
                ViewTreeObserver mViewTreeObserver = window.getDecorView().getViewTreeObserver();
                mViewTreeObserver.removeOnGlobalFocusChangeListener(focusChangeListener);
            }
            return true;
        }
        return false;
    }

    /**
     * Compares the simple class name only, so a class with any other name, even a subclass, does
     * not match; null gives false.
     */
    public static boolean isPopupDecorView(Object windowObj) {
        return windowObj != null && windowObj.getClass().getSimpleName().equals("PopupDecorView");
    }

    public boolean hookTarget(Object windowObj, HookedViewSource hookedViewSource, FragmentCoordinator fragmentCoordinator) {
        // Checked first so that a view of type F-Plugin_Activity is hooked through the Window that
        // ViewUtils finds for it; getPluginType is only read for View objects.
        if (windowObj instanceof View && "F-Plugin_Activity".equals(hookedViewSource.getPluginType())) {
            return hookViewWindow((View) windowObj, hookedViewSource);
        }
        if (windowObj instanceof Activity) {
            Activity activity = (Activity) windowObj;
            logger.log('d', "About to hook activity %s", activity.getLocalClassName());
            return hookActivity(activity, hookedViewSource, fragmentCoordinator);
        } else if (windowObj instanceof Window) {
            Window window = (Window) windowObj;
            if (!isWindowHooked(window)) {
                logger.log('d', "About to hook window %s", window);
                String windowName = "";
                Window.Callback wc = window.getCallback();
                if (wc != null) {
                    windowName = wc.getClass().getSimpleName();
                }
                hookWindow(window, windowName, hookedViewSource);
                return true;
            }
        } else if (windowObj instanceof PopupWindow) {
            return hookPopupWindow((PopupWindow) windowObj, hookedViewSource);
        } else if (isPopupDecorView(windowObj)) {
            // the object is a popup decor view, hook its content view
            View popupContentView = findContentView(windowObj);
            if (popupContentView != null) {
                return hookTouchListener(popupContentView, hookedViewSource);
            }
        }
        return false;
    }

    /**
     * Returns false when the view has no window yet or its window is already hooked; the debug
     * name is the view's fully qualified class name.
     */
    public final boolean hookViewWindow(View rootView, HookedViewSource hookedViewSource) {
        Window window = ViewUtils.getWindowFromView(rootView);
        // A view with no window yet is not hooked.
        if (window != null && !isWindowHooked(window)) {
            String windowName = rootView.getClass().getName();
            hookWindow(window, windowName, hookedViewSource);
            return true;
        }
        return false;
    }

    /**
     * Fragment callbacks are registered before the window callback is replaced, and the
     * registration result is ignored. An already hooked activity gets no second registration and
     * returns false.
     */
    public final boolean hookActivity(Activity activity, HookedViewSource hookedViewSource, FragmentCoordinator fragmentCoordinator) {
        logger.log('d', "hookActivity : %s", activity.getLocalClassName());
        boolean result = false;
        Window window = activity.getWindow();
        if (!isWindowHooked(window)) {
            if (hookEnabled) {
                ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(FragmentCallbackRegistrar.class, activity, fragmentCoordinator, sdkCallbacksEnabled);
            }
            hookWindow(window, activity.getLocalClassName(), hookedViewSource);
            result = true;
        } else {
            logger.log('w', "Soltefen callback already set, Skipping setting window callback for activity %s", activity.getLocalClassName());
        }
        return result;
    }

    /**
     * Collects the window's context if it is an Activity, plus a Dialog callback's owner activity;
     * the Set keeps one entry when both are the same activity. Once a window is hooked its
     * callback is a WindowEventInterceptor, so only the context counts. A null window gives an
     * empty list.
     */
    public Collection<Activity> getHostActivities(Window window) {
        if (window == null) {
            return Collections.emptyList();
        }
        Set<Activity> activities = new HashSet<>();

        if (window.getContext() instanceof Activity) {
            activities.add((Activity) window.getContext());
        }
        if (window.getCallback() instanceof Dialog) {
            Activity dialogActivity = ((Dialog) window.getCallback()).getOwnerActivity();
            if (dialogActivity != null) {
                activities.add(dialogActivity);
            }
        }
        return activities;
    }

    /**
     * Decorates the popup's content view with a touch listener. The existing listener is read through reflection:
     * "mListenerInfo" from the content view and then its "mOnTouchListener".
     */
    public final boolean hookTouchListener(View contentView, HookedViewSource hookedViewSource) {
        View.OnTouchListener wrappedTouchListener;
        // Throws HookException before any change when the source's view, not contentView, is null.
        validatePopupContent(contentView, hookedViewSource.getView());
        Object listenerInfoObj = reflectionUtils.getFieldValueFromObject(contentView, View.class.getName(), "mListenerInfo");
        // A view that never had a listener may have no mListenerInfo, and then the wrapped
        // listener is null.
        if (listenerInfoObj != null) {
            wrappedTouchListener = (View.OnTouchListener) reflectionUtils.getFieldValueFromObject(listenerInfoObj, listenerInfoObj.getClass().getName(), "mOnTouchListener");
        } else {
            wrappedTouchListener = null;
        }
        // Hooking twice returns false, so a listener is never wrapped in a second
        // DelegatingTouchListener.
        if (wrappedTouchListener instanceof DelegatingTouchListener) {
            logger.log('d', "Popup content view %s already hooked", contentView);
            return false;
        }
        Context context = contentView.getContext();
        contentView.setOnTouchListener(
                new DelegatingTouchListener(listenerFactory.createRecognizer(context, hookedViewSource), wrappedTouchListener));

        return true;
    }


    /**
     * Installs a DelegatingTouchListener as the popup's touch interceptor, keeping any existing
     * one, and on API 27 and below also wraps its dismiss listener. The HookedViewSource view must
     * be non-null; it supplies the context for the recognizer.
     */
    public final boolean hookPopupWindow(PopupWindow popupWindow, HookedViewSource hookedViewSource) {
        View contentView = hookedViewSource.getView();

        validatePopupContent(popupWindow, contentView);

        View.OnTouchListener touchInterceptor = (View.OnTouchListener) reflectionUtils.getFieldValueFromObject(popupWindow, PopupWindow.class.getName(), "mTouchInterceptor");

        // An already hooked popup returns false without touching its dismiss listener.
        if (touchInterceptor instanceof DelegatingTouchListener) {
            logger.log('d', "Popup window %s already hooked", popupWindow);
            return false;
        }

        if (touchInterceptor == null) {
            logger.log('d', "Popup window %s does not have an on touch listener", popupWindow);

        } else {
            logger.log('d', "Wrapping popup window touch listener %s", touchInterceptor);
        }

        Context context = contentView.getContext();
        popupWindow.setTouchInterceptor(
                new DelegatingTouchListener(listenerFactory.createRecognizer(context, hookedViewSource), touchInterceptor));

        // On API 27 and below, the current mOnDismissListener L is replaced by
        // DismissListenerWrapper(popup, L, dismissListener) unless it already is a wrapper; the
        // wrapper gets this.dismissListener as it stands at hook time. From API 28 the dismiss
        // listener is left alone.
        if (Build.VERSION.SDK_INT <= 27) {
            PopupWindow.OnDismissListener dismissListener = (PopupWindow.OnDismissListener) reflectionUtils.getFieldValueFromObject(popupWindow, PopupWindow.class.getName(), "mOnDismissListener");

            if (!(dismissListener instanceof DismissListenerWrapper)) {
                popupWindow.setOnDismissListener(new DismissListenerWrapper(popupWindow, dismissListener, this.dismissListener));
            }
            if (dismissListener == null) {
                logger.log('d', "Popup window %s does not have dismiss listener", popupWindow);
            } else {
                logger.log('d', "wrapping popup window dismiss listener %s", dismissListener);
            }
        }
        return true;
    }

    /**
     * Has no hooked check of its own: callers test isWindowHooked first, since a second call would
     * wrap the interceptor in another one. The focus listener goes on the decor view first; then
     * the current callback is wrapped and installed.
     */
    public final void hookWindow(Window window, String debugName, HookedViewSource hookedViewSource) {
        if (logger.isDebugEnabled()) {
            logWindowHook(window, debugName);
        }
        final View decor = window.getDecorView();
        if (decor != null) {
            ViewTreeObserver mViewTreeObserver = decor.getViewTreeObserver();
            mViewTreeObserver.addOnGlobalFocusChangeListener(focusChangeListener);
        }
        Window.Callback cb = window.getCallback();
        Context context = window.getContext();
        WindowEventInterceptor gestureListener =
                new WindowEventInterceptor(cb, listenerFactory.createRecognizer(context, hookedViewSource), debugName, window.hashCode(), interceptorConfig);
        logger.log('d',"creating new WindowEventInterceptor hash = %s ", gestureListener.hashCode());
        // Each callback is read into a local once, so the null check and the set use the same
        // value.
        WindowCallbacks.DismissCallback tempDismissListenerMetric = this.dismissListener;
        if (tempDismissListenerMetric != null) {
            gestureListener.setDismissCallback(tempDismissListenerMetric);
        }
        WindowCallbacks.FocusCallback tempFocusListenerMetric = this.focusListener;
        if (tempFocusListenerMetric != null) {
            gestureListener.setFocusCallback(tempFocusListenerMetric);
        }
        window.setCallback(gestureListener);
        if (logger.isDebugEnabled()) {
            logger.logViewHierarchy(hookedViewSource.getView());
        }
    }

    public boolean isActivityHooked(Activity activity) {
        if (activity == null) {
            return false;
        }
        return isWindowHooked(activity.getWindow());
    }

    public boolean isWindowHooked(Window window) {
        if (window != null) {
            logger.log('d',"isWindowHooked: (before setting WindowEventInterceptor), current callback = %s ", window.getCallback());
        }
        // A window counts as hooked exactly when its callback is a WindowEventInterceptor; a null
        // window is not hooked.
        return window != null && window.getCallback() instanceof WindowEventInterceptor;
    }

    /**
     * The first argument is used only for logging, so any popup-like object works; only a null
     * contentView throws HookException.
     */
    public final void validatePopupContent(Object popupWindow, View contentView) {
        logger.log('d', "about to hook popup window %s", popupWindow);
        if (logger.isDebugEnabled()) {
            logger.logClassHierarchy(popupWindow.getClass());
        }
        if (contentView == null) {
            throw new HookException(String.format("Popup window %s does not have content view, can't set touch listener", popupWindow));
        }
    }

    public final void logWindowHook(Window window, String debugName) {
        logger.log('d', "Hooking window [Window:%s; debugName:%s; callBack:%s]", window, debugName, window.getCallback());
    }

    /**
     * Affects only windows hooked after the call; existing interceptors keep the callback they
     * were given.
     */
    public void setFocusListener(WindowCallbacks.FocusCallback focusListener) {
        this.focusListener = focusListener;
    }

    public void setDismissListener(WindowCallbacks.DismissCallback dismissListener) {
        this.dismissListener = dismissListener;
    }
}
