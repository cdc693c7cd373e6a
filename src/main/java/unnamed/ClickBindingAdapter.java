/*
 * Attaches a click listener and sets clickability in one static call.
 */
package unnamed;

import android.view.View;

/**
 * The click adapter that the data-binding classes call.
 */
public final class ClickBindingAdapter {

    private ClickBindingAdapter() {
    }

    /** Gives view the listener and makes it clickable or not. */
    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        // Set after the listener, because setOnClickListener makes the view clickable and would
        // otherwise undo a false.
        view.setClickable(clickable);
    }
}
