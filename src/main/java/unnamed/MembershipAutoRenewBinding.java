/*
 * Binds the auto-renew membership screen's views into typed fields. The public constructor has
 * mapBindings fill a 13-slot array from the id table. The private constructor casts slots 1 to 11
 * into views and wraps slot 12 in a nested ToolbarLayoutBinding, which in turn finds the toolbar
 * inside it. A MemberShipInfoModel can be set as variable 3, which raises a dirty bit and asks for
 * a rebind. The binding pass has no expressions to evaluate, so the screen must fill the views
 * itself.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.brinora.R;
import com.brinora.viewmodel.payment.MemberShipInfoModel;

/**
 * Data-binding class of the membership_auto_renew layout. It holds the views that
 * com/brinora/view/payment/MembershipAutoRenew.kt reads.
 */
public class MembershipAutoRenewBinding extends ViewDataBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers run from 1 to 12, and slot 0 of the mapped array is the root, so the array
        // needs 13 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.errorView, 2);
        sViewsWithIds.put(R.id.contentView, 3);
        sViewsWithIds.put(R.id.titleView, 4);
        sViewsWithIds.put(R.id.descView, 5);
        sViewsWithIds.put(R.id.benefitsTitleView, 6);
        sViewsWithIds.put(R.id.benefitsView, 7);
        sViewsWithIds.put(R.id.tvMembershipNote, 8);
        sViewsWithIds.put(R.id.nameView, 9);
        sViewsWithIds.put(R.id.detailsView, 10);
        sViewsWithIds.put(R.id.photoView, 11);
        sViewsWithIds.put(R.id.toolbarLayout, 12);
    }

    /** The views of the part of the layout with the id toolbarLayout. */
    public static final class ToolbarLayoutBinding implements ViewBinding {
        @NonNull
        private final View rootView;

        @NonNull
        public final Toolbar toolbar;

        private ToolbarLayoutBinding(@NonNull View rootView, @NonNull Toolbar toolbar) {
            this.rootView = rootView;
            this.toolbar = toolbar;
        }

        @Override
        @NonNull
        public View getRoot() {
            return rootView;
        }

        @NonNull
        public static ToolbarLayoutBinding bind(@NonNull View rootView) {
            // Every failed lookup jumps out of the missingId block to the single throw; on success
            // the method returns from inside the block.
            int id;
            missingId: {
                id = R.id.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar == null) {
                    break missingId;
                }

                return new ToolbarLayoutBinding(rootView, toolbar);
            }
            // Reports the toolbar's resource name, so a layout without it fails with a clear
            // message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView errorView;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView descView;

    @NonNull
    public final TextView benefitsTitleView;

    @NonNull
    public final TextView benefitsView;

    @NonNull
    public final TextView tvMembershipNote;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView detailsView;

    @NonNull
    public final ImageView photoView;

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    @Nullable2
    protected MemberShipInfoModel mViewModel;

    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; the constructor replaces the
     * initial -1 with 0x2.
     */
    public long mDirtyFlags = -1L;

    public MembershipAutoRenewBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 13 slots: the root plus the twelve ids mapped in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private MembershipAutoRenewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.progressBar = (ProgressBar) bindings[1];
        this.errorView = (TextView) bindings[2];
        this.contentView = (LinearLayout) bindings[3];
        this.titleView = (TextView) bindings[4];
        this.descView = (TextView) bindings[5];
        this.benefitsTitleView = (TextView) bindings[6];
        this.benefitsView = (TextView) bindings[7];
        this.tvMembershipNote = (TextView) bindings[8];
        this.nameView = (TextView) bindings[9];
        this.detailsView = (TextView) bindings[10];
        this.photoView = (ImageView) bindings[11];
        // The toolbar block is kept as its own small binding, so its toolbar is reached as
        // toolbarLayout.toolbar. A missing toolbar throws here, while the other slots are only
        // cast.
        this.toolbarLayout = ToolbarLayoutBinding.bind((View) bindings[12]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 3 is the view model's variable id here; any other id is refused with false.
        if (3 == variableId) {
            setViewModel((MemberShipInfoModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable2 MemberShipInfoModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // The bit is set under the lock that executeBindings clears under, so a new model is
            // never dropped between a read and a clear.
            mDirtyFlags |= 0x1L;
        }
        // Tells anyone observing this binding that variable 3 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable2
    public MemberShipInfoModel getViewModel() {
        return mViewModel;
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
