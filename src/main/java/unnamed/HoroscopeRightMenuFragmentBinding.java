package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinora.R;

/**
 * Data-binding class of the horoscope_right_menu_fragment layout. It holds the views that
 * unnamed/HoroscopeRightMenuFragment.kt reads.
 */
public class HoroscopeRightMenuFragmentBinding extends ViewDataBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rightMenuLayout, 1);
    }

    /** The views of the part of the layout with the id rightMenuLayout. */
    public static final class RightMenuLayoutBinding implements ViewBinding {
        /** The views of the part of the layout with the id retryLayout. */
        public static final class RetryLayoutBinding implements ViewBinding {
            @NonNull
            private final View rootView;

            private RetryLayoutBinding(@NonNull View rootView) {
                this.rootView = rootView;
            }

            @Override
            @NonNull
            public View getRoot() {
                return rootView;
            }

            @NonNull
            public static RetryLayoutBinding bind(@NonNull View rootView) {
                return new RetryLayoutBinding(rootView);
            }
        }

        @NonNull
        private final View rootView;

        @NonNull
        public final EditText regSearchEditText;

        @NonNull
        public final ListView searchListView;

        @NonNull
        public final RetryLayoutBinding retryLayout;

        @NonNull
        public final Button closeButton;

        private RightMenuLayoutBinding(@NonNull View rootView, @NonNull EditText regSearchEditText, @NonNull ListView searchListView, @NonNull RetryLayoutBinding retryLayout, @NonNull Button closeButton) {
            this.rootView = rootView;
            this.regSearchEditText = regSearchEditText;
            this.searchListView = searchListView;
            this.retryLayout = retryLayout;
            this.closeButton = closeButton;
        }

        @Override
        @NonNull
        public View getRoot() {
            return rootView;
        }

        @NonNull
        public static RightMenuLayoutBinding bind(@NonNull View rootView) {
            int id;
            missingId: {
                id = R.id.regSearchEditText;
                EditText regSearchEditText = ViewBindings.findChildViewById(rootView, id);
                if (regSearchEditText == null) {
                    break missingId;
                }

                id = R.id.searchListView;
                ListView searchListView = ViewBindings.findChildViewById(rootView, id);
                if (searchListView == null) {
                    break missingId;
                }

                id = R.id.retryLayout;
                View retryLayout = ViewBindings.findChildViewById(rootView, id);
                if (retryLayout == null) {
                    break missingId;
                }
                RetryLayoutBinding retryLayoutBinding = RetryLayoutBinding.bind(retryLayout);

                id = R.id.closeButton;
                Button closeButton = ViewBindings.findChildViewById(rootView, id);
                if (closeButton == null) {
                    break missingId;
                }

                return new RightMenuLayoutBinding(rootView, regSearchEditText, searchListView, retryLayoutBinding, closeButton);
            }
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @NonNull
    public final RightMenuLayoutBinding rightMenuLayout;

    @Nullable2
    protected HoroscopeRightMenuViewModel mViewModel;

    public long mDirtyFlags = -1L;

    public HoroscopeRightMenuFragmentBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HoroscopeRightMenuFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rightMenuLayout = RightMenuLayoutBinding.bind((View) bindings[1]);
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
        if (3 == variableId) {
            setViewModel((HoroscopeRightMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable2 HoroscopeRightMenuViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable2
    public HoroscopeRightMenuViewModel getViewModel() {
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
            // The layout has no binding expressions: a pass only clears the pending flags.
            mDirtyFlags = 0;
        }
    }
}
