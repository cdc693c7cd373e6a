/*
 * Holds typed references to the on-boarding layout's root and its five child views. inflate
 * creates the layout and passes the root to bind. bind looks each view up by id in a fixed order
 * and builds the binding only when all of them are present. The first id that is not found ends
 * the search, and its resource name goes into a NullPointerException.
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
 * View binding of the on_boarding layout. It holds the views that
 * com/brinora/view/login/OnBoarding.kt reads.
 */
public final class OnBoardingBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView appNameText;

    @NonNull
    public final TextView taglineText;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final Button registerButton;

    @NonNull
    public final LinearLayout hiddenView;

    private OnBoardingBinding(@NonNull LinearLayout rootView, @NonNull TextView appNameText, @NonNull TextView taglineText, @NonNull Button loginButton, @NonNull Button registerButton, @NonNull LinearLayout hiddenView) {
        this.rootView = rootView;
        this.appNameText = appNameText;
        this.taglineText = taglineText;
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.hiddenView = hiddenView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, then adds the root itself when asked, so bind sees the same
        // tree either way; attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.on_boarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnBoardingBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so after a break it still holds the id that failed
        // and can be named in the error.
        int id;
        // Labeled block: any break skips the constructor call and falls through to the throw
        // below.
        missingId: {
            id = R.id.appNameText;
            TextView appNameText = ViewBindings.findChildViewById(rootView, id);
            if (appNameText == null) {
                break missingId;
            }

            id = R.id.taglineText;
            TextView taglineText = ViewBindings.findChildViewById(rootView, id);
            if (taglineText == null) {
                break missingId;
            }

            id = R.id.loginButton;
            Button loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.registerButton;
            Button registerButton = ViewBindings.findChildViewById(rootView, id);
            if (registerButton == null) {
                break missingId;
            }

            id = R.id.hiddenView;
            LinearLayout hiddenView = ViewBindings.findChildViewById(rootView, id);
            if (hiddenView == null) {
                break missingId;
            }

            // Reached only when every lookup found its view; the root is cast to LinearLayout, so
            // a root of another type throws ClassCastException.
            return new OnBoardingBinding((LinearLayout) rootView, appNameText, taglineText, loginButton, registerButton, hiddenView);
        }
        // getResourceName turns the failed numeric id into its full resource name; for example, a
        // layout without the tagline view reports the name of R.id.taglineText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
