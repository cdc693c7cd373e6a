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

import retrofit2.Call;
import unnamed.ApiResponseListener;
import unnamed.EducationItem;
import unnamed.EducationListAdapter;
import unnamed.RefineListAdapter;

/**
 * Screen for narrowing search results by one refine category at a time. It serves as its own click
 * handler and API response listener. The constructor builds the Retrofit service and an empty call
 * list, so neither depends on the view being created.
 */
public class RefineSearchFragment extends Fragment implements View.OnClickListener, ApiResponseListener {

    /**
     * Callback to the host. The fragment reports a spinner position, or a finished choice with its
     * minimum selection count, type and category.
     */
    public interface SelectionListener {
        void onPositionSelected(int position);

        void onItemChosen(int minSelectCount, String type, String category);
    }

    /**
     * Spinner adapter over checkbox models. Each row shows only getValue(). The list passed in is
     * kept by reference as items, so outside changes to that list show up in later rows.
     */
    public class CheckBoxSpinnerAdapter extends ArrayAdapter<RefineSearchCheckBox_ModelClass> {
        public ArrayList<RefineSearchCheckBox_ModelClass> items;

        public CheckBoxSpinnerAdapter(Context context, int resource, ArrayList<RefineSearchCheckBox_ModelClass> list) {
            super(context, resource, list);
            items = list;
        }

        public View createView(int position, View view, ViewGroup group) {
            if (RefineSearchFragment.this.getActivity() != null) {
                View itemView = RefineSearchFragment.this.getActivity().getLayoutInflater().inflate(R.layout.refine_spinner_item, group, false);
                ((TextView) itemView.findViewById(R.id.item)).setText(items.get(position).getValue());
                return itemView;
            }
            return null;
        }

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
     * Same row layout as CheckBoxSpinnerAdapter, but over plain strings. It has the same null
     * return after the fragment is detached.
     */
    public class StringSpinnerAdapter extends ArrayAdapter<String> {
        public ArrayList<String> items;

        public StringSpinnerAdapter(Context context, int resource, ArrayList<String> list) {
            super(context, resource, list);
            items = list;
        }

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
     * Static, so the value is shared by every instance of this fragment and outlives any single
     * one.
     */
    public static int currentRefineType;
    /**
     * Passed through the static getMinSelectCount accessor. The onItemChosen callback also takes a
     * minimum count, so this value has to be set before a choice is reported.
     */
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
    /**
     * selectedValues and selectedIds are separate lists. Code that adds to or removes from one has
     * to do the same to the other at the same index, or the ids and labels drift apart.
     */
    public ArrayList<String> selectedValues;
    public ArrayList<RefineSearchCheckBox_ModelClass> checkBoxItems;
    /**
     * Full list kept beside checkBoxItems and filteredItems, so a search filter can be cleared
     * without fetching the data again.
     */
    public ArrayList<RefineSearchCheckBox_ModelClass> allCheckBoxItems;
    public ArrayList<String> selectedIds;
    public ArrayList<RefineSearchCheckBox_ModelClass> filteredItems;
    public ArrayList<EducationItem> educationItems;
    /**
     * Maps a key to a list position.
     */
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
     * Education group headings, matched as exact strings. Case and spacing count, for example
     * "DIPLOMA" against "Masters In Legal", so any change here has to match the labels the data
     * uses.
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
     * One flag per heading above, with the same name prefix. All of them start false.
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
    /**
     * An empty string rather than null, so a filter can compare against it before the user types
     * anything.
     */
    public String searchText;
    /**
     * Starts false for each new instance.
     */
    public boolean isLoaded;
    public ApiServices apiServices;
    /**
     * Points to this same instance. It is kept as a field so the API call sites can pass it
     * without using this.
     */
    public ApiResponseListener listener;
    /**
     * Keeps the issued Retrofit calls so they can be reached later. Nothing in this class removes
     * entries.
     */
    public List<Call> callList;

    /**
     * A Fragment needs a public no-arg constructor so the system can recreate it. Every field set
     * here is therefore set again on recreation, and no state passes over.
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
        // Built in the constructor, before any Context is attached. Argument 0 is passed to
        // UrlGenerator as it stands.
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

    /**
     * Raw ArrayList type. Elements arrive unchecked and need a cast at the caller.
     */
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
     * The call... methods run instance methods on the given fragment, so a null fragment throws
     * NullPointerException.
     */
    public static void callResetFilters(RefineSearchFragment fragment) {
        fragment.resetFilters();
    }

    public static int getSpinnerPosition(RefineSearchFragment fragment) {
        return fragment.spinnerPosition;
    }

    public static void callOnItemChecked(RefineSearchFragment fragment, int position, int count, boolean checked, List_Items items) {
        fragment.onItemChecked(position, count, checked, items);
    }

    public static ArrayList getAllCheckBoxItems(RefineSearchFragment fragment) {
        return fragment.allCheckBoxItems;
    }

    public static void callUpdateSelectedText(RefineSearchFragment fragment) {
        fragment.updateSelectedText();
    }

    public static SelectionListener getSelectionListener(RefineSearchFragment fragment) {
        return fragment.selectionListener;
    }

    public static void callClearSelections(RefineSearchFragment fragment) {
        fragment.clearSelections();
    }

    public static ArrayList getSpinnerValues(RefineSearchFragment fragment) {
        return fragment.spinnerValues;
    }

    public static void callAddSelectedItem(RefineSearchFragment fragment, List_Items items, int position) {
        fragment.addSelectedItem(items, position);
    }

    public static Spinner getFromSpinner(RefineSearchFragment fragment) {
        return fragment.fromSpinner;
    }

    public static void callRemoveSelectedItem(RefineSearchFragment fragment, List_Items items) {
        fragment.removeSelectedItem(items);
    }

    public static ArrayList getEducationItems(RefineSearchFragment fragment) {
        return fragment.educationItems;
    }

    public static void callRefreshList(RefineSearchFragment fragment) {
        fragment.refreshList();
    }

    public static EducationListAdapter getEducationAdapter(RefineSearchFragment fragment) {
        return fragment.educationAdapter;
    }

    /**
     * The type is passed straight to requestRefineData. It does not change currentRefineType here.
     */
    public static void callRequestRefineData(RefineSearchFragment fragment, int type) {
        fragment.requestRefineData(type);
    }

    public static int getMinSelectCount(RefineSearchFragment fragment) {
        return fragment.minSelectCount;
    }
}
