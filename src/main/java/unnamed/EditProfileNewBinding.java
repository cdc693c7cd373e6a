/*
 * Binds the profile-editing screen, with its drawer, to an EditProfileNewViewModel. The
 * constructor asks mapBindings for a 28-slot array of the listed views and casts most slots
 * straight into fields. Slot 1 is wrapped in the nested ProfileImageLayoutBinding, which must find
 * a child profileImage or the whole binding fails. The view model arrives through setVariable or
 * setViewModel, both of which flag a rebind. executeBindings then sends clicks on the about-me
 * edit control to the view model's onViewClick, and mDirtyFlags, guarded by the instance lock,
 * records whether such a pass is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.brinora.R;
import com.brinora.viewmodel.editprofile.EditProfileNewViewModel;

/**
 * Data-binding class of the activity_edit_profile_new layout. It holds the views that
 * com/brinora/view/editprofile/EditProfileNew.kt reads.
 */
public class EditProfileNewBinding extends ViewDataBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;

    static {
        // The ids take slots 1 to 27 of the 28-slot array that the constructor requests.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profileImageLayout, 1);
        sViewsWithIds.put(R.id.abtmedesc, 2);
        sViewsWithIds.put(R.id.matriId, 3);
        sViewsWithIds.put(R.id.photoCount, 4);
        sViewsWithIds.put(R.id.moreabtmeTitle, 5);
        sViewsWithIds.put(R.id.tittleBasicDetail, 6);
        sViewsWithIds.put(R.id.basicDetailLayout, 7);
        sViewsWithIds.put(R.id.tittleProfDetail, 8);
        sViewsWithIds.put(R.id.profDetailLayout, 9);
        sViewsWithIds.put(R.id.tittleLocationDetail, 10);
        sViewsWithIds.put(R.id.locationDetailLayout, 11);
        sViewsWithIds.put(R.id.religiousDetailLayout, 12);
        sViewsWithIds.put(R.id.tittleHabitsDetail, 13);
        sViewsWithIds.put(R.id.habitsDetailLayout, 14);
        sViewsWithIds.put(R.id.tittleContactDetail, 15);
        sViewsWithIds.put(R.id.contactDetailLayout, 16);
        sViewsWithIds.put(R.id.tittleFamilyDetail, 17);
        sViewsWithIds.put(R.id.familyDetailLayout, 18);
        sViewsWithIds.put(R.id.tittleHobbiesDetail, 19);
        sViewsWithIds.put(R.id.hobbiesDetailLayout, 20);
        sViewsWithIds.put(R.id.profileName, 21);
        sViewsWithIds.put(R.id.aboutFamilyTitle, 22);
        sViewsWithIds.put(R.id.aboutFamilyDesc, 23);
        sViewsWithIds.put(R.id.profileProgress, 24);
        sViewsWithIds.put(R.id.profileCompleteText, 25);
        sViewsWithIds.put(R.id.drawerLayout, 26);
        sViewsWithIds.put(R.id.rightNavigation, 27);
    }

    /** The views of the part of the layout with the id profileImageLayout. */
    public static final class ProfileImageLayoutBinding implements ViewBinding {
        /**
         * The view passed to bind, returned as this binding's root.
         */
        @NonNull
        private final View rootView;

        @NonNull
        public final ImageView profileImage;

        /**
         * Private, so instances come only from bind, after the child view has been found.
         */
        private ProfileImageLayoutBinding(@NonNull View rootView, @NonNull ImageView profileImage) {
            this.rootView = rootView;
            this.profileImage = profileImage;
        }

        @Override
        @NonNull
        public View getRoot() {
            return rootView;
        }

        @NonNull
        public static ProfileImageLayoutBinding bind(@NonNull View rootView) {
            // The labelled block lets a failed lookup jump straight to the error below. id keeps
            // the id that was being searched, so the message can name it.
            int id;
            missingId: {
                id = R.id.profileImage;
                // Searches only the children of rootView, so profileImage must sit under the
                // profileImageLayout view.
                ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
                if (profileImage == null) {
                    break missingId;
                }

                return new ProfileImageLayoutBinding(rootView, profileImage);
            }
            // getResourceName turns the numeric id into its resource name for the message.
            String missingId = rootView.getResources().getResourceName(id);
            // Thrown rather than returning null, so a layout without this child fails while the
            // outer binding is being built.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    /**
     * Wraps the profileImageLayout view; its profileImage field holds the image view.
     */
    @NonNull
    public final ProfileImageLayoutBinding profileImageLayout;

    @NonNull
    public final EditText abtmedesc;

    @NonNull
    public final TextView matriId;

    @NonNull
    public final TextView photoCount;

    @NonNull
    public final TextView moreabtmeTitle;

    @NonNull
    public final TextView tittleBasicDetail;

    /**
     * Each section below pairs a title TextView with a TableLayout, except religiousDetailLayout,
     * which has no title field in this binding.
     */
    @NonNull
    public final TableLayout basicDetailLayout;

    @NonNull
    public final TextView tittleProfDetail;

    @NonNull
    public final TableLayout profDetailLayout;

    @NonNull
    public final TextView tittleLocationDetail;

    @NonNull
    public final TableLayout locationDetailLayout;

    @NonNull
    public final TableLayout religiousDetailLayout;

    @NonNull
    public final TextView tittleHabitsDetail;

    @NonNull
    public final TableLayout habitsDetailLayout;

    @NonNull
    public final TextView tittleContactDetail;

    @NonNull
    public final TableLayout contactDetailLayout;

    @NonNull
    public final TextView tittleFamilyDetail;

    @NonNull
    public final TableLayout familyDetailLayout;

    @NonNull
    public final TextView tittleHobbiesDetail;

    @NonNull
    public final TableLayout hobbiesDetailLayout;

    @NonNull
    public final TextView profileName;

    @NonNull
    public final TextView aboutFamilyTitle;

    @NonNull
    public final TextView aboutFamilyDesc;

    @NonNull
    public final ProgressBar profileProgress;

    @NonNull
    public final TextView profileCompleteText;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final LinearLayout rightNavigation;

    @Nullable2
    protected EditProfileNewViewModel mViewModel;

    public long mDirtyFlags = -1L;

    public EditProfileNewBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the size of the array mapBindings fills; a listed id missing from the layout
        // leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private EditProfileNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 1 is wrapped rather than cast, and bind throws if the image child is missing, so
        // construction stops here in that case.
        this.profileImageLayout = ProfileImageLayoutBinding.bind((View) bindings[1]);
        this.abtmedesc = (EditText) bindings[2];
        this.matriId = (TextView) bindings[3];
        this.photoCount = (TextView) bindings[4];
        this.moreabtmeTitle = (TextView) bindings[5];
        this.tittleBasicDetail = (TextView) bindings[6];
        this.basicDetailLayout = (TableLayout) bindings[7];
        this.tittleProfDetail = (TextView) bindings[8];
        this.profDetailLayout = (TableLayout) bindings[9];
        this.tittleLocationDetail = (TextView) bindings[10];
        this.locationDetailLayout = (TableLayout) bindings[11];
        this.religiousDetailLayout = (TableLayout) bindings[12];
        this.tittleHabitsDetail = (TextView) bindings[13];
        this.habitsDetailLayout = (TableLayout) bindings[14];
        this.tittleContactDetail = (TextView) bindings[15];
        this.contactDetailLayout = (TableLayout) bindings[16];
        this.tittleFamilyDetail = (TextView) bindings[17];
        this.familyDetailLayout = (TableLayout) bindings[18];
        this.tittleHobbiesDetail = (TextView) bindings[19];
        this.hobbiesDetailLayout = (TableLayout) bindings[20];
        this.profileName = (TextView) bindings[21];
        this.aboutFamilyTitle = (TextView) bindings[22];
        this.aboutFamilyDesc = (TextView) bindings[23];
        this.profileProgress = (ProgressBar) bindings[24];
        this.profileCompleteText = (TextView) bindings[25];
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.rightNavigation = (LinearLayout) bindings[27];
        setRootTag(root);
        // Marks everything pending once the fields are set, so the first pass can wire the click.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until the next pass.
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
        // Id 3 is the only variable; other ids return false and change nothing.
        if (3 == variableId) {
            setViewModel((EditProfileNewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable2 EditProfileNewViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 3 is reported first, then executeBindings is scheduled to wire the new view
        // model.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable2
    public EditProfileNewViewModel getViewModel() {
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
            // Cleared before the wiring, so a view model set during the pass raises the flag
            // again.
            mDirtyFlags = 0;
        }
        // The about-me pen reports its clicks to the view model.
        EditProfileNewViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // The method reference hands the clicked view to onViewClick; a null view model leaves
            // any earlier listener in place.
            getRoot().findViewById(R.id.edit_about_me).setOnClickListener(viewModel::onViewClick);
        }
    }
}
