/*
 * Binds the activity_camera layout's views to typed fields. inflate creates the view tree and bind
 * looks up each required id under the root; for the galleryLayout child, bind hands that subtree
 * to GalleryLayoutBinding.bind for its own four views. Each bind runs its lookups inside a labeled
 * block. The first lookup that returns null breaks out with id still naming that view, and the
 * code after the block turns the id into a resource name for the thrown NullPointerException. A
 * successful bind returns a holder whose final fields are all non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.brinora.R;

/**
 * View binding of the activity_camera layout. It holds the views that
 * com/brinora/view/trustbagde/CameraActivity.kt reads.
 */
public final class ActivityCameraBinding implements ViewBinding {

    /** The views of the part of the layout with the id galleryLayout. */
    public static final class GalleryLayoutBinding implements ViewBinding {
        /**
         * The galleryLayout view itself, which getRoot returns; the four public fields are views
         * found beneath it.
         */
        @NonNull
        private final View rootView;

        @NonNull
        public final Button expandButton;

        @NonNull
        public final RecyclerView galleryStrip;

        @NonNull
        public final RecyclerView galleryGrid;

        @NonNull
        public final NestedScrollView bottomSheet;

        /**
         * Private, so only bind creates instances, and only after all four lookups have succeeded.
         */
        private GalleryLayoutBinding(@NonNull View rootView, @NonNull Button expandButton, @NonNull RecyclerView galleryStrip, @NonNull RecyclerView galleryGrid, @NonNull NestedScrollView bottomSheet) {
            this.rootView = rootView;
            this.expandButton = expandButton;
            this.galleryStrip = galleryStrip;
            this.galleryGrid = galleryGrid;
            this.bottomSheet = bottomSheet;
        }

        @Override
        @NonNull
        public View getRoot() {
            return rootView;
        }

        @NonNull
        public static GalleryLayoutBinding bind(@NonNull View rootView) {
            // id is assigned before each lookup so that it still holds the failing id when the
            // block is left through break; for example, a missing galleryGrid leaves
            // R.id.galleryGrid for the message.
            int id;
            missingId: {
                id = R.id.expandButton;
                Button expandButton = ViewBindings.findChildViewById(rootView, id);
                if (expandButton == null) {
                    break missingId;
                }

                id = R.id.galleryStrip;
                RecyclerView galleryStrip = ViewBindings.findChildViewById(rootView, id);
                if (galleryStrip == null) {
                    break missingId;
                }

                id = R.id.galleryGrid;
                RecyclerView galleryGrid = ViewBindings.findChildViewById(rootView, id);
                if (galleryGrid == null) {
                    break missingId;
                }

                id = R.id.bottomSheet;
                NestedScrollView bottomSheet = ViewBindings.findChildViewById(rootView, id);
                if (bottomSheet == null) {
                    break missingId;
                }

                return new GalleryLayoutBinding(rootView, expandButton, galleryStrip, galleryGrid, bottomSheet);
            }
            // Reached only through a break. getResourceName gives the full name of the missing id,
            // and that name is appended to the exception message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button captureButton;

    @NonNull
    public final GalleryLayoutBinding galleryLayout;

    @NonNull
    public final RecyclerView expandedGalleryList;

    @NonNull
    public final LinearLayout expandedGalleryLayout;

    @NonNull
    public final FrameLayout expandedGalleryFrame;

    private ActivityCameraBinding(@NonNull LinearLayout rootView, @NonNull Button captureButton, @NonNull GalleryLayoutBinding galleryLayout, @NonNull RecyclerView expandedGalleryList, @NonNull LinearLayout expandedGalleryLayout, @NonNull FrameLayout expandedGalleryFrame) {
        this.rootView = rootView;
        this.captureButton = captureButton;
        this.galleryLayout = galleryLayout;
        this.expandedGalleryList = expandedGalleryList;
        this.expandedGalleryLayout = expandedGalleryLayout;
        this.expandedGalleryFrame = expandedGalleryFrame;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from one and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
        // parent only supplies the root's layout parameters here; the attach step is done
        // separately below. When attachToParent is true, parent must be non-null because addView
        // is called on it.
        View root = inflater.inflate(R.layout.activity_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.captureButton;
            Button captureButton = ViewBindings.findChildViewById(rootView, id);
            if (captureButton == null) {
                break missingId;
            }

            id = R.id.galleryLayout;
            // Found as a plain View, because its typed fields come from the nested binding rather
            // than from this class.
            View galleryLayout = ViewBindings.findChildViewById(rootView, id);
            if (galleryLayout == null) {
                break missingId;
            }
            // If a child inside galleryLayout is missing, the nested bind throws its own
            // NullPointerException naming that child, and the remaining outer lookups never run.
            GalleryLayoutBinding galleryLayoutBinding = GalleryLayoutBinding.bind(galleryLayout);

            id = R.id.expandedGalleryList;
            RecyclerView expandedGalleryList = ViewBindings.findChildViewById(rootView, id);
            if (expandedGalleryList == null) {
                break missingId;
            }

            id = R.id.expandedGalleryLayout;
            LinearLayout expandedGalleryLayout = ViewBindings.findChildViewById(rootView, id);
            if (expandedGalleryLayout == null) {
                break missingId;
            }

            id = R.id.expandedGalleryFrame;
            FrameLayout expandedGalleryFrame = ViewBindings.findChildViewById(rootView, id);
            if (expandedGalleryFrame == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; a root of another type fails here,
            // after all lookups have succeeded.
            return new ActivityCameraBinding((LinearLayout) rootView, captureButton, galleryLayoutBinding, expandedGalleryList, expandedGalleryLayout, expandedGalleryFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
