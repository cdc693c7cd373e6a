/*
 * Turns a refine-search service reply into selectable options and binds them to this fragment's
 * spinners or list. onReceiveResult first hides the progress indicators and then takes one of
 * three paths. An empty body, an "ExceptionBlock" body or a rejected response code shows an error,
 * notifies the optional SelectionListener with 0 and re-shows containerLayout. A valid JSON reply
 * is parsed by RefineSearchParser with a code picked from refineType, and the result goes into
 * allOptions, or into checkBoxItems for education grouping. Helper calls then fill castOptions,
 * and a final block binds either a pair of range spinners, an education list or a
 * RefineListAdapter over castOptions. The reply depends on fields, Constants values and the
 * parser's static mainObjects being set before it arrives.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import com.brinora.R;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.data.model.RefineSearch_ModelClass;
import com.brinora.data.parser.EducationGrouping;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Response;

public class RefineSearchFragment extends Fragment implements View.OnClickListener, ApiResponseListener {

    /**
     * Picks the parser code, the title and the binding branch in onReceiveResult. Values 101 and
     * above also dismiss the activity's progress dialog when a reply arrives.
     */
    public int refineType;
    public RelativeLayout containerLayout;
    public ProgressBar progressBar;
    /**
     * Used only by the range types: 2 and 1002 for height, 131 for income. The first spinner is
     * matched against the stored lower value and the second against the stored upper value.
     */
    public Spinner firstSpinner, secondSpinner;
    /**
     * Set to 2 in the income branch when the stored from-income position is above 2.
     */
    public int incomeSpinnerIndex;
    public Context context;
    /**
     * allOptions holds the full parsed list for the current type. heightOptions and tempItems back
     * the second height and income spinners once fillItemList or fillSubItemList has run.
     * castOptions is what the RefineListAdapter shows for every non-range, non-education type.
     */
    public ArrayList<RefineSearchCheckBox_ModelClass> allOptions, tempItems, heightOptions, castOptions;
    public CheckBoxAdapter bachelorAdapter;
    public CheckBoxDropAdapter incomeAdapter;
    public EditText searchBox;
    public ListView optionsList;
    /**
     * Education grouping rows for types 13, 118 and 146. These types are bound through
     * EducationListAdapter instead of castOptions.
     */
    public ArrayList<EducationItem> checkBoxItems;
    /**
     * Taken from the parser's sizeByHeader after type 146 is parsed.
     */
    public HashMap<String, Integer> degreeCodeMap;
    public StringAdapter stringAdapter;
    /**
     * Not touched by onReceiveResult.
     */
    public boolean isSearchActive;
    public EducationListAdapter groupAdapter;
    /**
     * Used as the title for type 151 in place of a string resource.
     */
    public String defaultLabel;
    public ArrayList<String> optionStrings;
    public RefineListAdapter cacheHelper;
    /**
     * Compared with "wcsm" in most branches: a match fills selections through populateSelected,
     * and any other value builds a key list. The education types 13 and 146 also copy it into the
     * parser's selectedKey. It must not be null, because equals is called on it directly.
     */
    public String fromSource;
    /**
     * Type 148 passes each parsed option through this model's addAllValues and adds the result to
     * castOptions, so it must be set before that reply arrives.
     */
    public RefineSearchCheckBox_ModelClass selectedModel;
    /**
     * isFirstLoad and changeCount are reset to false and 0 only when the income range hides its
     * second spinner.
     */
    public boolean isFirstLoad;
    public int changeCount;
    /**
     * Holds option ids separated by '~'. Type 153 reads it for membership and token count, and
     * type 148 compares it whole against each option's position.
     */
    public String selectedIds;
    public String fromAgeValue;
    /**
     * Optional. Every failure path checks it for null before calling onCategorySelected(0).
     */
    public SelectionListener listener;
    /**
     * Set when a saved or parsed entry's trimmed value equals "Any", ignoring case. This method
     * never resets it to false, so a true from an earlier reply is still passed to addAnyOption by
     * later ones.
     */
    public boolean hasAnyValue;


    /**
     * Handles one reply to a refine-search request. The action code is used only for error
     * logging. The reply's outcome decides whether options get bound or the error container is
     * shown again.
     */
    @Override
    public void onReceiveResult(int action, Response result) {


        // Expects the raw reply text as the body. A null or empty body goes to the first error
        // branch.
        String book = (String) result.body();
        // Only types 101 and above dismiss the activity-level dialog, while the inline ProgressBar
        // is hidden for every reply.
        if (refineType >= 101)
            CommonUtilities.getInstance().cancelProgressDialog(getActivity());
        progressBar.setVisibility(View.GONE);
        // Empty reply: shows the generic service error and brings containerLayout back so the user
        // can retry or leave.
        if (book == null || book.isEmpty()) {
            CommonUtilities.getInstance().displayToastMessage(getString(R.string.service_error_message), getActivity());

            // Reporting 0 on failure is the same on the empty, ExceptionBlock and rejected-code
            // paths.
            if (listener != null) {
                listener.onCategorySelected(0);
            }
            containerLayout.setVisibility(View.VISIBLE);

        } else if (book.contains("ExceptionBlock")) {
            // The service reported an error; its message follows the '~'
            try {
                // Takes the text after the first '~'. If nothing non-empty follows it, split drops
                // the trailing empty piece; for example "ExceptionBlock~" yields one element, so
                // index 1 throws. That throw is caught below, so the listener is not notified and
                // containerLayout keeps its current visibility.
                String exp = book.split("~")[1];

                if (listener != null) {
                    listener.onCategorySelected(0);
                }

                // An empty message after '~' skips the service-exception dialog but still notifies
                // the listener and shows the container.
                if (!(exp.isEmpty())) {
                    CommonUtilities.getInstance().serviceException(getActivity(), exp);
                }

                containerLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                // Logs the failure together with the action code and the raw response.
                ErrorLogger.logError("", action, ExceptionTrack.getInstance(), e, result);
            }
        } else {
            // RESPONSECODE and ERRORDESC are read from this object below. getString throws
            // JSONException when either key is missing, and the outer catch only logs that, with
            // no toast or listener call.
            JSONObject jsonObject = CommonUtilities.getInstance().convertToJsonObject(book);

            // A single parser serves most branches. The education types also create a second
            // parser to build the EducationGrouping that this one then groups.
            RefineSearchParser parser = new RefineSearchParser(getActivity());

            try {
                // A rejected code skips all parsing and binding and goes to the toast-and-return
                // branch at the end of the try.
                if (CommonUtilities.getInstance().isServiceResponseValidOrNot(jsonObject.getString("RESPONSECODE"), jsonObject.getString("ERRORDESC"))) {
                    containerLayout.setVisibility(View.GONE);
                    // Height types use a separate if rather than joining the else-if chain. The
                    // chain below then matches nothing for them, and control goes straight to the
                    // spinner binding.
                    if (refineType == 2 || refineType == 1002) {

                        allOptions = (ArrayList) parser.parseResponse(546, jsonObject);
                    }
                    // Income range: allOptions is parsed here and bound later to two
                    // CheckBoxDropAdapter spinners.
                    if (refineType == 131) {

                        allOptions = (ArrayList) parser.parseResponse(2103, jsonObject);

                    } else if (refineType == 4) {

                        // Caste, a multi-select list. Entries to preselect come from saved
                        // preferences first, then from the parser's mainObjects entry labelled
                        // CASTE.
                        allOptions = (ArrayList) parser.parseResponse(507, jsonObject);

                        if (fromSource.equals("wcsm")) {
                            populateSelected(true, Constants.castLabel);
                        } else {
                            // Collects the position or key of each entry that addFilteredItems
                            // should match in allOptions.
                            ArrayList<String> castKeys = new ArrayList<>();
                            // A non-empty saved caste list takes precedence, and mainObjects is
                            // consulted only when it is empty.
                            if (SharedPreferenceData.getInstance().getRCaste().size() > 0) {

                                for (int i = 0; i < SharedPreferenceData.getInstance().getRCaste().size(); i++) {
                                    castKeys.add(((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRCaste().get(i)).getPosition());
                                    if (((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRCaste().get(i)).getValue().trim().equalsIgnoreCase("Any"))
                                        hasAnyValue = true;
                                }
                            } else {
                                // With no saved caste, a Constants.cast of exactly ",Any" for one
                                // of the listed community ids only raises the Any flag. castKeys
                                // then stays empty for addFilteredItems.
                                if (Constants.cast.trim().equalsIgnoreCase(",Any") && (Constants.COMMUNITYID.equals("2000")
                                        || Constants.COMMUNITYID.equals("2001") || Constants.COMMUNITYID.equals("2003")
                                        || Constants.COMMUNITYID.equals("2004") || Constants.COMMUNITYID.equals("2006"))) {
                                    hasAnyValue = true;
                                } else {
                                    // Otherwise searches every mainObjects entry whose label is
                                    // CASTE, ignoring case, and takes each state's key. Any
                                    // matching entry adds to the same list.
                                    for (int i = 0; i < RefineSearchParser.mainObjects.size(); i++) {
                                        if (RefineSearchParser.mainObjects.get(i).mainObjectsLabel.equalsIgnoreCase("CASTE")) {
                                            RefineSearch_ModelClass refineSearch_ModelClassList = RefineSearchParser.mainObjects.get(i).getMainObjects_ModelClass();
                                            for (int j = 0; j < refineSearch_ModelClassList.refineSearch_StateClasses.size(); j++) {
                                                castKeys.add(refineSearch_ModelClassList.refineSearch_StateClasses.get(j).getKey());
                                                if (refineSearch_ModelClassList.refineSearch_StateClasses.get(j).getValue().trim().equalsIgnoreCase("Any"))
                                                    hasAnyValue = true;
                                            }
                                        }
                                    }
                                }
                            }
                            // All multi-select branches of this kind call the same three steps in
                            // this order: Any flag, key filter, then the search-box visibility for
                            // castOptions under the branch's title.
                            addAnyOption(hasAnyValue);
                            addFilteredItems(allOptions, castKeys);
                            updateSearchVisibility(castOptions, Constants.castLabel);
                        }

                    } else if (refineType == 5) {

                        // Religion follows the caste pattern, but its mainObjects scan does not
                        // look for "Any", and it always passes false to addAnyOption whatever
                        // hasAnyValue holds.
                        allOptions = (ArrayList) parser.parseResponse(509, jsonObject);

                        if (fromSource.equals("wcsm")) {
                            populateSelected(true, getString(R.string.religion));
                        } else {
                            ArrayList<String> religionKey = new ArrayList<>();
                            if (SharedPreferenceData.getInstance().getRReligion().size() > 0) {

                                for (int i = 0; i < SharedPreferenceData.getInstance().getRReligion().size(); i++) {
                                    religionKey.add(((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRReligion().get(i)).getPosition());
                                    if (((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRReligion().get(i)).getValue().trim().equalsIgnoreCase("Any"))
                                        hasAnyValue = true;
                                }
                            } else {
                                for (int i = 0; i < RefineSearchParser.mainObjects.size(); i++) {
                                    if (RefineSearchParser.mainObjects.get(i).mainObjectsLabel.equalsIgnoreCase("RELIGION")) {
                                        RefineSearch_ModelClass refineSearch_ModelClassList = RefineSearchParser.mainObjects.get(i).getMainObjects_ModelClass();
                                        for (int j = 0; j < refineSearch_ModelClassList.refineSearch_StateClasses.size(); j++) {
                                            religionKey.add(refineSearch_ModelClassList.refineSearch_StateClasses.get(j).getKey());
                                        }
                                    }
                                }
                            }
                            addAnyOption(false);
                            addFilteredItems(allOptions, religionKey);
                            updateSearchVisibility(castOptions, getString(R.string.religion));
                        }

                    } else if (refineType == 3 || refineType == 1003) {
                        // Marital status: types 3 and 1003 share one parser code. Outside "wcsm",
                        // loadRefineValues handles selection using the MARITALSTATUS key, and
                        // unlike mother tongue, country, state and city no visibility update
                        // follows.
                        allOptions = (ArrayList) parser.parseResponse(502, jsonObject);
                        if (fromSource.equals("wcsm")) {
                            populateSelected(true, getString(R.string.marital_status));
                        } else {
                            loadRefineValues("MARITALSTATUS", getString(R.string.marital_status), true, getString(R.string.marital_status));
                        }

                    } else if (refineType == 7) {
                        // Denomination uses the caste pattern: saved preferences first, then the
                        // DENOMINATION entry in mainObjects.
                        allOptions = (ArrayList) parser.parseResponse(508, jsonObject);

                        ArrayList<String> denominationKey = new ArrayList<>();

                        if (fromSource.equals("wcsm")) {
                            populateSelected(true, Constants.denominationLabel);
                        } else {
                            if (SharedPreferenceData.getInstance().getRDenomination().size() > 0) {
                                for (int i = 0; i < SharedPreferenceData.getInstance().getRDenomination().size(); i++) {
                                    denominationKey.add(((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRDenomination().get(i)).getPosition());
                                    if (((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRDenomination().get(i)).getValue().trim().equalsIgnoreCase("Any"))
                                        hasAnyValue = true;
                                }
                            } else {

                                for (int i = 0; i < RefineSearchParser.mainObjects.size(); i++) {
                                    if (RefineSearchParser.mainObjects.get(i).mainObjectsLabel.equalsIgnoreCase("DENOMINATION")) {
                                        RefineSearch_ModelClass refineSearch_ModelClassList = RefineSearchParser.mainObjects.get(i).getMainObjects_ModelClass();
                                        for (int j = 0; j < refineSearch_ModelClassList.refineSearch_StateClasses.size(); j++) {
                                            denominationKey.add(refineSearch_ModelClassList.refineSearch_StateClasses.get(j).getKey());
                                            if (refineSearch_ModelClassList.refineSearch_StateClasses.get(j).getValue().trim().equalsIgnoreCase("Any"))
                                                hasAnyValue = true;
                                        }
                                    }
                                }
                            }
                            addAnyOption(hasAnyValue);
                            addFilteredItems(allOptions, denominationKey);
                            updateSearchVisibility(castOptions, Constants.denominationLabel);
                        }

                    } else if (refineType == 8) {
                        // Gothram type 8 has no "wcsm" check and no saved-preference lookup. Keys
                        // come only from the GOTHRAM entry in mainObjects.
                        allOptions = (ArrayList) parser.parseResponse(510, jsonObject);


                        ArrayList<String> gothrams = new ArrayList<>();
                        for (int i = 0; i < RefineSearchParser.mainObjects.size(); i++) {
                            if (RefineSearchParser.mainObjects.get(i).mainObjectsLabel.equalsIgnoreCase("GOTHRAM")) {
                                RefineSearch_ModelClass refineSearch_ModelClassList = RefineSearchParser.mainObjects.get(i).getMainObjects_ModelClass();
                                for (int j = 0; j < refineSearch_ModelClassList.refineSearch_StateClasses.size(); j++) {
                                    gothrams.add(refineSearch_ModelClassList.refineSearch_StateClasses.get(j).getKey());
                                    if (refineSearch_ModelClassList.refineSearch_StateClasses.get(j).getValue().trim().equalsIgnoreCase("Any"))
                                        hasAnyValue = true;
                                }
                            }
                        }
                        addAnyOption(hasAnyValue);
                        addFilteredItems(allOptions, gothrams);
                        updateSearchVisibility(castOptions, getString(R.string.gothram_title));

                    } else if (refineType == 14) {
                        // Star type 14 reads saved stars first and falls back to the STAR entry.
                        // Like type 8, it has no "wcsm" branch.
                        allOptions = (ArrayList) parser.parseResponse(2046, jsonObject);
                        ArrayList<String> starKey = new ArrayList<>();

                        if (SharedPreferenceData.getInstance().getStar().size() > 0) {
                            for (int i = 0; i < SharedPreferenceData.getInstance().getStar().size(); i++) {
                                starKey.add(((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getStar().get(i)).getPosition());
                                if (((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getStar().get(i)).getValue().trim().equalsIgnoreCase("Any"))
                                    hasAnyValue = true;
                            }
                        } else {
                            for (int i = 0; i < RefineSearchParser.mainObjects.size(); i++) {
                                if (RefineSearchParser.mainObjects.get(i).mainObjectsLabel.equalsIgnoreCase("STAR")) {
                                    RefineSearch_ModelClass refineSearch_ModelClassList = RefineSearchParser.mainObjects.get(i).getMainObjects_ModelClass();
                                    for (int j = 0; j < refineSearch_ModelClassList.refineSearch_StateClasses.size(); j++) {
                                        starKey.add(refineSearch_ModelClassList.refineSearch_StateClasses.get(j).getKey());
                                        if (refineSearch_ModelClassList.refineSearch_StateClasses.get(j).getValue().trim().equalsIgnoreCase("Any"))
                                            hasAnyValue = true;
                                    }
                                }
                            }
                        }
                        addAnyOption(hasAnyValue);
                        addFilteredItems(allOptions, starKey);
                        updateSearchVisibility(castOptions, getString(R.string.star));

                    } else if (refineType == 6) {

                        // Subcaste uses the shorter subcaste string as loadRefineValues' second
                        // argument and the title string as its last.
                        allOptions = (ArrayList) parser.parseResponse(506, jsonObject);
                        if (fromSource.equals("wcsm")) {
                            populateSelected(true, getString(R.string.subcaste_title));
                        } else {
                            loadRefineValues("SUBCASTE", getString(R.string.subcaste), true, getString(R.string.subcaste_title));
                        }

                    } else if (refineType == 9) {

                        allOptions = (ArrayList) parser.parseResponse(503, jsonObject);
                        if (fromSource.equals("wcsm")) {
                            populateSelected(true, getString(R.string.mother_tongue));
                        } else {

                            // The loadRefineValues branches for mother tongue, country, residing
                            // state, residing city and citizenship also update search visibility
                            // afterwards. Marital status, subcaste and the profile-detail types do
                            // not.
                            loadRefineValues("MOTHERTONGUE", getString(R.string.mother_tongue), true, getString(R.string.mother_tongue));


                            updateSearchVisibility(castOptions, getString(R.string.mother_tongue));
                        }

                    } else if (refineType == 10) {
                        allOptions = (ArrayList) parser.parseResponse(505, jsonObject);
                        if (fromSource.equals("wcsm")) {
                            populateSelected(true, getString(R.string.country_title));
                        } else {
                            loadRefineValues("COUNTRY", getString(R.string.country), true, getString(R.string.country_title));
                            updateSearchVisibility(castOptions, getString(R.string.country_title));
                        }

                    } else if (refineType == 11) {

                        allOptions = (ArrayList) parser.parseResponse(547, jsonObject);
                        if (fromSource.equals("wcsm")) {
                            populateSelected(true, getString(R.string.residing_state));
                        } else {
                            loadRefineValues("RESIDINGSTATE", getString(R.string.residing_state), true, getString(R.string.residing_state));
                            updateSearchVisibility(castOptions, getString(R.string.residing_state));
                        }

                    } else if (refineType == 12) {

                        allOptions = (ArrayList) parser.parseResponse(548, jsonObject);
                        if (fromSource.equals("wcsm")) {
                            populateSelected(true, getString(R.string.residing_city));
                        } else {
                            loadRefineValues("RESIDINGCITY", getString(R.string.residing_city), true, getString(R.string.residing_city));

                            updateSearchVisibility(castOptions, getString(R.string.residing_city));
                        }

                    } else if (refineType == 13) {
                        // Education type 13 parses in two stages. parser1 turns the whole reply
                        // into an EducationGrouping with code 20045, and parser then groups it
                        // with code 550. A failure in either stage is logged, and checkBoxItems
                        // keeps its previous value.
                        try {
                            RefineSearchParser parser1 = new RefineSearchParser(context);
                            parser.selectedKey = fromSource;
                            checkBoxItems = (ArrayList) parser.parseEducationGrouping(550, (EducationGrouping) parser1.parseResponse(20045, new JSONObject(book)));
                            searchBox.setVisibility(View.VISIBLE);
                            optionsList.setVisibility(View.VISIBLE);
                            // The hint is the resource text minus its last character, so "Search:"
                            // becomes "Search". An empty resource would make substring(0, -1)
                            // throw, and that is caught below.
                            searchBox.setHint(getString(R.string.education_search_hint).substring(0, getString(R.string.education_search_hint).length() - 1));
                        } catch (Exception ex) {
                            ExceptionTrack.getInstance().TrackLog(ex);
                        }
                    } else if (refineType == 144) {

                        // The profile-detail types 139 to 144 always go through loadRefineValues
                        // with a fixed key, with no "wcsm" check.
                        allOptions = (ArrayList) parser.parseResponse(20081, jsonObject);

                        loadRefineValues("PROFILECREATEDBY", getString(R.string.profile_created_by), true, getString(R.string.profile_created_by));

                    } else if (refineType == 139) {

                        allOptions = (ArrayList) parser.parseResponse(20076, jsonObject);

                        loadRefineValues("COMPLEXION", getString(R.string.complexion), true, getString(R.string.complexion));

                    } else if (refineType == 140) {

                        allOptions = (ArrayList) parser.parseResponse(20077, jsonObject);

                        loadRefineValues("BODYTYPE", getString(R.string.body_type), true, getString(R.string.body_type));

                    } else if (refineType == 141) {

                        allOptions = (ArrayList) parser.parseResponse(20078, jsonObject);

                        loadRefineValues("FAMILYTYPE", getString(R.string.family_type), true, getString(R.string.family_type));

                    } else if (refineType == 142) {

                        allOptions = (ArrayList) parser.parseResponse(20079, jsonObject);

                        loadRefineValues("FAMILYVALUE", getString(R.string.family_value), true, getString(R.string.family_value));

                    } else if (refineType == 143) {

                        allOptions = (ArrayList) parser.parseResponse(20080, jsonObject);

                        loadRefineValues("FAMILYSTATUS", getString(R.string.family_status), true, getString(R.string.family_status));

                    } else if (refineType == 101) {

                        // Types 101, 135, 136, 145, 147 and 122 pass false as loadRefineValues'
                        // third argument, and most other branches pass true. In the "wcsm" path,
                        // 147 passes true to populateSelected.
                        allOptions = (ArrayList) parser.parseResponse(2105, jsonObject);

                        if (fromSource.equals("wcsm")) {
                            populateSelected(false, getString(R.string.eating_habits_title));
                        } else {
                            loadRefineValues("EATING", getString(R.string.eating_habits), false, getString(R.string.eating_habits_title));
                        }

                    } else if (refineType == 135) {

                        allOptions = (ArrayList) parser.parseResponse(2107, jsonObject);

                        if (fromSource.equals("wcsm")) {
                            populateSelected(false, getString(R.string.smoking_habits_title));
                        } else {
                            loadRefineValues("SMOKINGHABITS", getString(R.string.smoking_habits), false, getString(R.string.smoking_habits_title));
                        }


                    } else if (refineType == 136) {

                        allOptions = (ArrayList) parser.parseResponse(2106, jsonObject);
                        if (fromSource.equals("wcsm")) {
                            populateSelected(false, getString(R.string.drinking_habits));
                        } else {
                            loadRefineValues("DRINKINGHABITS", getString(R.string.drinking_habits), false, getString(R.string.drinking_habits));
                        }

                    } else if (refineType == 147) {

                        allOptions = (ArrayList) parser.parseResponse(2121, jsonObject);

                        if (fromSource.equals("wcsm")) {
                            populateSelected(true, getString(R.string.citizenship));
                        } else {

                            loadRefineValues("CITIZENSHIP", getString(R.string.citizenship), false, getString(R.string.citizenship));

                            updateSearchVisibility(castOptions, getString(R.string.citizenship));
                        }

                    } else if (refineType == 145) {

                        allOptions = (ArrayList) parser.parseResponse(2115, jsonObject);

                        if (fromSource.equals("wcsm")) {
                            populateSelected(false, getString(R.string.physical_status));
                        } else {
                            loadRefineValues("PHYSICALSTATUS", getString(R.string.physical_status), false, getString(R.string.physical_status));
                        }

                    } else if (refineType == 149) {

                        // Type 149 only fills selections in the "wcsm" path. For any other source
                        // the list is parsed but nothing marks selections.
                        allOptions = (ArrayList) parser.parseResponse(20117, jsonObject);

                        if (fromSource.equals("wcsm")) {
                            populateSelected(false, getString(R.string.refine_149_title));
                        }

                    } else if (refineType == 153) {
                        // Dosham options are assembled by hand around the parsed categories:
                        // option "1" first, then the categories, then "2" and "0". The first
                        // option is forced on when selectedIds has more than one '~' token, so
                        // "1~2" gives two tokens and it is selected. A single "2" checks
                        // contains("1") and leaves it off.
                        allOptions = new ArrayList<>();
                        if (selectedIds.split("~").length > 1) {
                            allOptions.add(new RefineSearchCheckBox_ModelClass("1", getString(R.string.dosham_option_1), true));
                        } else {
                            allOptions.add(new RefineSearchCheckBox_ModelClass("1", getString(R.string.dosham_option_1), selectedIds.contains("1")));
                        }
                        // castOptions is emptied and nothing in this branch refills it, while the
                        // assembled list goes into allOptions.
                        castOptions.clear();
                        // Each parsed category gets its selected state from whether "1" appears in
                        // selectedIds.
                        allOptions.addAll((ArrayList) parser.parseDoshamCategories(20133, jsonObject, selectedIds.contains("1")));
                        allOptions.add(new RefineSearchCheckBox_ModelClass("2", getString(R.string.dosham_option_2), selectedIds.contains("2")));
                        allOptions.add(new RefineSearchCheckBox_ModelClass("0", getString(R.string.dosham_option_0), selectedIds.contains("0")));

                        // Setting both the divider and its height removes the separator lines
                        // between the dosham rows.
                        optionsList.setDivider(null);
                        optionsList.setDividerHeight(0);

                    } else if (refineType == 146) {

                        try {
                            RefineSearchParser parser1 = new RefineSearchParser(context);
                            parser.selectedKey = fromSource;
                            // Education group type 146 also keeps the parser's sizeByHeader map in
                            // degreeCodeMap after grouping with code 20085.
                            checkBoxItems = (ArrayList) parser.parseEducationGrouping(20085, (EducationGrouping) parser1.parseResponse(20045, new JSONObject(book)));
                            degreeCodeMap = parser.sizeByHeader;
                            searchBox.setVisibility(View.VISIBLE);
                            optionsList.setVisibility(View.VISIBLE);
                            searchBox.setHint(getString(R.string.education_group_search_hint).substring(0, getString(R.string.education_group_search_hint).length() - 1));
                            addAnyOption(false);
                        } catch (Exception ex) {
                            ExceptionTrack.getInstance().TrackResponseCatch(ex, action + "" , result);
                        }

                    } else if (refineType == 148) {
                        // Single-select: an option is selected only when its position equals the
                        // whole selectedIds string, ignoring case. For example, selectedIds "3"
                        // selects the option at position "3" and clears all others. Each option is
                        // then wrapped by selectedModel and appended to castOptions.
                        allOptions = (ArrayList) parser.parseResponse(20104, jsonObject);
                        for (int i = 0; i < allOptions.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = allOptions.get(i);
                            if (allOptions.get(i).position.equalsIgnoreCase(selectedIds)) {
                                model.selected = true;
                            } else {
                                model.selected = false;
                            }
                            allOptions.set(i, model);
                            castOptions.add(selectedModel.addAllValues(model));
                        }
                        updateSearchVisibility(castOptions, getString(R.string.refine_148_title));

                    } else if (refineType == 122) {

                        allOptions = (ArrayList) parser.parseResponse(20086, jsonObject);
                        if (fromSource.equals("wcsm")) {
                            populateSelected(false, getString(R.string.star_title));
                        } else {
                            loadRefineValues("STAR", getString(R.string.star), false, getString(R.string.star_title));
                        }
                        // Star type 122 updates search visibility on both the "wcsm" path and the
                        // loadRefineValues path.
                        updateSearchVisibility(castOptions, getString(R.string.star_title));

                    } else if (refineType == 137) {

                        allOptions = (ArrayList) parser.parseResponse(520, jsonObject);
                        if (fromSource.equals("wcsm")) {
                            populateSelected(true, getString(R.string.employed_in_title));
                        } else {
                            loadRefineValues("EMPLOYEDIN", getString(R.string.employed_in), true, getString(R.string.employed_in_title));
                        }

                    } else if (refineType == 151) {

                        allOptions = (ArrayList) parser.parseResponse(536, jsonObject);

                        // Gothram type 151 takes its title from defaultLabel rather than a string
                        // resource.
                        loadRefineValues("GOTHRAM", getString(R.string.gothram), true, defaultLabel);

                    } else if (refineType == 102) {
                        // Types 102 to 130, and 305, make castOptions the same list object as
                        // allOptions, so the adapter shows every parsed option unfiltered. Types
                        // 111 and 305 share parser code 2115 with type 145 and all use the
                        // physical status title.
                        allOptions = (ArrayList) parser.parseResponse(2106, jsonObject);
                        castOptions = allOptions;
                        updateSearchVisibility(castOptions, getString(R.string.drinking_habits));
                    } else if (refineType == 103) {
                        allOptions = (ArrayList) parser.parseResponse(2107, jsonObject);
                        castOptions = allOptions;
                        updateSearchVisibility(castOptions, getString(R.string.smoking_habits));
                    } else if (refineType == 104) {
                        allOptions = (ArrayList) parser.parseResponse(2108, jsonObject);
                        castOptions = allOptions;
                        updateSearchVisibility(castOptions, getString(R.string.refine_104_title));
                    } else if (refineType == 105) {
                        allOptions = (ArrayList) parser.parseResponse(2109, jsonObject);
                        castOptions = allOptions;
                        updateSearchVisibility(castOptions, getString(R.string.refine_105_title));
                    } else if (refineType == 106) {
                        allOptions = (ArrayList) parser.parseResponse(2110, jsonObject);
                        castOptions = allOptions;
                        updateSearchVisibility(castOptions, getString(R.string.refine_106_title));
                    } else if (refineType == 107) {
                        allOptions = (ArrayList) parser.parseResponse(2111, jsonObject);
                        castOptions = allOptions;
                        updateSearchVisibility(castOptions, getString(R.string.refine_107_title));
                    } else if (refineType == 108) {
                        allOptions = (ArrayList) parser.parseResponse(2112, jsonObject);
                        castOptions = allOptions;
                        updateSearchVisibility(castOptions, getString(R.string.refine_108_title));
                    } else if (refineType == 109) {
                        allOptions = (ArrayList) parser.parseResponse(2113, jsonObject);
                        castOptions = allOptions;
                        updateSearchVisibility(castOptions, getString(R.string.refine_109_title));
                    } else if (refineType == 110) {
                        allOptions = (ArrayList) parser.parseResponse(2114, jsonObject);
                        castOptions = allOptions;
                        updateSearchVisibility(castOptions, getString(R.string.refine_110_title));
                    } else if (refineType == 111) {
                        allOptions = (ArrayList) parser.parseResponse(2115, jsonObject);
                        castOptions = allOptions;
                        updateSearchVisibility(castOptions, getString(R.string.physical_status));
                    } else if (refineType == 112) {
                        allOptions = (ArrayList) parser.parseResponse(2116, jsonObject);
                        castOptions = allOptions;
                        updateSearchVisibility(castOptions, getString(R.string.country));
                    } else if (refineType == 113) {
                        allOptions = (ArrayList) parser.parseResponse(2122, jsonObject);
                        castOptions = allOptions;
                        updateSearchVisibility(castOptions, getString(R.string.refine_113_title));
                    } else if (refineType == 114) {
                        allOptions = (ArrayList) parser.parseResponse(2118, jsonObject);
                        castOptions = allOptions;
                        updateSearchVisibility(castOptions, getString(R.string.refine_114_title));
                    } else if (refineType == 115) {
                        allOptions = (ArrayList) parser.parseResponse(2120, jsonObject);
                        castOptions = allOptions;
                        updateSearchVisibility(castOptions, getString(R.string.refine_115_title));
                    } else if (refineType == 116) {
                        allOptions = (ArrayList) parser.parseResponse(2119, jsonObject);
                        castOptions = allOptions;
                        updateSearchVisibility(castOptions, getString(R.string.refine_116_title));
                    } else if (refineType == 117 || refineType == 134) {
                        // Types 117 and 134 share parser code 2121, the same code type 147 uses
                        // for citizenship.
                        allOptions = (ArrayList) parser.parseResponse(2121, jsonObject);
                        castOptions = allOptions;
                        updateSearchVisibility(castOptions, getString(R.string.refine_117_title));
                    } else if (refineType == 119) {
                        allOptions = (ArrayList) parser.parseResponse(2123, jsonObject);
                        castOptions = allOptions;
                        updateSearchVisibility(castOptions, getString(R.string.refine_119_title));
                    } else if (refineType == 120) {
                        allOptions = (ArrayList) parser.parseResponse(2126, jsonObject);
                        castOptions = allOptions;
                        updateSearchVisibility(castOptions, getString(R.string.refine_120_title));
                    } else if (refineType == 121) {
                        allOptions = (ArrayList) parser.parseResponse(2127, jsonObject);
                        castOptions = allOptions;
                        updateSearchVisibility(castOptions, getString(R.string.refine_121_title));
                    } else if (refineType == 123) {
                        allOptions = (ArrayList) parser.parseResponse(2131, jsonObject);
                        castOptions = allOptions;
                        updateSearchVisibility(castOptions, getString(R.string.refine_123_title));
                    } else if (refineType == 124) {
                        allOptions = (ArrayList) parser.parseResponse(2133, jsonObject);
                        castOptions = allOptions;
                        updateSearchVisibility(castOptions, getString(R.string.refine_124_title));
                    } else if (refineType == 125) {
                        allOptions = (ArrayList) parser.parseResponse(2130, jsonObject);
                        castOptions = allOptions;
                        updateSearchVisibility(castOptions, getString(R.string.refine_125_title));
                    } else if (refineType == 126) {
                        allOptions = (ArrayList) parser.parseResponse(2135, jsonObject);
                        castOptions = allOptions;
                        updateSearchVisibility(castOptions, getString(R.string.gothram));
                    } else if (refineType == 127) {
                        allOptions = (ArrayList) parser.parseResponse(2134, jsonObject);
                        castOptions = allOptions;
                        updateSearchVisibility(castOptions, getString(R.string.refine_127_title));
                    } else if (refineType == 128) {
                        allOptions = (ArrayList) parser.parseResponse(2098, jsonObject);
                        castOptions = allOptions;
                        updateSearchVisibility(castOptions, getString(R.string.refine_128_title));
                    } else if (refineType == 130) {
                        allOptions = (ArrayList) parser.parseResponse(2138, jsonObject);
                        castOptions = allOptions;
                        updateSearchVisibility(castOptions, getString(R.string.refine_130_title));
                    } else if (refineType == 305) {
                        allOptions = (ArrayList) parser.parseResponse(2115, jsonObject);
                        castOptions = allOptions;
                        updateSearchVisibility(castOptions, getString(R.string.physical_status));
                    } else if (refineType == 118) {

                        try {
                            // Type 118 groups like type 13 with code 550, but it does not set the
                            // parser's selectedKey and it adds the Any option without the flag.
                            checkBoxItems = (ArrayList) parser.parseEducationGrouping(550, (EducationGrouping) new RefineSearchParser(context).parseResponse(20045, new JSONObject(book)));
                            searchBox.setVisibility(View.VISIBLE);
                            optionsList.setVisibility(View.VISIBLE);
                            searchBox.setHint(getString(R.string.education_search_hint).substring(0, getString(R.string.education_search_hint).length() - 1));
                            addAnyOption(false);
                        } catch (Exception ex) {
                            ExceptionTrack.getInstance().TrackResponseCatch(ex, action + "" , result);
                        }
                    }
                } else {
                    // The service answered but rejected the request. The method shows the error,
                    // notifies the listener and returns before any binding code runs.
                    CommonUtilities.getInstance().displayToastMessage(getString(R.string.service_error_message), getActivity());

                    if (listener != null) {
                        listener.onCategorySelected(0);
                    }
                    containerLayout.setVisibility(View.VISIBLE);
                    // Without this return, the binding block would run on stale or null option
                    // lists.
                    return;
                }

                // Bind the parsed options to the spinners or the list for the current refine type
                if (refineType == 2 || refineType == 1002) {
                    // Both height types bind the full list to the first spinner. The initial
                    // selection is the index getSeletctedValuesForHeight finds for
                    // Constants.fromHeight (type 2) or keySearchFromHeight (type 1002).
                    bachelorAdapter = new CheckBoxAdapter(getActivity(), R.layout.spinner_item, allOptions);

                    firstSpinner.setAdapter(bachelorAdapter);

                    firstSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(allOptions, refineType == 2 ? Constants.fromHeight : Constants.keySearchFromHeight));
                    // With the stored from position at 0, the second spinner offers the full list.
                    // Otherwise fillItemList builds heightOptions from that position, and the
                    // to-height is looked up in that shorter list.
                    if (Constants.fromHeightSpinnerPos == 0) {
                        bachelorAdapter = new CheckBoxAdapter(getActivity(), R.layout.spinner_item, allOptions);
                        secondSpinner.setAdapter(bachelorAdapter);
                        secondSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(allOptions, refineType == 2 ? Constants.toHeight : Constants.keySearchToHeight));

                    } else {
                        fillItemList(Constants.fromHeightSpinnerPos);
                        bachelorAdapter = new CheckBoxAdapter(getActivity(), R.layout.spinner_item, heightOptions);
                        secondSpinner.setAdapter(bachelorAdapter);

                        secondSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(heightOptions, refineType == 2 ? Constants.toHeight : Constants.keySearchToHeight));
                    }
                } else if (refineType == 13 || refineType == 118 || refineType == 146) {

                    // The education types all share one path: checkBoxItems goes into an
                    // EducationListAdapter. If parsing failed, checkBoxItems may still hold a
                    // previous reply's rows.
                    groupAdapter = new EducationListAdapter(getActivity(), checkBoxItems);
                    optionsList.setAdapter(groupAdapter);
                } else if (refineType == 131) {

                    // Income range: positions are kept in Constants so they persist beyond this
                    // fragment's reply.
                    if (Constants.fromIncomeSpinnerPos > 2) {
                        incomeSpinnerIndex = 2;
                    }
                    incomeAdapter = new CheckBoxDropAdapter(getActivity(), R.layout.spinner_item, allOptions);

                    firstSpinner.setAdapter(incomeAdapter);
                    // The stored from position is recomputed from Constants.fromIncome before the
                    // checks below, so they use this reply's index rather than an earlier one.
                    Constants.fromIncomeSpinnerPos = CommonUtilities.getInstance().getSeletctedValuesForHeight(allOptions, Constants.fromIncome);
                    firstSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(allOptions, Constants.fromIncome));

                    // At from positions 0 or 1, the second spinner is bound to the full list but
                    // hidden. changeCount and isFirstLoad are then reset.
                    if (Constants.fromIncomeSpinnerPos == 0 || Constants.fromIncomeSpinnerPos == 1) {
                        incomeAdapter = new CheckBoxDropAdapter(getActivity(), R.layout.spinner_item, allOptions);
                        secondSpinner.setAdapter(incomeAdapter);
                        secondSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(allOptions, Constants.toIncome));
                        secondSpinner.setVisibility(View.GONE);

                        changeCount = 0;
                        isFirstLoad = false;
                    } else {

                        // Any position above 1 reaches here. fillSubItemList builds tempItems from
                        // the from position, and the second spinner binds to that subset.
                        if (Constants.fromIncomeSpinnerPos > 1) {
                            fillSubItemList(Constants.fromIncomeSpinnerPos);
                        } else {
                            fillSubItemList(Constants.fromIncomeSpinnerPos);
                        }
                        incomeAdapter = new CheckBoxDropAdapter(getActivity(), R.layout.spinner_item, tempItems);
                        secondSpinner.setAdapter(incomeAdapter);
                        // The to position is stored from tempItems, so it indexes the subset and
                        // not allOptions.
                        Constants.toIncomeSpinnerPos = CommonUtilities.getInstance().getSeletctedValuesForHeight(tempItems, Constants.toIncome);

                        secondSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(tempItems, Constants.toIncome));

                    }

                } else {
                    // Every other type binds castOptions, not allOptions. The branch above must
                    // therefore have filled castOptions, either through the helper calls or by
                    // aliasing it to allOptions.
                    cacheHelper = new RefineListAdapter(getActivity(), refineType, castOptions);
                    optionsList.setAdapter(cacheHelper);
                }

            } catch (JSONException e) {
                // A missing key or malformed JSON is only logged. The container stays hidden if it
                // was already hidden, and the listener is not called.
                ExceptionTrack.getInstance().TrackResponseCatch(e, action + "" , result);
            }
        }
    }


    /**
     * Callback to the host. This method only calls onCategorySelected, with 0, on its failure
     * paths, and onValueSelected is not called here.
     */
    public interface SelectionListener {
        void onCategorySelected(int type);

        void onValueSelected(int type, String id, String defaultLabel);
    }

    /**
     * Spinner adapter for the height range. The same spinner_item row shows each option's value in
     * both the closed spinner and its dropdown.
     */
    public class CheckBoxAdapter extends ArrayAdapter<RefineSearchCheckBox_ModelClass> {
        public ArrayList<RefineSearchCheckBox_ModelClass> grpData;

        public CheckBoxAdapter(Context context, int textViewResourceId, ArrayList<RefineSearchCheckBox_ModelClass> objects) {
            super(context, textViewResourceId, objects);
            // Keeps the same list that was passed to super, so rows read the list the adapter was
            // built with, such as allOptions or heightOptions.
            grpData = objects;
        }

        /**
         * Inflates a new row on every call and ignores convertView. It returns null when the
         * fragment has no activity.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {

            if (getActivity() != null) {
                LayoutInflater inflater = getActivity().getLayoutInflater();
                @SuppressLint("ViewHolder") View row = inflater.inflate(R.layout.spinner_item, parent, false);
                TextView tvCountry = row.findViewById(R.id.spinner_text);
                tvCountry.setText(grpData.get(position).getValue());
                return row;
            }
            return null;
        }

        @Override
        public View getDropDownView(int position, View convertView,
                                    @NonNull ViewGroup parent) {
            // The dropdown and the closed view share getCustomView, so both show the same text.
            return getCustomView(position, convertView, parent);
        }

        @Override

        @NonNull
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {

            return getCustomView(position, convertView, parent);
        }
    }

    /**
     * Spinner adapter for the income range, bound to allOptions or tempItems. It renders rows the
     * same way as CheckBoxAdapter.
     */
    public class CheckBoxDropAdapter extends ArrayAdapter<RefineSearchCheckBox_ModelClass> {
        public ArrayList<RefineSearchCheckBox_ModelClass> grpData;

        public CheckBoxDropAdapter(Context context, int textViewResourceId, ArrayList<RefineSearchCheckBox_ModelClass> objects) {
            super(context, textViewResourceId, objects);
            // The list reference is shared with super, as in CheckBoxAdapter.
            grpData = objects;
        }

        /**
         * Builds a fresh spinner_item row with the option's value. It returns null when the
         * fragment is detached from its activity.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            if (getActivity() != null) {

                LayoutInflater inflater = getActivity().getLayoutInflater();
                @SuppressLint("ViewHolder") View row = inflater.inflate(R.layout.spinner_item, parent, false);
                TextView tvCountry = row.findViewById(R.id.spinner_text);
                tvCountry.setText(grpData.get(position).getValue());
                return row;
            }
            return null;
        }

        @Override
        public View getDropDownView(int position, View convertView,
                                    @NonNull ViewGroup parent) {
            // Uses the same row for the dropdown entries as for the selected item.
            return getCustomView(position, convertView, parent);
        }

        @Override
        @NonNull
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {

            return getCustomView(position, convertView, parent);
        }
    }
}
