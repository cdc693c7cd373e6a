/*
 * Looks for a view with a given id under a root view, one child subtree at a time, and returns it
 * cast to the caller's type.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Looks up the views of a view-binding class.
 */
public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Finds the view with this id among the descendants of rootView, not rootView itself; null when
     * rootView is no ViewGroup or holds no such view.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
            // Each child's findViewById covers that child and its whole subtree; with a repeated
            // id, the lowest-index child's match wins.
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
