/*
 * Binds the email-change layout to an EditEmailViewModel. The constructor has mapBindings gather
 * the eight listed views into an array, casts each slot into a public field and marks the binding
 * dirty. setVariable and setViewModel store the view model, set a dirty bit and ask for a rebind.
 * executeBindings then clears the bits and points the submit button at the view model's
 * notifySubmit. mDirtyFlags is the state these paths share, and it is only touched under the
 * instance's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinora.R;
import com.brinora.viewmodel.editprofile.EditEmailViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Data-binding class of the layout_edit_emailid layout. It holds the views that
 * com/brinora/view/editprofile/EditEmailId.kt reads.
 */
public class EditEmailIdBinding extends ViewDataBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each number is the slot mapBindings fills for that id, which is why the array is sized
        // 9: the ids take slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emailEditText, 1);
        sViewsWithIds.put(R.id.emailInputLayout, 2);
        sViewsWithIds.put(R.id.passwordInputLayout, 3);
        sViewsWithIds.put(R.id.passwordHint, 4);
        sViewsWithIds.put(R.id.passwordEditText, 5);
        sViewsWithIds.put(R.id.errorTextView, 6);
        sViewsWithIds.put(R.id.contentLayout, 7);
        sViewsWithIds.put(R.id.loadingLayout, 8);
    }

    @NonNull
    public final EditText emailEditText;

    @NonNull
    public final TextInputLayout emailInputLayout;

    @NonNull
    public final TextInputLayout passwordInputLayout;

    @NonNull
    public final TextView passwordHint;

    @NonNull
    public final EditText passwordEditText;

    @NonNull
    public final TextView errorTextView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout loadingLayout;

    @Nullable2
    protected EditEmailViewModel mViewModel;

    public long mDirtyFlags = -1L;

    public EditEmailIdBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // A listed id that is absent from the inflated layout leaves its slot null, and the
        // matching field below is then null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private EditEmailIdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, in line with
        // onFieldChange never reporting one.
        super(bindingComponent, root, 0);
        this.emailEditText = (EditText) bindings[1];
        this.emailInputLayout = (TextInputLayout) bindings[2];
        this.passwordInputLayout = (TextInputLayout) bindings[3];
        this.passwordHint = (TextView) bindings[4];
        this.passwordEditText = (EditText) bindings[5];
        this.errorTextView = (TextView) bindings[6];
        this.contentLayout = (LinearLayout) bindings[7];
        this.loadingLayout = (LinearLayout) bindings[8];
        // Stores this binding on the root view, so a later lookup from the root returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // executeBindings does not check which bit is set, so this 0x2 and the 0x1 from
            // setViewModel lead to the same pass.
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
        // 3 is the only variable id accepted; any other id returns false and changes nothing, and
        // a non-null object of another type throws ClassCastException in the cast.
        if (3 == variableId) {
            setViewModel((EditEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable2 EditEmailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property 3, the id setVariable accepts, then schedules a pass of executeBindings
        // to wire the new view model.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable2
    public EditEmailViewModel getViewModel() {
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
            // Cleared first, so a setViewModel call that lands during the pass sets a new bit and
            // earns another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // The submit button hands its clicks to the view model's notifySubmit.
        EditEmailViewModel viewModel = mViewModel;
        // The lambda captures this pass's view model; with a null one the button keeps whatever
        // listener an earlier pass set.
        if (viewModel != null) {
            getRoot().findViewById(R.id.button_submit).setOnClickListener(v -> viewModel.notifySubmit());
        }
    }
}
