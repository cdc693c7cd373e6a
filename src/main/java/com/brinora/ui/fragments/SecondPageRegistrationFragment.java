/*
 * Runs the second registration page, which collects marital status, children details, country,
 * state, city, citizenship, resident status and a willing-to-marry choice. Answers are kept in
 * static Constants fields, not in the fragment, so they persist while the host opens separate
 * selection steps. Chip taps and field clicks save the typed text, reset the values that depend on
 * the changed answer and ask the host through PageNavigationListener.onStepSelected to open a
 * step. showStep(step) then resets visibility, and refreshFieldViews refills the fields and lets
 * navigateToNextStep pick the next missing answer. When isFormComplete holds on a finishing step,
 * or the submit checks pass, submitRegistration posts the answers through sendRequest, and
 * onReceiveResult stores them locally and opens the third page.
 */
package com.brinora.ui.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.AppsFlyerLib;
import com.brinora.ResourceIds;
import com.brinora.ResourceIds.ArrayResourceIds;
import com.brinora.ResourceIds.ColorIds;
import com.brinora.ResourceIds.DrawableIds;
import com.brinora.ResourceIds.StringIds;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.DatabaseConnectionHelper;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.database.SharedPreferenceDataNew;
import com.brinora.data.model.FeatureTypes_ModelClass;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.utils.TimeElapseUtils;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.ApiResponseListener;
import unnamed.ColorResolver;
import unnamed.ErrorLogger;
import unnamed.Nullable2;
import unnamed.OptionChipAdapter;
import unnamed.RefineSearchParser;
import unnamed.RequestParamsBuilder;

/**
 * One object handles three kinds of callback: view clicks, network replies delivered through
 * ApiResponseListener, and chip taps from OptionChipAdapter. The host context must implement
 * PageNavigationListener, because every step change calls pageListener.onStepSelected without a
 * null check.
 */
@SuppressLint("NewApi")
public class SecondPageRegistrationFragment extends Fragment implements View.OnClickListener, ApiResponseListener, OptionChipAdapter.OptionClickListener {
    public String tag = "SecondPage_Registration_Fragment";
    public Context context;
    /**
     * Holds the text after the first '~' of a reply containing ExceptionBlock; it is passed on to
     * serviceException when not empty.
     */
    public String serviceExceptionMessage;
    public Button submitButton;
    public EditText countryEdit, stateEdit, cityEdit, noOfChildrenEdit, childrenLivingEdit, citizenshipEdit, residentStatusEdit;
    public TextInputLayout countryLayout, stateLayout, cityLayout, noOfChildrenLayout, childrenLivingLayout, citizenshipLayout, residentStatusLayout;
    public ScrollView scrollView;
    /**
     * Static, so it is shared by every instance and outlives the fragment. showStep sets it when a
     * finishing step arrives with an incomplete form. While it is true, showStep will not submit
     * on its own. Only a successful registration reply clears it.
     */
    public static boolean submitInProgress;
    public FeatureTypes_ModelClass willingToMarryFeature;
    public TextView footerText, subtitleText, genderHintText;
    /**
     * Static parameter list for the community data request; it is rebuilt each time showStep(1)
     * runs.
     */
    public static ArrayList<String> sharedParams;
    /**
     * Static marker set to 1 when the children questions should be offered. navigateToNextStep
     * opens a children step only while the marker is 1 and resets it to 0 right after, so each
     * setting causes at most one automatic jump.
     */
    public static int childrenStepFlag = 0;
    /**
     * Given to RetrofitConnect with each request so that replies reach onReceiveResult and
     * onReceiveError of this fragment.
     */
    public ApiResponseListener responseCallback = this;
    /**
     * sendRequest appends each Call it creates to this list.
     */
    public List<Call> callList = new ArrayList<>();
    public ApiServices apiServices;
    /**
     * Positional parameters for the registration submit; submitRegistration builds a new list each
     * time it runs.
     */
    public ArrayList<String> registrationParams;
    public PageNavigationListener pageListener;
    /**
     * The step last passed to showStep. The value 1 makes onReceiveResult treat replies as startup
     * data instead of as a registration result.
     */
    public int currentStep;
    public RecyclerView mRecyclerView;
    public SwitchCompat willingToMarrySwitch;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the resource, service and dialog calls made later. The context is taken as
        // pageListener only when it implements PageNavigationListener.
        this.context = context;
        if (context instanceof PageNavigationListener) {
            pageListener = (PageNavigationListener) context;
        }
    }

    /**
     * Chip tap callback. It reads the marital status key as Constants holds it when the callback
     * fires.
     */
    @Override
    public void onOptionSelected() {
        // Any set marital key other than "1" marks the children step as pending. Example: key "2"
        // with an empty children key leads navigateToNextStep to select step 17.
        if (!Constants.regMaritalStatusKey.equals("1") && !Constants.regMaritalStatusKey.isEmpty()) {
            childrenStepFlag = 1;
        }
        // Old children answers are cleared in both the fields and the keys, so a changed marital
        // status never keeps a stale count.
        noOfChildrenEdit.setText("");
        childrenLivingEdit.setText("");
        Constants.regNoofChildrensKey = "";
        Constants.regChildrenLivingStatusKey = "";
        // Order matters: visibility is settled first, then the text is saved and the hints are
        // reset. Only after that does navigateToNextStep read the cleared values.
        updateFieldVisibility();
        saveFormFields();
        refreshValidationErrors();
        navigateToNextStep();
    }

    /**
     * Reads only stored answers, not the widgets, so typed state and city text counts only after
     * saveFormFields has run. Marital status must be set. A marital key other than "1" also needs
     * a children count key, and a count key other than "0" also needs a children living key.
     * Example: marital "2", count "0" and living empty passes this part; marital "2", count "3"
     * and living empty returns false.
     */
    public final boolean isFormComplete() {
        if ((Constants.regMaritalStatusKey.isEmpty()) || (!Constants.regMaritalStatusKey.equalsIgnoreCase("1") && Constants.regNoofChildrensKey.isEmpty() || (!Constants.regNoofChildrensKey.equalsIgnoreCase("0") && Constants.regChildrenLivingStatusKey.isEmpty() && Constants.regMaritalStatusKey.equalsIgnoreCase("1") != true))) {
            return false;
        }
        // Country , State & City Validation
        if (Constants.regCountryKey.isEmpty() || Constants.regState.isEmpty() || Constants.regCity.isEmpty() || Constants.regCitizenship.isEmpty() || (Constants.regCitizenshipKey.equalsIgnoreCase(Constants.regCountryKey) ? false : Constants.regResidentStatus.isEmpty())) {
            return false;
        }
        return true;
    }

    /**
     * Update field visibility based on current state
     */
    private void updateFieldVisibility() {
        // Only ever makes the citizenship and resident status layouts visible. showStep hides them
        // first, so their final state depends on this running after that reset.
        if (!Constants.regCountryIPLocation.equals(Constants.regCountryKey)) {
            citizenshipLayout.setVisibility(View.VISIBLE);
        } else {
            // When the device's detected country matches the chosen one, citizenship is copied
            // from the country. The check below then finds equal keys and keeps resident status
            // hidden.
            Constants.regCitizenship = Constants.regCountry;
            Constants.regCitizenshipKey = Constants.regCountryKey;
        }

        if (!Constants.regCountryKey.equals(Constants.regCitizenshipKey)) {
            residentStatusLayout.setVisibility(View.VISIBLE);
        }

        // Example: a count key of "0" keeps the children living layout hidden, while a count key
        // of "2" shows it.
        if (!Constants.regMaritalStatusKey.equals("1") && !Constants.regMaritalStatus.isEmpty()) {
            noOfChildrenLayout.setVisibility(View.VISIBLE);
        } else {
            noOfChildrenLayout.setVisibility(View.GONE);
        }

        if (!Constants.regNoofChildrensKey.equals("0") && !Constants.regNoofChildrensKey.isEmpty()) {
            childrenLivingLayout.setVisibility(View.VISIBLE);
        } else {
            childrenLivingLayout.setVisibility(View.GONE);
        }

        // The switch appears only when loadWillingToMarryFeatures has marked the feature
        // mandatory.
        if (Constants.regWillingToMarriMandotary.equals("1")) {
            willingToMarrySwitch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each selector branch follows the same order. It checks the network, starts a selection
     * timer, copies typed text into Constants with saveFormFields, clears the values that depend
     * on the chosen field, then asks the host for the matching step. Clearing comes after saving
     * because saveFormFields copies field text over the stored names.
     */
    @Override
    public void onClick(View view) {
        hideKeyboard();
        if (view.getId() == ResourceIds.Ids.country_edit) {
            if (CommonUtilities.getInstance().isNetAvailable(context)) {
                // For community key "2006" the country field does nothing on tap: no step is
                // selected.
                if (!Constants.regCommunityKey.equals("2006")) {
                    TimeElapseUtils.getInstance(context).trackStart(getString(StringIds.time_track_selection), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(StringIds.registration_category), getString(StringIds.time_track_selection), getString(StringIds.time_track_country)));
                    saveFormFields();
                    // countryLayoutClick and stateLayoutClick are static markers set here for
                    // other screens. A new country invalidates state and city, so both are cleared
                    // in Constants and in the fields.
                    Constants.countryLayoutClick = 1;
                    Constants.regState = "";
                    Constants.regStateKey = "";
                    Constants.regCity = "";
                    Constants.regCityKey = "";
                    stateEdit.setText("");
                    cityEdit.setText("");
                    if (!Constants.regCommunityKey.isEmpty()) {
                        // Step 2 selects the country and needs a community key; without one, only
                        // a toast is shown.
                        pageListener.onStepSelected(2);
                    } else {
                        CommonUtilities.getInstance().displayToastMessage("Please choose community", context);
                    }
                }
            } else {
                // The branches that check connectivity show the network dialog instead of opening
                // a step when it is down.
                CommonUtilities.getInstance().showNetworkErrorDialog(context);
            }
        } else if (view.getId() == ResourceIds.Ids.state_edit) {
            // The state is picked from a list only for these five country keys. For any other key
            // the state is plain text, and a tap only shows the keyboard.
            if (Constants.regCountryKey.equalsIgnoreCase("222") || Constants.regCountryKey.equalsIgnoreCase("98") || Constants.regCountryKey.equalsIgnoreCase("162") || Constants.regCountryKey.equalsIgnoreCase("18") || Constants.regCountryKey.equalsIgnoreCase("195")) {
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    TimeElapseUtils.getInstance(context).trackStart(getString(StringIds.time_track_selection), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(StringIds.registration_category), getString(StringIds.time_track_selection), getString(StringIds.time_track_state)));
                    saveFormFields();
                    Constants.countryLayoutClick = 0;
                    Constants.stateLayoutClick = 1;
                    Constants.regState = "";
                    Constants.regStateKey = "";
                    Constants.regCity = "";
                    Constants.regCityKey = "";
                    stateEdit.setText("");
                    // Step 3 selects the state.
                    pageListener.onStepSelected(3);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(context);

                }
            } else {
                CommonUtilities.getInstance().showSoftKeyboard(getActivity(), stateEdit);
            }
        } else if (view.getId() == ResourceIds.Ids.city_edit) {
            // The city is a list only for three country keys, and only once a state key exists.
            // Example: country key "222" always takes the typing branch below.
            if (!Constants.regStateKey.isEmpty() && (Constants.regCountryKey.equalsIgnoreCase("98") || Constants.regCountryKey.equalsIgnoreCase("162") || Constants.regCountryKey.equalsIgnoreCase("18"))) {
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    TimeElapseUtils.getInstance(context).trackStart(getString(StringIds.time_track_selection), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(StringIds.registration_category), getString(StringIds.time_track_selection), getString(StringIds.time_track_city)));
                    saveFormFields();
                    Constants.countryLayoutClick = 0;
                    Constants.stateLayoutClick = 0;
                    Constants.regCity = "";
                    Constants.regCityKey = "";
                    // Step 4 selects the city.
                    pageListener.onStepSelected(4);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(context);

                }
            } else {
                // A typed city needs the field focusable in touch mode before it can take focus
                // and show the keyboard.
                cityEdit.setFocusableInTouchMode(true);
                cityEdit.requestFocus();
                cityEdit.findFocus();
                cityEdit.invalidate();
                CommonUtilities.getInstance().showSoftKeyboard(getActivity(), cityEdit);
            }
        } else if (view.getId() == ResourceIds.Ids.citizenship_edit) {
            if (CommonUtilities.getInstance().isNetAvailable(context)) {
                // As with the country field, citizenship cannot be selected for community "2006",
                // and then nothing happens on tap.
                if (!Constants.regCommunityKey.equals("2006")) {
                    TimeElapseUtils.getInstance(context).trackStart(getString(StringIds.time_track_selection), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(StringIds.registration_category), getString(StringIds.time_track_selection), getString(StringIds.time_track_citizenship)));
                    Constants.countryLayoutClick = 0;
                    Constants.stateLayoutClick = 0;
                    saveFormFields();
                    Constants.regCitizenship = "";
                    Constants.regCitizenshipKey = "";
                    citizenshipEdit.setText("");
                    // Step 6 selects citizenship.
                    pageListener.onStepSelected(6);
                }
            } else {
                CommonUtilities.getInstance().showNetworkErrorDialog(context);
            }
        } else if (view.getId() == ResourceIds.Ids.resident_status_edit) {
            if (CommonUtilities.getInstance().isNetAvailable(context)) {
                TimeElapseUtils.getInstance(context).trackStart(getString(StringIds.time_track_selection), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(StringIds.registration_category), getString(StringIds.time_track_selection), getString(StringIds.time_track_resident_status)));
                Constants.countryLayoutClick = 0;
                Constants.stateLayoutClick = 0;
                saveFormFields();
                Constants.regResidentStatus = "";
                Constants.regResidentStatusKey = "";
                residentStatusEdit.setText("");
                // Step 16 selects resident status.
                pageListener.onStepSelected(16);
            } else {
                CommonUtilities.getInstance().showNetworkErrorDialog(context);
            }
        } else if (view.getId() == ResourceIds.Ids.no_of_children_edit) {
            if (CommonUtilities.getInstance().isNetAvailable(context)) {
                TimeElapseUtils.getInstance(context).trackStart(getString(StringIds.time_track_selection), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(StringIds.registration_category), getString(StringIds.time_track_selection), getString(StringIds.time_track_no_of_children)));
                Constants.countryLayoutClick = 0;
                Constants.stateLayoutClick = 0;
                // Marks the children step as pending before the host opens step 17, the children
                // count selection.
                childrenStepFlag = 1;
                saveFormFields();
                Constants.regNoofChildrens = "";
                Constants.regNoofChildrensKey = "";
                noOfChildrenEdit.setText("");
                pageListener.onStepSelected(17);
            } else {
                CommonUtilities.getInstance().showNetworkErrorDialog(context);

            }
        } else if (view.getId() == ResourceIds.Ids.children_living_edit) {
            if (CommonUtilities.getInstance().isNetAvailable(context)) {
                TimeElapseUtils.getInstance(context).trackStart(getString(StringIds.time_track_selection), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(StringIds.registration_category), getString(StringIds.time_track_selection), getString(StringIds.time_track_children_living)));
                Constants.countryLayoutClick = 0;
                Constants.stateLayoutClick = 0;
                saveFormFields();
                Constants.regChildrenLivingStatus = "";
                Constants.regChildrenLivingStatusKey = "";
                childrenLivingEdit.setText("");
                // Step 18 selects the children living status.
                pageListener.onStepSelected(18);
            } else {
                CommonUtilities.getInstance().showNetworkErrorDialog(context);
            }
        } else if (view.getId() == ResourceIds.Ids.submit_button) {
            // The submit checks run in a fixed order and report only the first failure, so later
            // fields show no error until the earlier ones pass.
            if (CommonUtilities.getInstance().isNetAvailable(context)) {
                //Tracking Fields
                sendFieldAnalytics();
                //refresh validation
                refreshValidationErrors();

                // Marital status has no text field, so its error is drawn on the hint text in red
                // with an error icon. The scroll offset is stored so that onResume returns to it.
                if (Constants.regMaritalStatus.isEmpty()) {
                    genderHintText.setText(getString(StringIds.error_marital_status));
                    genderHintText.setTextColor(Color.RED);
                    genderHintText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(DrawableIds.error_icon), null);
                    if (scrollView != null) {
                        scrollView.scrollTo(0, genderHintText.getTop());
                        Constants.scrollPosition = scrollView.getScrollY();
                    }

                } else if (Constants.regNoofChildrens.isEmpty() && noOfChildrenLayout.getVisibility() == View.VISIBLE) {
                    // Children answers are required only while their layouts are visible, which
                    // updateFieldVisibility decides from the marital status and the count.
                    CommonUtilities.getInstance().setError(noOfChildrenLayout, noOfChildrenEdit, getString(StringIds.error_no_of_children), context);

                } else if (Constants.regChildrenLivingStatus.isEmpty() && childrenLivingLayout.getVisibility() == View.VISIBLE) {
                    CommonUtilities.getInstance().setError(childrenLivingLayout, childrenLivingEdit, getString(StringIds.error_children_living), context);

                } else if ((Constants.regCountry.isEmpty())) {
                    // The country is checked by its stored name, not by the field text.
                    CommonUtilities.getInstance().setError(countryLayout, countryEdit, getString(StringIds.error_country), context);

                } else if (stateEdit.getText().toString().trim().isEmpty()) {
                    // The state is read from the field text and trimmed. The error asks the user
                    // to select for the five list countries and to type for the others.
                    if (Constants.regCountryKey.equalsIgnoreCase("98") || Constants.regCountryKey.equalsIgnoreCase("222") || Constants.regCountryKey.equalsIgnoreCase("162") || Constants.regCountryKey.equalsIgnoreCase("18") || Constants.regCountryKey.equalsIgnoreCase("195")) {
                        CommonUtilities.getInstance().setError(stateLayout, stateEdit, getString(StringIds.error_state_select), context);
                    } else {
                        CommonUtilities.getInstance().setError(stateLayout, stateEdit, getString(StringIds.error_state_text), context);
                    }

                } else if ((stateEdit.getText().toString().trim()).startsWith(".")) {
                    // Trimmed state text starting with '.' is rejected before the length check.
                    // Example: ".ab" fails here.
                    CommonUtilities.getInstance().setError(stateLayout, stateEdit, getString(StringIds.error_invalid_prefix) + " " + getString(StringIds.state_field_name) + " " + getString(StringIds.error_invalid_suffix), context);

                } else if ((stateEdit.getText().toString().trim()).length() < 3) {
                    // Trimmed state text shorter than three characters fails. Example: "Ab" is
                    // rejected and "Abc" passes.
                    CommonUtilities.getInstance().setError(stateLayout, stateEdit, getString(StringIds.state_field_name) + " " + getString(StringIds.error_min_length), context);

                } else if (cityEdit.getText().toString().trim().isEmpty()) {
                    // The city gets the same checks as the state, with select wording only for the
                    // three country keys that list cities.
                    if (Constants.regCountryKey.equalsIgnoreCase("98") || Constants.regCountryKey.equalsIgnoreCase("162") || Constants.regCountryKey.equalsIgnoreCase("18")) {
                        CommonUtilities.getInstance().setError(cityLayout, cityEdit, getString(StringIds.error_city_select), context);
                    } else {
                        CommonUtilities.getInstance().setError(cityLayout, cityEdit, getString(StringIds.error_city_text), context);

                    }
                } else if ((cityEdit.getText().toString().trim()).startsWith(".")) {
                    CommonUtilities.getInstance().setError(cityLayout, cityEdit, getString(StringIds.error_invalid_prefix) + " " + getString(StringIds.city_field_name) + " " + getString(StringIds.error_invalid_suffix), context);

                } else if ((cityEdit.getText().toString().trim()).length() < 3) {
                    // The same three-character minimum applies to the city. Example: " Pu " trims
                    // to "Pu" and fails.
                    CommonUtilities.getInstance().setError(cityLayout, cityEdit, getString(StringIds.city_field_name) + " " + getString(StringIds.error_min_length), context);

                } else if (Constants.regCitizenship.isEmpty() && citizenshipLayout.getVisibility() == View.VISIBLE) {
                    // Citizenship and resident status are required only when their layouts are
                    // visible.
                    CommonUtilities.getInstance().setError(citizenshipLayout, citizenshipEdit, getString(StringIds.error_citizenship), context);

                } else if (Constants.regResidentStatus.isEmpty() && residentStatusLayout.getVisibility() == View.VISIBLE) {
                    CommonUtilities.getInstance().setError(residentStatusLayout, residentStatusEdit, getString(StringIds.error_resident_status), context);

                } else if (Constants.regWillingToMarriKey.isEmpty() && willingToMarrySwitch.getVisibility() == View.VISIBLE) {
                    // The switch counts as answered once its listener or WillingToMarryTask has
                    // set a key.
                    CommonUtilities.getInstance().displayToastMessage("Please choose willing to marry", context);

                } else {
                    // Every check passed, so the submit event is logged before the registration is
                    // posted.
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(StringIds.registration_category), context.getResources().getString(StringIds.ga_submit_action), context.getResources().getString(StringIds.ga_submit_label), 1L);
                    submitRegistration();
                }
            } else {
                CommonUtilities.getInstance().showNetworkErrorDialog(context);
            }
            // Sent after every submit tap, whether or not the network was up or the checks passed.
            CommonServiceCodes.getInstance().sendFATrack(context, StringIds.fa_second_page, StringIds.fa_submit_event, StringIds.fa_second_page);
        }
        // A submit tap keeps the error it may just have set. Every other tap resets hints and
        // icons through refreshValidationErrors.
        if (view.getId() != ResourceIds.Ids.submit_button) {
            refreshValidationErrors();
        }
    }

    /**
     * Chooses the next selection step from the stored answers and asks the host to open it. With
     * no marital status, or with every needed answer present, it selects nothing.
     */
    private void navigateToNextStep() {
        // Marital key "1" skips the children questions and goes straight to the location chain. No
        // country opens 2, no state opens 3, and a missing city for keys "98", "162" or "18" opens
        // 4. Then missing citizenship opens 6 when the device country differs, and missing
        // resident status opens 16 when citizenship differs from the country.
        if (!Constants.regMaritalStatus.isEmpty() && Constants.regMaritalStatusKey.equals("1")) {
            if (Constants.regCountryKey.isEmpty()) {
                Constants.regState = "";
                Constants.regStateKey = "";
                Constants.regCity = "";
                Constants.regCityKey = "";
                pageListener.onStepSelected(2);
            } else if ((!Constants.regCountryKey.equalsIgnoreCase("98") && !Constants.regCountryKey.equalsIgnoreCase("222") && !Constants.regCountryKey.equalsIgnoreCase("162") && !Constants.regCountryKey.equalsIgnoreCase("18") && !Constants.regCountryKey.equalsIgnoreCase("195") && Constants.regCountryKey.isEmpty()) || !Constants.regState.isEmpty()) {
                if ((!Constants.regCountryKey.equalsIgnoreCase("98") && !Constants.regCountryKey.equalsIgnoreCase("162") && !Constants.regCountryKey.equalsIgnoreCase("18")) || !Constants.regCity.isEmpty()) {
                    // Citizenship is offered before resident status. When both are present or not
                    // needed, no step is selected and the user stays on this page.
                    if (!Constants.regState.isEmpty() && !Constants.regCity.isEmpty() && Constants.regCitizenship.isEmpty() && !Constants.regCountryIPLocation.equals(Constants.regCountryKey)) {
                        Constants.countryLayoutClick = 0;
                        Constants.stateLayoutClick = 0;
                        Constants.regCitizenship = "";
                        Constants.regCitizenshipKey = "";
                        pageListener.onStepSelected(6);
                    } else if (!Constants.regState.isEmpty() && !Constants.regCity.isEmpty() && Constants.regResidentStatus.isEmpty() && !Constants.regCountryKey.equals(Constants.regCitizenshipKey)) {
                        Constants.countryLayoutClick = 0;
                        Constants.stateLayoutClick = 0;
                        Constants.regResidentStatus = "";
                        Constants.regResidentStatusKey = "";
                        pageListener.onStepSelected(16);
                    }
                } else {
                    // A list-city country with no city stored opens the city step.
                    Constants.countryLayoutClick = 0;
                    Constants.stateLayoutClick = 0;
                    Constants.regCity = "";
                    Constants.regCityKey = "";
                    pageListener.onStepSelected(4);
                }

            } else {
                Constants.countryLayoutClick = 0;
                Constants.stateLayoutClick = 0;
                Constants.regCity = "";
                Constants.regCityKey = "";
                pageListener.onStepSelected(3);
            }

        } else if (!Constants.regMaritalStatus.isEmpty() && !Constants.regMaritalStatusKey.equals("1")) {
            // Other marital keys first offer the children steps, but only while childrenStepFlag
            // is 1. The flag is reset after selecting so the same step is not reopened on the next
            // pass. Example: count key "2", living status empty and flag 1 select step 18.
            if (!Constants.regMaritalStatusKey.equals("1") && !Constants.regMaritalStatus.isEmpty() && Constants.regNoofChildrensKey.isEmpty() && childrenStepFlag == 1) {
                pageListener.onStepSelected(17);
                childrenStepFlag = 0;
            } else if (!Constants.regNoofChildrensKey.equals("0") && !Constants.regNoofChildrensKey.isEmpty() && Constants.regChildrenLivingStatus.isEmpty() && childrenStepFlag == 1) {
                pageListener.onStepSelected(18);
                childrenStepFlag = 0;
            } else {
                // Once the children steps are settled, the same location chain runs as for key
                // "1".
                if (Constants.regCountryKey.isEmpty()) {
                    Constants.regState = "";
                    Constants.regStateKey = "";
                    Constants.regCity = "";
                    Constants.regCityKey = "";
                    pageListener.onStepSelected(2);
                } else if ((!Constants.regCountryKey.equalsIgnoreCase("98") && !Constants.regCountryKey.equalsIgnoreCase("222") && !Constants.regCountryKey.equalsIgnoreCase("162") && !Constants.regCountryKey.equalsIgnoreCase("18") && !Constants.regCountryKey.equalsIgnoreCase("195") && Constants.regCountryKey.isEmpty()) || !Constants.regState.isEmpty()) {
                    if ((!Constants.regCountryKey.equalsIgnoreCase("98") && !Constants.regCountryKey.equalsIgnoreCase("162") && !Constants.regCountryKey.equalsIgnoreCase("18")) || !Constants.regCity.isEmpty()) {
                        // On this path, choosing citizenship also clears resident status and its
                        // field, because whether resident status is needed depends on the new
                        // citizenship.
                        if (!Constants.regState.isEmpty() && !Constants.regCity.isEmpty() && Constants.regCitizenship.isEmpty() && !Constants.regCountryIPLocation.equals(Constants.regCountryKey)) {
                            Constants.countryLayoutClick = 0;
                            Constants.stateLayoutClick = 0;
                            Constants.regCitizenship = "";
                            Constants.regCitizenshipKey = "";
                            Constants.regResidentStatus = "";
                            Constants.regResidentStatusKey = "";
                            residentStatusEdit.setText("");
                            pageListener.onStepSelected(6);
                        } else if (!Constants.regState.isEmpty() && !Constants.regCity.isEmpty() && Constants.regResidentStatus.isEmpty() && !Constants.regCountryKey.equals(Constants.regCitizenshipKey)) {
                            Constants.countryLayoutClick = 0;
                            Constants.stateLayoutClick = 0;
                            Constants.regResidentStatus = "";
                            Constants.regResidentStatusKey = "";
                            pageListener.onStepSelected(16);
                        }
                    } else {
                        Constants.countryLayoutClick = 0;
                        Constants.stateLayoutClick = 0;
                        Constants.regCity = "";
                        Constants.regCityKey = "";
                        pageListener.onStepSelected(4);
                    }

                } else {
                    // Unlike the key "1" path, this route sets countryLayoutClick to 1 before
                    // opening the state step.
                    Constants.regCity = "";
                    Constants.regCityKey = "";
                    Constants.countryLayoutClick = 1;
                    Constants.stateLayoutClick = 0;
                    pageListener.onStepSelected(3);
                }
            }
        }
    }

    /*Hide keyboard */
    private void hideKeyboard() {
        // Uses the window token of the fragment view, so it does nothing before the view is
        // attached or after it is gone.
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getView() != null && getView().getWindowToken() != null && inputManager != null)
            inputManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    // Returns 1 when willing-to-marry feature values are present, otherwise 0
    public final int loadWillingToMarryFeatures() {
        // Scans the stored feature entries for those titled WILLINGTOMARRY. An entry whose
        // feature, mandatory and display type values are all "1" marks the switch mandatory and
        // records its database field name, which WillingToMarryTask checks. A later matching entry
        // overwrites the name. The method returns 1 for any non-empty list, even if no entry
        // matched.
        if ((SharedPreferenceData.getInstance().getWillingToMarryValues()).size() > 0) {
            for (int m = 0; m < SharedPreferenceData.getInstance().getWillingToMarryValues().size(); m++) {
                if ((SharedPreferenceData.getInstance().getWillingToMarryValues().get(m).getMainTitle()).equals("WILLINGTOMARRY")) {
                    willingToMarryFeature = new FeatureTypes_ModelClass();
                    willingToMarryFeature = SharedPreferenceData.getInstance().getWillingToMarryValues().get(m).getFeatureTypes_ModelClass();
                    if ((willingToMarryFeature.getFeature()).equals("1") && (willingToMarryFeature.getMandatory()).equals("1") && (willingToMarryFeature.getDisplayType()).equals("1")) {
                        Constants.regWillingToMarriMandotary = "1";
                        Constants.regWillingMarriDBFiled = SharedPreferenceData.getInstance().getWillingToMarryValues().get(m).getFeatureTypes_ModelClass().getDbField();
                    }
                }
            }
        } else {
            return 0;
        }
        return 1;
    }

    /**
     * Runs loadWillingToMarryFeatures in the background, then updates the switch on the main
     * thread. onReceiveResult starts it once the community feature data has been parsed.
     */
    public class WillingToMarryTask extends AsyncTask<String, String, Integer> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Integer doInBackground(String... params) {
            // The result only reports whether the list was empty; onPostExecute ignores it and
            // reads the Constants set during the scan.
            return loadWillingToMarryFeatures();
        }

        @Override
        public void onPostExecute(final Integer result) {
            super.onPostExecute(result);
            // Only a mandatory feature changes the switch. For field "Caste_Nobar" the switch
            // starts off and the key is set to "1" directly, because setChecked notifies the
            // change listener only when the state actually changes. Any other field starts the
            // switch on; if it was off, the listener sets key "2".
            if (Constants.regWillingToMarriMandotary.equals("1")) {
                willingToMarrySwitch.setVisibility(View.VISIBLE);
                if (Constants.regWillingMarriDBFiled.equalsIgnoreCase("Caste_Nobar")) {
                    willingToMarrySwitch.setChecked(false);
                    Constants.regWillingToMarriKey = "1";
                } else {
                    willingToMarrySwitch.setChecked(true);
                }
                // getString needs an attached fragment, hence the isAdded guard before the timer
                // is stopped.
                if (isAdded()) {
                    TimeElapseUtils.getInstance(context).trackStop(getString(StringIds.time_track_submit));
                }
            }
        }
    }

    /**
     * Builds the answer JSON from the stored keys and wraps it with the community and tracking
     * values. It then shows a progress dialog and posts the request with header and request code
     * 517. Any exception, including a JSON one, is logged instead of thrown.
     */
    private void submitRegistration() {
        try {
            TimeElapseUtils.getInstance(context).trackStart(getString(StringIds.time_track_submit), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(StringIds.registration_category), getString(StringIds.time_track_submit), getString(StringIds.time_track_submit_label)));
            JSONObject jsonInputObj;
            jsonInputObj = new JSONObject();
            jsonInputObj.put("CommunityId", Constants.regCommunityKey);
            jsonInputObj.put("MemberId", Constants.memberID);
            jsonInputObj.put("Country", Constants.regCountryKey);
            // List countries send the state key. They also send the city key when the city came
            // from a list, else the typed city name. Example: country "222" has an empty city key
            // because its city is typed, so Residing_City carries the text. Other countries send
            // the typed state as Residing_Area together with the city name.
            if (Constants.regCountryKey.equalsIgnoreCase("98") || Constants.regCountryKey.equalsIgnoreCase("222") || Constants.regCountryKey.equalsIgnoreCase("162") || Constants.regCountryKey.equalsIgnoreCase("18") || Constants.regCountryKey.equalsIgnoreCase("195")) {
                jsonInputObj.put("Residing_State", Constants.regStateKey);
                if (!Constants.regCityKey.isEmpty()) {
                    jsonInputObj.put("ResidingCityId", Constants.regCityKey);
                } else {
                    jsonInputObj.put("Residing_City", Constants.regCity);
                }
            } else {
                jsonInputObj.put("Residing_Area", Constants.regState);

                jsonInputObj.put("Residing_City", Constants.regCity);
            }
            jsonInputObj.put("Citizenship", Constants.regCitizenshipKey);
            // Resident status is posted only when citizenship differs from the country, the same
            // rule isFormComplete applies.
            if (!Constants.regCountryKey.equals(Constants.regCitizenshipKey)) {
                jsonInputObj.put("Resident_Status", Constants.regResidentStatusKey);
            }
            jsonInputObj.put("Marital_Status", Constants.regMaritalStatusKey);
            // Children fields are left out of the JSON while their keys are empty.
            if (!Constants.regNoofChildrensKey.isEmpty()) {
                jsonInputObj.put("No_Of_Children", Constants.regNoofChildrensKey);
            }
            if (!Constants.regChildrenLivingStatusKey.isEmpty()) {
                jsonInputObj.put("Children_Living_Status", Constants.regChildrenLivingStatusKey);
            }
            // The dialog stays up until onReceiveResult or onReceiveError cancels it.
            CommonUtilities.getInstance().showProgressDialog(context, context.getResources().getString(StringIds.progress_loading));
            // Empty strings fill unused slots, so each later value keeps the same index in this
            // ten-entry list.
            registrationParams = new ArrayList<>();
            registrationParams.add(jsonInputObj.toString());
            registrationParams.add(Constants.regCommunityKey);
            registrationParams.add(String.valueOf(2));
            registrationParams.add("");
            registrationParams.add("");
            // The install source read from shared preferences rides along with the two referrer
            // strings from resources.
            registrationParams.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "InstallSrcTrack"));
            registrationParams.add(context.getResources().getString(StringIds.tracking_referrer));
            registrationParams.add(context.getResources().getString(StringIds.tracking_referrer_extra));
            registrationParams.add("");
            registrationParams.add("");
            sendRequest(registrationParams, 517, 517);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }

    /**
     * Copies the display text of each field into the matching Constants name. The keys are left
     * alone, so a typed state or city has a name but no key. Handlers call this before changing
     * Constants so that typed text survives while the host shows another step.
     */
    private void saveFormFields() {
        Constants.regCountry = countryEdit.getText().toString();
        Constants.regState = stateEdit.getText().toString();
        Constants.regCity = cityEdit.getText().toString();
        Constants.regCitizenship = citizenshipEdit.getText().toString();
        Constants.regResidentStatus = residentStatusEdit.getText().toString();
        Constants.regNoofChildrens = noOfChildrenEdit.getText().toString();
        Constants.regChildrenLivingStatus = childrenLivingEdit.getText().toString();
    }

    /**
     * Restores every field to its hint and icon, removing any error set by submit; typed text is
     * saved first. Hints read "groom" when the gender key is "1" and "bride" for any other value,
     * including an empty one.
     */
    public final void refreshValidationErrors() {
        saveFormFields();
        CommonUtilities.getInstance().clearValidation(noOfChildrenLayout, noOfChildrenEdit, " ", getResources().getDrawable(DrawableIds.dropdown_arrow));
        CommonUtilities.getInstance().clearValidation(childrenLivingLayout, childrenLivingEdit, " ", getResources().getDrawable(DrawableIds.dropdown_arrow));
        CommonUtilities.getInstance().clearValidation(countryLayout, countryEdit, String.format(getString(StringIds.country_hint_format), Constants.regGender.equalsIgnoreCase("1") ? "groom" : "bride"), getResources().getDrawable(DrawableIds.dropdown_arrow));
        // The state shows a dropdown icon only for the five list countries and the city only for
        // the three list-city keys, so typed fields show no arrow.
        if (Constants.regCountryKey.equalsIgnoreCase("98") || Constants.regCountryKey.equalsIgnoreCase("222") || Constants.regCountryKey.equalsIgnoreCase("162") || Constants.regCountryKey.equalsIgnoreCase("18") || Constants.regCountryKey.equalsIgnoreCase("195")) {
            CommonUtilities.getInstance().clearValidation(stateLayout, stateEdit, String.format(getString(StringIds.state_hint_format), Constants.regGender.equalsIgnoreCase("1") ? "groom" : "bride"), getResources().getDrawable(DrawableIds.dropdown_arrow));
        } else {
            CommonUtilities.getInstance().clearValidation(stateLayout, stateEdit, String.format(getString(StringIds.state_hint_format), Constants.regGender.equalsIgnoreCase("1") ? "groom" : "bride"), null);
        }
        CommonUtilities.getInstance().clearValidation(cityLayout, cityEdit, String.format(getString(StringIds.city_hint_format), Constants.regGender.equalsIgnoreCase("1") ? "groom" : "bride"), Constants.regCountryKey.equalsIgnoreCase("98") || Constants.regCountryKey.equalsIgnoreCase("162") || Constants.regCountryKey.equalsIgnoreCase("18") ? getResources().getDrawable(DrawableIds.dropdown_arrow) : null);
        CommonUtilities.getInstance().clearValidation(citizenshipLayout, citizenshipEdit, String.format(getString(StringIds.citizenship_hint_format), Constants.regGender.equalsIgnoreCase("1") ? "groom" : "bride"), getResources().getDrawable(DrawableIds.dropdown_arrow));
        // Marital status has no input layout, so its hint text, colour and icon are reset by hand.
        genderHintText.setText(String.format(getString(StringIds.marital_status_hint_format), Constants.regGender.equalsIgnoreCase("1") ? "groom" : "bride"));
        genderHintText.setTextColor(ColorResolver.getColor(context, ColorIds.hint_text_color));
        genderHintText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        CommonUtilities.getInstance().clearValidation(residentStatusLayout, residentStatusEdit, String.format(getString(StringIds.resident_status_hint_format), Constants.regGender.equalsIgnoreCase("1") ? "groom" : "bride"), getResources().getDrawable(DrawableIds.dropdown_arrow));

    }

    /**
     * Applies the outcome of a selection step. Optional layouts and the switch are hidden first,
     * updateFieldVisibility reopens the needed ones, and refreshFieldViews refills the fields and
     * may move on. Step 1 loads community data, 20 clears the children answers, 2 resets state and
     * city, and the finishing steps may submit.
     */
    public void showStep(int step) {
        currentStep = step;
        citizenshipLayout.setVisibility(View.GONE);
        residentStatusLayout.setVisibility(View.GONE);
        noOfChildrenLayout.setVisibility(View.GONE);
        childrenLivingLayout.setVisibility(View.GONE);
        willingToMarrySwitch.setVisibility(View.GONE);
        //Conditions to hide fields and move to next page
        if (step == 1) {
            // Startup request with service code 39, the community key and four optional keys;
            // empty strings stand in for absent keys so positions stay fixed. Its reply, code
            // 20041, is handled in the currentStep 1 branch of onReceiveResult, which starts
            // WillingToMarryTask.
            if (CommonUtilities.getInstance().isNetAvailable(context)) {
                sharedParams = RequestParamsBuilder.showProgressAndCreate(context.getResources(), StringIds.progress_loading, CommonUtilities.getInstance(), context);
                sharedParams.add(String.valueOf(39));
                sharedParams.add(Constants.regCommunityKey);
                if (!Constants.regReligionKey.isEmpty()) {
                    sharedParams.add(Constants.regReligionKey);
                } else {
                    sharedParams.add("");
                }
                if (!Constants.regCasteKey.isEmpty()) {
                    sharedParams.add(Constants.regCasteKey);
                } else {
                    sharedParams.add("");
                }
                if (!Constants.regSubCasteKey.isEmpty()) {
                    sharedParams.add(Constants.regSubCasteKey);
                } else {
                    sharedParams.add("");
                }
                if (!Constants.regDenominationKey.isEmpty()) {
                    sharedParams.add(Constants.regDenominationKey);
                } else {
                    sharedParams.add("");
                }
                sendRequest(sharedParams, 500, 20041);
            } else {
                CommonUtilities.getInstance().showNetworkErrorDialog(context);
            }
        } else if (step == 20) {
            // Step 20 drops both children answers and their keys.
            Constants.regNoofChildrens = "";
            Constants.regNoofChildrensKey = "";
            Constants.regChildrenLivingStatus = "";
            Constants.regChildrenLivingStatusKey = "";
        } else if (step == 16 || (step == 6 && Constants.regCitizenshipKey.equalsIgnoreCase(Constants.regCountryKey)) || ((Constants.regCountryIPLocation.equalsIgnoreCase("98") || Constants.regCountryKey.equalsIgnoreCase("162") || Constants.regCountryKey.equalsIgnoreCase("18")) && ((Constants.regCountryKey.equalsIgnoreCase("98") || Constants.regCountryKey.equalsIgnoreCase("162") || Constants.regCountryKey.equalsIgnoreCase("18")) && step == 4))) {
            // isFormComplete is evaluated on every finishing step, even when a submit flag is
            // already set.
            if (isFormComplete() & !submitInProgress) {
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    sendFieldAnalytics();
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(StringIds.registration_category), context.getResources().getString(StringIds.ga_submit_action), context.getResources().getString(StringIds.ga_submit_label), 1L);
                    submitRegistration();
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(context);
                }
            } else {
                // An incomplete form sets the flag. From then on, finishing steps skip the
                // automatic submit, leaving the submit button, which ignores the flag, until a
                // successful reply clears it.
                submitInProgress = true;
            }
        } else if (step == 2) {
            // After a new country is chosen, the old state and city are invalid. The state becomes
            // a focused text field until refreshFieldViews turns it into a dropdown for list
            // countries.
            Constants.regState = "";
            Constants.regStateKey = "";
            Constants.regCity = "";
            Constants.regCityKey = "";
            stateEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            stateEdit.getText().clear();
            cityEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            cityEdit.getText().clear();
            stateEdit.setFocusable(true);
            stateEdit.setFocusableInTouchMode(true);
            stateEdit.requestFocus();
            stateEdit.findFocus();
            stateEdit.invalidate();
        }
        // Visibility must be settled before refreshFieldViews, because its keyboard and navigation
        // checks read layout visibility.
        updateFieldVisibility();
        refreshFieldViews();
    }

    /**
     * Sets state and city up as dropdowns or typed fields for the chosen country. It then refills
     * the fields from Constants, may advance to the next step and finally resets the hints.
     */
    public void refreshFieldViews() {
        // For the five list countries the state field only takes taps: it is not focusable and has
        // no long press. It shows a dropdown icon, and this fragment handles its clicks so that
        // onClick opens step 3.
        if (Constants.regCountryKey.equalsIgnoreCase("98") || Constants.regCountryKey.equalsIgnoreCase("222") || Constants.regCountryKey.equalsIgnoreCase("162") || Constants.regCountryKey.equalsIgnoreCase("18") || Constants.regCountryKey.equalsIgnoreCase("195")) {
            stateEdit.setLongClickable(false);
            stateEdit.setFocusable(false);
            stateEdit.setClickable(true);
            stateEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(DrawableIds.dropdown_arrow), null);
            stateEdit.setOnClickListener(this);
            if (Constants.regCountryKey.equalsIgnoreCase("98") || Constants.regCountryKey.equalsIgnoreCase("162") || Constants.regCountryKey.equalsIgnoreCase("18")) {
                // The city becomes a dropdown only once a state key is known; until then it stays
                // a typed field.
                if (!Constants.regStateKey.isEmpty()) {
                    cityEdit.setLongClickable(false);
                    cityEdit.setFocusable(false);
                    cityEdit.setClickable(true);
                    cityEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(DrawableIds.dropdown_arrow), null);
                    cityEdit.setOnClickListener(this);
                }
            } else if (Constants.regCountryKey.equalsIgnoreCase("222") || Constants.regCountryKey.equalsIgnoreCase("195")) {
                cityEdit.setEnabled(true);
                cityEdit.setFocusable(true);
                //country state cursor focus
                if ((noOfChildrenLayout.getVisibility() == View.GONE) || (noOfChildrenLayout.getVisibility() == View.VISIBLE && !Constants.regChildrenLivingStatus.isEmpty())) {
                    if (!Constants.regState.isEmpty() && Constants.regCity.isEmpty()) {
                        CommonUtilities.getInstance().showSoftKeyboard(getActivity(), cityEdit);
                    }
                }
            }

        } else {
            // Other countries type the state. Once a country is chosen and no state is stored, the
            // state field gets the keyboard under the same children condition.
            if (!Constants.regCountryKey.isEmpty() && Constants.regState.isEmpty()) {
                stateEdit.setFocusable(true);
                //country state cursor focus
                if ((noOfChildrenLayout.getVisibility() == View.GONE) || (noOfChildrenLayout.getVisibility() == View.VISIBLE && !Constants.regChildrenLivingStatus.isEmpty())) {
                    CommonUtilities.getInstance().showSoftKeyboard(getActivity(), stateEdit);
                }
            }
        }

        // Fields are filled only from non-empty values, so a value cleared in Constants does not
        // blank its field here.
        if (!Constants.regCountry.isEmpty()) {
            countryEdit.setText(Constants.regCountry);
        }
        if (!Constants.regState.isEmpty()) {
            stateEdit.setText(Constants.regState);
        }
        if (!Constants.regCity.isEmpty()) {
            cityEdit.setText(Constants.regCity);
        }
        if (!Constants.regCitizenship.isEmpty()) {
            citizenshipEdit.setText(Constants.regCitizenship);
        }
        if (!Constants.regResidentStatus.isEmpty()) {
            residentStatusEdit.setText(Constants.regResidentStatus);
        }
        if (!Constants.regNoofChildrens.isEmpty()) {
            noOfChildrenEdit.setText(Constants.regNoofChildrens);
        }
        if (!Constants.regChildrenLivingStatus.isEmpty()) {
            childrenLivingEdit.setText(Constants.regChildrenLivingStatus);
        }
        // A positive children count sets childrenStepFlag again so that a missing living status
        // can be offered next.
        if (!Constants.regNoofChildrensKey.equals("0") && !Constants.regNoofChildrensKey.isEmpty()) {
            childrenStepFlag = 1;
        }

        // List countries and an empty country key always try to advance. Typed-state countries
        // advance only once state and city are both filled, or while a visible children living
        // answer is missing.
        if (Constants.regCountryKey.equalsIgnoreCase("98") || Constants.regCountryKey.equalsIgnoreCase("222") || Constants.regCountryKey.equalsIgnoreCase("") || Constants.regCountryKey.equalsIgnoreCase("162") || Constants.regCountryKey.equalsIgnoreCase("18") || Constants.regCountryKey.equalsIgnoreCase("195")) {
            navigateToNextStep();
        } else {
            if (!Constants.regState.isEmpty() && !Constants.regCity.isEmpty()) {
                navigateToNextStep();
            } else if (Constants.regChildrenLivingStatus.isEmpty() && childrenLivingLayout.getVisibility() == View.VISIBLE) {
                navigateToNextStep();
            }
        }
        // Also runs saveFormFields again, copying the refilled text back into Constants.
        refreshValidationErrors();
    }

    /**
     * Sends one field event for each answer that is filled in. The state and city labels depend on
     * whether the country uses lists. It runs on every submit tap and before an automatic submit.
     */
    private void sendFieldAnalytics() {
        //Tracking Fields
        if (!Constants.regCountry.isEmpty())
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(StringIds.ga_field_category), context.getResources().getString(StringIds.ga_field_action), context.getResources().getString(StringIds.ga_label_country), 1L);
        if (!Constants.regMaritalStatus.isEmpty())
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(StringIds.ga_field_category), context.getResources().getString(StringIds.ga_field_action), context.getResources().getString(StringIds.ga_label_marital_status), 1L);
        if (!Constants.regChildrenLivingStatus.isEmpty())
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(StringIds.ga_field_category), context.getResources().getString(StringIds.ga_field_action), context.getResources().getString(StringIds.ga_label_children_living), 1L);
        if (!Constants.regNoofChildrens.isEmpty())
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(StringIds.ga_field_category), context.getResources().getString(StringIds.ga_field_action), context.getResources().getString(StringIds.ga_label_no_of_children), 1L);
        if (Constants.regCountryKey.equalsIgnoreCase("222") || Constants.regCountryKey.equalsIgnoreCase("98") || Constants.regCountryKey.equalsIgnoreCase("162") || Constants.regCountryKey.equalsIgnoreCase("18") || Constants.regCountryKey.equalsIgnoreCase("195")) {
            if (!Constants.regState.isEmpty())
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(StringIds.ga_field_category), context.getResources().getString(StringIds.ga_field_action), context.getResources().getString(StringIds.ga_label_state), 1L);
            if (Constants.regCountryKey.equalsIgnoreCase("98") || Constants.regCountryKey.equalsIgnoreCase("162") || Constants.regCountryKey.equalsIgnoreCase("18")) {
                if (!Constants.regCity.isEmpty())
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(StringIds.ga_field_category), context.getResources().getString(StringIds.ga_field_action), context.getResources().getString(StringIds.ga_label_city_list), 1L);
            } else {
                // For "222" and "195" the typed-city event is sent without checking the city
                // value.
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(StringIds.ga_field_category), context.getResources().getString(StringIds.ga_field_action), context.getResources().getString(StringIds.ga_label_city), 1L);
            }
        }
        if (!Constants.regCountryKey.equalsIgnoreCase("98") || !Constants.regCountryKey.equalsIgnoreCase("162") || !Constants.regCountryKey.equalsIgnoreCase("18")) {
            if (!Constants.regResidentStatus.isEmpty())
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(StringIds.ga_field_category), context.getResources().getString(StringIds.ga_field_action), context.getResources().getString(StringIds.ga_label_resident_status), 1L);
            if (!Constants.regCitizenship.isEmpty())
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(StringIds.ga_field_category), context.getResources().getString(StringIds.ga_field_action), context.getResources().getString(StringIds.ga_label_citizenship), 1L);
        }
        // The willing-to-marry event is sent only for a mandatory switch whose key is "2", which
        // the listener sets when the switch is on.
        if (!Constants.regWillingToMarriKey.isEmpty() && Constants.regWillingToMarriMandotary != null && Constants.regWillingToMarriMandotary.equals("1") && Constants.regWillingToMarriKey.equalsIgnoreCase("2"))
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(StringIds.ga_field_category), context.getResources().getString(StringIds.ga_field_action), context.getResources().getString(StringIds.ga_label_willing_to_marry), 1L);
    }

    @Override
    public void onReceiveError(int requestCode, String responseResult) {
        // Only a result of "1" while the fragment is attached closes the progress dialog and shows
        // the generic alert; other error text is not acted on here.
        if (responseResult != null && responseResult.equalsIgnoreCase("1") && isAdded()) {
            CommonUtilities.getInstance().cancelProgressDialog(context);
            CommonUtilities.getInstance().showErrorDialog(context, "Alert", context.getResources().getString(StringIds.error_common));
        }
    }

    /**
     * Sorts each reply. An ExceptionBlock reply shows the server message, currentStep 1 treats the
     * reply as startup data, and any other step treats it as the registration result. A null or
     * empty body shows the generic alert.
     */
    @Override
    public void onReceiveResult(int requestCode, Response response) {
        // The body is cast to String, matching the Call<String> built in sendRequest.
        String responseResult = (String) response.body();
        // The progress dialog is closed before the reply is examined, so every outcome below runs
        // with it gone.
        CommonUtilities.getInstance().cancelProgressDialog(context);
        if (!(responseResult == null || responseResult.isEmpty())) {
            if (responseResult.contains("ExceptionBlock")) {
                try {
                    // The message is the piece after the first '~'. A reply with no '~' throws
                    // here and is logged instead of shown.
                    serviceExceptionMessage = responseResult.split("~")[1];
                    if (!serviceExceptionMessage.isEmpty()) {
                        CommonUtilities.getInstance().serviceException(context, serviceExceptionMessage);
                    }
                } catch (Exception e) {
                    ErrorLogger.trackResponseCatch("", requestCode, ExceptionTrack.getInstance(), e, response);
                }
            } else if (currentStep == 1) {
                // Code 20131 is the country list request sent from onCreateView; its parsed list
                // is stored in the static Constants.CountryArrayResult.
                if (requestCode == 20131) {
                    JSONObject jsonResultObject = CommonUtilities.getInstance().convertToJsonObject(responseResult);
                    RefineSearchParser responseParser = new RefineSearchParser(context);
                    try {
                        if (CommonUtilities.getInstance().isServiceResponseValidOrNot(jsonResultObject.getString("RESPONSECODE"), jsonResultObject.getString("ERRORDESC"))) {
                            if (requestCode == 20131) {
                                Constants.CountryArrayResult = (ArrayList) responseParser.parseResponse(505, jsonResultObject);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    JSONObject jsonResultObject = CommonUtilities.getInstance().convertToJsonObject(responseResult);
                    RefineSearchParser responseParser = new RefineSearchParser(context);
                    try {
                        // Any other code here is the community data request from showStep(1).
                        // After parsing, WillingToMarryTask decides the switch state; a rejected
                        // reply shows Constants.errorMessage as a toast.
                        if (CommonUtilities.getInstance().isServiceResponseValidOrNot(jsonResultObject.getString("RESPONSECODE"), jsonResultObject.getString("ERRORDESC"))) {
                            responseParser.parseResponse(534, jsonResultObject);
                            new WillingToMarryTask().execute();
                        }else {
                            CommonUtilities.getInstance().displayToastMessage(Constants.errorMessage, context);
                        }
                    } catch (JSONException e) {
                        ExceptionTrack.getInstance().TrackResponseCatch(e, "" + requestCode, response);
                    }
                }
            } else {
                JSONObject jsonResultObject = CommonUtilities.getInstance().convertToJsonObject(responseResult);
                // On an accepted registration the scroll memory is reset and the answers are
                // written to the local database. The database is opened before insertRegValues and
                // closed after it.
                if (CommonUtilities.getInstance().isRegistrationServiceResponseValidOrNot(jsonResultObject)) {

                    Constants.scrollPosition = 0;
                    //InstalSrcTracking
                    Constants.trkReferrer = getString(StringIds.tracking_referrer);

                    //Appsflyer Registration Second Screen Event Start
                    AppsFlyerLib.getInstance().logEvent(context, "Registration Second Screen", null);
                    /*Insert registration values in database*/
                    DatabaseConnectionHelper connectionHelper = new DatabaseConnectionHelper(getContext());
                    connectionHelper.openDB();
                    connectionHelper.insertRegValues();
                    connectionHelper.closeDB();
                    // Saving "3" as the stored registration page marks this page as done before
                    // the third page starts.
                    SharedPreferenceDataNew.sharedDataContextFile(getContext()).savePref_file_value(getString(StringIds.pref_registration_page_key), "3");
                    Intent intent = new Intent(context, Registration_ThirdPage_Home_FragmentActivity.class);
                    // The extra tells the next activity that it was opened from this second page
                    // with the value 2.
                    intent.putExtra("secondPage", 2);
                    startActivity(intent);
                    // The host activity is finished so Back does not return to the submitted page;
                    // getActivity can be null if the fragment was detached meanwhile.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                    // Clearing the static flag lets a later instance submit automatically again.
                    submitInProgress = false;
                } else if(!Constants.errorMessage.isEmpty()){
                    // A rejection shows the server text kept in Constants.errorMessage when set,
                    // otherwise the generic message.
                    CommonUtilities.getInstance().showErrorDialog(context, "Alert", Constants.errorMessage);
                } else {
                    CommonUtilities.getInstance().showErrorDialog(context, "Alert", context.getResources().getString(StringIds.error_common));
                }
            }
        } else {
            CommonUtilities.getInstance().showErrorDialog(context, "Alert", context.getResources().getString(StringIds.error_common));
        }
    }

    /**
     * Header 500 uses base URL index 0, and any other header uses 20050; the header also selects
     * the request path through getRetrofitRequestUrlForPost. The request code is passed along with
     * the parameters and again to AddToEnqueue with this fragment as callback. An exception while
     * building is logged and no call is added.
     */
    public final void sendRequest(ArrayList<String> params, int headerId, int requestCode) {
        try {
            if (headerId == 500) {
                apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
            } else {
                apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(20050));
            }
            Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(headerId), WebServiceUrlParameters.getInstance().getRetroFitParameters(params, requestCode));
            // Each call is kept in callList before it is queued.
            callList.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, requestCode);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup container, Bundle savedInstanceState) {
        // Binds all views, sets labels and hints, attaches listeners, then calls showStep with the
        // step from the arguments. Last, it requests the country list. showStep runs before the
        // chip list exists and before the country request is sent.
        View view = inflater.inflate(ResourceIds.LayoutIds.fragment_registration_second_page, container, false);
        CommonUtilities.getInstance().overrideFonts(getContext(), view);
        scrollView = (ScrollView) view.findViewById(ResourceIds.Ids.scroll_view);
        countryEdit = (EditText) view.findViewById(ResourceIds.Ids.country_edit);
        citizenshipEdit = (EditText) view.findViewById(ResourceIds.Ids.citizenship_edit);
        citizenshipLayout = (TextInputLayout) view.findViewById(ResourceIds.Ids.citizenship_layout);
        residentStatusEdit = (EditText) view.findViewById(ResourceIds.Ids.resident_status_edit);
        residentStatusLayout = (TextInputLayout) view.findViewById(ResourceIds.Ids.resident_status_layout);
        countryLayout = (TextInputLayout) view.findViewById(ResourceIds.Ids.country_layout);
        noOfChildrenEdit = (EditText) view.findViewById(ResourceIds.Ids.no_of_children_edit);
        noOfChildrenLayout = (TextInputLayout) view.findViewById(ResourceIds.Ids.no_of_children_layout);
        childrenLivingEdit = (EditText) view.findViewById(ResourceIds.Ids.children_living_edit);
        childrenLivingLayout = (TextInputLayout) view.findViewById(ResourceIds.Ids.children_living_layout);
        stateEdit = (EditText) view.findViewById(ResourceIds.Ids.state_edit);
        cityEdit = (EditText) view.findViewById(ResourceIds.Ids.city_edit);
        submitButton = (Button) view.findViewById(ResourceIds.Ids.submit_button);
        mRecyclerView = (RecyclerView) view.findViewById(ResourceIds.Ids.option_recycler);
        willingToMarrySwitch = (SwitchCompat) view.findViewById(ResourceIds.Ids.willing_to_marry_switch);
        subtitleText = (TextView) view.findViewById(ResourceIds.Ids.subtitle_text);
        stateLayout = (TextInputLayout) view.findViewById(ResourceIds.Ids.state_layout);
        cityLayout = (TextInputLayout) view.findViewById(ResourceIds.Ids.city_layout);
        genderHintText = (TextView) view.findViewById(ResourceIds.Ids.marital_status_hint);
        footerText = (TextView) view.findViewById(ResourceIds.Ids.footer_text);

        subtitleText.setVisibility(View.VISIBLE);
        // The subtitle shows this as step "2" of the registration.
        subtitleText.setText(String.format(getString(StringIds.step_count_format), "2"));
        CommonUtilities.getInstance().overrideFonts(context, footerText, context.getString(StringIds.font_name));
        CommonUtilities.getInstance().overrideFonts(context, subtitleText, context.getString(StringIds.font_name));
        CommonUtilities.getInstance().overrideFonts(context, submitButton, context.getString(StringIds.font_name));
        // The switch label inserts a group word chosen by community key, or by a stored caste mode
        // of "2", with "castes" as the default.
        if (Constants.regCommunityKey.equalsIgnoreCase("2503")) {
            willingToMarrySwitch.setText(String.format(getString(StringIds.willing_to_marry_format), "sects"));
        } else if (Constants.regCommunityKey.equalsIgnoreCase("2500") || Constants.regCommunityKey.equalsIgnoreCase("74")) {
            willingToMarrySwitch.setText(String.format(getString(StringIds.willing_to_marry_format), "division"));
        } else if (SharedPreferenceDataNew.sharedDataContextFile(context).getPref_file_value(getString(StringIds.pref_caste_mode_key), "").toString().equalsIgnoreCase("2")) {
            willingToMarrySwitch.setText(String.format(getString(StringIds.willing_to_marry_format), "subcaste"));
        } else {
            willingToMarrySwitch.setText(String.format(getString(StringIds.willing_to_marry_format), "castes"));
        }
        // Initial hints use the same groom or bride choice as refreshValidationErrors.
        genderHintText.setText(String.format(getString(StringIds.marital_status_hint_format), Constants.regGender.equalsIgnoreCase("1") ? "groom" : "bride"));
        CommonUtilities.getInstance().clearValidation(countryLayout, countryEdit, String.format(getString(StringIds.country_hint_format), Constants.regGender.equalsIgnoreCase("1") ? "groom" : "bride"), getResources().getDrawable(DrawableIds.dropdown_arrow), true);
        CommonUtilities.getInstance().clearValidation(stateLayout, stateEdit, String.format(getString(StringIds.state_hint_format), Constants.regGender.equalsIgnoreCase("1") ? "groom" : "bride"), getResources().getDrawable(DrawableIds.dropdown_arrow), true);
        CommonUtilities.getInstance().clearValidation(cityLayout, cityEdit, String.format(getString(StringIds.city_hint_format), Constants.regGender.equalsIgnoreCase("1") ? "groom" : "bride"), getResources().getDrawable(DrawableIds.dropdown_arrow), true);
        CommonUtilities.getInstance().clearValidation(citizenshipLayout, citizenshipEdit, String.format(getString(StringIds.citizenship_hint_format), Constants.regGender.equalsIgnoreCase("1") ? "groom" : "bride"), getResources().getDrawable(DrawableIds.dropdown_arrow), true);
        CommonUtilities.getInstance().clearValidation(residentStatusLayout, residentStatusEdit, String.format(getString(StringIds.resident_status_hint_format), Constants.regGender.equalsIgnoreCase("1") ? "groom" : "bride"), getResources().getDrawable(DrawableIds.dropdown_arrow), true);
        CommonUtilities.getInstance().clearValidation(noOfChildrenLayout, noOfChildrenEdit, " ", getResources().getDrawable(DrawableIds.dropdown_arrow), true);
        CommonUtilities.getInstance().clearValidation(childrenLivingLayout, childrenLivingEdit, " ", getResources().getDrawable(DrawableIds.dropdown_arrow), true);

        // Checked gives key "2" and unchecked key "1"; submit checks this key and
        // sendFieldAnalytics reports it.
        willingToMarrySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Constants.regWillingToMarriKey = "2";
                } else {
                    Constants.regWillingToMarriKey = "1";
                }
            }
        });
        // State and city get their click handler later, in refreshFieldViews, and only when they
        // act as dropdowns.
        citizenshipEdit.setOnClickListener(this);
        residentStatusEdit.setOnClickListener(this);
        noOfChildrenEdit.setOnClickListener(this);
        childrenLivingEdit.setOnClickListener(this);
        countryEdit.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // Without arguments, or without the "firstPage" entry, currentStep stays 0, which matches
        // none of the special cases in showStep.
        if (getArguments() != null)
            currentStep = getArguments().getInt("firstPage");
        showStep(currentStep);

        // Chip options depend on community and gender. Gender key "2" picks the female array, and
        // anything else, including null, picks the male one. Communities "2503", "2008" and "2009"
        // share the sect arrays.
        if (Constants.regCommunityKey.equals("2006")) {
            if (Constants.regGender != null && Constants.regGender.equals("2")) {
                setupOptionChips(context.getResources().getStringArray(ArrayResourceIds.chip_options_2006_female));
            } else {
                setupOptionChips(context.getResources().getStringArray(ArrayResourceIds.chip_options_2006_male));
            }
        } else if (Constants.regCommunityKey.equals("2001")) {
            if (Constants.regGender != null && Constants.regGender.equals("2")) {
                setupOptionChips(context.getResources().getStringArray(ArrayResourceIds.chip_options_2001_female));
            } else {
                setupOptionChips(context.getResources().getStringArray(ArrayResourceIds.chip_options_2001_male));
            }
        } else if (Constants.regCommunityKey.equals("2503")) {
            if (Constants.regGender != null && Constants.regGender.equals("2")) {
                setupOptionChips(context.getResources().getStringArray(ArrayResourceIds.chip_options_sect_female));
            } else {
                setupOptionChips(context.getResources().getStringArray(ArrayResourceIds.chip_options_sect_male));
            }
        } else if (Constants.regCommunityKey.equals("2008") || Constants.regCommunityKey.equals("2009")) {
            if (Constants.regGender != null && Constants.regGender.equals("2")) {
                setupOptionChips(context.getResources().getStringArray(ArrayResourceIds.chip_options_sect_female));
            } else {
                setupOptionChips(context.getResources().getStringArray(ArrayResourceIds.chip_options_sect_male));
            }
        } else {
            if (Constants.regGender != null && Constants.regGender.equals("2")) {
                setupOptionChips(context.getResources().getStringArray(ArrayResourceIds.chip_options_default_female));
            } else {
                setupOptionChips(context.getResources().getStringArray(ArrayResourceIds.chip_options_default_male));
            }
        }
        // Pressing Done on the city field while citizenship is still needed opens step 6 and
        // consumes the action. Otherwise, for any action, a missing visible resident status opens
        // step 16. The method then returns false, so the keyboard's default action still runs.
        cityEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE && Constants.regCitizenship.isEmpty() && citizenshipLayout.getVisibility() == View.VISIBLE) {
                    Constants.countryLayoutClick = 0;
                    Constants.stateLayoutClick = 0;
                    Constants.regCitizenship = "";
                    Constants.regCitizenshipKey = "";
                    saveFormFields();
                    pageListener.onStepSelected(6);
                    return true;
                }
                if (Constants.regResidentStatus.isEmpty() && residentStatusLayout.getVisibility() == View.VISIBLE) {
                    saveFormFields();
                    pageListener.onStepSelected(16);
                }
                return false;
            }
        });
        // Country list request with code 20131; its reply is parsed in onReceiveResult when
        // currentStep is 1.
        ArrayList<String> params = new ArrayList<>();
        params.add(String.valueOf(2));
        params.add(Constants.regCommunityKey);
        params.add(Constants.memberID);
        sendRequest(params, 500, 20131);
        return view;
    }

    /**
     * Lays the chips out in wrapping rows with Flexbox. The adapter gets this fragment as
     * listener, so a tap reaches onOptionSelected.
     */
    public final void setupOptionChips(String[] optionArray) {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        mRecyclerView.setLayoutManager(layoutManager);
        OptionChipAdapter adapter = new OptionChipAdapter(optionArray, context, this);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Implemented by the host; onStepSelected receives the number of the selection step to open,
     * such as 2 from the country field or 17 from the children count field.
     */
    public interface PageNavigationListener {
        void onStepSelected(int pageNo);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hides any keyboard left open once the host activity has been created.
        hideKeyboard();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The offset is kept in static Constants so that onResume, even in a new instance, can
        // restore it.
        Constants.scrollPosition = scrollView.getScrollY();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting runs the scroll on a later turn of the message loop, after the pending layout,
        // so scrollTo has content to move.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, Constants.scrollPosition);
            }
        });
    }
}
