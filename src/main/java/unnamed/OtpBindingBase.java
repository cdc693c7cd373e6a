/*
 * Abstract data-binding base for the OTP login screen. It stores every view of the layout as a
 * final field, plus the LoginOTPViewModel variable that subclasses set. The constructor fills each
 * field from its arguments, then points a second set of names at the same view objects. Last, it
 * looks up four more views by id on the root. The getter only exposes whatever model a subclass
 * has stored.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.brinora.R;
import com.brinora.helpers.CustomEditText;
import com.brinora.helpers.CustomTextView;
import com.brinora.viewmodel.login.LoginOTPViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base of the data-binding class of the OTP login layout: its views and its view model variable.
 */
public abstract class OtpBindingBase extends ViewDataBinding {

    /**
     * This and the following view fields are assigned once from constructor arguments and never
     * reassigned.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final CustomTextView toolbarTitle;

    @NonNull
    public final CustomEditText otpEdit1;

    @NonNull
    public final CustomEditText otpEdit2;

    @NonNull
    public final CustomEditText otpEdit3;

    @NonNull
    public final CustomEditText otpEdit4;

    @NonNull
    public final CustomEditText otpEdit5;

    @NonNull
    public final CustomEditText otpEdit6;

    @NonNull
    public final CustomTextView submitButton;

    @NonNull
    public final EditText pickerEditText;

    @NonNull
    public final TextInputLayout pickerInputLayout;

    @NonNull
    public final EditText inputEditText;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final CustomTextView footerTextView;

    @NonNull
    public final ConstraintLayout otpContainer;

    @NonNull
    public final CustomTextView subHeaderTextView;

    @NonNull
    public final CustomTextView headerTextView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CustomEditText extraEditText;

    @NonNull
    public final TextInputLayout extraInputLayout;

    /**
     * The names LoginViaOTP reaches the same views by: the six boxes, the mobile number, the country
     * code (its picker), the title and the side drawer; and the views only the screen uses (the
     * mobile error, the resend link, the test path), found by id.
     */
    public final CustomEditText firstOtpET;
    public final CustomEditText secondOtpET;
    public final CustomEditText thirdOtpET;
    public final CustomEditText fourthOtpET;
    public final CustomEditText fifthOtpET;
    public final CustomEditText sixthOtpET;
    public final EditText mobileNumberET;
    public final TextInputLayout mobileNumberLayout;
    public final EditText secondInputET;
    public final TextInputLayout secondInputLayout;
    public final CustomTextView titleTV;
    public final FrameLayout drawerView;
    public final TextView mobileErrorTV;
    public final TextView resendOtp;
    public final LinearLayout testPathLayout;
    public final EditText testPathET;

    /**
     * Written only by subclasses through setViewModel; getViewModel returns it, null until one is
     * set.
     */
    @Nullable2
    protected LoginOTPViewModel mViewModel;

    /**
     * The subclass passes the views in this order; localFieldCount goes unchanged to
     * ViewDataBinding, which uses it to track observable fields.
     */
    protected OtpBindingBase(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout,
            DrawerLayout drawerLayout, CustomTextView toolbarTitle, CustomEditText otpEdit1, CustomEditText otpEdit2,
            CustomEditText otpEdit3, CustomEditText otpEdit4, CustomEditText otpEdit5, CustomEditText otpEdit6,
            CustomTextView submitButton, EditText pickerEditText, TextInputLayout pickerInputLayout,
            EditText inputEditText, TextInputLayout inputLayout, FrameLayout contentFrame,
            CustomTextView footerTextView, ConstraintLayout otpContainer, CustomTextView subHeaderTextView,
            CustomTextView headerTextView, Toolbar toolbar, CustomEditText extraEditText,
            TextInputLayout extraInputLayout) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.drawerLayout = drawerLayout;
        this.toolbarTitle = toolbarTitle;
        this.otpEdit1 = otpEdit1;
        this.otpEdit2 = otpEdit2;
        this.otpEdit3 = otpEdit3;
        this.otpEdit4 = otpEdit4;
        this.otpEdit5 = otpEdit5;
        this.otpEdit6 = otpEdit6;
        this.submitButton = submitButton;
        this.pickerEditText = pickerEditText;
        this.pickerInputLayout = pickerInputLayout;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.contentFrame = contentFrame;
        this.footerTextView = footerTextView;
        this.otpContainer = otpContainer;
        this.subHeaderTextView = subHeaderTextView;
        this.headerTextView = headerTextView;
        this.toolbar = toolbar;
        this.extraEditText = extraEditText;
        this.extraInputLayout = extraInputLayout;
        // The aliases below are not copies: each refers to the same view object as its
        // counterpart, so a change made through one name shows through the other.
        this.firstOtpET = otpEdit1;
        this.secondOtpET = otpEdit2;
        this.thirdOtpET = otpEdit3;
        this.fourthOtpET = otpEdit4;
        this.fifthOtpET = otpEdit5;
        this.sixthOtpET = otpEdit6;
        // Mind the pairing: the mobile number names take inputEditText and inputLayout, the second
        // input names take the picker views, and titleTV takes headerTextView, not toolbarTitle.
        this.mobileNumberET = inputEditText;
        this.mobileNumberLayout = inputLayout;
        this.secondInputET = pickerEditText;
        this.secondInputLayout = pickerInputLayout;
        this.titleTV = headerTextView;
        // drawerView is the content FrameLayout, not the DrawerLayout field.
        this.drawerView = contentFrame;
        // These four are not constructor arguments. findViewById searches the root's tree and
        // returns null when no view has the id, so unlike the other fields these may be null.
        this.mobileErrorTV = root.findViewById(R.id.mobileErrorTV);
        this.resendOtp = root.findViewById(R.id.resendOtp);
        this.testPathLayout = root.findViewById(R.id.testPathLayout);
        this.testPathET = root.findViewById(R.id.testPathET);
    }

    /**
     * Implemented by the concrete binding; getViewModel below reads whatever it leaves in
     * mViewModel.
     */
    public abstract void setViewModel(@Nullable2 LoginOTPViewModel viewModel);

    @Nullable2
    public LoginOTPViewModel getViewModel() {
        return mViewModel;
    }
}
