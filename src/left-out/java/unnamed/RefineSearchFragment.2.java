/*
 * Configures a refine-search screen for one filter and starts loading that filter's options,
 * choosing every step from the integer refineType. loadDataForType is the entry point shown here.
 * It walks a tree of type checks and decides which of the title, filter, search and list views are
 * visible. For most types it then builds a request, records it in pendingCalls and hands it with a
 * numeric id to RetrofitConnect, so changeListener can receive the reply. Types 1 and 1001 instead
 * fill two spinners through the inner StringAdapter from ageList and heightList and send nothing.
 * The view fields, apiServices, changeListener, pendingCalls and context are shared state that
 * must be set before loadDataForType runs, and a progress dialog it shows is never dismissed
 * inside this method.
 */
package unnamed;

import android.content.Context;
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
import com.brinora.data.model.ProfileInfoModel;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

// Refine search screen: shows the choices for one refine filter and loads its option list.
public class RefineSearchFragment extends Fragment implements View.OnClickListener,
        ApiResponseListener {
    /**
     * Chooses the branch that loadDataForType takes. The handled values are 1 to 14, 101 to 132,
     * 134 to 137, 139 to 149, 151, 153 and 1001 to 1004. Any other value, such as 0, 133, 138, 150
     * or 152, passes every "not equal" guard without matching a branch. The method then returns
     * having changed no view, shown no toast and sent no request.
     */
    public int refineType;
    /**
     * Shown with a label only for types 1, 2, 3, 1001, 1002, 1003 and 131. Every other handled
     * type sets it to GONE before the network check and leaves its text as it was, so stale text
     * from an earlier load can remain while it is hidden.
     */
    public TextView titleView;
    /**
     * Only type 131 touches this view: it sets the text and then hides it. Every other branch
     * leaves both the text and the visibility as an earlier load or the layout left them.
     */
    public TextView subtitleView;
    /**
     * Written only by type 131, which gives it the refine header label. No other branch changes
     * it, so after a load of any other type it still shows whatever the previous load or the
     * layout put there.
     */
    public TextView countView;
    /**
     * Hidden for types 1, 1001, 2, 1002 and 131, and made visible only for types 3 and 1003. The
     * request-driven types never set its visibility, so after switching from type 2 to type 4, for
     * example, it stays hidden.
     */
    public ListView optionsList;
    /**
     * Hidden for types 1, 2 and 3, their 100x twins and 131. Every request-driven type passes it
     * to addSearchTextWatcher when online, type 131 included even though it hides the box. Types
     * 151, 153 and 1004 also pass it once before the network check, so a single load can make two
     * such calls.
     */
    public EditText searchBox;
    /**
     * Set to VISIBLE only for types 1, 1001, 2, 1002 and 131, which show range or header controls.
     * Every other handled type sets it to GONE before checking the network, so it is hidden even
     * when the load ends in the offline toast.
     */
    public LinearLayout filterLayout;
    /**
     * Data source for firstSpinner on the type 1 and 1001 path. fillAgeList is called just before
     * the adapter is built, and the adapter receives this list object itself rather than a new one
     * made here.
     */
    public ArrayList<String> ageList;
    /**
     * Data source for secondSpinner on the type 1 and 1001 path. fillHeightList is called just
     * before its adapter is built, after the age spinner has already been given its adapter and
     * selection.
     */
    public ArrayList<String> heightList;
    /**
     * Parameter list for the requests built through getStringData. Each branch that builds one
     * assigns a fresh ArrayList, with a selector first and any extra values after the common
     * parameters. Factory-built requests, types 114 and 115, and types 1 and 1001 never assign it,
     * so after such a load it still holds the list from an earlier one.
     */
    public ArrayList<String> optionStrings;
    public ArrayList<EducationItem> checkBoxItems;
    /**
     * Value the age spinner should reopen on. Together with firstSpinner it is handed to
     * getSeletctedValues, and the position that comes back is passed straight to setSelection.
     */
    public String savedValue1;
    /**
     * Value the height spinner should reopen on. It is matched against secondSpinner only after
     * that spinner has received the height adapter, so the lookup runs against heightList.
     */
    public String savedValue2;
    /**
     * Set to GONE only on the type 1 and 1001 spinner path. None of the request paths change it,
     * so its state during a request comes from the layout or from code outside loadDataForType.
     */
    public ProgressBar progressBar;
    /**
     * Used only by types 10 and 11 to reach SharedPreferences. Both read it before the network
     * check, so it must be non-null whenever either type loads, online or not. Every other branch
     * uses getActivity for its Android context instead.
     */
    public Context context;
    /**
     * Its visibility is decided only in type 5, from Constants.religionLabel. Every other type
     * leaves the button as the last type 5 load or the layout set it.
     */
    public Button applyButton;
    /**
     * Receives a new age adapter and a restored selection on every type 1 or 1001 load. The
     * request-driven types never touch it.
     */
    public Spinner firstSpinner;
    /**
     * Receives a new height adapter and a restored selection on every type 1 or 1001 load, always
     * after firstSpinner has been set up.
     */
    public Spinner secondSpinner;
    /**
     * Holds the last adapter built on the spinner path. Once that path finishes this is the height
     * adapter, so the age adapter can be reached only through firstSpinner.getAdapter().
     */
    public StringAdapter stringAdapter;
    /**
     * Set to GONE by every online request path except type 148, and by types 151, 153 and 1004
     * even before the network check. Types 1 and 1001 and the offline paths of the other types
     * leave it unchanged.
     */
    public RelativeLayout containerLayout;
    public String bachelorsManagement;
    public boolean anyChosen;
    public boolean isDrinkingOptions;
    /**
     * Builds each direct Call through getStringData and is also handed to RefineCallFactory. It
     * must be set before any online request path runs, since every such path dereferences it.
     */
    public ApiServices apiServices;
    /**
     * Receives every reply, each tagged with the id passed to AddToEnqueue. The fragment itself
     * implements ApiResponseListener, but loadDataForType always passes this field, so it must be
     * assigned before loading.
     */
    public ApiResponseListener changeListener;
    /**
     * Every online request path adds its Call here before enqueueing it. Nothing in
     * loadDataForType removes entries, so each repeated load of the same type adds one more. The
     * list must be non-null before any request path runs, because add is called on it without a
     * check.
     */
    public List<Call> pendingCalls;

    /**
     * Adapter that shows the same single-line row for both the closed spinner and its dropdown.
     */
    public class StringAdapter extends ArrayAdapter<String> {
        /**
         * Holds the caller's list object itself, since the constructor assigns the reference.
         * buildRow reads the row text from it by position.
         */
        public ArrayList<String> items;

        /**
         * Both callers in loadDataForType pass new_string_spinner_item as the resource. That is
         * the same layout buildRow inflates, so the closed view and the dropdown rows share one
         * look.
         */
        public StringAdapter(Context context, int resource, ArrayList<String> list) {
            super(context, resource, list);
            // Keeping the reference lets buildRow index the same entries the adapter was created
            // with. A change made through the caller's variable, such as ageList, shows up in rows
            // built after it.
            this.items = list;
        }

        /**
         * convertView is ignored, so a fresh row is inflated on every call. Returns null when the
         * fragment is not attached to an activity.
         */
        public View buildRow(int position, View convertView, ViewGroup parent) {
            // The inflater comes from the hosting activity, so when getActivity returns null no
            // row can be inflated and the method falls through to its null return.
            if (getActivity() != null) {
                // Passing parent with attachToRoot false gives the row the parent's layout
                // parameters without adding it to the parent. The spinner adds the returned view
                // itself, and adding it here as well would place the row twice.
                View row = getActivity().getLayoutInflater().inflate(R.layout.new_string_spinner_item, parent, false);
                ((TextView) row.findViewById(R.id.string_data_tv)).setText(this.items.get(position));
                return row;
            }
            return null;
        }

        @Override
        public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
            // Routing the dropdown through buildRow means an open dropdown shows the same text for
            // a position as the closed spinner, because both read items.get(position) into
            // string_data_tv.
            return this.buildRow(position, convertView, parent);
        }

        @Override
        @NonNull
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // The closed spinner shows only the selected row, so this runs for the selected
            // position, and it also ignores convertView through buildRow.
            return this.buildRow(position, convertView, parent);
        }
    }

    // Sets up the views for the current refine type and requests its option list.
    private void loadDataForType() {
        // Each refine type is routed through nested "not equal" guards. Types 1/1001 fall to the
        // outermost else, 2/1002 to the next, and 3/1003 to the one after that. Types 105/106,
        // 114/115, 119/146 and 134/147 are each caught by an else at their own level. A new type
        // must be added inside the right guard, or it will drop into one of these shared else
        // branches.
        if (refineType != 1 && refineType != 1001) {
            // Reached by every type except 1 and 1001. For 2 or 1002 this test is false and
            // control goes to the height branch near the end of the method. Every other type goes
            // one level deeper.
            if (refineType != 2 && refineType != 1002) {
                // Example: refineType 1004 passes this test and the two above it, because only
                // 1001, 1002 and 1003 are stopped at these levels. It then passes every later
                // guard and is matched together with 153 at the deepest level.
                if (refineType != 3 && refineType != 1003) {
                    // Types 4 to 14 form a run of plain branches that hide the title and filter
                    // and, when online, send a selector plus the common parameters to the 500
                    // endpoint without a progress dialog. Types 8, 11 and 12 append extra values
                    // after the common parameters.
                    if (refineType == 4) {
                        titleView.setVisibility(View.GONE);
                        filterLayout.setVisibility(View.GONE);
                        // When offline, only a toast is shown and no request is made. The title
                        // and filter views have already been hidden either way.
                        if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                            // The watcher is attached only on the online path here. An offline
                            // load of type 4 therefore passes searchBox to addSearchTextWatcher
                            // zero times, and a later online load makes that call.
                            addSearchTextWatcher(searchBox);
                            containerLayout.setVisibility(View.GONE);
                            // A fresh list is created on every load, so entries from an earlier
                            // request are never sent again with this one.
                            optionStrings = new ArrayList<>();
                            // String.valueOf(19) yields the text "19", so the selector is sent as
                            // a string entry like all the other parameters in the list.
                            optionStrings.add(String.valueOf(19));
                            RefineParamsHelper.appendCommonParams(optionStrings);
                            // The first list entry is the selector and the common parameters
                            // follow it. The same request id goes to the parameter builder and to
                            // the enqueue call, so the listener can tell which list came back.
                            Call<String> getRefineListCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(optionStrings, 501));
                            // Every enqueued call is recorded in pendingCalls so it can be found
                            // later by whatever works through that list.
                            pendingCalls.add(getRefineListCall);
                            // Types 4, 6 and 7 all enqueue under 501 and differ only in their
                            // selectors, 19, 20 and 18. A reply tagged 501 therefore does not by
                            // itself show which of these three types asked for it.
                            RetrofitConnect.getInstance().AddToEnqueue(getRefineListCall, changeListener, 501);
                        } else
                            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                    } else if (refineType == 5) {
                        titleView.setVisibility(View.GONE);
                        // Constants.religionLabel must be non-null when type 5 loads, because
                        // equalsIgnoreCase is called on it. A null label throws a
                        // NullPointerException before the network check, and no request is sent.
                        filterLayout.setVisibility(View.GONE);
                        // The apply button is hidden only when the religion label is exactly
                        // "Religion:", ignoring case. Any other label shows it.
                        if (Constants.religionLabel.equalsIgnoreCase("Religion:")) {
                            applyButton.setVisibility(View.GONE);
                        } else {
                            applyButton.setVisibility(View.VISIBLE);
                        }
                        if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                            addSearchTextWatcher(searchBox);
                            containerLayout.setVisibility(View.GONE);
                            optionStrings = new ArrayList<>();
                            // Types 5, 9, 10, 13 and 14 share response id 549 and differ only in
                            // the selector placed first in the list.
                            optionStrings.add(String.valueOf(14));
                            RefineParamsHelper.appendCommonParams(optionStrings);
                            // Example: for type 5 the list is ["14", common parameters...] and the
                            // reply comes back under 549. Types 3, 1003 and 118 also use 549, so
                            // that id alone does not tell these types apart.
                            Call<String> getRefineListCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(optionStrings, 549));
                            pendingCalls.add(getRefineListCall);
                            RetrofitConnect.getInstance().AddToEnqueue(getRefineListCall, changeListener, 549);
                        } else
                            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                    } else if (refineType == 6) {
                        titleView.setVisibility(View.GONE);
                        filterLayout.setVisibility(View.GONE);
                        if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                            addSearchTextWatcher(searchBox);
                            containerLayout.setVisibility(View.GONE);
                            optionStrings = new ArrayList<>();
                            optionStrings.add(String.valueOf(20));
                            RefineParamsHelper.appendCommonParams(optionStrings);
                            Call<String> getRefineListCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(optionStrings, 501));
                            pendingCalls.add(getRefineListCall);
                            RetrofitConnect.getInstance().AddToEnqueue(getRefineListCall, changeListener, 501);
                        } else
                            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                    } else if (refineType == 7) {
                        titleView.setVisibility(View.GONE);
                        filterLayout.setVisibility(View.GONE);
                        if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                            containerLayout.setVisibility(View.GONE);
                            addSearchTextWatcher(searchBox);
                            optionStrings = new ArrayList<>();
                            optionStrings.add(String.valueOf(18));
                            RefineParamsHelper.appendCommonParams(optionStrings);
                            Call<String> getRefineListCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(optionStrings, 501));
                            pendingCalls.add(getRefineListCall);
                            RetrofitConnect.getInstance().AddToEnqueue(getRefineListCall, changeListener, 501);
                        } else
                            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                    } else if (refineType == 8) {
                        titleView.setVisibility(View.GONE);
                        filterLayout.setVisibility(View.GONE);
                        if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                            containerLayout.setVisibility(View.GONE);
                            addSearchTextWatcher(searchBox);
                            optionStrings = new ArrayList<>();
                            optionStrings.add(String.valueOf(15));
                            RefineParamsHelper.appendCommonParams(optionStrings);
                            // The caste id is appended after the common parameters, so it follows
                            // them in the list.
                            optionStrings.add(Constants.castID);
                            // Example: the sent list is ["15", common parameters..., castID]. If
                            // castID is null, the list simply holds a null entry, since ArrayList
                            // accepts nulls, and what happens next is left to
                            // getRetroFitParameters.
                            Call<String> getRefineListCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(optionStrings, 510));
                            pendingCalls.add(getRefineListCall);
                            // Within this method, 510 is used only by type 8, so a reply with this
                            // id can only come from the caste-dependent request.
                            RetrofitConnect.getInstance().AddToEnqueue(getRefineListCall, changeListener, 510);
                        } else
                            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                    } else if (refineType == 9) {
                        filterLayout.setVisibility(View.GONE);
                        titleView.setVisibility(View.GONE);
                        if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                            addSearchTextWatcher(searchBox);
                            containerLayout.setVisibility(View.GONE);
                            optionStrings = new ArrayList<>();
                            // Selector 13 and response id 549 are the only values that tell this
                            // branch apart from types 13 and 14, which use 40 and 66 with the same
                            // id.
                            optionStrings.add(String.valueOf(13));
                            RefineParamsHelper.appendCommonParams(optionStrings);
                            Call<String> getRefineListCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(optionStrings, 549));
                            pendingCalls.add(getRefineListCall);
                            RetrofitConnect.getInstance().AddToEnqueue(getRefineListCall, changeListener, 549);
                        } else
                            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                    } else if (refineType == 10) {
                        // Type 10 is the first branch with a side effect outside the views: it
                        // edits stored preferences through context before knowing whether a
                        // request can be sent.
                        filterLayout.setVisibility(View.GONE);
                        titleView.setVisibility(View.GONE);
                        // The stored "refineState" entry is removed before the state list is
                        // requested, even when the device turns out to be offline.
                        context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, Context.MODE_PRIVATE).edit().remove("refineState").apply();
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background. Any read of "refineState" after this line therefore
                        // finds it absent, even if the disk write has not finished.
                        if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                            addSearchTextWatcher(searchBox);
                            containerLayout.setVisibility(View.GONE);
                            optionStrings = new ArrayList<>();
                            optionStrings.add(String.valueOf(2));
                            RefineParamsHelper.appendCommonParams(optionStrings);
                            // Example: the request sends ["2", common parameters...] under 549,
                            // the same id as types 5, 9, 13 and 14.
                            Call<String> getRefineListCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(optionStrings, 549));
                            pendingCalls.add(getRefineListCall);
                            RetrofitConnect.getInstance().AddToEnqueue(getRefineListCall, changeListener, 549);
                        } else
                            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                    } else if (refineType == 11) {
                        // Type 11 mirrors type 10: it clears its own stored key, "refineCity",
                        // before the network check, and then asks for a list that depends on the
                        // living country.
                        filterLayout.setVisibility(View.GONE);
                        titleView.setVisibility(View.GONE);
                        // The stored "refineCity" entry is removed before the city list is
                        // requested, even when offline.
                        context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, Context.MODE_PRIVATE).edit().remove("refineCity").apply();
                        // Like type 10, the key is already removed here, so a failed or offline
                        // load still leaves no stored city.
                        if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                            addSearchTextWatcher(searchBox);
                            containerLayout.setVisibility(View.GONE);
                            optionStrings = new ArrayList<>();
                            optionStrings.add(String.valueOf(36));
                            RefineParamsHelper.appendCommonParams(optionStrings);
                            // The living country is appended after the common parameters, so the
                            // city list depends on Constants.serverCountryLiving being set
                            // beforehand.
                            optionStrings.add(String.valueOf(Constants.serverCountryLiving));
                            // Example: the list becomes ["36", common parameters..., country]. Id
                            // 511 appears only in this branch, so the listener can link a 511
                            // reply to the city request alone.
                            Call<String> getRefineListCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(optionStrings, 511));
                            pendingCalls.add(getRefineListCall);
                            RetrofitConnect.getInstance().AddToEnqueue(getRefineListCall, changeListener, 511);
                        } else
                            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                    } else if (refineType == 12) {
                        filterLayout.setVisibility(View.GONE);
                        titleView.setVisibility(View.GONE);
                        if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                            addSearchTextWatcher(searchBox);
                            containerLayout.setVisibility(View.GONE);
                            optionStrings = new ArrayList<>();
                            optionStrings.add(String.valueOf(42));
                            RefineParamsHelper.appendCommonParams(optionStrings);
                            // Country is appended first and then state, after the common
                            // parameters.
                            optionStrings.add(String.valueOf(Constants.serverCountryLiving));
                            // Both values are copied into the list at this point as text, so
                            // changing Constants afterwards does not alter a request that has
                            // already been built.
                            optionStrings.add(String.valueOf(Constants.serverState));
                            // Example: the list is ["42", common parameters..., country, state].
                            // Parameters are built with 512, while the enqueue call below uses a
                            // different id.
                            Call<String> getRefineListCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(optionStrings, 512));
                            pendingCalls.add(getRefineListCall);
                            // The parameters are built with 512, but the listener receives this
                            // response under id 2079, so its handler must be keyed on 2079.
                            RetrofitConnect.getInstance().AddToEnqueue(getRefineListCall, changeListener, 2079);
                        } else
                            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                    } else if (refineType == 13) {
                        filterLayout.setVisibility(View.GONE);
                        titleView.setVisibility(View.GONE);
                        if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                            addSearchTextWatcher(searchBox);
                            containerLayout.setVisibility(View.GONE);
                            optionStrings = new ArrayList<>();
                            optionStrings.add(String.valueOf(40));
                            RefineParamsHelper.appendCommonParams(optionStrings);
                            Call<String> getRefineListCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(optionStrings, 549));
                            pendingCalls.add(getRefineListCall);
                            RetrofitConnect.getInstance().AddToEnqueue(getRefineListCall, changeListener, 549);
                        } else
                            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                    } else if (refineType == 14) {
                        filterLayout.setVisibility(View.GONE);
                        titleView.setVisibility(View.GONE);
                        if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                            addSearchTextWatcher(searchBox);
                            containerLayout.setVisibility(View.GONE);
                            optionStrings = new ArrayList<>();
                            // Selector 66 is the last plain selector in the 4 to 14 run. From type
                            // 118 onward most branches hand a null list to RefineCallFactory
                            // instead of building their own.
                            optionStrings.add(String.valueOf(66));
                            RefineParamsHelper.appendCommonParams(optionStrings);
                            Call<String> getRefineListCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(optionStrings, 549));
                            pendingCalls.add(getRefineListCall);
                            RetrofitConnect.getInstance().AddToEnqueue(getRefineListCall, changeListener, 549);
                        } else
                            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                    } else if (refineType == 118) {
                        filterLayout.setVisibility(View.GONE);
                        titleView.setVisibility(View.GONE);
                        if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                            addSearchTextWatcher(searchBox);
                            containerLayout.setVisibility(View.GONE);
                            // The factory builds the request from a null list and the id 549,
                            // against the 500 endpoint. No selector is added for this type.
                            Call refineCall = RefineCallFactory.createCall(null, 549, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(500));
                            pendingCalls.add(refineCall);
                            RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 549);
                        } else
                            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                    } else if (refineType == 101) {
                        filterLayout.setVisibility(View.GONE);
                        titleView.setVisibility(View.GONE);
                        if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                            addSearchTextWatcher(searchBox);
                            containerLayout.setVisibility(View.GONE);
                            // The types that use the 2076 endpoint show a blocking progress dialog
                            // before enqueueing, so the response path must dismiss it.
                            CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                            // The same id goes to the factory and to the enqueue call, so the
                            // parameters and the reply routing stay matched, unlike type 12, where
                            // the two ids differ.
                            Call refineCall = RefineCallFactory.createCall(null, 2105, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                            pendingCalls.add(refineCall);
                            RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2105);
                        } else
                            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                    } else if (refineType == 102) {
                        filterLayout.setVisibility(View.GONE);
                        titleView.setVisibility(View.GONE);
                        if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                            addSearchTextWatcher(searchBox);
                            containerLayout.setVisibility(View.GONE);
                            CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                            Call refineCall = RefineCallFactory.createCall(null, 2106, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                            pendingCalls.add(refineCall);
                            RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2106);
                        } else
                            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                    } else if (refineType == 103) {
                        filterLayout.setVisibility(View.GONE);
                        titleView.setVisibility(View.GONE);
                        if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                            addSearchTextWatcher(searchBox);
                            containerLayout.setVisibility(View.GONE);
                            CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                            Call refineCall = RefineCallFactory.createCall(null, 2107, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                            pendingCalls.add(refineCall);
                            RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2107);
                        } else
                            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                    } else if (refineType == 104) {
                        filterLayout.setVisibility(View.GONE);
                        titleView.setVisibility(View.GONE);
                        if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                            addSearchTextWatcher(searchBox);
                            containerLayout.setVisibility(View.GONE);
                            CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                            Call refineCall = RefineCallFactory.createCall(null, 2108, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                            pendingCalls.add(refineCall);
                            RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2108);
                        } else
                            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                    } else if (refineType != 105 && refineType != 106) {
                        // Within this level the ids follow the types in order until the last one:
                        // 107 to 2111, 108 to 2112, 109 to 2113, 110 to 2114, 111 to 2115, 112 to
                        // 2116, then 113 to 2122.
                        if (refineType == 107) {
                            filterLayout.setVisibility(View.GONE);
                            titleView.setVisibility(View.GONE);
                            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                addSearchTextWatcher(searchBox);
                                containerLayout.setVisibility(View.GONE);
                                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                Call refineCall = RefineCallFactory.createCall(null, 2111, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                                pendingCalls.add(refineCall);
                                RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2111);
                            } else
                                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                        } else if (refineType == 108) {
                            filterLayout.setVisibility(View.GONE);
                            titleView.setVisibility(View.GONE);
                            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                addSearchTextWatcher(searchBox);
                                containerLayout.setVisibility(View.GONE);
                                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                Call refineCall = RefineCallFactory.createCall(null, 2112, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                                pendingCalls.add(refineCall);
                                RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2112);
                            } else
                                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                        } else if (refineType == 109) {
                            filterLayout.setVisibility(View.GONE);
                            titleView.setVisibility(View.GONE);
                            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                addSearchTextWatcher(searchBox);
                                containerLayout.setVisibility(View.GONE);
                                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                Call refineCall = RefineCallFactory.createCall(null, 2113, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                                pendingCalls.add(refineCall);
                                RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2113);
                            } else
                                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                        } else if (refineType == 110) {
                            filterLayout.setVisibility(View.GONE);
                            titleView.setVisibility(View.GONE);
                            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                addSearchTextWatcher(searchBox);
                                containerLayout.setVisibility(View.GONE);
                                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                Call refineCall = RefineCallFactory.createCall(null, 2114, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                                pendingCalls.add(refineCall);
                                RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2114);
                            } else
                                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                        } else if (refineType == 111) {
                            filterLayout.setVisibility(View.GONE);
                            titleView.setVisibility(View.GONE);
                            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                addSearchTextWatcher(searchBox);
                                containerLayout.setVisibility(View.GONE);
                                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                // Type 111's id 2115 is also used by types 132 and 145, but they
                                // send it to the 500 endpoint instead of 2076, so one id is routed
                                // for requests to two endpoints.
                                Call refineCall = RefineCallFactory.createCall(null, 2115, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                                pendingCalls.add(refineCall);
                                RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2115);
                            } else
                                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                        } else if (refineType == 112) {
                            filterLayout.setVisibility(View.GONE);
                            titleView.setVisibility(View.GONE);
                            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                addSearchTextWatcher(searchBox);
                                containerLayout.setVisibility(View.GONE);
                                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                Call refineCall = RefineCallFactory.createCall(null, 2116, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                                pendingCalls.add(refineCall);
                                RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2116);
                            } else
                                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                        } else if (refineType == 113) {
                            filterLayout.setVisibility(View.GONE);
                            titleView.setVisibility(View.GONE);
                            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                addSearchTextWatcher(searchBox);
                                containerLayout.setVisibility(View.GONE);
                                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                // Type 113 breaks the sequence with id 2122, skipping the ids from
                                // 2117 to 2121 that the types between them would suggest.
                                Call refineCall = RefineCallFactory.createCall(null, 2122, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                                pendingCalls.add(refineCall);
                                RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2122);
                            } else
                                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                        } else if (refineType != 114 && refineType != 115) {
                            // Types 116 and 117 use ids 2119 and 2121. Type 117's 2121 reappears
                            // for types 134 and 147, sent there to the 500 endpoint.
                            if (refineType == 116) {
                                filterLayout.setVisibility(View.GONE);
                                titleView.setVisibility(View.GONE);
                                if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                    addSearchTextWatcher(searchBox);
                                    containerLayout.setVisibility(View.GONE);
                                    CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                    Call refineCall = RefineCallFactory.createCall(null, 2119, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                                    pendingCalls.add(refineCall);
                                    RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2119);
                                } else
                                    CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                            } else if (refineType == 117) {
                                filterLayout.setVisibility(View.GONE);
                                titleView.setVisibility(View.GONE);
                                if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                    addSearchTextWatcher(searchBox);
                                    containerLayout.setVisibility(View.GONE);
                                    CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                    Call refineCall = RefineCallFactory.createCall(null, 2121, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                                    pendingCalls.add(refineCall);
                                    RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2121);
                                } else
                                    CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                            } else if (refineType != 119 && refineType != 146) {
                                // Example of a type with no branch: 133 passes this guard, matches
                                // none of 120 to 132, 149 or 145, passes the 134/147 guard, and
                                // matches nothing in the last list. loadDataForType then returns
                                // with no view changed and no request sent.
                                if (refineType == 120) {
                                    filterLayout.setVisibility(View.GONE);
                                    titleView.setVisibility(View.GONE);
                                    if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                        addSearchTextWatcher(searchBox);
                                        containerLayout.setVisibility(View.GONE);
                                        CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                        Call refineCall = RefineCallFactory.createCall(null, 2126, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                                        pendingCalls.add(refineCall);
                                        RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2126);
                                    } else
                                        CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                                } else if (refineType == 121) {
                                    filterLayout.setVisibility(View.GONE);
                                    titleView.setVisibility(View.GONE);
                                    if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                        addSearchTextWatcher(searchBox);
                                        containerLayout.setVisibility(View.GONE);
                                        CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                        Call refineCall = RefineCallFactory.createCall(null, 2127, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                                        pendingCalls.add(refineCall);
                                        RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2127);
                                    } else
                                        CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                                } else if (refineType == 122) {
                                    filterLayout.setVisibility(View.GONE);
                                    titleView.setVisibility(View.GONE);
                                    if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                        addSearchTextWatcher(searchBox);
                                        containerLayout.setVisibility(View.GONE);
                                        CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                        // optionStrings always ends up holding exactly one entry:
                                        // the user's mother tongue, or an empty string when the
                                        // profile, its cookie info or the tongue is null.
                                        ArrayList<String> list = new ArrayList<>();
                                        // optionStrings is pointed at list before list is filled,
                                        // so the field and the local name share one ArrayList, and
                                        // the entry added below can be seen through both.
                                        optionStrings = list;
                                        // HomeScreenActivity.profileInfoModel is a static field
                                        // read at this moment. Whatever it holds when this branch
                                        // runs is what decides the sent value.
                                        ProfileInfoModel profileInfo = HomeScreenActivity.profileInfoModel;
                                        ProfileInfoModel.COOKIEINFO cookieInfo;
                                        String motherTongue;
                                        // The assignments inside the condition run left to right
                                        // and stop at the first null, so COOKIEINFO is never read
                                        // from a null profile and MOTHERTONGUE never from null
                                        // cookie info.
                                        if (profileInfo != null && (cookieInfo = profileInfo.COOKIEINFO) != null
                                                && (motherTongue = cookieInfo.MOTHERTONGUE) != null) {
                                            list.add(motherTongue);
                                        } else {
                                            list.add("");
                                        }
                                        // This request goes to the 2076 endpoint and is handled
                                        // under id 2128.
                                        Call<String> getRefineListCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(optionStrings, 2128));
                                        pendingCalls.add(getRefineListCall);
                                        // Example: with a mother tongue value of m, the request
                                        // sends ["m"] to the 2076 endpoint under 2128. With any
                                        // null along the way it sends [""] under the same id.
                                        RetrofitConnect.getInstance().AddToEnqueue(getRefineListCall, changeListener, 2128);
                                    } else
                                        CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                                } else if (refineType == 149) {
                                    filterLayout.setVisibility(View.GONE);
                                    titleView.setVisibility(View.GONE);
                                    if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                        addSearchTextWatcher(searchBox);
                                        containerLayout.setVisibility(View.GONE);
                                        CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                        optionStrings = new ArrayList<>();
                                        // The list is sent empty, with no selector or common
                                        // parameters.
                                        Call<String> getRefineListCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(optionStrings, 20117));
                                        pendingCalls.add(getRefineListCall);
                                        RetrofitConnect.getInstance().AddToEnqueue(getRefineListCall, changeListener, 20117);
                                    } else
                                        CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                                } else if (refineType == 123) {
                                    filterLayout.setVisibility(View.GONE);
                                    titleView.setVisibility(View.GONE);
                                    if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                        addSearchTextWatcher(searchBox);
                                        containerLayout.setVisibility(View.GONE);
                                        CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                        Call refineCall = RefineCallFactory.createCall(null, 2131, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                                        pendingCalls.add(refineCall);
                                        RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2131);
                                    } else
                                        CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                                } else if (refineType == 124) {
                                    filterLayout.setVisibility(View.GONE);
                                    titleView.setVisibility(View.GONE);
                                    if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                        addSearchTextWatcher(searchBox);
                                        containerLayout.setVisibility(View.GONE);
                                        CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                        Call refineCall = RefineCallFactory.createCall(null, 2133, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                                        pendingCalls.add(refineCall);
                                        RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2133);
                                    } else
                                        CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                                } else if (refineType == 125) {
                                    filterLayout.setVisibility(View.GONE);
                                    titleView.setVisibility(View.GONE);
                                    if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                        addSearchTextWatcher(searchBox);
                                        containerLayout.setVisibility(View.GONE);
                                        CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                        Call refineCall = RefineCallFactory.createCall(null, 2130, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                                        pendingCalls.add(refineCall);
                                        RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2130);
                                    } else
                                        CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                                } else if (refineType == 126) {
                                    filterLayout.setVisibility(View.GONE);
                                    titleView.setVisibility(View.GONE);
                                    if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                        addSearchTextWatcher(searchBox);
                                        containerLayout.setVisibility(View.GONE);
                                        CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                        Call refineCall = RefineCallFactory.createCall(null, 2135, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                                        pendingCalls.add(refineCall);
                                        RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2135);
                                    } else
                                        CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                                } else if (refineType == 127) {
                                    filterLayout.setVisibility(View.GONE);
                                    titleView.setVisibility(View.GONE);
                                    if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                        addSearchTextWatcher(searchBox);
                                        containerLayout.setVisibility(View.GONE);
                                        CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                        Call refineCall = RefineCallFactory.createCall(null, 2134, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                                        pendingCalls.add(refineCall);
                                        RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2134);
                                    } else
                                        CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                                } else if (refineType == 128) {
                                    filterLayout.setVisibility(View.GONE);
                                    titleView.setVisibility(View.GONE);
                                    if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                        addSearchTextWatcher(searchBox);
                                        containerLayout.setVisibility(View.GONE);
                                        CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                        // Type 128's id 2098 lies well below the other ids at this
                                        // level, so it cannot be inferred from its position in the
                                        // chain.
                                        Call refineCall = RefineCallFactory.createCall(null, 2098, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                                        pendingCalls.add(refineCall);
                                        RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2098);
                                    } else
                                        CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                                } else if (refineType == 129) {
                                    filterLayout.setVisibility(View.GONE);
                                    titleView.setVisibility(View.GONE);
                                    if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                        addSearchTextWatcher(searchBox);
                                        containerLayout.setVisibility(View.GONE);
                                        CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                        Call refineCall = RefineCallFactory.createCall(null, 2132, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                                        pendingCalls.add(refineCall);
                                        RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2132);
                                    } else
                                        CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                                } else if (refineType == 130) {
                                    filterLayout.setVisibility(View.GONE);
                                    titleView.setVisibility(View.GONE);
                                    if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                        addSearchTextWatcher(searchBox);
                                        containerLayout.setVisibility(View.GONE);
                                        CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                        Call refineCall = RefineCallFactory.createCall(null, 2138, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                                        pendingCalls.add(refineCall);
                                        RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2138);
                                    } else
                                        CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                                } else if (refineType == 131) {
                                    // Type 131 hides the search box and list, shows the filter
                                    // layout with the header and title text, and sets the subtitle
                                    // text while keeping it hidden.
                                    searchBox.setVisibility(View.GONE);
                                    optionsList.setVisibility(View.GONE);
                                    countView.setText(getString(R.string.refine_header_label));
                                    subtitleView.setText(getString(R.string.refine_sub_label));
                                    subtitleView.setVisibility(View.GONE);
                                    titleView.setVisibility(View.VISIBLE);
                                    filterLayout.setVisibility(View.VISIBLE);
                                    titleView.setText(getString(R.string.refine_title_label));
                                    if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                        addSearchTextWatcher(searchBox);
                                        containerLayout.setVisibility(View.GONE);
                                        CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                        // Type 131 is the only branch that shows the filter layout
                                        // and also sends a request. It uses the factory against
                                        // the 500 endpoint with id 2103 and, when online, still
                                        // attaches the watcher to the searchBox it has just
                                        // hidden.
                                        Call refineCall = RefineCallFactory.createCall(null, 2103, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(500));
                                        pendingCalls.add(refineCall);
                                        RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2103);
                                    } else
                                        CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                                } else if (refineType == 132) {
                                    filterLayout.setVisibility(View.GONE);
                                    titleView.setVisibility(View.GONE);
                                    if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                        addSearchTextWatcher(searchBox);
                                        containerLayout.setVisibility(View.GONE);
                                        CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                        // Types 132 and 145 send the same request as type 111 (id
                                        // 2115), but to the 500 endpoint rather than 2076.
                                        Call refineCall = RefineCallFactory.createCall(null, 2115, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(500));
                                        pendingCalls.add(refineCall);
                                        RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2115);
                                    } else
                                        CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                                } else if (refineType == 145) {
                                    filterLayout.setVisibility(View.GONE);
                                    titleView.setVisibility(View.GONE);
                                    if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                        addSearchTextWatcher(searchBox);
                                        containerLayout.setVisibility(View.GONE);
                                        CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                        Call refineCall = RefineCallFactory.createCall(null, 2115, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(500));
                                        pendingCalls.add(refineCall);
                                        RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2115);
                                    } else
                                        CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                                } else if (refineType != 134 && refineType != 147) {
                                    if (refineType == 135) {
                                        filterLayout.setVisibility(View.GONE);
                                        titleView.setVisibility(View.GONE);
                                        if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                            addSearchTextWatcher(searchBox);
                                            containerLayout.setVisibility(View.GONE);
                                            CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                            // Type 135 repeats type 103's request id 2107 against
                                            // the same 2076 endpoint.
                                            Call refineCall = RefineCallFactory.createCall(null, 2107, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                                            pendingCalls.add(refineCall);
                                            RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2107);
                                        } else
                                            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                                    } else if (refineType == 136) {
                                        filterLayout.setVisibility(View.GONE);
                                        titleView.setVisibility(View.GONE);
                                        if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                            addSearchTextWatcher(searchBox);
                                            containerLayout.setVisibility(View.GONE);
                                            CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                            // Type 136 reuses id 2106, which type 102 also uses,
                                            // but against the 500 endpoint.
                                            Call refineCall = RefineCallFactory.createCall(null, 2106, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(500));
                                            pendingCalls.add(refineCall);
                                            RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2106);
                                        } else
                                            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                                    } else if (refineType == 137) {
                                        filterLayout.setVisibility(View.GONE);
                                        titleView.setVisibility(View.GONE);
                                        if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                            addSearchTextWatcher(searchBox);
                                            containerLayout.setVisibility(View.GONE);
                                            CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                            Call refineCall = RefineCallFactory.createCall(null, 2092, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(500));
                                            pendingCalls.add(refineCall);
                                            RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2092);
                                        } else
                                            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                                    } else if (refineType == 139) {
                                        filterLayout.setVisibility(View.GONE);
                                        titleView.setVisibility(View.GONE);
                                        if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                            addSearchTextWatcher(searchBox);
                                            containerLayout.setVisibility(View.GONE);
                                            CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                            Call refineCall = RefineCallFactory.createCall(null, 2072, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(500));
                                            pendingCalls.add(refineCall);
                                            RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2072);
                                        } else
                                            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                                    } else if (refineType == 140) {
                                        filterLayout.setVisibility(View.GONE);
                                        titleView.setVisibility(View.GONE);
                                        if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                            addSearchTextWatcher(searchBox);
                                            containerLayout.setVisibility(View.GONE);
                                            CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                            Call refineCall = RefineCallFactory.createCall(null, 2071, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(500));
                                            pendingCalls.add(refineCall);
                                            RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2071);
                                        } else
                                            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                                    } else if (refineType == 141) {
                                        filterLayout.setVisibility(View.GONE);
                                        titleView.setVisibility(View.GONE);
                                        if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                            addSearchTextWatcher(searchBox);
                                            containerLayout.setVisibility(View.GONE);
                                            CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                            Call refineCall = RefineCallFactory.createCall(null, 2083, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(500));
                                            pendingCalls.add(refineCall);
                                            RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2083);
                                        } else
                                            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                                    } else if (refineType == 142) {
                                        filterLayout.setVisibility(View.GONE);
                                        titleView.setVisibility(View.GONE);
                                        if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                            addSearchTextWatcher(searchBox);
                                            containerLayout.setVisibility(View.GONE);
                                            CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                            Call refineCall = RefineCallFactory.createCall(null, 2082, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(500));
                                            pendingCalls.add(refineCall);
                                            RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2082);
                                        } else
                                            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                                    } else if (refineType == 143) {
                                        filterLayout.setVisibility(View.GONE);
                                        titleView.setVisibility(View.GONE);
                                        if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                            addSearchTextWatcher(searchBox);
                                            containerLayout.setVisibility(View.GONE);
                                            CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                            Call refineCall = RefineCallFactory.createCall(null, 2084, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(500));
                                            pendingCalls.add(refineCall);
                                            RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2084);
                                        } else
                                            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                                    } else if (refineType == 144) {
                                        filterLayout.setVisibility(View.GONE);
                                        titleView.setVisibility(View.GONE);
                                        if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                            addSearchTextWatcher(searchBox);
                                            containerLayout.setVisibility(View.GONE);
                                            CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                            Call refineCall = RefineCallFactory.createCall(null, 2087, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(500));
                                            pendingCalls.add(refineCall);
                                            RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2087);
                                        } else
                                            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                                    } else if (refineType == 148) {
                                        filterLayout.setVisibility(View.GONE);
                                        titleView.setVisibility(View.GONE);
                                        if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                            // Unlike its neighbours, this branch leaves
                                            // containerLayout's visibility unchanged.
                                            addSearchTextWatcher(searchBox);
                                            CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                            // Within this method, id 20104 belongs only to type
                                            // 148, one of the few five-digit ids, together with
                                            // 20117 and 20133.
                                            Call refineCall = RefineCallFactory.createCall(null, 20104, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(500));
                                            pendingCalls.add(refineCall);
                                            RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 20104);
                                        } else
                                            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                                    } else if (refineType == 151) {
                                        // This branch builds the list and attaches the search
                                        // watcher before checking the network. When online, it
                                        // attaches the watcher a second time.
                                        containerLayout.setVisibility(View.GONE);
                                        addSearchTextWatcher(searchBox);
                                        optionStrings = new ArrayList<>();
                                        // The selector is the literal "27" and no common
                                        // parameters follow it.
                                        optionStrings.add("27");
                                        filterLayout.setVisibility(View.GONE);
                                        titleView.setVisibility(View.GONE);
                                        if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                            addSearchTextWatcher(searchBox);
                                            containerLayout.setVisibility(View.GONE);
                                            CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                            // Example: the sent list is just ["27"] and the reply
                                            // is routed under 2142, which no other type in this
                                            // method uses.
                                            Call<String> getRefineListCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(optionStrings, 2142));
                                            pendingCalls.add(getRefineListCall);
                                            RetrofitConnect.getInstance().AddToEnqueue(getRefineListCall, changeListener, 2142);
                                        } else
                                            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                                    } else if (refineType == 153 || refineType == 1004) {
                                        // Types 153 and 1004 send the mother tongue, or an empty
                                        // string, as the only entry, with response id 20133.
                                        containerLayout.setVisibility(View.GONE);
                                        addSearchTextWatcher(searchBox);
                                        ArrayList<String> list = new ArrayList<>();
                                        optionStrings = list;
                                        ProfileInfoModel profileInfo = HomeScreenActivity.profileInfoModel;
                                        ProfileInfoModel.COOKIEINFO cookieInfo;
                                        String motherTongue;
                                        if (profileInfo != null && (cookieInfo = profileInfo.COOKIEINFO) != null
                                                && (motherTongue = cookieInfo.MOTHERTONGUE) != null) {
                                            list.add(motherTongue);
                                        } else {
                                            list.add("");
                                        }
                                        // The mother-tongue list is built and stored in
                                        // optionStrings before the network check, so offline it
                                        // stays in the field without being sent.
                                        filterLayout.setVisibility(View.GONE);
                                        titleView.setVisibility(View.GONE);
                                        if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                            addSearchTextWatcher(searchBox);
                                            containerLayout.setVisibility(View.GONE);
                                            CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                            // Types 153 and 1004 send the same single-entry list
                                            // as type 122, but to the 500 endpoint under 20133
                                            // rather than to 2076 under 2128.
                                            Call<String> getRefineListCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(optionStrings, 20133));
                                            pendingCalls.add(getRefineListCall);
                                            RetrofitConnect.getInstance().AddToEnqueue(getRefineListCall, changeListener, 20133);
                                        } else
                                            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                                    }
                                } else {
                                    // Types 134 and 147 both request id 2121 from the 500
                                    // endpoint, while type 117 requests the same id from 2076.
                                    filterLayout.setVisibility(View.GONE);
                                    titleView.setVisibility(View.GONE);
                                    if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                        addSearchTextWatcher(searchBox);
                                        containerLayout.setVisibility(View.GONE);
                                        CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                        // Only the endpoint tells this request apart from type
                                        // 117's, since both pass a null list and id 2121 to the
                                        // factory.
                                        Call refineCall = RefineCallFactory.createCall(null, 2121, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(500));
                                        pendingCalls.add(refineCall);
                                        RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2121);
                                    } else
                                        CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                                }
                            } else {
                                // Types 119 and 146 share this branch and request id 2123.
                                filterLayout.setVisibility(View.GONE);
                                titleView.setVisibility(View.GONE);
                                if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                    addSearchTextWatcher(searchBox);
                                    containerLayout.setVisibility(View.GONE);
                                    CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                    // Within this method, id 2123 belongs only to 119 and 146, and
                                    // the two types build identical requests.
                                    Call refineCall = RefineCallFactory.createCall(null, 2123, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                                    pendingCalls.add(refineCall);
                                    RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2123);
                                } else
                                    CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                            }
                        } else {
                            // Types 114 and 115 share this branch.
                            filterLayout.setVisibility(View.GONE);
                            titleView.setVisibility(View.GONE);
                            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                addSearchTextWatcher(searchBox);
                                containerLayout.setVisibility(View.GONE);
                                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                                // params starts empty and is replaced with a list built for 2118
                                // (type 114) or 2120 (type 115).
                                ParamsMap<String, String> params = new ParamsMap<>();
                                // These checks repeat the guard that sent control here, so exactly
                                // one of them always matches and the empty ParamsMap created above
                                // is never sent.
                                if (refineType == 114) {
                                    params = WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2118);
                                } else if (refineType == 115) {
                                    params = WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2120);
                                }
                                // Both types use the 2076 endpoint with a null list, so the only
                                // difference between them is the id passed to
                                // getRetroFitParameters.
                                Call<String> getRefineListCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), params);
                                pendingCalls.add(getRefineListCall);
                                // Both types report to the listener under 2118, even when the
                                // parameters were built for 2120.
                                RetrofitConnect.getInstance().AddToEnqueue(getRefineListCall, changeListener, 2118);
                            } else
                                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                        }
                    } else {
                        // Types 105 and 106 share this branch and request id 2109.
                        filterLayout.setVisibility(View.GONE);
                        titleView.setVisibility(View.GONE);
                        if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                            addSearchTextWatcher(searchBox);
                            containerLayout.setVisibility(View.GONE);
                            CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.loading_message));
                            // Types 105 and 106 build identical requests, so the listener receives
                            // 2109 for either, with nothing in the reply routing to show which
                            // type asked.
                            Call refineCall = RefineCallFactory.createCall(null, 2109, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                            pendingCalls.add(refineCall);
                            RetrofitConnect.getInstance().AddToEnqueue(refineCall, changeListener, 2109);
                        } else
                            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                    }
                } else {
                    // Types 3 and 1003 show a plain list under the marital status title, with the
                    // search box hidden, using selector 12 and response id 549.
                    filterLayout.setVisibility(View.GONE);
                    // No search watcher is attached in this branch, and the box stays hidden
                    // whatever the network state.
                    searchBox.setVisibility(View.GONE);
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText(getString(R.string.land_marital_status_label));
                    // This is the only place in the method that makes optionsList visible. Types
                    // 1, 2 and 131 hide it, and the request types leave it alone.
                    optionsList.setVisibility(View.VISIBLE);
                    // Offline, the title and list are already shown but receive no data from this
                    // load, and only the toast tells the user why.
                    if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                        containerLayout.setVisibility(View.GONE);
                        optionStrings = new ArrayList<>();
                        optionStrings.add(String.valueOf(12));
                        RefineParamsHelper.appendCommonParams(optionStrings);
                        Call<String> getRefineListCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(optionStrings, 549));
                        pendingCalls.add(getRefineListCall);
                        RetrofitConnect.getInstance().AddToEnqueue(getRefineListCall, changeListener, 549);
                    } else
                        CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                }
            } else {
                // Types 2 and 1002 show the range controls with the height title. The option list
                // comes from selector 9, and the response is handled under id 546.
                searchBox.setVisibility(View.GONE);
                optionsList.setVisibility(View.GONE);
                titleView.setVisibility(View.VISIBLE);
                filterLayout.setVisibility(View.VISIBLE);
                titleView.setText(getString(R.string.land_label_heigh));
                if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                    containerLayout.setVisibility(View.GONE);
                    optionStrings = new ArrayList<>();
                    optionStrings.add(String.valueOf(9));
                    RefineParamsHelper.appendCommonParams(optionStrings);
                    // Example: the list is ["9", common parameters...], with 546 for both the
                    // parameters and the routing. No other branch uses 546.
                    Call<String> getRefineListCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(optionStrings, 546));
                    pendingCalls.add(getRefineListCall);
                    RetrofitConnect.getInstance().AddToEnqueue(getRefineListCall, changeListener, 546);
                } else
                    CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else {
            // Types 1 and 1001 fill both spinners from local lists and send no request. They are
            // the only branch that hides progressBar here.
            searchBox.setVisibility(View.GONE);
            optionsList.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            filterLayout.setVisibility(View.VISIBLE);
            titleView.setText(getString(R.string.refine_age_range_label));
            // fillAgeList runs before the adapter is built, so the spinner receives ageList as
            // that call leaves it. fillHeightList is called in the same position further down.
            fillAgeList();
            // A new adapter is created on every load of type 1 or 1001, so repeated loads replace
            // the spinner's adapter instead of updating the old one.
            stringAdapter = new StringAdapter(getActivity(), R.layout.new_string_spinner_item, ageList);
            // The adapter must be set before setSelection below, because the position returned by
            // getSeletctedValues refers to entries of this adapter.
            firstSpinner.setAdapter(stringAdapter);
            // The selection restores the previously saved value, so savedValue1 must match an
            // entry of ageList for the spinner to land on it.
            firstSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValues(firstSpinner, savedValue1));
            fillHeightList();
            // stringAdapter is overwritten here. After this runs, the field refers to the height
            // adapter, while firstSpinner keeps the age adapter it was given.
            stringAdapter = new StringAdapter(getActivity(), R.layout.new_string_spinner_item, heightList);
            secondSpinner.setAdapter(stringAdapter);
            // The selection restores savedValue2 against heightList, the same way as the first
            // spinner.
            secondSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValues(secondSpinner, savedValue2));
        }
    }
}
