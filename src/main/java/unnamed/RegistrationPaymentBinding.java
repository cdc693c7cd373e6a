/*
 * Holds the views of the registration_payment layout. mapBindings walks the root once and fills an
 * array whose indices follow sViewsWithIds, and the constructor copies each slot into a typed
 * field, wrapping the pay-assist, toolbar and error parts in their own small bindings. Three dirty
 * bits track work: 0x1 after setViewModel, 0x2 after setActivity and 0x4 after invalidateAll, each
 * set under the binding's lock before a rebind is requested. executeBindings has no expressions to
 * run, so a rebind only clears the bits and hasPendingBindings stays false until the next set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.brinora.R;
import com.brinora.view.registration.RegistrationPayementActivity;
import com.brinora.viewmodel.registration.RegistrationPaymentViewModel;

/**
 * Data-binding class of the registration_payment layout. It holds the views that
 * com/brinora/view/registration/RegistrationPayementActivity.kt reads. The activity variable has
 * no id in the mapper's variable list, so setVariable does not take it.
 */
public class RegistrationPaymentBinding extends ViewDataBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array mapBindings returns. Slot 0 is not listed
        // here, and the constructor reads slots 1 to 26 by these same numbers, so renumbering an
        // entry here must be matched there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawerLayout, 1);
        sViewsWithIds.put(R.id.drawerView, 2);
        sViewsWithIds.put(R.id.layoutPayment, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.layoutExtra, 5);
        sViewsWithIds.put(R.id.layoutPayAssist, 6);
        sViewsWithIds.put(R.id.layoutNri, 7);
        sViewsWithIds.put(R.id.tvNriContact, 8);
        sViewsWithIds.put(R.id.toolbarLayout, 9);
        sViewsWithIds.put(R.id.tvOfferTitle, 10);
        sViewsWithIds.put(R.id.tvOfferSubtitle, 11);
        sViewsWithIds.put(R.id.tvBenefitOne, 12);
        sViewsWithIds.put(R.id.tvBenefitTwo, 13);
        sViewsWithIds.put(R.id.tvBenefitThree, 14);
        sViewsWithIds.put(R.id.tvPackName, 15);
        sViewsWithIds.put(R.id.tvActualRate, 16);
        sViewsWithIds.put(R.id.tvActualRateBottom, 17);
        sViewsWithIds.put(R.id.tvOfferRate, 18);
        sViewsWithIds.put(R.id.tvOfferRateBottom, 19);
        sViewsWithIds.put(R.id.layoutGst, 20);
        sViewsWithIds.put(R.id.tvGstContent, 21);
        sViewsWithIds.put(R.id.tvGstAmount, 22);
        sViewsWithIds.put(R.id.layoutPaymentOptions, 23);
        sViewsWithIds.put(R.id.layoutError, 24);
        sViewsWithIds.put(R.id.tvTimer, 25);
        sViewsWithIds.put(R.id.layoutTimer, 26);
    }

    /** The views of the part of the layout with the id layoutPayAssist. */
    public static final class LayoutPayAssistBinding implements ViewBinding {
        @NonNull
        private final View rootView;

        @NonNull
        public final TextView tvPayAssistNumber;

        @NonNull
        public final TextView payAssistAction;

        /**
         * Private, so bind, which checks both views, is the only way to build one.
         */
        private LayoutPayAssistBinding(@NonNull View rootView, @NonNull TextView tvPayAssistNumber, @NonNull TextView payAssistAction) {
            this.rootView = rootView;
            this.tvPayAssistNumber = tvPayAssistNumber;
            this.payAssistAction = payAssistAction;
        }

        @Override
        @NonNull
        public View getRoot() {
            return rootView;
        }

        /**
         * Looks up each required view under rootView in turn; the first lookup that gives null
         * breaks out of the missingId block with id still naming that view.
         */
        @NonNull
        public static LayoutPayAssistBinding bind(@NonNull View rootView) {
            int id;
            missingId: {
                id = R.id.tvPayAssistNumber;
                TextView tvPayAssistNumber = ViewBindings.findChildViewById(rootView, id);
                if (tvPayAssistNumber == null) {
                    break missingId;
                }

                id = R.id.payAssistAction;
                TextView payAssistAction = ViewBindings.findChildViewById(rootView, id);
                if (payAssistAction == null) {
                    break missingId;
                }

                return new LayoutPayAssistBinding(rootView, tvPayAssistNumber, payAssistAction);
            }
            // Reached only through a break. For example, when payAssistAction is absent, id holds
            // R.id.payAssistAction and getResourceName turns it into a full name ending in
            // id/payAssistAction for the message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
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

        /**
         * Follows the same pattern as LayoutPayAssistBinding.bind with one required view, so a
         * missing toolbar throws a NullPointerException naming R.id.toolbar.
         */
        @NonNull
        public static ToolbarLayoutBinding bind(@NonNull View rootView) {
            int id;
            missingId: {
                id = R.id.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar == null) {
                    break missingId;
                }

                return new ToolbarLayoutBinding(rootView, toolbar);
            }
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    /** The views of the part of the layout with the id layoutError. */
    public static final class LayoutErrorBinding implements ViewBinding {
        @NonNull
        private final View rootView;

        private LayoutErrorBinding(@NonNull View rootView) {
            this.rootView = rootView;
        }

        @Override
        @NonNull
        public View getRoot() {
            return rootView;
        }

        /**
         * Needs no child views, so it never throws and wraps whatever view it is given.
         */
        @NonNull
        public static LayoutErrorBinding bind(@NonNull View rootView) {
            return new LayoutErrorBinding(rootView);
        }
    }

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final LinearLayout drawerView;

    @NonNull
    public final LinearLayout layoutPayment;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout layoutExtra;

    @NonNull
    public final LayoutPayAssistBinding layoutPayAssist;

    @NonNull
    public final LinearLayout layoutNri;

    @NonNull
    public final TextView tvNriContact;

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final TextView tvOfferTitle;

    @NonNull
    public final TextView tvOfferSubtitle;

    @NonNull
    public final TextView tvBenefitOne;

    @NonNull
    public final TextView tvBenefitTwo;

    @NonNull
    public final TextView tvBenefitThree;

    @NonNull
    public final TextView tvPackName;

    @NonNull
    public final TextView tvActualRate;

    @NonNull
    public final TextView tvActualRateBottom;

    @NonNull
    public final TextView tvOfferRate;

    @NonNull
    public final TextView tvOfferRateBottom;

    @NonNull
    public final LinearLayout layoutGst;

    @NonNull
    public final TextView tvGstContent;

    @NonNull
    public final TextView tvGstAmount;

    @NonNull
    public final LinearLayout layoutPaymentOptions;

    @NonNull
    public final LayoutErrorBinding layoutError;

    @NonNull
    public final TextView tvTimer;

    @NonNull
    public final LinearLayout layoutTimer;

    /**
     * Set through setVariable or setViewModel and may be null; within this class only getViewModel
     * reads it.
     */
    @Nullable2
    protected RegistrationPaymentViewModel mViewModel;

    /**
     * Written only by setActivity and read only by getActivity; it feeds no binding.
     */
    @Nullable2
    protected RegistrationPayementActivity mActivity;

    /**
     * Starts with all bits set so the binding counts as pending from the start; the constructor's
     * invalidateAll then leaves only 0x4.
     */
    public long mDirtyFlags = -1L;

    public RegistrationPaymentBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 27 slots, one more than the highest index in sViewsWithIds, so that
        // bindings[26] exists.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    /**
     * The three part bindings are built here from their mapped roots, so a part missing a required
     * child stops construction with a NullPointerException before setRootTag and invalidateAll
     * run.
     */
    private RegistrationPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.drawerLayout = (DrawerLayout) bindings[1];
        this.drawerView = (LinearLayout) bindings[2];
        this.layoutPayment = (LinearLayout) bindings[3];
        this.progressBar = (ProgressBar) bindings[4];
        this.layoutExtra = (LinearLayout) bindings[5];
        this.layoutPayAssist = LayoutPayAssistBinding.bind((View) bindings[6]);
        this.layoutNri = (LinearLayout) bindings[7];
        this.tvNriContact = (TextView) bindings[8];
        this.toolbarLayout = ToolbarLayoutBinding.bind((View) bindings[9]);
        this.tvOfferTitle = (TextView) bindings[10];
        this.tvOfferSubtitle = (TextView) bindings[11];
        this.tvBenefitOne = (TextView) bindings[12];
        this.tvBenefitTwo = (TextView) bindings[13];
        this.tvBenefitThree = (TextView) bindings[14];
        this.tvPackName = (TextView) bindings[15];
        this.tvActualRate = (TextView) bindings[16];
        this.tvActualRateBottom = (TextView) bindings[17];
        this.tvOfferRate = (TextView) bindings[18];
        this.tvOfferRateBottom = (TextView) bindings[19];
        this.layoutGst = (LinearLayout) bindings[20];
        this.tvGstContent = (TextView) bindings[21];
        this.tvGstAmount = (TextView) bindings[22];
        this.layoutPaymentOptions = (LinearLayout) bindings[23];
        this.layoutError = LayoutErrorBinding.bind((View) bindings[24]);
        this.tvTimer = (TextView) bindings[25];
        this.layoutTimer = (LinearLayout) bindings[26];
        // Sets this binding as the root's tag before invalidateAll, so that tag is already in
        // place when the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x4 rather than adding it; since executeBindings treats every
            // bit alike, only the non-zero result matters.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a rebind has run, and true again after any set or
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is taken, as a RegistrationPaymentViewModel, and a value of another
        // type fails the cast. Any other id returns false, so the caller knows nothing was set.
        if (3 == variableId) {
            setViewModel((RegistrationPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model first, then raises 0x1 under the lock, then notifies observers of
     * property 3 and asks for a rebind, so any rebind that runs sees the new view model.
     */
    public void setViewModel(@Nullable2 RegistrationPaymentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable2
    public RegistrationPaymentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Works like setViewModel but raises 0x2 and notifies no observers.
     */
    public void setActivity(@Nullable2 RegistrationPayementActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Nullable2
    public RegistrationPayementActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }

    /**
     * Clears whichever of 0x1, 0x2 and 0x4 are set. For example, setViewModel after construction
     * leaves 0x5, and one pass brings it back to 0.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The layout has no binding expressions: a pass only clears the pending flags.
            mDirtyFlags = 0;
        }
    }
}
