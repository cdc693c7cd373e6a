package com.soltefen.mobile.capture;

import android.util.Pair;
import android.view.View;

import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.lifecycle.ScreenNameTracker;

import java.lang.ref.WeakReference;

public interface ScreenState {


    void setScreenName(String screenName);

    boolean isEnabled();

    void clearFlags(View currentWindow, VisibilityFlags flags);

    void setFlags(View currentWindow, VisibilityFlags flags);

    /**
     * Depth is derived from the given screen-name state, so callers must pass the current state.
     */
    int getDepth(ScreenNameTracker.ScreenNamesState screenNamesState);

    ViewDescriptor createDescriptor(ScreenNameTracker.ScreenNamesState screenNamesState);

    void setScreenLevel(String name, Integer depth);

    /**
     * Finds the visibility flags of a view.
     *
     * @param view     {@link View} to find the flags for.
     * @param currentGeneration {@link ViewDescriptor} to extract the flags of the view from.
     * @param screenName currentScreenName
     * @return the view paired with its {@link VisibilityFlags}.
     */
    Pair<WeakReference<View>, VisibilityFlags> findVisibility(View view, ViewDescriptor currentGeneration, String screenName);

    /**
     * Excluded screens are checked against the current screen-name state, not a single name.
     */
    boolean isExcluded(ScreenNameTracker.ScreenNamesState screenNamesState);
}
