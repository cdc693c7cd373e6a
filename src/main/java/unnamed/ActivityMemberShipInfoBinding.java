/*
 * Maps 28 views of the membership-info layout into typed fields, wraps the toolbarLayout subtree
 * in its own ToolbarLayoutBinding and routes the upgrade button's clicks to a MemberShipInfoModel.
 * setVariable with id 3, or setViewModel, stores the model, raises dirty bit 0x1 and requests a
 * rebind. executeBindings then sets or clears btnUpgrade's listener depending on whether a model
 * is present. That listener is the single mCallback1 instance, built with this binding as its
 * ClickCallback, and the callback method _internalCallbackOnClick reads mViewModel at the moment
 * it runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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
 * Data-binding class of the activity_member_ship_info layout. It holds the views that
 * com/brinora/view/payment/MemberShipInfo.kt reads.
 */
public class ActivityMemberShipInfoBinding extends ViewDataBinding implements ClickListenerImpl.ClickCallback {

    /**
     * Built once with this binding as the ClickCallback and 1 as the source id. Because
     * _internalCallbackOnClick looks up mViewModel only when called, swapping the model needs no
     * new listener.
     */
    private final View.OnClickListener mCallback1 = new ClickListenerImpl(this, 1);

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 28 index the bindings array: slot 1 is the root of the toolbarLayout include
        // and slot 28 is btnUpgrade.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 1);
        sViewsWithIds.put(R.id.layoutProgress, 2);
        sViewsWithIds.put(R.id.tvError, 3);
        sViewsWithIds.put(R.id.layoutContent, 4);
        sViewsWithIds.put(R.id.tvUserName, 5);
        sViewsWithIds.put(R.id.tvUserSummary, 6);
        sViewsWithIds.put(R.id.ivProfilePhoto, 7);
        sViewsWithIds.put(R.id.tvMatrimonyId, 8);
        sViewsWithIds.put(R.id.tvMembershipType, 9);
        sViewsWithIds.put(R.id.tvLastRenewed, 10);
        sViewsWithIds.put(R.id.tvExpiryDate, 11);
        sViewsWithIds.put(R.id.tvRemainingValidity, 12);
        sViewsWithIds.put(R.id.tvTotalPhoneNumbers, 13);
        sViewsWithIds.put(R.id.tvPhoneNumbersLeft, 14);
        sViewsWithIds.put(R.id.tvTotalSms, 15);
        sViewsWithIds.put(R.id.tvSmsLeft, 16);
        sViewsWithIds.put(R.id.layoutAutoRenew, 17);
        sViewsWithIds.put(R.id.tvMembershipNote, 18);
        sViewsWithIds.put(R.id.layoutPhotoAddon, 19);
        sViewsWithIds.put(R.id.tvPhotoStartDate, 20);
        sViewsWithIds.put(R.id.tvPhotoExpiryDate, 21);
        sViewsWithIds.put(R.id.tvPhotoStatus, 22);
        sViewsWithIds.put(R.id.layoutAddonPacks, 23);
        sViewsWithIds.put(R.id.layoutAmAddon, 24);
        sViewsWithIds.put(R.id.tvAmTotalMatches, 25);
        sViewsWithIds.put(R.id.tvAmNumbersLeft, 26);
        sViewsWithIds.put(R.id.layoutHigherPack, 27);
        sViewsWithIds.put(R.id.btnUpgrade, 28);
    }

    /** The views of the part of the layout with the id toolbarLayout. */
    public static final class ToolbarLayoutBinding implements ViewBinding {
        /**
         * The toolbarLayout view, which getRoot returns; the toolbar is the only child it
         * requires.
         */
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
            // id is assigned before the lookup so the code after the block can name the missing
            // view.
            int id;
            missingId: {
                id = R.id.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar == null) {
                    break missingId;
                }

                return new ToolbarLayoutBinding(rootView, toolbar);
            }
            // Reached only when the toolbar lookup returned null; the resource name of
            // R.id.toolbar goes into the exception message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final ProgressBar layoutProgress;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserSummary;

    @NonNull
    public final ImageView ivProfilePhoto;

    @NonNull
    public final TextView tvMatrimonyId;

    @NonNull
    public final TextView tvMembershipType;

    @NonNull
    public final TextView tvLastRenewed;

    @NonNull
    public final TextView tvExpiryDate;

    @NonNull
    public final TextView tvRemainingValidity;

    @NonNull
    public final TextView tvTotalPhoneNumbers;

    @NonNull
    public final TextView tvPhoneNumbersLeft;

    @NonNull
    public final TextView tvTotalSms;

    @NonNull
    public final TextView tvSmsLeft;

    @NonNull
    public final LinearLayout layoutAutoRenew;

    @NonNull
    public final TextView tvMembershipNote;

    @NonNull
    public final LinearLayout layoutPhotoAddon;

    @NonNull
    public final TextView tvPhotoStartDate;

    @NonNull
    public final TextView tvPhotoExpiryDate;

    @NonNull
    public final TextView tvPhotoStatus;

    @NonNull
    public final LinearLayout layoutAddonPacks;

    @NonNull
    public final LinearLayout layoutAmAddon;

    @NonNull
    public final TextView tvAmTotalMatches;

    @NonNull
    public final TextView tvAmNumbersLeft;

    @NonNull
    public final LinearLayout layoutHigherPack;

    /** The upgrade control in layoutHigherPack, bound to the view model's onUpgradeClick. */
    @NonNull
    public final Button btnUpgrade;

    /**
     * Null until setViewModel is called; both executeBindings and the click callback read it.
     */
    @Nullable2
    protected MemberShipInfoModel mViewModel;

    /**
     * Bit 0x1 marks a view-model change and 0x2 a full invalidate; -1 keeps every bit pending
     * until the first pass.
     */
    public long mDirtyFlags = -1L;

    public ActivityMemberShipInfoBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots, the root at 0 plus the 28 mapped views, so index 28 for btnUpgrade exists.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private ActivityMemberShipInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The include's root is wrapped at once; if its toolbar child is missing,
        // ToolbarLayoutBinding.bind throws and construction fails.
        this.toolbarLayout = ToolbarLayoutBinding.bind((View) bindings[1]);
        this.layoutProgress = (ProgressBar) bindings[2];
        this.tvError = (TextView) bindings[3];
        this.layoutContent = (LinearLayout) bindings[4];
        this.tvUserName = (TextView) bindings[5];
        this.tvUserSummary = (TextView) bindings[6];
        this.ivProfilePhoto = (ImageView) bindings[7];
        this.tvMatrimonyId = (TextView) bindings[8];
        this.tvMembershipType = (TextView) bindings[9];
        this.tvLastRenewed = (TextView) bindings[10];
        this.tvExpiryDate = (TextView) bindings[11];
        this.tvRemainingValidity = (TextView) bindings[12];
        this.tvTotalPhoneNumbers = (TextView) bindings[13];
        this.tvPhoneNumbersLeft = (TextView) bindings[14];
        this.tvTotalSms = (TextView) bindings[15];
        this.tvSmsLeft = (TextView) bindings[16];
        this.layoutAutoRenew = (LinearLayout) bindings[17];
        this.tvMembershipNote = (TextView) bindings[18];
        this.layoutPhotoAddon = (LinearLayout) bindings[19];
        this.tvPhotoStartDate = (TextView) bindings[20];
        this.tvPhotoExpiryDate = (TextView) bindings[21];
        this.tvPhotoStatus = (TextView) bindings[22];
        this.layoutAddonPacks = (LinearLayout) bindings[23];
        this.layoutAmAddon = (LinearLayout) bindings[24];
        this.tvAmTotalMatches = (TextView) bindings[25];
        this.tvAmNumbersLeft = (TextView) bindings[26];
        this.layoutHigherPack = (LinearLayout) bindings[27];
        this.btnUpgrade = (Button) bindings[28];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 0x2 rather than 0x1; executeBindings tests the mask 0x3, so either bit makes it
            // refresh the button's listener.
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
        // Only variable id 3 is accepted, as the view model; any other id returns false and
        // changes nothing. A value of another type under id 3 fails the cast with
        // ClassCastException.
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
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id 3 that setVariable accepts.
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setViewModel called before the first pass leaves the flags at 0x2 | 0x1 = 0x3,
        // and 0x3 & 0x3 is nonzero, so the listener is set once. A pass with neither bit set
        // leaves the current listener untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no model the listener is removed, so the button's clicks reach nothing from
            // this binding; with a model, the shared mCallback1 is attached.
            this.btnUpgrade.setOnClickListener(mViewModel != null ? mCallback1 : null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the model when the click happens, not when the listener was attached, and drops
        // the click if the model is null by then. sourceId is not checked, since mCallback1 is the
        // only listener here.
        MemberShipInfoModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onUpgradeClick(callbackArg_0);
        }
    }
}
