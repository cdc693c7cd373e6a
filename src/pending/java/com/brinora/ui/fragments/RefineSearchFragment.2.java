package com.brinora.ui.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.brinora.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import unnamed.ApiRequestFactory;
import unnamed.ApiResponseListener;
import unnamed.ParamMap;
import unnamed.RefineParamsHelper;

/**
 * Fragment for one refine-search filter. refineType picks which filter the screen shows and which
 * list request is sent. Responses come back through the ApiResponseListener callback, keyed by the
 * request id passed to AddToEnqueue.
 */
public class RefineSearchFragment extends Fragment implements View.OnClickListener, ApiResponseListener {

    public Context context;
    public TextView titleText;
    public EditText searchEdit;
    public ApiResponseListener listener;
    public ArrayList<String> labelOptions;
    public RelativeLayout clearLayout;
    public boolean bachelorsManagementSelected;
    public LinearLayout optionsLayout;
    public ListView listView;
    public Button applyButton;
    public ProgressBar progressBar;
    public Spinner degreeSpinner, secondarySpinner;
    public ArrayList<String> pendingLabels;
    public ArrayList<RefineSearchCheckBox_ModelClass> checkBoxItems2;
    public int refineType;
    public ApiServices apiServices;
    /**
     * Every call this fragment enqueues is added here. Any code that cancels or clears pending
     * requests has to go through this list, or late responses will reach a screen that has already
     * gone away.
     */
    public List<Call> activeCalls;
    public ArrayList<String> fromAgeList;
    public LabelAdapter fromAdapter;

    /**
     * Adapter used for both age spinners. The closed view and the dropdown rows come from the same
     * layout, so the two always look the same.
     */
    public class LabelAdapter extends ArrayAdapter<String> {

        /**
         * This is the same list object given to the ArrayAdapter super constructor, so rows read
         * from the adapter's own backing data.
         */
        public ArrayList<String> items;

        public LabelAdapter(Context context, int textViewResourceId, ArrayList<String> list) {
            super(context, textViewResourceId, list);
            items = list;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            return buildItemView(position, convertView, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
            return buildItemView(position, convertView, parent);
        }

        /**
         * Inflates a new row on every call and ignores convertView, so no recycled row can show
         * stale text. When the fragment is detached, getActivity() is null and this returns null,
         * which the adapter caller receives as is.
         */
        public View buildItemView(int position, View convertView, ViewGroup parent) {
            View v = null;
            if (getActivity() != null) {
                final LayoutInflater inflater = getActivity().getLayoutInflater();
                v = inflater.inflate(R.layout.spinner_list_item, parent, false);

                final TextView tv = v.findViewById(R.id.spinner_item_text);
                tv.setText(items.get(position));
            }
            return v;
        }
    }

    /**
     * Rebuilds the filter UI for the current refineType and reloads its option list. Type 1 (age)
     * is filled locally with no request. Most other types need the network: if it is unavailable,
     * only a toast is shown and the layout changes made before the check stay in place. An
     * unmatched refineType does nothing at all.
     */
    private void clearSelections() {
        if (refineType == 1) {
            clearLayout.setVisibility(View.GONE);
            searchEdit.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
            optionsLayout.setVisibility(View.VISIBLE);
            titleText.setText(getResources().getString(R.string.Age));
            buildFromAgeList();
            // The from-age adapter must be set before setSelection. getSeletctedValues receives
            // the spinner itself, so the stored Constants.fromAge is looked up against the entries
            // the spinner is holding at that moment.
            fromAdapter = new LabelAdapter(getActivity(), R.layout.spinner_list_item, fromAgeList);
            degreeSpinner.setAdapter(fromAdapter);
            degreeSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValues(degreeSpinner, Constants.fromAge));
            // fromAdapter is reassigned here, so after this branch the field refers to the to-age
            // adapter, not the from-age one. Code that reads fromAdapter later gets whichever
            // adapter was built last.
            buildToAgeList();
            fromAdapter = new LabelAdapter(getActivity(), R.layout.spinner_list_item, pendingLabels);
            secondarySpinner.setAdapter(fromAdapter);
            secondarySpinner.setSelection(CommonUtilities.getInstance().getSeletctedValues(secondarySpinner, Constants.toAge));
        }
        else if (refineType == 2) {
            searchEdit.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
            optionsLayout.setVisibility(View.VISIBLE);
            titleText.setText(getResources().getString(R.string.Education_Category));
            // Api call for Education
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                // clearLayout is hidden only when a request is actually sent. With no network it
                // keeps its earlier visibility.
                clearLayout.setVisibility(View.GONE);
                labelOptions = new ArrayList<>();
                labelOptions.add(String.valueOf(9));
                // The filter code goes first, ahead of the default parameters. The list order is
                // the parameter order the request builder receives.
                RefineParamsHelper.addDefaultParams(labelOptions);
                // The URL is built from request type 500, while the parameter set and response id
                // are 546. The response handler tells responses apart by the id passed to
                // AddToEnqueue, not by the URL.
                Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(labelOptions, 546));
                activeCalls.add(call);
                // listener is used here, not this. If listener is null or points somewhere else,
                // the response does not come back to this fragment.
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 546);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 3) {
            optionsLayout.setVisibility(View.GONE);
            searchEdit.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
            // The degree list is shown in the ListView, not in the spinners, so optionsLayout is
            // hidden and listView is made visible.
            titleText.setText(getResources().getString(R.string.RefineDegree));
            listView.setVisibility(View.VISIBLE);
            // Api call for Degree List
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                labelOptions = new ArrayList<>();
                labelOptions.add(String.valueOf(12));
                RefineParamsHelper.addDefaultParams(labelOptions);
                // Response id 549 is shared by several refine types (3, 5, 9, 10, 13, 14, 118).
                // The handler has to use refineType, not the id, to know which list came back.
                Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(labelOptions, 549));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 549);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 4) {
            titleText.setVisibility(View.GONE);
            optionsLayout.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                // The search watcher is attached every time this branch runs. addSearchWatcher is
                // the place to check whether repeated calls stack up duplicate watchers.
                addSearchWatcher(searchEdit);
                // These communities load the list through a community-specific request
                if (!Constants.COMMUNITYID.equals("2000") && !Constants.COMMUNITYID.equals("2001")
                        && !Constants.COMMUNITYID.equals("2003") && !Constants.COMMUNITYID.equals("2004")
                        && !Constants.COMMUNITYID.equals("2006")) {
                    labelOptions = new ArrayList<>();
                    labelOptions.add(String.valueOf(19));
                    RefineParamsHelper.addDefaultParams(labelOptions);
                    Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(labelOptions, 501));
                    activeCalls.add(call);
                    RetrofitConnect.getInstance().AddToEnqueue(call, listener, 501);
                } else {
                    // This parameter order is fixed: filter code, community id, 2, religion.
                    // Religion comes from Constants.serverReligion, so it must be set before this
                    // type is opened.
                    labelOptions = new ArrayList<>();
                    labelOptions.add(String.valueOf(30));
                    labelOptions.add(Constants.COMMUNITYID);
                    labelOptions.add(String.valueOf(2));
                    labelOptions.add(String.valueOf(Constants.serverReligion));
                    // Unlike the other branches, the URL type and the response id are both 2028
                    // here.
                    Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2028), WebServiceUrlParameters.getInstance().getRetroFitParameters(labelOptions, 2028));
                    activeCalls.add(call);
                    RetrofitConnect.getInstance().AddToEnqueue(call, listener, 2028);
                }
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 5) {
            titleText.setVisibility(View.GONE);
            optionsLayout.setVisibility(View.GONE);
            // The Apply button is hidden only when the label reads exactly "Religion:", ignoring
            // case. Any other label text shows the button.
            if (Constants.religionLabel.equalsIgnoreCase("Religion:")) {
                applyButton.setVisibility(View.GONE);
            } else {
                applyButton.setVisibility(View.VISIBLE);
            }
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                labelOptions = new ArrayList<>();
                labelOptions.add(String.valueOf(14));
                RefineParamsHelper.addDefaultParams(labelOptions);
                // This branch sends parameter set 549 on URL type 500, the same pairing as types
                // 3, 9, 10, 13 and 14. Only the first parameter, 14, tells the requests apart.
                Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(labelOptions, 549));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 549);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 6) {
            titleText.setVisibility(View.GONE);
            optionsLayout.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                if (!Constants.COMMUNITYID.equals("2000") && !Constants.COMMUNITYID.equals("2001")
                        && !Constants.COMMUNITYID.equals("2003") && !Constants.COMMUNITYID.equals("2004")
                        && !Constants.COMMUNITYID.equals("2006")) {
                    labelOptions = new ArrayList<>();
                    labelOptions.add(String.valueOf(20));
                    RefineParamsHelper.addDefaultParams(labelOptions);
                    Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(labelOptions, 501));
                    activeCalls.add(call);
                    RetrofitConnect.getInstance().AddToEnqueue(call, listener, 501);
                } else {
                    // Same order as the type-4 community request, with Constants.serverCast
                    // appended at the end. Both religion and cast must already be set.
                    labelOptions = new ArrayList<>();
                    labelOptions.add(String.valueOf(96));
                    labelOptions.add(Constants.COMMUNITYID);
                    labelOptions.add(String.valueOf(2));
                    labelOptions.add(String.valueOf(Constants.serverReligion));
                    labelOptions.add(String.valueOf(Constants.serverCast));
                    // This one uses URL type 500, while the type-4 community request builds its
                    // URL from 2028. Its response id is 2029.
                    Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(labelOptions, 2029));
                    activeCalls.add(call);
                    RetrofitConnect.getInstance().AddToEnqueue(call, listener, 2029);
                }
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        }
        else if (refineType == 7) {
            titleText.setVisibility(View.GONE);
            optionsLayout.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                labelOptions = new ArrayList<>();
                labelOptions.add(String.valueOf(18));
                RefineParamsHelper.addDefaultParams(labelOptions);
                Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(labelOptions, 501));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 501);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        }
        else if (refineType == 8) {
            titleText.setVisibility(View.GONE);
            optionsLayout.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                labelOptions = new ArrayList<>();
                labelOptions.add(String.valueOf(15));
                RefineParamsHelper.addDefaultParams(labelOptions);
                // castID is appended after the default parameters, so it always comes last in the
                // list. Moving it would change which position the request builder reads.
                labelOptions.add(Constants.castID);
                Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(labelOptions, 510));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 510);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        }
        else if (refineType == 9) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                labelOptions = new ArrayList<>();
                labelOptions.add(String.valueOf(13));
                RefineParamsHelper.addDefaultParams(labelOptions);
                Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(labelOptions, 549));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 549);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        }
        else if (refineType == 10) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            // The stored "refineState" value is removed only when the fragment is attached. The
            // request below still runs even if the preference was not cleared.
            if (getActivity() != null) {
                // This uses the context field, not getActivity(), so it depends on context having
                // been assigned before this method runs.
                SharedPreferences sharedpreferences = context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, Context.MODE_PRIVATE);
                sharedpreferences.edit().remove("refineState").apply();
            }
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                labelOptions = new ArrayList<>();
                labelOptions.add(String.valueOf(2));
                RefineParamsHelper.addDefaultParams(labelOptions);
                Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(labelOptions, 549));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 549);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        }
        else if (refineType == 11) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            // Unlike type 10, this has no attachment check: it reads context directly and clears
            // "refineCity" before checking the network. The stored city is dropped even when no
            // new list can be loaded.
            SharedPreferences sharedpreferences = context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, Context.MODE_PRIVATE);
            sharedpreferences.edit().remove("refineCity").apply();
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                labelOptions = new ArrayList<>();
                labelOptions.add(String.valueOf(36));
                RefineParamsHelper.addDefaultParams(labelOptions);
                // The city list depends on the country. Constants.serverCountryLiving must be set
                // before this type is opened, and it is sent after the defaults.
                labelOptions.add(String.valueOf(Constants.serverCountryLiving));
                Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(labelOptions, 511));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 511);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 12) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                labelOptions = new ArrayList<>();
                labelOptions.add(String.valueOf(42));
                RefineParamsHelper.addDefaultParams(labelOptions);
                // Country, then state, both appended after the defaults. They must be in this
                // order and both set before this type is opened.
                labelOptions.add(String.valueOf(Constants.serverCountryLiving));
                labelOptions.add(String.valueOf(Constants.serverState));
                Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(labelOptions, 512));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 512);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        }
        else if (refineType == 13) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                labelOptions = new ArrayList<>();
                labelOptions.add(String.valueOf(40));
                RefineParamsHelper.addDefaultParams(labelOptions);
                Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(labelOptions, 549));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 549);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        }
        else if (refineType == 14) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                labelOptions = new ArrayList<>();
                labelOptions.add(String.valueOf(66));
                RefineParamsHelper.addDefaultParams(labelOptions);
                Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(labelOptions, 549));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 549);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        }
        else if (refineType == 118) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            // Clears the global occupation flag before the request. Type 119 sets it to true, so
            // the handler can tell which one is running. This is shared static state, so the last
            // of these two branches to run wins.
            Constants.isOccupation = false;
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                // Community "2100" sends the same response id 549 to URL type 2076 instead of 500.
                int apiUrlRequestType = 500;
                if (Constants.COMMUNITYID.equals("2100")) {
                    apiUrlRequestType = 2076;
                }
                // No extra parameters are passed (null). The parameter set for id 549 is built
                // inside ApiRequestFactory.
                Call<String> call = ApiRequestFactory.createCall(null, 549, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(apiUrlRequestType));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 549);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 101) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                // From here on, branches show a blocking progress dialog before enqueueing. The
                // response or failure handling has to dismiss it, including for the ids these
                // branches use.
                CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.loading));
                Call<String> call = ApiRequestFactory.createCall(null, 2105, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 2105);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        }
        else if (refineType == 102) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.loading));
                Call<String> call = ApiRequestFactory.createCall(null, 2106, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 2106);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 103) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.loading));
                Call<String> call = ApiRequestFactory.createCall(null, 2107, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 2107);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 104) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.loading));
                Call<String> call = ApiRequestFactory.createCall(null, 2108, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 2108);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 105 || refineType == 106) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            // This is the only branch that checks the network through the context field instead of
            // getActivity(). It also never hides clearLayout.
            if (CommonUtilities.getInstance().isNetAvailable(context)) {
                addSearchWatcher(searchEdit);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.loading));
                // Types 105 and 106 send the identical request with id 2109. Only refineType tells
                // the two results apart.
                Call<String> call = ApiRequestFactory.createCall(null, 2109, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 2109);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 107) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.loading));
                Call<String> call = ApiRequestFactory.createCall(null, 2111, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 2111);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 108) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.loading));
                Call<String> call = ApiRequestFactory.createCall(null, 2112, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 2112);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 109) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.loading));
                Call<String> call = ApiRequestFactory.createCall(null, 2113, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 2113);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 110) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.loading));
                Call<String> call = ApiRequestFactory.createCall(null, 2114, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 2114);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 111) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.loading));
                Call<String> call = ApiRequestFactory.createCall(null, 2115, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 2115);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 112) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.loading));
                Call<String> call = ApiRequestFactory.createCall(null, 2116, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 2116);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 113) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.loading));
                Call<String> call = ApiRequestFactory.createCall(null, 2122, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 2122);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 114 || refineType == 115) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.loading));

                // Both types send their own parameters but share one response id
                ParamMap<String, String> p2 = new ParamMap<>();
                if (refineType == 114) {
                    p2 = WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2118);
                } else if (refineType == 115) {
                    p2 = WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2120);
                }
                Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), p2);
                activeCalls.add(call);
                // Response id 2118 is used for both types, even when 115 sends the 2120
                // parameters. The handler must check refineType to know which list arrived.
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 2118);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 116) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);

            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.loading));

                Call<String> call = ApiRequestFactory.createCall(null, 2119, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 2119);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 117) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);

            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.loading));

                Call<String> call = ApiRequestFactory.createCall(null, 2121, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 2121);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 119) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            // Sets the shared occupation flag that type 118 clears. The handler reads it for this
            // request's response.
            Constants.isOccupation = true;
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.loading));
                Call<String> call = ApiRequestFactory.createCall(null, 2123, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 2123);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 120) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.loading));
                Call<String> call = ApiRequestFactory.createCall(null, 2126, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 2126);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 121) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.loading));
                Call<String> call = ApiRequestFactory.createCall(null, 2127, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 2127);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 122) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.loading));
                labelOptions = new ArrayList<>();
                // Each link in the chain is null-checked, because the profile may not be loaded
                // yet. A missing mother tongue is sent as an empty string so the parameter
                // position is still filled.
                if (HomeScreenActivity.profileInfo != null && HomeScreenActivity.profileInfo.COOKIEINFO != null && HomeScreenActivity.profileInfo.COOKIEINFO.MOTHERTONGUE != null) {
                    labelOptions.add(HomeScreenActivity.profileInfo.COOKIEINFO.MOTHERTONGUE);
                } else {
                    labelOptions.add("");
                }
                Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(labelOptions, 2128));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 2128);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 123) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.loading));
                Call<String> call = ApiRequestFactory.createCall(null, 2131, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 2131);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 124) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.loading));
                Call<String> call = ApiRequestFactory.createCall(null, 2133, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 2133);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 125) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.loading));
                Call<String> call = ApiRequestFactory.createCall(null, 2130, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 2130);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 126) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.loading));
                Call<String> call = ApiRequestFactory.createCall(null, 2135, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 2135);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        }
        else if (refineType == 127) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.loading));
                Call<String> call = ApiRequestFactory.createCall(null, 2134, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 2134);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 128) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.loading));
                Call<String> call = ApiRequestFactory.createCall(null, 2098, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 2098);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 129) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.loading));
                Call<String> call = ApiRequestFactory.createCall(null, 2132, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 2132);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 130) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.loading));
                Call<String> call = ApiRequestFactory.createCall(null, 2138, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 2138);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 137) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.loading));
                Call<String> call = ApiRequestFactory.createCall(null, 20126, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 20126);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 131) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.loading));
                ArrayList<String> list = new ArrayList<>();
                // Mother tongue comes from the logged-in profile first, then from the registration
                // key, and is empty only when both are missing. It is always the first element.
                if (HomeScreenActivity.profileInfo != null && HomeScreenActivity.profileInfo.COOKIEINFO != null && HomeScreenActivity.profileInfo.COOKIEINFO.MOTHERTONGUE != null) {
                    list.add(HomeScreenActivity.profileInfo.COOKIEINFO.MOTHERTONGUE);
                } else if (!Constants.regMotherTongueKey.isEmpty()) {
                    list.add(Constants.regMotherTongueKey);
                } else {
                    list.add("");
                }

                // Religion follows the same fallback and is always the second element. The request
                // expects exactly two values, in this order.
                if (HomeScreenActivity.profileInfo != null && HomeScreenActivity.profileInfo.COOKIEINFO != null && HomeScreenActivity.profileInfo.COOKIEINFO.RELIGION != null) {
                    list.add(HomeScreenActivity.profileInfo.COOKIEINFO.RELIGION);
                } else if (!Constants.regReligionKey.isEmpty()) {
                    list.add(Constants.regReligionKey);
                } else {
                    list.add("");
                }
                Call<String> call = ApiRequestFactory.createCall(list, 20136, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 20136);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 132) {
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.loading));
                // Same mother-tongue fallback as type 131, but only one value is sent, with no
                // religion.
                ArrayList<String> list = new ArrayList<>();
                if (HomeScreenActivity.profileInfo != null && HomeScreenActivity.profileInfo.COOKIEINFO != null && HomeScreenActivity.profileInfo.COOKIEINFO.MOTHERTONGUE != null) {
                    list.add(HomeScreenActivity.profileInfo.COOKIEINFO.MOTHERTONGUE);
                } else if (!Constants.regMotherTongueKey.isEmpty()) {
                    list.add(Constants.regMotherTongueKey);
                } else {
                    list.add("");
                }
                Call<String> call = ApiRequestFactory.createCall(list, 20135, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 20135);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
    }

}
