/*
 * Turns the user's choice in one refine-search filter into a server key and a display value when
 * Done is pressed, stores both in static fields of Constants, and reports them through
 * SelectionListener. Before onClick runs, the host must fill the fields that the chosen branch
 * reads: allOptions together with cacheHelper.items for multi-select types, heightOptions or
 * tempItems for range types, checkBoxItems for sectioned lists, and the two age strings for age
 * types. Multi-select branches walk the selected items, hand each one to appendValue and
 * appendKey, and then either keep the built text or fall back to a default. Several types also
 * clear and re-save a stored list through SharedPreferenceData. CheckBoxDropAdapter renders each
 * model's value in spinners.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import com.brinora.ResourceIds;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.List_Items;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;

import java.util.ArrayList;

/**
 * Bottom-sheet fragment for one refine-search filter. The active filter is picked by refineType,
 * and pressing Done writes the result into static fields on Constants before reporting it through
 * listener. Several refineType values share one branch, such as 2/1002, 102/132, 117/134 and
 * 3/1003. The 100x variants write to the keySearch* fields instead of the plain ones.
 */
public class RefineSearchFragment extends Fragment implements View.OnClickListener, ApiResponseListener {

    public StringAdapter stringAdapter;
    /**
     * Static, so every instance of the fragment shares one value. Types 118, 146 and 13 set it
     * back to 0 on Done before they read checkBoxItems.
     */
    public static int educationMode;
    /**
     * Mixed list of section headers and items, read by the sectioned types 118, 146 and 13. Every
     * entry whose isSection() returns false is cast to List_Items, so a non-section entry of any
     * other class throws ClassCastException on Done.
     */
    public ArrayList<EducationItem> checkBoxItems;
    /**
     * Its items list is the only source of selections for the multi-select branches. Those
     * branches dereference it whenever allOptions is non-empty, so it must be set by then, or a
     * NullPointerException is thrown before anything is stored.
     */
    public RefineListAdapter cacheHelper;
    /**
     * Chooses the branch in onClick and is passed back as the first listener argument. A value
     * that no branch matches, such as 133 or 150, makes Done store and report nothing, apart from
     * hiding the keyboard.
     */
    public int refineType;
    /**
     * The shown code only ever writes 0 to it: on cancel, after a height selection and after an
     * income selection.
     */
    public int incomeSpinnerIndex;
    /**
     * To-height choices for types 2 and 1002, indexed by Constants.toHeightSpinnerPos. When it is
     * empty, that same position is looked up in allOptions instead.
     */
    public ArrayList<RefineSearchCheckBox_ModelClass> heightOptions;
    /**
     * Receives the results. It may be null. Every call is guarded, but the Constants fields are
     * written anyway, so a Done without a listener still changes shared state.
     */
    public SelectionListener listener;
    /**
     * Read right after RefineSelectionHelper.appendKey in types 14, 4, 5 and 7 to build the entry
     * that is saved. If it is null when a selected item is processed, addAllValues throws
     * NullPointerException and the rest of the branch is skipped.
     */
    public RefineSearchCheckBox_ModelClass selectedModel;
    public boolean isSearchActive;
    /**
     * The full option list. Most branches run only when it is non-null and non-empty. The height
     * and income branches also index it with spinner positions held in Constants, so those
     * positions must fit its size.
     */
    public ArrayList<RefineSearchCheckBox_ModelClass> allOptions;
    /**
     * To-age and from-age text for types 1 and 1001. savedValue2 is the upper bound and
     * fromAgeValue the lower. Both are trimmed and parsed with Integer.parseInt, and they are also
     * stored in Constants as written, without the trim.
     */
    public String savedValue2, fromAgeValue;
    /**
     * To-income choices for type 131, indexed by Constants.toIncomeSpinnerPos. The from side is
     * always taken from allOptions.
     */
    public ArrayList<RefineSearchCheckBox_ModelClass> tempItems;
    public boolean anyChosen, isMedicineChecked, isProfessionalChecked;


    /**
     * Handles only the cancel and done ids. A click on any other view does nothing. On Done
     * exactly one branch of the refineType chain runs, followed by the separate age check. Each
     * type therefore writes only its own group of Constants fields and leaves the others as they
     * were.
     */
    @Override
    public void onClick(View v) {
        // Cancel resets the income spinner index and reports position 0 without touching any
        // Constants value.
        if (v.getId() == ResourceIds.Ids.cancelButton) {
            // The keyboard is hidden before the listener is told anything, on both buttons.
            hideKeyboard();
            incomeSpinnerIndex = 0;
            if (listener != null)
                listener.onCategorySelected(0);
        } else if (v.getId() == ResourceIds.Ids.doneButton) {
            hideKeyboard();

            if (refineType == 2 || refineType == 1002) {

                // If allOptions is null or empty, the from-height fields keep their earlier
                // values. The key and value below are still built from them and reported, so a
                // stale range can be sent again.
                if (allOptions != null && allOptions.size() > 0) {
                    if (refineType == 2) {
                        // fromHeightSpinnerPos indexes allOptions directly. It must lie within
                        // 0..size-1, or get throws IndexOutOfBoundsException.
                        Constants.fromHeight = allOptions.get(Constants.fromHeightSpinnerPos).getValue();
                        // Value and position are read from the same element, so the display text
                        // and the server code stay paired. For example, an element with value
                        // "5ft" and position "5" sets fromHeight to "5ft" and serverFromHeight to
                        // "5".
                        Constants.serverFromHeight = allOptions.get(Constants.fromHeightSpinnerPos).getPosition();
                    } else if (refineType == 1002) {
                        // Type 1002 writes keySearchFromHeight and serverFromHeightKeyword and
                        // leaves fromHeight and serverFromHeight alone, so the two flows keep
                        // separate height state.
                        Constants.keySearchFromHeight = allOptions.get(Constants.fromHeightSpinnerPos).getValue();
                        Constants.serverFromHeightKeyword = allOptions.get(Constants.fromHeightSpinnerPos).getPosition();
                    }
                }

                // heightOptions is read without a null check, so it must be set before Done is
                // pressed for types 2 and 1002. When it is empty, the to-height falls back to
                // allOptions at toHeightSpinnerPos.
                if (heightOptions.size() > 0) {
                    if (refineType == 2) {
                        // Here toHeightSpinnerPos indexes heightOptions, not allOptions, so it
                        // must lie within 0..heightOptions.size()-1 or get throws
                        // IndexOutOfBoundsException.
                        Constants.toHeight = heightOptions.get(Constants.toHeightSpinnerPos).getValue();
                        Constants.serverToHeight = heightOptions.get(Constants.toHeightSpinnerPos).getPosition();
                    } else if (refineType == 1002) {
                        Constants.keySearchToHeight = heightOptions.get(Constants.toHeightSpinnerPos).getValue();
                        Constants.serverToHeightKeyword = heightOptions.get(Constants.toHeightSpinnerPos).getPosition();
                    }
                } else if (allOptions != null && allOptions.size() > 0) {
                    if (refineType == 2) {
                        // The fallback reuses toHeightSpinnerPos as an index into allOptions, so
                        // the same position must also fit that list.
                        Constants.toHeight = allOptions.get(Constants.toHeightSpinnerPos).getValue();
                        Constants.serverToHeight = allOptions.get(Constants.toHeightSpinnerPos).getPosition();
                    } else if (refineType == 1002) {
                        Constants.keySearchToHeight = allOptions.get(Constants.toHeightSpinnerPos).getValue();
                        Constants.serverToHeightKeyword = allOptions.get(Constants.toHeightSpinnerPos).getPosition();
                    }
                }
                // Resets the income spinner index after a height selection, the same as cancel and
                // the income branch do.
                incomeSpinnerIndex = 0;
                if (refineType == 2) {
                    // The server key joins the two positions with "to" and no spaces, for example
                    // "5to10". The display value uses " to " with spaces, for example "5ft to
                    // 6ft".
                    Constants.commonRefineKey = Constants.serverFromHeight + "to" + Constants.serverToHeight;
                    Constants.commonRefineValue = Constants.fromHeight + " to " + Constants.toHeight;
                } else if (refineType == 1002) {
                    Constants.commonRefineKey = Constants.serverFromHeightKeyword + "to" + Constants.serverToHeightKeyword;
                    Constants.commonRefineValue = Constants.keySearchFromHeight + " to " + Constants.keySearchToHeight;
                }

                // Both height variants report through the same call. The listener can tell them
                // apart only by the refineType argument.
                if (listener != null)
                    listener.onValueSelected(refineType, Constants.commonRefineKey, Constants.commonRefineValue);

            } else if (refineType == 102 || refineType == 132) {
                // Both types write commonRefineKey and commonRefineValue, so whichever runs last
                // replaces the other's result. Types 103 and 146 write the same pair, and types 1,
                // 1001, 2 and 1002 also write commonRefineKey.
                if (allOptions != null && allOptions.size() > 0) {
                    // New buffers are made on every Done, so text from an earlier press never
                    // carries over into this one.
                    StringBuffer strValue = new StringBuffer();
                    StringBuffer strKey = new StringBuffer();
                    // The selection is read from cacheHelper.items. allOptions only gates whether
                    // the branch runs, so both must describe the same list.
                    ArrayList<RefineSearchCheckBox_ModelClass> arrayList = cacheHelper.items;
                    for (int i = 0; i < arrayList.size(); i++) {
                        // objRefineSearch is the same element as arrayList.get(i). It is passed
                        // again as the last argument of appendKey.
                        RefineSearchCheckBox_ModelClass objRefineSearch = arrayList.get(i);
                        if (arrayList.get(i).isSelected()) {
                            // appendValue and appendKey receive both buffers. Every selected item
                            // must go through both calls so that the value and key lists stay the
                            // same length and order.
                            SelectionTextAppender.appendValue(arrayList.get(i), strValue, ", ", strKey, "~");
                            RefineSelectionHelper.appendKey(arrayList.get(i), strKey, this, objRefineSearch);
                        }
                    }
                    // One selection already makes the value longer than 1 character. A shorter
                    // value means nothing was chosen. In that case the defaults are ",Doesn't
                    // matter" with key "0". The leading comma matches the format of branches that
                    // prefix each value with ", ".
                    if (strValue.toString().length() > 1) {
                        Constants.commonRefineValue = trimTrailingComma(strValue.toString());

                        // The key buffer holds "~k1~k2". Dropping the first character gives
                        // "k1~k2". If the buffer does not start with "~", commonRefineKey keeps
                        // its earlier value.
                        if (strKey.toString().startsWith("~"))
                            Constants.commonRefineKey = BufferKeyHelper.substringFrom(strKey, 1);
                    } else {
                        Constants.commonRefineValue = ",Doesn't matter";
                        Constants.commonRefineKey = "0";
                    }
                    // The listener is called on both paths. An empty selection is therefore
                    // reported with the default key "0" rather than skipped.
                    if (listener != null)
                        listener.onValueSelected(refineType, Constants.commonRefineKey, Constants.commonRefineValue);
                }

            } else if (refineType == 103) {
                if (allOptions != null && allOptions.size() > 0) {
                    StringBuffer strValue = new StringBuffer();
                    StringBuffer strKey = new StringBuffer();
                    ArrayList<RefineSearchCheckBox_ModelClass> arrayList = cacheHelper.items;
                    for (int i = 0; i < arrayList.size(); i++) {
                        RefineSearchCheckBox_ModelClass objRefineSearch = arrayList.get(i);
                        if (arrayList.get(i).isSelected()) {
                            SelectionTextAppender.appendValue(arrayList.get(i), strValue, ", ", strKey, "~");
                            RefineSelectionHelper.appendKey(arrayList.get(i), strKey, this, objRefineSearch);
                        }
                    }
                    if (strValue.toString().length() > 1) {
                        Constants.commonRefineValue = trimTrailingComma(strValue.toString());

                        if (strKey.toString().startsWith("~"))
                            Constants.commonRefineKey = BufferKeyHelper.substringFrom(strKey, 1);
                    } else {
                        Constants.commonRefineValue = ",Doesn't matter";
                        Constants.commonRefineKey = "0";
                    }
                    // Reports the commonRefine pair, so a listener handling both 102 and 103
                    // receives the same two fields, told apart only by refineType.
                    if (listener != null)
                        listener.onValueSelected(refineType, Constants.commonRefineKey, Constants.commonRefineValue);
                }

            } else if (refineType == 104) {
                // Languages store the selected text in selectedLanguages and the joined key in
                // serverselectedLanguages.
                if (allOptions != null && allOptions.size() > 0) {
                    StringBuffer str_value = new StringBuffer();
                    StringBuffer str_key = new StringBuffer();
                    ArrayList<RefineSearchCheckBox_ModelClass> arrayList = cacheHelper.items;
                    for (int i = 0; i < arrayList.size(); i++) {
                        RefineSearchCheckBox_ModelClass objRefineSearch = arrayList.get(i);
                        if (arrayList.get(i).isSelected()) {
                            SelectionTextAppender.appendValue(arrayList.get(i), str_value, ", ", str_key, "~");
                            RefineSelectionHelper.appendKey(arrayList.get(i), str_key, this, objRefineSearch);
                        }
                    }
                    if (str_value.toString().length() > 1) {
                        // Types 104 to 109 have no empty-selection default. With nothing selected,
                        // the earlier Constants values stay and are reported to the listener
                        // again.
                        Constants.selectedLanguages = trimTrailingComma(str_value.toString());

                        if (str_key.toString().startsWith("~"))
                            Constants.serverselectedLanguages = BufferKeyHelper.substringFrom(str_key, 1);
                    }

                    // The server field goes first and the display field second, matching the key,
                    // value order of onValueSelected.
                    if (listener != null)
                        listener.onValueSelected(refineType, Constants.serverselectedLanguages, Constants.selectedLanguages);
                }
            } else if (refineType == 105) {
                // Hobbies follow the language steps, writing selectedHobbies and
                // serverselectedHobbies, and have no empty-selection default.
                if (allOptions != null && allOptions.size() > 0) {
                    StringBuffer str_value = new StringBuffer();
                    StringBuffer str_key = new StringBuffer();
                    ArrayList<RefineSearchCheckBox_ModelClass> arrayList = cacheHelper.items;
                    for (int i = 0; i < arrayList.size(); i++) {
                        RefineSearchCheckBox_ModelClass objRefineSearch = arrayList.get(i);
                        if (arrayList.get(i).isSelected()) {
                            SelectionTextAppender.appendValue(arrayList.get(i), str_value, ", ", str_key, "~");
                            RefineSelectionHelper.appendKey(arrayList.get(i), str_key, this, objRefineSearch);
                        }
                    }
                    if (str_value.toString().length() > 1) {
                        Constants.selectedHobbies = trimTrailingComma(str_value.toString());

                        if (str_key.toString().startsWith("~"))
                            Constants.serverselectedHobbies = BufferKeyHelper.substringFrom(str_key, 1);
                    }

                    if (listener != null)
                        listener.onValueSelected(refineType, Constants.serverselectedHobbies, Constants.selectedHobbies);
                }
            } else if (refineType == 106) {
                // Interests follow the same steps, writing selectedInterests and
                // serverselectedInterests, with no default.
                if (allOptions != null && allOptions.size() > 0) {
                    StringBuffer str_value = new StringBuffer();
                    StringBuffer str_key = new StringBuffer();
                    ArrayList<RefineSearchCheckBox_ModelClass> arrayList = cacheHelper.items;
                    for (int i = 0; i < arrayList.size(); i++) {
                        RefineSearchCheckBox_ModelClass objRefineSearch = arrayList.get(i);
                        if (arrayList.get(i).isSelected()) {
                            SelectionTextAppender.appendValue(arrayList.get(i), str_value, ", ", str_key, "~");
                            RefineSelectionHelper.appendKey(arrayList.get(i), str_key, this, objRefineSearch);
                        }
                    }
                    if (str_value.toString().length() > 1) {
                        Constants.selectedInterests = trimTrailingComma(str_value.toString());

                        if (str_key.toString().startsWith("~"))
                            Constants.serverselectedInterests = BufferKeyHelper.substringFrom(str_key, 1);
                    }
                    if (listener != null)
                        listener.onValueSelected(refineType, Constants.serverselectedInterests, Constants.selectedInterests);
                }
            } else if (refineType == 107) {
                // Music follows the same steps, writing selectedMusic and serverselectedMusic,
                // with no default.
                if (allOptions != null && allOptions.size() > 0) {
                    StringBuffer str_value = new StringBuffer();
                    StringBuffer str_key = new StringBuffer();
                    ArrayList<RefineSearchCheckBox_ModelClass> arrayList = cacheHelper.items;
                    for (int i = 0; i < arrayList.size(); i++) {
                        RefineSearchCheckBox_ModelClass objRefineSearch = arrayList.get(i);
                        if (arrayList.get(i).isSelected()) {
                            SelectionTextAppender.appendValue(arrayList.get(i), str_value, ", ", str_key, "~");
                            RefineSelectionHelper.appendKey(arrayList.get(i), str_key, this, objRefineSearch);
                        }
                    }
                    if (str_value.toString().length() > 1) {
                        Constants.selectedMusic = trimTrailingComma(str_value.toString());

                        if (str_key.toString().startsWith("~"))
                            Constants.serverselectedMusic = BufferKeyHelper.substringFrom(str_key, 1);
                    }
                    if (listener != null)
                        listener.onValueSelected(refineType, Constants.serverselectedMusic, Constants.selectedMusic);
                }
            } else if (refineType == 108) {
                // Sports follow the same steps, writing selectedSports and serverselectedSports,
                // with no default.
                if (allOptions != null && allOptions.size() > 0) {
                    StringBuffer str_value = new StringBuffer();
                    StringBuffer str_key = new StringBuffer();
                    ArrayList<RefineSearchCheckBox_ModelClass> arrayList = cacheHelper.items;
                    for (int i = 0; i < arrayList.size(); i++) {
                        RefineSearchCheckBox_ModelClass objRefineSearch = arrayList.get(i);
                        if (arrayList.get(i).isSelected()) {
                            SelectionTextAppender.appendValue(arrayList.get(i), str_value, ", ", str_key, "~");
                            RefineSelectionHelper.appendKey(arrayList.get(i), str_key, this, objRefineSearch);
                        }
                    }
                    if (str_value.toString().length() > 1) {
                        Constants.selectedSports = trimTrailingComma(str_value.toString());

                        if (str_key.toString().startsWith("~"))
                            Constants.serverselectedSports = BufferKeyHelper.substringFrom(str_key, 1);
                    }

                    if (listener != null)
                        listener.onValueSelected(refineType, Constants.serverselectedSports, Constants.selectedSports);
                }
            } else if (refineType == 109) {
                // Food follows the same steps, writing selectedFood and serverselectedFood, with
                // no default.
                if (allOptions != null && allOptions.size() > 0) {
                    StringBuffer str_value = new StringBuffer();
                    StringBuffer str_key = new StringBuffer();
                    ArrayList<RefineSearchCheckBox_ModelClass> arrayList = cacheHelper.items;
                    for (int i = 0; i < arrayList.size(); i++) {
                        RefineSearchCheckBox_ModelClass objRefineSearch = arrayList.get(i);
                        if (arrayList.get(i).isSelected()) {
                            SelectionTextAppender.appendValue(arrayList.get(i), str_value, ", ", str_key, "~");
                            RefineSelectionHelper.appendKey(arrayList.get(i), str_key, this, objRefineSearch);
                        }
                    }
                    if (str_value.toString().length() > 1) {
                        Constants.selectedFood = trimTrailingComma(str_value.toString());

                        if (str_key.toString().startsWith("~"))
                            Constants.serverselectedFood = BufferKeyHelper.substringFrom(str_key, 1);
                    }

                    if (listener != null)
                        listener.onValueSelected(refineType, Constants.serverselectedFood, Constants.selectedFood);
                }
            } else if (refineType == 110) {
                // Looking status writes partnerLookingStatus and partnerServerLookingStatus.
                // Unlike types 104 to 109, it falls back to ",Doesn't matter" with key "0" when
                // nothing is selected.
                if (allOptions != null && allOptions.size() > 0) {
                    StringBuffer str_value = new StringBuffer();
                    StringBuffer str_key = new StringBuffer();
                    ArrayList<RefineSearchCheckBox_ModelClass> arrayList = cacheHelper.items;
                    for (int i = 0; i < arrayList.size(); i++) {
                        RefineSearchCheckBox_ModelClass objRefineSearch = arrayList.get(i);
                        if (arrayList.get(i).isSelected()) {
                            SelectionTextAppender.appendValue(arrayList.get(i), str_value, ", ", str_key, "~");
                            RefineSelectionHelper.appendKey(arrayList.get(i), str_key, this, objRefineSearch);
                        }
                    }
                    if (str_value.toString().length() > 1) {
                        Constants.partnerLookingStatus = trimTrailingComma(str_value.toString());
                        if (str_key.toString().startsWith("~"))
                            Constants.partnerServerLookingStatus = BufferKeyHelper.substringFrom(str_key, 1);
                    } else {
                        Constants.partnerLookingStatus = ",Doesn't matter";
                        Constants.partnerServerLookingStatus = "0";
                    }
                    if (listener != null)
                        listener.onValueSelected(refineType, Constants.partnerServerLookingStatus, Constants.partnerLookingStatus);
                }

            } else if (refineType == 111) {
                // Physical status uses the looking-status pattern, writing partnerPhysicalStatus
                // and partnerServerPhysicalStatus with the ",Doesn't matter" default.
                if (allOptions != null && allOptions.size() > 0) {
                    StringBuffer str_value = new StringBuffer();
                    StringBuffer str_key = new StringBuffer();
                    ArrayList<RefineSearchCheckBox_ModelClass> arrayList = cacheHelper.items;
                    for (int i = 0; i < arrayList.size(); i++) {
                        RefineSearchCheckBox_ModelClass objRefineSearch = arrayList.get(i);
                        if (arrayList.get(i).isSelected()) {
                            SelectionTextAppender.appendValue(arrayList.get(i), str_value, ", ", str_key, "~");
                            RefineSelectionHelper.appendKey(arrayList.get(i), str_key, this, objRefineSearch);
                        }
                    }
                    if (str_value.toString().length() > 1) {
                        Constants.partnerPhysicalStatus = trimTrailingComma(str_value.toString());
                        if (str_key.toString().startsWith("~"))
                            Constants.partnerServerPhysicalStatus = BufferKeyHelper.substringFrom(str_key, 1);
                    } else {
                        Constants.partnerPhysicalStatus = ",Doesn't matter";
                        Constants.partnerServerPhysicalStatus = "0";
                    }
                    if (listener != null)
                        listener.onValueSelected(refineType, Constants.partnerServerPhysicalStatus, Constants.partnerPhysicalStatus);
                }

            } else if (refineType == 112) {
                // The country flag is set before the options check, so it becomes true even when
                // there are no options to save.
                Constants.isClickedOnCountry = true;
                // Country writes partnerCountryVal and partnerCountryKey. It is the last type here
                // whose empty default is ",Doesn't matter".
                if (allOptions != null && allOptions.size() > 0) {
                    StringBuffer str_value = new StringBuffer();
                    StringBuffer str_key = new StringBuffer();
                    ArrayList<RefineSearchCheckBox_ModelClass> arrayList = cacheHelper.items;
                    for (int i = 0; i < arrayList.size(); i++) {
                        RefineSearchCheckBox_ModelClass objRefineSearch = arrayList.get(i);
                        if (arrayList.get(i).isSelected()) {
                            SelectionTextAppender.appendValue(arrayList.get(i), str_value, ", ", str_key, "~");
                            RefineSelectionHelper.appendKey(arrayList.get(i), str_key, this, objRefineSearch);
                        }
                    }
                    if (str_value.toString().length() > 1) {
                        Constants.partnerCountryVal = trimTrailingComma(str_value.toString());

                        if (str_key.toString().startsWith("~"))
                            Constants.partnerCountryKey = BufferKeyHelper.substringFrom(str_key, 1);
                    } else {
                        Constants.partnerCountryVal = ",Doesn't matter";
                        Constants.partnerCountryKey = "0";
                    }

                    if (listener != null)
                        listener.onValueSelected(refineType, Constants.partnerCountryKey, Constants.partnerCountryVal);
                }
            } else if (refineType == 113) {
                // Mother tongue writes partnerMotherTongueVal and partnerMotherTongueKey.
                if (allOptions != null && allOptions.size() > 0) {
                    StringBuffer str_value = new StringBuffer();
                    StringBuffer str_key = new StringBuffer();
                    ArrayList<RefineSearchCheckBox_ModelClass> arrayList = cacheHelper.items;
                    for (int i = 0; i < arrayList.size(); i++) {
                        RefineSearchCheckBox_ModelClass objRefineSearch = arrayList.get(i);
                        if (arrayList.get(i).isSelected()) {
                            SelectionTextAppender.appendValue(arrayList.get(i), str_value, ", ", str_key, "~");
                            RefineSelectionHelper.appendKey(arrayList.get(i), str_key, this, objRefineSearch);
                        }
                    }
                    if (str_value.toString().length() > 1) {
                        Constants.partnerMotherTongueVal = trimTrailingComma(str_value.toString());

                        if (str_key.toString().startsWith("~"))
                            Constants.partnerMotherTongueKey = BufferKeyHelper.substringFrom(str_key, 1);
                    } else {
                        // Mother tongue, location, citizenship, occupation and community types
                        // default to ",Any" with key "0". Types 102, 103, 110, 111 and 112 use
                        // ",Doesn't matter" instead.
                        Constants.partnerMotherTongueVal = ",Any";
                        Constants.partnerMotherTongueKey = "0";
                    }

                    if (listener != null)
                        listener.onValueSelected(refineType, Constants.partnerMotherTongueKey, Constants.partnerMotherTongueVal);
                }
            } else if (refineType == 114) {
                // The state flags are set before the options check, the same as the country flag.
                Constants.isClickedOnIndianState = true;
                // Writes partnerIndianStateVal and partnerIndianStateKey. The flag set above is
                // already true even if this check fails.
                if (allOptions != null && allOptions.size() > 0) {
                    StringBuffer str_value = new StringBuffer();
                    StringBuffer str_key = new StringBuffer();
                    ArrayList<RefineSearchCheckBox_ModelClass> arrayList = cacheHelper.items;
                    for (int i = 0; i < arrayList.size(); i++) {
                        RefineSearchCheckBox_ModelClass objRefineSearch = arrayList.get(i);
                        if (arrayList.get(i).isSelected()) {
                            SelectionTextAppender.appendValue(arrayList.get(i), str_value, ", ", str_key, "~");
                            RefineSelectionHelper.appendKey(arrayList.get(i), str_key, this, objRefineSearch);
                        }
                    }
                    if (str_value.toString().length() > 1) {
                        Constants.partnerIndianStateVal = trimTrailingComma(str_value.toString());

                        if (str_key.toString().startsWith("~"))
                            Constants.partnerIndianStateKey = BufferKeyHelper.substringFrom(str_key, 1);
                    } else {
                        Constants.partnerIndianStateVal = ",Any";
                        Constants.partnerIndianStateKey = "0";
                    }

                    if (listener != null)
                        listener.onValueSelected(refineType, Constants.partnerIndianStateKey, Constants.partnerIndianStateVal);
                }
            } else if (refineType == 115) {
                Constants.isClickedOnState = true;
                // Writes partnerUsaStateVal and partnerUsaStateKey with the ",Any" default.
                // isClickedOnState has already been set above.
                if (allOptions != null && allOptions.size() > 0) {
                    StringBuffer str_value = new StringBuffer();
                    StringBuffer str_key = new StringBuffer();
                    ArrayList<RefineSearchCheckBox_ModelClass> arrayList = cacheHelper.items;
                    for (int i = 0; i < arrayList.size(); i++) {
                        RefineSearchCheckBox_ModelClass objRefineSearch = arrayList.get(i);
                        if (arrayList.get(i).isSelected()) {
                            SelectionTextAppender.appendValue(arrayList.get(i), str_value, ", ", str_key, "~");
                            RefineSelectionHelper.appendKey(arrayList.get(i), str_key, this, objRefineSearch);
                        }
                    }
                    if (str_value.toString().length() > 1) {
                        Constants.partnerUsaStateVal = trimTrailingComma(str_value.toString());

                        if (str_key.toString().startsWith("~"))
                            Constants.partnerUsaStateKey = BufferKeyHelper.substringFrom(str_key, 1);
                    } else {
                        Constants.partnerUsaStateVal = ",Any";
                        Constants.partnerUsaStateKey = "0";
                    }

                    if (listener != null)
                        listener.onValueSelected(refineType, Constants.partnerUsaStateKey, Constants.partnerUsaStateVal);
                }
            } else if (refineType == 116) {
                // City writes partnerIndianCityVal and partnerIndianCityKey. Unlike types 112, 114
                // and 115, it sets no clicked flag.
                if (allOptions != null && allOptions.size() > 0) {
                    StringBuffer str_value = new StringBuffer();
                    StringBuffer str_key = new StringBuffer();
                    ArrayList<RefineSearchCheckBox_ModelClass> arrayList = cacheHelper.items;
                    for (int i = 0; i < arrayList.size(); i++) {
                        RefineSearchCheckBox_ModelClass objRefineSearch = arrayList.get(i);
                        if (arrayList.get(i).isSelected()) {
                            SelectionTextAppender.appendValue(arrayList.get(i), str_value, ", ", str_key, "~");
                            RefineSelectionHelper.appendKey(arrayList.get(i), str_key, this, objRefineSearch);
                        }
                    }
                    if (str_value.toString().length() > 1) {
                        Constants.partnerIndianCityVal = trimTrailingComma(str_value.toString());

                        if (str_key.toString().startsWith("~"))
                            Constants.partnerIndianCityKey = BufferKeyHelper.substringFrom(str_key, 1);
                    } else {
                        Constants.partnerIndianCityVal = ",Any";
                        Constants.partnerIndianCityKey = "0";
                    }

                    if (listener != null)
                        listener.onValueSelected(refineType, Constants.partnerIndianCityKey, Constants.partnerIndianCityVal);
                }
            } else if (refineType == 117 || refineType == 134) {
                // Types 117 and 134 both write partnerCitizenshipVal and partnerCitizenshipKey, so
                // the last Done from either type wins.
                if (allOptions != null && allOptions.size() > 0) {
                    StringBuffer str_value = new StringBuffer();
                    StringBuffer str_key = new StringBuffer();
                    ArrayList<RefineSearchCheckBox_ModelClass> arrayList = cacheHelper.items;
                    for (int i = 0; i < arrayList.size(); i++) {
                        RefineSearchCheckBox_ModelClass objRefineSearch = arrayList.get(i);
                        if (arrayList.get(i).isSelected()) {
                            SelectionTextAppender.appendValue(arrayList.get(i), str_value, ", ", str_key, "~");
                            RefineSelectionHelper.appendKey(arrayList.get(i), str_key, this, objRefineSearch);
                        }
                    }
                    if (str_value.toString().length() > 1) {
                        Constants.partnerCitizenshipVal = trimTrailingComma(str_value.toString());

                        if (str_key.toString().startsWith("~"))
                            Constants.partnerCitizenshipKey = BufferKeyHelper.substringFrom(str_key, 1);
                    } else {
                        Constants.partnerCitizenshipVal = ",Any";
                        Constants.partnerCitizenshipKey = "0";
                    }

                    if (listener != null)
                        listener.onValueSelected(refineType, Constants.partnerCitizenshipKey, Constants.partnerCitizenshipVal);
                }
            } else if (refineType == 118) {
                // Education uses checkBoxItems, which mixes section headers and items. Only
                // non-section entries are cast to List_Items and read. educationMode is reset to 0
                // before the list is rebuilt.
                educationMode = 0;
                // Clears the stored education refine before the new selection is built.
                clearSavedRefine("refineEducation");
                // Here each value is followed by ", " instead of preceded by it, so checked items
                // A and B give "A, B, " before trimTrailingComma. The key still gets "~" in front
                // of each entry, for example "~k1~k2".
                StringBuffer str_value = new StringBuffer();
                StringBuffer str_key = new StringBuffer();
                List_Items obj_Education = new List_Items();

                // Gated on checkBoxItems, not allOptions. When it is null or empty, nothing is
                // stored or reported, although the stored refineEducation entry has already been
                // cleared above.
                if (checkBoxItems != null && checkBoxItems.size() > 0) {
                    for (int i = 0; i < checkBoxItems.size(); i++) {
                        EducationItem objDegree = checkBoxItems.get(i);
                        if (!objDegree.isSection()) {
                            List_Items objItem = (List_Items) objDegree;
                            if (objItem.isChecked()) {
                                // Only entries that are not sections and whose isChecked() is true
                                // contribute, in list order.
                                str_value.append(objItem.getValue());
                                str_value.append(", ");
                                str_key.append("~");
                                str_key.append(objItem.getKey());
                                // obj_Education is overwritten on each checked item, so afterwards
                                // it holds only the last one.
                                obj_Education.setKey(objItem.getKey());
                                obj_Education.setValue(objItem.getValue());
                                obj_Education.setChecked(true);
                            }
                        }
                    }
                    // Any checked item appends at least the two-character separator, so a length
                    // above 1 means at least one item was checked.
                    if (str_value.toString().length() > 1) {
                        Constants.education = trimTrailingComma(str_value.toString());

                        // The key is cut with substring(1) directly, so "~k1~k2" becomes "k1~k2".
                        if (str_key.toString().startsWith("~"))
                            Constants.serverEducation = str_key.toString().substring(1);
                    } else {
                        Constants.education = ",Any";
                        Constants.serverEducation = "0";
                    }
                    // Reports serverEducation and education, not the commonRefine pair used by
                    // type 146 or the educationRefineSrch pair used by type 13.
                    if (listener != null)
                        listener.onValueSelected(refineType, Constants.serverEducation, Constants.education);
                }

            } else if (refineType == 119) {
                // Occupation for type 119 writes regOccupation and regOccupationKey, with the
                // ",Any" default and key "0".
                if (allOptions != null && allOptions.size() > 0) {
                    StringBuffer str_value = new StringBuffer();
                    StringBuffer str_key = new StringBuffer();
                    ArrayList<RefineSearchCheckBox_ModelClass> arrayList = cacheHelper.items;
                    for (int i = 0; i < arrayList.size(); i++) {
                        RefineSearchCheckBox_ModelClass objRefineSearch = arrayList.get(i);
                        if (arrayList.get(i).isSelected()) {
                            SelectionTextAppender.appendValue(arrayList.get(i), str_value, ", ", str_key, "~");
                            RefineSelectionHelper.appendKey(arrayList.get(i), str_key, this, objRefineSearch);
                        }
                    }
                    if (str_value.toString().length() > 1) {
                        Constants.regOccupation = trimTrailingComma(str_value.toString());

                        if (str_key.toString().startsWith("~"))
                            Constants.regOccupationKey = BufferKeyHelper.substringFrom(str_key, 1);
                    } else {
                        Constants.regOccupation = ",Any";
                        Constants.regOccupationKey = "0";
                    }

                    if (listener != null)
                        listener.onValueSelected(refineType, Constants.regOccupationKey, Constants.regOccupation);
                }
            } else if (refineType == 120) {
                // Religion for type 120 writes partnerReligionVal and partnerServerReligionVal,
                // defaulting to ",Any" and "0".
                if (allOptions != null && allOptions.size() > 0) {
                    StringBuffer str_value = new StringBuffer();
                    StringBuffer str_key = new StringBuffer();
                    ArrayList<RefineSearchCheckBox_ModelClass> arrayList = cacheHelper.items;
                    for (int i = 0; i < arrayList.size(); i++) {
                        RefineSearchCheckBox_ModelClass objRefineSearch = arrayList.get(i);
                        if (arrayList.get(i).isSelected()) {
                            SelectionTextAppender.appendValue(arrayList.get(i), str_value, ", ", str_key, "~");
                            RefineSelectionHelper.appendKey(arrayList.get(i), str_key, this, objRefineSearch);
                        }
                    }
                    if (str_value.toString().length() > 1) {
                        Constants.partnerReligionVal = trimTrailingComma(str_value.toString());

                        if (str_key.toString().startsWith("~"))
                            Constants.partnerServerReligionVal = BufferKeyHelper.substringFrom(str_key, 1);
                    } else {
                        Constants.partnerReligionVal = ",Any";
                        Constants.partnerServerReligionVal = "0";
                    }

                    if (listener != null)
                        listener.onValueSelected(refineType, Constants.partnerServerReligionVal, Constants.partnerReligionVal);
                }
            } else if (refineType == 121) {
                // Subcaste writes partnerSubcasteVal and partnerServerSubcasteVal, defaulting to
                // ",Any" and "0".
                if (allOptions != null && allOptions.size() > 0) {
                    StringBuffer str_value = new StringBuffer();
                    StringBuffer str_key = new StringBuffer();
                    ArrayList<RefineSearchCheckBox_ModelClass> arrayList = cacheHelper.items;
                    for (int i = 0; i < arrayList.size(); i++) {
                        RefineSearchCheckBox_ModelClass objRefineSearch = arrayList.get(i);
                        if (arrayList.get(i).isSelected()) {
                            SelectionTextAppender.appendValue(arrayList.get(i), str_value, ", ", str_key, "~");
                            RefineSelectionHelper.appendKey(arrayList.get(i), str_key, this, objRefineSearch);
                        }
                    }
                    if (str_value.toString().length() > 1) {
                        Constants.partnerSubcasteVal = trimTrailingComma(str_value.toString());

                        if (str_key.toString().startsWith("~"))
                            Constants.partnerServerSubcasteVal = BufferKeyHelper.substringFrom(str_key, 1);
                    } else {
                        Constants.partnerSubcasteVal = ",Any";
                        Constants.partnerServerSubcasteVal = "0";
                    }

                    if (listener != null)
                        listener.onValueSelected(refineType, Constants.partnerServerSubcasteVal, Constants.partnerSubcasteVal);
                }
            } else if (refineType == 123) {
                // Sect writes partnerSectVal and partnerServerSectVal, defaulting to ",Any" and
                // "0".
                if (allOptions != null && allOptions.size() > 0) {
                    StringBuffer str_value = new StringBuffer();
                    StringBuffer str_key = new StringBuffer();
                    ArrayList<RefineSearchCheckBox_ModelClass> arrayList = cacheHelper.items;
                    for (int i = 0; i < arrayList.size(); i++) {
                        RefineSearchCheckBox_ModelClass objRefineSearch = arrayList.get(i);
                        if (arrayList.get(i).isSelected()) {
                            SelectionTextAppender.appendValue(arrayList.get(i), str_value, ", ", str_key, "~");
                            RefineSelectionHelper.appendKey(arrayList.get(i), str_key, this, objRefineSearch);
                        }
                    }
                    if (str_value.toString().length() > 1) {
                        Constants.partnerSectVal = trimTrailingComma(str_value.toString());

                        if (str_key.toString().startsWith("~"))
                            Constants.partnerServerSectVal = BufferKeyHelper.substringFrom(str_key, 1);
                    } else {
                        Constants.partnerSectVal = ",Any";
                        Constants.partnerServerSectVal = "0";
                    }

                    if (listener != null)
                        listener.onValueSelected(refineType, Constants.partnerServerSectVal, Constants.partnerSectVal);
                }
            } else if (refineType == 124) {
                // Division writes partnerDivisionVal and partnerServerDivisionVal, defaulting to
                // ",Any" and "0".
                if (allOptions != null && allOptions.size() > 0) {
                    StringBuffer str_value = new StringBuffer();
                    StringBuffer str_key = new StringBuffer();
                    ArrayList<RefineSearchCheckBox_ModelClass> arrayList = cacheHelper.items;
                    for (int i = 0; i < arrayList.size(); i++) {
                        RefineSearchCheckBox_ModelClass objRefineSearch = arrayList.get(i);
                        if (arrayList.get(i).isSelected()) {
                            SelectionTextAppender.appendValue(arrayList.get(i), str_value, ", ", str_key, "~");
                            RefineSelectionHelper.appendKey(arrayList.get(i), str_key, this, objRefineSearch);
                        }
                    }
                    if (str_value.toString().length() > 1) {
                        Constants.partnerDivisionVal = trimTrailingComma(str_value.toString());

                        if (str_key.toString().startsWith("~"))
                            Constants.partnerServerDivisionVal = BufferKeyHelper.substringFrom(str_key, 1);
                    } else {
                        Constants.partnerDivisionVal = ",Any";
                        Constants.partnerServerDivisionVal = "0";
                    }

                    if (listener != null)
                        listener.onValueSelected(refineType, Constants.partnerServerDivisionVal, Constants.partnerDivisionVal);
                }
            } else if (refineType == 125) {
                // Denomination for type 125 writes partnerDenominationVal and
                // partnerServerDenominationVal. Type 7 keeps its own denomination fields.
                if (allOptions != null && allOptions.size() > 0) {
                    StringBuffer str_value = new StringBuffer();
                    StringBuffer str_key = new StringBuffer();
                    ArrayList<RefineSearchCheckBox_ModelClass> arrayList = cacheHelper.items;
                    for (int i = 0; i < arrayList.size(); i++) {
                        RefineSearchCheckBox_ModelClass objRefineSearch = arrayList.get(i);
                        if (arrayList.get(i).isSelected()) {
                            SelectionTextAppender.appendValue(arrayList.get(i), str_value, ", ", str_key, "~");
                            RefineSelectionHelper.appendKey(arrayList.get(i), str_key, this, objRefineSearch);
                        }
                    }
                    if (str_value.toString().length() > 1) {
                        Constants.partnerDenominationVal = trimTrailingComma(str_value.toString());

                        if (str_key.toString().startsWith("~"))
                            Constants.partnerServerDenominationVal = BufferKeyHelper.substringFrom(str_key, 1);
                    } else {
                        Constants.partnerDenominationVal = ",Any";
                        Constants.partnerServerDenominationVal = "0";
                    }

                    if (listener != null)
                        listener.onValueSelected(refineType, Constants.partnerServerDenominationVal, Constants.partnerDenominationVal);
                }
            } else if (refineType == 126) {
                // Type 126 writes partnerGothramVal and partnerServerGothramVal, separate from the
                // gothram and serverGothram fields of type 8.
                if (allOptions != null && allOptions.size() > 0) {
                    StringBuffer str_value = new StringBuffer();
                    StringBuffer str_key = new StringBuffer();
                    ArrayList<RefineSearchCheckBox_ModelClass> arrayList = cacheHelper.items;
                    for (int i = 0; i < arrayList.size(); i++) {
                        RefineSearchCheckBox_ModelClass objRefineSearch = arrayList.get(i);
                        if (arrayList.get(i).isSelected()) {
                            SelectionTextAppender.appendValue(arrayList.get(i), str_value, ", ", str_key, "~");
                            RefineSelectionHelper.appendKey(arrayList.get(i), str_key, this, objRefineSearch);
                        }
                    }
                    if (str_value.toString().length() > 1) {
                        Constants.partnerGothramVal = trimTrailingComma(str_value.toString());

                        if (str_key.toString().startsWith("~"))
                            Constants.partnerServerGothramVal = BufferKeyHelper.substringFrom(str_key, 1);
                    } else {
                        Constants.partnerGothramVal = ",Any";
                        Constants.partnerServerGothramVal = "0";
                    }

                    if (listener != null)
                        listener.onValueSelected(refineType, Constants.partnerServerGothramVal, Constants.partnerGothramVal);
                }
            } else if (refineType == 127) {
                // Type 127 writes partnerCasteVal and partnerServerCasteVal, separate from the
                // cast and serverCast fields of type 4.
                if (allOptions != null && allOptions.size() > 0) {
                    StringBuffer str_value = new StringBuffer();
                    StringBuffer str_key = new StringBuffer();
                    ArrayList<RefineSearchCheckBox_ModelClass> arrayList = cacheHelper.items;
                    for (int i = 0; i < arrayList.size(); i++) {
                        RefineSearchCheckBox_ModelClass objRefineSearch = arrayList.get(i);
                        if (arrayList.get(i).isSelected()) {
                            SelectionTextAppender.appendValue(arrayList.get(i), str_value, ", ", str_key, "~");
                            RefineSelectionHelper.appendKey(arrayList.get(i), str_key, this, objRefineSearch);
                        }
                    }
                    if (str_value.toString().length() > 1) {
                        Constants.partnerCasteVal = trimTrailingComma(str_value.toString());

                        if (str_key.toString().startsWith("~"))
                            Constants.partnerServerCasteVal = BufferKeyHelper.substringFrom(str_key, 1);
                    } else {
                        Constants.partnerCasteVal = ",Any";
                        Constants.partnerServerCasteVal = "0";
                    }

                    if (listener != null)
                        listener.onValueSelected(refineType, Constants.partnerServerCasteVal, Constants.partnerCasteVal);
                }
            } else if (refineType == 128) {
                // Dosham writes three fields: the display text, the "~"-joined key list and the
                // summed position number.
                if (allOptions != null && allOptions.size() > 0) {
                    StringBuffer str_value = new StringBuffer();
                    StringBuffer str_key = new StringBuffer();
                    // Sum of the selected dosham positions, sent to the server as a single key
                    int doshamKey = 0;
                    ArrayList<RefineSearchCheckBox_ModelClass> arrayList = cacheHelper.items;
                    for (int i = 0; i < arrayList.size(); i++) {
                        RefineSearchCheckBox_ModelClass objRefineSearch = arrayList.get(i);
                        if (arrayList.get(i).isSelected()) {
                            // Dosham builds a numeric server key: it adds up the trimmed position
                            // of every selected item. For example, positions "1", "2" and "4" give
                            // 7. Each position must parse as an int, or NumberFormatException is
                            // thrown mid-loop.
                            doshamKey += Integer.parseInt(arrayList.get(i).getPosition().trim());
                            SelectionTextAppender.appendValue(arrayList.get(i), str_value, ", ", str_key, "~");
                            RefineSelectionHelper.appendKey(arrayList.get(i), str_key, this, objRefineSearch);
                        }
                    }
                    if (str_value.toString().length() > 1) {
                        // Like types 104 to 109, dosham has no empty-selection default.
                        Constants.specifiedDoshamVal = trimTrailingComma(str_value.toString());

                        if (str_key.toString().startsWith("~")) {
                            Constants.specifiedDoshamKeyVal = BufferKeyHelper.substringFrom(str_key, 1);
                            // The summed key is stored only when the key buffer starts with "~".
                            // If nothing was selected, all three dosham fields keep their earlier
                            // values and are reported again.
                            Constants.specifiedDoshamServerKeyVal = StringPadder.concat("", doshamKey);
                        }
                    }
                    // The listener receives the joined key list, not the summed number.
                    // specifiedDoshamServerKeyVal is only stored here.
                    if (listener != null)
                        listener.onValueSelected(refineType, Constants.specifiedDoshamKeyVal, Constants.specifiedDoshamVal);
                }
            } else if (refineType == 129) {
                // Subsect writes partnerSubSectVal and partnerServerSubSectVal, defaulting to
                // ",Any" and "0".
                if (allOptions != null && allOptions.size() > 0) {
                    StringBuffer str_value = new StringBuffer();
                    StringBuffer str_key = new StringBuffer();
                    ArrayList<RefineSearchCheckBox_ModelClass> arrayList = cacheHelper.items;
                    for (int i = 0; i < arrayList.size(); i++) {
                        RefineSearchCheckBox_ModelClass objRefineSearch = arrayList.get(i);
                        if (arrayList.get(i).isSelected()) {
                            SelectionTextAppender.appendValue(arrayList.get(i), str_value, ", ", str_key, "~");
                            RefineSelectionHelper.appendKey(arrayList.get(i), str_key, this, objRefineSearch);
                        }
                    }
                    if (str_value.toString().length() > 1) {
                        Constants.partnerSubSectVal = trimTrailingComma(str_value.toString());

                        if (str_key.toString().startsWith("~"))
                            Constants.partnerServerSubSectVal = BufferKeyHelper.substringFrom(str_key, 1);
                    } else {
                        Constants.partnerSubSectVal = ",Any";
                        Constants.partnerServerSubSectVal = "0";
                    }

                    if (listener != null)
                        listener.onValueSelected(refineType, Constants.partnerServerSubSectVal, Constants.partnerSubSectVal);
                }
            } else if (refineType == 130) {
                // Branch has no default, like types 104 to 109. With nothing selected, the
                // previous partnerBranchVal and partnerServerBranchVal are reported again.
                if (allOptions != null && allOptions.size() > 0) {
                    StringBuffer str_value = new StringBuffer();
                    StringBuffer str_key = new StringBuffer();
                    ArrayList<RefineSearchCheckBox_ModelClass> arrayList = cacheHelper.items;
                    for (int i = 0; i < arrayList.size(); i++) {
                        RefineSearchCheckBox_ModelClass objRefineSearch = arrayList.get(i);
                        if (arrayList.get(i).isSelected()) {
                            SelectionTextAppender.appendValue(arrayList.get(i), str_value, ", ", str_key, "~");
                            RefineSelectionHelper.appendKey(arrayList.get(i), str_key, this, objRefineSearch);
                        }
                    }
                    if (str_value.toString().length() > 1) {
                        Constants.partnerBranchVal = trimTrailingComma(str_value.toString());

                        if (str_key.toString().startsWith("~"))
                            Constants.partnerServerBranchVal = BufferKeyHelper.substringFrom(str_key, 1);
                    }

                    if (listener != null)
                        listener.onValueSelected(refineType, Constants.partnerServerBranchVal, Constants.partnerBranchVal);
                }
            } else if (refineType == 131) {
                // When allOptions is null or empty, fromIncome and incomeTypeKey keep their
                // earlier values and are still used in the report below. fromIncomeSpinnerPos must
                // fit allOptions when it is read.
                if (allOptions != null && allOptions.size() > 0) {
                    // Income keeps the from value in incomeTypeKey and the to value in
                    // incomeTypeKeyOld.
                    Constants.fromIncome = allOptions.get(Constants.fromIncomeSpinnerPos).getValue();
                    Constants.incomeTypeKey = allOptions.get(Constants.fromIncomeSpinnerPos).getPosition();
                }
                // tempItems is read without a null check, so it must be set before Done is pressed
                // for type 131.
                if (tempItems.size() > 0) {
                    // toIncomeSpinnerPos indexes tempItems here and allOptions in the fallback, so
                    // it must fit whichever list is read.
                    Constants.toIncome = tempItems.get(Constants.toIncomeSpinnerPos).getValue();
                    Constants.incomeTypeKeyOld = tempItems.get(Constants.toIncomeSpinnerPos).getPosition();

                } else if (allOptions != null && allOptions.size() > 0) {
                    // When tempItems is empty, the to-income is taken from allOptions only when
                    // the from position is greater than 1. Otherwise toIncome keeps its earlier
                    // value.
                    if (Constants.fromIncomeSpinnerPos > 1) {
                        // For example, with tempItems empty and fromIncomeSpinnerPos 3, toIncome
                        // comes from allOptions at toIncomeSpinnerPos. With a from position of 0
                        // or 1, it does not.
                        Constants.toIncome = allOptions.get(Constants.toIncomeSpinnerPos).getValue();
                        Constants.incomeTypeKeyOld = allOptions.get(Constants.toIncomeSpinnerPos).getPosition();
                    }
                }
                incomeSpinnerIndex = 0;
                // The "Any" and single-value adjustments sit inside this null check, so without a
                // listener toIncome is neither forced to "0" nor copied from fromIncome.
                // fromIncome must be non-null here, because trim is called on it.
                if (listener != null) {
                    // A from-income of "Any" (the check ignores case and trims) forces toIncome to
                    // "0" and reports key "0" with value "Any".
                    if (Constants.fromIncome.trim().equalsIgnoreCase("Any")) {
                        Constants.toIncome = "0";
                        listener.onValueSelected(refineType, "0", "Any");
                    } else {
                        // From position 1 is treated as a single value. The to-income copies the
                        // from-income and the key "1" is reported.
                        if (Constants.fromIncomeSpinnerPos == 1) {
                            Constants.toIncome = Constants.fromIncome;
                            // For example, from position 1 with fromIncome "Rs 1L" sets toIncome
                            // to "Rs 1L" and reports key "1" with value "Rs 1L".
                            listener.onValueSelected(refineType, "1", Constants.fromIncome);
                        } else {
                            // Otherwise the key is "fromKey~toKey" and the value is "from to to",
                            // for example "3~7" with "Rs 1L to Rs 5L".
                            listener.onValueSelected(refineType, Constants.incomeTypeKey + "~" + Constants.incomeTypeKeyOld, Constants.fromIncome + " to " + Constants.toIncome);
                        }
                    }
                }
            } else if (refineType == 146) {
                // Occupation builds its list from checkBoxItems the same way education does, and
                // it also saves the checked items.
                educationMode = 0;
                // Clears the stored occupation entry before the new list is built. If
                // checkBoxItems then turns out null or empty, the entry stays cleared and nothing
                // is saved or reported.
                clearSavedRefine("Occupation");
                // Collects one entry per checked item, in the order of checkBoxItems, for
                // saveROccupation below.
                ArrayList<List_Items> occupationList = new ArrayList<>();
                StringBuffer str_value = new StringBuffer();
                StringBuffer str_key = new StringBuffer();
                List_Items obj_Occupation = new List_Items();
                // Gated on checkBoxItems, the same as the education branches, not on allOptions.
                if (checkBoxItems != null && checkBoxItems.size() > 0) {
                    for (int i = 0; i < checkBoxItems.size(); i++) {
                        EducationItem objDegree = checkBoxItems.get(i);
                        if (!objDegree.isSection()) {
                            List_Items objItem = (List_Items) objDegree;
                            if (objItem.isChecked()) {
                                str_value.append(", ");
                                str_value.append(objItem.getValue());
                                str_key.append("~");
                                str_key.append(objItem.getKey());
                                obj_Occupation.setKey(objItem.getKey());
                                obj_Occupation.setValue(objItem.getValue());
                                obj_Occupation.setChecked(true);
                                // obj_Occupation is a single object whose fields are replaced on
                                // each checked item. The entry added to the list is whatever
                                // addAllItemsForEducation returns for it.
                                occupationList.add(obj_Occupation.addAllItemsForEducation(obj_Occupation));
                            }
                        }
                    }
                    // The list is saved even when it is empty, which replaces what was stored
                    // before.
                    SharedPreferenceData.getInstance().saveROccupation(getActivity(), occupationList);
                    if (str_value.toString().length() > 1) {
                        // Here each item is prefixed with ", ", so the value keeps its leading
                        // comma. For example, A and B give ", A, B". The key "~k1~k2" becomes
                        // "k1~k2".
                        Constants.commonRefineValue = str_value.toString();
                        if (str_key.toString().startsWith("~"))
                            Constants.commonRefineKey = str_key.toString().substring(1);
                    } else {
                        Constants.commonRefineValue = ",Any";
                        Constants.commonRefineKey = "0";
                    }
                    // Reports the commonRefine pair, which types 102, 103 and 132 also use.
                    if (listener != null)
                        listener.onValueSelected(refineType, Constants.commonRefineKey, Constants.commonRefineValue);
                }
            } else if (refineType == 8) {
                // Gothram for type 8 writes gothram and serverGothram and neither clears nor saves
                // a stored list.
                if (allOptions != null && allOptions.size() > 0) {
                    StringBuffer str_value = new StringBuffer();
                    StringBuffer str_key = new StringBuffer();
                    ArrayList<RefineSearchCheckBox_ModelClass> arrayList = cacheHelper.items;
                    int length1 = arrayList.size();
                    for (int i = 0; i < length1; i++) {
                        if (arrayList.get(i).isSelected()) {
                            str_value.append(", ");
                            str_value.append(arrayList.get(i).getValue());
                            str_key.append("~");
                            // Gothram keys are the raw item positions, appended directly rather
                            // than through appendKey.
                            str_key.append(arrayList.get(i).getPosition());
                        }
                    }
                    if (str_value.toString().length() > 1) {
                        // The leading ", " is kept here: items A and B give ", A, B".
                        Constants.gothram = str_value.toString();

                        if (str_key.toString().startsWith("~"))
                            Constants.serverGothram = str_key.toString().substring(1);
                    } else {
                        Constants.gothram = ",Any";
                        Constants.serverGothram = "0";
                    }
                    if (listener != null)
                        listener.onValueSelected(refineType, Constants.serverGothram, Constants.gothram);

                }

            } else if (refineType == 14) {
                // Star clears its stored entry before checking allOptions. An empty option list
                // therefore leaves the stored star list cleared and unsaved.
                clearSavedRefine("refineStar");
                ArrayList<RefineSearchCheckBox_ModelClass> starList = new ArrayList<>();
                StringBuffer str_value = new StringBuffer();
                StringBuffer str_key = new StringBuffer();
                RefineSearchCheckBox_ModelClass objModel;
                if (allOptions != null && allOptions.size() > 0) {
                    ArrayList<RefineSearchCheckBox_ModelClass> arrayList = cacheHelper.items;
                    for (int i = 0; i < arrayList.size(); i++) {
                        objModel = arrayList.get(i);
                        if (arrayList.get(i).isSelected()) {
                            str_value.append(", ");
                            str_value.append(arrayList.get(i).getValue());
                            // Here "~" is appended directly before appendKey, while the shared
                            // branches pass the key buffer and "~" to appendValue instead.
                            str_key.append("~");
                            RefineSelectionHelper.appendKey(arrayList.get(i), str_key, this, objModel);
                            // appendKey runs first and receives this fragment. The saved entry is
                            // then built from selectedModel, not from the loop item, so that order
                            // must be kept.
                            starList.add(selectedModel.addAllValues(selectedModel));
                        }
                    }
                    // Saves the star list even when it is empty, which replaces the earlier stored
                    // list.
                    SharedPreferenceData.getInstance().saveStar(getActivity(), starList);
                    if (str_value.toString().length() > 1) {
                        // The leading ", " is kept: stars A and B give ", A, B". The default is
                        // ",Any" with key "0".
                        Constants.star = str_value.toString();

                        if (str_key.toString().startsWith("~"))
                            Constants.serverStar = str_key.toString().substring(1);
                    } else {
                        Constants.star = ",Any";
                        Constants.serverStar = "0";
                    }
                    // Reports serverStar and star only when allOptions is non-empty. Otherwise the
                    // listener is not called.
                    if (listener != null)
                        listener.onValueSelected(refineType, Constants.serverStar, Constants.star);
                }

            } else if (refineType == 11) {
                // These types delegate to saveRefineFilter, passing their label string and true.
                saveRefineFilter(getString(ResourceIds.StringIds.refineType11Label), true);
            } else if (refineType == 6) {
                saveRefineFilter(getString(ResourceIds.StringIds.refineType6Label), true);
            } else if (refineType == 9) {
                saveRefineFilter(getString(ResourceIds.StringIds.refineType9Label), true);
            } else if (refineType == 10) {
                saveRefineFilter(getString(ResourceIds.StringIds.refineType10Label), true);
            } else if (refineType == 12) {
                saveRefineFilter(getString(ResourceIds.StringIds.refineType12Label), true);
            } else if (refineType == 101) {
                saveRefineFilter(getString(ResourceIds.StringIds.refineType101Label), true);
            } else if (refineType == 3 || refineType == 1003) {
                // Types 3 and 1003 pass the same label and the same flag.
                saveRefineFilter(getString(ResourceIds.StringIds.refineType3Label), true);
            } else if (refineType == 122) {
                saveRefineFilter(getString(ResourceIds.StringIds.refineType122Label), true);
            } else if (refineType == 137) {
                saveRefineFilter(getString(ResourceIds.StringIds.refineType137Label), true);
            } else if (refineType == 135) {
                saveRefineFilter(getString(ResourceIds.StringIds.refineType135Label), true);
            } else if (refineType == 136) {
                saveRefineFilter(getString(ResourceIds.StringIds.refineType136Label), true);
            } else if (refineType == 139) {
                saveRefineFilter(getString(ResourceIds.StringIds.refineType139Label), true);
            } else if (refineType == 140) {
                saveRefineFilter(getString(ResourceIds.StringIds.refineType140Label), true);
            } else if (refineType == 141) {
                saveRefineFilter(getString(ResourceIds.StringIds.refineType141Label), true);
            } else if (refineType == 142) {
                saveRefineFilter(getString(ResourceIds.StringIds.refineType142Label), true);
            } else if (refineType == 143) {
                saveRefineFilter(getString(ResourceIds.StringIds.refineType143Label), true);
            } else if (refineType == 144) {
                saveRefineFilter(getString(ResourceIds.StringIds.refineType144Label), true);
            } else if (refineType == 145) {
                saveRefineFilter(getString(ResourceIds.StringIds.refineType145Label), true);
            } else if (refineType == 146) {
                saveRefineFilter(getString(ResourceIds.StringIds.refineType146Label), true);
            } else if (refineType == 147) {
                saveRefineFilter(getString(ResourceIds.StringIds.refineType147Label), true);
            } else if (refineType == 148) {
                saveRefineFilter(getString(ResourceIds.StringIds.refineType148Label), true);
            } else if (refineType == 149) {
                saveRefineFilter(getString(ResourceIds.StringIds.refineType149Label), true);
            } else if (refineType == 151) {
                saveRefineFilter(getString(ResourceIds.StringIds.refineType151Label), true);
            } else if (refineType == 4) {
                // Caste clears refineCaste before checking allOptions, like the star branch.
                clearSavedRefine("refineCaste");

                ArrayList<RefineSearchCheckBox_ModelClass> casteList = new ArrayList<>();
                StringBuffer str_value = new StringBuffer();
                StringBuffer str_key = new StringBuffer();
                RefineSearchCheckBox_ModelClass objModel;
                if (allOptions != null && allOptions.size() > 0) {
                    ArrayList<RefineSearchCheckBox_ModelClass> arrayList = cacheHelper.items;

                    for (int i = 0; i < arrayList.size(); i++) {
                        objModel = arrayList.get(i);
                        if (arrayList.get(i).isSelected()) {
                            // Caste separates values with "," and no space. The other types here
                            // use ", ".
                            str_value.append(",");
                            str_value.append(arrayList.get(i).getValue());
                            str_key.append("~");
                            RefineSelectionHelper.appendKey(arrayList.get(i), str_key, this, objModel);
                            // As in the star branch, each saved entry comes from selectedModel
                            // after appendKey has run for that item.
                            casteList.add(selectedModel.addAllValues(selectedModel));
                        }
                    }

                    // Saved even when the list is empty, which replaces the earlier stored caste
                    // list.
                    SharedPreferenceData.getInstance().saveRCaste(getActivity(), casteList);
                    if (str_value.toString().length() > 1) {
                        // With no space after the comma, items A and B give ",A,B". A single item
                        // ",A" has length 2 and passes the check.
                        Constants.cast = str_value.toString();

                        if (str_key.toString().startsWith("~"))
                            Constants.serverCast = str_key.toString().substring(1);
                    } else {
                        Constants.cast = ",Any";
                        Constants.serverCast = "0";
                    }

                    if (listener != null)
                        listener.onValueSelected(refineType, Constants.serverCast, Constants.cast);
                }

            } else if (refineType == 5) {
                // Religion for type 5 clears refineReligion, rebuilds religionList from
                // selectedModel and writes religion and serverReligion.
                clearSavedRefine("refineReligion");

                ArrayList<RefineSearchCheckBox_ModelClass> religionList = new ArrayList<>();
                StringBuffer str_value = new StringBuffer();
                StringBuffer str_key = new StringBuffer();
                RefineSearchCheckBox_ModelClass objModel;
                if (allOptions != null && allOptions.size() > 0) {
                    ArrayList<RefineSearchCheckBox_ModelClass> arrayList = cacheHelper.items;

                    for (int i = 0; i < arrayList.size(); i++) {
                        objModel = arrayList.get(i);
                        if (arrayList.get(i).isSelected()) {
                            str_value.append(", ");
                            str_value.append(arrayList.get(i).getValue());
                            str_key.append("~");
                            RefineSelectionHelper.appendKey(arrayList.get(i), str_key, this, objModel);
                            religionList.add(selectedModel.addAllValues(selectedModel));
                        }
                    }

                    // Saved even when the list is empty, which replaces the earlier stored
                    // religion list.
                    SharedPreferenceData.getInstance().saveRReligion(getActivity(), religionList);
                    if (str_value.toString().length() > 1) {
                        // The leading ", " is kept, for example ", A, B". The key "~k1~k2" becomes
                        // "k1~k2".
                        Constants.religion = str_value.toString();

                        if (str_key.toString().startsWith("~"))
                            Constants.serverReligion = str_key.toString().substring(1);
                    } else {
                        Constants.religion = ",Any";
                        Constants.serverReligion = "0";
                    }

                    if (listener != null)
                        listener.onValueSelected(refineType, Constants.serverReligion, Constants.religion);
                }


            } else if (refineType == 7) {
                // Denomination for type 7 clears refineDenomination before the check, rebuilds
                // denominationList and writes denomination and serverDenomination.
                clearSavedRefine("refineDenomination");
                ArrayList<RefineSearchCheckBox_ModelClass> denominationList = new ArrayList<>();
                StringBuffer str_value = new StringBuffer();
                StringBuffer str_key = new StringBuffer();
                RefineSearchCheckBox_ModelClass objModel;
                if (allOptions != null && allOptions.size() > 0) {
                    ArrayList<RefineSearchCheckBox_ModelClass> arrayList = cacheHelper.items;

                    for (int i = 0; i < arrayList.size(); i++) {
                        objModel = arrayList.get(i);
                        if (arrayList.get(i).isSelected()) {
                            str_value.append(", ");
                            str_value.append(arrayList.get(i).getValue());
                            str_key.append("~");
                            RefineSelectionHelper.appendKey(arrayList.get(i), str_key, this, objModel);
                            denominationList.add(selectedModel.addAllValues(selectedModel));
                        }
                    }

                    // Saved even when the list is empty, which replaces the earlier stored
                    // denomination list.
                    SharedPreferenceData.getInstance().saveRDenomination(getActivity(), denominationList);
                    if (str_value.toString().length() > 1) {
                        Constants.denomination = str_value.toString();

                        if (str_key.toString().startsWith("~"))
                            Constants.serverDenomination = str_key.toString().substring(1);
                    } else {
                        Constants.denomination = ",Any";
                        Constants.serverDenomination = "0";
                    }

                    if (listener != null)
                        listener.onValueSelected(refineType, Constants.serverDenomination, Constants.denomination);
                } else {
                    // Only this branch handles a null or empty option list. It stores the ",Any"
                    // default with key "0" and reports "0" directly.
                    Constants.denomination = ",Any";
                    Constants.serverDenomination = "0";

                    if (listener != null)
                        listener.onValueSelected(refineType, "0", Constants.denomination);
                }


            } else if (refineType == 13) {
                // Type 13 writes educationRefineSrch and serverEducationRefineSrch, not the
                // education fields of type 118, and it also saves the checked items.
                educationMode = 0;
                // Uses the same stored entry name as type 118. Type 118 clears that entry without
                // saving a new list, while this branch clears it and then saves.
                clearSavedRefine("refineEducation");
                ArrayList<List_Items> educationList = new ArrayList<>();
                StringBuffer str_value = new StringBuffer();
                StringBuffer str_key = new StringBuffer();
                List_Items obj_Education = new List_Items();
                // When checkBoxItems is null or empty, nothing is saved or reported, and the entry
                // cleared above stays cleared.
                if (checkBoxItems != null && checkBoxItems.size() > 0) {
                    for (int i = 0; i < checkBoxItems.size(); i++) {
                        EducationItem objDegree = checkBoxItems.get(i);
                        if (!objDegree.isSection()) {
                            List_Items objItem = (List_Items) objDegree;
                            if (objItem.isChecked()) {
                                str_value.append(", ");
                                str_value.append(objItem.getValue());
                                str_key.append("~");
                                str_key.append(objItem.getKey());
                                obj_Education.setKey(objItem.getKey());
                                obj_Education.setValue(objItem.getValue());
                                obj_Education.setChecked(true);
                                // Each added entry comes from addAllItemsForEducation on the
                                // single reused obj_Education.
                                educationList.add(obj_Education.addAllItemsForEducation(obj_Education));
                            }
                        }
                    }

                    // Saves the education list even when it is empty, which replaces the earlier
                    // stored list.
                    SharedPreferenceData.getInstance().saveREducation(getActivity(), educationList);
                    if (str_value.toString().length() > 1) {
                        // The leading ", " is kept, for example ", A, B". The default is ",Any"
                        // with key "0".
                        Constants.educationRefineSrch = str_value.toString();

                        if (str_key.toString().startsWith("~"))
                            Constants.serverEducationRefineSrch = str_key.toString().substring(1);
                    } else {
                        Constants.educationRefineSrch = ",Any";
                        Constants.serverEducationRefineSrch = "0";
                    }

                    if (listener != null)
                        listener.onValueSelected(refineType, Constants.serverEducationRefineSrch, Constants.educationRefineSrch);
                }
            }
            // This check sits outside the else-if chain, so it runs after it for every type, but
            // only types 1 and 1001 act on it. The age gap is to minus from. For example, from
            // "25" to "44" gives 19. Both strings are trimmed and parsed, so savedValue2 and
            // fromAgeValue must hold integers here, or parseInt throws.
            if (refineType == 1 || refineType == 1001) {
                // The gap between the chosen ages is limited depending on the user's gender
                int localVarInt = Integer.parseInt(savedValue2.trim()) - Integer.parseInt(fromAgeValue.trim());
                // When USER_GENDER is "1" the gap may be at most 20. Any other gender allows up to
                // 22. Only this branch also calls onCategorySelected(0) before reporting the
                // value.
                if (Constants.USER_GENDER.equals("1")) {
                    // Constants.USER_GENDER must be non-null here, because equals is called on it.
                    if (localVarInt <= 20) {
                        if (listener != null)
                            listener.onCategorySelected(0);
                        // Type 1 writes fromAge and toAge, and type 1001 writes keySearchFromAge
                        // and keySearchToAge. commonRefineKey is set for both just below.
                        if (refineType == 1) {
                            Constants.fromAge = fromAgeValue;
                            Constants.toAge = savedValue2;
                        } else if (refineType == 1001) {
                            Constants.keySearchFromAge = fromAgeValue;
                            Constants.keySearchToAge = savedValue2;
                        }
                        // The key is "from~to", for example "25~44". The value sent to the
                        // listener is only the to-age, not the range.
                        Constants.commonRefineKey = fromAgeValue + "~" + savedValue2;
                        if (listener != null && refineType == 1)
                            listener.onValueSelected(refineType, Constants.commonRefineKey, Constants.toAge);
                        else if (listener != null && refineType == 1001)
                            listener.onValueSelected(refineType, Constants.commonRefineKey, Constants.keySearchToAge);
                    } else {
                        // When the gap is too large, only a toast is shown. The Constants fields
                        // and the listener are left untouched.
                        CommonUtilities.getInstance().displayToastMessage(getString(ResourceIds.StringIds.ageGapTwentyError), getActivity());
                    }

                } else {
                    // Same gap rule as above with a limit of 22, for example 24 to 46 passes and
                    // 24 to 47 does not. This branch does not call onCategorySelected.
                    if (localVarInt <= 22) {
                        // In this path the "from~to" key is set inside each type's block, which
                        // gives the same text as the gender-"1" path.
                        if (refineType == 1) {
                            Constants.fromAge = fromAgeValue;
                            Constants.toAge = savedValue2;
                            Constants.commonRefineKey = fromAgeValue + "~" + savedValue2;
                        } else if (refineType == 1001) {
                            Constants.keySearchFromAge = fromAgeValue;
                            Constants.keySearchToAge = savedValue2;
                            Constants.commonRefineKey = fromAgeValue + "~" + savedValue2;
                        }

                        // As in the gender-"1" path, only the to-age is reported as the value, for
                        // example key "24~46" with value "46".
                        if (listener != null && refineType == 1)
                            listener.onValueSelected(refineType, Constants.commonRefineKey, Constants.toAge);
                        else if (listener != null && refineType == 1001)
                            listener.onValueSelected(refineType, Constants.commonRefineKey, Constants.keySearchToAge);

                    } else {
                        // The toast text differs from the gender-"1" path. As there, nothing is
                        // stored or reported.
                        CommonUtilities.getInstance().displayToastMessage(getString(ResourceIds.StringIds.ageGapTwentyTwoError), getActivity());
                    }
                }
            }
        }
    }

    /**
     * Callback to the host. onCategorySelected(0) is sent on cancel and on a valid gender-"1" age.
     * onValueSelected carries the type, the server key and the display value.
     */
    public interface SelectionListener {
        public void onCategorySelected(int position);

        /**
         * key is the server text, such as "k1~k2", "25~44" or "0". value is the display text, such
         * as ", A, B" or ",Any", except for the age types, where it is only the to-age.
         */
        void onValueSelected(int refineType, String key, String value);
    }

    /**
     * Spinner adapter that shows each model's value in the spinnerItem layout, both for the
     * selected view and for the drop-down rows.
     */
    public class CheckBoxDropAdapter extends ArrayAdapter<RefineSearchCheckBox_ModelClass> {

        /**
         * The same list instance that the constructor passes to super. getCustomView reads the row
         * text from it.
         */
        public ArrayList<RefineSearchCheckBox_ModelClass> checkBoxValues;

        public CheckBoxDropAdapter(Context context, int textViewResourceId,
                                   ArrayList<RefineSearchCheckBox_ModelClass> CheckValues) {
            super(context, textViewResourceId, CheckValues);
            // Keeps the same list instance that was handed to super, so both read the same items.
            checkBoxValues = CheckValues;
        }

        @NonNull
        @Override
        public View getView(int pos, View view, @NonNull ViewGroup parent) {
            // The closed spinner uses the same row as the drop-down, so both show the model's
            // value in the spinnerItem layout.
            return getCustomView(pos, view, parent);
        }

        @Override
        public View getDropDownView(int pos, View view, @NonNull ViewGroup parent) {
            // Drop-down rows go through getCustomView as well, so each opened row is a freshly
            // inflated spinnerItem view.
            return getCustomView(pos, view, parent);
        }

        public View getCustomView(int position, View convertView, ViewGroup parent) {
            View label;

            // A new row is inflated on every call, and convertView is ignored. When the fragment
            // is not attached to an activity, null is returned.
            if (getActivity() != null) {
                LayoutInflater inflater = getActivity().getLayoutInflater();
                // Inflating with attachToRoot false lets the spinner add the row itself, while the
                // parent still supplies layout parameters.
                label = inflater.inflate(ResourceIds.LayoutIds.spinnerItem, parent,
                        false);
                // The spinnerItem layout must contain itemText. Otherwise findViewById returns
                // null and setText throws NullPointerException.
                TextView main_text = label.findViewById(ResourceIds.Ids.itemText);
                // position must be within checkBoxValues, or get throws IndexOutOfBoundsException.
                main_text.setText(checkBoxValues.get(position).getValue());
            } else {
                label = null;
            }
            return label;
        }
    }

}
