/*
 * Data-binding class for a layout whose constraint-layout root holds a toolbar, a list, a progress
 * bar and a text view. It locates these views once and hands them to ListLayoutBinding. Pending
 * work is tracked in dirtyFlags, which invalidateAll sets and executeBindings clears under the
 * object's lock. setVariable routes the view model into setViewModel. No field observers are
 * registered, so a rebind only clears the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brinora.R;

public class ListScreenBinding extends ListLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    static {
        // These are slot indexes into the objs array that mapBindings builds. Slot 0 holds the
        // root layout, so the four child views take slots 1 to 4.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.recycler_view, 2);
        viewsWithIds.put(R.id.progress_bar, 3);
        viewsWithIds.put(R.id.text_view, 4);
    }

    public ListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0, (TextView) objs[4], (ProgressBar) objs[3], (RecyclerView) objs[2], (Toolbar) objs[1]);
        dirtyFlags = -1;

        rootLayout = (ConstraintLayout) objs[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // nothing to listen to
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variale) {
        boolean variableSet = true;
        // variable id 4 is the view model
        if (4 == variableId) {
            setViewModel((ItemViewModel) variale);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    public ListScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the array: the root in slot 0 plus the four views listed in
        // viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
}
