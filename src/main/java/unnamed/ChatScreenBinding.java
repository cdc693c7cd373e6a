/*
 * Holds the seven views of a chat screen layout by direct reference, found in one pass over the
 * inflated tree. The static id table tells mapBindings which slot each view goes to, and the
 * private constructor then casts each slot to its field, so a slot number and its field must
 * change together. No expressions are bound, so a binding pass only clears mDirtyFlags, the
 * lock-guarded pending bit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brinora.R;

/**
 * Data-binding class of the chat_screen layout. It holds the views that
 * com/brinora/view/chat/MvvmChatScreen.kt reads.
 */
public class ChatScreenBinding extends ViewDataBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root.
     */
    @Nullable2
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 7 with no gaps, and each must match the index read in the constructor;
        // chatRecycler here lands in bindings[1].
        sViewsWithIds.put(R.id.chatRecycler, 1);
        sViewsWithIds.put(R.id.upgradeLayout, 2);
        sViewsWithIds.put(R.id.sendButton, 3);
        sViewsWithIds.put(R.id.messageInput, 4);
        sViewsWithIds.put(R.id.errorText, 5);
        sViewsWithIds.put(R.id.waitingText, 6);
        sViewsWithIds.put(R.id.upgradeText, 7);
    }

    @NonNull
    public final RecyclerView chatRecycler;

    @NonNull
    public final LinearLayout upgradeLayout;

    @NonNull
    public final ImageButton sendButton;

    @NonNull
    public final EditText messageInput;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView waitingText;

    @NonNull
    public final TextView upgradeText;

    public long mDirtyFlags = -1L;

    public ChatScreenBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven mapped views, one more than the highest slot
        // number.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ChatScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must fit the view type in the layout, or construction fails with a
        // ClassCastException.
        this.chatRecycler = (RecyclerView) bindings[1];
        this.upgradeLayout = (LinearLayout) bindings[2];
        this.sendButton = (ImageButton) bindings[3];
        this.messageInput = (EditText) bindings[4];
        this.errorText = (TextView) bindings[5];
        this.waitingText = (TextView) bindings[6];
        this.upgradeText = (TextView) bindings[7];
        // Links the root view to this binding before the first pass is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
