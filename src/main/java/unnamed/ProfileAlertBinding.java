/*
 * Holds the four child views of an inflated profile_alert layout, whose root is a LinearLayout.
 * inflate never lets the inflater attach the view; it adds the root to the parent itself when
 * asked, then passes the root to bind. bind looks up each view by id and either builds the binding
 * or throws, naming the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brinora.R;

/**
 * View binding of the profile_alert layout. It holds the views that unnamed/ManagePhotoAdapter.kt
 * reads.
 */
public final class ProfileAlertBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button secondaryButton;

    private ProfileAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText, @NonNull Button primaryButton, @NonNull TextView titleText, @NonNull Button secondaryButton) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
        // Because attachToParent is false here, the inflater returns the layout's own root rather
        // than the parent, and a non-null parent still supplies the layout parameters.
        View root = inflater.inflate(R.layout.profile_alert, parent, false);
        if (attachToParent) {
            // Passing attachToParent as true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileAlertBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break it names the view that was missing.
        int id;
        // Lookups run in the order messageText, primaryButton, titleText, secondaryButton, and the
        // first null one jumps straight to the throw.
        missingId: {
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new ProfileAlertBinding((LinearLayout) rootView, messageText, primaryButton, titleText, secondaryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if messageText and primaryButton are found but titleText is not, the
        // message ends with the full resource name of titleText.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
