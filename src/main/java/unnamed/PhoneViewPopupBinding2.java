/*
 * Adds nothing to PhoneViewPopupBinding. Its one constructor passes the component and root
 * straight to the parent, which collects the photo view and marks the binding dirty.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Data-binding class of the phone_view_popup layout as the app's data-binder mapper builds it for a
 * root view tagged "layout/phone_view_popup_0": the layout's binding, PhoneViewPopupBinding, which
 * unnamed/PhoneCallPopup.kt inflates the layout as.
 */
public class PhoneViewPopupBinding2 extends PhoneViewPopupBinding {

    public PhoneViewPopupBinding2(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
