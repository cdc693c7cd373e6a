/*
 * Wraps one inflated manage_photo_item view. The constructor asks mapBindings for an eight-slot
 * array and casts slots 1 to 7 into the public view fields, using the slot numbers that
 * sViewsWithIds assigns. No expressions are bound, so the pending-bindings cycle is short:
 * construction calls invalidateAll, which sets a flag and requests a rebind, and the binding pass
 * empties the flags again.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinora.R;

/**
 * Data-binding class of the manage_photo_item layout. It holds the views that
 * unnamed/ManagePhotoAdapter.kt reads.
 */
public class PhotoItemBinding extends ViewDataBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id is paired with the slot of the bindings array that receives its view. The
        // private constructor reads those same slots, so adding or reordering an id means changing
        // both places together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photoImage, 1);
        sViewsWithIds.put(R.id.addPhotoLayout, 2);
        sViewsWithIds.put(R.id.profilePhotoLabel, 3);
        sViewsWithIds.put(R.id.photoContainer, 4);
        sViewsWithIds.put(R.id.underValidationLabel, 5);
        sViewsWithIds.put(R.id.photoActionsLayout, 6);
        sViewsWithIds.put(R.id.deletePhotoView, 7);
    }

    @NonNull
    public final ImageView photoImage;

    @NonNull
    public final LinearLayout addPhotoLayout;

    @NonNull
    public final ImageView profilePhotoLabel;

    @NonNull
    public final LinearLayout photoContainer;

    @NonNull
    public final TextView underValidationLabel;

    @NonNull
    public final LinearLayout photoActionsLayout;

    @NonNull
    public final ImageView deletePhotoView;

    /**
     * -1 sets every bit, so the binding reads as pending until invalidateAll overwrites the value
     * with 1 during construction.
     */
    public long mDirtyFlags = -1L;

    public PhotoItemBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 means slot 0 plus the seven mapped slots 1 to 7; a smaller count would leave no room
        // for the highest indexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PhotoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.photoImage = (ImageView) bindings[1];
        this.addPhotoLayout = (LinearLayout) bindings[2];
        this.profilePhotoLabel = (ImageView) bindings[3];
        this.photoContainer = (LinearLayout) bindings[4];
        this.underValidationLabel = (TextView) bindings[5];
        this.photoActionsLayout = (LinearLayout) bindings[6];
        this.deletePhotoView = (ImageView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every flag read and write locks on the binding, so invalidateAll, hasPendingBindings
            // and executeBindings see one another's updates.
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

    /**
     * Any variable id is reported as accepted even though nothing is stored.
     */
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
