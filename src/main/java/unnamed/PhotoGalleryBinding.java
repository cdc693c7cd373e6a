/*
 * Binds the photo gallery layout. Construction collects seventeen named views into final fields
 * and marks the binding dirty; they range from the shortlist and interest controls to the pager,
 * indicators and photo count. Callers set a PhotoGalleryViewModel under variable id 3, which
 * queues a rebind. Each executeBindings pass then points six buttons, where present, at the view
 * model's notifyViewClick. No text, visibility or image is bound here; those views are reached
 * through the fields.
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
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brinora.R;
import com.brinora.viewmodel.photogallery.PhotoGalleryViewModel;

/**
 * Data-binding class of the photo_gallery layout. It holds the views that
 * com/brinora/view/photogallery/PhotoGallery.kt reads.
 */
public class PhotoGalleryBinding extends ViewDataBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 17 in the array that mapBindings fills. Slot 0 is the root, which
        // is why the constructor asks for 18. A slot number changed here must be changed in the
        // matching constructor cast as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shortlistText, 1);
        sViewsWithIds.put(R.id.shortlistIcon, 2);
        sViewsWithIds.put(R.id.interestIcon, 3);
        sViewsWithIds.put(R.id.interestLayout, 4);
        sViewsWithIds.put(R.id.interestText, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.actionButton, 7);
        sViewsWithIds.put(R.id.emptyText, 8);
        sViewsWithIds.put(R.id.photoLayout, 9);
        sViewsWithIds.put(R.id.next_button, 10);
        sViewsWithIds.put(R.id.previous_button, 11);
        sViewsWithIds.put(R.id.viewPager, 12);
        sViewsWithIds.put(R.id.indicatorLayout, 13);
        sViewsWithIds.put(R.id.photoCountLayout, 14);
        sViewsWithIds.put(R.id.photoCountText, 15);
        sViewsWithIds.put(R.id.assistedView, 16);
        sViewsWithIds.put(R.id.likeText, 17);
    }

    @NonNull
    public final TextView shortlistText;

    @NonNull
    public final ImageView shortlistIcon;

    @NonNull
    public final ImageView interestIcon;

    @NonNull
    public final LinearLayout interestLayout;

    @NonNull
    public final TextView interestText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final LinearLayout photoLayout;

    @NonNull
    public final ImageView nextButton;

    @NonNull
    public final ImageView previousButton;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final LinearLayout indicatorLayout;

    @NonNull
    public final LinearLayout photoCountLayout;

    @NonNull
    public final TextView photoCountText;

    @NonNull
    public final LinearLayout assistedView;

    @NonNull
    public final TextView likeText;

    @Nullable2
    protected PhotoGalleryViewModel mViewModel;

    public long mDirtyFlags = -1L;

    public PhotoGalleryBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private PhotoGalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type in the layout for that id. A mismatch throws when the
        // binding is built.
        this.shortlistText = (TextView) bindings[1];
        this.shortlistIcon = (ImageView) bindings[2];
        this.interestIcon = (ImageView) bindings[3];
        this.interestLayout = (LinearLayout) bindings[4];
        this.interestText = (TextView) bindings[5];
        this.progressBar = (ProgressBar) bindings[6];
        this.actionButton = (Button) bindings[7];
        this.emptyText = (TextView) bindings[8];
        this.photoLayout = (LinearLayout) bindings[9];
        this.nextButton = (ImageView) bindings[10];
        this.previousButton = (ImageView) bindings[11];
        this.viewPager = (ViewPager) bindings[12];
        this.indicatorLayout = (LinearLayout) bindings[13];
        this.photoCountLayout = (LinearLayout) bindings[14];
        this.photoCountText = (TextView) bindings[15];
        this.assistedView = (LinearLayout) bindings[16];
        this.likeText = (TextView) bindings[17];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation and bit 0x1 a new view model. A pass clears both
            // without looking at which one is set.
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
        // Only id 3 is this layout's variable, so any other id returns false.
        if (3 == variableId) {
            setViewModel((PhotoGalleryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable2 PhotoGalleryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 3 hear of the new view model before the rebind is queued.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable2
    public PhotoGalleryViewModel getViewModel() {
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
            // Flags are cleared before binding starts. A setViewModel that arrives during the pass
            // therefore marks the binding dirty again and is not lost.
            mDirtyFlags = 0;
        }
        // The layout's buttons report their clicks to the view model (android:onClick).
        PhotoGalleryViewModel viewModel = mViewModel;
        // Without a view model, the pass changes nothing, and listeners from an earlier view model
        // stay on the buttons.
        if (viewModel != null) {
            View.OnClickListener click = viewModel::notifyViewClick;
            // previous_button and next_button are also the fields previousButton and nextButton,
            // but here they are looked up by id like the rest. The other four ids have no field in
            // this binding.
            for (int id : new int[] {R.id.previous_button, R.id.next_button, R.id.send_interest_button,
                    R.id.shortlist_button, R.id.upgrade_button, R.id.view_profile_button}) {
                View button = getRoot().findViewById(id);
                // A button missing from the inflated layout is skipped instead of failing the
                // pass.
                if (button != null) {
                    button.setOnClickListener(click);
                }
            }
        }
    }
}
