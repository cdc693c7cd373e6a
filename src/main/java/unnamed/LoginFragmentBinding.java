/*
 * Binds the login layout's views to typed fields and sends clicks on five buttons to a
 * LoginViewModel. The public constructor has the data-binding library map the view tree into an
 * 11-slot array using the id-to-slot table, and the private constructor casts each slot into its
 * field. Setting the view model raises a dirty bit and asks for a rebind. The later
 * executeBindings pass attaches one shared click listener to each button, and that listener calls
 * back into _internalCallbackOnClick, which hands the clicked View to the view model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinora.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Data-binding class of the fragment_login layout. It holds the views that
 * unnamed/LoginFragment.kt reads.
 */
public class LoginFragmentBinding extends ViewDataBinding implements ClickListenerImpl.ClickCallback {

    /** Login, show password, forgot password, login by OTP and register. */
    private static final int[] CLICK_IDS = {R.id.login_button, R.id.show_password_toggle, R.id.forgot_password,
            R.id.login_via_otp, R.id.register};

    /**
     * One listener serves all five buttons and calls back into this binding's
     * _internalCallbackOnClick with source id 1, so every click takes the same path whichever
     * button was pressed.
     */
    private final View.OnClickListener mCallback1 = new ClickListenerImpl(this, 1);

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills; the constructor reads
        // the root from slot 0, so these slots start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerTitle, 1);
        sViewsWithIds.put(R.id.passwordLayout, 2);
        sViewsWithIds.put(R.id.passwordInput, 3);
        sViewsWithIds.put(R.id.testWebPathLayout, 4);
        sViewsWithIds.put(R.id.loginIdInput, 5);
        sViewsWithIds.put(R.id.passwordToggleIcon, 6);
        sViewsWithIds.put(R.id.loginIdLayout, 7);
        sViewsWithIds.put(R.id.loginFormContainer, 8);
        sViewsWithIds.put(R.id.loginRootLayout, 9);
        sViewsWithIds.put(R.id.testWebPathInput, 10);
    }

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final LinearLayout testWebPathLayout;

    @NonNull
    public final EditText loginIdInput;

    @NonNull
    public final ImageView passwordToggleIcon;

    @NonNull
    public final TextInputLayout loginIdLayout;

    @NonNull
    public final LinearLayout loginFormContainer;

    @NonNull
    public final LinearLayout loginRootLayout;

    @NonNull
    public final EditText testWebPathInput;

    @Nullable2
    protected LoginViewModel mViewModel;

    /**
     * Pending-work bits: 0x1 means the view model changed and 0x2 means everything must be
     * rebound. It starts at -1, with all bits set, and the constructor's invalidateAll replaces
     * it.
     */
    public long mDirtyFlags = -1L;

    public LoginFragmentBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 11 slots: slot 0 for the root plus the highest slot, 10, used in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LoginFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.headerTitle = (TextView) bindings[1];
        this.passwordLayout = (TextInputLayout) bindings[2];
        this.passwordInput = (EditText) bindings[3];
        this.testWebPathLayout = (LinearLayout) bindings[4];
        this.loginIdInput = (EditText) bindings[5];
        this.passwordToggleIcon = (ImageView) bindings[6];
        this.loginIdLayout = (TextInputLayout) bindings[7];
        this.loginFormContainer = (LinearLayout) bindings[8];
        this.loginRootLayout = (LinearLayout) bindings[0];
        this.testWebPathInput = (EditText) bindings[10];
        setRootTag(root);
        // Marks everything dirty so the first binding pass runs even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, leaving 0x2 as the only pending bit, which
            // executeBindings' 0x3 mask still catches.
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
        // 3 is the id this binding uses for its view-model variable; any other id returns false so
        // the caller knows it was not taken.
        if (3 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable2 LoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a new model is not lost between that read and clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable2
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot and clears the flags in one locked step, so a setViewModel that
            // arrives during this pass raises a new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The layout's clickable views hand their clicks to the view model's onClick.
            for (int id : CLICK_IDS) {
                View view = getRoot().findViewById(id);
                if (view != null) {
                    // With no view model the listener is removed, so clicks do nothing; an id that
                    // the layout does not contain is skipped.
                    view.setOnClickListener(mViewModel != null ? mCallback1 : null);
                }
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the field once into a local, so a view model cleared between the null check and
        // the call is never dereferenced.
        LoginViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onClick(callbackArg_0);
        }
    }
}
