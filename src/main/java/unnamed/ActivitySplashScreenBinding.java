/*
 * Holds the activity_splash_screen root LinearLayout and seven child views, found by id rather
 * than by data binding. Both inflate overloads build the view tree and end in bind. bind looks up
 * each view in turn and creates the holder only when all seven exist; otherwise it throws, naming
 * the first missing id. Callers then read the public final fields and getRoot.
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
 * View binding of the activity_splash_screen layout. It holds the views that
 * com/brinora/ui/activities/SplashScreenActivity.kt reads.
 */
public final class ActivitySplashScreenBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSplashError;

    @NonNull
    public final LinearLayout llTwo;

    @NonNull
    public final TextView tvProductTitle;

    @NonNull
    public final TextView tvProductDescOne;

    @NonNull
    public final TextView tvProductDescTwo;

    @NonNull
    public final TextView tvSplashDes;

    @NonNull
    public final LinearLayout llOne;

    /**
     * Private, so instances come only from bind, which has already checked that no view is null.
     */
    private ActivitySplashScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSplashError, @NonNull LinearLayout llTwo, @NonNull TextView tvProductTitle, @NonNull TextView tvProductDescOne, @NonNull TextView tvProductDescTwo, @NonNull TextView tvSplashDes, @NonNull LinearLayout llOne) {
        this.rootView = rootView;
        this.tvSplashError = tvSplashError;
        this.llTwo = llTwo;
        this.tvProductTitle = tvProductTitle;
        this.tvProductDescOne = tvProductDescOne;
        this.tvProductDescTwo = tvProductDescTwo;
        this.tvSplashDes = tvSplashDes;
        this.llOne = llOne;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
        // Attaching is done below with addView because inflating with attach set to true would
        // return the parent instead of the layout's root.
        View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break leaves id naming the view that was
        // not found. For example, if llTwo is absent, the block stops at the second lookup and the
        // message names llTwo.
        missingId: {
            id = R.id.tvSplashError;
            TextView tvSplashError = ViewBindings.findChildViewById(rootView, id);
            if (tvSplashError == null) {
                break missingId;
            }

            id = R.id.llTwo;
            LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
            if (llTwo == null) {
                break missingId;
            }

            id = R.id.tvProductTitle;
            TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProductTitle == null) {
                break missingId;
            }

            id = R.id.tvProductDescOne;
            TextView tvProductDescOne = ViewBindings.findChildViewById(rootView, id);
            if (tvProductDescOne == null) {
                break missingId;
            }

            id = R.id.tvProductDescTwo;
            TextView tvProductDescTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvProductDescTwo == null) {
                break missingId;
            }

            id = R.id.tvSplashDes;
            TextView tvSplashDes = ViewBindings.findChildViewById(rootView, id);
            if (tvSplashDes == null) {
                break missingId;
            }

            id = R.id.llOne;
            LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
            if (llOne == null) {
                break missingId;
            }

            // The root must be a LinearLayout here, or the cast throws ClassCastException.
            return new ActivitySplashScreenBinding((LinearLayout) rootView, tvSplashError, llTwo, tvProductTitle, tvProductDescOne, tvProductDescTwo, tvSplashDes, llOne);
        }
        // Reached only through a break; getResourceName turns the int id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
