/*
 * Runs the registration step that checks the user's mobile number with a six-digit OTP typed into
 * six single-character boxes, then sends the joined code through
 * CommonServiceCodes.verifyMobileNumber. Focus moves forward through the boxes from
 * afterTextChanged and backward from onKey, and the two share the focusedDigitIndex field that
 * onFocusChange keeps current. A code stored in Constants.SMS_OTP is copied into the boxes at
 * start-up and again whenever SMSOtpReceiver calls back, and a mobile-number change reported by
 * CommonServiceCodes clears the boxes. Links and buttons on the screen let the user resend the
 * code, place a missed call, edit the number, report a wrong number or go to the no-photo screen,
 * and every click first checks the network. onDestroy removes the static SMS listener that
 * onCreate installs.
 */
package com.brinora.ui.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.brinora.CommunityApplication;
import com.brinora.ResourceIds;
import com.brinora.ui.activities.NoPhotoActivity;
import com.brinora.ui.receivers.SMSOtpReceiver;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.FirebaseAnalyticsOperation;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.utils.PermissionsHelper;
import com.brinora.utils.TimeElapseUtils;
import com.brinora.view.login.LoginMainActivity;
import com.google.android.material.snackbar.Snackbar;

import unnamed.BaseActivity;
import unnamed.ColorResolver;

/**
 * This screen is used to verify the registered mobile number with an OTP
 */

public class VerifyMobile_FragmentActivity extends BaseActivity implements View.OnClickListener, View.OnKeyListener, View.OnFocusChangeListener, TextWatcher {
    //variable declaration
    public EditText otpDigit1, otpDigit2, otpDigit3, otpDigit4, otpDigit5, otpDigit6;
    public TextView phoneNumberText, missedCallText, wrongNumberText, noPhotoText, resendOtpText;
    public FragmentManager fragmentManager = null;
    public Button verifyButton;
    public RelativeLayout rootLayout;
    /**
     * One-based position (1 to 6) of the OTP box whose focus callback ran last. afterTextChanged
     * reads it because the single shared TextWatcher is not told which box changed. It stays 0
     * until any box gets a focus event, and 0 matches no case, so typing moves nothing until then.
     */
    public int focusedDigitIndex;
    public View dividerView;

    /*
     * Initializing the views and objects
     * here
     * */
    @Override
    public void onCreate(Bundle svdInstnc) {
        // Any exception during setup is logged through ExceptionTrack and skips the remaining
        // steps, while the finally block still stops the elapsed-time tracker.
        try {
            super.onCreate(svdInstnc);
            setContentView(ResourceIds.LayoutIds.activity_verify_mobile);  //calling override fonts class method.
            CommonUtilities.getInstance().overrideFonts(VerifyMobile_FragmentActivity.this, getWindow().getDecorView().getRootView());
            //To Overrite default animation with using activity method
            CommonUtilities.getInstance().setTransition(VerifyMobile_FragmentActivity.this, 0);
            Toolbar toolbar = findViewById(ResourceIds.Ids.toolbar);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("VERIFY MOBILE NUMBER");
            }
            phoneNumberText = findViewById(ResourceIds.Ids.phone_number_text);
            missedCallText = findViewById(ResourceIds.Ids.missed_call_text);
            wrongNumberText = findViewById(ResourceIds.Ids.wrong_number_text);
            noPhotoText = findViewById(ResourceIds.Ids.no_photo_text);
            rootLayout = findViewById(ResourceIds.Ids.root_layout);
            otpDigit1 = findViewById(ResourceIds.Ids.otp_digit1);
            otpDigit2 = findViewById(ResourceIds.Ids.otp_digit2);
            otpDigit3 = findViewById(ResourceIds.Ids.otp_digit3);
            otpDigit4 = findViewById(ResourceIds.Ids.otp_digit4);
            otpDigit5 = findViewById(ResourceIds.Ids.otp_digit5);
            otpDigit6 = findViewById(ResourceIds.Ids.otp_digit6);
            dividerView = findViewById(ResourceIds.Ids.divider_view);
            verifyButton = findViewById(ResourceIds.Ids.verify_button);
            resendOtpText = findViewById(ResourceIds.Ids.resend_otp_text);
            // The dialog opens before the listeners are attached, and its close handler submits
            // only when the last box already holds text.
            showVerifyDialog();
            if (fragmentManager == null) {
                fragmentManager = getSupportFragmentManager();
            }
            // The clickable range is fixed at characters 40 to 50, so the wrong_number_message
            // string must be at least 50 characters long. Otherwise setSpan throws and the catch
            // below ends setup early.
            SpannableString wrongNumberTextSpan = new SpannableString(getResources().getString(ResourceIds.StringIds.wrong_number_message));
            ClickableSpan termsSpannableText = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // The wrong-number action is allowed only while Constants.missedCall is 0. It
                    // clears the stored verification data, opens the login screen, closes this one
                    // and sends a GA event. Any other value shows an alert instead.
                    if (Constants.missedCall == 0) {
                        Constants.missedCall = 0;
                        CommonServiceCodes.getInstance().clearMobileVerifyData(VerifyMobile_FragmentActivity.this);
                        startActivity(new Intent(getApplicationContext(), LoginMainActivity.class));
                        finish();
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(VerifyMobile_FragmentActivity.this, getResources().getString(ResourceIds.StringIds.ga_category_verify_mobile), getResources().getString(ResourceIds.StringIds.ga_action_verify_mobile), getResources().getString(ResourceIds.StringIds.ga_label_wrong_number), 1);
                    } else {
                        CommonUtilities.getInstance().showErrorDialog(VerifyMobile_FragmentActivity.this, "Alert", "Phone number is not verified");
                    }
                }

                // Removes the default underline and applies link_color, so only the colour marks
                // the link.
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(ColorResolver.getColor(VerifyMobile_FragmentActivity.this, ResourceIds.ColorRes.link_color));
                }
            };
            wrongNumberTextSpan.setSpan(termsSpannableText, 40, 50, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            wrongNumberText.setText(wrongNumberTextSpan);
            // LinkMovementMethod is what delivers taps to the ClickableSpan, and without it the
            // link text cannot be tapped.
            wrongNumberText.setMovementMethod(LinkMovementMethod.getInstance());
            //onclick listeners for the texts
            verifyButton.setOnClickListener(this);
            missedCallText.setOnClickListener(this);
            noPhotoText.setOnClickListener(this);
            resendOtpText.setOnClickListener(this);
            phoneNumberText.setOnClickListener(this);
            otpDigit1 = findViewById(ResourceIds.Ids.otp_digit1);
            otpDigit2 = findViewById(ResourceIds.Ids.otp_digit2);
            otpDigit3 = findViewById(ResourceIds.Ids.otp_digit3);
            otpDigit4 = findViewById(ResourceIds.Ids.otp_digit4);
            otpDigit5 = findViewById(ResourceIds.Ids.otp_digit5);
            otpDigit6 = findViewById(ResourceIds.Ids.otp_digit6);
            // One instance serves as key, focus and text listener for all six boxes. onKey and
            // onFocusChange tell the boxes apart by view id, and afterTextChanged relies on
            // focusedDigitIndex.
            otpDigit1.setOnKeyListener(this);
            otpDigit2.setOnKeyListener(this);
            otpDigit3.setOnKeyListener(this);
            otpDigit4.setOnKeyListener(this);
            otpDigit5.setOnKeyListener(this);
            otpDigit6.setOnKeyListener(this);
            otpDigit1.setOnFocusChangeListener(this);
            otpDigit2.setOnFocusChangeListener(this);
            otpDigit3.setOnFocusChangeListener(this);
            otpDigit4.setOnFocusChangeListener(this);
            otpDigit5.setOnFocusChangeListener(this);
            otpDigit6.setOnFocusChangeListener(this);
            otpDigit1.addTextChangedListener(this);
            otpDigit2.addTextChangedListener(this);
            otpDigit3.addTextChangedListener(this);
            otpDigit4.addTextChangedListener(this);
            otpDigit5.addTextChangedListener(this);
            otpDigit6.addTextChangedListener(this);
            // Done on the last box submits only when a network is available. Returning false
            // leaves the event unconsumed, so the editor's default Done handling still runs.
            otpDigit6.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        if (!CommonUtilities.getInstance().isNetAvailable(VerifyMobile_FragmentActivity.this)) {
                            CommonUtilities.getInstance().showNetworkErrorDialog(VerifyMobile_FragmentActivity.this);
                        } else {
                            submitOtp();
                        }
                    }
                    return false;
                }
            });
            // The order matters: resetFields clears the boxes first, then fillOtpFromSms applies
            // any code that was already stored before this screen opened. Reversed, the clear
            // would wipe the filled digits.
            resetFields();
            fillOtpFromSms();
            // When the number is changed elsewhere, the boxes are emptied and the displayed number
            // is rebuilt from the updated Constants values.
            CommonServiceCodes.getInstance().mobilebindListener(new CommonServiceCodes.MobileNoChangeListener() {
                @Override
                public void onMobileNoChanged() {
                    resetFields();
                }
            });
            // The receiver keeps this callback in its static otpListener field, which onDestroy
            // clears.
            SMSOtpReceiver.bindListener(new SMSOtpReceiver.OtpListener() {
                @Override
                public void onOtpReceived() {

                    fillOtpFromSms();
                }
            });
            CommonServiceCodes.getInstance().callRegTrackAPI(Constants.trkReferrer, getResources().getString(ResourceIds.StringIds.reg_track_category), getResources().getString(ResourceIds.StringIds.reg_track_verify_mobile), "", "");
            CommunityApplication.getInstance().showNotificationOnce();
            FirebaseAnalyticsOperation.Companion.getFireBaseInstance().sendScreenData(this, getResources().getString(ResourceIds.StringIds.screen_verify_mobile));
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }finally {
            // Runs even when setup throws, so the time measurement for this screen always ends.
            TimeElapseUtils.getInstance(this).trackStop(getString(ResourceIds.StringIds.time_elapse_verify_mobile));
        }
        hideOptionalViews();

    }

    /**
     * When CommonUtilities.isGlobalMatrimony() returns true, the missed-call option, its divider
     * and the wrong-number link are hidden, which leaves the OTP boxes, verify, resend and
     * edit-number actions.
     */
    private void hideOptionalViews() {
        if (CommonUtilities.isGlobalMatrimony()) {
            missedCallText.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
            wrongNumberText.setVisibility(View.GONE);
        }
    }

    /**
     * Copies Constants.SMS_OTP into the boxes one character each. Extra characters beyond six are
     * ignored and missing ones leave boxes blank, so "1234" fills boxes 1 to 4 and clears 5 and 6.
     * Each setText also fires afterTextChanged with whatever focusedDigitIndex holds at that
     * moment.
     */
    private void fillOtpFromSms() {
        try {
            if(Constants.SMS_OTP.length()!=0){
                char chars [] = Constants.SMS_OTP.toCharArray();

                otpDigit1.setText((chars.length>0)? String.valueOf(chars[0]):"");
                otpDigit2.setText((chars.length>1)? String.valueOf(chars[1]) :"");
                otpDigit3.setText((chars.length>2)? String.valueOf(chars[2]):"");
                otpDigit4.setText((chars.length>3)? String.valueOf(chars[3]):"");
                otpDigit5.setText((chars.length>4)? String.valueOf(chars[4]) :"");
                otpDigit6.setText((chars.length>5)?  String.valueOf(chars[5]) :"");

                // Puts the cursor after the last box's character so further typing or deleting
                // starts there.
                otpDigit6.setSelection(otpDigit6.getText().length());
                // Emptying the shared value stops the same code from being applied again on a
                // later callback or screen.
                Constants.SMS_OTP ="";
            }
        }catch (Exception e){
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Shows a full-width, transparent-backed, non-cancelable info dialog. Because back presses and
     * outside touches do not close it, the close image is the only way out.
     */
    private void showVerifyDialog() {

        final Dialog dialog = new Dialog(VerifyMobile_FragmentActivity.this);
        if(dialog.getWindow()!=null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(ResourceIds.LayoutIds.dialog_registration_info);
        if(dialog.getWindow()!=null)
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView text = dialog.findViewById(ResourceIds.Ids.dialog_message_text);
        ImageView dialogButton = dialog.findViewById(ResourceIds.Ids.dialog_close_image);
        // With no stored community the message text keeps the layout's default, and the name
        // formatting below is skipped.
        if (Constants.regCommunity != null && !Constants.regCommunity.isEmpty()) {
            String comName = Constants.regCommunity.replace("matchportal.example", " Matrimony");
            String comName1 = "";
            // For ID 2102 the first six characters are upper-cased, so the name must have at least
            // six characters or substring throws. Any other ID upper-cases only the first
            // character, turning "abc" into "Abc".
            if (Constants.COMMUNITYID.equalsIgnoreCase("2102")) {
                comName1 = comName.substring(0, 6).toUpperCase() + comName.substring(6);
            } else {
                comName1 = comName.substring(0, 1).toUpperCase() + comName.substring(1);
            }
            // For key or ID 2100, all whitespace is removed from the formatted name.
            if (Constants.regCommunityKey.equalsIgnoreCase("2100") || Constants.COMMUNITYID.equalsIgnoreCase("2100")) {
                comName1 = comName1.replaceAll("\\s", "");
            }
            // For IDs 176 and 214, the first two characters are upper-cased and then the spaces
            // are dropped, so "ab cd" becomes "AB cd" and then "ABcd".
            if (Constants.COMMUNITYID.equalsIgnoreCase("176") || Constants.COMMUNITYID.equalsIgnoreCase("214")) {
                comName = comName1.substring(0, 2).toUpperCase() + comName1.substring(2);
                comName1 = comName.replaceAll(" ", "");
            }
            // A value of 0 picks the two-argument format (name, member ID). Any other value picks
            // the three-argument format, which puts Constants.APP_NAME first.
            if (CommonUtilities.getInstance().isMatrimonialApp() == 0) {
                text.setText(String.format(getString(ResourceIds.StringIds.registration_info_format), comName1, Constants.memberID));
            } else {
                text.setText(String.format(getString(ResourceIds.StringIds.registration_info_app_format), Constants.APP_NAME, comName1, Constants.memberID));            }
        }
        // Closing the dialog submits at once if the boxes were already filled while it was
        // showing, for example from an SMS.
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!otpDigit6.getText().toString().isEmpty()) {
                    submitOtp();
                }
            }
        });
        dialog.show();
    }

    /**
     * This Method will get control once you key in digits in the edittext
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // Box n with text moves focus to box n+1, and the newly focused box's callback then
        // updates the index. Box 6 with text submits the code automatically. For example, with
        // index 3, typing into box 3 focuses box 4. An empty box moves nothing, so clearing text
        // never shifts focus.
        switch (focusedDigitIndex) {
            case 1:
                if (!otpDigit1.getText().toString().isEmpty())
                    otpDigit2.requestFocus();
                break;
            case 2:
                if (!otpDigit2.getText().toString().isEmpty())
                    otpDigit3.requestFocus();
                break;
            case 3:
                if (!otpDigit3.getText().toString().isEmpty())
                    otpDigit4.requestFocus();
                break;
            case 4:
                if (!otpDigit4.getText().toString().isEmpty())
                    otpDigit5.requestFocus();
                break;
            case 5:
                if (!otpDigit5.getText().toString().isEmpty())
                    otpDigit6.requestFocus();
                break;
            case 6:
                if (!otpDigit6.getText().toString().isEmpty())
                    submitOtp();
        }
    }

    /**
     * Required by TextWatcher, and no work is needed before a change.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * This method is to reset all the fields
     */
    public final void resetFields() {
        // The country code gets a leading "+" only when it lacks one, so "44" shows as "+44 "
        // followed by the number and "+44" is used as is. Clearing empty boxes never moves focus,
        // because afterTextChanged acts only on non-empty text.
        try {
            otpDigit1.setText("");
            otpDigit2.setText("");
            otpDigit3.setText("");
            otpDigit4.setText("");
            otpDigit5.setText("");
            otpDigit6.setText("");
            if (Constants.regCountryCode.contains("+")) {
                phoneNumberText.setText(Constants.regCountryCode + " " + Constants.regMobileNumber);
            } else {
                phoneNumberText.setText("+" + Constants.regCountryCode + " " + Constants.regMobileNumber);
            }
        } catch (Exception ex) {
            ExceptionTrack.getInstance().TrackLog(ex);
        }
    }

    /**
     * This method validates the digits and submits the OTP for verification
     */
    public final void submitOtp() {
        try {
            // If any box is empty, the user gets a toast and no request is made. Otherwise the
            // trimmed digits are joined in box order into one code, for example 1,2,3,4,5,6
            // becomes "123456", and sent with Constants.memberID, 2 and "Reg".
            if (otpDigit1.getText().toString().isEmpty() || otpDigit2.getText().toString().isEmpty() || otpDigit3.getText().toString().isEmpty() ||
                    otpDigit4.getText().toString().isEmpty() || otpDigit5.getText().toString().isEmpty() || otpDigit6.getText().toString().isEmpty()) {
                CommonUtilities.getInstance().displayToastMessage("Please enter verification pin", VerifyMobile_FragmentActivity.this);
            } else {
                CommonServiceCodes.getInstance().verifyMobileNumber(VerifyMobile_FragmentActivity.this, Constants.memberID, otpDigit1.getText().toString().trim() + otpDigit2.getText().toString().trim() + otpDigit3.getText().toString().trim() + otpDigit4.getText().toString().trim() + otpDigit5.getText().toString().trim() + otpDigit6.getText().toString().trim(), 2, "Reg");
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(VerifyMobile_FragmentActivity.this, getResources().getString(ResourceIds.StringIds.ga_category_verify_mobile), getResources().getString(ResourceIds.StringIds.ga_action_verify_mobile), getResources().getString(ResourceIds.StringIds.ga_label_verify_otp), 1);
            }
        } catch (Exception ex) {
            ExceptionTrack.getInstance().TrackLog(ex);
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so Back never leaves this screen and only shows the message.
        // Leaving is done through the wrong-number, no-photo or edit-number actions.
        Snackbar snackbar = Snackbar.make(rootLayout, getResources().getString(ResourceIds.StringIds.back_press_message), Snackbar.LENGTH_LONG);
        snackbar.show();

    }

    /**
     * This will be the click listener for xml elements
     */
    @Override
    public void onClick(View view) {
        // The network check comes first for every view. While offline, only the network dialog
        // appears and none of the actions below run.
        try {
            //checking network connection
            if (!CommonUtilities.getInstance().isNetAvailable(VerifyMobile_FragmentActivity.this)) {
                CommonUtilities.getInstance().showNetworkErrorDialog(VerifyMobile_FragmentActivity.this);
            } else if (view.getId() == ResourceIds.Ids.verify_button) {
                submitOtp();
                CommonServiceCodes.getInstance().sendFATrack(VerifyMobile_FragmentActivity.this, ResourceIds.StringIds.screen_verify_mobile, ResourceIds.StringIds.fa_verify_click, ResourceIds.StringIds.screen_verify_mobile);
            } else if (view.getId() == ResourceIds.Ids.missed_call_text) {
                // Hands Constants.MISSEDCALL_NUMBER to callPhoneIntent so the user can place the
                // missed call from the phone app.
                CommonUtilities.getInstance().callPhoneIntent(VerifyMobile_FragmentActivity.this, Constants.MISSEDCALL_NUMBER);
                CommonServiceCodes.getInstance().sendFATrack(VerifyMobile_FragmentActivity.this, ResourceIds.StringIds.screen_verify_mobile, ResourceIds.StringIds.fa_missed_call_click, ResourceIds.StringIds.screen_verify_mobile);
            } else if (view.getId() == ResourceIds.Ids.wrong_number_text) {
                if (Constants.missedCall == 0) {
                    Constants.missedCall = 0;
                    CommonServiceCodes.getInstance().clearMobileVerifyData(VerifyMobile_FragmentActivity.this);
                    startActivity(new Intent(getApplicationContext(), LoginMainActivity.class));
                    finish();
                    CommonServiceCodes.getInstance().sendFATrack(VerifyMobile_FragmentActivity.this, ResourceIds.StringIds.screen_verify_mobile, ResourceIds.StringIds.fa_wrong_number_click, ResourceIds.StringIds.screen_verify_mobile);
                } else {
                    CommonUtilities.getInstance().showErrorDialog(VerifyMobile_FragmentActivity.this, "Alert", "Phone number is not verified");
                }
            } else if (view.getId() == ResourceIds.Ids.no_photo_text) {
                // Logs the no-photo step, opens NoPhotoActivity with CallFrom 1, then finishes
                // this screen so it is not returned to.
                CommonServiceCodes.getInstance().callRegTrackAPI(Constants.trkReferrer, getResources().getString(ResourceIds.StringIds.reg_track_category), getResources().getString(ResourceIds.StringIds.reg_track_no_photo), "", "");
                startActivity(new Intent(getApplicationContext(), NoPhotoActivity.class).putExtra("CallFrom", 1));
                CommonServiceCodes.getInstance().sendFATrack(VerifyMobile_FragmentActivity.this, ResourceIds.StringIds.screen_verify_mobile, ResourceIds.StringIds.fa_no_photo_click, ResourceIds.StringIds.screen_no_photo);
                finish();
            } else if (view.getId() == ResourceIds.Ids.resend_otp_text) {
                // The boxes are cleared before requesting a new code so that old digits are not
                // submitted together with it.
                otpDigit1.setText("");
                otpDigit2.setText("");
                otpDigit3.setText("");
                otpDigit4.setText("");
                otpDigit5.setText("");
                otpDigit6.setText("");
                CommonServiceCodes.getInstance().commonResendOTPSavePhoneNo(VerifyMobile_FragmentActivity.this, Constants.memberID, Constants.regGender, Constants.regCountryCode, Constants.regMobileNumber, null, null, null, 1);
                CommonServiceCodes.getInstance().sendFATrack(VerifyMobile_FragmentActivity.this, ResourceIds.StringIds.screen_verify_mobile, ResourceIds.StringIds.fa_resend_otp_click, ResourceIds.StringIds.screen_verify_mobile);
            } else if (view.getId() == ResourceIds.Ids.phone_number_text) {
                // This screen stays open underneath. A number changed there comes back through the
                // mobile-number listener, which resets the boxes.
                startActivity(new Intent(VerifyMobile_FragmentActivity.this, MobileVerfication.class).putExtra("CallFrom", "RegVerifyOtp"));
                CommonServiceCodes.getInstance().sendFATrack(VerifyMobile_FragmentActivity.this, ResourceIds.StringIds.screen_verify_mobile, ResourceIds.StringIds.fa_edit_number_click, ResourceIds.StringIds.screen_verify_mobile);
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the receiver's static reference so a later SMS does not call into this destroyed
        // activity or keep it in memory.
        if (SMSOtpReceiver.otpListener != null)
            SMSOtpReceiver.otpListener = null;
    }

    /**
     * This will get control on getting focus for the digit fields
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // hasFocus is not checked, so losing focus writes the index too, and the value reflects
        // whichever box's callback ran last.
        int vId = v.getId();
        if (vId == ResourceIds.Ids.otp_digit1) {
            focusedDigitIndex = 1;
        } else if (vId == ResourceIds.Ids.otp_digit2) {
            focusedDigitIndex = 2;
        } else if (vId == ResourceIds.Ids.otp_digit3) {
            focusedDigitIndex = 3;
        } else if (vId == ResourceIds.Ids.otp_digit4) {
            focusedDigitIndex = 4;
        } else if (vId == ResourceIds.Ids.otp_digit5) {
            focusedDigitIndex = 5;
        } else if (vId == ResourceIds.Ids.otp_digit6) {
            focusedDigitIndex = 6;
        }
    }

    /**
     * This method will get control when u use KeyPad to interact with otp digit fields
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only a Delete key-down in an already empty box moves focus back one box. Deleting in a
        // filled box just removes its character, and box 1 has no earlier box. Returning false
        // lets the editor process the key as usual.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            int vId = v.getId();
            if ((vId == ResourceIds.Ids.otp_digit2) && otpDigit2.getText().toString().isEmpty()) {
                otpDigit1.requestFocus();
            } else if ((vId == ResourceIds.Ids.otp_digit3) && otpDigit3.getText().toString().isEmpty()) {
                otpDigit2.requestFocus();
            } else if ((vId == ResourceIds.Ids.otp_digit4) && otpDigit4.getText().toString().isEmpty()) {
                otpDigit3.requestFocus();
            } else if ((vId == ResourceIds.Ids.otp_digit5) && otpDigit5.getText().toString().isEmpty()) {
                otpDigit4.requestFocus();
            } else if ((vId == ResourceIds.Ids.otp_digit6) && otpDigit6.getText().toString().isEmpty()) {
                otpDigit5.requestFocus();
            }
        }
        return false;
    }

    /**
     * Required by TextWatcher, since all the work happens in afterTextChanged.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the base handling, permission results are forwarded to the PermissionsHelper
        // singleton so its handling runs for requests made from this screen.
        PermissionsHelper.getInstance().onRequestPermissionsResult(this, permissions, grantResults);
    }

}
