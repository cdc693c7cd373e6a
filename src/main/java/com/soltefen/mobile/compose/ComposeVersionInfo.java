/*
 * Finds the Android view for a plugin view entry, reports readiness and checks whether a view is
 * visible.
 */
package com.soltefen.mobile.compose;

import android.view.View;

import com.soltefen.mobile.event.PluginViewData;

/**
 * A UI toolkit inside Android views (Compose, Flutter) whose elements the SDK can find.
 */
public interface ComposeVersionInfo {

    View findView(PluginViewData entry);

    boolean isReady();

    boolean isViewVisible(View view);
}
