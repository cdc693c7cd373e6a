/*
 * Receives a single view each time a change is reported.
 */
package com.soltefen.mobile.viewadapter;

import android.view.View;

public interface ViewChangeListener {

    void onViewChanged(View view);
}
