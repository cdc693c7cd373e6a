package unnamed;

import android.app.Activity;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The data-binding entry points under the names the app calls them by.
 */
public final class uE {

    private uE() {
    }

    /** Sets the activity's content to the layout and returns its binding (DataBindingUtil.setContentView). */
    public static <T extends ViewDataBinding> T l(Activity activity, int layoutId) {
        return DataBindingUtil.setContentView(activity, layoutId);
    }

    /** The default binding component (DataBindingUtil.getDefaultComponent). */
    public static DataBindingComponent i() {
        return DataBindingUtil.getDefaultComponent();
    }
}
