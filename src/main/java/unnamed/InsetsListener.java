package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsCompat;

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
    WindowInsetsCompat onApplyWindowInsets(@NonNull View view,
            @NonNull WindowInsetsCompat insets);
}
