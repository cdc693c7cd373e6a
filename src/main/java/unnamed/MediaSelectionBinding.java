/*
 * Gives typed access to the three option views of a media-choice sheet. inflate builds the layout
 * and passes the root to bind, which looks up each child by id and builds the binding only when
 * all three exist. The first id not found is turned into its resource name and thrown, so a layout
 * change shows up at once instead of as a later null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brinora.R;

/**
 * View binding of the media_selection layout. It holds the views that
 * com/brinora/utils/MediaSelectionBottomSheet.kt reads.
 */
public final class MediaSelectionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView galleryOption;

    @NonNull
    public final TextView cameraOption;

    @NonNull
    public final TextView cancelOption;

    private MediaSelectionBinding(@NonNull LinearLayout rootView, @NonNull TextView galleryOption, @NonNull TextView cameraOption, @NonNull TextView cancelOption) {
        this.rootView = rootView;
        this.galleryOption = galleryOption;
        this.cameraOption = cameraOption;
        this.cancelOption = cancelOption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching and adds the root afterwards, so the inflater returns
        // the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.media_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaSelectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.galleryOption;
            TextView galleryOption = ViewBindings.findChildViewById(rootView, id);
            if (galleryOption == null) {
                break missingId;
            }

            id = R.id.cameraOption;
            TextView cameraOption = ViewBindings.findChildViewById(rootView, id);
            if (cameraOption == null) {
                break missingId;
            }

            id = R.id.cancelOption;
            TextView cancelOption = ViewBindings.findChildViewById(rootView, id);
            if (cancelOption == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, so a root of another type fails here with a
            // ClassCastException.
            return new MediaSelectionBinding((LinearLayout) rootView, galleryOption, cameraOption, cancelOption);
        }
        // id still holds the last id tried, which is the one that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
