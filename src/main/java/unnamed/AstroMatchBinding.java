/*
 * Binds the activity_astro_match layout and exposes fifteen child views found by id while the tree
 * is mapped; the binding sets no variables and evaluates no expressions. sViewsWithIds gives each
 * id a slot from 1 to 15. mapBindings fills a 16-slot array with the root in slot 0, and the
 * private constructor casts each slot to its view type. The retry part is kept only as a root
 * view. Pending work is a single dirty bit, set by invalidateAll and cleared by executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinora.R;

/**
 * Data-binding class of the activity_astro_match layout. It holds the views that
 * com/brinora/view/astro/MvvmAstroMatch.kt reads.
 */
public class AstroMatchBinding extends ViewDataBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must match the indexes the constructor reads. For example, btnProceed is
        // put at 10 and read back from bindings[10] as a Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAdvancedOptions, 1);
        sViewsWithIds.put(R.id.layoutRetry, 2);
        sViewsWithIds.put(R.id.tvChartFormat, 3);
        sViewsWithIds.put(R.id.tvMethod, 4);
        sViewsWithIds.put(R.id.tvLanguage, 5);
        sViewsWithIds.put(R.id.rgReportType, 6);
        sViewsWithIds.put(R.id.rgKujaDosha, 7);
        sViewsWithIds.put(R.id.rgPapaSamya, 8);
        sViewsWithIds.put(R.id.rgDasaSandhi, 9);
        sViewsWithIds.put(R.id.btnProceed, 10);
        sViewsWithIds.put(R.id.layoutContent, 11);
        sViewsWithIds.put(R.id.layoutLoading, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
        sViewsWithIds.put(R.id.tvAstroCount, 14);
        sViewsWithIds.put(R.id.layoutAdvancedOptions, 15);
    }

    /** The views of the part of the layout with the id layoutRetry. */
    public static final class LayoutRetryBinding implements ViewBinding {
        @NonNull
        private final View rootView;

        private LayoutRetryBinding(@NonNull View rootView) {
            this.rootView = rootView;
        }

        @Override
        @NonNull
        public View getRoot() {
            return rootView;
        }

        /**
         * Wraps the given view without looking up any children, so this never throws.
         */
        @NonNull
        public static LayoutRetryBinding bind(@NonNull View rootView) {
            return new LayoutRetryBinding(rootView);
        }
    }

    @NonNull
    public final TextView tvAdvancedOptions;

    @NonNull
    public final LayoutRetryBinding layoutRetry;

    @NonNull
    public final TextView tvChartFormat;

    @NonNull
    public final TextView tvMethod;

    @NonNull
    public final TextView tvLanguage;

    @NonNull
    public final RadioGroup rgReportType;

    @NonNull
    public final RadioGroup rgKujaDosha;

    @NonNull
    public final RadioGroup rgPapaSamya;

    @NonNull
    public final RadioGroup rgDasaSandhi;

    @NonNull
    public final Button btnProceed;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final LinearLayout layoutLoading;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvAstroCount;

    @NonNull
    public final LinearLayout layoutAdvancedOptions;

    /**
     * All ones right after the superclass constructor, then 0x1 once the constructor's
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public AstroMatchBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root at 0 plus the fifteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private AstroMatchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast throws ClassCastException if the view with that id in the layout has a
        // different type, such as a non-TextView under tvAdvancedOptions.
        this.tvAdvancedOptions = (TextView) bindings[1];
        // The retry part is wrapped as a whole view, and its own children are not looked up.
        this.layoutRetry = LayoutRetryBinding.bind((View) bindings[2]);
        this.tvChartFormat = (TextView) bindings[3];
        this.tvMethod = (TextView) bindings[4];
        this.tvLanguage = (TextView) bindings[5];
        this.rgReportType = (RadioGroup) bindings[6];
        this.rgKujaDosha = (RadioGroup) bindings[7];
        this.rgPapaSamya = (RadioGroup) bindings[8];
        this.rgDasaSandhi = (RadioGroup) bindings[9];
        this.btnProceed = (Button) bindings[10];
        this.layoutContent = (LinearLayout) bindings[11];
        this.layoutLoading = (LinearLayout) bindings[12];
        this.progressBar = (ProgressBar) bindings[13];
        this.tvAstroCount = (TextView) bindings[14];
        this.layoutAdvancedOptions = (LinearLayout) bindings[15];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because nothing else marks this binding dirty. Example: the flags
            // are 0x1 now and 0 after the next executeBindings, so hasPendingBindings gives true,
            // then false.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The read holds the same lock as the writers, so it sees the whole value written by a
            // concurrent invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        // The layout has no variables, so there is nothing to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The layout has no binding expressions: a pass only clears the pending flags.
            mDirtyFlags = 0;
        }
    }
}
