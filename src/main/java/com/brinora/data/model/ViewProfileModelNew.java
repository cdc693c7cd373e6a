/*
 * Holds the profile-view response as a tree of public mutable fields, which Gson fills by matching
 * each field name to the upper-case JSON key of the same spelling. Most string fields start as ""
 * and so read as empty when a key is absent. Most nested objects and maps stay null unless the
 * payload sends them or an initializer creates them. Many sections are LinkedHashMaps of named
 * ParamMap entries, and fetchValue pulls the display string out of one such entry.
 */
package com.brinora.data.model;

import com.brinora.utils.EmptyStringAsNullTypeAdapter;

import java.util.LinkedHashMap;
import java.util.List;

import com.google.gson.annotations.JsonAdapter;
import unnamed.ParamMap;

public class ViewProfileModelNew {
    /**
     * MATCHPREFERENCECOUNT starts as "8/10", not "", so that text stays when the response omits
     * the key.
     */
    public String ERRORDESC = "", RESPONSECODE = "",
            REQUESTFLAG = "", MATCHPREFERENCECOUNT = "8/10",
            ISNRI = "";
    /**
     * ISPRIME is a primitive, so a missing key leaves 0 rather than null.
     */
    public int ISPRIME = 0;
    /**
     * Each field here shares its name with its nested type; Java tells the two apart by context,
     * so the field can hold that name without clashing.
     */
    public HOROSCOPEINFO HOROSCOPEINFO;

    public MEMBERINFO MEMBERINFO;
    /**
     * The family section is read as an ordered map, not as the MEMBERFAMILYINFO class below.
     * LinkedHashMap keeps entries in the order Gson reads the JSON keys, so iterating it follows
     * the payload's order.
     */
    public LinkedHashMap<String, ParamMap<String, String>> MEMBERFAMILYINFO;
    public MEMBERPHOTOINFO MEMBERPHOTOINFO;

    public MEMBERPARTNERINFO MEMBERPARTNERINFO;
    /**
     * Keyed by whatever names the payload uses, each value is a separate badge record.
     */
    public LinkedHashMap<String, TRESTBADGE> TRESTBADGE;
    public MEMBERPPMATCHINGPOINT MEMBERPPMATCHINGPOINT;

    public MEMBERLIFESTYLEINFO MEMBERLIFESTYLEINFO;
    public LASTCONVERSATION LASTCONVERSATION;
    public STRICTFLAG STRICTFLAG;

    public SMSFLAG SMSFLAG;
    public SIMILARMATCHES SIMILARMATCHES;


    /**
     * Returns the string stored under key "2" of a ParamMap entry, or "" when the input is null,
     * is not a ParamMap, or lacks that key. For example, an entry holding "2" → "abc" yields
     * "abc". The cast is unchecked because generics are erased, so any ParamMap passes. If key "2"
     * maps to null, String.valueOf(Object) returns the text "null", not "".
     */
    @SuppressWarnings("unchecked")
    public static String fetchValue(Object inputparams) {
        if (inputparams != null && inputparams instanceof ParamMap) {
            ParamMap<String, String> inputValues = (ParamMap<String, String>) inputparams;
            if (inputValues.containsKey("2")) {
                return String.valueOf(inputValues.get("2"));
            }
        }
        return "";
    }

    /**
     * This nested result carries its own ERRORDESC/RESPONSECODE pair. TOTAL is kept as text, and
     * SIMILARPROFILES stays null when absent.
     */
    public static class SIMILARMATCHES {
        public String ERRORDESC = "";
        public String RESPONSECODE = "";
        public String TOTAL = "";
        public List<SIMILARPROFILE> SIMILARPROFILES;
    }

    public static class SIMILARPROFILE {
        public String THUMB_SMALL = "";
        public String MATRIID = "";
        public String MASKEDMATRIID = "";
        public String NORMAL_PHOTO = "";
        public String NAME = "";
        public String ISMASK = "";
        public String AGE = "";
        public String STATE = "";
        public String HEIGHT = "";

    }
    /**
     * None of these fields has an initializer, so absent keys leave null, unlike most string
     * fields in this model.
     */
    public static class SMSFLAG {
        public String SMSLEFT;
        public String SMSSENT;
        public String STATUS;
    }
    public static class STRICTFLAG {

        /**
         * Each section starts as an empty instance. The annotation makes Gson use the named
         * adapter for this field instead of its reflective one. How a non-object JSON value in
         * this slot is turned into a field value is therefore up to that adapter.
         */
        @JsonAdapter(EmptyStringAsNullTypeAdapter.class)
        public PARTNERBASICDETAILS BASICDETAILS = new PARTNERBASICDETAILS();
        @JsonAdapter(EmptyStringAsNullTypeAdapter.class)
        public PARTNERPROFESSIONALINFO PROFESSIONALINFO = new PARTNERPROFESSIONALINFO();
        @JsonAdapter(EmptyStringAsNullTypeAdapter.class)
        public PARTNERRESIDENCE RESIDENCE = new PARTNERRESIDENCE();
        @JsonAdapter(EmptyStringAsNullTypeAdapter.class)
        public PARTNERRELIGIOUSINFO RELIGIOUSINFO = new PARTNERRELIGIOUSINFO();
        @JsonAdapter(EmptyStringAsNullTypeAdapter.class)
        public PARTNERHABITS HABITS = new PARTNERHABITS();

    }

    /**
     * Birth date and time are kept both as raw strings and as STR variants. Nothing here parses or
     * checks them.
     */
    public static class HOROSCOPEINFO {
        public String HOROFLAG = "", HOROSCOPEURL = "", IMGPATH = "", TIMEZONE = "", CITY_NAME = "",
                BIRTHTIME = "", BIRTHDATE = "", BIRTHDATESTR = "", BIRTHTIMESTR = "";
    }

    /**
     * STATUS, OPPOSITEMATRIID and PROFESSIONALDETAIL are pre-created, so they are non-null even if
     * the payload omits them. The map-typed sections stay null when absent and need null checks
     * before iteration.
     */
    public static class MEMBERINFO {
        public STATUS STATUS = new STATUS();
        public LinkedHashMap<String, ParamMap<String, String>> BASICDETAILS;
        public LinkedHashMap<String, ParamMap<String, String>> PROFESSIONALINFO;
        public LinkedHashMap<String, ParamMap<String, String>> RELIGIOUSINFO;
        public LinkedHashMap<String, ParamMap<String, String>> RESIDENCE;
        public LinkedHashMap<String, ParamMap<String, String>> HABITS;
        public LinkedHashMap<String, ParamMap<String, String>> BASICINFORMATION;
        public LinkedHashMap<String, ParamMap<String, String>> CONTACTDETAILS;
        public OPPOSITEMATRIID OPPOSITEMATRIID = new OPPOSITEMATRIID();
        public PROFESSIONALDETAIL PROFESSIONALDETAIL = new PROFESSIONALDETAIL();


    }

    /**
     * Every flag is a string defaulting to "", so a value arriving as a JSON number or boolean
     * must still bind to a String field.
     */
    public static class STATUS {
        public String MEMBERSTATUS = "", PUBLISH = "", PAID_STATUS = "", SPECIAL_PRIV = "", PACKAGETYPE = "",
                PHOTO_SET_STATUS = "", PROTECT_PHOTO_SET_STATUS = "", PRIVACY_PHOTO_STATUS = "", PRIVACY_PHONE_STATUS = "",
                PHONE_VERIFIED = "", PHONE_PROTECTED = "", HOROSCOPE_AVAILABLE = "", HOROSCOPE_PROTECTED = "", PRIVACY_HOROSCOPE_STATUS = "", FAMILY_SET_STATUS = "",
                INTEREST_SET_STATUS = "", PARTNER_SET_STATUS = "", CITIZENSHIP = "", APPEARANCE = "", ETHNICITY = "", PARENTCONTACT = "", FACEBOOK_STATUS = "", TWITTER_STATUS = "",
                LINKEDIN_STATUS = "", HOROSCOPE_FEATURE = "", LAST_LOGIN = "", ONLINEFLAG = "",HOROSCOPE_MATCH ="",SHORTLISTED_STATUS ="",BLOCKIGNORE="";
        public String FAMILY_DETAIS_ADDED = "", FILTER_SET_STATUS = "", HOROSCOPEGRANTREQSENT = "", INTERESTFLAGS = "", ONLINESTATUS = "", PHONEGRANTREQSENT = "",
                PHOTOGRANTREQSENT = "", RELIGIOUS_VALUES = "", RMCODECOUNTRY = "", RMDIDNUMBER = "", RMNAME = "";
    }

    /**
     * RESIDING_STATE and RESIDINGSTATE are separate fields. Gson matches names exactly, so each
     * binds only to its own key spelling.
     */
    public static class RESIDENCE {
        public ParamMap<String, String> RESIDING_STATE;
        public ParamMap<String, String> CITIZENSHIP;
        public ParamMap<String, String> COUNTRY;
        public ParamMap<String, String> RESIDENT_STATUS;
        public ParamMap<String, String> RESIDING_CITY;
        public ParamMap<String, String> RESIDINGSTATE;
        public ParamMap<String, String> COUNTRYID;
    }

    public static class CONTACTDETAILS {
        public ParamMap<String, String> SEND_MAIL, CONTACT_NUMBER, CHAT_STATUS, TAG_RMCONTACT;
    }

    /**
     * Near-duplicate spellings such as GOTHRA/GOTHRAM and DOSHAM/DHOSAM each bind only to their
     * exact key, so whichever one the payload sends is the one that gets filled.
     */
    public static class RELIGIOUSINFO {
        public ParamMap<String, String> RELIGION, DOSHAM, CASTE, GOTHRA, GOTHRAM, DHOSAM, SECT, DENOMINATION,
                DIOCESE, SUBCASTE, CASTE_DIVISION, SUTHAJATAKAM, BRANCH,
                SUB_SECT, STAR, MANGLIK, RAASI, GOTHRALABEL, RELIGIOUS_VALUES,DIVISION,READQURAN,DRESSUP;
    }

    public static class PROFESSIONALINFO {
        public ParamMap<String, String> OCCUPATION, EDUCATION_DETAIL, ADDITIONAL_EDUCATION, INSTITUTIONNAME,
                ANNUAL_INCOME, EMPLOYMENTSTATUS, EDUCATIONSTATUS, EDUCATION_CATEGORY,
                FB_INSTITUTION_NAME, SPECIALISATION, EDUCATION_STR, OCCUPATION_STR,
                POSTGRADUATION, EMPLOYED_IN, OCCUPATION_DETAIL, INCOME, EDUCATIONLIST;
    }

    public static class PROFESSIONALDETAIL {
         public ParamMap<String, String>  EMPLOYEDINID, PROFESSIONALINFO,EDUCATION_SUBCATEGORY;

    }

    public static class HABITS {
        public ParamMap<String, String> SMOKE, DRINK, SMOKING_HABITS, DRINKING_HABITS, EATING_HABITS;
    }

    public static class BASICINFORMATION {
        public ParamMap<String, String> ABOUT_MYSELF;
    }

    public static class BASICDETAILS {
        public ParamMap<String, String> MOTHERTONGUE, LOOKING_STATUS, PHYSICAL_STATUS, BODY_TYPE, COMPLEXION,
                CHILDREN_LIVING_STATUS, HAVE_CHILDREN, NO_OF_CHILDREN, AGE, HEIGHT, HEIGHT_FT, WEIGHT, MATRIID, NAME,
                PROFILE_CREATED_BY, GENDER, MARITAL_STATUS, LANGUAGES_SELECTED,MOTHER_TONGUE;
    }

    /**
     * The masking strings sit beside the MATRIID entry; the ID's display text can be read with
     * fetchValue.
     */
    public static class OPPOSITEMATRIID {
        public String ISMASK = "", ISMASKIMAGE = "", MASKEDMATRIID = "";
        public ParamMap<String, String> MATRIID;

    }

    public static class MEMBERFAMILYINFO {
        public ParamMap<String, String> FATHER_OCCUPATION, SISTERS_MARRIED, MEMBERFAMILYINFO, MOTHER_OCCUPATION, FATHER_HOUSE_NAME,
                FATHER_NAME, MOTHER_NAME, SISTERS, FAMILY_STATUS, FAMILY_TYPE, FAMILY_VALUE, FAMILY_VALUESTR, BROTHERS_MARRIED,
                NO_OF_SIBLINGS, MOTHER_HOUSE_NAME, FATHER_NATIVE_PLACE, MOTHER_NATIVE_PLACE, BROTHERS, FAMILY_ORIGIN, NETWORTH,
                ABOUT_FAMILY;
    }

    /**
     * The photo section has its own response status and one path field per size. UNDERVALIDATION
     * and BASICDETAILS stay null when absent.
     */
    public static class MEMBERPHOTOINFO {
        public UNDERVALIDATION UNDERVALIDATION;
        public String RESPONSECODE = "", ERRORDESC = "", TOTALCOUNT = "", PHOTOPATH = "", THUMBSMALL = "", THUMBBIG = "", NORMAL = "", THUMBMEDIUM = "",PHOTOREQUEST = "";
        public MEMBERPHOTOINFO_BASICDETAILS BASICDETAILS;
    }

    public static class MEMBERPHOTOINFO_BASICDETAILS {
        public String MATRIID = "", NAME = "";
    }

    /**
     * The numeric suffixes pair each path with its crop of the same size, for example
     * PHOTOPATH_150 with CROP150.
     */
    public static class UNDERVALIDATION {
        public String PHOTOPATH_75 = "", PHOTOPATH_150 = "", PHOTOPATH_450 = "", CROP75 = "", CROP150 = "", CROP450 = "";
    }

    /**
     * BASICINFOMATION is spelled as the key the payload is bound by. Renaming the field would stop
     * that section from binding.
     */
    public static class MEMBERPARTNERINFO {
        public LinkedHashMap<String, ParamMap<String, String>>   BASICDETAILS, RELIGIOUSINFO, RESIDENCE, PROFESSIONALINFO, HABITS, BASICINFOMATION;

    }

    /**
     * AGE_FROM/AGE_TO and AGE are independent keys; nothing here derives one from the other.
     */
    public static class PARTNERBASICDETAILS {
        public ParamMap<String, String> AGE_FROM, STATUS, AGE_TO, LOOKING_STATUS, PHYSICAL_STATUS, HEIGHT_FT, HAVE_CHILDREN, HEIGHT_CMS,MOTHER_TONGUE,AGE;
    }

    public static class PARTNERPROFESSIONALINFO {
        public ParamMap<String, String> INCOME, OCCUPATION_STR, EDUCATION_STR,EMPLOYEDIN_STR;
    }

    public static class PARTNERRELIGIOUSINFO {
        public ParamMap<String, String> RELIGION, DOSHAM,DENOMINATION,SUTHAJATAKAM, CASTE, GOTHRAM, SUBCASTE, CASTE_DIVISION, BRANCH, SUB_SECT, DIVISION,STAR,GOTHRA,MANGLIK,DHOSAM,SECT,DIOCESE,RAASI,RELIGIOUS_VALUES;
    }

    public static class PARTNERRESIDENCE {
        public ParamMap<String, String> COUNTRY, RESIDENT_STATUS, RESIDENT_INDIA_STATE, CITIZENSHIP, RESIDENT_STATE, RESIDENT_USA_STATE, RESIDENT_DISTRICT;
    }

    public static class PARTNERHABITS {
        public ParamMap<String, String> SMOKING_HABITS, DRINKING_HABITS, EATING_HABITS;
    }

    /**
     * The spelling follows the BASICINFOMATION key used in MEMBERPARTNERINFO.
     */
    public static class PARTNERBASICINFOMATION {
        public ParamMap<String, String> PARTNER_DESCRIPTION;
    }

    public static class MEMBERLIFESTYLEINFO {
        public ParamMap<String, String> SPORTS_SELECTED, INTERESTS_SELECTED, FOOD_SELECTED, HOBBIES_SELECTED, MUSIC_SELECTED;
    }

    /**
     * COMMUNICATIONCOUNT is text, so callers must parse it themselves, and "" means the key was
     * absent.
     */
    public static class LASTCONVERSATION {
        public LASTCOMMUNICATION LASTCOMMUNICATION;
        public String ERRORDESC = "", RESPONSECODE = "", COMMUNICATIONCOUNT = "";
    }

    /**
     * The dates and status codes are plain strings with no format enforced. An empty value means
     * the payload omitted that key.
     */
    public static class LASTCOMMUNICATION {
        public String MSGSENTREC = "", REQUESTDATE = "", REQUESTID = "", STATUS = "", NEED_STATUS = "",
                MSG_TYPE = "", MSGID = "", OPPOSITE_MATRIID = "", INTEREST_OPTION = "", MAIL_MESSAGE = "",
                REPLIED_MESSAGE = "", DATE_REPLIED = "", DATE_SENT = "", DATE_DECLINED = "",
                DATE_RECEIVED = "", INT_READ_STATUS = "", DATE_READ = "", DATEUPDATED = "", MSGCK = "",
                MSG_DET = "", DECLINE_REASON = "",NOCOMMNHISTORY = "",REQSENTREC = "";
    }

    public static class TRESTBADGE {
        public String IDENTITY_STATUS = "", OCCUPATION_STATUS = "", EDUCATION_STATUS = "", PROFILE_STATUS = "", IDENTITY_CATEGORY = "";
    }

    /**
     * The matching score is kept as an unparsed string that defaults to "".
     */
    public static class MEMBERPPMATCHINGPOINT {
        public String MATCHPOINT = "";
    }

}
