package unnamed;

import android.content.Context;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.data.model.RefineSearch_Json_MainObjectsClass;
import com.brinora.data.model.RefineSearch_StateClass;
import com.brinora.data.model.SaveRefineSearchCount_ModelClass;
import com.brinora.data.model.SearchResultsModel;
import com.brinora.data.parser.EducationGrouping;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import org.json.JSONObject;

public class RefineSearchParser {
    /**
     * Static, so it is shared by all parser instances.
     */
    public static ArrayList<RefineSearch_Json_MainObjectsClass> mainObjects;
    public ArrayList<RefineSearchCheckBox_ModelClass> checkBoxItems;
    public ArrayList<SaveRefineSearchCount_ModelClass> saveRefineSearchCounts;
    public RefineSearchCheckBox_ModelClass currentCheckBox;
    public RefineSearchCheckBox_ModelClass tempCheckBox;

    public ArrayList<SearchResultsModel.PROFILE> profiles = null;

    public Context context;



    public class CheckBoxLabelComparator implements Comparator<RefineSearchCheckBox_ModelClass> {


        @Override
        public int compare(RefineSearchCheckBox_ModelClass obj1, RefineSearchCheckBox_ModelClass obj2) {
            // Labels must parse as integers. A non-numeric label throws NumberFormatException out
            // of the sort.
            if (Integer.parseInt(obj1.getLabel()) > Integer.parseInt(obj2.getLabel())) {
                return 1;
            } else if (Integer.parseInt(obj1.getLabel()) < Integer.parseInt(obj2.getLabel())) {
                return -1;
            } else
                return 0;
        }
    }

    public class CheckBoxPositionComparator implements Comparator<RefineSearchCheckBox_ModelClass> {


        @Override
        public int compare(RefineSearchCheckBox_ModelClass obj1, RefineSearchCheckBox_ModelClass obj2) {

            try {
                // Non-numeric positions compare as equal instead of throwing, so such items keep
                // no defined order.
                if (Integer.parseInt(obj1.getPosition()) > Integer.parseInt(obj2.getPosition())) {
                    return 1;
                } else if (Integer.parseInt(obj1.getPosition()) < Integer.parseInt(obj2.getPosition())) {
                    return -1;
                } else
                    return 0;
            } catch (Exception exception) {
                return 0;
            }
        }
    }

    public class CheckBoxValueComparator implements Comparator<RefineSearchCheckBox_ModelClass> {


        @Override
        public int compare(RefineSearchCheckBox_ModelClass obj1, RefineSearchCheckBox_ModelClass obj2) {
            // Orders by the value string's natural order, which is case-sensitive.
            return obj1.getValue().compareTo(obj2.getValue());
        }
    }

    public class CheckBoxPositionDescComparator implements Comparator<RefineSearchCheckBox_ModelClass> {


        @Override
        public int compare(RefineSearchCheckBox_ModelClass obj1, RefineSearchCheckBox_ModelClass obj2) {
            // Reverse numeric order: position "10" sorts before "2".
            if (Integer.parseInt(obj1.getPosition()) > Integer.parseInt(obj2.getPosition())) {
                return -1;
            } else if (Integer.parseInt(obj1.getPosition()) < Integer.parseInt(obj2.getPosition())) {
                return 1;
            } else
                return 0;
        }
    }

    public class CheckBoxPositionStringComparator implements Comparator<RefineSearchCheckBox_ModelClass> {


       @Override
        public int compare(RefineSearchCheckBox_ModelClass obj1, RefineSearchCheckBox_ModelClass obj2) {
            // Compares positions as strings, so "10" sorts before "9".
            return obj1.getPosition().compareTo(obj2.getPosition());

        }
    }





    public Object parseDoshamCategories(int type, Object result, boolean isVisible) {
        JSONObject jsonObject = null;
        EducationGrouping educationGrouping = null;
        // grouped types carry an EducationGrouping instead of raw JSON
        if (Constants.COMMUNITYID.equals("2100")) {
            if (type == 541 || type == 542 || type == 550
                    || type == 2089 || type == 2117
                    || type == 2070 || type == 20085) {
                // These casts run outside the try, so a result of the wrong class throws
                // ClassCastException to the caller instead of being logged.
                educationGrouping = (EducationGrouping) result;

            } else {
                jsonObject = (JSONObject) result;
            }
        } else if (type == 541 || type == 542 || type == 550
                || type == 2089 || type == 2117 || type == 20109
                || type == 2070 || type == 20085) {
            educationGrouping = (EducationGrouping) result;

        } else {
            jsonObject = (JSONObject) result;
        }
        // Any parse failure is logged, and the list built so far is returned, which may be empty.
        try {
            checkBoxItems = new ArrayList<>();
            currentCheckBox = new RefineSearchCheckBox_ModelClass();

            JSONObject doshamCategoryJsonObject = jsonObject.getJSONObject("DOMAINVARS").getJSONObject("DHOSAMCATEGORY").getJSONObject("VALUE");
            Iterator<String> iterator = doshamCategoryJsonObject.keys();
            while (iterator.hasNext()) {
                // The single currentCheckBox is reused across iterations. Each entry added is
                // whatever addAllValues returns.
                currentCheckBox.position = iterator.next();
                currentCheckBox.value = doshamCategoryJsonObject.getString(currentCheckBox.position);
                // An item is preselected when MANGLIKCAT_SERVER_KEY contains its position.
                currentCheckBox.setSelected(Constants.MANGLIKCAT_SERVER_KEY.contains(currentCheckBox.position));
                currentCheckBox.isVisible = isVisible;
                checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
            }


            // For type 20135 with USERSELECTED present, the list from the loop is discarded and
            // rebuilt with partnerDoshamCATKey selections.
            if (type == 20135 && jsonObject.has("USERSELECTED")) {
                JSONObject userSelectedJsonObject = jsonObject.getJSONObject("USERSELECTED");
                checkBoxItems = buildCheckBoxList(doshamCategoryJsonObject, userSelectedJsonObject, Constants.partnerDoshamCATKey, false);
            }

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return checkBoxItems;
    }

    public Object parseDomainVars(int type, Object result, String key, Boolean isNumeric) {
        JSONObject jsonObject = (JSONObject) result;
        try {


            checkBoxItems = new ArrayList<>();
            currentCheckBox = new RefineSearchCheckBox_ModelClass();


            JSONObject mainJSONObject = jsonObject.getJSONObject("DOMAINVARS").getJSONObject(key).getJSONObject("VALUE");
            Iterator<String> iterator = mainJSONObject.keys();
            while (iterator.hasNext()) {
                // In numeric mode the JSON has two levels. The outer key becomes the label, and
                // each inner pair becomes one checkbox. A failing group is logged and skipped
                // while the other groups still load.
                if (isNumeric) {
                    String bunker = iterator.next();
                    try {

                        currentCheckBox.label = bunker;
                        Iterator<String> iterator1 = mainJSONObject.getJSONObject(bunker).keys();
                        while (iterator1.hasNext()) {
                            currentCheckBox.position = iterator1.next();
                            currentCheckBox.value = mainJSONObject.getJSONObject(bunker).getString(currentCheckBox.position);
                            currentCheckBox.selected = false;
                            checkBoxItems.add(currentCheckBox.addAllValuesTo(currentCheckBox));
                        }
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }

                } else {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = mainJSONObject.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    // Each flat key/value pair becomes one unselected checkbox.
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));

                }
            }



        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);

        }
        return checkBoxItems;
    }

    public Object parseUserSelected(int type, Object result, Boolean valueExist, String domainKey, String key, String userKey) {
        JSONObject jsonObject = (JSONObject) result;
        try {
            checkBoxItems = new ArrayList<>();
            currentCheckBox = new RefineSearchCheckBox_ModelClass();


            // Any missing level in DOMAINVARS/domainKey/key throws, is logged, and leaves an empty
            // list.
            JSONObject mainJsonObject = jsonObject.getJSONObject("DOMAINVARS").getJSONObject(domainKey).getJSONObject(key);


            JSONObject userSelectedJsonObject = null;
            if (jsonObject.has("USERSELECTED")) {
                userSelectedJsonObject = jsonObject.getJSONObject("USERSELECTED");
            }

            // USERSELECTED is optional. When it is absent, userSelectedJsonObject stays null and
            // only userKey drives selection.
            checkBoxItems = buildCheckBoxList(mainJsonObject, userSelectedJsonObject, userKey, false);

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return checkBoxItems;
    }


    public final ArrayList<RefineSearchCheckBox_ModelClass> buildCheckBoxList(JSONObject mainJsonObject, JSONObject userSelectedJsonObject, String profileKey, boolean valueexists) {
        ArrayList<RefineSearchCheckBox_ModelClass> templateItems = new ArrayList<>();

        try {
            Iterator<String> iterator = mainJsonObject.keys();
            // Both iterators walk the same keys. The loop condition is checked on one, and the
            // keys are read from the other.
            Iterator<String> iterator1 = mainJsonObject.keys();
            Iterator<String> iterator_user = null;
            while (iterator.hasNext()) {
                if (userSelectedJsonObject != null) {
                    // The user-selection iterator is recreated for every main key, so each key is
                    // checked against all user selections.
                    iterator_user = userSelectedJsonObject.keys();
                }
                // A new object is made for each key so that list entries are not shared.
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                String mainKey = iterator1.next();
                Object object_obj = mainJsonObject.get(mainKey);
                // A string value maps its key to the position. For a nested object, every inner
                // pair overwrites the same checkbox, so the last inner pair wins.
                if (object_obj instanceof String) {
                    currentCheckBox.position = mainKey;
                    currentCheckBox.value = mainJsonObject.getString(mainKey);
                    currentCheckBox.selected = true;
                } else if (object_obj instanceof JSONObject) {
                    JSONObject object_jsonobj = mainJsonObject.getJSONObject(mainKey);
                    Iterator<String> iterator_obj = object_jsonobj.keys();
                    while (iterator_obj.hasNext()) {
                        String innerKey = iterator_obj.next();
                        currentCheckBox.position = innerKey;
                        currentCheckBox.value = object_jsonobj.getString(innerKey);
                        currentCheckBox.selected = true;
                    }

                }

                // A non-empty profileKey takes precedence over USERSELECTED. For example, "1~4"
                // selects positions "1" and "4", compared case-insensitively after trimming.
                if (!profileKey.isEmpty()) {
                    // profileKey holds the selected positions separated by "~"
                    String[] selectedValues = profileKey.split("~");
                    for (String temp : selectedValues) {
                        tempCheckBox = new RefineSearchCheckBox_ModelClass();
                        tempCheckBox.value = temp.trim();
                        if (tempCheckBox.value.equalsIgnoreCase(currentCheckBox.position.trim())) {
                            currentCheckBox.selected = true;
                            break;
                        } else
                            currentCheckBox.selected = false;
                    }
                } else if (iterator_user != null) {
                    while (iterator_user.hasNext()) {
                        tempCheckBox = new RefineSearchCheckBox_ModelClass();
                        tempCheckBox.position = iterator_user.next();
                        tempCheckBox.value = userSelectedJsonObject.getString(tempCheckBox.position).trim();
                        // A selection matches when the trimmed USERSELECTED value equals the
                        // current position, ignoring case, or when the main map's "0" entry is
                        // "Any" and the selection key is "0 ".
                        if (mainJsonObject.has("0") && mainJsonObject.getString("0").equalsIgnoreCase("Any")
                                && tempCheckBox.position.equalsIgnoreCase("0 ")
                                || tempCheckBox.value.equalsIgnoreCase(currentCheckBox.position.trim())) {
                            currentCheckBox.selected = true;
                            break;
                        } else
                            currentCheckBox.selected = false;
                    }
                } else if (valueexists)
                    currentCheckBox.selected = false;
                templateItems.add(currentCheckBox);
            }
            // When the first item is "Any" and selected, every item is marked selected.
            if (templateItems.size() > 0 && templateItems.get(0).isSelected() && templateItems.get(0).getValue().equalsIgnoreCase("Any")) {
                for (RefineSearchCheckBox_ModelClass currentCheckBoxList : templateItems) {

                    currentCheckBoxList.setSelected(true);
                }
            }
        } catch (Exception e) {

            ExceptionTrack.getInstance().TrackLog(e);
            // Applies the same "Any" expansion to the items collected before the exception, so a
            // partial list keeps that rule.
            try {
                if (templateItems.size() > 0 && templateItems.get(0).isSelected() && templateItems.get(0).getValue().equalsIgnoreCase("Any")) {
                    for (RefineSearchCheckBox_ModelClass currentCheckBoxList : templateItems) {
                        currentCheckBoxList.setSelected(true);
                    }
                }
            } catch (Exception es) {

                ExceptionTrack.getInstance().TrackLog(es);
            }
        }

        return templateItems;
    }

    public class StateLabelComparator implements Comparator<RefineSearch_StateClass> {


        @Override
        public int compare(RefineSearch_StateClass obj1, RefineSearch_StateClass obj2) {
            // Like CheckBoxLabelComparator, this requires integer labels or it throws.
            if (Integer.parseInt(obj1.getLabel()) > Integer.parseInt(obj2.getLabel())) {
                return 1;
            } else if (Integer.parseInt(obj1.getLabel()) < Integer.parseInt(obj2.getLabel())) {
                return -1;
            } else
                return 0;
        }
    }

}
