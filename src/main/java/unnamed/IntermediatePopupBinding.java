/*
 * Binds the intermediate popup's views to an IntermediateViewModel in both directions. mapBindings
 * collects the eight tagged views into an array, and the constructor keeps them in final fields
 * and adds a text watcher that writes typed text into the view model's input value. setViewModel
 * marks the binding dirty and requests a rebind. executeBindings then registers the three
 * observable fields so that later changes reach onFieldChange, copies the title and subtitle into
 * their text views, writes the input back only when it differs, and routes three button clicks to
 * the view model. mDirtyFlags, guarded by the binding's own lock, records pending work.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinora.R;

/**
 * Data-binding class of the layout_intermediate layout. It holds the views that
 * com/brinora/view/intermediate/IntermediatePopup.kt reads.
 */
public class IntermediatePopupBinding extends ViewDataBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are slots in the bindings array: slots 1 to 8 hold the
        // named views, and the array size 9 passed to mapBindings leaves room for index 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inputLayout, 1);
        sViewsWithIds.put(R.id.hintLayout, 2);
        sViewsWithIds.put(R.id.progressView, 3);
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.inputField, 5);
        sViewsWithIds.put(R.id.errorText, 6);
        sViewsWithIds.put(R.id.popup_title, 7);
        sViewsWithIds.put(R.id.popup_subtitle, 8);
    }

    @NonNull
    public final LinearLayout inputLayout;

    @NonNull
    public final LinearLayout hintLayout;

    @NonNull
    public final ProgressBar progressView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView popupTitle;

    @NonNull
    public final TextView popupSubtitle;

    @Nullable2
    protected IntermediateViewModel mViewModel;

    public long mDirtyFlags = -1L;

    public IntermediatePopupBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private IntermediatePopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable fields, matching registrations 0 to 2 in
        // executeBindings.
        super(bindingComponent, root, 3);
        this.inputLayout = (LinearLayout) bindings[1];
        this.hintLayout = (LinearLayout) bindings[2];
        this.progressView = (ProgressBar) bindings[3];
        this.imageView = (ImageView) bindings[4];
        this.inputField = (EditText) bindings[5];
        this.errorText = (TextView) bindings[6];
        this.popupTitle = (TextView) bindings[7];
        this.popupSubtitle = (TextView) bindings[8];
        // Typing into the input field stores the text in the view model's inputValue.
        this.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field is read when the text changes, so a view model set later receives text
                // typed after it is set; with none set, typed text is not stored.
                IntermediateViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getInputValue().set(s.toString());
                }
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks everything as pending, and setViewModel adds bit 0x1;
            // hasPendingBindings reports true for any nonzero value.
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
        // The view model is bound under variable id 3; any other id is not handled here and
        // returns false.
        if (3 == variableId) {
            setViewModel((IntermediateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable2 IntermediateViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its view model changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable2
    public IntermediateViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The title, subtitle and input value (local fields 0-2) are shown again when they change.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the view model is read, so a change that arrives during the
            // pass sets them again.
            mDirtyFlags = 0;
        }
        IntermediateViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        // Each field is observed under its local id, which replaces the registration of a previous
        // view model's field.
        updateRegistration(0, viewModel.getTitleText());
        updateRegistration(1, viewModel.getSubtitleText());
        updateRegistration(2, viewModel.getInputValue());
        popupTitle.setText(viewModel.getTitleText().get());
        popupSubtitle.setText(viewModel.getSubtitleText().get());
        String input = viewModel.getInputValue().get();
        // Example: the user types "ab" and the watcher stores "ab"; the rebind this causes finds
        // the same text and skips setText, which would fire the watcher again and reset the
        // cursor.
        if (input != null && !input.equals(inputField.getText().toString())) {
            inputField.setText(input);
        }
        // The listeners are set again on each pass so that they call the current view model.
        getRoot().findViewById(R.id.popup_close).setOnClickListener(viewModel::onViewClick);
        getRoot().findViewById(R.id.popup_rightButton).setOnClickListener(viewModel::onViewClick);
        getRoot().findViewById(R.id.popup_centerButton).setOnClickListener(viewModel::onViewClick);
    }
}
