/*
 * Probes for optional AndroidX classes by name and returns null for any that are missing, so
 * callers must handle null. unwrap uses reflection to reach the callback inside AppCompat's
 * WindowCallbackWrapper. Each call to load runs Class.forName afresh; nothing is cached.
 */
package com.soltefen.mobile.util;

import android.view.Window;

import java.lang.reflect.Method;

/**
 * AndroidX classes the SDK looks at when the app has them, loaded by name so the SDK does not
 * need them: the scrolling view interface, ViewPager and its page transformer, and AppCompat's
 * window callback wrapper.
 */
public final class AndroidXScrollingLoader {

    private AndroidXScrollingLoader() {
    }

    public static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    public static Class<?> getScrollingViewClass() {
        return load("androidx.core.view.ScrollingView");
    }

    public static Class<?> viewPagerClass() {
        return load("androidx.viewpager.widget.ViewPager");
    }

    public static Class<?> pageTransformerClass() {
        return load("androidx.viewpager.widget.ViewPager$PageTransformer");
    }

    /** The callback AppCompat's wrapper wraps, or the callback itself when it isn't one. */
    public static Object unwrap(Window.Callback callback) {
        Class<?> wrapper = load("androidx.appcompat.view.WindowCallbackWrapper");
        // Returns the input unchanged for null, when AppCompat is not in the app, and for
        // callbacks of any other type.
        if (callback == null || wrapper == null || !wrapper.isInstance(callback)) {
            return callback;
        }
        try {
            // getMethod finds only public methods. Any reflective or runtime failure falls back to
            // returning the callback itself.
            Method getWrapped = wrapper.getMethod("getWrapped");
            return getWrapped.invoke(callback);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return callback;
        }
    }
}
