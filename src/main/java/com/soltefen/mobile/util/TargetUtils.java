/*
 * Scans the targets in the collection's iteration order and stops at the first one whose view is
 * non-null and shown.
 */
package com.soltefen.mobile.util;

import android.view.View;

import com.soltefen.mobile.hook.HookTarget;
import com.soltefen.mobile.hooks.RenderedTarget;

import java.util.Collection;

/** Helpers over the stack of hooked screen elements. */
public final class TargetUtils {

    private TargetUtils() {
    }

    /** The first element whose view is shown, or null. */
    public static RenderedTarget firstVisible(Collection<HookTarget> targets) {
        for (HookTarget target : targets) {
            final View view = target.getView();
            if (view != null && view.isShown()) {
                // The returned lambda holds the view found at this moment, so it keeps returning
                // that view even if the target later reports another one.
                return () -> view;
            }
        }
        return null;
    }
}
