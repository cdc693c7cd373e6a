/*
 * Collects typed references to the views of the profile_detail layout so callers can use them
 * directly instead of searching the tree by id. The static bind method walks a fixed list of
 * resource ids under a given root, in a set order, and either gathers every view or throws an
 * exception naming the first id it could not find. Views found at include ids are wrapped in their
 * own binding objects by calling those classes' bind methods. Both inflate methods build the view
 * tree from ResourceIds.LayoutIds.profile_detail and hand it to bind, so inflating, binding and
 * the constructor form one path that ends in a fully populated instance. Every field is final and
 * set once in the constructor, and the root view is reachable through getRoot, through
 * getRootLayout and through the rowLayout11 field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.brinora.ResourceIds;
import com.brinora.helpers.CircleImageView;
import com.brinora.helpers.CustomButton;
import com.brinora.helpers.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Implements ViewBinding and meets its getRoot contract by returning the RelativeLayout that bind
 * receives. Instances hold no state beyond final view and binding references. Nothing here re-runs
 * lookups on an existing instance, so a changed tree needs a new bind call.
 */
public final class ProfileDetailBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to RelativeLayout. When the instance comes from bind,
     * the same object is also stored in rowLayout11, so the two fields are identical under ==.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * This AppBarLayout comes from the Material components library. It is the first id bind
     * checks, so a tree that lacks it fails before any other lookup runs.
     */
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CustomButton actionButton;
    /**
     * Stores the binding that IncludeBasicInfoBinding.bind returns for the included view, not the
     * included View itself. Children of that include are reached through this object rather than
     * through this class.
     */
    @NonNull
    public final IncludeBasicInfoBinding basicInfoInclude;
    /**
     * The separator fields are typed as plain View, so bind accepts any view class at these ids
     * and checks only that each one is present.
     */
    @NonNull
    public final View separatorOne;
    @NonNull
    public final View separatorTwo;
    @NonNull
    public final View separatorThree;
    @NonNull
    public final View separatorFour;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final IncludeSectionBinding sectionInclude;
    @NonNull
    public final ImageView imageIcon1;
    @NonNull
    public final ImageView imageIcon2;
    @NonNull
    public final ImageView imageIcon3;
    @NonNull
    public final ImageView imageIcon4;
    @NonNull
    public final ImageView imageIcon5;
    @NonNull
    public final ImageView imageIcon6;
    @NonNull
    public final ImageView imageIcon7;
    @NonNull
    public final ImageView imageIcon8;
    @NonNull
    public final ImageView imageIcon9;
    @NonNull
    public final ImageView imageIcon10;
    @NonNull
    public final ImageView imageIcon11;
    @NonNull
    public final ImageView imageIcon12;
    @NonNull
    public final TextView textLabel1;
    @NonNull
    public final TextView textLabel2;
    @NonNull
    public final CircleImageView profileImage;
    @NonNull
    public final RelativeLayout photoContainer;
    @NonNull
    public final TextView textLabel3;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final RelativeLayout sectionLayout1;
    @NonNull
    public final RelativeLayout sectionLayout2;
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final TextView textLabel4;
    @NonNull
    public final TextView textLabel5;
    @NonNull
    public final IncludeFooterBinding footerInclude;
    @NonNull
    public final TextView textLabel6;
    @NonNull
    public final TextView textLabel7;
    /**
     * Like the other ProgressBar fields, this is only a reference. Whether the bar is shown, and
     * what progress it holds, is left entirely to the caller.
     */
    @NonNull
    public final ProgressBar progressBar1;
    @NonNull
    public final ProgressBar progressBar2;
    @NonNull
    public final ProgressBar progressBar3;
    @NonNull
    public final ProgressBar progressBar4;
    @NonNull
    public final ProgressBar progressBar5;
    @NonNull
    public final ProgressBar progressBar6;
    @NonNull
    public final ProgressBar progressBar7;
    @NonNull
    public final ProgressBar progressBar8;
    @NonNull
    public final ProgressBar progressBar9;
    @NonNull
    public final ProgressBar progressBar10;
    @NonNull
    public final ProgressBar progressBar11;
    /**
     * Unlike the other include fields, this one is typed ProfileViewBinding rather than an
     * Include-prefixed binding. bind builds it from the view found at the loaderInclude id.
     */
    @NonNull
    public final ProfileViewBinding loaderInclude;
    @NonNull
    public final TextView textValue1;
    @NonNull
    public final TextView textValue2;
    @NonNull
    public final ProgressBar progressBar12;
    @NonNull
    public final RelativeLayout rowLayout1;
    @NonNull
    public final RelativeLayout rowLayout2;
    @NonNull
    public final RelativeLayout rowLayout3;
    @NonNull
    public final RelativeLayout rowLayout4;
    @NonNull
    public final RelativeLayout rowLayout5;
    @NonNull
    public final RelativeLayout rowLayout6;
    @NonNull
    public final RelativeLayout rowLayout7;
    @NonNull
    public final RelativeLayout rowLayout8;
    @NonNull
    public final RelativeLayout rowLayout9;
    @NonNull
    public final LinearLayout linearLayout4;
    @NonNull
    public final LinearLayout linearLayout5;
    @NonNull
    public final RelativeLayout rowLayout10;
    @NonNull
    public final TextView textLabel8;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView textLabel9;
    @NonNull
    public final TextView textLabel10;
    @NonNull
    public final TextView textLabel11;
    @NonNull
    public final TextView textLabel12;
    @NonNull
    public final TextView textLabel13;
    @NonNull
    public final TextView textLabel14;
    @NonNull
    public final TextView textLabel15;
    @NonNull
    public final TextView textLabel16;
    @NonNull
    public final TextView textLabel17;
    @NonNull
    public final TextView textLabel18;
    @NonNull
    public final TextView textLabel19;
    @NonNull
    public final TextView textLabel20;
    @NonNull
    public final TextView textLabel21;
    @NonNull
    public final TextView textLabel22;
    @NonNull
    public final TextView textLabel23;
    @NonNull
    public final TextView textLabel24;
    @NonNull
    public final TextView textLabel25;
    @NonNull
    public final TextView textLabel26;
    @NonNull
    public final TextView textLabel27;
    @NonNull
    public final TextView textLabel28;
    /**
     * This field is not looked up by id. bind fills it by casting the root view itself, so on that
     * path it refers to the same RelativeLayout as rootLayout.
     */
    @NonNull
    public final RelativeLayout rowLayout11;
    /**
     * Typed as the androidx NestedScrollView. bind resolves it by id like the other children, so
     * it is a reference to a child and not to the root, which is rootLayout.
     */
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final IncludeTabsBinding tabsInclude;
    @NonNull
    public final LinearLayout linearLayout6;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final IncludeDetailsBinding detailsInclude;
    @NonNull
    public final RelativeLayout rowLayout12;
    @NonNull
    public final IncludeActionsBinding actionsInclude;
    @NonNull
    public final IncludeMenuBinding menuInclude;
    @NonNull
    public final TextView textLabel29;
    @NonNull
    public final LinearLayout linearLayout7;
    @NonNull
    public final LinearLayout linearLayout8;
    @NonNull
    public final LinearLayout linearLayout9;

    public ProfileDetailBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull CustomButton actionButton, @NonNull IncludeBasicInfoBinding basicInfoInclude,
            @NonNull View separatorOne, @NonNull View separatorTwo, @NonNull View separatorThree,
            @NonNull View separatorFour, @NonNull CustomTextView titleText,
            @NonNull TextView subtitleText, @NonNull IncludeSectionBinding sectionInclude,
            @NonNull ImageView imageIcon1, @NonNull ImageView imageIcon2,
            @NonNull ImageView imageIcon3, @NonNull ImageView imageIcon4,
            @NonNull ImageView imageIcon5, @NonNull ImageView imageIcon6,
            @NonNull ImageView imageIcon7, @NonNull ImageView imageIcon8,
            @NonNull ImageView imageIcon9, @NonNull ImageView imageIcon10,
            @NonNull ImageView imageIcon11, @NonNull ImageView imageIcon12,
            @NonNull TextView textLabel1, @NonNull TextView textLabel2,
            @NonNull CircleImageView profileImage, @NonNull RelativeLayout photoContainer,
            @NonNull TextView textLabel3, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull RelativeLayout sectionLayout1, @NonNull RelativeLayout sectionLayout2,
            @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
            @NonNull LinearLayout linearLayout3, @NonNull TextView textLabel4,
            @NonNull TextView textLabel5, @NonNull IncludeFooterBinding footerInclude,
            @NonNull TextView textLabel6, @NonNull TextView textLabel7,
            @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2,
            @NonNull ProgressBar progressBar3, @NonNull ProgressBar progressBar4,
            @NonNull ProgressBar progressBar5, @NonNull ProgressBar progressBar6,
            @NonNull ProgressBar progressBar7, @NonNull ProgressBar progressBar8,
            @NonNull ProgressBar progressBar9, @NonNull ProgressBar progressBar10,
            @NonNull ProgressBar progressBar11, @NonNull ProfileViewBinding loaderInclude,
            @NonNull TextView textValue1, @NonNull TextView textValue2,
            @NonNull ProgressBar progressBar12, @NonNull RelativeLayout rowLayout1,
            @NonNull RelativeLayout rowLayout2, @NonNull RelativeLayout rowLayout3,
            @NonNull RelativeLayout rowLayout4, @NonNull RelativeLayout rowLayout5,
            @NonNull RelativeLayout rowLayout6, @NonNull RelativeLayout rowLayout7,
            @NonNull RelativeLayout rowLayout8, @NonNull RelativeLayout rowLayout9,
            @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
            @NonNull RelativeLayout rowLayout10, @NonNull TextView textLabel8,
            @NonNull Toolbar toolbar, @NonNull TextView textLabel9, @NonNull TextView textLabel10,
            @NonNull TextView textLabel11, @NonNull TextView textLabel12,
            @NonNull TextView textLabel13, @NonNull TextView textLabel14,
            @NonNull TextView textLabel15, @NonNull TextView textLabel16,
            @NonNull TextView textLabel17, @NonNull TextView textLabel18,
            @NonNull TextView textLabel19, @NonNull TextView textLabel20,
            @NonNull TextView textLabel21, @NonNull TextView textLabel22,
            @NonNull TextView textLabel23, @NonNull TextView textLabel24,
            @NonNull TextView textLabel25, @NonNull TextView textLabel26,
            @NonNull TextView textLabel27, @NonNull TextView textLabel28,
            @NonNull RelativeLayout rowLayout11, @NonNull NestedScrollView scrollContainer,
            @NonNull IncludeTabsBinding tabsInclude, @NonNull LinearLayout linearLayout6,
            @NonNull FrameLayout frameContainer, @NonNull IncludeDetailsBinding detailsInclude,
            @NonNull RelativeLayout rowLayout12, @NonNull IncludeActionsBinding actionsInclude,
            @NonNull IncludeMenuBinding menuInclude, @NonNull TextView textLabel29,
            @NonNull LinearLayout linearLayout7, @NonNull LinearLayout linearLayout8,
            @NonNull LinearLayout linearLayout9) {
        // The first parameter is named rootView but is stored in rootLayout. bind passes
        // rowLayout11 here, which is the cast root.
        this.rootLayout = rootView;
        this.appBar = appBar;
        this.actionButton = actionButton;
        this.basicInfoInclude = basicInfoInclude;
        this.separatorOne = separatorOne;
        this.separatorTwo = separatorTwo;
        this.separatorThree = separatorThree;
        this.separatorFour = separatorFour;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.sectionInclude = sectionInclude;
        this.imageIcon1 = imageIcon1;
        this.imageIcon2 = imageIcon2;
        this.imageIcon3 = imageIcon3;
        this.imageIcon4 = imageIcon4;
        this.imageIcon5 = imageIcon5;
        this.imageIcon6 = imageIcon6;
        this.imageIcon7 = imageIcon7;
        this.imageIcon8 = imageIcon8;
        this.imageIcon9 = imageIcon9;
        this.imageIcon10 = imageIcon10;
        this.imageIcon11 = imageIcon11;
        this.imageIcon12 = imageIcon12;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.profileImage = profileImage;
        this.photoContainer = photoContainer;
        this.textLabel3 = textLabel3;
        this.coordinatorLayout = coordinatorLayout;
        this.sectionLayout1 = sectionLayout1;
        this.sectionLayout2 = sectionLayout2;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.textLabel4 = textLabel4;
        this.textLabel5 = textLabel5;
        this.footerInclude = footerInclude;
        this.textLabel6 = textLabel6;
        this.textLabel7 = textLabel7;
        this.progressBar1 = progressBar1;
        this.progressBar2 = progressBar2;
        this.progressBar3 = progressBar3;
        this.progressBar4 = progressBar4;
        this.progressBar5 = progressBar5;
        this.progressBar6 = progressBar6;
        this.progressBar7 = progressBar7;
        this.progressBar8 = progressBar8;
        this.progressBar9 = progressBar9;
        this.progressBar10 = progressBar10;
        this.progressBar11 = progressBar11;
        this.loaderInclude = loaderInclude;
        this.textValue1 = textValue1;
        this.textValue2 = textValue2;
        this.progressBar12 = progressBar12;
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.rowLayout3 = rowLayout3;
        this.rowLayout4 = rowLayout4;
        this.rowLayout5 = rowLayout5;
        this.rowLayout6 = rowLayout6;
        this.rowLayout7 = rowLayout7;
        this.rowLayout8 = rowLayout8;
        this.rowLayout9 = rowLayout9;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.rowLayout10 = rowLayout10;
        this.textLabel8 = textLabel8;
        this.toolbar = toolbar;
        this.textLabel9 = textLabel9;
        this.textLabel10 = textLabel10;
        this.textLabel11 = textLabel11;
        this.textLabel12 = textLabel12;
        this.textLabel13 = textLabel13;
        this.textLabel14 = textLabel14;
        this.textLabel15 = textLabel15;
        this.textLabel16 = textLabel16;
        this.textLabel17 = textLabel17;
        this.textLabel18 = textLabel18;
        this.textLabel19 = textLabel19;
        this.textLabel20 = textLabel20;
        this.textLabel21 = textLabel21;
        this.textLabel22 = textLabel22;
        this.textLabel23 = textLabel23;
        this.textLabel24 = textLabel24;
        this.textLabel25 = textLabel25;
        this.textLabel26 = textLabel26;
        this.textLabel27 = textLabel27;
        this.textLabel28 = textLabel28;
        this.rowLayout11 = rowLayout11;
        this.scrollContainer = scrollContainer;
        this.tabsInclude = tabsInclude;
        this.linearLayout6 = linearLayout6;
        this.frameContainer = frameContainer;
        this.detailsInclude = detailsInclude;
        this.rowLayout12 = rowLayout12;
        this.actionsInclude = actionsInclude;
        this.menuInclude = menuInclude;
        this.textLabel29 = textLabel29;
        this.linearLayout7 = linearLayout7;
        this.linearLayout8 = linearLayout8;
        this.linearLayout9 = linearLayout9;
    }

    /**
     * Satisfies ViewBinding with the general View type. It returns the same object as
     * getRootLayout, only typed more broadly.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
    /**
     * Returns the root already typed as RelativeLayout, so callers that need RelativeLayout
     * methods can skip a cast.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Builds a binding from a tree that has already been inflated. Each required id is resolved
     * with ViewBindings.findChildViewById against rootView. Views at include ids are turned into
     * their own bindings as soon as they are found. The results are then passed to the constructor
     * in its parameter order. rootView must be a RelativeLayout, because it is cast for
     * rowLayout11, and every id in the chain must resolve, or the method throws instead of
     * returning. Nothing is cached, so each call repeats the whole chain of lookups.
     */
    @NonNull
    public static ProfileDetailBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // with its id still in "id" for the error message.
        int id;
        // The labelled block gives every failed lookup a single exit. A break skips past the
        // return straight to the error code after the block, so the only normal way to finish the
        // block is the return at its end.
        missingId: {
            // Setting id before the lookup, not after it, is what makes the error report accurate.
            // For example, with appBar present but actionButton absent, the second break fires
            // while id holds ResourceIds.Ids.actionButton, and the message is built from that id,
            // not from appBar.
            id = ResourceIds.Ids.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = ResourceIds.Ids.actionButton;
            CustomButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // Include slots are first found as a plain View, since only the container is known at
            // this point. The null check has to come before the nested bind call so that a missing
            // include reports its own id.
            id = ResourceIds.Ids.basicInfoInclude;
            View basicInfoInclude = ViewBindings.findChildViewById(rootView, id);
            if (basicInfoInclude == null) {
                break missingId;
            }
            // Any exception thrown by IncludeBasicInfoBinding.bind propagates out of this method
            // unchanged, because nothing here catches it. The remaining ids are then never tried.
            // The raw View is used only to build basicInfoInclude_.
            IncludeBasicInfoBinding basicInfoInclude_ = IncludeBasicInfoBinding.bind(basicInfoInclude);

            id = ResourceIds.Ids.separatorOne;
            View separatorOne = ViewBindings.findChildViewById(rootView, id);
            if (separatorOne == null) {
                break missingId;
            }

            id = ResourceIds.Ids.separatorTwo;
            View separatorTwo = ViewBindings.findChildViewById(rootView, id);
            if (separatorTwo == null) {
                break missingId;
            }

            id = ResourceIds.Ids.separatorThree;
            View separatorThree = ViewBindings.findChildViewById(rootView, id);
            if (separatorThree == null) {
                break missingId;
            }

            id = ResourceIds.Ids.separatorFour;
            View separatorFour = ViewBindings.findChildViewById(rootView, id);
            if (separatorFour == null) {
                break missingId;
            }

            // titleText is typed CustomTextView while subtitleText below is a plain TextView, so
            // the view at this id is expected to be the project's custom class.
            id = ResourceIds.Ids.titleText;
            CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.Ids.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // sectionInclude follows the same order as basicInfoInclude: it is found first and
            // then bound. If the section is missing, the error names sectionInclude, because id is
            // set before the lookup.
            id = ResourceIds.Ids.sectionInclude;
            View sectionInclude = ViewBindings.findChildViewById(rootView, id);
            if (sectionInclude == null) {
                break missingId;
            }
            IncludeSectionBinding sectionInclude_ = IncludeSectionBinding.bind(sectionInclude);

            // The icon lookups run in numeric order, from imageIcon1 to imageIcon12. When several
            // icons are missing, only the lowest-numbered one is reported, because the first null
            // breaks out before the rest are tried.
            id = ResourceIds.Ids.imageIcon1;
            ImageView imageIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon1 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.imageIcon2;
            ImageView imageIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon2 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.imageIcon3;
            ImageView imageIcon3 = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon3 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.imageIcon4;
            ImageView imageIcon4 = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon4 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.imageIcon5;
            ImageView imageIcon5 = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon5 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.imageIcon6;
            ImageView imageIcon6 = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon6 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.imageIcon7;
            ImageView imageIcon7 = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon7 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.imageIcon8;
            ImageView imageIcon8 = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon8 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.imageIcon9;
            ImageView imageIcon9 = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon9 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.imageIcon10;
            ImageView imageIcon10 = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon10 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.imageIcon11;
            ImageView imageIcon11 = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon11 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.imageIcon12;
            ImageView imageIcon12 = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon12 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textLabel1;
            TextView textLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel1 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textLabel2;
            TextView textLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel2 == null) {
                break missingId;
            }

            // profileImage must be a CircleImageView from the project helpers. It is looked up
            // before photoContainer, so if both are absent the error names profileImage.
            id = ResourceIds.Ids.profileImage;
            CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = ResourceIds.Ids.photoContainer;
            RelativeLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
            if (photoContainer == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textLabel3;
            TextView textLabel3 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel3 == null) {
                break missingId;
            }

            // coordinatorLayout is fetched like any other child by id. It is not used as the root,
            // which stays the RelativeLayout passed into bind.
            id = ResourceIds.Ids.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = ResourceIds.Ids.sectionLayout1;
            RelativeLayout sectionLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout1 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.sectionLayout2;
            RelativeLayout sectionLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout2 == null) {
                break missingId;
            }

            // The first three LinearLayout ids are checked here. linearLayout4 and linearLayout5
            // come after rowLayout9, linearLayout6 comes after tabsInclude, and linearLayout7 to
            // linearLayout9 close the chain.
            id = ResourceIds.Ids.linearLayout1;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.linearLayout3;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textLabel4;
            TextView textLabel4 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel4 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textLabel5;
            TextView textLabel5 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel5 == null) {
                break missingId;
            }

            // Uses the same two steps as the other includes. First the raw View is checked for
            // presence, then IncludeFooterBinding.bind is called on it, and footerInclude_ holds
            // the result that the constructor receives.
            id = ResourceIds.Ids.footerInclude;
            View footerInclude = ViewBindings.findChildViewById(rootView, id);
            if (footerInclude == null) {
                break missingId;
            }
            IncludeFooterBinding footerInclude_ = IncludeFooterBinding.bind(footerInclude);

            id = ResourceIds.Ids.textLabel6;
            TextView textLabel6 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel6 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textLabel7;
            TextView textLabel7 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel7 == null) {
                break missingId;
            }

            // Progress bars 1 to 11 are checked here. progressBar12 comes later, after
            // loaderInclude and the two textValue views, so its place in the failure order does
            // not follow its name.
            id = ResourceIds.Ids.progressBar1;
            ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar1 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.progressBar2;
            ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar2 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.progressBar3;
            ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar3 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.progressBar4;
            ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar4 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.progressBar5;
            ProgressBar progressBar5 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar5 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.progressBar6;
            ProgressBar progressBar6 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar6 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.progressBar7;
            ProgressBar progressBar7 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar7 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.progressBar8;
            ProgressBar progressBar8 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar8 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.progressBar9;
            ProgressBar progressBar9 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar9 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.progressBar10;
            ProgressBar progressBar10 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar10 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.progressBar11;
            ProgressBar progressBar11 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar11 == null) {
                break missingId;
            }

            // The loader include is wrapped by ProfileViewBinding.bind, a different binding class
            // from the Include-named ones. The matching constructor parameter and field use the
            // same type.
            id = ResourceIds.Ids.loaderInclude;
            View loaderInclude = ViewBindings.findChildViewById(rootView, id);
            if (loaderInclude == null) {
                break missingId;
            }
            ProfileViewBinding loaderInclude_ = ProfileViewBinding.bind(loaderInclude);

            // textValue1 and textValue2 are looked up between loaderInclude and progressBar12.
            // That order decides which id is reported when several of them are absent.
            id = ResourceIds.Ids.textValue1;
            TextView textValue1 = ViewBindings.findChildViewById(rootView, id);
            if (textValue1 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textValue2;
            TextView textValue2 = ViewBindings.findChildViewById(rootView, id);
            if (textValue2 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.progressBar12;
            ProgressBar progressBar12 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar12 == null) {
                break missingId;
            }

            // rowLayout1 to rowLayout10 are resolved by id, but rowLayout11 is not. rowLayout12 is
            // resolved later, after detailsInclude.
            id = ResourceIds.Ids.rowLayout1;
            RelativeLayout rowLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout1 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowLayout2;
            RelativeLayout rowLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout2 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowLayout3;
            RelativeLayout rowLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout3 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowLayout4;
            RelativeLayout rowLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout4 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowLayout5;
            RelativeLayout rowLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout5 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowLayout6;
            RelativeLayout rowLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout6 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowLayout7;
            RelativeLayout rowLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout7 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowLayout8;
            RelativeLayout rowLayout8 = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout8 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowLayout9;
            RelativeLayout rowLayout9 = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout9 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.linearLayout4;
            LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.linearLayout5;
            LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout5 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowLayout10;
            RelativeLayout rowLayout10 = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout10 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textLabel8;
            TextView textLabel8 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel8 == null) {
                break missingId;
            }

            // The declared type is the androidx.appcompat Toolbar imported above, so callers get
            // that class's API through this field.
            id = ResourceIds.Ids.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // textLabel9 to textLabel28 follow in one unbroken run. textLabel29 is looked up near
            // the end of the chain, after menuInclude.
            id = ResourceIds.Ids.textLabel9;
            TextView textLabel9 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel9 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textLabel10;
            TextView textLabel10 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel10 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textLabel11;
            TextView textLabel11 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel11 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textLabel12;
            TextView textLabel12 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel12 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textLabel13;
            TextView textLabel13 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel13 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textLabel14;
            TextView textLabel14 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel14 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textLabel15;
            TextView textLabel15 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel15 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textLabel16;
            TextView textLabel16 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel16 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textLabel17;
            TextView textLabel17 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel17 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textLabel18;
            TextView textLabel18 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel18 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textLabel19;
            TextView textLabel19 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel19 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textLabel20;
            TextView textLabel20 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel20 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textLabel21;
            TextView textLabel21 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel21 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textLabel22;
            TextView textLabel22 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel22 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textLabel23;
            TextView textLabel23 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel23 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textLabel24;
            TextView textLabel24 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel24 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textLabel25;
            TextView textLabel25 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel25 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textLabel26;
            TextView textLabel26 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel26 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textLabel27;
            TextView textLabel27 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel27 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textLabel28;
            TextView textLabel28 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel28 == null) {
                break missingId;
            }

            // The root view itself is also exposed as rowLayout11.
            RelativeLayout rowLayout11 = (RelativeLayout) rootView;

            // Lookups resume here after the root cast, and id was last set for textLabel28. The
            // cast never breaks out of the block. A root that is not a RelativeLayout therefore
            // throws ClassCastException, not the missing-view exception, and only once every
            // earlier id has resolved.
            id = ResourceIds.Ids.scrollContainer;
            NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            // tabsInclude_ is built before linearLayout6 and frameContainer are searched. Any
            // exception from IncludeTabsBinding.bind therefore hides problems with those later
            // ids.
            id = ResourceIds.Ids.tabsInclude;
            View tabsInclude = ViewBindings.findChildViewById(rootView, id);
            if (tabsInclude == null) {
                break missingId;
            }
            IncludeTabsBinding tabsInclude_ = IncludeTabsBinding.bind(tabsInclude);

            id = ResourceIds.Ids.linearLayout6;
            LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout6 == null) {
                break missingId;
            }

            // Only the presence of frameContainer is checked. bind neither reads nor changes its
            // children.
            id = ResourceIds.Ids.frameContainer;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            // detailsInclude_ is created before rowLayout12 and the ids after it are checked. If a
            // later break fires, this nested binding is never returned and is simply dropped.
            id = ResourceIds.Ids.detailsInclude;
            View detailsInclude = ViewBindings.findChildViewById(rootView, id);
            if (detailsInclude == null) {
                break missingId;
            }
            IncludeDetailsBinding detailsInclude_ = IncludeDetailsBinding.bind(detailsInclude);

            id = ResourceIds.Ids.rowLayout12;
            RelativeLayout rowLayout12 = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout12 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.actionsInclude;
            View actionsInclude = ViewBindings.findChildViewById(rootView, id);
            if (actionsInclude == null) {
                break missingId;
            }
            IncludeActionsBinding actionsInclude_ = IncludeActionsBinding.bind(actionsInclude);

            // actionsInclude and menuInclude are bound one after the other. Each raw view is
            // null-checked before its own nested bind call, the same pattern used for every
            // include.
            id = ResourceIds.Ids.menuInclude;
            View menuInclude = ViewBindings.findChildViewById(rootView, id);
            if (menuInclude == null) {
                break missingId;
            }
            IncludeMenuBinding menuInclude_ = IncludeMenuBinding.bind(menuInclude);

            id = ResourceIds.Ids.textLabel29;
            TextView textLabel29 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel29 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.linearLayout7;
            LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout7 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.linearLayout8;
            LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout8 == null) {
                break missingId;
            }

            // linearLayout9 is the last required id. Once it resolves, no break remains, and the
            // block ends in the return below.
            id = ResourceIds.Ids.linearLayout9;
            LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout9 == null) {
                break missingId;
            }

            // The argument order mirrors the constructor exactly. rowLayout11 appears twice: first
            // as the root, stored in rootLayout, and again near the end for the rowLayout11 field.
            // Include arguments use the underscore-suffixed binding objects, never the raw Views
            // with the same base name.
            return new ProfileDetailBinding(rowLayout11, appBar, actionButton,
                    basicInfoInclude_, separatorOne, separatorTwo, separatorThree, separatorFour,
                    titleText, subtitleText, sectionInclude_, imageIcon1, imageIcon2, imageIcon3,
                    imageIcon4, imageIcon5, imageIcon6, imageIcon7, imageIcon8, imageIcon9,
                    imageIcon10, imageIcon11, imageIcon12, textLabel1, textLabel2, profileImage,
                    photoContainer, textLabel3, coordinatorLayout, sectionLayout1, sectionLayout2,
                    linearLayout1, linearLayout2, linearLayout3, textLabel4, textLabel5,
                    footerInclude_, textLabel6, textLabel7, progressBar1, progressBar2,
                    progressBar3, progressBar4, progressBar5, progressBar6, progressBar7,
                    progressBar8, progressBar9, progressBar10, progressBar11, loaderInclude_,
                    textValue1, textValue2, progressBar12, rowLayout1, rowLayout2, rowLayout3,
                    rowLayout4, rowLayout5, rowLayout6, rowLayout7, rowLayout8, rowLayout9,
                    linearLayout4, linearLayout5, rowLayout10, textLabel8, toolbar, textLabel9,
                    textLabel10, textLabel11, textLabel12, textLabel13, textLabel14, textLabel15,
                    textLabel16, textLabel17, textLabel18, textLabel19, textLabel20, textLabel21,
                    textLabel22, textLabel23, textLabel24, textLabel25, textLabel26, textLabel27,
                    textLabel28, rowLayout11, scrollContainer, tabsInclude_, linearLayout6,
                    frameContainer, detailsInclude_, rowLayout12, actionsInclude_, menuInclude_,
                    textLabel29, linearLayout7, linearLayout8, linearLayout9);
        }
        // This code is reached only through a break, so id holds the first resource id that did
        // not resolve. getResourceName turns that integer into its resource name in the
        // package:type/entry form Android uses, which makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than a custom type, so callers that want to
        // handle missing views must catch that exception. The message is the fixed prefix followed
        // by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Convenience form with no parent. The root is inflated detached, gets no layout parameters
     * from a parent and is not added anywhere, so the caller must attach getRoot itself.
     */
    @NonNull
    public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, the one combination that never
        // touches a parent.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because parent.addView is called on it
     * directly. With parent null and attachToParent false, the result matches the single-argument
     * form.
     */
    @NonNull
    public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable2 ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. Passing parent
        // still lets the inflater build layout parameters for the root from it. Because of the
        // false flag, inflate returns the layout's own root rather than parent, and bind needs
        // that root to be the RelativeLayout.
        View root = inflater.inflate(ResourceIds.LayoutIds.profile_detail, parent, false);
        // The root is added by hand after inflation so that root, not parent, is the view that
        // gets bound.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView. If a required id is missing, the exception is
        // thrown with root already inside parent.
        return bind(root);
    }
}
