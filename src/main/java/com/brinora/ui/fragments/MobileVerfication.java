/*
 * Activity that has the user confirm a phone number with a six-digit one-time code. When it is
 * started with the extra CallFrom set to "RegVerifyOtp", it shows the number-entry layout
 * prefilled from Constants.regCountryCode and Constants.regMobileNumber. Otherwise it asks the
 * server for the stored phone details (request 300), and onReceiveResult writes them into those
 * same static fields. onClick checks the network, normalises and validates typed numbers, then
 * hands saving, resending and verifying to CommonServiceCodes, along with a mode number and the
 * layouts to toggle. The six OTP boxes share listeners: onFocusChange records which box is active,
 * afterTextChanged moves focus forward, and onKey moves it back when delete is pressed in an empty
 * box.
 */
package com.brinora.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinora.ResourceIds;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.PhoneDetailModel;
import com.brinora.helpers.CustomButton;
import com.brinora.helpers.CustomEditText;
import com.brinora.utils.BaseActivity;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ConstantsNew;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.ApiResponseListener;
import unnamed.ColorResolver;

/**
 * Implements each listener interface itself, so one method per event serves every registered view
 * and tells them apart by view id.
 */
public class MobileVerfication extends BaseActivity implements View.OnClickListener, ApiResponseListener, View.OnKeyListener, View.OnFocusChangeListener, TextWatcher {
    public RelativeLayout snackbarAnchor;
    public LinearLayout otpEntryLayout, optionalLayout, mobileEntryLayout;
    public CustomEditText verificationCodeField, countryCodeField, mobileNumberField;
    /**
     * спаннаблTextView shows the login message with a clickable span; it, missedCallLink and
     * globalInfoText are hidden in global matrimony builds.
     */
    public TextView resendOtpButton, missedCallLink, спаннаблTextView, phoneNumberLabel, hintLabel,closeDialogButton, globalInfoText;;
    public TextView infoTextView;
    public ImageView closeImage;
    public Bundle savedBundle;
    public ProgressBar progressBar;
    public Button submitMobileButton;
    public ApiServices apiServices;
    /**
     * Set to this in the constructor and passed to AddToEnqueue, which is how results reach
     * onReceiveResult.
     */
    public ApiResponseListener responseListener;
    /**
     * Every call started by requestPhoneNumber is added here.
     */
    public List<Call> pendingCalls = new ArrayList<>();
    public LinearLayout secondEntryLayout;
    public CustomEditText secondCountryCodeField, secondMobileNumberField;
    public CustomButton submitSecondNumberButton;
    /**
     * Both start empty and are filled from shared preferences in onCreate, before any request
     * lists are built.
     */
    public String userMatriId = "", gender = "";
    /**
     * Left null unless other code assigns it; the close button checks it first.
     */
    public Dialog parentDialog;
    public CustomEditText otpBox1, otpBox2, otpBox3, otpBox4, otpBox5, otpBox6;
    /**
     * Holds 1 to 6 for the OTP box last reported by onFocusChange; it stays 0 until a box reports,
     * and while it is 0, afterTextChanged moves nothing.
     */
    public int focusedFieldIndex;

    public MobileVerfication() {
        // Runs when the activity object is created, before onCreate, so the service exists before
        // requestPhoneNumber can use it.
        apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
        responseListener = this;
    }

    @Override
    public void onCreate(Bundle data) {
        super.onCreate(data);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(ResourceIds.LayoutIds.mobile_verification);
        submitMobileButton = findViewById(ResourceIds.Ids.submit_mobile_button);
        snackbarAnchor = findViewById(ResourceIds.Ids.snackbar_anchor);
        otpEntryLayout = findViewById(ResourceIds.Ids.otp_entry_layout);
        optionalLayout = findViewById(ResourceIds.Ids.optional_layout);
        mobileEntryLayout = findViewById(ResourceIds.Ids.mobile_entry_layout);
        secondEntryLayout = findViewById(ResourceIds.Ids.second_entry_layout);
        verificationCodeField = findViewById(ResourceIds.Ids.verification_code_field);
        countryCodeField = findViewById(ResourceIds.Ids.country_code_field);
        mobileNumberField = findViewById(ResourceIds.Ids.mobile_number_field);
        // The second-number fields are looked up inside secondEntryLayout, so their ids resolve
        // within that sub-tree only.
        secondMobileNumberField = secondEntryLayout.findViewById(ResourceIds.Ids.second_mobile_number_field);
        secondCountryCodeField = secondEntryLayout.findViewById(ResourceIds.Ids.second_country_code_field);
        phoneNumberLabel = findViewById(ResourceIds.Ids.phone_number_label);
        hintLabel = findViewById(ResourceIds.Ids.hint_label);
        resendOtpButton = findViewById(ResourceIds.Ids.resend_otp_button);
        missedCallLink = findViewById(ResourceIds.Ids.missed_call_link);
        спаннаблTextView = findViewById(ResourceIds.Ids.login_link_text);
        closeDialogButton =  findViewById(ResourceIds.Ids.close_dialog_button);
        // Kept local because only its click listener is needed afterwards.
        CustomButton submitOtpButton = findViewById(ResourceIds.Ids.submit_otp_button);
        submitSecondNumberButton = findViewById(ResourceIds.Ids.submit_second_number_button);
        progressBar = findViewById(ResourceIds.Ids.progress_bar);
        infoTextView = findViewById(ResourceIds.Ids.info_text);
        globalInfoText = findViewById(ResourceIds.Ids.global_info_text);
        closeImage = findViewById(ResourceIds.Ids.close_image);
        otpBox1 = (CustomEditText) findViewById(ResourceIds.Ids.otp_box1);
        otpBox2 = (CustomEditText) findViewById(ResourceIds.Ids.otp_box2);
        otpBox3 = (CustomEditText) findViewById(ResourceIds.Ids.otp_box3);
        otpBox4 = (CustomEditText) findViewById(ResourceIds.Ids.otp_box4);
        otpBox5 = (CustomEditText) findViewById(ResourceIds.Ids.otp_box5);
        otpBox6 = (CustomEditText) findViewById(ResourceIds.Ids.otp_box6);
        // Each of the six boxes gets the key, focus and text listeners, so adding a seventh box
        // means extending onKey, onFocusChange and afterTextChanged too.
        otpBox1.setOnKeyListener(this);
        otpBox2.setOnKeyListener(this);
        otpBox3.setOnKeyListener(this);
        otpBox4.setOnKeyListener(this);
        otpBox5.setOnKeyListener(this);
        otpBox6.setOnKeyListener(this);
        otpBox1.setOnFocusChangeListener(this);
        otpBox2.setOnFocusChangeListener(this);
        otpBox3.setOnFocusChangeListener(this);
        otpBox4.setOnFocusChangeListener(this);
        otpBox5.setOnFocusChangeListener(this);
        otpBox6.setOnFocusChangeListener(this);
        otpBox1.addTextChangedListener(this);
        otpBox2.addTextChangedListener(this);
        otpBox3.addTextChangedListener(this);
        otpBox4.addTextChangedListener(this);
        otpBox5.addTextChangedListener(this);
        otpBox6.addTextChangedListener(this);
        // Hidden until onReceiveResult has a number to show in it.
        phoneNumberLabel.setVisibility(View.GONE);
        phoneNumberLabel.setOnClickListener(this);
        submitMobileButton.setOnClickListener(this);
        resendOtpButton.setOnClickListener(this);
        missedCallLink.setOnClickListener(this);
        submitOtpButton.setOnClickListener(this);
        submitSecondNumberButton.setOnClickListener(this);
        closeDialogButton.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        // Makes part of the login message tappable through a ClickableSpan.
        SpannableString string = new SpannableString(getResources().getString(ResourceIds.StringIds.login_link_message));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // Leaving for login is allowed only while Constants.missedCall is 0. That path
                // clears verification data, opens the login page through constructUrl, finishes
                // this screen and logs an event. Any other value shows an alert instead.
                if(Constants.missedCall==0){
                    Constants.missedCall = 0;
                    CommonServiceCodes.getInstance().clearMobileVerifyData(MobileVerfication.this);
                    ConstantsNew.constructUrl(MobileVerfication.this, "login", "");
                    finish();
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(MobileVerfication.this, getString(ResourceIds.StringIds.login_event_category), getString(ResourceIds.StringIds.login_event_action), getString(ResourceIds.StringIds.login_event_label), 1L);
                }else{
                    CommonUtilities.getInstance().showErrorDialog(MobileVerfication.this, "Alert", "Phone number is not verified");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in link_color without the default underline.
                ds.setUnderlineText(false);
                ds.setColor(ColorResolver.getColor(MobileVerfication.this, ResourceIds.ColorRes.link_color));
            }
        };
        // Characters from index 40 up to, but not including, 50 become clickable. Flag 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The message must be at least 50 characters long, or
        // setSpan throws IndexOutOfBoundsException.
        string.setSpan(clickableSpan, 40, 50, 33);
        спаннаблTextView.setText(string);
        // Without LinkMovementMethod, taps on the TextView would never reach the ClickableSpan.
        спаннаблTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // Read before requestPhoneNumber, which puts both values into its request list.
        userMatriId = SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "UserMatriId");
        gender = SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "Gender");
        // Registration flow: the number is already known in Constants, so the number-entry layout
        // is shown directly and no server lookup is made.
        if (getIntent() != null && getIntent().hasExtra("CallFrom") && getIntent().getStringExtra("CallFrom").equalsIgnoreCase("RegVerifyOtp")) {
            verificationCodeField.setText("");
            otpEntryLayout.setVisibility(View.GONE);
            mobileEntryLayout.setVisibility(View.VISIBLE);
            infoTextView.setText(getString(ResourceIds.StringIds.registration_verify_info));
            countryCodeField.setText(Constants.regCountryCode);
            mobileNumberField.setText(Constants.regMobileNumber);
        } else {
            // Every other launch fetches the stored number and leaves the OTP layout as the layout
            // defines it.
            requestPhoneNumber();
        }
        // Runs after either branch, so its visibility settings override those made above.
        applyGlobalMatrimonyVisibility();
    }

    /**
     * In global matrimony builds, hides the missed-call link, the info text and the login link,
     * and shows the close image; in other builds, only the close image is hidden.
     */
    public final void applyGlobalMatrimonyVisibility() {
        if (CommonUtilities.isGlobalMatrimony()) {
            missedCallLink.setVisibility(View.GONE);
            globalInfoText.setVisibility(View.GONE);
            closeImage.setVisibility(View.VISIBLE);
            спаннаблTextView.setVisibility(View.GONE);
        } else {
            closeImage.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the progress bar, which the finally block in onReceiveResult hides again.
     */
    public final void requestPhoneNumber() {
        progressBar.setVisibility(View.VISIBLE);
        // Positional parameter list: userMatriId twice, then gender, then publish_status. It is
        // handed with id 300 to getRetroFitParameters, so the order of entries is exactly what is
        // sent.
        ArrayList<String> list = new ArrayList<>();
        list.add(userMatriId);
        list.add(userMatriId);

        list.add(gender);
        list.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "publish_status"));
        // The same id 300 picks the URL and the parameter set, and it is the request id that
        // onReceiveResult checks.
        Call<PhoneDetailModel> phDetCall = this.apiServices.getPhoneno(UrlGenerator.getRetrofitRequestUrlForPost(300), WebServiceUrlParameters.getInstance().getRetroFitParameters(list, 300));
        this.pendingCalls.add(phDetCall);
        RetrofitConnect.getInstance().AddToEnqueue(phDetCall, responseListener, 300);
    }

    /**
     * Empty, so the system back action does not close this screen; it closes through the close
     * button, the close image or the login link.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Dispatches every click by view id inside a single try block. Exceptions from any branch are
     * logged and not rethrown.
     */
    @Override
    public void onClick(View view) {
        try {
            // Runs before the id checks, so while offline no branch acts, including the close
            // button and the close image.
            if (!CommonUtilities.getInstance().isNetAvailable(this)) {
                CommonUtilities.getInstance().showNetworkErrorDialog(this);
                return;
            }
            String countCode, mobileNum;
            // Edit-number tap: clears any typed code and switches back to number entry, prefilled
            // with the stored number.
            if (view.getId() == ResourceIds.Ids.phone_number_label) {
                verificationCodeField.setText("");
                otpEntryLayout.setVisibility(View.GONE);
                mobileEntryLayout.setVisibility(View.VISIBLE);
                countryCodeField.setText(Constants.regCountryCode);
                mobileNumberField.setText(Constants.regMobileNumber);
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this, getResources().getString(ResourceIds.StringIds.verify_event_category), getResources().getString(ResourceIds.StringIds.verify_event_action), getResources().getString(ResourceIds.StringIds.edit_number_event_label) + "_popup", 1L);
            } else if (view.getId() == ResourceIds.Ids.submit_mobile_button) {
                // Strips "+" from the country code. If the code is 971 and the number also begins
                // with 971, that prefix is removed. Example: "+971" and "971555" give countCode
                // "971" and mobileNum "555".
                countCode = countryCodeField.getText().toString().trim().replace("+", "");
                mobileNum = mobileNumberField.getText().toString().trim();
                if (countCode.equals("971")) {
                    if (mobileNum.length() != 0) {
                        if (mobileNum.startsWith("971")) {
                            mobileNum = mobileNum.substring(3);
                        }
                    }
                }
                // A true result stops here with nothing sent. The validator gets the country code
                // with "+" put back.
                if (CommonUtilities.getInstance().phoneNumValidation(this, "+" + countCode, mobileNum)) {
                    return;
                }
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this, getResources().getString(ResourceIds.StringIds.verify_event_category), getResources().getString(ResourceIds.StringIds.verify_event_action), getResources().getString(ResourceIds.StringIds.submit_number_event_label) + "_popup", 1L);
                // Mode 4 is passed when the screen came from registration and mode 2 otherwise.
                // The label and both layouts go along so CommonServiceCodes can switch the view.
                if (getIntent() != null && getIntent().hasExtra("CallFrom") && getIntent().getStringExtra("CallFrom").equalsIgnoreCase("RegVerifyOtp"))
                    CommonServiceCodes.getInstance().commonResendOTPSavePhoneNo(this, userMatriId, gender, countCode, mobileNum, phoneNumberLabel, mobileEntryLayout, otpEntryLayout, 4);
                else
                    CommonServiceCodes.getInstance().commonResendOTPSavePhoneNo(this, userMatriId, gender, countCode, mobileNum, phoneNumberLabel, mobileEntryLayout, otpEntryLayout, 2);
            } else if (view.getId() == ResourceIds.Ids.submit_otp_button) {
                // The code is sent only when all six boxes are non-empty. They are joined in order
                // from box 1 to box 6, so "1","2","3","4","5","6" becomes "123456", which goes
                // with mode 3.
                if (!otpBox1.getText().toString().isEmpty() && !otpBox2.getText().toString().isEmpty() && !otpBox3.getText().toString().isEmpty() && !otpBox4.getText().toString().isEmpty() && !otpBox5.getText().toString().isEmpty() && !otpBox6.getText().toString().isEmpty()) {
                    String token = otpBox1.getText().toString() + otpBox2.getText().toString() + otpBox3.getText().toString() + otpBox4.getText().toString() + otpBox5.getText().toString() + otpBox6.getText().toString();
                    CommonServiceCodes.getInstance().verifyMobileNumber(this, userMatriId, token, 3, "");
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this, getResources().getString(ResourceIds.StringIds.verify_event_category), getResources().getString(ResourceIds.StringIds.verify_event_action), getResources().getString(ResourceIds.StringIds.verify_otp_event_label) + "_popup", 1L);
                } else {
                    Snackbar.make(snackbarAnchor, getResources().getString(ResourceIds.StringIds.enter_otp_message), Snackbar.LENGTH_LONG).show();
                }
            } else if (view.getId() == ResourceIds.Ids.resend_otp_button) {
                // Resend uses the stored static number rather than the field text, with mode 1.
                CommonServiceCodes.getInstance().commonResendOTPSavePhoneNo(this, userMatriId, gender, Constants.regCountryCode, Constants.regMobileNumber, phoneNumberLabel, mobileEntryLayout, otpEntryLayout, 1);
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this, getResources().getString(ResourceIds.StringIds.verify_event_category), getResources().getString(ResourceIds.StringIds.verify_event_action), getResources().getString(ResourceIds.StringIds.resend_otp_event_label) + "_popup", 1L);
            } else if (view.getId() == ResourceIds.Ids.missed_call_link) {
                CommonUtilities.getInstance().callPhoneIntent(this, Constants.MISSEDCALL_NUMBER);
            } else if (view.getId() == ResourceIds.Ids.submit_second_number_button) {
                // Same normalisation and validation as the first number field, applied to the
                // second fields. It sends mode 3 and passes secondMobileNumberField where the
                // other calls pass phoneNumberLabel.
                countCode = secondCountryCodeField.getText().toString().trim().replace("+", "");
                mobileNum = secondMobileNumberField.getText().toString().trim();
                if (countCode.equals("971")) {
                    if (mobileNum.length() != 0) {
                        if (mobileNum.startsWith("971")) {
                            mobileNum = mobileNum.substring(3);
                        }
                    }
                }
                if (CommonUtilities.getInstance().phoneNumValidation(this, "+" + countCode, mobileNum)) {
                    return;
                }
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this, getResources().getString(ResourceIds.StringIds.verify_event_category), getResources().getString(ResourceIds.StringIds.verify_event_action), getResources().getString(ResourceIds.StringIds.submit_number_event_label) + "_popup", 1L);
                CommonServiceCodes.getInstance().commonResendOTPSavePhoneNo(this, userMatriId, gender, countCode, mobileNum, secondMobileNumberField, mobileEntryLayout, otpEntryLayout, 3);
            } else if (view.getId() == ResourceIds.Ids.close_dialog_button) {
                // parentDialog is dismissed when it has been assigned from outside. Otherwise the
                // screen itself is closed.
                if (parentDialog != null) {
                    parentDialog.dismiss();
                } else {
                    finish();
                }
            } else if (view.getId() == ResourceIds.Ids.close_image) {
                // The close image is visible only in global matrimony builds (see
                // applyGlobalMatrimonyVisibility).
                finish();
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public void onReceiveResult(int requestId, Response response) {
        // Only request 300 is handled; results for any other id are ignored.
        if (requestId == 300) {
            try {
                PhoneDetailModel model = RetrofitConnect.getInstance().dataConvertor(response, PhoneDetailModel.class);
                if (response == null) {
                    Snackbar.make(snackbarAnchor, getResources().getString(ResourceIds.StringIds.response_error_message), Snackbar.LENGTH_LONG).show();
                    return;
                } else {
                    // Runs when the response code is "200" or phone details are present.
                    // CONTACTNUM is split on "-" into country code and number. Example: "44-12345"
                    // sets regCountryCode "44" and regMobileNumber "12345", and the label shows
                    // "+44 12345".
                    if (model.RESPONSECODE.equalsIgnoreCase("200") || model.PHONEDETAIL != null) {
                        String[] phoneNum = CommonUtilities.getInstance().splitdata(model.PHONEDETAIL.CONTACTNUM, "-");
                        Constants.regCountryCode = phoneNum[0];
                        Constants.regMobileNumber = phoneNum[1];
                        phoneNumberLabel.setVisibility(View.VISIBLE);
                        phoneNumberLabel.setText("+" + Constants.regCountryCode + " " + Constants.regMobileNumber);
                    }
                    // ERRORDESC is shown for every non-null response, including the case that
                    // filled in the number.
                    Snackbar.make(snackbarAnchor, model.ERRORDESC, Snackbar.LENGTH_LONG).show();
                    return;
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackResponseCatch(e, "" + requestId, response);
            } finally {
                // The finally block runs on every path, including both returns and a caught
                // exception, so the progress bar from requestPhoneNumber is always hidden.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Empty: a failed request gets no handling in this class.
     */
    @Override
    public void onReceiveError(int requestId, String errorMessage) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is passed to super and then reported as consumed; every other key returns
        // false without reaching super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            super.onKeyDown(keyCode, event);
            return true;
        }
        return false;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Handles only the key-down of delete, in boxes 2 to 6. When the box is already empty,
        // focus moves to the previous box; box 1 has no previous box.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            if (view.getId() == ResourceIds.Ids.otp_box2) {
                if (otpBox2.getText().toString().isEmpty()) {
                    otpBox1.requestFocus();
                }
            } else if (view.getId() == ResourceIds.Ids.otp_box3) {
                if (otpBox3.getText().toString().isEmpty()) {
                    otpBox2.requestFocus();
                }
            } else if (view.getId() == ResourceIds.Ids.otp_box4) {
                if (otpBox4.getText().toString().isEmpty()) {
                    otpBox3.requestFocus();
                }
            } else if (view.getId() == ResourceIds.Ids.otp_box5) {
                if (otpBox5.getText().toString().isEmpty()) {
                    otpBox4.requestFocus();
                }
            } else if (view.getId() == ResourceIds.Ids.otp_box6) {
                if (otpBox6.getText().toString().isEmpty()) {
                    otpBox5.requestFocus();
                }
            }
        }
        // Returns false so the key event still reaches the box and its normal delete handling
        // runs.
        return false;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Every box shares this one watcher, and the Editable does not say which box changed, so
     * focusedFieldIndex chooses the box to check. Example: typing "4" into box 3 while the index
     * is 3 focuses box 4, and onFocusChange then sets the index to 4. Clearing box 3 leaves it
     * empty, so focus does not move.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        switch (focusedFieldIndex) {
            case 1:
                if (!otpBox1.getText().toString().isEmpty())
                    otpBox2.requestFocus();
                break;
            case 2:
                if (!otpBox2.getText().toString().isEmpty())
                    otpBox3.requestFocus();
                break;
            case 3:
                if (!otpBox3.getText().toString().isEmpty())
                    otpBox4.requestFocus();
                break;
            case 4:
                if (!otpBox4.getText().toString().isEmpty())
                    otpBox5.requestFocus();
                break;
            case 5:
                if (!otpBox5.getText().toString().isEmpty())
                    otpBox6.requestFocus();
                break;
            case 6:
                // last box: no next field to move to
                otpBox6.getText().toString().isEmpty();
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // The boolean is not checked, so a box losing focus also sets its index; only the latest
        // call decides the value.
        if (view.getId() == ResourceIds.Ids.otp_box1) {
            focusedFieldIndex = 1;
        } else if (view.getId() == ResourceIds.Ids.otp_box2) {
            focusedFieldIndex = 2;
        } else if (view.getId() == ResourceIds.Ids.otp_box3) {
            focusedFieldIndex = 3;
        } else if (view.getId() == ResourceIds.Ids.otp_box4) {
            focusedFieldIndex = 4;
        } else if (view.getId() == ResourceIds.Ids.otp_box5) {
            focusedFieldIndex = 5;
        } else if (view.getId() == ResourceIds.Ids.otp_box6) {
            focusedFieldIndex = 6;
        }
    }
}
