package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * View binding of a layout included in another one; its owner binds it from the include's root view.
 */
public final class IncludedBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private IncludedBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedBinding bind(@NonNull View rootView) {
        return new IncludedBinding(rootView);
    }
}
