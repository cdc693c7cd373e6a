package com.brinora.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import com.brinora.ResourceIds;
import com.brinora.data.model.List_Header_Class;
import com.brinora.data.model.List_Items;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import unnamed.ApiCallbackListener;
import unnamed.OptionAdapter;
import unnamed.ListItem;
import unnamed.OptionUtils;
import unnamed.CacheHelper;

/**
 * Options picker for refine-search filters; refineType selects the click behaviour, and results
 * arrive through ApiCallbackListener.
 */
public class RefineSearchFragment extends Fragment implements View.OnClickListener, ApiCallbackListener {
    /**
     * Static, so the value is shared by every instance of this fragment. 0 makes the item branches
     * read and write listItems; any other value makes them read and write
     * OptionAdapter.currentItems.
     */
    public static int maxSelection;
    public int refineType;
    public int selectionCount;
    public ListView listView;
    public Activity activity;
    public EditText searchEdit;
    public Button applyButton;
    public TextView titleText;
    public RelativeLayout clearLayout;
    public CacheHelper adapter2;
    public LinearLayout optionsLayout;
    public ProgressBar progressBar;
    public Spinner degreeSpinner;
    public Spinner secondarySpinner;
    /**
     * Holds the group code of the header tapped last. Each header branch writes it just before it
     * calls callApplyRefineFilter.
     */
    public int currentCode;

    /**
     * Per-header toggle flags for refineType 13 and 118. Each one flips with ^= on every tap of
     * its header and passes the new value on, so a second tap clears the selection.
     */
    public boolean anyDegreeSelected, professionalDegreeSelected, ugSelected, pgSelected, specialisationSelected,
            superSpecialisationSelected, techDegreeSelected, specificDegreeSelected,
            bachelorsEngineeringSelected, bachelorsArtsSelected, bachelorsLegalSelected, bachelorsManagementSelected,
            bachelorsMedicineSelected, diplomaSelected, financialQualificationSelected, secondarySelected,
            mastersArtsSelected, mastersEngineeringSelected, mastersLegalSelected, mastersManagementSelected,
            mastersMedicineSelected, phdSelected, serviceSelected;
    public ArrayList<RefineSearchCheckBox_ModelClass> checkBoxItems;
    public ArrayList<RefineSearchCheckBox_ModelClass> checkBoxItems2;
    public RefineSearchCheckBox_ModelClass checkBoxModel;
    /**
     * Maps a header name to its group code for refineType 119. A header whose name is missing from
     * the map does nothing when tapped.
     */
    public HashMap<String, Integer> headerIndexMap;
    public OptionAdapter adapter;
    public ArrayList<ListItem> listItems;
    /**
     * Optional callback. It is null-checked before every use, so the fragment still works when
     * nothing is attached.
     */
    public SelectionListener listener2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both lists start empty here. The click handler reads checkBoxItems2 by list position, so
        // it has to be filled before items become clickable.
        checkBoxItems2 = new ArrayList<RefineSearchCheckBox_ModelClass>();
        checkBoxModel = new RefineSearchCheckBox_ModelClass();
        checkBoxItems = new ArrayList<>();
        CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(ResourceIds.LayoutIds.refine_search_fragment, container, false);
        ImageView customBackBtn = view.findViewById(ResourceIds.Ids.close_button);
        applyButton = view.findViewById(ResourceIds.Ids.apply_button);
        titleText = view.findViewById(ResourceIds.Ids.title_text);
        clearLayout = view.findViewById(ResourceIds.Ids.clear_layout);
        TextView headerText = view.findViewById(ResourceIds.Ids.header_text);
        headerText.setVisibility(View.GONE);
        searchEdit = view.findViewById(ResourceIds.Ids.search_edit);
        listView = view.findViewById(ResourceIds.Ids.options_list);
        degreeSpinner = view.findViewById(ResourceIds.Ids.degree_spinner);
        secondarySpinner = view.findViewById(ResourceIds.Ids.secondary_spinner);
        optionsLayout = view.findViewById(ResourceIds.Ids.options_layout);
        progressBar = view.findViewById(ResourceIds.Ids.progress_bar);

        //hiding unused views initially.
        progressBar.bringToFront();
        titleText.setVisibility(View.GONE);
        searchEdit.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        optionsLayout.setVisibility(View.GONE);

        //setting click listeners to closing button,apply button.
        customBackBtn.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        // Lets item rows hold focusable children such as the checkbox and still get item clicks.
        listView.setItemsCanFocus(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Education level 5 takes priority over refineType. Position indexes
                // adapter2.itemList and checkBoxItems2 together, so both lists must stay in the
                // same order.
                if (getEducationLevel(RefineSearchFragment.this) == 5) {
                    callLoadDegreeOptions(RefineSearchFragment.this);
                    Constants.religion = adapter2.itemList.get(position).getValue();
                    Constants.serverReligion = adapter2.itemList.get(position).getPosition();
                    Constants.castID = checkBoxItems2.get(position).getPosition();
                    if (listener2 != null)
                        listener2.onPositionSelected(5);
                } else {
                    // Single-choice type: the tapped row's value and key go into Constants and are
                    // also passed to the listener.
                    if (refineType == 131) {
                        callLoadDegreeOptions(RefineSearchFragment.this);
                        Constants.partnerSuthajatakamVal = adapter2.itemList.get(position).getValue();
                        Constants.partnerSuthajatakamKey = adapter2.itemList.get(position).getPosition();
                        if (listener2 != null)
                            listener2.onItemChosen(refineType, adapter2.itemList.get(position).getPosition(), adapter2.itemList.get(position).getValue());
                    } else if (refineType == 13 || refineType == 118) {
                        // Cleared before any branch runs, so every tap in these types resets it.
                        Constants.isOccupation = false;
                        CheckBox checkBox = view.findViewById(ResourceIds.Ids.item_checkbox);
                        List_Items items = new List_Items();
                        // The row's view tag tells a group header from a selectable item. A row
                        // with no tag would throw here.
                        if (view.getTag().equals("header")) {
                            List_Header_Class header_class = (List_Header_Class) listItems.get(position);
                            // Assumes index 0 is always a List_Items row. If row 0 is a header,
                            // this cast fails.
                            List_Items any = (List_Items) listItems.get(0);
                            // When "Any" sits at the top, tapping a header first runs
                            // callPopulateCheckBoxes on it with mode 1, so a group choice does not
                            // stay mixed with Any.
                            if (any.getValue().equalsIgnoreCase("Any")) {
                                callPopulateCheckBoxes(RefineSearchFragment.this, any, 1);
                            }
                            // each group header toggles its own flag and applies it to the items of that group
                            if (header_class.getHeader_name().equalsIgnoreCase("Bachelors In Arts / Science / Commerce")) {
                                currentCode = 12;
                                // position + 1 points to the first item after the header. The code
                                // that follows is the number passed for that group.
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
                            // These checks are separate ifs, not part of the else-if chain above.
                            // A header matching one of these names still runs even after an
                            // earlier branch has matched.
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
                            // Unfiltered mode. Rows come from listItems and the change is drawn
                            // through adapter.
                            if (maxSelection == 0) {
                                List_Items item_category = (List_Items) listItems.get(position);
                                // "Any" and "Doesn/'t matter" are the catch-all rows. Every other
                                // value is an ordinary item. The match uses the literal text as
                                // written, slash included.
                                if (!item_category.getValue().equalsIgnoreCase("Any") && !item_category.getValue().equalsIgnoreCase("Doesn/'t matter")) {
                                    // The checkbox shows the state before the tap, so checked
                                    // means this tap unchecks the item.
                                    if (checkBox.isChecked()) {
                                        callPopulateLabels(RefineSearchFragment.this, item_category);
                                        item_category.setChecked(false);
                                        listItems.set(position, item_category);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        // Before an ordinary item is checked, the leading "Any"
                                        // row is passed to callPopulateCheckBoxes with mode 1, so
                                        // both cannot stay on together.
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
                                    // Tapping a checked catch-all row only unchecks it. Checking
                                    // it clears every other choice below.
                                    if (checkBox.isChecked()) {
                                        callPopulateLabels(RefineSearchFragment.this, item_category);
                                        item_category.setChecked(false);
                                        listItems.set(position, item_category);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        // The spinners reset before the list is rewritten, so they
                                        // can't hold a degree that is no longer selected.
                                        callResetSpinners(RefineSearchFragment.this);
                                        // Rewrites every non-section row: row 0 becomes checked
                                        // and the rest unchecked. The same item_category object is
                                        // reused each pass, so copyItem has to overwrite all
                                        // fields before each set.
                                        for (int i = 0; i < listItems.size(); i++) {
                                            ListItem listQuota = listItems.get(i);
                                            if (!listQuota.isSection()) {
                                                if (i == 0) {//selecting Any.
                                                    item_category.setChecked(true);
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
                                // OptionAdapter.currentItems, which is static and shared, not to
                                // listItems.
                                List_Items item_category = (List_Items) OptionAdapter.currentItems.get(position);
                                if (!item_category.getValue().equalsIgnoreCase("Any") && !item_category.getValue().equalsIgnoreCase("Doesn/'t matter")) {
                                    if (checkBox.isChecked()) {
                                        callPopulateLabels(RefineSearchFragment.this, item_category);
                                        item_category.setChecked(false);
                                        OptionAdapter.currentItems.set(position, item_category);
                                        getModelHolder(RefineSearchFragment.this).notifyDataSetChanged();
                                    } else {
                                        // When the filtered list does not start with "Any", the
                                        // "Any" at the head of the full list is used instead. The
                                        // mode is 0 for the filtered list and 1 for the full one.
                                        List_Items items_any = (List_Items) OptionAdapter.currentItems.get(0);
                                        if (items_any.getValue().equalsIgnoreCase("Any")) {
                                            callPopulateCheckBoxes(RefineSearchFragment.this, items_any, 0);
                                        } else {
                                            List_Items any = (List_Items) getListItems(RefineSearchFragment.this).get(0);
                                            if (any.getValue().equalsIgnoreCase("Any")) {
                                                callPopulateCheckBoxes(RefineSearchFragment.this, any, 1);
                                            }
                                        }
                                        callPopulateLabels(RefineSearchFragment.this, item_category);
                                        item_category.setChecked(true);
                                        OptionAdapter.currentItems.set(position, item_category);
                                        getModelHolder(RefineSearchFragment.this).notifyDataSetChanged();
                                    }
                                } else {
                                    if (checkBox.isChecked()) {
                                        callPopulateLabels(RefineSearchFragment.this, item_category);
                                        item_category.setChecked(false);
                                        OptionAdapter.currentItems.set(position, item_category);
                                        getModelHolder(RefineSearchFragment.this).notifyDataSetChanged();
                                    } else {
                                        // The same exclusive reset is applied to the filtered list
                                        // and to the full list, so the two agree once search is
                                        // cleared.
                                        callResetSpinners(RefineSearchFragment.this);
                                        for (int i = 0; i < OptionAdapter.currentItems.size(); i++) {
                                            ListItem listQuota = OptionAdapter.currentItems.get(i);
                                            if (!listQuota.isSection()) {
                                                if (i == 0) {//selecting Any.
                                                    item_category.setChecked(true);
                                                    OptionUtils.copyItem((List_Items) listQuota, item_category);
                                                    OptionAdapter.currentItems.set(i, item_category.addAllItemsForEducation(item_category));
                                                } else {
                                                    //unselecting the rest values.
                                                    item_category.setChecked(false);
                                                    OptionUtils.copyItem((List_Items) listQuota, item_category);
                                                    OptionAdapter.currentItems.set(i, item_category.addAllItemsForEducation(item_category));
                                                }
                                            }
                                        }
                                        // In the full list, row 0 is forced to key "0" with the
                                        // value "Any" instead of being copied. This fixes the
                                        // catch-all row no matter what the filtered view held
                                        // there.
                                        for (int i = 0; i < getListItems(RefineSearchFragment.this).size(); i++) {
                                            ListItem any = (ListItem) getListItems(RefineSearchFragment.this).get(i);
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
                            if (headerIndexMap.containsKey(header_class.getHeader_name())) {
                                ((List_Header_Class) listItems.get(position)).setChecked(!((List_Header_Class) listItems.get(position)).isChecked());
                                // Reached only after containsKey has passed, so unboxing the map
                                // value cannot hit a null here.
                                currentCode = headerIndexMap.get(header_class.getHeader_name()).intValue();
                                // The header's checked state is flipped before this call, so the
                                // value passed is the new state.
                                callApplyRefineFilter(RefineSearchFragment.this, position + 1, currentCode, ((List_Header_Class) listItems.get(position)).isChecked(), items);
                            }
                        } else {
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
                                            ListItem listQuota = listItems.get(i);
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
                                        // Unlike types 13 and 118, which refresh through
                                        // getModelHolder in filtered mode, this type refreshes
                                        // through adapter in every branch.
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                List_Items item_category = (List_Items) OptionAdapter.currentItems.get(position);
                                if (!item_category.getValue().equalsIgnoreCase("Any") && !item_category.getValue().equalsIgnoreCase("Doesn/'t matter")) {
                                    if (checkBox.isChecked()) {
                                        callPopulateLabels(RefineSearchFragment.this, item_category);
                                        item_category.setChecked(false);
                                        OptionAdapter.currentItems.set(position, item_category);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        List_Items items_any = (List_Items) OptionAdapter.currentItems.get(0);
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
                                        OptionAdapter.currentItems.set(position, item_category);
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    if (checkBox.isChecked()) {
                                        callPopulateLabels(RefineSearchFragment.this, item_category);
                                        item_category.setChecked(false);
                                        OptionAdapter.currentItems.set(position, item_category);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        callResetSpinners(RefineSearchFragment.this);
                                        for (int i = 0; i < OptionAdapter.currentItems.size(); i++) {
                                            ListItem listQuota = OptionAdapter.currentItems.get(i);
                                            if (!listQuota.isSection()) {
                                                if (i == 0) {//selecting Any.
                                                    item_category.setChecked(true);
                                                    OptionUtils.copyItem((List_Items) listQuota, item_category);
                                                    OptionAdapter.currentItems.set(i, item_category.addAllItemsForEducation(item_category));
                                                } else {
                                                    //unselecting the rest values.
                                                    item_category.setChecked(false);
                                                    OptionUtils.copyItem((List_Items) listQuota, item_category);
                                                    OptionAdapter.currentItems.set(i, item_category.addAllItemsForEducation(item_category));
                                                }
                                            }
                                        }
                                        // Also resets the full list so that "Any" is the only
                                        // choice left after a catch-all tap in filtered mode.
                                        for (int i = 0; i < listItems.size(); i++) {
                                            ListItem any = listItems.get(i);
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
                // The progress bar shows first. onReceiveError hides it again if the clear request
                // fails.
                getProgressBar(RefineSearchFragment.this).setVisibility(View.VISIBLE);
                callClearSelections(RefineSearchFragment.this);
            }
        });
        return view;
    }

    @Override
    public void onReceiveError(int requestId, String error) {
        CommonUtilities.getInstance().cancelProgressDialog(getActivity());
        progressBar.setVisibility(View.GONE);
        clearLayout.setVisibility(View.VISIBLE);
    }

    public interface SelectionListener {
        /**
         * Gets the chosen key and caption for single-choice types such as 131.
         */
        void onItemChosen(int type, String partnersuthajatakamvalKey, String partnersuthajatakamvalCaption);
        /**
         * Gets the education level (5) that was handled, not a list position.
         */
        void onPositionSelected(int position);
    }
}
