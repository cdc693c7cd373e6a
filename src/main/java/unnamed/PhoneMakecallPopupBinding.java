/*
 * Binds the make-call popup. Construction collects four named views into fields and marks the
 * binding dirty. setViewModel stores a PhoneCallViewModel and asks for a rebind. Each
 * executeBindings pass then wires the call and cancel buttons to the view model's notifyViewClick
 * and copies its name, phone and city values into text views. Without a view model, a pass only
 * clears the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinora.viewmodel.phonecall.PhoneCallViewModel;

import com.brinora.R;

/**
 * Data-binding class of the phone_makecall_popup layout, built by the app's data-binder mapper for
 * a root view tagged "layout/phone_makecall_popup_0". It holds the views that
 * unnamed/MakeCallPopupFragment.kt reads.
 */
public class PhoneMakecallPopupBinding extends ViewDataBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
        // so these run from 1 to 4 and the array needs 5 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvReportAbuse, 1);
        sViewsWithIds.put(R.id.ivProfilePhoto, 2);
        sViewsWithIds.put(R.id.tvPrimaryNumber, 3);
        sViewsWithIds.put(R.id.tvSecondaryNumber, 4);
    }

    @NonNull
    public final TextView tvReportAbuse;

    @NonNull
    public final ImageView ivProfilePhoto;

    @NonNull
    public final TextView tvPrimaryNumber;

    @NonNull
    public final TextView tvSecondaryNumber;

    public long mDirtyFlags = -1L;

    public PhoneMakecallPopupBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PhoneMakecallPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvReportAbuse = (TextView) bindings[1];
        this.ivProfilePhoto = (ImageView) bindings[2];
        this.tvPrimaryNumber = (TextView) bindings[3];
        this.tvSecondaryNumber = (TextView) bindings[4];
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
        // The id is not checked: any PhoneCallViewModel is taken, anything else is ignored, and
        // true is returned either way.
        if (variable instanceof PhoneCallViewModel) {
            setViewModel((PhoneCallViewModel) variable);
        }
        return true;
    }

    @Nullable2
    protected PhoneCallViewModel mViewModel;

    /** The layout's viewModel: its call and cancel buttons report clicks to it, the texts show its values. */
    public void setViewModel(@Nullable2 PhoneCallViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // ORing the bit in keeps any bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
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
        // The field is read into a local once, so the whole pass works with one view model even if
        // setViewModel runs meanwhile.
        PhoneCallViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // One listener serves both buttons. notifyViewClick receives the clicked view, which
            // is how the two can be told apart.
            View.OnClickListener click = viewModel::notifyViewClick;
            getRoot().findViewById(R.id.btn_call).setOnClickListener(click);
            getRoot().findViewById(R.id.btn_cancel).setOnClickListener(click);
            // The values are read once per pass, and nothing here reruns the pass when they
            // change, so new values show only after setViewModel or invalidateAll. The name goes
            // to tvPrimaryNumber, and the phone goes to tvSecondaryNumber.
            tvPrimaryNumber.setText(viewModel.getNameLive().get());
            tvSecondaryNumber.setText(viewModel.getPhoneLive().get());
            ((TextView) getRoot().findViewById(R.id.tvCallMessage)).setText(viewModel.getCityLive().get());
        }
    }
}
