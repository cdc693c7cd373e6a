package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinora.R;

/**
 * Data-binding class of the activity_communication_history_reply_message_new layout, built by the
 * app's data-binder mapper for a root view tagged
 * "layout/activity_communication_history_reply_message_new_0". It holds the views that
 * com/brinora/view/communicationhistory/CommunicationHistoryReplyMessageNew.kt reads.
 */
public class ActivityCommunicationHistoryReplyMessageNewBinding extends ViewDataBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dateText, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.messageText, 3);
        sViewsWithIds.put(R.id.replyLabel, 4);
        sViewsWithIds.put(R.id.repliedLayout, 5);
        sViewsWithIds.put(R.id.composeLayout, 6);
        sViewsWithIds.put(R.id.messageInput, 7);
        sViewsWithIds.put(R.id.previousMessageText, 8);
        sViewsWithIds.put(R.id.repliedTitleText, 9);
        sViewsWithIds.put(R.id.repliedMessageText, 10);
        sViewsWithIds.put(R.id.repliedMessageLayout, 11);
    }

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView replyLabel;

    @NonNull
    public final LinearLayout repliedLayout;

    @NonNull
    public final LinearLayout composeLayout;

    @NonNull
    public final EditText messageInput;

    @NonNull
    public final TextView previousMessageText;

    @NonNull
    public final TextView repliedTitleText;

    @NonNull
    public final TextView repliedMessageText;

    @NonNull
    public final LinearLayout repliedMessageLayout;

    public long mDirtyFlags = -1L;

    public ActivityCommunicationHistoryReplyMessageNewBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityCommunicationHistoryReplyMessageNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dateText = (TextView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.messageText = (TextView) bindings[3];
        this.replyLabel = (TextView) bindings[4];
        this.repliedLayout = (LinearLayout) bindings[5];
        this.composeLayout = (LinearLayout) bindings[6];
        this.messageInput = (EditText) bindings[7];
        this.previousMessageText = (TextView) bindings[8];
        this.repliedTitleText = (TextView) bindings[9];
        this.repliedMessageText = (TextView) bindings[10];
        this.repliedMessageLayout = (LinearLayout) bindings[11];
        // Clears the layout tag so that the root is not read as a binding tag again.
        ((View) bindings[0]).setTag(null);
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
