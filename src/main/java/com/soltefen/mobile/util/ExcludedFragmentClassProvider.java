/*
 * Resolves the class by its fully qualified name through AndroidXScrollingLoader on every call;
 * nothing is cached here.
 */
package com.soltefen.mobile.util;

/**
 * The framework fragment class the fragment callbacks leave out: the headless fragment Glide adds
 * to track an activity's lifecycle, which never shows a screen. Read by reflection (its only
 * method), so the SDK does not need Glide.
 */
public final class ExcludedFragmentClassProvider {

    private ExcludedFragmentClassProvider() {
    }

    public static Class<?> excludedFragmentClass() {
        return AndroidXScrollingLoader.load("com.bumptech.glide.manager.RequestManagerFragment");
    }
}
