/*
 * Data binding for a layout with a ConstraintLayout root, four text views and no bound variables.
 * setVariable therefore accepts any id, onFieldChange reports no change, and executeBindings only
 * clears dirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brinora.R;

public class CommunicationSettingEnableAllBinding extends DataBindingBase
{
    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable2
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;
    
    static {
        sIncludes = null;
        (viewsWithIds = new SparseIntArray()).put(R.id.first_text, 1);
        CommunicationSettingEnableAllBinding.viewsWithIds.put(R.id.second_text, 2);
        CommunicationSettingEnableAllBinding.viewsWithIds.put(R.id.third_text, 3);
        CommunicationSettingEnableAllBinding.viewsWithIds.put(R.id.fourth_text, 4);
    }
    
    public CommunicationSettingEnableAllBinding(final BindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The superclass receives the text views from slots 4, 3, 1 and 2 in that order, so its
        // parameter order must match this mapping.
        super(dataBindingComponent, view, 0, (TextView)array[4], (TextView)array[3], (TextView)array[1], (TextView)array[2]);
        this.dirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout)array[0]).setTag((Object)null);
        this.setRootTag(view);
        // invalidateAll overwrites the initial -1 with 1 and requests a rebind. hasPendingBindings
        // stays true until executeBindings resets the flags to 0.
        this.invalidateAll();
    }
    
    public CommunicationSettingEnableAllBinding(@Nullable2 final BindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, CommunicationSettingEnableAllBinding.sIncludes, CommunicationSettingEnableAllBinding.viewsWithIds));
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable2 final Object o) {
        return true;
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
