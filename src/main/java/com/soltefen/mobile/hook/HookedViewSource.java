/*
 * Gives a hook the view it works on and its plugin-type string.
 */
package com.soltefen.mobile.hook;

import android.view.View;

public interface HookedViewSource {
    View getView();

    String getPluginType();

}
