/*
 * Binds the fragment_e_e_f_c_new layout root with the androidx data-binding runtime and tracks
 * only whether a binding pass is pending. The public constructor maps the root into a one-slot
 * array. The private one clears its tag, registers the root and calls invalidateAll to schedule a
 * first pass, and executeBindings later clears the pending flag. mDirtyFlags is read and written
 * under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding class of the fragment_e_e_f_c_new layout, built by the app's data-binder mapper for
 * a root view tagged "layout/fragment_e_e_f_c_new_0". The layout has no bound views or variables.
 */
public class FragmentEEFCNewBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no child views are mapped by id.
     */
    @Nullable2
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Any non-zero value means a pass is pending; the constructor's invalidateAll replaces the
     * initial -1 with 1.
     */
    public long mDirtyFlags = -1L;

    public FragmentEEFCNewBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentEEFCNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Clears the layout tag so that the root is not read as a binding tag again.
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        // The layout has no variables, so there is nothing to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The layout has no binding expressions: a pass only clears the pending flags.
            mDirtyFlags = 0;
        }
    }
}
