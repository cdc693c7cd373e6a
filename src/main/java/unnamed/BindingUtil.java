/*
 * Passes straight through to DataBindingUtil.setContentView. The activity's content becomes the
 * inflated layout, and the returned binding is whatever class the mapper registers for that
 * layout.
 */
package unnamed;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Sets an activity's layout through the data-binding mapper and returns its binding (the failed-payment screen's name for it). */
public final class BindingUtil {

    private BindingUtil() {
    }

    public static ViewDataBinding setContentView(Activity activity, int layoutId) {
        return DataBindingUtil.setContentView(activity, layoutId);
    }
}
