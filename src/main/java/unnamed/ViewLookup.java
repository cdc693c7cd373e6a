/*
 * Forwards to ViewBindings.findChildViewById, so only descendants of rootView can match and the
 * result is null otherwise.
 */
package unnamed;

import android.view.View;

/**
 * Looks up the views of a view-binding class.
 */
public final class ViewLookup {

    private ViewLookup() {
    }

    /** The descendant of rootView with this id, or null (see ViewBindings.findChildViewById). */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
