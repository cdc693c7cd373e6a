/*
 * matches tests a view; resolve extracts the window-like object behind it, or null.
 */
package com.soltefen.mobile.hook;

import android.view.View;

public interface ViewTargetResolver {

    boolean matches(View target);

    Object resolve(View target);

}
