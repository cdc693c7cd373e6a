/*
 * Gives access to the Android view behind a drawn screen element.
 */
package com.soltefen.mobile.hooks;

import android.view.View;

/** A screen element that is drawn, with its view. */
public interface RenderedTarget {
    View getView();
}
