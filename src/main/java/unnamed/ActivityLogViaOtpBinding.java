/*
 * Binds a login screen's views to a LoginOTPViewModel in both directions. Twelve observable fields
 * of the view model are written into six OTP digit edits, two edit texts, three text views, the
 * submit button's alpha and click state, and the visibility of three containers; text watchers
 * copy the text of eleven of those views back into the matching fields whenever it changes. Each
 * change is tracked as a bit in mDirtyFlags, which the field handlers, setViewModel and
 * invalidateAll set and which executeBindings takes and clears before touching only the views
 * whose bits are set. Click and after-text-changed events come back through numbered listener
 * objects and are routed by number to the view model's onClick and onOtpTextChanged.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinora.ResourceIds;
import com.brinora.viewmodel.login.LoginOTPViewModel;

/**
 * Implements both callback interfaces so that the ClickListenerImpl and TextListenerImpl objects
 * built in the constructor can call back into this instance with their own source number; the
 * switch statements at the end of the class decide what each number does.
 */
public class ActivityLogViaOtpBinding extends OtpBindingBase implements ClickListenerImpl.ClickCallback, TextListenerImpl.TextCallback {
    /**
     * No included layouts, so mapBindings only has to find views by tag and by the ids in
     * sViewsWithIds.
     */
    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 16 to 21 for the views found by id instead of by tag; the
     * constructor casts exactly those slots to the app bar, toolbar, toolbar title, the extra
     * input layout and its edit text, and the content frame.
     */
    @Nullable2
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Text-to-view-model action for pickerEditText: reads the view's current text and stores it in
     * viewModel.pickerText. It silently does nothing while no view model is set or the field is
     * null, so typing before setViewModel is not kept.
     */
    public TextChangeAction pickerEditTextChanged = new TextChangeAction() {
        @Override
        public void onChange() {
            String otpField1 = TextBindingAdapter.getTextString(pickerEditText);
            LoginOTPViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveValue<String> _s = viewModel.pickerText;
                if (_s != null) {
                    _s.set(otpField1);
                }
            }
        }
    };
    /**
     * Same copy-back as above, from inputEditText into viewModel.inputText.
     */
    public TextChangeAction inputEditTextChanged = new TextChangeAction() {
        @Override
        public void onChange() {
            String otpField2 = TextBindingAdapter.getTextString(inputEditText);
            LoginOTPViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveValue<String> _s = viewModel.inputText;
                if (_s != null) {
                    _s.set(otpField2);
                }
            }
        }
    };
    /**
     * Same copy-back, from footerTextView into viewModel.footerText, so programmatic text changes
     * on this text view also reach the view model.
     */
    public TextChangeAction footerTextViewChanged = new TextChangeAction() {
        @Override
        public void onChange() {
            String otpField3 = TextBindingAdapter.getTextString(footerTextView);
            LoginOTPViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveValue<String> _s = viewModel.footerText;
                if (_s != null) {
                    _s.set(otpField3);
                }
            }
        }
    };
    /**
     * Same copy-back, from subHeaderTextView into viewModel.subHeaderText.
     */
    public TextChangeAction subHeaderTextViewChanged = new TextChangeAction() {
        @Override
        public void onChange() {
            String otpField4 = TextBindingAdapter.getTextString(subHeaderTextView);
            LoginOTPViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveValue<String> _s = viewModel.subHeaderText;
                if (_s != null) {
                    _s.set(otpField4);
                }
            }
        }
    };
    /**
     * Same copy-back, from headerTextView into viewModel.headerText; because headerText also
     * drives the visibility of the three input sections in executeBindings, a change here can
     * switch which section is shown on the next pass.
     */
    public TextChangeAction headerTextViewChanged = new TextChangeAction() {
        @Override
        public void onChange() {
            String otpField5 = TextBindingAdapter.getTextString(headerTextView);

            LoginOTPViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveValue<String> _s = viewModel.headerText;
                if (_s != null) {
                    _s.set(otpField5);
                }
            }
        }
    };
    /**
     * Copies otpEdit1's text into viewModel.otpDigit1; the five actions below do the same for
     * digits 2 to 6, each pairing otpEditN with otpDigitN.
     */
    public TextChangeAction otpEdit1Changed = new TextChangeAction() {
        @Override
        public void onChange() {
            String otpField1 = TextBindingAdapter.getTextString(otpEdit1);
            LoginOTPViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveValue<String> _s = viewModel.otpDigit1;

                if (_s != null) {
                    _s.set(otpField1);
                }
            }
        }
    };
    public TextChangeAction otpEdit2Changed = new TextChangeAction() {
        @Override
        public void onChange() {
            String otpField2 = TextBindingAdapter.getTextString(otpEdit2);

            LoginOTPViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveValue<String> _s = viewModel.otpDigit2;

                if (_s != null) {
                    _s.set(otpField2);
                }
            }
        }
    };

    public TextChangeAction otpEdit3Changed = new TextChangeAction() {
        @Override
        public void onChange() {
            String otpField3 = TextBindingAdapter.getTextString(otpEdit3);

            LoginOTPViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveValue<String> _s = viewModel.otpDigit3;

                if (_s != null) {
                    _s.set(otpField3);
                }
            }
        }
    };

    public TextChangeAction otpEdit4Changed = new TextChangeAction() {
        @Override
        public void onChange() {
            String otpField4 = TextBindingAdapter.getTextString(otpEdit4);

            LoginOTPViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveValue<String> _s = viewModel.otpDigit4;

                if (_s != null) {
                    _s.set(otpField4);
                }
            }
        }
    };

    public TextChangeAction otpEdit5Changed = new TextChangeAction() {
        @Override
        public void onChange() {
            String otpField5 = TextBindingAdapter.getTextString(otpEdit5);

            LoginOTPViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveValue<String> _s = viewModel.otpDigit5;

                if (_s != null) {
                    _s.set(otpField5);
                }
            }
        }
    };

    public TextChangeAction otpEdit6Changed = new TextChangeAction() {
        @Override
        public void onChange() {
            String otpField6 = TextBindingAdapter.getTextString(otpEdit6);

            LoginOTPViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveValue<String> _s = viewModel.otpDigit6;

                if (_s != null) {
                    _s.set(otpField6);
                }
            }
        }
    };

    /**
     * Listeners built once in the constructor and kept for the binding's lifetime; mCallback1 and
     * mCallback2 carry source numbers 1 and 2 for clicks, mCallback3 to mCallback8 carry numbers 3
     * to 8 for after-text-changed events on otpEdit1 to otpEdit6.
     */
    @Nullable2
    public final View.OnClickListener mCallback2;
    @Nullable2
    public final View.OnClickListener mCallback1;
    @Nullable2
    public final TextBindingAdapter.BindingListener mCallback8;
    @Nullable2
    public final TextBindingAdapter.BindingListener mCallback7;
    @Nullable2
    public final TextBindingAdapter.BindingListener mCallback6;
    @Nullable2
    public final TextBindingAdapter.BindingListener mCallback5;
    @Nullable2
    public final TextBindingAdapter.BindingListener mCallback4;
    @Nullable2
    public final TextBindingAdapter.BindingListener mCallback3;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2000
     * before any binding pass runs.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot numbers continue after the tagged views, which fill slots 0 to 15.
        sViewsWithIds.put(ResourceIds.Ids.appBarLayout, 16);
        sViewsWithIds.put(ResourceIds.Ids.toolbar, 17);
        sViewsWithIds.put(ResourceIds.Ids.toolbarTitle, 18);
        sViewsWithIds.put(ResourceIds.Ids.extraInputLayout, 19);
        sViewsWithIds.put(ResourceIds.Ids.extraEditText, 20);
        sViewsWithIds.put(ResourceIds.Ids.contentFrame, 21);
    }

    /**
     * Scans the root layout into a 22-slot array of views and hands it to the main constructor.
     */
    public ActivityLogViaOtpBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    /**
     * The 12 passed up is the number of observable field slots, matching the slot numbers 0 to 11
     * used by updateRegistration and onFieldChange; each cast picks a view from the scanned array
     * by its fixed slot.
     */
    public ActivityLogViaOtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
                , (com.google.android.material.appbar.AppBarLayout) bindings[16]
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                , (com.brinora.helpers.CustomTextView) bindings[18]
                , (com.brinora.helpers.CustomEditText) bindings[9]
                , (com.brinora.helpers.CustomEditText) bindings[10]
                , (com.brinora.helpers.CustomEditText) bindings[11]
                , (com.brinora.helpers.CustomEditText) bindings[12]
                , (com.brinora.helpers.CustomEditText) bindings[13]
                , (com.brinora.helpers.CustomEditText) bindings[14]
                , (com.brinora.helpers.CustomTextView) bindings[7]
                , (android.widget.EditText) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (android.widget.EditText) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (android.widget.FrameLayout) bindings[21]
                , (com.brinora.helpers.CustomTextView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (com.brinora.helpers.CustomTextView) bindings[2]
                , (com.brinora.helpers.CustomTextView) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[17]
                , (com.brinora.helpers.CustomEditText) bindings[20]
                , (com.google.android.material.textfield.TextInputLayout) bindings[19]);
        // Clears the tags on the sixteen tagged views (slots 0 to 15) after lookup so they no
        // longer carry the binding markers used for scanning.
        this.drawerLayout.setTag(null);
        this.otpEdit1.setTag(null);
        this.otpEdit2.setTag(null);
        this.otpEdit3.setTag(null);
        this.otpEdit4.setTag(null);
        this.otpEdit5.setTag(null);
        this.otpEdit6.setTag(null);
        this.submitButton.setTag(null);
        this.pickerEditText.setTag(null);
        this.pickerInputLayout.setTag(null);
        this.inputEditText.setTag(null);
        this.inputLayout.setTag(null);
        this.footerTextView.setTag(null);
        this.otpContainer.setTag(null);
        this.subHeaderTextView.setTag(null);
        this.headerTextView.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListenerImpl(this, 2);
        mCallback1 = new ClickListenerImpl(this, 1);
        // Text listeners are numbered 8 down to 3 and later paired one to one with otpEdit6 down
        // to otpEdit1 in executeBindings.
        mCallback8 = new TextListenerImpl(this, 8);
        mCallback7 = new TextListenerImpl(this, 7);
        mCallback6 = new TextListenerImpl(this, 6);
        mCallback5 = new TextListenerImpl(this, 5);
        mCallback4 = new TextListenerImpl(this, 4);
        mCallback3 = new TextListenerImpl(this, 3);
        // Forces the first pass to read every field and install all watchers; without it nothing
        // would be shown until a field or the view model changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, but 0x2000 is part of every block mask (0x3000 plus the
            // field bit), so a full pass still reads all twelve fields and reinstalls the watchers
            // and the picker click listener.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left from a field change, a new view model or invalidateAll means a pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only one this binding accepts, routed to setViewModel; any other id
        // returns false and changes nothing.
        if (4 == variableId) {
            setViewModel((com.brinora.viewmodel.login.LoginOTPViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable2 LoginOTPViewModel ViewModel) {
        // Stored before the dirty bit is set so that a pass triggered by the bit always sees the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1000 is in every field block's mask, so a new view model makes the next pass
            // reread all twelve fields and move each observer registration to the new model's
            // fields, but does not reinstall the text watchers.
            mDirtyFlags |= 0x1000L;
        }
        // Uses the same id 4 that setVariable accepts, so observers of this binding learn that the
        // view model changed before the rebind is requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, final int fieldId) {
        // Maps each observer slot to its own dirty bit, slot n to bit 1 shifted left by n: 0
        // otpDigit2, 1 otpDigit6, 2 subHeaderText, 3 otpDigit3, 4 footerText, 5 otpDigit4, 6
        // headerText, 7 inputText, 8 canSubmit, 9 otpDigit1, 10 otpDigit5, 11 pickerText, matching
        // the slots passed to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeFlag1((LiveValue<String>) object, fieldId);
            case 1 :
                return onChangeFlag2((LiveValue<String>) object, fieldId);
            case 2 :
                return onChangeFlag4((LiveValue<String>) object, fieldId);
            case 3 :
                return onChangeFlag8((LiveValue<String>) object, fieldId);
            case 4 :
                return onChangeFlag10((LiveValue<String>) object, fieldId);
            case 5 :
                return onChangeFlag20((LiveValue<String>) object, fieldId);
            case 6 :
                return onChangeFlag40((LiveValue<String>) object, fieldId);
            case 7 :
                return onChangeFlag80((LiveValue<String>) object, fieldId);
            case 8 :
                return onChangeFlag100((MutableBooleanLiveData) object, fieldId);
            case 9 :
                return onChangeFlag200((LiveValue<String>) object, fieldId);
            case 10 :
                return onChangeFlag400((LiveValue<String>) object, fieldId);
            case 11 :
                return onChangeFlag800((LiveValue<String>) object, fieldId);
        }
        // An unknown slot reports no change and sets no bit.
        return false;
    }
    /**
     * Only fieldId 0 counts as a change; any other property id returns false and leaves the flags
     * alone. The eleven handlers below follow the same rule, each with its own bit.
     */
    public final boolean onChangeFlag1(LiveValue<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlag2(LiveValue<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlag4(LiveValue<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlag8(LiveValue<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlag10(LiveValue<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlag20(LiveValue<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlag40(LiveValue<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlag80(LiveValue<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * The only handler typed for the boolean field, canSubmit; a change sets 0x100, which reruns
     * both the alpha and the click-state update.
     */
    public final boolean onChangeFlag100(MutableBooleanLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlag200(LiveValue<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlag400(LiveValue<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlag800(LiveValue<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works against one view model even if setViewModel runs
        // meanwhile; when it is null, every value stays at its default (null text, false, alpha 0,
        // visibility 0).
        LoginOTPViewModel viewModel = mViewModel;
        String otpDigit1Value = null;
        String otpDigit2Value = null;
        String otpDigit3Value = null;
        String otpDigit4Value = null;
        String otpDigit5Value = null;
        String otpDigit6Value = null;
        String pickerTextValue = null;
        String inputTextValue = null;
        String footerTextValue = null;
        String subHeaderTextValue = null;
        String headerTextValue = null;
        boolean canSubmitValue = false;
        float submitButtonAlpha = 0;
        int pickerInputLayoutVisibility = 0;
        int inputLayoutVisibility = 0;
        int otpContainerVisibility = 0;

        // 0x3fff covers the twelve field bits plus the view-model and full-invalidate bits; if
        // none is set no field is read.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // Example: when only otpDigit2 changes, onFieldChange(0, ..., 0) sets 0x1, so this
            // block alone reads a value and only otpEdit2's text is rewritten below.
            if (((dirtyFlags & 0x3001L) != 0)) {
                LiveValue<String> otpDigit2 = null;
                if (viewModel != null) {
                    // read viewModel.otpDigit2
                    otpDigit2 = viewModel.otpDigit2;
                }
                // Re-registers slot 0 on the current field each time, so a new view model moves
                // the observer to its otpDigit2; with a null field the slot is left unobserved.
                updateRegistration(0, otpDigit2);
                if (otpDigit2 != null) {
                    // read viewModel.otpDigit2.get()
                    otpDigit2Value = otpDigit2.get();
                }
            }
            if (((dirtyFlags & 0x3002L) != 0)) {
                LiveValue<String> otpDigit6 = null;
                if (viewModel != null) {
                    // read viewModel.otpDigit6
                    otpDigit6 = viewModel.otpDigit6;
                }
                updateRegistration(1, otpDigit6);
                if (otpDigit6 != null) {
                    // read viewModel.otpDigit6.get()
                    otpDigit6Value = otpDigit6.get();
                }
            }
            if (((dirtyFlags & 0x3004L) != 0)) {
                LiveValue<String> subHeaderText = null;
                if (viewModel != null) {
                    // read viewModel.subHeaderText
                    subHeaderText = viewModel.subHeaderText;
                }
                updateRegistration(2, subHeaderText);
                if (subHeaderText != null) {
                    // read viewModel.subHeaderText.get()
                    subHeaderTextValue = subHeaderText.get();
                }
            }
            if (((dirtyFlags & 0x3008L) != 0)) {
                LiveValue<String> otpDigit3 = null;
                if (viewModel != null) {
                    // read viewModel.otpDigit3
                    otpDigit3 = viewModel.otpDigit3;
                }
                updateRegistration(3, otpDigit3);
                if (otpDigit3 != null) {
                    // read viewModel.otpDigit3.get()
                    otpDigit3Value = otpDigit3.get();
                }
            }
            if (((dirtyFlags & 0x3010L) != 0)) {
                LiveValue<String> footerText = null;
                if (viewModel != null) {
                    // read viewModel.footerText
                    footerText = viewModel.footerText;
                }
                updateRegistration(4, footerText);
                if (footerText != null) {
                    // read viewModel.footerText.get()
                    footerTextValue = footerText.get();
                }
            }
            if (((dirtyFlags & 0x3020L) != 0)) {
                LiveValue<String> otpDigit4 = null;
                if (viewModel != null) {
                    // read viewModel.otpDigit4
                    otpDigit4 = viewModel.otpDigit4;
                }
                updateRegistration(5, otpDigit4);
                if (otpDigit4 != null) {
                    // read viewModel.otpDigit4.get()
                    otpDigit4Value = otpDigit4.get();
                }
            }
            if (((dirtyFlags & 0x3040L) != 0)) {
                LiveValue<String> headerText = null;
                if (viewModel != null) {
                    // read viewModel.headerText
                    headerText = viewModel.headerText;
                }
                updateRegistration(6, headerText);
                if (headerText != null) {
                    // read viewModel.headerText.get()
                    headerTextValue = headerText.get();
                }

                // the header text decides which section is shown
                boolean showOtpContainer = false;
                // All three flags stay false when the header text is null, which shows none of the
                // three sections.
                boolean showPickerInput = false;
                boolean showInput = false;
                if (headerTextValue != null) {
                    // Compares case-insensitively against the localized label from resources, so
                    // the header has to read the same as that string in the device language for
                    // its section to show.
                    showOtpContainer = headerTextValue.equalsIgnoreCase(otpContainer.getResources().getString(ResourceIds.StringIds.otpModeLabel));
                    // Both the picker and the plain input layout are compared with the same
                    // inputModeLabel string, so they are always shown or hidden together.
                    showPickerInput = headerTextValue.equalsIgnoreCase(pickerInputLayout.getResources().getString(ResourceIds.StringIds.inputModeLabel));
                    showInput = headerTextValue.equalsIgnoreCase(inputLayout.getResources().getString(ResourceIds.StringIds.inputModeLabel));
                }
                if ((dirtyFlags & 0x3040L) != 0) {
                    dirtyFlags |= (showOtpContainer) ? 131072L : 65536L;
                }
                if ((dirtyFlags & 0x3040L) != 0) {
                    dirtyFlags |= (showPickerInput) ? 8388608L : 4194304L;
                }
                if ((dirtyFlags & 0x3040L) != 0) {
                    dirtyFlags |= (showInput) ? 2097152L : 1048576L;
                }
                // When hidden, the OTP container and the input layout keep their space (INVISIBLE)
                // while the picker layout gives its space up (GONE). Example: with a null header,
                // the pass sets otp INVISIBLE, picker GONE and input INVISIBLE.
                otpContainerVisibility = (showOtpContainer) ? View.VISIBLE : View.INVISIBLE;
                pickerInputLayoutVisibility = (showPickerInput) ? View.VISIBLE : View.GONE;
                inputLayoutVisibility = (showInput) ? View.VISIBLE : View.INVISIBLE;
            }
            if (((dirtyFlags & 0x3080L) != 0)) {
                LiveValue<String> inputText = null;
                if (viewModel != null) {
                    // read viewModel.inputText
                    inputText = viewModel.inputText;
                }
                updateRegistration(7, inputText);
                if (inputText != null) {
                    // read viewModel.inputText.get()
                    inputTextValue = inputText.get();
                }
            }
            // canSubmit drives both the button's alpha and its click state, so both are recomputed
            // together from one read.
            if (((dirtyFlags & 0x3100L) != 0)) {
                MutableBooleanLiveData canSubmit = null;
                if (viewModel != null) {
                    // read viewModel.canSubmit
                    canSubmit = viewModel.canSubmit;
                }
                updateRegistration(8, canSubmit);
                // With no view model or no field, canSubmitValue stays false, giving the dimmed
                // 0.5 alpha and the false state passed to setOnClick.
                if (canSubmit != null) {
                    // read viewModel.canSubmit.get()
                    canSubmitValue = canSubmit.get();
                }
                if((dirtyFlags & 0x3100L) != 0) {
                    dirtyFlags |= (canSubmitValue) ? (long) 557056 : (long) 278528;
                }

                // Example: canSubmit true gives alpha 1.0, false gives 0.5.
                submitButtonAlpha = (canSubmitValue)?1.0f:0.5f;
            }
            if (((dirtyFlags & 0x3200L) != 0)) {
                LiveValue<String> otpDigit1 = null;
                if (viewModel != null) {
                    // read viewModel.otpDigit1
                    otpDigit1 = viewModel.otpDigit1;
                }
                updateRegistration(9, otpDigit1);
                if (otpDigit1 != null) {
                    // read viewModel.otpDigit1.get()
                    otpDigit1Value = otpDigit1.get();
                }
            }
            if (((dirtyFlags & 0x3400L) != 0)) {
                LiveValue<String> otpDigit5 = null;
                if (viewModel != null) {
                    // read viewModel.otpDigit5
                    otpDigit5 = viewModel.otpDigit5;
                }
                updateRegistration(10, otpDigit5);
                if (otpDigit5 != null) {
                    // read viewModel.otpDigit5.get()
                    otpDigit5Value = otpDigit5.get();
                }
            }
            if (((dirtyFlags & 0x3800L) != 0)) {
                LiveValue<String> pickerText = null;
                if (viewModel != null) {
                    // read viewModel.pickerText
                    pickerText = viewModel.pickerText;
                }
                updateRegistration(11, pickerText);
                if (pickerText != null) {
                    // read viewModel.pickerText.get()
                    pickerTextValue = pickerText.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3200L) != 0) {
            // Writes otpDigit1 into otpEdit1 only when its own bit, the view-model bit or the
            // full-invalidate bit was set.
            TextBindingAdapter.setText(this.otpEdit1, otpDigit1Value);
        }
        // Watchers and the picker click listener are installed only on a full invalidate, in
        // practice the first pass from the constructor; later passes do not replace them.
        if ((dirtyFlags & 0x2000L) != 0) {
            // Each OTP edit gets both its numbered after-text listener, which reaches
            // onOtpTextChanged, and its TextChangeAction, which copies the text into otpDigitN.
            TextBindingAdapter.setTextWatcher(this.otpEdit1, null, null, this.mCallback3, otpEdit1Changed);
            TextBindingAdapter.setTextWatcher(this.otpEdit2, null, null, this.mCallback4, otpEdit2Changed);
            TextBindingAdapter.setTextWatcher(this.otpEdit3, null, null, this.mCallback5, otpEdit3Changed);
            TextBindingAdapter.setTextWatcher(this.otpEdit4, null, null, this.mCallback6, otpEdit4Changed);
            TextBindingAdapter.setTextWatcher(this.otpEdit5, null, null, this.mCallback7, otpEdit5Changed);
            TextBindingAdapter.setTextWatcher(this.otpEdit6, null, null, this.mCallback8, otpEdit6Changed);
            // Tapping the picker field sends click source 1, which reaches the view model's
            // onClick with this view.
            this.pickerEditText.setOnClickListener(this.mCallback1);
            // The five non-OTP views get only the copy-back action and no numbered listener, so
            // onOtpTextChanged never sees their text.
            TextBindingAdapter.setTextWatcher(this.pickerEditText, null, null, null, pickerEditTextChanged);
            TextBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, inputEditTextChanged);
            TextBindingAdapter.setTextWatcher(this.footerTextView, null, null, null, footerTextViewChanged);
            TextBindingAdapter.setTextWatcher(this.subHeaderTextView, null, null, null, subHeaderTextViewChanged);
            TextBindingAdapter.setTextWatcher(this.headerTextView, null, null, null, headerTextViewChanged);
        }
        // Digits 2 to 6 are written back the same way as digit 1, each guarded by its own bit from
        // the table in onFieldChange.
        if ((dirtyFlags & 0x3001L) != 0) {
            TextBindingAdapter.setText(this.otpEdit2, otpDigit2Value);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            TextBindingAdapter.setText(this.otpEdit3, otpDigit3Value);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            TextBindingAdapter.setText(this.otpEdit4, otpDigit4Value);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            TextBindingAdapter.setText(this.otpEdit5, otpDigit5Value);
        }

        if ((dirtyFlags & 0x3002L) != 0) {
            TextBindingAdapter.setText(this.otpEdit6, otpDigit6Value);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            // setAlpha exists only from Honeycomb onward, so older devices keep their default
            // alpha and only the click state is updated.
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                this.submitButton.setAlpha(submitButtonAlpha);
            }
            // Uses mCallback2, click source 2, together with the current canSubmit value.
            ClickBindingAdapter.setOnClick(this.submitButton, mCallback2, canSubmitValue);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            TextBindingAdapter.setText(this.pickerEditText, pickerTextValue);
        }
        // Visibilities and the header text share bit 0x40, so a header change updates the shown
        // section and the header view in the same pass.
        if ((dirtyFlags & 0x3040L) != 0) {
            this.pickerInputLayout.setVisibility(pickerInputLayoutVisibility);
            this.inputLayout.setVisibility(inputLayoutVisibility);
            this.otpContainer.setVisibility(otpContainerVisibility);
            // Writing the header text can fire headerTextViewChanged, which stores the same text
            // back into viewModel.headerText.
            TextBindingAdapter.setText(this.headerTextView, headerTextValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            TextBindingAdapter.setText(this.inputEditText, inputTextValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            TextBindingAdapter.setText(this.footerTextView, footerTextValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            TextBindingAdapter.setText(this.subHeaderTextView, subHeaderTextValue);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Both click sources end in the same onClick call, so the view model has to tell the
        // picker field from the submit button by the view it receives.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.brinora.viewmodel.login.LoginOTPViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    // No view model means the click is dropped.
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 2 comes from the submit button via mCallback2.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.brinora.viewmodel.login.LoginOTPViewModel viewModel = mViewModel;


                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {

        // Sources 3 to 8 are otpEdit1 to otpEdit6; all of them pass the edited text to the same
        // onOtpTextChanged, so the view model cannot tell which digit changed from the call alone.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.brinora.viewmodel.login.LoginOTPViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Called alongside, not instead of, the TextChangeAction that copies the same
                    // edit's text into otpDigitN; the order between the two depends on how
                    // TextBindingAdapter invokes them.
                    viewModel.onOtpTextChanged(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.brinora.viewmodel.login.LoginOTPViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Same dispatch for otpEdit2, source 4; cases 5 to 8 repeat it for otpEdit3 to
                    // otpEdit6 and likewise skip the call when no view model is set.
                    viewModel.onOtpTextChanged(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.brinora.viewmodel.login.LoginOTPViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onOtpTextChanged(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.brinora.viewmodel.login.LoginOTPViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onOtpTextChanged(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.brinora.viewmodel.login.LoginOTPViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onOtpTextChanged(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.brinora.viewmodel.login.LoginOTPViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onOtpTextChanged(callbackArg_0);
                }
                break;
            }
        }
    }

}
