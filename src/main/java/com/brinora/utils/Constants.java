/*
 * Holds the app's process-wide state as public static fields: server base URLs, storage key names,
 * request and response codes, list view-type ids, and many mutable strings that registration,
 * edit-profile, refine-search and mailbox code read and write directly. When the class loads, a
 * static initializer runs ConstantSettings once, which rebuilds the base URLs from the private
 * host fields and sets the community values and shared-preference file names; the constructor runs
 * it again only if COMMUNITYID has been emptied. Static helpers format server timestamps, flatten
 * parameter maps into key=value text, adjust an activity's status bar and window flags, open
 * notification settings and send an analytics event. Each Constants instance also carries its own
 * request-code-to-URL map and UTF-8 encode and decode helpers.
 */
package com.brinora.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.brinora.CommunityApplication;
import com.brinora.ResourceIds;
import com.brinora.data.model.CommunicationModel;
import com.brinora.data.model.EditprofileModel;
import com.brinora.data.model.ProfileInfoModel;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.data.model.SearchResultsModel;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;

import unnamed.AppFlags;
import unnamed.LoginSourceType;
import unnamed.ParamMap;

/**
 * Every member except requestMap, its four accessors, the two URL coding helpers and the
 * constructor is static, so a value written by one screen stays visible to every later reader in
 * the same process until something overwrites it. The class saves none of these fields to storage
 * itself, and most are public and non-final, so any code can change them; where final appears it
 * fixes only a literal or an array reference.
 */
public class Constants {

    // Shared Pref File name
    public static String SHARED_PREF_FILE_NAME_FIRST;
    /**
     * This field and SHARED_PREF_FILE_NAME_FIRST have no initializer and stay null until
     * ConstantSettings, run from the static initializer, derives them from regCommunity: "Rajput"
     * gives "RajputMatrimony" here and "rajput" for the other.
     */
    public static String SHARED_PREFE_FILE_NAME;

    /**
     * Read only while the URL strings are composed: at class load for SERVER_URL, SERVER_URL_IMG,
     * REG_SERVER_URL and CONTACT_US_URL, and again in ConstantSettings for the first two.
     * Assigning a new scheme later changes no string already built, and SERVER_URL_SSL always
     * starts with https whatever this holds.
     */
    public static String PROTOCOL = "https";
    /**
     * Host parts carry no scheme and end in a slash, so the composed base URLs end in a slash and
     * callers can append paths directly. ConstantSettings writes these same three strings back, so
     * an edit here needs the matching edit there, or a rerun restores the old host.
     */
    private static String host_img = "image.portal.example/api/";
    private static String host = "www.portal.example/api/";
    private static String host_ssl = "portal.example/api/";

    public static String REG_SERVER_URL = PROTOCOL + "://www.portal.example/login/";
    public static Boolean testCheck = Boolean.FALSE;
    public static String SERVER_URL = PROTOCOL + "://" + host;
    public static String SERVER_URL_SSL = "https://" + host_ssl;
    public static String SERVER_URL_IMG = PROTOCOL + "://" + host_img;
    public static String CONTACT_US_URL = PROTOCOL + "://www.portal.example/app_contact.html";
    public static String channel_status = "";
    public static JSONObject channel_status_obj = new JSONObject();
    /**
     * Unlike alllistdata and the other lists created empty, filterRefineMap and the three mapping
     * lists start null and stay null until some code assigns them, so readers need a null check.
     */
    public static HashMap<String,String> filterRefineMap;
    public static ArrayList<ArrayClass> sms_mapping, notification_mapping, mailer_mapping;

    /**
     * ConstantSettings reassigns this, SCROLL_DATA_URL and NOTIFICATION_SERVER_URL to the same
     * literals, so a value changed at runtime is lost whenever it reruns.
     */
    public static String CHAT_SERVER_URL = "https://connect.portal.example/";

    public static String SCROLL_DATA_URL = "https://lt.portal.example/appsrchdisptrack";

    public static String NOTIFICATION_SERVER_URL = "https://inapp.portal.example/";

    public static String currentWebUrl = "";

    public static int NORDALIA_AUTO_OPEN_TIME = 20000;
    public static int NORDALIA_SECONDARY_TIME = 60000;
    public static int SEGMENT_TIME = 30000;
    public static boolean SEGMENT_USER = false;
    public static int QR_LIMIT = 15;
    public static int QR_HIT_LIMIT = 1;
    public static int QR_HIT_COUNT = 1;
    public static int WCSMVALUE = 1;
    public static int FEATUREHOROSCOPE = 1;
    public static int CHATBOTFLAG = 1;
    public static String CHATBOTAPIURL = "";
    public static String ASSISTEDEXPLORERURL = "";
    public static String CHATBOTLOGOURL = "";
    public static String WEBVIEWURL = "";
    public static String WEBVIEWPATH = "";
    public static String WEBVIEWREFRESH = "";
    public static String ASSISTEDTOLLFREENO = "";
    public static String WHATSAPPNUM = "";
    public static int INAPPREVIEW = 0;

    public static String selectedTabName = "DASHBOARD";

    public static String osVersion = "";
    public static String deviceModel = "";

    //DMS Constants
    public static String TOKENID = "";
    public static String MATRIID = "";
    public static String ENCRYPTEDMATRIID = "";
    /**
     * Holds the login source as text, while loginSource further down holds it as an enum; the two
     * start as "Direct" and DIRECT, but nothing here links them, so code that changes one has to
     * change the other itself.
     */
    public static String LOGINSOURCE = "Direct";
    public static String COMMUNITYID = "";
    public static String SESSPAIDSTATUS = "";
    public static String USER_GENDER = "";
    public static String SrchTime = "1";
    public static String TimeStamp = "";
    public static boolean VpGallery = false;
    /** True while a member action (a call, an interest ...) is under way on a profile. */
    public static boolean actionInProgress = false;

    public static String PUBLISHSTATUS = "";

    //CMS Constants
    public static boolean isTodayMatches = false;
    public static boolean isFromRegistration=false;
    public static boolean isNetAvailable=false;
    /**
     * Both managers stay null until some code assigns a system service here; isNetAvailable above
     * is a plain flag and this class never refreshes it from connectivityManager.
     */
    public static ConnectivityManager connectivityManager;
    public static TelephonyManager telephonyManager;

    public static boolean ISDEVICEBELLOWJELLYBEAN=false;
    public static String LOGIN_DOMAIN_NAME = "";

    public static String referrerpage="LoginPage";
    public static String RATEUSPOPUPSCREEN="RATEUSPOPUPSCREEN";
    public static String NUMBEROFPAYMENTS="NUMBEROFPAYMENTS";
    public static String GAMOOGATAG="GAMOOGATAG";
    public static Activity home=null;
    public static Call<ProfileInfoModel> profileCall;
    public static boolean isCommunicationHappen = false;
    public static boolean isItemAlreadyAdded = false;
    public static boolean isFromDeepLinking = false;
    public static boolean isFromPush = false;
    public static boolean DeepLinkAvailable = false;
    public static boolean isSelfProfile = false;

    public static ArrayList<SearchResultsModel.PROFILE> alllistdata = new ArrayList<>();
    /**
     * alllistdata above starts as an empty list, but this list and the position list below start
     * null, so code that reads them before anything assigns them must check for null.
     */
    public static ArrayList<SearchResultsModel.PROFILE> blockedIgnoredProfilesFromViewProfile;
    public static ArrayList<Integer> blockedIgnoredProfilesFromViewProfilePosition;

    public static final String PROFILE_BLOCKED_OR_IGNORED = "0";
    public static final String BLOCKED = "1";
    public static final String IGNORED = "1";

    public static final String PURPOSE_BLOCK = "block";
    public static final String PURPOSE_IGNORE = "ignore";
    public static final String PURPOSE_MARK_AS_VIEWED = "markasviewed";

    public static final String AT = "AT";

    public static final int FROM_DASHBOARD_REVAMP_LIST = 109;

    /**
     * Non-final, so any code can replace this message and every later reader shows the new text.
     */
    public static String NETWORK_ERROR = "Please check your network connection";
    public static int CHAT_SOCKET_TIMEOUT = 30000;


    /*============================================================================================================================================================================*/
    //DMS


    public static final String USER_IDTYPE = "UserIdType";
    /**
     * These are names, not values: any code that stores or looks up data with one of them uses
     * this exact text, so changing a string here means data already kept under the old text is no
     * longer reached through the constant.
     */
    public static final String PUSHONOFF = "Push_On_Off";
    public static final String USER_NAME = "User_Name";
    public static final String RATEUSENABLE = "Rate_Us_Enable";
    public static final String USER_PASSWORD = "UserPassword";
    public static final String USER_MATRID = "UserMatriId";
    public static final String USER_SESSIONID = "User_SessionId";
    public static final String COUNTRY_CODE = "Country_Code";
    public static final String SESSION_CREATED_AT = "Session_Created_at";
    public static final String SESSION_ID = "Session_Id";
    public static final String CATELOGUEVERSION = "CatelogueVersion";

    public static final String SESPAID_STAUS = "SesPaid_Status";
    public static final String APISALT = "Salt";
    public static final String ATEXPIRES = "Expires_In";
    public static final String PHONE_COUNT_LEFT = "phone_count_left";
    public static final String PHOTO_COUNT = "PhotoCount";
    public static final String RECEIVEDPHOTOREQUEST = "ReceivedPhotoRequest";
    public static final String COMMUNITY_ID = "Community_Id";
    public static final String TUM_REMAINING_DAYS = "TumRemainingDays";

    public static final String CONFIGUPDATED = "configUpdated";
    public static final String REGISTRATIONFLAG = "registrationFlag";


    public static final String QUICK_TOUR_COUNT = "QuickTourCount";


    public static final String PROFILE_PHOTO_MAX = "PROFILE_PHOTO_MAX";
    public static final String HOROSCOPE_PHOTO_MAX = "HOROSCOPE_PHOTO_MAX";
    public static final String TOTAL_PHONE_COUNT = "total_phone_count";
    public static final String TOTAL_PHONE_VIEWED  = "total_phone_viewed";
    public static final String DOMAIN_NAME = "domain_name";



    public static final String AUTOSTART = "AutoStart";

    public static final String PAIDSTATUS = "paidStatus";
    public static final String NOPHOTO = "NoPhoto";

    public static final String USER_HEIGHT = "USER_HEIGHT";
    public static final String USER_EDUCATION = "USER_EDUCATION";
    public static final String USER_OCCUPATION = "USER_OCCUPATION";
    public static final String USER_COUNTRY = "USER_COUNTRY";
    public static final String USER_CITY = "USER_CITY";
    public static final String USER_STATE = "USER_STATE";
    public static final String USER_AGE = "USER_AGE";
    public static final String USER_IMAGE_URL = "USER_IMAGE_URL";

    public static final String TOKEN_GENERATED_ON = "Token_Generated_on";
    /**
     * Unlike its neighbours this is a sort clause, a field name followed by DESC, in the same form
     * as the COMMUNICATION_ORDERBY strings further down.
     */
    public static final String REQUESTDATE = "RequestDate DESC";
    public static final String USER_SPECIAL_PRIV = "UserSpecialPriv";
    public static final String PAYMENT_ABADONED = "PaymentAbadoned";
    public static final String GENDER = "Gender";
    public static final String PUBLISH_STATUS = "publish_status";
    public static final String INSTALL_SRC_TRACK = "InstallSrcTrack";
    public static final String REG_ID = "REG_ID";
    public static final String GCM_RegId = "gcmregid";
    public static final String LAST_LAUNCH_DATE = "applaunchdate";
    public static final String LANGFLAG = "LANGFLAG";
    public static final String LOGINREVAMPPATH = "LOGINREVAMPPATH";
    public static final String REGREVAMPPATH = "REGREVAMPPATH";
    public static final String WEBAPPSURL = "WEBAPPSURL";
    public static final String KEY_WEBAPPS_CCLRFLAG = "Cclrflag";


    //File Not Found Exception
    public static final String FILENOTFOUNDEXCEPTION = "100";
    //Unknown Host Exception
    public static final String UNKNOWNHOSTEXCEPTION = "101";
    //ConnectTimeoutException
    public static final String CONNECTTIMEOUTEXCEPTION = "102";
    //Connection Exception
    public static final String CONNECTEXCEPTION = "103";
    //Socket Exception
    public static final String SOCKETEXCEPTION = "104";
    //Socket TimeOut Exception
    public static final String SOCKETTIMEOUTEXCEPTION = "105";

    //Permission SMS
    public static final String PERMISSION_SMS = "SmsPermission";

//    send mail type
    public static final String MSG_TYPE_MAIL = "1";
    public static final String MSG_TYPE_INTEREST = "2";
    public static final String SEND_MESSAGE = "Send Message";

    //    interest undo value
    public static final String MSG_INTEREST_UNDO = "1";

    /*============================================================================================================================================================================*/


    public static final String INBOX = "INBOX";
    public static final String SENTBOX = "SENTBOX";


    public static final String SENTPHOTOREQUEST = "SentPhotoRequest";
    public static final String PRSENTALL = "PRALL";
    public static final String PRRECEIVEDALL = "4all";
    public static final String MSGTYPE = "R";
    public static final String MSGACTION = "RRALL";
    public static final String SENTMSGACTION = "SRALL";

    public static final String ACTIONFORNEW = "New";
    public static final String ACTIONFORREPLY = "Reply";

    public static final int VIEW_TYPE_ACCEPT_HEADER = 5;
    public static final String LATEST_MATCHES_DAYS = "30";
    public static final String TODAY_MATCHES_DAYS = "1";
    /**
     * Comma-separated lists with no spaces; COMMUNICATION_MESSAGE_TYPE_12 is the two single values
     * below joined, so "1" and "2" give "1,2".
     */
    public static final String REQUEST_MET_123 = "1,2,3";
    public static final String COMMUNICATION_MESSAGE_TYPE_12 = "1,2";
    public static final String COMMUNICATION_MESSAGE_TYPE_1 = "1";
    public static final String COMMUNICATION_MESSAGE_TYPE_2 = "2";


    public static final String AUTHTYPE = "AuthType";


    public static final String INBOX_PENDING = "RMPENDING";
    public static final String INBOX_ACCEPTED = "RMACCEPTED";
    public static final String INBOX_DECLINE = "RMDECLINED";
    public static final String INBOX_REPLIED = "RMREPLIED";
    public static final String INBOX_UNREAD = "RMUNREAD";

    public static final String SENTBOX_PENDING = "SMPENDING";
    public static final String SENTBOX_ACCEPTED = "SMACCEPTED";
    public static final String SENTBOX_DECLINE = "SMDECLINED";
    public static final String SENTBOX_REPLIED = "SMREPLIED";

    public static final String MAILBOX_RECEIVED = "Comm_Receive";
    public static final String MAILBOX_SENT = "Comm_Sent";
    public static final String MAILBOX_REQUEST_RECEIVED = "Comm_Req_Receive";
    public static final String MAILBOX_REQUEST_SENT = "Comm_Req_Sent";


    public static final String INTEREST_COUNT = "InterestCount";
    public static final String INTEREST_DATE = "InterestDate";
    public static final String RATE_COUNT = "RateCount";

    public static final String RATE_FIVE_STAR = "RATE_FIVE_STAR";
    public static final String RATE_US_DATE = "RATE_US_DATE";
    public static final String RATE_US_EI_ACCEPTED = "RATE_US_EI_ACCEPTED";
    public static final String RATE_US_EI_SENT = "RATE_US_EI_SENT";
    public static final String RATE_US_PM_ACCEPTED = "RATE_US_PM_ACCEPTED";
    public static final String RATE_US_PM_SENT = "RATE_US_PM_SENT";
    public static final String RATE_US_SHORTLIST = "RATE_US_SHORTLIST";
    public static final String RATE__US_LAST_PI_SCORE = "RATE__US_LAST_PI_SCORE";

    public static final String OVERLAY_DAILY_MATCH = "OverlayDailyMatch";
    public static final String OVERLAY_MAILBOX = "OverlayMailbox";

    //Interest Communication
    public static final String WANT_TO_CONTACT = "View similar matches";
    /**
     * Ends with a space, as does CHANGE_MIND below; CHANGE_MIND differs from VIEW_RESPOND only by
     * that trailing space, so an equals check tells the two apart even though both show the same
     * words, and trimming either string would make them equal.
     */
    public static final String DECLINE_REQ = "Decline ";
    public static final String VIEW_OTHER_PROF = "View other profiles";
    public static final String MESSAGE_REQ = "Message";
    public static final String CALLNOW_REQ = "Call Now";
    public static final String VIEW_RESPOND = "View & Reply";
    public static final String UPGRADE_NOW = "Upgrade now";
    public static final String CHANGE_MIND = "View & Reply ";
    public static final String SEND_REMINDER = "Send Reminder";
    public static final String SEND_MAIL = "Send Mail";
    public static final String SEND_ANOTHER_MSG = "Send new mail";
    public static final String MSG_INT_OPTION1 = "I like your profile and I want to get in touch with you. Please accept if interested";
    public static final String MSG_INT_OPTION2 = "We have a lot in common and could make a good pair. Awaiting your reply.";
    public static final String MSG_INT_OPTION3 = "Our children's profiles match. Can we contact you? Please reply.";
    public static final String MSG_SEND_OPT = "single";
    public static final String ACCEPT = "Accept";
    public static final String GRANT = "Grant";

    public static final String REVOKE = "Revoke";
    public static final String RT = "RT";
    public static final String MSG_INT_OPTION = "Message : ";
    public static final String ASTRO_PACK = "ASTRO_PACK";
    public static String SEND_INTEREST_MESSAGE_ID = "";


    public static int scrollPosition = 0;


    //Payment Module
    public static final int UPGRADE_PACK = 1;
    public static final int PAY_ASSISTED_PACK = 4;
    public static final int ACTIVATION_PACK = 5;
    public static final int PAY_TWIN_COMBO_PACK = 6;

    public static int flagFromManage = 0;
    public static final String ORDERID = "";
    public static final String OrderIdSuffix = "app";
    public static final String Payment_Type = "501";
    public static final String OUTPUT_TYPE = "2";

    //EditProfile handling
    public static boolean isEditProfile = false;

    public static int fromHeightSpinnerPos = 0;
    public static int toHeightSpinnerPos = 0;
    public static int fromIncomeSpinnerPos = 0;
    public static int toIncomeSpinnerPos = 0;

    public static String EDITPROFILE_SELF_BASIC_NAME = "";

    public static final int FROM_LISTVIEW = 1;
    public static final int FROM_VIEWPROFILE = 2;

    public static final int PICK_FROM_CAMERA = 1;
    public static final int PICK_FROM_GALLERY = 2;

    // Filter Constant from viewing One Profile from Listing page
    public static int selected_list_item_position = 0;//intitally the position will be 0;

    /**
     * Page size as a decimal string, ready to send as a parameter; arithmetic on it needs
     * Integer.parseInt first, which gives 20.
     */
    public static final String RESULTS_PER_PAGE = "20";
    public static boolean isShortlistHapp = false;


    // When click SendInterst Button from view profile
    public static boolean isSendintHapp = false;
    // When click Send Message Button from view profile
    public static boolean isSendmessageHapp = false;
    public static final String SENDTYPE = "single";

    /**
     * Each choice is held twice, in a selected… field and a serverselected… field; both start
     * empty and nothing here keeps them in step, so code that clears or copies one of a pair has
     * to do the same to the other.
     */
    public static String selectedEatingHabits = "";
    public static String serverselectedEatingHabits = "";

    public static String selectedDrinkingHabits = "";
    public static String serverselectedDrinkingHabits = "";

    public static String selectedSmokingHabits = "";
    public static String serverselectedSmokingHabits = "";
    public static String selectedLanguages = "";

    public static String serverselectedLanguages = "";


    public static String AppVersion = "11.2";
    public static int AppVersionCode = 224;
    public static String DevicePlatform = "Android";
    public static String PackageName = "com.rajputmatrimony";
    public static String Community_PackageName = "com.community.matrimony";
    public static String htusername = "admin";
    public static String htpassword = "<HT_PASSWORD>";


    public static String selectedHobbies = "";
    public static String serverselectedHobbies = "";

    public static String selectedInterests = "";
    public static String serverselectedInterests = "";

    public static String selectedMusic = "";
    public static String serverselectedMusic = "";

    public static String selectedSports = "";
    public static String serverselectedSports = "";

    public static String selectedFood = "";
    public static String serverselectedFood = "";

    //Partner Details
    public static String partnerLookingStatus="";
    public static String partnerServerLookingStatus="";

    public static String partnerPhysicalStatus="";
    public static String partnerServerPhysicalStatus="";

    public static String partnerReligionVal="";
    public static String partnerServerReligionVal="";

    public static String partnerSubcasteVal="";
    public static String partnerServerSubcasteVal="";

    public static String partnerStarVal="";
    public static String partnerServerStarVal="";

    public static String partnerSectVal="";
    public static String partnerServerSectVal="";

    public static String partnerSubSectVal="";
    public static String partnerServerSubSectVal="";

    public static String partnerBranchVal="";
    public static String partnerServerBranchVal="";


    public static String partnerDivisionVal="";
    public static String partnerServerDivisionVal="";

    public static String partnerDenominationVal="";
    public static String partnerServerDenominationVal="";

    public static String partnerGothramVal="";
    public static String partnerServerGothramVal="";

    public static String partnerSuthajatakamVal="";
    public static String partnerSuthajatakamKey="";
    public static String partnerSuthajatakamLabel="";


    public static String partnerDoshamCATVal="";
    public static String partnerDoshamCATKey="";
    public static String partnerDoshamCATServerKey="";

    public static String partnerEmployedinVal="";
    public static String partnerEmployedinKey="";

    public static String partnerCasteVal="";
    public static String partnerServerCasteVal="";


    // for refine search
    public static String specifiedDoshamVal="";
    public static String specifiedDoshamKeyVal="";
    public static String specifiedDoshamServerKeyVal="";


    public static String religionVal = "";

    public static String gender = "";
    public static String fromAge = "";
    public static String toAge = "";
    public static String keySearchFromAge = "";
    public static String keySearchToAge = "";
    public static String fromHeight = "";
    public static String toHeight = "";
    public static String keySearchFromHeight = "";
    public static String keySearchToHeight = "";
    public static String maritalStatus = "";
    public static String User_maritalStatus = "";
    public static String subCast = "";
    public static String subCastLabel = "";

    public static String motherTongue = "";
    public static String motherLabel = "";
    public static String countryLiving = "";

    public static String countryPosition = "";

    public static String star = "";

    public static String fromIncome = "";
    public static String toIncome = "";

    //Religion Screen

    public static String education = "";

    public static String religion = "";
    public static String religionLabel = "";

    public static String cast = "";
    public static String castLabel = "";

    public static String state = "";

    public static String statePosition = "";

    public static String city = "";
    public static String cityPosition = "";
    public static String denomination = "";
    public static String denominationLabel = "";
    public static String gothram = "";

    /**
     * Flags kept as "0" or "1" strings rather than booleans: the photo and horoscope boxes start
     * at "0", the other four at "1". The KeySearch set below starts with the same six values but
     * is separate storage, so changing one set leaves the other as it was.
     */
    public static String withPhotoCheckBox = "0";
    public static String withHoroscopeCheckBox = "0";
    public static String alreadiViewedCheckBox = "1";
    public static String alreadyContactedCheckBox = "1";
    public static String shortListedCheckBox = "1";
    public static String ignoredCheckBox = "1";
    public static String MANGLIKCAT_VALUE = "";
    public static String MANGLIKCAT_SERVER_KEY = "";


    public static String withPhotoCheckBoxKeySearch = "0";
    public static String withHoroscopeCheckBoxKeySearch = "0";
    public static String alreadiViewedCheckBoxKeySearch = "1";
    public static String alreadyContactedCheckBoxKeySearch = "1";
    public static String shortListedCheckBoxKeySearch = "1";
    public static String ignoredCheckBoxKeySearch = "1";

    //Global Setting Edit Session Data
    public static String showProfileWith = "";
    public static String dontShowProfileWith = "";
    public static boolean user_communication = true;
    public static boolean system_alerts = true;
    public static boolean payment = true;

    //Event Tracking
    public static final String RATEUS_ENABLE_MAIN = "rateusmain";
    public static final String RATEUS_CLICKED = "RateusClicked";
    public static final String EXIT_POPUP_CLICKED = "ExitPopupClicked";
    public static final String DAILY_MATCH_SWIPE_ALERT = "DailySwipeAlert";

    public static final String SOURCE_FROM = "4";
    public static final String PROFILE_CREATED_BY = "ProfileCreatedBy";
    public static boolean isFamilyType = false;
    public static String errorMessage = "";
    public static String memberID = "";

    public static int missedCall = 0;
    public static final String COMMON_CURRENT_DATE = "CommonCurrentDate";

    //Dailymatches


    public static Activity DailyMatches=null;
    /**
     * Server-side search values start empty except the four height fields and serverOrder, which
     * start at "0"; code that treats an empty string as unset will therefore see the heights as
     * already set to "0".
     */
    public static String serverGender              = "";
    public static String serverfromAge             = "";
    public static String servertoAge               = "";
    public static String serverFromHeight          = "0";
    public static String serverToHeight            = "0";
    public static String serverFromHeightKeyword   = "0";
    public static String serverToHeightKeyword     = "0";
    public static String serverMaritalStatus       = "";
    public static String serverCast                = "";
    public static String serverSubCast             = "";
    public static String serverDenomination        = "";
    public static String serverGothram             = "";
    public static String serverReligion            = "";
    public static String serverMotherTongue        = "";
    public static String serverCountryLiving       = "";
    public static String serverState               = "";
    public static String serverCity                = "";
    public static String serverDosham              = "";
    public static String serverDoshamKeyWordSearch   = "";
    public static String dosham="";
    public static String doshamKeyWordSearch = "";
    public static String doshamLabel                = "";
    public static String serverStar                = "";
    public static String orderby                   = "";
    public static String serverOrder               = "0";
    public static String searchOrderByKey               = "";
    public static String serverSuthajatakamKey     = "";
    public static String serverSuthajatakamValue   = "";

    public static String encriptfromAge                    = "@F^^~^";
    public static String encripttoAge                      = "@T^^~^";
    public static String encriptFromHeight                 = "!F^^~^";
    public static String encriptToHeight                   = "!T^^~^";
    public static String encriptMaritalStatus              = "MS^^~^";
    public static String encriptCast                       = "CAID^^~^";
    public static String encriptSubCast                    = "SID^^~^";
    public static String encriptDenominatio                = "DE^^~^";
    public static String encriptReligion                   = "RI^^~^";
    public static String encriptMotherTongue               = "MT^^~^";
    public static String encriptCountryLiving              = "CO^^~^";
    public static String encriptState                      = "RST^^~^";
    public static String encriptCity                       = "RD^^~^";
    public static String encriptEducation                  = "SEC^^~^";
    public static String encriptStar                  = "STR^^~^";

    public static String encriptPhysicalStatus     = "PS^^~^";
    public static String encriptCitizenship        = "CI^^~^";
    public static String encriptOccupation         = "OC^^~^";
    public static String encriptOccupationCat      = "EI^^~^";
    public static String encriptEating             = "EH^^~^";
    public static String encriptSmoking            = "SM^^~^";
    public static String encriptDrinking           = "DR^^~^";
    public static String encriptAnnualIncome       = "TAI^^~^";
    public static String encriptManglik             = "CD^^~^";
    public static String encriptBodyType          = "BT^^~^";
    public static String encriptFamilyType        = "FT^^~^";
    public static String encripFamilyStatus       = "FS^^~^";
    public static String encriptFamilyValue       = "FV^^~^";
    public static String encriptComplexion       = "CP^^~^";
    public static String encriptProfileCreated = "PCB^^~^";
    public static String encriptGothram = "GID^^~^";
    public static String encriptSuthajatagam = "SJ^^~^";
    public static String enEncriptManglikCAT = "CAT^^~^";

    public static int year;
    public static int month;
    public static int day;
    public static int differentialYears=0;
    public static String dateOfBirth = "";
    public static String timeOfBirth = "";



    // constant for Free Registration
    public static String regName = "";
    public static String regGender = "";
    public static String regDOB = "";
    /**
     * Ages are kept as decimal strings. Comparing them with compareTo orders by characters, not
     * numbers: "21" comes before "30" as expected, but "9" comes after "30", so numeric checks
     * need Integer.parseInt first.
     */
    public static String regFStartAge = "18";
    public static String regFEndAge = "30";
    public static String regMStartAge = "21";
    public static String regMEndAge = "30";

    public static final int TIMEOUTCONNECTION = 60000;
    public static final int TIMEOUTSOCKET = 60000;



    public static String regCommunity = "";
    public static String regCommunityKey = "";
    public static String regCountry = "";

    public static boolean isClickedOnCountry=false;
    public static boolean isClickedOnState=false;
    public static boolean isClickedOnCity=false;
    public static boolean isClickedOnIndianState=false;

    public static String regState = "";
    public static String regStateKey = "";
    public static String regCity = "";
    public static String regCityKey = "";
    public static String placeOfBirthVal = "";
    public static String regCountryCode = "";
    public static String regCountryKey = "";
    public static String regMobileNumber = "";
    public static String phoneValidationCountryKey = "";
    public static String regEmail = "";
    public static String regPasscode = "";
    public static String regEducation = "";
    public static String regEducationKey = "";
    public static String editProfileAdditionalDegreeVal = "";
    public static String editProfileAdditionalDegreeKey = "";
    public static String regCitizenship = "";
    public static String regCitizenshipKey = "";
    public static String regEmployed = "";
    public static String regEmployedKey = "";
    public static String regMotherTongue = "";
    public static String regMotherTongueKey = "";
    public static String regMotherTongueMandatory = "";
    public static String regReligion = "";
    public static String regReligionKey = "";
    public static String regReligionLabel = "";
    public static String regReligionMandatory = "";
    public static String regCaste = "";
    public static String regCasteKey = "";
    public static String regCasteLabel = "";
    public static String regCasteMandatory = "";
    public static String regSubCaste = "";
    public static String regSubCasteKey = "";
    public static String regSubCasteLabel = "";
    public static String regSubCasteMandatory = "";
    public static String regOptionalCast = "";
    public static String regOtherCaste = "";
    public static String regOtherDenomination = "";
    public static String regOccupation = "";
    public static boolean isOccupation=false;
    public static String regOccupationKey = "";
    public static String regOptionalOccupation = "";
    public static String regCurrency = "";
    public static String regCurrencyKey = "";
    public static String regResidentStatus = "";
    public static String regResidentStatusKey = "";
    public static String regNoofChildrens = "";
    public static String regNoofChildrensKey = "";
    public static String regChildrenLivingStatus = "";
    public static String regChildrenLivingStatusKey = "";
    public static String regWillingToMarri = "";
    /**
     * The only key in this registration group that starts non-empty, holding "1" rather than "".
     */
    public static String regWillingToMarriKey = "1";
    public static String regWillingToMarriMandotary = "";
    public static String regWillingMarriDBFiled = "";
    //String Denomination
    public static String regDenomination = "";
    public static String regDenominationKey = "";
    public static String regDenominationLabel = "";
    public static String regDenominationMandatory = "";
    //String Religious
    public static String regReligious = "";
    public static String regReligiousKey = "";
    public static String regReligiousLabel = "";
    public static String regReligiousMandatory = "";
    //String Weight
    public static String weightVal = "";
    public static String weightKey = "";

    public static String regLanguage = "";
    public static String regLanguageKey = "";

    public static String regTimecorrection = "";
    public static String regTimecorrectionkey ="";
    public static String CRTIME = "";
    public static String SDE="";
    public static String SDS="";
    public static String SDSS="";
    public static String RCF = "";

    //String Body Type
    public static String bodyTypeVal = "";
    public static String bodyTypeKey = "";
    //String Complexion
    public static String complexionVal = "";
    public static String complexionKey = "";
    //String Eating Habits
    public static String eatingHabitsVal = "";
    public static String eatingHabitsKey = "";
    //String Drunking Habits
    public static String drinkingHabitsVal = "";
    public static String drinkingHabitsKey = "";
    //String Smoking Habits
    public static String smokingHabitsVal = "";
    public static String smokingHabitsKey = "";
    //String Income Type
    public static String incomeTypeVal = "";
    public static String incomeTypeKey = "";
    public static String incomeTypeKeyOld = "";
    //String Currency Type
    public static String currencyTypeVal = "";
    public static String currencyTypeKey = "";
    public static String currencyTypeKeyOld = "";
    //String Partner Age From
    public static String partnerAgeFromVal = "";
    public static String partnerAgeFromKey = "";
    //String No Of Brothers
    public static String noOfBrothersVal = "";
    public static String noOfBrothersKey = "";
    //String Brothers Married
    public static String brothersMarriedVal = "";
    public static String brothersMarriedKey = "";
    //String Star
    public static String starVal = "";
    public static String starKey = "";
    //String Gothra
    public static String gothraVal = "";

    //String Raasi
    public static String raasiVal = "";
    public static String raasiKey = "";

    public static String gothramVal = "";
    public static String gothramKey = "";


    //String Ethinicity
    public static String ethinicityVal = "";
    public static String ethinicityKey = "";

    //String DressCode
    public static String dresscodeVal = "";
    public static String dresscodeyKey = "";

    //String Read Quran
    public static String readquranVal = "";
    public static String readquranKey = "";

    public static String motherToungeKey = "";

    //String Dosham Suthajatakam
    public static String doshamSuthajatakamVal = "";
    public static String doshamSuthajatakamKey = "";
    public static String doshamSuthajatakamLabel = "";

    //String Suthajatakam
    public static String suthajatakamKey = "";
    public static String suthajatakamVal = "";
    public static String suthajatakamLabel = "";
    //String Religious Values
    public static String religiousValuesVal = "";
    public static String religiousValuesOldKey = "";
    public static String religiousValuesKey = "";
    //String No Of Sisters
    public static String noOfSistersVal = "";
    public static String noOfSistersKey = "";
    //String Sisters Married
    public static String sistersMarriedVal = "";
    public static String sistersMarriedKey = "";
    //String Partner Age To
    public static String partnerAgeToVal = "";
    public static String partnerAgeToKey = "";
    //String Partner Height From
    public static String partnerHeightFromVal = "";
    public static String partnerHeightFromKey = "";
    //String Partner Height To
    public static String partnerHeightToVal = "";
    public static String partnerHeightToKey = "";
    //String Partner Having children
    public static String partnerHavingChildrenVal = "";
    public static String partnerHavingChildrenKey = "";
    //String Partner Country
    public static String partnerCountryVal = "";
    public static String partnerCountryKey = "";
    //String Partner MotherTongue
    public static String partnerMotherTongueVal = "";
    public static String partnerMotherTongueKey = "";
    //String Partner Indian State
    public static String partnerIndianStateVal = "";
    public static String partnerIndianStateKey = "";
    //String Partner USA State
    public static String partnerUsaStateVal = "";
    public static String partnerUsaStateKey = "";
    //String Partner Indian City
    public static String partnerIndianCityVal = "";
    public static String partnerIndianCityKey = "";
    //String Partner CitizenShip
    public static String partnerCitizenshipVal = "";
    public static String partnerCitizenshipKey = "";
    //String Partner Occupation
    public static String partnerOccupationVal = "";
    public static String partnerOccupationKey = "";
    //String Partner Income FROM
    public static String partnerAnnualIncomeFromVal = "";
    public static String partnerAnnualIncomeFromKey = "";
    //String Partner Income To
    public static String partnerAnnualIncomeToVal = "";
    public static String partnerAnnualIncomeToKey = "";
    //String Partner Dosham
    public static String partnerDoshamVal = "";
    public static String partnerDoshamKey = "";
    public static String partnerDoshamLabel = "";
    //String Partner Star
    public static String partnerStarKey = "";
    //String Partner Gothram
    public static String partnerGothramKey = "";

    //ethinicity
    public static String regEthinicity = "";
    public static String regEthinicityKey = "";
    public static String regEthinicityLabel = "";
    public static String regEthinicityMandatory = "";

    public static String regCountryIPLocation = "";

    //appearance
    public static String regAppearance = "";
    public static String regAppearanceKey = "";
    public static String regAppearanceMandatory = "";

    //Annual Income
    public static String regAnnualIncome = "";
    public static String regAnnualIncomeKey = "";

    public static String regIncome = "2";
    public static String selectbank = "";

    public static String regProfileCreatedBy = "";
    public static String regProfileCreatedByKey = "";
    public static String regMaritalStatus = "";
    public static String regMaritalStatusKey = "";
    public static String regHeight = "";
    public static String regHeightKey = "";
    public static String regPhysicalStatus = "";
    public static String regPhysicalStatusKey = "";

    //Edit Profile Keys

    public static String editPlaceofbirth="";
    public static String editParentContactVal="";

    public static String NetWorth="";
    public static String regReadQuran = "";
    public static String regReadQurankey = "";
    public static String regDressCode = "";
    public static String regDressCodekey = "";
    public static String regFamilyType = "";

    public static String regFamilyTypeKey = "";
    public static String regFamilyStatus = "";

    public static String regFamilyStatusKey = "";
    public static String regNetworth = "";

    public static String regNetworthKey = "";
    public static String regFamilyValues = "";

    public static String regFamilyValuesKey = "";
    public static String doctorGraduValues = "";
    public static String doctorGraduKey = "";
    public static String doctorSpecValues = "";
    public static String doctorSpecKey = "";
    public static boolean isDoctorSpecialClick = false;



    public static String regGothram = "";
    public static String regGothramKey = "";
    public static String regGothramMandatory = "";
    public static String regAboutMe = "";
    public static int countryLayoutClick = 0;
    public static int stateLayoutClick = 0;
    public static int casteLayoutClick = 0;
    public static int religionLayoutClick = 0;
    public static int editTextCharCount = 0;
    public static int religionVisiblility = 0;
    public static int denominationVisiblility = 0;
    public static int castVisiblility = 0;
    public static int subcastVisiblility = 0;
    public static int motherTongueVisiblility = 0;
    public static int apperanceVisiblility = 0;
    public static int religiousVisiblility = 0;
    public static int gothramVisiblility = 0;
    public static int ethinicityVisiblility = 0;

    /**
     * These four are plain non-final ints from 1 to 4. authType copies AUTHTOKEN's value, 3, at
     * class load rather than referring to the field, so if AUTHTOKEN were reassigned later,
     * authType would keep 3 and a check such as authType == AUTHTOKEN would turn false.
     */
    public static int AUTHOTP=1;
    public static int AUTHPASSWORD=2;
    public static int AUTHTOKEN=3;
    public static int AUTHURL=4;

    public static int authType = AUTHTOKEN;

    public static String serverEducation = "";

    public static String castID = "";
    public static String payment_assistance_no = "";


    public static final int VIEW_TYPE_LIST_ITEM = 0;
    public static final int VIEW_TYPE_LOADING = 2;
    public static final int VIEW_TYPE_TOP_PROMO = 3;
    public static final int VIEW_TYPE_INTER_PROMO = 4;
    public static final int VIEW_TYPE_EI_PM_PENDING_HEADER = 5;
    public static final int VIEW_TYPE_CLEAR_INBOX = 6;
    public static final int VIEW_TYPE_EXTENDED_MATCHES= 7;

    public static final int VIEW_LISTING_PROMO = 8;
    public static final int VIEW_TYPE_PAYMENT_PROMO = 9;
    public static final int VIEW_NOTIFICATION = 10;
    public static final int VIEW_DVM_LIST = 11;
    public static final int VIEW_FILTER_MSG = 12;

    public static final int SLIDE_LEFT = 0;
    public static final int SLIDE_RIGHT = 1;
    public static final int SLIDE_UP = 2;
    public static final int SLIDE_DOWN = 3;
    public static final int EXPLANATION_SHOW_LEFT = -180;
    public static final int EXPLANATION_SHOW_RIGHT = 20;

    public static final int postionToAddBanner = 3;

    public static int sourceId = 0;
    public static int sourceType = 0;

    public static LoginSourceType loginSource = LoginSourceType.DIRECT;

    public static boolean sessionFlag = true;
    public static String postLoginPath = "";

    //Community Values

    public static String APP_TYPE;
    /**
     * Both have no initializer and are null until ConstantSettings assigns them during class
     * loading; MIDLIKE becomes "RJP".
     */
    public static String MIDLIKE;

    public static int lastVisiItmPosListOrGrid=0;

    public static int flagForRefineLayoutClick = 0;
    public static int flagForCountyLayoutClick = 0;
    public static int flagForStateLayoutClick = 0;
    public static int flagForCityLayoutClick = 0;

    public static int flagForCityFeature = 0;
    public static int flagForCasteAndSubCaste = 0;

    public static boolean castView = false;
    public static boolean subCastView = false;
    public static boolean religionView = false;
    public static boolean doshamView = false;
    public static boolean denominatioView = false;
    public static boolean gothramView = false;

    public static final String DECLINE = "Decline";
    public static final String COMMUNICATION_ORDERBY_DATE_RECEIVED = "Date_Received DESC";
    public static final String COMMUNICATION_ORDERBY_DATE_REPLIED = "Date_Replied DESC";
    private static final String COMMUNICATION_ORDERBY_DATE_DECLINED = "Date_Declined DESC";
    private static final String COMMUNICATION_ORDERBY_DATE_SENT = "Date_Sent DESC";
    /**
     * Each array holds four sort clauses, a field name then DESC; element 0 orders by receive time
     * for the inbox and by send time for the sentbox, and element 2 orders by decline time in
     * both. The final modifier fixes only the array reference, so any code can still overwrite an
     * element and every reader will see the change.
     */
    public final static String inbox_orderBy[] = {COMMUNICATION_ORDERBY_DATE_RECEIVED, COMMUNICATION_ORDERBY_DATE_REPLIED, COMMUNICATION_ORDERBY_DATE_DECLINED, COMMUNICATION_ORDERBY_DATE_REPLIED};
    public final static String sentbox_orderBy[] = {COMMUNICATION_ORDERBY_DATE_SENT, COMMUNICATION_ORDERBY_DATE_REPLIED, COMMUNICATION_ORDERBY_DATE_DECLINED, COMMUNICATION_ORDERBY_DATE_REPLIED};


    public static int flagPaymentFragment = 0;
    public static boolean isSingleProfile = false;

    public static String trkReferrer = "";
    public static String trkModule = "";
    public static String trkUniqId = "";

    public static boolean isMatchifyBannerEnable=false;

    public static String CarrierName = "";
    public static String SignalStrength = "";
    public static String NetworkType = "";
    public static Activity ChatScreenActivity = null;
    public static Activity viewProfileActivity = null;
    public static int ChatStatus = 0;
    public static ArrayList<String> msgCountArray = new ArrayList<>();

    public static String horoChartStyleKey = "";
    public static String horoChartStyleValue = "";
    public static String editconsCountrycode = "";
    public static String editconsPhoneNumber = "";

    public static String educationRefineSrch = "";
    public static String serverEducationRefineSrch = "";

    /**
     * Field-name arrays grouped by edit-profile section. They are public and non-final, so both
     * the array references and their elements can be replaced at runtime, and any loop over them
     * meets the names in the order written.
     */
    public static String[] EDITPROFILE_BASICDETAILS_KEYS = {"Profile_Created_By", "Name", "Height", "Weight",
            "Weight_Unit", "Body_Type", "Complexion", "Physical_Status", "Age", "Gender", "Marital_Status", "Mother_TongueId", "No_Of_Children", "Children_Living_Status"};
    public static String[] EDITPROFILE_RELIGIOUS_KEYS = {"Denomination", "Religious_Values", "Star", "Raasi", "Religion",
            "CasteId", "CasteText", "Suthajatakam", "Religious_Values", "SubcasteId", "SubcasteText", "Mother_TongueId", "GothramId", "GothramText", "Chevvai_Dosham", "Ethnicity", "DenominationText"};
    public static String[] EDITPROFILE_PROFESSIONAL_KEYS = {"Education_Category","Education_Subcategory","Health_Profile_Available","Education_Detail", "Employed_In", "Occupation",
            "Occupation_Detail","Income_Currency", "Annual_Income", "Income_Type"};
    public static String[] EDITPROFILE_LOCATION = {"Country",
            "Residing_State", "ResidingCityId", "Residing_Area", "Residing_City", "Resident_Status", "Citizenship", "Place_Of_Birth", "Residing_District"};

    public static String[] EDITPROFILE_FAMILYINFO =
            {"Family_Value", "Family_Type", "Family_Status", "Father_Occupation", "Mother_Occupation",
                    "Father_Name", "Mother_Name", "Father_Native_Place", "Mother_Native_Place", "Father_House_Name", "Mother_House_Name", "Family_Origin",
                    "Brothers", "Brothers_Married", "Sisters", "Sisters_Married"};

    public static String[] EDITPROFILE_FAMILYDETAILS =
            {"About_Family"};

    public static String[] EDITPROFILE_MEMBER_LIFESTYLE_KEYS = {"Hobbies_Selected", "Interests_Selected", "Music_Selected", "Sports_Selected", "Food_Selected",
            "Hobbies_Others", "Interests_Others", "Music_Others", "Sports_Others", "Food_Others"};
    public static String[] EDITPROFILE_MEMBER_EATING_KEYS = {"Eating_Habits", "Drink", "Smoke"};

    public static String[] EDITPROFILE_PARTNER_DETAILS = {"Partner_Description"}; // About Partner
    public static String[] EDITPROFILE_PARTNER_BASICDETAILS = {"Looking_Status", "Age_From", "Age_To", "Height_From", "Height_To", "Have_Children", "Mother_Tongue", "Physical_Status"};
    public static String[] EDITPROFILE_PARTNER_RELIGION = {"Religion", "Denomination", "CasteId", "SubcasteId", "GothramId", "Chevvai_Dosham", "Star", "Suthajatakam"};


    public static String[] EDITPROFILE_PARTNER_PROFESSION = {"Education", "Occupation", "StIncome", "EndIncome", "Country", "Employed_In"};
    public static String[] EDITPROFILE_PARTNER_DOC_PROFESSION = {"Education", "EducationSubCatagory","EducationSpecialization", "Occupation", "StIncome", "EndIncome", "Country"};
    public static String[] EDITPROFILE_PARTNER_LOCATION = {"Country", "Resident_India_State", "Resident_USA_State", "Resident_District", "Citizenship"};
    public static String[] EDITPROFILE_PARTNER_HABITS = {"Eating_Habits", "Drinking_Habits", "Smoking_Habits"};

    /**
     * Forty-five codes held as strings in no numeric order; a membership test has to compare
     * strings, so "7" matches while "07" or the int 7 does not, and a loop over the array meets
     * them in the order written here.
     */
    public static String[] EDITPROFILE_EDUCATION_ADDITIONAL_DEGREE = {
            "1", "2", "3", "7", "52", "53", "54", "55",
            "84", "10", "11", "12", "13", "38", "60", "63",
            "86", "14", "61", "62", "64", "76", "96", "20",
            "22", "23",  "24", "30", "97", "70", "71", "89",
            "77", "80", "81", "79", "78", "92", "33", "36",
            "37", "48", "75", "91", "98"};

    public static String EDITPROFILE_SECTION_TITLE = "";
    public static int EDITPROFILE_SECTION_LOGO = 0;
    public static int EDITPROFILE_SECTION_REQUESTFOR = 0;
    /**
     * Starts null and is never created by this class, so edit-profile code has to assign it before
     * reading through it.
     */
    public static EditprofileModel epModel = null;

    public static String editEducationdetail = "";
    public static String editOccupationdetail = "";
    public static String editAnnualincomedetail = "";
    public static String editInstitutiondetail = "";
    public static String editfatheroccupation = "";
    public static String editmotheroccupation = "";
    public static String editfamilyorigin = "";
    public static String editfathername = "";
    public static String editmothername = "";
    public static String editfathernative = "";
    public static String editmothernative = "";
    public static String editfatherhousename = "";
    public static String editmothermothername = "";
    public static String editotherhobbies = "";
    public static String editotherinterest = "";
    public static String editothermusic = "";
    public static String editothersport = "";
    public static String editotherfood = "";
    public static String editotherhobbies_temp = "";
    public static String editotherinterest_temp = "";
    public static String editothermusic_temp = "";
    public static String editothersport_temp = "";
    public static String editotherfood_temp = "";
    public static String editeducationdetail_temp = "";
    public static String editcollege_temp = "";
    public static String Organization_temp = "";
    public static String editoccupation_temp = "";

    public static String DOCTOR_EDU_KEY = "";
    public static String DOCTOR_EDU_VAL = "";

    public static  String location_country_temp = "";

    public static Activity EditProfileActivity = null;

    public static String INSTITUTION_KEY = "";
    public static String INSTITUTION_VAL = "";

    public static String ORGANIZATION_KEY = "";
    public static String ORGANIZATION_VAL = "";

    public static String HoroscopeStatus = "";

    public static boolean ADDON_SEPERATE = false;

    public static boolean isGOTOPAYMENT = false;

    public static AppFlags searchProfileAdapter = null;

    public static String GatewayMode="1";

    public static boolean isInboxActionDone = false;
    public static boolean notifyCommunicationBanner = false;
    /**
     * -1 lies below every list index, so it never equals a real position until something assigns
     * one.
     */
    public static int communicationPos = -1;

    public static ArrayList<CommunicationModel.PROFILEDETAIL> communicationList = new ArrayList<>();

    public static int RATE_US_VP_VIEW_COUNT=0;

    public static int RATE_US_DAILY_COUNT=0;

    public static String INSTALLED_DATE="ins_date";
    public static ArrayList<RefineSearchCheckBox_ModelClass> eduStatusArr = new ArrayList<>();
    /**
     * ReligionArrayResult and the five lists after it start null, while eduStatusArr just above
     * starts as an empty list; code that reads any of the six has to allow for null until it is
     * assigned.
     */
    public static ArrayList<RefineSearchCheckBox_ModelClass> ReligionArrayResult =null;
    public static ArrayList<RefineSearchCheckBox_ModelClass> MotherTongueArrayResult =null;
    public static ArrayList<RefineSearchCheckBox_ModelClass> SubcasteArrayResult =null;
    public static ArrayList<RefineSearchCheckBox_ModelClass> CasteArrayResult =null;
    public static ArrayList<RefineSearchCheckBox_ModelClass> DenominationArrayResult =null;
    public static ArrayList<RefineSearchCheckBox_ModelClass> CountryArrayResult =null;

    public static String MISSEDCALL_NUMBER="";
    public static String PHONE_VERIFIED = "phone_verified";

    public static String SCROLLDATA_AVAILABLE="";
    public static String PROFILE_COMPLETION = "profile_completion";
    public static int profile_photo=0;
    public static int profile_horoscope=0;
    public static int profile_star=0;
    public static int profile_pp=0;
    public static int casePriority=0;
    public static String primevalue="0";
    public static String proofEnable="";

    public static int MAILBOX_REQUEST = 25;

    public static  int COMM_PENDING_COUNT = 0;
    public static  String RegTrackUniqueId = "";
    public static  String Reg_UTM_Source = "";

    public static  String LOGIN_RANDOM_DM = "0";
    public static  String LOGIN_RANDOM_QR = "0";
    public static  String SMS_OTP = "";
    public static  int FILTER_REFINE_CODE = 25;
    public static  String commonRefineValue = "";
    public static  String commonRefineKey = "";
    public static  int EXTENDEDMATCHESCOUNT = 50;
    public static boolean isMatchesRefineApplied = false;

    public static boolean isLatestMatchesRefineApplied = false;

    public static String sFcmToken = "";

    public static int HIDESETPPFLAG = 0;
    public static int CHAT_REQUEST = 100;
    public static int INAPP_REQUEST = 1003;
    public static int INAPP_COUNT = 0;
    public static String INAPPNOTI = "0";
    public static String INAPPPAYNRI = "0";

    public static boolean INAPPREADY = false;
    public static String INAPP_API = "INAPP_API";
    public static int Paytm_limit = 20000;

    public static int SORTINGPHOTOITEM = 0;
    public static String PAY_PRODUCT_ID = "";
    public static boolean PAY_PRODUCT_FLAG = true;
    public static String PAYMENTDASHBANNER = "";
    public static String PrefixAppName = "Matrimony";
    public static String APP_NAME="";

    public static boolean IS_DASH_REFRESH = false;



    //GQL Handling
    public Map<Integer, String> requestMap = new HashMap<Integer, String>();
    public  static int GQLReqType = 0;

    public static final  int RESPONSE_CODE_INTEREST_ACCEPT      = 902;
    public static final  int RESPONSE_CODE_INTEREST_DECLINE     = 903;
    private static final int RESPONSE_CODE_MESSAGE_DECLINE 		= 904;
    public static final  int RESPONSE_CODE_SEND_INTEREST_UNDO	= 900;
    public static final  int RESPONSE_SEND_INTEREST_PAID	    = 901;
    public static final  int RESPONSE_EISENT_REMOVE             = 907;
    public static final  int RESPONSE_ERROR_CODE	    		= 910;
    public static final  int RESPONSE_VP_SENDMAIL				= 908;
    public static final  int RESPONSE_VP_CHATNOW				= 909;
    public static final  int RESPONSE_REPLY_MAIL_SEND			= 906;
    public static final  int RESPONSE_MAIL_SEND				    = 905;
    public static final  int RESPONSE_SEND_INTEREST		    	= 3001;
    public static final  int RESPONSE_CODE_SEND_INTEREST		= 905;
    public static final  int RESPONSE_CODE_Undo_Success		 	= 3000;



    /**
     * Sets the values that depend on which community the build serves and rebuilds the base URLs
     * from the host fields. It runs once from the static initializer and again from the
     * constructor when COMMUNITYID is empty, so it has to be repeatable: each assignment
     * overwrites rather than appends, and the APP_NAME block is guarded so that a second run does
     * not replace a name already chosen.
     */
    private static void ConstantSettings() {

        // The hosts are reset first because the three URL assignments below read them; with the
        // order swapped, a rerun would build the URLs from the previous host values.
        host                = "www.portal.example/api/";
        host_img            = "image.portal.example/api/";
        host_ssl            = "portal.example/api/";
        CHAT_SERVER_URL     = "https://connect.portal.example/";
        SCROLL_DATA_URL     = "https://lt.portal.example/appsrchdisptrack";
        NOTIFICATION_SERVER_URL = "https://inapp.portal.example/";

        testCheck = Boolean.FALSE;

        // PROTOCOL, then "://", then the host gives an https base URL ending in "/api/".
        // SERVER_URL_SSL hard-codes its scheme, so it alone ignores PROTOCOL; REG_SERVER_URL and
        // CONTACT_US_URL are not rebuilt here and keep their class-load values.
        SERVER_URL = PROTOCOL + "://" + host;
        SERVER_URL_SSL = "https://" + host_ssl;
        SERVER_URL_IMG = PROTOCOL + "://" + host_img;

        // COMMUNITYID and regCommunityKey receive the same text, and regCommunity feeds the app
        // and preference-file names below, so changing the community means changing these
        // together.
        APP_TYPE = "2017";
        regCommunity = "Rajput";
        COMMUNITYID = "165"; // Community ID of specific APP
        regCommunityKey = "165";
        MIDLIKE = "RJP";

        // Runs only while APP_NAME is still empty, so a name already assigned survives a rerun. At
        // class load APP_NAME is "" from its initializer, so regCommunity "Rajput" gives APP_NAME
        // and SHARED_PREFE_FILE_NAME the value "RajputMatrimony" and SHARED_PREF_FILE_NAME_FIRST
        // the value "rajput"; toLowerCase there uses the default locale.
        if (APP_NAME.equals("")) {
            APP_NAME = regCommunity + "Matrimony";
            SHARED_PREFE_FILE_NAME = APP_NAME;
            SHARED_PREF_FILE_NAME_FIRST = regCommunity.toLowerCase();
        }
    }

    static {
        // The static block sits after every field declaration, and Java runs field initializers
        // and static blocks in text order, so APP_NAME, COMMUNITYID and the rest already hold
        // their declared defaults when ConstantSettings runs. Placed above those declarations,
        // most of its assignments would be overwritten by the initializers that follow.
        ConstantSettings();
    }

    public Constants(){

        // After class load COMMUNITYID holds "165", so this branch runs only if other code has
        // since set it to the empty string; the rerun then restores the hosts, URLs and community
        // values. A null COMMUNITYID would throw NullPointerException here.
        if (COMMUNITYID.isEmpty()){
            ConstantSettings();
        }
    }

    /**
     * Treats dbDate as whole seconds since the epoch, scales it to milliseconds and formats it
     * through getDate. For "86400" the product is 86,400,000 ms, one day past the epoch, printed
     * in the device's time zone. Empty, null or non-digit text throws NumberFormatException from
     * Long.parseLong, because getDate's catch covers only the formatting; a count above
     * Long.MAX_VALUE divided by 1000 wraps during the multiplication without any error.
     */
    public static String convertDate(String dbDate)

    {
        return getDate(Long.parseLong(dbDate) * 1000L);
    }

    /**
     * Adds FLAG_SECURE to the activity's window, which keeps its content out of screenshots and
     * non-secure displays, unless AppState reports screenshots as enabled. It only ever adds the
     * flag, so when screenshots are enabled, a flag set earlier on the same window stays in place.
     */
    public static void disableScreenshot(Activity activity) {

        if (!AppState.Companion.getScreenShotEnable())
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Formats an epoch-millisecond value as year-month-day with four, two and two digits separated
     * by hyphens; any exception during formatting yields the string "0" instead of a date, so
     * callers can detect failure only by comparing with "0".
     */
    private static String getDate(long timeStamp) {

        try {
            // A fresh formatter per call means no formatter state is shared between calls; it uses
            // the default locale for digits and the default time zone, so the same timestamp can
            // print as different days on devices in different zones.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            return sdf.format(new Date(timeStamp));
        } catch (Exception ex) {
            return "0";
        }
    }

    /**
     * Opens the app's notification settings screen; if no activity resolves that intent, it falls
     * back to the general app details screen for the same package.
     */
    public static void openAppSettings(Activity mActivity) {
        Intent intent = new Intent();

        // From API 26 the platform reads the package from EXTRA_APP_PACKAGE; older devices get the
        // plain "app_package" and "app_uid" extras instead. Both branches use the same action, so
        // they differ only in which extras a settings screen finds.
        if (Build.VERSION.SDK_INT >= 26) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, mActivity.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", mActivity.getPackageName());
            intent.putExtra("app_uid", mActivity.getApplicationInfo().uid);
        }

        // ActivityNotFoundException is caught only around this first launch. The fallback launch
        // below is not wrapped, so if the details screen cannot be resolved either, the exception
        // reaches the caller.
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // A new intent is built rather than reusing the old one, so none of the notification
            // extras set above travel with it; its data URI is "package:" followed by the package
            // name.
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + mActivity.getPackageName()));
            mActivity.startActivity(intent);
        }
    }

    /**
     * Sets the status bar colour and chooses dark or light icons: dark icons only when isLightBar
     * is true and the device runs API 23 or newer, otherwise the default light icons. Every
     * exception is caught and only printed, so a failure leaves the bar as it was without telling
     * the caller.
     */
    public static void resetStatusBar(Activity mActivity, int color, boolean isLightBar) {
        try {
            // setSystemUiVisibility replaces all previous visibility flags rather than adding to
            // them, so this call also clears the LAYOUT_FULLSCREEN flag set by
            // transparentStatusbar, and content is laid out below the status bar again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isLightBar) {
                mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            // The colour shows only while the window is not translucent and draws system bar
            // backgrounds; resetStatusBar does not change those window flags itself.
            mActivity.getWindow().setStatusBarColor(color);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends one analytics event whose action is value, with category and label taken from string
     * resources and a value of 1. Null, the four-letter text "null" and strings that trim to
     * nothing are dropped, so "  " sends nothing, while " a " is sent with its spaces.
     */
    public static void sendGAEvent(String value) {
        if(value != null && !value.equals("null") && value.trim().length() != 0)
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(CommunityApplication.getInstance(), CommunityApplication.getInstance().getResources().getString(ResourceIds.StringIds.analytics_category),value, CommunityApplication.getInstance().getResources().getString(ResourceIds.StringIds.analytics_label), 1L);
    }

    /**
     * Turns the given bit mask on or off in the window's layout flags without touching other bits,
     * then applies the updated attributes. Any exception is swallowed with no log, so the caller
     * cannot see a failed update.
     */
    private static void setWindowFlag(Activity activity, final int bits, boolean on) {
        try {
            Window win = activity.getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            if (on) {
                // With bits = FLAG_TRANSLUCENT_STATUS and on = false, the inverted mask is ANDed
                // in and clears just that bit; with on = true, the OR sets it and leaves the other
                // bits untouched. Setting a bit that is already on, or clearing one already off,
                // changes nothing.
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            // Changes to the attributes object have no effect on screen until it is passed back
            // through setAttributes.
            win.setAttributes(winParams);
        } catch (Exception ex) {
        }
    }

    /**
     * Makes the status bar fully transparent with content drawn underneath it, the reverse of
     * resetStatusBar. The steps run in order: visibility flags first, then the translucent flag
     * cleared, then the colour, because a translucent window does not show the colour set
     * afterwards.
     */
    public static void transparentStatusbar(Activity activity, boolean isLightBar) {
        try {
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the layout extend under the status bar
            // while keeping stable insets; dark icons are added only on API 23 or newer when
            // isLightBar is true, as in resetStatusBar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isLightBar) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            // Clearing FLAG_TRANSLUCENT_STATUS matters because while it is set the system draws
            // its own status bar background, and the setStatusBarColor call on the next step has
            // no visible effect.
            setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            // Color.TRANSPARENT has zero alpha, so whatever lies under the bar shows through; this
            // works together with LAYOUT_FULLSCREEN set above, which places content there.
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Flattens the map into key=value pairs followed by &, in the order ParamMap's entry set
     * yields them. Neither keys nor values are URL-encoded, so a value containing & or = changes
     * how the text splits back into pairs. An empty map gives an empty string.
     */
    public static String convertMaptoString(ParamMap<String, String> reqMap)
    {
        StringBuilder sb = new StringBuilder("");

        // A null value is appended as the text "null", because StringBuilder.append of a null
        // String writes those four letters.
        for (Map.Entry<String, String> entry : reqMap.entrySet()) {
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
            sb.append("&");

        }
        if (sb.length() > 0)
            sb.substring(0, sb.length() - 1);
        return sb.toString();
    }

    // Adding request to request queue
    public void addRequest(Integer requestCode, String requestURL) {
        // requestMap is the class's only instance field, so each Constants object holds its own
        // map, and these four methods see only requests added through the same object. put
        // replaces any URL already stored under the same code, so a duplicate code keeps only the
        // latest URL.
        requestMap.put(requestCode, requestURL);
    }

    // get request list
    public Map<Integer, String> getAllRequests() {
        // Returns a copy, so adding to or removing from the result leaves the stored requests
        // unchanged, and later changes to requestMap do not show up in a copy already returned.
        return new HashMap<Integer, String>(requestMap);
    }

    // Get request based on Request Code
    public String getRequest(Integer requestCode) {
        // Returns null for a code that was never added or has been removed, and also for a null
        // code unless something was stored under null.
        return requestMap.get(requestCode);
    }

    // Get request remove based on Request Code
    public void removeRequest(Integer requestCode) {
        // Removing a code that is not present does nothing and raises no error.
        requestMap.remove(requestCode);
    }

    /**
     * URL-encodes text as UTF-8 in form style: letters, digits and . - * _ stay as they are, a
     * space becomes +, and every other character becomes %XX bytes. If the encoding name were
     * rejected, the exception would be logged through ExceptionTrack and the empty string
     * returned; UTF-8 is a charset every Java platform must support, so that branch does not run
     * in practice.
     */
    public String cbsUrlEncode(String paramString) {
        String str = "";
        try {
            // Example: "a b&c" encodes to "a+b%26c", and a two-byte character such as é becomes
            // "%C3%A9".
            str = URLEncoder.encode(paramString, "utf-8");
        } catch (UnsupportedEncodingException ex) {

            ExceptionTrack.getInstance().TrackLog(ex);

        }
        return str;
    }

    /**
     * Reverses cbsUrlEncode: + becomes a space and %XX sequences are read as UTF-8 bytes, so
     * "a+b%26c" decodes to "a b&c". A malformed escape such as "%zz" makes URLDecoder throw
     * IllegalArgumentException, which this catch does not cover, so it reaches the caller.
     */
    public String cbsUrlDecode(String paramString) {
        String str = "";
        try {
            str = URLDecoder.decode(paramString, "utf-8");
        } catch (UnsupportedEncodingException ex) {

            ExceptionTrack.getInstance().TrackLog(ex);

        }
        return str;
    }

    /** The same k=v& string for the plain Map that WebServiceUrlParameters.getRetroFitParameters returns. */
    public static String convertMaptoString(Map<String, String> reqMap) {
        // Copying into a ParamMap makes the call below bind to the ParamMap overload rather than
        // back to this one, so both overloads produce the same format and this one cannot recurse.
        ParamMap<String, String> params = new ParamMap<>();
        params.putAll(reqMap);
        return convertMaptoString(params);
    }

}
