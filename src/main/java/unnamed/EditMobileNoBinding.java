/*
 * Binds the mobile-number editing layout, with its drawer, to an EditMobileNoViewModel.
 * Construction maps the listed ids to array slots, casts them into final fields and marks
 * everything pending. Setting the view model flags a rebind, and executeBindings then routes the
 * clicks of two country-code pickers and two save buttons to the view model's onViewClick.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.brinora.R;

/**
 * Data-binding class of the edit_mobile_no layout. It holds the views that
 * com/brinora/view/editmobile/EditMobileNoActivity.kt reads.
 */
public class EditMobileNoBinding extends ViewDataBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;

    static {
        // The ids take slots 1 to 8 of the 9-slot array that the constructor asks mapBindings for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.secondaryMobileNumber, 1);
        sViewsWithIds.put(R.id.drawerLayout, 2);
        sViewsWithIds.put(R.id.drawerPanel, 3);
        sViewsWithIds.put(R.id.secondaryCountryCode, 4);
        sViewsWithIds.put(R.id.primaryCountryCode, 5);
        sViewsWithIds.put(R.id.primaryMobileNumber, 6);
        sViewsWithIds.put(R.id.secondaryMobileLayout, 7);
        sViewsWithIds.put(R.id.secondaryMobileTitle, 8);
    }

    @NonNull
    public final EditText secondaryMobileNumber;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final LinearLayout drawerPanel;

    @NonNull
    public final EditText secondaryCountryCode;

    @NonNull
    public final EditText primaryCountryCode;

    @NonNull
    public final EditText primaryMobileNumber;

    @NonNull
    public final LinearLayout secondaryMobileLayout;

    @NonNull
    public final TextView secondaryMobileTitle;

    @Nullable2
    protected EditMobileNoViewModel mViewModel;

    public long mDirtyFlags = -1L;

    public EditMobileNoBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // Views are found once here; the fields are final, so a view replaced later is not seen by
        // this binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private EditMobileNoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to register, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.secondaryMobileNumber = (EditText) bindings[1];
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerPanel = (LinearLayout) bindings[3];
        this.secondaryCountryCode = (EditText) bindings[4];
        this.primaryCountryCode = (EditText) bindings[5];
        this.primaryMobileNumber = (EditText) bindings[6];
        this.secondaryMobileLayout = (LinearLayout) bindings[7];
        this.secondaryMobileTitle = (TextView) bindings[8];
        setRootTag(root);
        // Runs last, so the first pass starts only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until executeBindings runs.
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
        // Only id 3 names the view model; setVariable returns false for every other id without
        // touching the binding.
        if (3 == variableId) {
            setViewModel((EditMobileNoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable2 EditMobileNoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 3 are told before the rebind is scheduled; the click wiring itself
        // waits for executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable2
    public EditMobileNoViewModel getViewModel() {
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
            // Zeroed before the listeners are set, so a view model set meanwhile raises the flag
            // again and gets its own pass.
            mDirtyFlags = 0;
        }
        // The pickers and save buttons report their clicks to the view model.
        EditMobileNoViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // Bound method references pass the clicked View to onViewClick, so observers of the
            // view model tell these four controls apart by the view they receive. If one of these
            // ids is absent, findViewById returns null and the call throws.
            getRoot().findViewById(R.id.primary_country_code_picker).setOnClickListener(viewModel::onViewClick);
            getRoot().findViewById(R.id.secondary_country_code_picker).setOnClickListener(viewModel::onViewClick);
            getRoot().findViewById(R.id.save_primary_mobile).setOnClickListener(viewModel::onViewClick);
            getRoot().findViewById(R.id.save_secondary_mobile).setOnClickListener(viewModel::onViewClick);
        }
    }
}
