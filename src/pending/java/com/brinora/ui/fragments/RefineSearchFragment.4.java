package com.brinora.ui.fragments;

import android.view.View;
import androidx.fragment.app.Fragment;
import com.brinora.ResourceIds;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.List_Items;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;

import java.util.ArrayList;
import unnamed.ApiCallbackListener;
import unnamed.BufferKeyHelper;
import unnamed.EducationItem;
import unnamed.RefineListAdapter;
import unnamed.SelectionTextAppender;
import unnamed.StringPadder;

/**
 * Done-button logic for one refine or partner-preference list. refineType selects which Constants
 * fields receive the chosen display names and "~"-joined server IDs. Cancel only resets the mode.
 * Results reach the host through listener2, and every call first checks that it is not null.
 */
public class RefineSearchFragment extends Fragment implements View.OnClickListener, ApiCallbackListener {
    public String selectedField, fromAge;
    public int refineType, listMode;
    public SelectionListener listener2;
    public ArrayList<RefineSearchCheckBox_ModelClass> checkBoxItems;
    public ArrayList<RefineSearchCheckBox_ModelClass> checkBoxItems2;
    public ArrayList<RefineSearchCheckBox_ModelClass> allHeightItems;
    public RefineListAdapter adapter2;
    /**
     * This is shared by all instances because it is static. The education and occupation branches
     * reset it to 0 when Done is clicked.
     */
    public static int maxSelection;
    public boolean anyOptionAdded;
    public ArrayList<EducationItem> listItems;
    public String pendingQuery;
    public RefineSearchCheckBox_ModelClass checkBoxModel;
    
    /**
     * onPositionSelected receives a navigation position, usually 0. onItemChosen also receives the
     * server key and the display value for the field that was edited.
     */
    public interface SelectionListener{
        void onPositionSelected(int position);
        void onItemChosen(int position,String key,String value);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ResourceIds.Ids.btnRefineCancel) {
            hideKeyboard();
            // Cancel resets the list mode and tells the listener to go to position 0 without
            // writing any selection into Constants.
            listMode = 0;
            if (listener2 != null) {
                listener2.onPositionSelected(0);
            }

        } else if (id == ResourceIds.Ids.btnRefineDone) {
            hideKeyboard();
            if (refineType == 1) {
                // selectedField holds the to-age for this type. The age-gap check at the end of
                // this method reads both values back.
                Constants.fromAge = fromAge;
                Constants.toAge = selectedField;
            } else if (refineType == 2) {
                // When listMode is 1, the from-height stays unchanged and only the to-height is
                // taken.
                if (listMode != 1) {
                    if (allHeightItems != null && allHeightItems.size() > 0) {
                        // fromHeightSpinnerPos must be a valid index into allHeightItems, or get
                        // throws IndexOutOfBoundsException.
                        Constants.fromHeight = allHeightItems.get(Constants.fromHeightSpinnerPos).getValue();
                        Constants.serverFromHeight = allHeightItems.get(Constants.fromHeightSpinnerPos).getPosition();
                    }
                }
                // checkBoxItems, when it is non-empty, takes priority for the to-height, and
                // allHeightItems is the fallback. checkBoxItems must be non-null, because its size
                // is read without a null check.
                if (checkBoxItems.size() > 0) {
                    // toHeightSpinnerPos indexes whichever list is chosen, so it must be within
                    // that list's bounds.
                    Constants.toHeight = checkBoxItems.get(Constants.toHeightSpinnerPos).getValue();
                    Constants.serverToHeight = checkBoxItems.get(Constants.toHeightSpinnerPos).getPosition();
                } else {
                    if (allHeightItems != null && allHeightItems.size() > 0) {
                        Constants.toHeight = allHeightItems.get(Constants.toHeightSpinnerPos).getValue();
                        Constants.serverToHeight = allHeightItems.get(Constants.toHeightSpinnerPos).getPosition();
                    }
                }

                // The list mode is reset before the dialog is told to close.
                listMode = 0;
                if (listener2 != null) {
                    listener2.onPositionSelected(0);
                }

            } else if (refineType == 3) {
                // The stored marital status selection is cleared first, so the list saved below
                // replaces it instead of adding to it.
                clearSavedSelection("maritalStatus");
                ArrayList<RefineSearchCheckBox_ModelClass> all = new ArrayList<>();
                StringBuffer namesItem = new StringBuffer();
                StringBuffer idItem = new StringBuffer();

                // In every multi-select branch, allHeightItems being empty skips the whole block,
                // including the listener call, so the dialog stays open.
                if (allHeightItems != null && allHeightItems.size() > 0) {
                    // Selections are read from the adapter's items, not from allHeightItems.
                    // allHeightItems is only used as the non-empty guard.
                    ArrayList<RefineSearchCheckBox_ModelClass> adapterItems = adapter2.items;
                    for (int i1 = 0; i1 < adapterItems.size(); i1++) {
                        RefineSearchCheckBox_ModelClass checkBoxModel = adapterItems.get(i1);
                        if (checkBoxModel.isSelected()) {
                            // Each selected name gets a leading ", ", so two picks give ", Single,
                            // Divorced". Any selection makes the length greater than 1.
                            namesItem.append(", ");
                            namesItem.append(checkBoxModel.getValue());
                            // IDs are joined with a leading "~" each time. For example, positions
                            // 2 and 5 give "~2~5", which is stored as "2~5" after dropping the
                            // first character.
                            idItem.append("~");
                            idItem.append(checkBoxModel.getPosition());
                            // prepareCheckBoxModel is called before this.checkBoxModel is read,
                            // because the next line uses the field and not the loop variable.
                            prepareCheckBoxModel(checkBoxModel);
                            all.add(this.checkBoxModel.addAllValues(this.checkBoxModel));
                        }
                    }

                    SharedPreferenceData.getInstance().saveRMaritalStatus(getActivity(), all);

                    // If nothing was selected, the buffer is empty, and the "Any" defaults with
                    // server key "0" are used.
                    if (namesItem.toString().length() > 1) {
                        Constants.maritalStatus = namesItem.toString();
                        if (idItem.toString().startsWith("~")) {
                            Constants.serverMaritalStatus = idItem.toString().substring(1);
                        }
                    } else {
                        // Display defaults begin with ","; the server value "0" stands for no
                        // filter.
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
                            // Caste names are joined with "," and no space, unlike the ", " used
                            // for the other fields.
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
                        // Caste closes with position 4 and religion with 5, instead of 0. The
                        // listener uses this number to choose where to go next.
                        listener2.onPositionSelected(4);
                    }
                }
            } else if (refineType == 5) {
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
                // Gothram only builds strings. It does not clear or save any stored selection.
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
                            // countryPosition is overwritten on each selected row, so it ends up
                            // holding the position of the last selected country.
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
                            // statePosition holds the last selected state. When nothing is
                            // selected it is reset to "0" below.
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
                        // The position is reset along with the "Any" defaults, so no earlier state
                        // stays current.
                        Constants.statePosition = "0";
                    }
                    if (listener2 != null) {
                        // State closes with position 11, so the listener can move on to the next
                        // step instead of closing.
                        listener2.onPositionSelected(11);
                    }
                }
            } else if (refineType == 12) {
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
                            // cityPosition keeps the last selected city and is reset to "0" when
                            // nothing is selected.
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
                // The selection limit is reset before the education lists are read.
                maxSelection = 0;
                clearSavedSelection("refineEducation");
                ArrayList<List_Items> all = new ArrayList<>();
                StringBuffer namesItem = new StringBuffer();
                StringBuffer idItem = new StringBuffer();

                List_Items list_items = new List_Items();
                if (listItems != null && listItems.size() > 0) {
                    for (int i1 = 0; i1 < listItems.size(); i1++) {
                        // Section header rows are skipped. The cast to List_Items assumes that
                        // every non-section entry in listItems is a List_Items.
                        if (!listItems.get(i1).isSection() && ((List_Items) listItems.get(i1)).isChecked()) {
                            namesItem.append(", ");
                            namesItem.append(((List_Items) listItems.get(i1)).getValue());
                            idItem.append("~");
                            idItem.append(((List_Items) listItems.get(i1)).getKey());
                            // A single List_Items instance is reused for every checked row. What
                            // ends up in the saved list depends on what addAllItemsForEducation
                            // returns for it.
                            list_items.setKey(((List_Items) listItems.get(i1)).getKey());
                            list_items.setValue(((List_Items) listItems.get(i1)).getValue());
                            list_items.setChecked(true);
                            // Each checked entry is added to the list that saveREducation stores
                            // below. That list is built fresh on each Done click, after the
                            // earlier saved value has been cleared.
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
                        // When pendingQuery is "wcsm", the listener receives refineType, which is
                        // 13. Otherwise it receives 0. pendingQuery must be non-null here, or
                        // equals throws.
                        listener2.onPositionSelected(pendingQuery.equals("wcsm")?refineType:0);
                    }
                }
            }else if (refineType==118){
                // This education variant builds "value, " entries, so the text ends in a separator
                // and removeTrailingComma is applied below. Unlike type 13, it saves nothing to
                // SharedPreferenceData.
                maxSelection = 0;
                Constants.isOccupation = false;
                clearSavedSelection("refineEducation");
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

                    // sbValue ends with ", " whenever something is checked, so a length above 1
                    // means at least one entry was chosen.
                    if (sbValue.toString().length() > 1) {
                        Constants.education = removeTrailingComma(sbValue.toString());
                        if (sbId.toString().startsWith("~")) {
                            Constants.serverEducation = sbId.toString().substring(1);
                        }
                    } else {
                        // The empty case stores plain "Any" here, without the leading comma that
                        // the other "Any" defaults carry.
                        Constants.education = "Any";
                        Constants.serverEducation = "0";
                    }

                    if (listener2 != null) {
                        // The position argument follows the same "wcsm" rule. The key and value
                        // are read from Constants after they have been written just above.
                        listener2.onItemChosen(pendingQuery.equals("wcsm")?refineType:0,Constants.serverEducation,Constants.education);
                    }
                    // In "wcsm" mode the education Constants are blanked after the listener call.
                    // So the chosen values reach the listener once but are not kept globally.
                    // Moving this above the call would send empty strings.
                    if(pendingQuery.equals("wcsm")) {
                        Constants.serverEducation = "";
                        Constants.education = "";
                    }
                }
            }else if (refineType==119){

                // Community "2100" reads its choices from the check-box adapter. Every other
                // community reads them from the sectioned listItems list. The two paths store the
                // same partner occupation Constants.
                if (Constants.COMMUNITYID.equals("2100")) {
                    if (allHeightItems != null && allHeightItems.size() > 0) {
                        StringBuffer sbValue = new StringBuffer();
                        StringBuffer sbId = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> adapterItems = adapter2.items;
                        for (int i1 = 0; i1 < adapterItems.size(); i1++) {
                            RefineSearchCheckBox_ModelClass checkBoxModel =  adapterItems.get(i1);
                            if (adapterItems.get(i1).isSelected()) {
                                // SelectionTextAppender fills the name and ID buffers. The
                                // position is then appended here after the "~" separator, so each
                                // entry becomes "~<position>".
                                SelectionTextAppender.appendSelection(adapterItems.get(i1), sbValue, ", ", sbId, "~");
                                sbId.append(adapterItems.get(i1).getPosition());
                                prepareCheckBoxModel(checkBoxModel);
                            }
                        }
                        if (sbValue.toString().length() > 1) {
                            // removeTrailingComma trims the joined names before they are stored.
                            Constants.partnerOccupationVal = removeTrailingComma(sbValue.toString());
                            if (sbId.toString().startsWith("~")) {
                                // substringFrom(sbId, 1) drops the leading "~", so the key looks
                                // like "3~9".
                                Constants.partnerOccupationKey = BufferKeyHelper.substringFrom(sbId,1);
                            }
                        } else {
                            // Partner fields use ",Any" as the display value and "0" as the key
                            // when nothing is selected.
                            Constants.partnerOccupationVal = ",Any";
                            Constants.partnerOccupationKey = "0";
                        }
                        if (listener2 != null) {
                            listener2.onItemChosen(0,Constants.partnerOccupationKey,Constants.partnerOccupationVal);
                        }
                    }

                }else {
                    maxSelection = 0;
                    // The stored occupation selection is cleared before the new values are
                    // written.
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

                if(allHeightItems!=null && allHeightItems.size()>0) {

                    StringBuffer sbName = new StringBuffer();
                    StringBuffer sbID = new StringBuffer();

                    ArrayList<RefineSearchCheckBox_ModelClass> checkBoxList = adapter2.items;

                    for (int i = 0; i < checkBoxList.size(); i++) {
                        RefineSearchCheckBox_ModelClass  listItems = checkBoxList.get(i);
                        if (checkBoxList.get(i).isSelected()) {
                            // Each habit branch has the same steps: collect the selected rows,
                            // trim the names, strip the first "~" from the IDs, then call
                            // onItemChosen with the key and value.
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
                        // Habit fields use ",Doesn't matter" as the empty default, instead of
                        // ",Any".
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
                        // Hobbies require at least one selection. The early return keeps the
                        // dialog open and skips the listener.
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
                        // Music requires at least one selection; the return keeps the dialog open.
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
                        // Sports requires at least one selection before the dialog can close.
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
                        // Food requires at least one selection before the dialog can close.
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
                        listener2.onItemChosen(0,Constants.partnerLookingStatus,Constants.partnerLookingStatus);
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
                // The flag is set before the guard, so it stays true even when the list is empty
                // and nothing else changes.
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
                // The Indian state flag is set on every Done click for this type, even when
                // nothing is selected.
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
                // The state flag is raised before the list guard and is not cleared here.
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
                    int ID = 0;
                    for (int i = 0; i < checkBoxList.size(); i++) {
                        RefineSearchCheckBox_ModelClass listItems = checkBoxList.get(i);
                        if (checkBoxList.get(i).isSelected()) {
                            // The positions of the selected items are summed, not joined, to build
                            // the server key. For example, selected positions "1" and "4" give ID
                            // 5. Every position must parse as an int, or this throws
                            // NumberFormatException.
                            ID = ID + Integer.parseInt(checkBoxList.get(i).getPosition());
                            SelectionTextAppender.appendSelection(checkBoxList.get(i), sbName, ", ", sbID, "~");
                            sbID.append(checkBoxList.get(i).getPosition());
                            prepareCheckBoxModel(listItems);
                        }
                    }

                    if (sbName.toString().length() > 1) {
                        Constants.specifiedDoshamVal = removeTrailingComma(sbName.toString());
                        if (sbID.toString().startsWith("~")) {
                            Constants.specifiedDoshamKeyVal = BufferKeyHelper.substringFrom(sbID,1);
                            // The server key comes from the summed ID, while the display key keeps
                            // the "~"-joined positions. Both are written only when at least one
                            // item was selected.
                            Constants.specifiedDoshamServerKeyVal =StringPadder.padWithPrefix("", ID);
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
                        // Branch has no empty default. Previous values stay in place when nothing
                        // is selected.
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
                        // Employed-in uses a plain "Any" default, without the leading comma.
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
                            // Nothing is stored when no item is selected, so the earlier values
                            // remain.
                            Constants.partnerSuthajatakamKey =  BufferKeyHelper.substringFrom(sbID,1);
                        }
                    }
                    if (listener2 != null) {
                        listener2.onItemChosen(0,Constants.partnerServerBranchVal,Constants.partnerBranchVal);
                    }
                }
            }
            else if (refineType == 132){
                if(allHeightItems!=null && allHeightItems.size()>0) {

                    StringBuffer sbName = new StringBuffer();
                    StringBuffer sbID = new StringBuffer();

                    ArrayList<RefineSearchCheckBox_ModelClass> checkBoxList = adapter2.items;
                    int ID = 0;
                    for (int i = 0; i < checkBoxList.size(); i++) {
                        RefineSearchCheckBox_ModelClass listItems = checkBoxList.get(i);
                        if (checkBoxList.get(i).isSelected()) {
                            // This is the same summing as the other summed branch. For example,
                            // positions "2" and "8" give 10, and that total is what becomes the
                            // server key below.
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
                            // This is set only when something was selected. With nothing selected,
                            // all three Constants keep whatever value they held before.
                            Constants.partnerDoshamCATServerKey =StringPadder.padWithPrefix("", ID);
                        }
                    }

                    if (listener2 != null) {
                        listener2.onItemChosen(0,Constants.partnerDoshamCATKey,Constants.partnerDoshamCATVal);
                    }
                }
            }
            // This check is a separate if, not part of the chain above. It runs after the type 1
            // branch has copied fromAge and selectedField into Constants. The listener is told to
            // close only when the gap is within the limit.
            if (refineType == 1) {
                // Both ages are parsed as whole numbers here, so a non-numeric value throws
                // NumberFormatException. For example, toAge "40" and fromAge "18" give a
                // difference of 22.
                int agediff = (Integer.parseInt(Constants.toAge)) - (Integer.parseInt(Constants.fromAge));
                // The allowed age gap depends on the gender code. When USER_GENDER is "1" the
                // limit is 20; otherwise it is 22. With a gap of 22, the dialog closes only for
                // the second case, and the first gets the toast instead.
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
}
