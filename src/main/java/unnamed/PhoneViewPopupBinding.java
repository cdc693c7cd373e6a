/*
 * Binds the view-phone popup to a PhoneCallViewModel set under variable id 3. Setting it marks the
 * binding dirty, tells observers of property 3 and asks for a rebind. The next executeBindings
 * pass then sends the view and close buttons to notifyViewClick and fills the greeting and two
 * count texts from the view model. The photo view is only collected into a field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinora.R;
import com.brinora.viewmodel.phonecall.PhoneCallViewModel;

/**
 * Data-binding class of the phone_view_popup layout. It holds the views that
 * unnamed/PhoneCallPopup.kt reads.
 */
public class PhoneViewPopupBinding extends ViewDataBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photoImage, 1);
    }

    @NonNull
    public final ImageView photoImage;

    @Nullable2
    protected PhoneCallViewModel mViewModel;

    public long mDirtyFlags = -1L;

    public PhoneViewPopupBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are used: the root at 0 and photoImage at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PhoneViewPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.photoImage = (ImageView) bindings[1];
        // Clears the layout tag so that the root is not read as a binding tag again.
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2, while setViewModel uses 0x1. Any non-zero value counts as pending, and
            // a pass clears both bits.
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
        // Only id 3 is accepted; any other id returns false. A value under id 3 that is not a
        // PhoneCallViewModel fails the cast.
        if (3 == variableId) {
            setViewModel((PhoneCallViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable2 PhoneCallViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding's property 3 hear of the new view model before the rebind is
        // queued.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable2
    public PhoneCallViewModel getViewModel() {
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
            mDirtyFlags = 0;
        }
        // With no view model, the pass binds nothing, and earlier listeners and texts stay as they
        // were.
        PhoneCallViewModel viewModel = mViewModel;
        if (viewModel != null) {
            View.OnClickListener click = viewModel::notifyViewClick;
            // Both buttons share one listener, and the view model tells them apart by the view it
            // is passed. The texts that follow get the gender, state and viewed values, each read
            // once per pass.
            getRoot().findViewById(R.id.btn_view_phone).setOnClickListener(click);
            getRoot().findViewById(R.id.btn_close).setOnClickListener(click);
            ((TextView) getRoot().findViewById(R.id.tvGreeting)).setText(viewModel.getGenderLive().get());
            ((TextView) getRoot().findViewById(R.id.tvCountLeft)).setText(viewModel.getStateLive().get());
            ((TextView) getRoot().findViewById(R.id.tvCountViewed)).setText(viewModel.getViewedLive().get());
        }
    }
}
