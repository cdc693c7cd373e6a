/*
 * Lets callers take a binding's root view without knowing the binding's concrete class.
 */
package unnamed;

import android.view.View;

/**
 * A view-binding class that gives back the root view of its layout.
 */
public interface BindingRoot {
    View getRoot();
}
