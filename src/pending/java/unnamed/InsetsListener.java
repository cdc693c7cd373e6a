package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Callback that receives the insets applied to a view.
 */
public interface InsetsListener {
    /**
     * @param view The view the listener is attached to
     * @param insets The insets to be applied to the view
     * @return The insets to pass on
     */
    @NonNull
    InsetsWrapper onApplyWindowInsets(@NonNull View view,
            @NonNull InsetsWrapper insets);
}
