/*
 * Runs the launch screen and decides where the app goes next, based on the launch intent's deep
 * link, push extras and the credentials stored on the device. onCreate prepares the full-screen
 * layout, resets shared state and opens the local database, then calls parseDeepLinkIntent to fill
 * the routing fields (fromSource, landTo, loginId, deepLinkPage, utmCampaign and the rest). Those
 * fields are read later by startLoginFlow, launchLoginRequest, loginWithBmCredentials and
 * routeToOnboardingOrLogin, so parsing must happen before any login request is built. The result
 * is a shared-preference reset, a domain switch dialog, a BM account list fetch, or a Retrofit
 * login enqueued with an integer tag (1, 51, 52 or 20137). onReceiveResult switches on that same
 * tag to continue in handleLoginResponse or routeDeepLink, which start the next screen and finish
 * this one; onReceiveError turns the layout into a tap-to-retry target.
 */
package com.brinora.ui.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinora.CommunityApplication;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.DatabaseConnectionHelper;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.database.SharedPreferenceDataNew;
import com.brinora.data.model.BmLoginModel;
import com.brinora.data.model.LoginModel;
import com.brinora.data.model.SearchResultsModel;
import com.brinora.helpers.HorizontalDottedProgress;
import com.brinora.ui.fragments.Registration_FirstPage_Home_FragmentActivity;
import com.brinora.ui.receivers.NotificationActionReceiver;
import com.brinora.ui.services.FirebaseInstantMessagingService;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import com.brinora.view.editprofile.HoroscopeGenerationNew;
import com.brinora.view.login.LoginMainActivity;
import com.brinora.view.login.OnBoarding;
import com.rajputmatrimony.R;
import com.soltefen.mobile.GlassboxDisplayable;

import unnamed.ApiCallbackListener;
import unnamed.BaseActivity2;
import unnamed.ConfigManager;
import unnamed.MatchesState;
import unnamed.ResponseCodeMessages;
import unnamed.VoidCallback;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * This class is used as launch screen module.
 * most of time it performs routing action based on available user data.
 */
public class Splash extends BaseActivity2 implements View.OnClickListener, ApiCallbackListener, VoidCallback, GlassboxDisplayable {

    /**
     * Tap target for retrying. onCreate registers the click listener, and onReceiveError and the
     * offline branch of routeToOnboardingOrLogin enable it again. routeToOnboardingOrLogin and
     * onClick disable it while a request is in flight so repeated taps do not start more logins.
     */
    public RelativeLayout mainLayout = null;
    /**
     * Opened in onCreate before any credential lookup and closed and nulled in onDestroy.
     * startLoginFlow and onReceiveResult rely on it being open.
     */
    public DatabaseConnectionHelper dbHelper;
    /**
     * Filled from the response of tag 1 or 52 in onReceiveResult. handleLoginResponse and
     * notifyDone read it without a null check, so they must only run after such a response has
     * been converted.
     */
    public LoginModel loginModel;
    /**
     * Value of the CBSMatriId parameter of a BMCBS link. The 20137 response handler compares it
     * with each returned MATRIID to pick the account to log in with.
     */
    public String cbsMatriId;
    /**
     * LandTo parameter of a BMCBS link; it falls back to "Dashboard" when the parameter has no
     * value. It is appended to the login source text and to the BMCBS tracking string.
     */
    public String landTo;
    /**
     * Set to "BMCBS" only when a segment has FromPage=BMCBS, and set to "" by the dialog's No
     * button; otherwise it stays null. onCreate uses null to mean that parsing did not already
     * start a login. Any value other than "BMCBS" makes the login requests use the Direct source.
     */
    public String fromSource;
    /**
     * This and the next three fields come from the CBSOPPVP* and matchescount parameters. They are
     * only read when they are joined with '#' into the BMCBS tracking string, where a missing
     * value appears as the text null.
     */
    public String cbsOppVpId;
    public String cbsOppVpPos;
    public String cbsOppVpIds;
    public String matchesCount;
    /**
     * Stored credentials, loaded by startLoginFlow from shared preferences or from the database.
     * routeToOnboardingOrLogin treats both being empty as "no account on this device".
     */
    public String userMatriId = "";
    public String userPassword = "";
    /**
     * Paid-status flag from preferences. sendMailerAnalytics only picks the interest label when it
     * is "0" and the message label when it is "1".
     */
    public String sesPaidStatus = "";
    /**
     * Index into Constants.alllistdata of the profile whose MATRIID matches deepLinkId. It is
     * passed to the profile screen as "selecteditem".
     */
    public int selectedItem = 0;
    /**
     * utm_campaign value of a goto2 link. When it is non-blank it becomes the DL_ login source and
     * the analytics category; otherwise deepLinkPage is used.
     */
    public String utmCampaign = "";
    /**
     * Text of the "sde" parameter after two Base64 decodes. It decides EMAIL against MATRIID as
     * the login type, and in routeToOnboardingOrLogin it is compared with the stored matri id to
     * detect a link meant for a different account.
     */
    public String loginId = "";
    /**
     * Value of the exact "id" key of a goto2 link. It is also copied into the static
     * sharedDeepLinkId.
     */
    public String deepLinkId;
    /**
     * Requested action from the goto2 tokens. Page_Req wins over req, which wins over option,
     * because they are assigned in that order. It is passed on to the landing screens and the
     * analytics label.
     */
    public String pageRequest = "";
    /**
     * First path segment after ".com/" in a goto2 segment; routeDeepLink switches on it. It stays
     * null for links without goto2.
     */
    public String deepLinkPage = null;
    /**
     * Value taken from the first '~' piece that contains the text id. A key such as matchesid can
     * also match, so it may differ from deepLinkId.
     */
    public String profileMatriId;
    /**
     * Launch intent data. It is set back to null when a msgType=111 segment is seen, so the later
     * routing then behaves as if there were no deep link.
     */
    public Uri deepLinkUri = null;
    /**
     * Loading indicator container. It is shown when a login is enqueued and hidden in the finally
     * blocks of onReceiveResult and on error.
     */
    public FrameLayout loadingLayout;
    /**
     * Message line used for network and error text. It is hidden whenever a login request starts.
     */
    public TextView infoText;
    /**
     * Built with + "", so a missing extra becomes the text null and never a null reference.
     * Compared in startLoginFlow with the Prcase login label to choose tag 52.
     */
    public String gaEventCategory = "";
    /**
     * Credential pair for the tag 52 login, read from the launch intent. The same + "" rule
     * applies, so missing extras become the text null.
     */
    public String prcaseMatriId = "";
    public String prcaseSaltId = "";
    /**
     * Built at field initialisation with base URL index 1. All requests of this screen go through
     * it.
     */
    public ApiServices apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1));
    /**
     * The activity itself. Every enqueued call reports back through onReceiveResult or
     * onReceiveError with its tag.
     */
    public ApiCallbackListener callbackListener = this;
    /**
     * Set only in onResume for push launches. startLoginFlow runs loginFromPushData only when this
     * is true, so the startLoginFlow call made during onCreate does nothing for push intents.
     */
    public boolean pushPending = false;
    /**
     * JSON parsed from the "pushData" extra in loginFromPushData. handleLoginResponse reads its
     * fields only when it is non-null and the launch is a pushLogin.
     */
    public JSONObject pushData = null;
    /**
     * Static copy of deepLinkId that other classes can read. Being static, it keeps the last value
     * across Splash instances until another goto2 link with an id replaces it.
     */
    public static String sharedDeepLinkId = "";
    /**
     * Login calls are appended here as launchLoginRequest and loginWithBmCredentials enqueue them.
     */
    public List<Call> pendingCalls = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any failure during setup is only logged. The activity then stays on the splash layout
        // with whatever state was reached.
        try {
            super.onCreate(savedInstanceState);
            // When the launcher re-delivers its MAIN intent to a task that already has activities,
            // this extra splash instance closes at once so the existing task is shown unchanged.
            if (!isTaskRoot()
                    && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                    && Intent.ACTION_MAIN.equals(getIntent().getAction())) {
                finish();
                return;
            }
            // Reads the channel state first so the static notification flags are current before
            // anything else uses them.
            updateNotificationChannelSettings();
            ConfigManager.getInstance().setEnabled(true);
            // The no-title feature must be requested before setContentView, otherwise Android
            // throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.splash);
            HorizontalDottedProgress loadingProgress = (HorizontalDottedProgress) findViewById(R.id.splashLoading);
            loadingLayout = (FrameLayout) findViewById(R.id.splashLoadingLayout);
            infoText = (TextView)findViewById(R.id.splashInfo);
            // Called before the database is opened; no result is kept here.
            CommonUtilities.getInstance().getRegUniqeId(Splash.this);
            dbHelper = new DatabaseConnectionHelper(Splash.this);
            userMatriId = "";
            userPassword = "";
            mainLayout = (RelativeLayout) findViewById(R.id.cm_main_layout);
            mainLayout.setOnClickListener(this);
            // Concatenation with "" turns the release string into a plain String for the shared
            // constant.
            Constants.osVersion = Build.VERSION.RELEASE + "";
            Constants.deviceModel = Build.MODEL;
            // Extra keys come from string resources. A missing extra yields the literal text null
            // in each of these three fields.
            gaEventCategory = getIntent().getStringExtra(getResources().getString(R.string.ga_event_category)) + "";
            prcaseMatriId = getIntent().getStringExtra("PrcaseMatriId") + "";
            prcaseSaltId = getIntent().getStringExtra("PrcaseSaltId") + "";
            // Reports the launch source read from the intent; a missing extra reports the text
            // null.
            Constants.sendGAEvent(gaEventCategory);
            // Resets the static match list position so a later matches screen starts at the top.
            MatchesState.listPosition = 0;
            CommonServiceCodes.getInstance().resetFilterRefineData(this);
            // Stores 0 for the new-home flag on every launch.
            SharedPreferenceData.getInstance().saveNewHomeOnOffFlag(getApplicationContext(), 0);
            CommonUtilities.getInstance().getSignalStrengthAndCarrier(this);
            CommonUtilities.getInstance().updateCommonDateInSP(this);
            // The database must be open before deleteOldData and before startLoginFlow reads the
            // credentials cursor.
            dbHelper.openDB();
            dbHelper.deleteOldData();
            // Resets the INAPP_API preference to 0 on each launch.
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(Splash.this, Constants.INAPP_API, 0);
            // Mode 1 parses the link. Without intent data it starts startLoginFlow(1) itself, and
            // for a BMCBS link it starts the BM handling itself.
            parseDeepLinkIntent(1);
            // A link that is not BMCBS leaves fromSource null and, in mode 1, starts nothing while
            // parsing, so the login flow is started here instead.
            if (fromSource == null && getIntent().getData() != null) {
                startLoginFlow(1);
            }
            // Resets the INTERMEDIATESERVED preference to 0 on each launch.
            SharedPreferenceDataNew.sharedDataContextFile(this).savePref_file_value("INTERMEDIATESERVED", 0);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Parses the deep link of the launch intent into the page, campaign and match fields
     * and starts the matching login flow.
     */
    public final void parseDeepLinkIntent(int i) {
        // Any exception below, such as a missing "=" value or a short token array, is caught at
        // the end and falls back to startLoginFlow(1).
        try {
            deepLinkUri = getIntent().getData();
            if (deepLinkUri != null) {
                Constants.isFromDeepLinking = true;
                // Collects key=value pairs from the '~' separated tokens of a goto2 segment.
                // Tokens without exactly one '=' are skipped.
                Map<String, String> fieldValueMap = new HashMap();
                // Cleared on every deep link launch, so match lists from an earlier launch are
                // never reused.
                Constants.alllistdata = new ArrayList<>();
                // Keeps the text after the first '?'. With no '?', indexOf gives -1 and the +1
                // makes the whole URI the query.
                String newString = deepLinkUri.toString().substring((deepLinkUri.toString().indexOf('?') + 1));
                String[] value = newString.split("&");
                // Each '&' segment is examined in turn. The BMCBS check comes first, so a BMCBS
                // segment stops all further parsing.
                for (String s : value) {
                    // split("=")[1] throws when the segment has no value. The catch at the end
                    // then starts the normal login.
                    if (s.contains("FromPage") && s.split("=")[1].equals("BMCBS")) {
                        fromSource = "BMCBS";
                        String[] bmMatriId = new String[0];
                        String[] bmEncryptId = new String[0];
                        String[] cbsMatriIdSplit = new String[0];
                        // Rescans every segment, not only the ones after FromPage, so parameter
                        // order in the link does not matter.
                        for (String value1 : value) {
                            if (value1.contains("BMMatriId")) {
                                bmMatriId = value1.split("=");
                            } else if (value1.contains("BMEncryptId")) {
                                bmEncryptId = value1.split("=");
                            } else if (value1.contains("CBSMatriId")) {
                                // If the link has no CBSMatriId, this array stays empty and the
                                // [1] access below throws, which leads to the fallback login.
                                cbsMatriIdSplit = value1.split("=");
                                cbsMatriId = cbsMatriIdSplit[1];
                            } else if (value1.contains("LandTo")) {
                                landTo = value1.split("=").length > 1 ? value1.split("=")[1] : "Dashboard";
                            } else if (value1.contains("CBSOPPVPIds")) {
                                cbsOppVpIds = value1.split("=").length > 1 ? value1.split("=")[1] : "";
                            } else if (value1.contains("CBSOPPVPId")) {
                                cbsOppVpId = value1.split("=").length > 1 ? value1.split("=")[1] : "";
                            } else if (value1.contains("CBSOPPVPPOS")) {
                                cbsOppVpPos = value1.split("=").length > 1 ? value1.split("=")[1] : "";
                            } else if (value1.contains("matchescount")) {
                                matchesCount = value1.split("=").length > 1 ? value1.split("=")[1] : "";
                            }
                        }
                        // Three outcomes follow. If another user is stored, the domain switch
                        // dialog opens. If the stored user equals the link's CBS id, the stored
                        // credentials log in through startLoginFlow(2). If nobody is stored,
                        // including a null value, the BM account list is fetched.
                        userMatriId = SharedPreferenceData.getInstance().getDataInSharedPreferences(Splash.this, "UserMatriId");
                        if (userMatriId != null && !userMatriId.isEmpty() && !userMatriId.equalsIgnoreCase(cbsMatriIdSplit[1])) {
                            showDomainSwitchDialog(bmMatriId[1], bmEncryptId[1]);
                        } else if (userMatriId != null && userMatriId.equalsIgnoreCase(cbsMatriIdSplit[1])) {
                            startLoginFlow(2);
                        } else {
                            fetchBmLoginList(bmMatriId[1], bmEncryptId[1]);
                        }
                        String selectedBmMatriId = bmMatriId[1];
                        String selectedBmEncryptId = bmEncryptId[1];
                        String selectedCbsMatriId = cbsMatriIdSplit[1];
                        // Ends the segment loop, so the sde, goto2 and msgType handling never runs
                        // for a BMCBS link.
                        break;
                    }
                    // Mode 2 comes from onResume for push launches. The first segment that is not
                    // BMCBS starts the login flow and ends parsing, so later segments are ignored.
                    if (i == 2) {
                        startLoginFlow(1);
                        return;
                    }
                    // The value is Base64-decoded twice without padding, and the bytes become a
                    // string in the platform charset.
                    if (s.contains("sde")) {
                        String[] splitSourceValue = s.split("=");
                        byte[] bytes = Base64.decode(Base64.decode(splitSourceValue[1], Base64.NO_PADDING), Base64.NO_PADDING);
                        loginId = new String(bytes);
                    }
                    // Takes the value of the first '~' piece containing "id". The loop breaks
                    // there, so later pieces do not overwrite it.
                    if (s.contains("goto2")) {
                        String[] split_float = s.split("~");
                        for (String aSplit_float : split_float) {
                            if (aSplit_float.contains("id")) {
                                profileMatriId = aSplit_float.split("=")[1];
                                break;
                            }
                        }
                    }
                    if (s.contains("goto2")) {
                        // With a segment like host.com/viewprofile/goto2?..., the part after
                        // ".com/" is split at '/' and its first piece gives deepLinkPage
                        // viewprofile.
                        deepLinkPage = s.split(".com/")[1].split("/")[0];
                        String[] _deepLinkKeyValueWithToken = s.substring(s.indexOf('?') + 1).split("~");
                        // Characters 3 to 5 of the second token become the prefix for every match
                        // id. For a token id=ABC123 the prefix is ABC. A token shorter than six
                        // characters throws and triggers the fallback login.
                        String _matResHead = _deepLinkKeyValueWithToken[1].substring(3, 6);
                        for (String tokens : _deepLinkKeyValueWithToken) {
                            String[] finalValue = tokens.split("=");
                            if (finalValue.length == 2) {
                                fieldValueMap.put(finalValue[0], finalValue[1]);
                            }
                            // Clears the match list again when a matchesid token is present, just
                            // before the ids are added below.
                            if (tokens.contains("matchesid")) {
                                Constants.alllistdata = new ArrayList<>();
                            }
                        }
                        if (fieldValueMap.containsKey("id")) {
                            deepLinkId = fieldValueMap.get("id");
                            sharedDeepLinkId = deepLinkId;
                        }
                        if (fieldValueMap.containsKey("utm_campaign")) {
                            utmCampaign = fieldValueMap.get("utm_campaign");
                        }
                        // The checks run in this order so that a later key overrides an earlier
                        // one: option, then req, then Page_Req.
                        if (fieldValueMap.containsKey("option")) {
                            pageRequest = fieldValueMap.get("option");
                        }
                        if (fieldValueMap.containsKey("req")) {
                            pageRequest = fieldValueMap.get("req");
                        }
                        if (fieldValueMap.containsKey("Page_Req")) {
                            pageRequest = fieldValueMap.get("Page_Req");
                        }
                        if (fieldValueMap.containsKey("matchesid")) {
                            // URL-decodes the value and Base64-decodes it. The resulting text is
                            // split on '-' and each part gets the prefix. For example, decoded
                            // text 101-102 with prefix ABC adds ABC101 and ABC102.
                            String encryptData = URLDecoder.decode(fieldValueMap.get("matchesid"), "UTF-8");
                            byte[] bytes = Base64.decode(encryptData, Base64.NO_PADDING);
                            String decrypData = new String(bytes);
                            String[] list = decrypData.split("-");
                            for (String matches : list) {
                                SearchResultsModel.PROFILE matchModel = new SearchResultsModel.PROFILE();
                                matchModel.MATRIID = _matResHead + matches;
                                Constants.alllistdata.add(matchModel);
                            }
                            if (Constants.alllistdata != null) {
                                // Scans the whole list, so the last entry equal to deepLinkId,
                                // ignoring case, wins. Without an "id" key deepLinkId is null,
                                // trim() throws, and the fallback login runs.
                                for (int s1 = 0; s1 < Constants.alllistdata.size(); s1++) {
                                    if (Constants.alllistdata.get(s1).MATRIID.equalsIgnoreCase(deepLinkId.trim())) {
                                        selectedItem = s1;
                                    }
                                }
                            }
                        }
                    }
                    // A msgType of 111 drops the deep link. Later routing then follows the no-link
                    // branches even though Constants.isFromDeepLinking was already set.
                    if (s.contains("msgType") && s.split("=")[1].equals("111")) {
                        deepLinkUri = null;
                    }
                }
            } else {
                // No intent data means a plain launch, which goes straight to the normal login
                // flow.
                startLoginFlow(1);
            }
        } catch (Exception e) {
            // Any parsing failure still starts the normal login, so the user is not left on the
            // splash.
            startLoginFlow(1);
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * This method is used to fetch the list of BM login accounts for the given BM id.
     */
    public final void fetchBmLoginList(String bmMatriId, String bmEncryptId) {
        // The parameter list order is fixed: BM id first, encrypted id second. Tag 20137 selects
        // the URL and parameter layout and is also the callback id, so the reply arrives in
        // onReceiveResult case 20137.
        ArrayList<String> loginArray = new ArrayList<>();
        loginArray.add(bmMatriId);
        loginArray.add(bmEncryptId);
        Call<BmLoginModel> loginModelCall = apiServices.getList(UrlGenerator.getRetrofitRequestUrlForPost(20137), WebServiceUrlParameters.getInstance().getRetroFitParameters(loginArray, 20137));
        RetrofitConnect.getInstance().AddToEnqueue(loginModelCall, callbackListener, 20137);
    }

    /**
     * This Method is used to check Login status,
     * the stored credentials and paid status are restored from sharedpreference
     * and the matching login request is started.
     */
    public final void startLoginFlow(int onBackPressed) {
        // An exception is only logged, so a failure here leaves the splash showing with no request
        // in flight.
        try {
            // Push launches take their own path. That path runs only once onResume has set
            // pushPending, so the call made from onCreate is a no-op for them.
            if (getIntent().getStringExtra("pushLogin") != null && (getIntent().getStringExtra("pushLogin").equalsIgnoreCase("pushLogin") || getIntent().getStringExtra("pushLogin").equalsIgnoreCase("PushBtnAction"))) {
                if (pushPending) {
                    loginFromPushData();
                }
            } else {
                // Reloads the credentials on every call, so a domain switch that cleared
                // preferences is reflected.
                userMatriId = SharedPreferenceData.getInstance().getDataInSharedPreferences(Splash.this, "UserMatriId");
                userPassword = SharedPreferenceData.getInstance().getDataInSharedPreferences(Splash.this, "UserPassword");
                sesPaidStatus = SharedPreferenceData.getInstance().getDataInSharedPreferences(Splash.this, "SesPaid_Status");
                // Falls back to the database only when both preference values are empty. A found
                // row is copied back into preferences so the next launch finds it there.
                if (userMatriId.isEmpty() && userPassword.isEmpty()) {
                    try {
                        Cursor dbCur = dbHelper.getUserCredentials();
                        if (dbCur != null) {
                            if (dbCur.moveToFirst()) {
                                userMatriId = dbCur.getString(dbCur.getColumnIndex("Matriid"));
                                userPassword = dbCur.getString(dbCur.getColumnIndex("Password"));
                                SharedPreferenceData.getInstance().updateDataInSharedPreferences(Splash.this, "UserPassword", userPassword);
                                SharedPreferenceData.getInstance().updateDataInSharedPreferences(Splash.this, "UserMatriId", userMatriId);
                            }
                            // The cursor is closed whether or not a row was found.
                            dbCur.close();
                        }
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                }
                // Priority order: a Prcase GA category logs in with tag 52; FromPage=BMLOGIN logs
                // in with the intent's credentials as tag 1; mode 2 (BMCBS same user or the
                // dialog's No) logs in with the stored credentials as tag 1; everything else goes
                // through routeToOnboardingOrLogin.
                if (gaEventCategory != null && gaEventCategory.trim().equalsIgnoreCase(getResources().getString(R.string.label_Prcase_login))) {
                    launchLoginRequest(52);
                } else if (getIntent().getStringExtra("FromPage") != null && getIntent().getStringExtra("FromPage").equals("BMLOGIN")) {
                    launchLoginRequest(1);
                } else if (onBackPressed == 2) {
                    launchLoginRequest(1);
                } else {
                    routeToOnboardingOrLogin();
                }
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * For push logins, marks the push login as pending and reads the launch intent again.
     */
    @Override
    public void onResume() {
        // onResume runs after onCreate and on every return to the screen. Each time, a push launch
        // reparses in mode 2, which calls startLoginFlow(1) and, with pushPending now true,
        // loginFromPushData.
        super.onResume();
        if (getIntent().getStringExtra("pushLogin") != null && (getIntent().getStringExtra("pushLogin").equalsIgnoreCase("pushLogin") || getIntent().getStringExtra("pushLogin").equalsIgnoreCase("PushBtnAction"))) {
            pushPending = true;
            parseDeepLinkIntent(2);
        }
    }

    //used to login with the credentials picked from the BM login list.
    public void loginWithBmCredentials(String bmMatriId, String password) {
        // Builds the 11 login parameters in the order the tag 1 layout expects: id, password,
        // source, page, home, login type, three blanks, flag "0", then the tracking text.
        ArrayList<String> loginArray = new ArrayList<>();
        loginArray.add(bmMatriId);
        loginArray.add(password);
        // Gives the BmCbs resource text joined to landTo by '_', for example with landTo Dashboard
        // the suffix is _Dashboard.
        loginArray.add(getResources().getString(R.string.BmCbs) + "_" + landTo);
        // The referrer is set to the splash label before the request is built.
        Constants.trkReferrer = getResources().getString(R.string.Splash);
        loginArray.add(getResources().getString(R.string.LoginPage));
        loginArray.add(getResources().getString(R.string.Home));
        loginArray.add("MATRIID");
        loginArray.add("");
        loginArray.add("");
        loginArray.add("");
        loginArray.add("0");
        // Example: landTo Dashboard, VP id 7, position 2, an empty ids value and matches count 5
        // give BMCBS#Dashboard#7#2##5. Without BMCBS the text is Direct.
        if (fromSource != null && fromSource.equals("BMCBS")) {
            loginArray.add("BMCBS#" + landTo + "#" + cbsOppVpId + "#" + cbsOppVpPos + "#" + cbsOppVpIds + "#" + matchesCount);
        } else {
            loginArray.add("Direct");
        }
        Call<LoginModel> loginModelCall = apiServices.getLogin(UrlGenerator.getRetrofitRequestUrlForPost(1), WebServiceUrlParameters.getInstance().getRetroFitParameters(loginArray, 1));
        pendingCalls.add(loginModelCall);
        // Tag 1 routes the reply to onReceiveResult case 1 and on to handleLoginResponse.
        RetrofitConnect.getInstance().AddToEnqueue(loginModelCall, callbackListener, 1);
        // Shows the loader and hides any earlier error until the reply arrives; the finally block
        // in onReceiveResult hides the loader again.
        loadingLayout.setVisibility(View.VISIBLE);
        infoText.setVisibility(View.GONE);
    }

    //used to launch login/Auto login request.
    public final void launchLoginRequest(int mytag) {
        // The list is filled positionally. Tags 1 and 51 put five or three entries before the
        // login type, tag 52 puts six, and any other tag puts none.
        try {
            ArrayList<String> selectData = new ArrayList<String>();
            if (mytag == 1) {
                // A BMLOGIN launch uses the credentials carried in the intent instead of the
                // stored ones.
                if (getIntent().getStringExtra("FromPage") != null && getIntent().getStringExtra("FromPage").equals("BMLOGIN")) {
                    selectData.add(getIntent().getStringExtra("MatriID"));
                    selectData.add(getIntent().getStringExtra("Password"));
                    if (fromSource != null && fromSource.equals("BMCBS")) {
                        selectData.add(getResources().getString(R.string.BmCbs) + "_" + landTo);
                    } else {
                        selectData.add(getResources().getString(R.string.Direct));
                    }
                } else {
                    selectData.add(userMatriId);
                    selectData.add(userPassword);
                    if (fromSource != null && fromSource.equals("BMCBS")) {
                        selectData.add(getResources().getString(R.string.BmCbs) + "_" + landTo);
                    } else {
                        selectData.add(getResources().getString(R.string.Direct));
                    }
                }
                Constants.trkReferrer = getResources().getString(R.string.Splash);
                selectData.add(getResources().getString(R.string.LoginPage));
                selectData.add(getResources().getString(R.string.Home));
            } else if (mytag == 51) {
                selectData.add(userMatriId);
                selectData.add(userPassword);
                // Tag 51 is the mailer deep link login. Its source is DL_ plus the campaign or,
                // when the campaign is blank, the page, for example DL_viewprofile.
                if (utmCampaign.trim().length() != 0)
                    selectData.add("DL_" + utmCampaign);
                else
                    selectData.add("DL_" + deepLinkPage);

                // The referrer is set to the splash label before the page and home labels are
                // added.
                Constants.trkReferrer = getResources().getString(R.string.Splash);

                selectData.add(getResources().getString(R.string.LoginPage));
                selectData.add(getResources().getString(R.string.Home));
            } else if (mytag == 52) {
                // Tag 52 logs in with the Prcase id and salt from the intent and adds the
                // community id and a PUSH_ source.
                selectData.add(prcaseMatriId);
                selectData.add(prcaseSaltId);
                selectData.add(Constants.COMMUNITYID);
                selectData.add("PUSH_" + gaEventCategory);
                Constants.trkReferrer = getResources().getString(R.string.Splash);
                selectData.add(getResources().getString(R.string.LoginPage));
                selectData.add(getResources().getString(R.string.Home));
            }
            // The type follows loginId, which is only set by an "sde" parameter; an address with
            // '@' is sent as EMAIL.
            if (loginId.contains("@"))
                selectData.add("EMAIL");
            else
                selectData.add("MATRIID");
            selectData.add("");
            selectData.add("");
            selectData.add("");
            // The flag is "1" only for a tag 1 login whose source is not BMCBS; every other case
            // sends "0".
            if (mytag == 1) {
                if (fromSource != null && fromSource.equals("BMCBS")) {
                    selectData.add("0");
                } else {
                    selectData.add("1");
                }
            } else {
                selectData.add("0");
            }
            // A tag 51 login with a link sends MAILER~ followed by the full URI. Otherwise the
            // BMCBS tracking string or Direct is sent, as in loginWithBmCredentials.
            if (mytag == 51 && deepLinkUri != null) {
                selectData.add("MAILER~" + deepLinkUri);
            } else {
                if (fromSource != null && fromSource.equals("BMCBS")) {
                    selectData.add("BMCBS#" + landTo + "#" + cbsOppVpId + "#" + cbsOppVpPos + "#" + cbsOppVpIds + "#" + matchesCount);
                } else {
                    selectData.add("Direct");
                }
            }
            // The URL always uses layout 1, while the parameters and the callback id use mytag, so
            // replies come back under 1, 51 or 52.
            Call<LoginModel> loginModelCall = apiServices.getLogin(UrlGenerator.getRetrofitRequestUrlForPost(1), WebServiceUrlParameters.getInstance().getRetroFitParameters(selectData, mytag));
            pendingCalls.add(loginModelCall);
            RetrofitConnect.getInstance().AddToEnqueue(loginModelCall, callbackListener, mytag);
            loadingLayout.setVisibility(View.VISIBLE);
            infoText.setVisibility(View.GONE);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * This Method asks whether the user wants to leave the current domain and login to a different one;
     * on yes the stored data is cleared and the BM login list is fetched, on no the normal login continues.
     */
    public final void showDomainSwitchDialog(String bmMatriId, String bmEncryptId) {
        // Builds a dialog that offers to leave the domain the user is signed in to.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String domeianName;
        // Prefers the domain name held by the application object and falls back to the stored
        // preference when that is null.
        if (CommunityApplication.getInstance().domainName != null) {
            domeianName = CommunityApplication.getInstance().domainName;
        } else {
            domeianName = SharedPreferenceData.getInstance().getDataInSharedPreferences(Splash.this, "domain_name");
        }
        // Not cancelable, so the user must choose Yes or No before anything else happens on this
        // screen.
        builder.setTitle("Logout")
                .setMessage("You are currently logged in to " + domeianName + ". Do you wish to login to a different domain?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The BM list is fetched only when removing all preferences reports
                        // success. Otherwise the dialog closes and nothing further happens.
                        CommonUtilities.getInstance().getFcmToken(Splash.this, Constants.MATRIID, false);
                        if (SharedPreferenceData.getInstance().removeAllSharedPreferences(Splash.this))
                            fetchBmLoginList(bmMatriId, bmEncryptId);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Clearing fromSource makes the stored-user login below use the Direct
                        // source and the "1" flag instead of the BMCBS values.
                        fromSource = "";
                        startLoginFlow(2);
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * This Method is used to route the page to respective page,
     * if user having deeplinking page request, otherwise to the home screen.
     */
    public final void routeDeepLink() {
        // Runs after a successful tag 51 login to open the screen the link asked for.
        try {
            // With a null campaign nothing is opened and the splash stays.
            if (utmCampaign != null) {
                if (deepLinkPage != null) {
                    // Every campaign on the match summary and listing pages currently leads to the
                    // home screen.
                    if (deepLinkPage.equalsIgnoreCase("matchsummary") ||
                            deepLinkPage.equalsIgnoreCase("profilelisting")) {
                        if (utmCampaign.equalsIgnoreCase("Match_Watch")) {
                            goToHomeScreen();
                        } else if (utmCampaign.equalsIgnoreCase("Photo_Match_Watch") ||
                                utmCampaign.equalsIgnoreCase("YetToBeViewed") ||
                                utmCampaign.equalsIgnoreCase("LookingForMe") ||
                                utmCampaign.equalsIgnoreCase("Match_Watch_YTV") ||
                                utmCampaign.equalsIgnoreCase("RecentUpdate")) {
                            goToHomeScreen();
                        } else if (utmCampaign.equalsIgnoreCase("wvm_Mailer")) {
                            goToHomeScreen();
                        } else if (utmCampaign.equalsIgnoreCase("shortlisted_Mailer")) {
                            goToHomeScreen();
                        } else {
                            goToHomeScreen();
                        }

                    } else if ((deepLinkPage.equalsIgnoreCase("mymessages"))
                            && (profileMatriId == null || profileMatriId.isEmpty())) {
                        goToHomeScreen();
                    } else if (deepLinkPage.equalsIgnoreCase("payment")) {
                        goToHomeScreen();
                    } else if (deepLinkPage.equalsIgnoreCase("profiledetail") || deepLinkPage
                            .equalsIgnoreCase("viewprofile") || deepLinkPage
                            .equalsIgnoreCase("mymessages")) {
                        // An empty profile id opens nothing here, so the splash stays.
                        if (profileMatriId != null && !profileMatriId.isEmpty()) {
                            // A stored WEBVIEWURL sends the user through the home mobile verify
                            // path instead of the profile screen.
                            Constants.WEBVIEWURL = SharedPreferenceData.getInstance().
                                    getDataInSharedPreferences(Splash.this, "WEBVIEWURL");
                            if (!Constants.WEBVIEWURL.equals("") &&
                                    Constants.WEBVIEWURL != null) {
                                CommonServiceCodes.getInstance().callHomeMobileVerify(Splash.this, null);
                            } else {
                                Constants.isSelfProfile = false;
                                Intent viewProfileIntent = new Intent(Splash.this, ViewProfileActivity.class);
                                // The id is uppercased before it is handed to the profile screen.
                                viewProfileIntent.putExtra("matriId", profileMatriId.toUpperCase());
                                viewProfileIntent.putExtra("UserName", "");
                                viewProfileIntent.putExtra("from", "deeplinking");
                                // Pending interest or message campaigns ask the profile screen to
                                // land on messages.
                                if (utmCampaign.equalsIgnoreCase("EI_Pending") ||
                                        utmCampaign.equalsIgnoreCase("PM_Pending")) {
                                    viewProfileIntent.putExtra("DlLand", "mymessages");
                                }
                                viewProfileIntent.putExtra("push", pageRequest + "");
                                // Passes the position found while parsing the matches list.
                                viewProfileIntent.putExtra("selecteditem", selectedItem);
                                Splash.this.startActivity(viewProfileIntent);
                                finish();
                            }
                        }
                    } else if (deepLinkPage.equalsIgnoreCase("photo")) {
                        // The photo screen gets from=fromMailer only when a WEBVIEWURL is stored.
                        Constants.WEBVIEWURL = SharedPreferenceData.getInstance().
                                getDataInSharedPreferences(Splash.this, "WEBVIEWURL");
                        if (Constants.WEBVIEWURL.equals("") || Constants.WEBVIEWURL == null) {
                            Splash.this.startActivity(new Intent(Splash.this, ManagePhotosActivity.class));
                        } else {
                            Splash.this.startActivity(new Intent(Splash.this, ManagePhotosActivity.class).
                                    putExtra("from", "fromMailer"));
                        }
                        finish();
                    } else if (deepLinkPage.equalsIgnoreCase("horoscope")) {
                        // The horoscope screen always gets CallFrom "2"; pageFrom=fromMailer is
                        // added only when a WEBVIEWURL is stored.
                        Constants.WEBVIEWURL = SharedPreferenceData.getInstance().
                                getDataInSharedPreferences(Splash.this, "WEBVIEWURL");
                        if (!Constants.WEBVIEWURL.equals("") &&
                                Constants.WEBVIEWURL != null) {
                            Splash.this.startActivity(new Intent(Splash.this, HoroscopeGenerationNew.class).
                                    putExtra("CallFrom", "2")
                                    .putExtra("pageFrom", "fromMailer"));
                        } else {
                            Splash.this.startActivity(new Intent(Splash.this, HoroscopeGenerationNew.class)
                                    .putExtra("CallFrom", "2"));
                        }
                        finish();
                    } else if (deepLinkPage.equalsIgnoreCase("myprofile")) {
                        // The landing intent is built from pageRequest and loginId and marked as a
                        // Notify call.
                        Splash.this.startActivity(CommonServiceCodes.getInstance().CommonLanding(Splash.this, pageRequest, loginId).putExtra("CallFrom", "Notify"));
                        finish();
                    } else {
                        // Any unrecognised page falls back to the home screen.
                        goToHomeScreen();
                    }
                } else {
                    goToHomeScreen();
                }
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * This Method is used to open Home Screen through the home mobile verify call and close the splash.
     */
    public final void goToHomeScreen() {
        try {
            // Passes no login model, unlike the call in handleLoginResponse, and then closes the
            // splash.
            CommonServiceCodes.getInstance().callHomeMobileVerify(Splash.this, null);
            finish();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * This Method is used to open Registration Screen,
     * after calling the registration tracking API, from page one.
     */
    public final void openRegistration(boolean logoutFrom) {
        // The tracking call uses the current referrer, which is only reset to the splash label
        // afterwards.
        CommonServiceCodes.getInstance().callRegTrackAPI(getString(R.string.OS), Constants.trkReferrer,
                getString(R.string.APPRegistrationPage1), "", "");
        Constants.trkReferrer = getString(R.string.Splash);
        // When called after a push mismatch (logoutFrom true), registration starts with CLEAR_TOP
        // and NEW_TASK flags.
        if (!logoutFrom) {
            Splash.this.startActivity(new Intent(this, Registration_FirstPage_Home_FragmentActivity.class));
        } else {
            Splash.this.startActivity(new Intent(this, Registration_FirstPage_Home_FragmentActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        // The splash closes in both cases.
        finish();
    }

    @Override
    @SuppressLint("NewApi")
    public void onTrimMemory(int level) {
        // Forwards TRIM_MEMORY_UI_HIDDEN to the superclass whatever level the system reports.
        super.onTrimMemory(TRIM_MEMORY_UI_HIDDEN);
    }

    /**
     * This Method is used to finish activity and request a garbage collection.
     */
    @Override
    public void finish() {
        // System.gc only asks the runtime for a collection; it does not force one.
        super.finish();
        System.gc();
    }

    /**
     * This Method is used to handle the on click of loading layout,
     * a tap on the main layout retries the login, a tap on the connection timeout view restarts the Splash page.
     */
    @Override
    public void onClick(View v) {
        // Both buttons check the network first. Without a connection they only show a message and
        // start no work.
        switch (v.getId()) {
            case R.id.cm_main_layout:
                if (!CommonUtilities.getInstance().isNetAvailable(this)) {
                    loadingLayout.setVisibility(View.GONE);
                    infoText.setVisibility(View.VISIBLE);
                    infoText.setText(getResources().getString(R.string.network_msg));
                } else {
                    // Disables the view before retrying so a second tap cannot start another
                    // login. onReceiveError enables it again.
                    v.setEnabled(false);
                    startLoginFlow(1);
                }
                break;
            case R.id.connection_timeout_id:
                if (CommonUtilities.getInstance().isNetAvailable(Splash.this)) {
                    v.setEnabled(false);
                    // Relaunches this activity with REORDER_TO_FRONT, which brings an existing
                    // Splash in the task to the front instead of stacking a new one.
                    Intent Rsplash = new Intent(Splash.this, Splash.class);
                    Rsplash.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(Rsplash);
                } else {
                    CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.network_msg), Splash.this);
                }
                break;
        }
    }

    /**
     * This Method is used to send the mailer deep link analytics event.
     */
    public final void sendMailerAnalytics(String isHttps) {
        // A null deepLinkPage makes the page comparisons throw, and the event is then only logged.
        try {
            String Category = "";
            String Action = "";
            String Label = "";
            pageRequest = pageRequest.trim();
            // For example, campaign Match_Watch over https gives the category
            // Mailer_DL_Match_Watch _Https, with the space that the code inserts.
            if (utmCampaign.trim().length() != 0)
                Category = "Mailer_DL_" + utmCampaign;
            else
                Category = "Mailer_DL_" + deepLinkPage;
            if (isHttps.equalsIgnoreCase("Https"))
                Category = Category + " _" + isHttps;
            // Picks a label by page first; unknown pages leave the label empty.
            if (deepLinkPage.equalsIgnoreCase("matchsummary")) {
                Label = getResources().getString(R.string.mailer_Viewall_Matches);
            } else if (deepLinkPage.equalsIgnoreCase("profiledetail") || deepLinkPage.equalsIgnoreCase("viewprofile")) {
                Label = getResources().getString(R.string.category_View_Profile);
            } else if (deepLinkPage.equalsIgnoreCase("photo")) {
                Label = getResources().getString(R.string.Add_Photo);
            } else if (deepLinkPage.equalsIgnoreCase("horoscope")) {
                Label = getResources().getString(R.string.catergory_Horoscope);
            } else if (deepLinkPage.equalsIgnoreCase("myprofile")) {
                Label = getResources().getString(R.string.category_editprofile);
            }

            // A matching pageRequest overrides the page label. Interest counts only for paid
            // status "0" and message only for "1"; the codes 300, 400 and 800 each have their own
            // label.
            if (pageRequest.equalsIgnoreCase("interest") && sesPaidStatus.equalsIgnoreCase("0")) {
                Label = getResources().getString(R.string.label_Send_Express_Interest);
            } else if (pageRequest.equalsIgnoreCase("message") && sesPaidStatus.equalsIgnoreCase("1")) {
                Label = getResources().getString(R.string.label_Send_MessagePop_Up);
            } else if (pageRequest.equalsIgnoreCase("300")) {
                Label = getResources().getString(R.string.label_Ei_Accept_Popup);
            } else if (pageRequest.equalsIgnoreCase("400")) {
                Label = getResources().getString(R.string.label_Ei_Decline_Popup);
            } else if (pageRequest.equalsIgnoreCase("800")) {
                Label = getResources().getString(R.string.label_View_Respond_Now);

            }
            Action = getResources().getString(R.string.action_click);
            // Sends a single click event with value 1.
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(Splash.this, Category, Action, Label, 1L);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public void notifyDone() {
        // Resumes the login handling from the stored loginModel, so it depends on a tag 1 or 52
        // reply having arrived.
        handleLoginResponse();
    }

    /**
     * This Method is used to handle Login response from Login API,
     */
    public final void handleLoginResponse() {
        // Turns the response code and error description into a user message, which the validity
        // check uses.
        String msg = ResponseCodeMessages.getMessage(loginModel.RESPONSECODE, this, new String[]{loginModel.ERRORDESC});
        // Status 1 goes back to login with the message. Status 2, 3 or 4 continue as a success, 5
        // means suspended, and 6 or 7 show the married text. Any other value does nothing here.
        int loginStatus = CommonServiceCodes.getInstance().checkNormalLoginValidity(Splash.this, msg, 0, loginModel);
        if (loginStatus == 1) {
            CommonUtilities.getInstance().displayToastMessage(msg, Splash.this);
            CommonUtilities.getInstance().launchLoginScreen(Splash.this);
        } else {
            if (loginStatus == 2 || loginStatus == 3 || loginStatus == 4) {
                final String mobileNotVerifyAlert;
                // Status 4 still proceeds as a success but first shows a mobile-not-verified
                // notice chosen by community. Community key "2100" gets its own text; community
                // ids of 2160 and above get the text formatted with the app name.
                if (loginStatus == 4 && !CommonUtilities.isGlobalMatrimony()) {
                    if (!Constants.regCommunityKey.equalsIgnoreCase("2100")) {
                        // parseInt throws on a non-numeric community id. The exception leaves this
                        // method and is caught by onReceiveResult.
                        if (Integer.parseInt(Constants.COMMUNITYID) >= 2160) {
                            mobileNotVerifyAlert = String.format(getResources().getString(R.string.mobile_number_not_verified_common), Constants.APP_NAME);
                        } else {
                            mobileNotVerifyAlert = getResources().getString(R.string.mobile_number_not_verified);
                        }
                    } else {
                        mobileNotVerifyAlert = getResources().getString(R.string.doctor_mob_not_ver);
                    }
                    CommonUtilities.getInstance().displayToastMessage(mobileNotVerifyAlert, this);
                }
                // Keeps the previous timeout when the reply has none. A non-numeric value throws
                // before the inner try and is caught by the caller.
                Constants.CHAT_SOCKET_TIMEOUT = loginModel.SOCKETTIMEOUT != null && !loginModel.SOCKETTIMEOUT.trim().isEmpty() ? Integer.valueOf(loginModel.SOCKETTIMEOUT) : Constants.CHAT_SOCKET_TIMEOUT;
                Constants.PAYMENTDASHBANNER = loginModel.PAYMENTDASHBANNER != null ? loginModel.PAYMENTDASHBANNER : Constants.PAYMENTDASHBANNER;
                try {
                    if(loginModel != null && loginModel.COOKIEINFO != null && loginModel.COOKIEINFO.RELIGION != null)
                        Constants.regReligionKey=loginModel.COOKIEINFO.RELIGION;
                    // Push-opened logins mark the notification as read and store the cookie info
                    // before building the target screen.
                    if (getIntent().getStringExtra("pushLogin") != null && getIntent().getStringExtra("pushLogin").equalsIgnoreCase("pushLogin") && pushData != null) {
                        dbHelper.updateReadStatus(Splash.this, getIntent().getStringExtra("notiID"), "", "", "");
                        CommonUtilities.getInstance().setCookieInfo(loginModel.COOKIEINFO);
                        // For message type 101 the ALREADYPLAYED flag alternates. When it is 0 it
                        // becomes 1 and the content intent is built; when it is 1 it goes back to
                        // 0 and the home screen opens instead.
                        if (pushData.getString("messagetype").equalsIgnoreCase("101")) {
                            if (SharedPreferenceDataNew.sharedDataContextFile(this).getPref_file_value("ALREADYPLAYED", 0).toString().equalsIgnoreCase("0")) {
                                SharedPreferenceDataNew.sharedDataContextFile(this).savePref_file_value("ALREADYPLAYED", 1);
                                new FirebaseInstantMessagingService().buildContentIntent(pushData.getString("sender"),
                                        pushData.getString("receiver"),
                                        pushData.getString("msgType"),
                                        pushData.getString("messagetype"),
                                        pushData.getString("MailerType"),
                                        pushData.getString("SourceType"),
                                        pushData.getString("ModuleType"),
                                        pushData.getString("MailDate"),
                                        pushData.getString("MatchesCount"),
                                        pushData.getString("ExcludeMatriId"),
                                        pushData.getString("MatchesId"),
                                        pushData.getString("moduletitle"),
                                        true, this, getIntent().getStringExtra("notiID"));
                            } else {
                                SharedPreferenceDataNew.sharedDataContextFile(this).savePref_file_value("ALREADYPLAYED", 0);
                                CommonServiceCodes.getInstance().callHomeMobileVerify(Splash.this, loginModel);
                                finish();
                            }
                        } else {
                            new FirebaseInstantMessagingService().buildContentIntent(pushData.getString("sender"),
                                    pushData.getString("receiver"),
                                    pushData.getString("msgType"),
                                    pushData.getString("messagetype"),
                                    pushData.getString("MailerType"),
                                    pushData.getString("SourceType"),
                                    pushData.getString("ModuleType"),
                                    pushData.getString("MailDate"),
                                    pushData.getString("MatchesCount"),
                                    pushData.getString("ExcludeMatriId"),
                                    pushData.getString("MatchesId"),
                                    pushData.getString("moduletitle"),
                                    true, this, getIntent().getStringExtra("notiID"));
                        }

                        // After a push login, chat is brought up. An existing connection that is
                        // down is reconnected and logged in; a missing one is created and
                        // connected.
                        CommunityApplication.getInstance().onLoginSuccess();

                        if (CommunityApplication.getInstance().chatConnection != null) {
                            if (!CommunityApplication.getInstance().chatConnection.isConnected()) {
                                CommunityApplication.getInstance().chatConnection.connect();

                                CommunityApplication.getInstance().chatConnection.login();
                            }
                        } else {
                            CommunityApplication.getInstance().initChatConnection();
                            CommunityApplication.getInstance().chatConnection.connect();
                        }
                    } else if (getIntent().getStringExtra("pushLogin") != null && getIntent().getStringExtra("pushLogin").equalsIgnoreCase("PushBtnAction")) {
                        // Notification button launches pass this intent to the action receiver
                        // with the flag true, after the cookie info is stored.
                        CommonUtilities.getInstance().setCookieInfo(loginModel.COOKIEINFO);
                        NotificationActionReceiver notificationReceiver = new NotificationActionReceiver();
                        notificationReceiver.handleNotificationIntent(Splash.this, getIntent(), true);
                        CommunityApplication.getInstance().onLoginSuccess();
                    } else {
                        // Ordinary logins go home with the login model and close the splash.
                        CommonServiceCodes.getInstance().callHomeMobileVerify(Splash.this, loginModel);
                        finish();
                    }
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                }
            } else if (loginStatus == 5) {
                CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.login_suspended), Splash.this);
                CommonUtilities.getInstance().launchLoginScreen(Splash.this);
            } else if (loginStatus == 6 || loginStatus == 7) {
                CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.got_married), Splash.this);
                CommonUtilities.getInstance().launchLoginScreen(Splash.this);
            }
        }
    }

    /**
     * This Method is used to handle the responses of the login, deep linking login and BM login list APIs.
     */
    @Override
    public void onReceiveResult(int apiId, Response result) {
        // Each case matches the tag given to AddToEnqueue.
        switch (apiId) {
            case 1:
            case 52:
                try {
                    // Tags 1 and 52 share this handling and keep the model in the field for
                    // handleLoginResponse.
                    loginModel = RetrofitConnect.getInstance().dataConvertor(result, LoginModel.class);
                    if (loginModel.MATRIID != null && loginModel.ACCOUNTDETAILS != null
                            && loginModel.ACCOUNTDETAILS.ACCOUNTDETAIL != null && loginModel.COMMUNITYID != null) {
                        // The credentials are saved only when the id, account details and
                        // community are all present, and the password is taken from the first
                        // account entry.
                        dbHelper.insertLoginCredentials(loginModel.MATRIID, loginModel.ACCOUNTDETAILS.ACCOUNTDETAIL.get(0).PASSWORD, loginModel.COMMUNITYID);
                    }
                    dbHelper.deleteReg(this);

                    // An upgrade popup stops the flow here, so handleLoginResponse does not run.
                    if (loginModel.DVMAPPUPDATE != null && loginModel.DVMAPPUPDATE.equalsIgnoreCase("1")) {
                        CommonUtilities.getInstance().showDvmUpgradePopup(this);
                        return;
                    }
                    if (loginModel.APPFORCEUPGRADE != null && loginModel.APPFORCEUPGRADE.length() != 0) {
                        // Only a first '~' field of "1" forces the update. For example, 1~text
                        // shows the popup, while 0~text continues.
                        if (loginModel.APPFORCEUPGRADE.split("~")[0].equalsIgnoreCase("1")) {
                            CommonUtilities.getInstance().showForceUpdatePopup(Splash.this, loginModel.APPFORCEUPGRADE);
                            return;
                        }
                    }
                    handleLoginResponse();
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackResponseCatch(e, apiId + "", result);
                } finally {
                    // Runs on every exit, including the early returns, so the loader never stays
                    // visible after a reply.
                    loadingLayout.setVisibility(View.GONE);
                }
                break;
            case 51:
                try {
                    // Tag 51 works on a local model, so the field and handleLoginResponse are not
                    // used for mailer logins.
                    LoginModel loginModel = RetrofitConnect.getInstance().dataConvertor(result, LoginModel.class);
                    if (CommonUtilities.getInstance().checkRetrofitLoginIsValidOrNot(loginModel.RESPONSECODE, Splash.this)) {
                        // A first account entry with a non-empty SALT counts as usable. The salt
                        // and the full reply are stored before routing. Without it, the married
                        // text is shown and the login screen opens.
                        if (loginModel.ACCOUNTDETAILS != null && loginModel.ACCOUNTDETAILS.ACCOUNTDETAIL != null
                                && loginModel.ACCOUNTDETAILS.ACCOUNTDETAIL.get(0) != null && loginModel.ACCOUNTDETAILS.ACCOUNTDETAIL.get(0).SALT != null && !loginModel.ACCOUNTDETAILS.ACCOUNTDETAIL.get(0).SALT.isEmpty()) {
                            SharedPreferenceData.getInstance().SaveDataInSharedPreferences(Splash.this, new String[]{"Salt"}, new String[]{loginModel.ACCOUNTDETAILS.ACCOUNTDETAIL.get(0).SALT});
                            CommonUtilities.getInstance().saveRetrofitLoginResponseInSP(loginModel, Splash.this);
                            if (loginModel.DVMAPPUPDATE != null && loginModel.DVMAPPUPDATE.equalsIgnoreCase("1")) {
                                CommonUtilities.getInstance().showDvmUpgradePopup(Splash.this);
                                return;
                            }
                            if (loginModel.APPFORCEUPGRADE != null && loginModel.APPFORCEUPGRADE.length() != 0) {
                                if (loginModel.APPFORCEUPGRADE.split("~")[0].equalsIgnoreCase("1")) {
                                    CommonUtilities.getInstance().showForceUpdatePopup(Splash.this, loginModel.APPFORCEUPGRADE);
                                    return;
                                }
                            }
                            // The cookie info must be set before routeDeepLink opens a screen that
                            // depends on the session.
                            CommonUtilities.getInstance().setCookieInfo(loginModel.COOKIEINFO);
                            routeDeepLink();
                            CommunityApplication.getInstance().onLoginSuccess();
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.got_married), Splash.this);
                            CommonUtilities.getInstance().launchLoginScreen(Splash.this);
                        }

                    }
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackResponseCatch(e, apiId + "", result);
                } finally {
                    loadingLayout.setVisibility(View.GONE);
                }
                break;
            case 20137:
                try {
                    BmLoginModel bmLoginListModel = RetrofitConnect.getInstance().dataConvertor(result, BmLoginModel.class);
                    // A response code other than "200" goes to the login screen. An empty result
                    // list does nothing.
                    if (bmLoginListModel.getRESPONSECODE().equals("200")) {
                        boolean isDataAvail = false;
                        if (bmLoginListModel.getRESULTS().size() > 0) {
                            for (int i = 0; i < bmLoginListModel.getRESULTS().size(); i++) {
                                // Prefers the account whose id equals the link's CBS id; when none
                                // matches, the first account is used.
                                if (cbsMatriId.equals(bmLoginListModel.getRESULTS().get(i).getMATRIID())) {
                                    loginWithBmCredentials(bmLoginListModel.getRESULTS().get(i).getMATRIID(), bmLoginListModel.getRESULTS().get(i).getPASSWORD());
                                    isDataAvail = true;
                                    break;
                                }
                            }
                            if (!isDataAvail) {
                                loginWithBmCredentials(bmLoginListModel.getRESULTS().get(0).getMATRIID(), bmLoginListModel.getRESULTS().get(0).getPASSWORD());
                            }
                        }
                    } else {
                        CommonUtilities.getInstance().launchLoginScreen(Splash.this);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    CommonUtilities.getInstance().launchLoginScreen(Splash.this);
                }
                break;
        }
    }

    /**
     * This Method is used to handle Error response,
     * it shows the error message and lets the user tap the layout to retry.
     */
    @Override
    public void onReceiveError(int apiId, String error) {
        // The same handling applies to every tag: show the common error, hide the loader and
        // re-enable the layout so a tap calls startLoginFlow(1).
        infoText.setVisibility(View.VISIBLE);
        infoText.setText(getResources().getString(R.string.common_error_msg));
        // INVISIBLE keeps the loader's space in the layout, unlike the GONE used elsewhere.
        loadingLayout.setVisibility(View.INVISIBLE);
        mainLayout.setEnabled(true);
        mainLayout.setOnClickListener(this);
    }

    /**
     * Logs in again with the stored credentials when the push belongs to the stored user,
     * otherwise opens the registration.
     */
    public final void loginFromPushData() {
        try {
            String pushReID = "";
            String loginSource = "";
            // For pushLogin, the receiver id comes from the pushData JSON. The source is the GA
            // category extra or, when that is absent, the msgType extra.
            if (getIntent().getStringExtra("pushLogin") != null && getIntent().getStringExtra("pushLogin").equalsIgnoreCase("pushLogin")) {
                pushData = new JSONObject(getIntent().getStringExtra("pushData"));
                if (pushData != null) {
                    pushReID = pushData.getString("receiver");
                }
                if (getIntent().getStringExtra(getResources().getString(R.string.ga_event_category)) != null) {
                    loginSource = "" + getIntent().getStringExtra(getResources().getString(R.string.ga_event_category));
                } else {
                    loginSource = "" + getIntent().getStringExtra("msgType");
                }
                Constants.sendGAEvent(loginSource);
            }
            // For notification buttons, the receiver id and source come from the LoginId and
            // loginSourceAction extras.
            if (getIntent().getStringExtra("pushLogin") != null && getIntent().getStringExtra("pushLogin").equalsIgnoreCase("PushBtnAction")) {
                pushReID = getIntent().getStringExtra("LoginId");
                loginSource = "" + getIntent().getStringExtra("loginSourceAction");
            }
            if (getIntent().getStringExtra("pushLogin") == null && getIntent().hasExtra("msgType")) {
                if (getIntent().getStringExtra("msgType").equalsIgnoreCase("111")) {
                    loginSource = "PRCase";
                } else {
                    loginSource = "";
                }
            }
            // Logs in again only when the stored user is the push receiver, ignoring case. Any
            // other receiver, including an empty one, opens registration with a cleared task.
            if (SharedPreferenceData.getInstance().getDataInSharedPreferences(Splash.this, "UserMatriId") != null && SharedPreferenceData.getInstance().getDataInSharedPreferences(Splash.this, "UserMatriId").equalsIgnoreCase(pushReID)) {
                loadingLayout.setVisibility(View.VISIBLE);
                ArrayList<String> selectData = new ArrayList<String>();
                selectData.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(Splash.this, "UserMatriId"));
                selectData.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(Splash.this, "UserPassword"));
                // The source is PUSH_ plus the login source and is reused as the referrer and as
                // the next parameter. For example, source 5 gives PUSH_5 twice, followed by 5.
                selectData.add("PUSH_" + loginSource);
                Constants.trkReferrer = selectData.get(2);
                selectData.add(selectData.get(2));
                selectData.add(loginSource);
                // The type again follows the receiver id: an address with '@' is sent as EMAIL.
                if (pushReID.contains("@"))
                    selectData.add("EMAIL");
                else
                    selectData.add("MATRIID");
                selectData.add("");
                selectData.add("");
                selectData.add("");
                selectData.add("0");
                // The tracking text is NOTI#type#id, where the id is the exclude id when it is
                // non-empty and the sender otherwise. Button launches append #receivedAction. For
                // example, msgType 5 with an empty exclude id and sender AB1 gives NOTI#5#AB1.
                if (getIntent().hasExtra("pushLogin") && getIntent().getStringExtra("pushLogin").equalsIgnoreCase("PushBtnAction")) {
                    if (getIntent().getExtras().get("ExcludeMatriId") != null && !getIntent().getExtras().get("ExcludeMatriId").equals(""))
                        selectData.add("NOTI#" + getIntent().getExtras().get("MsgType") + "#" + getIntent().getExtras().get("ExcludeMatriId") + "#" + getIntent().getExtras().get("receivedAction"));
                    else
                        selectData.add("NOTI#" + getIntent().getExtras().get("MsgType") + "#" + getIntent().getExtras().get("Sender") + "#" + getIntent().getExtras().get("receivedAction"));
                } else if (getIntent().hasExtra("msgType")) {
                    if (pushData.has("ExcludeMatriId") && !pushData.getString("ExcludeMatriId").equals(""))
                        selectData.add("NOTI#" + getIntent().getStringExtra("msgType") + "#" + pushData.getString("ExcludeMatriId"));
                    else
                        selectData.add("NOTI#" + getIntent().getStringExtra("msgType") + "#" + pushData.getString("sender"));
                }
                // Sent as tag 1, so the reply follows the normal handleLoginResponse path with its
                // push branches.
                Call<LoginModel> loginModelCall = apiServices.getLogin(UrlGenerator.getRetrofitRequestUrlForPost(1), WebServiceUrlParameters.getInstance().getRetroFitParameters(selectData, 1));
                RetrofitConnect.getInstance().AddToEnqueue(loginModelCall, callbackListener, 1);
            } else {
                openRegistration(true);
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Turns off the matching notification flags for the channels the user has disabled.
     */
    public void updateNotificationChannelSettings() {
        // Any failure is only logged, and the notification flags keep their current values.
        try {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            int importance;
            // Notification channels exist only from API 26, so older devices skip the check.
            if (Build.VERSION.SDK_INT >= 26) {
                for (NotificationChannel channel : manager.getNotificationChannels()) {
                    importance = channel.getImportance();
                    // IMPORTANCE_NONE means the user blocked the channel. These flags are only
                    // ever cleared here, never set back to true.
                    if (importance == android.app.NotificationManager.IMPORTANCE_NONE) {
                        if (channel.getId().equalsIgnoreCase(getResources().getString(R.string.channel_user_id))) {
                            Constants.user_communication = false;
                        }
                        if (channel.getId().equalsIgnoreCase(getResources().getString(R.string.channel_system_id))) {
                            Constants.system_alerts = false;
                        }
                        if (channel.getId().equalsIgnoreCase(getResources().getString(R.string.channel_payment_id))) {
                            Constants.payment = false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Opens the onboarding or login screen when no credentials are stored,
     * otherwise starts the deep link login or the normal login.
     */
    public final void routeToOnboardingOrLogin() {
        try {
            // Offline: the layout becomes a tap-to-retry target, the info text is shown and no
            // request is made.
            if (!CommonUtilities.getInstance().isNetAvailable(this)) {
                mainLayout.setEnabled(true);
                mainLayout.setOnClickListener(this);
                infoText.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                return;
            }
            // Taps are blocked while routing so a retry cannot run alongside this flow.
            mainLayout.setEnabled(false);
            Constants.trkReferrer = getString(R.string.Splash);
            // No credentials and no link open onboarding. The "from" extra comes from a PRcase
            // purpose, from the static deep link flag (which can still be true after a msgType 111
            // cleared the URI), or is left out.
            if (userMatriId.isEmpty() && userPassword.isEmpty() && deepLinkUri == null) {
                if (getIntent().hasExtra("purpose") && getIntent().getStringExtra("purpose").equalsIgnoreCase("PRcase")) {
                    startActivity(new Intent(this, OnBoarding.class)
                            .putExtra("from", getIntent().getStringExtra("from")));
                } else if (Constants.isFromDeepLinking) {
                    startActivity(new Intent(this, OnBoarding.class).putExtra("from", "deeplinking"));
                } else {
                    startActivity(new Intent(this, OnBoarding.class));
                }
                finish();
                return;
            }
            // No credentials but a deep link present opens the login screen and sends the
            // registration tracking event.
            if (userMatriId.isEmpty() && userPassword.isEmpty()) {
                startActivity(new Intent(this, LoginMainActivity.class));
                finish();
                CommonServiceCodes.getInstance().callRegTrackAPI(getString(R.string.OS), Constants.trkReferrer,
                        getString(R.string.APPRegistrationPage1), "", "");
                Constants.trkReferrer = getString(R.string.Splash);
                return;
            }
            if (userMatriId.isEmpty() && userPassword.isEmpty()) {
                openRegistration(false);
                return;
            }
            // A link whose sde id names a different user asks whether to log out. A matching id,
            // or a link without sde, starts the tag 51 mailer login and its analytics.
            if (loginId != null && !loginId.isEmpty() && !loginId.equalsIgnoreCase(userMatriId)) {
                CommonUtilities.getInstance().showLogoutOrNotFromDeepLinking(this, getApplicationContext());
            } else if (loginId != null && ((loginId.isEmpty() && deepLinkUri != null) || loginId.equalsIgnoreCase(userMatriId))) {
                launchLoginRequest(51);
                String isHttps = "";
                // Any URI containing "https" marks the analytics category with _Https.
                if (deepLinkUri != null && deepLinkUri.toString().contains("https")) {
                    isHttps = "Https";
                }
                if (utmCampaign != null) {
                    sendMailerAnalytics(isHttps);
                }
            }
        } catch (Resources.NotFoundException e) {
            ExceptionTrack.getInstance().TrackLog(e);
            return;
        }
        try {
            // Without a link, the stored credentials log in as tag 1. For example, a plain launch
            // with a stored user skips the checks above and arrives here.
            if (deepLinkUri == null) {
                launchLoginRequest(1);
            }
        } catch (Exception e) {
            // If building the request fails, the info text is shown and the loader hidden; the
            // earlier layout listener remains for a retry.
            try {
                infoText.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            } catch (Resources.NotFoundException notFound) {
                ExceptionTrack.getInstance().TrackLog(notFound);
            }
        }
    }

    @Override
    public String displayName() {
        // Fixed screen name reported through the displayable interface.
        return "Splash-Activity";
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases background memory each time the screen stops.
        CommonUtilities.getInstance().releaseBgMemory(this);
    }

    @Override
    public void onDestroy() {
        // Closes and nulls the helper so a second destroy or later null checks do not touch a
        // closed database.
        if (dbHelper != null) {
            dbHelper.closeDB();
            dbHelper = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Exits the whole process with status 1 right after finishing, so back on the splash quits
        // the app instead of returning to an earlier screen.
        System.exit(1);
    }
}
