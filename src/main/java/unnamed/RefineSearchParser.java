/*
 * Converts server responses into model objects, choosing the conversion by an integer response
 * code. parseResponse first decides whether the payload is a raw JSONObject or an already mapped
 * EducationGrouping. One branch then walks a fixed JSON path, builds checkbox, feature, profile or
 * list-row models, and may also write static Constants fields or SharedPreferenceData. Most
 * branches refill one scratch model per entry and pass it to an add method, while
 * buildCheckBoxList marks saved choices from a "~"-joined key string or a USERSELECTED object.
 * Code 15 fills the static mainObjects list, which the grouped education and occupation branches
 * later read to preselect rows.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.EditprofileModel;
import com.brinora.data.model.FeatureTypes_ModelClass;
import com.brinora.data.model.List_Header_Class;
import com.brinora.data.model.List_Items;
import com.brinora.data.model.MainObject_FeatureTypes_ModelClass;
import com.brinora.data.model.PaymentMembershipPlans;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.data.model.RefineSearch_Json_MainObjectsClass;
import com.brinora.data.model.RefineSearch_ModelClass;
import com.brinora.data.model.RefineSearch_StateClass;
import com.brinora.data.model.SaveRefineSearchCount_ModelClass;
import com.brinora.data.model.SearchResultsModel;
import com.brinora.data.parser.EducationGrouping;
import com.brinora.data.parser.LastCommunication;
import com.brinora.data.parser.MultiLoginAccountDetail;
import com.brinora.data.parser.MultiLoginResponse;
import com.brinora.data.parser.OppositePersonGallery;
import com.brinora.data.parser.SelfGallery;
import com.brinora.data.parser.SingleLoginResponse;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every parse method writes its results into the instance fields below before returning them, so a
 * second call on the same instance reassigns those fields. Only mainObjects and allItemList are
 * static and therefore seen by every instance.
 */
public class RefineSearchParser {
    /**
     * Needed by the branches that touch stored preferences: login (code 2) passes it to
     * SharedPreferenceData, codes 526, 529, 533, 534 and 535 pass it to their save methods, and
     * 535 also opens the "saveCast" file through it. Those branches need a non-null context.
     */
    public Context context;

    /**
     * Only keeps the caller's Context; no parsing happens here, and every other instance field
     * keeps its initial value until a parse call sets it.
     */
    public RefineSearchParser(Context contextVal) {
        this.context = contextVal;
    }

    /**
     * Refine search objects
     **/
    public static ArrayList<RefineSearch_Json_MainObjectsClass> mainObjects = null;
    /**
     * Static, so it is shared by all parser instances. Codes 541, 542, 2089 and 2070 each replace
     * it with a new list holding item rows only, never header rows, so the most recent of those
     * calls decides its contents.
     */
    public static List<List_Items> allItemList;
    /**
     * checkbox values
     **/
    public ArrayList<RefineSearchCheckBox_ModelClass> checkBoxItems;
    /**
     * Result of code 525: one entry per saved search, in ITEMS array order, each being what
     * addAllValues returns for the reused currentSavedSearch.
     */
    public ArrayList<SaveRefineSearchCount_ModelClass> countList;
    public ArrayList<SaveRefineSearchCount_ModelClass> saveRefineSearchCounts;
    /**
     * Scratch model that most checkbox branches reset once and then refill for every JSON entry;
     * what ends up in checkBoxItems is whatever addAllValues or addAllValuesTo returns for it.
     * buildCheckBoxList and the 2127 and 2138 branches instead create a fresh model per entry.
     */
    public RefineSearchCheckBox_ModelClass currentCheckBox;
    /**
     * Scratch holder for one saved key while buildCheckBoxList compares it with an entry's
     * position. It is recreated for every comparison, so it carries no state from one entry to the
     * next.
     */
    public RefineSearchCheckBox_ModelClass tempCheckBox;
    /**
     * Reused by code 525 for every saved-search item; after the ITEMS loop it also receives the
     * top-level COUNT string.
     */
    public SaveRefineSearchCount_ModelClass currentSavedSearch;
    /**
     * Points at the RefineSearch_ModelClass held by the mainObjects entry whose label is
     * EDUCATIONCATEGORY or OCCUPATION. The grouped branches read that filter's state keys as the
     * keys to preselect.
     */
    public RefineSearch_ModelClass currentRefineSearch;
    /**
     * Rebuilt from empty by codes 526, 529, 533, 534 and 535. Each of those branches hands the
     * whole growing list to a SharedPreferenceData save method after every key, so the last save
     * holds every key that parsed.
     */
    public ArrayList<MainObject_FeatureTypes_ModelClass> featureTypeList;
    /**
     * Scratch row for the grouped branches, refilled for each map entry and passed to addAllItems
     * or addAllItemsForEducation; addAnyOption also reuses it for the "Any" row.
     */
    public List_Items currentListItem;
    /**
     * Rows for the grouped branches in display order: each group adds a List_Header_Class row
     * followed by its item rows, and addAnyOption may insert an "Any" row at index 0. It is
     * reassigned to a new list on each grouped call.
     */
    public List<EducationItem> listItems;
    /**
     * Maps a group header to the number of entries in that group. Code 20085 fills it, and so does
     * 20109 outside community "2100". An existing map is cleared in place rather than replaced, so
     * anyone holding it sees the new counts. Example: a header with three entries stores 3.
     */
    public HashMap<String, Integer> sizeByHeader;
    /**
     * Search results from code 8, replaced by a new list on each such call. A JSON error ends the
     * loop and leaves the profiles read before it.
     */
    public ArrayList<SearchResultsModel.PROFILE> profiles = null;
    /**
     * refine education
     **/
    public boolean anyValueSelected = false;
    public String selectedKey = "";

    /**
     * Dispatches on responseCode and returns a different type per code: login or gallery models;
     * ArrayLists of checkbox, profile, plan or list-row models; Boolean true for codes that only
     * fill fields or preferences; an EducationGrouping for 20045; a String for 513; null for 5;
     * and "" for a code with no branch. Callers must cast by the code they passed. Most branches
     * catch and log JSON errors through ExceptionTrack and return whatever was built before the
     * error.
     */
    public Object parseResponse(int responseCode, Object response) {
        JSONObject jsonResponse = null;
        EducationGrouping educationGrouping = null;
        // Grouped (education / occupation / weight) responses arrive already mapped
        if (Constants.COMMUNITYID.equals("2100")) {
            // Fixes the payload type before any branch runs. These codes require an
            // EducationGrouping and the rest a JSONObject, and a mismatch throws
            // ClassCastException here, outside every try. Under COMMUNITYID "2100", 20109 is the
            // code that differs: it is read as JSON, because its "2100" path builds a checkbox
            // list from PARTNEROCCUPATION through buildCheckBoxList.
            if (responseCode == 541 || responseCode == 542 || responseCode == 550 || responseCode == 2089
                    || responseCode == 2117 || responseCode == 2070 || responseCode == 20085) {
                educationGrouping = (EducationGrouping) response;
            } else {
                jsonResponse = (JSONObject) response;
            }
        } else {
            // Outside community "2100", 20109 joins the grouping set and is later read as
            // PARTNEROCCUPATION groups with header counts.
            if (responseCode == 541 || responseCode == 542 || responseCode == 550 || responseCode == 2089
                    || responseCode == 2117 || responseCode == 20109 || responseCode == 2070 || responseCode == 20085) {
                educationGrouping = (EducationGrouping) response;
            } else {
                jsonResponse = (JSONObject) response;
            }
        }
        // Single-account login. Besides building a SingleLoginResponse, it writes the server
        // endpoints, chat URL and scroll-data settings into static Constants, so later code that
        // reads those fields sees this response's values.
        if (responseCode == 2) {
            SingleLoginResponse obj = new SingleLoginResponse();
            try {
                // Constants are written one field at a time as keys are read. If a key is missing,
                // getString throws, the catch logs it, and the fields written before that point
                // stay changed while the rest keep their earlier values.
                Constants.PROTOCOL = jsonResponse.getString("PROTOCOL");
                // Both base URLs are joined from PROTOCOL, the "://" separator, the host string
                // from the response and the "/api/" suffix. The chat URL is taken exactly as sent,
                // without this wrapping.
                Constants.SERVER_URL = Constants.PROTOCOL + "://" + jsonResponse.getString("APIDOMAINURL") + "/api/";
                Constants.SERVER_URL_IMG = Constants.PROTOCOL + "://" + jsonResponse.getString("APIIMAGEURL") + "/api/";
                Constants.CHAT_SERVER_URL = jsonResponse.getString("APICHATURL");
                Constants.MISSEDCALL_NUMBER = jsonResponse.getString("MISSEDCALL");
                Constants.SCROLLDATA_AVAILABLE = jsonResponse.getString("SCROLLDATAAVAILABLE");
                Constants.SCROLL_DATA_URL = jsonResponse.getString("SCROLLDATAURL");
                // PHONE_VERIFIED is persisted through SharedPreferenceData before any model field
                // is set, so it is stored even if a later key in this response is missing.
                SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, Constants.PHONE_VERIFIED, jsonResponse.getString("PHONE_VERIFIED"));
                obj.setRESPONSECODE(jsonResponse.getString("RESPONSECODE"));
                obj.setERRORDESC(jsonResponse.getString("ERRORDESC"));
                obj.setMATRIID(jsonResponse.getString("MATRIID"));
                obj.setCOMMUNITYID(jsonResponse.getString("COMMUNITYID"));
                obj.setPHONEVERIFIED(jsonResponse.getString("PHONE_VERIFIED"));
                obj.setSESPAID_STAUS(jsonResponse.getString("SESPAID_STAUS"));
                obj.setSESGENDER(jsonResponse.getString("SESGENDER"));
                obj.setPUSHONOFF(jsonResponse.getString("PUSHONOFF"));
                obj.setCOUNTRYCODE(jsonResponse.getString("COUNTRYCODE"));
                obj.setDOMAINNAME(jsonResponse.getString("DOMAINNAME"));
                obj.setCOUNTRY(jsonResponse.getString("COUNTRY"));
                obj.setPUBLISH(jsonResponse.getString("PUBLISH"));
                obj.setPHOTOSETSTATUS(jsonResponse.getString("PHOTOSETSTATUS"));

                ArrayList<SingleLoginResponse.AccountDetail> accountDetailList = new ArrayList<>();
                JSONObject jsonObjectAccDetails = jsonResponse.getJSONObject("ACCOUNTDETAILS");
                JSONArray jsonArray = jsonObjectAccDetails.getJSONArray("ACCOUNTDETAIL");
                // Each ACCOUNTDETAIL entry's PASSWORD is written to Constants.regPasscode in array
                // order, so after the loop it holds the last entry's value; an empty array leaves
                // the earlier value in place.
                for (int accDetailsIndex = 0; accDetailsIndex < jsonArray.length(); accDetailsIndex++) {
                    Constants.regPasscode = jsonArray.getJSONObject(accDetailsIndex).getString("PASSWORD");
                }
                obj.setACCOUNTDETAILS(accountDetailList);
                return obj;
            } catch (JSONException e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            // Reached only after a JSONException; the partly filled object is returned rather than
            // null, carrying the fields set before the failing key.
            return obj;
        } else if (responseCode == 3) {
            // Multi-account login; unlike code 2 it writes no Constants, so parsing it changes no
            // global state.
            MultiLoginResponse obj = new MultiLoginResponse();
            try {
                obj.setRESPONSECODE(jsonResponse.getString("RESPONSECODE"));
                obj.setERRORDESC(jsonResponse.getString("ERRORDESC"));
                obj.setACCOUNTTYPE(jsonResponse.getString("ACCOUNTTYPE"));
                obj.setLOGINCOUNT(jsonResponse.getString("LOGINCOUNT"));
                ArrayList<MultiLoginAccountDetail> multiAccountDetailList = new ArrayList<>();
                JSONObject mAcctDetailObj = jsonResponse.getJSONObject("ACCOUNTDETAILS");
                JSONArray jsonArray = mAcctDetailObj.getJSONArray("ACCOUNTDETAIL");
                for (int accDetailsIndex = 0; accDetailsIndex < jsonArray.length(); accDetailsIndex++) {
                    // Every entry needs all four keys. A missing one throws and the catch logs it
                    // before the list is attached, so the returned object carries the top-level
                    // fields but no ACCOUNTDETAILS.
                    MultiLoginAccountDetail item = new MultiLoginAccountDetail(
                            jsonArray.getJSONObject(accDetailsIndex).getString("MATRIID"),
                            jsonArray.getJSONObject(accDetailsIndex).getString("COMMUNITYID"),
                            jsonArray.getJSONObject(accDetailsIndex).getString("DOMAINNAME"),
                            jsonArray.getJSONObject(accDetailsIndex).getString("SALT"));
                    multiAccountDetailList.add(item);
                }
                obj.setACCOUNTDETAILS(multiAccountDetailList);
                return obj;
            } catch (JSONException e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return obj;
        } else if (responseCode == 22) {
            // Own photo gallery: top-level photo fields, then the BASICDETAILS and UNDERVALIDATION
            // sub-objects. Setters run in order, so a missing key leaves every later field unset
            // while earlier ones keep their values.
            SelfGallery jsonParser = new SelfGallery();
            try {
                jsonParser.setRESPONSECODE(jsonResponse.getString("RESPONSECODE"));
                jsonParser.setERRORDESC(jsonResponse.getString("ERRORDESC"));
                jsonParser.setTOTALCOUNT(jsonResponse.getString("TOTALCOUNT"));
                jsonParser.setPHOTOPATH(jsonResponse.getString("PHOTOPATH"));
                jsonParser.setTHUMBSMALL(jsonResponse.getString("THUMBSMALL"));
                jsonParser.setTHUMBBIG(jsonResponse.getString("THUMBBIG"));
                jsonParser.setNORMAL(jsonResponse.getString("NORMAL"));
                jsonParser.setMATRIID(jsonResponse.getJSONObject("BASICDETAILS").getString("MATRIID"));
                jsonParser.setNAME(jsonResponse.getJSONObject("BASICDETAILS").getString("NAME"));
                // UNDERVALIDATION is looked up again for each of its six fields; if that object is
                // absent, the first lookup throws and none of the six are set.
                jsonParser.setPHOTOPATH_1(jsonResponse.getJSONObject("UNDERVALIDATION").getString("PHOTOPATH_75"));
                jsonParser.setPHOTOPATH_2(jsonResponse.getJSONObject("UNDERVALIDATION").getString("PHOTOPATH_150"));
                jsonParser.setPHOTOPATH_3(jsonResponse.getJSONObject("UNDERVALIDATION").getString("PHOTOPATH_450"));
                jsonParser.setCROP75(jsonResponse.getJSONObject("UNDERVALIDATION").getString("CROP75"));
                jsonParser.setCROP150(jsonResponse.getJSONObject("UNDERVALIDATION").getString("CROP150"));
                jsonParser.setCROP450(jsonResponse.getJSONObject("UNDERVALIDATION").getString("CROP450"));
            } catch (JSONException e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return jsonParser;
        } else if (responseCode == 23) {
            // Other member's gallery: the same basic fields as code 22 plus SHORTLISTED_STATUS,
            // with UNDERVALIDATION not read. The last communication is attached only when the
            // response passes the validity check below.
            OppositePersonGallery jsonParser = new OppositePersonGallery();
            try {
                jsonParser.setRESPONSECODE(jsonResponse.getString("RESPONSECODE"));
                jsonParser.setERRORDESC(jsonResponse.getString("ERRORDESC"));
                jsonParser.setTOTALCOUNT(jsonResponse.getString("TOTALCOUNT"));
                jsonParser.setPHOTOPATH(jsonResponse.getString("PHOTOPATH"));
                jsonParser.setTHUMBSMALL(jsonResponse.getString("THUMBSMALL"));
                jsonParser.setTHUMBBIG(jsonResponse.getString("THUMBBIG"));
                jsonParser.setNORMAL(jsonResponse.getString("NORMAL"));
                jsonParser.setMATRIID(jsonResponse.getJSONObject("BASICDETAILS").getString("MATRIID"));
                jsonParser.setNAME(jsonResponse.getJSONObject("BASICDETAILS").getString("NAME"));
                jsonParser.setSHORTLISTED_STATUS(jsonResponse.getString("SHORTLISTED_STATUS"));
                // LAST_COMMUNICATION.LASTCOMMUNICATION is parsed only when CommonUtilities accepts
                // RESPONSECODE and ERRORDESC. When it rejects them, or when any of the sixteen
                // constructor keys is missing, setLAST_COMMUNICATION is not called.
                if (CommonUtilities.getInstance().isServiceResponseValidOrNot(jsonResponse.getString("RESPONSECODE"), jsonResponse.getString("ERRORDESC"))) {
                    JSONObject jsonObjectLastCommunication = jsonResponse.getJSONObject("LAST_COMMUNICATION");
                    JSONObject jsonObject = jsonObjectLastCommunication.getJSONObject("LASTCOMMUNICATION");
                    LastCommunication lastcommunication = new LastCommunication(
                            jsonObject.getString("MSGID"),
                            jsonObject.getString("OPPOSITE_MATRIID"),
                            jsonObject.getString("MSG_TYPE"),
                            jsonObject.getString("STATUS"),
                            jsonObject.getString("REPLIED_MESSAGE"),
                            jsonObject.getString("NEED_STATUS"),
                            jsonObject.getString("DATE_REPLIED"),
                            jsonObject.getString("DATE_RECEIVED"),
                            jsonObject.getString("DATE_DECLINED"),
                            jsonObject.getString("DATE_READ"),
                            jsonObject.getString("INT_READ_STATUS"),
                            jsonObject.getString("MAIL_MESSAGE"),
                            jsonObject.getString("INTEREST_OPTION"),
                            jsonObject.getString("DATEUPDATED"),
                            jsonObject.getString("MSGCK"),
                            jsonObject.getString("MSGSENTREC")
                    );
                    jsonParser.setLAST_COMMUNICATION(lastcommunication);
                }
            } catch (JSONException e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return jsonParser;
        }
        else if (responseCode == 519) {
            try {
                // Flat list pattern shared by many codes: VALUE maps keys to labels, and each pair
                // becomes one unselected entry whose position is the key and whose value is the
                // label, in the order keys() yields them. A missing node in the path throws, the
                // catch logs it, and the empty or partial list is still returned.
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PROFILECREATEDBY").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    // The same scratch object is refilled on every pass; the list receives what
                    // addAllValues returns for it, so whether the stored entries stay distinct
                    // depends on that method.
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 520) {
            try {
                // Code 520 has two shapes for the same EMPLOYEDIN node, chosen by community rather
                // than by inspecting the JSON.
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("EMPLOYEDIN").getJSONObject("VALUE");
                // Either Constants.regCommunityKey or Constants.COMMUNITYID equal to "2100",
                // ignoring case, selects the flat form; every other community expects VALUE to
                // hold groups of key-label pairs.
                if (Constants.regCommunityKey.equalsIgnoreCase("2100") || Constants.COMMUNITYID.equalsIgnoreCase("2100")) {
                    for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                        currentCheckBox.position = iterator.next();
                        currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                        currentCheckBox.selected = false;
                        checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                    }
                } else {
                    for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                        String key = iterator.next();
                        try {
                            JSONObject groupValues = valuesObj.getJSONObject(key);
                            // Grouped pattern: the outer key becomes the label of every entry in
                            // its group, and addAllValuesTo stores it with position and value.
                            // Example: {"G":{"1":"A","2":"B"}} gives two unselected entries, both
                            // labelled "G", with positions "1" and "2".
                            currentCheckBox.label = key;
                            for (Iterator<String> iterator2 = groupValues.keys(); iterator2.hasNext(); ) {
                                String subKey = iterator2.next();
                                currentCheckBox.position = subKey;
                                currentCheckBox.value = groupValues.getString(subKey);
                                currentCheckBox.selected = false;
                                checkBoxItems.add(currentCheckBox.addAllValuesTo(currentCheckBox));
                            }
                        } catch (Exception e) {
                            // A group whose value is not an object throws inside this inner try;
                            // that group alone is logged and skipped, and later groups still
                            // parse.
                            ExceptionTrack.getInstance().TrackLog(e);
                        }
                    }
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2028) {
            try {
                // Caste mapping read under DOMAINVARS."0". The FEATURE and DISPLAYTYPE strings are
                // parsed into the static flags first, so the flags change even when no entries are
                // built.
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // Integer.parseInt throws NumberFormatException for a non-numeric string; the
                // outer catch logs it and returns the empty list, with any flag not yet assigned
                // left at its earlier value.
                Constants.flagForCityFeature = Integer.parseInt(jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("0").getJSONObject("CASTEMAPPING").getString("FEATURE"));
                Constants.flagForCasteAndSubCaste = Integer.parseInt(jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("0").getJSONObject("CASTEMAPPING").getString("DISPLAYTYPE"));
                // Entries are built only when both flags equal 1; any other combination returns an
                // empty list and leaves castLabel unchanged.
                if (Constants.flagForCityFeature == 1 && Constants.flagForCasteAndSubCaste == 1) {
                    Constants.castLabel = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("0").getJSONObject("CASTEMAPPING").getString("LABEL");
                    JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("0").getJSONObject("CASTEMAPPING").getJSONObject("VALUE");
                    for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                        String cast = iterator.next();
                        try {
                            JSONObject groupValues = valuesObj.getJSONObject(cast);
                            currentCheckBox.label = cast;
                            for (Iterator<String> iterator2 = groupValues.keys(); iterator2.hasNext(); ) {
                                String key = iterator2.next();
                                currentCheckBox.position = key;
                                currentCheckBox.value = groupValues.getString(key);
                                currentCheckBox.selected = false;
                                checkBoxItems.add(currentCheckBox.addAllValuesTo(currentCheckBox));
                            }
                        } catch (Exception e) {
                            ExceptionTrack.getInstance().TrackLog(e);
                        }
                    }
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2029 || responseCode == 2140) {
            try {
                // Same shape as 2028 but read from SUBCASTEMAPPING directly under DOMAINVARS. It
                // overwrites the same two static flags, and 548 also writes flagForCityFeature, so
                // the most recent of these calls decides their values.
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                Constants.flagForCityFeature = Integer.parseInt(jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("SUBCASTEMAPPING").getString("FEATURE"));
                Constants.flagForCasteAndSubCaste = Integer.parseInt(jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("SUBCASTEMAPPING").getString("DISPLAYTYPE"));

                // Only FEATURE 1 together with DISPLAYTYPE 1 yields entries and sets subCastLabel;
                // for example FEATURE "1" with DISPLAYTYPE "2" returns an empty list.
                if (Constants.flagForCityFeature == 1 && Constants.flagForCasteAndSubCaste == 1) {
                    Constants.subCastLabel = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("SUBCASTEMAPPING").getString("LABEL");
                    JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("SUBCASTEMAPPING").getJSONObject("VALUE");
                    for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                        String cast = iterator.next();
                        try {
                            JSONObject groupValues = valuesObj.getJSONObject(cast);
                            currentCheckBox.label = cast;
                            for (Iterator<String> iterator2 = groupValues.keys(); iterator2.hasNext(); ) {
                                String key = iterator2.next();
                                currentCheckBox.position = key;
                                currentCheckBox.value = groupValues.getString(key);
                                currentCheckBox.selected = false;
                                checkBoxItems.add(currentCheckBox.addAllValuesTo(currentCheckBox));
                            }
                        } catch (Exception e) {
                            ExceptionTrack.getInstance().TrackLog(e);
                        }
                    }
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2082) {
            try {
                // Reads the same FAMILYVALUE node as codes 538 and 20079, so for one response the
                // three codes give lists with the same content.
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("FAMILYVALUE").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2083) {
            try {
                // Reads the same FAMILYTYPE node as codes 524 and 20078.
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("FAMILYTYPE").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 5) {
            try {
                // Stores only the marital status from COOKIEINFO in Constants; a missing key is
                // logged and the earlier value stays.
                Constants.User_maritalStatus = jsonResponse.getJSONObject("COOKIEINFO").getString("MARITALSTATUS");
            } catch (JSONException e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            // null is returned after both success and failure, so the caller learns nothing from
            // the result; the effect is the Constants write.
            return null;
        }
        else if (responseCode == 8) {
            try {
                // Search results: profiles is replaced by a new list before the loop, so an error
                // partway returns only the profiles before the failing one.
                JSONArray jsonArray = jsonResponse.getJSONObject("SEARCHRES").getJSONArray("PROFILE");
                profiles = new ArrayList<>();
                for (int index = 0; index < jsonArray.length(); index++) {
                    JSONObject profileObj = jsonArray.getJSONObject(index);
                    SearchResultsModel.PROFILE profile = new SearchResultsModel.PROFILE();
                    // Entries whose PROFILESTATUS equals "TD", ignoring case, read just four
                    // fields; every other status reads the full set, where each key except
                    // DATESHORLISTED is required.
                    if (profileObj.getString("PROFILESTATUS").equalsIgnoreCase("TD")) {
                        profile.PUBLISH = profileObj.getString("PUBLISH");
                        profile.THUMBNAME = profileObj.getString("THUMBNAME");
                        profile.MATRIID = profileObj.getString("MATRIID");
                        profile.PROFILESTATUS = profileObj.getString("PROFILESTATUS");
                    } else {
                        profile.AGE = profileObj.getString("AGE");
                        profile.COUNT = profileObj.getString("COUNT");
                        profile.CASTE = profileObj.getString("CASTE");
                        profile.CITY = profileObj.getString("CITY");
                        profile.COUNTRY = profileObj.getString("COUNTRY");
                        // DATESHORLISTED is optional and stays unset when absent; any other
                        // missing key in this branch stops the whole loop.
                        if (profileObj.has("DATESHORLISTED")) {
                            profile.DATESHORLISTED = profileObj.getString("DATESHORLISTED");
                        }
                        profile.DENOMINATION = profileObj.getString("DENOMINATION");
                        profile.EDUCATION = profileObj.getString("EDUCATION");
                        profile.GENDER = profileObj.getString("GENDER");
                        profile.HEIGHT = profileObj.getString("HEIGHT");
                        profile.LASTCOMMUNICATION = profileObj.getString("LASTCOMMUNICATION");
                        profile.LASTLOGIN = profileObj.getString("LASTLOGIN");
                        profile.MARITALSTATUS = profileObj.getString("MARITALSTATUS");
                        profile.MARKASVIEWED = profileObj.getString("MARKASVIEWED");
                        profile.MIMASCORES = profileObj.getString("MIMASCORES");
                        profile.MSGINT = profileObj.getString("MSGINT");
                        profile.MATRIID = profileObj.getString("MATRIID");
                        profile.NAME = profileObj.getString("NAME");
                        profile.ONLINEFLAG = profileObj.getString("ONLINEFLAG");
                        profile.ONLINESTATUS = profileObj.getString("ONLINESTATUS");
                        profile.OCCUPATION = profileObj.getString("OCCUPATION");
                        profile.PACKAGETYPE = profileObj.getString("PACKAGETYPE");
                        profile.PAIDSTATUS = profileObj.getString("PAIDSTATUS");
                        profile.PHONEVERIFIED = profileObj.getString("PHONEVERIFIED");
                        profile.PHOTOAVAILABLE = profileObj.getString("PHOTOAVAILABLE");
                        profile.PHOTOPROTECTED = profileObj.getString("PHOTOPROTECTED");
                        profile.PHOTOREQUEST = profileObj.getString("PHOTOREQUEST");
                        profile.PHOTOSTATUS = profileObj.getString("PHOTOSTATUS");
                        profile.PRIVILAGE = profileObj.getString("PRIVILAGE");
                        profile.PROFILEHIGHLIGHTER = profileObj.getString("PROFILEHIGHLIGHTER");
                        profile.PROFILESHORTLISTED = profileObj.getString("PROFILESHORTLISTED");
                        profile.PROFILESTATUS = profileObj.getString("PROFILESTATUS");
                        profile.PUBLISH = profileObj.getString("PUBLISH");
                        profile.RELIGION = profileObj.getString("RELIGION");
                        profile.SOIC = profileObj.getString("SOIC");
                        profile.STAR = profileObj.getString("STAR");
                        profile.STATE = profileObj.getString("STATE");
                        profile.SUBCASTE = profileObj.getString("SUBCASTE");
                        profile.THUMBNAME = profileObj.getString("THUMBNAME");
                        profile.ISMASK = profileObj.getString("ISMASK");
                        profile.MASKEDMATRIID = profileObj.getString("MASKEDMATRIID");
                        profile.PUBLISHCONTENT = profileObj.getString("PUBLISHCONTENT");
                        profile.GRADUATION = profileObj.getString("GRADUATION");
                        profile.POSTGRADUATION = profileObj.getString("POSTGRADUATION");
                        profile.SUPERSPECIALISATION = profileObj.getString("SUPERSPECIALISATION");
                        profile.SPECIALISATION = profileObj.getString("SPECIALISATION");
                        profile.EMPLOYEMENTSTATUS = profileObj.getString("EMPLOYEMENTSTATUS");
                        profile.EDUCATIONSTATUS = profileObj.getString("EDUCATIONSTATUS");
                    }
                    profiles.add(profile);
                }
            } catch (JSONException e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return profiles;
        }
        else if (responseCode == 15) {
            // Refine-search filters. The static mainObjects list is replaced at the start, so a
            // failure afterwards still discards the previous filters. Codes 550, 20085, and 2117
            // or 20109 outside community "2100", read this list later.
            mainObjects = new ArrayList<>();

            // Each top-level key other than RESPONSECODE and ERRORDESC becomes one
            // RefineSearch_Json_MainObjectsClass labelled with that key, in the order keys()
            // yields them.
            Iterator<String> it = jsonResponse.keys();
            while (it.hasNext()) {
                String s1 = it.next();
                try {
                    RefineSearch_Json_MainObjectsClass currentEachObject = new RefineSearch_Json_MainObjectsClass();
                    RefineSearch_ModelClass obj = new RefineSearch_ModelClass();

                    RefineSearch_ModelClass.PaymentSearchPromo paymentSearchPromo = new RefineSearch_ModelClass.PaymentSearchPromo();

                    ArrayList<RefineSearch_StateClass> subValuesArray = new ArrayList<>();

                    // The two status keys are skipped after this pass's model objects have been
                    // created; those objects are simply dropped.
                    if (s1.equalsIgnoreCase("RESPONSECODE") || s1.equalsIgnoreCase("ERRORDESC")) {
                        continue;
                    }
                    // Main object set to local model class
                    currentEachObject.setMainObjectsLabel(s1);
                    JSONObject jsonObjectSubValues = jsonResponse.getJSONObject(s1);
                    obj.setMainKey(s1);

                    // SEARCHPROMO holds promo fields instead of filter values: every field is
                    // optional, LABEL and AVAIL are not read, and the entry is added before the
                    // skip past the filter parsing below.
                    if (s1.equalsIgnoreCase("SEARCHPROMO")) {
                        if (jsonObjectSubValues.has("SHOWPROMO")) {
                            paymentSearchPromo.setShowPromo(jsonObjectSubValues.getString("SHOWPROMO"));
                        }
                        if (jsonObjectSubValues.has("TITLE")) {
                            paymentSearchPromo.setTITLE(jsonObjectSubValues.getString("TITLE"));
                        }
                        if (jsonObjectSubValues.has("BUTTONNAME")) {
                            paymentSearchPromo.setBUTTONNAME(jsonObjectSubValues.getString("BUTTONNAME"));
                        }
                        if (jsonObjectSubValues.has("PAYMENTREDIRECTION")) {
                            paymentSearchPromo.setPAYMENTREDIRECTION(jsonObjectSubValues.getString("PAYMENTREDIRECTION"));
                        }
                        if (jsonObjectSubValues.has("VARIATION")) {
                            paymentSearchPromo.setVARIATION(jsonObjectSubValues.getString("VARIATION"));
                        }
                        if (jsonObjectSubValues.has("FREEDAYSLEFT")) {
                            paymentSearchPromo.setFREEDAYSLEFT(jsonObjectSubValues.getString("FREEDAYSLEFT"));
                        }
                        if (jsonObjectSubValues.has("IMAGEURL")) {
                            paymentSearchPromo.setIMAGEURL(jsonObjectSubValues.getString("IMAGEURL"));
                        }
                        obj.setpaymentSearchPromo(paymentSearchPromo);
                        currentEachObject.setMainObjects_ModelClass(obj);
                        mainObjects.add(currentEachObject);

                        continue;
                    }

                    // Every other key needs LABEL and AVAIL; if either is missing, the catch skips
                    // this key only and the loop goes on with the next one.
                    obj.setLable(jsonObjectSubValues.getString("LABEL"));
                    obj.setAvailability(jsonObjectSubValues.getString("AVAIL"));
                    if (jsonObjectSubValues.has("ISCLICKABLE")) {
                        obj.setIsClickable(jsonObjectSubValues.getString("ISCLICKABLE"));
                    }
                    // isNull is true both for an absent key and for a JSON null, so either case
                    // leaves the module unset.
                    if (!jsonObjectSubValues.isNull("MODULE")) {
                        obj.setModel(jsonObjectSubValues.getString("MODULE"));
                    }
                    // With VALUE present, each key-label pair becomes one unselected state; with
                    // VALUE absent or null a single state with empty key and value is added, so
                    // every parsed filter has at least one state. Example: VALUE {"1":"A"} gives
                    // one state with key "1" and value "A".
                    if (!jsonObjectSubValues.isNull("VALUE")) {
                        JSONObject refineObj = jsonObjectSubValues.getJSONObject("VALUE");
                        Iterator<String> itV = refineObj.keys();
                        while (itV.hasNext()) {
                            RefineSearch_StateClass subClasses = new RefineSearch_StateClass();
                            String KeyV = itV.next();
                            subClasses.setKey(KeyV);
                            subClasses.setValue(refineObj.getString(KeyV));
                            subClasses.setSelected(false);
                            subValuesArray.add(subClasses);
                        }
                    } else {
                        RefineSearch_StateClass subClasses = new RefineSearch_StateClass();
                        subClasses.setKey("");
                        subClasses.setValue("");
                        subClasses.setSelected(false);
                        subValuesArray.add(subClasses);
                    }
                    //set sub class model list to main  class
                    obj.setRefineSearch_StateClasses(subValuesArray);
                    currentEachObject.setMainObjects_ModelClass(obj);
                    mainObjects.add(currentEachObject);
                } catch (Exception e) {
                    e.getMessage();
                    ExceptionTrack.getInstance().TrackLog(e);
                }
            }
            // true is returned even if every key failed; the results exist only in the static
            // mainObjects list.
            return true;
        }
        else if (responseCode == 522) {
            try {
                // Height list from HEIGHTINFTCM; code 546 reads HEIGHTINFT instead with the same
                // flat walk.
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("HEIGHTINFTCM").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 523) {
            try {
                // Physical status list; entries start unselected and carry no label.
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PHYSICALSTATUS").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 524) {
            try {
                // Reads the same FAMILYTYPE node as 2083 and 20078.
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("FAMILYTYPE").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 525) {
            try {
                // Saved searches: each ITEMS entry must have SAVEDSEARCHID and SEARCHNAME, and a
                // missing one stops the loop.
                currentSavedSearch = new SaveRefineSearchCount_ModelClass();
                countList = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject savedSearch = jsonResponse.getJSONObject("SAVEDSEARCH");
                JSONArray savedSearchArray = savedSearch.getJSONArray("ITEMS");
                for (int i = 0; i < savedSearchArray.length(); i++) {
                    JSONObject p = savedSearchArray.getJSONObject(i);
                    currentSavedSearch.searchId = p.getString("SAVEDSEARCHID");
                    currentSavedSearch.searchName = p.getString("SEARCHNAME");
                    // currentSavedSearch is refilled for each item, and the list receives what its
                    // addAllValues returns.
                    countList.add(currentSavedSearch.addAllValues(currentSavedSearch));
                }
                // COUNT is read only after every item parsed. If ITEMS is missing or an item
                // fails, COUNT is not stored, and countList is returned as far as it got.
                currentSavedSearch.searchCount = savedSearch.getString("COUNT");
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return countList;
        }
        else if (responseCode == 526) {
            // Domain features: each key under DOMAINVARS.DOMAINFEATURES becomes one
            // MainObject_FeatureTypes_ModelClass. Four prefill keys write Constants instead of
            // reading feature fields, yet they still add an entry.
            featureTypeList = new ArrayList<>();
            JSONObject jsonObject = null;
            try {
                jsonObject = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("DOMAINFEATURES");
            } catch (JSONException e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            for (Iterator<String> sIterator = jsonObject.keys(); sIterator.hasNext(); ) {
                String key = sIterator.next();
                try {
                    MainObject_FeatureTypes_ModelClass mainObject_feature_modelClass = new MainObject_FeatureTypes_ModelClass();
                    FeatureTypes_ModelClass featureTypes_modelClass = new FeatureTypes_ModelClass();
                    ArrayList<RefineSearch_StateClass> refineSearchModelsList = new ArrayList<>();
                    mainObject_feature_modelClass.setMainTitle(key);
                    // COUNTRYIPLOCATION, PREFILLISDCODE, PREFILLCOUNTRY and PREFILLCURRENCY only
                    // set Constants. They skip the FEATURE fields, so their list entries hold a
                    // default FeatureTypes_ModelClass with an empty value list.
                    if (key.equalsIgnoreCase("COUNTRYIPLOCATION")) {
                        JSONObject jsonObjectCountryIp = jsonObject.getJSONObject("COUNTRYIPLOCATION");
                        Constants.regCountryIPLocation = jsonObjectCountryIp.getString("VALUE");
                    } else if (key.equalsIgnoreCase("PREFILLISDCODE")) {
                        JSONObject jsonObjectISDCode = jsonObject.getJSONObject("PREFILLISDCODE");
                        JSONObject jsonObjectISDCodeValues = jsonObjectISDCode.getJSONObject("VALUE");
                        // Every value in VALUE is written in turn, so the last one yielded by
                        // keys() is what regCountryCode keeps; an empty VALUE leaves it unchanged.
                        for (Iterator<String> iterator = jsonObjectISDCodeValues.keys(); iterator.hasNext(); ) {
                            Constants.regCountryCode = jsonObjectISDCodeValues.getString(iterator.next());
                        }
                    } else if (key.equalsIgnoreCase("PREFILLCOUNTRY")) {
                        JSONObject jsonObjectCountry = jsonObject.getJSONObject("PREFILLCOUNTRY");
                        JSONObject jsonObjectCountryValues = jsonObjectCountry.getJSONObject("VALUE");
                        for (Iterator<String> iterator = jsonObjectCountryValues.keys(); iterator.hasNext(); ) {
                            // Key and label come from the same entry, and
                            // phoneValidationCountryKey follows regCountryKey; with several
                            // entries the last one sets all three.
                            Constants.regCountryKey = iterator.next();
                            Constants.regCountry = jsonObjectCountryValues.getString(Constants.regCountryKey);
                            Constants.phoneValidationCountryKey = Constants.regCountryKey;
                        }

                        //Set citizenship
                        if (Constants.regCommunityKey.equals("2006")) {
                            // Only when regCommunityKey equals "2006" is citizenship set from the
                            // prefilled country, key and label together; other communities keep
                            // their earlier citizenship values.
                            Constants.regCitizenship = Constants.regCountry;
                            Constants.regCitizenshipKey = Constants.regCountryKey;
                        }
                    } else if (key.equalsIgnoreCase("PREFILLCURRENCY")) {
                        JSONObject jsonObjectCurrency = jsonObject.getJSONObject("PREFILLCURRENCY");
                        JSONObject jsonObjectCurrencyValues = jsonObjectCurrency.getJSONObject("VALUE");
                        for (Iterator<String> iterator = jsonObjectCurrencyValues.keys(); iterator.hasNext(); ) {
                            Constants.regCurrencyKey = iterator.next();
                            // The currency label is split on "-" and the second part becomes
                            // regCurrency; "A-B" gives "B" and "A-B-C" also gives "B". A label
                            // with no "-" throws ArrayIndexOutOfBoundsException, caught per key,
                            // so that key adds no list entry while regCurrencyKey keeps the new
                            // key.
                            String[] split = jsonObjectCurrencyValues.getString(Constants.regCurrencyKey).split("-");
                            Constants.regCurrency = split[1];
                        }
                    } else {
                        JSONObject domainFeatures = jsonObject.getJSONObject(key);
                        featureTypes_modelClass.setFeature(domainFeatures.getString("FEATURE"));
                        featureTypes_modelClass.setMandatory(domainFeatures.getString("MANDATORY"));
                        featureTypes_modelClass.setDisplayType(domainFeatures.getString("DISPLAYTYPE"));
                        featureTypes_modelClass.setLabel(domainFeatures.getString("LABEL"));
                        featureTypes_modelClass.setDbField(domainFeatures.getString("DBFIELD"));

                        // Values are read only for enabled features with display type 1 or 2;
                        // otherwise the entry keeps an empty value list. Example: FEATURE "1" with
                        // DISPLAYTYPE "3" stores the label and flags but no values.
                        if (featureTypes_modelClass.getFeature().equals("1") &&
                                (featureTypes_modelClass.getDisplayType().equals("1") || featureTypes_modelClass.getDisplayType().equals("2"))) {
                            JSONObject valuesObj = domainFeatures.getJSONObject("VALUE");
                            Iterator<String> iterator = valuesObj.keys();
                            // For AGE, the four bounds go into Constants before the loop. A
                            // missing bound throws and drops the whole AGE entry, and the same
                            // four keys also become ordinary value states in the loop.
                            if (key.equalsIgnoreCase("AGE")) {
                                Constants.regFStartAge = valuesObj.getString("FSTARTAGE");
                                Constants.regFEndAge = valuesObj.getString("FENDAGE");
                                Constants.regMStartAge = valuesObj.getString("MSTARTAGE");
                                Constants.regMEndAge = valuesObj.getString("MENDAGE");
                            }
                            while (iterator.hasNext()) {
                                RefineSearch_StateClass subClasses = new RefineSearch_StateClass();
                                String keyValues = iterator.next();
                                subClasses.setKey(keyValues);
                                subClasses.setValue(valuesObj.getString(keyValues));
                                subClasses.setSelected(false);
                                refineSearchModelsList.add(subClasses);
                            }
                        }
                    }
                    //set sub class model list to main  class
                    featureTypes_modelClass.setRefineStateClasses(refineSearchModelsList);
                    mainObject_feature_modelClass.setFeatureTypes_ModelClass(featureTypes_modelClass);
                    //set main class to list
                    featureTypeList.add(mainObject_feature_modelClass);
                    // Saving after every key rewrites the stored list with everything parsed so
                    // far, so an exception on a later key still leaves the earlier keys saved.
                    SharedPreferenceData.getInstance().saveFeatureTypeValues(context, featureTypeList);
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                }
            }
            return true;
        }
        else if (responseCode == 527) {
            try {
                // Occupation group list, flat, with entries unselected.
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("OCCUPATIONGROUP").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 528) {
            try {
                // Currency type list from RUPEETYPE; code 2091 reads the same node.
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("RUPEETYPE").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 529) {
            // Grouped feature list from DOMAINVARS, saved through saveCalturalBgs. Unlike 526
            // there are no prefill keys, and each key must carry FEATURE, MANDATORY, DISPLAYTYPE,
            // LABEL and DBFIELD or it is skipped.
            featureTypeList = new ArrayList<>();
            JSONObject jsonObject = null;
            try {
                jsonObject = jsonResponse.getJSONObject("DOMAINVARS");
            } catch (JSONException e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            for (Iterator<String> sIterator = jsonObject.keys(); sIterator.hasNext(); ) {
                String key = sIterator.next();
                try {
                    MainObject_FeatureTypes_ModelClass mainObject_feature_modelClass = new MainObject_FeatureTypes_ModelClass();
                    FeatureTypes_ModelClass featureTypes_modelClass = new FeatureTypes_ModelClass();
                    ArrayList<RefineSearch_StateClass> refineSearchModelsList = new ArrayList<>();
                    mainObject_feature_modelClass.setMainTitle(key);
                    JSONObject domainFeatures = jsonObject.getJSONObject(key);
                    featureTypes_modelClass.setFeature(domainFeatures.getString("FEATURE"));
                    featureTypes_modelClass.setMandatory(domainFeatures.getString("MANDATORY"));
                    featureTypes_modelClass.setDisplayType(domainFeatures.getString("DISPLAYTYPE"));
                    featureTypes_modelClass.setLabel(domainFeatures.getString("LABEL"));
                    featureTypes_modelClass.setDbField(domainFeatures.getString("DBFIELD"));

                    // Only FEATURE "1" with DISPLAYTYPE "1" or "2" reads VALUE, and here VALUE
                    // holds groups of pairs rather than flat pairs.
                    if (featureTypes_modelClass.getFeature().equals("1") && (featureTypes_modelClass.getDisplayType().equals("1") || featureTypes_modelClass.getDisplayType().equals("2"))) {
                        JSONObject valuesObj = domainFeatures.getJSONObject("VALUE");
                        // Values are grouped; each entry keeps its group key as label
                        for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                            String groupKey = iterator.next();
                            try {
                                JSONObject groupValues = valuesObj.getJSONObject(groupKey);
                                for (Iterator<String> iterator2 = groupValues.keys(); iterator2.hasNext(); ) {
                                    String keyValues = iterator2.next();
                                    RefineSearch_StateClass subClasses = new RefineSearch_StateClass();
                                    // Example: VALUE {"G":{"5":"X","6":"Y"}} gives two states,
                                    // both labelled "G", with keys "5" and "6".
                                    subClasses.label = groupKey;
                                    subClasses.setKey(keyValues);
                                    subClasses.setValue(groupValues.getString(keyValues));
                                    subClasses.setSelected(false);
                                    refineSearchModelsList.add(subClasses);
                                }
                            } catch (Exception e) {
                                // A group that is not an object is logged and skipped; the feature
                                // is still added with the states from the other groups.
                                ExceptionTrack.getInstance().TrackLog(e);
                            }
                        }
                    }
                    //set sub class model list to main  class
                    featureTypes_modelClass.setRefineStateClasses(refineSearchModelsList);
                    mainObject_feature_modelClass.setFeatureTypes_ModelClass(featureTypes_modelClass);
                    //set main class to list
                    featureTypeList.add(mainObject_feature_modelClass);
                    // Saved after each key, as in 526, so earlier keys survive a failure on a
                    // later one.
                    SharedPreferenceData.getInstance().saveCalturalBgs(context, featureTypeList);
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                }
            }
            return true;
        }
        else if (responseCode == 530) {
            try {
                // Resident status list, flat and unselected.
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("RESIDENTSTATUS").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 531) {
            try {
                // Number-of-children list, flat and unselected.
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("NUMBEROFCHILDRENLIST").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 532) {
            try {
                // Children living status list, flat and unselected.
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("CHILDRENLIVINGSTATUS").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 533) {
            // Same grouped walk as 529, but the list goes to saveSubCastValues; the two branches
            // differ only in the save method.
            featureTypeList = new ArrayList<>();
            JSONObject jsonObject = null;
            try {
                jsonObject = jsonResponse.getJSONObject("DOMAINVARS");
            } catch (JSONException e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            for (Iterator<String> sIterator = jsonObject.keys(); sIterator.hasNext(); ) {
                String key = sIterator.next();
                try {
                    MainObject_FeatureTypes_ModelClass mainObject_feature_modelClass = new MainObject_FeatureTypes_ModelClass();
                    FeatureTypes_ModelClass featureTypes_modelClass = new FeatureTypes_ModelClass();
                    ArrayList<RefineSearch_StateClass> refineSearchModelsList = new ArrayList<>();
                    mainObject_feature_modelClass.setMainTitle(key);

                    JSONObject domainFeatures = jsonObject.getJSONObject(key);
                    featureTypes_modelClass.setFeature(domainFeatures.getString("FEATURE"));
                    featureTypes_modelClass.setMandatory(domainFeatures.getString("MANDATORY"));
                    featureTypes_modelClass.setDisplayType(domainFeatures.getString("DISPLAYTYPE"));
                    featureTypes_modelClass.setLabel(domainFeatures.getString("LABEL"));
                    featureTypes_modelClass.setDbField(domainFeatures.getString("DBFIELD"));

                    if (featureTypes_modelClass.getFeature().equals("1") && (featureTypes_modelClass.getDisplayType().equals("1") || featureTypes_modelClass.getDisplayType().equals("2"))) {
                        JSONObject valuesObj = domainFeatures.getJSONObject("VALUE");
                        for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                            String groupKey = iterator.next();
                            try {
                                JSONObject groupValues = valuesObj.getJSONObject(groupKey);
                                for (Iterator<String> iterator2 = groupValues.keys(); iterator2.hasNext(); ) {
                                    String keyValues = iterator2.next();
                                    RefineSearch_StateClass subClasses = new RefineSearch_StateClass();
                                    subClasses.label = groupKey;
                                    subClasses.setKey(keyValues);
                                    subClasses.setValue(groupValues.getString(keyValues));
                                    subClasses.setSelected(false);
                                    refineSearchModelsList.add(subClasses);
                                }
                            } catch (Exception e) {
                                ExceptionTrack.getInstance().TrackLog(e);
                            }
                        }
                    }
                    //set sub class model list to main  class
                    featureTypes_modelClass.setRefineStateClasses(refineSearchModelsList);
                    mainObject_feature_modelClass.setFeatureTypes_ModelClass(featureTypes_modelClass);

                    //set main class to list
                    featureTypeList.add(mainObject_feature_modelClass);
                    SharedPreferenceData.getInstance().saveSubCastValues(context, featureTypeList);
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                }
            }
            return true;
        }
        else if (responseCode == 534) {
            // Unlike 529, 533 and 535, only DISPLAYTYPE "1" reads values here and VALUE is flat,
            // so DISPLAYTYPE "2" yields an empty value list.
            featureTypeList = new ArrayList<>();
            JSONObject jsonObject = null;
            try {
                jsonObject = jsonResponse.getJSONObject("DOMAINVARS");
            } catch (JSONException e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            Iterator<String> sIterator = jsonObject.keys();
            for (; sIterator.hasNext(); ) {
                String key = sIterator.next();
                try {
                    MainObject_FeatureTypes_ModelClass mainObject_feature_modelClass = new MainObject_FeatureTypes_ModelClass();
                    FeatureTypes_ModelClass featureTypes_modelClass = new FeatureTypes_ModelClass();
                    ArrayList<RefineSearch_StateClass> refineSearchModelsList = new ArrayList<>();
                    mainObject_feature_modelClass.setMainTitle(key);
                    JSONObject domainFeatures = jsonObject.getJSONObject(key);
                    featureTypes_modelClass.setFeature(domainFeatures.getString("FEATURE"));
                    featureTypes_modelClass.setMandatory(domainFeatures.getString("MANDATORY"));
                    featureTypes_modelClass.setDisplayType(domainFeatures.getString("DISPLAYTYPE"));
                    featureTypes_modelClass.setLabel(domainFeatures.getString("LABEL"));
                    featureTypes_modelClass.setDbField(domainFeatures.getString("DBFIELD"));

                    if ((featureTypes_modelClass.getFeature().equals("1") && featureTypes_modelClass.getDisplayType().equals("1"))) {
                        JSONObject valuesObj = domainFeatures.getJSONObject("VALUE");
                        for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                            RefineSearch_StateClass subClasses = new RefineSearch_StateClass();
                            String keyValues = iterator.next();
                            subClasses.setKey(keyValues);
                            subClasses.setValue(valuesObj.getString(keyValues));
                            subClasses.setSelected(false);
                            refineSearchModelsList.add(subClasses);
                        }
                    }
                    //set sub class model list to main  class
                    featureTypes_modelClass.setRefineStateClasses(refineSearchModelsList);
                    mainObject_feature_modelClass.setFeatureTypes_ModelClass(featureTypes_modelClass);

                    //set main class to list
                    featureTypeList.add(mainObject_feature_modelClass);
                    // Called after each key with the list so far, so the final save holds every
                    // key that parsed.
                    SharedPreferenceData.getInstance().saveWillingToMarryValues(context, featureTypeList);
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                }
            }
            return true;
        }
        else if (responseCode == 535) {
            // Empties the "saveCast" preferences file before parsing. Mode 0 is
            // Context.MODE_PRIVATE and commit writes synchronously, so the file is already empty
            // when parsing starts.
            SharedPreferences cast_pref = context.getSharedPreferences("saveCast", 0); // 0 - for private mode
            SharedPreferences.Editor cast_editor = cast_pref.edit();
            cast_editor.clear();
            cast_editor.commit();
            featureTypeList = new ArrayList<>();
            JSONObject jsonObject = null;
            try {
                jsonObject = jsonResponse.getJSONObject("DOMAINVARS");
            } catch (JSONException e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            Iterator<String> sIterator = jsonObject.keys();
            for (; sIterator.hasNext(); ) {
                String key = sIterator.next();
                try {
                    MainObject_FeatureTypes_ModelClass mainObject_feature_modelClass = new MainObject_FeatureTypes_ModelClass();
                    FeatureTypes_ModelClass featureTypes_modelClass = new FeatureTypes_ModelClass();
                    ArrayList<RefineSearch_StateClass> refineSearchModelsList = new ArrayList<>();
                    mainObject_feature_modelClass.setMainTitle(key);

                    JSONObject domainFeatures = jsonObject.getJSONObject(key);
                    featureTypes_modelClass.setFeature(domainFeatures.getString("FEATURE"));
                    featureTypes_modelClass.setMandatory(domainFeatures.getString("MANDATORY"));
                    featureTypes_modelClass.setDisplayType(domainFeatures.getString("DISPLAYTYPE"));
                    featureTypes_modelClass.setLabel(domainFeatures.getString("LABEL"));
                    featureTypes_modelClass.setDbField(domainFeatures.getString("DBFIELD"));

                    // Same grouped walk as 529; each parsed key triggers saveCastValues with the
                    // list so far.
                    if (featureTypes_modelClass.getFeature().equals("1") && (featureTypes_modelClass.getDisplayType().equals("1") || featureTypes_modelClass.getDisplayType().equals("2"))) {
                        JSONObject valuesObj = domainFeatures.getJSONObject("VALUE");
                        for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                            String groupKey = iterator.next();
                            try {
                                JSONObject groupValues = valuesObj.getJSONObject(groupKey);
                                for (Iterator<String> iterator2 = groupValues.keys(); iterator2.hasNext(); ) {
                                    String keyValues = iterator2.next();
                                    RefineSearch_StateClass subClasses = new RefineSearch_StateClass();
                                    subClasses.label = groupKey;
                                    subClasses.setKey(keyValues);
                                    subClasses.setValue(groupValues.getString(keyValues));
                                    subClasses.setSelected(false);
                                    refineSearchModelsList.add(subClasses);
                                }
                            } catch (Exception e) {
                                ExceptionTrack.getInstance().TrackLog(e);
                            }
                        }
                    }
                    //set sub class model list to main  class
                    featureTypes_modelClass.setRefineStateClasses(refineSearchModelsList);
                    mainObject_feature_modelClass.setFeatureTypes_ModelClass(featureTypes_modelClass);

                    //set main class to list
                    featureTypeList.add(mainObject_feature_modelClass);
                    SharedPreferenceData.getInstance().saveCastValues(context, featureTypeList);
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                }
            }
            return true;
        }
        else if (responseCode == 536) {
            // Gothram mapping: sets a mandatory flag and a visibility level in Constants, and
            // builds grouped entries only for display type 1.
            checkBoxItems = new ArrayList<>();
            currentCheckBox = new RefineSearchCheckBox_ModelClass();
            try {
                JSONObject gothramMapping = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("GOTHRAMMAPPING");
                // FEATURE and MANDATORY must both be "1"; for example FEATURE "1" with MANDATORY
                // "0" takes the else path, which sets "0" and 0 and returns an empty list.
                if (gothramMapping.getString("FEATURE").equals("1") && gothramMapping.getString("MANDATORY").equals("1")) {
                    Constants.regGothramMandatory = "1";
                    // Only display type 1 reads the grouped VALUE, each entry labelled with its
                    // group key.
                    if (gothramMapping.getString("DISPLAYTYPE").equals("1")) {
                        Constants.gothramVisiblility = 1;
                        JSONObject valuesObj = gothramMapping.getJSONObject("VALUE");
                        for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                            String key = iterator.next();
                            try {
                                JSONObject groupValues = valuesObj.getJSONObject(key);
                                currentCheckBox.label = key;
                                for (Iterator<String> iterator2 = groupValues.keys(); iterator2.hasNext(); ) {
                                    String subKey = iterator2.next();
                                    currentCheckBox.position = subKey;
                                    currentCheckBox.value = groupValues.getString(subKey);
                                    currentCheckBox.setSelected(false);
                                    checkBoxItems.add(currentCheckBox.addAllValuesTo(currentCheckBox));
                                }
                            } catch (Exception e) {
                                ExceptionTrack.getInstance().TrackLog(e);
                            }
                        }
                    } else if (gothramMapping.getString("DISPLAYTYPE").equals("2")) {
                        // Display types 2 and 3 record the visibility but return no entries; any
                        // other display type leaves gothramVisiblility at its previous value while
                        // regGothramMandatory is already "1".
                        Constants.gothramVisiblility = 2;
                    } else if (gothramMapping.getString("DISPLAYTYPE").equals("3")) {
                        Constants.gothramVisiblility = 3;
                    }
                } else {
                    // A missing GOTHRAMMAPPING throws before this point, so neither flag changes
                    // in that case.
                    Constants.regGothramMandatory = "0";
                    Constants.gothramVisiblility = 0;
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 537) {
            try {
                // Reads FAMILYSTATUS, the same node as code 20080.
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("FAMILYSTATUS").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 538) {
            try {
                // Reads FAMILYVALUE, as 2082 and 20079 do.
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("FAMILYVALUE").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 539) {
            try {
                // Reads RELIGIOUS, the node code 2099 also reads.
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("RELIGIOUS").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 540) {
            try {
                // Reads ETHINICITY, as spelled, also read by 2019 and 2137.
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("ETHINICITY").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 541) {
            // Education groups from the mapped EducationGrouping. There is no try in this branch,
            // so if the EDUCATIONWITHMAPPING or VALUE lookup finds nothing, the resulting
            // exception is not caught here.
            this.currentListItem = new List_Items();
            this.listItems = new ArrayList<>();
            allItemList = new ArrayList<>();

            Iterator it = educationGrouping.DOMAINVARS.get("EDUCATIONWITHMAPPING").get("VALUE").entrySet().iterator();
            while (it.hasNext()) {
                // Each outer entry is one group: its key becomes a header row and its inner map's
                // pairs become item rows, in the map's iteration order. The raw casts assume
                // groups of String to String maps.
                Map.Entry<String, LinkedHashMap<String, String>> treeMpPair = (Map.Entry) it.next();
                List_Header_Class headerItem = new List_Header_Class();
                headerItem.setHeader_name(treeMpPair.getKey());
                listItems.add(headerItem);
                Iterator menuItem = treeMpPair.getValue().entrySet().iterator();
                while (menuItem.hasNext()) {
                    Map.Entry<String, String> treeJobCat = (Map.Entry) menuItem.next();
                    this.currentListItem.setKey(treeJobCat.getKey());
                    this.currentListItem.setValue(treeJobCat.getValue());
                    // addAllItems is called twice per pair, once for allItemList and once for
                    // listItems, so each list receives its own call's result for the same scratch
                    // row.
                    allItemList.add(this.currentListItem.addAllItems(this.currentListItem));
                    this.listItems.add(this.currentListItem.addAllItems(this.currentListItem));
                }
            }
            return this.listItems;
        }
        else if (responseCode == 542) {
            // Occupation groups from OCCUPATIONWITHMAPPING: the same walk as 541, except that
            // header rows depend on regEmployedKey.
            this.currentListItem = new List_Items();
            this.listItems = new ArrayList<>();
            allItemList = new ArrayList<>();

            Iterator it = educationGrouping.DOMAINVARS.get("OCCUPATIONWITHMAPPING").get("VALUE").entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, LinkedHashMap<String, String>> treeMpPair = (Map.Entry) it.next();

                // Headers are added only when regEmployedKey is non-null and, after trimming, not
                // "7". For example " 7 " or null gives item rows alone with no group headers.
                if (null != Constants.regEmployedKey && !Constants.regEmployedKey.trim().equalsIgnoreCase("7")) {
                    List_Header_Class headerItem = new List_Header_Class();
                    headerItem.setHeader_name(treeMpPair.getKey());
                    listItems.add(headerItem);
                }
                Iterator menuItem = treeMpPair.getValue().entrySet().iterator();
                while (menuItem.hasNext()) {
                    Map.Entry<String, String> treeJobCat = (Map.Entry) menuItem.next();
                    this.currentListItem.setKey(treeJobCat.getKey());
                    this.currentListItem.setValue(treeJobCat.getValue());
                    allItemList.add(this.currentListItem.addAllItems(this.currentListItem));
                    this.listItems.add(this.currentListItem.addAllItems(this.currentListItem));
                }
            }
            return this.listItems;
        }
        else if (responseCode == 550) {
            // Education with preselection: chosen keys come from saved REducation entries when any
            // exist, otherwise from the EDUCATIONCATEGORY filter in mainObjects, which code 15
            // must then already have filled.
            ArrayList selectedTempId = new ArrayList();
            this.currentListItem = new List_Items();
            this.listItems = new ArrayList<>();

            if (SharedPreferenceData.getInstance().getREducation().size() > 0) {
                for (int x = 0; x < SharedPreferenceData.getInstance().getREducation().size(); x++) {
                    selectedTempId.add(SharedPreferenceData.getInstance().getREducation().get(x).getKey());
                    // A saved entry valued "Any", ignoring case, sets anyValueSelected. Nothing in
                    // this class resets that field to false, so it stays true for later calls on
                    // this instance.
                    if (SharedPreferenceData.getInstance().getREducation().get(x).getValue().equalsIgnoreCase("Any"))
                        anyValueSelected = true;
                }
            } else {
                // Every state of the matching filter counts as chosen, whatever its selected flag;
                // the EDUCATIONCATEGORY label is matched ignoring case.
                for (int j = 0; j < mainObjects.size(); j++) {
                    if (mainObjects.get(j).mainObjectsLabel.equalsIgnoreCase("EDUCATIONCATEGORY")) {
                        currentRefineSearch = new RefineSearch_ModelClass();
                        currentRefineSearch = mainObjects.get(j).getMainObjects_ModelClass();

                        for (int k = 0; k < currentRefineSearch.refineSearch_StateClasses.size(); k++) {
                            selectedTempId.add(currentRefineSearch.refineSearch_StateClasses.get(k).getKey());
                            if (currentRefineSearch.refineSearch_StateClasses.get(k).getValue().equalsIgnoreCase("Any")) {
                                anyValueSelected = true;
                            }
                        }
                    }
                }
            }
            // Called while listItems is still empty, so the "Any" row becomes row 0 and the groups
            // follow it.
            addAnyOption(anyValueSelected);
            Iterator it = educationGrouping.DOMAINVARS.get("EDUCATIONWITHMAPPING").get("VALUE").entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, LinkedHashMap<String, String>> treeMpPair = (Map.Entry) it.next();
                List_Header_Class headerItem = new List_Header_Class();
                headerItem.setHeader_name(treeMpPair.getKey());
                listItems.add(headerItem);
                Iterator menuItem = treeMpPair.getValue().entrySet().iterator();
                while (menuItem.hasNext()) {
                    Map.Entry<String, String> treeJobCat = (Map.Entry) menuItem.next();
                    // A row is checked when its key is among the chosen keys; contains compares
                    // Strings with equals, so "05" does not match "5".
                    if (selectedTempId.contains(treeJobCat.getKey())) {
                        this.currentListItem.setKey(treeJobCat.getKey());
                        this.currentListItem.setValue(treeJobCat.getValue());
                        this.currentListItem.setChecked(true);
                    } else {
                        this.currentListItem.setKey(treeJobCat.getKey());
                        this.currentListItem.setValue(treeJobCat.getValue());
                        this.currentListItem.setChecked(false);
                    }
                    // Header rows are added unchecked, and item rows carry the checked state set
                    // just above.
                    this.listItems.add(this.currentListItem.addAllItemsForEducation(this.currentListItem));
                }
            }
            return this.listItems;
        }
        else if (responseCode == 553) {
            try {
                // Income text list, flat and unselected.
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("INCOMETEXT").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2015) {
            // Membership plans; a null payload returns null at once instead of entering the try.
            if (jsonResponse == null)
                return null;
            ArrayList<PaymentMembershipPlans> paymentMembershipPlansList = null;
            try {
                JSONObject mainObject = jsonResponse;
                Iterator<String> it = mainObject.getJSONObject("MEMBERSHIPPLANS").keys();
                // The list is sized to the number of plans; each plan key maps to an object read
                // field by field.
                paymentMembershipPlansList = new ArrayList<>(mainObject.getJSONObject("MEMBERSHIPPLANS").length());
                while (it.hasNext()) {
                    String key = it.next();
                    JSONObject jsonObject = mainObject.getJSONObject("MEMBERSHIPPLANS").getJSONObject(key);
                    // Twenty-three keys are required, while PACKAGEBENEFITSICON and DESCRIPTION
                    // fall back to "" when absent. A missing required key stops the loop, and the
                    // plans read before it are returned.
                    PaymentMembershipPlans paymentMembershipPlans = new PaymentMembershipPlans(
                            jsonObject.getString("NAME"),
                            jsonObject.getString("VALIDMONTHS"),
                            jsonObject.getString("VALIDDAYS"),
                            jsonObject.getString("PHONECOUNT"),
                            jsonObject.getString("SMSCOUNT"),
                            jsonObject.getString("MESSAGECOUNT"),
                            jsonObject.getString("PROFILEHIGHLIGHTERDAYS"),
                            jsonObject.getString("MATRIMONYBOOSTERDAYS"),
                            jsonObject.getString("RATE"),
                            jsonObject.getString("PRODUCT_ID"),
                            jsonObject.getString("OFFERAVAILABLE"),
                            jsonObject.getString("OFFERRATE"),
                            jsonObject.getString("RATEPERDAY"),
                            jsonObject.getString("NEWTAG"),
                            jsonObject.getString("RECOMMENDTAG"),
                            jsonObject.getString("RENEWALAMOUNT"),
                            jsonObject.getString("RENEWALCONTENT"),
                            jsonObject.getString("RATEPERMONTH"),
                            jsonObject.getString("PACKAGEBENEFITS"),
                            jsonObject.getString("TABINDEX"),
                            jsonObject.getString("TEMPLATE"),
                            jsonObject.getString("RENEWALTILLUCONTENT"),
                            jsonObject.getString("NOTE"),
                            jsonObject.has("PACKAGEBENEFITSICON") ? jsonObject.optString("PACKAGEBENEFITSICON") : "",
                            jsonObject.has("DESCRIPTION") ? jsonObject.optString("DESCRIPTION") : "");
                    paymentMembershipPlansList.add(paymentMembershipPlans);
                }
            } catch (JSONException e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            // null if MEMBERSHIPPLANS itself is missing, since the list is created only after that
            // lookup succeeds.
            return paymentMembershipPlansList;
        }
        else if (responseCode == 2019) {
            try {
                // ETHINICITY again, the node 540 and 2137 also read.
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("ETHINICITY").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2046) {
            try {
                // PARTNERSTAR values without the entry keyed "0"; code 20086 reads the same node
                // and keeps it.
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNERSTAR").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    if (!currentCheckBox.position.equalsIgnoreCase("0")) {
                        checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                    }
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2085) {
            try {
                // Siblings-count list, flat and unselected.
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("NOOFBROTHERSSISTERS").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2086) {
            try {
                // Married-siblings count list, flat and unselected.
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("NOOFBROTHERSSISTERSMARRIED").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2089) {
            // Additional education groups: the same walk as 541, replacing allItemList as well.
            this.currentListItem = new List_Items();
            this.listItems = new ArrayList<>();
            allItemList = new ArrayList<>();

            Iterator it = educationGrouping.DOMAINVARS.get("ADDITIONALEDUCATIONMAPPING").get("VALUE").entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, LinkedHashMap<String, String>> treeMpPair = (Map.Entry) it.next();
                List_Header_Class headerItem = new List_Header_Class();
                headerItem.setHeader_name(treeMpPair.getKey());
                listItems.add(headerItem);
                Iterator menuItem = treeMpPair.getValue().entrySet().iterator();
                while (menuItem.hasNext()) {
                    Map.Entry<String, String> treeJobCat = (Map.Entry) menuItem.next();
                    this.currentListItem.setKey(treeJobCat.getKey());
                    this.currentListItem.setValue(treeJobCat.getValue());
                    allItemList.add(this.currentListItem.addAllItems(this.currentListItem));
                    this.listItems.add(this.currentListItem.addAllItems(this.currentListItem));
                }
            }
            return this.listItems;
        }
        else if (responseCode == 2090) {
            try {
                // Income type list from INCOMETYPE.
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("INCOMETYPE").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2091) {
            try {
                // RUPEETYPE, the node code 528 also reads.
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("RUPEETYPE").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2094) {
            try {
                // STAR sits under DOMAINFEATURES here, one level deeper than the other flat lists.
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("DOMAINFEATURES").getJSONObject("STAR").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2095) {
            try {
                // RAASI, also under DOMAINFEATURES.
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("DOMAINFEATURES").getJSONObject("RAASI").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2096) {
            try {
                // PARTNERGOTHRAM without the entries keyed "99" and "0"; code 2135 reads the same
                // node with them and applies saved selections.
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNERGOTHRAM").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    if (!currentCheckBox.position.equalsIgnoreCase("99") && !currentCheckBox.position.equalsIgnoreCase("0")) {
                        checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                    }
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2097) {
            try {
                // PARTNERDHOSAM, also read by 2129.
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNERDHOSAM").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2098) {
            try {
                // Dosham categories: first a flat, unselected list; then, when
                // Constants.specifiedDoshamKeyVal is set, buildCheckBoxList replaces it with
                // entries marked from those keys or from USERSELECTED.
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("DHOSAMCATEGORY").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }

                JSONObject userSelectedValues = null;
                // USERSELECTED is optional; when absent, buildCheckBoxList receives null and
                // relies on the saved key string alone.
                if (jsonResponse.has("USERSELECTED")) {
                    userSelectedValues = jsonResponse.getJSONObject("USERSELECTED");
                }
                // With specifiedDoshamKeyVal null the plain list is returned. With it empty,
                // buildCheckBoxList falls back to USERSELECTED; with USERSELECTED absent too, the
                // entries come back selected, since valueexists is false.
                if (Constants.specifiedDoshamKeyVal != null) {
                    checkBoxItems = buildCheckBoxList(valuesObj, userSelectedValues, Constants.specifiedDoshamKeyVal, false);
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2099) {
            try {
                // RELIGIOUS, as in 539.
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("RELIGIOUS").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2100) {
            try {
                // PARTNERCHILDREN, the node code 20117 also reads.
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNERCHILDREN").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2101) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // Partner age list: one entry per whole age from the start bound to the end bound,
                // both included, with position and value both the age as text.
                int start = 0, end = 0;
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNERAGE").getJSONObject("VALUE");
                // USER_GENDER "1" uses the F bounds and "2" the M bounds; any other value leaves
                // both at 0, giving one entry "0".
                if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                    start = Integer.parseInt(valuesObj.getString("FSTARTAGE"));
                    end = Integer.parseInt(valuesObj.getString("FENDAGE"));
                } else if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                    start = Integer.parseInt(valuesObj.getString("MSTARTAGE"));
                    end = Integer.parseInt(valuesObj.getString("MENDAGE"));
                }
                // Example: FSTARTAGE "18" and FENDAGE "21" give four entries, "18" to "21". A
                // start above the end gives none, and a non-numeric bound throws before the loop,
                // returning an empty list.
                for (int i = start; i <= end; i++) {
                    currentCheckBox.position = "" + i;
                    currentCheckBox.value = "" + i;
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2102) {
            try {
                // Partner height list from PARTNERHEIGHTINFT, flat.
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNERHEIGHTINFT").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2103) {
            try {
                // Partner income from PARTNERANNUAL, choosing its DOLLAR or RUPEES table from the
                // stored country keys.
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                List<String> asList = new ArrayList<>();
                // serverCountryLiving is split on "~"; if it is null the split throws and an empty
                // list is returned.
                asList = Arrays.asList(Constants.serverCountryLiving.split("~"));
                JSONObject valuesObj;
                // DOLLAR is used only when neither "98" nor "0" is among the keys; for example
                // "12~45" gives DOLLAR, while "98~12" or "0" gives RUPEES. Codes 2124 and 2125
                // make the same choice from epModel instead.
                if (!asList.contains("98") && !asList.contains("0")) {
                    valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNERANNUAL").getJSONObject("VALUE").getJSONObject("DOLLAR");
                } else {
                    valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNERANNUAL").getJSONObject("VALUE").getJSONObject("RUPEES");
                }
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2105) {
            try {
                // Partner food habits in one call: buildCheckBoxList gets the PARTNERFOOD values,
                // the optional USERSELECTED object, and serverselectedEatingHabits as the
                // "~"-joined saved keys, which take precedence over USERSELECTED when non-empty.
                checkBoxItems = new ArrayList<>();
                checkBoxItems = buildCheckBoxList(jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNERFOOD").getJSONObject("VALUE"), jsonResponse.has("USERSELECTED") ? jsonResponse.getJSONObject("USERSELECTED") : null, Constants.serverselectedEatingHabits, false);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2106) {
            try {
                checkBoxItems = new ArrayList<>();
                // Drinking habits, marked from serverselectedDrinkingHabits or USERSELECTED.
                checkBoxItems = buildCheckBoxList(jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNERDRINK").getJSONObject("VALUE"), jsonResponse.has("USERSELECTED") ? jsonResponse.getJSONObject("USERSELECTED") : null, Constants.serverselectedDrinkingHabits, false);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2107) {
            try {
                checkBoxItems = new ArrayList<>();
                // Smoking habits, marked from serverselectedSmokingHabits or USERSELECTED.
                checkBoxItems = buildCheckBoxList(jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNERSMOKE").getJSONObject("VALUE"), jsonResponse.has("USERSELECTED") ? jsonResponse.getJSONObject("USERSELECTED") : null, Constants.serverselectedSmokingHabits, false);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2108) {
            try {
                checkBoxItems = new ArrayList<>();
                // Languages, marked from serverselectedLanguages or USERSELECTED.
                checkBoxItems = buildCheckBoxList(jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("LANGUAGES").getJSONObject("VALUE"), jsonResponse.has("USERSELECTED") ? jsonResponse.getJSONObject("USERSELECTED") : null, Constants.serverselectedLanguages, false);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2109) {
            try {
                checkBoxItems = new ArrayList<>();
                // Hobbies use the HOBBIES sub-object of USERSELECTED and pass valueexists true, so
                // with no saved keys and no USERSELECTED the entries come back unselected instead
                // of selected. A USERSELECTED without HOBBIES throws, and an empty list is
                // returned.
                checkBoxItems = buildCheckBoxList(jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("HOBBIES").getJSONObject("VALUE"), jsonResponse.has("USERSELECTED") ? jsonResponse.getJSONObject("USERSELECTED").getJSONObject("HOBBIES") : null, Constants.serverselectedHobbies, true);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2110) {
            try {
                checkBoxItems = new ArrayList<>();
                // USERSELECTED must contain INTERST, as spelled here, or the lookup throws and an
                // empty list is returned; valueexists is false.
                checkBoxItems = buildCheckBoxList(jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("INTEREST").getJSONObject("VALUE"), jsonResponse.has("USERSELECTED") ? jsonResponse.getJSONObject("USERSELECTED").getJSONObject("INTERST") : null, Constants.serverselectedInterests, false);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2111) {
            try {
                checkBoxItems = new ArrayList<>();
                // Music passes the whole USERSELECTED object, unlike hobbies, and also sets
                // valueexists true.
                checkBoxItems = buildCheckBoxList(jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("MUSIC").getJSONObject("VALUE"), jsonResponse.has("USERSELECTED") ? jsonResponse.getJSONObject("USERSELECTED") : null, Constants.serverselectedMusic, true);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2112) {
            try {
                checkBoxItems = new ArrayList<>();
                // Sports, with the whole USERSELECTED object and valueexists true.
                checkBoxItems = buildCheckBoxList(jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("SPORTS").getJSONObject("VALUE"), jsonResponse.has("USERSELECTED") ? jsonResponse.getJSONObject("USERSELECTED") : null, Constants.serverselectedSports, true);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2113) {
            try {
                checkBoxItems = new ArrayList<>();
                // Food interests, with the whole USERSELECTED object and valueexists true.
                checkBoxItems = buildCheckBoxList(jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("FOOD").getJSONObject("VALUE"), jsonResponse.has("USERSELECTED") ? jsonResponse.getJSONObject("USERSELECTED") : null, Constants.serverselectedFood, true);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2114) {
            try {
                checkBoxItems = new ArrayList<>();
                // Partner marital statuses, marked from partnerServerLookingStatus.
                checkBoxItems = buildCheckBoxList(jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNERMARITAL").getJSONObject("VALUE"), jsonResponse.has("USERSELECTED") ? jsonResponse.getJSONObject("USERSELECTED") : null, Constants.partnerServerLookingStatus, false);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2115) {
            try {
                checkBoxItems = new ArrayList<>();
                // Partner physical statuses, marked from partnerServerPhysicalStatus.
                checkBoxItems = buildCheckBoxList(jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNERPHYSICAL").getJSONObject("VALUE"), jsonResponse.has("USERSELECTED") ? jsonResponse.getJSONObject("USERSELECTED") : null, Constants.partnerServerPhysicalStatus, false);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2116) {
            try {
                checkBoxItems = new ArrayList<>();
                // Partner countries, marked from partnerCountryKey.
                checkBoxItems = buildCheckBoxList(jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("COUNTRY").getJSONObject("VALUE"), jsonResponse.has("USERSELECTED") ? jsonResponse.getJSONObject("USERSELECTED") : null, Constants.partnerCountryKey, false);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2117 || responseCode == 20109) {
            // Partner education or occupation; community "2100" and the others take separate
            // routes to the preselected keys.
            if (Constants.COMMUNITYID.equals("2100")) {
                // Under "2100", 20109 arrives as JSON and becomes a checkbox list from
                // PARTNEROCCUPATION marked from partnerOccupationKey, as code 2123 does.
                if (responseCode == 20109) {
                    try {
                        checkBoxItems = new ArrayList<>();
                        currentCheckBox = new RefineSearchCheckBox_ModelClass();
                        checkBoxItems = buildCheckBoxList(jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNEROCCUPATION").getJSONObject("VALUE"), jsonResponse.has("USERSELECTED") ? jsonResponse.getJSONObject("USERSELECTED") : null, Constants.partnerOccupationKey, false);
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                    return checkBoxItems;
                }
                // For 2117 under "2100", chosen keys come from the edit-profile model's partner
                // EDUCATION.KEY, not from preferences or mainObjects.
                ArrayList selectedTempId = new ArrayList();
                this.currentListItem = new List_Items();
                this.listItems = new ArrayList<>();
                if (!selectedTempId.isEmpty()) {
                    selectedTempId.clear();
                }
                EditprofileModel editprofileModel = Constants.epModel;
                if (editprofileModel != null) {
                    // When epModel is set, MEMBERPARTNERINFO and EDUCATION must be non-null, since
                    // nothing in this branch catches a NullPointerException.
                    String educationKeys = editprofileModel.MEMBERPARTNERINFO.EDUCATION.KEY;
                    if (educationKeys != null) {
                        // KEY is split on "~"; for example "3~5" marks rows "3" and "5" as
                        // checked.
                        selectedTempId.addAll(Arrays.asList(educationKeys.split("~")));
                    }
                }
                // Reached here only with 2117, so PARTNEREDUCATION is the group map read.
                Iterator it = educationGrouping.DOMAINVARS.get(responseCode == 2117 ? "PARTNEREDUCATION" : "PARTNEROCCUPATION").get("VALUE").entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, LinkedHashMap<String, String>> treeMpPair = (Map.Entry) it.next();
                    List_Header_Class headerItem = new List_Header_Class();
                    headerItem.setHeader_name(treeMpPair.getKey());
                    // Headers start unchecked; only item rows take their state from the chosen
                    // keys.
                    headerItem.setChecked(false);
                    listItems.add(headerItem);
                    Iterator menuItem = treeMpPair.getValue().entrySet().iterator();
                    while (menuItem.hasNext()) {
                        Map.Entry<String, String> treeJobCat = (Map.Entry) menuItem.next();
                        if (selectedTempId.contains(treeJobCat.getKey())) {
                            this.currentListItem.setKey(treeJobCat.getKey());
                            this.currentListItem.setValue(treeJobCat.getValue());
                            this.currentListItem.setChecked(true);
                        } else {
                            this.currentListItem.setKey(treeJobCat.getKey());
                            this.currentListItem.setValue(treeJobCat.getValue());
                            this.currentListItem.setChecked(false);
                        }
                        this.listItems.add(this.currentListItem.addAllItemsForEducation(this.currentListItem));
                    }
                }
                // A leading "0" key means "Any" was chosen
                if (!selectedTempId.isEmpty() && ((String) selectedTempId.get(0)).equals("0")) {
                    anyValueSelected = true;
                }
                // Runs after the groups are added yet still inserts at index 0, so "Any" is the
                // first row here too.
                addAnyOption(anyValueSelected);
                return this.listItems;
            } else {
                // Outside "2100", sizeByHeader is emptied in place or created; 2117 leaves it
                // empty, and 20109 fills it per group.
                if (sizeByHeader != null) {
                    sizeByHeader.clear();
                } else {
                    sizeByHeader = new HashMap<>();
                }

                ArrayList selectedTempId = new ArrayList();
                this.currentListItem = new List_Items();
                this.listItems = new ArrayList<>();
                // Chosen keys, first matching source wins: saved REducation for 2117, saved
                // ROccupation for 20109, else the matching filter in mainObjects once code 15 has
                // filled it; if none applies, nothing is preselected.
                if (SharedPreferenceData.getInstance().getREducation().size() > 0 && responseCode == 2117) {
                    for (int x = 0; x < SharedPreferenceData.getInstance().getREducation().size(); x++) {
                        selectedTempId.add(SharedPreferenceData.getInstance().getREducation().get(x).getKey());
                        if (SharedPreferenceData.getInstance().getREducation().get(x).getValue().equalsIgnoreCase("Any"))
                            anyValueSelected = true;
                    }
                } else if (SharedPreferenceData.getInstance().getROccupation().size() > 0 && responseCode == 20109) {
                    for (int x = 0; x < SharedPreferenceData.getInstance().getROccupation().size(); x++) {
                        selectedTempId.add(SharedPreferenceData.getInstance().getROccupation().get(x).getKey());
                        if (SharedPreferenceData.getInstance().getROccupation().get(x).getValue().equalsIgnoreCase("Any"))
                            anyValueSelected = true;
                    }
                } else if (mainObjects != null && mainObjects.size() > 0) {
                    for (int j = 0; j < mainObjects.size(); j++) {
                        if ((responseCode == 2117 && mainObjects.get(j).mainObjectsLabel.equalsIgnoreCase("EDUCATIONCATEGORY"))
                                || (responseCode == 20109 && mainObjects.get(j).mainObjectsLabel.equalsIgnoreCase("OCCUPATION"))) {
                            // The list is cleared for each matching filter. Only the filter for
                            // the code being parsed supplies keys: EDUCATIONCATEGORY for 2117
                            // and OCCUPATION for 20109.
                            selectedTempId.clear();
                            currentRefineSearch = new RefineSearch_ModelClass();
                            currentRefineSearch = mainObjects.get(j).getMainObjects_ModelClass();

                            for (int k = 0; k < currentRefineSearch.refineSearch_StateClasses.size(); k++) {
                                selectedTempId.add(currentRefineSearch.refineSearch_StateClasses.get(k).getKey());
                                if (currentRefineSearch.refineSearch_StateClasses.get(k).getValue().equalsIgnoreCase("Any")) {
                                    anyValueSelected = true;
                                }
                            }
                        }
                    }
                }
                // Inserted into the still empty listItems, so "Any" is row 0; it is checked when
                // anyValueSelected is true or Constants.education equals ",Any".
                addAnyOption(anyValueSelected);
                Iterator<Map.Entry<String, LinkedHashMap<String, String>>> it = educationGrouping.DOMAINVARS.get(responseCode == 2117 ? "PARTNEREDUCATION" : "PARTNEROCCUPATION").get("VALUE").entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, LinkedHashMap<String, String>> treeMpPair = it.next();
                    List_Header_Class headerItem = new List_Header_Class();
                    headerItem.setHeader_name(treeMpPair.getKey());
                    headerItem.setChecked(false);
                    // Only 20109 records group sizes; for example a header with four entries
                    // stores 4.
                    if (responseCode == 20109) {
                        sizeByHeader.put(treeMpPair.getKey(), treeMpPair.getValue().size());
                    }
                    listItems.add(headerItem);
                    Iterator<Map.Entry<String, String>> menuItem = treeMpPair.getValue().entrySet().iterator();
                    while (menuItem.hasNext()) {
                        Map.Entry<String, String> treeJobCat = menuItem.next();
                        if (selectedTempId.contains(treeJobCat.getKey())) {
                            this.currentListItem.setKey(treeJobCat.getKey());
                            this.currentListItem.setValue(treeJobCat.getValue());
                            this.currentListItem.setChecked(true);
                        } else {
                            this.currentListItem.setKey(treeJobCat.getKey());
                            this.currentListItem.setValue(treeJobCat.getValue());
                            this.currentListItem.setChecked(false);
                        }
                        this.listItems.add(this.currentListItem.addAllItemsForEducation(this.currentListItem));
                    }
                }
                return this.listItems;
            }
        }
        else if (responseCode == 2118) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // Indian states from RESIDINGSTATE.RESIDING_INDIA_STATE, with no VALUE level,
                // marked from partnerIndianStateKey.
                checkBoxItems = buildCheckBoxList(jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("RESIDINGSTATE").getJSONObject("RESIDING_INDIA_STATE"), jsonResponse.has("USERSELECTED") ? jsonResponse.getJSONObject("USERSELECTED") : null, Constants.partnerIndianStateKey, false);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2119) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // Partner cities from PARTNERCITYMAPPING; nested groups become one entry each
                // inside buildCheckBoxList.
                JSONObject cityValues = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNERCITYMAPPING").getJSONObject("VALUE");
                checkBoxItems = buildCheckBoxList(cityValues, jsonResponse.has("USERSELECTED") ? jsonResponse.getJSONObject("USERSELECTED") : null, Constants.partnerIndianCityKey, false);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2120) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // Residing-state list: the CommonUtilities check decides whether partnerCountryKey
                // may switch the state set away from the USA default.
                if (CommonUtilities.isGlobalMatrimonyExpectNepali()) {
                    // The default saved selection is USERSELECTED.RESIDENT_INDIA_STATE while the
                    // default values are RESIDING_USA_STATE; each country case below replaces
                    // both, but only when its state set is present.
                    JSONObject userSelected = jsonResponse.has("USERSELECTED") ? jsonResponse.getJSONObject("USERSELECTED").getJSONObject("RESIDENT_INDIA_STATE") : null;

                    JSONObject usaStates = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("RESIDINGSTATE").getJSONObject("RESIDING_USA_STATE");
                    // Keys "162", "18" and "195", matched ignoring case, select the PAKISTAN,
                    // BANGLADESH and SRILANKA sets. Example: "18" with RESIDING_BANGLADESH_STATE
                    // present uses those values and RESIDENT_BANGLADESH_STATE; if that set is
                    // absent the defaults stay.
                    if (Constants.partnerCountryKey.equalsIgnoreCase("162")
                            && jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("RESIDINGSTATE").has("RESIDING_PAKISTAN_STATE")) {
                        if (jsonResponse.has("USERSELECTED"))
                            userSelected = jsonResponse.getJSONObject("USERSELECTED").getJSONObject("RESIDENT_PAKISTAN_STATE");
                        usaStates = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("RESIDINGSTATE").getJSONObject("RESIDING_PAKISTAN_STATE");
                    } else if (Constants.partnerCountryKey.equalsIgnoreCase("18")
                            && jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("RESIDINGSTATE").has("RESIDING_BANGLADESH_STATE")) {
                        usaStates = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("RESIDINGSTATE").getJSONObject("RESIDING_BANGLADESH_STATE");
                        if (jsonResponse.has("USERSELECTED"))
                            userSelected = jsonResponse.getJSONObject("USERSELECTED").getJSONObject("RESIDENT_BANGLADESH_STATE");
                    } else if (Constants.partnerCountryKey.equalsIgnoreCase("195")
                            && jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("RESIDINGSTATE").has("RESIDING_SRILANKA_STATE")) {
                        if (jsonResponse.has("USERSELECTED"))
                            userSelected = jsonResponse.getJSONObject("USERSELECTED").getJSONObject("RESIDENT_SRILANKA_STATE");
                        usaStates = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("RESIDINGSTATE").getJSONObject("RESIDING_SRILANKA_STATE");
                    }
                    // partnerUsaStateKey supplies the saved keys whichever state set was chosen.
                    checkBoxItems = buildCheckBoxList(usaStates, userSelected, Constants.partnerUsaStateKey, false);
                } else {
                    // When the check fails, the whole USERSELECTED object and the USA set are
                    // used.
                    JSONObject userSelected = jsonResponse.has("USERSELECTED") ? jsonResponse.getJSONObject("USERSELECTED") : null;
                    JSONObject usaStates = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("RESIDINGSTATE").getJSONObject("RESIDING_USA_STATE");
                    checkBoxItems = buildCheckBoxList(usaStates, userSelected, Constants.partnerUsaStateKey, false);
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2121) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // Partner citizenship countries, marked from partnerCitizenshipKey.
                JSONObject countryValues = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNERCITIZEN").getJSONObject("VALUE");
                checkBoxItems = buildCheckBoxList(countryValues, jsonResponse.has("USERSELECTED") ? jsonResponse.getJSONObject("USERSELECTED") : null, Constants.partnerCitizenshipKey, false);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2122) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // Mother-tongue values may be plain strings or nested groups. The loop builds a
                // list from them, but the list returned is the one buildCheckBoxList makes
                // afterwards from the same VALUE.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNERMOTHERTONGUE").getJSONObject("VALUE");

                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    String tongue = iterator.next();
                    try {
                        Object value = valuesObj.get(tongue);
                        if (value instanceof String) {
                            String key = tongue;
                            currentCheckBox.position = key;
                            currentCheckBox.value = valuesObj.getString(key);
                        } else if (value instanceof JSONObject) {
                            JSONObject jsonObject = valuesObj.getJSONObject(tongue);
                            for (Iterator<String> iterator2 = jsonObject.keys(); iterator2.hasNext(); ) {
                                String key = iterator2.next();
                                currentCheckBox.position = key;
                                currentCheckBox.value = jsonObject.getString(key);
                            }
                        }
                        // For a nested group the scratch box holds its last inner pair, so each
                        // outer key yields one entry, and label is set equal to value.
                        currentCheckBox.label = currentCheckBox.value;
                        currentCheckBox.selected = false;
                        checkBoxItems.add(currentCheckBox.addAllValuesTo(currentCheckBox));
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                }
                // buildCheckBoxList also turns each nested group into one entry holding its last
                // pair, and marks entries from partnerMotherTongueKey or USERSELECTED.
                checkBoxItems = buildCheckBoxList(valuesObj, jsonResponse.has("USERSELECTED") ? jsonResponse.getJSONObject("USERSELECTED") : null, Constants.partnerMotherTongueKey, false);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2123) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // Partner occupations, marked from partnerOccupationKey.
                checkBoxItems = buildCheckBoxList(jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNEROCCUPATION").getJSONObject("VALUE"), jsonResponse.has("USERSELECTED") ? jsonResponse.getJSONObject("USERSELECTED") : null, Constants.partnerOccupationKey, false);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2124) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj;
                List<String> asList = null;
                // Partner income lower bound: the RUPEES or DOLLAR table is chosen from the
                // partner COUNTRY.KEY in epModel.
                EditprofileModel editprofileModel = Constants.epModel;
                if (editprofileModel != null) {
                    String s1 = editprofileModel.MEMBERPARTNERINFO.COUNTRY.KEY;
                    if (s1 != null) {
                        asList = Arrays.asList(s1.split("~"));
                        // RUPEES when the split keys include "98" or "0", DOLLAR otherwise; for
                        // example "45~98" gives RUPEES and "45" gives DOLLAR.
                        if (asList != null && (asList.contains("98") || asList.contains("0")))
                            valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNERANNUAL").getJSONObject("VALUE").getJSONObject("RUPEES");
                        else
                            valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNERANNUAL").getJSONObject("VALUE").getJSONObject("DOLLAR");
                    } else {
                        // A null KEY, like a missing epModel, falls back to RUPEES.
                        valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNERANNUAL").getJSONObject("VALUE").getJSONObject("RUPEES");
                    }
                } else {
                    valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNERANNUAL").getJSONObject("VALUE").getJSONObject("RUPEES");
                }

                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2125) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj;
                List<String> asList;
                // Upper bound from PARTNERANNUALTO, with the same RUPEES or DOLLAR choice as 2124.
                EditprofileModel editprofileModel = Constants.epModel;
                if (editprofileModel != null) {
                    String s1 = editprofileModel.MEMBERPARTNERINFO.COUNTRY.KEY;
                    if (s1 != null) {
                        asList = Arrays.asList(s1.split("~"));
                        if (asList != null && (asList.contains("98") || asList.contains("0")))
                            valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNERANNUALTO").getJSONObject("VALUE").getJSONObject("RUPEES");
                        else
                            valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNERANNUALTO").getJSONObject("VALUE").getJSONObject("DOLLAR");
                    } else {
                        valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNERANNUALTO").getJSONObject("VALUE").getJSONObject("RUPEES");
                    }
                } else {
                    valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNERANNUALTO").getJSONObject("VALUE").getJSONObject("RUPEES");
                }

                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2126) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // Partner religion values, flat.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNERRELIGION").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
                // The returned list comes from buildCheckBoxList, marked from
                // partnerServerReligionVal or USERSELECTED.
                checkBoxItems = buildCheckBoxList(valuesObj, jsonResponse.has("USERSELECTED") ? jsonResponse.getJSONObject("USERSELECTED") : null, Constants.partnerServerReligionVal, false);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2127) {
            try {
                JSONObject checkBoxValueObj = new JSONObject();
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // Partner subcaste: nested group entries are flattened into checkBoxValueObj, and
                // only that object is passed on to buildCheckBoxList.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNERSUBCASTE").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    String partnerSubCaste = iterator.next();
                    try {
                        Object value = valuesObj.get(partnerSubCaste);
                        // A fresh model per outer key here, so the entries added below are
                        // separate objects.
                        currentCheckBox = new RefineSearchCheckBox_ModelClass();
                        if (value instanceof String) {
                            String key = partnerSubCaste;
                            currentCheckBox.position = key;
                            currentCheckBox.value = valuesObj.getString(key);
                        } else if (value instanceof JSONObject) {
                            JSONObject jsonObject = (JSONObject) value;
                            for (Iterator<String> iterator2 = jsonObject.keys(); iterator2.hasNext(); ) {
                                String key = iterator2.next();
                                currentCheckBox.position = key;
                                currentCheckBox.value = jsonObject.getString(key);
                                // The assignment inside put also sets label to the value. Example:
                                // VALUE {"10":{"101":"A","102":"B"},"11":"C"} puts "101" and "102"
                                // into checkBoxValueObj; the plain pair "11":"C" is not put there,
                                // so it is absent from the returned list.
                                checkBoxValueObj.put(key, currentCheckBox.label = currentCheckBox.value);
                            }
                        }
                        currentCheckBox.selected = false;
                        checkBoxItems.add(currentCheckBox);
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                }
                // USERSELECTED and partnerServerSubcasteVal decide which flattened entries are
                // selected.
                checkBoxItems = buildCheckBoxList(checkBoxValueObj, jsonResponse.has("USERSELECTED") ? jsonResponse.getJSONObject("USERSELECTED") : null, Constants.partnerServerSubcasteVal, false);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2128) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // PARTNERSTAR with every key kept, marked from partnerServerStarVal.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNERSTAR").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
                checkBoxItems = buildCheckBoxList(valuesObj, jsonResponse.has("USERSELECTED") ? jsonResponse.getJSONObject("USERSELECTED") : null, Constants.partnerServerStarVal, false);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2129) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // PARTNERDHOSAM, flat and unselected, as in 2097.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNERDHOSAM").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2130) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // Partner denomination: grouped entries are built first, then buildCheckBoxList
                // runs on the same grouped VALUE, giving one entry per group holding that group's
                // last pair.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNERDENOMINATION").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    String cast = iterator.next();
                    try {
                        JSONObject groupValues = valuesObj.getJSONObject(cast);
                        currentCheckBox.label = cast;
                        for (Iterator<String> iterator2 = groupValues.keys(); iterator2.hasNext(); ) {
                            String key = iterator2.next();
                            currentCheckBox.position = key;
                            currentCheckBox.value = groupValues.getString(key);
                            currentCheckBox.selected = false;
                            checkBoxItems.add(currentCheckBox.addAllValuesTo(currentCheckBox));
                        }
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                }
                checkBoxItems = buildCheckBoxList(valuesObj, jsonResponse.has("USERSELECTED") ? jsonResponse.getJSONObject("USERSELECTED") : null, Constants.partnerServerDenominationVal, false);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2131) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // Reads PARTNERDENOMINATION again but flat, marked from partnerServerSectVal.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNERDENOMINATION").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
                checkBoxItems = buildCheckBoxList(valuesObj, jsonResponse.has("USERSELECTED") ? jsonResponse.getJSONObject("USERSELECTED") : null, Constants.partnerServerSectVal, false);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2132) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // DIVISIONMAPPING with mixed plain and nested values, handled as in 2122, finally
                // marked from partnerServerSubSectVal.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("DIVISIONMAPPING").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    String cast = iterator.next();
                    try {
                        Object value = valuesObj.get(cast);
                        if (value instanceof String) {
                            String key = cast;
                            currentCheckBox.position = key;
                            currentCheckBox.value = valuesObj.getString(key);
                        } else if (value instanceof JSONObject) {
                            JSONObject jsonObject = valuesObj.getJSONObject(cast);
                            for (Iterator<String> iterator2 = jsonObject.keys(); iterator2.hasNext(); ) {
                                String key = iterator2.next();
                                currentCheckBox.position = key;
                                currentCheckBox.value = jsonObject.getString(key);
                            }
                        }
                        currentCheckBox.label = currentCheckBox.value;
                        currentCheckBox.selected = false;
                        checkBoxItems.add(currentCheckBox.addAllValuesTo(currentCheckBox));
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                }
                checkBoxItems = buildCheckBoxList(valuesObj, jsonResponse.has("USERSELECTED") ? jsonResponse.getJSONObject("USERSELECTED") : null, Constants.partnerServerSubSectVal, false);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2133) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // PARTNERCASTE marked from partnerServerDivisionVal; code 2134 reads the same node
                // with partnerServerCasteVal.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNERCASTE").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
                checkBoxItems = buildCheckBoxList(valuesObj, jsonResponse.has("USERSELECTED") ? jsonResponse.getJSONObject("USERSELECTED") : null, Constants.partnerServerDivisionVal, false);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2134) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // PARTNERCASTE marked from partnerServerCasteVal.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNERCASTE").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
                checkBoxItems = buildCheckBoxList(valuesObj, jsonResponse.has("USERSELECTED") ? jsonResponse.getJSONObject("USERSELECTED") : null, Constants.partnerServerCasteVal, false);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2135) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // PARTNERGOTHRAM with all entries, including the keys 2096 leaves out, marked from
                // partnerServerGothramVal.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNERGOTHRAM").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
                checkBoxItems = buildCheckBoxList(valuesObj, jsonResponse.has("USERSELECTED") ? jsonResponse.getJSONObject("USERSELECTED") : null, Constants.partnerServerGothramVal, false);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2137) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // ETHINICITY, the same node as 540 and 2019.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("ETHINICITY").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2138) {
            try {
                JSONObject checkBoxValueObj = new JSONObject();
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // Denomination flattened exactly as in 2127 and marked from
                // partnerServerBranchVal; plain string values are not carried into the result.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("DENOMINATION").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    String denominationId = iterator.next();
                    try {
                        Object value = valuesObj.get(denominationId);
                        currentCheckBox = new RefineSearchCheckBox_ModelClass();
                        if (value instanceof String) {
                            String key = denominationId;
                            currentCheckBox.position = key;
                            currentCheckBox.value = valuesObj.getString(key);
                        } else if (value instanceof JSONObject) {
                            JSONObject jsonObject = (JSONObject) value;
                            for (Iterator<String> iterator2 = jsonObject.keys(); iterator2.hasNext(); ) {
                                String key = iterator2.next();
                                currentCheckBox.position = key;
                                currentCheckBox.value = jsonObject.getString(key);
                                checkBoxValueObj.put(key, currentCheckBox.label = currentCheckBox.value);
                            }
                        }
                        currentCheckBox.selected = false;
                        checkBoxItems.add(currentCheckBox);
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                }
                checkBoxItems = buildCheckBoxList(checkBoxValueObj, jsonResponse.has("USERSELECTED") ? jsonResponse.getJSONObject("USERSELECTED") : null, Constants.partnerServerBranchVal, false);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2143) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // Network status list, flat and unselected.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("NETWORKSTATUS").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 20030) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // Categories from the top-level CATEGORY object. Each value is taken with
                // toString, so numbers and nested objects become text, and selected and label are
                // left as the scratch box had them.
                Iterator<String> it = jsonResponse.getJSONObject("CATEGORY").keys();
                while (it.hasNext()) {
                    String key = it.next();
                    currentCheckBox.position = key;
                    currentCheckBox.value = jsonResponse.getJSONObject("CATEGORY").get(key).toString();
                    checkBoxItems.add(currentCheckBox.addAllValuesTo(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 20045) {
            Object grouping;
            try {
                // Maps the whole JSON text onto EducationGrouping with the mapper from
                // RetrofitConnect, or returns null on failure. That object is the input the
                // grouping codes such as 541 and 550 cast to.
                grouping = RetrofitConnect.getInstance().gsonMapper().fromJson(String.valueOf(jsonResponse), EducationGrouping.class);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
                grouping = null;
            }
            return grouping;
        }
        else if (responseCode == 20057) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // DRESSUP, the node code 20059 also reads.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("DRESSUP").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 20058) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // READQURAN, the node code 20060 also reads.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("READQURAN").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 20059) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // DRESSUP, as in 20057.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("DRESSUP").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 20060) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // READQURAN, as in 20058.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("READQURAN").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 20076) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // COMPLEXION, also read by 2072.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("COMPLEXION").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 20077) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // BODYTYPE, also read by 2071.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("BODYTYPE").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 20078) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // FAMILYTYPE, as in 524 and 2083.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("FAMILYTYPE").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 20079) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // FAMILYVALUE, as in 538 and 2082.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("FAMILYVALUE").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 20080) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // FAMILYSTATUS, as in 537.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("FAMILYSTATUS").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 20081) {
            try {
                checkBoxItems = new ArrayList<>();
                // PROFILECREATEDBY marked from regProfileCreatedByKey; code 519 reads the same
                // node without any selection.
                checkBoxItems = buildCheckBoxList(jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PROFILECREATEDBY").getJSONObject("VALUE"), jsonResponse.has("USERSELECTED") ? jsonResponse.getJSONObject("USERSELECTED") : null, Constants.regProfileCreatedByKey, false);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 20085) {
            // Partner occupation groups: chosen keys from saved ROccupation, else from the
            // OCCUPATION filter in mainObjects, with every group's size recorded in sizeByHeader.
            ArrayList selectedTempId = new ArrayList();
            if (sizeByHeader != null) {
                sizeByHeader.clear();
            } else {
                sizeByHeader = new HashMap<>();
            }
            this.currentListItem = new List_Items();
            this.listItems = new ArrayList<>();
            if (SharedPreferenceData.getInstance().getROccupation().size() > 0) {
                for (int x = 0; x < SharedPreferenceData.getInstance().getROccupation().size(); x++) {
                    selectedTempId.add(SharedPreferenceData.getInstance().getROccupation().get(x).getKey());
                    if (SharedPreferenceData.getInstance().getROccupation().get(x).getValue().equalsIgnoreCase("Any"))
                        anyValueSelected = true;
                }
            } else {
                // This fallback does not check mainObjects for null, so when no occupations are
                // saved code 15 must already have run.
                for (int j = 0; j < mainObjects.size(); j++) {
                    if (mainObjects.get(j).mainObjectsLabel.equalsIgnoreCase("OCCUPATION")) {
                        currentRefineSearch = new RefineSearch_ModelClass();
                        currentRefineSearch = mainObjects.get(j).getMainObjects_ModelClass();

                        for (int k = 0; k < currentRefineSearch.refineSearch_StateClasses.size(); k++) {
                            selectedTempId.add(currentRefineSearch.refineSearch_StateClasses.get(k).getKey());
                            if (currentRefineSearch.refineSearch_StateClasses.get(k).getValue().equalsIgnoreCase("Any")) {
                                anyValueSelected = true;
                            }
                        }
                    }
                }
            }
            // Inserted while listItems is empty, so "Any" is row 0 ahead of the groups.
            addAnyOption(anyValueSelected);
            Iterator it = educationGrouping.DOMAINVARS.get("PARTNEROCCUPATION").get("VALUE").entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, LinkedHashMap<String, String>> treeMpPair = (Map.Entry) it.next();
                List_Header_Class headerItem = new List_Header_Class();
                headerItem.setHeader_name(treeMpPair.getKey());
                headerItem.setChecked(false);
                listItems.add(headerItem);
                // Each group's size is recorded; for example a group of two entries stores 2.
                sizeByHeader.put(treeMpPair.getKey(), treeMpPair.getValue().size());
                Iterator menuItem = treeMpPair.getValue().entrySet().iterator();
                while (menuItem.hasNext()) {
                    Map.Entry<String, String> treeJobCat = (Map.Entry) menuItem.next();
                    if (selectedTempId.contains(treeJobCat.getKey())) {
                        this.currentListItem.setKey(treeJobCat.getKey());
                        this.currentListItem.setValue(treeJobCat.getValue());
                        this.currentListItem.setChecked(true);
                    } else {
                        this.currentListItem.setKey(treeJobCat.getKey());
                        this.currentListItem.setValue(treeJobCat.getValue());
                        this.currentListItem.setChecked(false);
                    }
                    this.listItems.add(this.currentListItem.addAllItemsForEducation(this.currentListItem));
                }
            }
            return this.listItems;
        }
        else if (responseCode == 20086) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // PARTNERSTAR with the key "0" kept, unlike 2046.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNERSTAR").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 20104) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // Sort options are built flat and then reordered.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("SORTBY").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
                // Collections.reverseOrder() reverses the model's natural ordering, so
                // RefineSearchCheckBox_ModelClass must implement Comparable; otherwise sort throws
                // ClassCastException, the catch logs it, and the list is returned in key order.
                Collections.sort(checkBoxItems, Collections.reverseOrder());
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 20117) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // PARTNERCHILDREN, as in 2100.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNERCHILDREN").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 20126) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj;
                // PARTNEREMPLOYEDIN is preferred when DOMAINVARS has it, else EMPLOYEDIN. Values
                // may be plain or nested, handled as in 2122, and partnerEmployedinKey marks the
                // final list.
                if (jsonResponse.getJSONObject("DOMAINVARS").has("PARTNEREMPLOYEDIN")) {
                    valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNEREMPLOYEDIN").getJSONObject("VALUE");
                } else {
                    valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("EMPLOYEDIN").getJSONObject("VALUE");
                }
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    String employedIn = iterator.next();
                    try {
                        Object value = valuesObj.get(employedIn);
                        if (value instanceof String) {
                            String key = employedIn;
                            currentCheckBox.position = key;
                            currentCheckBox.value = valuesObj.getString(key);
                        } else if (value instanceof JSONObject) {
                            JSONObject jsonObject = valuesObj.getJSONObject(employedIn);
                            for (Iterator<String> iterator2 = jsonObject.keys(); iterator2.hasNext(); ) {
                                String key = iterator2.next();
                                currentCheckBox.position = key;
                                currentCheckBox.value = jsonObject.getString(key);
                            }
                        }
                        currentCheckBox.label = currentCheckBox.value;
                        currentCheckBox.selected = false;
                        checkBoxItems.add(currentCheckBox.addAllValuesTo(currentCheckBox));
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                }
                checkBoxItems = buildCheckBoxList(valuesObj, jsonResponse.has("USERSELECTED") ? jsonResponse.getJSONObject("USERSELECTED") : null, Constants.partnerEmployedinKey, false);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 20136) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // PARTNERSUTHAJATAKAM with mixed values as in 2122; the final list is marked from
                // partnerMotherTongueKey, the same key string 2122 uses.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("PARTNERSUTHAJATAKAM").getJSONObject("VALUE");

                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    String tongue = iterator.next();
                    try {
                        Object value = valuesObj.get(tongue);
                        if (value instanceof String) {
                            String key = tongue;
                            currentCheckBox.position = key;
                            currentCheckBox.value = valuesObj.getString(key);
                        } else if (value instanceof JSONObject) {
                            JSONObject jsonObject = valuesObj.getJSONObject(tongue);
                            for (Iterator<String> iterator2 = jsonObject.keys(); iterator2.hasNext(); ) {
                                String key = iterator2.next();
                                currentCheckBox.position = key;
                                currentCheckBox.value = jsonObject.getString(key);
                            }
                        }
                        currentCheckBox.label = currentCheckBox.value;
                        currentCheckBox.selected = false;
                        checkBoxItems.add(currentCheckBox.addAllValuesTo(currentCheckBox));
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                }
                checkBoxItems = buildCheckBoxList(valuesObj, jsonResponse.has("USERSELECTED") ? jsonResponse.getJSONObject("USERSELECTED") : null, Constants.partnerMotherTongueKey, false);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 20138) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj;
                // isDoctorSpecialClick works as a one-shot switch: when set, SPECIALISATION is
                // read and the flag cleared, so the next call reads SUBEDUCATION. If
                // SPECIALISATION is missing, the lookup throws before the reset and the flag stays
                // set.
                if (Constants.isDoctorSpecialClick) {
                    valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("SPECIALISATION").getJSONObject("VALUE");
                    Constants.isDoctorSpecialClick = false;
                } else {
                    valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("SUBEDUCATION").getJSONObject("VALUE");
                }
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 20140) {
            try {
                // Education statuses: Constants.eduStatusArr is cleared and refilled alongside
                // checkBoxItems, so it stays empty if the EDUCATION node is missing.
                Constants.eduStatusArr.clear();
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("EDUCATION").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                    // addAllValues is called separately for each list, so both receive their own
                    // call's result for the same scratch box.
                    Constants.eduStatusArr.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 20141) {
            try {
                // Institute search: eduStatusArr is cleared but not refilled here. SEARCHRESULT is
                // optional, and without it the result is an empty list.
                Constants.eduStatusArr.clear();
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                if (jsonResponse.has("SEARCHRESULT")) {
                    JSONArray searchResults = jsonResponse.getJSONArray("SEARCHRESULT");
                    for (int i = 0; i < searchResults.length(); i++) {
                        JSONObject institute = searchResults.getJSONObject(i);
                        currentCheckBox.position = institute.getString("INSID");
                        currentCheckBox.value = institute.getString("INSTITUTENAME");
                        currentCheckBox.selected = false;
                        checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                    }
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 20143) {
            try {
                // Doctor search, shaped like 20141 but reading DOCID and NAME; it also clears
                // eduStatusArr.
                Constants.eduStatusArr.clear();
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                if (jsonResponse.has("SEARCHRESULT")) {
                    JSONArray searchResults = jsonResponse.getJSONArray("SEARCHRESULT");
                    for (int i = 0; i < searchResults.length(); i++) {
                        JSONObject doctor = searchResults.getJSONObject(i);
                        currentCheckBox.position = doctor.getString("DOCID");
                        currentCheckBox.value = doctor.getString("NAME");
                        currentCheckBox.selected = false;
                        checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                    }
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 20144) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();

                // Every top-level key of the response becomes an entry, its value turned to text
                // with toString; selected and label are not set.
                Iterator<String> it = jsonResponse.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    currentCheckBox.position = key;
                    currentCheckBox.value = jsonResponse.get(key).toString();
                    checkBoxItems.add(currentCheckBox.addAllValuesTo(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 20145) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();

                // Same walk as 20144 over the response's top-level keys.
                Iterator<String> it = jsonResponse.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    currentCheckBox.position = key;
                    currentCheckBox.value = jsonResponse.get(key).toString();
                    checkBoxItems.add(currentCheckBox.addAllValuesTo(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 502) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // Marital status list, flat and unselected.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("MARITAL").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 503) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // Mother tongues grouped by outer key, each entry labelled with its group.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("MOTHERTONGUE").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    String cast = iterator.next();
                    try {
                        JSONObject groupValues = valuesObj.getJSONObject(cast);
                        currentCheckBox.label = cast;
                        for (Iterator<String> iterator2 = groupValues.keys(); iterator2.hasNext(); ) {
                            String key = iterator2.next();
                            currentCheckBox.position = key;
                            currentCheckBox.value = groupValues.getString(key);
                            currentCheckBox.selected = false;
                            checkBoxItems.add(currentCheckBox.addAllValuesTo(currentCheckBox));
                        }
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 504) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // Education categories, flat and unselected.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("EDUCATIONCATEGORY").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 505) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // Countries grouped by outer key, each entry labelled with its group.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("COUNTRY").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    String cast = iterator.next();
                    try {
                        JSONObject groupValues = valuesObj.getJSONObject(cast);
                        currentCheckBox.label = cast;
                        for (Iterator<String> iterator2 = groupValues.keys(); iterator2.hasNext(); ) {
                            String key = iterator2.next();
                            currentCheckBox.position = key;
                            currentCheckBox.value = groupValues.getString(key);
                            currentCheckBox.selected = false;
                            checkBoxItems.add(currentCheckBox.addAllValuesTo(currentCheckBox));
                        }
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 506) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // Subcastes grouped by outer key.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("SUBCASTE").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    String cast = iterator.next();
                    try {
                        JSONObject groupValues = valuesObj.getJSONObject(cast);
                        currentCheckBox.label = cast;
                        for (Iterator<String> iterator2 = groupValues.keys(); iterator2.hasNext(); ) {
                            String key = iterator2.next();
                            currentCheckBox.position = key;
                            currentCheckBox.value = groupValues.getString(key);
                            currentCheckBox.selected = false;
                            checkBoxItems.add(currentCheckBox.addAllValuesTo(currentCheckBox));
                        }
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 507 || responseCode == 2141) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                JSONObject valuesObj;
                // 2141 reads CASTEMAPPING and 507 reads CASTE; both are walked as grouped values.
                if (responseCode == 2141) {
                    valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("CASTEMAPPING").getJSONObject("VALUE");
                } else {
                    valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("CASTE").getJSONObject("VALUE");
                }
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    String cast = iterator.next();
                    try {
                        JSONObject groupValues = valuesObj.getJSONObject(cast);
                        currentCheckBox.label = cast;
                        for (Iterator<String> iterator2 = groupValues.keys(); iterator2.hasNext(); ) {
                            String key = iterator2.next();
                            currentCheckBox.position = key;
                            currentCheckBox.value = groupValues.getString(key);
                            currentCheckBox.selected = false;
                            checkBoxItems.add(currentCheckBox.addAllValuesTo(currentCheckBox));
                        }
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 508) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // Denominations grouped, with each entry kept; compare 2138, which flattens the
                // same node.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("DENOMINATION").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    String subCaste = iterator.next();
                    try {
                        JSONObject groupValues = valuesObj.getJSONObject(subCaste);
                        currentCheckBox.label = subCaste;
                        for (Iterator<String> iterator2 = groupValues.keys(); iterator2.hasNext(); ) {
                            String key = iterator2.next();
                            currentCheckBox.position = key;
                            currentCheckBox.value = groupValues.getString(key);
                            currentCheckBox.selected = false;
                            checkBoxItems.add(currentCheckBox.addAllValuesTo(currentCheckBox));
                        }
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 509) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // Religions grouped by outer key.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("RELIGION").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    String religion = iterator.next();
                    try {
                        JSONObject groupValues = valuesObj.getJSONObject(religion);
                        currentCheckBox.label = religion;
                        for (Iterator<String> iterator2 = groupValues.keys(); iterator2.hasNext(); ) {
                            String key = iterator2.next();
                            currentCheckBox.position = key;
                            currentCheckBox.value = groupValues.getString(key);
                            currentCheckBox.selected = false;
                            checkBoxItems.add(currentCheckBox.addAllValuesTo(currentCheckBox));
                        }
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 510) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // Gothram list, flat and unselected.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("GOTHRAM").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 511) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // Residing states from RESIDINGSTATE.VALUE, flat.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("RESIDINGSTATE").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 512) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // Cities grouped by state key, each entry labelled with its state.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("RESIDINGCITY").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    String state = iterator.next();
                    try {
                        JSONObject groupValues = valuesObj.getJSONObject(state);
                        currentCheckBox.label = state;
                        for (Iterator<String> iterator2 = groupValues.keys(); iterator2.hasNext(); ) {
                            String key = iterator2.next();
                            currentCheckBox.position = key;
                            currentCheckBox.value = groupValues.getString(key);
                            currentCheckBox.selected = false;
                            checkBoxItems.add(currentCheckBox.addAllValuesTo(currentCheckBox));
                        }
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 513) {
            // Saved-search id, or "" when SAVEDSEARCHID is missing.
            String savedSearchId = "";
            try {
                savedSearchId = jsonResponse.getString("SAVEDSEARCHID");
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return savedSearchId;
        }
        else if (responseCode == 514) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // Community list, flat and unselected.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("COMMUNITY").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 515) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // Countries with dialling codes, flat.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("COUNTRYWITHISD").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 516) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // Country codes grouped by region key.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("COUNTRYCODE").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    String region = iterator.next();
                    try {
                        JSONObject groupValues = valuesObj.getJSONObject(region);
                        currentCheckBox.label = region;
                        for (Iterator<String> iterator2 = groupValues.keys(); iterator2.hasNext(); ) {
                            String key = iterator2.next();
                            currentCheckBox.position = key;
                            currentCheckBox.value = groupValues.getString(key);
                            currentCheckBox.selected = false;
                            checkBoxItems.add(currentCheckBox.addAllValuesTo(currentCheckBox));
                        }
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                }
                // After the groups, one fixed entry is appended with label "0", position "98" and
                // value "India (+91)". It is added even if some groups failed, but not when the
                // COUNTRYCODE path itself is missing.
                currentCheckBox.label = "0";
                currentCheckBox.position = "98";
                currentCheckBox.value = "India (+91)";
                currentCheckBox.selected = false;
                checkBoxItems.add(currentCheckBox.addAllValuesTo(currentCheckBox));
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 546) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // Height list from HEIGHTINFT.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("HEIGHTINFT").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 547) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // States grouped by country key, each entry labelled with its country.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("STATEMAPPINGWITHCOUNTRY").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    String country = iterator.next();
                    try {
                        JSONObject groupValues = valuesObj.getJSONObject(country);
                        currentCheckBox.label = country;
                        for (Iterator<String> iterator2 = groupValues.keys(); iterator2.hasNext(); ) {
                            String key = iterator2.next();
                            currentCheckBox.position = key;
                            currentCheckBox.value = groupValues.getString(key);
                            currentCheckBox.selected = false;
                            checkBoxItems.add(currentCheckBox.addAllValuesTo(currentCheckBox));
                        }
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 548) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // City mapping: only FEATURE is checked, not DISPLAYTYPE, and the result
                // overwrites the same flagForCityFeature that 2028 and 2029 set.
                Constants.flagForCityFeature = Integer.parseInt(jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("CITYMAPPINGWITHSTATE").getString("FEATURE"));

                // Any FEATURE other than 1 returns an empty list.
                if (Constants.flagForCityFeature == 1) {
                    JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("CITYMAPPINGWITHSTATE").getJSONObject("VALUE");
                    for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                        String state = iterator.next();
                        try {
                            JSONObject groupValues = valuesObj.getJSONObject(state);
                            currentCheckBox.label = state;
                            for (Iterator<String> iterator2 = groupValues.keys(); iterator2.hasNext(); ) {
                                String key = iterator2.next();
                                currentCheckBox.position = key;
                                currentCheckBox.value = groupValues.getString(key);
                                currentCheckBox.selected = false;
                                checkBoxItems.add(currentCheckBox.addAllValuesTo(currentCheckBox));
                            }
                        } catch (Exception e) {
                            ExceptionTrack.getInstance().TrackLog(e);
                        }
                    }
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2039) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // Countries from VALUE.COUNTRY at the top level, not under DOMAINVARS; values
                // become text with toString and selected is not set.
                Iterator<String> it = jsonResponse.getJSONObject("VALUE").getJSONObject("COUNTRY").keys();
                while (it.hasNext()) {
                    String key = it.next();
                    currentCheckBox.position = key;
                    currentCheckBox.value = jsonResponse.getJSONObject("VALUE").getJSONObject("COUNTRY").get(key).toString();
                    checkBoxItems.add(currentCheckBox.addAllValuesTo(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2040) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // States from VALUE.STATE, read like the 2039 countries.
                Iterator<String> it = jsonResponse.getJSONObject("VALUE").getJSONObject("STATE").keys();
                while (it.hasNext()) {
                    String key = it.next();
                    currentCheckBox.position = key;
                    currentCheckBox.value = jsonResponse.getJSONObject("VALUE").getJSONObject("STATE").get(key).toString();
                    checkBoxItems.add(currentCheckBox.addAllValuesTo(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2041) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // Cities from VALUE.CITY, read like the 2039 countries.
                Iterator<String> it = jsonResponse.getJSONObject("VALUE").getJSONObject("CITY").keys();
                while (it.hasNext()) {
                    String key = it.next();
                    currentCheckBox.position = key;
                    currentCheckBox.value = jsonResponse.getJSONObject("VALUE").getJSONObject("CITY").get(key).toString();
                    checkBoxItems.add(currentCheckBox.addAllValuesTo(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2042) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // Treats the response as an object keyed "0", "1" and so on up to length minus
                // one. Example: {"0":"a","1":"b"} gives positions "0" and "1"; if an index key is
                // missing, getString throws and the entries built so far are returned.
                for (int i = 0; i < jsonResponse.length(); i++) {
                    currentCheckBox.position = "" + i;
                    currentCheckBox.value = jsonResponse.getString("" + i);
                    checkBoxItems.add(currentCheckBox.addAllValuesTo(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2070) {
            // Weight list: only the KGLIST group of WEIGHT is used and no header rows are added;
            // allItemList is replaced as in 541.
            this.currentListItem = new List_Items();
            this.listItems = new ArrayList<>();
            allItemList = new ArrayList<>();

            Iterator it = educationGrouping.DOMAINVARS.get("WEIGHT").get("VALUE").entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, LinkedHashMap<String, String>> treeMpPair = (Map.Entry) it.next();
                // Other groups under WEIGHT are passed over; if KGLIST is absent, both lists come
                // back empty.
                if (treeMpPair.getKey().equals("KGLIST")) {
                    Iterator menuItem = treeMpPair.getValue().entrySet().iterator();
                    while (menuItem.hasNext()) {
                        Map.Entry<String, String> treeJobCat = (Map.Entry) menuItem.next();
                        this.currentListItem.setKey(treeJobCat.getKey());
                        this.currentListItem.setValue(treeJobCat.getValue());
                        allItemList.add(this.currentListItem.addAllItems(this.currentListItem));
                        this.listItems.add(this.currentListItem.addAllItems(this.currentListItem));
                    }
                }
            }
            return this.listItems;
        }
        else if (responseCode == 2071) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // BODYTYPE, as in 20077.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("BODYTYPE").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2072) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // COMPLEXION, as in 20076.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("COMPLEXION").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2073) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // Also replaces tempCheckBox with a new model before building the EATINGHABITS
                // list.
                tempCheckBox = new RefineSearchCheckBox_ModelClass();

                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("EATINGHABITS").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2074) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // Drinking habits list, flat and unselected.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("DRINKINGHABITS").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else if (responseCode == 2075) {
            try {
                checkBoxItems = new ArrayList<>();
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                // Smoking habits list, flat and unselected.
                JSONObject valuesObj = jsonResponse.getJSONObject("DOMAINVARS").getJSONObject("SMOKINGHABITS").getJSONObject("VALUE");
                for (Iterator<String> iterator = valuesObj.keys(); iterator.hasNext(); ) {
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = valuesObj.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return checkBoxItems;
        }
        else return "";
    }

    /**
     * Puts the "Any" entry at the top of the grouped list
     **/
    public final void addAnyOption(boolean anyValueSelected) {
        // The "Any" row, key "0", is checked when anyValueSelected is true or Constants.education
        // equals ",Any" exactly, and added unchecked otherwise. Either way it goes to index 0, so
        // listItems and currentListItem must already exist. The parameter shadows the field of the
        // same name, which is what the callers here pass.
        if (!anyValueSelected && !Constants.education.equals(",Any")) {
            this.currentListItem.setKey("0");
            this.currentListItem.setValue("Any");
            this.currentListItem.setChecked(false);
            this.listItems.add(0, this.currentListItem.addAllItemsForEducation(this.currentListItem));
        } else {
            this.currentListItem.setKey("0");
            this.currentListItem.setValue("Any");
            this.currentListItem.setChecked(true);
            this.listItems.add(0, this.currentListItem.addAllItemsForEducation(this.currentListItem));
        }
    }

    /**
     * Dosham categories with a visibility flag: each DHOSAMCATEGORY entry is preselected from
     * Constants.MANGLIKCAT_SERVER_KEY, and for type 20135 the list is rebuilt from saved keys or
     * USERSELECTED.
     */
    public Object parseDoshamCategories(int type, Object result, boolean isVisible) {
        JSONObject jsonObject = null;
        EducationGrouping educationGrouping = null;
        // grouped types carry an EducationGrouping instead of raw JSON
        if (Constants.COMMUNITYID.equals("2100")) {
            // Same payload-type choice as parseResponse. For a grouping type jsonObject stays
            // null, the lookup below throws, and the empty list is returned after logging.
            if (type == 541 || type == 542 || type == 550
                    || type == 2089 || type == 2117
                    || type == 2070 || type == 20085) {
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
        try {
            checkBoxItems = new ArrayList<>();
            currentCheckBox = new RefineSearchCheckBox_ModelClass();

            // The VALUE map is kept in a local, because type 20135 passes the same map to
            // buildCheckBoxList.
            JSONObject doshamCategoryJsonObject = jsonObject.getJSONObject("DOMAINVARS").getJSONObject("DHOSAMCATEGORY").getJSONObject("VALUE");
            Iterator<String> iterator = doshamCategoryJsonObject.keys();
            while (iterator.hasNext()) {
                currentCheckBox.position = iterator.next();
                currentCheckBox.value = doshamCategoryJsonObject.getString(currentCheckBox.position);
                // An entry starts selected when MANGLIKCAT_SERVER_KEY contains its position, as
                // decided by that constant's contains method.
                currentCheckBox.setSelected(Constants.MANGLIKCAT_SERVER_KEY.contains(currentCheckBox.position));
                // The isVisible argument is set on each entry before it goes to addAllValues.
                currentCheckBox.isVisible = isVisible;
                checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));
            }


            // Only type 20135 with USERSELECTED present rebuilds the list; buildCheckBoxList then
            // marks from partnerDoshamCATKey first, and its new entries do not receive isVisible.
            if (type == 20135 && jsonObject.has("USERSELECTED")) {
                JSONObject userSelectedJsonObject = jsonObject.getJSONObject("USERSELECTED");
                checkBoxItems = buildCheckBoxList(doshamCategoryJsonObject, userSelectedJsonObject, Constants.partnerDoshamCATKey, false);
            }

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return checkBoxItems;
    }

    /**
     * Generic DOMAINVARS reader: key names the node and isNumeric chooses the grouped form.
     * isNumeric must be non-null, since the Boolean is unboxed on every loop pass.
     */
    public Object parseDomainVars(int type, Object result, String key, Boolean isNumeric) {
        JSONObject jsonObject = (JSONObject) result;
        try {


            checkBoxItems = new ArrayList<>();
            currentCheckBox = new RefineSearchCheckBox_ModelClass();


            JSONObject mainJSONObject = jsonObject.getJSONObject("DOMAINVARS").getJSONObject(key).getJSONObject("VALUE");
            Iterator<String> iterator = mainJSONObject.keys();
            while (iterator.hasNext()) {
                if (isNumeric) {
                    String bunker = iterator.next();
                    try {

                        // Grouped form: each outer key labels its inner entries, as in the 505
                        // branch; a non-object outer value is logged and skipped.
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
                    // Flat form, as in 519: key as position, label as value, unselected.
                    currentCheckBox.position = iterator.next();
                    currentCheckBox.value = mainJSONObject.getString(currentCheckBox.position);
                    currentCheckBox.selected = false;
                    checkBoxItems.add(currentCheckBox.addAllValues(currentCheckBox));

                }
            }



        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);

        }
        return checkBoxItems;
    }

    /**
     * Reads DOMAINVARS.domainKey.key and marks entries through buildCheckBoxList, with userKey as
     * the "~"-joined saved keys and USERSELECTED as the fallback.
     */
    public Object parseUserSelected(int type, Object result, Boolean valueExist, String domainKey, String key, String userKey) {
        JSONObject jsonObject = (JSONObject) result;
        try {
            checkBoxItems = new ArrayList<>();
            currentCheckBox = new RefineSearchCheckBox_ModelClass();


            // The node at key is itself the value map, with no VALUE level, as in the
            // RESIDINGSTATE.RESIDING_INDIA_STATE read of 2118.
            JSONObject mainJsonObject = jsonObject.getJSONObject("DOMAINVARS").getJSONObject(domainKey).getJSONObject(key);


            JSONObject userSelectedJsonObject = null;
            if (jsonObject.has("USERSELECTED")) {
                userSelectedJsonObject = jsonObject.getJSONObject("USERSELECTED");
            }

            // valueexists is false, so with an empty userKey and no USERSELECTED the entries come
            // back selected.
            checkBoxItems = buildCheckBoxList(mainJsonObject, userSelectedJsonObject, userKey, false);

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return checkBoxItems;
    }


    /**
     * Builds one fresh entry per key of mainJsonObject and decides its selected state: a non-empty
     * profileKey wins, then USERSELECTED values, then valueexists, where true clears the selection
     * and false keeps it; with none of these the entry stays selected. If the first entry ends up
     * selected and is "Any", every entry is selected.
     */
    public final ArrayList<RefineSearchCheckBox_ModelClass> buildCheckBoxList(JSONObject mainJsonObject, JSONObject userSelectedJsonObject, String profileKey, boolean valueexists) {
        ArrayList<RefineSearchCheckBox_ModelClass> templateItems = new ArrayList<>();

        try {
            Iterator<String> iterator = mainJsonObject.keys();
            Iterator<String> iterator1 = mainJsonObject.keys();
            Iterator<String> iterator_user = null;
            while (iterator.hasNext()) {
                // A new iterator over USERSELECTED is taken for every main entry, so each entry is
                // compared against all user values from the start.
                if (userSelectedJsonObject != null) {
                    iterator_user = userSelectedJsonObject.keys();
                }
                // A new model per main key, so entries in templateItems are distinct objects,
                // unlike the scratch reuse in parseResponse.
                currentCheckBox = new RefineSearchCheckBox_ModelClass();
                String mainKey = iterator1.next();
                Object object_obj = mainJsonObject.get(mainKey);
                // A plain value is used directly; for a nested object the inner loop leaves the
                // last pair, so one group becomes one entry. Example: {"G":{"1":"A","2":"B"}}
                // gives one entry with position "2" and value "B". Both kinds start selected.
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

                // profileKey must be non-null. Its tokens are trimmed and compared with the
                // trimmed position, ignoring case, stopping at the first match. Example: "3~ 7"
                // selects position "7" and unselects position "5".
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
                    // Each user value, trimmed, is compared with the position; the first match
                    // selects the entry, and if none match it ends unselected. Example:
                    // USERSELECTED {"a":"7"} selects position "7".
                    while (iterator_user.hasNext()) {
                        tempCheckBox = new RefineSearchCheckBox_ModelClass();
                        tempCheckBox.position = iterator_user.next();
                        tempCheckBox.value = userSelectedJsonObject.getString(tempCheckBox.position).trim();
                        // The && terms bind before ||, so either the whole test on an "Any" value
                        // at key "0" or the plain value match is enough to select the entry.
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
                // Added after the selection is settled, so templateItems keeps the key order of
                // mainJsonObject.
                templateItems.add(currentCheckBox);
            }
            // A selected "Any" first entry spreads selection to every entry; for example saved
            // keys "0" with entry "0" valued "Any" select the whole list.
            if (templateItems.size() > 0 && templateItems.get(0).isSelected() && templateItems.get(0).getValue().equalsIgnoreCase("Any")) {
                for (RefineSearchCheckBox_ModelClass currentCheckBoxList : templateItems) {

                    currentCheckBoxList.setSelected(true);
                }
            }
        } catch (Exception e) {

            // The same "Any" spread is applied to the entries gathered before the exception, and
            // that partial list is returned.
            ExceptionTrack.getInstance().TrackLog(e);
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

    /**
     * Flattens an already mapped grouping (the 20045 result) into list rows; the grouping codes
     * (550, 20085, ...) are the ones parseResponse casts to EducationGrouping.
     */
    public Object parseEducationGrouping(int responseCode, EducationGrouping grouping) {
        // responseCode must be one of the grouping codes; any other code makes parseResponse cast
        // the grouping to JSONObject, and that ClassCastException is not caught here.
        return parseResponse(responseCode, grouping);
    }


    /**
     * Orders states by label read as an int; a non-numeric label throws NumberFormatException out
     * of the sort.
     */
    public class StateLabelComparator implements Comparator<RefineSearch_StateClass> {
        @Override
        public int compare(RefineSearch_StateClass lhsState, RefineSearch_StateClass rhsState) {
            // Example: labels "2" and "10" compare as 2 below 10, so "2" sorts first, unlike a
            // text comparison.
            if (Integer.parseInt(lhsState.getLabel()) > Integer.parseInt(rhsState.getLabel())) {
                return 1;
            } else if (Integer.parseInt(lhsState.getLabel()) < Integer.parseInt(rhsState.getLabel())) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Orders checkboxes by numeric position; if either position is not an int, the pair counts as
     * equal instead of throwing.
     */
    public class CheckBoxPositionComparator implements Comparator<RefineSearchCheckBox_ModelClass> {
        @Override
        public int compare(RefineSearchCheckBox_ModelClass lhsCheckbox, RefineSearchCheckBox_ModelClass rhsCheckbox) {

            try {
                // Example: "9" sorts before "10", and "9" against "x" returns 0.
                if (Integer.parseInt(lhsCheckbox.getPosition()) > Integer.parseInt(rhsCheckbox.getPosition())) {
                    return 1;
                } else if (Integer.parseInt(lhsCheckbox.getPosition()) < Integer.parseInt(rhsCheckbox.getPosition())) {
                    return -1;
                }
            } catch (Exception e) {
            }
            return 0;

        }
    }

    /**
     * Orders by label read as an int; a non-numeric label throws NumberFormatException out of the
     * sort.
     */
    public class CheckBoxLabelComparator implements Comparator<RefineSearchCheckBox_ModelClass> {
        @Override
        public int compare(RefineSearchCheckBox_ModelClass lhsCheckbox, RefineSearchCheckBox_ModelClass rhsCheckbox) {
            if (Integer.parseInt(lhsCheckbox.getLabel()) > Integer.parseInt(rhsCheckbox.getLabel())) {
                return 1;
            } else if (Integer.parseInt(lhsCheckbox.getLabel()) < Integer.parseInt(rhsCheckbox.getLabel())) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Case-sensitive text order of the display values through String.compareTo; "B" sorts before
     * "a" because uppercase letters have lower code points.
     */
    public class CheckBoxValueComparator implements Comparator<RefineSearchCheckBox_ModelClass> {
        @Override
        public int compare(RefineSearchCheckBox_ModelClass lhsCheckbox, RefineSearchCheckBox_ModelClass rhsCheckbox) {
            return lhsCheckbox.getValue().compareTo(rhsCheckbox.getValue());
        }
    }

    /**
     * Numeric position with the largest first; a non-numeric position throws. Example: "10" sorts
     * before "9".
     */
    public class CheckBoxPositionDescComparator implements Comparator<RefineSearchCheckBox_ModelClass> {
        @Override
        public int compare(RefineSearchCheckBox_ModelClass lhsCheckbox, RefineSearchCheckBox_ModelClass rhsCheckbox) {
            if (Integer.parseInt(lhsCheckbox.getPosition()) > Integer.parseInt(rhsCheckbox.getPosition())) {
                return -1;
            } else if (Integer.parseInt(lhsCheckbox.getPosition()) < Integer.parseInt(rhsCheckbox.getPosition())) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Positions compared as text: "10" sorts before "9" because '1' is below '9'.
     */
    public class CheckBoxPositionStringComparator implements Comparator<RefineSearchCheckBox_ModelClass> {
        @Override
        public int compare(RefineSearchCheckBox_ModelClass lhsCheckbox, RefineSearchCheckBox_ModelClass rhsCheckbox) {
            return lhsCheckbox.getPosition().compareTo(rhsCheckbox.getPosition());
        }
    }

}
