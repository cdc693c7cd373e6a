/*
 * Drives a refine-search filter screen. It builds castOptions from allOptions plus a selection,
 * where the selection comes from selectedIds, from SharedPreferenceData, or from
 * RefineSearchParser.mainObjects. It then shows values through three spinner adapters and writes
 * the user's choice back to shared preferences, Constants and a SelectionListener.
 * populateSelected and loadRefineValues seed the rows: each can add an "Any" row through
 * addAnyOption, then calls addFilteredItems, then hands castOptions to updateSearchVisibility.
 * saveRefineFilter later reads the toggled state back from cacheHelper.items and reports it.
 * refineType switches behaviour throughout, and selectedModel is one scratch object reused for
 * every row.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import com.brinora.ResourceIds;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.List_Items;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.data.model.RefineSearch_ModelClass;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps all screen state in public fields, which helpers in the package read and write either
 * directly or through the static accessors below. RefineSelectionHelper, for example, receives
 * this fragment in saveRefineFilter.
 */
public class RefineSearchFragment extends Fragment implements View.OnClickListener,ApiResponseListener {
    /**
     * Chooses type-specific branches throughout: 5, 146, 148, 151 and 153 each take their own
     * path. Types 145, 136, 135 and 101 also keep their ids when selectedIds is "0".
     */
    public int refineType;
    public Context context;
    public final String keyCommunity;
    public int listSize;
    public RelativeLayout containerLayout;
    public ProgressBar progressBar;
    public ArrayList<String> heightList;
    /**
     * Rebuilt by fillItemList from the tail of allOptions that starts at a chosen index.
     */
    public ArrayList<RefineSearchCheckBox_ModelClass> heightOptions;
    /**
     * Rows are only appended here, by addAnyOption and then addFilteredItems, before the list is
     * passed to updateSearchVisibility.
     */
    public ArrayList<RefineSearchCheckBox_ModelClass> castOptions;
    /**
     * The full option list. addFilteredItems turns each entry into a row, and fillItemList and
     * fillSubItemList copy a tail of it. saveRefineFilter does nothing while this is null or
     * empty.
     */
    public ArrayList<RefineSearchCheckBox_ModelClass> allOptions;
    /**
     * Rebuilt by fillSubItemList; it stays empty when that method gets an index of 0 or 1.
     */
    public ArrayList<RefineSearchCheckBox_ModelClass> tempItems;
    /**
     * Rows for the education list, mixing section rows with List_Items. setRangeChecked and
     * toggleItem write replacement rows into it.
     */
    public ArrayList<EducationItem> checkBoxItems;
    public StringAdapter stringAdapter;
    /**
     * List adapter whose items and withPhotoFlag saveRefineFilter reads back to learn which rows
     * the user selected.
     */
    public RefineListAdapter cacheHelper;

    public final String anyDegree;

    public CheckBoxDropAdapter incomeAdapter;
    /**
     * Shared scratch model. Callers overwrite its position, value and selected fields, then store
     * what addAllValues or addValues returns. It must be non-null before any list is built.
     */
    public RefineSearchCheckBox_ModelClass selectedModel;
    public Button applyButton;
    public boolean bachelorMedicineChecked;

    public boolean bachelorLegalChecked;
    public boolean bachelorManagementChecked;

    /**
     * Start value for fillHeightList, which replaces an empty string with "0".
     */
    public String fromAgeValue;

    /**
     * secondSpinner is shown or hidden by fillSubItemList together with subtitleView.
     */
    public Spinner firstSpinner,secondSpinner;
    public TextView  subtitleView;
    public boolean citySelected;
    public boolean drinkingSelected;
    public boolean isProfessionalChecked;
    /**
     * Compared case-insensitively in addFilteredItems, so it must be non-null when refineType is
     * 151.
     */
    public String fromSource;


    /**
     * Ids joined by "~". The value "0" is handled per type by populateSelected and
     * loadRefineValues. Both call equalsIgnoreCase on it, so it must be non-null.
     */
    public String selectedIds;
    public String defaultLabel;




    public boolean incomeSelected;
    public boolean hasPhotoSelected;
    public boolean isServiceChecked;
    public boolean dietSelected;
    /**
     * Lower bound used by fillAgeList.
     */
    public int defaultAge;

    public int incomeSpinnerIndex;

    public boolean isMedicineChecked;
    public CheckBoxAdapter checkBoxAdapter;
    public ArrayList<String> ageList;
    public boolean bachelorArtsChecked;
    public boolean bachelorEngineeringChecked;
    public boolean countrySelected;
    public boolean financialQualificationChecked;

    public boolean isFirstLoad;
    /**
     * Set to true by populateSelected and loadRefineValues when the selection means "Any", then
     * passed to addAnyOption. Neither method ever sets it back to false.
     */
    public boolean anyChosen;
    public boolean selectionChanged;
    public int currentStep;
    public boolean livingCheckboxBoolean;
    public boolean doshSelected;
    /**
     * Refreshed by setRangeChecked once it has rewritten rows in checkBoxItems.
     */
    public EducationListAdapter groupAdapter;
    public HashMap<String, Integer> degreeCodeMap;
    public SelectionListener listener;
    public final  String civilService;
    public final String keyOccupation,keyReligion,keyMarital,keyDiet,keyIncome,keyEducation;

    public final String keyCity;
    public final String higherSecondary;
    /**
     * Callback for the host. onValueSelected gets the refine type, a key string and a display
     * string. In the general case these are the joined keys and the comma-prefixed labels; for
     * type 148 they are one row's position and value. onCategorySelected is sent first on the 148
     * path.
     */
    public interface SelectionListener {
        void onValueSelected(int refineType, String value, String refineValue);

        void onCategorySelected(int refineType);
    }

    /**
     * Spinner adapter that shows the value of each model item in refine_spinner_item, for both the
     * closed view and the drop-down.
     */
    public class CheckBoxAdapter extends ArrayAdapter<RefineSearchCheckBox_ModelClass> {
        public ArrayList<RefineSearchCheckBox_ModelClass> items;

        /**
         * items keeps the list passed to ArrayAdapter, and buildView reads rows from it by
         * position.
         */
        public CheckBoxAdapter(Context context, int textViewResourceId,
                                ArrayList<RefineSearchCheckBox_ModelClass> items) {
            super(context, textViewResourceId, items);
            this.items = items;
        }

        @Override
        public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
            return buildView(position, convertView, parent);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            return buildView(position, convertView, parent);
        }

        /**
         * Handles view creation for both normal and dropdown modes
         */
        public View buildView(int position, View convertView, ViewGroup parent) {
            // Inflates a fresh row on every call and does not reuse convertView. The result stays
            // null when getActivity() returns null, that is, while the fragment is not attached.
            View view = null;
            if (getActivity() != null) {
                LayoutInflater inflater = getActivity().getLayoutInflater();
                view = inflater.inflate(ResourceIds.layout.refine_spinner_item, parent, false);
                // position must be a valid index into items, or get throws.
                RefineSearchCheckBox_ModelClass checkModel = items.get(position);
                TextView textView = view.findViewById(ResourceIds.id.refine_spinner_text);
                textView.setText(checkModel.getValue());
            }
            return view;
        }
    }

    /**
     * Same as CheckBoxAdapter, but for plain strings, which are shown as they are.
     */
    public class StringAdapter extends ArrayAdapter<String> {
        public ArrayList<String> items;

        public StringAdapter(Context context, int textViewResourceId,
                                ArrayList<String> items) {
            super(context, textViewResourceId, items);
            this.items = items;
        }

        @Override
        public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
            return buildView(position, convertView, parent);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            return buildView(position, convertView, parent);
        }

        /**
         * Handles view creation for both normal and dropdown modes
         */
        public View buildView(int position, View convertView, ViewGroup parent) {
            // Builds rows the same way as CheckBoxAdapter, but the string itself is the shown
            // text.
            View view = null;
            if (getActivity() != null) {
                LayoutInflater inflater = getActivity().getLayoutInflater();
                view = inflater.inflate(ResourceIds.layout.refine_spinner_item, parent, false);
                String objectType = items.get(position);
                TextView textView = view.findViewById(ResourceIds.id.refine_spinner_text);
                textView.setText(objectType);
            }
            return view;
        }
    }

    /**
     * A copy of CheckBoxAdapter that is kept in its own field for the income spinner.
     */
    public class CheckBoxDropAdapter extends ArrayAdapter<RefineSearchCheckBox_ModelClass> {
        public ArrayList<RefineSearchCheckBox_ModelClass> items;

        public CheckBoxDropAdapter(Context context, int textViewResourceId,
                                    ArrayList<RefineSearchCheckBox_ModelClass> items) {
            super(context, textViewResourceId, items);
            this.items = items;
        }

        @Override
        public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
            return buildView(position, convertView, parent);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            return buildView(position, convertView, parent);
        }

        /**
         * Handles view creation for both normal and dropdown modes
         */
        public View buildView(int position, View convertView, ViewGroup parent) {
            // Same row building as CheckBoxAdapter; the shown text is each model's getValue().
            View view = null;
            if (getActivity() != null) {
                LayoutInflater inflater = getActivity().getLayoutInflater();
                view = inflater.inflate(ResourceIds.layout.refine_spinner_item, parent, false);
                RefineSearchCheckBox_ModelClass checkModel = items.get(position);
                TextView textView = view.findViewById(ResourceIds.id.refine_spinner_text);
                textView.setText(checkModel.getValue());
            }
            return view;
        }
    }

    /**
     * The static accessors below each read or write one field of the given fragment and do nothing
     * else. Each needs a non-null fragment.
     */
    public static int getListSize(RefineSearchFragment fragment) {
        return fragment.listSize;
    }

    /**
     * Returns raw types, so callers receive an unchecked HashMap here and unchecked ArrayLists
     * from the list getters below.
     */
    public static HashMap getDegreeCodeMap(RefineSearchFragment fragment) {
        return fragment.degreeCodeMap;
    }

    public static ProgressBar getProgressBar(RefineSearchFragment fragment) {
        return fragment.progressBar;
    }

    public static ArrayList getHeightList(RefineSearchFragment fragment) {
        return fragment.heightList;
    }

    public static ArrayList getHeightOptions(RefineSearchFragment fragment) {
        return fragment.heightOptions;
    }

    public static ArrayList getTempItems(RefineSearchFragment fragment) {
        return fragment.tempItems;
    }

    public static Spinner getSecondSpinner(RefineSearchFragment fragment) {
        return fragment.secondSpinner;
    }

    public static void setIncomeSelected(RefineSearchFragment fragment, boolean value) {
        fragment.incomeSelected = value;
    }

    public static void setBachelorArtsChecked(RefineSearchFragment fragment, boolean value) {
        fragment.bachelorArtsChecked = value;
    }

    public static void setBachelorEngineeringChecked(RefineSearchFragment fragment, boolean value) {
        fragment.bachelorEngineeringChecked = value;
    }

    public static void setBachelorLegalChecked(RefineSearchFragment fragment, boolean value) {
        fragment.bachelorLegalChecked = value;
    }

    public static void setBachelorManagementChecked(RefineSearchFragment fragment, boolean value) {
        fragment.bachelorManagementChecked = value;
    }

    public static boolean isIncomeSelected(RefineSearchFragment fragment) {
        return fragment.incomeSelected;
    }

    public static void setBachelorMedicineChecked(RefineSearchFragment fragment, boolean value) {
        fragment.bachelorMedicineChecked = value;
    }

    public static boolean isBachelorArtsChecked(RefineSearchFragment fragment) {
        return fragment.bachelorArtsChecked;
    }

    public static void setCountrySelected(RefineSearchFragment fragment, boolean value) {
        fragment.countrySelected = value;
    }

    public static boolean isBachelorEngineeringChecked(RefineSearchFragment fragment) {
        return fragment.bachelorEngineeringChecked;
    }

    public static void setFinancialQualificationChecked(RefineSearchFragment fragment, boolean value) {
        fragment.financialQualificationChecked = value;
    }

    public static boolean isBachelorLegalChecked(RefineSearchFragment fragment) {
        return fragment.bachelorLegalChecked;
    }

    public static void setCitySelected(RefineSearchFragment fragment, boolean value) {
        fragment.citySelected = value;
    }

    public static boolean isBachelorManagementChecked(RefineSearchFragment fragment) {
        return fragment.bachelorManagementChecked;
    }

    public static void setDietSelected(RefineSearchFragment fragment, boolean value) {
        fragment.dietSelected = value;
    }

    public static boolean isBachelorMedicineChecked(RefineSearchFragment fragment) {
        return fragment.bachelorMedicineChecked;
    }

    public static void setMedicineChecked(RefineSearchFragment fragment, boolean value) {
        fragment.isMedicineChecked = value;
    }

    public static boolean isCountrySelected(RefineSearchFragment fragment) {
        return fragment.countrySelected;
    }

    public static void setDrinkingSelected(RefineSearchFragment fragment, boolean value) {
        fragment.drinkingSelected = value;
    }

    public static boolean isFinancialQualificationChecked(RefineSearchFragment fragment) {
        return fragment.financialQualificationChecked;
    }

    public static void setServiceChecked(RefineSearchFragment fragment, boolean value) {
        fragment.isServiceChecked = value;
    }

    public static boolean isCitySelected(RefineSearchFragment fragment) {
        return fragment.citySelected;
    }

    public static void setHasPhotoSelected(RefineSearchFragment fragment, boolean value) {
        fragment.hasPhotoSelected = value;
    }

    public static boolean isDietSelected(RefineSearchFragment fragment) {
        return fragment.dietSelected;
    }

    public static void setFirstLoad(RefineSearchFragment fragment, boolean value) {
        fragment.isFirstLoad = value;
    }

    public static boolean isMedicineChecked(RefineSearchFragment fragment) {
        return fragment.isMedicineChecked;
    }

    public static void setProfessionalChecked(RefineSearchFragment fragment, boolean value) {
        fragment.isProfessionalChecked = value;
    }

    public static boolean isDrinkingSelected(RefineSearchFragment fragment) {
        return fragment.drinkingSelected;
    }

    public static void setLivingCheckboxBoolean(RefineSearchFragment fragment, boolean value) {
        fragment.livingCheckboxBoolean = value;
    }

    public static boolean isServiceChecked(RefineSearchFragment fragment) {
        return fragment.isServiceChecked;
    }

    public static void setDoshSelected(RefineSearchFragment fragment, boolean value) {
        fragment.doshSelected = value;
    }

    public static boolean isHasPhotoSelected(RefineSearchFragment fragment) {
        return fragment.hasPhotoSelected;
    }

    public static void setCheckBoxAdapter(RefineSearchFragment fragment, CheckBoxAdapter adapter) {
        fragment.checkBoxAdapter = adapter;
    }

    public static boolean isFirstLoad(RefineSearchFragment fragment) {
        return fragment.isFirstLoad;
    }

    public static void setIncomeAdapter(RefineSearchFragment fragment, CheckBoxDropAdapter adapter) {
        fragment.incomeAdapter = adapter;
    }

    public static boolean isProfessionalChecked(RefineSearchFragment fragment) {
        return fragment.isProfessionalChecked;
    }

    public static void setStringAdapter(RefineSearchFragment fragment, StringAdapter adapter) {
        fragment.stringAdapter = adapter;
    }

    public static boolean isLivingCheckboxBoolean(RefineSearchFragment fragment) {
        return fragment.livingCheckboxBoolean;
    }

    public static void setIncomeSpinnerIndex(RefineSearchFragment fragment, int value) {
        fragment.incomeSpinnerIndex = value;
    }

    public static boolean isDoshSelected(RefineSearchFragment fragment) {
        return fragment.doshSelected;
    }

    public static void setCurrentStep(RefineSearchFragment fragment, int value) {
        fragment.currentStep = value;
    }

    public static CheckBoxAdapter getCheckBoxAdapter(RefineSearchFragment fragment) {
        return fragment.checkBoxAdapter;
    }

    public static void setSelectionChanged(RefineSearchFragment fragment, boolean value) {
        fragment.selectionChanged = value;
    }

    /**
     * Collects the selected items from the list adapter, saves them under refineSearchType and
     * publishes the joined label and key through Constants and the listener. isAnyFlag picks the
     * fallback label used when nothing is selected. Nothing happens when allOptions is null or
     * empty.
     */
    public final void  saveRefineFilter(String refineSearchType, boolean isAnyFlag) {
        // Clears the earlier saved entry before the new selection is written, so that stale values
        // do not linger.
        clearSavedRefine(refineSearchType);
        Map<String, RefineSearchCheckBox_ModelClass> hm;
        hm = new HashMap<>();
        // refineBuffer collects the display labels, each prefixed by ", ". For two selected rows
        // with values A and B it ends as ", A, B", which is stored in Constants.commonRefineValue
        // as it is.
        StringBuffer refineBuffer = new StringBuffer();
        StringBuffer refineKeys = new StringBuffer();
        if (allOptions != null) {
            if (allOptions.size() > 0) {
                // Iterates the list adapter's items rather than allOptions, so the saved selection
                // reflects what the user toggled in the list, not the original option order.
                ArrayList<RefineSearchCheckBox_ModelClass> mModelClass = cacheHelper.items;
                for (int i = 0; i < mModelClass.size(); i++) {
                    RefineSearchCheckBox_ModelClass selectedItem = mModelClass.get(i);
                    // Selections are keyed by position, so an item whose position was already
                    // taken is skipped and each position contributes to the label and key strings
                    // at most once.
                    if (mModelClass.get(i).isSelected() && !hm.keySet().contains(mModelClass.get(i).getPosition())) {
                        hm.put(mModelClass.get(i).position, mModelClass.get(i));
                        refineBuffer.append(", ").append(mModelClass.get(i).getValue());
                        refineKeys.append("~");
                        // Each key segment begins with the "~" appended above. What follows it is
                        // written by RefineSelectionHelper.appendSelected, which also receives
                        // this fragment and the current row.
                        RefineSelectionHelper.appendSelected(mModelClass.get(i), refineKeys, this, selectedItem);
                    }
                }
                // The saved list comes from the map's values, so its order follows HashMap
                // iteration and not the on-screen order of the items.
                ArrayList<RefineSearchCheckBox_ModelClass> searchArrayList = new ArrayList<RefineSearchCheckBox_ModelClass>(hm.values());
                // Called even when no row is selected, in which case it receives an empty list.
                SharedPreferenceData.getInstance().filterRefineSaveItems(getActivity(), searchArrayList, refineSearchType);
                // Each selected value is prefixed with ", ", so a length above one means at least
                // one item was chosen; with nothing chosen the buffer is empty and the fallback
                // label with key "0" is stored instead.
                if (refineBuffer.toString().length() > 1) {
                    Constants.commonRefineValue = refineBuffer.toString();
                    // Each key segment starts with "~", so dropping the first character turns
                    // "~3~7" into "3~7". If nothing was appended here, commonRefineKey keeps
                    // whatever value it held before.
                    if(refineKeys.toString().startsWith("~")) {
                        Constants.commonRefineKey = refineKeys.toString().substring(1);
                    }
                } else {
                    if (isAnyFlag)
                        Constants.commonRefineValue = ",Any";
                    else
                        Constants.commonRefineValue = ",Doesn't Matter";
                    Constants.commonRefineKey = "0";
                }
                // Type 148 reports only the first selected item, with its own position and value,
                // and then returns, so the general onValueSelected call below is skipped whenever
                // one item is selected.
                if (refineType == 148) {
                    // This call is made before any null check on listener, unlike the later calls,
                    // so listener must already be set when refineType is 148.
                    listener.onCategorySelected(refineType);
                    // Removes every ", " separator, so several values would run together; the loop
                    // below reports only the first selected value anyway.
                    Constants.commonRefineValue = Constants.commonRefineValue.replace(", ", "");
                    // Reports the first selected row in list order. If no row is selected, the
                    // loop ends without returning and the general onValueSelected call below runs.
                    // The fallback ",Any" contains no ", ", so the replace above leaves it
                    // unchanged.
                    if (cacheHelper != null) {
                        for (int checkLoop = 0; checkLoop < mModelClass.size(); checkLoop++) {
                            if (mModelClass.get(checkLoop).selected) {
                                String position = mModelClass.get(checkLoop).getPosition();
                                String mScreenRefineValue = mModelClass.get(checkLoop).getValue();
                                // The photo flag is copied from the list adapter as "1" or "0"
                                // just before the listener is told, so the listener reads the
                                // current state.
                                if (cacheHelper.withPhotoFlag == 1) {
                                    Constants.withPhotoCheckBox =  "1";
                                } else {
                                    Constants.withPhotoCheckBox = "0";
                                }
                                if (listener != null) {
                                    listener.onValueSelected(refineType, position, mScreenRefineValue);
                                }
                                return;
                            }
                        }
                    }
                }
                // For type 148 this call is reached only when no row was selected. For every other
                // type it runs whenever allOptions is non-empty.
                if (listener != null) {
                    listener.onValueSelected(refineType, Constants.commonRefineKey, Constants.commonRefineValue);
                }
            }
        }
    }

    /**
     * Sets the checked state of end items starting at index start; end is a count, not an end
     * index, so start 2 and end 3 touch indices 2, 3 and 4. Section rows are skipped. start + end
     * must not exceed the size of checkBoxItems, or get throws.
     */
    public final void setRangeChecked(int start, int end, boolean checked, List_Items item) {
        // The two branches differ only in the checked value they set. A negative start makes get
        // throw on the first pass.
        if (checked) {
            for (int i = start; i < start + end; i++) {
                EducationItem checkBoxItem_ver2 = checkBoxItems.get(i);
                if (!checkBoxItem_ver2.isSection()) {
                    List_Items mObjectItem = (List_Items) checkBoxItem_ver2;
                    mObjectItem.setChecked(true);
                    mObjectItem.setKey(mObjectItem.getKey());
                    mObjectItem.setValue(mObjectItem.getValue());
                    // Each row is replaced with the result of addAllItemsForEducation rather than
                    // kept as the same object, so the list holds whatever that call returns.
                    checkBoxItems.set(i, mObjectItem.addAllItemsForEducation(mObjectItem));
                }
            }
        } else {
            for (int i = start; i < start + end; i++) {
                EducationItem checkBoxItem_ver2 = checkBoxItems.get(i);
                if (!checkBoxItem_ver2.isSection()) {
                    List_Items mObjectItem = (List_Items) checkBoxItem_ver2;
                    mObjectItem.setChecked(false);
                    mObjectItem.setKey(mObjectItem.getKey());
                    mObjectItem.setValue(mObjectItem.getValue());
                    checkBoxItems.set(i, mObjectItem.addAllItemsForEducation(mObjectItem));
                }
            }
        }
        // The adapter is refreshed once, after the whole range has changed, rather than once per
        // row.
        groupAdapter.notifyDataSetChanged();
    }

    /**
     * Type 146 keeps its flags between calls; every other type starts again with all the category
     * flags cleared.
     */
    public final void resetFlags(){
        if (refineType != 146) {
            bachelorEngineeringChecked = false;
            bachelorArtsChecked = false;
            bachelorLegalChecked = false;
            bachelorManagementChecked = false;
            bachelorMedicineChecked = false;
            countrySelected = false;
            financialQualificationChecked = false;
            citySelected = false;
            dietSelected = false;
            isMedicineChecked = false;
            drinkingSelected = false;
            isServiceChecked = false;

            hasPhotoSelected = false;
            isProfessionalChecked = false;
            doshSelected  = false;
        }
    }

    /**
     * Reads the service from the context field, which must be set before this is called.
     */
    public final void hideKeyboard() {
        InputMethodManager inputMethod = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        View view = getView();
        // Hiding needs a window token, so this does nothing while the fragment view is not
        // attached.
        if (inputMethod != null && view != null && view.getWindowToken() != null) {
            inputMethod.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Unchecks an item that is currently checked, and does nothing if it is unchecked. Index 0
     * writes back into the static EducationListAdapter.items, any other index into checkBoxItems,
     * but both branches store the item at index 0.
     */
    public final void toggleItem(List_Items  itemsModel, int positionOfObjects) {
        if (positionOfObjects == 0) {
            if (itemsModel.isChecked()) {
                resetItem(itemsModel);
                itemsModel.setChecked(false);
                itemsModel.addAllItemsForEducation(itemsModel);
                // EducationListAdapter.items is static, so this write is seen through every
                // EducationListAdapter instance.
                EducationListAdapter.items.set(0, itemsModel);
            }
        } else {
            if (itemsModel.isChecked()) {
                resetItem(itemsModel);
                itemsModel.setChecked(false);
                itemsModel.addAllItemsForEducation(itemsModel);
                checkBoxItems.set(0, itemsModel);
            }
        }
    }
    /**
     * Adds the "Any" row with position "0"; anyFlag only decides whether it starts selected. The
     * row is appended, so it comes first only when castOptions is empty before this call.
     */
    public final void addAnyOption(boolean anyFlag) {
        if (anyFlag) {
            selectedModel.position = "0";
            selectedModel.value = "Any";
            selectedModel.selected = true;
            // selectedModel is one shared object that is reused for every row, so each row is
            // added as the result of addAllValues rather than as selectedModel itself.
            castOptions.add(selectedModel.addAllValues(selectedModel));
        } else {
            selectedModel.position = "0";
            selectedModel.value = "Any";
            selectedModel.selected = false;
            castOptions.add(selectedModel.addAllValues(selectedModel));
        }
    }

    /**
     * Writes each List_Items key and value back through its setters with the value it already
     * holds. toggleItem calls it just before unchecking an item.
     */
    public final void resetItem( List_Items items) {
        items.setKey(items.getKey());
        items.setValue(items.getValue());
    }

    /**
     * Builds the list of ages from defaultAge up to 70, inclusive. A defaultAge above 70 leaves
     * the list empty.
     */
    public final void fillAgeList() {
        ageList = new ArrayList<>();
        for (int i = defaultAge; i <= 70; i++) {
            // Ages are stored as strings: a defaultAge of 68 gives "68", "69" and "70".
            ageList.add(i + "");
        }
    }

    /**
     * Seeds the rows from a saved selection, or else from the parsed server data of every section
     * whose label matches type. It can then add the "Any" row, adds allOptions with the collected
     * ids selected, and applies label. Only Resources.NotFoundException is caught and logged; any
     * other exception, such as one from a null selectedIds, propagates to the caller.
     */
    public final void loadRefineValues(String type, String saveRefineKey, boolean optionBoolean, String label) {
        try {
            ArrayList<String> tempIds = new ArrayList<>();
            // A saved selection for saveRefineKey takes priority; the parsed server defaults are
            // used only when nothing is saved.
            ArrayList<RefineSearchCheckBox_ModelClass> dummyList = SharedPreferenceData.getInstance().filterRefineGetItems(saveRefineKey);
            // The result is used without a null check, so filterRefineGetItems must return a list,
            // which may be empty.
            if (dummyList.size() > 0) {
                for (int i = 0; i < dummyList.size(); i++) {
                    // When selectedIds is "0", only types 145, 136, 135 and 101 still collect ids;
                    // any other type gets an empty tempIds list, which addFilteredItems treats as
                    // select all.
                    if (selectedIds.equalsIgnoreCase("0") && (refineType != 145 && refineType != 136 && refineType != 135 && refineType != 101)) {
                        // do nothing
                    } else {
                        // Saved rows contribute their position, while server rows below contribute
                        // their key. addFilteredItems compares both against option positions with
                        // exact string equality.
                        tempIds.add(dummyList.get(i).getPosition());
                    }
                    // The "Any" row is marked when a stored value reads "Any" in any letter case,
                    // or when selectedIds is "0".
                    if (dummyList.get(i).getValue().trim().equalsIgnoreCase("Any") || selectedIds.equalsIgnoreCase("0")) {
                        anyChosen = true;
                    }
                }
            } else {
                for (int i = 0; i < RefineSearchParser.mainObjects.size(); i++) {
                    // Every section whose label matches type is scanned, so two matching sections
                    // would both add their keys to tempIds.
                    if (RefineSearchParser.mainObjects.get(i).mainObjectsLabel.equalsIgnoreCase(type)) {
                        RefineSearch_ModelClass mainObjects_ModelClass = RefineSearchParser.mainObjects.get(i).getMainObjects_ModelClass();
                        for (int j = 0; j < mainObjects_ModelClass.refineSearch_StateClasses.size(); j++) {
                            if (selectedIds.equalsIgnoreCase("0") && (refineType != 145 && refineType != 136 && refineType != 135 && refineType != 101)) {
                                // do nothing
                            } else {
                                tempIds.add(mainObjects_ModelClass.refineSearch_StateClasses.get(j).getKey());
                            }
                            if ((mainObjects_ModelClass.refineSearch_StateClasses.get(j).getValue()).trim().equalsIgnoreCase("Any") || selectedIds.equalsIgnoreCase("0")) {
                                anyChosen = true;
                            }
                        }
                    }
                }
            }

            // The "Any" row is added before the filtered items, so it comes ahead of them in
            // castOptions.
            if (optionBoolean) {
                // anyChosen may still be true from an earlier call, since this class only ever
                // sets it to true.
                addAnyOption(anyChosen);
            }

            // allOptions must be non-null here, because addFilteredItems calls size() on it.
            addFilteredItems(allOptions,tempIds);
            updateSearchVisibility(castOptions, label);
        } catch (Resources.NotFoundException e) {
            ExceptionTrack.getInstance().TrackLog(e);

        }
    }


    /**
     * Builds heightList the way fillAgeList builds ageList, but starts from fromAgeValue, which
     * must be non-null. For example " 25 " trims to 25 and gives 46 entries, "25" through "70".
     */
    public final void fillHeightList() {
        heightList = new ArrayList<>();
        // An empty value is treated as "0", so the list starts at 0. Text that is not a number
        // makes parseInt throw.
        if (fromAgeValue.length() == 0) {
            fromAgeValue = "0";
        }
        int fromAge = Integer.parseInt(fromAgeValue.trim());
        for (int i = fromAge; i <= 70; i++) {
            heightList.add(i + "");
        }
    }


    /**
     * Rebuilds heightOptions from allOptions starting at index, so the second range list shows
     * only entries from that point on. An index at or past the end of allOptions leaves the list
     * empty.
     */
    public final void fillItemList(int index) {
        heightOptions.clear();
        // With five entries in allOptions and an index of 2, heightOptions receives the entries at
        // 2, 3 and 4.
        for (int i = index; i < allOptions.size(); i++) {
            selectedModel.position = allOptions.get(i).getPosition();
            selectedModel.value = allOptions.get(i).getValue();
            heightOptions.add(selectedModel.addValues(selectedModel));
        }
    }

    /**
     * Fills tempItems for the second spinner from the tail of allOptions, and shows or hides that
     * spinner with its subtitle. subtitleView and secondSpinner must already be bound.
     */
    public final void fillSubItemList(int index) {
        tempItems.clear();
        // Index 0 or 1 hides the second spinner and its title and leaves tempItems empty; any
        // higher index shows them and fills the list from that index on.
        if (index > 1) {
            subtitleView.setVisibility(View.VISIBLE);
            secondSpinner.setVisibility(View.VISIBLE);
            // With an index of 3 and six options, tempItems receives the entries at 3, 4 and 5.
            for (int j = index; j < allOptions.size(); j++) {
                selectedModel.position = allOptions.get(j).getPosition();
                selectedModel.value = allOptions.get(j).getValue();
                tempItems.add(selectedModel.addValues(selectedModel));
            }
        } else {
            subtitleView.setVisibility(View.GONE);
            secondSpinner.setVisibility(View.GONE);
        }
    }


    /**
     *Add Filtered Items to the list
     * @param allItems all filter items
     * @param tempData selected filter items
     *
     */
    public final void addFilteredItems(ArrayList<RefineSearchCheckBox_ModelClass> allItems,ArrayList<String> tempData){
        // Type 5 adds every option unselected and ignores tempData.
        if(refineType == 5){
            for (int i = 0; i < allItems.size(); i ++) {
                selectedModel.position = allItems.get(i).getPosition();
                selectedModel.value = allItems.get(i).getValue();
                selectedModel.selected = false;
                castOptions.add(selectedModel.addAllValues(selectedModel));
            }
        }else if (refineType == 151 &&
                fromSource.equalsIgnoreCase("wcsm") &&
                selectedIds.equalsIgnoreCase("99")){
            // Reached only for type 151 with fromSource "wcsm" and selectedIds "99": every option
            // is added selected, and tempData is again not consulted.
            for (int i = 0; i < allItems.size(); i++) {
                selectedModel.position = allItems.get(i).getPosition();
                selectedModel.value = allItems.get(i).getValue();
                selectedModel.selected = true;
                castOptions.add(selectedModel.addAllValues(selectedModel));
            }
        } else {
            for (int i = 0; i < allItems.size(); i++) {
                selectedModel.position = allItems.get(i).getPosition();
                selectedModel.value = allItems.get(i).getValue();
                selectedModel.selected = true;
                // An empty tempData means no filter was given, so every option is added selected;
                // otherwise only positions found in tempData stay selected.
                if (tempData.size() == 0) {
                    castOptions.add(selectedModel.addAllValues(selectedModel));
                } else {
                    // Matching uses String equality. For example, tempData ["2","5"] with options
                    // at positions 1, 2 and 5 gives row 1 unselected and rows 2 and 5 selected.
                    if (tempData.contains(allItems.get(i).getPosition())) {
                        castOptions.add(selectedModel.addAllValues(selectedModel));
                    } else {
                        selectedModel.selected = false;
                        castOptions.add(selectedModel.addAllValues(selectedModel));
                    }
                }
            }
        }
    }

    /**
     * @param any check whether the any allowed or not
     * @param label which is used to Search from the List
     */
    public final void populateSelected(boolean any, String label) {
        ArrayList<String> tempIds = new ArrayList<>();
        // When selectedIds is "0", only the listed types keep "0" as an id; any other type ends up
        // with no ids.
        if (selectedIds.equalsIgnoreCase("0") && (refineType != 145 && refineType != 136 && refineType != 135 && refineType != 101 && refineType != 149 && refineType != 150 && refineType != 151 && refineType != 152 && refineType != 153 && refineType != 1004)) {
            // do nothing
        } else {
            // "3~7" gives ["3", "7"] and "0" gives ["0"], which the next check may turn into
            // "Any". An empty selectedIds splits into one empty id, so the size check below does
            // not treat it as empty.
            tempIds = new ArrayList<>(Arrays.asList(selectedIds.split("~")));
        }
        // An id of "0", or no ids at all, means "Any" for every type outside the excluded list;
        // the ids are then cleared, so every option is added selected.
        if (tempIds.contains("0") || tempIds.size() == 0) {
            // Types 145, 136, 135, 101, 149, 150, 151 and 153 keep their ids here, including "0",
            // and do not set anyChosen. Types 152 and 1004 keep "0" in the step above but are
            // cleared here and set anyChosen.
            if (refineType != 145 && refineType != 136 && refineType != 135 && refineType != 101 && refineType != 149 && refineType != 150 && refineType != 151 && refineType != 153) {
                tempIds.clear();
                anyChosen = true;
            }
        }
        if (refineType == 153) {
            // For type 153, id "1" also pulls in every key listed in MANGLIKCAT_SERVER_KEY, split
            // on "~".
            if(tempIds.contains("1")){
                // The keys are appended after the existing ids without removing duplicates. This
                // does not change the result, because addFilteredItems only tests contains.
                List<String> items = Arrays.asList(Constants.MANGLIKCAT_SERVER_KEY.split("~"));
                tempIds.addAll(items);
            }
        }
        if (any) {
            addAnyOption(anyChosen);
        }
        // Types 150, 152 and 1004 add no option rows here; only the "Any" row can be added for
        // them.
        if(refineType != 150 && refineType != 152 && refineType != 1004)
             addFilteredItems(allOptions,tempIds);

        // label must be non-null. An empty label skips updateSearchVisibility, whereas
        // loadRefineValues always calls it.
        if (!label.equals("")) {
            updateSearchVisibility(castOptions, label);
        }
    }

    /**
     * Uses the context field. apply() changes the in-memory preferences at once and writes to disk
     * in the background, so a read right after this call no longer sees the entry.
     */
    public final void clearSavedRefine(String refineSearchType) {
        // Removes the refineSearchType entry in the shared preference file.
        context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, Context.MODE_PRIVATE).edit().remove(refineSearchType).apply();
    }

    /**
     * Cuts the text when its second-to-last character is a comma; for example "a, b," is passed to
     * trimEnd with 2 and 0. Text shorter than two characters is returned unchanged.
     */
    public final String trimTrailingComma(String refineValuestr) {
        // Only the character before the last one is tested. "a, b, " qualifies, while "a, b," has
        // 'b' in that place and is returned unchanged.
        if (refineValuestr.length() > 1 && refineValuestr.charAt(refineValuestr.length() - 2) == ',')
            refineValuestr = TextHelper.trimEnd(refineValuestr, 2,0);
        return refineValuestr;
    }
}
