package com.brinora.ui.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import com.brinora.R;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.List_Items;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import unnamed.StringUtils;
import unnamed.ApiResponseListener;
import unnamed.EducationListAdapter;
import unnamed.EducationItem;
import unnamed.RefineListAdapter;

/**
 * Fragment holding the refine search options.
 */
public class RefineSearchFragment extends Fragment implements View.OnClickListener, ApiResponseListener {
    public Context context;
    public TextView titleText;
    public int refineType;
    public Spinner degreeSpinner;
    public Spinner secondarySpinner;
    public ArrayList<String> fromAgeList;
    public ArrayList<String> pendingLabels;
    public String fromAge;
    public String selectedField;
    public int minAge;
    public ArrayList<RefineSearchCheckBox_ModelClass> checkBoxItems;
    public ArrayList<RefineSearchCheckBox_ModelClass> checkBoxItems2;
    public ArrayList<RefineSearchCheckBox_ModelClass> allHeightItems;
    public RefineSearchCheckBox_ModelClass checkBoxModel;
    public RefineSearchFragment.LabelAdapter fromAdapter;
    public RefineSearchFragment.CheckBoxAdapter heightAdapter;
    public EducationListAdapter adapter;
    public ListView listView;
    public EditText searchEdit;
    public ArrayList<EducationItem> listItems;
    public RefineListAdapter adapter2;
    public SelectionListener listener2;
    public boolean fromAgeLoaded;
    public boolean toAgeLoaded;
    public boolean fromHeightLoaded;
    public boolean toHeightLoaded;
    public boolean isCheckBoxVisible;
    public boolean fromAgeSpinnerReady;
    public boolean heightSpinnerReady;
    public boolean anyDegreeSpinnerReady;
    public boolean bachelorsEngineeringSelected;
    public boolean bachelorsArtsSelected;
    public boolean bachelorsLegalSelected;
    public boolean bachelorsManagementSelected;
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
    public HashMap<String, Integer> headerIndexMap;
    public ProgressBar progressBar;
    public int listMode;
    public int selectionCount;
    public String pendingQuery;
    public String fromHeight;

    public final String bachelorsEngineering;
    public final String bachelorsArts;
    public final String bachelorsLegal;
    public final String bachelorsManagement;
    public final String higherSecondary;
    public final String diploma;
    public final String anyDegreeLabel;
    public final String educationLabel;
    public final String drinkingLabel;
    public final String dietLabel;
    public final String financeQualification;
    public final String civilServiceLabel;
    public final String mastersEngineering;
    public final String mastersMedicine;
    public final String bachelorsMedicine;
    public final String bachelorsArtsSpec;
    public final String professionalDegreeLabel;
    public final String communityLabel;
    public final String cityLabel;

    public interface SelectionListener {
        void onItemChosen(int levelCode, String itemId, String itemValue);

        void onPositionSelected(int selectedIndex);
    }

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

        public View buildItemView(int position, View row, ViewGroup parent) {
            // A row is built only while the fragment is attached. A detached fragment returns
            // null, and ArrayAdapter callers do not expect that. A fresh row is inflated on every
            // call, and convertView is not reused.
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

        public View buildItemView(int position, View row, ViewGroup parent) {
            if (getActivity() != null) {
                LayoutInflater inflater = getActivity().getLayoutInflater();
                row = inflater.inflate(R.layout.refine_spinner_item, parent, false);
                TextView textView = (TextView) row.findViewById(R.id.spinner_text);
                // The spinner shows each model's value text, and its position is kept only in the
                // model.
                String item = items.get(position).getValue();
                textView.setText(item);
                return row;
            }
            return null;
        }
    }

    /**
     * These static accessors read and write the fragment's fields from outside the instance, and
     * the same rules apply as for direct field use.
     */
    public static int getSelectionCount(RefineSearchFragment fragment) {
        return fragment.selectionCount;
    }

    public static HashMap getHeaderIndexMap(RefineSearchFragment fragment) {
        return fragment.headerIndexMap;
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

    public static boolean isBachelorsLegalSelected(RefineSearchFragment fragment) {
        return fragment.bachelorsLegalSelected;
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
     * A null listener is ignored, so an existing listener, including one set from the host in
     * onAttach, is never cleared through this method.
     */
    public void setListener(SelectionListener listener) {
        if (listener != null)
            listener2 = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host activity becomes the listener only if it implements SelectionListener. A
        // listener set earlier through setListener is overwritten when the fragment attaches to
        // such a host.
        if (context instanceof SelectionListener)
            listener2 = (SelectionListener) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // refineType picks the branch used throughout this fragment: 1 for age, 2 for height,
            // 5 for lists that start unchecked, and 118 or 119 for the filtered education list.
            // When no arguments are given it stays 0.
            refineType = args.getInt(getString(R.string.refine_type_key));
            // A missing "from" argument is stored as an empty string rather than null. Later
            // string checks on pendingQuery therefore do not need a null test.
            pendingQuery = args.getString("from") != null ? args.getString("from") : "";
        }
        String communityId = SharedPreferenceData.getInstance().getDataInSharedPreferences(getActivity(), "Community_Id");
        // The minimum age depends on the stored community id and on the gender code in
        // Constants.USER_GENDER. If the gender code is neither "1" nor "2", minAge keeps its
        // earlier value, which starts at 0. communityId must not be null here, or equalsIgnoreCase
        // throws.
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

        // The current range is seeded from the shared values in Constants before the spinner
        // listeners are attached. That way the first callbacks compare against the saved range
        // rather than against empty fields.
        fromAge = Constants.fromAge;
        selectedField = Constants.toAge;
        fromHeight = Constants.fromHeight;
        String toHeight = Constants.toHeight;

        // Selections are cleared only after the range fields have been read from Constants.
        // Reordering these steps would reset values that the spinners still need.
        clearSelections();

        degreeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // listMode is one more than the stored spinner position, so a stored position of 0
                // gives listMode 1. In that case the change is ignored in both the age branch and
                // the height branch.
                listMode = getSpinnerPosition(RefineSearchFragment.this) + 1;
                if (refineType == 1) {
                    // the first selection callback is skipped
                    if (listMode != 1) {
                        Object selectedValue = degreeSpinner.getSelectedItem();
                        fromAge = String.valueOf(selectedValue);
                        callUpdateButtonState(RefineSearchFragment.this);
                        // A new adapter is built over pendingLabels on every "from" change. Any
                        // update to pendingLabels made through callUpdateButtonState shows up only
                        // after this rebind.
                        fromAdapter = new LabelAdapter(getActivity(), R.layout.refine_spinner_item, pendingLabels);
                        secondarySpinner.setAdapter(fromAdapter);
                        // The default "to" choice is placed three steps past the chosen "from"
                        // entry. The size - 3 guard keeps position + 3 inside the list. When the
                        // "from" entry is within the last three, the secondary spinner keeps
                        // whatever selection its new adapter gives it.
                        if (position < fromAgeList.size() - 3) {
                            // The label is read from degreeSpinner's own items at position + 3.
                            // The matching index is then looked up in secondarySpinner, because
                            // the two spinners hold different lists: pendingLabels starts at
                            // fromAge, not at minAge.
                            String toLabel = (String) degreeSpinner.getItemAtPosition(position + 3);
                            secondarySpinner.setSelection(CommonUtilities.getInstance().getSeletctedValues(secondarySpinner, toLabel));
                        }
                    }
                } else if (refineType == 2) {
                    if (listMode != 1) {
                        Constants.fromHeightSpinnerPos = position;
                        String selectedValue = String.valueOf(degreeSpinner.getSelectedItem());
                        fromHeight = selectedValue;
                        callSelectSpinnerPosition(RefineSearchFragment.this, position);
                        // The adapter is rebuilt on every change, so checkBoxItems must already be
                        // refilled for the new position before this line runs. fillHeightItems
                        // clears that list and refills it in place.
                        heightAdapter = new CheckBoxAdapter(getActivity(), R.layout.refine_spinner_item, checkBoxItems);
                        secondarySpinner.setAdapter(heightAdapter);
                        // This follows the same three-step offset as the age branch. The label
                        // comes from allHeightItems and is matched against checkBoxItems, so the
                        // index is found by value rather than reused, since both lists can start
                        // at different heights.
                        if (position < allHeightItems.size() - 3) {
                            String itemValue = allHeightItems.get(position + 3).getValue();
                            secondarySpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(checkBoxItems, itemValue));
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // When the spinner loses its selection and the education level is 1, fromAge falls
                // back to the string "4".
                if (getEducationLevel(RefineSearchFragment.this) == 1) {
                    fromAge = String.valueOf(4);
                }
            }
        });

        secondarySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (getEducationLevel(RefineSearchFragment.this) == 1) {
                    Object selectedValue = secondarySpinner.getSelectedItem();
                    selectedField = String.valueOf(selectedValue);
                } else if (refineType == 2) {
                    // Both branches store the same position. The size check has no effect on the
                    // result.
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

    private void addAnyOption(boolean isChecked) {
        if (isChecked) {
            // "Any" is always appended with position "0". It is checked or not according to
            // isChecked. Calling this twice adds two "Any" rows.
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

    private void clearFirstItem(List_Items item, int pos) {
        // Index 0 of the adapter's static itemList is updated when pos is 0. For any other pos,
        // index 0 of listItems is updated instead. In both cases the item is unchecked only if it
        // was checked, and an unchecked item leaves both lists untouched.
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
     * The key and value are read and written back unchanged, so the item's contents stay the same.
     */
    private void populateLabels(List_Items item) {
        String key = item.getKey();
        String value = item.getValue();
        item.setKey(key);
        item.setValue(value);
    }

    /**
     * Every selection flag is reset to false in one place. A new flag should be added here so that
     * it clears with the others.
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

    private void applyRefineFilter(int start, int end, boolean checked, List_Items item) {
        if (checked) {
            // The loop runs from start up to start + end, so end acts as a count of rows rather
            // than as a last index. With start 4 and end 3, rows 4, 5 and 6 are visited. Section
            // headers inside that range are skipped, and only List_Items rows are flipped.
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
        // The adapter is notified once, after the whole range has been updated, so the list
        // redraws a single time.
        adapter.notifyDataSetChanged();
    }

    private void fillCheckBoxItems(ArrayList<RefineSearchCheckBox_ModelClass> getCheckBoxItems, ArrayList<String> selectedFields) {
        if (refineType == 5) {
            for (int i = 0; i < getCheckBoxItems.size(); i++) {
                checkBoxModel.position = getCheckBoxItems.get(i).getPosition();
                checkBoxModel.value = getCheckBoxItems.get(i).getValue();
                checkBoxModel.selected = false;
                // Each entry is built from the shared checkBoxModel through addAllValues, the same
                // pattern as fillHeightItems. When refineType is 5, every entry starts unchecked,
                // whatever is in selectedFields.
                checkBoxItems2.add(checkBoxModel.addAllValues(checkBoxModel));
            }
        } else {
            for (int i = 0; i < getCheckBoxItems.size(); i++) {
                checkBoxModel.position = getCheckBoxItems.get(i).getPosition();
                checkBoxModel.value = getCheckBoxItems.get(i).getValue();
                checkBoxModel.selected = true;
                // An empty selectedFields marks every entry as checked. Otherwise, only entries
                // whose position string appears in selectedFields stay checked. The match is on
                // position, not on the shown value.
                if (selectedFields.size() != 0) {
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

    private void clearSavedPreference(String preferenceKey) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove("preferenceKey").apply();
    }

    // Drops the last two characters when the text ends with a comma followed by one more character
    private String removeTrailingComma(String value) {
        // The text must be at least two characters long before the second-to-last character is
        // checked. A one-character string, and any string whose second-to-last character is not a
        // comma, is returned unchanged. For example, "a,b,c" becomes "a,b", while "a,b" stays
        // "a,b".
        return value.length() > 1 && value.charAt(value.length() - 2) == ',' ? StringUtils.removeLast(value, 2, 0) : value;
    }

    private void buildFromAgeList() {
        fromAgeList = new ArrayList<>();
        // The list runs from minAge to 70 inclusive. With minAge 21 it holds 50 entries, "21"
        // through "70". If minAge is above 70, the list is empty.
        for (int i = minAge; i <= 70; i++) {
            fromAgeList.add("" + i);
        }
    }

    private void buildToAgeList() {
        pendingLabels = new ArrayList<>();
        // An empty fromAge is treated as "0" so that parseInt does not throw. In that case the
        // list runs from "0" to "70", which is 71 entries. Any other non-numeric text in fromAge
        // still throws NumberFormatException.
        if (fromAge.length() == 0) {
            fromAge = "0";
        }
        for (int i = Integer.parseInt(fromAge); i <= 70; i++) {
            pendingLabels.add("" + i);
        }
    }

    private void fillHeightItems(int startIndex) {
        checkBoxItems.clear();
        // Heights before startIndex are dropped, so the "to" list never offers a height below the
        // chosen "from" height. The list is cleared first, so repeated calls replace the entries
        // instead of appending to them.
        for (int j = startIndex; j < allHeightItems.size(); j++) {
            checkBoxModel.position = allHeightItems.get(j).getPosition();
            checkBoxModel.value = allHeightItems.get(j).getValue();
            // The one shared checkBoxModel is filled and then passed through addValues for each
            // entry. The list relies on addValues to hand back a separate instance, or every entry
            // would show the last height.
            checkBoxItems.add(checkBoxModel.addValues(checkBoxModel));
        }
    }

    private void addSearchWatcher(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The education-style list strips all whitespace from the query before filtering,
                // so "B Tech" and "BTech" match the same rows. Other lists pass the raw text to
                // adapter2, whose filter is checked for null first.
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

    private void showHintOrMessage(ArrayList<RefineSearchCheckBox_ModelClass> items, String message) {
        // Lists with fewer than ten entries show a title instead of the search box. Longer lists
        // show the search box, with the message as its hint.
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

    private void selectItem(RefineSearchCheckBox_ModelClass item) {
        checkBoxModel.position = item.getPosition();
        checkBoxModel.value = item.getValue();
        checkBoxModel.selected = true;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getView();
        // The keyboard is hidden only when the fragment still has a view attached to a window.
        // Calling this before onCreateView or after the view is destroyed does nothing.
        if (imm != null && view != null && view.getWindowToken() != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
