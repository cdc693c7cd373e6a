/*
 * Collects the server calls and screen moves that many screens share, held by one lazily created
 * instance. Every request follows the same path: a Retrofit service for base URL 0, a path and a
 * parameter set chosen by request code, and an enqueue tagged with that code. Screens are started
 * by class name through start, which adds a new-task flag when the context is not an Activity.
 * Sign-in runs through checkNormalLoginValidity, then callHomeMobileVerify, which builds
 * Constants.WEBVIEWURL with homePageUrl, and verifyMobileNumber returns there once the code is
 * accepted. Interest sends use the instance's own fields (from, apiCount), so each send overwrites
 * the state of the one before.
 */
package com.brinora.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.DatabaseConnectionHelper;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.CommonParser;
import com.brinora.data.model.EI_PM_OperationModel;
import com.brinora.data.model.LoginModel;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import unnamed.ApiResponseListener;
import unnamed.ShortlistActionDialog;

/**
 * The requests and screen moves many screens share: analytics events, the tracking requests
 * (registration, login, payment, payment leads), mobile-number verification, the landing screen
 * after sign-in or a notification, the web pages of the member's account, and sign-in outcomes.
 */
public class CommonServiceCodes {

    /** Request codes of the requests made here (URL, parameter names and callback tag alike). */
    public static final int MOBILE_VERIFY = 2047;
    public static final int MOBILE_VERIFY_PIN = 2048;
    public static final int PAYMENT_TRACK = 20165;
    public static final int REG_TRACK = 20160;
    public static final int LOGIN_TRACK = 20161;
    public static final int PAYMENT_LEAD = 20162;
    public static final int PR_CASE = 20163;
    public static final int LIVE_CHAT = 20164;

    /** Screens reached by name: they may wait outside the build, and are then not started. */
    static final String HOME_SCREEN = "com.brinora.ui.activities.HomeScreenActivity";
    static final String VERIFY_MOBILE_SCREEN = "com.brinora.ui.fragments.VerifyMobile_FragmentActivity";
    static final String WEB_VIEW_SCREEN = "com.brinora.view.webview.WebViewActivity";
    static final String INTERMEDIATE_POPUP = "com.brinora.view.intermediate.IntermediatePopup";

    /** Told when the member's mobile number has been changed (a new code was sent to it). */
    public interface MobileNoChangeListener {
        void onMobileNoChanged();
    }

    /**
     * Created on the first getInstance call and then shared, so every field below is process-wide.
     */
    private static CommonServiceCodes instance;

    /**
     * A single slot. mobilebindListener replaces it, clearMobileVerifyData empties it, and a
     * successful request 2047 calls it.
     */
    private MobileNoChangeListener mobileNoChangeListener;

    /**
     * Synchronized, so two threads calling at once still share one instance.
     */
    public static synchronized CommonServiceCodes getInstance() {
        if (instance == null) {
            instance = new CommonServiceCodes();
        }
        return instance;
    }

    // ---- analytics ----

    /** An analytics event: category, action and label as given. */
    public void commonFATrack(Context context, String category, String action, String label) {
        // The event value is always 1.
        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, category, action, label, 1L);
    }

    /** An analytics event whose category, action and label are string resources. */
    public void sendFATrack(Context context, int category, int action, int label) {
        // Resolves the three resource ids and then sends as the String overload does. An id that
        // is not a string resource throws Resources.NotFoundException.
        sendFATrack(context, context.getString(category), context.getString(action), context.getString(label));
    }

    public void sendFATrack(Context context, String category, String action, String label) {
        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, category, action, label, 1L);
    }

    /** The analytics event of a field picked on registration page (1-4). */
    public void trackNavigationDrawer(Context context, int page, int field) {
        // Page 2, field 3 gives category "Registration_Page2", action "Field_3", labelled with
        // Constants.trkReferrer.
        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, "Registration_Page" + page, "Field_" + field,
                Constants.trkReferrer, 1L);
    }

    /** The analytics event of a registration started, with the install source. */
    public void GATracking(Context context) {
        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, "Registration", "RegistrationStart",
                Constants.trkReferrer, 1L);
    }

    /** The analytics name of a notification's message type: its request name without blanks. */
    public String getRequestNameGA(Context context, String messageType) {
        // For "3", "Photo Request" becomes "PhotoRequest". For null, the result is "".
        return getRequestName(context, messageType).replace(" ", "");
    }

    /** A readable name of a notification's message type ("Interest", "Message", ...). */
    public String getRequestName(Context context, String messageType) {
        // Returning "" for null keeps the replace call in getRequestNameGA from failing.
        if (messageType == null) {
            return "";
        }
        switch (messageType) {
            case "1":
                return "Interest";
            case "2":
                return "Message";
            case "3":
                return "Photo Request";
            case "4":
                return "Horoscope Request";
            case "5":
                return "Phone Request";
            default:
                // An unknown code comes back unchanged, so "9" gives "9".
                return messageType;
        }
    }

    // ---- tracking requests ----

    /** Tracks a registration step: source, page, step and two free values, with the tracking id. */
    public void callRegTrackAPI(String source, String page, String step, String label, String value) {
        // The values are passed in this order to the REG_TRACK parameter set, with the tracking id
        // from Constants always last.
        send(REG_TRACK, Arrays.asList(source, page, step, label, value, Constants.RegTrackUniqueId));
    }

    /** Tracks a sign-in step (source, page, action, the ids and times it concerns, an error text). */
    public void callLoginTrackAPI(String source, String page, String action, String loginId, String timeTaken,
                                  String type, String extra, String errorMessage, String dialogType) {
        send(LOGIN_TRACK, Arrays.asList(source, page, action, loginId, timeTaken, type, extra, errorMessage, dialogType));
    }

    /** Tracks a step of the payment screens for the signed-in member. */
    public void callPaymentTrackAPI(String referrer, String page, String tab, String action, String productId,
                                    String currency, String amount, String extra) {
        // The member id is read from Constants.MATRIID at the moment of the call and placed first.
        send(PAYMENT_TRACK, Arrays.asList(Constants.MATRIID, referrer, page, tab, action, productId, currency, amount, extra));
    }

    /** Tells the server the member stopped at a payment step (lead type, product, option, source). */
    public void callPaymentLeadAPI(String leadType, String productId, String paymentOption, String source) {
        send(PAYMENT_LEAD, Arrays.asList(Constants.MATRIID, leadType, productId, paymentOption, source));
    }

    /** Reports a partial registration (the one waiting on this device) reopened from source. */
    public void callPRCaseAPI(Context context, String source) {
        // The registration id comes from preferences, not from the signed-in member.
        String regId = SharedPreferenceData.getInstance().getDataInSharedPreferences(context, Constants.REG_ID);
        send(PR_CASE, Arrays.asList(regId, source));
    }

    /**
     * Asks the server for the live-chat page of the signed-in member (source tags the screen); when
     * it has one, opens it, except for the failed-payment screen's once-per-visit call ("Failure",
     * which starts the chat library with type 2, not a chat), which only tells the server.
     */
    public void NordaliaApiCall(final Context context, String source) {
        // Uses the same base URL and request-code lookup as send, but reads the reply instead of
        // ignoring it.
        ApiServices services = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
        Call<String> call = services.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(LIVE_CHAT),
                WebServiceUrlParameters.getInstance().getRetroFitParameters(Arrays.asList(Constants.MATRIID, source), LIVE_CHAT));
        RetrofitConnect.getInstance().AddToEnqueue(call, new ApiResponseListener() {
            @Override
            public void onReceiveResult(int requestCode, Response response) {
                try {
                    // A null body becomes the text "null", which JSONObject rejects. The exception
                    // is caught and logged below, and nothing opens.
                    JSONObject reply = new JSONObject(String.valueOf(response.body()));
                    // optString gives "" for a missing key, so a reply without CHATURL fails the
                    // isEmpty test.
                    String url = reply.optString("CHATURL");
                    // All three conditions must hold. A reply with RESPONSECODE "200" but an empty
                    // CHATURL opens nothing.
                    if ("200".equals(reply.optString("RESPONSECODE")) && !url.isEmpty() && !"Failure".equals(source)) {
                        openWebPage(context, url, "Chat with us");
                    }
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                }
            }

            @Override
            public void onReceiveError(int requestCode, String error) {
            }
        }, LIVE_CHAT);
    }

    /**
     * Fire-and-forget: the caller gets no result, and replies are ignored on success.
     */
    private void send(int code, List<String> values) {
        try {
            ApiServices services = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
            Call<String> call = services.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(code),
                    WebServiceUrlParameters.getInstance().getRetroFitParameters(new ArrayList<>(values), code));
            RetrofitConnect.getInstance().AddToEnqueue(call, new ApiResponseListener() {
                @Override
                public void onReceiveResult(int requestCode, Response response) {
                }

                @Override
                public void onReceiveError(int requestCode, String error) {
                    // Failures are logged under "track" with the request code as text.
                    ExceptionTrack.getInstance().GraphQlErrorsTrackLog(error, "track", String.valueOf(requestCode));
                }
            }, code);
        } catch (Exception e) {
            // An exception while building the call is logged and swallowed, so tracking never
            // breaks the calling screen.
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    // ---- sign-in and landing ----

    /**
     * The outcome of a password sign-in: 1 refused (RESPONSECODE not 200; message says why), 2
     * signed in, 3 signed in with the mobile number unverified, 4 profile not complete (not yet
     * published), 5 suspended, 6 deactivated (needs reactivation), 8 no reply. state is the
     * caller's earlier outcome, kept when no reply came.
     */
    public int checkNormalLoginValidity(Context context, String message, int state, LoginModel model) {
        // A null state of 0 becomes 8, and any other earlier outcome is returned unchanged. State
        // 3 stays 3.
        if (model == null) {
            return state != 0 ? state : 8;
        }
        // Any code other than "200" returns 1 before PUBLISH is looked at, and the message is
        // logged with that code.
        if (!"200".equals(model.RESPONSECODE)) {
            ExceptionTrack.getInstance().GraphQlErrorsTrackLog(message, "login", model.RESPONSECODE);
            return 1;
        }
        // Null becomes "", which falls to the default branch like any value not listed.
        String publish = model.PUBLISH == null ? "" : model.PUBLISH.trim();
        switch (publish) {
            case "0":
                return 4;
            case "2":
                return 6;
            case "3":
            case "4":
                return 5;
            default:
                // Only exactly "0" counts as unverified. PUBLISH "1" with PHONEVERIFIED "0" gives
                // 3, while null or "1" gives 2.
                return "0".equals(model.PHONEVERIFIED) ? 3 : 2;
        }
    }

    /**
     * After a sign-in (model, or the stored sign-in when null): the mobile verification screen when
     * the member's number is not verified, the home screen otherwise, on the member's web home
     * (built from the sign-in, or the home page already built in this process).
     */
    public void callHomeMobileVerify(Context context, LoginModel model) {
        // Without a model, the verified flag comes from preferences. verifyMobileNumber sets that
        // to "1" before calling here.
        String phoneVerified = model != null ? model.PHONEVERIFIED
                : SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "PHONEVERIFIED");
        // The global member ids change only when a model with a member id is given.
        if (model != null && model.MATRIID != null) {
            Constants.MATRIID = model.MATRIID;
            Constants.memberID = model.MATRIID;
        }
        LoginModel signIn = model;
        // The stored sign-in is read only when no model is given and no home page is built yet. An
        // already built home is reused as it is.
        if (signIn == null && (Constants.WEBVIEWURL == null || Constants.WEBVIEWURL.isEmpty())) {
            signIn = storedSignIn(context);
        }
        if (signIn != null) {
            // homePageUrl can return "", which then replaces any earlier home page and keeps the
            // pageURL extra off.
            Constants.WEBVIEWURL = homePageUrl(context, signIn);
        }
        // Only exactly "0" leads to verification. A missing preference goes to the home screen.
        Intent intent = new Intent().setClassName(context, "0".equals(phoneVerified) ? VERIFY_MOBILE_SCREEN : HOME_SCREEN);
        if (Constants.WEBVIEWURL != null && !Constants.WEBVIEWURL.isEmpty()) {
            intent.putExtra("pageURL", Constants.WEBVIEWURL);
        }
        // If the target is already in the task, the screens above it are closed instead of a
        // second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        start(context, intent);
    }

    /** The last sign-in reply kept in preferences ("loginmodel"); null when none is kept. */
    private static LoginModel storedSignIn(Context context) {
        // Gson returns null when no text is stored. Text that is not valid JSON throws
        // JsonSyntaxException to the caller.
        return new com.google.gson.Gson().fromJson(SharedPreferenceData.getInstance()
                .getDataInSharedPreferences(context, "loginmodel"), LoginModel.class);
    }

    /**
     * The member's web home after a form sign-in, built as SplashScreenActivity builds it: the
     * reply's web address, "webviewrevamp/DIRECT/", then the member's details, the intermediate pages
     * (none) and the device's data, each URL-encoded. "" when the reply names no web address.
     */
    String homePageUrl(Context context, LoginModel model) {
        // Without a web address there is nothing to append to, so "" is returned and no JSON is
        // built.
        if (model.WEBVIEW == null || model.WEBVIEW.WEBVIEWURL == null || model.WEBVIEW.WEBVIEWURL.isEmpty()) {
            return "";
        }
        SharedPreferenceData prefs = SharedPreferenceData.getInstance();
        JSONObject member = new JSONObject();
        JSONObject device = new JSONObject();
        // A JSONException part-way leaves the objects with the fields added so far, and the URL is
        // still built from them.
        try {
            // org.json's put drops the key when the value is null, so a null member id or token
            // leaves its field out.
            member.put("MATRIID", model.MATRIID);
            member.put("NAME", model.COOKIEINFO != null ? model.COOKIEINFO.NAME : "");
            member.put("ENCID", CommonUtilities.getInstance().getEncryptMatriId(model.MATRIID));
            member.put("TOKENID", model.TOKENID);
            member.put("DEVICETOKEN", prefs.getDataInSharedPreferences(context, "gcmregid"));
            member.put("DEVICEDETAILS", ConstantsNew.getDeviceDteailsForWeb(context, 1).toString());
            member.put("SOURCE", prefs.getDataInSharedPreferences(context, "source"));
            member.put("APPTYPE", Constants.APP_TYPE);
            member.put("APPVERSION", Constants.AppVersion);
            member.put("communityID", model.COMMUNITYID);
            member.put("domainName", model.DOMAINNAME);
            // True unless exactly "0", so a null flag counts as verified.
            member.put("isPhoneVerified", !"0".equals(model.PHONEVERIFIED));
            device.put("SOURCE", prefs.getDataInSharedPreferences(context, "source"));
            device.put("SESSIONID", model.WEBVIEW.SESSIONID);
            // Stored as text, not as a number.
            device.put("SOURCEID", String.valueOf(Constants.sourceId));
        } catch (JSONException e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        // The web address must end with a separator, since the path is appended directly. Each
        // JSON part is URL-encoded, so its slashes and quotes stay inside one path segment, and
        // the empty page list becomes %5B%5D.
        return model.WEBVIEW.WEBVIEWURL + "webviewrevamp/DIRECT/" + encode(member.toString()) + "/" + encode("[]")
                + "/" + encode(device.toString());
    }

    /**
     * The screen a notification or a page code lands on: the home screen, told the page code and
     * the member (or message) id it concerns.
     */
    public Intent CommonLanding(Context context, String pageRequest, String id) {
        // Only builds the intent and leaves starting it to the caller.
        Intent intent = new Intent().setClassName(context, HOME_SCREEN);
        intent.putExtra("PageRequest", pageRequest);
        intent.putExtra("LandingId", id);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Outside an Activity, for example from a notification service, Android needs a new task
        // to start a screen.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /** Opens the web page of the member's account named page (e.g. "privacy", "mobile", "payment"). */
    public void callWebAppPage(Context context, String page) {
        callWebAppPage(context, page, "");
    }

    /** As callWebAppPage(context, page), for one package (payment pages). */
    public void callWebAppPage(Context context, String page, String packageId) {
        // The home page built at sign-in is used when there is one. Otherwise the server's
        // "webapps/" page is used.
        String base = Constants.WEBVIEWURL == null || Constants.WEBVIEWURL.isEmpty()
                ? UrlGenerator.serverUrl(Constants.SERVER_URL_SSL) + "webapps/" : Constants.WEBVIEWURL;
        // A base that already has a query gets "&", so adding page "privacy" gives
        // "...&page=privacy&MatriId=..." and not a second "?".
        StringBuilder url = new StringBuilder(base).append(base.contains("?") ? "&" : "?")
                .append("page=").append(encode(page))
                .append("&MatriId=").append(encode(Constants.MATRIID));
        // PackageId is added only for a non-empty package, so the two-argument overload leaves it
        // out.
        if (packageId != null && !packageId.isEmpty()) {
            url.append("&PackageId=").append(encode(packageId));
        }
        // Kept so the last account page opened can be read elsewhere.
        Constants.currentWebUrl = url.toString();
        openWebPage(context, url.toString(), page);
    }

    /**
     * Null becomes "", so a missing member id still gives "MatriId=". Every Java platform must
     * support UTF-8, so the catch is not reached in practice.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * The page name, or "Chat with us", is shown as the title. "webApps" tells the web screen
     * where the call came from.
     */
    private void openWebPage(Context context, String url, String title) {
        Intent intent = new Intent().setClassName(context, WEB_VIEW_SCREEN);
        intent.putExtra("pageFrom", "webApps");
        intent.putExtra("pageUrl", url);
        intent.putExtra("pageTitle", title);
        start(context, intent);
    }

    /** Opens the intermediate pop-up of an action (e.g. "ei") on the page the member's sign-in names. */
    public void intermediatePopUp(Context context, String profileCreatedBy, FragmentManager fragmentManager,
                                  String source, String action) {
        Intent intent = new Intent().setClassName(context, INTERMEDIATE_POPUP);
        // PageFor is set only when a stored sign-in with cookie info exists. Otherwise the pop-up
        // gets no page name.
        LoginModel signIn = storedSignIn(context);
        if (signIn != null && signIn.COOKIEINFO != null) {
            intent.putExtra("PageFor", signIn.COOKIEINFO.INTERMEDIATEPAGE);
        }
        intent.putExtra("profileCreatedBy", profileCreatedBy);
        intent.putExtra("from", source);
        intent.putExtra("action", action);
        start(context, intent);
    }

    /**
     * Android refuses to start a screen from a non-Activity context without a new task, so every
     * start here goes through this check.
     */
    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Shows a payment offer in place of dialog: title and message, and the way to the payment page. */
    public void showContexualPaymentPromo(final Context context, String message, String memberPhoto, Dialog dialog,
                                          final String source, String productId, String title) {
        // The caller's dialog is closed first, so the offer does not stack on top of it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        final String packageId = productId;
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Upgrade Now", (d, which) -> {
                    commonFATrack(context, "PaymentPromo", source, "UpgradeNow");
                    callWebAppPage(context, "payment", packageId);
                })
                .setNegativeButton("Later", null)
                .show();
    }

    /** Forgets the member signed in on this device (deletion code 1: the account was deleted). */
    public void onAccountDelete(Context context, int reason) {
        DatabaseConnectionHelper database = new DatabaseConnectionHelper(context);
        // Stored credentials, the six preference keys and the in-memory ids are all cleared. A
        // later callHomeMobileVerify then finds no sign-in and no home page to reuse.
        database.deleteAllLoginCredentials();
        SharedPreferenceData.getInstance().SaveDataInSharedPreferences(context,
                new String[]{Constants.USER_MATRID, Constants.USER_PASSWORD, "AT", "RT", "loginmodel", "PHONEVERIFIED"},
                new String[]{"", "", "", "", "", ""});
        Constants.MATRIID = "";
        Constants.memberID = "";
        Constants.WEBVIEWURL = "";
        // The reason goes out as the event label, so 1 is sent as "1".
        commonFATrack(context, "Account", "Deleted", String.valueOf(reason));
    }

    /** Clears the refine and filter choices saved for the lists, so lists show unfiltered. */
    public void resetFilterRefineData(Context context) {
        // Both the saved keys and the in-memory refine flags are reset here, so neither keeps an
        // old choice.
        for (String key : new String[]{"refineState", "refineEducation", "refineCity", "refineStar", "refineReligion",
                "refineDenomination", "refineCaste", "refineSubCaste", "refineMotherTongue", "refineCountry",
                "filterData", "applyFilter", "RefineData"}) {
            SharedPreferenceData.getInstance().removeSharedPref(context, key);
        }
        Constants.isMatchesRefineApplied = false;
        Constants.isLatestMatchesRefineApplied = false;
        Constants.commonRefineKey = "";
        Constants.commonRefineValue = "";
        Constants.educationRefineSrch = "";
        Constants.serverEducationRefineSrch = "";
        Constants.flagForRefineLayoutClick = 0;
    }

    // ---- registration helpers ----

    /** The install referrer stored under key (empty when none). */
    public String getRefferrerName(String key, Context context) {
        String referrer = SharedPreferenceData.getInstance().getDataInSharedPreferences(context, key);
        // A missing key gives "" instead of null.
        return referrer == null ? "" : referrer;
    }

    /**
     * The community's own names for horoscope fields, stored (joined by "~") as VERNACULARNAMES:
     * mode 0 all of them, mode 1 the one at index. null when none is stored (callers then use the
     * app's labels).
     */
    public String[] getVernacularValue(Context context, int mode, int index) {
        String stored = SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "VERNACULARNAMES");
        if (stored == null || stored.trim().isEmpty()) {
            return null;
        }
        // Trailing empty names are dropped by split, so "A~B~" gives two names.
        String[] names = stored.split("~");
        if (mode == 0) {
            return names;
        }
        // Any mode other than 0 picks one name. Index 1 of "A~B~C" gives {"B"}, and index 3 gives
        // null.
        return index < names.length ? new String[]{names[index]} : null;
    }

    /** Shows the trust badge level (0-4) on image, a level-list drawable. */
    public void setTrustBadgeImageLevel(String level, ImageView image) {
        int value = 0;
        try {
            // " 3 " gives level 3. Null, or text that is not a number, leaves level 0, and the
            // parse error is logged.
            value = level == null ? 0 : Integer.parseInt(level.trim());
        } catch (NumberFormatException e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        image.setImageLevel(value);
    }

    // ---- mobile verification ----

    public void mobilebindListener(MobileNoChangeListener listener) {
        // Only one listener is kept. Binding again replaces the earlier one.
        this.mobileNoChangeListener = listener;
    }

    /** Forgets the number being verified (and the listener of its changes). */
    public void clearMobileVerifyData(Context context) {
        // Clears the number, country code, received SMS code and missed-call count together, so
        // the next verification starts from nothing.
        Constants.regMobileNumber = "";
        Constants.regCountryCode = "";
        Constants.SMS_OTP = "";
        Constants.missedCall = 0;
        mobileNoChangeListener = null;
    }

    /**
     * Saves the member's mobile number and has the server send a verification code to it (request
     * 2047). When it is sent: the number shows in phoneLabel, the number entry hides, the code entry
     * shows, and the number's listener hears of it; otherwise the server's reason shows as a toast.
     */
    public void commonResendOTPSavePhoneNo(final Activity activity, String matriId, String gender, final String countryCode,
                                           final String mobileNo, final TextView phoneLabel, final View mobileLayout,
                                           final View otpLayout, int from) {
        // The number goes inside a JSON text, which becomes the fourth value of request 2047.
        JSONObject mobile = new JSONObject();
        try {
            mobile.put("PriMobileCountryCode", countryCode);
            mobile.put("MatriId", matriId);
            mobile.put("PriMobileNo", mobileNo);
            mobile.put("Source", String.valueOf(from));
        } catch (JSONException e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        ApiServices services = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
        Call<CommonParser> call = services.getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(MOBILE_VERIFY),
                WebServiceUrlParameters.getInstance().getRetroFitParameters(
                        Arrays.asList(matriId, gender, Constants.COMMUNITYID, mobile.toString()), MOBILE_VERIFY));
        RetrofitConnect.getInstance().AddToEnqueue(call, new ApiResponseListener() {
            @Override
            public void onReceiveResult(int requestCode, Response response) {
                try {
                    CommonParser reply = RetrofitConnect.getInstance().dataConvertor(response, CommonParser.class);
                    // The number is stored in Constants only after the server confirms that a code
                    // was sent, so these fields always name the last number that got one.
                    if (reply != null && "200".equals(reply.RESPONSECODE)) {
                        Constants.regCountryCode = countryCode;
                        Constants.regMobileNumber = mobileNo;
                        if (phoneLabel != null) {
                            // Country code 44 and number 7700 show as "+44 7700".
                            phoneLabel.setText("+" + countryCode + " " + mobileNo);
                        }
                        // Views passed as null are skipped, so callers without one of these
                        // layouts can still use this.
                        if (mobileLayout != null) {
                            mobileLayout.setVisibility(View.GONE);
                        }
                        if (otpLayout != null) {
                            otpLayout.setVisibility(View.VISIBLE);
                        }
                        if (mobileNoChangeListener != null) {
                            mobileNoChangeListener.onMobileNoChanged();
                        }
                    } else {
                        // A reply that cannot be read shows an empty toast.
                        CommonUtilities.getInstance().displayToastMessage(reply == null ? "" : reply.ERRORDESC, activity);
                    }
                } catch (Exception e) {
                    // Errors while reading the reply are logged together with the response.
                    ExceptionTrack.getInstance().TrackResponseCatch(e, String.valueOf(requestCode), response);
                }
            }

            @Override
            public void onReceiveError(int requestCode, String error) {
                // A network failure shows the network-error dialog instead of a toast.
                CommonUtilities.getInstance().showNetworkErrorDialog(activity);
            }
        }, MOBILE_VERIFY);
    }

    /**
     * Checks the code the member entered for their number (request 2048). When it matches, the
     * number counts as verified, the verification data is cleared, the member goes on to the home
     * screen and activity closes; otherwise the server's reason shows as a toast.
     */
    public void verifyMobileNumber(final Activity activity, String matriId, String pin, int from, String source) {
        ApiServices services = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
        // The order is member id, community id, the entered code, the source as text, then the
        // caller's source name.
        Call<CommonParser> call = services.getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(MOBILE_VERIFY_PIN),
                WebServiceUrlParameters.getInstance().getRetroFitParameters(
                        Arrays.asList(matriId, Constants.COMMUNITYID, pin, String.valueOf(from), source), MOBILE_VERIFY_PIN));
        RetrofitConnect.getInstance().AddToEnqueue(call, new ApiResponseListener() {
            @Override
            public void onReceiveResult(int requestCode, Response response) {
                try {
                    CommonParser reply = RetrofitConnect.getInstance().dataConvertor(response, CommonParser.class);
                    if (reply != null && "200".equals(reply.RESPONSECODE)) {
                        // Must come before callHomeMobileVerify(activity, null), which reads this
                        // preference and would otherwise send the member back to verification.
                        SharedPreferenceData.getInstance().updateDataInSharedPreferences(activity, "PHONEVERIFIED", "1");
                        clearMobileVerifyData(activity);
                        // The stored sign-in now has its number verified, and the home is built anew from it.
                        LoginModel signIn = storedSignIn(activity);
                        if (signIn != null) {
                            signIn.PHONEVERIFIED = "1";
                            SharedPreferenceData.getInstance().updateDataInSharedPreferences(activity, "loginmodel", new com.google.gson.Gson().toJson(signIn));
                            // Emptying the home page makes callHomeMobileVerify rebuild it from
                            // the updated sign-in, now with isPhoneVerified true. Without a stored
                            // sign-in, the old home page is kept.
                            Constants.WEBVIEWURL = "";
                        }
                        callHomeMobileVerify(activity, null);
                        // The verification screen closes only after the next screen has been
                        // started.
                        activity.finish();
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(reply == null ? "" : reply.ERRORDESC, activity);
                    }
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackResponseCatch(e, String.valueOf(requestCode), response);
                }
            }

            @Override
            public void onReceiveError(int requestCode, String error) {
                CommonUtilities.getInstance().showNetworkErrorDialog(activity);
            }
        }, MOBILE_VERIFY_PIN);
    }

    // ---- send interest / send mail from a list, a grid or a profile ----

    /** Request code of sending an interest (URL, callback tag); its parameters are set 302. */
    public static final int SEND_INTEREST = 13;

    /**
     * The following four fields are read and written only through the static accessors near the
     * end.
     */
    private FragmentActivity activity;
    private FragmentManager fragmentManager;
    private ShortlistActionDialog shortSendDialog;
    private Bundle bundleArgs;
    /**
     * Shared by every send on this one instance, so a newer send changes the source that replies
     * to older sends use in their dialogs.
     */
    private String from = "";
    /**
     * Raised in sendInterest and lowered in interestSent or interestFailed, so it counts interest
     * requests without a reply yet.
     */
    private int apiCount;

    /**
     * Sends an interest to oppositeMatriId from a list or grid row (position in the list) or from a
     * dialog: the interest goes out at once (request 13); when it is sent the row's screen hears
     * 905 (901 on the profile screen) through listener (a ShortlistActionDialog.ActionListener)
     * and the sent-interest dialog opens; the limit (628) and already-sent (637) replies open their
     * dialogs, a promo reply (708) the payment promo, other refusals a toast. from is the list (GA
     * source), actionFor "bottomDash" for the dashboard's bottom list, callFrom the flow
     * ("postShortlist", "VP-PS"...).
     */
    public void sendinterestListOrGrid(View viewAnimation, String actionFor, Context context, int position,
                                       String memberPhoto, String from, String oppositeMatriId, ShortlistActionDialog.ActionListener listener,
                                       String gaCategory, String gaAction, String gaLabel, String callFrom,
                                       String profileCreatedBy) {
        // Null becomes "", so the analytics action is never "...null".
        this.from = from == null ? "" : from;
        Constants.selected_list_item_position = position;
        // The GA action is gaAction with the list name after it: "EI_" sent from "Matches" gives
        // "EI_Matches".
        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, gaCategory, gaAction + this.from, gaLabel, 1L);
        // A null callFrom is passed on as "".
        new CommonServiceCodesClosure2x1(this, context, viewAnimation, actionFor, memberPhoto, oppositeMatriId,
                listener, callFrom == null ? "" : callFrom, profileCreatedBy).run();
    }

    /**
     * Opens the mail dialog (operation: "paidmember", "paidmember_viewprofile",
     * "communi_happened_once_mailscreen") to matriId, filled with a first message to memberName;
     * the dialog sends it and tells listener (a ShortlistActionDialog.ActionListener). gaLabel and
     * from are its analytics label and source, callFrom the flow it comes from (may be empty).
     */
    public void sendMailAutoFill(Context context, ShortlistActionDialog.ActionListener listener, String matriId, String operation, String gaLabel,
                                 String from, String callFrom, String memberName, String memberPhoto) {
        // The dialog needs a FragmentActivity's fragment manager, so any other context shows
        // nothing.
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
        ShortlistActionDialog dialog = shortlistDialog(listener);
        String name = memberName == null ? "" : memberName;
        Bundle args = new Bundle();
        args.putString("shortlistmatriid", matriId);
        args.putString("shortlistoperation", operation);
        args.putString("shortlistmatriidname", name);
        // The static field is set as well as the argument, so it always holds the name of the last
        // mail opened.
        ShortlistActionDialog.memberName = name;
        args.putString("memberphoto", memberPhoto);
        args.putString("fromGA", from);
        args.putString("gaLable", gaLabel);
        args.putString("callFrom", callFrom);
        args.putString("autofillcontent", "Hi " + name + ", I came across your profile and would like to know you better."
                + " Please go through my profile and reply if you are interested.");
        dialog.setArguments(args);
        // The dialog is shown under the tag "sendmail".
        dialog.show(manager, "sendmail");
    }

    /** A new profile-action dialog reporting to listener, when there is one. */
    ShortlistActionDialog shortlistDialog(ShortlistActionDialog.ActionListener listener) {
        ShortlistActionDialog dialog = new ShortlistActionDialog();
        // Without a listener, the dialog reports to no one.
        if (listener != null) {
            dialog.setReturnDataListener(listener);
        }
        return dialog;
    }

    /** Sends the interest of request (the row, the member, the listener) with request 13. */
    void sendInterest(CommonServiceCodesClosure2x1 request) {
        // The signed-in member comes first, then the target member, fixed values and the app type,
        // sent with parameter set 302.
        ArrayList<String> params = new ArrayList<>();
        params.add(Constants.MATRIID);
        params.add(request.currentOppositeMatriid);
        params.add("single");
        params.add("2");
        params.add("1");
        params.add("2");
        params.add(Constants.APP_TYPE);
        ApiServices services = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
        Call<EI_PM_OperationModel> call = services.doSendInterest(UrlGenerator.getRetrofitRequestUrlForPost(SEND_INTEREST),
                WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 302));
        // Raised before the enqueue, so the count already includes this request while it waits.
        apiCount++;
        RetrofitConnect.getInstance().AddToEnqueue(call, new UndoResponseCallback(request), SEND_INTEREST);
    }

    /** The reply to an interest sent for request: see sendinterestListOrGrid. */
    void interestSent(UndoResponseCallback reply, EI_PM_OperationModel model) {
        // Lowered first, so even a reply with no model is no longer counted as waiting.
        apiCount--;
        CommonServiceCodesClosure2x1 request = reply.callback;
        // An unreadable reply ends the send with nothing shown.
        if (model == null) {
            return;
        }
        // 200 and 923 both take the success path.
        if ("200".equalsIgnoreCase(model.RESPONSECODE) || "923".equalsIgnoreCase(model.RESPONSECODE)) {
            new CommonServiceCodesClosure2x1x1(reply, model).run();
        } else if ("628".equalsIgnoreCase(model.RESPONSECODE) || "637".equalsIgnoreCase(model.RESPONSECODE)) {
            if (!(request.context instanceof FragmentActivity)) {
                return;
            }
            // The operation also serves as the dialog tag. Only the limit dialog (628) gets the
            // caller's listener, and the already-sent dialog (637) gets none.
            String operation = "628".equalsIgnoreCase(model.RESPONSECODE) ? "exceedsendinterestlimit" : "alreadyinterestsent";
            FragmentManager manager = ((FragmentActivity) request.context).getSupportFragmentManager();
            ShortlistActionDialog dialog = shortlistDialog("628".equalsIgnoreCase(model.RESPONSECODE) ? request.listener : null);
            Bundle args = new Bundle();
            args.putString("shortlistmatriid", request.currentOppositeMatriid);
            args.putString("shortlistoperation", operation);
            args.putString("memberphoto", request.memberPhoto);
            args.putString("fromGA", from);
            dialog.setArguments(args);
            dialog.show(manager, operation);
        } else if ("708".equalsIgnoreCase(model.RESPONSECODE) && model.EIPROMO != null && "1".equalsIgnoreCase(model.EIPROMO.SHOWPROMO)) {
            // Image, button name, redirection, title and SHOWPROMO, in the order showPaymentPopup
            // receives them.
            ArrayList<String> promo = new ArrayList<>();
            promo.add(model.EIPROMO.IMAGEURL);
            promo.add(model.EIPROMO.BUTTONNAME);
            promo.add(model.EIPROMO.PAYMENTREDIRECTION);
            promo.add(model.EIPROMO.TITLE);
            promo.add(model.EIPROMO.SHOWPROMO);
            CommonUtilities.getInstance().showPaymentPopup(request.context, promo, false, from, model.EIPROMO.GALABEL);
        } else {
            // Any other code shows the server's text.
            CommonUtilities.getInstance().displayToastMessage(model.ERRORDESC, request.context);
        }
    }

    /** The interest request failed: the member is told to check the connection. */
    void interestFailed(UndoResponseCallback reply) {
        apiCount--;
        // The count is lowered here too, so a failed request does not stay counted as waiting.
        CommonUtilities.getInstance().displayToastMessage("Please check your internet connection and try again", reply.callback.context);
    }

    static void setActivity(CommonServiceCodes codes, FragmentActivity activity) {
        codes.activity = activity;
    }

    static FragmentActivity getActivity2(CommonServiceCodes codes) {
        return codes.activity;
    }

    static void setFragmentManager(CommonServiceCodes codes, FragmentManager manager) {
        codes.fragmentManager = manager;
    }

    static FragmentManager getFragmentManager(CommonServiceCodes codes) {
        return codes.fragmentManager;
    }

    static ShortlistActionDialog getShortSendDialog(CommonServiceCodes codes) {
        return codes.shortSendDialog;
    }

    static void setShortSendDialog(CommonServiceCodes codes, ShortlistActionDialog dialog) {
        codes.shortSendDialog = dialog;
    }

    static Bundle getBundleArgs(CommonServiceCodes codes) {
        return codes.bundleArgs;
    }

    static void setBundleArgs(CommonServiceCodes codes, Bundle args) {
        codes.bundleArgs = args;
    }

    /** The list (GA source) the last interest was sent from. */
    static String getFrom(CommonServiceCodes codes) {
        return codes.from;
    }

    /** Interest requests still waiting for their reply. */
    static int getApiCount(CommonServiceCodes codes) {
        return codes.apiCount;
    }

    /** A short note at the bottom of the current screen. */
    static void showSnackBar(CommonServiceCodes codes, String message) {
        // Shown only after setActivity has given an activity. android.R.id.content is the root of
        // that screen's content.
        if (codes.activity != null) {
            Snackbar.make(codes.activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
        }
    }
}
