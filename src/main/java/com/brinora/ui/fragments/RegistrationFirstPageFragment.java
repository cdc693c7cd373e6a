package com.brinora.ui.fragments;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.AppsFlyerLib;
import com.brinora.CommunityApplication;
import com.brinora.ResourceIds;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.DatabaseConnectionHelper;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.database.SharedPreferenceDataNew;
import com.brinora.data.model.FeatureTypes_ModelClass;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ConstantsNew;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.utils.TimeElapseUtils;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import com.brinora.view.webview.WebViewActivity;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.ApiResponseListener;
import unnamed.ChipAdapter;
import unnamed.ColorResolver;
import unnamed.DatePickerPopup;
import com.google.android.gms.auth.api.identity.Identity;
import androidx.activity.result.ActivityResult;
import unnamed.LibraryResources;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;
import unnamed.RefineSearchParser;
import unnamed.RequestParamsBuilder;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

public class RegistrationFirstPageFragment extends Fragment implements View.OnClickListener,View.OnTouchListener, ApiResponseListener, ChipAdapter.SelectionListener, ChipAdapter.ProfileCreatedByListener {
    /**
     * Parameters of the latest lookup built by this class. It is static, so all instances share
     * it, and each caller replaces it with a fresh list before handing it to requestLookup.
     */
    public static ArrayList<String> listRequestParams;
    /**
     * Last wheel position of the birth-date popup, written by onPickerChanged and passed back to
     * setSelection in showDatePickerDialog, so a reopened picker starts where it was left. The
     * gender taps and the community check in applyFormValues set the three numbers to 5 when they
     * discard a chosen date, and the gender taps also set the flag to false.
     */
    public static boolean dobPickerSet;
    public static int dobMonthPicker;
    public static int dobDayPicker;
    public static int dobYearPicker;
    /**
     * Community key the form was last drawn with, copied from Constants.regCommunityKey by
     * applyFormValues and onCreateView. applyFormValues compares the two before copying, so when a
     * step-1 reload finds the key is now "2000" but this field still holds another key, the saved
     * birth date is discarded.
     */
    public static String communityKey ="";

    // Fills the mobile number picked from the phone number hint
    public ActivityResultLauncher<IntentSenderRequest> intentLauncher= registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // The result arrives here after launchPendingIntent starts the system phone-number
            // hint. If reading the number from the result fails, the catch falls back to opening
            // the keyboard on the mobile field so the number can be typed.
            try {
                String phoneNumber = Identity.getSignInClient(requireActivity()).getPhoneNumberFromIntent(result.getData());
                // eliminateCountrycode is given the country_codes array and the picked number, and
                // its result fills the field that validateRegistrationForm checks alongside the
                // separate country-code field.
                mobileField.setText(CommonUtilities.getInstance().eliminateCountrycode(context.getResources().getStringArray(ResourceIds.ArrayResourceIds.country_codes),phoneNumber));
                // The form is copied into Constants before step 9 is requested, the same order
                // every selection tap in onClick keeps. Step 9 is the code the mother-tongue field
                // sends, so a picked number moves the user straight on to that choice.
                readFormIntoConstants();
                listener.onStepRequested(9);
            } catch (Exception e) {
                e.getMessage().toString();
                CommonUtilities.getInstance().showSoftKeyboard(getActivity(), mobileField);
            }
        }
    });
    public PagerAdapter pageAdapter;
    public ArrayList<String> lookupParams;
    public ArrayList<String> registrationParams;
    public RefineSearchCheckBox_ModelClass tempCheckBoxModel;
    public FeatureTypes_ModelClass currentFeatureType;
    /**
     * SIM state, read once in onCreateView; only SIM_STATE_READY lets countryIso come from the SIM
     * country, otherwise it comes from the device locale.
     */
    public int simState;
    /**
     * Code that resolveCountryCode maps from the SIM or locale country, or an empty string when no
     * entry of country_iso_codes matches. It is sent as the third parameter of every step-1
     * feature-settings request.
     */
    public String countryIso;
    public View rootView = null;
    public SimpleDateFormat dateFormat;
    public String currentDate;
    public ScrollView scrollView;
    /**
     * Host context stored by onAttach. Resources, dialogs and the date popup use it, and
     * showDatePickerDialog casts it to Activity, so the host must be an Activity.
     */
    public Context context;
    /**
     * Host callback for opening selection steps. It is assigned in onAttach only when the host
     * implements FirstPageListener, and every selection tap and every automatic step in
     * applyFormValues calls it.
     */
    public FirstPageListener listener;
    public ArrayList<RefineSearchCheckBox_ModelClass> communitiesList;
    public TelephonyManager telephonyManager;
    /**
     * Replaced by a fresh instance at the start of each showDobPicker call; the instance made in
     * onActivityCreated serves only until then.
     */
    public Calendar currentCalendar;
    public String screenTag = "FirstPage_Reg_Frag";
    public ArrayList<RefineSearchCheckBox_ModelClass> subCasteList;
    public ArrayList<RefineSearchCheckBox_ModelClass> casteList;
    public TextView headerTextView, footerTextView, profileCreatedByLabel, genderLabel, genderHint,
            profileCreatedByHint, helpTextView, passcodeErrorText;
    /**
     * Current step flag. loadStepFields stores it, and onReceiveResult uses it, rather than the
     * request code, to route most replies: 777 asks for the community list, 1 loads feature
     * settings, 2 reloads with the religion key, 3 with the caste key, 11 with the denomination
     * key, and submitRegistration sets 0. Because a reply is routed by the flag at the moment it
     * arrives, changing the flag while a request is in flight changes where that reply goes.
     */
    public int menuFlag;
    public Button submitButton, loginButton,groomButton,brideButton,appearanceButtonOne,appearanceButtonTwo;
    public ConstraintLayout appearanceLayout;
    public TextInputLayout nameLayout, dobLayout, countryCodeLayout, mobileLayout, emailLayout,
            passcodeLayout, communityLayout,otherDenominationLayout,otherCasteLayout,otherSubCasteLayout,denominationLayout, casteLayout, subCasteLayout,
            religionLayout, motherTongueLayout,testWebPathLayout;

    public EditText communityField, countryCodeField, nameField, dobField, mobileField, emailField,
            passcodeField, denominationField, casteField,subCasteField, religionField,motherTongueField,otherSubCasteField,otherDenominationField,otherCasteField,testWebPathField;

    public ApiServices apiService = null;
    /**
     * Each call built by requestLookup is appended here right after it is created.
     */
    public List<Call> pendingCalls = new ArrayList<>();
    public ApiResponseListener responseListener = this;
    public RecyclerView countryListView;
    public ImageView passcodeToggleIcon = null;
    /**
     * Starts true, so the first tap on the eye icon takes the else branch in onClick and masks the
     * passcode.
     */
    public boolean passcodeVisible =true;

    /**
     * Set together by onProfileCreatedBySelected and true only while the profile-created-by key is
     * "1". onTouch, onClick and focusMobileField check them before offering a hint for an empty
     * email or mobile field.
     */
    public boolean profileOwnerAutoFill = false,mobileAutoFill = false;
    /**
     * Date that showDobPicker passes as the popup's default: the saved Constants day, month and
     * year when day and year are non-zero, otherwise the latest allowed year with today's month
     * and day.
     */
    public int pickerYear = 0,pickerMonth = 0, pickerDay = 0;
    /**
     * Fresh Calendar created in each showDobPicker call and handed to compareTwoDates when a date
     * is set.
     */
    public Calendar dobCalendar;
    /**
     * Popup built by showDatePickerDialog; isPopupShowing reports on it and returns false before
     * the first build.
     */
    public DatePickerPopup datePickerPopup;

    /**
     * Makes the passcode watcher show its out-of-range error once per run of invalid input instead
     * of on every keystroke, and tells the valid branch that an error is showing and needs
     * clearing.
     */
    public Boolean passcodeErrorShown = Boolean.FALSE;
    /**
     * The pattern matches a string made only of ASCII digits, and also the empty string because of
     * the * quantifier. exceptionMessage holds the text after the first "~" of a server exception
     * reply.
     */
    public String numericPattern = "^[0-9]*$",exceptionMessage;

    /**
     * Empties every religion, caste, sub-caste, denomination, mother-tongue, appearance, gothram,
     * religious and ethnicity value, key, label, mandatory flag and mode in Constants, plus the
     * three free-text "other" values, then drops the cached caste and sub-caste lists.
     * loadStepFields and the single-community path of onReceiveResult call it before loading a
     * community's settings, so nothing chosen under the previous community carries into the new
     * form.
     */
    private void resetRegistrationConstants() {
        Constants.religionVisiblility=0;
        Constants.regReligionLabel="";
        Constants.regReligion="";
        Constants.regReligionKey="";
        Constants.regReligionMandatory="";
        Constants.castVisiblility=0;
        Constants.regCasteKey="";
        Constants.regCasteLabel="";
        Constants.regCasteMandatory="";
        Constants.regCaste = "";
        Constants.subcastVisiblility=0;
        Constants.regSubCasteLabel="";
        Constants.regSubCaste="";
        Constants.regSubCasteKey="";
        Constants.regSubCasteMandatory="";
        Constants.denominationVisiblility=0;
        Constants.denominationLabel="";
        Constants.regDenomination ="";
        Constants.regDenominationMandatory ="";
        Constants.regDenominationKey ="";
        Constants.motherTongueVisiblility = 0;
        Constants.regMotherTongueMandatory = "";
        Constants.regMotherTongue = "";
        Constants.regMotherTongueKey = "";
        Constants.motherLabel="";
        Constants.apperanceVisiblility = 0;
        Constants.regAppearance ="";
        Constants.regAppearanceKey = "";
        Constants.regAppearanceMandatory = "";
        Constants.regGothram = "";
        Constants.regGothramKey = "";
        Constants.regGothramMandatory = "";
        Constants.gothramVisiblility=0;
        Constants.regReligiousLabel="";
        Constants.regReligious="";
        Constants.regReligiousKey="";
        Constants.regReligiousMandatory="";
        Constants.religiousVisiblility=0;
        Constants.ethinicityVisiblility=0;
        Constants.regEthinicityLabel="";
        Constants.regEthinicity="";
        Constants.regEthinicityKey="";
        Constants.regEthinicityMandatory="";
        Constants.regOptionalCast="";
        Constants.regOtherCaste="";
        Constants.regOtherDenomination="";
        // Both cached lists are removed with commit, so the stored caste and sub-caste options are
        // gone before saveCasteList or saveSubCasteList write lists for the new community.
        context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, 0).edit().remove("casteList").commit();
        context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, 0).edit().remove("subCasteList").commit();
    }
    /**
     * Reloads the caste field after a denomination choice. onReceiveResult starts it for a step-11
     * reply once that reply has been parsed, and loadDivisionMapping reads the DIVISIONMAPPING
     * entries.
     */
    public class DivisionMappingLoadTask extends AsyncTask<String, String, Integer> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Caste state, the optional caste text and both "other" values are emptied first, so a
            // caste picked under the earlier denomination cannot stay selected when the new
            // mapping sets none.
            Constants.castVisiblility=0;
            Constants.regCasteLabel="";
            Constants.regCaste = "";
            Constants.regCasteKey="";
            Constants.regCasteMandatory="";
            Constants.regOtherDenomination="";
            Constants.regOtherCaste = "";
            Constants.regOptionalCast="";
            // The shared progress dialog stays up across the background load and is cancelled at
            // the end of onPostExecute.
            CommonUtilities.getInstance().showProgressDialog(getActivity(),context.getResources().getString(ResourceIds.StringIds.loading));
        }
        @Override
        public Integer doInBackground(String... params) {
            // Runs off the UI thread and touches only Constants, the stored preference lists and
            // fields of this fragment, not views. The returned 1 or 0 is not used by
            // onPostExecute.
            return loadDivisionMapping();
        }
        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // Visibility and hints must be set from the new modes before applyFormValues copies
            // values back and decides whether to open the next selection step.
            refreshFieldVisibility();
            applyFormValues();
            CommonUtilities.getInstance().cancelProgressDialog(getActivity());
        }
    }
    /**
     * Lays a ClickableSpan over exactly the characters of one UnderlineSpan, reusing its flags, so
     * underlined words in the terms text open a policy page. start and end are captured when the
     * span is made, and at click time the text in that range is read back from the builder and
     * passed to startPolicyActivity.
     */
    private void makeUnderlineClickable(SpannableStringBuilder spannable, final UnderlineSpan span) {
        int start = spannable.getSpanStart(span);
        int end = spannable.getSpanEnd(span);
        int spanFlags = spannable.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                String str=spannable.subSequence(start,end).toString();
                startPolicyActivity(str);
            }
        };
        spannable.setSpan(clickable, start, end, spanFlags);
    }
    /**
     * Opens WebViewActivity with a policyId extra chosen from the clicked words: the trimmed text
     * "Terms and conditions", in any letter case, gives 1, and any other underlined text gives 2.
     */
    public final void startPolicyActivity(String str)
    {
        if(CommonUtilities.getInstance().isNetAvailable(getActivity()))
        {
            Intent policyIntent=new Intent(getActivity(), WebViewActivity.class);
            if(str.trim().equalsIgnoreCase("Terms and conditions"))
            {
                policyIntent.putExtra("policyId", 1);
            }
            else
            {
                policyIntent.putExtra("policyId", 2);
            }
            startActivity(policyIntent);
        }
        else
        {
            // Without a network, the no-network string is passed to showProgressDialog and no page
            // opens.
            CommonUtilities.getInstance().showProgressDialog(getActivity(),context.getResources().getString(ResourceIds.StringIds.no_network));
        }
    }
    /**
     * Turns the terms_html string into styled text, makes each underlined run clickable through
     * makeUnderlineClickable and puts the result into the given view. LinkMovementMethod is what
     * lets taps reach the ClickableSpans; without it the text shows but taps do nothing.
     */
    public final void setClickableTerms(TextView view) {
        CharSequence sequence = CommonUtilities.getInstance().setFromHtml(context.getResources().getString(ResourceIds.StringIds.terms_html));
        SpannableStringBuilder builder = new SpannableStringBuilder(sequence);
        UnderlineSpan[] spans = builder.getSpans(0, sequence.length(), UnderlineSpan.class);
        for (UnderlineSpan span : spans) {
            makeUnderlineClickable(builder, span);
        }
        view.setText(builder);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setClickable(true);
        // The clickable runs take the link colour resource, not the normal text colour.
        view.setLinkTextColor(ColorResolver.resolve(context, ResourceIds.ColorRes.link));
    }
    /**
     * Scans the stored caste values for DIVISIONMAPPING entries and writes the caste mode into
     * Constants. An entry changes nothing unless its feature and mandatory flags are both "1";
     * display type 1 makes a picker and caches its options, 2 presets a fixed value, and 3 makes a
     * typed field. Returns 1 when the stored list has entries and 0 when it is empty, in which
     * case the caste state cleared in onPreExecute stays empty.
     */
    public final int loadDivisionMapping() {
        if (SharedPreferenceData.getInstance().getCastValues().size() > 0) {
            // Fresh list for saveCasteList to fill; tempCheckBoxModel is the scratch object
            // saveCasteList writes each option into.
            casteList = new ArrayList<>();
            tempCheckBoxModel = new RefineSearchCheckBox_ModelClass();
            for (int k = 0; k < SharedPreferenceData.getInstance().getCastValues().size(); k++) {
                if (SharedPreferenceData.getInstance().getCastValues().get(k).getMainTitle().equals("DIVISIONMAPPING")) {
                    currentFeatureType = new FeatureTypes_ModelClass();
                    currentFeatureType = SharedPreferenceData.getInstance().getCastValues().get(k).getFeatureTypes_ModelClass();
                    if (currentFeatureType.getFeature().equals("1") && currentFeatureType.getMandatory().equals("1")) {
                        Constants.regCasteMandatory = currentFeatureType.getMandatory();
                        switch (currentFeatureType.getDisplayType()) {
                            case "1":
                                Constants.castVisiblility = 1;
                                Constants.regCasteLabel = currentFeatureType.getLabel();
                                saveCasteList();
                                break;
                            case "2":
                                // A preset needs at least one option; with none, the mode stays at
                                // the value onPreExecute set.
                                if (currentFeatureType.getRefineSearchStateClasses().size() > 0) {
                                    Constants.castVisiblility = 2;
                                    for (int n = 0; n < currentFeatureType.getRefineSearchStateClasses().size(); n++) {
                                        // Every option is written in turn, so the last one wins:
                                        // options (k1, A) then (k2, B) leave regCaste as B and
                                        // regCasteKey as k2.
                                        Constants.regCaste = currentFeatureType.getRefineSearchStateClasses().get(n).getValue();
                                        Constants.regCasteKey = currentFeatureType.getRefineSearchStateClasses().get(n).getKey();
                                    }
                                }
                                break;
                            case "3":
                                Constants.castVisiblility = 3;
                                Constants.regCasteLabel = currentFeatureType.getLabel();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
            // 1 means the list had entries, even if no DIVISIONMAPPING entry qualified.
            return 1;
        }

        return 0;
    }
    /**
     * Reloads the caste field after a religion choice. onReceiveResult starts it for a step-2
     * reply after parsing, and loadCasteMapping reads the CASTEMAPPING entries.
     */
    public class CasteMappingLoadTask extends AsyncTask<String, String, String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Caste values and both "other" texts are cleared before the load, so the new religion
            // starts with an empty caste.
            Constants.castVisiblility=0;
            Constants.regCasteKey="";
            Constants.regCasteLabel="";
            Constants.regCasteMandatory="";
            Constants.regCaste = "";
            Constants.regOptionalCast="";
            Constants.regOtherCaste = "";
            Constants.regOtherDenomination="";
            // A chosen sub-caste belongs to the old caste list, so it is dropped as well;
            // regSubCasteKey is cleared only when a sub-caste name was set.
            if(!Constants.regSubCaste.isEmpty())
            {
                Constants.regSubCaste = "";
                Constants.regSubCasteKey = "";
            }
            CommonUtilities.getInstance().showProgressDialog(getActivity(),context.getResources().getString(ResourceIds.StringIds.loading));
        }
        @Override
        public String doInBackground(String... params) {
            // Returns "success" or "error" from loadCasteMapping; onPostExecute does not look at
            // it.
            return loadCasteMapping();
        }
        @Override
        public void onPostExecute(String str) {
            super.onPostExecute(str);
            refreshFieldVisibility();
            applyFormValues();
            CommonUtilities.getInstance().cancelProgressDialog(getActivity());
        }
    }
    /**
     * Reloads the sub-caste field after a caste choice. onReceiveResult starts it for a step-3
     * reply, and loadSubCastMapping reads the SUBCASTEMAPPING entries.
     */
    public class SubCastMappingLoadTask extends AsyncTask<String, String, String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Sub-caste state is cleared before the load, and the other-caste text is emptied too
            // when it was set.
            Constants.subcastVisiblility=0;
            Constants.regSubCasteLabel="";
            Constants.regSubCaste = "";
            Constants.regSubCasteKey="";
            Constants.regSubCasteMandatory="";
            if(!Constants.regOtherCaste.isEmpty())
                Constants.regOtherCaste = "";
            CommonUtilities.getInstance().showProgressDialog(getActivity(),context.getResources().getString(ResourceIds.StringIds.loading));
        }
        @Override
        public String doInBackground(String... params) {
            return loadSubCastMapping();
        }
        @Override
        public void onPostExecute(String str) {
            super.onPostExecute(str);
            refreshFieldVisibility();
            applyFormValues();
            // Posting waits for the layout pass caused by the visibility changes, so the page
            // returns to the position saved in Constants.scrollPosition instead of staying
            // wherever the re-layout left it.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, Constants.scrollPosition);
                }
            });
            CommonUtilities.getInstance().cancelProgressDialog(getActivity());
        }
    }

    /**
     * Loads the full set of field settings for a community after a step-1 reply. It carries the
     * parser and JSON from onReceiveResult, parses with code 526 on the background thread and then
     * lets loadFeatureTypes turn the stored feature list into modes and values.
     */
    public class FeatureTypesLoadTask extends AsyncTask<String, String, String> {
        public ProgressDialog progressDialog;
        public RefineSearchParser responseParser;
        public JSONObject responseObject;

        public FeatureTypesLoadTask(RefineSearchParser responseParser, JSONObject responseObject) {
            this.responseParser = responseParser;
            this.responseObject = responseObject;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Uses its own non-cancelable spinner rather than the shared CommonUtilities dialog,
            // and shows it only while the fragment is attached and the activity is not finishing,
            // so no dialog is attached to a window that is going away.
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage(context.getResources().getString(ResourceIds.StringIds.loading));
            if (isAdded() && getActivity() != null && !getActivity().isFinishing())
                if (progressDialog != null)
                    progressDialog.show();
            // Mother-tongue and religion state is reset here. The other fields loadFeatureTypes
            // writes were already emptied by resetRegistrationConstants, which every step-1 path
            // in loadStepFields and onReceiveResult calls before sending the request.
            Constants.motherTongueVisiblility = 0;
            Constants.regMotherTongueMandatory = "";
            Constants.regMotherTongue = "";
            Constants.motherLabel = "";
            Constants.regMotherTongueKey = "";
            Constants.religionVisiblility = 0;
            Constants.regReligionLabel = "";
            Constants.regReligion = "";
            Constants.regReligionKey = "";
            Constants.regReligionMandatory = "";

        }

        @Override
        public String doInBackground(String... params) {
            // Parsing happens off the UI thread and its return value is not kept; loadFeatureTypes
            // then reads the feature-type values from SharedPreferenceData.
            responseParser.parseResponse(526, responseObject);
            return loadFeatureTypes();
        }

        @Override
        public void onPostExecute(String str) {
            // Any failure while redrawing is logged, so the finally block still removes the
            // spinner.
            try {
                super.onPostExecute(str);
                refreshFieldVisibility();
                applyFormValues();
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(0, Constants.scrollPosition);
                    }
                });
                // Also cancels the shared CommonUtilities dialog, which the single-community path
                // of onReceiveResult shows before sending its step-1 request.
                CommonUtilities.getInstance().cancelProgressDialog(getActivity());
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }finally {
                // The spinner is dismissed only while the fragment is still added and the dialog
                // is on screen.
                if (isAdded() && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }
    }
    /**
     * Reads every stored feature-type entry and, by its main title, fills the mode, label,
     * mandatory flag and preset value in Constants for religion, denomination, caste, sub-caste,
     * mother tongue, appearance, religious, gothram and ethnicity. Each branch follows one rule:
     * nothing changes unless feature and mandatory are both "1"; display type 1 means pick from a
     * list, 2 means a preset value taken from the options, and 3 means typed text. Returns
     * "success" when the list has entries and "error" when it is empty; FeatureTypesLoadTask
     * ignores the result.
     */
    public final String loadFeatureTypes() {
        if (SharedPreferenceData.getInstance().getFeatureTypeValues().size() > 0) {
            for (int m = 0; m < SharedPreferenceData.getInstance().getFeatureTypeValues().size(); m++) {
                // Titles are matched exactly, and an entry whose title matches none of the
                // branches is skipped.
                if (SharedPreferenceData.getInstance().getFeatureTypeValues().get(m).getMainTitle().equals("RELIGION")) {
                    currentFeatureType = new FeatureTypes_ModelClass();
                    currentFeatureType = SharedPreferenceData.getInstance().getFeatureTypeValues().get(m).getFeatureTypes_ModelClass();
                    if (currentFeatureType.getFeature().equals("1") && currentFeatureType.getMandatory().equals("1")) {
                        // Mandatory is copied only when it is "1", so after a reset these flags
                        // are either "1" or empty, which is what validateRegistrationForm and
                        // submitRegistration test for.
                        Constants.regReligionMandatory = currentFeatureType.getMandatory();
                        switch (currentFeatureType.getDisplayType()) {
                            case "1":
                                Constants.religionVisiblility = 1;
                                Constants.regReligionLabel = currentFeatureType.getLabel();
                                break;
                            case "2":
                                if (currentFeatureType.getRefineSearchStateClasses().size() > 0) {
                                    Constants.religionVisiblility = 2;
                                    // As in the other branches, the last listed option wins when
                                    // there are several.
                                    for (int i = 0; i < currentFeatureType.getRefineSearchStateClasses().size(); i++) {
                                        Constants.regReligion = currentFeatureType.getRefineSearchStateClasses().get(i).getValue();
                                        Constants.regReligionKey = currentFeatureType.getRefineSearchStateClasses().get(i).getKey();
                                    }
                                }
                                break;
                            case "3":
                                Constants.religionVisiblility = 3;
                                Constants.regReligionLabel = currentFeatureType.getLabel();
                                break;
                            default:
                                // Within this method only the religion branch resets its mode on
                                // an unknown display type; the other branches leave their mode as
                                // it was.
                                Constants.religionVisiblility = 0;
                                break;
                        }
                    }
                } else if (SharedPreferenceData.getInstance().getFeatureTypeValues().get(m).getMainTitle().equals("DENOMINATION")) {
                    currentFeatureType = new FeatureTypes_ModelClass();
                    currentFeatureType = SharedPreferenceData.getInstance().getFeatureTypeValues().get(m).getFeatureTypes_ModelClass();
                    if (currentFeatureType.getFeature().equals("1") && currentFeatureType.getMandatory().equals("1")) {
                        Constants.regDenominationMandatory = currentFeatureType.getMandatory();
                        switch (currentFeatureType.getDisplayType()) {
                            case "1":
                                Constants.denominationVisiblility = 1;
                                Constants.regDenominationLabel = currentFeatureType.getLabel();
                                break;
                            case "2":
                                if (currentFeatureType.getRefineSearchStateClasses().size() > 0) {
                                    Constants.denominationVisiblility = 2;
                                    for (int i = 0; i < currentFeatureType.getRefineSearchStateClasses().size(); i++) {
                                        Constants.regDenomination = currentFeatureType.getRefineSearchStateClasses().get(i).getValue();
                                        Constants.regDenominationKey = currentFeatureType.getRefineSearchStateClasses().get(i).getKey();
                                    }
                                }
                                break;
                            case "3":
                                Constants.denominationVisiblility = 3;
                                Constants.regDenominationLabel = currentFeatureType.getLabel();
                                break;
                            default:
                                break;
                        }
                    }
                } else if (SharedPreferenceData.getInstance().getFeatureTypeValues().get(m).getMainTitle().equals("CASTE")) {
                    currentFeatureType = new FeatureTypes_ModelClass();
                    currentFeatureType = SharedPreferenceData.getInstance().getFeatureTypeValues().get(m).getFeatureTypes_ModelClass();
                    if (currentFeatureType.getFeature().equals("1") && currentFeatureType.getMandatory().equals("1")) {
                        Constants.regCasteMandatory = currentFeatureType.getMandatory();
                        switch (currentFeatureType.getDisplayType()) {
                            case "1":
                                Constants.castVisiblility = 1;
                                Constants.regCasteLabel = currentFeatureType.getLabel();
                                break;
                            case "2":
                                if (currentFeatureType.getRefineSearchStateClasses().size() > 0) {
                                    Constants.castVisiblility = 2;
                                    for (int i = 0; i < currentFeatureType.getRefineSearchStateClasses().size(); i++) {
                                        Constants.regCaste = currentFeatureType.getRefineSearchStateClasses().get(i).getValue();
                                        Constants.regCasteKey = currentFeatureType.getRefineSearchStateClasses().get(i).getKey();
                                    }
                                }
                                break;
                            case "3":
                                Constants.castVisiblility = 3;
                                Constants.regCasteLabel = currentFeatureType.getLabel();
                                break;
                            default:
                                break;
                        }
                    }
                } else if (SharedPreferenceData.getInstance().getFeatureTypeValues().get(m).getMainTitle().equals("SUBCASTE")) {
                    currentFeatureType = new FeatureTypes_ModelClass();
                    currentFeatureType = SharedPreferenceData.getInstance().getFeatureTypeValues().get(m).getFeatureTypes_ModelClass();
                    if (currentFeatureType.getFeature().equals("1") && currentFeatureType.getMandatory().equals("1")) {
                        Constants.regSubCasteMandatory = currentFeatureType.getMandatory();
                        switch (currentFeatureType.getDisplayType()) {
                            case "1":
                                Constants.subcastVisiblility = 1;
                                Constants.regSubCasteLabel = currentFeatureType.getLabel();
                                break;
                            case "2":
                                if (currentFeatureType.getRefineSearchStateClasses().size() > 0) {
                                    Constants.subcastVisiblility = 2;
                                    for (int i = 0; i < currentFeatureType.getRefineSearchStateClasses().size(); i++) {
                                        Constants.regSubCaste = currentFeatureType.getRefineSearchStateClasses().get(i).getValue();
                                        Constants.regSubCasteKey = currentFeatureType.getRefineSearchStateClasses().get(i).getKey();
                                    }
                                }
                                break;
                            case "3":
                                Constants.subcastVisiblility = 3;
                                Constants.regSubCasteLabel = currentFeatureType.getLabel();
                                break;
                            default:
                                break;
                        }
                    }
                } else if (SharedPreferenceData.getInstance().getFeatureTypeValues().get(m).getMainTitle().equals("MOTHERTONGUE")) {
                    currentFeatureType = new FeatureTypes_ModelClass();
                    currentFeatureType = SharedPreferenceData.getInstance().getFeatureTypeValues().get(m).getFeatureTypes_ModelClass();
                    if (currentFeatureType.getFeature().equals("1") && currentFeatureType.getMandatory().equals("1")) {
                        Constants.regMotherTongueMandatory = currentFeatureType.getMandatory();
                        switch (currentFeatureType.getDisplayType()) {
                            case "1":
                                Constants.motherTongueVisiblility = 1;
                                Constants.motherLabel = currentFeatureType.getLabel();
                                break;
                            case "2":
                                if (currentFeatureType.getRefineSearchStateClasses().size() > 0) {
                                    Constants.motherTongueVisiblility = 2;
                                    for (int i = 0; i < currentFeatureType.getRefineSearchStateClasses().size(); i++) {
                                        Constants.regMotherTongue = currentFeatureType.getRefineSearchStateClasses().get(i).getValue();
                                        Constants.regMotherTongueKey = currentFeatureType.getRefineSearchStateClasses().get(i).getKey();
                                    }
                                }
                                break;
                            case "3":
                                Constants.motherTongueVisiblility = 3;
                                Constants.motherLabel = currentFeatureType.getLabel();
                                break;
                            default:
                                break;
                        }
                    }
                } else if (SharedPreferenceData.getInstance().getFeatureTypeValues().get(m).getMainTitle().equals("APPEARANCE")) {
                    currentFeatureType = new FeatureTypes_ModelClass();
                    currentFeatureType = SharedPreferenceData.getInstance().getFeatureTypeValues().get(m).getFeatureTypes_ModelClass();
                    if (currentFeatureType.getFeature().equals("1") && currentFeatureType.getMandatory().equals("1")) {
                        Constants.regAppearanceMandatory = currentFeatureType.getMandatory();
                        switch (currentFeatureType.getDisplayType()) {
                            case "1":
                                // Appearance modes carry no label or preset. applyFormValues and
                                // refreshFieldVisibility show the button pair for modes 1 and 3,
                                // and only mode 1 makes a choice required on submit.
                                Constants.apperanceVisiblility = 1;
                                break;
                            case "2":
                                Constants.apperanceVisiblility = 2;
                                break;
                            case "3":
                                Constants.apperanceVisiblility = 3;
                                break;
                            default:
                                break;
                        }
                    }
                } else if (SharedPreferenceData.getInstance().getFeatureTypeValues().get(m).getMainTitle().equals("RELIGIOUS")) {
                    currentFeatureType = new FeatureTypes_ModelClass();
                    currentFeatureType = SharedPreferenceData.getInstance().getFeatureTypeValues().get(m).getFeatureTypes_ModelClass();
                    if (currentFeatureType.getFeature().equals("1") && currentFeatureType.getMandatory().equals("1")) {
                        Constants.regReligiousMandatory = currentFeatureType.getMandatory();
                        switch (currentFeatureType.getDisplayType()) {
                            case "1":
                                Constants.religiousVisiblility = 1;
                                Constants.regReligiousLabel = currentFeatureType.getLabel();
                                break;
                            case "2":
                                if (currentFeatureType.getRefineSearchStateClasses().size() > 0) {
                                    Constants.religiousVisiblility = 2;
                                    for (int o = 0; o < currentFeatureType.getRefineSearchStateClasses().size(); o++) {
                                        Constants.regReligious = currentFeatureType.getRefineSearchStateClasses().get(o).getValue();
                                        Constants.regReligiousKey = currentFeatureType.getRefineSearchStateClasses().get(o).getKey();
                                    }
                                }
                                break;
                            case "3":
                                Constants.religiousVisiblility = 3;
                                Constants.regReligiousLabel = currentFeatureType.getLabel();
                                break;
                            default:
                                break;
                        }
                    }
                } else if (SharedPreferenceData.getInstance().getFeatureTypeValues().get(m).getMainTitle().equals("GOTHRAM")) {
                    currentFeatureType = new FeatureTypes_ModelClass();
                    currentFeatureType = SharedPreferenceData.getInstance().getFeatureTypeValues().get(m).getFeatureTypes_ModelClass();
                    if (currentFeatureType.getFeature().equals("1") && currentFeatureType.getMandatory().equals("1")) {
                        Constants.regGothramMandatory = currentFeatureType.getMandatory();
                        switch (currentFeatureType.getDisplayType()) {
                            case "1":
                                Constants.gothramVisiblility = 1;
                                break;
                            case "2":
                                if (currentFeatureType.getRefineSearchStateClasses().size() > 0) {
                                    Constants.gothramVisiblility = 2;
                                    for (int k = 0; k < currentFeatureType.getRefineSearchStateClasses().size(); k++) {
                                        Constants.regGothram = currentFeatureType.getRefineSearchStateClasses().get(k).getValue();
                                        Constants.regGothramKey = currentFeatureType.getRefineSearchStateClasses().get(k).getKey();
                                    }
                                }
                                break;
                            case "3":
                                Constants.gothramVisiblility = 3;
                                break;
                            default:
                                break;
                        }
                    }
                } else if (SharedPreferenceData.getInstance().getFeatureTypeValues().get(m).getMainTitle().equals("ETHINICITY")) {
                    currentFeatureType = new FeatureTypes_ModelClass();
                    currentFeatureType = SharedPreferenceData.getInstance().getFeatureTypeValues().get(m).getFeatureTypes_ModelClass();
                    if (currentFeatureType.getFeature().equals("1") && currentFeatureType.getMandatory().equals("1")) {
                        Constants.regEthinicityMandatory = currentFeatureType.getMandatory();
                        switch (currentFeatureType.getDisplayType()) {
                            case "1":
                                Constants.ethinicityVisiblility = 1;
                                Constants.regEthinicityLabel = currentFeatureType.getLabel();
                                break;
                            case "2":
                                if (currentFeatureType.getRefineSearchStateClasses().size() > 0) {
                                    Constants.ethinicityVisiblility = 2;
                                    for (int i = 0; i < currentFeatureType.getRefineSearchStateClasses().size(); i++) {
                                        Constants.regEthinicity = currentFeatureType.getRefineSearchStateClasses().get(i).getValue();
                                        Constants.regEthinicityKey = currentFeatureType.getRefineSearchStateClasses().get(i).getKey();
                                    }
                                }
                                break;
                            case "3":
                                Constants.ethinicityVisiblility = 3;
                                Constants.regEthinicityLabel = currentFeatureType.getLabel();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
            return "success";
        }

        return "error";
    }
    /**
     * Same scan as loadDivisionMapping, over the stored sub-caste values and looking for
     * SUBCASTEMAPPING: type 1 shows a picker and caches its options through saveSubCasteList, 2
     * presets the last listed option, and 3 makes a typed field. Returns "success" for a non-empty
     * list and "error" otherwise.
     */
    public final String loadSubCastMapping() {
        if (SharedPreferenceData.getInstance().getSubCastValues().size() > 0) {
            // saveSubCasteList appends to this list and reuses tempCheckBoxModel, so both must be
            // new before the loop starts.
            subCasteList= new ArrayList<>();
            tempCheckBoxModel=new RefineSearchCheckBox_ModelClass();
            for (int k = 0; k < SharedPreferenceData.getInstance().getSubCastValues().size(); k++) {
                if (SharedPreferenceData.getInstance().getSubCastValues().get(k).getMainTitle().equals("SUBCASTEMAPPING")) {
                    currentFeatureType = new FeatureTypes_ModelClass();
                    currentFeatureType= SharedPreferenceData.getInstance().getSubCastValues().get(k).getFeatureTypes_ModelClass();
                    if (currentFeatureType.getFeature().equals("1") && currentFeatureType.getMandatory().equals("1")) {
                        Constants.regSubCasteMandatory=currentFeatureType.getMandatory();
                        switch (currentFeatureType.getDisplayType()) {
                            case "1":
                                Constants.subcastVisiblility = 1;
                                Constants.regSubCasteLabel = currentFeatureType.getLabel();
                                saveSubCasteList();
                                break;
                            case "2":
                                if (currentFeatureType.getRefineSearchStateClasses().size() > 0) {
                                    Constants.subcastVisiblility = 2;
                                    for (int o = 0; o < currentFeatureType.getRefineSearchStateClasses().size(); o++) {
                                        Constants.regSubCaste = currentFeatureType.getRefineSearchStateClasses().get(o).getValue();
                                        Constants.regSubCasteKey = currentFeatureType.getRefineSearchStateClasses().get(o).getKey();
                                    }
                                }
                                break;
                            case "3":
                                Constants.subcastVisiblility = 3;
                                Constants.regSubCasteLabel = currentFeatureType.getLabel();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
            return "success";
        }

        return "error";
    }
    /**
     * Scans the getCalturalBgs list for CASTEMAPPING entries after a religion choice and sets the
     * caste mode by the same rule, with type 1 caching its options through saveCasteList. Unlike
     * the division scan, an unknown display type here sets the caste mode to 0, which neither
     * redraw method treats as a mode.
     */
    public final String loadCasteMapping() {
        if (SharedPreferenceData.getInstance().getCalturalBgs().size() > 0) {
            casteList= new ArrayList<>();
            tempCheckBoxModel=new RefineSearchCheckBox_ModelClass();
            for (int k = 0; k < SharedPreferenceData.getInstance().getCalturalBgs().size(); k++) {
                if (SharedPreferenceData.getInstance().getCalturalBgs().get(k).getMainTitle().equals("CASTEMAPPING")) {
                    currentFeatureType = new FeatureTypes_ModelClass();
                    currentFeatureType= SharedPreferenceData.getInstance().getCalturalBgs().get(k).getFeatureTypes_ModelClass();
                    if (currentFeatureType.getFeature().equals("1") && currentFeatureType.getMandatory().equals("1")) {
                        Constants.regCasteMandatory=currentFeatureType.getMandatory();
                        switch (currentFeatureType.getDisplayType()) {
                            case "1":
                                Constants.castVisiblility = 1;
                                Constants.regCasteLabel = currentFeatureType.getLabel();
                                saveCasteList();
                                break;
                            case "2":
                                if (currentFeatureType.getRefineSearchStateClasses().size() > 0) {
                                    Constants.castVisiblility = 2;
                                    for (int o = 0; o < currentFeatureType.getRefineSearchStateClasses().size(); o++) {
                                        Constants.regCaste = currentFeatureType.getRefineSearchStateClasses().get(o).getValue();
                                        Constants.regCasteKey = currentFeatureType.getRefineSearchStateClasses().get(o).getKey();
                                    }
                                }
                                break;
                            case "3":
                                Constants.castVisiblility = 3;
                                Constants.regCasteLabel = currentFeatureType.getLabel();
                                break;
                            default:
                                Constants.castVisiblility=0;
                                break;
                        }
                    }
                }
            }
            return "success";
        }
        return "error";
    }
    /**
     * Copies the values held in Constants back into the views, restyles the gender and appearance
     * pairs, then applies each optional field's mode to its focus and click behaviour. When an
     * earlier choice is made but the next list is still empty, it saves the form and asks the host
     * for that list's step, like a wizard: religion (10), caste (12), sub-caste (13) or
     * denomination (11). The religion case returns at once, skipping the remaining fields and the
     * final refreshFieldValidation.
     */
    @SuppressLint("NewApi")
    @TargetApi(16)
    private void applyFormValues() {
        // Each text is copied only when it is non-empty, so a field that was typed into keeps its
        // text when the stored value is empty.
        if(!Constants.regName.isEmpty())
            nameField.setText(Constants.regName);
        if (Constants.regGender.equalsIgnoreCase("1")) {
                groomButton.setBackgroundResource(ResourceIds.DrawableIds.bg_selected);
                groomButton.setTextColor(ColorResolver.resolve(context, ResourceIds.ColorRes.text_normal));
                brideButton.setBackgroundResource(ResourceIds.DrawableIds.bg_unselected);
                brideButton.setTextColor(ColorResolver.resolve(context, ResourceIds.ColorRes.text_unselected));
            // The helper texts are filled with "groom" or "bride" to match the chosen gender; with
            // no gender, the "bride/groom" text set in onCreateView stays.
            CommonUtilities.getInstance().clearValidation(nameLayout, nameField, String.format(getString(ResourceIds.StringIds.name_helper), "groom"),null);
            CommonUtilities.getInstance().clearValidation(dobLayout, dobField, String.format(getString(ResourceIds.StringIds.dob_helper), "groom"),getResources().getDrawable(ResourceIds.DrawableIds.ic_calendar));

        } else if (Constants.regGender.equalsIgnoreCase("2")) {
                brideButton.setBackgroundResource(ResourceIds.DrawableIds.bg_selected);
                brideButton.setTextColor(ColorResolver.resolve(context, ResourceIds.ColorRes.text_normal));
                groomButton.setBackgroundResource(ResourceIds.DrawableIds.bg_unselected);
                groomButton.setTextColor(ColorResolver.resolve(context, ResourceIds.ColorRes.text_unselected));
            CommonUtilities.getInstance().clearValidation(nameLayout, nameField, String.format(getString(ResourceIds.StringIds.name_helper), "bride"),null);
            CommonUtilities.getInstance().clearValidation(dobLayout, dobField, String.format(getString(ResourceIds.StringIds.dob_helper), "bride"),getResources().getDrawable(ResourceIds.DrawableIds.ic_calendar));
        }
        // Value "1" highlights appearanceButtonTwo and "2" highlights appearanceButtonOne,
        // matching the crossed ids used in onClick.
        if (Constants.regAppearance.equals("1")) {
                appearanceButtonTwo.setBackgroundResource(ResourceIds.DrawableIds.bg_selected);
                appearanceButtonTwo.setTextColor(ColorResolver.resolve(context, ResourceIds.ColorRes.text_normal));
                appearanceButtonOne.setBackgroundResource(ResourceIds.DrawableIds.bg_unselected);
                appearanceButtonOne.setTextColor(ColorResolver.resolve(context, ResourceIds.ColorRes.text_unselected));

        } else if (Constants.regAppearance.equals("2")) {
                appearanceButtonOne.setBackgroundResource(ResourceIds.DrawableIds.bg_selected);
                appearanceButtonOne.setTextColor(ColorResolver.resolve(context, ResourceIds.ColorRes.text_normal));
                appearanceButtonTwo.setBackgroundResource(ResourceIds.DrawableIds.bg_unselected);
                appearanceButtonTwo.setTextColor(ColorResolver.resolve(context, ResourceIds.ColorRes.text_unselected));
        }

        if(!Constants.regDOB.isEmpty()) {
            // On a step-1 reload where the form's community key is now "2000" but communityKey
            // still holds a different key, the chosen birth date is dropped and the picker state
            // reset, so the date must be picked again. The day, month and year used for submission
            // are zeroed as well.
            if(Constants.regCommunityKey != null && Constants.regCommunityKey.equalsIgnoreCase("2000") && !communityKey.equalsIgnoreCase("2000")  && menuFlag == 1) {
                Constants.regDOB = "";
                dobMonthPicker = 5;
                dobDayPicker = 5;
                dobYearPicker = 5;
                Constants.day=Constants.year=Constants.month = 0;
            }
            // When the date was just dropped, this writes an empty string and so clears the field.
            dobField.setText(Constants.regDOB);
        }
        if(!Constants.regCommunity.isEmpty())
        {
            communityField.setText(Constants.regCommunity);
            // communityKey is updated only after the date check above, so that check compares
            // against the community the form was drawn for before.
            communityKey = Constants.regCommunityKey;
        }
        if(!Constants.regCountryCode.isEmpty())
            countryCodeField.setText(Constants.regCountryCode);
        if(!Constants.regMobileNumber.isEmpty())
            mobileField.setText(Constants.regMobileNumber);
        if(!Constants.regEmail.isEmpty())
            emailField.setText(Constants.regEmail);
        if(!Constants.regPasscode.isEmpty())
            passcodeField.setText(Constants.regPasscode);

        if (Constants.motherTongueVisiblility == 1) {
            motherTongueField.setVisibility(View.VISIBLE);
            motherTongueLayout.setVisibility(View.VISIBLE);
            motherTongueField.setFocusable(false);
            motherTongueField.setClickable(true);
            motherTongueField.setOnClickListener(this);
        } else if (Constants.motherTongueVisiblility == 2) {
            // A preset mother tongue stays visible and typable only for community key "3000" or
            // when isMatrimonialApp() returns 1; otherwise it is hidden.
            boolean isDivAppKey =Constants.regCommunityKey.equals("3000");
            if (isDivAppKey || CommonUtilities.getInstance().isMatrimonialApp() == 1) {
                motherTongueField.setVisibility(View.VISIBLE);
                motherTongueLayout.setVisibility(View.VISIBLE);
                motherTongueField.setFocusable(true);
                motherTongueField.setClickable(false);
            }
            else
            {
                motherTongueField.setVisibility(View.GONE);
                motherTongueLayout.setVisibility(View.GONE);
            }
        } else if (Constants.motherTongueVisiblility == 3) {
            motherTongueLayout.setVisibility(View.VISIBLE);
            motherTongueField.setVisibility(View.VISIBLE);
            motherTongueField.setEnabled(true);
        }
        if(!Constants.regMotherTongue.isEmpty()) {
            motherTongueField.setText(Constants.regMotherTongue);
        }
        if (Constants.religionVisiblility == 1) {
            religionField.setVisibility(View.VISIBLE);
            religionField.setFocusable(false);
            religionField.setClickable(true);
            religionField.setOnClickListener(this);
            // With a mother tongue chosen, an empty visible religion field and no stored religion,
            // the page saves itself, scrolls to the submit button and asks for step 10, setting
            // religionLayoutClick first. The return leaves the rest unapplied until the page is
            // drawn again.
            if(!Constants.regMotherTongue.isEmpty() && religionField.getText().length() == 0 && Constants.regReligion.isEmpty() && religionField.getVisibility() == View.VISIBLE) {
                readFormIntoConstants();
                scrollToView(submitButton);
                Constants.religionLayoutClick =1;
                listener.onStepRequested(10);
                return;
            }
        } else if (Constants.religionVisiblility == 2) {
            // A preset religion hides the whole layout.
            religionLayout.setVisibility(View.GONE);
        } else if (Constants.religionVisiblility == 3) {
            religionField.setVisibility(View.VISIBLE);
            religionField.setEnabled(true);
            religionField.setFocusable(true);
        }

        if(!Constants.regReligion.isEmpty())
            religionField.setText(Constants.regReligion);
        if (Constants.castVisiblility == 1) {
            casteLayout.setVisibility(View.VISIBLE);
            casteField.setFocusable(false);
            casteField.setClickable(true);
            // When CommonUtilities.isGlobalMatrimonyExpectNepali() is true, the caste picker also
            // refuses touch focus, so a tap only fires the click listener.
            if (CommonUtilities.isGlobalMatrimonyExpectNepali()) {
                casteField.setFocusableInTouchMode(false);
            }
            casteField.setOnClickListener(this);
            // Caste selection (step 12) opens by itself only when mother tongue and religion are
            // both chosen, caste is empty and isMatrimonialApp() is not 1. Unlike the religion
            // case this does not return, so the fields below are still applied.
            if (!Constants.regMotherTongue.isEmpty() && !Constants.regReligion.isEmpty() && casteField.getText().length() == 0 &&
                    Constants.regCaste.isEmpty() && casteField.getVisibility() == View.VISIBLE && CommonUtilities.getInstance().isMatrimonialApp() != 1) {
                readFormIntoConstants();
                scrollToView(submitButton);
                Constants.casteLayoutClick =1;
                listener.onStepRequested(12);
            }
        } else if (Constants.castVisiblility == 2) {
            casteLayout.setVisibility(View.GONE);
        } else if (Constants.castVisiblility == 3) {
            casteLayout.setVisibility(View.VISIBLE);
            casteField.setEnabled(true);
            casteField.setFocusable(true);
            // For a typed caste under the same check, the click listener and the trailing icon are
            // removed and touch focus is allowed, so the field behaves as a plain text box.
            if (CommonUtilities.isGlobalMatrimonyExpectNepali()) {
                casteField.setClickable(true);
                casteField.setOnClickListener(null);
                casteField.setFocusableInTouchMode(true);
                casteField.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
        if(!Constants.regCaste.isEmpty()) {
            casteField.setText(Constants.regCaste);
        }
        if (Constants.subcastVisiblility == 1) {
            subCasteLayout.setVisibility(View.VISIBLE);
            subCasteField.setFocusable(false);
            subCasteField.setClickable(true);
            subCasteField.setOnClickListener(this);
            // Sub-caste selection (step 13) opens by itself once mother tongue and caste are set
            // and the visible sub-caste field is still empty.
            if(!Constants.regMotherTongue.isEmpty() && !Constants.regCaste.isEmpty() && subCasteField.getText().length() == 0 && Constants.regSubCaste.isEmpty() && subCasteField.getVisibility() == View.VISIBLE) {
                readFormIntoConstants();
                scrollToView(submitButton);
                listener.onStepRequested(13);
            }
        } else if (Constants.subcastVisiblility == 2) {
            subCasteLayout.setVisibility(View.GONE);
        } else if (Constants.subcastVisiblility == 3) {
            subCasteLayout.setVisibility(View.VISIBLE);
            subCasteField.setEnabled(true);
            subCasteField.setFocusable(true);
        }
        if(!Constants.regSubCaste.isEmpty()) {
            subCasteField.setText(Constants.regSubCaste);
        }
        if (Constants.denominationVisiblility == 1) {
            denominationLayout.setVisibility(View.VISIBLE);
            denominationField.setFocusable(false);
            denominationField.setClickable(true);
            denominationField.setOnClickListener(this);
            // Denomination selection (step 11) opens by itself when mother tongue and religion are
            // set, the field is empty and visible, and the community key is not "3000". For that
            // key, step 11 is opened by the Done action of the mobile field in onCreateView.
            if(!Constants.regMotherTongue.isEmpty() && !Constants.regCommunityKey.equals("3000") && !Constants.regReligion.isEmpty() && denominationField.getText().length() == 0 && Constants.regDenomination.isEmpty() && denominationField.getVisibility() == View.VISIBLE) {
                readFormIntoConstants();
                Constants.religionLayoutClick =1;
                listener.onStepRequested(11);
            }
        } else if (Constants.denominationVisiblility == 2) {
            denominationLayout.setVisibility(View.GONE);
        } else if (Constants.denominationVisiblility == 3) {
            denominationLayout.setVisibility(View.VISIBLE);
            denominationField.setEnabled(true);
            denominationField.setFocusable(true);
        }
        if(!Constants.regDenomination.isEmpty())
            denominationField.setText(Constants.regDenomination);
        // Mode 2 leaves the appearance pair hidden, as loadStepFields left it.
        if (Constants.apperanceVisiblility == 1) {
            appearanceLayout.setVisibility(View.VISIBLE);
        }
        else if (Constants.apperanceVisiblility == 3) {
            appearanceLayout.setVisibility(View.VISIBLE);
        }

        // The three typed "other" values are restored last; refreshFieldVisibility decides whether
        // their fields are shown.
        if(!Constants.regOptionalCast.isEmpty())
            otherSubCasteField.setText(Constants.regOptionalCast);
        if(!Constants.regOtherCaste.isEmpty())
            otherCasteField.setText(Constants.regOtherCaste);
        if(!Constants.regOtherDenomination.isEmpty())
            otherDenominationField.setText(Constants.regOtherDenomination);
        // Validation styling runs after the values are restored, so errors on fields that now pass
        // are cleared.
        refreshFieldValidation();
    }
    /**
     * Copies the trimmed text of eleven text fields into Constants. This is the only way typed
     * values in this class reach the shared state, so it runs before every step change and every
     * check. Religion, denomination, sub-caste and mother tongue are not read here: their
     * Constants values come from the selection steps, or, on submit, from the typed field when the
     * mode is 3.
     */
    public final void readFormIntoConstants() {
        Constants.regName = nameField.getText().toString().trim();
        // regDOB holds the displayed text, such as "24 yrs/ <date>", so it is only ever tested for
        // emptiness; the date sent on submit comes from Constants.day, month and year, set by
        // onDateSet.
        Constants.regDOB = dobField.getText().toString().trim();
        Constants.regCommunity = communityField.getText().toString().trim();
        Constants.regCountryCode = countryCodeField.getText().toString().trim();
        Constants.regMobileNumber = mobileField.getText().toString().trim();
        Constants.regEmail = emailField.getText().toString().trim();
        Constants.regPasscode = passcodeField.getText().toString().trim();
        Constants.regOptionalCast = otherSubCasteField.getText().toString().trim();
        // The caste text overwrites regCaste on every call, so for a picker the displayed name
        // becomes the stored value, and for a typed caste the latest text is kept.
        Constants.regCaste = casteField.getText().toString().trim();
        Constants.regOtherCaste = otherCasteField.getText().toString().trim();
        Constants.regOtherDenomination = otherDenominationField.getText().toString().trim();
    }
    /**
     * Applies each field's mode from Constants to the layouts: shows or hides them, sets hints and
     * helper text from the labels, and makes list fields open a selection step on click. In step 1
     * it also sends a background request for each list-mode field so its options are fetched ahead
     * of time (codes 20127, 20132, 20130, 20129 and 20128, stored by onReceiveResult). It then
     * shows the typed "other" fields whose key is "9997".
     */
    public final void refreshFieldVisibility() {
        // Outside the community package, when only one community is available the community field
        // is hidden, because that choice is already made.
        if (!Constants.PackageName.equalsIgnoreCase(Constants.Community_PackageName)) {
            int allowedCount = SharedPreferenceData.getInstance().getCommunitiesArrayList().size();
            if (allowedCount == 1)
                communityLayout.setVisibility(View.GONE);
        }
        if (Constants.religionVisiblility == 1) {
            religionLayout.setVisibility(View.VISIBLE);
            religionLayout.setHint(Constants.regReligionLabel);
            religionField.setFocusable(false);
            religionField.setClickable(true);
            religionField.setOnClickListener(this);
            // Only a step-1 redraw fetches the religion options, with list parameter 14 and the
            // community key under request code 20127.
            if(menuFlag == 1) {
                listRequestParams = new ArrayList<>();
                listRequestParams.add(String.valueOf(14));
                listRequestParams.add(Constants.regCommunityKey);
                requestLookup(listRequestParams, 500, 20127);
            }
        } else if (Constants.religionVisiblility == 2) {
            religionLayout.setVisibility(View.GONE);
        } else if (Constants.religionVisiblility == 3) {
            religionLayout.setVisibility(View.VISIBLE);
            religionLayout.setHint(Constants.regReligionLabel);
            religionField.setEnabled(true);
            religionField.setFocusable(true);
        }
        if (Constants.denominationVisiblility == 1) {
            denominationLayout.setVisibility(View.VISIBLE);
            denominationLayout.setHint(Constants.regDenominationLabel);
            // The helper text is the select_helper pattern filled with the hint in lower case, or
            // with an empty string when the layout has no hint.
            denominationLayout.setHelperText(String.format(getString(ResourceIds.StringIds.select_helper),denominationLayout.getHint()!=null ? denominationLayout.getHint().toString().toLowerCase():""));
            denominationField.setFocusable(false);
            // The click listener is attached unless isMatrimonialApp() returns 2; in that case the
            // field is neither focusable nor wired to open selection here.
            if(CommonUtilities.getInstance().isMatrimonialApp()!=2) {
                denominationField.setClickable(true);
                denominationField.setOnClickListener(this);
            }
            if(menuFlag == 1) {
                listRequestParams = new ArrayList<>();
                listRequestParams.add(String.valueOf(18));
                listRequestParams.add(Constants.regCommunityKey);
                requestLookup(listRequestParams, 500, 20132);
            }
        } else if (Constants.denominationVisiblility == 2) {
            denominationLayout.setVisibility(View.GONE);
        } else if (Constants.denominationVisiblility == 3) {
            denominationLayout.setVisibility(View.VISIBLE);
            denominationLayout.setHint(Constants.regDenominationLabel);
            denominationLayout.setHelperText(String.format(getString(ResourceIds.StringIds.select_helper),denominationLayout.getHint()!=null ? denominationLayout.getHint().toString().toLowerCase():""));
            denominationField.setEnabled(true);
            denominationField.setFocusable(true);
        }
        if (Constants.castVisiblility == 1) {
            casteLayout.setVisibility(View.VISIBLE);
            casteLayout.setHint(Constants.regCasteLabel);
            casteLayout.setHelperText(String.format(getString(ResourceIds.StringIds.select_helper),casteLayout.getHint()!=null ? casteLayout.getHint().toString().toLowerCase():""));
            casteField.setFocusable(false);
            casteField.setClickable(true);
            casteField.setOnClickListener(this);
            if(menuFlag == 1) {
                listRequestParams = new ArrayList<>();
                listRequestParams.add(String.valueOf(19));
                listRequestParams.add(Constants.regCommunityKey);
                requestLookup(listRequestParams, 500, 20130);
            }
        } else if (Constants.castVisiblility == 2) {
            casteLayout.setVisibility(View.GONE);
        } else if (Constants.castVisiblility == 3) {
            casteLayout.setVisibility(View.VISIBLE);
            casteLayout.setHint(Constants.regCasteLabel);
            casteLayout.setHelperText(String.format(getString(ResourceIds.StringIds.select_helper),casteLayout.getHint()!=null ? casteLayout.getHint().toString().toLowerCase():""));
            casteField.setEnabled(true);
            casteField.setFocusable(true);
        }
        if (Constants.subcastVisiblility == 1) {
            subCasteLayout.setVisibility(View.VISIBLE);
            subCasteLayout.setHint(Constants.regSubCasteLabel);
            subCasteField.setFocusable(false);
            subCasteField.setClickable(true);
            subCasteField.setOnClickListener(this);
            if(menuFlag == 1) {
                listRequestParams = new ArrayList<>();
                listRequestParams.add(String.valueOf(20));
                listRequestParams.add(Constants.regCommunityKey);
                requestLookup(listRequestParams, 500, 20129);
            }
        } else if (Constants.subcastVisiblility == 2) {
            subCasteLayout.setVisibility(View.GONE);
        } else if (Constants.subcastVisiblility == 3) {
            subCasteLayout.setVisibility(View.VISIBLE);
            subCasteLayout.setHint(Constants.regSubCasteLabel);
            subCasteField.setEnabled(true);
            subCasteField.setFocusable(true);
        }
        // key 9997 is the "other" choice, which opens a free-text field
        if (!Constants.regCommunityKey.equals("2000") &&
                !Constants.regCommunityKey.equals("2001") &&
                !Constants.regCommunityKey.equals("2004") &&
                !Constants.regCommunityKey.equals("2006") &&
                !Constants.regCommunityKey.equals("2003")) {
            // Outside the five listed community keys, each of sub-caste, denomination and caste
            // whose key is "9997" shows its own "other" text field with the keyboard, so several
            // can appear at once: caste and sub-caste both at "9997" show two fields.
            if (Constants.regCasteKey.equals("9997")
                    || Constants.regDenominationKey.equals("9997")
                    || Constants.regSubCasteKey.equals("9997")) {
                if (Constants.regSubCasteKey.equals("9997")) {
                    otherSubCasteField.setVisibility(View.VISIBLE);
                    otherSubCasteLayout.setVisibility(View.VISIBLE);
                    CommonUtilities.getInstance().showSoftKeyboard(getActivity(), otherSubCasteField);
                    otherSubCasteLayout.setHint(getString(ResourceIds.StringIds.other_sub_caste));
                }
                if (Constants.regDenominationKey.equals("9997")) {
                    otherDenominationField.setVisibility(View.VISIBLE);
                    otherDenominationLayout.setVisibility(View.VISIBLE);
                    otherDenominationLayout.setHint("Other " + Constants.regDenominationLabel);
                    CommonUtilities.getInstance().showSoftKeyboard(getActivity(), otherDenominationField);
                }
                if (Constants.regCasteKey.equals("9997")) {
                    otherCasteField.setVisibility(View.VISIBLE);
                    otherCasteLayout.setVisibility(View.VISIBLE);
                    otherCasteLayout.setHint("Other " + Constants.regCasteLabel);
                    CommonUtilities.getInstance().showSoftKeyboard(getActivity(), otherCasteField);
                    // Community key "2500" also gets the helper text "Enter your <caste label>" in
                    // lower case.
                    if(Constants.regCommunityKey.equalsIgnoreCase("2500"))
                        otherCasteLayout.setHelperText( Constants.regCasteLabel != null ? "Enter your "+Constants.regCasteLabel.toLowerCase():"");
                }
            }
        }
        else
        {
	    // For keys 2000, 2001, 2003, 2004 and 2006 only one "other" field opens, checked in the
	    // order sub-caste, denomination, caste: with caste and sub-caste both at "9997", only the
	    // sub-caste field appears.
	    if (Constants.regSubCasteKey.equals("9997")
		    || Constants.regDenominationKey.equals("9997")
		    || Constants.regCasteKey.equals("9997"))

                {
                    if(Constants.regSubCasteKey.equals("9997")){
                        otherSubCasteField.setVisibility(View.VISIBLE);
                        otherSubCasteLayout.setVisibility(View.VISIBLE);
                        otherSubCasteLayout.setHint(getString(ResourceIds.StringIds.other_sub_caste));
                        CommonUtilities.getInstance().showSoftKeyboard(getActivity(), otherSubCasteField);
                    }
				else if (Constants.regDenominationKey.equals("9997")) {
					otherDenominationField.setVisibility(View.VISIBLE);
					otherDenominationLayout.setVisibility(View.VISIBLE);
					otherDenominationLayout.setHint("Other " + Constants.regDenominationLabel);
					CommonUtilities.getInstance().showSoftKeyboard(getActivity(), otherDenominationField);
				} else if (Constants.regCasteKey.equals("9997")) {
					otherCasteField.setVisibility(View.VISIBLE);
					otherCasteLayout.setVisibility(View.VISIBLE);
					otherCasteLayout.setHint("Other " + Constants.regCasteLabel);
					CommonUtilities.getInstance().showSoftKeyboard(getActivity(), otherCasteField);
					if(Constants.regCommunityKey.equalsIgnoreCase("2500"))
						otherCasteLayout.setHelperText( Constants.regCasteLabel != null ? "Enter your "+ Constants.regCasteLabel.toLowerCase():"");
				}
			}
		
        }

        if (Constants.motherTongueVisiblility == 1) {
            motherTongueField.setFocusable(false);
            motherTongueField.setClickable(true);
            motherTongueField.setOnClickListener(this);
            motherTongueField.setVisibility(View.VISIBLE);
            motherTongueLayout.setVisibility(View.VISIBLE);
            motherTongueLayout.setHint(Constants.motherLabel);
            // Mother-tongue options are fetched in step 1 with list parameter 13 under request
            // code 20128.
            if(menuFlag == 1) {
                listRequestParams = new ArrayList<>();
                listRequestParams.add(String.valueOf(13));
                listRequestParams.add(Constants.regCommunityKey);
                requestLookup(listRequestParams, 500, 20128);
            }
        } else if (Constants.motherTongueVisiblility == 2) {
            // Here a preset mother tongue is shown only for community key "3000"; applyFormValues,
            // which runs next, also shows it when isMatrimonialApp() returns 1.
            boolean isDivAppKey =Constants.regCommunityKey.equals("3000");
            if (isDivAppKey) {
                motherTongueField.setVisibility(View.VISIBLE);
                motherTongueLayout.setVisibility(View.VISIBLE);
            }
            else
            {
                motherTongueField.setVisibility(View.GONE);
                motherTongueLayout.setVisibility(View.GONE);
            }
        } else if (Constants.motherTongueVisiblility == 3) {
            motherTongueField.setVisibility(View.VISIBLE);
            motherTongueLayout.setVisibility(View.VISIBLE);
            motherTongueLayout.setHint(Constants.motherLabel);
            motherTongueField.setEnabled(true);
            motherTongueField.setFocusable(true);
        }
        if (Constants.apperanceVisiblility == 1) {
            appearanceLayout.setVisibility(View.VISIBLE);
        }
        else if (Constants.apperanceVisiblility == 3) {
            appearanceLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Maps the country code taken from the SIM or locale to an entry of country_iso_codes. Each
     * entry is split on commas; the trimmed second part is compared with the input ignoring case,
     * and on a match the first part is returned. For an entry "p,q", the input "Q " returns "p".
     * With no match the result is an empty string; every entry needs at least one comma.
     */
    public final String resolveCountryCode(String countryId) {
        for (String countryData : context.getResources().getStringArray(ResourceIds.ArrayResourceIds.country_iso_codes)) {
            String[] split_data = countryData.split(",");
            if (split_data[1].trim().equalsIgnoreCase(countryId.trim())) {
                return split_data[0];
            }
        }
        return "";
    }
    /**
     * Scrolls the page so the given view sits near the top and records the resulting offset for
     * later restores. Posting to a Handler runs the scroll after the current layout work, so
     * getTop is read once the view has been laid out.
     */
    public final void scrollToView(final View element) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // The 5-pixel offset leaves a small gap above the view.
                scrollView.smoothScrollTo(0, element.getTop() + 5);
                // Stored as the page's saved position, which onResume and the load tasks scroll
                // back to.
                Constants.scrollPosition = scrollView.getScrollY();
            }
        });
    }
    /**
     * Loads fields depending on the step
     */
    public void loadStepFields(int menuFlag) {
        // Every step first hides the appearance pair and the three "other" layouts; the redraw
        // that follows the reply shows whichever the new settings call for.
        this.menuFlag = menuFlag;
        appearanceLayout.setVisibility(View.GONE);
        otherSubCasteLayout.setVisibility(View.GONE);
        otherCasteField.setVisibility(View.GONE);
        otherDenominationField.setVisibility(View.GONE);
        otherCasteLayout.setVisibility(View.GONE);
        otherDenominationLayout.setVisibility(View.GONE);
        // Community "2006" drops the drop-down icon from the country code, matching onClick, where
        // a tap on the country code does nothing for that community.
        if(Constants.regCommunityKey.equals("2006"))
            countryCodeField.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null);
        // Step 1 (community known): clears every field from religion down, both in the views and
        // in Constants, then requests the community's feature settings with list code 35, the
        // community key and countryIso under request code 514. The reply starts
        // FeatureTypesLoadTask.
        if (menuFlag == 1) {
            religionField.getText().clear();
            motherTongueField.getText().clear();
            casteField.getText().clear();
                otherCasteField.getText().clear();
                subCasteField.getText().clear();
                denominationField.getText().clear();
                otherDenominationField.getText().clear();
            otherSubCasteField.setVisibility(View.GONE);
            religionLayout.setVisibility(View.GONE);
            denominationLayout.setVisibility(View.GONE);
            casteLayout.setVisibility(View.GONE);
            subCasteLayout.setVisibility(View.GONE);
                resetRegistrationConstants();
            Constants.religionLayoutClick=0;
            Constants.casteLayoutClick=0;
            Constants.regCaste = "";
                // RequestParamsBuilder.build supplies the leading parameters; the list code,
                // community key and country follow in that order.
                listRequestParams=RequestParamsBuilder.build(context.getResources(),ResourceIds.StringIds.loading,CommonUtilities.getInstance(),context);
                listRequestParams.add(String.valueOf(35));
            listRequestParams.add(Constants.regCommunityKey);
            listRequestParams.add(countryIso);
            requestLookup(listRequestParams, 500, 514);
        }
        else if (menuFlag == 2){
            // Step 2 (after a religion choice): clears caste, sub-caste, denomination and their
            // "other" texts, then asks for the religion's caste mapping with code 30, the religion
            // key and the community key under request code 529.
            casteField.getText().clear();
            otherCasteField.getText().clear();
            subCasteField.getText().clear();
            denominationField.getText().clear();
            otherDenominationField.getText().clear();
            // The shared dialog stays up until onReceiveResult cancels it at the start of the
            // reply.
            CommonUtilities.getInstance().showProgressDialog(getActivity(),context.getResources().getString(ResourceIds.StringIds.loading));
            lookupParams = new ArrayList<>();
            lookupParams.add(String.valueOf(30));
            lookupParams.add(Constants.regReligionKey);
            lookupParams.add(Constants.regCommunityKey);
            requestLookup(lookupParams, 500, 529);
        }
        else if (menuFlag == 3 && (Constants.regCommunityKey.equals("2000") || Constants.regCommunityKey.equals("2001") || Constants.regCommunityKey.equals("2006")|| Constants.regCommunityKey.equals("2004") ||  Constants.regCommunityKey.equals("2003") || Constants.regCommunityKey.equals("25") || Constants.regCommunityKey.equals("2502"))) {
            // Step 3 acts only for the listed community keys: it clears the sub-caste and asks for
            // the caste's sub-castes with code 32, the caste key and the community key under
            // request code 533. For any other key, step 3 falls through to the final else and only
            // redraws.
            subCasteField.getText().clear();
            Constants.regSubCasteLabel="";
            Constants.regSubCaste="";
            Constants.regSubCasteKey="";
            CommonUtilities.getInstance().showProgressDialog(getActivity(),context.getResources().getString(ResourceIds.StringIds.loading));
            lookupParams = new ArrayList<>();
            lookupParams.add(String.valueOf(32));
            lookupParams.add(Constants.regCasteKey);
            lookupParams.add(Constants.regCommunityKey);
            requestLookup(lookupParams, 500, 533);
        }
        else if (menuFlag==11){
            // Step 11 (after a denomination choice): asks for the denomination's mapping with code
            // 31, the denomination key and the community key under request code 535; the reply
            // runs DivisionMappingLoadTask.
            lookupParams = RequestParamsBuilder.build(context.getResources(),ResourceIds.StringIds.loading,CommonUtilities.getInstance(),context);
            lookupParams.add(String.valueOf(31));
            lookupParams.add(Constants.regDenominationKey);
            lookupParams.add(Constants.regCommunityKey);
            requestLookup(lookupParams, 500, 535);
        }
        else if(menuFlag == 777)
        {
            // Step 777 with a community already in Constants continues exactly as step 1, storing
            // 1 as the flag so the reply is routed to the feature-settings branch.
            if(Constants.regCommunityKey != null && !Constants.regCommunityKey.isEmpty()) {
                this.menuFlag = 1;
                resetRegistrationConstants();
                Constants.religionLayoutClick=0;
                Constants.casteLayoutClick=0;
                Constants.regCaste = "";
                listRequestParams = RequestParamsBuilder.build(context.getResources(),ResourceIds.StringIds.loading,CommonUtilities.getInstance(),context);
                listRequestParams.add(String.valueOf(35));
                listRequestParams.add(Constants.regCommunityKey);
                listRequestParams.add(countryIso);
                requestLookup(listRequestParams, 500, 514);
            } else {
                // With no community yet, it asks for the community list with code 11, "1" and the
                // referrer name under request code 549; onReceiveResult then either picks the
                // single community or shows the field.
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getResources().getString(ResourceIds.StringIds.loading));
                listRequestParams = new ArrayList<>();
                listRequestParams.add(String.valueOf(11));
                listRequestParams.add(String.valueOf(1));
                listRequestParams.add( CommonServiceCodes.getInstance().getRefferrerName(this.context.getResources().getString(ResourceIds.StringIds.referrer_key), this.context));
                requestLookup(listRequestParams, 500, 549);
            }
        }
        else {
                // Any other flag sends nothing: it only redraws from Constants and, while
                // attached, stops the registration timer.
                refreshFieldVisibility();
                applyFormValues();
            if (isAdded()) {
                TimeElapseUtils.getInstance(context).trackStop(getString(ResourceIds.StringIds.track_registration));
            }
        }
    }

    /**
     * Called by ChipAdapter when a chip is chosen; the form is read first, so validation styling
     * judges the current text.
     */
    @Override
    public void onSelectionChanged() {
        readFormIntoConstants();
        refreshFieldValidation();
    }

    /**
     * Called by ChipAdapter and by both gender taps. A profile-created-by key of "1" turns on hint
     * offers for empty email and mobile fields; any other key turns them off and empties name,
     * email and mobile.
     */
    @Override
    public void onProfileCreatedBySelected() {
        if(Constants.regProfileCreatedByKey.equalsIgnoreCase("1"))
        {
            profileOwnerAutoFill = true;
            mobileAutoFill = true;
            // requestHint acts only for type 2, so this call opens nothing by itself; the flags
            // set above let focusMobileField offer the phone-number hint.
            requestHint(1,1000);
        }
        else {
            profileOwnerAutoFill = false;
            mobileAutoFill = false;
            nameField.setText("");
            emailField.setText("");
            mobileField.setText("");
            // The keyboard opens on the name field only once a gender is set. In the groom branch
            // of onClick this check still sees the previous gender, because regGender is assigned
            // after the call.
            if(!Constants.regGender.isEmpty())
                CommonUtilities.getInstance().showSoftKeyboard(getActivity(), nameField);
        }
    }

    /**
     * Implemented by the host activity. The step codes this class sends are 1 (community field), 5
     * (country code), 9 (mother tongue), 10 (religion), 11 (denomination), 12 (caste) and 13
     * (sub-caste).
     */
    public interface FirstPageListener {
        void onStepRequested(int requestedStep);
    }

    /**
     * Inflates the page, binds the views, hides every optional field, and wires the click, touch,
     * editor and text listeners. It also works out the country from the SIM or locale, fills the
     * profile-created-by chips and starts the current step through loadStepFields. Everything runs
     * inside one try, so an exception stops the remaining setup and is logged, and the partly
     * set-up view is still returned.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        try {
            if (getActivity() != null) {
                // Resize mode lets the scroll view shrink above the keyboard, so lower fields can
                // still be scrolled into view.
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
            rootView = inflater.inflate(ResourceIds.LayoutIds.fragment_registration_first_page, container, false);
            CommonUtilities.getInstance().overrideFonts(getContext(), rootView);
            Bundle args = getArguments();
            // The starting step flag comes from the "flagFromRightMenu" argument; with no
            // arguments it keeps its current value.
            if (args != null)
                menuFlag = args.getInt("flagFromRightMenu");
            scrollView = (ScrollView) rootView.findViewById(ResourceIds.Ids.scroll_view);
            headerTextView = (TextView) rootView.findViewById(ResourceIds.Ids.text_header);
            nameField = (EditText) rootView.findViewById(ResourceIds.Ids.edit_name);
            nameLayout = (TextInputLayout) rootView.findViewById(ResourceIds.Ids.layout_name);
            countryCodeField = (EditText) rootView.findViewById(ResourceIds.Ids.edit_country_code);
            mobileField = (EditText) rootView.findViewById(ResourceIds.Ids.edit_mobile);
            countryCodeLayout = (TextInputLayout) rootView.findViewById(ResourceIds.Ids.layout_country_code);
            mobileLayout = (TextInputLayout) rootView.findViewById(ResourceIds.Ids.layout_mobile);
            emailField = (EditText) rootView.findViewById(ResourceIds.Ids.edit_email);
            emailLayout = (TextInputLayout) rootView.findViewById(ResourceIds.Ids.layout_email);
            passcodeField = (EditText) rootView.findViewById(ResourceIds.Ids.edit_passcode);
            passcodeLayout = (TextInputLayout) rootView.findViewById(ResourceIds.Ids.layout_passcode);
            dobField = (EditText) rootView.findViewById(ResourceIds.Ids.edit_dob);
            dobLayout = (TextInputLayout) rootView.findViewById(ResourceIds.Ids.layout_dob);
            religionField = (EditText) rootView.findViewById(ResourceIds.Ids.edit_religion);
            denominationField = (EditText) rootView.findViewById(ResourceIds.Ids.edit_denomination);
            casteField = (EditText) rootView.findViewById(ResourceIds.Ids.edit_caste);
            subCasteField = (EditText) rootView.findViewById(ResourceIds.Ids.edit_sub_caste);
            motherTongueField = (EditText)rootView.findViewById(ResourceIds.Ids.edit_mother_tongue);
            otherSubCasteField = (EditText) rootView.findViewById(ResourceIds.Ids.edit_other_sub_caste);
            otherDenominationField = (EditText) rootView.findViewById(ResourceIds.Ids.edit_other_denomination);
            otherCasteField = (EditText) rootView.findViewById(ResourceIds.Ids.edit_other_caste);
            communityField= (EditText) rootView.findViewById(ResourceIds.Ids.edit_community);
            communityLayout= (TextInputLayout) rootView.findViewById(ResourceIds.Ids.layout_community);
            submitButton = (Button) rootView.findViewById(ResourceIds.Ids.button_submit);
            // These views' ids are crossed with the fields' names (the gender pair's too), so that a tap highlights the view tapped.
            appearanceButtonOne=(Button) rootView.findViewById(ResourceIds.Ids.button_appearance_two);
            appearanceButtonTwo=(Button) rootView.findViewById(ResourceIds.Ids.button_appearance_one);
            loginButton=(Button) rootView.findViewById(ResourceIds.Ids.button_login);
            helpTextView=(TextView) rootView.findViewById(ResourceIds.Ids.text_help);
            brideButton = (Button) rootView.findViewById(ResourceIds.Ids.button_groom);
            groomButton = (Button) rootView.findViewById(ResourceIds.Ids.button_bride);
            appearanceLayout = (ConstraintLayout) rootView.findViewById(ResourceIds.Ids.layout_appearance);
            countryListView=(RecyclerView) rootView.findViewById(ResourceIds.Ids.recycler_chips);
            genderHint=(TextView) rootView.findViewById(ResourceIds.Ids.text_gender_hint);
            profileCreatedByHint=(TextView) rootView.findViewById(ResourceIds.Ids.text_profile_created_by_hint);
            footerTextView=(TextView)rootView.findViewById(ResourceIds.Ids.text_footer);
            profileCreatedByLabel=(TextView) rootView.findViewById(ResourceIds.Ids.text_profile_created_by);
            genderLabel=(TextView)rootView.findViewById(ResourceIds.Ids.text_gender);
            passcodeErrorText=(TextView)rootView.findViewById(ResourceIds.Ids.text_error);
            religionLayout = (TextInputLayout) rootView.findViewById(ResourceIds.Ids.layout_religion);
            denominationLayout = (TextInputLayout) rootView.findViewById(ResourceIds.Ids.layout_denomination);
            casteLayout = (TextInputLayout) rootView.findViewById(ResourceIds.Ids.layout_caste);
            subCasteLayout = (TextInputLayout) rootView.findViewById(ResourceIds.Ids.layout_sub_caste);
            motherTongueLayout = (TextInputLayout) rootView.findViewById(ResourceIds.Ids.layout_mother_tongue);
            otherDenominationLayout = (TextInputLayout) rootView.findViewById(ResourceIds.Ids.layout_other_denomination);
            otherCasteLayout = (TextInputLayout) rootView.findViewById(ResourceIds.Ids.layout_other_caste);
            otherSubCasteLayout = (TextInputLayout) rootView.findViewById(ResourceIds.Ids.layout_other_sub_caste);
            passcodeToggleIcon=(ImageView) rootView.findViewById(ResourceIds.Ids.image_passcode_toggle);
            testWebPathLayout =(TextInputLayout) rootView.findViewById(ResourceIds.Ids.layout_test_web_path);
            testWebPathField = (EditText)rootView.findViewById(ResourceIds.Ids.edit_test_web_path);
            CommonUtilities.getInstance().overrideFonts(context, footerTextView,context.getString(ResourceIds.StringIds.font_name));
            CommonUtilities.getInstance().overrideFonts(context, helpTextView,context.getString(ResourceIds.StringIds.font_name));
            CommonUtilities.getInstance().overrideFonts(context, loginButton,context.getString(ResourceIds.StringIds.font_name) );
            CommonUtilities.getInstance().overrideFonts(context, submitButton,context.getString(ResourceIds.StringIds.font_name));
            loginButton.setVisibility(View.VISIBLE);
            // All optional fields start hidden; the redraw after the step's reply shows whichever
            // ones the settings allow.
            motherTongueField.setVisibility(View.GONE);
            motherTongueLayout.setVisibility(View.GONE);
            otherCasteLayout.setVisibility(View.GONE);
            otherDenominationLayout.setVisibility(View.GONE);
            otherCasteField.setVisibility(View.GONE);
            otherDenominationField.setVisibility(View.GONE);
            otherSubCasteField.setVisibility(View.GONE);
            religionLayout.setVisibility(View.GONE);
            denominationLayout.setVisibility(View.GONE);
            casteLayout.setVisibility(View.GONE);
            subCasteLayout.setVisibility(View.GONE);
            otherSubCasteLayout.setVisibility(View.GONE);
            // The test web path field appears only when Constants.testCheck is set, and in that
            // case its text is saved on submit.
            if(Constants.testCheck)
                testWebPathLayout.setVisibility(View.VISIBLE);
            else
                testWebPathLayout.setVisibility(View.GONE);
            appearanceButtonOne.setOnClickListener(this);
            appearanceButtonTwo.setOnClickListener(this);
            // Birth date and country code are not focusable, so a tap fires onClick and opens the
            // picker or selection step instead of a keyboard.
            dobField.setFocusable(false);
            dobField.setClickable(true);
            dobField.setOnClickListener(this);
            // Long-press is turned off so the text-selection menu cannot appear on the country
            // code.
            countryCodeField.setLongClickable(false);
            countryCodeField.setFocusable(false);
            countryCodeField.setClickable(true);
            countryCodeField.setOnClickListener(this);
            communityField.setOnClickListener(this);
            submitButton.setOnClickListener(this);
            brideButton.setOnClickListener(this);
            groomButton.setOnClickListener(this);
            passcodeToggleIcon.setOnClickListener(this);
            loginButton.setOnClickListener(this);
            emailField.setOnClickListener(this);
            mobileField.setOnClickListener(this);
            // Email and mobile have both listeners: onTouch acts on the press and returns false,
            // so the normal click still follows and onClick repeats the same handling.
            emailField.setOnTouchListener(this);
            mobileField.setOnTouchListener(this);
            // A community saved earlier is shown straight away, and communityKey is set to match,
            // so the community check in applyFormValues starts from it.
            if(!Constants.regCommunity.isEmpty()) {
                communityField.setText(Constants.regCommunity);
                communityKey = Constants.regCommunityKey;
            }
            refreshFieldValidation();
            nameLayout.setHelperText(String.format(getString(ResourceIds.StringIds.name_helper),"bride/groom"));
            dobLayout.setHelperText(String.format(getString(ResourceIds.StringIds.dob_helper),"bride/groom"));
            // A ready SIM supplies its country; otherwise the locale's country is used. Either one
            // is passed through resolveCountryCode before being stored.
            telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            // The community field is shown only when Constants.APP_TYPE is "2";
            // refreshFieldVisibility and the community-list reply can change this later.
            communityLayout.setVisibility(Constants.APP_TYPE.equals("2")  ? View.VISIBLE : View.GONE);
            simState = telephonyManager.getSimState();
            if (simState == TelephonyManager.SIM_STATE_READY)
                countryIso = resolveCountryCode(telephonyManager.getSimCountryIso());
            else
                countryIso = resolveCountryCode(context.getResources().getConfiguration().locale.getCountry());
            // A flexbox manager lays the chips out in rows that wrap to the next line when full.
            FlexboxLayoutManager lm = new FlexboxLayoutManager(context);
            lm.setFlexDirection(FlexDirection.ROW);
            lm.setFlexWrap(FlexWrap.WRAP);
            countryListView.setLayoutManager(lm);
            // The adapter gets this fragment twice, once for each of its listener interfaces.
            ChipAdapter chipAdapter = new ChipAdapter(getResources().getStringArray(ResourceIds.ArrayResourceIds.profile_created_by_options),context,this,this);
            countryListView.setAdapter(chipAdapter);
            setClickableTerms(headerTextView);
            // loadStepFields runs after every view is bound, since each of its branches touches
            // the fields.
            loadStepFields(menuFlag);
            // Leaving or entering the passcode field re-runs validation styling for the whole
            // form.
            passcodeField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    refreshFieldValidation();
                }
            });
            // actionId 5 is EditorInfo.IME_ACTION_NEXT, so Next on the name keyboard opens the
            // birth-date picker instead of moving focus.
            nameField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if(actionId == 5)
                    {
                        dobField.performClick();
                        return true;
                    }
                    return false;
                }
            });
            // Any editor action on the passcode hides the keyboard and moves on to the mobile
            // field, which may offer the phone-number hint.
            passcodeField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                    focusMobileField();
                    return true;
                }
            });
            // This registration replaces the identical name listener set above, because a view
            // holds only one editor-action listener.
            nameField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if(actionId == 5)
                    {
                        dobField.performClick();
                        return true;
                    }
                    return false;
                }
            });
            // actionId 6 is EditorInfo.IME_ACTION_DONE. With a number typed and the mother-tongue
            // field visible, Done opens denomination selection for community "3000" when
            // denomination is empty, otherwise mother-tongue selection when that is empty; when
            // neither applies it only hides the keyboard.
            mobileField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if(actionId == 6 && mobileField.getText().length() != 0 && motherTongueField.getVisibility() == View.VISIBLE)
                    {
                        readFormIntoConstants();
                        if(Constants.regCommunityKey.equals("3000") && denominationField.getText().length() == 0)
                        {
                            Constants.religionLayoutClick =1;
                            listener.onStepRequested(11);
                        }
                        else if(motherTongueField.getText().length() == 0)
                            listener.onStepRequested(9);
                        CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                        return true;
                    }
                    return false;
                }
            });
            dobField.setPadding(getResources().getDimensionPixelSize(LibraryResources.Dimens.spacing_small),getResources().getDimensionPixelSize(LibraryResources.Dimens.spacing_small),
                    getResources().getDimensionPixelSize(LibraryResources.Dimens.spacing_icon),getResources().getDimensionPixelSize(LibraryResources.Dimens.spacing_small));
            // Checks the passcode length on each change; the allowed length is 6 to 12 characters
            // after trimming. Typing "abc" shows the length error once and hides the eye icon, and
            // going on to "abcdef" clears the error and brings the icon back. Emptying the field
            // after an error shows the empty message and resets the flag.
            passcodeField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // ignore
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    if (s.toString().trim().length() < 6 || s.toString().trim().length() > 12) {
                        if (!passcodeErrorShown) {
                            CommonUtilities.getInstance().setError(passcodeLayout, passcodeField, passcodeField.getText().toString().isEmpty() ? getString(ResourceIds.StringIds.passcode_empty) : getString(ResourceIds.StringIds.passcode_length), context);
                            scrollToView(passcodeLayout);
							passcodeToggleIcon.setVisibility(View.GONE);
                            passcodeErrorShown = Boolean.TRUE;
                        }
                        else if(s.toString().trim().isEmpty() && passcodeErrorShown)
                        {
                            // Resetting the flag here lets the next out-of-range text show the
                            // full error again, scrolling included.
                            passcodeErrorShown = Boolean.FALSE;
                            CommonUtilities.getInstance().setError(passcodeLayout,passcodeField,getString(ResourceIds.StringIds.passcode_empty), context);
                        }
                    } else {
                        if(!s.toString().isEmpty() && s.toString().length() >=6 && s.toString().length() <=12){
                            if (passcodeErrorShown) {
                                passcodeErrorShown = Boolean.FALSE;
                                passcodeToggleIcon.setVisibility(View.VISIBLE);
                                CommonUtilities.getInstance().clearValidation(passcodeLayout, passcodeField, getString(ResourceIds.StringIds.passcode_helper), null);
                            }
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // ignore
                }
            });
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        // rootView is returned even when setup stopped early in the catch above.
        return this.rootView;
    }
    /**
     * On a press in the email or mobile field, hides the keyboard and either offers a hint or
     * focuses the field, then refreshes validation styling. Returning false leaves the event to
     * the view, so the normal click and focus handling still happen.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if(motionEvent.getAction()==MotionEvent.ACTION_DOWN) {
            int id = view.getId();
            if (id == ResourceIds.Ids.edit_email) {
                CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                // An empty email with profile-created-by key "1" and hints on goes to requestHint
                // with type 1; otherwise the email field becomes focusable and the keyboard opens.
                if(emailField.getText().toString().trim().length() == 0 && Constants.regProfileCreatedByKey.equalsIgnoreCase("1") && profileOwnerAutoFill)
                    requestHint(1,1000);
                else
                {
                    emailField.setFocusable(true);
                    CommonUtilities.getInstance().showSoftKeyboard(getActivity(), emailField);
                }
            } else if (id == ResourceIds.Ids.edit_mobile) {
                CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                focusMobileField();
            }
            refreshFieldValidation();
        }
        return false;
    }
    /**
     * Offers the phone-number hint for an empty mobile field while profile-created-by key "1" has
     * hints on; otherwise makes the field focusable and opens the keyboard. The passcode editor
     * action, the date popup and the mobile taps all come here.
     */
    public final void focusMobileField()
    {
        if(mobileField.getText().toString().trim().length() == 0 && Constants.regProfileCreatedByKey.equalsIgnoreCase("1") && mobileAutoFill)
            requestHint(2, 2000);
        else {
            mobileField.setFocusable(true);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), mobileField);
        }
    }

    /**
     * Refresh Field Validation(s)
     */
    public final void refreshFieldValidation() {
        // Re-reads the form, then puts each field whose value now passes back into its normal
        // helper state. It only clears errors and never sets one; setting errors is left to
        // onClick and validateRegistrationForm. Failures are logged and do not interrupt the
        // caller.
        try {
                readFormIntoConstants();
            CommonUtilities.getInstance().clearValidation(countryCodeLayout, countryCodeField, getString(ResourceIds.StringIds.country_code_helper), getResources().getDrawable(ResourceIds.DrawableIds.ic_dropdown));
            // The country-code helper text is switched off right after being set.
            countryCodeLayout.setHelperTextEnabled(false);
            CommonUtilities.getInstance().clearValidation(communityLayout, communityField, getString(ResourceIds.StringIds.community_helper), getResources().getDrawable(ResourceIds.DrawableIds.ic_dropdown));
            // The profile-created-by and gender labels lose their red error style once a value
            // exists.
            if (Constants.regProfileCreatedBy != null && !Constants.regProfileCreatedBy.isEmpty()) {
                profileCreatedByLabel.setTextColor(ColorResolver.resolve(context, ResourceIds.ColorRes.text_normal));
                profileCreatedByLabel.setText(getString(ResourceIds.StringIds.profile_created_by));
                profileCreatedByLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            if (Constants.regGender != null && !Constants.regGender.isEmpty()) {
                genderLabel.setTextColor(ColorResolver.resolve(context, ResourceIds.ColorRes.text_normal));
                genderLabel.setText(getString(ResourceIds.StringIds.gender));
                genderLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            if (Constants.regGender != null && Constants.regGender.equalsIgnoreCase("1")) {
                // A name counts as passing here when non-empty, not starting with "." and longer
                // than 3 characters; the submit check itself asks for at least 3.
                if (!Constants.regName.isEmpty() && !Constants.regName.startsWith(".") && Constants.regName.length()>3) {
                    CommonUtilities.getInstance().clearValidation(nameLayout, nameField, String.format(getString(ResourceIds.StringIds.name_helper), "groom"),null);
                    // Padding is read through the application context's resources to realign the
                    // name layout after its style is reset.
                    nameLayout.setPadding(CommunityApplication.getInstance().getContext().getResources().getDimensionPixelSize(LibraryResources.Dimens.spacing_small),0,CommunityApplication.getInstance().getContext().getResources().getDimensionPixelSize(LibraryResources.Dimens.spacing_end),0);
                }
                CommonUtilities.getInstance().clearValidation(dobLayout, dobField, String.format(getString(ResourceIds.StringIds.dob_helper), "groom"),getResources().getDrawable(ResourceIds.DrawableIds.ic_calendar));

            } else if (Constants.regGender != null && Constants.regGender.equalsIgnoreCase("2")) {
                if (!Constants.regName.isEmpty() && !Constants.regName.startsWith(".")&& Constants.regName.length()>3) {
                    CommonUtilities.getInstance().clearValidation(nameLayout, nameField, String.format(getString(ResourceIds.StringIds.name_helper), "bride"),null);
                    nameLayout.setPadding(CommunityApplication.getInstance().getContext().getResources().getDimensionPixelSize(LibraryResources.Dimens.spacing_small),0,CommunityApplication.getInstance().getContext().getResources().getDimensionPixelSize(LibraryResources.Dimens.spacing_end),0);
                }
                CommonUtilities.getInstance().clearValidation(dobLayout, dobField, String.format(getString(ResourceIds.StringIds.dob_helper), "bride"),getResources().getDrawable(ResourceIds.DrawableIds.ic_calendar));
            }
            if (!Constants.regEmail.isEmpty() && !Constants.regEmail.startsWith(".") && (CommonUtilities.getInstance().isEmailAddressValid(Constants.regEmail)))
            {
                CommonUtilities.getInstance().clearValidation(emailLayout, emailField, getString(ResourceIds.StringIds.email_helper),null);
            }
            // A passcode of 6 to 12 characters clears its error and brings back the eye icon, the
            // same range the text watcher uses.
            if (!Constants.regPasscode.isEmpty() && (Constants.regPasscode.length() > 5 && Constants.regPasscode.length() < 13)) {
				passcodeToggleIcon.setVisibility(View.VISIBLE);
                CommonUtilities.getInstance().clearValidation(passcodeLayout, passcodeField, getString(ResourceIds.StringIds.passcode_helper), null);
            }
            // The mobile error clears as soon as both code and number are non-empty; the number's
            // format is checked only on submit.
            if (!Constants.regCountryCode.isEmpty() && !Constants.regMobileNumber.isEmpty()) {

                CommonUtilities.getInstance().clearValidation(mobileLayout, mobileField, getString(ResourceIds.StringIds.mobile_helper), null);
            }
            // When isMatrimonialApp() returns 1, the mother-tongue helper is empty and no
            // drop-down icon is shown.
            CommonUtilities.getInstance().clearValidation(motherTongueLayout, motherTongueField,CommonUtilities.getInstance().isMatrimonialApp()==1?"":getString(ResourceIds.StringIds.mother_tongue_helper),CommonUtilities.getInstance().isMatrimonialApp()==1?null:getResources().getDrawable(ResourceIds.DrawableIds.ic_dropdown));
            // The appearance error shares this text view, so it is hidden and emptied on every
            // refresh.
            passcodeErrorText.setTextColor(ColorResolver.resolve(context, ResourceIds.ColorRes.text_normal));
            passcodeErrorText.setText("");
            passcodeErrorText.setVisibility(View.GONE);
            passcodeErrorText.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            // The remaining selection and "other" fields are reset on every call, whatever their
            // value.
            CommonUtilities.getInstance().clearValidation(religionLayout, religionField, " ", getResources().getDrawable(ResourceIds.DrawableIds.ic_dropdown));
            CommonUtilities.getInstance().clearValidation(denominationLayout, denominationField, String.format(getString(ResourceIds.StringIds.select_helper),denominationLayout.getHint()), getResources().getDrawable(ResourceIds.DrawableIds.ic_dropdown));
            CommonUtilities.getInstance().clearValidation(otherDenominationLayout, otherDenominationField, " ", null);
            CommonUtilities.getInstance().clearValidation(casteLayout, casteField, String.format(getString(ResourceIds.StringIds.select_helper),casteLayout.getHint()), getResources().getDrawable(ResourceIds.DrawableIds.ic_dropdown));
            CommonUtilities.getInstance().clearValidation(otherCasteLayout, otherCasteField, " ", null);
            CommonUtilities.getInstance().clearValidation(subCasteLayout, subCasteField, getString(ResourceIds.StringIds.sub_caste_helper), getResources().getDrawable(ResourceIds.DrawableIds.ic_dropdown));
            CommonUtilities.getInstance().clearValidation(otherSubCasteLayout, otherSubCasteField, " ", null);
        }
        catch (Exception e)
        {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Sends a request and registers this fragment for its reply. urlType 500 uses base URL index 0
     * and any other value index 20050; the endpoint also comes from urlType, and the parameter
     * list is packed together with serviceRequestCode. The call goes to AddToEnqueue with this
     * fragment as listener, and the listener methods receive a request code so replies can be told
     * apart. Any exception while building or enqueueing is logged and the request is not sent.
     */
    public final void requestLookup(ArrayList<String> paramsList, int urlType, int serviceRequestCode) {
        try {
            if (urlType == 500)
                apiService = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
            else
                apiService = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(20050));
            Call<String> cal = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(urlType), WebServiceUrlParameters.getInstance().getRetroFitParameters(paramsList, serviceRequestCode));
            pendingCalls.add(cal);
            RetrofitConnect.getInstance().AddToEnqueue(cal, responseListener, serviceRequestCode);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
    /**
     * Shows the generic error only when the error string is "1" and the fragment is attached; any
     * other error string is ignored here.
     */
    @Override
    public void onReceiveError(int serviceRequestCode, String str) {
        if (str != null && str.equalsIgnoreCase("1") && isAdded()) {
            CommonUtilities.getInstance().cancelProgressDialog(context);
            CommonUtilities.getInstance().showErrorDialog(context, "Alert", context.getResources().getString(ResourceIds.StringIds.generic_error));
        }
    }

    /**
     * Handles every reply. An empty body gives a generic alert, and a body containing
     * "ExceptionBlock" shows the server message. Replies to the five option codes are parsed into
     * the Constants lists; everything else is routed by menuFlag to the community list, feature
     * settings, caste, sub-caste or division loaders, or, for flag 0, to registration completion.
     * Any exception is logged with the request code, and the registration timer is stopped in
     * finally while attached.
     */
    @Override
    public void onReceiveResult(int serviceRequestCode, Response result) {
        try {
            // The shared dialog is cancelled first, before any branch opens another dialog or
            // screen.
            CommonUtilities.getInstance().cancelProgressDialog(context);
            String response = (String) result.body();
            if (response != null && !response.isEmpty()) {
                if (response.contains("ExceptionBlock")) {
                    try {
                        // The message is the text after the first "~": "ExceptionBlock~Try later"
                        // gives "Try later". A body with no "~" throws here and is only logged.
                        exceptionMessage = response.split("~")[1];
                        if (!exceptionMessage.isEmpty())
                            CommonUtilities.getInstance().serviceException(context, exceptionMessage);
                        // Outside the community package, the first-page activity is restarted with
                        // CLEAR_TOP and this activity is finished, so registration starts over.
                        if(!Constants.PackageName.equalsIgnoreCase(Constants.Community_PackageName)) {
                            Intent i = new Intent(context, Registration_FirstPage_Home_FragmentActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            getActivity().finish();
                        }
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackResponseCatch(e, "" + serviceRequestCode, result);
                    }
                } else if(serviceRequestCode != 20132 &&
                        serviceRequestCode != 20127 &&
                        serviceRequestCode != 20128 &&
                        serviceRequestCode != 20130 &&
                        serviceRequestCode != 20129){
                        // Replies to the step requests, not to the option requests, come here, and
                        // each branch checks RESPONSECODE and ERRORDESC before parsing.
                        JSONObject responseObject = CommonUtilities.getInstance().convertToJsonObject(response);
                        RefineSearchParser responseParser = new RefineSearchParser(getActivity());
                        if (menuFlag==777) {
                            if (CommonUtilities.getInstance().isServiceResponseValidOrNot(responseObject.getString("RESPONSECODE"),
                                    responseObject.getString("ERRORDESC"))) {
                                // The community list is parsed with code 514 and saved to
                                // preferences, where refreshFieldVisibility counts it to hide the
                                // field when only one community exists.
                                communitiesList= (ArrayList<RefineSearchCheckBox_ModelClass>) responseParser.parseResponse(514,responseObject);
                                SharedPreferenceData.getInstance().saveCommunitiesArrayList(context, communitiesList);
                                // A single community is chosen automatically: its name and key go
                                // into Constants, the flag becomes 1 and the step-1 settings
                                // request is sent, so its reply lands in the menuFlag 1 branch.
                                if(communitiesList != null && communitiesList.size() == 1) {
                                    Constants.regCommunity = communitiesList.get(0).getValue();
                                    Constants.regCommunityKey = communitiesList.get(0).getPosition();
                                    communityLayout.setVisibility(View.GONE);
                                    menuFlag = 1;
                                    resetRegistrationConstants();
                                    Constants.religionLayoutClick=0;
                                    Constants.casteLayoutClick=0;
                                    Constants.regCaste = "";
                                    CommonUtilities.getInstance().showProgressDialog(context, context.getResources().getString(ResourceIds.StringIds.loading));
                                    listRequestParams = new ArrayList<>();
                                    listRequestParams.add(String.valueOf(35));
                                    listRequestParams.add(Constants.regCommunityKey);
                                    listRequestParams.add(countryIso);
                                    requestLookup(listRequestParams, 500, 514);
                                }else{
                                    // Two or more communities, an empty list or no list at all
                                    // show the field, so the user picks one through step 1.
                                    communityLayout.setVisibility(View.VISIBLE);
                                    communityField.setOnClickListener(this);
                                }
                            }
                            else
                                CommonUtilities.getInstance().displayToastMessage(Constants.errorMessage, getActivity());
                        }
                        else if (menuFlag==1) {
                            if (CommonUtilities.getInstance().isServiceResponseValidOrNot(responseObject.getString("RESPONSECODE"),
                                    responseObject.getString("ERRORDESC"))) {
                                // Parsing and loading both run on a background thread in
                                // FeatureTypesLoadTask.
                                new FeatureTypesLoadTask(responseParser,responseObject).execute();
                            }
                            else
                                CommonUtilities.getInstance().displayToastMessage(Constants.errorMessage, getActivity());
                        }
                        else if (menuFlag==2) {
                            if (CommonUtilities.getInstance().isServiceResponseValidOrNot(responseObject.getString("RESPONSECODE"),
                                    responseObject.getString("ERRORDESC"))) {
                                // Parsed with code 529 on the UI thread, then CasteMappingLoadTask
                                // does the loading.
                                responseParser.parseResponse(529,responseObject);
                                new CasteMappingLoadTask().execute();
                            }
                            else
                                CommonUtilities.getInstance().displayToastMessage(Constants.errorMessage, getActivity());
                        }
                        else if (menuFlag== 3) {
                            if (CommonUtilities.getInstance().isServiceResponseValidOrNot(responseObject.getString("RESPONSECODE"),
                                    responseObject.getString("ERRORDESC"))) {
                                responseParser.parseResponse(533,responseObject);
                                new SubCastMappingLoadTask().execute();
                            }
                            else
                                CommonUtilities.getInstance().displayToastMessage(Constants.errorMessage, getActivity());
                        }
                        else if (menuFlag== 11) {
                            if (CommonUtilities.getInstance().isServiceResponseValidOrNot(responseObject.getString("RESPONSECODE"),
                                    responseObject.getString("ERRORDESC"))) {
                                responseParser.parseResponse(535,responseObject);
                                new DivisionMappingLoadTask().execute();
                            }
                            else
                                CommonUtilities.getInstance().displayToastMessage(Constants.errorMessage, getActivity());
                        }
                        else {
                            // menuFlag is 0 after submitRegistration, so the registration reply
                            // lands here.
                            if (CommonUtilities.getInstance().isRegistrationServiceResponseValidOrNot(responseObject)) {
                                    Constants.scrollPosition = 0;
                                    Constants.trkReferrer = getString(ResourceIds.StringIds.app_source);
                                    // On success the page logs an AppsFlyer event, replaces the
                                    // stored registration row in the local database, records step
                                    // "2" and the caste mode in preferences, then opens the second
                                    // page and finishes.
                                    AppsFlyerLib.getInstance().logEvent(this.context, "Registration First Screen", null);
                                    DatabaseConnectionHelper dbH =new DatabaseConnectionHelper(getContext());
                                    dbH.openDB();
                                    dbH.deleteReg(getContext());
                                    dbH.insertRegValues();
                                    dbH.closeDB();
                                    SharedPreferenceDataNew.sharedDataContextFile(getContext()).savePref_file_value(getString(ResourceIds.StringIds.pref_reg_step), "2");
                                    SharedPreferenceDataNew.sharedDataContextFile(getContext()).savePref_file_value(getString(ResourceIds.StringIds.pref_caste_visibility), Constants.castVisiblility);
                                    Intent intent = new Intent(getActivity(), Registration_SecondPage_Home_FragmentActivity.class);
                                    intent.putExtra("firstPage", 1);
                                    startActivity(intent);
                                    // Community "2006" keeps regCountry and regCountryKey; every
                                    // other community clears them.
                                    if (!Constants.regCommunityKey.equals("2006")) {
                                        Constants.regCountry = "";
                                        Constants.regCountryKey = "";
                                    }
                                    getActivity().finish();
                            } else if (!Constants.errorMessage.isEmpty()) {
                                // When an error message is set, a non-empty FRAUDALERT inside
                                // MEMBERPARTLYCASEONEINFO shows the fraud alert instead of the
                                // plain error. If that object is missing, getJSONObject throws and
                                // the outer catch only logs it.
                                JSONObject MEMBERPARTLYCASEONEINFO = responseObject.getJSONObject("MEMBERPARTLYCASEONEINFO");
                                if (MEMBERPARTLYCASEONEINFO.has("FRAUDALERT") && responseObject.getJSONObject("MEMBERPARTLYCASEONEINFO").getString("FRAUDALERT").length() > 0) {
                                    CommonUtilities.getInstance().fraudAlert(getActivity(), responseObject.getJSONObject("MEMBERPARTLYCASEONEINFO").getString("FRAUDALERT"));
                                } else
                                    CommonUtilities.getInstance().showErrorDialog(getActivity(), "Alert", Constants.errorMessage);
                            } else
                                CommonUtilities.getInstance().showErrorDialog(getActivity(), "Alert", context.getResources().getString(ResourceIds.StringIds.generic_error));
                        }
                    }
                    else {
                        // Replies to the option codes each store their parsed list in Constants:
                        // 20127 religion, 20128 mother tongue, 20130 caste, 20132 denomination,
                        // 20129 sub-caste. An invalid response code leaves the earlier list in
                        // place.
                        JSONObject responseObject = CommonUtilities.getInstance().convertToJsonObject(response);
                        RefineSearchParser responseParser = new RefineSearchParser(context);
                        if (CommonUtilities.getInstance().isServiceResponseValidOrNot(responseObject.getString("RESPONSECODE"),
                                responseObject.getString("ERRORDESC"))) {
                            if (serviceRequestCode == 20127) {
                                ArrayList<RefineSearchCheckBox_ModelClass> dataList = (ArrayList<RefineSearchCheckBox_ModelClass>) responseParser.parseResponse(509, responseObject);
                                Constants.ReligionArrayResult = dataList;
                            }
                            else if (serviceRequestCode == 20128) {
                                ArrayList<RefineSearchCheckBox_ModelClass> dataList = (ArrayList<RefineSearchCheckBox_ModelClass>) responseParser.parseResponse(503, responseObject);
                                Constants.MotherTongueArrayResult = dataList;
                            }
                            else if (serviceRequestCode == 20130) {
                                ArrayList<RefineSearchCheckBox_ModelClass> dataList = (ArrayList<RefineSearchCheckBox_ModelClass>) responseParser.parseResponse(507, responseObject);
                                Constants.CasteArrayResult = dataList;
                            }
                            else if (serviceRequestCode == 20132) {
                                ArrayList<RefineSearchCheckBox_ModelClass> dataList = (ArrayList<RefineSearchCheckBox_ModelClass>) responseParser.parseResponse(508, responseObject);
                                Constants.DenominationArrayResult = dataList;
                            }
                            else if (serviceRequestCode == 20129) {
                                ArrayList<RefineSearchCheckBox_ModelClass> dataList = (ArrayList<RefineSearchCheckBox_ModelClass>) responseParser.parseResponse(506, responseObject);
                                Constants.SubcasteArrayResult = dataList;
                            }
                        }
                    }
            } else {
                // An empty or missing body shows the generic alert.
                CommonUtilities.getInstance().showErrorDialog(context, "Alert", context.getResources().getString(ResourceIds.StringIds.generic_error));
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackResponseCatch(e, "" + serviceRequestCode, result);
        }finally {
            // The timer is stopped only while attached, because getString needs the fragment to be
            // attached.
            if (isAdded())
            TimeElapseUtils.getInstance(context).trackStop(getString(ResourceIds.StringIds.track_registration));
        }
    }

    /**
     * Stores the context for later use and takes the host as FirstPageListener when it implements
     * the interface.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
        if(context instanceof FirstPageListener)
            listener=(FirstPageListener)context;
    }
    /**
     * Passes results on to the default handling; the phone-number hint returns through
     * intentLauncher instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
    /**
     * Dispatches every tap by view id. Selection fields need a network, save the form and ask the
     * host for their step; the gender and appearance pairs restyle themselves and store their
     * value; the birth date needs a community and a gender before the picker opens. Every tap
     * other than submit ends with refreshFieldValidation.
     */
    @Override
    @SuppressLint("NewApi")
    public void onClick(View view) {
        int id = view.getId();
        if (id == ResourceIds.Ids.edit_email) {
                CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                if(emailField.getText().toString().trim().length() == 0 && Constants.regProfileCreatedByKey.equalsIgnoreCase("1") && profileOwnerAutoFill)
                    requestHint(1,1000);
                else
                {
                    emailField.setFocusable(true);
                    CommonUtilities.getInstance().showSoftKeyboard(getActivity(), emailField);
                }
        } else if (id == ResourceIds.Ids.edit_mobile) {
                CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                focusMobileField();
        } else if (id == ResourceIds.Ids.edit_dob) {
                CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                readFormIntoConstants();
                // The date picker opens only once a community and then a gender are set. A missing
                // gender turns the gender label red and scrolls to it, and a missing community
                // marks the community field.
                if (!Constants.regCommunityKey.isEmpty()) {
                    if (!Constants.regGender.isEmpty()) {
                        if (rootView != null)
                            rootView.clearFocus();
                        showDobPicker();
                    } else {
                        genderLabel.setText(getString(ResourceIds.StringIds.gender_error));
                        genderLabel.setTextColor(ColorResolver.resolve(context, ResourceIds.ColorRes.error_red));
                        scrollToView(genderLabel);
                        CommonUtilities.getInstance().clearValidation(communityLayout, communityField, getString(ResourceIds.StringIds.community_helper), getResources().getDrawable(ResourceIds.DrawableIds.ic_dropdown));
                    }
                } else {
                    CommonUtilities.getInstance().setError(communityLayout, communityField, getString(ResourceIds.StringIds.community_error), context);
                    scrollToView(communityLayout);
                }
        } else if (id == ResourceIds.Ids.edit_community) {
                CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                // Opening community selection starts a selection timer and, after saving the form,
                // requests step 1.
                if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                    TimeElapseUtils.getInstance(context).trackStart(getString(ResourceIds.StringIds.track_selection), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(ResourceIds.StringIds.track_category), getString(ResourceIds.StringIds.track_selection), getString(ResourceIds.StringIds.track_community)));
                    readFormIntoConstants();
                    listener.onStepRequested(1);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(getActivity());
                }
        } else if (id == ResourceIds.Ids.button_bride) {
                CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                readFormIntoConstants();
                // The view named button_bride is the groom choice (groomButton): it highlights itself and sets gender "1".
                CommonUtilities.getInstance().clearValidation(nameLayout, nameField, String.format(getString(ResourceIds.StringIds.name_helper), "groom"),null);
                CommonUtilities.getInstance().clearValidation(dobLayout, dobField, String.format(getString(ResourceIds.StringIds.dob_helper), "groom"),getResources().getDrawable(ResourceIds.DrawableIds.ic_calendar));
                // Changing gender discards a chosen birth date, because showDobPicker bounds the
                // years by a start age that depends on gender; the day, month and year, the picker
                // state and the shown text are all reset.
                if(Constants.regDOB.length()>0) {
                    Constants.day=Constants.month=Constants.year=0;
                    dobPickerSet = false;
                    dobMonthPicker = 5;
                    dobDayPicker = 5;
                    dobYearPicker = 5;
                    Constants.regDOB = "";
                    dobField.setText("");
                }
                groomButton.setBackgroundResource(ResourceIds.DrawableIds.bg_selected);
                // This call can clear name, email and mobile when the profile-created-by key is
                // not "1". It runs before regGender is set, so its keyboard check sees the earlier
                // gender.
                onProfileCreatedBySelected();
                groomButton.setTextColor(ColorResolver.resolve(context, ResourceIds.ColorRes.text_selected));
                brideButton.setBackgroundResource(ResourceIds.DrawableIds.bg_unselected);
                brideButton.setTextColor(ColorResolver.resolve(context, ResourceIds.ColorRes.text_unselected));
                Constants.regGender = "1";
                if (nameField.getText().length() == 0)
                    CommonUtilities.getInstance().showSoftKeyboard(getActivity(), nameField);
                CommonServiceCodes.getInstance().trackNavigationDrawer(context, 1, 202);
                nameLayout.setHelperText(String.format(getString(ResourceIds.StringIds.name_helper),"groom"));
                dobLayout.setHelperText(String.format(getString(ResourceIds.StringIds.dob_helper),"groom"));
        } else if (id == ResourceIds.Ids.button_groom) {
                CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                readFormIntoConstants();
                CommonUtilities.getInstance().clearValidation(nameLayout, nameField, String.format(getString(ResourceIds.StringIds.name_helper), "bride"),null);
                CommonUtilities.getInstance().clearValidation( dobLayout, dobField, String.format(getString(ResourceIds.StringIds.dob_helper), "bride"),getResources().getDrawable(ResourceIds.DrawableIds.ic_calendar));
                if(Constants.regDOB.length()>0) {
                    Constants.day=Constants.month=Constants.year=0;
                    dobPickerSet = false;
                    dobMonthPicker = 5;
                    dobDayPicker = 5;
                    dobYearPicker = 5;
                    Constants.regDOB = "";
                    dobField.setText("");
                }
                brideButton.setBackgroundResource(ResourceIds.DrawableIds.bg_selected);
                brideButton.setTextColor(ColorResolver.resolve(context, ResourceIds.ColorRes.text_selected));
                groomButton.setBackgroundResource(ResourceIds.DrawableIds.bg_unselected);
                groomButton.setTextColor(ColorResolver.resolve(context, ResourceIds.ColorRes.text_unselected));
                Constants.regGender = "2";
                // Here regGender is already "2" when the callback runs, unlike in the groom
                // branch.
                onProfileCreatedBySelected();
                if (nameField.getText().length() == 0)
                    CommonUtilities.getInstance().showSoftKeyboard(getActivity(), nameField);
                CommonServiceCodes.getInstance().trackNavigationDrawer(context, 1, 202);
                nameLayout.setHelperText(String.format(getString(ResourceIds.StringIds.name_helper),"bride"));
                dobLayout.setHelperText(String.format(getString(ResourceIds.StringIds.dob_helper),"bride"));
        } else if (id == ResourceIds.Ids.edit_country_code) {
                CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    // For community "2006" a country-code tap does nothing; otherwise a community
                    // is needed before the host is asked for step 5.
                    if (!Constants.regCommunityKey.equals("2006")) {
                        readFormIntoConstants();
                        if (!Constants.regCommunityKey.isEmpty()) {
                            TimeElapseUtils.getInstance(context).trackStart(getString(ResourceIds.StringIds.track_selection), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(ResourceIds.StringIds.track_category), getString(ResourceIds.StringIds.track_selection), getString(ResourceIds.StringIds.track_country_code)));
                            listener.onStepRequested(5);
                        } else {
                            CommonUtilities.getInstance().setError(communityLayout, communityField, getString(ResourceIds.StringIds.community_error), context);
                            scrollToView(communityLayout);
                        }
                    }
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(context);
                }
        } else if (id == ResourceIds.Ids.image_passcode_toggle) {
                // passcodeVisible true means the text is shown, so a tap masks it; false means
                // masked, so a tap reveals it. Both branches send the same analytics event.
                if (!passcodeVisible) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(ResourceIds.StringIds.ga_passcode_category), context.getResources().getString(ResourceIds.StringIds.ga_action), context.getResources().getString(ResourceIds.StringIds.ga_passcode_label), 1L);
                    passcodeField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passcodeVisible = true;
                    passcodeToggleIcon.setImageResource(ResourceIds.DrawableIds.ic_eye_open);
                } else {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(ResourceIds.StringIds.ga_passcode_category), context.getResources().getString(ResourceIds.StringIds.ga_action), context.getResources().getString(ResourceIds.StringIds.ga_passcode_label), 1L);
                    passcodeField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passcodeVisible = false;
                    passcodeToggleIcon.setImageResource(ResourceIds.DrawableIds.ic_eye_closed);
                }
                // Changing the transformation method resets the cursor, so it is put back at the
                // end of the text.
                passcodeField.setSelection(passcodeField.getText().length());
        } else if (id == ResourceIds.Ids.button_login) {
                CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                try {
                    if (CommonUtilities.getInstance().isNetAvailable(context)) {
                        // Login tracking and analytics are sent, then constructUrl handles the
                        // "login" route, with the progress dialog shown only around that call.
                        CommonServiceCodes.getInstance().callLoginTrackAPI(getResources().getString(ResourceIds.StringIds.login_track_page), getResources().getString(ResourceIds.StringIds.app_source), getResources().getString(ResourceIds.StringIds.login_track_action), "", "", "", "", "", "");
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, getResources().getString(ResourceIds.StringIds.ga_login_category), getResources().getString(ResourceIds.StringIds.ga_login_action), getResources().getString(ResourceIds.StringIds.ga_login_label), 1L);
                        CommonUtilities.getInstance().showProgressDialog(context, "Loading...");
                        ConstantsNew.constructUrl(context, "login", "");
                        CommonUtilities.getInstance().cancelProgressDialog(context);
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(ResourceIds.StringIds.no_network), context);
                    }
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                }
        } else if (id == ResourceIds.Ids.edit_mother_tongue) {
                CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    TimeElapseUtils.getInstance(context).trackStart(getString(ResourceIds.StringIds.track_selection), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(ResourceIds.StringIds.track_category), getString(ResourceIds.StringIds.track_selection), getString(ResourceIds.StringIds.track_mother_tongue)));
                    readFormIntoConstants();
                    listener.onStepRequested(9);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(context);
                }
        } else if (id == ResourceIds.Ids.edit_religion) {
                CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    TimeElapseUtils.getInstance(context).trackStart(getString(ResourceIds.StringIds.track_selection), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(ResourceIds.StringIds.track_category), getString(ResourceIds.StringIds.track_selection), getString(ResourceIds.StringIds.track_religion)));
                    readFormIntoConstants();
                    // religionLayoutClick is set before the step request, as applyFormValues does
                    // on its automatic path.
                    Constants.religionLayoutClick=1;
                    listener.onStepRequested(10);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(context);
                }
        } else if (id == ResourceIds.Ids.edit_denomination) {
                CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    TimeElapseUtils.getInstance(context).trackStart(getString(ResourceIds.StringIds.track_selection), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(ResourceIds.StringIds.track_category), getString(ResourceIds.StringIds.track_selection), getString(ResourceIds.StringIds.track_denomination)));
                    readFormIntoConstants();
                    Constants.religionLayoutClick=1;
                    listener.onStepRequested(11);
                    // Once the step is requested, caste and the other-caste text are cleared,
                    // because a denomination choice reloads the caste through the division
                    // mapping.
                    Constants.regCaste="";
                    Constants.regCasteKey="";
                    casteField.setText("");
                    otherCasteLayout.setVisibility(View.GONE);
                    otherCasteField.setText("");
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(context);
                }
        } else if (id == ResourceIds.Ids.edit_caste) {
                CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    TimeElapseUtils.getInstance(context).trackStart(getString(ResourceIds.StringIds.track_selection), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(ResourceIds.StringIds.track_category), getString(ResourceIds.StringIds.track_selection), getString(ResourceIds.StringIds.track_caste)));
                    readFormIntoConstants();
                    // casteLayoutClick is set before step 12, as on the automatic caste path.
                    Constants.casteLayoutClick=1;
                    listener.onStepRequested(12);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(context);
                }
        } else if (id == ResourceIds.Ids.edit_sub_caste) {
                CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    TimeElapseUtils.getInstance(context).trackStart(getString(ResourceIds.StringIds.track_selection), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(ResourceIds.StringIds.track_category), getString(ResourceIds.StringIds.track_selection), getString(ResourceIds.StringIds.track_sub_caste)));
                    readFormIntoConstants();
                    listener.onStepRequested(13);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(getActivity());
                }
        } else if (id == ResourceIds.Ids.button_appearance_one) {
                CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                // appearance_one (appearanceButtonTwo) selects value "1" and highlights itself, as applyFormValues does.
                appearanceButtonTwo.setBackgroundResource(ResourceIds.DrawableIds.bg_selected);
                appearanceButtonTwo.setTextColor(ColorResolver.resolve(context, ResourceIds.ColorRes.text_normal));
                appearanceButtonOne.setTextColor(ColorResolver.resolve(context, ResourceIds.ColorRes.text_unselected));
                appearanceButtonOne.setBackgroundResource(ResourceIds.DrawableIds.bg_unselected);
                Constants.regAppearance="1";
        } else if (id == ResourceIds.Ids.button_appearance_two) {
                CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                appearanceButtonOne.setBackgroundResource(ResourceIds.DrawableIds.bg_selected);
                appearanceButtonOne.setTextColor(ColorResolver.resolve(context, ResourceIds.ColorRes.text_normal));
                appearanceButtonTwo.setBackgroundResource(ResourceIds.DrawableIds.bg_unselected);
                appearanceButtonTwo.setTextColor(ColorResolver.resolve(context, ResourceIds.ColorRes.text_unselected));
                Constants.regAppearance="2";
        } else if (id == ResourceIds.Ids.button_submit) {
                CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    TimeElapseUtils.getInstance(context).trackStart(getString(ResourceIds.StringIds.track_registration), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(ResourceIds.StringIds.track_category), getString(ResourceIds.StringIds.track_registration), getString(ResourceIds.StringIds.track_submit)));
                    readFormIntoConstants();
                    CommonServiceCodes.getInstance().GATracking(context);
                    // For mode 3 the field text is copied as typed, without trimming; of these
                    // fields, readFormIntoConstants copies only caste.
                    if(Constants.denominationVisiblility == 3 )
                    {
                        Constants.regDenomination=denominationField.getText().toString();
                    }
                    if(Constants.religionVisiblility == 3 )
                    {
                        Constants.regReligion=religionField.getText().toString();
                    }
                    if(Constants.castVisiblility == 3 )
                    {
                        Constants.regCaste=casteField.getText().toString();
                    }
                    if(Constants.subcastVisiblility == 3 )
                    {
                        Constants.regSubCaste=subCasteField.getText().toString();
                    }
                    if(Constants.motherTongueVisiblility == 3 )
                    {
                        Constants.regMotherTongue=motherTongueField.getText().toString();
                    }
                    // Error styling is cleared on the fields that now pass before the first
                    // failing check marks its own field.
                    refreshFieldValidation();
                    if (Constants.regCommunity.isEmpty()) {
                        CommonUtilities.getInstance().setError(communityLayout, communityField, getString(ResourceIds.StringIds.community_error), context);
                        scrollToView(communityField);
                        if (rootView != null)
                            rootView.clearFocus();
                    }
                    else if (Constants.regProfileCreatedBy.isEmpty()) {
                        profileCreatedByLabel.setText(getString(ResourceIds.StringIds.profile_created_by_error));
                        profileCreatedByLabel.setTextColor(ColorResolver.resolve(context, ResourceIds.ColorRes.error_red));
                        profileCreatedByLabel.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(ResourceIds.DrawableIds.ic_error),null);
                        scrollToView(profileCreatedByHint);
                        if (rootView != null)
                            rootView.clearFocus();
                    } else if (Constants.regGender.isEmpty()) {
                        genderLabel.setText(getString(ResourceIds.StringIds.gender_error));
                        genderLabel.setTextColor(ColorResolver.resolve(context, ResourceIds.ColorRes.error_red));
                        genderLabel.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(ResourceIds.DrawableIds.ic_error),null);
                        scrollToView(genderHint);
                        if (rootView != null)
                            rootView.clearFocus();

                    }
                    else if (Constants.regName.isEmpty()) {
                        // The empty-name message names "Groom" or "Bride" from the gender already
                        // checked above.
                        if(Constants.regGender.equalsIgnoreCase("1"))
                            CommonUtilities.getInstance().setError(nameLayout, nameField, String.format(getString(ResourceIds.StringIds.name_error), "Groom"), context);
                        else if(Constants.regGender.equalsIgnoreCase("2"))
                            CommonUtilities.getInstance().setError(nameLayout, nameField, String.format(getString(ResourceIds.StringIds.name_error), "Bride"), context);

                        scrollToView(nameField);
                        CommonUtilities.getInstance().showSoftKeyboard(getActivity(), nameField);
                    } else if (Constants.regName.startsWith(".")) {
                        CommonUtilities.getInstance().setError(nameLayout, nameField, getString(ResourceIds.StringIds.name_invalid), context);
                        scrollToView(nameField);
                        CommonUtilities.getInstance().showSoftKeyboard(getActivity(), nameField);
                    }
                    else if (Constants.regName.length() < 3) {
                        // Names need at least 3 characters after trimming: "Al" fails and "Ali"
                        // passes.
                        CommonUtilities.getInstance().setError(nameLayout, nameField, getString(ResourceIds.StringIds.name_label) + " " + getString(ResourceIds.StringIds.min_chars), context);
                        scrollToView(nameField);
                        CommonUtilities.getInstance().showSoftKeyboard(getActivity(), nameField);
                    }
                    else if (Constants.regDOB.isEmpty()) {
                        CommonUtilities.getInstance().setError(dobLayout, dobField, getString(ResourceIds.StringIds.dob_error), context);
                        if (rootView != null)
                            rootView.clearFocus();
                        scrollToView(dobField);
                    } else if (Constants.regGender.equals("1")) {
                        // differentialYears comes from onDateSet; a groom younger than 21, for
                        // example 20, gets the groom age error and nothing is sent.
                        if (Constants.differentialYears < 21) {
                            scrollToView(dobField);
                            CommonUtilities.getInstance().setError(dobLayout, dobField, getString(ResourceIds.StringIds.groom_age_error), context);
                        }
                        else
                            validateRegistrationForm();
                    } else if (Constants.regGender.equals("2")) {
                        // A bride must be at least 18.
                        if (Constants.differentialYears < 18) {
                            scrollToView(dobField);
                            CommonUtilities.getInstance().setError(dobLayout, dobField, getString(ResourceIds.StringIds.bride_age_error), context);
                        }
                        else
                            validateRegistrationForm();
                    }
                    // With testCheck on, the typed test web path is saved under "TESTWEBPATH"
                    // whatever the checks decided.
                    if(Constants.testCheck)
                        SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "TESTWEBPATH", testWebPathField.getText().toString());
                }
                else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(context);
                }
                // This tracking event is sent for every submit tap, including the offline case.
                CommonServiceCodes.getInstance().sendFATrack(context, ResourceIds.StringIds.fa_registration, ResourceIds.StringIds.fa_category, ResourceIds.StringIds.fa_registration);
        }
        // Submit already refreshed validation before its checks, so it is skipped here; running it
        // now would reset several just-set errors, such as the community one, that it clears
        // unconditionally.
        if (view.getId() != ResourceIds.Ids.button_submit)
            refreshFieldValidation();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onDateSet parses both currentDate and the built birth date with this "yyyy-MM-dd"
        // pattern, so getCurrentDate must return that form for the age to be worked out.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        currentCalendar = Calendar.getInstance();
        currentDate = CommonUtilities.getInstance().getCurrentDate();
        CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves where the page was, so onResume and the load tasks after a reload can scroll back
        // to it.
        Constants.scrollPosition = scrollView.getScrollY();
    }

    /**
     * Checks the remaining fields in order and stops at the first failure, marking that field and
     * usually opening its keyboard: email, passcode, country code, mobile number, mother tongue,
     * appearance, religion, denomination and its other text, caste and its other text, sub-caste
     * and its other text. Only when all pass and the network is up is the registration sent.
     */
    @SuppressLint("DefaultLocale")
    public final void validateRegistrationForm() {
        if (rootView != null)
            rootView.clearFocus();
        // A +971 number typed with that prefix loses its first three digits: "971501234567"
        // becomes "501234567" before the checks below.
        if (Constants.regCountryCode.equals("+971") && (Constants.regMobileNumber.trim().length() != 0 && Constants.regMobileNumber.startsWith("971"))) {
            Constants.regMobileNumber = Constants.regMobileNumber.substring(3);
        }
        // Email must be non-empty, must not start with "." and must pass isEmailAddressValid.
        if (Constants.regEmail.isEmpty()) {
            CommonUtilities.getInstance().setError(emailLayout, emailField, getString(ResourceIds.StringIds.email_empty), context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), emailField);
        } else if (Constants.regEmail.startsWith(".")) {
            CommonUtilities.getInstance().setError(emailLayout, emailField, getString(ResourceIds.StringIds.email_invalid), context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), emailField);
        } else if (!(CommonUtilities.getInstance().isEmailAddressValid(Constants.regEmail))) {
            CommonUtilities.getInstance().setError(emailLayout, emailField, getString(ResourceIds.StringIds.email_invalid), context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), emailField);
        } else if (Constants.regPasscode.isEmpty()) {
			passcodeToggleIcon.setVisibility(View.GONE);
            CommonUtilities.getInstance().setError(passcodeLayout, passcodeField, getString(ResourceIds.StringIds.passcode_empty), context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), passcodeField);
        } else if (Constants.regPasscode.length() < 6 || Constants.regPasscode.length() > 12) {
			passcodeToggleIcon.setVisibility(View.GONE);
            CommonUtilities.getInstance().setError(passcodeLayout, passcodeField, getString(ResourceIds.StringIds.passcode_length), context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), passcodeField);
        } else if (Constants.regCountryCode.isEmpty()) {
			passcodeToggleIcon.setVisibility(View.VISIBLE);
            CommonUtilities.getInstance().setError(mobileLayout, mobileField, getString(ResourceIds.StringIds.country_code_error), context);
        } else if (Constants.regMobileNumber.isEmpty()) {
			passcodeToggleIcon.setVisibility(View.VISIBLE);
            CommonUtilities.getInstance().setError(mobileLayout, mobileField, getString(ResourceIds.StringIds.mobile_empty), context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), mobileField);
        } else if (Constants.regMobileNumber.startsWith("0") && !Constants.regCountryCode.equals("+971")) {
            // A leading 0 is rejected for every code except +971, where the two rules below handle
            // it.
            CommonUtilities.getInstance().setError(mobileLayout, mobileField, getString(ResourceIds.StringIds.mobile_invalid), context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), mobileField);
        } else if (Constants.regCountryCode.equals("+91") && (Constants.regMobileNumber.length() < 10 || Constants.regMobileNumber.length() > 10)) {
            // +91 numbers must be exactly 10 digits long, so "12345" fails.
            CommonUtilities.getInstance().setError(mobileLayout, mobileField, getString(ResourceIds.StringIds.mobile_invalid), context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), mobileField);
        } else if (Constants.regCountryCode.equals("+971") && Constants.regMobileNumber.startsWith("0") && (Constants.regMobileNumber.length() != 10 || (!(Constants.regMobileNumber.substring(1)).startsWith("50") && !(Constants.regMobileNumber.substring(1)).startsWith("52") && !(Constants.regMobileNumber.substring(1)).startsWith("55") && !(Constants.regMobileNumber.substring(1)).startsWith("56")))) {
            // +971 with a leading 0 needs 10 characters, and the digits after the 0 must start
            // with 50, 52, 55 or 56: "0501234567" passes, "0511234567" fails.
            CommonUtilities.getInstance().setError(mobileLayout, mobileField, getString(ResourceIds.StringIds.mobile_invalid), context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), mobileField);
        } else if (Constants.regCountryCode.equals("+971") && !Constants.regMobileNumber.startsWith("0") && (Constants.regMobileNumber.length() != 9 || !(Constants.regMobileNumber.startsWith("50") || Constants.regMobileNumber.startsWith("52") || Constants.regMobileNumber.startsWith("55") || Constants.regMobileNumber.startsWith("56")))) {
            // +971 without a leading 0 needs 9 characters starting with 50, 52, 55 or 56:
            // "521234567" passes, "53123456" fails on length.
            CommonUtilities.getInstance().setError(mobileLayout, mobileField, getString(ResourceIds.StringIds.mobile_invalid), context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), mobileField);
        } else if (!(Constants.regMobileNumber.matches(numericPattern)) && Constants.regMobileNumber.equals("0000000000")) {
            CommonUtilities.getInstance().setError(mobileLayout, mobileField, getString(ResourceIds.StringIds.mobile_invalid), context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), mobileField);
        } else if (Constants.regMotherTongueMandatory.equals("1") && Constants.regMotherTongue.isEmpty()) {
            // A required mother tongue must be set.
            CommonUtilities.getInstance().setError(motherTongueLayout, motherTongueField, getString(ResourceIds.StringIds.mother_tongue_error), context);
        } else if (Constants.apperanceVisiblility == 1 && Constants.regAppearance.isEmpty()) {
            // The appearance error reuses passcodeErrorText, shown in red with an error icon;
            // refreshFieldValidation hides it again.
            passcodeErrorText.setVisibility(View.VISIBLE);
            passcodeErrorText.setTextColor(Color.RED);
            passcodeErrorText.setText(getString(ResourceIds.StringIds.appearance_error));
            passcodeErrorText.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(ResourceIds.DrawableIds.ic_error),null);
            scrollToView(appearanceLayout);
        } else if (Constants.regReligionMandatory.equals("1") && Constants.regReligion.isEmpty()) {
            // Religion and denomination messages are built from their labels in lower case.
            CommonUtilities.getInstance().setError(religionLayout,religionField,"Please select the "+Constants.regReligionLabel.toLowerCase(),context);
        } else if (Constants.regDenominationMandatory.equals("1") && Constants.regDenomination.isEmpty()) {
            CommonUtilities.getInstance().setError(denominationLayout,denominationField,"Please select the "+Constants.regDenominationLabel.toLowerCase(),context);
        }
        else if(otherDenominationField.getVisibility() == View.VISIBLE && Constants.regDenominationMandatory.equals("1") && Constants.regDenominationKey.equals("9997") && otherDenominationField.getText().toString().trim().isEmpty()) {
            // The typed other denomination is checked only while its field is visible and the key
            // is "9997": it must be non-empty, must not start with "." and must have at least 3
            // characters.
            CommonUtilities.getInstance().setError(otherDenominationLayout,otherDenominationField,"Please enter other "+Constants.regDenominationLabel.toLowerCase(),context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), otherDenominationField);
        } else if(otherDenominationField.getVisibility() == View.VISIBLE && Constants.regDenominationMandatory.equals("1") && Constants.regDenominationKey.equals("9997") && otherDenominationField.getText().toString().trim().startsWith(".")) {
            CommonUtilities.getInstance().setError(otherDenominationLayout,otherDenominationField,getString(ResourceIds.StringIds.dot_error_prefix)+" other "+Constants.regDenominationLabel.toLowerCase()+" "+getString(ResourceIds.StringIds.dot_error_suffix),context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), otherDenominationField);
        } else if(otherDenominationField.getVisibility() == View.VISIBLE && Constants.regDenominationMandatory.equals("1") && Constants.regDenominationKey.equals("9997") && otherDenominationField.getText().toString().trim().length()<3) {
            CommonUtilities.getInstance().setError(otherDenominationLayout,otherDenominationField,"Other "+Constants.regDenominationLabel.toLowerCase()+" "+getString(ResourceIds.StringIds.min_chars),context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), otherDenominationField);
        } else if (Constants.regCasteMandatory.equals("1") && Constants.regCaste.isEmpty() && (Constants.castVisiblility != 3)) {
            // A listed caste (any mode but 3) must be selected; a typed caste (mode 3) must be
            // non-empty, must not start with "." and must have at least 3 characters.
            CommonUtilities.getInstance().setError(casteLayout,casteField,"Please select the "+Constants.regCasteLabel.toLowerCase(),context);
        } else if (Constants.regCasteMandatory.equals("1") && Constants.castVisiblility == 3 && Constants.regCaste.isEmpty()) {
            CommonUtilities.getInstance().setError(casteLayout,casteField,"Please enter the "+Constants.regCasteLabel.toLowerCase(),context);
        } else if (Constants.regCasteMandatory.equals("1") && Constants.castVisiblility == 3 && Constants.regCaste.startsWith(".")) {
            CommonUtilities.getInstance().setError(casteLayout,casteField,getString(ResourceIds.StringIds.dot_error_prefix)+" "+Constants.regCasteLabel.toLowerCase()+" "+getString(ResourceIds.StringIds.dot_error_suffix),context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), otherCasteField);
        } else if (Constants.regCasteMandatory.equals("1") && Constants.castVisiblility == 3 && Constants.regCaste.length()<3) {
            CommonUtilities.getInstance().setError(casteLayout,casteField,Constants.regCasteLabel+" "+getString(ResourceIds.StringIds.min_chars),context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), otherCasteField);
        }
        else if(otherCasteField.getVisibility() == View.VISIBLE && Constants.regCasteMandatory.equals("1") && Constants.regCasteKey.equals("9997") && otherCasteField.getText().toString().trim().isEmpty()) {
            // The other-caste text follows the same three rules as the other denomination.
            CommonUtilities.getInstance().setError(otherCasteLayout,otherCasteField,"Please enter other "+Constants.regCasteLabel.toLowerCase(),context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), otherCasteField);
        }
        else if(otherCasteField.getVisibility() == View.VISIBLE && Constants.regCasteMandatory.equals("1") && Constants.regCasteKey.equals("9997") && otherCasteField.getText().toString().trim().startsWith(".")) {
            CommonUtilities.getInstance().setError(otherCasteLayout,otherCasteField,getString(ResourceIds.StringIds.dot_error_prefix)+" other "+Constants.regCasteLabel.toLowerCase()+" "+getString(ResourceIds.StringIds.dot_error_suffix),context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), otherCasteField);
        }
        else if(otherCasteField.getVisibility() == View.VISIBLE && Constants.regCasteMandatory.equals("1") && Constants.regCasteKey.equals("9997") && otherCasteField.getText().toString().trim().length()<3) {
            CommonUtilities.getInstance().setError(otherCasteLayout,otherCasteField,"Other "+Constants.regCasteLabel.toLowerCase()+" "+getString(ResourceIds.StringIds.min_chars),context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), otherCasteField);
        }
        else if (Constants.regSubCasteMandatory.equals("1") && Constants.regSubCaste.isEmpty()) {
            // A required sub-caste must be selected, and its other text is then checked like the
            // others.
            CommonUtilities.getInstance().setError(subCasteLayout,subCasteField,"Please select the "+Constants.regSubCasteLabel.toLowerCase(),context);
        }
        else if(otherSubCasteField.getVisibility() == View.VISIBLE && Constants.regSubCasteMandatory.equals("1") && Constants.regSubCasteKey.equals("9997") && otherSubCasteField.getText().toString().trim().isEmpty()) {
            CommonUtilities.getInstance().setError(otherSubCasteLayout, otherSubCasteField,"Please enter "+getString(ResourceIds.StringIds.other_sub_caste).toLowerCase(),context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), otherSubCasteField);
        }
        else if(otherSubCasteField.getVisibility() == View.VISIBLE && Constants.regSubCasteMandatory.equals("1") && Constants.regSubCasteKey.equals("9997") && otherSubCasteField.getText().toString().trim().startsWith(".")) {
            CommonUtilities.getInstance().setError(otherSubCasteLayout, otherSubCasteField,getString(ResourceIds.StringIds.dot_error_prefix)+getString(ResourceIds.StringIds.other_sub_caste).toLowerCase()+" "+getString(ResourceIds.StringIds.dot_error_suffix),context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), otherSubCasteField);
        }
        else if(otherSubCasteField.getVisibility() == View.VISIBLE && Constants.regSubCasteMandatory.equals("1") && Constants.regSubCasteKey.equals("9997") && otherSubCasteField.getText().toString().trim().length()<3) {
            CommonUtilities.getInstance().setError(otherSubCasteLayout, otherSubCasteField,getString(ResourceIds.StringIds.other_sub_caste).toLowerCase()+" "+getString(ResourceIds.StringIds.min_chars),context);
        }
        else if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            // All checks passed: an analytics event is sent and the registration request is built.
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(ResourceIds.StringIds.track_category), context.getResources().getString(ResourceIds.StringIds.ga_action), context.getResources().getString(ResourceIds.StringIds.ga_submit_label), 1L);
            submitRegistration();
        } else {
            // Offline, only a toast is shown.
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, context);
        }
    }


    /**
     * Builds the registration JSON and a device JSON from Constants, then sends them as a
     * parameter list under code 517. Required list fields send their key, while religion and
     * mother tongue fall back to their text when not required. menuFlag is set to 0 first so the
     * reply is routed to the completion branch of onReceiveResult.
     */
    public final void submitRegistration() {
        menuFlag = 0;
        try {
            JSONObject registrationObject = new JSONObject();
            JSONObject deviceObject = new JSONObject();
            registrationObject.put("CommunityId", Constants.regCommunityKey);
            registrationObject.put("Name", Constants.regName);
            registrationObject.put("Gender", Constants.regGender);
            // Day and month are padded to two digits, so 5 becomes "05", while the year is sent as
            // it is.
            registrationObject.put("DOBDay", String.valueOf(padTwoDigits(Constants.day)));
            registrationObject.put("DOBMonth", String.valueOf(padTwoDigits(Constants.month)));
            registrationObject.put("DOBYear", String.valueOf(Constants.year));
            registrationObject.put("Email", Constants.regEmail);
            registrationObject.put("Password", Constants.regPasscode);
            registrationObject.put("Country_Code", Constants.regCountryCode);
            registrationObject.put("Contact_Mobile", Constants.regMobileNumber);
            registrationObject.put("Profile_Created_By", Constants.regProfileCreatedByKey);
            // Device details: the fixed "reg" marker, an empty connection type, the messaging
            // token held in Constants.sFcmToken and the network operator name.
            deviceObject.put("DeviceToBe", "reg");
            deviceObject.put("ConnType", "");
            deviceObject.put("RegId", Constants.sFcmToken);
            deviceObject.put("OpName", telephonyManager.getNetworkOperatorName());
            if (Constants.regReligionMandatory.equals("1")) {
                registrationObject.put("Religion", Constants.regReligionKey);
            } else {
                registrationObject.put("ReligionText", Constants.regReligion);
            }
            // Java binds && before ||, so CasteId is sent when caste is required with mode 1, or
            // whenever the mode is 2; a required typed caste (mode 3) sends its text as CasteText
            // instead.
            if (Constants.regCasteMandatory.equals("1") && Constants.castVisiblility == 1
                    || Constants.castVisiblility == 2) {
                registrationObject.put("CasteId", Constants.regCasteKey);
            } else if (Constants.regCasteMandatory.equals("1") && Constants.castVisiblility == 3) {
                registrationObject.put("CasteText", casteField.getText().toString().trim());
            }
            // A visible other-caste field with key "9997" sends its text as CasteText, replacing
            // any text set above.
            if (Constants.regCasteKey.equals("9997") && Constants.regCasteMandatory.equals("1")
                    && otherCasteField.getVisibility() == View.VISIBLE) {
                registrationObject.put("CasteText", otherCasteField.getText().toString().trim());
            }
            // A required sub-caste always sends its key, even when that key is "9997" and the
            // typed text follows as SubcasteText.
            if (Constants.regSubCasteMandatory.equals("1")) {
                registrationObject.put("SubcasteId", Constants.regSubCasteKey);
            }
            if (Constants.regSubCasteKey.equals("9997") && Constants.regSubCasteMandatory.equals("1")
                    && otherSubCasteField.getVisibility() == View.VISIBLE) {
                registrationObject.put("SubcasteText", otherSubCasteField.getText().toString().trim());
            }
            if (Constants.regDenominationMandatory.equals("1")) {
                registrationObject.put("Denomination", Constants.regDenominationKey);
            }
            if (Constants.regDenominationKey.equals("9997") && Constants.regDenominationMandatory.equals("1")
                    && otherDenominationField.getVisibility() == View.VISIBLE) {
                registrationObject.put("DenominationText", otherDenominationField.getText().toString().trim());
            }
            // Mother tongue sends its key when required and its text otherwise.
            if (Constants.regMotherTongueMandatory.equals("1")) {
                registrationObject.put("Mother_TongueId", Constants.regMotherTongueKey);
            } else {
                registrationObject.put("Mother_TongueText", Constants.regMotherTongue);
            }
            // Appearance is sent only when required, as the "1" or "2" stored by the appearance
            // taps.
            if (Constants.regAppearanceMandatory.equals("1")) {
                registrationObject.put("Appearance", Constants.regAppearance);
            }
            // The referrer name is kept in Constants and also sent as the fifth parameter.
            Constants.Reg_UTM_Source = CommonServiceCodes.getInstance().getRefferrerName(context.getResources().getString(ResourceIds.StringIds.referrer_key), context);
            CommonUtilities.getInstance().showProgressDialog(context, context.getResources().getString(ResourceIds.StringIds.loading));
            // Parameter order: registration JSON, community key, "2", device JSON, referrer,
            // install source, app source, extra app source and two empty strings.
            registrationParams = new ArrayList<>();
            registrationParams.add(registrationObject.toString());
            registrationParams.add(Constants.regCommunityKey);
            registrationParams.add(String.valueOf(2));
            registrationParams.add(deviceObject.toString());
            registrationParams.add(CommonServiceCodes.getInstance().getRefferrerName(context.getResources().getString(ResourceIds.StringIds.referrer_key), context));
            registrationParams.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "InstallSrcTrack"));
            registrationParams.add(context.getResources().getString(ResourceIds.StringIds.app_source));
            registrationParams.add(context.getResources().getString(ResourceIds.StringIds.app_source_extra));
            registrationParams.add("");
            registrationParams.add("");
            // urlType 517 is not 500, so requestLookup uses the other base URL.
            requestLookup(registrationParams, 517, 517);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
    /**
     * Restores the saved scroll position once the layout pass has run.
     */
    @Override
    public void onResume() {
        super.onResume();
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, Constants.scrollPosition);
            }
        });
    }
    /**
     * Caches the current feature's options as the caste list in preferences. Each option's value
     * and key are written into the shared tempCheckBoxModel and the result of addValues is
     * appended, and the list is saved only when there is at least one option. The calling loader
     * must set casteList, tempCheckBoxModel and currentFeatureType first; errors are logged.
     */
    public final void saveCasteList() {
        try {
            // The old cached list is removed only while an activity is attached.
            if (getActivity() != null)
                getActivity().getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, 0).edit().remove("casteList").commit();
            if (currentFeatureType.getRefineSearchStateClasses().size() > 0) {
                for (int i = 0; i < currentFeatureType.getRefineSearchStateClasses().size(); i++) {
                    tempCheckBoxModel.value = currentFeatureType.getRefineSearchStateClasses().get(i).getValue();
                    tempCheckBoxModel.position = currentFeatureType.getRefineSearchStateClasses().get(i).getKey();
                    RefineSearchCheckBox_ModelClass check = tempCheckBoxModel;
                    casteList.add(check.addValues(check));
                }
                SharedPreferenceData.getInstance().saveCasteArrayList(getActivity(), casteList);
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
    /**
     * Same as saveCasteList, for the sub-caste options, filling the subCasteList that
     * loadSubCastMapping created.
     */
    public final void saveSubCasteList() {
        try {
            if (getActivity() != null)
                getActivity().getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, 0).edit().remove("subCasteList").commit();
            if (currentFeatureType.getRefineSearchStateClasses().size() > 0) {
                for (int i = 0; i < currentFeatureType.getRefineSearchStateClasses().size(); i++) {
                    tempCheckBoxModel.value = currentFeatureType.getRefineSearchStateClasses().get(i).getValue();
                    tempCheckBoxModel.position = currentFeatureType.getRefineSearchStateClasses().get(i).getKey();
                    RefineSearchCheckBox_ModelClass check = tempCheckBoxModel;
                    subCasteList.add(check.addValues(check));
                }
                SharedPreferenceData.getInstance().saveSubCasteArrayList(getActivity(), subCasteList);
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * True only after showDatePickerDialog has built the popup and while the popup is on screen.
     */
    public boolean isPopupShowing() {
        PopupWindow popup = datePickerPopup;
        return popup != null && popup.isShowing();
    }
    /**
     * Show Picker
     */
    @SuppressLint("ValidFragment")
    public final void showDobPicker() {
        // Opens the birth-date picker with years limited by gender. The latest year is the current
        // year minus regMStartAge for gender "1", or minus regFStartAge otherwise, or the current
        // year itself when that age is empty; the earliest is the current year minus 70. With a
        // current year Y and a start age of 21, the range is Y-70 to Y-21.
        currentCalendar = Calendar.getInstance();
        long dobStart;
        Calendar calendar = Calendar.getInstance();
        dobCalendar = Calendar.getInstance();
        if (Constants.regGender.equals("1")) {
            if(Constants.regMStartAge.isEmpty()) {
                dobStart = calendar.get(Calendar.YEAR);
            }
            else {
                dobStart = currentCalendar.get(Calendar.YEAR) - Integer.parseInt(Constants.regMStartAge);
            }
        } else {
            if(Constants.regFStartAge.isEmpty()) {
                dobStart = calendar.get(Calendar.YEAR);
            }
            else {
                dobStart = currentCalendar.get(Calendar.YEAR) - Integer.parseInt(Constants.regFStartAge);
            }
        }
        // A date set earlier is shown again; otherwise the default is the latest allowed year with
        // today's month and day.
        if (Constants.day != 0 && Constants.year != 0) {
            pickerYear = Constants.year;
            pickerMonth = Constants.month;
            pickerDay = Constants.day;
        } else {
            pickerYear = (int) dobStart;
            pickerMonth = currentCalendar.get(Calendar.MONTH) + 1;
            pickerDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
        }
        // The month goes to getMonthForInt as pickerMonth minus one, and the day is padded to two
        // digits.
        showDatePickerDialog(calendar.get(Calendar.YEAR) - Integer.parseInt("70"), (int) dobStart,
                pickerYear + "-" + CommonUtilities.getInstance().getMonthForInt((pickerMonth - 1)) + "-" + padTwoDigits(pickerDay));
    }
    /**
     * Pads a number below 10 with a leading zero: 7 gives "07", and 12 gives "12".
     */
    private static String padTwoDigits(int num) {
        if (num >= 10) {
            return String.valueOf(num);
        }
        return "0" + String.valueOf(num);
    }
    /**
     * Builds and shows the date popup. onPickerChanged records the wheel position in the static
     * fields. onDateSet stores the date in Constants, works out the age with compareTwoDates,
     * writes "<age> yrs/ <formatted date>" into the birth-date field and moves on to the first
     * empty field among email, passcode and mobile.
     */
    public final void showDatePickerDialog(int fromYear, int toYear, String defaultStart) {
        DatePickerPopup.DatePickerBuilder builder = new DatePickerPopup.DatePickerBuilder(context, new DatePickerPopup.DatePickerListener() {
            @Override
            public void onPickerChanged(int pickerYears, int pickerMonths, int pickerDays, boolean isDateSet) {
                dobDayPicker = pickerDays;
                dobMonthPicker = pickerMonths;
                dobYearPicker = pickerYears;
                dobPickerSet = isDateSet;
            }
            @Override
            public void onDateSet(int year, int monthOfYear, int dayOfMonth, String date) {
                Constants.year = year;
                Constants.month = monthOfYear;
                Constants.day = dayOfMonth;
                // The date string is built as year-MM-dd so dateFormat can parse it; the 3rd of
                // May becomes "<year>-05-03".
                Constants.dateOfBirth = Constants.year + "-" + padTwoDigits(Constants.month) + "-" + padTwoDigits(Constants.day);
                try {
                    Date current_Date = dateFormat.parse(currentDate);
                    Date dob_Date = dateFormat.parse(Constants.dateOfBirth);
                    // If parsing fails, the exception is logged and differentialYears keeps its
                    // previous value, which the age checks on submit then use.
                    Constants.differentialYears = CommonUtilities.getInstance().compareTwoDates(current_Date, dob_Date,dobCalendar);
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                }
                // The field shows the age and the formatted date; readFormIntoConstants copies
                // this text into regDOB, which is only tested for emptiness.
                dobField.setText(Constants.differentialYears + " yrs/ " + CommonUtilities.getInstance().convertDateTimeFormat(Constants.dateOfBirth, 0));
                if (emailField.getText().toString().length() == 0)
                    CommonUtilities.getInstance().showSoftKeyboard(getActivity(), emailField);
                else if (passcodeField.getText().toString().length() == 0)
                    CommonUtilities.getInstance().showSoftKeyboard(getActivity(), passcodeField);
                else if (mobileField.getText().toString().length() == 0)
                    focusMobileField();
                CommonServiceCodes.getInstance().trackNavigationDrawer(context, 1, 203);
                refreshFieldValidation();
            }
        });
        builder.positiveText = "SET";
        builder.negativeText = "CANCEL";
        builder.textSize = 16;
        builder.positiveColor = ColorResolver.resolve(context, ResourceIds.ColorRes.picker_button);
        builder.negativeColor = ColorResolver.resolve(context, ResourceIds.ColorRes.picker_button);
        // The popup's year range comes from the bounds computed in showDobPicker.
        builder.minYear = fromYear;
        builder.maxYear = toYear;
        builder.defaultDate = defaultStart;
        datePickerPopup = builder.build();
        // swallow the back key while the picker is open
        datePickerPopup.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        // The wheels restart from the last recorded position and set flag.
        datePickerPopup.setSelection(dobDayPicker, dobMonthPicker, dobYearPicker, dobPickerSet);
        // The context must be an Activity here; it is the one stored in onAttach.
        datePickerPopup.show((Activity) context);
    }

    /**
     * Starts the system phone-number hint for type 2: the sign-in client builds the hint's
     * PendingIntent asynchronously, and on success launchPendingIntent starts it. Other types
     * start nothing here.
     */
    public final void requestHint(int type,int requestCode) {
        if (type == 2) {
            GetPhoneNumberHintIntentRequest hintRequest = GetPhoneNumberHintIntentRequest.builder().build();
            Identity.getSignInClient(requireActivity()).getPhoneNumberHintIntent(hintRequest).addOnSuccessListener(intent -> launchPendingIntent(intent));
        }
    }
    /**
     * Wraps the hint's PendingIntent in an IntentSenderRequest and starts it through
     * intentLauncher, whose callback fills the mobile field. The launcher is registered in a field
     * initializer because the Activity Result API needs registration before the fragment is
     * created. If starting fails, the keyboard opens on the mobile field instead.
     */
    public final void launchPendingIntent(PendingIntent intent) {
        try {
            IntentSenderRequest senderRequest = new IntentSenderRequest.Builder(intent).build();
            intentLauncher.launch(senderRequest);
        } catch (Exception e) {
            e.getMessage().toString();
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), mobileField);
        }
    }
}
