/*
 * Lets a caller test whether a view is handled and attach handling to it.
 */
package com.soltefen.mobile.viewadapter;

import android.view.View;

public interface ViewSupportChecker {

    boolean isSupported(View view);

    boolean attach(View view);
}
