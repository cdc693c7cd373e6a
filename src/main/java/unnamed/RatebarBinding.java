/*
 * Wraps an inflated rate_us_dialog view and holds its RateUsViewModel as binding variable 3. The
 * constructor takes eleven views out of a twelve-slot mapBindings array, using the indexes in
 * sViewsWithIds. Setting the view model sets a flag bit and requests a rebind. The next
 * executeBindings finds four buttons by id under the root and sends all their clicks to the view
 * model's notifyViewClick.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinora.R;

/**
 * Data-binding class of the rate_us_dialog layout. It holds the views that
 * unnamed/RateUsDialogFragment.kt reads.
 */
public class RatebarBinding extends ViewDataBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 11 match the casts in the private constructor. Two fields are named
        // differently from their ids: closeButton (slot 4) becomes secondaryButton and
        // actionButton (slot 7) becomes primaryButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feedbackInput, 1);
        sViewsWithIds.put(R.id.ratingLayout, 2);
        sViewsWithIds.put(R.id.resultLayout, 3);
        sViewsWithIds.put(R.id.closeButton, 4);
        sViewsWithIds.put(R.id.resultTitle, 5);
        sViewsWithIds.put(R.id.resultMessage, 6);
        sViewsWithIds.put(R.id.actionButton, 7);
        sViewsWithIds.put(R.id.resultExtraView, 8);
        sViewsWithIds.put(R.id.ratingTitle, 9);
        sViewsWithIds.put(R.id.ratingImage, 10);
        sViewsWithIds.put(R.id.ratingStars, 11);
    }

    @NonNull
    public final EditText feedbackInput;

    @NonNull
    public final LinearLayout ratingLayout;

    @NonNull
    public final LinearLayout resultLayout;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final TextView resultTitle;

    @NonNull
    public final TextView resultMessage;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final TextView resultExtraView;

    @NonNull
    public final TextView ratingTitle;

    @NonNull
    public final ImageView ratingImage;

    @NonNull
    public final RatingBar ratingStars;

    @Nullable2
    protected RateUsViewModel mViewModel;

    /**
     * Bit 0x1 is set by setViewModel and bit 0x2 by invalidateAll. For example, the flags are 2
     * after construction, 3 after setViewModel, and 0 after the binding pass.
     */
    public long mDirtyFlags = -1L;

    public RatebarBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is slot 0 plus the eleven mapped slots 1 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private RatebarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.feedbackInput = (EditText) bindings[1];
        this.ratingLayout = (LinearLayout) bindings[2];
        this.resultLayout = (LinearLayout) bindings[3];
        this.secondaryButton = (Button) bindings[4];
        this.resultTitle = (TextView) bindings[5];
        this.resultMessage = (TextView) bindings[6];
        this.primaryButton = (Button) bindings[7];
        this.resultExtraView = (TextView) bindings[8];
        this.ratingTitle = (TextView) bindings[9];
        this.ratingImage = (ImageView) bindings[10];
        this.ratingStars = (RatingBar) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only id 3 is accepted, and any other id returns false. A value for id 3 that is not a
        // RateUsViewModel throws ClassCastException.
        if (3 == variableId) {
            setViewModel((RateUsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable2 RateUsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change observers of this binding that property 3 changed before the
        // rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable2
    public RateUsViewModel getViewModel() {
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
        // The view model is read once into a local, so the whole pass works with one value.
        RateUsViewModel viewModel = mViewModel;
        // With a null view model no listeners are set, and listeners set by earlier passes stay in
        // place.
        if (viewModel != null) {
            // A single method reference serves all four buttons; the view model tells them apart
            // by the View it receives.
            View.OnClickListener click = viewModel::notifyViewClick;
            for (int id : new int[]{R.id.submitRatingButton, R.id.dismissButton, R.id.actionButton, R.id.closeButton}) {
                getRoot().findViewById(id).setOnClickListener(click);
            }
        }
    }
}
