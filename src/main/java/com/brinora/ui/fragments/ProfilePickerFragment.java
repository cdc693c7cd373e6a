/*
 * Shows a searchable single-choice list for one profile or partner-preference field, chosen by the
 * integer pickerType read from the fragment arguments. Once the activity is created,
 * populateForPickerType sets the search hint, attaches the local filter and enqueues one Retrofit
 * request with this fragment as the callback. onReceiveResult parses the reply into either the
 * flat items list or the grouped sectionItems list and installs the matching adapter. Tapping a
 * row writes the chosen key and value into static Constants fields and reports them through the
 * host's PickerListener. Some edit-profile flows change pickerType and call populateForPickerType
 * again, so one fragment instance can walk several lists in turn.
 */
package com.brinora.ui.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.brinora.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.ListView_Header_Adapter;
import com.brinora.data.model.List_Items;
import com.brinora.data.model.ProfileInfoModel;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.data.parser.EducationGrouping;
import com.brinora.ui.activities.EditProfileActivity;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.TimeElapseUtils;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.ApiRequestFactory;
import unnamed.ApiResponseListener;
import unnamed.CheckBoxListAdapter;
import unnamed.EducationItem;
import unnamed.HintHelper;
import unnamed.Nullable2;
import unnamed.RefineListAdapter;
import unnamed.RefineParamsHelper;
import unnamed.RefineSearchParser;
import unnamed.RequestParamsBuilder;
import unnamed.StringUtils;

/**
 * Implements ApiResponseListener so every request queued below reports back to onReceiveResult or
 * onReceiveError on this same instance. The request code given to AddToEnqueue only reaches those
 * methods as an argument. The response handler picks its parser from pickerType, not from that
 * code, so two pickers that send the same request code still get different parsing.
 */
public class ProfilePickerFragment extends Fragment implements ApiResponseListener {

    /**
     * Set to the host activity in onAttach. Every request builder, adapter, toast and progress
     * dialog below uses it, so none of them can run before the fragment is attached.
     */
    public Context context;
    /**
     * Selects which field the picker serves. It is read from the arguments in onCreateView and
     * changed in place by the edit-profile chains: 10 goes to 70, 11 or 12 goes to 71, and 12 goes
     * to 72. With the default 0 no switch case matches, so no request is sent and the list stays
     * empty.
     */
    public int pickerType = 0;
    /**
     * Caller tag taken from the "from" argument, or empty when that argument is absent. The value
     * "wcsm" switches the height, income and age pickers to different requests, parser codes and
     * callback numbers, and it clears their Constants pairs after a pick.
     */
    public String sourceFrom = "";
    /**
     * Parameter list for the next request. Many cases build it afresh, either with new ArrayList
     * or with RequestParamsBuilder. Cases that only pass it to getRetroFitParameters send the list
     * exactly as it stands at that moment.
     */
    public ArrayList<String> requestParams;
    /**
     * Created once with the fragment object, using base URL index 0. Every request in this class
     * goes through this service, and the path for each request is chosen per call through
     * UrlGenerator.getRetrofitRequestUrlForPost.
     */
    public ApiServices apiService = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
    /**
     * Points at this fragment, so AddToEnqueue delivers replies to onReceiveResult and
     * onReceiveError below.
     */
    public ApiResponseListener responseCallback = this;
    /**
     * Every call queued by this fragment is appended here. That includes each server search fired
     * while the user types in the institution and organization pickers.
     */
    public List<Call> pendingCalls = new ArrayList<>();
    /**
     * Holds the latest call made by the cases that assign it. Other cases keep their call in a
     * local variable and only add it to pendingCalls.
     */
    public Call<String> currentCall = null;
    /**
     * Flat option list for every picker that is not grouped. Row clicks index into it directly by
     * list position. The institution and organization searches clear it before each new query and
     * again after a pick.
     */
    public ArrayList<RefineSearchCheckBox_ModelClass> items;
    /**
     * Adapter over items for flat pickers. watchSearchInput filters through it, so local filtering
     * only works once a reply, or the cached caste and sub-caste lists, has created it.
     */
    public CheckBoxListAdapter itemAdapter;
    /**
     * Grouped rows whose value starts with the typed text. The list shows them, and clicks read
     * from them, only while filterMode is 1.
     */
    public ArrayList<EducationItem> filteredSectionItems;
    /**
     * Full grouped list, with header and option rows, for pickers 7, 14, 29 and 38.
     * onReceiveResult fills it from the grouping parser, and it is shown again whenever the search
     * box becomes empty.
     */
    public ArrayList<EducationItem> sectionItems;
    public ListView_Header_Adapter headerAdapter;
    /**
     * Set to 1 while the grouped list shows filteredSectionItems, and to 0 while it shows
     * sectionItems or a flat list. The click handler reads it to decide which list a tapped
     * position refers to.
     */
    public int filterMode = 0;
    /**
     * The host activity, cast in onAttach. It receives every selection, the close action (key
     * "close") and the failure signal (key "0" with an empty value).
     */
    public PickerListener listener;
    public ListView resultsList;
    public EditText searchInput;
    public ImageView closeButton;
    public RelativeLayout retryLayout;
    public TextView messageText, emptyStateLabel, emptyStateButton, actionText;
    public LinearLayout bottomBar;
    /**
     * Labels from CommonServiceCodes used by pickers 24 and 41 to 45. Only the first entry becomes
     * the hint. A null or empty result falls back to the vernacular_labels resource array at the
     * index that matches the picker.
     */
    public String[] vernacularLabels = null;


    public interface PickerListener {

        /**
         * presentFragment tells the host which flow the value belongs to. Most plain picks send 0.
         * Several pickers send their own number, such as 1, 2, 4, 6, 16, 20, 66, 77 and the wcsm
         * range pickers. Religion sends 2 and caste sends 3.
         */
        void onPicked(int presentFragment, String key, String value);
    }

    /**
     * Issues the load for the current pickerType. Each case sets the hint, usually calls
     * watchSearchInput and shows the progress dialog, builds the parameter list and queues one
     * call whose reply arrives in onReceiveResult. Non-edit branches mostly post to URL index 500
     * with a numeric first parameter naming the list. Most Constants.isEditProfile branches post
     * to index 2076, often through ApiRequestFactory. The retry button and the edit chains call
     * this again, and each watchSearchInput call adds another watcher to the same box.
     */
    private void populateForPickerType() {
        switch (pickerType) {

            // Community list. It sends the numeric parameter 11 and a fixed "1" after the
            // RequestParamsBuilder base, under code 549. A click on this list can also overwrite
            // Constants.COMMUNITYID, which many later cases use as their community fallback.
            case 1:

                searchInput.setHint("Select Community");
                watchSearchInput(searchInput);
                // RequestParamsBuilder receives the progress-message resource, CommonUtilities and
                // the context, and returns the starting list. The builder-based cases do not call
                // showProgressDialog themselves.
                requestParams = RequestParamsBuilder.build(getResources(), R.string.progress_message,
                        CommonUtilities.getInstance(), context);
                requestParams.add(String.valueOf(11));
                requestParams.add(String.valueOf(1));
                currentCall = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 549));

                pendingCalls.add(currentCall);
                // The call is added to pendingCalls before it is queued under 549. Its reply is
                // still parsed by pickerType, with parser code 514 for this picker.
                RetrofitConnect.getInstance().AddToEnqueue(currentCall, responseCallback, 549);
                break;
            // Country list. The non-edit branch sends 2 with the community key and member id under
            // code 518, the same request picker 6 sends. Both replies go through parser code 505.
            // The edit branch uses ApiRequestFactory code 2077 on URL index 2076.
            case 2:
                searchInput.setHint("Select Country");
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));
                // The else-if re-tests the same static flag, so exactly one branch runs: the edit
                // branch when isEditProfile is true, the other when it is false.
                if (!Constants.isEditProfile) {
                    requestParams = new ArrayList<String>();
                    requestParams.add(String.valueOf(2));
                    requestParams.add(Constants.regCommunityKey);
                    requestParams.add(Constants.memberID);

                    Call<String> getData = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                            WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 518));
                    pendingCalls.add(getData);
                    RetrofitConnect.getInstance().AddToEnqueue(getData, responseCallback, 518);
                } else if (Constants.isEditProfile) {
                    Call<String> getData = ApiRequestFactory.create(null, 2077, apiService,
                            UrlGenerator.getRetrofitRequestUrlForPost(2076));
                    pendingCalls.add(getData);
                    RetrofitConnect.getInstance().AddToEnqueue(getData, responseCallback, 2077);
                }
                break;
            // State list. The non-edit request carries Constants.regCountryKey, which a click in
            // picker 2 sets. The country must therefore be chosen before this list is opened. The
            // edit branch uses code 2078.
            case 3:
                searchInput.setHint("Select State");
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));
                if (!Constants.isEditProfile) {
                    requestParams = new ArrayList<String>();
                    requestParams.add(String.valueOf(16));
                    requestParams.add(Constants.regCommunityKey);
                    requestParams.add(String.valueOf(Constants.regCountryKey));

                    Call<String> getData = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                            WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 511));
                    pendingCalls.add(getData);
                    RetrofitConnect.getInstance().AddToEnqueue(getData, responseCallback, 511);
                } else if (Constants.isEditProfile) {
                    Call<String> getData = ApiRequestFactory.create(null, 2078, apiService,
                            UrlGenerator.getRetrofitRequestUrlForPost(2076));
                    pendingCalls.add(getData);
                    RetrofitConnect.getInstance().AddToEnqueue(getData, responseCallback, 2078);
                }
                break;
            // City list. The non-edit request needs both the country key and the state key, set by
            // pickers 2 and 3, plus a trailing "0". The order country, then state, then city is
            // therefore required. The edit branch uses code 2079.
            case 4:
                searchInput.setHint("Select City");
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));
                if (!Constants.isEditProfile) {
                    requestParams = new ArrayList<String>();
                    requestParams.add(String.valueOf(27));
                    requestParams.add(Constants.regCommunityKey);
                    requestParams.add(String.valueOf(Constants.regCountryKey));
                    requestParams.add(String.valueOf(Constants.regStateKey));
                    requestParams.add(String.valueOf(0));

                    Call<String> getData = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                            WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 521));
                    pendingCalls.add(getData);
                    RetrofitConnect.getInstance().AddToEnqueue(getData, responseCallback, 521);
                } else if (Constants.isEditProfile) {
                    Call<String> getData = ApiRequestFactory.create(null, 2079, apiService,
                            UrlGenerator.getRetrofitRequestUrlForPost(2076));
                    pendingCalls.add(getData);
                    RetrofitConnect.getInstance().AddToEnqueue(getData, responseCallback, 2079);
                }
                break;
            // Country-code list, numeric parameter 3. In the community-package build the community
            // comes from Constants.COMMUNITYID, otherwise from the registration community key.
            // Picker 1 copies its key into COMMUNITYID only in that build.
            case 5:
                searchInput.setHint("Select Country Code");
                watchSearchInput(searchInput);
                requestParams = RequestParamsBuilder.build(getResources(), R.string.progress_message,
                        CommonUtilities.getInstance(), context);
                requestParams.add(String.valueOf(3));
                if (Constants.PackageName.equalsIgnoreCase(Constants.Community_PackageName)) {
                    requestParams.add(Constants.COMMUNITYID);
                } else {
                    requestParams.add(Constants.regCommunityKey);
                }
                currentCall = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 549));
                pendingCalls.add(currentCall);
                RetrofitConnect.getInstance().AddToEnqueue(currentCall, responseCallback, 549);
                break;
            // Citizenship list. The non-edit branch reuses picker 2's country request (2, code
            // 518) and is parsed with the same code 505. Only the edit call, code 2104, differs.
            case 6:
                searchInput.setHint("Select Citizenship");
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));

                if (!Constants.isEditProfile) {
                    requestParams = new ArrayList<String>();
                    requestParams.add(String.valueOf(2));
                    requestParams.add(Constants.regCommunityKey);
                    requestParams.add(Constants.memberID);

                    Call<String> getData = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                            WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 518));
                    pendingCalls.add(getData);
                    RetrofitConnect.getInstance().AddToEnqueue(getData, responseCallback, 518);
                } else if (Constants.isEditProfile) {
                    Call<String> getData = ApiRequestFactory.create(null, 2104, apiService,
                            UrlGenerator.getRetrofitRequestUrlForPost(2076));
                    pendingCalls.add(getData);
                    RetrofitConnect.getInstance().AddToEnqueue(getData, responseCallback, 2104);
                }
                break;
            // Education list, shown grouped. The non-edit request adds the gender to parameter 40.
            // The reply becomes sectionItems, which watchSearchInput filters by prefix locally
            // instead of through itemAdapter.
            case 7:

                searchInput.setHint("Select Education");
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));

                if (!Constants.isEditProfile) {
                    requestParams = new ArrayList<String>();
                    requestParams.add(String.valueOf(40));
                    requestParams.add(Constants.regCommunityKey);
                    requestParams.add(Constants.memberID);
                    requestParams.add(Constants.regGender);

                    Call<String> getData = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                            WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 518));
                    pendingCalls.add(getData);
                    RetrofitConnect.getInstance().AddToEnqueue(getData, responseCallback, 518);

                } else {
                    Call<String> getData = ApiRequestFactory.create(null, 2088, apiService,
                            UrlGenerator.getRetrofitRequestUrlForPost(2076));
                    pendingCalls.add(getData);
                    RetrofitConnect.getInstance().AddToEnqueue(getData, responseCallback, 2088);
                }
                break;
            // Employed-in list. When community "2100" appears as either the registration key or
            // COMMUNITYID, the hint comes from a string resource and the request uses 314. Any
            // other community gets the fixed hint and 5.
            case 8:

                if (Constants.regCommunityKey.equalsIgnoreCase("2100")
                        || Constants.COMMUNITYID.equalsIgnoreCase("2100")) {
                    searchInput.setHint(getString(R.string.employed_in_label));
                } else {
                    searchInput.setHint("Select Employed In");
                }
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));

                if (!Constants.isEditProfile) {
                    requestParams = new ArrayList<String>();
                    if (Constants.regCommunityKey.equalsIgnoreCase("2100")
                            || Constants.COMMUNITYID.equalsIgnoreCase("2100")) {
                        requestParams.add(String.valueOf(314));
                    } else {
                        requestParams.add(String.valueOf(5));
                    }

                    // An empty registration community key falls back to COMMUNITYID, so the
                    // request carries one of the two either way.
                    if (Constants.regCommunityKey.length() != 0) {
                        requestParams.add(Constants.regCommunityKey);
                    } else {
                        requestParams.add(Constants.COMMUNITYID);
                    }
                    requestParams.add(Constants.memberID);

                    Call<String> getData = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                            WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 518));
                    pendingCalls.add(getData);
                    RetrofitConnect.getInstance().AddToEnqueue(getData, responseCallback, 518);
                } else {
                    Call<String> getData = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076),
                            WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2092));
                    pendingCalls.add(getData);
                    RetrofitConnect.getInstance().AddToEnqueue(getData, responseCallback, 2092);
                }
                break;
            // Mother tongue, numeric parameter 13 with the community key. Picker 67 writes the
            // same Constants fields on click but loads through getPartnerProfile.
            case 9:
                searchInput.setHint("Select Mother Tongue");
                watchSearchInput(searchInput);
                requestParams = RequestParamsBuilder.build(getResources(), R.string.progress_message,
                        CommonUtilities.getInstance(), context);
                requestParams.add(String.valueOf(13));
                requestParams.add(Constants.regCommunityKey);
                currentCall = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 549));
                pendingCalls.add(currentCall);
                RetrofitConnect.getInstance().AddToEnqueue(currentCall, responseCallback, 549);
                break;
            case 10:
                // For religion, denomination, caste and sub-caste the hint is "Select " followed
                // by the label held in Constants, set through HintHelper. The local str declared
                // here is reused by the later cases of this switch.
                String str = Constants.regReligionLabel;
                HintHelper.setHint(new StringBuilder("Select "), str, searchInput);
                watchSearchInput(searchInput);
                requestParams = RequestParamsBuilder.build(getResources(), R.string.progress_message,
                        CommonUtilities.getInstance(), context);
                requestParams.add(String.valueOf(14));
                requestParams.add(Constants.regCommunityKey);
                currentCall = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 549));
                pendingCalls.add(currentCall);
                RetrofitConnect.getInstance().AddToEnqueue(currentCall, responseCallback, 549);
                break;
            // Denomination list, numeric parameter 18. When isMatrimonialApp() returns 2, an extra
            // "1" is appended. The caste request below appends the same "1" and then the chosen
            // denomination key.
            case 11:
                str = Constants.regDenominationLabel;
                HintHelper.setHint(new StringBuilder("Select "), str, searchInput);
                watchSearchInput(searchInput);
                requestParams = RequestParamsBuilder.build(getResources(), R.string.progress_message,
                        CommonUtilities.getInstance(), context);
                requestParams.add(String.valueOf(18));
                requestParams.add(Constants.regCommunityKey);
                if (CommonUtilities.getInstance().isMatrimonialApp() == 2) {
                    requestParams.add("1");
                }
                currentCall = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 549));

                pendingCalls.add(currentCall);
                RetrofitConnect.getInstance().AddToEnqueue(currentCall, responseCallback, 549);

                break;
            case 12:
                str = Constants.regCasteLabel;
                HintHelper.setHint(new StringBuilder("Select "), str, searchInput);
                watchSearchInput(searchInput);
                // Caste list. If the religion layout was clicked (religionLayoutClick == 1) and
                // the stored caste list is non-empty, the list is shown from SharedPreferenceData
                // at once. No request or progress dialog is involved, and onReceiveResult is not
                // reached. Otherwise numeric parameter 19 is requested.
                if (Constants.religionLayoutClick == 1 && SharedPreferenceData.getInstance().getCasteArrayList().size() > 0) {
                    items = SharedPreferenceData.getInstance().getCasteArrayList();
                    itemAdapter = new CheckBoxListAdapter(context, items);
                    resultsList.setAdapter(itemAdapter);
                } else {
                    requestParams = RequestParamsBuilder.build(getResources(), R.string.progress_message,
                            CommonUtilities.getInstance(), context);
                    requestParams.add(String.valueOf(19));
                    requestParams.add(Constants.regCommunityKey);
                    if (CommonUtilities.getInstance().isMatrimonialApp() == 2) {
                        requestParams.add("1");
                        requestParams.add(Constants.regDenominationKey);
                    }
                    currentCall = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                            WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 549));

                    pendingCalls.add(currentCall);
                    RetrofitConnect.getInstance().AddToEnqueue(currentCall, responseCallback, 549);
                }
                break;
            case 13:
                str = Constants.regSubCasteLabel;
                HintHelper.setHint(new StringBuilder("Select "), str, searchInput);
                watchSearchInput(searchInput);
                // Sub-caste mirrors the caste case. It keys on casteLayoutClick and the stored
                // sub-caste list, and falls back to a request with numeric parameter 20 and the
                // community key only.
                if (Constants.casteLayoutClick == 1 && SharedPreferenceData.getInstance().getSubCasteArrayList().size() > 0) {
                    items = SharedPreferenceData.getInstance().getSubCasteArrayList();
                    itemAdapter = new CheckBoxListAdapter(context, items);
                    resultsList.setAdapter(itemAdapter);
                } else {

                    requestParams = RequestParamsBuilder.build(getResources(), R.string.progress_message,
                            CommonUtilities.getInstance(), context);
                    requestParams.add(String.valueOf(20));
                    requestParams.add(Constants.regCommunityKey);
                    currentCall = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                            WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 549));
                    pendingCalls.add(currentCall);
                    RetrofitConnect.getInstance().AddToEnqueue(currentCall, responseCallback, 549);
                }
                break;
            // Occupation list, grouped like education. isOccupation is set here and cleared when
            // an education reply or grouped education click is handled. The non-edit request sends
            // the employed-in key chosen in picker 8, with 316 for community "2103" and 41
            // otherwise.
            case 14:
                searchInput.setHint("Select Occupation");
                Constants.isOccupation = true;
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));

                if (!Constants.isEditProfile) {
                    requestParams = new ArrayList<String>();
                    if (Constants.COMMUNITYID.equalsIgnoreCase("2103")
                            || Constants.regCommunityKey.equalsIgnoreCase("2103")) {
                        requestParams.add(String.valueOf(316));
                    } else {
                        requestParams.add(String.valueOf(41));
                    }
                    requestParams.add(Constants.regCommunityKey);
                    requestParams.add(Constants.memberID);
                    requestParams.add(Constants.regEmployedKey);

                    Call<String> getData = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                            WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 542));
                    pendingCalls.add(getData);
                    RetrofitConnect.getInstance().AddToEnqueue(getData, responseCallback, 542);
                } else {
                    // The edit branch sends only the employed-in key under code 2093, so this
                    // request depends on the earlier employed-in choice.
                    requestParams = new ArrayList<String>();
                    requestParams.add(Constants.regEmployedKey);

                    Call<String> getData = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076),
                            WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2093));
                    pendingCalls.add(getData);
                    RetrofitConnect.getInstance().AddToEnqueue(getData, responseCallback, 2093);
                }
                break;
            // Currency list, numeric parameter 33 with community and member, parsed with code 528.
            // The click handler keeps only one "-"-separated piece of the row text as the
            // currency.
            case 15:

                searchInput.setHint("Select Currency");
                watchSearchInput(searchInput);
                requestParams = RequestParamsBuilder.build(getResources(), R.string.progress_message,
                        CommonUtilities.getInstance(), context);
                requestParams.add(String.valueOf(33));
                requestParams.add(Constants.regCommunityKey);
                requestParams.add(Constants.memberID);

                Call<String> getCurrencyData = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 518));
                pendingCalls.add(getCurrencyData);
                RetrofitConnect.getInstance().AddToEnqueue(getCurrencyData, responseCallback, 518);
                break;
            // Resident status, numeric parameter 10, code 518, parsed with 530. The click reports
            // presentFragment 16.
            case 16:
                searchInput.setHint("Select Resident Status");
                watchSearchInput(searchInput);
                requestParams = RequestParamsBuilder.build(getResources(), R.string.progress_message,
                        CommonUtilities.getInstance(), context);
                requestParams.add(String.valueOf(10));
                requestParams.add(Constants.regCommunityKey);
                requestParams.add(Constants.memberID);

                Call<String> getCountryData = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 518));
                pendingCalls.add(getCountryData);
                RetrofitConnect.getInstance().AddToEnqueue(getCountryData, responseCallback, 518);
                break;
            // Number of children. It posts the current requestParams to URL index 500 under code
            // 2139, and the reply is parsed with code 531.
            case 17:
                searchInput.setHint("Select Number Of Children");
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));
                Call<String> getCountryDataNumberOfChild = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2139));
                pendingCalls.add(getCountryDataNumberOfChild);
                RetrofitConnect.getInstance().AddToEnqueue(getCountryDataNumberOfChild, responseCallback, 2139);
                break;
            // Children living status, numeric parameter 38, parsed with code 532.
            case 18:

                searchInput.setHint("Select Children Living Status");
                watchSearchInput(searchInput);
                requestParams = RequestParamsBuilder.build(getResources(), R.string.progress_message,
                        CommonUtilities.getInstance(), context);
                requestParams.add(String.valueOf(38));
                if (Constants.PackageName.equalsIgnoreCase(Constants.Community_PackageName)) {
                    requestParams.add("Community_Id");
                } else {
                    requestParams.add(Constants.regCommunityKey);
                }
                requestParams.add(Constants.memberID);

                currentCall = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 518));
                pendingCalls.add(currentCall);
                RetrofitConnect.getInstance().AddToEnqueue(currentCall, responseCallback, 518);
                break;
            // Profile-created-by list. The non-edit branch sends 1 and the community key under
            // code 549. The edit branch posts the current requestParams under code 2087. Both are
            // parsed with 519.
            case 19:
                searchInput.setHint("Select Profile Created by");
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));

                if (!Constants.isEditProfile) {
                    requestParams = new ArrayList<String>();
                    requestParams.add(String.valueOf(1));
                    requestParams.add(Constants.regCommunityKey);

                    currentCall = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                            WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 549));

                    pendingCalls.add(currentCall);
                    RetrofitConnect.getInstance().AddToEnqueue(currentCall, responseCallback, 549);
                } else if (Constants.isEditProfile) {
                    Call<String> getData = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076),
                            WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2087));
                    pendingCalls.add(getData);
                    RetrofitConnect.getInstance().AddToEnqueue(getData, responseCallback, 2087);
                }

                break;
            // Marital status, numeric parameter 12, parsed with code 502. The partner picker 66
            // uses the same parser code through getPartnerProfile.
            case 20:
                searchInput.setHint("Select Marital Status");
                watchSearchInput(searchInput);
                requestParams = RequestParamsBuilder.build(getResources(), R.string.progress_message,
                        CommonUtilities.getInstance(), context);
                requestParams.add(String.valueOf(12));
                requestParams.add(Constants.regCommunityKey);
                requestParams.add(Constants.memberID);

                currentCall = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 518));

                pendingCalls.add(currentCall);
                RetrofitConnect.getInstance().AddToEnqueue(currentCall, responseCallback, 518);

                break;
            // Height list. After the reply arrives, the list is scrolled to row 12 when it holds
            // more than 12 rows. The edit branch uses code 20001.
            case 21:
                searchInput.setHint("Select Height");
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));
                if (!Constants.isEditProfile) {
                    requestParams = new ArrayList<String>();
                    requestParams.add(String.valueOf(9));
                    requestParams.add(Constants.regCommunityKey);
                    requestParams.add(Constants.memberID);

                    currentCall = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                            WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 518));
                    pendingCalls.add(currentCall);
                    RetrofitConnect.getInstance().AddToEnqueue(currentCall, responseCallback, 518);
                } else if (Constants.isEditProfile) {
                    currentCall = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076),
                            WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 20001));
                    pendingCalls.add(currentCall);
                    RetrofitConnect.getInstance().AddToEnqueue(currentCall, responseCallback, 20001);
                }
                break;
            // Physical status (28) and family type (25) follow the same two-branch pattern. Their
            // edit codes are 20002 and 2083, and their parser codes are 523 and 524.
            case 22:

                searchInput.setHint("Select Physical Status");
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));
                if (!Constants.isEditProfile) {
                    requestParams = new ArrayList<String>();
                    requestParams.add(String.valueOf(28));
                    requestParams.add(Constants.regCommunityKey);
                    requestParams.add(Constants.memberID);

                    Call<String> getData = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                            WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 518));
                    pendingCalls.add(getData);
                    RetrofitConnect.getInstance().AddToEnqueue(getData, responseCallback, 518);
                } else if (Constants.isEditProfile) {
                    Call<String> getData = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076),
                            WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 20002));
                    pendingCalls.add(getData);
                    RetrofitConnect.getInstance().AddToEnqueue(getData, responseCallback, 20002);
                }
                break;
            case 23:

                searchInput.setHint("Select Family Type");
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));
                if (!Constants.isEditProfile) {
                    requestParams = new ArrayList<String>();
                    requestParams.add(String.valueOf(25));
                    requestParams.add(Constants.regCommunityKey);
                    requestParams.add(Constants.memberID);

                    Call<String> getData = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                            WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 518));
                    pendingCalls.add(getData);
                    RetrofitConnect.getInstance().AddToEnqueue(getData, responseCallback, 518);
                } else if (Constants.isEditProfile) {
                    Call<String> getData = ApiRequestFactory.create(null, 2083, apiService,
                            UrlGenerator.getRetrofitRequestUrlForPost(2076));
                    pendingCalls.add(getData);
                    RetrofitConnect.getInstance().AddToEnqueue(getData, responseCallback, 2083);
                }
                break;
            case 24:
                // Gothram hint: getVernacularValue(context, 1, 2) supplies the label. When it
                // returns null or an empty array, the hint falls back to index 2 of the
                // vernacular_labels resource array. The request also carries the caste key chosen
                // earlier, under code 536.
                String[] vernacularValue = CommonServiceCodes.getInstance().getVernacularValue(context, 1, 2);
                vernacularLabels = vernacularValue;
                if (vernacularValue != null && vernacularValue.length > 0)
                    str = vernacularLabels[0];
                else
                    str = context.getResources().getStringArray(R.array.vernacular_labels)[2];
                HintHelper.setHint(new StringBuilder("Select "), str, searchInput);
                watchSearchInput(searchInput);
                requestParams = RequestParamsBuilder.build(getResources(), R.string.progress_message,
                        CommonUtilities.getInstance(), context);
                requestParams.add(String.valueOf(15));
                requestParams.add(Constants.regCommunityKey);
                requestParams.add(Constants.memberID);
                requestParams.add(Constants.regCasteKey);

                Call<String> getGothramData = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 536));

                pendingCalls.add(getGothramData);
                RetrofitConnect.getInstance().AddToEnqueue(getGothramData, responseCallback, 536);
                break;
            // Family status, numeric parameter 8. The edit branch uses ApiRequestFactory code
            // 2084, and the reply is parsed with 537.
            case 25:

                searchInput.setHint("Select Family Status");
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));

                if (!Constants.isEditProfile) {
                    requestParams = new ArrayList<String>();
                    requestParams.add(String.valueOf(8));
                    requestParams.add(Constants.regCommunityKey);
                    requestParams.add(Constants.memberID);

                    currentCall = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                            WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 518));

                    pendingCalls.add(currentCall);
                    RetrofitConnect.getInstance().AddToEnqueue(currentCall, responseCallback, 518);

                } else if (Constants.isEditProfile) {
                    Call<String> getData = ApiRequestFactory.create(null, 2084, apiService,
                            UrlGenerator.getRetrofitRequestUrlForPost(2076));
                    pendingCalls.add(getData);
                    RetrofitConnect.getInstance().AddToEnqueue(getData, responseCallback, 2084);

                }
                break;

            // Family net worth, numeric parameter 319. The edit branch's ApiRequestFactory call
            // uses code 2143 on URL index 500, and both branches' replies are parsed with 2143.
            case 80:

                searchInput.setHint("Select Family Net Worth");
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));

                if (!Constants.isEditProfile) {
                    requestParams = new ArrayList<String>();
                    requestParams.add(String.valueOf(319));
                    requestParams.add(Constants.regCommunityKey);
                    requestParams.add(Constants.memberID);

                    currentCall = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                            WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 518));

                    pendingCalls.add(currentCall);
                    RetrofitConnect.getInstance().AddToEnqueue(currentCall, responseCallback, 518);

                } else if (Constants.isEditProfile) {
                    Call<String> getData = ApiRequestFactory.create(null, 2143, apiService,
                            UrlGenerator.getRetrofitRequestUrlForPost(500));
                    pendingCalls.add(getData);
                    RetrofitConnect.getInstance().AddToEnqueue(getData, responseCallback, 2143);

                }
                break;

            // Family value, numeric parameter 7. The edit branch uses code 2082, and the reply is
            // parsed with 538.
            case 26:

                searchInput.setHint("Select Family Value");
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));

                if (!Constants.isEditProfile) {
                    requestParams = new ArrayList<String>();
                    requestParams.add(String.valueOf(7));
                    requestParams.add(Constants.regCommunityKey);
                    requestParams.add(Constants.memberID);

                    currentCall = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                            WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 518));

                    pendingCalls.add(currentCall);
                    RetrofitConnect.getInstance().AddToEnqueue(currentCall, responseCallback, 518);

                } else if (Constants.isEditProfile) {
                    Call<String> getData = ApiRequestFactory.create(null, 2082, apiService,
                            UrlGenerator.getRetrofitRequestUrlForPost(2076));
                    pendingCalls.add(getData);
                    RetrofitConnect.getInstance().AddToEnqueue(getData, responseCallback, 2082);

                }
                break;
            // Religious list (29) and ethnicity list (17) send the community and member id. They
            // are parsed with 539 and 540.
            case 27:
                searchInput.setHint("Select Religious");
                watchSearchInput(searchInput);
                requestParams = RequestParamsBuilder.build(getResources(), R.string.progress_message,
                        CommonUtilities.getInstance(), context);
                requestParams.add(String.valueOf(29));
                requestParams.add(Constants.regCommunityKey);
                requestParams.add(Constants.memberID);

                currentCall = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 549));

                pendingCalls.add(currentCall);
                RetrofitConnect.getInstance().AddToEnqueue(currentCall, responseCallback, 549);

                break;
            case 28:
                searchInput.setHint("Select Ethinicity");
                watchSearchInput(searchInput);
                requestParams = RequestParamsBuilder.build(getResources(), R.string.progress_message,
                        CommonUtilities.getInstance(), context);
                requestParams.add(String.valueOf(17));
                requestParams.add(Constants.regCommunityKey);
                requestParams.add(Constants.memberID);

                currentCall = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 518));

                pendingCalls.add(currentCall);
                RetrofitConnect.getInstance().AddToEnqueue(currentCall, responseCallback, 518);

                break;

            // Weight is treated as a grouped list, parser code 2070, and shares the prefix filter
            // and click path of education. The local getData declared here is reused by cases 30,
            // 31, 36/53 and 45.
            case 29:

                searchInput.setHint("Select Weight");
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));
                Call<String> getData = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2070));
                pendingCalls.add(getData);
                RetrofitConnect.getInstance().AddToEnqueue(getData, responseCallback, 2070);
                break;

            // Body type, complexion, and the eating, drinking and smoking habit pickers each post
            // the current requestParams to URL index 2076. Each uses one code and parses its reply
            // with that same code (2071 to 2075).
            case 30:

                searchInput.setHint("Select Body Type");
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));
                getData = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2071));
                pendingCalls.add(getData);
                RetrofitConnect.getInstance().AddToEnqueue(getData, responseCallback, 2071);
                break;

            case 31:

                searchInput.setHint("Select Complexion");
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context,
                        context.getResources().getString(R.string.progress_message));
                getData = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2072));
                pendingCalls.add(getData);
                RetrofitConnect.getInstance().AddToEnqueue(getData, responseCallback, 2072);
                break;

            case 32:

                searchInput.setHint("Select " + context.getResources().getString(R.string.eating_habits_label));
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));
                currentCall = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2073));
                pendingCalls.add(currentCall);
                RetrofitConnect.getInstance().AddToEnqueue(currentCall, responseCallback, 2073);
                break;

            case 33:

                searchInput.setHint("Select " + context.getResources().getString(R.string.drinking_habits_label));
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));
                Call<String> getDataDrinking = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2074));
                pendingCalls.add(getDataDrinking);
                RetrofitConnect.getInstance().AddToEnqueue(getDataDrinking, responseCallback, 2074);
                break;

            case 34:

                searchInput.setHint("Select " + context.getResources().getString(R.string.smoking_habits_label));
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));
                Call<String> getDataSmoking = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2075));
                pendingCalls.add(getDataSmoking);
                RetrofitConnect.getInstance().AddToEnqueue(getDataSmoking, responseCallback, 2075);
                break;

            // Brothers (36) and sisters (53) counts share code 2085 and one parser. Only the hint
            // differs, and on click so do the Constants fields they fill.
            case 36:
            case 53:
                if (pickerType == 53)
                    searchInput.setHint("Select " + context.getResources().getString(R.string.no_of_sisters_label));
                else if (pickerType == 36)
                    searchInput.setHint("Select " + context.getResources().getString(R.string.no_of_brothers_label));
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));
                getData = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2085));
                pendingCalls.add(getData);
                RetrofitConnect.getInstance().AddToEnqueue(getData, responseCallback, 2085);
                break;

            // Brothers-married (37) and sisters-married (54) share code 2086, posted to URL index
            // 500. Their parser is also 2086.
            case 37:
            case 54:
                if (pickerType == 54)
                    searchInput.setHint("Select " + context.getResources().getString(R.string.sisters_married_label));
                else if (pickerType == 37)
                    searchInput.setHint("Select " + context.getResources().getString(R.string.brothers_married_label));
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));
                Call<String> getDataBrotherMarried = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2086));
                pendingCalls.add(getDataBrotherMarried);
                RetrofitConnect.getInstance().AddToEnqueue(getDataBrotherMarried, responseCallback, 2086);
                break;

            // Additional degree is a grouped list. The request and the grouping parser both use
            // 2089.
            case 38:
                searchInput.setHint("Select Additional Degree");
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));
                Call<String> getDataAdditional = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2089));
                pendingCalls.add(getDataAdditional);
                RetrofitConnect.getInstance().AddToEnqueue(getDataAdditional, responseCallback, 2089);

                break;

            // Income type (2090) and currency type (2091). Picking a currency type also clears the
            // stored annual income.
            case 39:
                searchInput.setHint("Select Income Type");
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));
                Call<String> getDataIncomeType = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2090));
                pendingCalls.add(getDataIncomeType);
                RetrofitConnect.getInstance().AddToEnqueue(getDataIncomeType, responseCallback, 2090);
                break;

            case 40:
                searchInput.setHint("Select Currency Type");
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));
                Call<String> getDataCurrencyType = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2091));
                pendingCalls.add(getDataCurrencyType);
                RetrofitConnect.getInstance().AddToEnqueue(getDataCurrencyType, responseCallback, 2091);
                break;

            // Star (41) and raasi (42) share one request with code 2094 carrying the mother-tongue
            // key. The reply is parsed with 2094 for 41 and 2095 for 42. Their hints come from
            // vernacular index 0 and 1, with the resource array at the same index as fallback.
            case 41:
            case 42:
                if (pickerType == 41) {
                    vernacularValue = CommonServiceCodes.getInstance().getVernacularValue(context, 1, 0);
                    vernacularLabels = vernacularValue;
                    if (vernacularValue != null && vernacularValue.length > 0) {
                        str = vernacularLabels[0];
                    } else {
                        str = context.getResources().getStringArray(R.array.vernacular_labels)[0];
                    }
                    HintHelper.setHint(new StringBuilder("Select "), str, searchInput);

                    requestParams = new ArrayList<String>();
                    requestParams.add(Constants.regMotherTongueKey);
                }
                if (pickerType == 42) {
                    vernacularValue = CommonServiceCodes.getInstance().getVernacularValue(context, 1, 1);
                    vernacularLabels = vernacularValue;
                    if (vernacularValue != null && vernacularValue.length > 0) {
                        str = vernacularLabels[0];
                    } else {
                        str = context.getResources().getStringArray(R.array.vernacular_labels)[1];
                    }
                    HintHelper.setHint(new StringBuilder("Select "), str, searchInput);
                }
                requestParams = new ArrayList<String>();
                requestParams.add(Constants.regMotherTongueKey);

                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));
                Call<String> getDataRasi = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2094));
                pendingCalls.add(getDataRasi);
                RetrofitConnect.getInstance().AddToEnqueue(getDataRasi, responseCallback, 2094);
                break;

            case 43:
                // Partner gothram list. The hint follows the same vernacular index 2 fallback as
                // picker 24. The request and parser both use 2096.
                vernacularValue = CommonServiceCodes.getInstance().getVernacularValue(context, 1, 2);
                vernacularLabels = vernacularValue;
                if (vernacularValue != null && vernacularValue.length > 0) {
                    str = vernacularLabels[0];
                } else {
                    str = context.getResources().getStringArray(R.array.vernacular_labels)[2];
                }
                HintHelper.setHint(new StringBuilder("Select "), str, searchInput);

                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));

                Call<String> getDataGothram = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2096));
                pendingCalls.add(getDataGothram);
                RetrofitConnect.getInstance().AddToEnqueue(getDataGothram, responseCallback, 2096);
                break;

            // Dosham (44) and suthajatakam (46) share code 2097 on URL index 500. For 44 the hint
            // comes from doshamSuthajatakamLabel when set, then the first vernacular label at
            // index 3, then the resource array. For 46 a non-empty suthajatakamLabel is used,
            // otherwise fixed text.
            case 44:
            case 46:
                if (pickerType == 44) {
                    vernacularLabels = CommonServiceCodes.getInstance().getVernacularValue(context, 1, 3);
                    if (!Constants.doshamSuthajatakamLabel.isEmpty()) {
                        str = Constants.doshamSuthajatakamLabel;
                    } else if (vernacularLabels != null && vernacularLabels.length > 0) {
                        str = vernacularLabels[0];
                    } else {
                        str = context.getResources().getStringArray(R.array.vernacular_labels)[3];
                    }
                    HintHelper.setHint(new StringBuilder("Select "), str, searchInput);
                }

                if (pickerType == 46) {
                    if (Constants.suthajatakamLabel.isEmpty()) {
                        searchInput.setHint("Select Suthajatakam");
                    } else {
                        str = Constants.suthajatakamLabel;
                        HintHelper.setHint(new StringBuilder("Select "), str, searchInput);
                    }
                }

                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));

                Call<String> getDataDosham = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2097));
                pendingCalls.add(getDataDosham);
                RetrofitConnect.getInstance().AddToEnqueue(getDataDosham, responseCallback, 2097);
                break;

            // Same index 3 vernacular label as picker 44, with the prefix "Select Specified ". The
            // request uses code 2098.
            case 45:
                vernacularValue = CommonServiceCodes.getInstance().getVernacularValue(context, 1, 3);
                vernacularLabels = vernacularValue;
                if (vernacularValue != null && vernacularValue.length > 0) {
                    str = vernacularLabels[0];
                } else {
                    str = context.getResources().getStringArray(R.array.vernacular_labels)[3];
                }
                HintHelper.setHint(new StringBuilder("Select Specified "), str, searchInput);
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));

                getData = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2098));
                pendingCalls.add(getData);
                RetrofitConnect.getInstance().AddToEnqueue(getData, responseCallback, 2098);
                break;
            // Religious value (2099) and having-children (2100) lists post the current
            // requestParams to URL index 2076. Each parses its reply with the same code.
            case 47:
                searchInput.setHint("Select Religious Value");
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));
                Call<String> getDataValues = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2099));
                pendingCalls.add(getDataValues);
                RetrofitConnect.getInstance().AddToEnqueue(getDataValues, responseCallback, 2099);
                break;
            case 48:
                searchInput.setHint("Select Having children");
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));
                Call<String> getDataHavingChildren = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2100));
                pendingCalls.add(getDataHavingChildren);
                RetrofitConnect.getInstance().AddToEnqueue(getDataHavingChildren, responseCallback, 2100);
                break;
            // Age-from (49) and age-to (50) share code 2101. For 50 the parser receives sourceFrom
            // as its selectedKey.
            case 49:
            case 50:
                if (pickerType == 49)
                    searchInput.setHint("Select Age From");
                if (pickerType == 50)
                    searchInput.setHint("Select Age To");
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));
                Call<String> getDataAgeFrom = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2101));
                pendingCalls.add(getDataAgeFrom);
                RetrofitConnect.getInstance().AddToEnqueue(getDataAgeFrom, responseCallback, 2101);

                break;
            case 51:
            case 52:
                if (pickerType == 51)
                    searchInput.setHint("Select Height From");
                if (pickerType == 52)
                    searchInput.setHint("Select Height To");
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));

                // A caller of "wcsm" gets a height list from URL index 500: numeric parameter 9
                // plus RefineParamsHelper's parameters under code 546, parsed with 546. Other
                // callers use code 2102.
                if (sourceFrom.equalsIgnoreCase("wcsm")) {
                    requestParams = new ArrayList<String>();
                    requestParams.add(String.valueOf(9));

                    RefineParamsHelper.addParams(requestParams);
                    Call<String> getDataRefineLogin = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                            WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 546));
                    pendingCalls.add(getDataRefineLogin);
                    RetrofitConnect.getInstance().AddToEnqueue(getDataRefineLogin, responseCallback, 546);
                } else {
                    Call<String> getDataHeightTo = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076),
                            WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2102));
                    pendingCalls.add(getDataHeightTo);
                    RetrofitConnect.getInstance().AddToEnqueue(getDataHeightTo, responseCallback, 2102);
                }
                break;
            // Income-from. For "wcsm" the call is built by ApiRequestFactory with 2103 on index
            // 500 but queued under 2124. Its reply is parsed with 2103 and selectedKey, and
            // serverCountryLiving is then cleared. Other callers use 2124 throughout.
            case 55:
                searchInput.setHint("Select " + context.getResources().getString(R.string.income_from_label));
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));
                if (sourceFrom.equalsIgnoreCase("wcsm")) {
                    Call<String> getDataIncome = ApiRequestFactory.create(null, 2103,
                            apiService, UrlGenerator.getRetrofitRequestUrlForPost(500));
                    pendingCalls.add(getDataIncome);
                    RetrofitConnect.getInstance().AddToEnqueue(getDataIncome, responseCallback, 2124);
                } else {
                    Call<String> getDataIncomeFrom = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076),
                            WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2124));
                    pendingCalls.add(getDataIncomeFrom);
                    RetrofitConnect.getInstance().AddToEnqueue(getDataIncomeFrom, responseCallback, 2124);
                }
                break;
            // Income-to follows the same split as income-from. The "wcsm" path is built with 2103
            // and queued under 2125, and other callers use 2125 throughout.
            case 56:
                searchInput.setHint("Select Income To");
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));
                if (sourceFrom.equalsIgnoreCase("wcsm")) {
                    Call<String> getDataIncome = ApiRequestFactory.create(null, 2103,
                            apiService, UrlGenerator.getRetrofitRequestUrlForPost(500));
                    pendingCalls.add(getDataIncome);
                    RetrofitConnect.getInstance().AddToEnqueue(getDataIncome, responseCallback, 2125);
                } else {
                    Call<String> getDataIncomeTo = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076),
                            WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2125));
                    pendingCalls.add(getDataIncomeTo);
                    RetrofitConnect.getInstance().AddToEnqueue(getDataIncomeTo, responseCallback, 2125);
                }
                break;
            case 57:
                // When partnerDoshamLabel is set, it becomes the whole hint without a "Select "
                // prefix. The request and parser both use 2129.
                str = Constants.partnerDoshamLabel.isEmpty() ? "Select Dosham" : Constants.partnerDoshamLabel;
                searchInput.setHint(str);
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));

                Call<String> getDataDoshamSpecified = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2129));
                pendingCalls.add(getDataDoshamSpecified);
                RetrofitConnect.getInstance().AddToEnqueue(getDataDoshamSpecified, responseCallback, 2129);
                break;
            // Partner ethnicity uses 2137 for both request and parser. It is separate from picker
            // 28, which stores into different Constants fields.
            case 58:
                searchInput.setHint("Select Ethinicity");
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));
                Call<String> getDataEthinicity = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2137));
                pendingCalls.add(getDataEthinicity);
                RetrofitConnect.getInstance().AddToEnqueue(getDataEthinicity, responseCallback, 2137);
                break;
            // Dress-of-modesty (301) and read-the-Quran (302) lists send the community key under
            // 549. They are parsed with 20057 and 20058, while the edit-side pickers 61 and 62 use
            // 20059 and 20060.
            case 59:
                searchInput.setHint("Select Dress of modesty");
                watchSearchInput(searchInput);
                requestParams = RequestParamsBuilder.build(getResources(), R.string.progress_message,
                        CommonUtilities.getInstance(), context);
                requestParams.add(String.valueOf(301));
                requestParams.add(Constants.regCommunityKey);

                currentCall = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 549));

                pendingCalls.add(currentCall);
                RetrofitConnect.getInstance().AddToEnqueue(currentCall, responseCallback, 549);
                break;
            case 60:
                searchInput.setHint("Select Read The Quran");
                watchSearchInput(searchInput);
                requestParams = RequestParamsBuilder.build(getResources(), R.string.progress_message,
                        CommonUtilities.getInstance(), context);
                requestParams.add(String.valueOf(302));
                requestParams.add(Constants.regCommunityKey);

                currentCall = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 549));

                pendingCalls.add(currentCall);
                RetrofitConnect.getInstance().AddToEnqueue(currentCall, responseCallback, 549);
                break;
            case 61:
                searchInput.setHint("Select Dress of modesty");
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));

                Call<String> getDataPartnerDress = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 20059));
                pendingCalls.add(getDataPartnerDress);
                RetrofitConnect.getInstance().AddToEnqueue(getDataPartnerDress, responseCallback, 20059);
                break;
            case 62:
                searchInput.setHint("Select Read The Quran");
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));

                Call<String> getDataPartner = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 20060));
                pendingCalls.add(getDataPartner);
                RetrofitConnect.getInstance().AddToEnqueue(getDataPartner, responseCallback, 20060);
                break;

            // Annual income disables the search box and attaches no watcher, so this list cannot
            // be filtered. The community falls back to COMMUNITYID when the registration key is
            // empty, and the reply is parsed with 553.
            case 65:
                searchInput.setHint("Select Annual Income");
                searchInput.setEnabled(false);
                requestParams = RequestParamsBuilder.build(getResources(), R.string.progress_message,
                        CommonUtilities.getInstance(), context);
                requestParams.add(String.valueOf(303));
                if (Constants.regCommunityKey.length() != 0) {
                    requestParams.add(Constants.regCommunityKey);
                } else {
                    requestParams.add(Constants.COMMUNITYID);
                }
                requestParams.add(Constants.memberID);

                Call<String> getAnnualIncome = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 518));
                pendingCalls.add(getAnnualIncome);
                RetrofitConnect.getInstance().AddToEnqueue(getAnnualIncome, responseCallback, 518);
                break;

            // Partner-profile pickers 66 to 73 put their numeric parameter first (73 sends an
            // empty list), set the hint, and hand the list to getPartnerProfile, which sends it
            // under code 2140.
            case 66:
                requestParams = new ArrayList<String>();
                requestParams.add(String.valueOf(12));
                searchInput.setHint("Select Marital Status");
                getPartnerProfile(requestParams);
                break;

            case 67:
                requestParams = new ArrayList<String>();
                requestParams.add(String.valueOf(13));
                searchInput.setHint("Select Mother Tongue");
                getPartnerProfile(requestParams);
                break;

            case 68:
                requestParams = new ArrayList<String>();
                requestParams.add(String.valueOf(14));
                searchInput.setHint("Select " + context.getResources().getString(R.string.religion_label));
                getPartnerProfile(requestParams);
                break;
            case 69:
                requestParams = new ArrayList<String>();
                requestParams.add(String.valueOf(18));
                HintHelper.setHint(new StringBuilder("Select "), Constants.regDenominationLabel, searchInput);
                getPartnerProfile(requestParams);
                break;
            // Caste for edit profile follows the religion just picked: 30 with
            // Constants.regReligionKey. The hint is changed only in a caste or denomination edit;
            // otherwise the previous picker's hint stays. The reply is parsed with 2141.
            case 70:
                requestParams = new ArrayList<String>();
                requestParams.add(String.valueOf(30));
                requestParams.add(Constants.regReligionKey);
                if (EditProfileActivity.isCasteEdit || EditProfileActivity.isDenominationEdit) {
                    HintHelper.setHint(new StringBuilder("Select "), Constants.regCasteLabel, searchInput);
                }
                getPartnerProfile(requestParams);
                break;
            // Division list: 31 with the denomination key just stored by picker 11, 69 or 12. The
            // reply is parsed with 2132 or handled by the DIVISIONMAPPING path.
            case 71:

                requestParams = new ArrayList<String>();
                requestParams.add(String.valueOf(31));

                requestParams.add(Constants.regDenominationKey);
                HintHelper.setHint(new StringBuilder("Select "), Constants.regCasteLabel, searchInput);
                getPartnerProfile(requestParams);
                break;
            // Sub-caste for edit profile: 32 with the caste key just stored. The hint changes only
            // during a sub-caste edit.
            case 72:
                requestParams = new ArrayList<String>();
                requestParams.add(String.valueOf(32));
                requestParams.add(Constants.regCasteKey);
                if (EditProfileActivity.isSubCasteEdit) {
                    HintHelper.setHint(new StringBuilder("Select "), Constants.regSubCasteLabel, searchInput);
                }
                getPartnerProfile(requestParams);
                break;
            case 73:
                requestParams = new ArrayList<String>();
                getPartnerProfile(requestParams);
                break;

            // Doctor graduation: 313 with the community and DOCTOR_EDU_KEY. A key of "19" shows
            // the Graduation hint, and any other key shows Post Graduation.
            case 74:
                requestParams = new ArrayList<String>();
                requestParams.add(String.valueOf(313));
                if (Constants.regCommunityKey.length() != 0) {
                    requestParams.add(Constants.regCommunityKey);
                } else {
                    requestParams.add(Constants.COMMUNITYID);
                }
                requestParams.add(Constants.DOCTOR_EDU_KEY);
                if (Constants.DOCTOR_EDU_KEY.equalsIgnoreCase("19")) {
                    searchInput.setHint("Select Graduation");
                } else {
                    searchInput.setHint("Select Post Graduation");
                }
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));
                currentCall = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 20138));

                pendingCalls.add(currentCall);
                RetrofitConnect.getInstance().AddToEnqueue(currentCall, responseCallback, 20138);
                break;

            // Specialisation sends the same request as picker 74, code 20138. Only the hint
            // differs, and it depends on the text of DOCTOR_EDU_VAL.
            case 75:
                requestParams = new ArrayList<String>();
                requestParams.add(String.valueOf(313));
                if (Constants.regCommunityKey.length() != 0) {
                    requestParams.add(Constants.regCommunityKey);
                } else {
                    requestParams.add(Constants.COMMUNITYID);
                }
                requestParams.add(Constants.DOCTOR_EDU_KEY);
                if (Constants.DOCTOR_EDU_VAL.equalsIgnoreCase("Super specialisation")) {
                    searchInput.setHint("Select Super specialisation");
                } else {
                    searchInput.setHint("Select Specialisation");
                }
                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));

                currentCall = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 20138));

                pendingCalls.add(currentCall);
                RetrofitConnect.getInstance().AddToEnqueue(currentCall, responseCallback, 20138);
                break;

            // Doctor education list: 312 with the community, code 20140. Picker 77 sets no hint,
            // and its reply goes straight to the host without a visible list.
            case 76:
            case 77:
                requestParams = new ArrayList<String>();
                requestParams.add(String.valueOf(312));

                if (Constants.regCommunityKey.length() != 0) {
                    requestParams.add(Constants.regCommunityKey);
                } else {
                    requestParams.add(Constants.COMMUNITYID);
                }

                if (pickerType == 76)
                    searchInput.setHint("Select Education");

                watchSearchInput(searchInput);
                CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));

                currentCall = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 20140));

                pendingCalls.add(currentCall);
                RetrofitConnect.getInstance().AddToEnqueue(currentCall, responseCallback, 20140);
                break;

            // Institution search. The list starts empty and is filled only by server replies.
            // watchSearchInput is still attached, but it skips local filtering for picker 78.
            case 78:
                searchInput.setHint(getString(R.string.institution_hint));
                watchSearchInput(searchInput);
                // Institutions are searched on the server once more than two characters are typed
                searchInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Text of one or two characters does nothing. From three characters on,
                        // every change clears the shown items and sends a new request. Typing
                        // "abcde" one letter at a time therefore sends three requests, for "abc",
                        // "abcd" and "abcde".
                        if (editable.toString().length() > 2) {
                            if (items != null) {
                                items.clear();
                            }
                            CommonUtilities.getInstance().showProgressDialog(context,
                                    getResources().getString(R.string.progress_message));
                            requestParams = new ArrayList<>();
                            requestParams.add(editable.toString());
                            // Community "2103" uses the shared search with the type "EDU" and code
                            // 20143. Other communities use code 20141 and add the gender outside
                            // edit profile. The response handler picks its parser by the same
                            // community test.
                            if (!Constants.COMMUNITYID.equalsIgnoreCase("2103")
                                    && !Constants.regCommunityKey.equalsIgnoreCase("2103")) {
                                if (!Constants.isEditProfile) {
                                    requestParams.add(Constants.regGender);
                                }
                                currentCall = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(20141),
                                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 20141));
                                pendingCalls.add(currentCall);
                                RetrofitConnect.getInstance().AddToEnqueue(currentCall, responseCallback, 20141);
                            } else {
                                requestParams.add("EDU");
                                currentCall = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(20143),
                                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 20143));
                                pendingCalls.add(currentCall);
                                RetrofitConnect.getInstance().AddToEnqueue(currentCall, responseCallback, 20143);
                            }
                        } else if (editable.toString().isEmpty()) {
                            emptyStateLabel.setVisibility(View.GONE);
                            messageText.setVisibility(View.GONE);
                            bottomBar.setVisibility(View.GONE);
                            actionText.setVisibility(View.GONE);
                            emptyStateButton.setVisibility(View.GONE);
                            resultsList.setVisibility(View.VISIBLE);
                            if (items != null) {
                                items.clear();
                                if (itemAdapter != null) {
                                    itemAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    }
                });
                break;

            // Organization search uses the shared 20143 search with the type "ORG" for every
            // community. Its empty reply shows the organization message and action text.
            case 79:
                searchInput.setHint(getString(R.string.organization_hint));
                watchSearchInput(searchInput);
                // Organizations are searched on the server once more than two characters are typed
                searchInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Same three-character threshold as the institution search. Unlike picker
                        // 78, the local itemAdapter filter still runs here as well.
                        if (editable.toString().length() > 2) {
                            if (items != null) {
                                items.clear();
                            }
                            CommonUtilities.getInstance().showProgressDialog(context,
                                    getResources().getString(R.string.progress_message));
                            requestParams = new ArrayList<>();
                            requestParams.add(editable.toString());
                            requestParams.add("ORG");
                            currentCall = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(20143),
                                    WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 20143));
                            pendingCalls.add(currentCall);
                            RetrofitConnect.getInstance().AddToEnqueue(currentCall, responseCallback, 20143);
                        } else if (editable.toString().isEmpty()) {
                            emptyStateLabel.setVisibility(View.GONE);
                            messageText.setVisibility(View.GONE);
                            bottomBar.setVisibility(View.GONE);
                            actionText.setVisibility(View.GONE);
                            emptyStateButton.setVisibility(View.GONE);
                            resultsList.setVisibility(View.VISIBLE);
                            if (items != null) {
                                items.clear();
                                if (itemAdapter != null) {
                                    itemAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    }
                });
                break;

            // Bank list sends numeric parameter 17, the same value the ethnicity picker 28 sends,
            // but its reply is parsed with code 2019.
            case 2014:
                searchInput.setHint("Select Bank");
                watchSearchInput(searchInput);
                requestParams = RequestParamsBuilder.build(getResources(), R.string.progress_message,
                        CommonUtilities.getInstance(), context);
                requestParams.add(String.valueOf(17));
                requestParams.add(Constants.regCommunityKey);
                requestParams.add(Constants.memberID);

                currentCall = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 518));
                pendingCalls.add(currentCall);
                RetrofitConnect.getInstance().AddToEnqueue(currentCall, responseCallback, 518);
                break;

            // Any other type, including the default 0, sends nothing and leaves the list empty.
            default:
                break;
        }
        // Focus and the soft keyboard are requested for every type, including cached lists and the
        // disabled annual-income box.
        searchInput.requestFocus();
        CommonUtilities.getInstance().showSoftKeyboard(getActivity(), searchInput);
    }


    /**
     * Common tail of the partner pickers 66 to 73. It attaches the local filter, shows the
     * progress dialog and posts the given list to URL index 2076 under code 2140. The caller must
     * already have set the hint and the first parameter, and the reply is parsed per pickerType.
     */
    private void getPartnerProfile(ArrayList<String> requestParams) {
        watchSearchInput(searchInput);
        CommonUtilities.getInstance().showProgressDialog(context, getResources().getString(R.string.progress_message));

        Call<String> getDataPartnerProfile = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076),
                WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2140));
        pendingCalls.add(getDataPartnerProfile);
        RetrofitConnect.getInstance().AddToEnqueue(getDataPartnerProfile, responseCallback, 2140);
    }

    /**
     * Hides the keyboard with this fragment's window token. It does nothing before the view exists
     * or when the input service is unavailable, and it runs on every row click.
     */
    private void hideSoftKeyboard2() {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && getView() != null)
            inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    /**
     * Adds a watcher that re-filters after every edit. Grouped pickers 7, 14, 29 and 38 rebuild a
     * prefix-matched list from RefineSearchParser.allItemList, and other pickers delegate to
     * itemAdapter.filter. It reads pickerType when it fires, so after an edit chain switches
     * types, earlier watchers filter the new list.
     */
    private void watchSearchInput(final EditText input) {
        input.addTextChangedListener(new TextWatcher() {
            @SuppressLint("DefaultLocale")
            @Override
            public void afterTextChanged(Editable arg0) {
                // Lower-cased with the default locale for itemAdapter.filter. The grouped path
                // builds its own whitespace-free query below.
                String searchString = input.getText().toString().toLowerCase(Locale.getDefault());

                if (pickerType == 7 || pickerType == 14 || pickerType == 38 || pickerType == 29) {
                    // Grouped lists are filtered locally by prefix
                    filterMode = 1;
                    filteredSectionItems = new ArrayList<>();
                    filteredSectionItems.clear();
                    // All whitespace is stripped before matching. Typing " m sc" searches for
                    // "msc", so a value whose lower-cased text begins with "msc" matches.
                    String searchVal = input.getText().toString().trim().replaceAll("\\s", "");
                    // An empty query, or an allItemList that is still null or empty, returns to
                    // the full grouped list with filterMode 0.
                    if (RefineSearchParser.allItemList != null && RefineSearchParser.allItemList.size() > 0 && searchVal.length() > 0) {

                        for (List_Items cList : RefineSearchParser.allItemList) {
                            if (cList.getValue().toLowerCase(Locale.getDefault()).startsWith(searchVal.toLowerCase()))

                                filteredSectionItems.add(cList.addAllItems(cList));
                        }

                        // With no match, a single placeholder row holding the no_result_found text
                        // is shown. The click handler ignores rows whose value equals "No result
                        // found" and section rows.
                        if (filteredSectionItems.size() == 0) {
                            List_Items no_Item = new List_Items();
                            no_Item.value = getResources().getString(R.string.no_result_found);
                            filteredSectionItems.add(0, no_Item);
                        }
                        // A new header adapter is built on every change and replaces the old one
                        // on the list.
                        headerAdapter = new ListView_Header_Adapter(context, filteredSectionItems);
                        resultsList.setAdapter(headerAdapter);
                        headerAdapter.notifyDataSetChanged();
                    } else {
                        filterMode = 0;
                        if (sectionItems != null) {
                            headerAdapter = new ListView_Header_Adapter(context, sectionItems);
                            resultsList.setAdapter(headerAdapter);
                        }
                    }
                } else {
                    filterMode = 0;
                    if (itemAdapter != null) {
                        // Institution rows come from the server search, so picker 78 skips local
                        // filtering. Other flat pickers filter and then jump back to the first
                        // row.
                        if (pickerType != 78) {
                            itemAdapter.filter(searchString);
                            resultsList.setSelection(0);
                        }
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }
        });
    }

    /**
     * Bound to emptyStateButton. Only for community "2103", the typed text in the institution (78)
     * or organization (79) picker is accepted as a free-text value with key "0". The value is
     * stored in Constants, reported to the host, and items is cleared. Other communities and
     * pickers do nothing.
     */
    public final void onSubmitTypedValue(View view) {
        if (Constants.COMMUNITYID.equalsIgnoreCase("2103")
                || Constants.regCommunityKey.equalsIgnoreCase("2103")) {
            if (pickerType == 78) {
                Constants.INSTITUTION_VAL = searchInput.getText().toString();
                Constants.INSTITUTION_KEY = "0";
                listener.onPicked(0, Constants.INSTITUTION_KEY, Constants.INSTITUTION_VAL);
                if (items != null) {
                    items.clear();
                }
            }
        }

        if (Constants.COMMUNITYID.equalsIgnoreCase("2103")
                || Constants.regCommunityKey.equalsIgnoreCase("2103")) {
            if (pickerType == 79) {
                Constants.ORGANIZATION_VAL = searchInput.getText().toString();
                Constants.ORGANIZATION_KEY = "0";
                listener.onPicked(0, Constants.ORGANIZATION_KEY, Constants.ORGANIZATION_VAL);
                if (items != null) {
                    items.clear();
                }
            }
        }
    }

    /**
     * Starts the load only after onCreateView has bound searchInput and resultsList and read
     * pickerType, since populateForPickerType uses all three.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        populateForPickerType();
    }

    /**
     * Stores the activity as context and requires it to implement PickerListener, throwing
     * ClassCastException otherwise. It runs before onCreate, onCreateView and onActivityCreated,
     * so listener is set before any click or reply.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        if (activity instanceof PickerListener) {
            listener = (PickerListener) activity;
        } else {
            throw new ClassCastException(activity.toString()
                    + " must implemenet CommonRightMenuFragmentListener");
        }
    }

    /**
     * Hides any keyboard left open. populateForPickerType shows it again for the search box once
     * loading starts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
    }

    /**
     * Inflates the picker layout, binds the views, hides the empty-state views, reads the
     * arguments and wires the row, retry, close and submit handlers. No request is sent here.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup container,
                             @Nullable2 Bundle savedInstanceState) {
        View pickerFrontView = inflater
                .inflate(R.layout.fragment_picker, container, false);
        searchInput = (EditText) pickerFrontView.findViewById(R.id.search_input);
        resultsList = (ListView) pickerFrontView.findViewById(R.id.results_list);
        retryLayout = (RelativeLayout) pickerFrontView.findViewById(R.id.retry_layout);
        closeButton = (ImageView) pickerFrontView.findViewById(R.id.close_button);
        messageText = (TextView) pickerFrontView.findViewById(R.id.message_text);
        bottomBar = (LinearLayout) pickerFrontView.findViewById(R.id.bottom_bar);
        emptyStateLabel = (TextView) pickerFrontView.findViewById(R.id.empty_state_label);
        emptyStateButton = (TextView) pickerFrontView.findViewById(R.id.empty_state_button);
        actionText = (TextView) pickerFrontView.findViewById(R.id.action_text);

        emptyStateLabel.setVisibility(View.GONE);
        messageText.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
        actionText.setVisibility(View.GONE);
        emptyStateButton.setVisibility(View.GONE);

        // The picker type is stored under the key named by the picker_type_key string. With no
        // arguments, pickerType stays 0 and sourceFrom stays empty.
        final Bundle bundle = getArguments();
        if (bundle != null) {
            pickerType = bundle.getInt(getString(R.string.picker_type_key));
            // A missing "from" entry becomes the empty string, so the later equalsIgnoreCase calls
            // on sourceFrom always have an object.
            sourceFrom = bundle.getString("from") != null ? bundle.getString("from") : "";
        }

        emptyStateButton.setOnClickListener(view -> onSubmitTypedValue(view));

        // Maps the tapped row to a key and value, stores them in the Constants fields for the
        // current pickerType, and reports them through the listener. Grouped pickers read from
        // filteredSectionItems or sectionItems according to filterMode. All other pickers read
        // items by position.
        resultsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View arg1,
                                    int position, long id) {
                hideSoftKeyboard2();
                // Education, weight and additional degree share this grouped path and all clear
                // isOccupation. Only the Constants pair written differs by type.
                if (pickerType == 7 || pickerType == 29 || pickerType == 38) {
                    Constants.isOccupation = false;
                    // While filtering is active, the position refers to filteredSectionItems.
                    // Section rows and the placeholder row report nothing.
                    if (filterMode == 1) {
                        List_Items list_items = (List_Items) filteredSectionItems.get(position);
                        if (!list_items.value.equalsIgnoreCase("No result found") && !filteredSectionItems.get(position).isSection()) {

                            if (pickerType == 7) {
                                Constants.regEducation = list_items.value;
                                Constants.regEducationKey = list_items.key;
                                // Choosing an education clears any institution chosen earlier.
                                Constants.INSTITUTION_VAL = "";
                                Constants.INSTITUTION_KEY = "";
                            } else if (pickerType == 29) {
                                Constants.weightVal = list_items.value;
                                Constants.weightKey = list_items.key;
                            }
                            if (pickerType == 38) {
                                Constants.editProfileAdditionalDegreeVal = list_items.value;
                                Constants.editProfileAdditionalDegreeKey = list_items.key;
                            }
                            listener.onPicked(0, list_items.key,
                                    list_items.value);
                        }
                    } else {
                        List_Items list_items = (List_Items) sectionItems.get(position);
                        if (!list_items.value.equalsIgnoreCase("No result found") && !sectionItems.get(position).isSection()) {
                            if (pickerType == 7) {
                                Constants.INSTITUTION_VAL = "";
                                Constants.INSTITUTION_KEY = "";
                                Constants.regEducation = list_items.value;
                                Constants.regEducationKey = list_items.key;
                            } else if (pickerType == 29) {
                                Constants.weightVal = list_items.value;
                                Constants.weightKey = list_items.key;
                            } else if (pickerType == 38) {
                                Constants.editProfileAdditionalDegreeVal = list_items.value;
                                Constants.editProfileAdditionalDegreeKey = list_items.key;
                            }
                            listener.onPicked(0, list_items.key,
                                    list_items.value);
                        }
                    }
                } else if (pickerType == 14) {
                    // Occupation grouped path. Its full-list branch wraps the lookup in try/catch,
                    // logs any exception and ignores the click.
                    if (filterMode == 1) {
                        List_Items list_items = (List_Items) filteredSectionItems.get(position);
                        if (!list_items.value.equalsIgnoreCase("No result found") && !filteredSectionItems.get(position).isSection()) {

                            Constants.regOccupation = list_items.value;
                            Constants.regOccupationKey = list_items.key;
                            listener.onPicked(0, Constants.regOccupationKey,
                                    Constants.regOccupation);
                        }
                    } else {
                        try {
                            List_Items list_items = (List_Items) sectionItems.get(position);
                            if (!list_items.value.equalsIgnoreCase("No result found") && !sectionItems.get(position).isSection()) {

                                Constants.regOccupation = list_items.value;
                                Constants.regOccupationKey = list_items.key;
                                listener.onPicked(0, Constants.regOccupationKey,
                                        Constants.regOccupation);
                            }
                        } catch (Exception e) {
                            ExceptionTrack.getInstance().TrackLog(e);
                        }
                    }

                } else {
                    // The placeholder row is ignored. Every branch below stores getValue as the
                    // value and getPosition as the key.
                    if (!items.get(position).getValue().equalsIgnoreCase("No result found")) {
                        if (pickerType == 1) {
                            Constants.regCommunity = items.get(position).getValue();
                            Constants.regCommunityKey = items.get(position).getPosition();
                            // In the community-package build the picked community also becomes
                            // COMMUNITYID, which many later requests use as their community value
                            // or fallback.
                            if (Constants.PackageName.equalsIgnoreCase(Constants.Community_PackageName)) {
                                Constants.COMMUNITYID = Constants.regCommunityKey;
                            }
                            listener.onPicked(1, Constants.regCommunityKey,
                                    Constants.regCommunity);
                        } else if (pickerType == 2) {
                            // The three location flags are set so only the country flag is true.
                            // The previous country is saved before it is replaced.
                            Constants.isClickedOnCountry = true;
                            Constants.isClickedOnCity = false;
                            Constants.isClickedOnState = false;
                            Constants.location_country_temp = Constants.regCountry;
                            Constants.regCountry = items.get(position).getValue();
                            Constants.regCountryKey = items.get(position).getPosition();
                            listener.onPicked(2, Constants.regCountryKey,
                                    Constants.regCountry);
                        } else if (pickerType == 3) {
                            Constants.isClickedOnState = true;
                            Constants.isClickedOnCountry = false;
                            Constants.isClickedOnCity = false;
                            Constants.regState = items.get(position).getValue();
                            Constants.regStateKey = items.get(position)
                                    .getPosition();
                            listener.onPicked(0, Constants.regStateKey,
                                    Constants.regState);
                        } else if (pickerType == 4) {
                            Constants.isClickedOnCity = true;
                            Constants.isClickedOnState = false;
                            Constants.isClickedOnCountry = false;
                            Constants.regCity = items.get(position).getValue();
                            Constants.regCityKey = items.get(position).getPosition();
                            listener.onPicked(4, Constants.regCityKey,
                                    Constants.regCity);
                        } else if (pickerType == 5) {
                            // The row text must contain "(". The piece after the first "(" goes to
                            // StringUtils.cut to give the country code, and getPosition becomes
                            // the phone-validation country key. A text without "(" throws when the
                            // second piece is indexed.
                            String countryCodeStr = items.get(position).getValue();
                            Constants.phoneValidationCountryKey = items.get(position).getPosition();

                            String[] separated = countryCodeStr.split("\\(");
                            Constants.regCountryCode = StringUtils.cut(separated[1], 1, 0);
                            listener.onPicked(0, Constants.regCountryCode, countryCodeStr);

                        } else if (pickerType == 6) {
                            Constants.regCitizenship = items.get(position)
                                    .getValue();
                            Constants.regCitizenshipKey = items.get(position).getPosition();
                            listener.onPicked(6, Constants.regCitizenshipKey,
                                    Constants.regCitizenship);
                        } else if (pickerType == 8) {
                            Constants.regEmployed = items.get(position).getValue();
                            Constants.regEmployedKey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.regEmployedKey,
                                    Constants.regEmployed);
                        } else if (pickerType == 9 || pickerType == 67) {
                            Constants.regMotherTongue = items.get(position).getValue();
                            Constants.regMotherTongueKey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.regMotherTongueKey,
                                    Constants.regMotherTongue);
                        } else if (pickerType == 10 || pickerType == 68) {
                            Constants.regReligion = items.get(position).getValue();
                            Constants.regReligionKey = items.get(position).getPosition();
                            // The cached profile's cookie religion is updated only when the
                            // profile, its cookie info and the existing RELIGION value are all
                            // non-null.
                            ProfileInfoModel profileInfoModel = HomeScreenActivity.profileInfo;
                            if (profileInfoModel != null) {
                                ProfileInfoModel.COOKIEINFO cookieInfo = profileInfoModel.COOKIEINFO;
                                if (cookieInfo != null) {
                                    if (cookieInfo.RELIGION != null) {
                                        cookieInfo.RELIGION = Constants.regReligionKey;
                                    }
                                }
                            }
                            // In the religion edit flow the same fragment moves on to picker 70,
                            // the caste list, instead of finishing. Otherwise the host gets
                            // presentFragment 2.
                            if (EditProfileActivity.isReligionEdit) {
                                pickerType = 70;
                                populateForPickerType();
                            } else
                                listener.onPicked(2, Constants.regReligionKey,
                                        Constants.regReligion);
                        } else if (pickerType == 11 || pickerType == 69) {
                            Constants.regDenomination = items.get(position)
                                    .getValue();
                            Constants.regDenominationKey = items.get(position)
                                    .getPosition();
                            // A denomination edit without a division edit continues to picker 71.
                            // Otherwise the host gets the picker's own number.
                            if (EditProfileActivity.isDenominationEdit && !EditProfileActivity.isDivisionEdit) {
                                pickerType = 71;
                                populateForPickerType();
                            } else {
                                listener.onPicked(pickerType, Constants.regDenominationKey, Constants.regDenomination);
                            }
                        } else if (pickerType == 12 || pickerType == 70 || pickerType == 71) {
                            // There are three outcomes. In a religion-plus-denomination edit
                            // without division, the row is a denomination and the chain goes to
                            // 71. With neither religion nor caste edited, or a sub-caste or
                            // division edit active, it is a caste reported with 3. Otherwise it is
                            // a caste and the chain goes to 72.
                            if (EditProfileActivity.isReligionEdit && EditProfileActivity.isDenominationEdit
                                    && !EditProfileActivity.isDivisionEdit) {
                                Constants.regDenomination = items.get(position).getValue();
                                Constants.regDenominationKey = items.get(position).getPosition();
                                pickerType = 71;
                                populateForPickerType();
                            } else if (!EditProfileActivity.isReligionEdit && !EditProfileActivity.isCasteEdit
                                    || EditProfileActivity.isSubCasteEdit || EditProfileActivity.isDivisionEdit) {
                                Constants.regCaste = items.get(position).getValue();
                                Constants.regCasteKey = items.get(position).getPosition();
                                listener.onPicked(3, Constants.regCasteKey, Constants.regCaste);
                            } else {
                                Constants.regCaste = items.get(position).getValue();
                                Constants.regCasteKey = items.get(position).getPosition();
                                pickerType = 72;
                                populateForPickerType();
                            }
                        } else if (pickerType == 13 || pickerType == 72) {
                            Constants.regSubCaste = items.get(position)
                                    .getValue();
                            Constants.regSubCasteKey = items.get(position)
                                    .getPosition();
                            listener.onPicked(0, Constants.regSubCasteKey,
                                    Constants.regSubCaste);
                        } else if (pickerType == 14) {
                            Constants.regOccupation = items.get(position).getValue();
                            Constants.regOccupationKey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.regOccupationKey,
                                    Constants.regOccupation);
                        } else if (pickerType == 15) {
                            // The row is split on "-" and the second piece becomes the currency: a
                            // row "A-B-C" stores "B", and a row without "-" throws. The stored
                            // annual income and its key are cleared along with it.
                            String valuesOfCurrency = items.get(position).getValue();
                            String[] curency = valuesOfCurrency.split("-");
                            Constants.regAnnualIncome = "";
                            Constants.regAnnualIncomeKey = "";
                            String currencyValue = curency[1];
                            Constants.regCurrency = currencyValue;
                            Constants.regCurrencyKey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.regCurrencyKey, Constants.regCurrency);
                        } else if (pickerType == 65) {
                            Constants.regAnnualIncome = items.get(position).getValue();
                            Constants.regAnnualIncomeKey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.regAnnualIncomeKey, Constants.regAnnualIncome);
                        } else if (pickerType == 16) {
                            Constants.regResidentStatus = items.get(position).getValue();
                            Constants.regResidentStatusKey = items.get(position).getPosition();
                            listener.onPicked(16, Constants.regResidentStatusKey, Constants.regResidentStatus);
                        } else if (pickerType == 17) {
                            Constants.regNoofChildrens = items.get(position).getValue();
                            Constants.regNoofChildrensKey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.regNoofChildrensKey,
                                    Constants.regNoofChildrens);
                        } else if (pickerType == 18) {
                            Constants.regChildrenLivingStatus = items.get(position)
                                    .getValue();
                            Constants.regChildrenLivingStatusKey = items.get(position)
                                    .getPosition();
                            listener.onPicked(0, Constants.regChildrenLivingStatusKey,
                                    Constants.regChildrenLivingStatus);
                        } else if (pickerType == 19) {
                            Constants.regProfileCreatedBy = items.get(position).getValue();
                            Constants.regProfileCreatedByKey = items.get(position).getPosition();
                            listener.onPicked(0,
                                    Constants.regProfileCreatedByKey,
                                    Constants.regProfileCreatedBy);
                        } else if (pickerType == 20 || pickerType == 66) {
                            Constants.regMaritalStatus = items.get(position).getValue();
                            Constants.regMaritalStatusKey = items.get(position).getPosition();
                            listener.onPicked(pickerType,
                                    Constants.regMaritalStatusKey,
                                    Constants.regMaritalStatus);
                        } else if (pickerType == 21) {
                            Constants.regHeight = items.get(position).getValue();
                            Constants.regHeightKey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.regHeightKey, Constants.regHeight);
                        } else if (pickerType == 22) {
                            Constants.regPhysicalStatus = items.get(position).getValue();
                            Constants.regPhysicalStatusKey = items.get(position)
                                    .getPosition();
                            listener.onPicked(0, Constants.regPhysicalStatusKey,
                                    Constants.regPhysicalStatus);
                        } else if (pickerType == 23) {
                            Constants.regFamilyType = items.get(position).getValue();
                            Constants.regFamilyTypeKey = items.get(position)
                                    .getPosition();
                            listener.onPicked(0, Constants.regFamilyTypeKey,
                                    Constants.regFamilyType);
                        } else if (pickerType == 24) {
                            Constants.regGothram = items.get(position).getValue();
                            Constants.regGothramKey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.regGothramKey, Constants.regGothram);
                        } else if (pickerType == 25) {
                            Constants.regFamilyStatus = items.get(position).getValue();
                            Constants.regFamilyStatusKey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.regFamilyStatusKey, Constants.regFamilyStatus);
                        } else if (pickerType == 80) {
                            Constants.regNetworth = items.get(position).getValue();
                            Constants.regNetworthKey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.regNetworthKey, Constants.regNetworth);
                        } else if (pickerType == 26) {
                            Constants.regFamilyValues = items.get(position).getValue();
                            Constants.regFamilyValuesKey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.regFamilyValuesKey, Constants.regFamilyValues);
                        } else if (pickerType == 27) {
                            Constants.regReligious = items.get(position).getValue();
                            Constants.regReligiousKey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.regReligiousKey, Constants.regReligious);
                        } else if (pickerType == 28) {
                            Constants.regEthinicity = items.get(position).getValue();
                            Constants.regEthinicityKey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.regEthinicityKey, Constants.regEthinicity);
                        } else if (pickerType == 30) {
                            Constants.bodyTypeVal = items.get(position).getValue();
                            Constants.bodyTypeKey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.bodyTypeKey, Constants.bodyTypeVal);
                        } else if (pickerType == 31) {
                            Constants.complexionVal = items.get(position).getValue();
                            Constants.complexionKey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.complexionKey, Constants.complexionVal);
                        } else if (pickerType == 32) {
                            Constants.eatingHabitsVal = items.get(position).getValue();
                            Constants.eatingHabitsKey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.eatingHabitsKey, Constants.eatingHabitsVal);
                        } else if (pickerType == 33) {
                            Constants.drinkingHabitsVal = items.get(position).getValue();
                            Constants.drinkingHabitsKey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.drinkingHabitsKey, Constants.drinkingHabitsVal);
                        } else if (pickerType == 34) {
                            Constants.smokingHabitsVal = items.get(position).getValue();
                            Constants.smokingHabitsKey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.smokingHabitsKey, Constants.smokingHabitsVal);
                        } else if (pickerType == 36) {
                            Constants.noOfBrothersVal = items.get(position).getValue();
                            Constants.noOfBrothersKey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.noOfBrothersKey, Constants.noOfBrothersVal);
                        } else if (pickerType == 37) {
                            Constants.brothersMarriedVal = items.get(position).getValue();
                            Constants.brothersMarriedKey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.brothersMarriedKey, Constants.brothersMarriedVal);
                        } else if (pickerType == 41) {
                            Constants.starVal = items.get(position).getValue();
                            Constants.starKey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.starKey, Constants.starVal);
                        } else if (pickerType == 42) {
                            Constants.raasiVal = items.get(position).getValue();
                            Constants.raasiKey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.raasiKey, Constants.raasiVal);
                        } else if (pickerType == 43) {
                            Constants.gothramVal = items.get(position).getValue();
                            Constants.regGothramKey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.regGothramKey, Constants.gothramVal);
                        } else if (pickerType == 44) {
                            Constants.doshamSuthajatakamVal = items.get(position).getValue();
                            Constants.doshamSuthajatakamKey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.doshamSuthajatakamKey, Constants.doshamSuthajatakamVal);
                        } else if (pickerType == 46) {
                            Constants.suthajatakamVal = items.get(position).getValue();
                            Constants.suthajatakamKey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.suthajatakamKey, Constants.suthajatakamVal);
                        } else if (pickerType == 47) {
                            Constants.religiousValuesVal = items.get(position).getValue();
                            Constants.religiousValuesKey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.religiousValuesKey, Constants.religiousValuesVal);
                        } else if (pickerType == 53) {
                            Constants.noOfSistersVal = items.get(position).getValue();
                            Constants.noOfSistersKey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.noOfSistersKey, Constants.noOfSistersVal);
                        } else if (pickerType == 54) {
                            Constants.sistersMarriedVal = items.get(position).getValue();
                            Constants.sistersMarriedKey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.sistersMarriedKey, Constants.sistersMarriedVal);
                        } else if (pickerType == 39) {
                            Constants.incomeTypeVal = items.get(position).getValue();
                            Constants.incomeTypeKey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.incomeTypeKey, Constants.incomeTypeVal);
                        } else if (pickerType == 40) {
                            // Changing the currency type also clears the stored annual income, its
                            // key and editAnnualincomedetail.
                            Constants.regAnnualIncome = "";
                            Constants.regAnnualIncomeKey = "";
                            Constants.editAnnualincomedetail = "";
                            Constants.currencyTypeVal = items.get(position).getValue();
                            Constants.currencyTypeKey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.currencyTypeKey, Constants.currencyTypeVal);
                        } else if (pickerType == 48) {
                            Constants.partnerHavingChildrenVal = items.get(position).getValue();
                            Constants.partnerHavingChildrenKey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.partnerHavingChildrenKey, Constants.partnerHavingChildrenVal);
                        } else if (pickerType == 49) {
                            // For caller "wcsm", the range pickers 49 to 56 report their own
                            // number and clear their Constants pair right after the callback, so
                            // the host must use the arguments. Other callers report 0 and keep the
                            // values stored.
                            Constants.partnerAgeFromVal = items.get(position).getValue();
                            Constants.partnerAgeFromKey = items.get(position).getPosition();
                            listener.onPicked(sourceFrom.equals("wcsm") ? pickerType : 0, Constants.partnerAgeFromKey, Constants.partnerAgeFromVal);
                            if (sourceFrom.equalsIgnoreCase("wcsm")) {
                                Constants.partnerAgeFromKey = "";
                                Constants.partnerAgeFromVal = "";
                            }
                        } else if (pickerType == 50) {
                            Constants.partnerAgeToVal = items.get(position).getValue();
                            Constants.partnerAgeToKey = items.get(position).getPosition();
                            listener.onPicked(sourceFrom.equals("wcsm") ? pickerType : 0, Constants.partnerAgeToKey, Constants.partnerAgeToVal);
                            if (sourceFrom.equalsIgnoreCase("wcsm")) {
                                Constants.partnerAgeToKey = "";
                                Constants.partnerAgeToVal = "";
                            }
                        } else if (pickerType == 51) {
                            Constants.partnerHeightFromVal = items.get(position).getValue();
                            Constants.partnerHeightFromKey = items.get(position).getPosition();
                            listener.onPicked(sourceFrom.equals("wcsm") ? pickerType : 0, Constants.partnerHeightFromKey, Constants.partnerHeightFromVal);
                            if (sourceFrom.equalsIgnoreCase("wcsm")) {
                                Constants.partnerHeightFromKey = "";
                                Constants.partnerHeightFromVal = "";
                            }
                        } else if (pickerType == 52) {
                            Constants.partnerHeightToVal = items.get(position).getValue();
                            Constants.partnerHeightToKey = items.get(position).getPosition();
                            listener.onPicked(sourceFrom.equals("wcsm") ? pickerType : 0, Constants.partnerHeightToKey, Constants.partnerHeightToVal);
                            if (sourceFrom.equalsIgnoreCase("wcsm")) {
                                Constants.partnerHeightToKey = "";
                                Constants.partnerHeightToVal = "";
                            }
                        } else if (pickerType == 55) {
                            Constants.partnerAnnualIncomeFromVal = items.get(position).getValue();
                            Constants.partnerAnnualIncomeFromKey = items.get(position).getPosition();
                            listener.onPicked(sourceFrom.equals("wcsm") ? pickerType : 0, Constants.partnerAnnualIncomeFromKey, Constants.partnerAnnualIncomeFromVal);
                            if (sourceFrom.equalsIgnoreCase("wcsm")) {
                                Constants.partnerAnnualIncomeFromKey = "";
                                Constants.partnerAnnualIncomeFromVal = "";
                            }
                        } else if (pickerType == 56) {
                            Constants.partnerAnnualIncomeToVal = items.get(position).getValue();
                            Constants.partnerAnnualIncomeToKey = items.get(position).getPosition();
                            listener.onPicked(sourceFrom.equals("wcsm") ? pickerType : 0, Constants.partnerAnnualIncomeToKey, Constants.partnerAnnualIncomeToVal);
                            if (sourceFrom.equalsIgnoreCase("wcsm")) {
                                Constants.partnerAnnualIncomeToKey = "";
                                Constants.partnerAnnualIncomeToVal = "";
                            }
                        } else if (pickerType == 57) {
                            Constants.partnerDoshamVal = items.get(position).getValue();
                            Constants.partnerDoshamKey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.partnerDoshamKey, Constants.partnerDoshamVal);
                        } else if (pickerType == 58) {
                            Constants.ethinicityVal = items.get(position).getValue();
                            Constants.ethinicityKey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.ethinicityKey, Constants.ethinicityVal);
                        } else if (pickerType == 59) {
                            Constants.regDressCode = items.get(position).getValue();
                            Constants.regDressCodekey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.regDressCodekey, Constants.regDressCode);
                        } else if (pickerType == 60) {
                            Constants.regReadQuran = items.get(position).getValue();
                            Constants.regReadQurankey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.regReadQurankey, Constants.regReadQuran);
                        } else if (pickerType == 61) {
                            Constants.dresscodeVal = items.get(position).getValue();
                            Constants.dresscodeyKey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.dresscodeyKey, Constants.dresscodeVal);
                        } else if (pickerType == 62) {
                            Constants.readquranVal = items.get(position).getValue();
                            Constants.readquranKey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.readquranKey, Constants.readquranVal);
                        } else if (pickerType == 74) {

                            // Picking a graduation, specialisation or doctor education clears any
                            // institution chosen earlier.
                            Constants.INSTITUTION_VAL = "";
                            Constants.INSTITUTION_KEY = "";
                            Constants.doctorGraduValues = items.get(position).getValue();
                            Constants.doctorGraduKey = items.get(position).getPosition();
                            listener.onPicked(0, Constants.doctorGraduKey,
                                    Constants.doctorGraduValues);
                        } else if (pickerType == 75) {
                            Constants.INSTITUTION_VAL = "";
                            Constants.INSTITUTION_KEY = "";
                            Constants.doctorSpecValues = items.get(position).getValue();
                            Constants.doctorSpecKey = items.get(position).getPosition();
                            // isDoctorSpecialClick is reset after a specialisation pick.
                            Constants.isDoctorSpecialClick = false;
                            listener.onPicked(0, Constants.doctorSpecKey,
                                    Constants.doctorSpecValues);
                        } else if (pickerType == 76 || pickerType == 77) {
                            Constants.INSTITUTION_VAL = "";
                            Constants.INSTITUTION_KEY = "";
                            Constants.DOCTOR_EDU_VAL = items.get(position).getValue();
                            Constants.DOCTOR_EDU_KEY = items.get(position).getPosition();
                            listener.onPicked(0, Constants.DOCTOR_EDU_KEY,
                                    Constants.DOCTOR_EDU_VAL);
                        } else if (pickerType == 78) {
                            Constants.INSTITUTION_VAL = items.get(position).getValue();
                            Constants.INSTITUTION_KEY = items.get(position).getPosition();
                            listener.onPicked(0, Constants.INSTITUTION_KEY,
                                    Constants.INSTITUTION_VAL);

                            // After an institution or organization pick, the option list is
                            // emptied so a later search starts from nothing.
                            if (items != null)
                                items.clear();
                        } else if (pickerType == 79) {
                            Constants.ORGANIZATION_VAL = items.get(position).getValue();
                            Constants.ORGANIZATION_KEY = items.get(position).getPosition();
                            listener.onPicked(0, Constants.ORGANIZATION_KEY,
                                    Constants.ORGANIZATION_VAL);
                            if (items != null)
                                items.clear();
                        }
                    }
                }
            }
        });

        // Retries the same load only when the network is available, then hides the retry view.
        // Otherwise it shows the network-error toast and keeps the retry view.
        retryLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    populateForPickerType();
                    retryLayout.setVisibility(View.GONE);
                } else
                    CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, context);
            }
        });

        // Clears one edit flag: religion when denomination is not being edited, else denomination.
        // It then reports key "close" with presentFragment 68 for the partner religion picker and
        // 0 for every other picker.
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (EditProfileActivity.isReligionEdit && !EditProfileActivity.isDenominationEdit)
                    EditProfileActivity.isReligionEdit = false;
                else if (EditProfileActivity.isDenominationEdit)
                    EditProfileActivity.isDenominationEdit = false;
                if (pickerType == 68)
                    listener.onPicked(68, "close", "");
                else listener.onPicked(0, "close", "");
            }
        });

        return pickerFrontView;
    }

    /**
     * A transport failure closes the progress dialog and shows the retry view. The list and the
     * host are left as they were.
     */
    @Override
    public void onReceiveError(int requestCode, String message) {
        CommonUtilities.getInstance().cancelProgressDialog(context);
        retryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Handles every reply. It closes the progress dialog, then treats an empty body or a failed
     * RESPONSECODE as an error: a toast, the host told with key "0", and the retry view shown.
     * Otherwise it parses the JSON with the parser code matching pickerType and installs the
     * adapter. requestCode is only used when a caught exception is logged.
     */
    @Override
    public void onReceiveResult(int requestCode, Response response) {
        try {
            // The body is expected as a String. A body of any other type makes the cast throw, and
            // the outer catch logs it.
            String result = (String) response.body();
            CommonUtilities.getInstance().cancelProgressDialog(context);
            if (result != null && !result.isEmpty()) {
                // A body containing "ExceptionBlock" carries its message after the first "~". The
                // host gets key "0", and the message is shown only when non-empty. A body without
                // "~" throws inside this block and is only logged, so the retry view stays hidden.
                if (result.contains("ExceptionBlock")) {
                    try {
                        String _value = result.split("~")[1];
                        listener.onPicked(0, "0", "");
                        if (!_value.isEmpty())
                            CommonUtilities.getInstance().serviceException(context, _value);
                        retryLayout.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                } else {
                    JSONObject completeJson;
                    completeJson = CommonUtilities.getInstance().convertToJsonObject(result);

                    // One parser serves the whole reply. parseResponse returns a list that each
                    // branch casts to the element type its adapter expects.
                    RefineSearchParser parserObj = new RefineSearchParser(context);

                    // Parsing starts only when RESPONSECODE passes isServiceResponseValidOrNot. A
                    // missing RESPONSECODE throws JSONException into the outer catch.
                    if (CommonUtilities.getInstance().isServiceResponseValidOrNot(completeJson
                            .getString("RESPONSECODE"), "")) {
                        if (pickerType == 1) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(514, completeJson);
                        } else if (pickerType == 2) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(505, completeJson);
                        } else if (pickerType == 3) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(511, completeJson);
                        } else if (pickerType == 4) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(512, completeJson);
                        } else if (pickerType == 5) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(516, completeJson);
                        } else if (pickerType == 6) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(505, completeJson);
                        } else if (pickerType == 7 || pickerType == 38 || pickerType == 29) {
                            // Grouped pickers parse the raw text again, with a new parser and code
                            // 20045, into an EducationGrouping. That grouping is then flattened
                            // with a code per picker: 541 for education, 2089 for additional
                            // degree, 2070 for weight.
                            EducationGrouping educationGroupingObj = (EducationGrouping) new RefineSearchParser(context).parseResponse(20045, new JSONObject(result));
                            if (pickerType == 7) {
                                Constants.isOccupation = false;
                                sectionItems = (ArrayList<EducationItem>) parserObj
                                        .parseEducationGrouping(541, educationGroupingObj);
                            } else if (pickerType == 38)
                                sectionItems = (ArrayList<EducationItem>) parserObj.parseEducationGrouping(2089, educationGroupingObj);
                            else if (pickerType == 29)
                                sectionItems = (ArrayList<EducationItem>) parserObj.parseEducationGrouping(2070, educationGroupingObj);
                        } else if (pickerType == 8) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(520, completeJson);
                        } else if (pickerType == 9 || pickerType == 67) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(503, completeJson);
                        } else if (pickerType == 78) {
                            // The parser code must match the request sent by the institution
                            // watcher: 20141 for most communities, 20143 for "2103".
                            if (!Constants.COMMUNITYID.equalsIgnoreCase("2103") &&
                                    !Constants.regCommunityKey.equalsIgnoreCase("2103"))
                                items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                        .parseResponse(20141, completeJson);
                            else
                                items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj.parseResponse(20143, completeJson);
                        } else if (pickerType == 79) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj.parseResponse(20143, completeJson);
                        } else if (pickerType == 10 || pickerType == 68) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(509, completeJson);
                        } else if (pickerType == 11 || pickerType == 69) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(508, completeJson);
                        } else if (pickerType == 12) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(507, completeJson);
                        } else if (pickerType == 70) {
                            // In a religion-only edit no caste list is shown. The CASTEMAPPING
                            // label, mandatory flag, feature and display type are copied to
                            // EditProfileActivity, and the religion is reported with 2. A missing
                            // DOMAINVARS or CASTEMAPPING object throws into the outer catch.
                            if (EditProfileActivity.isReligionEdit && !EditProfileActivity.isCasteEdit
                                    && !EditProfileActivity.isDenominationEdit) {
                                EditProfileActivity.casteMappingLabel = completeJson.getJSONObject("DOMAINVARS")
                                        .getJSONObject("CASTEMAPPING").getString("LABEL");
                                EditProfileActivity.casteMappingMandatory = completeJson.getJSONObject("DOMAINVARS")
                                        .getJSONObject("CASTEMAPPING").getString("MANDATORY");
                                EditProfileActivity.casteMappingFeature = completeJson.getJSONObject("DOMAINVARS")
                                        .getJSONObject("CASTEMAPPING").getString("FEATURE");
                                EditProfileActivity.casteMappingDisplayType = completeJson.getJSONObject("DOMAINVARS")
                                        .getJSONObject("CASTEMAPPING").getString("DISPLAYTYPE");
                                listener.onPicked(2, Constants.regReligionKey, Constants.regReligion);
                            } else {
                                items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                        .parseResponse(2141, completeJson);
                            }
                        } else if (pickerType == 71) {
                            // The division list is shown when neither religion nor denomination is
                            // edited, or during a division edit. A religion-plus-denomination edit
                            // reports the denomination at once. A denomination-only edit copies
                            // the DIVISIONMAPPING settings before reporting.
                            if (!EditProfileActivity.isReligionEdit && !EditProfileActivity.isDenominationEdit
                                    || EditProfileActivity.isDivisionEdit) {
                                items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                        .parseResponse(2132, completeJson);
                            } else if (EditProfileActivity.isReligionEdit && EditProfileActivity.isDenominationEdit) {
                                listener.onPicked(pickerType, Constants.regDenominationKey,
                                        Constants.regDenomination);
                            } else {
                                EditProfileActivity.divisionMappingLabel = completeJson.getJSONObject("DOMAINVARS")
                                        .getJSONObject("DIVISIONMAPPING").getString("LABEL");
                                EditProfileActivity.divisionMappingMandatory = completeJson.getJSONObject("DOMAINVARS")
                                        .getJSONObject("DIVISIONMAPPING").getString("MANDATORY");
                                EditProfileActivity.divisionMappingFeature = completeJson.getJSONObject("DOMAINVARS")
                                        .getJSONObject("DIVISIONMAPPING").getString("FEATURE");
                                EditProfileActivity.divisionMappingDisplayType = completeJson.getJSONObject("DOMAINVARS")
                                        .getJSONObject("DIVISIONMAPPING").getString("DISPLAYTYPE");
                                listener.onPicked(pickerType, Constants.regDenominationKey,
                                        Constants.regDenomination);
                            }
                        } else if (pickerType == 13 || pickerType == 72) {
                            // The sub-caste list uses parser 2140 for the partner picker 72 and
                            // 506 for picker 13. In a religion or caste edit without a sub-caste
                            // edit, the SUBCASTEMAPPING settings are copied and the caste is
                            // reported with 3.
                            if (!EditProfileActivity.isReligionEdit && !EditProfileActivity.isCasteEdit
                                    || EditProfileActivity.isSubCasteEdit) {
                                items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                        .parseResponse(pickerType == 72 ? 2140 : 506, completeJson);
                            } else {
                                EditProfileActivity.subCasteMappingMandatory = completeJson.getJSONObject("DOMAINVARS")
                                        .getJSONObject("SUBCASTEMAPPING").getString("MANDATORY");
                                EditProfileActivity.subCasteMappingDisplayType = completeJson.getJSONObject("DOMAINVARS")
                                        .getJSONObject("SUBCASTEMAPPING").getString("DISPLAYTYPE");
                                EditProfileActivity.subCasteMappingLabel = completeJson.getJSONObject("DOMAINVARS")
                                        .getJSONObject("SUBCASTEMAPPING").getString("LABEL");
                                listener.onPicked(3, Constants.regCasteKey, Constants.regCaste);
                            }
                        } else if (pickerType == 14) {
                            // Occupation uses the same two-step grouping parse as education,
                            // flattened with code 542.
                            sectionItems = (ArrayList<EducationItem>) parserObj
                                    .parseEducationGrouping(542, (EducationGrouping) new RefineSearchParser(context).parseResponse(20045, new JSONObject(result)));
                        } else if (pickerType == 15) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(528, completeJson);
                        } else if (pickerType == 16) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(530, completeJson);
                        } else if (pickerType == 17) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(531, completeJson);
                        } else if (pickerType == 18) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(532, completeJson);
                        } else if (pickerType == 19) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(519, completeJson);
                        } else if (pickerType == 20) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(502, completeJson);
                        } else if (pickerType == 21) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(522, completeJson);
                        } else if (pickerType == 22) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(523, completeJson);
                        } else if (pickerType == 23) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(524, completeJson);
                        } else if (pickerType == 24) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(536, completeJson);
                        } else if (pickerType == 25) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj.parseResponse(537, completeJson);
                        } else if (pickerType == 80) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj.parseResponse(2143, completeJson);
                        } else if (pickerType == 26) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(538, completeJson);
                        } else if (pickerType == 27) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(539, completeJson);
                        } else if (pickerType == 28) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(540, completeJson);
                        } else if (pickerType == 30) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(2071, completeJson);
                        } else if (pickerType == 31) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(2072, completeJson);
                        } else if (pickerType == 32) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(2073, completeJson);
                        } else if (pickerType == 33) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(2074, completeJson);
                        } else if (pickerType == 34) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(2075, completeJson);
                        } else if (pickerType == 35) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(2080, completeJson);
                        } else if (pickerType == 36 || pickerType == 53) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(2085, completeJson);
                        } else if (pickerType == 37 || pickerType == 54) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(2086, completeJson);
                        } else if (pickerType == 39) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(2090, completeJson);
                        } else if (pickerType == 40) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(2091, completeJson);
                        } else if (pickerType == 41) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(2094, completeJson);
                        } else if (pickerType == 42) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(2095, completeJson);
                        } else if (pickerType == 43) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(2096, completeJson);
                        } else if (pickerType == 44) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(2097, completeJson);
                        } else if (pickerType == 46) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(2097, completeJson);
                        } else if (pickerType == 47) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj.parseResponse(2099, completeJson);
                        } else if (pickerType == 48) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj.parseResponse(2100, completeJson);
                        } else if (pickerType == 49) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj.parseResponse(2101, completeJson);
                        } else if (pickerType == 50) {
                            // Age-to passes the caller tag to the parser as selectedKey. Age-from
                            // parses with the same code 2101 but without it.
                            parserObj.selectedKey = sourceFrom;
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj.parseResponse(2101, completeJson);
                        } else if (pickerType == 51 || pickerType == 52) {
                            if (sourceFrom.equalsIgnoreCase("wcsm")) {
                                items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj.parseResponse(546, completeJson);
                            } else {
                                items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj.parseResponse(2102, completeJson);
                            }
                        } else if (pickerType == 55) {
                            if (sourceFrom.equalsIgnoreCase("wcsm")) {
                                // For "wcsm" both income pickers parse with 2103 and selectedKey
                                // set to the caller tag, and then clear serverCountryLiving. Other
                                // callers parse with 2124 or 2125.
                                parserObj.selectedKey = sourceFrom;
                                items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                        .parseResponse(2103, completeJson);
                                Constants.serverCountryLiving = "";
                            } else {
                                items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                        .parseResponse(2124, completeJson);
                            }
                        } else if (pickerType == 56) {
                            if (sourceFrom.equalsIgnoreCase("wcsm")) {
                                parserObj.selectedKey = sourceFrom;
                                items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                        .parseResponse(2103, completeJson);
                                Constants.serverCountryLiving = "";
                            } else {
                                items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                        .parseResponse(2125, completeJson);
                            }
                        } else if (pickerType == 57) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(2129, completeJson);
                        } else if (pickerType == 58) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(2137, completeJson);
                        } else if (pickerType == 59) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(20057, completeJson);
                        } else if (pickerType == 60) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(20058, completeJson);
                        } else if (pickerType == 61) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(20059, completeJson);
                        } else if (pickerType == 62) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(20060, completeJson);
                        } else if (pickerType == 2014) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(2019, completeJson);
                        } else if (pickerType == 65) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(553, completeJson);
                        } else if (pickerType == 66) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj
                                    .parseResponse(502, completeJson);
                        } else if (pickerType == 74) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj.parseResponse(20138, completeJson);
                        } else if (pickerType == 75) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj.parseResponse(20138, completeJson);
                        } else if (pickerType == 76 || pickerType == 77) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parserObj.parseResponse(20140, completeJson);
                            // Picker 77 shows no list. After parsing, the host receives the
                            // current DOCTOR_EDU key and value, items is cleared, and
                            // RegistrationThirdPageFragment.doctorEducationLoaded is set.
                            if (pickerType == 77) {
                                listener.onPicked(77, Constants.DOCTOR_EDU_KEY, Constants.DOCTOR_EDU_VAL);
                                items.clear();
                                RegistrationThirdPageFragment.doctorEducationLoaded = true;

                            }
                        }

                        // Grouped pickers install a ListView_Header_Adapter over sectionItems, and
                        // nothing is shown when that list is null. The flat branch below handles
                        // every other type.
                        if (pickerType == 7 ||
                                pickerType == 38 ||
                                pickerType == 29 ||
                                pickerType == 14) {

                            if (sectionItems != null) {
                                headerAdapter = new ListView_Header_Adapter(context, sectionItems);
                                resultsList.setAdapter(headerAdapter);
                            }
                        } else {
                            if (items != null) {
                                // Picker 35 uses a RefineListAdapter held in a local variable. The
                                // itemAdapter field is left as it was, so the search box does not
                                // filter this list.
                                if (pickerType == 35) {
                                    RefineListAdapter itemAdapter = new RefineListAdapter(getActivity(), pickerType, items);
                                    resultsList.setAdapter(itemAdapter);
                                } else if (pickerType == 78) {
                                    // An empty institution result hides the list and shows the
                                    // message, label, bottom bar and action button, labelled
                                    // institution_empty_action. The button runs
                                    // onSubmitTypedValue.
                                    if (items != null && items.size() == 0) {
                                        resultsList.setVisibility(View.GONE);
                                        messageText.setVisibility(View.VISIBLE);
                                        emptyStateLabel.setVisibility(View.VISIBLE);
                                        bottomBar.setVisibility(View.VISIBLE);
                                        actionText.setVisibility(View.VISIBLE);
                                        emptyStateButton.setVisibility(View.VISIBLE);
                                        emptyStateButton.setText(R.string.institution_empty_action);
                                    } else {
                                        emptyStateLabel.setVisibility(View.GONE);
                                        messageText.setVisibility(View.GONE);
                                        bottomBar.setVisibility(View.GONE);
                                        actionText.setVisibility(View.GONE);
                                        emptyStateButton.setVisibility(View.GONE);
                                        resultsList.setVisibility(View.VISIBLE);
                                        itemAdapter = new CheckBoxListAdapter(context, items);
                                        itemAdapter.setPickerType(pickerType);
                                        resultsList.setAdapter(itemAdapter);
                                    }
                                } else if (pickerType == 79) {
                                    // An empty organization result also sets the message text to
                                    // organization_empty_message before showing the same
                                    // empty-state views.
                                    if (items != null && items.size() == 0) {
                                        resultsList.setVisibility(View.GONE);
                                        messageText.setText(getString(R.string.organization_empty_message));
                                        messageText.setVisibility(View.VISIBLE);
                                        emptyStateLabel.setVisibility(View.VISIBLE);
                                        bottomBar.setVisibility(View.VISIBLE);
                                        actionText.setVisibility(View.VISIBLE);
                                        emptyStateButton.setVisibility(View.VISIBLE);
                                        emptyStateButton.setText(R.string.organization_empty_action);
                                    } else {
                                        emptyStateLabel.setVisibility(View.GONE);
                                        messageText.setVisibility(View.GONE);
                                        bottomBar.setVisibility(View.GONE);
                                        actionText.setVisibility(View.GONE);
                                        emptyStateButton.setVisibility(View.GONE);
                                        resultsList.setVisibility(View.VISIBLE);
                                        itemAdapter = new CheckBoxListAdapter(context, items);
                                        itemAdapter.setPickerType(pickerType);
                                        resultsList.setAdapter(itemAdapter);
                                    }
                                } else {
                                    // Default flat display: a CheckBoxListAdapter over items,
                                    // which also becomes the target of the local text filter.
                                    itemAdapter = new CheckBoxListAdapter(context, items);
                                    resultsList.setAdapter(itemAdapter);
                                    // Height opens scrolled to row 12 when more than 12 rows
                                    // exist. A list of 12 or fewer starts at the top.
                                    if (pickerType == 21) {
                                        if (items.size() > 12) {
                                            resultsList.setSelection(12);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // The service answered but RESPONSECODE failed. The host is told with key
                        // "0", and the retry view reruns the same load.
                        CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.service_error_message), context);
                        listener.onPicked(0, "0", "");
                        retryLayout.setVisibility(View.VISIBLE);
                    }

                }
            } else {
                // A null or empty body is treated like a failed response code.
                CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.service_error_message), context);
                listener.onPicked(0, "0", "");
                retryLayout.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            // Any exception in parsing or display is logged with the request code and the raw
            // response. The list keeps whatever it showed before.
            ExceptionTrack.getInstance().TrackResponseCatch(e, requestCode + "", response);
        } finally {
            // The time tracker is stopped only while the fragment is still added, since getString
            // needs an attached fragment. A reply that arrives after removal skips it.
            if (isAdded()) {
                TimeElapseUtils.getInstance(context).trackStop(getString(R.string.time_tracker_key));
            }

        }
    }
}
