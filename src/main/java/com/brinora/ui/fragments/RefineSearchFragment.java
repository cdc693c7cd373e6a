/*
 * Runs an option picker for refining a search, and refineType, read from the fragment arguments,
 * decides what it shows. onCreate prepares the scratch model and row lists, and onCreateView binds
 * the views and handlers. onActivityCreated then works out the age floor and calls
 * clearSelections. For type 1 that builds the age spinners locally; for other types it sends one
 * request whose reply comes back to this fragment. onReceiveResult parses the reply into
 * allHeightItems, checkBoxItems2 or listItems, preselects earlier choices and binds a spinner or
 * list adapter. The apply button in onClick turns the checked rows into a label string and a
 * "~"-joined id string, stores both in Constants static fields and shared preferences, and reports
 * to listener2; onDestroy cancels every call still recorded.
 */
package com.brinora.ui.fragments;

import android.app.Activity;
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
import com.brinora.data.model.List_Items;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.utils.UrlGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import unnamed.ApiResponseListener;
import unnamed.EducationItem;
import unnamed.EducationListAdapter;
import unnamed.RefineListAdapter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import unnamed.StringUtils;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.utils.WebServiceUrlParameters;
import unnamed.ApiRequestFactory;
import unnamed.ParamMap;
import unnamed.RefineParamsHelper;
import com.brinora.ResourceIds;
import unnamed.ApiCallbackListener;
import unnamed.BufferKeyHelper;
import unnamed.SelectionTextAppender;
import android.widget.CheckBox;
import android.widget.ImageView;
import com.brinora.data.model.List_Header_Class;
import unnamed.OptionUtils;
import com.brinora.data.model.RefineSearch_ModelClass;
import com.brinora.data.parser.EducationGrouping;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.ExceptionTrack;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Response;
import unnamed.ErrorLogger;
import unnamed.RefineSearchParser;

/**
 * The fragment is its own click listener for the close and apply buttons and its own
 * ApiResponseListener. The constructor stores this in listener, and every request made in
 * clearSelections passes listener to AddToEnqueue. Replies for this screen therefore come back to
 * onReceiveResult or onReceiveError on this same instance.
 */
public class RefineSearchFragment extends Fragment implements View.OnClickListener, ApiResponseListener {

    /**
     * Callback to the host screen, held in listener2. onAttach takes it from the attaching Context
     * when that Context implements it, and setListener can supply it instead. Every report in this
     * class checks listener2 for null first, so a host that supplies neither receives no
     * callbacks.
     */
    public interface SelectionListener {
        /**
         * Called with 0 by the close button, by most apply branches and by response failures. The
         * caste, religion and state apply branches pass 4, 5 and 11, and the type 5 row tap passes
         * 5. The education apply passes refineType when pendingQuery is "wcsm".
         */
        void onPositionSelected(int position);

        /**
         * The calls in this class pass, in order, a mode int, the id string built from the checked
         * rows, and the display text. The mode is 0 except for the type 131 row tap and type 118
         * under "wcsm", which pass refineType.
         */
        void onItemChosen(int minSelectCount, String type, String category);
    }

    /**
     * Spinner adapter over checkbox models that shows each model's getValue text. Both the closed
     * spinner and its drop-down rows come from createView.
     */
    public class CheckBoxSpinnerAdapter extends ArrayAdapter<RefineSearchCheckBox_ModelClass> {
        /**
         * Same list object handed to super, so an index here matches the adapter's own item
         * positions.
         */
        public ArrayList<RefineSearchCheckBox_ModelClass> items;

        public CheckBoxSpinnerAdapter(Context context, int resource, ArrayList<RefineSearchCheckBox_ModelClass> list) {
            super(context, resource, list);
            items = list;
        }

        /**
         * Inflates a new refine_spinner_item row on every call and does not reuse the recycled
         * view passed in. When the fragment has no activity, getActivity is null and the method
         * returns null instead of a row.
         */
        public View createView(int position, View view, ViewGroup group) {
            if (RefineSearchFragment.this.getActivity() != null) {
                View itemView = RefineSearchFragment.this.getActivity().getLayoutInflater().inflate(R.layout.refine_spinner_item, group, false);
                ((TextView) itemView.findViewById(R.id.item)).setText(items.get(position).getValue());
                return itemView;
            }
            return null;
        }

        /**
         * The drop-down list and the closed spinner are built the same way.
         */
        @Override
        public View getDropDownView(int position, View view, @NonNull ViewGroup group) {
            return createView(position, view, group);
        }

        @Override
        @NonNull
        public View getView(int position, View view, @NonNull ViewGroup group) {
            return createView(position, view, group);
        }
    }

    /**
     * Works like CheckBoxSpinnerAdapter but over plain strings: each row's text is the string at
     * that position.
     */
    public class StringSpinnerAdapter extends ArrayAdapter<String> {
        public ArrayList<String> items;

        public StringSpinnerAdapter(Context context, int resource, ArrayList<String> list) {
            super(context, resource, list);
            items = list;
        }

        /**
         * Builds a fresh row per call and writes the string into R.id.item; itemView stays null
         * when the fragment has no activity.
         */
        public View createView(int position, View view, ViewGroup group) {
            View itemView;
            if (RefineSearchFragment.this.getActivity() != null) {
                itemView = RefineSearchFragment.this.getActivity().getLayoutInflater().inflate(R.layout.refine_spinner_item, group, false);
                ((TextView) itemView.findViewById(R.id.item)).setText(items.get(position));
            } else {
                itemView = null;
            }
            return itemView;
        }

        /**
         * Drop-down rows share the selected view's layout.
         */
        @Override
        public View getDropDownView(int position, View view, @NonNull ViewGroup group) {
            return createView(position, view, group);
        }

        @Override
        @NonNull
        public View getView(int position, View view, @NonNull ViewGroup group) {
            return createView(position, view, group);
        }
    }
    public static int currentRefineType;
    public int minSelectCount;
    public int maxSelectCount;
    public Context context;
    public int spinnerPosition;
    public Activity activity;
    public TextView selectedText;
    public Button doneButton;
    public ListView listView;
    public Spinner fromSpinner;
    public EditText searchEdit;
    public Spinner toSpinner;
    public LinearLayout spinnerLayout;
    public StringSpinnerAdapter stringAdapter;
    public ArrayList<String> spinnerValues;
    public RelativeLayout progressLayout;
    public ArrayList<String> selectedValues;
    public ArrayList<RefineSearchCheckBox_ModelClass> checkBoxItems;
    public ArrayList<RefineSearchCheckBox_ModelClass> allCheckBoxItems;
    public ArrayList<String> selectedIds;
    public ArrayList<RefineSearchCheckBox_ModelClass> filteredItems;
    public ArrayList<EducationItem> educationItems;
    public HashMap<String, Integer> positionMap;
    public EducationListAdapter educationAdapter;
    public SelectionListener selectionListener;
    public String refineKey;
    public String selectedIdsText;
    public String selectedValuesText;
    public String selectedLabel;
    public RefineSearchCheckBox_ModelClass selectedModel;
    public RefineListAdapter refineAdapter;
    public CheckBoxSpinnerAdapter modelAdapter;
    public int checkedPosition;
    public ProgressBar progressBar;
    /**
     * Display names of the education groups. The header-tap handler in onCreateView compares each
     * header name against literals with the same text, so these fields and those literals must
     * change together.
     */
    public final String bachelorsEngineering;
    public final String bachelorsArts;
    public final String bachelorsLegal;
    public final String bachelorsManagement;
    public final String bachelorsMedicine;
    public final String diploma;
    public final String financialQualification;
    public final String higherSecondary;
    public final String mastersArts;
    public final String mastersEngineering;
    public final String mastersLegal;
    public final String mastersManagement;
    public final String mastersMedicine;
    public final String phd;
    public final String service;
    public final String anyDegree;
    public final String professionalDegree;
    public final String ug;
    public final String pg;
    public final String specialisation;
    public final String superSpecialisation;
    public final String techDegree;
    public final String specificDegree;
    /**
     * One toggle per education group header. A header tap flips its flag with ^= and passes the
     * new value to applyRefineFilter as the checked state for every row under that header.
     * resetFlags clears only the four bachelors flags among these.
     */
    public boolean bachelorsEngineeringSelected;
    public boolean bachelorsArtsSelected;
    public boolean bachelorsLegalSelected;
    public boolean bachelorsManagementSelected;
    public boolean bachelorsMedicineSelected;
    public boolean diplomaSelected;
    public boolean financialQualificationSelected;
    public boolean higherSecondarySelected;
    public boolean mastersArtsSelected;
    public boolean mastersEngineeringSelected;
    public boolean mastersLegalSelected;
    public boolean mastersManagementSelected;
    public boolean mastersMedicineSelected;
    public boolean phdSelected;
    public boolean serviceSelected;
    public boolean anyDegreeSelected;
    public boolean professionalDegreeSelected;
    public boolean ugSelected;
    public boolean pgSelected;
    public boolean specialisationSelected;
    public boolean superSpecialisationSelected;
    public boolean techDegreeSelected;
    public boolean specificDegreeSelected;
    public String searchText;
    public boolean isLoaded;
    /**
     * Retrofit service built once in the constructor from base url index 0; every request in
     * clearSelections goes through it.
     */
    public ApiServices apiServices;
    /**
     * Set to this in the constructor and passed to AddToEnqueue, so replies arrive at
     * onReceiveResult and onReceiveError.
     */
    public ApiResponseListener listener;
    public List<Call> callList;

    /**
     * Runs before onAttach, so nothing here may use context. It fixes the group names, turns every
     * toggle off and builds the API service that later requests share.
     */
    public RefineSearchFragment() {
        bachelorsEngineering = "Bachelors In Engineering / Computers";
        bachelorsArts = "Bachelors In Arts / Science / Commerce";
        bachelorsLegal = "Bachelors In Legal";
        bachelorsManagement = "Bachelors In Management";
        bachelorsMedicine = "Bachelors In Medicine In General / Dental / Surgeon";
        diploma = "DIPLOMA";
        financialQualification = "Financial Qualification - Icwai / CA / CS/ CFA";
        higherSecondary = "Higher Secondary / Secondary";
        mastersArts = "Masters In Arts / Science / Commerce";
        mastersEngineering = "Masters In Engineering / Computers";
        mastersLegal = "Masters In Legal";
        mastersManagement = "Masters In Management";
        mastersMedicine = "Masters In Medicine - General / Dental / Surgeon";
        phd = "PH.D.";
        service = "Service - IAS / IPS / IRS / IES / IFS";
        anyDegree = "ANY DEGREE";
        professionalDegree = "PROFESSIONAL DEGREE";
        ug = "UG";
        pg = "PG";
        specialisation = "SPECIALISATION";
        superSpecialisation = "SUPER SPECIALISATION";
        techDegree = "TECH DEGREE";
        specificDegree = "SPECIFIC DEGREE";
        bachelorsEngineeringSelected = false;
        bachelorsArtsSelected = false;
        bachelorsLegalSelected = false;
        bachelorsManagementSelected = false;
        bachelorsMedicineSelected = false;
        diplomaSelected = false;
        financialQualificationSelected = false;
        higherSecondarySelected = false;
        mastersArtsSelected = false;
        mastersEngineeringSelected = false;
        mastersLegalSelected = false;
        mastersManagementSelected = false;
        mastersMedicineSelected = false;
        phdSelected = false;
        serviceSelected = false;
        anyDegreeSelected = false;
        professionalDegreeSelected = false;
        ugSelected = false;
        pgSelected = false;
        specialisationSelected = false;
        superSpecialisationSelected = false;
        techDegreeSelected = false;
        specificDegreeSelected = false;
        searchText = "";
        isLoaded = false;
        // The url comes from UrlGenerator and involves no Context, so the service can be built
        // this early.
        apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
        listener = this;
        callList = new ArrayList<>();
    }

    // Static accessors used by nested and anonymous classes.

    public static boolean isDiplomaSelected(RefineSearchFragment fragment) {
        return fragment.diplomaSelected;
    }

    public static void setModelAdapter(RefineSearchFragment fragment, CheckBoxSpinnerAdapter modelAdapter) {
        fragment.modelAdapter = modelAdapter;
    }

    public static boolean isSpecificDegreeSelected(RefineSearchFragment fragment) {
        return fragment.specificDegreeSelected;
    }

    public static void setStringAdapter(RefineSearchFragment fragment, StringSpinnerAdapter stringAdapter) {
        fragment.stringAdapter = stringAdapter;
    }

    public static boolean isFinancialQualificationSelected(RefineSearchFragment fragment) {
        return fragment.financialQualificationSelected;
    }

    public static void setSpinnerPosition(RefineSearchFragment fragment, int spinnerPosition) {
        fragment.spinnerPosition = spinnerPosition;
    }

    public static boolean isBachelorsLegalSelected(RefineSearchFragment fragment) {
        return fragment.bachelorsLegalSelected;
    }

    public static void setCheckedPosition(RefineSearchFragment fragment, int checkedPosition) {
        fragment.checkedPosition = checkedPosition;
    }

    public static CheckBoxSpinnerAdapter getModelAdapter(RefineSearchFragment fragment) {
        return fragment.modelAdapter;
    }

    public static void setSelectedIdsText(RefineSearchFragment fragment, String selectedIdsText) {
        fragment.selectedIdsText = selectedIdsText;
    }

    public static RefineListAdapter getRefineAdapter(RefineSearchFragment fragment) {
        return fragment.refineAdapter;
    }

    public static void setSelectedValuesText(RefineSearchFragment fragment, String selectedValuesText) {
        fragment.selectedValuesText = selectedValuesText;
    }

    public static ArrayList getFilteredItems(RefineSearchFragment fragment) {
        return fragment.filteredItems;
    }

    public static void setSelectedLabel(RefineSearchFragment fragment, String selectedLabel) {
        fragment.selectedLabel = selectedLabel;
    }

    public static StringSpinnerAdapter getStringAdapter(RefineSearchFragment fragment) {
        return fragment.stringAdapter;
    }

    /**
     * Delegates to resetFlags, which clears the bachelors toggles and the spinner and list state
     * booleans.
     */
    public static void callResetFilters(RefineSearchFragment fragment) {
        fragment.resetFlags();
    }

    public static int getSpinnerPosition(RefineSearchFragment fragment) {
        return fragment.spinnerPosition;
    }

    /**
     * Forwards to applyRefineFilter. position is the first row index to change and count is the
     * number of rows from there.
     */
    public static void callOnItemChecked(RefineSearchFragment fragment, int position, int count, boolean checked, List_Items items) {
        fragment.applyRefineFilter(position, count, checked, items);
    }

    public static ArrayList getAllCheckBoxItems(RefineSearchFragment fragment) {
        return fragment.allCheckBoxItems;
    }

    /**
     * Forwards to buildToAgeList, which rebuilds pendingLabels from fromAge; no TextView is
     * touched.
     */
    public static void callUpdateSelectedText(RefineSearchFragment fragment) {
        fragment.buildToAgeList();
    }

    public static SelectionListener getSelectionListener(RefineSearchFragment fragment) {
        return fragment.selectionListener;
    }

    /**
     * Reruns clearSelections, which resets the views for the current refineType and sends its
     * request again.
     */
    public static void callClearSelections(RefineSearchFragment fragment) {
        fragment.clearSelections();
    }

    public static ArrayList getSpinnerValues(RefineSearchFragment fragment) {
        return fragment.spinnerValues;
    }

    /**
     * Forwards to clearFirstItem. A checked item is unchecked and stored at index 0, in the static
     * EducationListAdapter.itemList when position is 0 and in listItems otherwise.
     */
    public static void callAddSelectedItem(RefineSearchFragment fragment, List_Items items, int position) {
        fragment.clearFirstItem(items, position);
    }

    public static Spinner getFromSpinner(RefineSearchFragment fragment) {
        return fragment.fromSpinner;
    }

    /**
     * Forwards to populateLabels, which writes the item's key and value back unchanged.
     */
    public static void callRemoveSelectedItem(RefineSearchFragment fragment, List_Items items) {
        fragment.populateLabels(items);
    }

    public static ArrayList getEducationItems(RefineSearchFragment fragment) {
        return fragment.educationItems;
    }

    /**
     * Forwards to hideKeyboard.
     */
    public static void callRefreshList(RefineSearchFragment fragment) {
        fragment.hideKeyboard();
    }

    public static EducationListAdapter getEducationAdapter(RefineSearchFragment fragment) {
        return fragment.educationAdapter;
    }

    /**
     * Forwards to fillHeightItems. The int is used as the start index into allHeightItems, not as
     * a refine type.
     */
    public static void callRequestRefineData(RefineSearchFragment fragment, int type) {
        fragment.fillHeightItems(type);
    }

    public static int getMinSelectCount(RefineSearchFragment fragment) {
        return fragment.minSelectCount;
    }
    /**
     * Title text. It is shown for types 1, 2 and 3 and for short lists in showHintOrMessage, and
     * hidden for the other types.
     */
    public TextView titleText;
    /**
     * Selects every branch in this class. 1 is an age range built locally, and 2 is a from/to pair
     * over a server list. 3 to 14 are lists requested with a per-type parameter list; 101 and up
     * go through ApiRequestFactory or a posted parameter map. 13, 118 and 119 (outside community
     * "2100") use the grouped EducationListAdapter, and the others use RefineListAdapter.
     */
    public int refineType;
    /**
     * First spinner: from-age for type 1, from-height for type 2. Its selection listener is
     * attached in onActivityCreated.
     */
    public Spinner degreeSpinner;
    /**
     * Second spinner: to-age or to-height. Its adapter is replaced each time the first spinner
     * changes, so it only offers values at or above the chosen from value.
     */
    public Spinner secondarySpinner;
    /**
     * Ages from minAge to "70" as strings, built by buildFromAgeList.
     */
    public ArrayList<String> fromAgeList;
    /**
     * To-age choices from fromAge to "70", rebuilt by buildToAgeList whenever the from-age
     * changes.
     */
    public ArrayList<String> pendingLabels;
    /**
     * Chosen from-age text. It is seeded from Constants.fromAge and copied back to it by the age
     * apply.
     */
    public String fromAge;
    /**
     * Chosen to-age text. It is seeded from Constants.toAge and copied back on apply.
     */
    public String selectedField;
    /**
     * Lowest age offered. onActivityCreated sets it from community and gender, and it stays 0 when
     * the gender is neither "1" nor "2".
     */
    public int minAge;
    /**
     * Rows shown by RefineListAdapter. For types 3 to 12 and 14 it is the list created in
     * onCreate, filled by addAnyOption and then fillCheckBoxItems. For 101 and up, and 119 in
     * community "2100", it is replaced by the parsed list itself.
     */
    public ArrayList<RefineSearchCheckBox_ModelClass> checkBoxItems2;
    /**
     * Parsed server list for every type that is not grouped, heights included. The apply branches
     * treat null or empty as not loaded and then store nothing.
     */
    public ArrayList<RefineSearchCheckBox_ModelClass> allHeightItems;
    /**
     * One reusable scratch model. Its position, value and selected fields are set before each
     * addAllValues or addValues call, and each list entry is whatever that call returns.
     */
    public RefineSearchCheckBox_ModelClass checkBoxModel;
    /**
     * Age spinner adapter; reassigned to whichever spinner was rebuilt last.
     */
    public RefineSearchFragment.LabelAdapter fromAdapter;
    /**
     * Height spinner adapter; likewise reassigned for both spinners.
     */
    public RefineSearchFragment.CheckBoxAdapter heightAdapter;
    /**
     * Grouped list adapter for types 13, 118 and 119. The search watcher filters through it, and
     * the row-tap handler notifies it after changing rows.
     */
    public EducationListAdapter adapter;
    /**
     * Grouped rows, headers followed by their checkable items. applyRefineFilter relies on a
     * header's items coming directly after it.
     */
    public ArrayList<EducationItem> listItems;
    /**
     * Checkbox list adapter for the types that are not grouped. onClick reads its public items
     * list to find the checked rows.
     */
    public RefineListAdapter adapter2;
    /**
     * Host callback; see setListener and onAttach.
     */
    public SelectionListener listener2;
    public boolean fromAgeLoaded;
    public boolean toAgeLoaded;
    public boolean fromHeightLoaded;
    public boolean toHeightLoaded;
    public boolean isCheckBoxVisible;
    public boolean fromAgeSpinnerReady;
    public boolean heightSpinnerReady;
    public boolean anyDegreeSpinnerReady;
    public boolean ageFilterActive;
    public boolean heightFilterActive;
    public boolean anyOptionAdded;
    public boolean allChecked;
    public boolean fromAgeSelected;
    public boolean isSpecialisationVisible;
    public boolean fromHeightSelected;
    public boolean isEmptyResult;
    public boolean anyAgeSelected;
    public boolean anyHeightSelected;
    public boolean isFirstLoad;
    /**
     * Group sizes by header name for type 119, taken from the parser. A header tap uses the size
     * as the number of rows to toggle.
     */
    public HashMap<String, Integer> headerIndexMap;
    /**
     * Set to spinnerPosition + 1 on each from-spinner change and reset to 0 by close and by the
     * height apply. The height apply keeps the stored from-height when it is 1.
     */
    public int listMode;
    public int selectionCount;
    /**
     * The "from" argument, or "" when absent. The value "wcsm" changes what the education apply
     * reports and whether it keeps the result in Constants.
     */
    public String pendingQuery;
    public String fromHeight;
    public String anyDegreeLabel;
    public String educationLabel;
    public String drinkingLabel;
    public String dietLabel;
    public String financeQualification;
    public String civilServiceLabel;
    public String bachelorsArtsSpec;
    public String professionalDegreeLabel;
    public String communityLabel;
    public String cityLabel;

    /**
     * Adapter for the age spinners: each row shows the string at its position in
     * R.id.spinner_text. The layout id passed to super does not affect rows, since buildItemView
     * inflates refine_spinner_item itself.
     */
    public class LabelAdapter extends ArrayAdapter<String> {
        public ArrayList<String> items;

        public LabelAdapter(Context context, int textViewResourceId, ArrayList<String> objects) {
            super(context, textViewResourceId, objects);
            this.items = objects;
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
         * Ignores the recycled row and inflates a fresh one; returns null when the fragment has no
         * activity.
         */
        public View buildItemView(int position, View row, ViewGroup parent) {
            if (getActivity() != null) {
                LayoutInflater inflater = getActivity().getLayoutInflater();
                row = inflater.inflate(R.layout.refine_spinner_item, parent, false);
                TextView textView = (TextView) row.findViewById(R.id.spinner_text);
                String item = items.get(position);
                textView.setText(item);
                return row;
            }
            return null;
        }
    }

    /**
     * Adapter for the height spinners: rows show each model's getValue in R.id.spinner_text.
     */
    public class CheckBoxAdapter extends ArrayAdapter<RefineSearchCheckBox_ModelClass> {
        public ArrayList<RefineSearchCheckBox_ModelClass> items;

        public CheckBoxAdapter(Context context, int textViewResourceId, ArrayList<RefineSearchCheckBox_ModelClass> objects) {
            super(context, textViewResourceId, objects);
            this.items = objects;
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
         * Same inflate-per-call pattern as LabelAdapter, with the text read from the model.
         */
        public View buildItemView(int position, View row, ViewGroup parent) {
            if (getActivity() != null) {
                LayoutInflater inflater = getActivity().getLayoutInflater();
                row = inflater.inflate(R.layout.refine_spinner_item, parent, false);
                TextView textView = (TextView) row.findViewById(R.id.spinner_text);
                String item = items.get(position).getValue();
                textView.setText(item);
                return row;
            }
            return null;
        }
    }

    public static int getSelectionCount(RefineSearchFragment fragment) {
        return fragment.selectionCount;
    }

    public static HashMap getHeaderIndexMap(RefineSearchFragment fragment) {
        return fragment.headerIndexMap;
    }

    /**
     * Returns refineType. The row-tap and search handlers call it instead of reading the field.
     */
    public static int getEducationLevel(RefineSearchFragment fragment) {
        return fragment.refineType;
    }

    public static ArrayList<EducationItem> getListItems(RefineSearchFragment fragment) {
        return fragment.listItems;
    }

    /**
     * Returns the grouped list adapter.
     */
    public static EducationListAdapter getModelHolder(RefineSearchFragment fragment) {
        return fragment.adapter;
    }

    public static void callApplyRefineFilter(RefineSearchFragment fragment, int start, int count, boolean checked, List_Items item) {
        fragment.applyRefineFilter(start, count, checked, item);
    }

    public static void callPopulateLabels(RefineSearchFragment fragment, List_Items item) {
        fragment.populateLabels(item);
    }

    /**
     * Forwards to clearFirstItem. Position 0 targets the static filtered list and any other value
     * targets listItems.
     */
    public static void callPopulateCheckBoxes(RefineSearchFragment fragment, List_Items item, int position) {
        fragment.clearFirstItem(item, position);
    }

    /**
     * Forwards to resetFlags.
     */
    public static void callResetSpinners(RefineSearchFragment fragment) {
        fragment.resetFlags();
    }

    /**
     * Forwards to hideKeyboard.
     */
    public static void callLoadDegreeOptions(RefineSearchFragment fragment) {
        fragment.hideKeyboard();
    }

    /**
     * Forwards to buildToAgeList, rebuilding pendingLabels from fromAge.
     */
    public static void callUpdateButtonState(RefineSearchFragment fragment) {
        fragment.buildToAgeList();
    }

    /**
     * Forwards to fillHeightItems with position as the start index.
     */
    public static void callSelectSpinnerPosition(RefineSearchFragment fragment, int position) {
        fragment.fillHeightItems(position);
    }

    /**
     * Loads the item's position and value into the scratch checkBoxModel and marks it selected,
     * ready for the addAllValues call that follows in onClick.
     */
    private void prepareCheckBoxModel(RefineSearchCheckBox_ModelClass item) {
        selectItem(item);
    }

    /**
     * Removes one key from the app's shared preferences file before a fresh selection is saved
     * under it.
     */
    private void clearSavedSelection(String preferenceKey) {
        clearSavedPreference(preferenceKey);
    }

    public static ProgressBar getProgressBar(RefineSearchFragment fragment) {
        return fragment.progressBar;
    }

    public static ArrayList getPendingLabels(RefineSearchFragment fragment) {
        return fragment.pendingLabels;
    }

    public static ArrayList getCheckBoxItems(RefineSearchFragment fragment) {
        return fragment.checkBoxItems;
    }

    public static Spinner getSecondarySpinner(RefineSearchFragment fragment) {
        return fragment.secondarySpinner;
    }

    public static void setFromAgeLoaded(RefineSearchFragment fragment, boolean value) {
        fragment.fromAgeLoaded = value;
    }

    public static void setBachelorsArtsSelected(RefineSearchFragment fragment, boolean value) {
        fragment.bachelorsArtsSelected = value;
    }

    public static void setBachelorsEngineeringSelected(RefineSearchFragment fragment, boolean value) {
        fragment.bachelorsEngineeringSelected = value;
    }

    public static void setBachelorsLegalSelected(RefineSearchFragment fragment, boolean value) {
        fragment.bachelorsLegalSelected = value;
    }

    public static boolean isFromAgeLoaded(RefineSearchFragment fragment) {
        return fragment.fromAgeLoaded;
    }

    public static void setBachelorsManagementSelected(RefineSearchFragment fragment, boolean value) {
        fragment.bachelorsManagementSelected = value;
    }

    public static boolean isBachelorsArtsSelected(RefineSearchFragment fragment) {
        return fragment.bachelorsArtsSelected;
    }

    public static void setAgeFilterActive(RefineSearchFragment fragment, boolean value) {
        fragment.ageFilterActive = value;
    }

    public static boolean isBachelorsEngineeringSelected(RefineSearchFragment fragment) {
        return fragment.bachelorsEngineeringSelected;
    }

    public static void setHeightFilterActive(RefineSearchFragment fragment, boolean value) {
        fragment.heightFilterActive = value;
    }

    public static void setAnyOptionAdded(RefineSearchFragment fragment, boolean value) {
        fragment.anyOptionAdded = value;
    }

    public static boolean isBachelorsManagementSelected(RefineSearchFragment fragment) {
        return fragment.bachelorsManagementSelected;
    }

    public static void setAllChecked(RefineSearchFragment fragment, boolean value) {
        fragment.allChecked = value;
    }

    public static boolean isAgeFilterActive(RefineSearchFragment fragment) {
        return fragment.ageFilterActive;
    }

    public static void setFromAgeSelected(RefineSearchFragment fragment, boolean value) {
        fragment.fromAgeSelected = value;
    }

    public static boolean isHeightFilterActive(RefineSearchFragment fragment) {
        return fragment.heightFilterActive;
    }

    public static void setSpecialisationVisible(RefineSearchFragment fragment, boolean value) {
        fragment.isSpecialisationVisible = value;
    }

    public static boolean isAnyOptionAdded(RefineSearchFragment fragment) {
        return fragment.anyOptionAdded;
    }

    public static void setFromHeightSelected(RefineSearchFragment fragment, boolean value) {
        fragment.fromHeightSelected = value;
    }

    public static boolean isAllChecked(RefineSearchFragment fragment) {
        return fragment.allChecked;
    }

    public static void setEmptyResult(RefineSearchFragment fragment, boolean value) {
        fragment.isEmptyResult = value;
    }

    public static boolean isFromAgeSelected(RefineSearchFragment fragment) {
        return fragment.fromAgeSelected;
    }

    public static void setAnyAgeSelected(RefineSearchFragment fragment, boolean value) {
        fragment.anyAgeSelected = value;
    }

    public static boolean isSpecialisationVisible(RefineSearchFragment fragment) {
        return fragment.isSpecialisationVisible;
    }

    public static void setToHeightLoaded(RefineSearchFragment fragment, boolean value) {
        fragment.toHeightLoaded = value;
    }

    public static boolean isFromHeightSelected(RefineSearchFragment fragment) {
        return fragment.fromHeightSelected;
    }

    public static void setToAgeLoaded(RefineSearchFragment fragment, boolean value) {
        fragment.toAgeLoaded = value;
    }

    public static boolean isEmptyResult(RefineSearchFragment fragment) {
        return fragment.isEmptyResult;
    }

    public static void setAnyHeightSelected(RefineSearchFragment fragment, boolean value) {
        fragment.anyHeightSelected = value;
    }

    public static boolean isAnyAgeSelected(RefineSearchFragment fragment) {
        return fragment.anyAgeSelected;
    }

    public static void setCheckBoxVisible(RefineSearchFragment fragment, boolean value) {
        fragment.isCheckBoxVisible = value;
    }

    public static boolean isToHeightLoaded(RefineSearchFragment fragment) {
        return fragment.toHeightLoaded;
    }

    public static void setAnyDegreeSpinnerReady(RefineSearchFragment fragment, boolean value) {
        fragment.anyDegreeSpinnerReady = value;
    }

    public static boolean isToAgeLoaded(RefineSearchFragment fragment) {
        return fragment.toAgeLoaded;
    }

    public static void setFromAgeSpinnerReady(RefineSearchFragment fragment, boolean value) {
        fragment.fromAgeSpinnerReady = value;
    }

    public static boolean isAnyHeightSelected(RefineSearchFragment fragment) {
        return fragment.anyHeightSelected;
    }

    public static void setFirstLoad(RefineSearchFragment fragment, boolean value) {
        fragment.isFirstLoad = value;
    }

    public static boolean isCheckBoxVisible(RefineSearchFragment fragment) {
        return fragment.isCheckBoxVisible;
    }

    public static void setHeightSpinnerReady(RefineSearchFragment fragment, boolean value) {
        fragment.heightSpinnerReady = value;
    }

    public static boolean isAnyDegreeSpinnerReady(RefineSearchFragment fragment) {
        return fragment.anyDegreeSpinnerReady;
    }

    public static void setFromHeightLoaded(RefineSearchFragment fragment, boolean value) {
        fragment.fromHeightLoaded = value;
    }

    /**
     * A null argument is ignored, so a listener taken in onAttach is not lost.
     */
    public void setListener(SelectionListener listener) {
        if (listener != null)
            listener2 = listener;
    }

    /**
     * Keeps the Context for shared preferences, resources and the keyboard service. A host
     * implementing SelectionListener becomes listener2 here, and a later setListener call replaces
     * it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof SelectionListener)
            listener2 = (SelectionListener) context;
    }

    /**
     * Runs after onCreateView, so the spinners and other views exist when clearSelections and the
     * listeners below use them.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The key comes from a string resource. Without arguments refineType stays 0, which
            // matches no branch in clearSelections or onReceiveResult, and pendingQuery is not
            // assigned.
            refineType = args.getInt(getString(R.string.bundle_key_index));
            // A missing "from" becomes "", so the later equals("wcsm") checks run on a non-null
            // value.
            pendingQuery = args.getString("from") != null ? args.getString("from") : "";
        }
        // The age floor depends on the saved community id and Constants.USER_GENDER. Community
        // "2000" gives 35 for "1" and 40 for "2"; other communities give 18 and 21. Any other
        // gender leaves minAge at 0, and buildFromAgeList then offers "0" to "70".
        String communityId = SharedPreferenceData.getInstance().getDataInSharedPreferences(getActivity(), "Community_Id");
        if (communityId.equalsIgnoreCase("2000")) {
            if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                minAge = 35;
            } else if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                minAge = 40;
            }
        } else {
            if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                minAge = 18;
            } else if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                minAge = 21;
            }
        }

        // Working copies of the current range; the age apply writes fromAge and selectedField back
        // to Constants.
        fromAge = Constants.fromAge;
        selectedField = Constants.toAge;
        fromHeight = Constants.fromHeight;
        String toHeight = Constants.toHeight;

        // Sets the screen up for refineType and starts its request. For type 1 it also fills both
        // age spinners, so the listeners below go onto spinners that already have adapters.
        clearSelections();

        degreeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // listMode is spinnerPosition + 1, so the guarded branches below act only when
                // spinnerPosition is not 0.
                listMode = getSpinnerPosition(RefineSearchFragment.this) + 1;
                if (refineType == 1) {
                    // the first selection callback is skipped
                    if (listMode != 1) {
                        // The to-age list is rebuilt from the new from-age, so the second spinner
                        // cannot offer a lower age.
                        Object selectedValue = degreeSpinner.getSelectedItem();
                        fromAge = String.valueOf(selectedValue);
                        callUpdateButtonState(RefineSearchFragment.this);
                        fromAdapter = new LabelAdapter(getActivity(), R.layout.refine_spinner_item, pendingLabels);
                        secondarySpinner.setAdapter(fromAdapter);
                        // Preselects the age three steps above the new from-age when that entry
                        // exists. With ages 21 to 70 (50 entries), position 4 is "25". Since 4 <
                        // 47, the label at position 7, "28", is looked up in the new to-age list,
                        // which starts at "25", and found at index 3.
                        if (position < fromAgeList.size() - 3) {
                            String toLabel = (String) degreeSpinner.getItemAtPosition(position + 3);
                            secondarySpinner.setSelection(CommonUtilities.getInstance().getSeletctedValues(secondarySpinner, toLabel));
                        }
                    }
                } else if (refineType == 2) {
                    if (listMode != 1) {
                        // Kept in Constants so onClick and a later load can find the from-height
                        // by index.
                        Constants.fromHeightSpinnerPos = position;
                        String selectedValue = String.valueOf(degreeSpinner.getSelectedItem());
                        fromHeight = selectedValue;
                        // Trims checkBoxItems to allHeightItems from this position onward, so the
                        // to spinner lists only heights at or above the chosen one.
                        callSelectSpinnerPosition(RefineSearchFragment.this, position);
                        heightAdapter = new CheckBoxAdapter(getActivity(), R.layout.refine_spinner_item, checkBoxItems);
                        secondarySpinner.setAdapter(heightAdapter);
                        // Preselects the height three rows further down when it exists. Because
                        // checkBoxItems starts at position, that entry sits at index 3 of the new
                        // list.
                        if (position < allHeightItems.size() - 3) {
                            String itemValue = allHeightItems.get(position + 3).getValue();
                            secondarySpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(checkBoxItems, itemValue));
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With nothing selected for type 1, fromAge falls back to "4".
                if (getEducationLevel(RefineSearchFragment.this) == 1) {
                    fromAge = String.valueOf(4);
                }
            }
        });

        secondarySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Type 1 keeps the chosen to-age text; apply copies it into Constants.toAge.
                if (getEducationLevel(RefineSearchFragment.this) == 1) {
                    Object selectedValue = secondarySpinner.getSelectedItem();
                    selectedField = String.valueOf(selectedValue);
                } else if (refineType == 2) {
                    // Both branches store the index. onClick reads it against checkBoxItems when
                    // that list is non-empty and against allHeightItems otherwise.
                    if (checkBoxItems.size() > 0) {
                        Constants.toHeightSpinnerPos = position;
                    } else {
                        Constants.toHeightSpinnerPos = position;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


    }

    /**
     * Appends an "Any" entry with id "0" to checkBoxItems2, checked or not. Callers run it before
     * fillCheckBoxItems so "Any" becomes the first row of a freshly created list.
     */
    private void addAnyOption(boolean isChecked) {
        if (isChecked) {
            checkBoxModel.position = "0";
            checkBoxModel.value = "Any";
            checkBoxModel.selected = true;
            checkBoxItems2.add(checkBoxModel.addAllValues(checkBoxModel));
        } else {
            checkBoxModel.position = "0";
            checkBoxModel.value = "Any";
            checkBoxModel.selected = false;
            checkBoxItems2.add(checkBoxModel.addAllValues(checkBoxModel));
        }
    }

    /**
     * Unchecks a checked "Any" row. Position 0 means the row belongs to the static
     * EducationListAdapter.itemList, and any other value means listItems. Either way it is written
     * to index 0, so "Any" must be the first row; an unchecked item is left alone.
     */
    private void clearFirstItem(List_Items item, int pos) {
        if (pos == 0) {
            if (item.isChecked()) {
                populateLabels(item);
                item.setChecked(false);
                item.addAllItemsForEducation(item);
                EducationListAdapter.itemList.set(0, item);
            }
        } else {
            if (item.isChecked()) {
                populateLabels(item);
                item.setChecked(false);
                item.addAllItemsForEducation(item);
                listItems.set(0, item);
            }
        }
    }

    /**
     * Reads the key and value and writes them back through the setters. The values do not change,
     * so any effect comes from the setters themselves.
     */
    private void populateLabels(List_Items item) {
        String key = item.getKey();
        String value = item.getValue();
        item.setKey(key);
        item.setValue(value);
    }

    /**
     * Returns the bachelors toggles and the spinner and list state flags to false. The other group
     * toggles, such as phdSelected or secondarySelected, keep their values.
     */
    private void resetFlags() {
        bachelorsEngineeringSelected = false;
        bachelorsArtsSelected = false;
        bachelorsLegalSelected = false;
        bachelorsManagementSelected = false;
        ageFilterActive = false;
        heightFilterActive = false;
        anyOptionAdded = false;
        allChecked = false;
        fromAgeSelected = false;
        isSpecialisationVisible = false;
        fromHeightSelected = false;
        isEmptyResult = false;
        anyAgeSelected = false;
        anyHeightSelected = false;
        isFirstLoad = false;
    }

    /**
     * Sets the checked state of the rows under one header. start is the header position + 1 and
     * end is the group's row count, so the loop covers start to start + end - 1; a header at 5
     * with 12 rows covers 6 to 17. Section rows in the range are skipped, the item argument is
     * only reused as a local, and listItems.get throws if the range runs past the list.
     */
    private void applyRefineFilter(int start, int end, boolean checked, List_Items item) {
        if (checked) {
            for (int i = start; i < end + start; i++) {
                EducationItem educationItem = listItems.get(i);
                if (!educationItem.isSection()) {
                    item = (List_Items) educationItem;
                    item.setChecked(true);
                    item.setKey(item.getKey());
                    item.setValue(item.getValue());
                    item = item.addAllItemsForEducation(item);
                    listItems.set(i, item);
                }
            }
        } else {
            for (int i = start; i < end + start; i++) {
                EducationItem educationItem = listItems.get(i);
                if (!educationItem.isSection()) {
                    item = (List_Items) educationItem;
                    item.setChecked(false);
                    item.setKey(item.getKey());
                    item.setValue(item.getValue());
                    item = item.addAllItemsForEducation(item);
                    listItems.set(i, item);
                }
            }
        }
        // One refresh after every row in the range has been updated.
        adapter.notifyDataSetChanged();
    }

    /**
     * Copies each parsed entry into checkBoxItems2 with a selected state. For type 5 every entry
     * starts unchecked. Otherwise an empty selectedFields checks every entry, and a non-empty one
     * checks only entries whose id it contains: ids "1", "2", "3" with ["2"] give unchecked,
     * checked, unchecked.
     */
    private void fillCheckBoxItems(ArrayList<RefineSearchCheckBox_ModelClass> getCheckBoxItems, ArrayList<String> selectedFields) {
        if (refineType == 5) {
            for (int i = 0; i < getCheckBoxItems.size(); i++) {
                checkBoxModel.position = getCheckBoxItems.get(i).getPosition();
                checkBoxModel.value = getCheckBoxItems.get(i).getValue();
                checkBoxModel.selected = false;
                checkBoxItems2.add(checkBoxModel.addAllValues(checkBoxModel));
            }
        } else {
            for (int i = 0; i < getCheckBoxItems.size(); i++) {
                checkBoxModel.position = getCheckBoxItems.get(i).getPosition();
                checkBoxModel.value = getCheckBoxItems.get(i).getValue();
                checkBoxModel.selected = true;
                if (selectedFields.size() != 0) {
                    // selectedFields holds id strings, so the match is on getPosition, not on the
                    // label.
                    if (selectedFields.contains(getCheckBoxItems.get(i).getPosition())) {
                        checkBoxItems2.add(checkBoxModel.addAllValues(checkBoxModel));
                    } else {
                        checkBoxModel.selected = false;
                        checkBoxItems2.add(checkBoxModel.addAllValues(checkBoxModel));
                    }
                } else {
                    checkBoxItems2.add(checkBoxModel.addAllValues(checkBoxModel));
                }
            }
        }
    }

    /**
     * apply writes to disk asynchronously, but the in-memory preferences lose the key at once.
     */
    private void clearSavedPreference(String preferenceKey) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(preferenceKey).apply();
    }

    // Drops the last two characters when the text ends with a comma followed by one more character
    private String removeTrailingComma(String value) {
        // The length check keeps charAt from reading index -1 on one-character input. In onClick,
        // "Veg, Egg, " has ',' at length - 2, so the final separator goes and "Veg, Egg" remains.
        return value.length() > 1 && value.charAt(value.length() - 2) == ',' ? StringUtils.removeLast(value, 2, 0) : value;
    }

    /**
     * Ages minAge to 70 inclusive, as strings. minAge 18 gives 53 entries, "18" to "70"; a minAge
     * above 70 gives an empty list.
     */
    private void buildFromAgeList() {
        fromAgeList = new ArrayList<>();
        for (int i = minAge; i <= 70; i++) {
            fromAgeList.add("" + i);
        }
    }

    /**
     * To-age list from fromAge up to 70. An empty fromAge becomes "0" first, giving 71 entries,
     * and "25" gives 46. fromAge must be numeric text, or parseInt throws.
     */
    private void buildToAgeList() {
        pendingLabels = new ArrayList<>();
        if (fromAge.length() == 0) {
            fromAge = "0";
        }
        for (int i = Integer.parseInt(fromAge); i <= 70; i++) {
            pendingLabels.add("" + i);
        }
    }

    /**
     * Rebuilds checkBoxItems as the tail of allHeightItems from startIndex. startIndex 5 over 30
     * heights gives 25 entries, and a startIndex at or past the end gives an empty list. Each
     * entry is what addValues returns, not addAllValues.
     */
    private void fillHeightItems(int startIndex) {
        checkBoxItems.clear();
        for (int j = startIndex; j < allHeightItems.size(); j++) {
            checkBoxModel.position = allHeightItems.get(j).getPosition();
            checkBoxModel.value = allHeightItems.get(j).getValue();
            checkBoxItems.add(checkBoxModel.addValues(checkBoxModel));
        }
    }

    /**
     * Each call adds one more watcher to the field. clearSelections calls it each time it runs for
     * a list type, including reruns from the retry area.
     */
    private void addSearchWatcher(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Grouped types filter the EducationListAdapter with all whitespace removed, so "B
                // Tech" is searched as "BTech". Other types pass the raw text to
                // RefineListAdapter's filter, but only when both the adapter and its filter exist.
                if (getEducationLevel(RefineSearchFragment.this) == 13 || refineType == 118 || refineType == 119) {
                    String text = editText.getText().toString();
                    text = text.trim().replaceAll("\\s", "");
                    adapter.getFilter().filter(text);
                } else {
                    if (adapter2 != null) {
                        if (adapter2.getFilter() != null)
                            adapter2.getFilter().filter(s.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Lists under 10 entries hide the search field and show the message in the title through
     * refine_title_format. Lists of 10 or more show the search field with the message as its hint.
     * The list itself is made visible in both cases.
     */
    private void showHintOrMessage(ArrayList<RefineSearchCheckBox_ModelClass> items, String message) {
        if (items.size() < 10) {
            searchEdit.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(String.format(getString(R.string.refine_title_format), message));
            listView.setVisibility(View.VISIBLE);
        } else {
            searchEdit.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            searchEdit.setHint(message);
        }
    }

    /**
     * Fills the scratch model from the item and marks it selected; the caller then stores what
     * addAllValues returns.
     */
    private void selectItem(RefineSearchCheckBox_ModelClass item) {
        checkBoxModel.position = item.getPosition();
        checkBoxModel.value = item.getValue();
        checkBoxModel.selected = true;
    }

    /**
     * context comes from onAttach. The keyboard is closed only when the service, the root view and
     * its window token all exist, so a call before the view exists does nothing.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getView();
        if (imm != null && view != null && view.getWindowToken() != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /**
     * Parameter list for the current request, rebuilt in each clearSelections branch before it
     * becomes a request map.
     */
    public ArrayList<String> labelOptions;
    /**
     * Retry area. It is shown after a failed or rejected reply and hidden when a request starts or
     * a reply is valid; tapping it reruns clearSelections.
     */
    public RelativeLayout clearLayout;
    /**
     * Holds the two spinners; only types 1 and 2 make it visible.
     */
    public LinearLayout optionsLayout;
    /**
     * Apply button; type 5 hides it when the religion label is "Religion:".
     */
    public Button applyButton;
    /**
     * clearSelections adds each call here before enqueuing it, so onDestroy can cancel it.
     */
    public List<Call> activeCalls = new ArrayList<>();

    /**
     * Cancels every recorded call when the fragment is destroyed. Cancelling a Retrofit call that
     * has already finished does nothing, so completed requests need no special handling.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        for (Call call : activeCalls) {
            call.cancel();
        }
    }

    /**
     * Sets the views for refineType and starts its load. Every list type checks connectivity
     * first; offline, a toast is shown and no request is made. Online, the retry area is hidden,
     * the search watcher is added, and a parameter list or map is built. The call is then recorded
     * in activeCalls and enqueued with a request id. onReceiveResult branches on refineType, not
     * that id, and the id only appears in its error tracking.
     */
    private void clearSelections() {
        if (refineType == 1) {
            clearLayout.setVisibility(View.GONE);
            searchEdit.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
            optionsLayout.setVisibility(View.VISIBLE);
            // Type 1 needs no request: both age spinners are built from local lists and
            // preselected from Constants.fromAge and Constants.toAge.
            titleText.setText(getResources().getString(R.string.Age));
            buildFromAgeList();
            fromAdapter = new LabelAdapter(getActivity(), R.layout.spinner_list_item, fromAgeList);
            degreeSpinner.setAdapter(fromAdapter);
            // The index passed to setSelection comes from getSeletctedValues, given the spinner
            // and the saved from-age text.
            degreeSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValues(degreeSpinner, Constants.fromAge));
            // The to-age list starts at fromAge, which onActivityCreated seeded from
            // Constants.fromAge.
            buildToAgeList();
            fromAdapter = new LabelAdapter(getActivity(), R.layout.spinner_list_item, pendingLabels);
            secondarySpinner.setAdapter(fromAdapter);
            secondarySpinner.setSelection(CommonUtilities.getInstance().getSeletctedValues(secondarySpinner, Constants.toAge));
        }
        else if (refineType == 2) {
            // Type 2 shows the two spinners under a title and no list.
            searchEdit.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
            optionsLayout.setVisibility(View.VISIBLE);
            // Type 2 loads its list from the server; the spinners are filled when the reply
            // arrives.
            titleText.setText(getResources().getString(R.string.Education_Category));
            // Api call for Education
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                labelOptions = new ArrayList<>();
                // The first entry selects the list to fetch. addDefaultParams then adds to the
                // same list before getRetroFitParameters turns it into a map under id 546.
                labelOptions.add(String.valueOf(9));
                RefineParamsHelper.addDefaultParams(labelOptions);
                Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(labelOptions, 546));
                // Recorded before enqueuing, so onDestroy can cancel it while it is still pending.
                activeCalls.add(call);
                // The reply returns to onReceiveResult through listener.
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 546);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 3) {
            // Type 3 shows a titled list with no spinners and no search field, and adds no search
            // watcher.
            optionsLayout.setVisibility(View.GONE);
            searchEdit.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(getResources().getString(R.string.RefineDegree));
            listView.setVisibility(View.VISIBLE);
            // Api call for Degree List
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                labelOptions = new ArrayList<>();
                labelOptions.add(String.valueOf(12));
                RefineParamsHelper.addDefaultParams(labelOptions);
                Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(labelOptions, 549));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 549);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 4) {
            // From type 4 on, the title and spinners are hidden. showHintOrMessage decides between
            // title and search field once the list arrives.
            titleText.setVisibility(View.GONE);
            optionsLayout.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                // The watcher is added before the request, so typing filters only after the reply
                // has bound adapter2.
                addSearchWatcher(searchEdit);
                // These communities load the list through a community-specific request
                if (!Constants.COMMUNITYID.equals("2000") && !Constants.COMMUNITYID.equals("2001")
                        && !Constants.COMMUNITYID.equals("2003") && !Constants.COMMUNITYID.equals("2004")
                        && !Constants.COMMUNITYID.equals("2006")) {
                    // Communities outside the listed five fetch a shared list. The same five ids
                    // choose the parser for type 4 in onReceiveResult, so both places must list
                    // the same ids.
                    labelOptions = new ArrayList<>();
                    labelOptions.add(String.valueOf(19));
                    RefineParamsHelper.addDefaultParams(labelOptions);
                    Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(labelOptions, 501));
                    activeCalls.add(call);
                    RetrofitConnect.getInstance().AddToEnqueue(call, listener, 501);
                } else {
                    // The community path sends the selector, the community id, a fixed 2 and the
                    // current server religion ids, so the list depends on the religion picked
                    // earlier.
                    labelOptions = new ArrayList<>();
                    labelOptions.add(String.valueOf(30));
                    labelOptions.add(Constants.COMMUNITYID);
                    labelOptions.add(String.valueOf(2));
                    labelOptions.add(String.valueOf(Constants.serverReligion));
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
            // With the label "Religion:" the apply button is hidden. The row-tap handler in
            // onCreateView then commits the tapped religion at once for this type.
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
                // Same community split as type 4. The community path also sends
                // Constants.serverCast, so the list follows the chosen caste ids.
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
                    labelOptions = new ArrayList<>();
                    labelOptions.add(String.valueOf(96));
                    labelOptions.add(Constants.COMMUNITYID);
                    labelOptions.add(String.valueOf(2));
                    labelOptions.add(String.valueOf(Constants.serverReligion));
                    labelOptions.add(String.valueOf(Constants.serverCast));
                    Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(labelOptions, 2029));
                    activeCalls.add(call);
                    RetrofitConnect.getInstance().AddToEnqueue(call, listener, 2029);
                }
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        }
        else if (refineType == 7) {
            // Type 7 fetches its list with selector 18 under id 501.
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
            // Type 8 depends on the caste chosen earlier.
            titleText.setVisibility(View.GONE);
            optionsLayout.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                labelOptions = new ArrayList<>();
                labelOptions.add(String.valueOf(15));
                RefineParamsHelper.addDefaultParams(labelOptions);
                // The caste id goes after the defaults; the type 5 row tap is what sets
                // Constants.castID.
                labelOptions.add(Constants.castID);
                Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(labelOptions, 510));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 510);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        }
        else if (refineType == 9) {
            // Type 9 uses selector 13 and request id 549.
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
            // Type 10 drops the saved "refineState" selection before loading countries; this step
            // is skipped when the fragment has no activity.
            if (getActivity() != null) {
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
            SharedPreferences sharedpreferences = context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, Context.MODE_PRIVATE);
            // Type 11 drops the saved "refineCity" selection and requests states for
            // Constants.serverCountryLiving.
            sharedpreferences.edit().remove("refineCity").apply();
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                labelOptions = new ArrayList<>();
                labelOptions.add(String.valueOf(36));
                RefineParamsHelper.addDefaultParams(labelOptions);
                labelOptions.add(String.valueOf(Constants.serverCountryLiving));
                Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(labelOptions, 511));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 511);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 12) {
            // Type 12 loads cities for the chosen country and state.
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                labelOptions = new ArrayList<>();
                labelOptions.add(String.valueOf(42));
                RefineParamsHelper.addDefaultParams(labelOptions);
                // Country ids first, then state ids, both appended after the defaults.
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
            // Type 13 is grouped: the reply becomes listItems with headers, and the watcher
            // filters the EducationListAdapter.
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
            // Type 14 uses selector 66 and request id 549.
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
            // Marks the grouped list as the non-occupation variant; type 119 sets the same flag to
            // true.
            Constants.isOccupation = false;
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                // Community "2100" posts to a different url type; the request id and the parsing
                // stay the same.
                int apiUrlRequestType = 500;
                if (Constants.COMMUNITYID.equals("2100")) {
                    apiUrlRequestType = 2076;
                }
                // ApiRequestFactory builds the call from a null parameter list, the request id and
                // the url.
                Call<String> call = ApiRequestFactory.createCall(null, 549, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(apiUrlRequestType));
                activeCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, listener, 549);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }
        else if (refineType == 101) {
            // Types 101 and up follow one pattern: one call to url type 2076 with a fixed request
            // id, and a progress dialog while it runs.
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                clearLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEdit);
                // onReceiveResult closes this dialog for refineType 101 and above, and
                // onReceiveError closes it as well.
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
            // Types 105 and 106 share request id 2109. Unlike the neighbouring branches this one
            // leaves the retry area as it is and checks connectivity with context rather than
            // getActivity.
            optionsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(context)) {
                addSearchWatcher(searchEdit);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.loading));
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
                Map<String, String> p2 = new ParamMap<>();
                // Each type gets its own parameter map from getRetroFitParameters with a null
                // list; only the id given to AddToEnqueue is shared.
                if (refineType == 114) {
                    p2 = WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2118);
                } else if (refineType == 115) {
                    p2 = WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2120);
                }
                Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), p2);
                activeCalls.add(call);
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
            // Type 119 sets the occupation flag before loading.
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
                // Sends the member's mother tongue from the home screen profile, or "" when any
                // link in that chain is null.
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
                // Type 137 uses request id 20126.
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
                // Two parameters, mother tongue then religion. Each comes from the profile, else
                // from the registration key when that is non-empty, else "".
                ArrayList<String> list = new ArrayList<>();
                if (HomeScreenActivity.profileInfo != null && HomeScreenActivity.profileInfo.COOKIEINFO != null && HomeScreenActivity.profileInfo.COOKIEINFO.MOTHERTONGUE != null) {
                    list.add(HomeScreenActivity.profileInfo.COOKIEINFO.MOTHERTONGUE);
                } else if (!Constants.regMotherTongueKey.isEmpty()) {
                    list.add(Constants.regMotherTongueKey);
                } else {
                    list.add("");
                }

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
                // Only the mother-tongue parameter, with the same profile, registration and empty
                // fallbacks.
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
    /**
     * Static, so every instance shares it. The grouped apply branches reset it to 0. The row-tap
     * handler reads listItems while it is 0 and the static EducationListAdapter.itemList
     * otherwise.
     */
    public static int maxSelection;

    /**
     * Close reports 0 without storing anything. Apply hides the keyboard, then runs the branch for
     * refineType. Most list branches gather the checked rows of adapter2.items, or of listItems
     * for grouped types. They build a label string and a "~"-joined id string, store both in
     * Constants and report to listener2. When allHeightItems, or listItems for grouped types, is
     * null or empty, the branch stores nothing and does not report.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ResourceIds.Ids.close_button) {
            hideKeyboard();
            // listMode 0 clears the from-spinner state before the host is told.
            listMode = 0;
            if (listener2 != null) {
                listener2.onPositionSelected(0);
            }

        } else if (id == ResourceIds.Ids.apply_button) {
            hideKeyboard();
            if (refineType == 1) {
                // Only copies the range; the age-gap check that decides whether to report runs
                // after the branch chain.
                Constants.fromAge = fromAge;
                Constants.toAge = selectedField;
            } else if (refineType == 2) {
                // listMode 1 means the from spinner did not trigger a change, so the stored
                // from-height is kept.
                if (listMode != 1) {
                    if (allHeightItems != null && allHeightItems.size() > 0) {
                        // fromHeightSpinnerPos indexes the full list, which is what the from
                        // spinner shows.
                        Constants.fromHeight = allHeightItems.get(Constants.fromHeightSpinnerPos).getValue();
                        Constants.serverFromHeight = allHeightItems.get(Constants.fromHeightSpinnerPos).getPosition();
                    }
                }
                // When the to spinner shows the trimmed list, its stored index refers to
                // checkBoxItems; otherwise it refers to the full list.
                if (checkBoxItems.size() > 0) {
                    Constants.toHeight = checkBoxItems.get(Constants.toHeightSpinnerPos).getValue();
                    Constants.serverToHeight = checkBoxItems.get(Constants.toHeightSpinnerPos).getPosition();
                } else {
                    if (allHeightItems != null && allHeightItems.size() > 0) {
                        Constants.toHeight = allHeightItems.get(Constants.toHeightSpinnerPos).getValue();
                        Constants.serverToHeight = allHeightItems.get(Constants.toHeightSpinnerPos).getPosition();
                    }
                }

                listMode = 0;
                if (listener2 != null) {
                    listener2.onPositionSelected(0);
                }

            } else if (refineType == 3) {
                // Type 3 replaces the saved marital status selection with the rows checked now.
                clearSavedSelection("maritalStatus");
                ArrayList<RefineSearchCheckBox_ModelClass> all = new ArrayList<>();
                StringBuffer namesItem = new StringBuffer();
                StringBuffer idItem = new StringBuffer();

                if (allHeightItems != null && allHeightItems.size() > 0) {
                    ArrayList<RefineSearchCheckBox_ModelClass> adapterItems = adapter2.items;
                    for (int i1 = 0; i1 < adapterItems.size(); i1++) {
                        RefineSearchCheckBox_ModelClass checkBoxModel = adapterItems.get(i1);
                        if (checkBoxModel.isSelected()) {
                            // Each pick adds ", label" and "~id". Two picks with ids 1 and 3 give
                            // names ", A, B" and ids "~1~3", and the id string is stored as "1~3".
                            // The stored label keeps its leading ", ".
                            namesItem.append(", ");
                            namesItem.append(checkBoxModel.getValue());
                            idItem.append("~");
                            idItem.append(checkBoxModel.getPosition());
                            // Copies the row into the scratch model marked selected; what
                            // addAllValues returns goes into the list saved to preferences.
                            prepareCheckBoxModel(checkBoxModel);
                            all.add(this.checkBoxModel.addAllValues(this.checkBoxModel));
                        }
                    }

                    SharedPreferenceData.getInstance().saveRMaritalStatus(getActivity(), all);

                    // Any pick makes names at least two characters long, so a shorter buffer means
                    // nothing was checked. That case stores ",Any" with id "0".
                    if (namesItem.toString().length() > 1) {
                        Constants.maritalStatus = namesItem.toString();
                        if (idItem.toString().startsWith("~")) {
                            Constants.serverMaritalStatus = idItem.toString().substring(1);
                        }
                    } else {
                        Constants.maritalStatus = ",Any";
                        Constants.serverMaritalStatus = "0";
                    }
                    if (listener2 != null) {
                        listener2.onPositionSelected(0);
                    }
                }
            } else if (refineType == 4) {
                clearSavedSelection("refineCaste");
                ArrayList<RefineSearchCheckBox_ModelClass> all = new ArrayList<>();
                StringBuffer castevalue = new StringBuffer();
                StringBuffer casteid = new StringBuffer();
                if (allHeightItems != null && allHeightItems.size() > 0) {
                    ArrayList<RefineSearchCheckBox_ModelClass> casteItems = adapter2.items;

                    for (int i1 = 0; i1 < casteItems.size(); i1++) {
                        RefineSearchCheckBox_ModelClass  checkBoxModel =casteItems.get(i1);
                        if (casteItems.get(i1).isSelected()) {
                            // Caste labels are joined with "," and no space, unlike the other
                            // branches.
                            castevalue.append(",");
                            castevalue.append(casteItems.get(i1).getValue());
                            casteid.append("~");
                            casteid.append(casteItems.get(i1).getPosition());
                            prepareCheckBoxModel(checkBoxModel);
                            all.add(this.checkBoxModel.addAllValues(this.checkBoxModel));
                        }
                    }
                    SharedPreferenceData.getInstance().saveRCaste(getActivity(), all);
                    if (castevalue.toString().length() > 1) {
                        Constants.cast = castevalue.toString();
                        if (casteid.toString().startsWith("~")) {
                            Constants.serverCast = casteid.toString().substring(1);
                        }
                    } else {
                        Constants.cast = ",Any";
                        Constants.serverCast = "0";
                    }
                    if (listener2 != null) {
                        // Caste reports position 4 to the host.
                        listener2.onPositionSelected(4);
                    }
                }
            } else if (refineType == 5) {
                // Religion follows the same steps under the "refineReligion" key and reports
                // position 5.
                clearSavedSelection("refineReligion");
                ArrayList<RefineSearchCheckBox_ModelClass> all = new ArrayList<>();
                StringBuffer namesItem = new StringBuffer();
                StringBuffer idItem = new StringBuffer();

                if (allHeightItems != null && allHeightItems.size() > 0) {
                    ArrayList<RefineSearchCheckBox_ModelClass> adapterItems = adapter2.items;
                    for (int i1 = 0; i1 < adapterItems.size(); i1++) {
                        RefineSearchCheckBox_ModelClass checkBoxModel =  adapterItems.get(i1);
                        if (adapterItems.get(i1).isSelected()) {
                            namesItem.append(", ");
                            namesItem.append(adapterItems.get(i1).getValue());
                            idItem.append("~");
                            idItem.append(adapterItems.get(i1).getPosition());
                            prepareCheckBoxModel(checkBoxModel);
                            all.add(this.checkBoxModel.addAllValues(this.checkBoxModel));
                        }
                    }

                    SharedPreferenceData.getInstance().saveRReligion(getActivity(), all);

                    if (namesItem.toString().length() > 1) {
                        Constants.religion = namesItem.toString();
                        if (idItem.toString().startsWith("~")) {
                            Constants.serverReligion = idItem.toString().substring(1);
                        }
                    } else {
                        Constants.religion = ",Any";
                        Constants.serverReligion = "0";
                    }
                    if (listener2 != null) {
                        listener2.onPositionSelected(5);
                    }
                }
            } else if (refineType == 6) {
                // Sub-caste follows the same steps under "refineSubCaste".
                clearSavedSelection("refineSubCaste");
                ArrayList<RefineSearchCheckBox_ModelClass> all = new ArrayList<>();
                StringBuffer namesItem = new StringBuffer();
                StringBuffer idItem = new StringBuffer();

                if (allHeightItems != null && allHeightItems.size() > 0) {
                    ArrayList<RefineSearchCheckBox_ModelClass> adapterItems = adapter2.items;
                    for (int i1 = 0; i1 < adapterItems.size(); i1++) {
                        RefineSearchCheckBox_ModelClass checkBoxModel =  adapterItems.get(i1);
                        if (adapterItems.get(i1).isSelected()) {
                            namesItem.append(", ");
                            namesItem.append(adapterItems.get(i1).getValue());
                            idItem.append("~");
                            idItem.append(adapterItems.get(i1).getPosition());
                            prepareCheckBoxModel(checkBoxModel);
                            all.add(this.checkBoxModel.addAllValues(this.checkBoxModel));
                        }
                    }

                    SharedPreferenceData.getInstance().saveRSubCaste(getActivity(), all);

                    if (namesItem.toString().length() > 1) {
                        Constants.subCast = namesItem.toString();
                        if (idItem.toString().startsWith("~")) {
                            Constants.serverSubCast = idItem.toString().substring(1);
                        }
                    } else {
                        Constants.subCast = ",Any";
                        Constants.serverSubCast = "0";
                    }
                    if (listener2 != null) {
                        listener2.onPositionSelected(0);
                    }
                }

            } else if (refineType == 7) {
                // Denomination follows the same steps under "refineDenomination".
                clearSavedSelection("refineDenomination");
                ArrayList<RefineSearchCheckBox_ModelClass> all = new ArrayList<>();
                StringBuffer namesItem = new StringBuffer();
                StringBuffer idItem = new StringBuffer();

                if (allHeightItems != null && allHeightItems.size() > 0) {
                    ArrayList<RefineSearchCheckBox_ModelClass> adapterItems = adapter2.items;
                    for (int i1 = 0; i1 < adapterItems.size(); i1++) {
                        RefineSearchCheckBox_ModelClass checkBoxModel =  adapterItems.get(i1);
                        if (adapterItems.get(i1).isSelected()) {
                            namesItem.append(", ");
                            namesItem.append(adapterItems.get(i1).getValue());
                            idItem.append("~");
                            idItem.append(adapterItems.get(i1).getPosition());
                            prepareCheckBoxModel(checkBoxModel);
                            all.add(this.checkBoxModel.addAllValues(this.checkBoxModel));
                        }
                    }

                    SharedPreferenceData.getInstance().saveRDenomination(getActivity(), all);

                    if (namesItem.toString().length() > 1) {
                        Constants.denomination = namesItem.toString();
                        if (idItem.toString().startsWith("~")) {
                            Constants.serverDenomination = idItem.toString().substring(1);
                        }
                    } else {
                        Constants.denomination = ",Any";
                        Constants.serverDenomination = "0";
                    }
                    if (listener2 != null) {
                        listener2.onPositionSelected(0);
                    }
                }

            } else if (refineType == 8) {
                // Type 8 stores labels and ids but saves no picks to shared preferences, so its
                // next load preselects only from the server entry.
                StringBuffer namesItem = new StringBuffer();
                StringBuffer idItem = new StringBuffer();

                if (allHeightItems != null && allHeightItems.size() > 0) {
                    ArrayList<RefineSearchCheckBox_ModelClass> adapterItems = adapter2.items;
                    for (int i1 = 0; i1 < adapterItems.size(); i1++) {
                        if (adapterItems.get(i1).isSelected()) {
                            namesItem.append(", ");
                            namesItem.append(adapterItems.get(i1).getValue());
                            idItem.append("~");
                            idItem.append(adapterItems.get(i1).getPosition());
                        }
                    }


                    if (namesItem.toString().length() > 1) {
                        Constants.gothram = namesItem.toString();
                        if (idItem.toString().startsWith("~")) {
                            Constants.serverGothram = idItem.toString().substring(1);
                        }
                    } else {
                        Constants.gothram = ",Any";
                        Constants.serverGothram = "0";
                    }
                    if (listener2 != null) {
                        listener2.onPositionSelected(0);
                    }
                }
            } else if (refineType == 9) {
                // Mother tongue follows the same steps under "refineMotherTongue".
                clearSavedSelection("refineMotherTongue");
                ArrayList<RefineSearchCheckBox_ModelClass> all = new ArrayList<>();
                StringBuffer namesItem = new StringBuffer();
                StringBuffer idItem = new StringBuffer();

                if (allHeightItems != null && allHeightItems.size() > 0) {
                    ArrayList<RefineSearchCheckBox_ModelClass> adapterItems = adapter2.items;
                    for (int i1 = 0; i1 < adapterItems.size(); i1++) {
                        RefineSearchCheckBox_ModelClass checkBoxModel =  adapterItems.get(i1);
                        if (adapterItems.get(i1).isSelected()) {
                            namesItem.append(", ");
                            namesItem.append(adapterItems.get(i1).getValue());
                            idItem.append("~");
                            idItem.append(adapterItems.get(i1).getPosition());
                            prepareCheckBoxModel(checkBoxModel);
                            all.add(this.checkBoxModel.addAllValues(this.checkBoxModel));
                        }
                    }

                    SharedPreferenceData.getInstance().saveRMotherTongue(getActivity(), all);

                    if (namesItem.toString().length() > 1) {
                        Constants.motherTongue = namesItem.toString();
                        if (idItem.toString().startsWith("~")) {
                            Constants.serverMotherTongue = idItem.toString().substring(1);
                        }
                    } else {
                        Constants.motherTongue = ",Any";
                        Constants.serverMotherTongue = "0";
                    }
                    if (listener2 != null) {
                        listener2.onPositionSelected(0);
                    }
                }
            } else if (refineType == 14) {
                // Star follows the same steps under "refineStar".
                clearSavedSelection("refineStar");
                ArrayList<RefineSearchCheckBox_ModelClass> all = new ArrayList<>();
                StringBuffer namesItem = new StringBuffer();
                StringBuffer idItem = new StringBuffer();

                if (allHeightItems != null && allHeightItems.size() > 0) {
                    ArrayList<RefineSearchCheckBox_ModelClass> items_list = adapter2.items;
                    for (int i1 = 0; i1 < items_list.size(); i1++) {
                        RefineSearchCheckBox_ModelClass checkBoxModel =  items_list.get(i1);
                        if (items_list.get(i1).isSelected()) {
                            namesItem.append(", ");
                            namesItem.append(items_list.get(i1).getValue());
                            idItem.append("~");
                            idItem.append(items_list.get(i1).getPosition());
                            prepareCheckBoxModel(checkBoxModel);
                            all.add(this.checkBoxModel.addAllValues(this.checkBoxModel));
                        }

                    }

                    SharedPreferenceData.getInstance().saveStar(getActivity(), all);

                    if (namesItem.toString().length() > 1) {
                        Constants.star = namesItem.toString();
                        if (idItem.toString().startsWith("~")) {
                            Constants.serverStar = idItem.toString().substring(1);
                        }
                    } else {
                        Constants.star = ",Any";
                        Constants.serverStar = "0";
                    }
                    if (listener2 != null) {
                        listener2.onPositionSelected(0);
                    }
                }

            } else if (refineType == 10) {
                clearSavedSelection("refineCountry");
                ArrayList<RefineSearchCheckBox_ModelClass> all = new ArrayList<>();
                StringBuffer namesItem = new StringBuffer();
                StringBuffer idItem = new StringBuffer();

                if (allHeightItems != null && allHeightItems.size() > 0) {
                    ArrayList<RefineSearchCheckBox_ModelClass> adapterItems = adapter2.items;
                    for (int i1 = 0; i1 < adapterItems.size(); i1++) {
                        RefineSearchCheckBox_ModelClass checkBoxModel =  adapterItems.get(i1);
                        if (adapterItems.get(i1).isSelected()) {
                            namesItem.append(", ");
                            namesItem.append(adapterItems.get(i1).getValue());
                            // Each pick overwrites countryPosition, so after the loop it holds the
                            // id of the last checked row.
                            Constants.countryPosition = adapterItems.get(i1).getPosition();
                            idItem.append("~");
                            idItem.append(adapterItems.get(i1).getPosition());
                            prepareCheckBoxModel(checkBoxModel);
                            all.add(this.checkBoxModel.addAllValues(this.checkBoxModel));
                        }
                    }
                    SharedPreferenceData.getInstance().saveRCountry(getActivity(), all);

                    if (namesItem.toString().length() > 1) {
                        Constants.countryLiving = namesItem.toString();
                        if (idItem.toString().startsWith("~")) {
                            Constants.serverCountryLiving = idItem.toString().substring(1);
                        }
                    } else {
                        Constants.countryLiving = ",Any";
                        Constants.serverCountryLiving = "0";
                    }
                    if (listener2 != null) {
                        listener2.onPositionSelected(0);
                    }
                }
            } else if (refineType == 11) {
                clearSavedSelection("refineState");
                ArrayList<RefineSearchCheckBox_ModelClass> all = new ArrayList<>();
                StringBuffer namesItem = new StringBuffer();
                StringBuffer idItem = new StringBuffer();

                if (allHeightItems != null && allHeightItems.size() > 0) {
                    ArrayList<RefineSearchCheckBox_ModelClass> adapterItems = adapter2.items;
                    for (int i1 = 0; i1 < adapterItems.size(); i1++) {
                        RefineSearchCheckBox_ModelClass checkBoxModel =  adapterItems.get(i1);
                        if (adapterItems.get(i1).isSelected()) {
                            namesItem.append(", ");
                            namesItem.append(adapterItems.get(i1).getValue());
                            // statePosition keeps the last checked id and is reset to "0" in the
                            // ",Any" fallback.
                            Constants.statePosition = (adapterItems.get(i1).getPosition());
                            idItem.append("~");
                            idItem.append(adapterItems.get(i1).getPosition());
                            prepareCheckBoxModel(checkBoxModel);
                            all.add(this.checkBoxModel.addAllValues(this.checkBoxModel));
                        }
                    }
                    SharedPreferenceData.getInstance().saveRState(getActivity(), all);

                    if (namesItem.toString().length() > 1) {
                        Constants.state = namesItem.toString();
                        if (idItem.toString().startsWith("~")) {
                            Constants.serverState = idItem.toString().substring(1);
                        }
                    } else {
                        Constants.state = ",Any";
                        Constants.serverState = "0";
                        Constants.statePosition = "0";
                    }
                    if (listener2 != null) {
                        // State reports position 11 to the host.
                        listener2.onPositionSelected(11);
                    }
                }
            } else if (refineType == 12) {
                // City follows the same steps under "refineCity", with cityPosition reset to "0"
                // in the fallback.
                clearSavedSelection("refineCity");
                ArrayList<RefineSearchCheckBox_ModelClass> all = new ArrayList<>();
                StringBuffer namesItem = new StringBuffer();
                StringBuffer idItem = new StringBuffer();

                if (allHeightItems != null && allHeightItems.size() > 0) {
                    ArrayList<RefineSearchCheckBox_ModelClass> adapterItems = adapter2.items;
                    for (int i1 = 0; i1 < adapterItems.size(); i1++) {
                        RefineSearchCheckBox_ModelClass checkBoxModel =  adapterItems.get(i1);
                        if (adapterItems.get(i1).isSelected()) {
                            namesItem.append(", ");
                            namesItem.append(adapterItems.get(i1).getValue());
                            Constants.cityPosition = (adapterItems.get(i1).getPosition());
                            idItem.append("~");
                            idItem.append(adapterItems.get(i1).getPosition());
                            prepareCheckBoxModel(checkBoxModel);
                            all.add(this.checkBoxModel.addAllValues(this.checkBoxModel));
                        }
                    }
                    SharedPreferenceData.getInstance().saveRCity(getActivity(), all);

                    if (namesItem.toString().length() > 1) {
                        Constants.city = namesItem.toString();
                        if (idItem.toString().startsWith("~")) {
                            Constants.serverCity = idItem.toString().substring(1);
                        }
                    } else {
                        Constants.city = ",Any";
                        Constants.serverCity = "0";
                        Constants.cityPosition = "0";
                    }
                    if (listener2 != null) {
                        listener2.onPositionSelected(0);
                    }
                }
            } else if (refineType == 13) {
                // Grouped type: rows come from listItems, section rows are skipped, and each item
                // supplies a key instead of a position.
                maxSelection = 0;
                clearSavedSelection("refineEducation");
                ArrayList<List_Items> all = new ArrayList<>();
                StringBuffer namesItem = new StringBuffer();
                StringBuffer idItem = new StringBuffer();

                // One List_Items object serves every checked row; each entry added is what
                // addAllItemsForEducation returns for its current state.
                List_Items list_items = new List_Items();
                if (listItems != null && listItems.size() > 0) {
                    for (int i1 = 0; i1 < listItems.size(); i1++) {
                        if (!listItems.get(i1).isSection() && ((List_Items) listItems.get(i1)).isChecked()) {
                            namesItem.append(", ");
                            namesItem.append(((List_Items) listItems.get(i1)).getValue());
                            idItem.append("~");
                            idItem.append(((List_Items) listItems.get(i1)).getKey());
                            list_items.setKey(((List_Items) listItems.get(i1)).getKey());
                            list_items.setValue(((List_Items) listItems.get(i1)).getValue());
                            list_items.setChecked(true);
                            all.add(list_items.addAllItemsForEducation(list_items));
                        }
                    }

                    SharedPreferenceData.getInstance().saveREducation(getActivity(), all);

                    if (namesItem.toString().length() > 1) {
                        Constants.educationRefineSrch = namesItem.toString();
                        if (idItem.toString().startsWith("~")) {
                            Constants.serverEducationRefineSrch = idItem.toString().substring(1);
                        }
                    } else {
                        Constants.educationRefineSrch = ",Any";
                        Constants.serverEducationRefineSrch = "0";
                    }

                    if (listener2 != null) {
                        // Under "wcsm" the host receives refineType (13) instead of 0.
                        listener2.onPositionSelected(pendingQuery.equals("wcsm")?refineType:0);
                    }
                }
            }else if (refineType==118){
                maxSelection = 0;
                Constants.isOccupation = false;
                clearSavedSelection("refineEducation");
                StringBuffer sbValue = new StringBuffer();
                StringBuffer sbId = new StringBuffer();
                List_Items list_items = new List_Items();
                if (listItems != null && listItems.size() > 0) {
                    for (int i1 = 0; i1 < listItems.size(); i1++) {
                        if (!listItems.get(i1).isSection() && ((List_Items) listItems.get(i1)).isChecked()) {
                            // Here each label is followed by ", ", so removeTrailingComma trims
                            // the final separator: "A, B, " becomes "A, B".
                            sbValue.append(((List_Items) listItems.get(i1)).getValue());
                            sbValue.append(", ");
                            sbId.append("~");
                            sbId.append(((List_Items) listItems.get(i1)).getKey());
                            list_items.setKey(((List_Items) listItems.get(i1)).getKey());
                            list_items.setValue(((List_Items) listItems.get(i1)).getValue());
                            list_items.setChecked(true);
                        }
                    }

                    if (sbValue.toString().length() > 1) {
                        Constants.education = removeTrailingComma(sbValue.toString());
                        if (sbId.toString().startsWith("~")) {
                            Constants.serverEducation = sbId.toString().substring(1);
                        }
                    } else {
                        // With nothing checked, "Any" is stored without the leading comma used by
                        // the earlier branches.
                        Constants.education = "Any";
                        Constants.serverEducation = "0";
                    }

                    if (listener2 != null) {
                        // The host is told first; under "wcsm" the values are then cleared, so
                        // they do not stay in Constants.
                        listener2.onItemChosen(pendingQuery.equals("wcsm")?refineType:0,Constants.serverEducation,Constants.education);
                    }
                    if(pendingQuery.equals("wcsm")) {
                        Constants.serverEducation = "";
                        Constants.education = "";
                    }
                }
            }else if (refineType==119){

                // Community "2100" shows type 119 as a checkbox list through adapter2; other
                // communities use the grouped listItems.
                if (Constants.COMMUNITYID.equals("2100")) {
                    if (allHeightItems != null && allHeightItems.size() > 0) {
                        StringBuffer sbValue = new StringBuffer();
                        StringBuffer sbId = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> adapterItems = adapter2.items;
                        for (int i1 = 0; i1 < adapterItems.size(); i1++) {
                            RefineSearchCheckBox_ModelClass checkBoxModel =  adapterItems.get(i1);
                            if (adapterItems.get(i1).isSelected()) {
                                // SelectionTextAppender receives both buffers and both separators;
                                // the row's id is appended to sbId right after it.
                                SelectionTextAppender.appendSelection(adapterItems.get(i1), sbValue, ", ", sbId, "~");
                                sbId.append(adapterItems.get(i1).getPosition());
                                prepareCheckBoxModel(checkBoxModel);
                            }
                        }
                        if (sbValue.toString().length() > 1) {
                            Constants.partnerOccupationVal = removeTrailingComma(sbValue.toString());
                            if (sbId.toString().startsWith("~")) {
                                // Called only when sbId starts with "~", with 1 as the start
                                // index.
                                Constants.partnerOccupationKey = BufferKeyHelper.substringFrom(sbId,1);
                            }
                        } else {
                            Constants.partnerOccupationVal = ",Any";
                            Constants.partnerOccupationKey = "0";
                        }
                        if (listener2 != null) {
                            listener2.onItemChosen(0,Constants.partnerOccupationKey,Constants.partnerOccupationVal);
                        }
                    }

                }else {
                    maxSelection = 0;
                    // Outside community "2100", occupation clears the "Occupation" key and reads
                    // the checked rows from listItems, as type 118 does.
                    clearSavedSelection("Occupation");
                    StringBuffer sbValue = new StringBuffer();
                    StringBuffer sbId = new StringBuffer();
                    List_Items list_items = new List_Items();
                    if (listItems != null && listItems.size() > 0) {
                        for (int i1 = 0; i1 < listItems.size(); i1++) {
                            if (!listItems.get(i1).isSection() && ((List_Items) listItems.get(i1)).isChecked()) {
                                sbValue.append(((List_Items) listItems.get(i1)).getValue());
                                sbValue.append(", ");
                                sbId.append("~");
                                sbId.append(((List_Items) listItems.get(i1)).getKey());
                                list_items.setKey(((List_Items) listItems.get(i1)).getKey());
                                list_items.setValue(((List_Items) listItems.get(i1)).getValue());
                                list_items.setChecked(true);
                            }
                        }
                        if (sbValue.toString().length() > 1) {
                            Constants.partnerOccupationVal =removeTrailingComma(sbValue.toString());
                            if (sbId.toString().startsWith("~")) {
                                Constants.partnerOccupationKey = sbId.toString().substring(1);
                            }
                        } else {
                            Constants.partnerOccupationVal = ",Any";
                            Constants.partnerOccupationKey = "0";
                        }

                        if (listener2 != null) {
                            listener2.onItemChosen(0,Constants.partnerOccupationKey,Constants.partnerOccupationVal);
                        }
                    }
                }
            } else if (refineType == 101){

                // Types 101 and up share one pattern. The checked rows of adapter2.items become a
                // label string trimmed by removeTrailingComma and an id string read from index 1,
                // and the host gets onItemChosen(0, ids, labels). Empty picks fall back to a
                // per-type default with id "0" unless a branch notes otherwise.
                if(allHeightItems!=null && allHeightItems.size()>0) {

                    StringBuffer sbName = new StringBuffer();
                    StringBuffer sbID = new StringBuffer();

                    ArrayList<RefineSearchCheckBox_ModelClass> checkBoxList = adapter2.items;

                    for (int i = 0; i < checkBoxList.size(); i++) {
                        RefineSearchCheckBox_ModelClass  listItems = checkBoxList.get(i);
                        if (checkBoxList.get(i).isSelected()) {
                            SelectionTextAppender.appendSelection(checkBoxList.get(i), sbName, ", ", sbID, "~");
                            sbID.append(checkBoxList.get(i).getPosition());
                            prepareCheckBoxModel(listItems);
                        }
                    }

                    if (sbName.toString().length() > 1) {
                        Constants.selectedEatingHabits = removeTrailingComma(sbName.toString());
                        if (sbID.toString().startsWith("~")) {
                            Constants.serverselectedEatingHabits = BufferKeyHelper.substringFrom(sbID,1);
                        }
                    } else {
                        // Eating habits fall back to ",Doesn't matter" with id "0".
                        Constants.selectedEatingHabits = ",Doesn't matter";
                        Constants.serverselectedEatingHabits = "0";
                    }
                    if (listener2 != null) {
                        listener2.onItemChosen(0,Constants.serverselectedEatingHabits,Constants.selectedEatingHabits);
                    }


                }
            }
            else if (refineType == 102){
                if(allHeightItems!=null && allHeightItems.size()>0) {

                    StringBuffer sbName = new StringBuffer();
                    StringBuffer sbID = new StringBuffer();

                    ArrayList<RefineSearchCheckBox_ModelClass> checkBoxList = adapter2.items;

                    for (int i = 0; i < checkBoxList.size(); i++) {
                        RefineSearchCheckBox_ModelClass  items = checkBoxList.get(i);
                        if (checkBoxList.get(i).isSelected()) {
                            SelectionTextAppender.appendSelection(checkBoxList.get(i), sbName, ", ", sbID, "~");
                            sbID.append(checkBoxList.get(i).getPosition());
                            prepareCheckBoxModel(items);
                        }
                    }

                    if (sbName.toString().length() > 1) {
                        Constants.selectedDrinkingHabits = removeTrailingComma(sbName.toString());
                        if (sbID.toString().startsWith("~")) {
                            Constants.serverselectedDrinkingHabits = BufferKeyHelper.substringFrom(sbID,1);
                        }
                    } else {
                        Constants.selectedDrinkingHabits = ",Doesn't matter";
                        Constants.serverselectedDrinkingHabits = "0";
                    }
                    if (listener2 != null) {
                        listener2.onItemChosen(0,Constants.serverselectedDrinkingHabits,Constants.selectedDrinkingHabits);
                    }
                }
            }
            else if (refineType == 103){

                if(allHeightItems!=null && allHeightItems.size()>0) {

                    StringBuffer sbName = new StringBuffer();
                    StringBuffer sbID = new StringBuffer();

                    ArrayList<RefineSearchCheckBox_ModelClass> checkBoxList = adapter2.items;

                    for (int i = 0; i < checkBoxList.size(); i++) {
                        RefineSearchCheckBox_ModelClass listItems = checkBoxList.get(i);
                        if (checkBoxList.get(i).isSelected()) {
                            SelectionTextAppender.appendSelection(checkBoxList.get(i), sbName, ", ", sbID, "~");
                            sbID.append(checkBoxList.get(i).getPosition());
                            prepareCheckBoxModel(listItems);
                        }
                    }

                    if (sbName.toString().length() > 1) {
                        Constants.selectedSmokingHabits = removeTrailingComma(sbName.toString());
                        if (sbID.toString().startsWith("~")) {
                            Constants.serverselectedSmokingHabits = BufferKeyHelper.substringFrom(sbID,1);
                        }
                    } else {
                        Constants.selectedSmokingHabits = ",Doesn't matter";
                        Constants.serverselectedSmokingHabits = "0";
                    }
                    if (listener2 != null) {
                        listener2.onItemChosen(0, Constants.serverselectedSmokingHabits, Constants.selectedSmokingHabits);
                    }
                }
            } else if (refineType == 104){
                if(allHeightItems!=null && allHeightItems.size()>0) {

                    StringBuffer sbName = new StringBuffer();
                    StringBuffer sbID = new StringBuffer();

                    ArrayList<RefineSearchCheckBox_ModelClass> checkBoxList = adapter2.items;

                    for (int i = 0; i < checkBoxList.size(); i++) {
                        RefineSearchCheckBox_ModelClass listItems = checkBoxList.get(i);
                        if (checkBoxList.get(i).isSelected()) {
                            SelectionTextAppender.appendSelection(checkBoxList.get(i), sbName, ", ", sbID, "~");
                            sbID.append(checkBoxList.get(i).getPosition());
                            prepareCheckBoxModel(listItems);
                        }
                    }

                    // Languages have no empty fallback: with nothing checked, the previous
                    // Constants values are reported unchanged.
                    if (sbName.toString().length() > 1) {
                        Constants.selectedLanguages = removeTrailingComma(sbName.toString());
                        if (sbID.toString().startsWith("~")) {
                            Constants.serverselectedLanguages =  BufferKeyHelper.substringFrom(sbID,1);
                        }
                    }
                    if (listener2 != null) {
                        listener2.onItemChosen(0,Constants.serverselectedLanguages,Constants.selectedLanguages);
                    }
                }
            }
            else if (refineType == 105){
                if(allHeightItems!=null && allHeightItems.size()>0) {

                    StringBuffer sbName = new StringBuffer();
                    StringBuffer sbID = new StringBuffer();

                    ArrayList<RefineSearchCheckBox_ModelClass> checkBoxList = adapter2.items;

                    for (int i = 0; i < checkBoxList.size(); i++) {
                        RefineSearchCheckBox_ModelClass listItems = checkBoxList.get(i);
                        if (checkBoxList.get(i).isSelected()) {
                            SelectionTextAppender.appendSelection(checkBoxList.get(i), sbName, ", ", sbID, "~");
                            sbID.append(checkBoxList.get(i).getPosition());
                            prepareCheckBoxModel(listItems);
                        }
                    }

                    if (sbName.toString().length() > 1) {
                        Constants.selectedHobbies = removeTrailingComma(sbName.toString());
                        if (sbID.toString().startsWith("~")) {
                            Constants.serverselectedHobbies =  BufferKeyHelper.substringFrom(sbID,1);
                        }
                    }
                    else {
                        // Hobbies require a pick. With none, a toast is shown and onClick returns
                        // before reporting to the host.
                        CommonUtilities.getInstance().displayToastMessage("Select atleast 1 hobby/interest and submit", getActivity());
                        return;
                    }
                    if (listener2 != null) {
                        listener2.onItemChosen(0,Constants.serverselectedHobbies,Constants.selectedHobbies);
                    }
                }
            }
            else if (refineType == 106){
                if(allHeightItems!=null && allHeightItems.size()>0) {

                    StringBuffer sbName = new StringBuffer();
                    StringBuffer sbID = new StringBuffer();

                    ArrayList<RefineSearchCheckBox_ModelClass> checkBoxList = adapter2.items;

                    for (int i = 0; i < checkBoxList.size(); i++) {
                        RefineSearchCheckBox_ModelClass listItems = checkBoxList.get(i);
                        if (checkBoxList.get(i).isSelected()) {
                            SelectionTextAppender.appendSelection(checkBoxList.get(i), sbName, ", ", sbID, "~");
                            sbID.append(checkBoxList.get(i).getPosition());
                            prepareCheckBoxModel(listItems);
                        }
                    }

                    // Interests, unlike hobbies, report the previous values when nothing is
                    // checked.
                    if (sbName.toString().length() > 1) {
                        Constants.selectedInterests = removeTrailingComma(sbName.toString());
                        if (sbID.toString().startsWith("~")) {
                            Constants.serverselectedInterests =  BufferKeyHelper.substringFrom(sbID,1);
                        }
                    }
                    if (listener2 != null) {
                        listener2.onItemChosen(0,Constants.serverselectedInterests,Constants.selectedInterests);
                    }
                }
            }
            else if (refineType == 107){
                if(allHeightItems!=null && allHeightItems.size()>0) {

                    StringBuffer sbName = new StringBuffer();
                    StringBuffer sbID = new StringBuffer();

                    ArrayList<RefineSearchCheckBox_ModelClass> checkBoxList = adapter2.items;
                    for (int i = 0; i < checkBoxList.size(); i++) {
                        RefineSearchCheckBox_ModelClass listItems = checkBoxList.get(i);
                        if (checkBoxList.get(i).isSelected()) {
                            SelectionTextAppender.appendSelection(checkBoxList.get(i), sbName, ", ", sbID, "~");
                            sbID.append(checkBoxList.get(i).getPosition());
                            prepareCheckBoxModel(listItems);
                        }
                    }

                    if (sbName.toString().length() > 1) {
                        Constants.selectedMusic = removeTrailingComma(sbName.toString());
                        if (sbID.toString().startsWith("~")) {
                            Constants.serverselectedMusic =  BufferKeyHelper.substringFrom(sbID,1);
                        }
                    }
                    else {
                        // Music, like hobbies, sports and food, requires a pick and returns
                        // without reporting otherwise.
                        CommonUtilities.getInstance().displayToastMessage("Select atleast 1 Music and submit", getActivity());
                        return;
                    }
                    if (listener2 != null) {
                        listener2.onItemChosen(0,Constants.serverselectedMusic,Constants.selectedMusic);
                    }
                }
            }
            else if (refineType == 108){
                if(allHeightItems!=null && allHeightItems.size()>0) {

                    StringBuffer sbName = new StringBuffer();
                    StringBuffer sbID = new StringBuffer();

                    ArrayList<RefineSearchCheckBox_ModelClass> checkBoxList = adapter2.items;

                    for (int i = 0; i < checkBoxList.size(); i++) {
                        RefineSearchCheckBox_ModelClass listItems = checkBoxList.get(i);
                        if (checkBoxList.get(i).isSelected()) {
                            SelectionTextAppender.appendSelection(checkBoxList.get(i), sbName, ", ", sbID, "~");
                            sbID.append(checkBoxList.get(i).getPosition());
                            prepareCheckBoxModel(listItems);
                        }
                    }

                    if (sbName.toString().length() > 1) {
                        Constants.selectedSports = removeTrailingComma(sbName.toString());
                        if (sbID.toString().startsWith("~")) {
                            Constants.serverselectedSports =  BufferKeyHelper.substringFrom(sbID,1);
                        }
                    }
                    else {
                        CommonUtilities.getInstance().displayToastMessage("Select atleast 1 Sport and submit", getActivity());
                        return;
                    }
                    if (listener2 != null) {
                        listener2.onItemChosen(0,Constants.serverselectedSports,Constants.selectedSports);
                    }
                }
            }
            else if (refineType == 109){
                if(allHeightItems!=null && allHeightItems.size()>0) {

                    StringBuffer sbName = new StringBuffer();
                    StringBuffer sbID = new StringBuffer();

                    ArrayList<RefineSearchCheckBox_ModelClass> checkBoxList = adapter2.items;

                    for (int i = 0; i < checkBoxList.size(); i++) {
                        RefineSearchCheckBox_ModelClass listItems = checkBoxList.get(i);
                        if (checkBoxList.get(i).isSelected()) {
                            SelectionTextAppender.appendSelection(checkBoxList.get(i), sbName, ", ", sbID, "~");
                            sbID.append(checkBoxList.get(i).getPosition());
                            prepareCheckBoxModel(listItems);
                        }
                    }

                    if (sbName.toString().length() > 1) {
                        Constants.selectedFood = removeTrailingComma(sbName.toString());
                        if (sbID.toString().startsWith("~")) {
                            Constants.serverselectedFood =  BufferKeyHelper.substringFrom(sbID,1);
                        }
                    }
                    else {
                        CommonUtilities.getInstance().displayToastMessage("Select atleast 1 Food you like and submit", getActivity());
                        return;
                    }
                    if (listener2 != null) {
                        listener2.onItemChosen(0,Constants.serverselectedFood,Constants.selectedFood);
                    }
                }
            }
            else if (refineType == 110){
                if(allHeightItems!=null && allHeightItems.size()>0) {

                    StringBuffer sbName = new StringBuffer();
                    StringBuffer sbID = new StringBuffer();

                    ArrayList<RefineSearchCheckBox_ModelClass> checkBoxList = adapter2.items;
                    for (int i = 0; i < checkBoxList.size(); i++) {
                        RefineSearchCheckBox_ModelClass listItems = checkBoxList.get(i);
                        if (checkBoxList.get(i).isSelected()) {
                            SelectionTextAppender.appendSelection(checkBoxList.get(i), sbName, ", ", sbID, "~");
                            sbID.append(checkBoxList.get(i).getPosition());
                            prepareCheckBoxModel(listItems);
                        }
                    }
                    if (sbName.toString().length() > 1) {
                        Constants.partnerLookingStatus = removeTrailingComma(sbName.toString());
                        if (sbID.toString().startsWith("~")) {
                            Constants.partnerServerLookingStatus =  BufferKeyHelper.substringFrom(sbID,1);
                        }
                    } else {
                        Constants.partnerLookingStatus = ",Doesn't matter";
                        Constants.partnerServerLookingStatus = "0";
                    }

                    if (listener2 != null) {
                        listener2.onItemChosen(0,Constants.partnerServerLookingStatus,Constants.partnerLookingStatus);
                    }
                }
            }else if (refineType == 111){
                if(allHeightItems!=null && allHeightItems.size()>0) {

                    StringBuffer sbName = new StringBuffer();
                    StringBuffer sbID = new StringBuffer();

                    ArrayList<RefineSearchCheckBox_ModelClass> checkBoxList = adapter2.items;
                    for (int i = 0; i < checkBoxList.size(); i++) {
                        RefineSearchCheckBox_ModelClass listItems = checkBoxList.get(i);
                        if (checkBoxList.get(i).isSelected()) {
                            SelectionTextAppender.appendSelection(checkBoxList.get(i), sbName, ", ", sbID, "~");
                            sbID.append(checkBoxList.get(i).getPosition());
                            prepareCheckBoxModel(listItems);
                        }
                    }

                    if (sbName.toString().length() > 1) {
                        Constants.partnerPhysicalStatus = removeTrailingComma(sbName.toString());
                        if (sbID.toString().startsWith("~")) {
                            Constants.partnerServerPhysicalStatus =   BufferKeyHelper.substringFrom(sbID,1);
                        }
                    } else {
                        Constants.partnerPhysicalStatus = ",Doesn't matter";
                        Constants.partnerServerPhysicalStatus = "0";
                    }
                    if (listener2 != null) {
                        listener2.onItemChosen(0,Constants.partnerServerPhysicalStatus,Constants.partnerPhysicalStatus);
                    }
                }
            }else if (refineType == 112){
                // Set before the load check, so it is true even when the list never loaded.
                Constants.isClickedOnCountry = true;
                if(allHeightItems!=null && allHeightItems.size()>0) {

                    StringBuffer sbName = new StringBuffer();
                    StringBuffer sbID = new StringBuffer();

                    ArrayList<RefineSearchCheckBox_ModelClass> checkBoxList = adapter2.items;
                    for (int i = 0; i < checkBoxList.size(); i++) {
                        RefineSearchCheckBox_ModelClass listItems = checkBoxList.get(i);
                        if (checkBoxList.get(i).isSelected()) {
                            SelectionTextAppender.appendSelection(checkBoxList.get(i), sbName, ", ", sbID, "~");
                            sbID.append(checkBoxList.get(i).getPosition());
                            prepareCheckBoxModel(listItems);
                        }
                    }

                    if (sbName.toString().length() > 1) {
                        Constants.partnerCountryVal = removeTrailingComma(sbName.toString());
                        if (sbID.toString().startsWith("~")) {
                            Constants.partnerCountryKey =  BufferKeyHelper.substringFrom(sbID,1);
                        }
                    } else {
                        Constants.partnerCountryVal = ",Doesn't matter";
                        Constants.partnerCountryKey = "0";
                    }
                    if (listener2 != null) {
                        listener2.onItemChosen(0,Constants.partnerCountryKey,Constants.partnerCountryVal);
                    }
                }
            }else if (refineType == 113){
                if(allHeightItems!=null && allHeightItems.size()>0) {

                    StringBuffer sbName = new StringBuffer();
                    StringBuffer sbID = new StringBuffer();

                    ArrayList<RefineSearchCheckBox_ModelClass> checkBoxList = adapter2.items;
                    for (int i = 0; i < checkBoxList.size(); i++) {
                        RefineSearchCheckBox_ModelClass listItems = checkBoxList.get(i);
                        if (checkBoxList.get(i).isSelected()) {
                            SelectionTextAppender.appendSelection(checkBoxList.get(i), sbName, ", ", sbID, "~");
                            sbID.append(checkBoxList.get(i).getPosition());
                            prepareCheckBoxModel(listItems);
                        }
                    }

                    if (sbName.toString().length() > 1) {
                        Constants.partnerMotherTongueVal = removeTrailingComma(sbName.toString());
                        if (sbID.toString().startsWith("~")) {
                            Constants.partnerMotherTongueKey =  BufferKeyHelper.substringFrom(sbID,1);
                        }
                    } else {
                        Constants.partnerMotherTongueVal = ",Any";
                        Constants.partnerMotherTongueKey = "0";
                    }

                    if (listener2 != null) {
                        listener2.onItemChosen(0,Constants.partnerMotherTongueKey,Constants.partnerMotherTongueVal);
                    }
                }
            }else if (refineType == 114){
                // As with country, the flag is set before the load check.
                Constants.isClickedOnIndianState = true;
                if(allHeightItems!=null && allHeightItems.size()>0) {

                    StringBuffer sbName = new StringBuffer();
                    StringBuffer sbID = new StringBuffer();

                    ArrayList<RefineSearchCheckBox_ModelClass> checkBoxList = adapter2.items;
                    for (int i = 0; i < checkBoxList.size(); i++) {
                        RefineSearchCheckBox_ModelClass listItems = checkBoxList.get(i);
                        if (checkBoxList.get(i).isSelected()) {
                            SelectionTextAppender.appendSelection(checkBoxList.get(i), sbName, ", ", sbID, "~");
                            sbID.append(checkBoxList.get(i).getPosition());
                            prepareCheckBoxModel(listItems);
                        }
                    }

                    if (sbName.toString().length() > 1) {
                        Constants.partnerIndianStateVal = removeTrailingComma(sbName.toString());
                        if (sbID.toString().startsWith("~")) {
                            Constants.partnerIndianStateKey =  BufferKeyHelper.substringFrom(sbID,1);
                        }
                    } else {
                        Constants.partnerIndianStateVal = ",Any";
                        Constants.partnerIndianStateKey = "0";
                    }
                    if (listener2 != null) {
                        listener2.onItemChosen(0,Constants.partnerIndianStateKey,Constants.partnerIndianStateVal);
                    }
                }
            }
            else if (refineType == 115){
                // Same for the second state list.
                Constants.isClickedOnState = true;
                if(allHeightItems!=null && allHeightItems.size()>0) {

                    StringBuffer sbName = new StringBuffer();
                    StringBuffer sbID = new StringBuffer();

                    ArrayList<RefineSearchCheckBox_ModelClass> checkBoxList = adapter2.items;
                    for (int i = 0; i < checkBoxList.size(); i++) {
                        RefineSearchCheckBox_ModelClass listItems = checkBoxList.get(i);
                        if (checkBoxList.get(i).isSelected()) {
                            SelectionTextAppender.appendSelection(checkBoxList.get(i), sbName, ", ", sbID, "~");
                            sbID.append(checkBoxList.get(i).getPosition());
                            prepareCheckBoxModel(listItems);
                        }
                    }

                    if (sbName.toString().length() > 1) {
                        Constants.partnerUsaStateVal = removeTrailingComma(sbName.toString());
                        if (sbID.toString().startsWith("~")) {
                            Constants.partnerUsaStateKey =  BufferKeyHelper.substringFrom(sbID,1);
                        }
                    } else {
                        Constants.partnerUsaStateVal = ",Any";
                        Constants.partnerUsaStateKey = "0";
                    }
                    if (listener2 != null) {
                        listener2.onItemChosen(0,Constants.partnerUsaStateKey,Constants.partnerUsaStateVal);
                    }
                }
            }
            else if (refineType == 116){
                if(allHeightItems!=null && allHeightItems.size()>0) {

                    StringBuffer sbName = new StringBuffer();
                    StringBuffer  sbID = new StringBuffer();

                    ArrayList<RefineSearchCheckBox_ModelClass> checkBoxList = adapter2.items;
                    for (int i = 0; i < checkBoxList.size(); i++) {
                        RefineSearchCheckBox_ModelClass listItems = checkBoxList.get(i);
                        if (checkBoxList.get(i).isSelected()) {
                            SelectionTextAppender.appendSelection(checkBoxList.get(i), sbName, ", ", sbID, "~");
                            sbID.append(checkBoxList.get(i).getPosition());
                            prepareCheckBoxModel(listItems);
                        }
                    }

                    if (sbName.toString().length() > 1) {
                        Constants.partnerIndianCityVal = removeTrailingComma(sbName.toString());
                        if (sbID.toString().startsWith("~")) {
                            Constants.partnerIndianCityKey =  BufferKeyHelper.substringFrom(sbID,1);
                        }
                    } else {
                        Constants.partnerIndianCityVal = ",Any";
                        Constants.partnerIndianCityKey = "0";
                    }

                    if (listener2 != null) {
                        listener2.onItemChosen(0,Constants.partnerIndianCityKey,Constants.partnerIndianCityVal);
                    }
                }
            }
            else if (refineType == 117){
                if(allHeightItems!=null && allHeightItems.size()>0) {

                    StringBuffer sbName = new StringBuffer();
                    StringBuffer sbID = new StringBuffer();

                    ArrayList<RefineSearchCheckBox_ModelClass> checkBoxList = adapter2.items;

                    for (int i = 0; i < checkBoxList.size(); i++) {
                        RefineSearchCheckBox_ModelClass listItems = checkBoxList.get(i);
                        if (checkBoxList.get(i).isSelected()) {
                            SelectionTextAppender.appendSelection(checkBoxList.get(i), sbName, ", ", sbID, "~");
                            sbID.append(checkBoxList.get(i).getPosition());
                            prepareCheckBoxModel(listItems);
                        }
                    }

                    if (sbName.toString().length() > 1) {
                        Constants.partnerCitizenshipVal = removeTrailingComma(sbName.toString());
                        if (sbID.toString().startsWith("~")) {
                            Constants.partnerCitizenshipKey =  BufferKeyHelper.substringFrom(sbID,1);
                        }
                    } else {
                        Constants.partnerCitizenshipVal = ",Any";
                        Constants.partnerCitizenshipKey = "0";
                    }

                    if (listener2 != null) {
                        listener2.onItemChosen(0,Constants.partnerCitizenshipKey,Constants.partnerCitizenshipVal);
                    }
                }
            }
            else if (refineType == 120){
                if(allHeightItems!=null && allHeightItems.size()>0) {

                    StringBuffer sbName = new StringBuffer();
                    StringBuffer sbID = new StringBuffer();

                    ArrayList<RefineSearchCheckBox_ModelClass> checkBoxList = adapter2.items;

                    for (int i = 0; i < checkBoxList.size(); i++) {
                        RefineSearchCheckBox_ModelClass listItems = checkBoxList.get(i);
                        if (checkBoxList.get(i).isSelected()) {
                            SelectionTextAppender.appendSelection(checkBoxList.get(i), sbName, ", ", sbID, "~");
                            sbID.append(checkBoxList.get(i).getPosition());
                            prepareCheckBoxModel(listItems);
                        }
                    }

                    if (sbName.toString().length() > 1) {
                        Constants.partnerReligionVal = removeTrailingComma(sbName.toString());
                        if (sbID.toString().startsWith("~")) {
                            Constants.partnerServerReligionVal =  BufferKeyHelper.substringFrom(sbID,1);
                        }
                    } else {
                        Constants.partnerReligionVal = ",Any";
                        Constants.partnerServerReligionVal = "0";
                    }
                    if (listener2 != null) {
                        listener2.onItemChosen(0,Constants.partnerServerReligionVal,Constants.partnerReligionVal);
                    }
                }

            }
            else if (refineType == 121){
                if(allHeightItems!=null && allHeightItems.size()>0) {

                    StringBuffer sbName = new StringBuffer();
                    StringBuffer sbID = new StringBuffer();

                    ArrayList<RefineSearchCheckBox_ModelClass> checkBoxList = adapter2.items;

                    for (int i = 0; i < checkBoxList.size(); i++) {
                        RefineSearchCheckBox_ModelClass listItems = checkBoxList.get(i);
                        if (checkBoxList.get(i).isSelected()) {
                            SelectionTextAppender.appendSelection(checkBoxList.get(i), sbName, ", ", sbID, "~");
                            sbID.append(checkBoxList.get(i).getPosition());
                            prepareCheckBoxModel(listItems);
                        }
                    }

                    if (sbName.toString().length() > 1) {
                        Constants.partnerSubcasteVal = removeTrailingComma(sbName.toString());
                        if (sbID.toString().startsWith("~")) {
                            Constants.partnerServerSubcasteVal =  BufferKeyHelper.substringFrom(sbID,1);
                        }
                    } else {
                        Constants.partnerSubcasteVal = ",Any";
                        Constants.partnerServerSubcasteVal = "0";
                    }
                    if (listener2 != null) {
                        listener2.onItemChosen(0,Constants.partnerServerSubcasteVal,Constants.partnerSubcasteVal);
                    }
                }
            }
            else if (refineType == 122){

                if(allHeightItems!=null && allHeightItems.size()>0) {
                    StringBuffer sbName = new StringBuffer();
                    StringBuffer sbID = new StringBuffer();

                    ArrayList<RefineSearchCheckBox_ModelClass> checkBoxList = adapter2.items;

                    for (int i = 0; i < checkBoxList.size(); i++) {
                        RefineSearchCheckBox_ModelClass listItems = checkBoxList.get(i);
                        if (checkBoxList.get(i).isSelected()) {
                            SelectionTextAppender.appendSelection(checkBoxList.get(i), sbName, ", ", sbID, "~");
                            sbID.append(checkBoxList.get(i).getPosition());
                            prepareCheckBoxModel(listItems);
                        }
                    }

                    if (sbName.toString().length() > 1) {
                        Constants.partnerStarVal = removeTrailingComma(sbName.toString());
                        if (sbID.toString().startsWith("~")) {
                            Constants.partnerServerStarVal =  BufferKeyHelper.substringFrom(sbID,1);
                        }
                    } else {
                        Constants.partnerStarVal = ",Any";
                        Constants.partnerServerStarVal = "0";
                    }
                    if (listener2 != null) {
                        listener2.onItemChosen(0,Constants.partnerServerStarVal,Constants.partnerStarVal);
                    }
                }
            }
            else if (refineType == 123){
                if(allHeightItems!=null && allHeightItems.size()>0) {

                    StringBuffer sbName = new StringBuffer();
                    StringBuffer sbID = new StringBuffer();

                    ArrayList<RefineSearchCheckBox_ModelClass> checkBoxList = adapter2.items;

                    for (int i = 0; i < checkBoxList.size(); i++) {
                        RefineSearchCheckBox_ModelClass listItems = checkBoxList.get(i);
                        if (checkBoxList.get(i).isSelected()) {
                            SelectionTextAppender.appendSelection(checkBoxList.get(i), sbName, ", ", sbID, "~");
                            sbID.append(checkBoxList.get(i).getPosition());
                            prepareCheckBoxModel(listItems);
                        }
                    }

                    if (sbName.toString().length() > 1) {
                        Constants.partnerSectVal = removeTrailingComma(sbName.toString());
                        if (sbID.toString().startsWith("~")) {
                            Constants.partnerServerSectVal =  BufferKeyHelper.substringFrom(sbID,1);
                        }
                    } else {
                        Constants.partnerSectVal = ",Any";
                        Constants.partnerServerSectVal = "0";
                    }
                    if (listener2 != null) {
                        listener2.onItemChosen(0,Constants.partnerServerSectVal,Constants.partnerSectVal);
                    }
                }
            }
            else if (refineType == 124){
                if(allHeightItems!=null && allHeightItems.size()>0) {

                    StringBuffer sbName = new StringBuffer();
                    StringBuffer sbID = new StringBuffer();
                    ArrayList<RefineSearchCheckBox_ModelClass> checkBoxList = adapter2.items;

                    for (int i = 0; i < checkBoxList.size(); i++) {
                        RefineSearchCheckBox_ModelClass listItems = checkBoxList.get(i);
                        if (checkBoxList.get(i).isSelected()) {
                            SelectionTextAppender.appendSelection(checkBoxList.get(i), sbName, ", ", sbID, "~");
                            sbID.append(checkBoxList.get(i).getPosition());
                            prepareCheckBoxModel(listItems);
                        }
                    }

                    if (sbName.toString().length() > 1) {
                        Constants.partnerDivisionVal = removeTrailingComma(sbName.toString());
                        if (sbID.toString().startsWith("~")) {
                            Constants.partnerServerDivisionVal =  BufferKeyHelper.substringFrom(sbID,1);
                        }
                    } else {
                        Constants.partnerDivisionVal = ",Any";
                        Constants.partnerServerDivisionVal = "0";
                    }
                    if (listener2 != null) {
                        listener2.onItemChosen(0,Constants.partnerServerDivisionVal,Constants.partnerDivisionVal);
                    }
                }
            }
            else if (refineType == 125){

                if(allHeightItems!=null && allHeightItems.size()>0) {
                    StringBuffer sbName = new StringBuffer();
                    StringBuffer sbID = new StringBuffer();
                    ArrayList<RefineSearchCheckBox_ModelClass> checkBoxList = adapter2.items;

                    for (int i = 0; i < checkBoxList.size(); i++) {
                        RefineSearchCheckBox_ModelClass listItems = checkBoxList.get(i);
                        if (checkBoxList.get(i).isSelected()) {
                            SelectionTextAppender.appendSelection(checkBoxList.get(i), sbName, ", ", sbID, "~");
                            sbID.append(checkBoxList.get(i).getPosition());
                            prepareCheckBoxModel(listItems);
                        }
                    }

                    if (sbName.toString().length() > 1) {
                        Constants.partnerDenominationVal = removeTrailingComma(sbName.toString());
                        if (sbID.toString().startsWith("~")) {
                            Constants.partnerServerDenominationVal =  BufferKeyHelper.substringFrom(sbID,1);
                        }
                    } else {
                        Constants.partnerDenominationVal = ",Any";
                        Constants.partnerServerDenominationVal = "0";
                    }
                    if (listener2 != null) {
                        listener2.onItemChosen(0,Constants.partnerServerDenominationVal,Constants.partnerDenominationVal);
                    }
                }

            }
            else if (refineType == 126){

                if(allHeightItems!=null && allHeightItems.size()>0) {
                    StringBuffer sbName = new StringBuffer();
                    StringBuffer sbID = new StringBuffer();

                    ArrayList<RefineSearchCheckBox_ModelClass> checkBoxList = adapter2.items;

                    for (int i = 0; i < checkBoxList.size(); i++) {
                        RefineSearchCheckBox_ModelClass listItems = checkBoxList.get(i);
                        if (checkBoxList.get(i).isSelected()) {
                            SelectionTextAppender.appendSelection(checkBoxList.get(i), sbName, ", ", sbID, "~");
                            sbID.append(checkBoxList.get(i).getPosition());
                            prepareCheckBoxModel(listItems);
                        }
                    }

                    if (sbName.toString().length() > 1) {
                        Constants.partnerGothramVal = removeTrailingComma(sbName.toString());
                        if (sbID.toString().startsWith("~")) {
                            Constants.partnerServerGothramVal =  BufferKeyHelper.substringFrom(sbID,1);
                        }

                    } else {
                        Constants.partnerGothramVal = ",Any";
                        Constants.partnerServerGothramVal = "0";
                    }

                    if (listener2 != null) {
                        listener2.onItemChosen(0,Constants.partnerServerGothramVal,Constants.partnerGothramVal);
                    }
                }
            }
            else if (refineType == 127){
                if(allHeightItems!=null && allHeightItems.size()>0) {

                    StringBuffer sbName = new StringBuffer();
                    StringBuffer sbID = new StringBuffer();

                    ArrayList<RefineSearchCheckBox_ModelClass> checkBoxList = adapter2.items;

                    for (int i = 0; i < checkBoxList.size(); i++) {
                        RefineSearchCheckBox_ModelClass listItems = checkBoxList.get(i);
                        if (checkBoxList.get(i).isSelected()) {
                            SelectionTextAppender.appendSelection(checkBoxList.get(i), sbName, ", ", sbID, "~");
                            sbID.append(checkBoxList.get(i).getPosition());
                            prepareCheckBoxModel(listItems);
                        }
                    }


                    if (sbName.toString().length() > 1) {
                        Constants.partnerCasteVal = removeTrailingComma(sbName.toString());
                        if (sbID.toString().startsWith("~")) {
                            Constants.partnerServerCasteVal =  BufferKeyHelper.substringFrom(sbID,1);
                        }
                    } else {
                        Constants.partnerCasteVal = ",Any";
                        Constants.partnerServerCasteVal = "0";
                    }


                    if (listener2 != null) {
                        listener2.onItemChosen(0,Constants.partnerServerCasteVal,Constants.partnerCasteVal);
                    }
                }
            }
            else if (refineType == 128){
                if(allHeightItems!=null && allHeightItems.size()>0) {
                    StringBuffer sbName = new StringBuffer();
                    StringBuffer sbID = new StringBuffer();

                    ArrayList<RefineSearchCheckBox_ModelClass> checkBoxList = adapter2.items;
                    // Adds up the numeric ids of the checked rows in ID next to the "~"-joined
                    // string. Ids "1" and "4" give ID 5, stored as "5" beside the key string. A
                    // non-numeric id makes parseInt throw.
                    int ID = 0;
                    for (int i = 0; i < checkBoxList.size(); i++) {
                        RefineSearchCheckBox_ModelClass listItems = checkBoxList.get(i);
                        if (checkBoxList.get(i).isSelected()) {
                            ID = ID + Integer.parseInt(checkBoxList.get(i).getPosition());
                            SelectionTextAppender.appendSelection(checkBoxList.get(i), sbName, ", ", sbID, "~");
                            sbID.append(checkBoxList.get(i).getPosition());
                            prepareCheckBoxModel(listItems);
                        }
                    }

                    // No empty fallback: with nothing checked, the previous values are reported.
                    if (sbName.toString().length() > 1) {
                        Constants.specifiedDoshamVal = removeTrailingComma(sbName.toString());
                        if (sbID.toString().startsWith("~")) {
                            Constants.specifiedDoshamKeyVal = BufferKeyHelper.substringFrom(sbID,1);
                            Constants.specifiedDoshamServerKeyVal ="" + ID;
                        }
                    }

                    if (listener2 != null) {
                        listener2.onItemChosen(0,Constants.specifiedDoshamKeyVal,Constants.specifiedDoshamVal);
                    }
                }
            }

            else if (refineType == 129){
                if(allHeightItems!=null && allHeightItems.size()>0) {

                    StringBuffer sbName = new StringBuffer();
                    StringBuffer sbID = new StringBuffer();
                    ArrayList<RefineSearchCheckBox_ModelClass> checkBoxList = adapter2.items;
                    for (int i = 0; i < checkBoxList.size(); i++) {
                        RefineSearchCheckBox_ModelClass listItems = checkBoxList.get(i);
                        if (checkBoxList.get(i).isSelected()) {
                            SelectionTextAppender.appendSelection(checkBoxList.get(i), sbName, ", ", sbID, "~");
                            sbID.append(checkBoxList.get(i).getPosition());
                            prepareCheckBoxModel(listItems);
                        }
                    }

                    if (sbName.toString().length() > 1) {
                        Constants.partnerSubSectVal = removeTrailingComma(sbName.toString());
                        if (sbID.toString().startsWith("~")) {
                            Constants.partnerServerSubSectVal =  BufferKeyHelper.substringFrom(sbID,1);
                        }
                    } else {
                        Constants.partnerSubSectVal = ",Any";
                        Constants.partnerServerSubSectVal = "0";
                    }
                    if (listener2 != null) {
                        listener2.onItemChosen(0,Constants.partnerServerSubSectVal,Constants.partnerSubSectVal);
                    }

                }
            }
            else if (refineType == 130){

                if(allHeightItems!=null && allHeightItems.size()>0) {
                    StringBuffer sbName = new StringBuffer();
                    StringBuffer sbID = new StringBuffer();

                    ArrayList<RefineSearchCheckBox_ModelClass> checkBoxList = adapter2.items;

                    for (int i = 0; i < checkBoxList.size(); i++) {
                        RefineSearchCheckBox_ModelClass listItems = checkBoxList.get(i);
                        if (checkBoxList.get(i).isSelected()) {
                            SelectionTextAppender.appendSelection(checkBoxList.get(i), sbName, ", ", sbID, "~");
                            sbID.append(checkBoxList.get(i).getPosition());
                            prepareCheckBoxModel(listItems);
                        }
                    }

                    if (sbName.toString().length() > 1) {
                        Constants.partnerBranchVal = removeTrailingComma(sbName.toString());
                        if (sbID.toString().startsWith("~")) {
                            Constants.partnerServerBranchVal =  BufferKeyHelper.substringFrom(sbID,1);
                        }

                    }
                    if (listener2 != null) {
                        listener2.onItemChosen(0,Constants.partnerServerBranchVal,Constants.partnerBranchVal);
                    }
                }
            }
            else if (refineType == 137){
                if(allHeightItems!=null && allHeightItems.size()>0) {

                    StringBuffer sbName = new StringBuffer();
                    StringBuffer sbID = new StringBuffer();
                    ArrayList<RefineSearchCheckBox_ModelClass> checkBoxList = adapter2.items;

                    for (int i = 0; i < checkBoxList.size(); i++) {
                        RefineSearchCheckBox_ModelClass listItems = checkBoxList.get(i);
                        if (checkBoxList.get(i).isSelected()) {
                            SelectionTextAppender.appendSelection(checkBoxList.get(i), sbName, ", ", sbID, "~");
                            sbID.append(checkBoxList.get(i).getPosition());
                            prepareCheckBoxModel(listItems);
                        }
                    }

                    if (sbName.toString().length() > 1) {
                        Constants.partnerEmployedinVal = removeTrailingComma(sbName.toString());
                        if (sbID.toString().startsWith("~")) {
                            Constants.partnerEmployedinKey =  BufferKeyHelper.substringFrom(sbID,1);
                        }

                    } else {
                        // Employed-in falls back to "Any" without a leading comma.
                        Constants.partnerEmployedinVal = "Any";
                        Constants.partnerEmployedinKey = "0";
                    }
                    if (listener2 != null) {
                        listener2.onItemChosen(0,Constants.partnerEmployedinKey,Constants.partnerEmployedinVal);
                    }
                }
            }
            else if (refineType == 131){
                if(allHeightItems!=null && allHeightItems.size()>0) {

                    StringBuffer sbName = new StringBuffer();
                    StringBuffer sbID = new StringBuffer();
                    ArrayList<RefineSearchCheckBox_ModelClass> checkBoxList = adapter2.items;
                    for (int i = 0; i < checkBoxList.size(); i++) {
                        RefineSearchCheckBox_ModelClass listItems = checkBoxList.get(i);
                        if (checkBoxList.get(i).isSelected()) {
                            SelectionTextAppender.appendSelection(checkBoxList.get(i), sbName, ", ", sbID, "~");
                            sbID.append(checkBoxList.get(i).getPosition());
                            prepareCheckBoxModel(listItems);
                        }
                    }
                    if (sbName.toString().length() > 1) {
                        Constants.partnerSuthajatakamVal = removeTrailingComma(sbName.toString());
                        if (sbID.toString().startsWith("~")) {
                            Constants.partnerSuthajatakamKey =  BufferKeyHelper.substringFrom(sbID,1);
                        }
                    }
                    if (listener2 != null) {
                        listener2.onItemChosen(0,Constants.partnerSuthajatakamKey,Constants.partnerSuthajatakamVal);
                    }
                }
            }
            else if (refineType == 132){
                if(allHeightItems!=null && allHeightItems.size()>0) {

                    StringBuffer sbName = new StringBuffer();
                    StringBuffer sbID = new StringBuffer();

                    ArrayList<RefineSearchCheckBox_ModelClass> checkBoxList = adapter2.items;
                    // Same id sum as type 128, stored in partnerDoshamCATServerKey.
                    int ID = 0;
                    for (int i = 0; i < checkBoxList.size(); i++) {
                        RefineSearchCheckBox_ModelClass listItems = checkBoxList.get(i);
                        if (checkBoxList.get(i).isSelected()) {
                            ID = ID + Integer.parseInt(checkBoxList.get(i).getPosition());
                            SelectionTextAppender.appendSelection(checkBoxList.get(i), sbName, ", ", sbID, "~");
                            sbID.append(checkBoxList.get(i).getPosition());
                            prepareCheckBoxModel(listItems);
                        }
                    }

                    if (sbName.toString().length() > 1) {
                        Constants.partnerDoshamCATVal = removeTrailingComma(sbName.toString());
                        if (sbID.toString().startsWith("~")) {
                            Constants.partnerDoshamCATKey = BufferKeyHelper.substringFrom(sbID,1);
                            Constants.partnerDoshamCATServerKey ="" + ID;
                        }
                    }

                    if (listener2 != null) {
                        listener2.onItemChosen(0,Constants.partnerDoshamCATKey,Constants.partnerDoshamCATVal);
                    }
                }
            }
            // The age apply reports only when the gap fits: gender "1" allows up to 20 years and
            // any other gender up to 22. For 25 to 48 the gap is 23, so a toast is shown and the
            // host is not told. Both values are parsed as ints, so non-numeric text throws here.
            if (refineType == 1) {
                int agediff = (Integer.parseInt(Constants.toAge)) - (Integer.parseInt(Constants.fromAge));
                if (Constants.USER_GENDER.equals("1")) {
                    if (agediff <= 20) {
                        if (listener2 != null) {
                            listener2.onPositionSelected(0);
                        }
                    } else
                        CommonUtilities.getInstance().displayToastMessage(getResources().getString(ResourceIds.StringIds.ageGapExceeds20), getActivity());
                } else {
                    if (agediff <= 22) {
                        if (listener2 != null) {
                            listener2.onPositionSelected(0);
                        }
                    } else
                        CommonUtilities.getInstance().displayToastMessage(getResources().getString(ResourceIds.StringIds.ageGapExceeds22), getActivity());
                }
            }
        }
    }
    public int currentCode;

    public boolean secondarySelected;

    /**
     * Creates the scratch model and the two row lists before any view or reply uses them.
     * checkBoxItems2 can later be replaced by a parsed list.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkBoxItems2 = new ArrayList<RefineSearchCheckBox_ModelClass>();
        checkBoxModel = new RefineSearchCheckBox_ModelClass();
        checkBoxItems = new ArrayList<>();
        CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
    }

    /**
     * Inflates the screen and binds the views used by clearSelections and the handlers. It hides
     * the optional views until a type shows them, then wires the close, apply, row-tap and retry
     * handlers.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds.LayoutIds.refine_search_fragment, container, false);
        ImageView customBackBtn = view.findViewById(ResourceIds.Ids.close_button);
        applyButton = view.findViewById(ResourceIds.Ids.apply_button);
        titleText = view.findViewById(ResourceIds.Ids.title_text);
        clearLayout = view.findViewById(ResourceIds.Ids.clear_layout);
        TextView headerText = view.findViewById(ResourceIds.Ids.header_text);
        // The header text view is looked up only to be hidden here.
        headerText.setVisibility(View.GONE);
        searchEdit = view.findViewById(ResourceIds.Ids.search_edit);
        listView = view.findViewById(ResourceIds.Ids.options_list);
        degreeSpinner = view.findViewById(ResourceIds.Ids.degree_spinner);
        secondarySpinner = view.findViewById(ResourceIds.Ids.secondary_spinner);
        optionsLayout = view.findViewById(ResourceIds.Ids.options_layout);
        progressBar = view.findViewById(ResourceIds.Ids.progress_bar);

        //hiding unused views initially.
        progressBar.bringToFront();
        // Each type shows what it needs later, in clearSelections or onReceiveResult.
        titleText.setVisibility(View.GONE);
        searchEdit.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        optionsLayout.setVisibility(View.GONE);

        //setting click listeners to closing button,apply button.
        customBackBtn.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        // Lets focusable views inside rows take focus.
        listView.setItemsCanFocus(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Education level 5 takes priority over refineType. Position indexes
                // adapter2.items and checkBoxItems2 together, so both lists must stay in the
                // same order.
                if (getEducationLevel(RefineSearchFragment.this) == 5) {
                    callLoadDegreeOptions(RefineSearchFragment.this);
                    // For type 5 a tap commits at once. The religion label and id come from
                    // adapter2.items, and castID from the same position in checkBoxItems2.
                    Constants.religion = adapter2.items.get(position).getValue();
                    Constants.serverReligion = adapter2.items.get(position).getPosition();
                    Constants.castID = checkBoxItems2.get(position).getPosition();
                    if (listener2 != null)
                        listener2.onPositionSelected(5);
                } else {
                    if (refineType == 131) {
                        callLoadDegreeOptions(RefineSearchFragment.this);
                        // Type 131 is single choice: the tapped row is stored and reported with
                        // refineType as the mode.
                        Constants.partnerSuthajatakamVal = adapter2.items.get(position).getValue();
                        Constants.partnerSuthajatakamKey = adapter2.items.get(position).getPosition();
                        if (listener2 != null)
                            listener2.onItemChosen(refineType, adapter2.items.get(position).getPosition(), adapter2.items.get(position).getValue());
                    } else if (refineType == 13 || refineType == 118) {
                        // Reset on every tap for the grouped education types.
                        Constants.isOccupation = false;
                        // The row's checkbox shows the state before the tap: checked means this
                        // tap unchecks.
                        CheckBox checkBox = view.findViewById(ResourceIds.Ids.item_checkbox);
                        List_Items items = new List_Items();
                        // Header rows carry the tag "header". A header tap first clears "Any" at
                        // index 0 of listItems.
                        if (view.getTag().equals("header")) {
                            List_Header_Class header_class = (List_Header_Class) listItems.get(position);
                            List_Items any = (List_Items) listItems.get(0);
                            if (any.getValue().equalsIgnoreCase("Any")) {
                                callPopulateCheckBoxes(RefineSearchFragment.this, any, 1);
                            }
                            // each group header toggles its own flag and applies it to the items of that group
                            if (header_class.getHeader_name().equalsIgnoreCase("Bachelors In Arts / Science / Commerce")) {
                                // currentCode records the size of the group toggled last, here 12
                                // rows. The hard-coded sizes must match the parsed groups, or the
                                // toggle reaches into the next group or stops short.
                                currentCode = 12;
                                // ^= flips the flag and passes the new value, so the first tap
                                // checks all 12 rows and the second unchecks them.
                                callApplyRefineFilter(RefineSearchFragment.this, position + 1, 12, bachelorsArtsSelected ^= true, items);
                            } else if (header_class.getHeader_name().equalsIgnoreCase("Bachelors In Engineering / Computers")) {
                                currentCode = 8;
                                callApplyRefineFilter(RefineSearchFragment.this, position + 1, 8, bachelorsEngineeringSelected ^= true, items);
                            } else if (header_class.getHeader_name().equalsIgnoreCase("Bachelors In Legal")) {
                                currentCode = 4;
                                callApplyRefineFilter(RefineSearchFragment.this, position + 1, 4, bachelorsLegalSelected ^= true, items);
                            } else if (header_class.getHeader_name().equalsIgnoreCase("Bachelors In Management")) {
                                currentCode = 4;
                                callApplyRefineFilter(RefineSearchFragment.this, position + 1, 4, bachelorsManagementSelected ^= true, items);
                            } else if (header_class.getHeader_name().equalsIgnoreCase("Bachelors In Medicine In General / Dental / Surgeon")) {
                                currentCode = 11;
                                callApplyRefineFilter(RefineSearchFragment.this, position + 1, 11, bachelorsMedicineSelected ^= true, items);
                            } else if (header_class.getHeader_name().equalsIgnoreCase("DIPLOMA")) {
                                currentCode = 4;
                                callApplyRefineFilter(RefineSearchFragment.this, position + 1, 4, diplomaSelected ^= true, items);
                            } else if (header_class.getHeader_name().equalsIgnoreCase("Financial Qualification - Icwai / CA / CS/ CFA")) {
                                currentCode = 5;
                                callApplyRefineFilter(RefineSearchFragment.this, position + 1, 5, financialQualificationSelected ^= true, items);
                            } else if (header_class.getHeader_name().equalsIgnoreCase("Higher Secondary / Secondary")) {
                                currentCode = 1;
                                callApplyRefineFilter(RefineSearchFragment.this, position + 1, 1, secondarySelected ^= true, items);
                            } else if (header_class.getHeader_name().equalsIgnoreCase("Masters In Arts / Science / Commerce")) {
                                currentCode = 9;
                                callApplyRefineFilter(RefineSearchFragment.this, position + 1, 9, mastersArtsSelected ^= true, items);
                            } else if (header_class.getHeader_name().equalsIgnoreCase("Masters In Engineering / Computers")) {
                                currentCode = 8;
                                callApplyRefineFilter(RefineSearchFragment.this, position + 1, 8, mastersEngineeringSelected ^= true, items);
                            } else if (header_class.getHeader_name().equalsIgnoreCase("Masters In Legal")) {
                                currentCode = 3;
                                callApplyRefineFilter(RefineSearchFragment.this, position + 1, 3, mastersLegalSelected ^= true, items);
                            } else if (header_class.getHeader_name().equalsIgnoreCase("Masters In Management")) {
                                currentCode = 6;
                                callApplyRefineFilter(RefineSearchFragment.this, position + 1, 6, mastersManagementSelected ^= true, items);
                            } else if (header_class.getHeader_name().equalsIgnoreCase("Masters In Medicine - General / Dental / Surgeon")) {
                                currentCode = 6;
                                callApplyRefineFilter(RefineSearchFragment.this, position + 1, 6, mastersMedicineSelected ^= true, items);
                            } else if (header_class.getHeader_name().equalsIgnoreCase("PH.D.")) {
                                currentCode = 1;
                                callApplyRefineFilter(RefineSearchFragment.this, position + 1, 1, phdSelected ^= true, items);
                            } else if (header_class.getHeader_name().equalsIgnoreCase("Service - IAS / IPS / IRS / IES / IFS")) {
                                currentCode = 6;
                                callApplyRefineFilter(RefineSearchFragment.this, position + 1, 6, serviceSelected ^= true, items);
                            }
                            // These headers are tested with separate ifs after the chain. The
                            // names all differ, so at most one branch runs per tap.
                            if (header_class.getHeader_name().equalsIgnoreCase("ANY DEGREE")) {
                                currentCode = 13;
                                callApplyRefineFilter(RefineSearchFragment.this, position + 1, 13, anyDegreeSelected ^= true, items);
                            }
                            if (header_class.getHeader_name().equalsIgnoreCase("PROFESSIONAL DEGREE")) {
                                currentCode = 12;
                                callApplyRefineFilter(RefineSearchFragment.this, position + 1, 12, professionalDegreeSelected ^= true, items);
                            }
                            if (header_class.getHeader_name().equalsIgnoreCase("UG")) {
                                currentCode = 10;
                                callApplyRefineFilter(RefineSearchFragment.this, position + 1, 10, ugSelected ^= true, items);
                            }
                            if (header_class.getHeader_name().equalsIgnoreCase("PG")) {
                                currentCode = 10;
                                callApplyRefineFilter(RefineSearchFragment.this, position + 1, 10, pgSelected ^= true, items);
                            }
                            if (header_class.getHeader_name().equalsIgnoreCase("SPECIALISATION")) {
                                currentCode = 20;
                                callApplyRefineFilter(RefineSearchFragment.this, position + 1, 20, specialisationSelected ^= true, items);
                            }
                            if (header_class.getHeader_name().equalsIgnoreCase("SUPER SPECIALISATION")) {
                                currentCode = 16;
                                callApplyRefineFilter(RefineSearchFragment.this, position + 1, 16, superSpecialisationSelected ^= true, items);
                            }
                            if (header_class.getHeader_name().equalsIgnoreCase("TECH DEGREE")) {
                                currentCode = 4;
                                callApplyRefineFilter(RefineSearchFragment.this, position + 1, 4, techDegreeSelected ^= true, items);
                            }
                            if (header_class.getHeader_name().equalsIgnoreCase("SPECIFIC DEGREE")) {
                                currentCode = 15;
                                callApplyRefineFilter(RefineSearchFragment.this, position + 1, 15, specificDegreeSelected ^= true, items);
                            }
                        } else {
                            if (maxSelection == 0) {
                                // With maxSelection 0, position indexes listItems directly.
                                List_Items item_category = (List_Items) listItems.get(position);
                                if (!item_category.getValue().equalsIgnoreCase("Any") && !item_category.getValue().equalsIgnoreCase("Doesn/'t matter")) {
                                    // For a specific option its checkbox decides the new state,
                                    // and checking it also clears "Any".
                                    if (checkBox.isChecked()) {
                                        callPopulateLabels(RefineSearchFragment.this, item_category);
                                        item_category.setChecked(false);
                                        listItems.set(position, item_category);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        List_Items items_any = (List_Items) listItems.get(0);
                                        if (items_any.getValue().equalsIgnoreCase("Any")) {
                                            callPopulateCheckBoxes(RefineSearchFragment.this, items_any, 1);
                                        }
                                        callPopulateLabels(RefineSearchFragment.this, item_category);
                                        item_category.setChecked(true);
                                        listItems.set(position, item_category);
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // For "Any" (or the other fallback literal), unchecking just
                                    // clears it. Checking resets the flags and makes "Any" the
                                    // only checked row.
                                    if (checkBox.isChecked()) {
                                        callPopulateLabels(RefineSearchFragment.this, item_category);
                                        item_category.setChecked(false);
                                        listItems.set(position, item_category);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        callResetSpinners(RefineSearchFragment.this);
                                        for (int i = 0; i < listItems.size(); i++) {
                                            EducationItem listQuota = listItems.get(i);
                                            if (!listQuota.isSection()) {
                                                if (i == 0) {//selecting Any.
                                                    item_category.setChecked(true);
                                                    // copyItem is called with the row and item_category
                                                    // before item_category's result is stored at index
                                                    // i. The same item_category object is used for every
                                                    // index.
                                                    OptionUtils.copyItem((List_Items) listQuota, item_category);
                                                    getListItems(RefineSearchFragment.this).set(i, item_category.addAllItemsForEducation(item_category));
                                                } else {
                                                    //unselecting the rest values.
                                                    item_category.setChecked(false);
                                                    OptionUtils.copyItem((List_Items) listQuota, item_category);
                                                    getListItems(RefineSearchFragment.this).set(i, item_category.addAllItemsForEducation(item_category));
                                                }
                                            }
                                        }
                                        getModelHolder(RefineSearchFragment.this).notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // Filtered mode. The position refers to
                                // EducationListAdapter.itemList, which is static and shared, not to
                                // listItems.
                                List_Items item_category = (List_Items) EducationListAdapter.itemList.get(position);
                                if (!item_category.getValue().equalsIgnoreCase("Any") && !item_category.getValue().equalsIgnoreCase("Doesn/'t matter")) {
                                    if (checkBox.isChecked()) {
                                        callPopulateLabels(RefineSearchFragment.this, item_category);
                                        item_category.setChecked(false);
                                        EducationListAdapter.itemList.set(position, item_category);
                                        getModelHolder(RefineSearchFragment.this).notifyDataSetChanged();
                                    } else {
                                        List_Items items_any = (List_Items) EducationListAdapter.itemList.get(0);
                                        if (items_any.getValue().equalsIgnoreCase("Any")) {
                                            // If the filtered list starts with "Any", it is
                                            // cleared there; otherwise "Any" is cleared in the
                                            // full listItems.
                                            callPopulateCheckBoxes(RefineSearchFragment.this, items_any, 0);
                                        } else {
                                            List_Items any = (List_Items) getListItems(RefineSearchFragment.this).get(0);
                                            if (any.getValue().equalsIgnoreCase("Any")) {
                                                callPopulateCheckBoxes(RefineSearchFragment.this, any, 1);
                                            }
                                        }
                                        callPopulateLabels(RefineSearchFragment.this, item_category);
                                        item_category.setChecked(true);
                                        EducationListAdapter.itemList.set(position, item_category);
                                        getModelHolder(RefineSearchFragment.this).notifyDataSetChanged();
                                    }
                                } else {
                                    if (checkBox.isChecked()) {
                                        callPopulateLabels(RefineSearchFragment.this, item_category);
                                        item_category.setChecked(false);
                                        EducationListAdapter.itemList.set(position, item_category);
                                        getModelHolder(RefineSearchFragment.this).notifyDataSetChanged();
                                    } else {
                                        callResetSpinners(RefineSearchFragment.this);
                                        for (int i = 0; i < EducationListAdapter.itemList.size(); i++) {
                                            EducationItem listQuota = EducationListAdapter.itemList.get(i);
                                            if (!listQuota.isSection()) {
                                                if (i == 0) {//selecting Any.
                                                    item_category.setChecked(true);
                                                    OptionUtils.copyItem((List_Items) listQuota, item_category);
                                                    EducationListAdapter.itemList.set(i, item_category.addAllItemsForEducation(item_category));
                                                } else {
                                                    //unselecting the rest values.
                                                    item_category.setChecked(false);
                                                    OptionUtils.copyItem((List_Items) listQuota, item_category);
                                                    EducationListAdapter.itemList.set(i, item_category.addAllItemsForEducation(item_category));
                                                }
                                            }
                                        }
                                        // After the filtered list is reset, the full listItems is
                                        // reset too, with index 0 forced to key "0" and value
                                        // "Any".
                                        for (int i = 0; i < getListItems(RefineSearchFragment.this).size(); i++) {
                                            EducationItem any = getListItems(RefineSearchFragment.this).get(i);
                                            if (!any.isSection()) {
                                                if (i == 0) {//selecting Any.
                                                    item_category.setChecked(true);
                                                    item_category.setKey("0");
                                                    item_category.setValue("Any");
                                                    getListItems(RefineSearchFragment.this).set(i, item_category.addAllItemsForEducation(item_category));
                                                } else {
                                                    //unselecting the rest values.
                                                    item_category.setChecked(false);
                                                    OptionUtils.copyItem((List_Items) any, item_category);
                                                    getListItems(RefineSearchFragment.this).set(i, item_category.addAllItemsForEducation(item_category));
                                                }
                                            }
                                        }
                                        getModelHolder(RefineSearchFragment.this).notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    } else if (refineType == 119) {
                        CheckBox checkBox = view.findViewById(ResourceIds.Ids.item_checkbox);
                        List_Items items = new List_Items();
                        if (view.getTag().equals("header")) {
                            List_Header_Class header_class = (List_Header_Class) listItems.get(position);
                            List_Items any = (List_Items) listItems.get(0);
                            if (any.getValue().equalsIgnoreCase("Any")) {
                                callPopulateCheckBoxes(RefineSearchFragment.this, any, 1);
                            }
                            // Type 119 takes group sizes from headerIndexMap instead of literals.
                            // The header's own checked state is flipped and applied to its rows,
                            // so a header at 10 with size 7 toggles rows 11 to 17. A header
                            // missing from the map does nothing.
                            if (headerIndexMap.containsKey(header_class.getHeader_name())) {
                                ((List_Header_Class) listItems.get(position)).setChecked(!((List_Header_Class) listItems.get(position)).isChecked());
                                currentCode = headerIndexMap.get(header_class.getHeader_name()).intValue();
                                callApplyRefineFilter(RefineSearchFragment.this, position + 1, currentCode, ((List_Header_Class) listItems.get(position)).isChecked(), items);
                            }
                        } else {
                            // Same single-row and "Any" rules as the education branch.
                            // maxSelection decides between listItems and the static filtered list.
                            if (maxSelection == 0) {
                                List_Items item_category = (List_Items) listItems.get(position);
                                if (!item_category.getValue().equalsIgnoreCase("Any") && !item_category.getValue().equalsIgnoreCase("Doesn/'t matter")) {
                                    if (checkBox.isChecked()) {
                                        callPopulateLabels(RefineSearchFragment.this, item_category);
                                        item_category.setChecked(false);
                                        listItems.set(position, item_category);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        List_Items items_any = (List_Items) listItems.get(0);
                                        if (items_any.getValue().equalsIgnoreCase("Any")) {
                                            callPopulateCheckBoxes(RefineSearchFragment.this, items_any, 1);
                                        }
                                        callPopulateLabels(RefineSearchFragment.this, item_category);
                                        item_category.setChecked(true);
                                        listItems.set(position, item_category);
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    if (checkBox.isChecked()) {
                                        callPopulateLabels(RefineSearchFragment.this, item_category);
                                        item_category.setChecked(false);
                                        listItems.set(position, item_category);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        callResetSpinners(RefineSearchFragment.this);
                                        for (int i = 0; i < listItems.size(); i++) {
                                            EducationItem listQuota = listItems.get(i);
                                            if (!listQuota.isSection()) {
                                                if (i == 0) {//selecting Any.
                                                    item_category.setChecked(true);
                                                    OptionUtils.copyItem((List_Items) listQuota, item_category);
                                                    listItems.set(i, item_category.addAllItemsForEducation(item_category));
                                                } else {
                                                    //unselecting the rest values.
                                                    item_category.setChecked(false);
                                                    OptionUtils.copyItem((List_Items) listQuota, item_category);
                                                    listItems.set(i, item_category.addAllItemsForEducation(item_category));
                                                }
                                            }
                                        }
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                List_Items item_category = (List_Items) EducationListAdapter.itemList.get(position);
                                if (!item_category.getValue().equalsIgnoreCase("Any") && !item_category.getValue().equalsIgnoreCase("Doesn/'t matter")) {
                                    if (checkBox.isChecked()) {
                                        callPopulateLabels(RefineSearchFragment.this, item_category);
                                        item_category.setChecked(false);
                                        EducationListAdapter.itemList.set(position, item_category);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        List_Items items_any = (List_Items) EducationListAdapter.itemList.get(0);
                                        if (items_any.getValue().equalsIgnoreCase("Any")) {
                                            callPopulateCheckBoxes(RefineSearchFragment.this, items_any, 0);
                                        } else {
                                            List_Items any = (List_Items) listItems.get(0);
                                            if (any.getValue().equalsIgnoreCase("Any")) {
                                                callPopulateCheckBoxes(RefineSearchFragment.this, any, 1);
                                            }

                                        }
                                        callPopulateLabels(RefineSearchFragment.this, item_category);
                                        item_category.setChecked(true);
                                        EducationListAdapter.itemList.set(position, item_category);
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    if (checkBox.isChecked()) {
                                        callPopulateLabels(RefineSearchFragment.this, item_category);
                                        item_category.setChecked(false);
                                        EducationListAdapter.itemList.set(position, item_category);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        callResetSpinners(RefineSearchFragment.this);
                                        for (int i = 0; i < EducationListAdapter.itemList.size(); i++) {
                                            EducationItem listQuota = EducationListAdapter.itemList.get(i);
                                            if (!listQuota.isSection()) {
                                                if (i == 0) {//selecting Any.
                                                    item_category.setChecked(true);
                                                    OptionUtils.copyItem((List_Items) listQuota, item_category);
                                                    EducationListAdapter.itemList.set(i, item_category.addAllItemsForEducation(item_category));
                                                } else {
                                                    //unselecting the rest values.
                                                    item_category.setChecked(false);
                                                    OptionUtils.copyItem((List_Items) listQuota, item_category);
                                                    EducationListAdapter.itemList.set(i, item_category.addAllItemsForEducation(item_category));
                                                }
                                            }
                                        }
                                        // The full listItems is reset with "Any" forced at index
                                        // 0, matching the filtered reset above.
                                        for (int i = 0; i < listItems.size(); i++) {
                                            EducationItem any = listItems.get(i);
                                            if (!any.isSection()) {
                                                if (i == 0) {//selecting Any.
                                                    item_category.setChecked(true);
                                                    item_category.setKey("0");
                                                    item_category.setValue("Any");
                                                    listItems.set(i, item_category.addAllItemsForEducation(item_category));
                                                } else {
                                                    //unselecting the rest values.
                                                    item_category.setChecked(false);
                                                    OptionUtils.copyItem((List_Items) any, item_category);
                                                    listItems.set(i, item_category.addAllItemsForEducation(item_category));
                                                }
                                            }
                                        }
                                        adapter.notifyDataSetChanged();
                                    }

                                }

                            }

                        }

                    }
                }
            }
        });
        clearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry shows the progress bar and reruns clearSelections for the current type,
                // which sends the request again.
                getProgressBar(RefineSearchFragment.this).setVisibility(View.VISIBLE);
                callClearSelections(RefineSearchFragment.this);
            }
        });
        return view;
    }

    /**
     * Any failure closes the progress dialog, hides the progress bar and shows the retry area;
     * listener2 is not told.
     */
    @Override
    public void onReceiveError(int requestId, String error) {
        CommonUtilities.getInstance().cancelProgressDialog(getActivity());
        progressBar.setVisibility(View.GONE);
        clearLayout.setVisibility(View.VISIBLE);
    }
	/**
	 * Set true when a preselection contains "Any", and passed to addAnyOption. This class only
	 * ever sets it to true, so a retry on the same fragment keeps an earlier true.
	 */
	public boolean anyChecked;

	/**
	 * Handles every reply for this fragment, branching on refineType rather than requestCode. An
	 * empty body or a rejected response code shows a toast, reports 0 and shows the retry area. A
	 * body containing "ExceptionBlock" hands its second "~" field to serviceException. Otherwise
	 * the matching branch parses the JSON, applies saved or server preselection, and the block
	 * after the chain binds the adapter.
	 */
	@Override
	public void onReceiveResult( int requestCode,  Response response) {

		JSONObject responseObject = null;
		String responseStr = (String) response.body();


		// Only types 101 and up open the progress dialog, so only they close it here.
		if (refineType >= 101) {
			CommonUtilities.getInstance().cancelProgressDialog(getActivity());
		}

		progressBar.setVisibility(View.GONE);
		if (responseStr == null || responseStr.isEmpty()) {

			CommonUtilities.getInstance().displayToastMessage(getResources().getString(ResourceIds.StringIds.serviceErrorMessage), getActivity());
			if (listener2 != null) {
				listener2.onPositionSelected(0);

			}
			clearLayout.setVisibility(View.VISIBLE);
			return;
		}
		if (responseStr.contains("ExceptionBlock")) {
			String exceptionBlock = "";
			try {
				// A body without "~" makes the [1] index throw. The catch logs it, and the retry
				// area, hidden when the request started, is not shown.
				exceptionBlock = responseStr.split("~")[1];
				if (listener2 != null)
					listener2.onPositionSelected(0);
				if (!exceptionBlock.isEmpty()) {
					CommonUtilities.getInstance().serviceException(getActivity(), exceptionBlock);
				}
				clearLayout.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				ErrorLogger.trackResponseException("", requestCode, ExceptionTrack.getInstance(), e, response);
			}
		} else {
			responseObject = CommonUtilities.getInstance().convertToJsonObject(responseStr);
			RefineSearchParser parser = new RefineSearchParser(getActivity());

			try {
				// RESPONSECODE and ERRORDESC must both be present; a missing key throws
				// JSONException, which the catch at the end tracks.
				if (!CommonUtilities.getInstance().isServiceResponseValidOrNot(responseObject.getString("RESPONSECODE"), responseObject.getString("ERRORDESC"))) {
					CommonUtilities.getInstance().displayToastMessage(getResources().getString(ResourceIds.StringIds.serviceErrorMessage), getActivity());
					if (listener2 != null)
						listener2.onPositionSelected(0);
					clearLayout.setVisibility(View.VISIBLE);
					return;
				}
				// The reply is valid, so the retry area is hidden before parsing.
				clearLayout.setVisibility(View.GONE);
				if (refineType == 2) {

					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(546, responseObject);
					// Heights go into allHeightItems; the spinners are filled after the chain.
					allHeightItems = Mainobjects;

				} else if (refineType == 3) {

						ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(502, responseObject);
						allHeightItems = Mainobjects;
						ArrayList<String> selectedValues = new ArrayList<String>();

						// For these lists, picks saved by apply come first. Without them, the ids
						// from the RefineSearchParser.mainObjects entry with the matching label,
						// "MARITALSTATUS" here, are used.
						if(SharedPreferenceData.getInstance().getRMaritalStatus().size()>0) {
							for (int i = 0; i < SharedPreferenceData.getInstance().getRMaritalStatus().size(); i++) {
								selectedValues.add(SharedPreferenceData.getInstance().getRMaritalStatus().get(i).getPosition());
								if (SharedPreferenceData.getInstance().getRMaritalStatus().get(i).getValue().equalsIgnoreCase("Any")) {
									anyChecked = true;
								}
							}
						}
						else{
							for (int i = 0; i < RefineSearchParser.mainObjects.size(); i++) {
								if (RefineSearchParser.mainObjects.get(i).mainObjectsLabel.equalsIgnoreCase("MARITALSTATUS")) {
									RefineSearch_ModelClass refineSearch_modelClass = RefineSearchParser.mainObjects.get(i).getMainObjects_ModelClass();
									for (int j = 0; j < refineSearch_modelClass.refineSearch_StateClasses.size(); j++) {
										selectedValues.add(refineSearch_modelClass.refineSearch_StateClasses.get(j).getKey());
										if (refineSearch_modelClass.refineSearch_StateClasses.get(j).getValue().equalsIgnoreCase("Any")) {
											anyChecked = true;
										}
									}
								}
							}
						}
						// Adds "Any" first, then the parsed rows with their preselection. Type 3
						// skips showHintOrMessage because clearSelections already showed its
						// titled list.
						addAnyOption(anyChecked);
						fillCheckBoxItems(allHeightItems, selectedValues);

				}
				else if (refineType == 4) {

					// Same five communities as the request in clearSelections; the parser id must
					// match the request that was sent.
					if (Constants.COMMUNITYID.equals("2000") || Constants.COMMUNITYID.equals("2001") || Constants.COMMUNITYID.equals("2003") || Constants.COMMUNITYID.equals("2004") || Constants.COMMUNITYID.equals("2006")) {
						ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2028, responseObject);
						allHeightItems = Mainobjects;

					} else {
						ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(507, responseObject);
						allHeightItems = Mainobjects;
					}
					ArrayList<String> selectedValues = new ArrayList<String>();

					if(SharedPreferenceData.getInstance().getRCaste().size()>0) {
						for (int i = 0; i < SharedPreferenceData.getInstance().getRCaste().size(); i++) {
							selectedValues.add(SharedPreferenceData.getInstance().getRCaste().get(i).getPosition());
							if (SharedPreferenceData.getInstance().getRCaste().get(i).getValue().equalsIgnoreCase("Any")) {
								anyChecked = true;
							}
						}
					}
					else if(Constants.cast.equalsIgnoreCase(",Any") && (Constants.COMMUNITYID.equals("2000") || Constants.COMMUNITYID.equals("2001") || Constants.COMMUNITYID.equals("2003") || Constants.COMMUNITYID.equals("2004") || Constants.COMMUNITYID.equals("2006"))){
						// For those communities a current caste of ",Any" preselects "Any" and
						// collects no ids, so fillCheckBoxItems then checks every row.
						anyChecked = true;
					}
					else{

						for (int i = 0; i < RefineSearchParser.mainObjects.size(); i++) {
							if (RefineSearchParser.mainObjects.get(i).mainObjectsLabel.equalsIgnoreCase("CASTE")) {
								RefineSearch_ModelClass refineSearch_modelClass = RefineSearchParser.mainObjects.get(i).getMainObjects_ModelClass();
								for (int j = 0; j < refineSearch_modelClass.refineSearch_StateClasses.size(); j++) {
									selectedValues.add(refineSearch_modelClass.refineSearch_StateClasses.get(j).getKey());
									if (refineSearch_modelClass.refineSearch_StateClasses.get(j).getValue().equalsIgnoreCase("Any")) {
										anyChecked = true;
									}
								}
							}
						}
					}

					addAnyOption(anyChecked);
					fillCheckBoxItems(allHeightItems, selectedValues);
					showHintOrMessage(checkBoxItems2, Constants.castLabel);


				}
				else if (refineType == 5) {
					// Religion has saved picks and server preselection like the other lists, but
					// see below for how they are used.
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(509, responseObject);
					allHeightItems = Mainobjects;
					ArrayList<String> selectedValues = new ArrayList<String>();
					if(SharedPreferenceData.getInstance().getRReligion().size()>0) {
						for (int i = 0; i < SharedPreferenceData.getInstance().getRReligion().size(); i++) {
							selectedValues.add(SharedPreferenceData.getInstance().getRReligion().get(i).getPosition());
							if (SharedPreferenceData.getInstance().getRReligion().get(i).getValue().equalsIgnoreCase("Any")) {
								anyChecked = true;
							}
						}
					}
					else{
						for (int i = 0; i < RefineSearchParser.mainObjects.size(); i++) {
							if (RefineSearchParser.mainObjects.get(i).mainObjectsLabel.equalsIgnoreCase("RELIGION")) {
								RefineSearch_ModelClass refineSearch_modelClass = RefineSearchParser.mainObjects.get(i).getMainObjects_ModelClass();
								for (int j = 0; j < refineSearch_modelClass.refineSearch_StateClasses.size(); j++) {
									selectedValues.add(refineSearch_modelClass.refineSearch_StateClasses.get(j).getKey());
								}
							}
						}
					}

					// Religion adds an unchecked "Any", and fillCheckBoxItems clears every row for
					// type 5, so the collected ids and anyChecked do not affect the rows.
					addAnyOption(false);
					fillCheckBoxItems(allHeightItems, selectedValues);
					showHintOrMessage(checkBoxItems2, Constants.religionLabel);

				}
				else if (refineType == 6) {
					// Same community split as the type 6 request; the parser id follows the
					// request that was sent.
					if (Constants.COMMUNITYID.equals("2000") || Constants.COMMUNITYID.equals("2001") || Constants.COMMUNITYID.equals("2003") || Constants.COMMUNITYID.equals("2004") || Constants.COMMUNITYID.equals("2006")) {
						ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2029, responseObject);
						allHeightItems = Mainobjects;
					} else {
						ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(506, responseObject);
						allHeightItems = Mainobjects;
					}
					ArrayList<String> selectedValues = new ArrayList<String>();
					if(SharedPreferenceData.getInstance().getRSubCaste().size()>0) {
						for (int i = 0; i < SharedPreferenceData.getInstance().getRSubCaste().size(); i++) {
							selectedValues.add(SharedPreferenceData.getInstance().getRSubCaste().get(i).getPosition());
							if (SharedPreferenceData.getInstance().getRSubCaste().get(i).getValue().equalsIgnoreCase("Any")) {
								anyChecked = true;
							}
						}
					}
					else if(Constants.subCast.equalsIgnoreCase(",Any") && (Constants.COMMUNITYID.equals("2000") || Constants.COMMUNITYID.equals("2001") || Constants.COMMUNITYID.equals("2003") || Constants.COMMUNITYID.equals("2004") || Constants.COMMUNITYID.equals("2006"))){
						anyChecked = true;
					}
					else {
						for (int i = 0; i < RefineSearchParser.mainObjects.size(); i++) {
							if (RefineSearchParser.mainObjects.get(i).mainObjectsLabel.equalsIgnoreCase("SUBCASTE")) {
								RefineSearch_ModelClass refineSearch_modelClass = RefineSearchParser.mainObjects.get(i).getMainObjects_ModelClass();
								for (int j = 0; j < refineSearch_modelClass.refineSearch_StateClasses.size(); j++) {
									selectedValues.add(refineSearch_modelClass.refineSearch_StateClasses.get(j).getKey());
									if (refineSearch_modelClass.refineSearch_StateClasses.get(j).getValue().equalsIgnoreCase("Any")) {
										anyChecked = true;
									}
								}
							}
						}
					}
					addAnyOption(anyChecked);
					fillCheckBoxItems(allHeightItems, selectedValues);
					showHintOrMessage(checkBoxItems2, Constants.subCastLabel);




				}
				else if (refineType == 7) {


						// Denomination uses its saved picks, or else the "DENOMINATION" server
						// entry.
						ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(508, responseObject);
						allHeightItems = Mainobjects;
						ArrayList<String> selectedValues = new ArrayList<String>();

					if(SharedPreferenceData.getInstance().getRDenomination().size()>0) {
						for (int i = 0; i < SharedPreferenceData.getInstance().getRDenomination().size(); i++) {
							selectedValues.add(SharedPreferenceData.getInstance().getRDenomination().get(i).getPosition());
							if (SharedPreferenceData.getInstance().getRDenomination().get(i).getValue().equalsIgnoreCase("Any")) {
								anyChecked = true;
							}
						}
					}
					else{
						for (int i = 0; i < RefineSearchParser.mainObjects.size(); i++) {
							if (RefineSearchParser.mainObjects.get(i).mainObjectsLabel.equalsIgnoreCase("DENOMINATION")) {
								RefineSearch_ModelClass refineSearch_modelClass = RefineSearchParser.mainObjects.get(i).getMainObjects_ModelClass();
								for (int j = 0; j < refineSearch_modelClass.refineSearch_StateClasses.size(); j++) {
									selectedValues.add(refineSearch_modelClass.refineSearch_StateClasses.get(j).getKey());
									if (refineSearch_modelClass.refineSearch_StateClasses.get(j).getValue().equalsIgnoreCase("Any")) {
										anyChecked = true;
									}
								}
							}
						}
					}

						addAnyOption(anyChecked);
						fillCheckBoxItems(allHeightItems, selectedValues);
						showHintOrMessage(checkBoxItems2, Constants.denominationLabel);

				}
				else if (refineType == 8) {
						// Gothram has no saved picks, because apply does not save them, so
						// preselection comes only from the server entry.
						ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(510, responseObject);
						allHeightItems = Mainobjects;
						ArrayList<String> selectedValues = new ArrayList<String>();

						for (int i = 0; i < RefineSearchParser.mainObjects.size(); i++) {
							if (RefineSearchParser.mainObjects.get(i).mainObjectsLabel.equalsIgnoreCase("GOTHRAM")) {
								RefineSearch_ModelClass refineSearch_modelClass = RefineSearchParser.mainObjects.get(i).getMainObjects_ModelClass();
								for (int j = 0; j < refineSearch_modelClass.refineSearch_StateClasses.size(); j++) {
									selectedValues.add(refineSearch_modelClass.refineSearch_StateClasses.get(j).getKey());
									if (refineSearch_modelClass.refineSearch_StateClasses.get(j).getValue().equalsIgnoreCase("Any")) {
										anyChecked = true;
									}
								}
							}
						}

						addAnyOption(anyChecked);
						fillCheckBoxItems(allHeightItems, selectedValues);
						String s = getResources().getString(ResourceIds.StringIds.gothramLabel);
						showHintOrMessage(checkBoxItems2, s);


				}
				else if (refineType == 9) {
						// Mother tongue uses its saved picks, or else the "MOTHERTONGUE" server
						// entry.
						ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(503, responseObject);
						allHeightItems = Mainobjects;
						ArrayList<String> selectedValues = new ArrayList<String>();


					if(SharedPreferenceData.getInstance().getRMotherTongue().size()>0) {
						for (int i = 0; i < SharedPreferenceData.getInstance().getRMotherTongue().size(); i++) {
							selectedValues.add(SharedPreferenceData.getInstance().getRMotherTongue().get(i).getPosition());
							if (SharedPreferenceData.getInstance().getRMotherTongue().get(i).getValue().equalsIgnoreCase("Any")) {
								anyChecked = true;
							}
						}
					}
					else{
						for (int i = 0; i < RefineSearchParser.mainObjects.size(); i++) {
							if (RefineSearchParser.mainObjects.get(i).mainObjectsLabel.equalsIgnoreCase("MOTHERTONGUE")) {
								RefineSearch_ModelClass refineSearch_modelClass = RefineSearchParser.mainObjects.get(i).getMainObjects_ModelClass();
								for (int j = 0; j < refineSearch_modelClass.refineSearch_StateClasses.size(); j++) {
									selectedValues.add(refineSearch_modelClass.refineSearch_StateClasses.get(j).getKey());
									if (refineSearch_modelClass.refineSearch_StateClasses.get(j).getValue().equalsIgnoreCase("Any")) {
										anyChecked = true;
									}
								}
							}
						}
					}

						addAnyOption(anyChecked);
						fillCheckBoxItems(allHeightItems, selectedValues);
						String s = getResources().getString(ResourceIds.StringIds.motherTongueLabel);
						showHintOrMessage(checkBoxItems2, s);


				}
				else if (refineType == 10) {


						// Country uses its saved picks, or else the "COUNTRY" server entry.
						ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(505, responseObject);
						allHeightItems = Mainobjects;
						ArrayList<String> selectedValues = new ArrayList<String>();

					if(SharedPreferenceData.getInstance().getRCountry().size()>0) {
						for (int i = 0; i < SharedPreferenceData.getInstance().getRCountry().size(); i++) {
							selectedValues.add(SharedPreferenceData.getInstance().getRCountry().get(i).getPosition());
							if (SharedPreferenceData.getInstance().getRCountry().get(i).getValue().equalsIgnoreCase("Any")) {
								anyChecked = true;
							}
						}
					}
					else{
						for (int i = 0; i < RefineSearchParser.mainObjects.size(); i++) {
							if (RefineSearchParser.mainObjects.get(i).mainObjectsLabel.equalsIgnoreCase("COUNTRY")) {
								RefineSearch_ModelClass refineSearch_modelClass = RefineSearchParser.mainObjects.get(i).getMainObjects_ModelClass();
								for (int j = 0; j < refineSearch_modelClass.refineSearch_StateClasses.size(); j++) {
									selectedValues.add(refineSearch_modelClass.refineSearch_StateClasses.get(j).getKey());
									if (refineSearch_modelClass.refineSearch_StateClasses.get(j).getValue().equalsIgnoreCase("Any")) {
										anyChecked = true;
									}
								}
							}
						}
					}


						addAnyOption(anyChecked);
						fillCheckBoxItems(allHeightItems, selectedValues);
						String s = getResources().getString(ResourceIds.StringIds.countryLabel);
						showHintOrMessage(checkBoxItems2, s);


				}
				else if (refineType == 11) {

						ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(547, responseObject);
						allHeightItems = Mainobjects;
						ArrayList<String> selectedValues = new ArrayList<String>();

					if(SharedPreferenceData.getInstance().getRState().size()>0) {
						for (int i = 0; i < SharedPreferenceData.getInstance().getRState().size(); i++) {
							selectedValues.add(SharedPreferenceData.getInstance().getRState().get(i).getPosition());
							if (SharedPreferenceData.getInstance().getRState().get(i).getValue().equalsIgnoreCase("Any")) {
								anyChecked = true;
							}
						}
					}
					else if(Constants.state.equals(",Any")){
						// When the current state text is exactly ",Any", "Any" is preselected and
						// no ids are collected, so every row ends up checked.
						if(Constants.state.contains("Any")){
							anyChecked=true;
						}
					}
					else{
						for (int i = 0; i < RefineSearchParser.mainObjects.size(); i++) {
							if (RefineSearchParser.mainObjects.get(i).mainObjectsLabel.equalsIgnoreCase("RESIDINGSTATE")) {
								RefineSearch_ModelClass refineSearch_modelClass = RefineSearchParser.mainObjects.get(i).getMainObjects_ModelClass();
								for (int j = 0; j < refineSearch_modelClass.refineSearch_StateClasses.size(); j++) {
									selectedValues.add(refineSearch_modelClass.refineSearch_StateClasses.get(j).getKey());
									if (refineSearch_modelClass.refineSearch_StateClasses.get(j).getValue().equalsIgnoreCase("Any")) {
										anyChecked = true;
									}
								}
							}
						}
					}






						addAnyOption(anyChecked);
						fillCheckBoxItems(allHeightItems, selectedValues);
						String s = getResources().getString(ResourceIds.StringIds.residingStateLabel);
						showHintOrMessage(checkBoxItems2, s);


				}
				else if (refineType == 12) {


						// City uses its saved picks, or else the "RESIDINGCITY" server entry.
						ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(548, responseObject);
						allHeightItems = Mainobjects;
						ArrayList<String> selectedValues = new ArrayList<String>();

					if(SharedPreferenceData.getInstance().getRCity().size()>0) {
						for (int i = 0; i < SharedPreferenceData.getInstance().getRCity().size(); i++) {
							selectedValues.add(SharedPreferenceData.getInstance().getRCity().get(i).getPosition());
							if (SharedPreferenceData.getInstance().getRCity().get(i).getValue().equalsIgnoreCase("Any")) {
								anyChecked = true;
							}
						}
					}
					else{

						for (int i = 0; i < RefineSearchParser.mainObjects.size(); i++) {
							if (RefineSearchParser.mainObjects.get(i).mainObjectsLabel.equalsIgnoreCase("RESIDINGCITY")) {
								RefineSearch_ModelClass refineSearch_modelClass = RefineSearchParser.mainObjects.get(i).getMainObjects_ModelClass();
								for (int j = 0; j < refineSearch_modelClass.refineSearch_StateClasses.size(); j++) {
									selectedValues.add(refineSearch_modelClass.refineSearch_StateClasses.get(j).getKey());
									if (refineSearch_modelClass.refineSearch_StateClasses.get(j).getValue().equalsIgnoreCase("Any")) {
										anyChecked = true;
									}
								}
							}
						}
					}


						addAnyOption(anyChecked);
						fillCheckBoxItems(allHeightItems, selectedValues);
						String s = getResources().getString(ResourceIds.StringIds.residingCityLabel);
						showHintOrMessage(checkBoxItems2, s);



				}
				else if (refineType == 13) {
					try {
							// Two parse steps: the raw body becomes an EducationGrouping, which is
							// then turned into header and item rows.
							EducationGrouping educationGrouping = (EducationGrouping) new RefineSearchParser(context).parseResponse(20045, new JSONObject(responseStr));
							listItems = (ArrayList<EducationItem>) parser.parseResponse(550, educationGrouping);
							searchEdit.setVisibility(View.VISIBLE);
							listView.setVisibility(View.VISIBLE);
							String s = getResources().getString(ResourceIds.StringIds.groupedSearchHint);
							// The hint drops the last character of the string resource; an empty
							// resource throws inside this try and is tracked.
							searchEdit.setHint(s.substring(0, s.length()-1));
					} catch (Exception e) {
						// On a parse failure listItems keeps its previous value, and the adapter
						// below is built from that.
						ExceptionTrack.getInstance().TrackResponseCatch(e, "" + requestCode, response);
					}
				}
				else if (refineType == 14) {

						// Star uses its saved picks, or else the "STAR" server entry.
						ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2046, responseObject);
						allHeightItems = Mainobjects;
						ArrayList<String> selectedValues = new ArrayList<String>();
						if (SharedPreferenceData.getInstance().getStar().size()>0) {
							for (int i = 0; i < SharedPreferenceData.getInstance().getStar().size(); i++) {
								selectedValues.add(SharedPreferenceData.getInstance().getStar().get(i).getPosition());
								if (SharedPreferenceData.getInstance().getStar().get(i).getValue().equalsIgnoreCase("Any")) {
									anyChecked = true;
								}
							}
						} else {

							for (int i = 0; i < RefineSearchParser.mainObjects.size(); i++) {
								if (RefineSearchParser.mainObjects.get(i).mainObjectsLabel.equalsIgnoreCase("STAR")) {
									RefineSearch_ModelClass refineSearch_modelClass = RefineSearchParser.mainObjects.get(i).getMainObjects_ModelClass();
									for (int j = 0; j < refineSearch_modelClass.refineSearch_StateClasses.size(); j++) {
										selectedValues.add(refineSearch_modelClass.refineSearch_StateClasses.get(j).getKey());
										if (refineSearch_modelClass.refineSearch_StateClasses.get(j).getValue().equalsIgnoreCase("Any")) {
											anyChecked = true;
										}
									}
								}
							}
						}
						addAnyOption(anyChecked);
						fillCheckBoxItems(allHeightItems, selectedValues);
						String s = getResources().getString(ResourceIds.StringIds.starLabel);
						showHintOrMessage(checkBoxItems2, s);



				}
				else if (refineType == 118) {
					try {
						Constants.isOccupation = false;
						EducationGrouping educationGrouping = (EducationGrouping) new RefineSearchParser(context).parseResponse(20045, new JSONObject(responseStr));
						listItems = (ArrayList<EducationItem>) parser.parseResponse(2117, educationGrouping);
						searchEdit.setVisibility(View.VISIBLE);
						listView.setVisibility(View.VISIBLE);
						String s = context.getResources().getString(ResourceIds.StringIds.groupedSearchHint);
						searchEdit.setHint(s.substring(0, getResources().getString(ResourceIds.StringIds.groupedSearchHint).length()-1));
						addAnyOption(false);
					} catch (Exception e) {
						ExceptionTrack.getInstance().TrackResponseCatch(e, "" + requestCode, response);
					}

				}
				else if (refineType == 119) {
					try {
						if (Constants.COMMUNITYID.equals("2100")){

							// For community "2100" the parsed list becomes both allHeightItems and
							// checkBoxItems2 and is shown through adapter2 below.
							ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(20109, responseObject);
							allHeightItems = Mainobjects;
							checkBoxItems2 = Mainobjects;
							showHintOrMessage(Mainobjects, context.getResources().getString(ResourceIds.StringIds.refineType119Label));

						} else {
							listItems = (ArrayList<EducationItem>) parser.parseResponse(20109, (EducationGrouping) new RefineSearchParser(context).parseResponse(20045, new JSONObject(responseStr)));
							// The parser's group sizes drive the header taps for type 119.
							headerIndexMap = parser.sizeByHeader;
							searchEdit.setVisibility(View.VISIBLE);
							listView.setVisibility(View.VISIBLE);
							searchEdit.setHint(context.getResources().getString(ResourceIds.StringIds.refineType119Label));
							addAnyOption(false);

						}
					} catch (Exception e) {
						ExceptionTrack.getInstance().TrackResponseCatch(e, "" + requestCode, response);
					}
				}
				else if (refineType == 101) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2105, responseObject);
					allHeightItems = Mainobjects;
					// For types 101 and up, checkBoxItems2 and allHeightItems refer to the same
					// list object, and no "Any" row is added.
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType101Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 102) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2106, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType102Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 103) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2107, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType103Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 104) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2108, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType104Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 105) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2109, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType105Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 106) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2110, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType106Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 107) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2111, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType107Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 108) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2112, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType108Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 109) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2113, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType109Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 110) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2114, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType110Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 111) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2115, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType111Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 112) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2116, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType112Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 113) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2122, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType113Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 114) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2118, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType114Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 115) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2120, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					if (CommonUtilities.isGlobalMatrimonyExpectNepali()) {
						// the label depends on the partner's country key
						if (Constants.partnerCountryKey.equalsIgnoreCase("162")) {
							showHintOrMessage(checkBoxItems2, context.getResources().getString(ResourceIds.StringIds.refineType115LabelCountry162));
						} else if (Constants.partnerCountryKey.equalsIgnoreCase("18")) {
							showHintOrMessage(checkBoxItems2, context.getResources().getString(ResourceIds.StringIds.refineType115LabelCountry18));
						} else if (Constants.partnerCountryKey.equalsIgnoreCase("195")) {
							showHintOrMessage(checkBoxItems2, context.getResources().getString(ResourceIds.StringIds.refineType115LabelCountry195));
						} else {
							showHintOrMessage(checkBoxItems2, context.getResources().getString(ResourceIds.StringIds.refineType115Label));
						}
					} else {
						showHintOrMessage(checkBoxItems2, context.getResources().getString(ResourceIds.StringIds.refineType115Label));
					}
				}
				else if (refineType == 116) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2119, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType116Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 117) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2121, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType117Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 119) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2123, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType119Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 120) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2126, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType120Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 121) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2127, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType121Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 122) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2128, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType122Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 123) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2131, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType123Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 124) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2133, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType124Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 125) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2130, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType125Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 126) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2135, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType126Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 127) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2134, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType127Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 128) {


						ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2098, responseObject);
						allHeightItems = Mainobjects;
						checkBoxItems2 = allHeightItems;
						String label = "";
						// The label is "Specified " followed by the first vernacular value, or by
						// the fourth entry of the fallback array when none come back.
						String[] hints = CommonServiceCodes.getInstance().getVernacularValue(context, 1, 3);
						if (hints != null && hints.length > 0) {
							label = "Specified " + hints[0];
							showHintOrMessage(checkBoxItems2, label);
						} else {
							label = "Specified " + context.getResources().getStringArray(ResourceIds.ArrayResourceIds.vernacularFallbackValues)[3];
							showHintOrMessage(checkBoxItems2, label);
						}


				}
				else if (refineType == 129) {

						ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2132, responseObject);
						allHeightItems = Mainobjects;
						checkBoxItems2 = allHeightItems;
						String s = context.getResources().getString(ResourceIds.StringIds.refineType129Label);
						showHintOrMessage(checkBoxItems2, s);



				}
				else if (refineType == 130) {

						ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2138, responseObject);
						allHeightItems = Mainobjects;
						checkBoxItems2 = allHeightItems;
						String s = context.getResources().getString(ResourceIds.StringIds.refineType130Label);
						showHintOrMessage(checkBoxItems2, s);



				}
				else if (refineType == 137) {

						ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(20126, responseObject);
						allHeightItems = Mainobjects;
						checkBoxItems2 = allHeightItems;
						String s = context.getResources().getString(ResourceIds.StringIds.refineType137Label);
						showHintOrMessage(checkBoxItems2, s);



				}
				else if (refineType == 131) {

						ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(20136, responseObject);
						allHeightItems = Mainobjects;
						checkBoxItems2 = allHeightItems;

						String tempOption = "";
						// Uses the partner label when one is set, otherwise the string resource.
						if (Constants.partnerSuthajatakamLabel.isEmpty()) {
							tempOption = context.getResources().getString(ResourceIds.StringIds.suthajatakamLabel);
						} else {
							tempOption = Constants.partnerSuthajatakamLabel;
						}


						showHintOrMessage(checkBoxItems2, tempOption);


				}
				else if (refineType == 132) {

					// Dosham categories go through a separate parser method.
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseDoshamCategories(20135, responseObject, false);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType132Label);
					showHintOrMessage(checkBoxItems2, s);


				}

				// The from spinner shows every height, preselected on Constants.fromHeight. With
				// no remembered from position, the to spinner shows the same full list. Otherwise
				// checkBoxItems is trimmed to start at that position and the to-height is looked
				// up inside it; position 5 over 30 heights gives a to list of 25.
				if (refineType == 2) {
					heightAdapter = new CheckBoxAdapter(getActivity(), ResourceIds.LayoutIds.spinnerItemLayout, allHeightItems);
					degreeSpinner.setAdapter(heightAdapter);
					degreeSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(allHeightItems, Constants.fromHeight));
					if (Constants.fromHeightSpinnerPos == 0) {
						heightAdapter = new CheckBoxAdapter(getActivity(), ResourceIds.LayoutIds.spinnerItemLayout, allHeightItems);
						secondarySpinner.setAdapter(heightAdapter);
						secondarySpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(allHeightItems, Constants.toHeight));


					} else {
						fillHeightItems(Constants.fromHeightSpinnerPos);
						heightAdapter = new CheckBoxAdapter(getActivity(), ResourceIds.LayoutIds.spinnerItemLayout, checkBoxItems);
						secondarySpinner.setAdapter(heightAdapter);
						secondarySpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(checkBoxItems, Constants.toHeight));


					}

				}
				else if(refineType == 13 || refineType == 118 || refineType == 119 ) {

					// Community "2100" type 119 is a flat checkbox list; the other grouped types
					// get the EducationListAdapter over listItems.
					if(Constants.COMMUNITYID.equals("2100") && refineType == 119){
						adapter2 = new RefineListAdapter(getActivity(), refineType, checkBoxItems2);
						listView.setAdapter(adapter2);
					}
					else{
						adapter = new EducationListAdapter(getActivity(), listItems);
						listView.setAdapter(adapter);
					}
				}
				else{
					// For types 3 to 12 and 14, checkBoxItems2 is the list created in onCreate,
					// and each reply appends to it.
					adapter2 = new RefineListAdapter(getActivity(), refineType, checkBoxItems2);
					listView.setAdapter(adapter2);
				}
				// The success path ends here; the catch below handles JSONException from reading
				// the reply fields.
				return;
			} catch (JSONException e) {
				ExceptionTrack.getInstance().TrackResponseCatch(e, "" + requestCode, response);
			}
		}





	}

	/**
	 * Each time the fragment resumes, the root view becomes focusable in touch mode and takes
	 * focus.
	 */
	@Override
	public void onResume() {
		super.onResume();
		View view = getView();
		if (view != null) {
			view.setFocusableInTouchMode(true);
			view.requestFocus();
		}

	}
}
