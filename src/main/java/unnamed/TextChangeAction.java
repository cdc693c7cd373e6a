package unnamed;

import androidx.databinding.InverseBindingListener;

/**
 * Called when a two-way bound text view's text changed, to write it back to the view model.
 */
public interface TextChangeAction extends InverseBindingListener {
}
