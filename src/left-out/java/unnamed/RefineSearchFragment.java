/*
 * Holds the state of a refine-search screen: its views, option lists, spinner adapters, degree
 * label constants with a matching checked flag for each, and a Retrofit ApiServices built when the
 * fragment is constructed. The fragment registers itself as the API response listener through
 * changeListener, and reports picks outward through the SelectionListener stored in listener. Each
 * static get/set/run helper takes the fragment as its first argument and either reads or writes
 * one field, or forwards its other arguments unchanged to one instance method. The three nested
 * adapters draw spinner rows from one shared row layout.
 */
package unnamed;

import android.content.Context;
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

import com.brinora.ResourceIds;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.model.List_Items;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.utils.UrlGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * Implements both click and API response callbacks, so one instance handles button clicks and
 * network replies; the constructor points changeListener at this same object.
 */
public class RefineSearchFragment extends Fragment implements View.OnClickListener, ApiResponseListener {

    /**
     * Outward callback for selections: onSelectionChanged carries only a position, while
     * onSelectionDone also carries the chosen ids and values as strings. Other classes reach the
     * stored instance through getListener.
     */
    public interface SelectionListener {
        void onSelectionChanged(int position);

        void onSelectionDone(int position, String ids, String values);
    }

    /**
     * Static, so one value is shared by every instance of the fragment rather than kept per
     * screen.
     */
    public static int educationMode;
    public int selectedPosition;
    public int lastSectionId;
    /**
     * Maps string keys to Integer codes; the constructor does not create it, so it stays null
     * until assigned.
     */
    public HashMap<String, Integer> degreeCodeMap;
    public int refineType;
    public TextView titleView;
    public TextView subtitleView;
    public TextView countView;
    public ListView optionsList;
    public EditText searchBox;
    public LinearLayout filterLayout;
    public ArrayList<String> ageList;
    public ArrayList<String> heightList;
    /**
     * Option lists of model objects; like the other list fields, the constructor leaves them null,
     * so code reading them must run after they are filled.
     */
    public ArrayList<RefineSearchCheckBox_ModelClass> allOptions;
    public ArrayList<RefineSearchCheckBox_ModelClass> castOptions;
    public ArrayList<RefineSearchCheckBox_ModelClass> tempItems;
    public ArrayList<String> optionStrings;
    public ArrayList<RefineSearchCheckBox_ModelClass> heightOptions;
    /**
     * Row items for groupAdapter, exposed to other classes through getCheckBoxItems.
     */
    public ArrayList<RefineOptionItem> checkBoxItems;
    public RefineOptionAdapter groupAdapter;
    public RefineSearchFragment.SelectionListener listener;
    /**
     * selectedIds and selectedValues hold the strings handed to onSelectionDone; outside classes
     * write them through the static setters.
     */
    public String selectedIds;
    public String selectedValues;
    public String savedValue2;
    public RefineSearchCheckBox_ModelClass selectedModel;
    public RefineSearchHelper cacheHelper;
    public RefineSearchFragment.CheckBoxAdapter checkBoxAdapter;
    public RefineSearchFragment.CheckBoxDropAdapter dropAdapter;
    /**
     * Written from outside through setIncomeSpinnerIndex; nothing in the constructor sets it, so
     * it starts at 0.
     */
    public int incomeSpinnerIndex;
    public ProgressBar progressBar;
    public Context context;
    public Button applyButton;
    public Spinner firstSpinner;
    public Spinner secondSpinner;
    public RefineSearchFragment.StringAdapter stringAdapter;
    public RelativeLayout containerLayout;
    /**
     * Fixed degree labels; each one is paired with the flag of the same name plus "Checked"
     * declared below, in the same order.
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
    public final String civilService;
    public final String anyDegree;
    public final String professionalDegree;
    public final String specificDegree;
    /**
     * Both start as empty strings rather than null, so string methods can be called on them before
     * any value is stored.
     */
    public String fromSource;
    public String defaultLabel;
    /**
     * One flag per degree label; the constructor sets every one to false, so no degree starts
     * selected.
     */
    public boolean bachelorsEngineeringChecked;
    public boolean bachelorsArtsChecked;
    public boolean bachelorsLegalChecked;
    public boolean bachelorsManagementChecked;
    public boolean bachelorsMedicineChecked;
    public boolean diplomaChecked;
    public boolean financialQualificationChecked;
    public boolean higherSecondaryChecked;
    public boolean mastersArtsChecked;
    public boolean mastersEngineeringChecked;
    public boolean mastersLegalChecked;
    public boolean mastersManagementChecked;
    public boolean mastersMedicineChecked;
    public boolean phdChecked;
    public boolean civilServiceChecked;
    public boolean anyDegreeChecked;
    public boolean professionalDegreeChecked;
    public boolean specificDegreeChecked;
    /**
     * Starts at 0; other classes read it through getChangeCount.
     */
    public int changeCount;
    public boolean anyChosen;
    /**
     * Starts true, so the first load can be told apart from later ones through isFirstLoad.
     */
    public boolean firstLoad;
    public ApiServices apiServices;
    public ApiResponseListener changeListener;
    /**
     * Retrofit calls kept in a list that starts empty.
     */
    public List<Call> pendingCalls;

    /**
     * Sets every final label (a final field must be assigned here or at its declaration), resets
     * the flags and counters, and creates the API client before any view exists.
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
        civilService = "Service - IAS / IPS / IRS / IES / IFS";
        anyDegree = "ANY DEGREE";
        professionalDegree = "PROFESSIONAL DEGREE";
        specificDegree = "SPECIFIC DEGREE";
        fromSource = "";
        defaultLabel = "";
        bachelorsEngineeringChecked = false;
        bachelorsArtsChecked = false;
        bachelorsLegalChecked = false;
        bachelorsManagementChecked = false;
        bachelorsMedicineChecked = false;
        diplomaChecked = false;
        financialQualificationChecked = false;
        higherSecondaryChecked = false;
        mastersArtsChecked = false;
        mastersEngineeringChecked = false;
        mastersLegalChecked = false;
        mastersManagementChecked = false;
        mastersMedicineChecked = false;
        phdChecked = false;
        civilServiceChecked = false;
        anyDegreeChecked = false;
        professionalDegreeChecked = false;
        specificDegreeChecked = false;
        changeCount = 0;
        anyChosen = false;
        firstLoad = true;
        // Asks the RetrofitConnect singleton for a client built on the base URL returned for index
        // 0, and builds the ApiServices from it.
        apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
        // The fragment serves as its own ApiResponseListener, so responses sent through
        // changeListener come back to this instance.
        changeListener = this;
        pendingCalls = new ArrayList<>();
    }

    /**
     * Each static helper from here on takes the fragment explicitly and does exactly one field
     * read, field write or method call, with no checks of its own; passing a null fragment throws
     * NullPointerException.
     */
    public static RefineSearchFragment.CheckBoxDropAdapter getDropAdapter(RefineSearchFragment fragment) {
        return fragment.dropAdapter;
    }

    public static void setIncomeSpinnerIndex(RefineSearchFragment fragment, int incomeSpinnerIndex) {
        fragment.incomeSpinnerIndex = incomeSpinnerIndex;
    }

    public static RefineSearchHelper getCacheHelper(RefineSearchFragment fragment) {
        return fragment.cacheHelper;
    }

    public static void setSelectedIds(RefineSearchFragment fragment, String selectedIds) {
        fragment.selectedIds = selectedIds;
    }

    /**
     * Returns the raw ArrayList type, so callers must cast each element back to
     * RefineSearchCheckBox_ModelClass.
     */
    public static ArrayList getHeightOptions(RefineSearchFragment fragment) {
        return fragment.heightOptions;
    }

    public static void setSelectedValues(RefineSearchFragment fragment, String selectedValues) {
        fragment.selectedValues = selectedValues;
    }

    public static RefineSearchFragment.StringAdapter getStringAdapter(RefineSearchFragment fragment) {
        return fragment.stringAdapter;
    }

    public static void runRefreshList(RefineSearchFragment fragment) {
        fragment.refreshList();
    }

    public static int getLastSectionId(RefineSearchFragment fragment) {
        return fragment.lastSectionId;
    }

    /**
     * Passes both ints, the flag and the List_Items through in the same order to
     * bindSpinnerSelection.
     */
    public static void runBindSpinnerSelection(RefineSearchFragment fragment, int first, int second, boolean flag, List_Items items) {
        fragment.bindSpinnerSelection(first, second, flag, items);
    }

    public static ArrayList getTempItems(RefineSearchFragment fragment) {
        return fragment.tempItems;
    }

    public static void runShowProgress(RefineSearchFragment fragment) {
        fragment.showProgress();
    }

    public static RefineSearchFragment.SelectionListener getListener(RefineSearchFragment fragment) {
        return fragment.listener;
    }

    public static void runHideProgress(RefineSearchFragment fragment) {
        fragment.hideProgress();
    }

    public static ArrayList getAgeList(RefineSearchFragment fragment) {
        return fragment.ageList;
    }

    /**
     * Forwards the items and the position to handleListItems unchanged.
     */
    public static void runHandleListItems(RefineSearchFragment fragment, List_Items items, int position) {
        fragment.handleListItems(items, position);
    }

    public static Spinner getFirstSpinner(RefineSearchFragment fragment) {
        return fragment.firstSpinner;
    }

    public static void runApplyListItems(RefineSearchFragment fragment, List_Items items) {
        fragment.applyListItems(items);
    }

    public static ArrayList getCheckBoxItems(RefineSearchFragment fragment) {
        return fragment.checkBoxItems;
    }

    public static void runUpdateApplyButton(RefineSearchFragment fragment) {
        fragment.updateApplyButton();
    }

    public static int getChangeCount(RefineSearchFragment fragment) {
        return fragment.changeCount;
    }

    /**
     * Forwards the section number to loadSection as given.
     */
    public static void runLoadSection(RefineSearchFragment fragment, int section) {
        fragment.loadSection(section);
    }

    public static boolean isFirstLoad(RefineSearchFragment fragment) {
        return fragment.firstLoad;
    }

    public static void runUpdateCount(RefineSearchFragment fragment, int count) {
        fragment.updateCount(count);
    }

    public static RefineOptionAdapter getGroupAdapter(RefineSearchFragment fragment) {
        return fragment.groupAdapter;
    }

    public static int getRefineType(RefineSearchFragment fragment) {
        return fragment.refineType;
    }

    /**
     * Spinner adapter over plain strings; the closed spinner and its drop-down use the same row.
     */
    public class StringAdapter extends ArrayAdapter<String> {
        /**
         * The same list object given to super, which ArrayAdapter uses as its data, so
         * items.get(position) reads the element the adapter counts.
         */
        public ArrayList<String> items;

        public StringAdapter(Context context, int resource, ArrayList<String> items) {
            super(context, resource, items);
            this.items = items;
        }

        /**
         * Inflates a fresh spinner_item row each time through the host activity's inflater and
         * sets its text to the string at position; for example, position 2 shows items.get(2). The
         * convertView passed in is replaced, not reused. When the fragment has no activity, no row
         * is built and null is returned.
         */
        public View buildView(int position, View convertView, ViewGroup parent) {
            LayoutInflater layoutInflater;

            if (getActivity() != null) {
                layoutInflater = getActivity().getLayoutInflater();
                convertView = layoutInflater.inflate(ResourceIds.LayoutIds.spinner_item, parent, false);
                TextView tv = convertView.findViewById(ResourceIds.Ids.spinner_text);
                tv.setText(items.get(position));
                return convertView;
            }
            return null;

        }

        /**
         * Drop-down rows are built the same way as the closed spinner's row.
         */
        @Override
        public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
            return buildView(position, convertView, parent);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            return buildView(position, convertView, parent);

        }

    }

    /**
     * Spinner adapter over model objects that shows each object's getValue() text instead of the
     * object itself.
     */
    public class CheckBoxDropAdapter extends ArrayAdapter<RefineSearchCheckBox_ModelClass> {
        public ArrayList<RefineSearchCheckBox_ModelClass> items;

        public CheckBoxDropAdapter(Context context, int resource, ArrayList<RefineSearchCheckBox_ModelClass> items) {
            super(context, resource, items);
            this.items = items;
        }

        /**
         * Same steps as StringAdapter.buildView, but the label comes from the model: position 0
         * shows items.get(0).getValue(). Returns null when the fragment is not attached to an
         * activity.
         */
        public View buildView(int position, View convertView, ViewGroup parent) {
            LayoutInflater layoutInflater;

            if (getActivity() != null) {
                layoutInflater = getActivity().getLayoutInflater();
                convertView = layoutInflater.inflate(ResourceIds.LayoutIds.spinner_item, parent, false);
                TextView tv = convertView.findViewById(ResourceIds.Ids.spinner_text);
                tv.setText(items.get(position).getValue());
                return convertView;
            }
            return null;

        }

        /**
         * The open list and the closed spinner share one builder, so both show the same label.
         */
        @Override
        public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
            return buildView(position, convertView, parent);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            return buildView(position, convertView, parent);

        }

    }

    /*Adapters*/
    public class CheckBoxAdapter extends ArrayAdapter<RefineSearchCheckBox_ModelClass> {
        /**
         * Model list shared with the ArrayAdapter superclass; this adapter is kept in the
         * checkBoxAdapter field, separate from dropAdapter.
         */
        public ArrayList<RefineSearchCheckBox_ModelClass> items;

        public CheckBoxAdapter(Context context, int resource, ArrayList<RefineSearchCheckBox_ModelClass> items) {
            super(context, resource, items);
            this.items = items;
        }

        /**
         * Builds each row the same way as the other two adapters, from the spinner_item layout and
         * the model's getValue() text. It needs getActivity() to be non-null and returns null
         * otherwise.
         */
        public View buildView(int position, View convertView, ViewGroup parent) {
            LayoutInflater layoutInflater;

            if (getActivity() != null) {
                layoutInflater = getActivity().getLayoutInflater();
                convertView = layoutInflater.inflate(ResourceIds.LayoutIds.spinner_item, parent, false);
                TextView tv = convertView.findViewById(ResourceIds.Ids.spinner_text);
                tv.setText(items.get(position).getValue());
                return convertView;
            }
            return null;

        }

        /**
         * Drop-down rows go through buildView too, so drop-down and closed rows look the same.
         */
        @Override
        public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
            return buildView(position, convertView, parent);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            return buildView(position, convertView, parent);

        }

    }
}
