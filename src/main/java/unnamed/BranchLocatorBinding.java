/*
 * Maps the branch-locator layout's tagged views into typed fields and connects the retry button to
 * a BranchObservable. sViewsWithIds gives each view id its index in the bindings array that
 * mapBindings fills. The constructor casts each index into its field and wraps index 4 in
 * ErrorLayoutBinding. Setting the view model sets bit 0x1 and schedules a pass, and
 * executeBindings then sends retry_button clicks to the model's onClick. Nothing is observed, so
 * only setViewModel and invalidateAll cause passes.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinora.R;

/**
 * Data-binding class of the fragment_branch_locator layout. It holds the views that
 * com/brinora/view/branchlocator/BranchLocatorFragment.kt reads.
 */
public class BranchLocatorBinding extends ViewDataBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;

    static {
        // Indexes 1-6 here must match the casts in the constructor. Index 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.branchListLayout, 1);
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.errorLayout, 4);
        sViewsWithIds.put(R.id.messageTextView, 5);
        sViewsWithIds.put(R.id.branchListView, 6);
    }

    /** The views of the part of the layout with the id errorLayout. */
    public static final class ErrorLayoutBinding implements ViewBinding {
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

    @NonNull
    public final LinearLayout branchListLayout;

    @NonNull
    public final WebView webView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ErrorLayoutBinding errorLayout;

    @NonNull
    public final TextView messageTextView;

    @NonNull
    public final ListView branchListView;

    @Nullable2
    protected BranchObservable mViewModel;

    public long mDirtyFlags = -1L;

    public BranchLocatorBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six ids listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BranchLocatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.branchListLayout = (LinearLayout) bindings[1];
        this.webView = (WebView) bindings[2];
        this.progressBar = (ProgressBar) bindings[3];
        // The errorLayout view is wrapped rather than cast, so callers reach it through
        // errorLayout.getRoot().
        this.errorLayout = ErrorLayoutBinding.bind((View) bindings[4]);
        this.messageTextView = (TextView) bindings[5];
        this.branchListView = (ListView) bindings[6];
        // Clears the layout tag so that the root is not read as a binding tag again.
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // executeBindings never tests the flag bits. Any non-zero value only marks a pass as
            // pending.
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
        // 3 is the view-model variable id. Other ids return false.
        if (3 == variableId) {
            setViewModel((BranchObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable2 BranchObservable viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable2
    public BranchObservable getViewModel() {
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
            // Clears the flags before binding, so hasPendingBindings is false for the rest of the
            // pass.
            mDirtyFlags = 0;
        }
        BranchObservable viewModel = mViewModel;
        if (viewModel != null) {
            // The button is looked up from the root rather than kept as a field. The method
            // reference hands the clicked view to the model, which passes it to its observers.
            getRoot().findViewById(R.id.retry_button).setOnClickListener(viewModel::onClick);
        }
    }
}
