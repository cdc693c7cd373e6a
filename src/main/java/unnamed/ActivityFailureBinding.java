/*
 * Binds three LinearLayouts of the activity_failure layout through the ids listed in
 * sViewsWithIds. The layout has no variables or binding expressions, so a rebind pass only clears
 * mDirtyFlags. The constructor takes the views out of the mapped array, tags the root and requests
 * a first rebind under the same dirty-flag scheme as the other bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinora.R;

/**
 * Data-binding class of the activity_failure layout. It holds the views that
 * com/brinora/ui/activities/FailureActivity.java reads.
 */
public class ActivityFailureBinding extends ViewDataBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to the slot that will hold its view in the bindings array: headerLayout to
        // 1, footerLayout to 2 and paymentOptionsContainer to 3; slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.footerLayout, 2);
        sViewsWithIds.put(R.id.paymentOptionsContainer, 3);
    }

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayout paymentOptionsContainer;

    /**
     * -1 keeps every bit pending until the first pass; invalidateAll in the constructor narrows it
     * to 0x1 right away.
     */
    public long mDirtyFlags = -1L;

    public ActivityFailureBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for four slots, one more than the highest index in sViewsWithIds, so that index 3
        // exists in the returned array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityFailureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.headerLayout = (LinearLayout) bindings[1];
        this.footerLayout = (LinearLayout) bindings[2];
        this.paymentOptionsContainer = (LinearLayout) bindings[3];
        // Runs only after all three fields are assigned, so the rebind requested next sees a fully
        // built binding.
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
