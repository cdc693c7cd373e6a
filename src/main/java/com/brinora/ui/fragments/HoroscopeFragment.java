/*
 * Runs one page of a registration flow where the user gives horoscope details: star, raasi,
 * gothram, two yes/no/unknown answers, time of birth, birth place and chart style. The chosen
 * values live in static fields of Constants and in the two static type strings here.
 * populateFields copies them into the views, and advanceStep reads them to pick the next step
 * number, which it hands to the host activity through StepListener.navigateTo. Clicks all pass
 * through onClick, and refreshForm re-reads the shared state into the form. Submit builds two JSON
 * objects and a parameter list and posts them through Retrofit with this fragment as listener.
 * onReceiveResult then starts the next activity, clears the values and finishes the host.
 */
package com.brinora.ui.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.appsflyer.AppsFlyerLib;
import com.brinora.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.ui.activities.IdVerification;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.utils.TimeElapseUtils;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.ApiResponseListener;
import unnamed.ColorResolver;
import unnamed.Nullable2;
import unnamed.TimePickerPopup;

public class HoroscopeFragment extends Fragment implements ApiResponseListener, View.OnClickListener {

    /**
     * Host context stored in onAttach. It supplies resources and colours, and showTimePicker casts
     * it to Activity, so it must be set before onCreateView runs.
     */
    public Context context = null;
    /**
     * Rebuilt on every sendRetrofitRequest call, so it only ever holds the service for the latest
     * request.
     */
    public ApiServices apiService = null;
    /**
     * Holds the text after the first "~" of a response that contains "ExceptionBlock";
     * onReceiveResult passes it to serviceException.
     */
    public String exceptionText;
    /**
     * The host activity itself, set in onAttach; every step change in this class goes through its
     * navigateTo.
     */
    public StepListener stepListener;

    /**
     * Set to true by trackFilledFields for each filled field, and this class never sets it back to
     * false; it decides whether the "nothing filled" analytics event is sent.
     */
    public boolean hasSelection = false;
    /**
     * Written by populateFields from Constants.gothramVisiblility. When true, advanceStep opens
     * the keyboard on the free-text gothram field; when false, it opens step 43, the same step the
     * reg gothram field opens on click.
     */
    public boolean gothramRequired = false;
    /**
     * Passed to AddToEnqueue so that replies to requests from this fragment come back to its own
     * onReceiveResult and onReceiveError.
     */
    public ApiResponseListener responseCallback = HoroscopeFragment.this;
    /**
     * Each Call made by sendRetrofitRequest is appended here; this class never removes one.
     */
    public List<Call> pendingCalls = new ArrayList<>();
    /**
     * Replaced with a new list on every submitDetails call, holding the positional parameters of
     * the submit request.
     */
    public ArrayList<String> requestParams;

    public ScrollView scrollView;
    public EditText starEdit;
    public EditText raasiEdit;
    public EditText regGothramEdit;
    public EditText gothramEdit;
    /**
     * Static, so the answer outlives the fragment view. It starts as "0"; the three buttons set
     * "1", "2" or "3"; clearHoroscopeValues writes "". Checks against "0" in populateFields and
     * trackFilledFields do not match "", so those checks take their other branches after a clear.
     */
    public static String suthajatakamType = "0";
    /**
     * Same scheme as suthajatakamType: "0" at start, "1", "2" or "3" from the yes, no and unknown
     * buttons, "" after clearHoroscopeValues. On submit, "1" is replaced by
     * Constants.specifiedDoshamServerKeyVal, and any other value is sent as it is.
     */
    public static String choviDoshamType = "0";
    public EditText doshamSpecifiedEdit;
    public EditText timeOfBirthEdit;
    public EditText horoChartEdit;
    // Last values reported by the time picker, used to preset it when it reopens
    public static int pickerHour;
    public static int pickerMinute;
    public static int pickerSecond;
    public static boolean pickerIsPm;
    public EditText countryEdit;
    public EditText stateEdit;
    public EditText cityEdit;
    public TextView suthajatakamLabel;
    public LinearLayout suthajatakamLayout;
    public LinearLayout doshamOptionsLayout;
    public Button suthajatakamYesButton;
    public Button suthajatakamNoButton;
    public Button suthajatakamUnknownButton;
    public Button submitButton;
    public TextView doshamNoteText;
    public Button doshamYesButton;
    public Button doshamNoButton;
    public Button doshamUnknownButton;
    public TextInputLayout gothramInputLayout;
    public TextInputLayout starInputLayout;
    public TextInputLayout doshamSpecifyLayout;
    public TextInputLayout regGothramInputLayout;
    public TextInputLayout raasiInputLayout;
    public TextView footerText;
    public TextInputLayout horoChartLayout;
    public TextInputLayout timeOfBirthLayout;
    public TextInputLayout countryLayout;
    public TextInputLayout stateLayout;
    public TextInputLayout cityLayout;
    /**
     * Null until showTimePicker first runs, and replaced by a new popup on each later call.
     * advanceStep treats null as "the picker has never been opened".
     */
    public TimePickerPopup timePickerPopup;

    /**
     * These static accessors give the anonymous TextWatcher, the scroll lambda and the picker
     * callback a way to reach instance fields; each simply returns the field of the given
     * fragment.
     */
    public static Context getContextOf(HoroscopeFragment horoscopeFragment) {
        return horoscopeFragment.context;
    }

    public static EditText getGothramEdit(HoroscopeFragment horoscopeFragment) {
        return horoscopeFragment.gothramEdit;
    }

    public static EditText getTimeOfBirthEdit(HoroscopeFragment horoscopeFragment) {
        return horoscopeFragment.timeOfBirthEdit;
    }

    public static ScrollView getScrollView(HoroscopeFragment horoscopeFragment) {
        return horoscopeFragment.scrollView;
    }

    /**
     * These static setters write the shared picker state that showTimePicker passes to setTime, so
     * a value set here presets the next popup that opens.
     */
    public static void setPickerIsPm(boolean z) {
        pickerIsPm = z;
    }

    public static void setPickerHour(int i) {
        pickerHour = i;
    }

    public static void setPickerMinute(int i) {
        pickerMinute = i;
    }

    public static void setPickerSecond(int i) {
        pickerSecond = i;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        this.context = activity;
        if (activity instanceof StepListener) {
            this.stepListener = (StepListener) activity;
            return;
        }
        throw new ClassCastException(activity.toString() + " must implemenet ThirdPage_Registration_Fragment");
    }

    @Override
    @Nullable2
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, @Nullable2 Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_horoscope, viewGroup, false);
        CommonUtilities.getInstance().overrideFonts(this.context, inflate);

        scrollView =  inflate.findViewById(R.id.horoscope_scroll);
        starEdit =  inflate.findViewById(R.id.star_edit);
        raasiEdit =  inflate.findViewById(R.id.raasi_edit);
        regGothramEdit =  inflate.findViewById(R.id.reg_gothram_edit);
        doshamSpecifiedEdit =  inflate.findViewById(R.id.dosham_specified_edit);
        timeOfBirthEdit =  inflate.findViewById(R.id.time_of_birth_edit);
        countryEdit =  inflate.findViewById(R.id.country_edit);
        stateEdit =  inflate.findViewById(R.id.state_edit);
        cityEdit =  inflate.findViewById(R.id.city_edit);
        suthajatakamLayout =  inflate.findViewById(R.id.suthajatakam_layout);
        doshamOptionsLayout =  inflate.findViewById(R.id.dosham_options_layout);
        suthajatakamYesButton =  inflate.findViewById(R.id.suthajatakam_yes_button);
        suthajatakamNoButton =  inflate.findViewById(R.id.suthajatakam_no_button);
        suthajatakamUnknownButton =  inflate.findViewById(R.id.suthajatakam_unknown_button);
        submitButton =  inflate.findViewById(R.id.submit_button);
        gothramEdit =  inflate.findViewById(R.id.gothram_edit);
        suthajatakamLabel =  inflate.findViewById(R.id.suthajatakam_label);
        doshamNoteText =  inflate.findViewById(R.id.dosham_note_text);
        horoChartEdit =  inflate.findViewById(R.id.horo_chart_edit);
        doshamYesButton =  inflate.findViewById(R.id.dosham_yes_button);
        doshamNoButton =  inflate.findViewById(R.id.dosham_no_button);
        doshamUnknownButton =  inflate.findViewById(R.id.dosham_unknown_button);
        gothramInputLayout =  inflate.findViewById(R.id.gothram_input_layout);
        starInputLayout =  inflate.findViewById(R.id.star_input_layout);
        doshamSpecifyLayout =  inflate.findViewById(R.id.dosham_specify_layout);
        regGothramInputLayout =  inflate.findViewById(R.id.reg_gothram_input_layout);
        raasiInputLayout =  inflate.findViewById(R.id.raasi_input_layout);
        footerText =  inflate.findViewById(R.id.footer_text);
        horoChartLayout =  inflate.findViewById(R.id.horo_chart_layout);
        timeOfBirthLayout =  inflate.findViewById(R.id.time_of_birth_layout);
        countryLayout =  inflate.findViewById(R.id.country_layout);
        stateLayout =  inflate.findViewById(R.id.state_layout);
        cityLayout =  inflate.findViewById(R.id.city_layout);

        starEdit.setOnClickListener(this);
        raasiEdit.setOnClickListener(this);
        regGothramEdit.setOnClickListener(this);
        doshamSpecifiedEdit.setOnClickListener(this);
        timeOfBirthEdit.setOnClickListener(this);
        countryEdit.setOnClickListener(this);
        stateEdit.setOnClickListener(this);
        cityEdit.setOnClickListener(this);
        suthajatakamYesButton.setOnClickListener(this);
        suthajatakamNoButton.setOnClickListener(this);
        suthajatakamUnknownButton.setOnClickListener(this);
        horoChartEdit.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // gothramWatcher is an instance field initialiser, so it already exists when onCreateView
        // runs, even though it is declared further down.
        gothramEdit.addTextChangedListener(gothramWatcher);
        doshamYesButton.setOnClickListener(this);
        doshamNoButton.setOnClickListener(this);
        doshamUnknownButton.setOnClickListener(this);
        CommonUtilities.getInstance().overrideFonts(this.context, submitButton, new String[]{this.context.getString(R.string.custom_font)});
        CommonUtilities.getInstance().overrideFonts(this.context, footerText, new String[]{this.context.getString(R.string.custom_font)});

        // An editor action on the gothram field, such as the keyboard action key, moves the flow
        // on through advanceStep. Returning false leaves the default handling of the action in
        // place.
        gothramEdit.setOnEditorActionListener((textView, i, keyEvent) -> {
            advanceStep();
            return false;
        });

        refreshForm();

        // Each clearValidation call gets the layout, its field, the text to show and the
        // validation_background drawable. Afterwards helper text is turned off for the dosham,
        // time and birth-place layouts, so only the star, raasi, gothram and chart layouts keep
        // theirs.
        CommonUtilities.getInstance().clearValidation(this.doshamSpecifyLayout, this.doshamSpecifiedEdit, getString(R.string.dosham_specify_validation), getResources().getDrawable(R.drawable.validation_background));
        doshamSpecifyLayout.setHelperTextEnabled(false);
        CommonUtilities.getInstance().clearValidation(starInputLayout, starEdit, getString(R.string.star_validation), getResources().getDrawable(R.drawable.validation_background));
        CommonUtilities.getInstance().clearValidation(raasiInputLayout, raasiEdit, String.format(getString(R.string.raasi_helper_format), raasiInputLayout.getHint()), getResources().getDrawable(R.drawable.validation_background));
        CommonUtilities.getInstance().clearValidation(gothramInputLayout, gothramEdit, String.format(getString(R.string.gothram_helper_format), gothramInputLayout.getHint()), getResources().getDrawable(R.drawable.validation_background));
        CommonUtilities.getInstance().clearValidation(horoChartLayout, horoChartEdit, getString(R.string.horo_chart_validation), getResources().getDrawable(R.drawable.validation_background));
        // The time and birth-place layouts take literal English strings here, while the other
        // layouts take string resources.
        CommonUtilities.getInstance().clearValidation(timeOfBirthLayout, timeOfBirthEdit, "Time of birth for horoscope", getResources().getDrawable(R.drawable.validation_background));
        timeOfBirthLayout.setHelperTextEnabled(false);
        CommonUtilities.getInstance().clearValidation(countryLayout, countryEdit, "Country of Birth", getResources().getDrawable(R.drawable.validation_background));
        countryLayout.setHelperTextEnabled(false);
        CommonUtilities.getInstance().clearValidation(stateLayout, stateEdit, "State of Birth", getResources().getDrawable(R.drawable.validation_background));
        stateLayout.setHelperTextEnabled(false);
        CommonUtilities.getInstance().clearValidation(cityLayout, cityEdit, "City of Birth", getResources().getDrawable(R.drawable.validation_background));
        cityLayout.setHelperTextEnabled(false);

        return inflate;
    }

    // Opens the next selection step that still has no value
    public void advanceStep() {
        // The checks run in a fixed order, and each takes effect only when every earlier value it
        // tests is filled, so at most one step opens per call. Example: with choviDoshamType "2"
        // and an empty star, the first branch opens step 41. With choviDoshamType still "0" and
        // every value empty, no branch acts and nothing opens.
        if (!choviDoshamType.equalsIgnoreCase("0") && Constants.starVal.isEmpty()) {
            stepListener.navigateTo(41);
        } else if (!Constants.starVal.isEmpty() && Constants.raasiVal.isEmpty()) {
            stepListener.navigateTo(42);
        } else if (!gothramRequired && !Constants.raasiVal.isEmpty() && Constants.regGothram.isEmpty()) {
            stepListener.navigateTo(43);
        } else if (gothramRequired && !Constants.raasiVal.isEmpty() && Constants.gothramVal.isEmpty()) {
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), gothramEdit);
        } else if (Constants.gothramVal.isEmpty() || !Constants.timeOfBirth.isEmpty() || timePickerPopup == null || timePickerPopup.isShowing()) {
            // Opens the picker by itself only the first time, while timePickerPopup is still null;
            // later openings come from the else branch or from a tap on the field.
            if (!Constants.gothramVal.isEmpty() && Constants.timeOfBirth.isEmpty() && timePickerPopup == null) {
                showTimePicker();
            } else if (!Constants.timeOfBirth.isEmpty() && Constants.regCountry.isEmpty()) {
                stepListener.navigateTo(1);
            } else if (!Constants.regCountry.isEmpty() && Constants.regState.isEmpty()) {
                stepListener.navigateTo(2);
            } else if (!Constants.regState.isEmpty() && Constants.regCity.isEmpty()) {
                stepListener.navigateTo(3);
            } else if (!Constants.regCity.isEmpty() && Constants.horoChartStyleValue.isEmpty()) {
                stepListener.navigateTo(4);
            }
        } else {
            showTimePicker();
        }
    }

    /**
     * Resets the star, raasi, dosham, gothram, time and chart values, and sets both type strings
     * to "". Birth place values, regGothram and regGothramKey are left as they are.
     */
    public final void clearHoroscopeValues() {
        try {
            Constants.starVal = "";
            Constants.starKey = "";
            Constants.raasiVal = "";
            Constants.raasiKey = "";
            suthajatakamType = "";
            choviDoshamType = "";
            Constants.specifiedDoshamServerKeyVal = "";
            Constants.gothramVal = "";
            Constants.timeOfBirth = "";
            Constants.horoChartStyleKey = "";
            Constants.horoChartStyleValue = "";
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Sends one analytics event per filled value, each with the same category and action and a
     * label for that field. Example: with only star and city filled and choviDoshamType "0", it
     * sends the star and city events and no "nothing filled" event, because hasSelection is
     * already true.
     */
    private void trackFilledFields() {
        if (!Constants.starVal.isEmpty()) {
            this.hasSelection = true;
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context, this.context.getResources().getString(R.string.ga_horoscope_category), this.context.getResources().getString(R.string.ga_horoscope_action), this.context.getResources().getString(R.string.ga_label_star), 1L);
        }
        if (!Constants.raasiVal.isEmpty()) {
            this.hasSelection = true;
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context, this.context.getResources().getString(R.string.ga_horoscope_category), this.context.getResources().getString(R.string.ga_horoscope_action), this.context.getResources().getString(R.string.ga_label_raasi), 1L);
        }
        if (!Constants.gothramVal.isEmpty()) {
            this.hasSelection = true;
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context, this.context.getResources().getString(R.string.ga_horoscope_category), this.context.getResources().getString(R.string.ga_horoscope_action), this.context.getResources().getString(R.string.ga_label_gothram), 1L);
        }
        if (!Constants.specifiedDoshamVal.isEmpty()) {
            this.hasSelection = true;
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context, this.context.getResources().getString(R.string.ga_horoscope_category), this.context.getResources().getString(R.string.ga_horoscope_action), this.context.getResources().getString(R.string.ga_label_specified_dosham), 1L);
        }
        if (!Constants.regCountry.isEmpty()) {
            this.hasSelection = true;
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context, this.context.getResources().getString(R.string.ga_horoscope_category), this.context.getResources().getString(R.string.ga_horoscope_action), this.context.getResources().getString(R.string.ga_label_country), 1L);
        }
        if (!Constants.regState.isEmpty()) {
            this.hasSelection = true;
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context, this.context.getResources().getString(R.string.ga_horoscope_category), this.context.getResources().getString(R.string.ga_horoscope_action), this.context.getResources().getString(R.string.ga_label_state), 1L);
        }
        if (!Constants.regCity.isEmpty()) {
            this.hasSelection = true;
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context, this.context.getResources().getString(R.string.ga_horoscope_category), this.context.getResources().getString(R.string.ga_horoscope_action), this.context.getResources().getString(R.string.ga_label_city), 1L);
        }
        if (!Constants.timeOfBirth.isEmpty()) {
            this.hasSelection = true;
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context, this.context.getResources().getString(R.string.ga_horoscope_category), this.context.getResources().getString(R.string.ga_horoscope_action), this.context.getResources().getString(R.string.ga_label_time_of_birth), 1L);
        }
        if (!Constants.horoChartStyleValue.isEmpty()) {
            this.hasSelection = true;
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context, this.context.getResources().getString(R.string.ga_horoscope_category), this.context.getResources().getString(R.string.ga_horoscope_action), this.context.getResources().getString(R.string.ga_label_horo_chart), 1L);
        }
        // A dosham answer other than "0" is itself counted as a selection. The "nothing filled"
        // event goes out only when the dosham answer is "0" and no earlier check set hasSelection.
        if (!choviDoshamType.equalsIgnoreCase("0")) {
            this.hasSelection = true;
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context, this.context.getResources().getString(R.string.ga_horoscope_category), this.context.getResources().getString(R.string.ga_horoscope_action), this.context.getResources().getString(R.string.ga_label_chevvai_dosham), 1L);
        } else if (!this.hasSelection) {
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context, this.context.getResources().getString(R.string.ga_horoscope_category), this.context.getResources().getString(R.string.ga_horoscope_action), this.context.getResources().getString(R.string.ga_label_nothing_filled), 1L);
        }
    }

    /**
     * Hides the dosham specify layout first (8 is View.GONE); populateFields may show it again.
     * populateFields must run before advanceStep, because it sets gothramRequired and may copy
     * gothramVal into regGothram, and advanceStep reads both.
     */
    public void refreshForm() {
        doshamSpecifyLayout.setVisibility(8);
        setHintsFromVernacular();
        populateFields();
        advanceStep();
    }

    public final void setHintsFromVernacular() {
        /* Get String Arrays from vernacular */
        String vernacularNamesArray[] = CommonServiceCodes.getInstance().getVernacularValue(context, 0, 0);
        if (vernacularNamesArray != null && vernacularNamesArray.length > 3) {
            starInputLayout.setHint(vernacularNamesArray[0]);
            raasiInputLayout.setHint(vernacularNamesArray[1]);
            regGothramEdit.setHint(vernacularNamesArray[2]);
            doshamNoteText.setText(vernacularNamesArray[3]);
            doshamSpecifyLayout.setHint(vernacularNamesArray[3]);
            gothramInputLayout.setHint(vernacularNamesArray[2]);
        } else {
            String[] vernacularNamesArraySplit = context.getResources().getStringArray(R.array.horoscope_labels);
            starInputLayout.setHint(vernacularNamesArraySplit[0]);
            raasiInputLayout.setHint(vernacularNamesArraySplit[1]);
            regGothramEdit.setHint(vernacularNamesArraySplit[2]);
            doshamNoteText.setText(vernacularNamesArraySplit[3]);
            doshamSpecifyLayout.setHint(vernacularNamesArraySplit[3]);
            gothramInputLayout.setHint(vernacularNamesArraySplit[2]);
        }
        // The helper texts are formatted from hints set just above, so these lines must stay after
        // the two branches.
        raasiInputLayout.setHelperText(String.format(getString(R.string.raasi_helper_format), raasiInputLayout.getHint()));
        gothramInputLayout.setHelperText(String.format(getString(R.string.gothram_helper_format), gothramInputLayout.getHint()));
        regGothramInputLayout.setHint(String.format(getString(R.string.reg_gothram_hint_format), regGothramEdit.getHint()));
        regGothramInputLayout.setHelperText(String.format(getString(R.string.reg_gothram_helper_format), regGothramEdit.getHint()));
    }

    @SuppressLint({"NewApi"})
    public final void populateFields() {
        if (!Constants.gothramVal.isEmpty()) {
            // A typed gothram takes priority over the one picked from the list, so both gothram
            // fields show the same value once one is typed.
            Constants.regGothram = Constants.gothramVal;
        }
        if (!Constants.raasiVal.isEmpty()) {
            raasiEdit.setText(Constants.raasiVal);
        }
        if (!Constants.starVal.isEmpty()) {
            starEdit.setText(Constants.starVal);
        }
        if (!Constants.regGothram.isEmpty()) {
            regGothramEdit.setText(Constants.regGothram);
        }
        if (!Constants.regCountry.isEmpty()) {
            countryEdit.setText(Constants.regCountry);
        }
        if (!Constants.regState.isEmpty()) {
            stateEdit.setText(Constants.regState);
        }
        if (!Constants.regCity.isEmpty()) {
            cityEdit.setText(Constants.regCity);
        }
        if (!Constants.specifiedDoshamVal.isEmpty()) {
            doshamSpecifiedEdit.setText(Constants.specifiedDoshamVal);
            suthajatakamYesButton.setTextColor(ColorResolver.getColor(context, R.color.selected_text));
            suthajatakamYesButton.setBackgroundResource(R.drawable.selected_button_bg);
            suthajatakamNoButton.setBackgroundResource(R.drawable.unselected_button_bg);
            suthajatakamNoButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
            suthajatakamUnknownButton.setBackgroundResource(R.drawable.unselected_button_bg);
            suthajatakamUnknownButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
            doshamSpecifyLayout.setVisibility(View.VISIBLE);
        }
        if (!Constants.timeOfBirth.isEmpty()) {
            timeOfBirthEdit.setText(Constants.timeOfBirth);
        }
        // Seeds motherToungeKey from regMotherTongueKey only when it is still empty, so an
        // existing value is never overwritten.
        if (!Constants.regMotherTongueKey.equalsIgnoreCase("") && Constants.motherToungeKey.isEmpty()) {
            Constants.motherToungeKey = Constants.regMotherTongueKey;
        }
        if (!Constants.horoChartStyleValue.isEmpty()) {
            horoChartEdit.setText(Constants.horoChartStyleValue);
        }
        // Community keys "137" and "123" each get their own gothram hint; any other key keeps the
        // hint set by setHintsFromVernacular.
        if (Constants.regCommunityKey.equals("137")) {
            gothramInputLayout.setHint(context.getResources().getString(R.string.gothram_hint_137));
        } else if (Constants.regCommunityKey.equals("123")) {
            gothramInputLayout.setHint(context.getResources().getString(R.string.gothram_hint_123));
        }

        // Three layouts. With visibility 1 and caste mandatory "1", the pick-from-list gothram
        // shows and gothramRequired is false. With visibility 3, the free-text field shows and is
        // required. Any other value shows the free-text field, fills it from gothramVal and makes
        // it required.
        if (Constants.gothramVisiblility == 1 && Constants.regCasteMandatory.equals("1")) {
            gothramEdit.setVisibility(View.GONE);
            regGothramInputLayout.setVisibility(View.VISIBLE);
            gothramInputLayout.setVisibility(View.GONE);
            if (!Constants.regGothram.isEmpty()) {
                regGothramEdit.setText(Constants.regGothram);
            }
            gothramRequired = false;
        } else if (Constants.gothramVisiblility == 3) {
            gothramEdit.setVisibility(View.VISIBLE);
            gothramInputLayout.setVisibility(View.VISIBLE);
            regGothramInputLayout.setVisibility(View.GONE);
            if (!Constants.regGothram.isEmpty()) {
                regGothramEdit.setText(Constants.regGothram);
            }
            gothramRequired = true;
        } else {
            gothramEdit.setVisibility(View.VISIBLE);
            gothramInputLayout.setVisibility(View.VISIBLE);
            // setText fires gothramWatcher, which writes the same text back into
            // Constants.gothramVal.
            gothramEdit.setText(Constants.gothramVal);
            regGothramInputLayout.setVisibility(View.GONE);
            gothramRequired = true;
        }
        // Mirrors choviDoshamType in the three buttons. Only "1" opens the specify layout; an
        // unanswered value only makes the question visible.
        if (choviDoshamType.equalsIgnoreCase("1")) {
            doshamYesButton.setTextColor(ColorResolver.getColor(context, R.color.selected_text));
            doshamYesButton.setBackgroundResource(R.drawable.selected_button_bg);
            doshamNoButton.setBackgroundResource(R.drawable.unselected_button_bg);
            doshamUnknownButton.setBackgroundResource(R.drawable.unselected_button_bg);
            doshamUnknownButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
            doshamSpecifyLayout.setVisibility(View.VISIBLE);
            doshamNoteText.setVisibility(View.VISIBLE);
            doshamOptionsLayout.setVisibility(View.VISIBLE);
        } else if (choviDoshamType.equalsIgnoreCase("2")) {
            doshamNoButton.setTextColor(ColorResolver.getColor(context, R.color.selected_text));
            doshamNoButton.setBackgroundResource(R.drawable.selected_button_bg);
            doshamYesButton.setBackgroundResource(R.drawable.unselected_button_bg);
            doshamYesButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
            doshamUnknownButton.setBackgroundResource(R.drawable.unselected_button_bg);
            doshamUnknownButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
            doshamSpecifyLayout.setVisibility(View.GONE);
            doshamNoteText.setVisibility(View.VISIBLE);
            doshamOptionsLayout.setVisibility(View.VISIBLE);
        } else if (choviDoshamType.equalsIgnoreCase("3")) {
            doshamUnknownButton.setTextColor(ColorResolver.getColor(context, R.color.selected_text));
            doshamUnknownButton.setBackgroundResource(R.drawable.selected_button_bg);
            doshamYesButton.setBackgroundResource(R.drawable.unselected_button_bg);
            doshamYesButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
            doshamNoButton.setBackgroundResource(R.drawable.unselected_button_bg);
            doshamNoButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
            doshamSpecifyLayout.setVisibility(View.GONE);
            doshamNoteText.setVisibility(View.VISIBLE);
            doshamOptionsLayout.setVisibility(View.VISIBLE);
        } else {
            doshamNoteText.setVisibility(View.VISIBLE);
            doshamOptionsLayout.setVisibility(View.VISIBLE);
        }
        // The suthajatakam question shows while unanswered only for religion key "1" with mother
        // tongue key "31", and in that case it hides the dosham question. Once answered ("1", "2"
        // or "3"), it shows for any profile; any other value hides it.
        if (Constants.regReligionKey.equalsIgnoreCase("1") && Constants.regMotherTongueKey.equalsIgnoreCase("31") && suthajatakamType.equalsIgnoreCase("0")) {
            doshamNoteText.setVisibility(View.GONE);
            doshamOptionsLayout.setVisibility(View.GONE);
            suthajatakamLabel.setVisibility(View.VISIBLE);
            suthajatakamLayout.setVisibility(View.VISIBLE);
        } else if (suthajatakamType.equalsIgnoreCase("2")) {
            suthajatakamYesButton.setBackground(ColorResolver.getDrawable(context, R.drawable.unselected_button_bg));
            suthajatakamYesButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
            suthajatakamNoButton.setBackground(ColorResolver.Drawables.load(context, R.drawable.selected_button_bg));
            suthajatakamNoButton.setTextColor(ColorResolver.getColor(context, R.color.selected_text));
            suthajatakamUnknownButton.setBackground(ColorResolver.Drawables.load(context, R.drawable.unselected_button_bg));
            suthajatakamUnknownButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
            suthajatakamLayout.setVisibility(View.VISIBLE);
            suthajatakamLabel.setVisibility(View.VISIBLE);
            doshamOptionsLayout.setVisibility(View.VISIBLE);
            doshamNoteText.setVisibility(View.VISIBLE);
            if (choviDoshamType.equalsIgnoreCase("1")) {
                doshamSpecifyLayout.setVisibility(View.VISIBLE);
                doshamYesButton.setTextColor(ColorResolver.getColor(context, R.color.selected_text));
                doshamYesButton.setBackgroundResource(R.drawable.selected_button_bg);
                doshamNoButton.setBackgroundResource(R.drawable.unselected_button_bg);
                doshamNoButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
                doshamUnknownButton.setBackgroundResource(R.drawable.unselected_button_bg);
                doshamUnknownButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
            } else if (choviDoshamType.equalsIgnoreCase("2")) {
                doshamSpecifyLayout.setVisibility(View.GONE);
                doshamSpecifiedEdit.setText("");
                doshamNoButton.setTextColor(ColorResolver.getColor(context, R.color.selected_text));
                doshamNoButton.setBackgroundResource(R.drawable.selected_button_bg);
                doshamYesButton.setBackgroundResource(R.drawable.unselected_button_bg);
                doshamYesButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
                doshamUnknownButton.setBackgroundResource(R.drawable.unselected_button_bg);
                doshamUnknownButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
            } else if (choviDoshamType.equalsIgnoreCase("3")) {
                doshamSpecifyLayout.setVisibility(View.GONE);
                doshamSpecifiedEdit.setText("");
                doshamUnknownButton.setTextColor(ColorResolver.getColor(context, R.color.selected_text));
                doshamUnknownButton.setBackgroundResource(R.drawable.selected_button_bg);
                doshamYesButton.setBackgroundResource(R.drawable.unselected_button_bg);
                doshamYesButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
                doshamNoButton.setBackgroundResource(R.drawable.unselected_button_bg);
                doshamNoButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
            } else {
                doshamSpecifyLayout.setVisibility(View.GONE);
                doshamSpecifiedEdit.setText("");
                doshamUnknownButton.setBackgroundResource(R.drawable.unselected_button_bg);
                doshamUnknownButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
                doshamYesButton.setBackgroundResource(R.drawable.unselected_button_bg);
                doshamYesButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
                doshamNoButton.setBackgroundResource(R.drawable.unselected_button_bg);
                doshamNoButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
            }
        } else if (suthajatakamType.equalsIgnoreCase("3")) {
            suthajatakamUnknownButton.setBackground(ColorResolver.getDrawable(context, R.drawable.selected_button_bg));
            suthajatakamUnknownButton.setTextColor(ColorResolver.getColor(context, R.color.selected_text));
            suthajatakamYesButton.setBackground(ColorResolver.Drawables.load(context, R.drawable.unselected_button_bg));
            suthajatakamYesButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
            suthajatakamNoButton.setBackground(ColorResolver.Drawables.load(context, R.drawable.unselected_button_bg));
            suthajatakamNoButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
            suthajatakamLayout.setVisibility(View.VISIBLE);
            suthajatakamLabel.setVisibility(View.VISIBLE);
            doshamOptionsLayout.setVisibility(View.GONE);
            doshamNoteText.setVisibility(View.GONE);
            if (choviDoshamType.equalsIgnoreCase("1")) {
                doshamSpecifyLayout.setVisibility(View.VISIBLE);
                doshamNoteText.setVisibility(View.VISIBLE);
                doshamOptionsLayout.setVisibility(View.VISIBLE);
                doshamYesButton.setTextColor(ColorResolver.getColor(context, R.color.selected_text));
                doshamYesButton.setBackgroundResource(R.drawable.selected_button_bg);
                doshamNoButton.setBackgroundResource(R.drawable.unselected_button_bg);
                doshamNoButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
                doshamUnknownButton.setBackgroundResource(R.drawable.unselected_button_bg);
                doshamUnknownButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
            } else if (choviDoshamType.equalsIgnoreCase("2")) {
                doshamSpecifiedEdit.setText("");
                doshamSpecifyLayout.setVisibility(View.GONE);
                doshamNoteText.setVisibility(View.VISIBLE);
                doshamOptionsLayout.setVisibility(View.VISIBLE);
                doshamNoButton.setTextColor(ColorResolver.getColor(context, R.color.selected_text));
                doshamNoButton.setBackgroundResource(R.drawable.selected_button_bg);
                doshamYesButton.setBackgroundResource(R.drawable.unselected_button_bg);
                doshamYesButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
                doshamUnknownButton.setBackgroundResource(R.drawable.unselected_button_bg);
                doshamUnknownButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
            } else if (choviDoshamType.equalsIgnoreCase("3")) {
                doshamSpecifiedEdit.setText("");
                doshamSpecifyLayout.setVisibility(View.GONE);
                doshamNoteText.setVisibility(View.VISIBLE);
                doshamOptionsLayout.setVisibility(View.VISIBLE);
                doshamUnknownButton.setTextColor(ColorResolver.getColor(context, R.color.selected_text));
                doshamUnknownButton.setBackgroundResource(R.drawable.selected_button_bg);
                doshamYesButton.setBackgroundResource(R.drawable.unselected_button_bg);
                doshamYesButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
                doshamNoButton.setBackgroundResource(R.drawable.unselected_button_bg);
                doshamNoButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
            } else {
                doshamSpecifiedEdit.setText("");
                doshamNoteText.setVisibility(View.VISIBLE);
                doshamOptionsLayout.setVisibility(View.VISIBLE);
                doshamUnknownButton.setBackgroundResource(R.drawable.unselected_button_bg);
                doshamUnknownButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
                doshamYesButton.setBackgroundResource(R.drawable.unselected_button_bg);
                doshamYesButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
                doshamNoButton.setBackgroundResource(R.drawable.unselected_button_bg);
                doshamNoButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
            }
        } else if (suthajatakamType.equalsIgnoreCase("1")) {
            suthajatakamYesButton.setBackground(ColorResolver.getDrawable(context, R.drawable.selected_button_bg));
            suthajatakamYesButton.setTextColor(ColorResolver.getColor(context, R.color.selected_text));
            suthajatakamNoButton.setBackground(ColorResolver.Drawables.load(context, R.drawable.unselected_button_bg));
            suthajatakamNoButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
            suthajatakamUnknownButton.setBackground(ColorResolver.Drawables.load(context, R.drawable.unselected_button_bg));
            suthajatakamUnknownButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
            suthajatakamLayout.setVisibility(View.VISIBLE);
            suthajatakamLabel.setVisibility(View.VISIBLE);
            doshamOptionsLayout.setVisibility(View.GONE);
            doshamSpecifyLayout.setVisibility(View.GONE);
            doshamNoteText.setVisibility(View.GONE);
        }else {
            suthajatakamLabel.setVisibility(View.GONE);
            suthajatakamLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The base URL is looked up with the fixed code 2068, and the path with serviceCode, and the
     * parameters are built from the list and requestCode. The call is kept in pendingCalls and
     * enqueued with responseCallback, so the reply reaches onReceiveResult tagged with
     * requestCode.
     */
    public final void sendRetrofitRequest(ArrayList<String> requestParams, int serviceCode, int requestCode) {
        try {
            apiService = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(2068));
            Call<String> javaCall = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(serviceCode), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, requestCode));
            pendingCalls.add(javaCall);
            RetrofitConnect.getInstance().AddToEnqueue(javaCall, responseCallback, requestCode);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }

    /**
     * Shows the progress dialog before building the request; onReceiveResult dismisses it in its
     * finally block. Any failure while building the JSON is only logged.
     */
    private void submitDetails() {
        try {
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progress_message));
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Star", Constants.starKey);
            jsonObject.put("Raasi", Constants.raasiKey);
            jsonObject.put("Suthajatakam", suthajatakamType);
            // Example: with answer "2", Chevvai_Dosham is sent as "2"; with answer "1", it is sent
            // as the server key of the chosen dosham.
            if (choviDoshamType.equalsIgnoreCase("1")) {
                jsonObject.put("Chevvai_Dosham", Constants.specifiedDoshamServerKeyVal);
            } else {
                jsonObject.put("Chevvai_Dosham", choviDoshamType);
            }
            jsonObject.put("Publish", "0");
            jsonObject.put("GothramId", Constants.regGothramKey);
            // Typed gothram text takes priority, and regGothram is the fallback. GothramId always
            // comes from regGothramKey, whichever text is sent.
            if (!Constants.gothramVal.isEmpty()) {
                jsonObject.put("GothramText", Constants.gothramVal);
            } else {
                jsonObject.put("GothramText", Constants.regGothram);
            }
            JSONObject jsonObject2 = new JSONObject();
            // Country and state are sent as keys, while the city is sent as the regCity value
            // itself, and the chart style as its key.
            jsonObject2.put("TimeofBirth", Constants.timeOfBirth);
            jsonObject2.put("CountrySel", Constants.regCountryKey);
            jsonObject2.put("StateSel", Constants.regStateKey);
            jsonObject2.put("CitySel", Constants.regCity);
            jsonObject2.put("chartSel", Constants.horoChartStyleKey);
            // Eight entries in fixed order: member id, the two JSON strings, community key,
            // referrer string, a proof value chosen by Constants.proofEnable, and two empty
            // strings.
            requestParams = new ArrayList<>();
            requestParams.add(Constants.memberID);
            requestParams.add(jsonObject.toString());
            requestParams.add(jsonObject2.toString());
            requestParams.add(Constants.regCommunityKey);
            requestParams.add(context.getResources().getString(R.string.registration_referrer));
            // A null proofEnable is handled by the null check and leads to the disabled value.
            if (Constants.proofEnable != null && Constants.proofEnable.equalsIgnoreCase("1")) {
                requestParams.add(context.getResources().getString(R.string.proof_enabled_value));
            } else {
                requestParams.add(context.getResources().getString(R.string.proof_disabled_value));
            }
            requestParams.add("");
            requestParams.add("");
            sendRetrofitRequest(requestParams, 2068, 20053);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }


    public void onClick(View view) {
        // Dispatches by view id. Most picker fields check the network, start a time track labelled
        // for the field, then pass a step number to the host; with no network they show the error
        // dialog and change no state.
        int id = view.getId();
        if (id == R.id.star_edit) {
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                TimeElapseUtils.getInstance(context).trackStart(getString(R.string.time_track_field_select), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.registration_category), getString(R.string.time_track_field_select), getString(R.string.track_star)));

                stepListener.navigateTo(41);
            } else {
                CommonUtilities.getInstance().showNetworkErrorDialog(getActivity());
            }
        } else if (id == R.id.raasi_edit) {
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                /* Time Track - Elapse Start */
                TimeElapseUtils.getInstance(context).trackStart(getString(R.string.time_track_field_select), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.registration_category), getString(R.string.time_track_field_select), getString(R.string.track_raasi)));

                stepListener.navigateTo(42);
            } else {
                CommonUtilities.getInstance().showNetworkErrorDialog(getActivity());
            }
        } else if (id == R.id.reg_gothram_edit) {
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                /* Time Track - Elapse Start */
                TimeElapseUtils.getInstance(context).trackStart(getString(R.string.time_track_field_select), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.registration_category), getString(R.string.time_track_field_select), getString(R.string.track_gothram)));

                stepListener.navigateTo(43);
            } else {
                CommonUtilities.getInstance().showNetworkErrorDialog(getActivity());
            }
        } else if (id == R.id.dosham_specified_edit) {
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                /* Time Track - Elapse Start */
                TimeElapseUtils.getInstance(context).trackStart(getString(R.string.time_track_field_select), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.registration_category), getString(R.string.time_track_field_select), getString(R.string.track_dosham)));

                stepListener.navigateTo(128);
            } else {
                CommonUtilities.getInstance().showNetworkErrorDialog(getActivity());
            }
        } else if (id == R.id.time_of_birth_edit) {
            // Every tap builds a new popup through showTimePicker, which replaces timePickerPopup;
            // the popup starts at the last time the picker reported.
            if (timePickerPopup == null || timePickerPopup.isShowing()) {
                showTimePicker();
            } else {
                showTimePicker();
            }
        } else if (id == R.id.country_edit) {
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                /* Time Track - Elapse Start */
                TimeElapseUtils.getInstance(context).trackStart(getString(R.string.time_track_field_select), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.registration_category), getString(R.string.time_track_field_select), "CountryofBirth"));

                // Picking a new country drops the state, state key, city and chart style chosen
                // for the old one, so advanceStep then walks through those steps again. regCityKey
                // is not touched here.
                Constants.regState = "";
                Constants.regStateKey = "";
                Constants.regCity = "";
                Constants.horoChartStyleValue = "";
                Constants.horoChartStyleKey = "";

                stepListener.navigateTo(1);
            } else {
                CommonUtilities.getInstance().showNetworkErrorDialog(getActivity());
            }
        } else if (id == R.id.dosham_yes_button) {
            // The yes answer shows the specify layout and opens step 128, the same step a tap on
            // the dosham specified field opens.
            choviDoshamType = "1";
            doshamSpecifyLayout.setVisibility(View.VISIBLE);
            doshamYesButton.setTextColor(ColorResolver.getColor(context, R.color.selected_text));
            doshamYesButton.setBackgroundResource(R.drawable.selected_button_bg);
            doshamNoButton.setBackgroundResource(R.drawable.unselected_button_bg);
            doshamNoButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
            doshamUnknownButton.setBackgroundResource(R.drawable.unselected_button_bg);
            doshamUnknownButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
            stepListener.navigateTo(128);
        } else if (id == R.id.dosham_no_button) {
            // No and unknown both clear any specified dosham from shared state and from the field,
            // then let advanceStep pick the next step before reporting 4 and 128 to
            // trackNavigationDrawer.
            choviDoshamType = "2";
            doshamSpecifyLayout.setVisibility(View.GONE);
            Constants.specifiedDoshamVal = "";
            Constants.specifiedDoshamKeyVal = "";
            doshamSpecifiedEdit.setText("");
            doshamNoButton.setTextColor(ColorResolver.getColor(context, R.color.selected_text));
            doshamNoButton.setBackgroundResource(R.drawable.selected_button_bg);
            doshamYesButton.setBackgroundResource(R.drawable.unselected_button_bg);
            doshamYesButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
            doshamUnknownButton.setBackgroundResource(R.drawable.unselected_button_bg);
            doshamUnknownButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
            advanceStep();
            CommonServiceCodes.getInstance().trackNavigationDrawer(context, 4, 128);
        } else if (id == R.id.dosham_unknown_button) {
            choviDoshamType = "3";
            doshamSpecifyLayout.setVisibility(View.GONE);
            Constants.specifiedDoshamVal = "";
            Constants.specifiedDoshamKeyVal = "";
            doshamSpecifiedEdit.setText("");
            doshamUnknownButton.setTextColor(ColorResolver.getColor(context, R.color.selected_text));
            doshamUnknownButton.setBackgroundResource(R.drawable.selected_button_bg);
            doshamYesButton.setBackgroundResource(R.drawable.unselected_button_bg);
            doshamYesButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
            doshamNoButton.setBackgroundResource(R.drawable.unselected_button_bg);
            doshamNoButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
            advanceStep();
            CommonServiceCodes.getInstance().trackNavigationDrawer(context, 4, 128);

        } else if (id == R.id.state_edit) {
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                // Without a country, a state cannot be chosen: the user gets a toast and no step
                // opens. The time track starts only in this toast branch.
                if (Constants.regCountry.isEmpty()) {
                    /* Time Track - Elapse Start */
                    TimeElapseUtils.getInstance(context).trackStart(getString(R.string.time_track_field_select), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.registration_category), getString(R.string.time_track_field_select), "StateofBirth"));
                    CommonUtilities.getInstance().displayToastMessage("Please Select Country of birth", context);
                } else {
                    stepListener.navigateTo(2);
                }
            } else {
                CommonUtilities.getInstance().showNetworkErrorDialog(getActivity());
            }
        } else if (id == R.id.city_edit) {
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                /* Time Track - Elapse Start */
                TimeElapseUtils.getInstance(context).trackStart(getString(R.string.time_track_field_select), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.registration_category), getString(R.string.time_track_field_select), "CityofBirth"));
                // City needs both country and state; the first missing one is named in the toast.
                if (Constants.regCountry.isEmpty()) {
                    CommonUtilities.getInstance().displayToastMessage("Please Select Country of birth", context);
                } else if (Constants.regState.isEmpty()) {
                    CommonUtilities.getInstance().displayToastMessage("Please Select State of birth", context);
                } else {
                    stepListener.navigateTo(3);
                }
            } else {
                CommonUtilities.getInstance().showNetworkErrorDialog(getActivity());
            }
        } else if (id == R.id.suthajatakam_yes_button) {
            // The suthajatakam yes answer hides the whole dosham question and opens step 41, the
            // star step.
            suthajatakamType = "1";
            suthajatakamYesButton.setBackground(ColorResolver.getDrawable(context, R.drawable.selected_button_bg));
            suthajatakamYesButton.setTextColor(ColorResolver.getColor(context, R.color.selected_text));
            suthajatakamNoButton.setBackground(ColorResolver.Drawables.load(context, R.drawable.unselected_button_bg));
            suthajatakamNoButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
            suthajatakamUnknownButton.setBackground(ColorResolver.Drawables.load(context, R.drawable.unselected_button_bg));
            suthajatakamUnknownButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
            doshamOptionsLayout.setVisibility(View.GONE);
            doshamNoteText.setVisibility(View.GONE);
            doshamSpecifyLayout.setVisibility(View.GONE);
            stepListener.navigateTo(41);
        } else if (id == R.id.suthajatakam_no_button) {
            // No and unknown show the dosham options, note and specify layout, and do not open a
            // step.
            suthajatakamType = "2";
            suthajatakamYesButton.setBackground(ColorResolver.getDrawable(context, R.drawable.unselected_button_bg));
            suthajatakamYesButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
            suthajatakamUnknownButton.setBackground(ColorResolver.Drawables.load(context, R.drawable.unselected_button_bg));
            suthajatakamUnknownButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
            suthajatakamNoButton.setBackground(ColorResolver.Drawables.load(context, R.drawable.selected_button_bg));
            suthajatakamNoButton.setTextColor(ColorResolver.getColor(context, R.color.selected_text));
            doshamOptionsLayout.setVisibility(View.VISIBLE);
            doshamNoteText.setVisibility(View.VISIBLE);
            doshamSpecifyLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.suthajatakam_unknown_button) {
            suthajatakamType = "3";
            suthajatakamYesButton.setBackground(ColorResolver.getDrawable(context, R.drawable.unselected_button_bg));
            suthajatakamYesButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
            suthajatakamNoButton.setBackground(ColorResolver.Drawables.load(context, R.drawable.unselected_button_bg));
            suthajatakamNoButton.setTextColor(ColorResolver.getColor(context, R.color.unselected_text));
            suthajatakamUnknownButton.setBackground(ColorResolver.Drawables.load(context, R.drawable.selected_button_bg));
            suthajatakamUnknownButton.setTextColor(ColorResolver.getColor(context, R.color.selected_text));
            doshamOptionsLayout.setVisibility(View.VISIBLE);
            doshamNoteText.setVisibility(View.VISIBLE);
            doshamSpecifyLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.submit_button) {
            // Field analytics run on every tap, even with no network; the submit time track starts
            // before the network check as well.
            trackFilledFields();
            /* Time Track - Elapse Start */
            TimeElapseUtils.getInstance(context).trackStart(getString(R.string.time_track_submit), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.registration_category), getString(R.string.time_track_submit), getString(R.string.track_submit)));

            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(getActivity(), context.getResources().getString(R.string.registration_category), context.getResources().getString(R.string.ga_submit_action), context.getResources().getString(R.string.ga_submit_label), 1L);
                submitDetails();
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
            // This tracking call runs in both branches, whether or not the request was sent.
            CommonServiceCodes.getInstance().sendFATrack(context, R.string.fa_submit_event, R.string.fa_submit_category, R.string.fa_submit_label);
        } else if (id == R.id.horo_chart_edit) {
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                /* Time Track - Elapse Start */
                TimeElapseUtils.getInstance(context).trackStart(getString(R.string.time_track_field_select), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.registration_category), getString(R.string.time_track_field_select), "CountryofBirth"));
                stepListener.navigateTo(4);
            } else {
                CommonUtilities.getInstance().showNetworkErrorDialog(getActivity());
            }
        }
    }

    /**
     * Copies the gothram text into Constants.gothramVal after each change. This is the only route
     * in this class by which typed gothram reaches shared state. It also fires on the setText in
     * populateFields.
     */
    public final TextWatcher gothramWatcher = new TextWatcher() {
        public void afterTextChanged(Editable editable) {
            Constants.gothramVal = getGothramEdit(HoroscopeFragment.this).getText().toString();
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }
    };

    /**
     * Returns false when no popup has been built yet, as well as when one exists but is hidden.
     */
    public boolean isPopupShowing() {
        return timePickerPopup != null && timePickerPopup.isShowing();
    }


    // Implemented by the host activity to open the selection screen for a step
    public interface StepListener {
        /**
         * Step numbers used in this class: 41, 42 and 43 for star, raasi and reg gothram, 128 for
         * the specified dosham, and 1 to 4 for country, state, city and chart style.
         */
        void navigateTo(int step);
    }

    /**
     * A null or empty body shows the generic error dialog. A body containing "ExceptionBlock" goes
     * to serviceException. A body whose JSON has UPDATEHORODETAILS goes to the success path. Any
     * other body does nothing beyond closing the progress dialog. The finally block closes the
     * dialog on every path, early returns included.
     */
    public void onReceiveResult(int requestCode, Response response) {
        try {
            String responseBody = (String) response.body();
            // The body is converted before the empty check, so the conversion also runs on a null
            // or empty body.
            JSONObject object = CommonUtilities.getInstance().convertToJsonObject(responseBody);
            if (responseBody == null || responseBody.isEmpty()) {
                CommonUtilities.getInstance().showErrorDialog(getActivity(), "Alert", context.getResources().getString(R.string.error_message));
                return;
            }
            if (responseBody.contains("ExceptionBlock")) {
                try {
                    // Takes the text after the first "~". Example: "ExceptionBlock~abc" gives
                    // "abc". A body without "~" gives a one-entry array, so index 1 throws, and
                    // the inner catch records it.
                    exceptionText = responseBody.split("~")[1];
                    if (!exceptionText.isEmpty()) {
                        CommonUtilities.getInstance().serviceException(context, exceptionText);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackResponseCatch(e, requestCode + "", response);
                }
            } else if (object.has("UPDATEHORODETAILS")) {
                try {
                    // UPDATEHORODETAILS holds a JSON string that is parsed a second time here.
                    JSONObject innerJsonObject = new JSONObject(object.getString("UPDATEHORODETAILS"));
                    // get returns an Object, so equals("200") matches only a string code; any
                    // other code returns with no navigation and no clearing.
                    if (!innerJsonObject.get("RESPONSECODE").equals("200")) {
                        return;
                    }
                    // MEMBERINFO carries PROOFENABLE beside PROOFLIST: "1" routes to ID
                    // verification with that proof list. Otherwise the next screen is mobile
                    // verification.
                    Constants.proofEnable = object.optJSONObject("MEMBERINFO") != null ? object.getJSONObject("MEMBERINFO").optString("PROOFENABLE") : "";
                    if (Constants.proofEnable != null && !Constants.proofEnable.isEmpty() && Constants.proofEnable.equalsIgnoreCase("1")) {
                        Constants.trkReferrer = getString(R.string.registration_referrer);
                        Intent intent = new Intent(getActivity(), IdVerification.class);
                        intent.putExtra("proofEnable", Constants.proofEnable);
                        intent.putExtra("proofList", object.getJSONObject("MEMBERINFO").getJSONObject("PROOFLIST") + "");
                        startActivity(intent);
                    } else {
                        Constants.trkReferrer = getString(R.string.registration_referrer);
                        startActivity(new Intent(getActivity(), VerifyMobile_FragmentActivity.class));
                    }
                    // The values are cleared after the next activity has been started, and the
                    // host activity finishes last, so this registration page is not left on the
                    // back stack.
                    clearHoroscopeValues();
                    AppsFlyerLib.getInstance().logEvent(context, "Registration Fourth Screen", null);
                    getActivity().finish();
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackResponseCatch(e, requestCode + "", response);
                }

            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackResponseCatch(e, requestCode + "", response);
        } finally {
            CommonUtilities.getInstance().cancelProgressDialog(getActivity());
        }
    }

    public void onReceiveError(int requestCode, String exception) {
        // Only the error value "1" acts, and only while the fragment is added; then the progress
        // dialog is closed and the generic error shown. Any other value is ignored here.
        if (exception != null && exception.equalsIgnoreCase("1") && isAdded()) {
            CommonUtilities.getInstance().cancelProgressDialog(context);
            CommonUtilities.getInstance().showErrorDialog(context, "Alert", context.getResources().getString(R.string.error_message));
        }
    }

    public void onResume() {
        super.onResume();
        // Posted so the scroll runs after the view has been laid out. The position comes from
        // onPause through a static Constants field.
        scrollView.post(() -> getScrollView(HoroscopeFragment.this).scrollTo(0, Constants.scrollPosition));
    }

    public void onPause() {
        super.onPause();
        // Saved to a static field, so the next onResume of any instance of this fragment scrolls
        // to it.
        Constants.scrollPosition = scrollView.getScrollY();
    }

    /**
     * Shows the time picker popup for the time of birth.
     */
    public final void showTimePicker() {
        // Builds a new popup on each call. Any failure here, including a context that cannot be
        // cast to Activity, is only logged.
        try {
            TimePickerPopup.TimePickerBuilder builder = new TimePickerPopup.TimePickerBuilder(context,
                    new TimePickerPopup.TimeSelectListener() {
                        @Override
                        public void onTimeChanged(int hour, int minute, int second, boolean isPm) {
                            // Stores every intermediate time in the shared picker fields, so a
                            // popup opened later starts where the user last left the wheels, even
                            // if they cancelled.
                            pickerHour = hour;
                            pickerMinute = minute;
                            pickerSecond = second;
                            pickerIsPm = isPm;
                        }

                        @Override
                        public void onTimeSet(int hour, int minute, String timeSet, String timeSelected) {
                            // Saves the selected time string, shows it in the field and then calls
                            // advanceStep; with the country still empty, that opens step 1. It
                            // then reports 4 and 207 to trackNavigationDrawer.
                            Constants.timeOfBirth = timeSelected;
                            getTimeOfBirthEdit(HoroscopeFragment.this).setText(Constants.timeOfBirth);
                            advanceStep();
                            CommonServiceCodes.getInstance().trackNavigationDrawer(context, 4, 207);
                        }
                    });
            builder.confirmText = "SET";
            builder.cancelText = "CANCEL";
            builder.textSize = 16;
            builder.largeTextSize = 25;
            builder.textColor = ColorResolver.getColor(context, R.color.time_picker_text);
            builder.highlightColor = ColorResolver.getColor(context, R.color.time_picker_text);
            timePickerPopup = new TimePickerPopup(builder);
            // The start time is set before show, from the static picker fields, which hold 0 and
            // false until a picker has reported a value.
            timePickerPopup.setTime(pickerHour, pickerMinute, pickerSecond, pickerIsPm);
            timePickerPopup.show((Activity) context);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
}
