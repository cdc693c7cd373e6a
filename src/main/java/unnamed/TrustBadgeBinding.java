/*
 * Binds the trust badge screen. mapBindings fills eleven slots: slot 0 is the root and slots 1 to
 * 10 are the views listed in sViewsWithIds, and the constructor casts each slot to its field. The
 * error area is wrapped as a bare root, and each of the four cards as a TrustBadgeCardBinding,
 * whose bind looks up fifteen child views and throws if any is missing. A card lacking one view
 * therefore fails the whole constructor. The view model is the only variable (id 3): setting it
 * marks a flag and requests a rebind, and executeBindings only clears the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinora.R;
import com.brinora.viewmodel.trustbagde.TrustViewModel;
import com.google.android.material.card.MaterialCardView;

/**
 * Data-binding class of the activity_trust_badge layout. It holds the views that
 * com/brinora/view/trustbagde/TrustBadgeActivity.kt reads.
 */
public class TrustBadgeBinding extends ViewDataBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. The constructor reads slot n as the
        // view put here under n, so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.errorLayout, 3);
        sViewsWithIds.put(R.id.trustLevelImage, 4);
        sViewsWithIds.put(R.id.headerTitle, 5);
        sViewsWithIds.put(R.id.contactCard, 6);
        sViewsWithIds.put(R.id.identityCard, 7);
        sViewsWithIds.put(R.id.professionalCard, 8);
        sViewsWithIds.put(R.id.profileCard, 9);
        sViewsWithIds.put(R.id.backButton, 10);
    }

    /** The views of the part of the layout with the id errorLayout. */
    public static final class ErrorLayoutBinding implements ViewBinding {
        /**
         * Only the root is kept; bind looks up no children, so it cannot fail.
         */
        @NonNull
        private final View rootView;

        private ErrorLayoutBinding(@NonNull View rootView) {
            this.rootView = rootView;
        }

        @Override
        @NonNull
        public View getRoot() {
            return rootView;
        }

        @NonNull
        public static ErrorLayoutBinding bind(@NonNull View rootView) {
            return new ErrorLayoutBinding(rootView);
        }
    }

    /** The views of the included layout trust_badge_card. */
    public static final class TrustBadgeCardBinding implements ViewBinding {
        @NonNull
        private final View rootView;

        @NonNull
        public final TextView badgeName;

        @NonNull
        public final MaterialCardView badgeCard;

        @NonNull
        public final TextView verifiedBadge;

        @NonNull
        public final TextView titleText;

        @NonNull
        public final ImageView subtitleIcon;

        @NonNull
        public final TextView subtitleText;

        @NonNull
        public final TextView firstOption;

        @NonNull
        public final TextView secondOption;

        @NonNull
        public final TextView thirdOption;

        @NonNull
        public final TextView fourthOption;

        @NonNull
        public final TextView extraOption;

        @NonNull
        public final ImageView statusIcon;

        @NonNull
        public final TextView statusText;

        @NonNull
        public final TextView uploadOption;

        @NonNull
        public final CheckBox idconsent;

        /**
         * Private: instances come only from bind, after every view has been found.
         */
        private TrustBadgeCardBinding(@NonNull View rootView, @NonNull TextView badgeName, @NonNull MaterialCardView badgeCard, @NonNull TextView verifiedBadge, @NonNull TextView titleText, @NonNull ImageView subtitleIcon, @NonNull TextView subtitleText, @NonNull TextView firstOption, @NonNull TextView secondOption, @NonNull TextView thirdOption, @NonNull TextView fourthOption, @NonNull TextView extraOption, @NonNull ImageView statusIcon, @NonNull TextView statusText, @NonNull TextView uploadOption, @NonNull CheckBox idconsent) {
            this.rootView = rootView;
            this.badgeName = badgeName;
            this.badgeCard = badgeCard;
            this.verifiedBadge = verifiedBadge;
            this.titleText = titleText;
            this.subtitleIcon = subtitleIcon;
            this.subtitleText = subtitleText;
            this.firstOption = firstOption;
            this.secondOption = secondOption;
            this.thirdOption = thirdOption;
            this.fourthOption = fourthOption;
            this.extraOption = extraOption;
            this.statusIcon = statusIcon;
            this.statusText = statusText;
            this.uploadOption = uploadOption;
            this.idconsent = idconsent;
        }

        @Override
        @NonNull
        public View getRoot() {
            return rootView;
        }

        /**
         * Looks up each child inside rootView in a fixed order. The four cards share these ids,
         * and searching from each card's own root keeps their views apart.
         */
        @NonNull
        public static TrustBadgeCardBinding bind(@NonNull View rootView) {
            // Set before each lookup, so after a break it still holds the id that was not found.
            int id;
            // Any null lookup leaves the block through break, skipping the return and falling to
            // the throw below; only the first missing view in this order is reported.
            missingId: {
                id = R.id.badgeName;
                TextView badgeName = ViewBindings.findChildViewById(rootView, id);
                if (badgeName == null) {
                    break missingId;
                }

                id = R.id.badgeCard;
                MaterialCardView badgeCard = ViewBindings.findChildViewById(rootView, id);
                if (badgeCard == null) {
                    break missingId;
                }

                id = R.id.verifiedBadge;
                TextView verifiedBadge = ViewBindings.findChildViewById(rootView, id);
                if (verifiedBadge == null) {
                    break missingId;
                }

                id = R.id.titleText;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText == null) {
                    break missingId;
                }

                id = R.id.subtitleIcon;
                ImageView subtitleIcon = ViewBindings.findChildViewById(rootView, id);
                if (subtitleIcon == null) {
                    break missingId;
                }

                id = R.id.subtitleText;
                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText == null) {
                    break missingId;
                }

                id = R.id.firstOption;
                TextView firstOption = ViewBindings.findChildViewById(rootView, id);
                if (firstOption == null) {
                    break missingId;
                }

                id = R.id.secondOption;
                TextView secondOption = ViewBindings.findChildViewById(rootView, id);
                if (secondOption == null) {
                    break missingId;
                }

                id = R.id.thirdOption;
                TextView thirdOption = ViewBindings.findChildViewById(rootView, id);
                if (thirdOption == null) {
                    break missingId;
                }

                id = R.id.fourthOption;
                TextView fourthOption = ViewBindings.findChildViewById(rootView, id);
                if (fourthOption == null) {
                    break missingId;
                }

                id = R.id.extraOption;
                TextView extraOption = ViewBindings.findChildViewById(rootView, id);
                if (extraOption == null) {
                    break missingId;
                }

                id = R.id.statusIcon;
                ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
                if (statusIcon == null) {
                    break missingId;
                }

                id = R.id.statusText;
                TextView statusText = ViewBindings.findChildViewById(rootView, id);
                if (statusText == null) {
                    break missingId;
                }

                id = R.id.uploadOption;
                TextView uploadOption = ViewBindings.findChildViewById(rootView, id);
                if (uploadOption == null) {
                    break missingId;
                }

                id = R.id.idconsent;
                CheckBox idconsent = ViewBindings.findChildViewById(rootView, id);
                if (idconsent == null) {
                    break missingId;
                }

                // Reached only when all fifteen views were found.
                return new TrustBadgeCardBinding(rootView, badgeName, badgeCard, verifiedBadge, titleText, subtitleIcon, subtitleText, firstOption, secondOption, thirdOption, fourthOption, extraOption, statusIcon, statusText, uploadOption, idconsent);
            }
            // Turns the numeric id into its full resource name, so the message names the missing
            // view rather than a number.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ErrorLayoutBinding errorLayout;

    @NonNull
    public final ImageView trustLevelImage;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final TrustBadgeCardBinding contactCard;

    @NonNull
    public final TrustBadgeCardBinding identityCard;

    @NonNull
    public final TrustBadgeCardBinding professionalCard;

    @NonNull
    public final TrustBadgeCardBinding profileCard;

    @NonNull
    public final Button backButton;

    /**
     * Stays null until setViewModel is called; in this class only the getter reads it.
     */
    @Nullable2
    protected TrustViewModel mViewModel;

    /**
     * Starts with all bits set, so the binding counts as pending until the first pass.
     */
    public long mDirtyFlags = -1L;

    public TrustBadgeBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0, plus the ten ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private TrustBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, matching onFieldChange, which handles none.
        super(bindingComponent, root, 0);
        // Slot numbers follow sViewsWithIds, e.g. slot 1 is the view with id progressBar and slot
        // 10 the one with id backButton.
        this.progressBar = (ProgressBar) bindings[1];
        this.contentLayout = (LinearLayout) bindings[2];
        this.errorLayout = ErrorLayoutBinding.bind((View) bindings[3]);
        this.trustLevelImage = (ImageView) bindings[4];
        this.headerTitle = (TextView) bindings[5];
        // Each card bind throws NullPointerException when a required child is missing, which
        // aborts this constructor.
        this.contactCard = TrustBadgeCardBinding.bind((View) bindings[6]);
        this.identityCard = TrustBadgeCardBinding.bind((View) bindings[7]);
        this.professionalCard = TrustBadgeCardBinding.bind((View) bindings[8]);
        this.profileCard = TrustBadgeCardBinding.bind((View) bindings[9]);
        this.backButton = (Button) bindings[10];
        // Stores this binding on the root view, so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2, while setViewModel sets 0x1; any non-zero value counts as pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Locked like the writers, so a flag set on another thread is seen here.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is taken, and a value that is not a TrustViewModel throws
        // ClassCastException at the cast. Any other id returns false, so the caller knows the
        // value was not used.
        if (3 == variableId) {
            setViewModel((TrustViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable2 TrustViewModel viewModel) {
        // The field is written before the flag, so the rebind requested below sees the new model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 3 changed.
        notifyPropertyChanged(3);
        // Schedules executeBindings; with no expressions, that pass only clears the flags.
        super.requestRebind();
    }

    @Nullable2
    public TrustViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Locked so that clearing cannot interleave with setViewModel or invalidateAll setting a
        // flag.
        synchronized (this) {
            // The layout has no binding expressions: a pass only clears the pending flags.
            mDirtyFlags = 0;
        }
    }
}
