/*
 * Matches popup decor views by their simple class name and resolves such a view to itself, and
 * anything else to null.
 */
package com.soltefen.mobile.hook;

import android.view.View;

public class PopupDecorMatcher implements ViewTargetResolver {

    @Override
    public boolean matches(View target) {
        return WindowHooker.isPopupDecorView(target);
    }

    @Override
    public Object resolve(View target) {
        return WindowHooker.isPopupDecorView(target) ? target : null;
    }

}
