/*
 * Binds a login layout to a LoginObservable through a set of dirty flags. Setting the view model
 * sets bit 0x1, invalidateAll sets 0x2, and a change in one of the three observed profile names
 * sets 0x4 shifted by that name's slot. executeBindings takes and clears those flags under the
 * lock. It then attaches the shared click listener to the six clickable views when the model or
 * everything changed, and refreshes each name row whose own bit or a general bit is set. Clicks
 * return through _internalCallbackOnClick and go to whichever view model is current.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinora.R;

/**
 * Data-binding class of the b_m_login layout. It holds the views that
 * com/brinora/view/bmlogin/BMLogin.kt reads.
 */
public class BMLoginBinding extends ViewDataBinding implements ClickListenerImpl.ClickCallback {

    /** The three profile rows, which show the names of the profiles. */
    private static final int[] NAME_IDS = {R.id.firstProfile, R.id.secondProfile, R.id.thirdProfile};
    /**
     * All six views share the one mCallback1. The profile rows are in both arrays, so each is a
     * label and a button at once.
     */
    private static final int[] CLICK_IDS = {R.id.firstProfile, R.id.secondProfile, R.id.thirdProfile,
            R.id.login, R.id.register, R.id.close};

    /**
     * One listener serves every clickable view. Its id 1 is not checked by
     * _internalCallbackOnClick, which forwards whichever view was clicked.
     */
    private final View.OnClickListener mCallback1 = new ClickListenerImpl(this, 1);

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds = null;

    @Nullable2
    protected LoginObservable mViewModel;

    public long mDirtyFlags = -1L;

    public BMLoginBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private BMLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, one per profile name, that updateRegistration fills
        // in executeBindings.
        super(bindingComponent, root, 3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, and it replaces any pending flags. The 0x3 masks in
            // executeBindings test it, so the next pass refreshes the listeners and all three
            // rows.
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
        // 3 is the view-model variable id. Any other id is refused by returning false.
        if (3 == variableId) {
            setViewModel((LoginObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable2 LoginObservable viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding hear of the new model first, and the views follow on the next
        // pass.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable2
    public LoginObservable getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0-2: the names of the first, second and third profile.
        synchronized (this) {
            // Slot i sets bit 0x4 << i: slot 0 sets 0x4, slot 1 sets 0x8 and slot 2 sets 0x10,
            // matching the mask built for row i in executeBindings.
            mDirtyFlags |= 0x4L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing happen in one locked step, so a change that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginObservable viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // The profile rows, login, register and close hand their clicks to the view model.
            for (int id : CLICK_IDS) {
                View view = getRoot().findViewById(id);
                if (view != null) {
                    // With no view model the listener is removed, so taps do nothing rather than
                    // reach a null model.
                    view.setOnClickListener(viewModel != null ? mCallback1 : null);
                }
            }
        }
        LiveValue<String>[] names = viewModel == null ? null : new LiveValue[]{
                viewModel.firstProfileName, viewModel.secondProfileName, viewModel.thirdProfileName};
        for (int i = 0; i < NAME_IDS.length; i++) {
            // Example: a change in the second name sets 0x8. For i = 1 the mask is 0x3 | 0x8, so
            // only that row updates, while 0x1 or 0x2 updates all three rows.
            if ((dirtyFlags & (0x3L | (0x4L << i))) != 0) {
                // Registers slot i on the current LiveValue, so a later change to it comes back
                // through onFieldChange with that slot. Null drops the registration.
                updateRegistration(i, names == null ? null : names[i]);
                TextView row = getRoot().findViewById(NAME_IDS[i]);
                String name = names == null ? null : names[i].get();
                if (row != null) {
                    row.setText(name);
                    // A null or empty name hides its row, so an unused profile takes no space.
                    row.setVisibility(name == null || name.isEmpty() ? View.GONE : View.VISIBLE);
                }
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The model is read once. A click that arrives while no model is set is ignored.
        LoginObservable viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onClick(callbackArg_0);
        }
    }
}
