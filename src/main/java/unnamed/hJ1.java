package unnamed;

import android.view.View;

/**
 * A view-binding class; F() gives back the root view of its layout.
 */
public interface hJ1 {
    View F();
}
