package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * View binding of a layout included in another one; its owner binds it from the include's root view.
 */
public final class IncludeBasicInfoBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private IncludeBasicInfoBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeBasicInfoBinding bind(@NonNull View rootView) {
        return new IncludeBasicInfoBinding(rootView);
    }
}
