/*
 * Acts as the app's launch screen. It records splash tracking, picks a layout and reads any deep
 * link or push extras from the intent. It then either opens onboarding, the login screen or
 * registration, or sends a login request with stored or link-supplied credentials. Each request is
 * enqueued through RetrofitConnect with an integer type, and onReceiveResult branches on that same
 * integer. Fields filled by parseDeepLink (utmCampaign, pageName, profileId, landTo, loginId and
 * others) are read later by requestLogin and routeAfterLogin, so parsing must run before routing.
 * onCreate starts the flow with parseDeepLink(1), and onResume repeats it with parseDeepLink(2)
 * for push logins.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.soltefen.mobile.GlassboxDisplayable;
import com.brinora.CommunityApplication;
import com.brinora.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.DatabaseConnectionHelper;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.database.SharedPreferenceDataNew;
import com.brinora.data.model.BmLoginModel;
import com.brinora.data.model.LoginModel;
import com.brinora.data.model.SearchResultsModel;
import com.brinora.helpers.HorizontalDottedProgress;
import com.brinora.ui.activities.ManagePhotosActivity;
import com.brinora.ui.activities.ViewProfileActivity;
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

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SplashActivity extends BaseActivity2 implements View.OnClickListener, ApiCallbackListener, GlassboxDisplayable, VoidCallback {

    /**
     * actionButton is disabled while a request is in flight and re-enabled with its listener by
     * onReceiveError and by openNextScreen when there is no network, so a tap can retry routing.
     */
    public RelativeLayout actionButton, defaultLayout = null;
    public ConstraintLayout rajputLayout = null;
    public DatabaseConnectionHelper dbHelper;
    /**
     * userMatriId and userPassword are cleared in onCreate and refilled in routeLaunch from shared
     * preferences, or from the database when both are empty. loginId is set only from the deep
     * link's decoded "sde" value and is compared against userMatriId in openNextScreen.
     */
    public String loginId = "", profileId, currentMatriId, userMatriId = "", oppVpId, oppVpIds, userPassword = "", paidStatus = "";
    /**
     * utmCampaign, pageRequest and pageName are set from a deep link's goto2 parameter; pageName
     * stays null when there is none. sourcePage becomes "BMCBS" for that link type, and the login
     * methods then switch their source strings.
     */
    public String utmCampaign = "", pageRequest = "", pageName = null, sourcePage = "";
    /**
     * selectedIndex is the position of currentMatriId inside Constants.alllistdata, found in
     * parseDeepLink and handed to ViewProfileActivity as "selecteditem".
     */
    public int selectedIndex = 0;
    /**
     * deepLinkUri holds the intent data. parseDeepLink sets it back to null when the link carries
     * msgType=111, so openNextScreen then treats the launch as having no deep link.
     */
    public Uri deepLinkUri = null;
    /**
     * onCreate fills these by appending "" to the intent extras, so a missing extra becomes the
     * text "null" rather than a null reference.
     */
    public String notificationType = "", prCaseMatriId = "", prCaseSaltId = "";
    public LoginModel loginModel;
    /**
     * pushLoginPending is set only in onResume. routeLaunch calls handlePushLogin only once it is
     * true, so the routeLaunch reached from onCreate does nothing for push intents.
     */
    public boolean pushLoginPending = false;
    /**
     * pushData is parsed from the "pushData" extra in handlePushLogin and read again by
     * processPostLogin to build the notification target.
     */
    public JSONObject pushData = null;
    /**
     * Every request is enqueued with this listener, so all results and errors come back to
     * onReceiveResult and onReceiveError here.
     */
    public ApiCallbackListener callbackListener = this;
    /**
     * These come from the BMCBS deep link and are joined with "#" into the login source tag. A
     * missing value is joined as "null".
     */
    public String oppVpPos, cbsMatriId, matchesCount, landTo;
    /**
     * apiServices is built once per activity instance, against the base URL chosen by key 1.
     */
    public ApiServices apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1));
    public FrameLayout loadingFrame;
    public HorizontalDottedProgress progressBar;
    public TextView errorText, headerText, subtitleText, footerText, titleText;

    /**
     * Calls from requestLogin and requestBmCbsLogin are added here. The BM lookup and the push
     * login are enqueued without being added.
     */
    public List<Call> pendingCalls = new ArrayList<>();

    /**
     * The static helpers let the anonymous dialog listeners in showLogoutDialog reach instance
     * methods and fields.
     */
    public static void setSourcePage(SplashActivity splashActivity, String arg) {splashActivity.sourcePage = arg;
    }

    public static void loginWithCredentials(SplashActivity splashActivity, String matriID, String encryptID ) {
        splashActivity.requestBmLogin(matriID,encryptID);
    }

    public static void launchRoute(SplashActivity splashActivity, int arg) {splashActivity.routeLaunch(arg);
    }

    /**
     * Returns a fixed screen label required by the GlassboxDisplayable interface.
     */
    @Override
    public String displayName() {
        return "Splash-Activity";
    }

    /**
     * Repeats the validity check on the stored loginModel when the callback reports completion.
     * loginModel must already be set, which happens for result types 1 and 52.
     */
    @Override
    public void notifyDone() {
        checkLoginValidity();
    }



    /**
     * deepLinkId is static, so the id from the last parsed link stays visible after this activity
     * is gone.
     */
    public static String deepLinkId = "";
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable timerRunnable;
    /**
     * splashDelay is in milliseconds. If onStop has not removed the runnable after 2000 ms,
     * onSplashTimeout sends the tracking event.
     */
    public Long splashDelay = 2000L;
    public final void onSplashTimeout() {
        CommonUtilities.callTrackingApi(this,"SPLASH_SCREEN_TIMER_EXCEEDED","");
    }

    /**
     * Requests a garbage collection after every finish, including the many routes that finish this
     * screen.
     */
    @Override
    public void finish()
    {
        super.finish();
        System.gc();
    }

    /**
     * Method to check the login validity
     */
    public final void checkLoginValidity() {
        String strErrorMsg = ResponseCodeMessages.getMessage(loginModel.RESPONSECODE, this, new String[]{loginModel.ERRORDESC});
        int checkingCompletelyRegistered = CommonServiceCodes.getInstance().checkNormalLoginValidity(this, strErrorMsg, 0, loginModel);
        if (checkingCompletelyRegistered == 1) {
            CommonUtilities.getInstance().displayToastMessage(strErrorMsg, this);
            CommonUtilities.getInstance().launchLoginScreen(this);
        } else if (checkingCompletelyRegistered == 2 || checkingCompletelyRegistered == 3 || checkingCompletelyRegistered == 4) {
            // The incomplete-profile warning is skipped for global matrimony. Otherwise, community
            // key "2100" gets the default text. Other communities with an id of 2160 or more get
            // the message formatted with APP_NAME, for example "2170", while "2150" gets the plain
            // message. A non-numeric COMMUNITYID throws from parseInt.
            if (checkingCompletelyRegistered == 4 && !CommonUtilities.isGlobalMatrimony()) {
                if (!Constants.regCommunityKey.equalsIgnoreCase("2100")) {
                    if (Integer.parseInt(Constants.COMMUNITYID) >= 2160) {
                        CommonUtilities.getInstance().displayToastMessage(String.format(getResources().getString(R.string.incomplete_profile_app_message),
                                Constants.APP_NAME), this);
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.incomplete_profile_message), this);
                    }
                } else{
                    CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.incomplete_profile_default_message), this);
                }
            }
            // A blank or missing SOCKETTIMEOUT keeps the current chat timeout. "30" sets it to 30,
            // and a non-numeric value throws NumberFormatException to the caller.
            if (loginModel.SOCKETTIMEOUT != null && !loginModel.SOCKETTIMEOUT.trim().isEmpty()) {
                Constants.CHAT_SOCKET_TIMEOUT = Integer.valueOf(loginModel.SOCKETTIMEOUT);
            }

            //Set payment dashboard banner code
            if(loginModel.PAYMENTDASHBANNER!=null)
                Constants.PAYMENTDASHBANNER = loginModel.PAYMENTDASHBANNER;
            // Only codes 2 to 4 reach the post-login routing; the other codes send the user back
            // to the login screen.
            processPostLogin(loginModel);
        } else if (checkingCompletelyRegistered == 5) {
            CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.login_restricted_message), this);
            CommonUtilities.getInstance().launchLoginScreen(this);
        } else if (checkingCompletelyRegistered == 6 || checkingCompletelyRegistered == 7) {
            CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.relogin_message), this);
            CommonUtilities.getInstance().launchLoginScreen(this);
        }
    }

    /**
     * This method is called to execute login request
     */
    public final void requestBmLogin(String stMatriId, String stEncryptId) {
        ArrayList<String> arrayParams = new ArrayList<>();
        arrayParams.add(stMatriId);
        arrayParams.add(stEncryptId);

        Call<BmLoginModel> bmLoginModelCall = apiServices.getList(
                UrlGenerator.getRetrofitRequestUrlForPost(20137),
                WebServiceUrlParameters.getInstance().getRetroFitParameters(arrayParams, 20137));

        RetrofitConnect.getInstance().AddToEnqueue(bmLoginModelCall, this.callbackListener, 20137);
    }

    /**
     * This method is used to execute login request
     */
    public final void requestLogin(int from) {
        try {
            ArrayList<String> arrayParams = new ArrayList<>();
            if (from == 1) {
                // A "BMLOGIN" intent logs in with the MatriID and Password extras instead of the
                // stored credentials.
                if (getIntent().getStringExtra("FromPage") != null) {
                    if (getIntent().getStringExtra("FromPage").equals("BMLOGIN")) {
                        arrayParams.add(getIntent().getStringExtra("MatriID"));
                        arrayParams.add(getIntent().getStringExtra("Password"));
                        // For a BMCBS launch the source is the BM source string plus "_" plus
                        // landTo. For example, landTo "Dashboard" gives
                        // "<bm_login_source>_Dashboard".
                        if (sourcePage!=null && sourcePage.equals(("BMCBS"))) {
                            arrayParams.add(getResources().getString(R.string.bm_login_source) + "_" + landTo);
                        } else {
                            arrayParams.add(getResources().getString(R.string.app_login_source));
                        }
                    } else {
                        arrayParams.add(userMatriId);
                        arrayParams.add(userPassword);
                        if (sourcePage!=null && sourcePage.equals(("BMCBS"))) {
                            arrayParams.add(getResources().getString(R.string.bm_login_source) + "_" + landTo);
                        } else {
                            arrayParams.add(getResources().getString(R.string.app_login_source));
                        }
                    }
                } else {
                    arrayParams.add(userMatriId);
                    arrayParams.add(userPassword);
                    if (sourcePage!=null && sourcePage.equals(("BMCBS"))) {
                        arrayParams.add(getResources().getString(R.string.bm_login_source) + "_" + landTo);
                    } else {
                        arrayParams.add(getResources().getString(R.string.app_login_source));
                    }
                }
                Constants.trkReferrer = getResources().getString(R.string.default_referrer);
                arrayParams.add(getResources().getString(R.string.login_device_type));
                arrayParams.add(getResources().getString(R.string.login_client_info));
            } else if (from == 51) {
                arrayParams.add(userMatriId);
                arrayParams.add(userPassword);
                // A blank campaign falls back to the page name, and a null pageName yields
                // "DL_null".
                if (!utmCampaign.trim().equals("")) {
                    arrayParams.add("DL_" + utmCampaign);
                } else {
                    arrayParams.add("DL_" + pageName);
                }
                Constants.trkReferrer = getResources().getString(R.string.default_referrer);
                arrayParams.add(getResources().getString(R.string.login_device_type));
                arrayParams.add(getResources().getString(R.string.login_client_info));
            } else if (from == 52) {

                // Type 52 logs in with the salt id taken from the intent extras rather than the
                // stored password.
                arrayParams.add(prCaseMatriId);
                arrayParams.add(prCaseSaltId);
                arrayParams.add(Constants.COMMUNITYID);
                arrayParams.add("PUSH_" + notificationType);
                Constants.trkReferrer = getResources().getString(R.string.default_referrer);
                arrayParams.add(getResources().getString(R.string.login_device_type));
                arrayParams.add(getResources().getString(R.string.login_client_info));
            }
            // The id kind depends on loginId, which comes from the deep link. The default empty
            // loginId sends "MATRIID".
            if (loginId.contains("@")) {
                arrayParams.add("EMAIL");
            } else {
                arrayParams.add("MATRIID");
            }
            arrayParams.add("");
            arrayParams.add("");
            arrayParams.add("");
            // The flag is "1" only for a plain type-1 login; BMCBS, deep-link and push logins send
            // "0".
            if (from == 1) {
                if (sourcePage!=null && sourcePage.equals(("BMCBS"))) {
                    arrayParams.add("0");
                } else
                    arrayParams.add("1");
            } else {
                arrayParams.add("0");
            }
            // The last entry and the stored authType and source depend on the launch. A deep link
            // sends "MAILER~" plus the full URI, with authType 4. BMCBS sends the six "#"-joined
            // link values, also with authType 4. Anything else sends "Direct", with authType 3.
            if (from == 51 && deepLinkUri != null) {
                arrayParams.add("MAILER" + "~" + deepLinkUri);
                SharedPreferenceData.getInstance().updateDataInSharedPreferences(this, "authType", "4");
                SharedPreferenceData.getInstance().updateDataInSharedPreferences(this, "source", "MAILER");
            } else {
                if (sourcePage!=null && sourcePage.equals(("BMCBS"))) {
                    arrayParams.add("BMCBS" + "#" + landTo + "#" + oppVpId + "#" + oppVpPos+ "#" + oppVpIds+ "#" + matchesCount);
                    SharedPreferenceData.getInstance().updateDataInSharedPreferences(this, "authType", "4");
                    SharedPreferenceData.getInstance().updateDataInSharedPreferences(this, "source", "FROM_BM");
                } else {
                    arrayParams.add("Direct");
                    SharedPreferenceData.getInstance().updateDataInSharedPreferences(this, "authType", "3");
                    SharedPreferenceData.getInstance().updateDataInSharedPreferences(this, "source", "STAYLOGIN");
                }
            }
            Call<LoginModel> mCall = this.apiServices.getLogin(UrlGenerator.getRetrofitRequestUrlForPost(1),
                    WebServiceUrlParameters.getInstance().getRetroFitParameters(arrayParams, from));
            // The call is enqueued with `from` as its result type, so onReceiveResult picks the
            // matching branch. The loader is shown only after a successful enqueue.
            pendingCalls.add(mCall);
            RetrofitConnect.getInstance().AddToEnqueue(mCall, this.callbackListener, from);
            loadingFrame.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Repeats the type-1 parameter layout with the credentials returned by the BM lookup. The id
     * kind is always "MATRIID" and the flag always "0". The request is enqueued as type 1, so its
     * result follows the direct-login path.
     */
    public void requestBmCbsLogin(String stMatriId, String stEncryptId) {
        ArrayList<String> arrayParams = new ArrayList<>();
        arrayParams.add(stMatriId);
        arrayParams.add(stEncryptId);
        arrayParams.add(getResources().getString(R.string.bm_login_source) + "_" + landTo);
        Constants.trkReferrer = getResources().getString(R.string.default_referrer);
        arrayParams.add(getResources().getString(R.string.login_device_type));
        arrayParams.add(getResources().getString(R.string.login_client_info));
        arrayParams.add("MATRIID");
        arrayParams.add("");
        arrayParams.add("");
        arrayParams.add("");
        arrayParams.add("0");
        if (sourcePage!=null && sourcePage.equals(("BMCBS"))) {
            arrayParams.add("BMCBS" + "#" + landTo + "#" + oppVpId + "#" + oppVpPos + "#" + oppVpIds + "#" + matchesCount);
        } else
            arrayParams.add("Direct");

        Call<LoginModel> mCall = this.apiServices.getLogin(UrlGenerator.getRetrofitRequestUrlForPost(1),
                WebServiceUrlParameters.getInstance().getRetroFitParameters(arrayParams, 1));
        pendingCalls.add(mCall);
        RetrofitConnect.getInstance().AddToEnqueue(mCall, this.callbackListener, 1);
        loadingFrame.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.GONE);
    }

    /**
     * Method to check the release of the memory
     */
    public final void releaseMemory() {
        CommonUtilities.getInstance().releaseBgMemory(this);
    }

    /**
     * Method to send Launch events to GA Analytics
     *
     * @param urlStatus "Https" when the deep link uses https, else empty
     */
    public final void sendLaunchAnalytics(String urlStatus) {
        try {
            pageRequest = pageRequest.trim();
            String pageValue = "";
            if (!utmCampaign.trim().equals("")) {
                pageValue = "Mailer_DL_" + utmCampaign;
            } else {
                pageValue = "Mailer_DL_" + pageName;
            }
            if (urlStatus.equalsIgnoreCase("Https")) {
                pageValue = pageValue + " _" + urlStatus;
            }
            // This local pageName shadows the field; the comparisons below read the field through
            // this.pageName.
            String pageName;
            if (this.pageName.equalsIgnoreCase("matchsummary")) {
                pageName = getResources().getString(R.string.ga_label_match_summary);
            } else if (this.pageName.equalsIgnoreCase("profiledetail") || this.pageName.equalsIgnoreCase("viewprofile")) {
                pageName = getResources().getString(R.string.ga_label_view_profile);
            } else if (this.pageName.equalsIgnoreCase("photo")) {
                pageName = getResources().getString(R.string.ga_label_photo);
            } else if (this.pageName.equalsIgnoreCase("horoscope")) {
                pageName = getResources().getString(R.string.ga_label_horoscope);
            } else if (this.pageName.equalsIgnoreCase("myprofile")) {
                pageName = getResources().getString(R.string.ga_label_my_profile);
            } else {
                pageName = "";
            }
            // Interest requests count only for unpaid users ("0") and message requests only for
            // paid users ("1"). Codes "300", "400" and "800" are labelled whatever the paid
            // status.
            if (pageRequest.equalsIgnoreCase("interest") && paidStatus.equalsIgnoreCase("0")) {
                pageName = getResources().getString(R.string.ga_label_interest);
            } else if (pageRequest.equalsIgnoreCase("message") && paidStatus.equalsIgnoreCase("1")) {
                pageName = getResources().getString(R.string.ga_label_message);
            } else if (pageRequest.equalsIgnoreCase("300")) {
                pageName = getResources().getString(R.string.ga_label_request_300);
            } else if (pageRequest.equalsIgnoreCase("400")) {
                pageName = getResources().getString(R.string.ga_label_request_400);
            } else if (pageRequest.equalsIgnoreCase("800")) {
                pageName = getResources().getString(R.string.ga_label_request_800);
            }
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this, pageValue, getResources().getString(R.string.ga_action_mailer), pageName, 1L);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * From API 26 on, any channel the user switched to IMPORTANCE_NONE clears the matching
     * Constants flag. Flags are only turned off here, never back on.
     */
    public void refreshNotificationSettings() {
        try {
            NotificationManager notificationManager =  (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                for (NotificationChannel channel : notificationManager.getNotificationChannels()) {
                    if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                        if (channel.getId().equalsIgnoreCase(getResources().getString(R.string.channel_user_communication))) {
                            Constants.user_communication = false;
                        }
                        if (channel.getId().equalsIgnoreCase(getResources().getString(R.string.channel_system_alerts))) {
                            Constants.system_alerts = false;
                        }
                        if (channel.getId().equalsIgnoreCase(getResources().getString(R.string.channel_payment))) {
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
     * Backing out of the splash finishes it and ends the process with status 1.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        System.exit(1);
    }

    /**
     * A tap on the action layout retries routing with state 1 when a network is present, and the
     * view is disabled to block repeated taps. The restart button brings a SplashActivity forward
     * with REORDER_TO_FRONT, reusing an instance already in the task.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.action_layout) {
            if (!CommonUtilities.getInstance().isNetAvailable(this)) {
                loadingFrame.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(getResources().getString(R.string.no_network_message));
            } else {
                v.setEnabled(false);
                routeLaunch(1);
            }
        } else if (id == R.id.restart_button) {
            if (!CommonUtilities.getInstance().isNetAvailable(this)){
                CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.no_network_message), this);
            } else {
                v.setEnabled(false);
                Intent splash = new Intent(this, SplashActivity.class);
                splash.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(splash);
            }
        }

    }

    @Override
    @RequiresApi(api = 19)
    public void onCreate(Bundle savedInstanceState) {
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        try {
            super.onCreate(savedInstanceState);

            // A launcher start that does not open a new task finishes at once, so the existing
            // task resumes instead of starting a second splash over it.
            if (!isTaskRoot() && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(getIntent().getAction())) {
                finish();
                return;
            }

            // splash screen loaded tracking
            CommonUtilities.callTrackingApi(this, "SPLASH_SCREEN_LOADED", "");

            // track when the splash stays longer than the delay
            timerRunnable = () -> onSplashTimeout();
            // The timeout event fires only if onStop has not removed this runnable within
            // splashDelay.
            handler.postDelayed(timerRunnable, splashDelay);

            refreshNotificationSettings();

            ConfigManager.getInstance().setEnabled(true);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.splash1);
            actionButton = findViewById(R.id.action_layout);
            defaultLayout = findViewById(R.id.defaultLayout);
            rajputLayout = findViewById(R.id.rajputMatrimonyLayout);
            headerText = findViewById(R.id.matrimony_header);
            subtitleText = findViewById(R.id.greetings);
            footerText = findViewById(R.id.dream);
            titleText = findViewById(R.id.app_info);
            actionButton.setOnClickListener(this);
            findViewById(R.id.restart_button).setOnClickListener(this);

            // s is a fixed value that the set contains, so the first branch runs.
            Set<String> keywordSet = new HashSet<>(Arrays.asList("com.brahminmatrimony", "com.agarwalmatrimony", "com.kayasthamatrimony", "com.rajputmatrimony"));
            String s = "com.rajputmatrimony";
            if (keywordSet.contains(s)) {
                rajputLayout.setBackgroundResource(R.drawable.rajput);
                String titleText1 = getString(R.string.app_name_pro);
                String headerText1 = getString(R.string.app_info, titleText1);
                // Each "Matrimony" in the app name becomes "s". The bold span runs from index 8 to
                // that name's length plus 24. For a name "AbcMatrimony" the shortened name is
                // "Abcs", so the span covers 8 to 28. A formatted string shorter than the end
                // index makes setSpan throw, and onCreate's catch only logs it.
                String matrimonyCardName = titleText1.replace("Matrimony", "s");
                String headerCardName = getString(R.string.rajput_dream, matrimonyCardName);
                SpannableString spannable = new SpannableString(headerCardName);
                spannable.setSpan(new StyleSpan(Typeface.BOLD), 8, matrimonyCardName.length() + 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleText.setText(headerText1);
                headerText.setText(getString(R.string.matrimony_header));
                subtitleText.setText(spannable);
                footerText.setText(getString(R.string.dream));
                rajputLayout.setVisibility(View.VISIBLE);
                defaultLayout.setVisibility(View.GONE);
            } else {
                defaultLayout.setVisibility(View.VISIBLE);
                rajputLayout.setVisibility(View.GONE);
            }
            progressBar = findViewById(R.id.splash_progress);
            loadingFrame = findViewById(R.id.splash_progress_frame);
            errorText = findViewById(R.id.splash_error_text);
            // The database is opened before deleteOldData and before parseDeepLink, because
            // routing may read stored credentials from it.
            CommonUtilities.getInstance().getRegUniqeId(this);
            dbHelper = new DatabaseConnectionHelper(this);
            userMatriId = "";
            userPassword = "";
            Constants.osVersion = Build.VERSION.RELEASE + "";
            Constants.deviceModel = Build.MODEL;
            // Appending "" turns a missing extra into "null". routeLaunch compares
            // notificationType against the PR case type, and requestLogin(52) sends the two PR
            // values.
            notificationType = getIntent().getStringExtra(getResources().getString(R.string.push_message_type_key)) + "";
            prCaseMatriId = getIntent().getStringExtra("PrcaseMatriId") + "";
            prCaseSaltId = getIntent().getStringExtra("PrcaseSaltId") + "";
            // Send Push logs to GA Analytics
            Constants.sendGAEvent(notificationType);
            // Resets list position and filters so a fresh session starts from the top of the match
            // lists.
            MatchesState.listPosition = 0;
            CommonServiceCodes.getInstance().resetFilterRefineData(this);
            SharedPreferenceData.getInstance().saveNewHomeOnOffFlag(getApplicationContext(), 0);
            CommonUtilities.getInstance().getSignalStrengthAndCarrier(this);
            CommonUtilities.getInstance().updateCommonDateInSP(this);
            this.dbHelper.openDB();
            this.dbHelper.deleteOldData();
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(this, Constants.INAPP_API, 0);
            // parseDeepLink always ends in routeLaunch, directly or through its BMCBS branches, so
            // this call starts the whole routing flow.
            parseDeepLink(1);

            SharedPreferenceDataNew.sharedDataContextFile(this).savePref_file_value("INTERMEDIATESERVED", 0);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public void onDestroy() {
        // The database is closed and the reference dropped when the activity is destroyed.
        if (this.dbHelper != null) {
            this.dbHelper.closeDB();
            this.dbHelper = null;
        }
        super.onDestroy();
    }

    @Override
    public void onReceiveError(int urlType, String errorResponse) {
        this.errorText.setVisibility(View.VISIBLE);
        this.errorText.setText(getResources().getString(R.string.network_error_message));
        this.loadingFrame.setVisibility(View.INVISIBLE);
        this.actionButton.setEnabled(true);
        this.actionButton.setOnClickListener(this);
    }

    @Override
    public void onReceiveResult(int urlType, Response response) {
        // With code "200" it logs in with the result whose MATRIID equals cbsMatriId from the
        // link, or with the first result. A "200" response with an empty result list starts
        // nothing. Any other code, or an IOException while converting, opens the login screen.
        if (urlType == 20137) {
            try {
                BmLoginModel bmLoginModel = RetrofitConnect.getInstance().dataConvertor(response, BmLoginModel.class);
                if (bmLoginModel.getRESPONSECODE().equals("200")) {
                    if (bmLoginModel.getRESULTS().size() > 0) {
                        for (int i = 0; i < bmLoginModel.getRESULTS().size(); i++) {
                            if (cbsMatriId.equals(bmLoginModel.getRESULTS().get(i).getMATRIID())) {
                                requestBmCbsLogin(bmLoginModel.getRESULTS().get(i).getMATRIID(), bmLoginModel.getRESULTS().get(i).getPASSWORD());
                                return;
                            }
                        }
                        requestBmCbsLogin(bmLoginModel.getRESULTS().get(0).getMATRIID(), bmLoginModel.getRESULTS().get(0).getPASSWORD());
                    }
                } else {
                    CommonUtilities.getInstance().launchLoginScreen(this);
                }

                return;
            } catch (IOException e) {
                e.printStackTrace();
                CommonUtilities.getInstance().launchLoginScreen(this);
                return;
            }
        }

        //Stay login from deep link
        if (urlType == 51) {
            try {
                LoginModel stayLoginModel = RetrofitConnect.getInstance().dataConvertor(response, LoginModel.class);
                // Get Login Model Data
                if (CommonUtilities.getInstance().checkRetrofitLoginIsValidOrNot(stayLoginModel.RESPONSECODE, this)) {
                    if (stayLoginModel.ACCOUNTDETAILS != null && stayLoginModel.ACCOUNTDETAILS.ACCOUNTDETAIL != null
                            && stayLoginModel.ACCOUNTDETAILS.ACCOUNTDETAIL.get(0) != null
                            && stayLoginModel.ACCOUNTDETAILS.ACCOUNTDETAIL.get(0).SALT != null
                            && !stayLoginModel.ACCOUNTDETAILS.ACCOUNTDETAIL.get(0).SALT.isEmpty()) {

                        SharedPreferenceData.getInstance().SaveDataInSharedPreferences(this, new String[]{"Salt"}, new String[]{stayLoginModel.ACCOUNTDETAILS.ACCOUNTDETAIL.get(0).SALT});

                        // Save login response in shared preference
                        CommonUtilities.getInstance().saveRetrofitLoginResponseInSP(stayLoginModel, this);
                        CommonUtilities.storeTokenDetails(stayLoginModel, getApplicationContext());
                        // The home is built anew for this sign-in (callHomeMobileVerify reuses a built one).
                        Constants.WEBVIEWURL = "";
                        if (stayLoginModel.DVMAPPUPDATE != null && stayLoginModel.DVMAPPUPDATE.equalsIgnoreCase("1")) {
                            CommonUtilities.getInstance().showDvmUpgradePopup(this);
                        } else if (stayLoginModel.APPFORCEUPGRADE != null && stayLoginModel.APPFORCEUPGRADE.length() != 0 && stayLoginModel.APPFORCEUPGRADE.split("~")[0].equalsIgnoreCase("1")) {
                            CommonUtilities.getInstance().showForceUpdatePopup(this, stayLoginModel.APPFORCEUPGRADE);
                        } else {
                            CommonUtilities.getInstance().setCookieInfo(stayLoginModel.COOKIEINFO);
                            routeAfterLogin();
                            CommunityApplication.getInstance().showNotificationOnce();
                        }
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.relogin_message), this);
                        CommonUtilities.getInstance().launchLoginScreen(this);
                    }
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackResponseCatch(e, "" + urlType, response);
            } finally {
                loadingFrame.setVisibility(View.GONE);
            }
            return;
        }

        // Direct login and push login
        if (urlType == 1 || urlType == 52) {
            try {
                LoginModel loginModel = RetrofitConnect.getInstance().dataConvertor(response, LoginModel.class);
                this.loginModel = loginModel;

                if (loginModel.MATRIID != null && loginModel.ACCOUNTDETAILS != null && loginModel.ACCOUNTDETAILS.ACCOUNTDETAIL != null  && loginModel.COMMUNITYID != null){
                    this.dbHelper.insertLoginCredentials(loginModel.MATRIID, loginModel.ACCOUNTDETAILS.ACCOUNTDETAIL.get(0).PASSWORD, this.loginModel.COMMUNITYID);
                }
                this.dbHelper.deleteReg(this);
                CommonUtilities.storeTokenDetails(this.loginModel, getApplicationContext());
                Constants.WEBVIEWURL = "";
                if (this.loginModel.DVMAPPUPDATE != null && this.loginModel.DVMAPPUPDATE.equalsIgnoreCase("1")) {
                    CommonUtilities.getInstance().showDvmUpgradePopup(this);
                } else if (this.loginModel.APPFORCEUPGRADE != null && this.loginModel.APPFORCEUPGRADE.length() != 0 && this.loginModel.APPFORCEUPGRADE.split("~")[0].equalsIgnoreCase("1")) {
                    CommonUtilities.getInstance().showForceUpdatePopup(this, this.loginModel.APPFORCEUPGRADE);
                } else {
                    checkLoginValidity();
                }
            } catch (Exception e2) {
                ExceptionTrack.getInstance().TrackResponseCatch(e2, "" + urlType, response);
            } finally {
                loadingFrame.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Push intents set pushLoginPending and parse again with from 2. Without a link that reaches
     * routeLaunch(1), which now calls handlePushLogin.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getIntent().getStringExtra("pushLogin") != null) {
            if (getIntent().getStringExtra("pushLogin").equalsIgnoreCase("pushLogin") || getIntent().getStringExtra("pushLogin").equalsIgnoreCase("PushBtnAction")) {
                pushLoginPending = true;
                parseDeepLink(2);
            }
        }
    }

    /**
     * Removing the runnable here means the timeout event is sent only while the splash stays in
     * the foreground past splashDelay.
     */
    @Override
    public void onStop() {
        super.onStop();
        releaseMemory();
        handler.removeCallbacks(timerRunnable);
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onTrimMemory(int level) {
        super.onTrimMemory(20);
    }

    /**
     * Method to invoke the register event
     *
     * @param duringRenewal true to open registration in a new task with the top cleared
     */
    public final void openRegistration(boolean duringRenewal) {
        CommonServiceCodes.getInstance().callRegTrackAPI(this.getString(R.string.reg_track_splash), Constants.trkReferrer, this.getString(R.string.reg_track_category), "", "");
        Constants.trkReferrer = getString(R.string.default_referrer);
        Intent mIntent;
        if (!duringRenewal) {
            mIntent = new Intent(this, Registration_FirstPage_Home_FragmentActivity.class);
            startActivity(mIntent);
        }else {
            mIntent = new Intent(this, Registration_FirstPage_Home_FragmentActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mIntent);
        }
        finish();
    }

    /**
     * Method to route the screen flow after successful login
     */
    public final void routeAfterLogin() {
        try {
            if (utmCampaign != null) {
                if (pageName != null) {
                    if (pageName.equalsIgnoreCase("matchsummary") || pageName.equalsIgnoreCase("profilelisting")) {
                        if (utmCampaign.equalsIgnoreCase("Match_Watch")) {
                            goHomeScreen("latestmatches");
                        } else if (utmCampaign.equalsIgnoreCase("Photo_Match_Watch")
                                || utmCampaign.equalsIgnoreCase("YetToBeViewed")
                                || utmCampaign.equalsIgnoreCase("LookingForMe")
                                || utmCampaign.equalsIgnoreCase("Match_Watch_YTV")
                                || utmCampaign.equalsIgnoreCase("RecentUpdate")) {
                                goHomeScreen("allmatches");
                        } else if (utmCampaign.equalsIgnoreCase("wvm_Mailer")) {
                            goHomeScreen("whoviewed");
                        } else if (utmCampaign.equalsIgnoreCase("shortlisted_Mailer")) {
                            goHomeScreen("whoshortlisted");
                        } else {
                            goHomeScreen("home");
                        }
                    } else if (pageName.equalsIgnoreCase("mymessages") && (profileId == null || profileId.isEmpty())) {
                        goHomeScreen("mailbox");
                    } else if (pageName.equalsIgnoreCase("payment")) {
                        goHomeScreen("payment");
                    } else if (pageName.equalsIgnoreCase("profiledetail") || pageName.equalsIgnoreCase("viewprofile") || pageName.equalsIgnoreCase("mymessages")) {
                        // With a profile id and no stored WEBVIEWURL it opens that profile in
                        // upper case, landing on messages for "EI_Pending" and "PM_Pending"
                        // campaigns. A stored URL goes through callHomeMobileVerify instead. An
                        // empty profile id starts nothing.
                        if (profileId != null && !profileId.isEmpty()) {
                            Constants.WEBVIEWURL = SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "WEBVIEWURL");
                            if (Constants.WEBVIEWURL.equals("") || Constants.WEBVIEWURL == null) {
                                Constants.isSelfProfile = false;
                                Intent intent = new Intent(this, ViewProfileActivity.class);
                                intent.putExtra("matriId", profileId.toUpperCase());
                                intent.putExtra("UserName", "");
                                intent.putExtra("from", "deeplinking");
                                if (utmCampaign.equalsIgnoreCase("EI_Pending") || utmCampaign.equalsIgnoreCase("PM_Pending"))
                                    intent.putExtra("DlLand", "mymessages");
                                intent.putExtra("push", "" + pageRequest);
                                intent.putExtra("selecteditem", selectedIndex);
                                startActivity(intent);
                                finish();
                            } else {
                                CommonServiceCodes.getInstance().callHomeMobileVerify(this, null);
                            }
                        }
                    } else if (pageName.equalsIgnoreCase("photo")) {
                        // A stored WEBVIEWURL marks the photo screen as opened from a mailer; the
                        // horoscope branch below works the same way.
                        Constants.WEBVIEWURL = SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "WEBVIEWURL");
                        if (Constants.WEBVIEWURL.equals("") || Constants.WEBVIEWURL == null) {
                            startActivity(new Intent(this, ManagePhotosActivity.class));
                        } else {
                            startActivity(new Intent(this, ManagePhotosActivity.class).putExtra("from", "fromMailer"));
                        }
                        finish();
                    } else if (pageName.equalsIgnoreCase("horoscope")) {
                        Constants.WEBVIEWURL = SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "WEBVIEWURL");
                        if (Constants.WEBVIEWURL.equals("") || Constants.WEBVIEWURL == null) {
                            startActivity(new Intent(this, HoroscopeGenerationNew.class).putExtra("CallFrom", "2"));
                        } else {
                            startActivity(new Intent(this, HoroscopeGenerationNew.class).putExtra("CallFrom", "2").putExtra("pageFrom", "fromMailer"));
                        }
                        finish();
                    } else if (pageName.equalsIgnoreCase("myprofile")) {
                        // The profile landing is built by CommonLanding from pageRequest and
                        // loginId, tagged with CallFrom "Notify".
                        startActivity(CommonServiceCodes.getInstance().CommonLanding(this, pageRequest, loginId)
                                .putExtra("CallFrom", "Notify"));
                        finish();
                    } else {
                        goHomeScreen("home");
                    }
                } else {
                    goHomeScreen("home");
                }
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }


    /**
     * Method to route to home screen
     */
    public final void goHomeScreen(String strNavigation) {
        try {
            CommonServiceCodes.getInstance().callHomeMobileVerify(this, null);
            finish();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Method to handle what to do with push-login actions
     */
    public final void handlePushLogin() {
        try {
            String stPushTitle = getIntent().getStringExtra("pushLogin");
            String stReceiverId = "", stMessageType = "";
            if (stPushTitle != null && stPushTitle.equalsIgnoreCase("pushLogin")) {
                pushData = new JSONObject(getIntent().getStringExtra("pushData"));
                stReceiverId = pushData.getString("receiver");
                if(getIntent().getStringExtra(getResources().getString(R.string.push_message_type_key)) != null)
                    stMessageType = "" + getIntent().getStringExtra(getResources().getString(R.string.push_message_type_key));
                else
                    stMessageType = "" + getIntent().getStringExtra("msgType");
                // Send Push logs to GA Analytics
                Constants.sendGAEvent(stMessageType);
            }
            if (stPushTitle != null && stPushTitle.equalsIgnoreCase("PushBtnAction")) {
                stReceiverId = getIntent().getStringExtra("LoginId");
                stMessageType = "" + getIntent().getStringExtra("loginSourceAction");
            }
            // With no pushLogin extra, msgType "111" gives the message type "PRCase" and any other
            // value an empty type; the receiver id then stays "".
            if (stPushTitle == null && getIntent().hasExtra("msgType")) {
                if (getIntent().getStringExtra("msgType").equalsIgnoreCase("111")) {
                    stMessageType = "PRCase";
                } else {
                    stMessageType = "";
                }
            }
            if (SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "UserMatriId") != null &&
                    SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "UserMatriId").equalsIgnoreCase(stReceiverId)) {
                loadingFrame.setVisibility(View.VISIBLE);
                ArrayList<String> arrayParams = new ArrayList();
                arrayParams.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "UserMatriId"));
                arrayParams.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "UserPassword"));
                // The "PUSH_" source is also stored as the tracking referrer and repeated as the
                // next entry. The list is id, password, source, source, type, id kind, three
                // blanks and "0", plus one tag.
                arrayParams.add("PUSH_" + stMessageType);
                Constants.trkReferrer = arrayParams.get(2);
                arrayParams.add(arrayParams.get(2));
                arrayParams.add(stMessageType);
                if (stReceiverId.contains("@")) {
                    arrayParams.add("EMAIL");
                } else {
                    arrayParams.add("MATRIID");
                }
                arrayParams.add("");
                arrayParams.add("");
                arrayParams.add("");
                arrayParams.add("0");
                // A button action tags "NOTI#MsgType#" with ExcludeMatriId, or Sender when that is
                // empty, followed by "#" and receivedAction. A pushLogin with msgType uses the
                // same layout from pushData without the action. When neither applies, no tag is
                // added and the list has 10 entries.
                if (getIntent().hasExtra("pushLogin") && getIntent().getStringExtra("pushLogin").equalsIgnoreCase("PushBtnAction")) {
                    if (getIntent().getExtras().get("ExcludeMatriId") != null && !getIntent().getExtras().get("ExcludeMatriId").equals("")) {
                        arrayParams.add("NOTI#" + getIntent().getExtras().get("MsgType") + "#" + getIntent().getExtras().get("ExcludeMatriId")+ "#" + getIntent().getExtras().get("receivedAction"));
                    } else {
                        arrayParams.add("NOTI#" + getIntent().getExtras().get("MsgType") + "#" + getIntent().getExtras().get("Sender")+ "#" + getIntent().getExtras().get("receivedAction"));
                    }
                } else {
                    if (getIntent().hasExtra("msgType")) {
                        if (pushData.has("ExcludeMatriId") && !pushData.getString("ExcludeMatriId").equals("")) {
                            arrayParams.add("NOTI#" + getIntent().getStringExtra("msgType") + "#" + pushData.getString("ExcludeMatriId"));
                        } else {
                            arrayParams.add("NOTI#" + getIntent().getStringExtra("msgType") + "#" + pushData.getString("sender"));
                        }
                    }
                }
                Call<LoginModel> mCall = this.apiServices.getLogin(UrlGenerator.getRetrofitRequestUrlForPost(1),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(arrayParams, 1));
                RetrofitConnect.getInstance().AddToEnqueue(mCall, this.callbackListener, 1);
            } else {
                openRegistration(true);
            }
        }catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }


    /**
     * Loads the stored credentials and starts the matching login flow
     *
     * @param state 2 to log in directly with the stored credentials
     */
    public final void routeLaunch(int state) {
        try {
            if (getIntent().getStringExtra("pushLogin") != null) {
                if (getIntent().getStringExtra("pushLogin").equalsIgnoreCase("pushLogin") || getIntent().getStringExtra("pushLogin").equalsIgnoreCase("PushBtnAction")) {
                    if (pushLoginPending) {
                        handlePushLogin();
                    }
                    return;
                }
            }
            userMatriId = SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "UserMatriId");
            userPassword = SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "UserPassword");
            paidStatus = SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "SesPaid_Status");
            // Only when both preference values are empty is the first database row read and copied
            // back into preferences, so later launches find it there.
            if ( userMatriId.isEmpty() && userPassword.isEmpty()) {
                try {
                    Cursor getUserCredentials = this.dbHelper.getUserCredentials();
                    if (getUserCredentials != null) {
                        if (getUserCredentials.moveToFirst()) {
                            userMatriId = getUserCredentials.getString(getUserCredentials.getColumnIndex("Matriid"));
                            userPassword = getUserCredentials.getString(getUserCredentials.getColumnIndex("Password"));
                            SharedPreferenceData.getInstance().updateDataInSharedPreferences(this, "UserPassword", userPassword);
                            SharedPreferenceData.getInstance().updateDataInSharedPreferences(this, "UserMatriId" , userMatriId);
                        }
                        getUserCredentials.close();
                    }
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                }
            }
            if (notificationType != null) {
                if (notificationType.trim().equalsIgnoreCase(getResources().getString(R.string.prcase_message_type))) {
                    requestLogin(52);
                    return;
                }
            }
            if (getIntent().getStringExtra("FromPage") != null) {
                if (getIntent().getStringExtra("FromPage").equals("BMLOGIN")) {
                    requestLogin(1);
                    return;
                }
            }
            if (state == 2) {
                requestLogin(1);
            } else {
                openNextScreen();
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Shows the logged-in domain: the session key when set, otherwise the stored domain_name.
     * "Yes" clears all preferences and, only if that succeeds, starts the BM lookup with the link
     * credentials. "No" clears sourcePage so the stored account logs in through routeLaunch(2)
     * with the plain app source.
     */
    public final void showLogoutDialog(final String stMatriId, final String stEncryptId) {
        String domain_name;
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        if(CommunityApplication.getInstance().getSessionKey()!=null){
            domain_name = CommunityApplication.getInstance().getSessionKey();
        }else
            domain_name = SharedPreferenceData.getInstance().getDataInSharedPreferences(this,"domain_name");

        builder.setTitle("Logout").setMessage("You are currently logged in to "+domain_name+". Do you wish to login to a different domain?")
                .setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (SharedPreferenceData.getInstance().removeAllSharedPreferences(SplashActivity.this))
                    loginWithCredentials(SplashActivity.this,stMatriId, stEncryptId);
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setSourcePage(SplashActivity.this,"");
                SplashActivity.this.routeLaunch(2);
            }
        });
        AlertDialog alertDialog=builder.create();
        alertDialog.show();
     }

    /**
     * This method is used to parse incoming deep linking and results in routing the screen accordingly
     */
    public final void parseDeepLink(int from) {
        try {
            deepLinkUri = getIntent().getData();

            if (deepLinkUri != null) {
                Constants.isFromDeepLinking = true;
                HashMap<String, String> linking = new HashMap();
                Constants.alllistdata = new ArrayList();
                String[] dataCollection = deepLinkUri.toString().substring(deepLinkUri.toString().indexOf('?') + 1).split("&");
                int length = dataCollection.length;
                int startIndex = 0;
                int index = 0;
                while (index < length) {
                    String param = dataCollection[index];
                    if (param.contains("FromPage") && param.split("=")[1].equals("BMCBS")) {
                        sourcePage = "BMCBS";
                        String [] bmEncryptId = new String[]{};
                        String[] bmMatriId = new String[]{};
                        String[] cbsMatriIdPair = new String[]{};
                        int innerLength = dataCollection.length;
                        int innerIndex = startIndex;
                        // Scans every parameter from the start for the BM values. "CBSOPPVPIds"
                        // must be tested before "CBSOPPVPId", because the shorter key is contained
                        // in the longer one and would capture its value. LandTo without a value
                        // becomes "Dashboard".
                        while (innerIndex < innerLength) {
                            String bmParam = dataCollection[innerIndex];
                            String value = "";
                            if (bmParam.contains("BMMatriId")) {
                                bmMatriId = bmParam.split("=");
                            }
                            else if (bmParam.contains("BMEncryptId")) {
                                bmEncryptId = bmParam.split("=");
                            }

                            else if (bmParam.contains("CBSMatriId")) {
                                cbsMatriIdPair = bmParam.split("=");
                                cbsMatriId = cbsMatriIdPair[1];
                            }
                            else if (bmParam.contains("LandTo")) {
                                landTo = bmParam.split("=").length > 1 ? bmParam.split("=")[1] : "Dashboard";
                            } else if (bmParam.contains("CBSOPPVPIds")) {
                                String[] oppVpIdsPair = bmParam.split("=");
                                if (oppVpIdsPair.length > 1) {
                                    value = oppVpIdsPair[1];
                                }
                                oppVpIds = value;
                            } else if (bmParam.contains("CBSOPPVPId")) {
                                String[] oppVpIdPair = bmParam.split("=");
                                if (oppVpIdPair.length > 1) {
                                    value = oppVpIdPair[1];
                                }
                                oppVpId = value;
                            } else if (bmParam.contains("CBSOPPVPPOS")) {
                                String[] oppVpPosPair = bmParam.split("=");
                                if (oppVpPosPair.length > 1) {
                                    value = oppVpPosPair[1];
                                }
                                oppVpPos = value;
                            } else if (bmParam.contains("matchescount")) {
                                String[] matchesCountPair = bmParam.split("=");
                                if (matchesCountPair.length > 1) {
                                    value = matchesCountPair[1];
                                }
                                matchesCount = value;
                            }
                            innerIndex++;
                        }
                        userMatriId = SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "UserMatriId");
                        // A different stored account than CBSMatriId prompts for logout. The same
                        // account logs in directly through routeLaunch(2). No stored account
                        // starts the BM lookup. A missing BMMatriId, BMEncryptId or CBSMatriId
                        // value throws, and the catch falls back to routeLaunch(1).
                        if (userMatriId != null && !userMatriId.isEmpty() && !userMatriId.equalsIgnoreCase(cbsMatriIdPair[1])) {
                            showLogoutDialog(bmMatriId[1], bmEncryptId[1]);
                        } else if (userMatriId != null && userMatriId.equalsIgnoreCase(cbsMatriIdPair[1])) {
                            routeLaunch(2);
                        } else {
                            requestBmLogin(bmMatriId[1], bmEncryptId[1]);
                        }
                        return;
                    } else {
                        if (from == 2) {
                            routeLaunch(1);
                            return;
                        }
                        // The sde value is Base64-decoded twice, both times with flag 1, to give
                        // loginId.
                        if (param.contains("sde")) {
                            String[] sdeParts = param.split("=");
                            loginId = new String(Base64.decode(Base64.decode(sdeParts[1], 1), 1));
                        }
                        // profileId is taken from the first "~" segment containing "id" and split
                        // on "=".
                        if (param.contains("goto2")) {
                            for (String part : param.split("~")) {
                                if (part.contains("id")) {
                                    String[] idParts = part.split("=");
                                    profileId = idParts[1];
                                    break;
                                }
                            }
                        }
                        if (param.contains("goto2")) {
                            // pageName is the path segment after ".com/", so
                            // ".../viewprofile/?..." gives "viewprofile". The text after the
                            // embedded '?' is split on "~". Characters 3 to 5 of the second piece
                            // form CommunityId, so "id=ABC1234" gives "ABC".
                            pageName = param.split(".com/")[1].split("/")[0];
                            String[] deepLinkParams = param.substring(param.indexOf('?') + 1).split("~");
                            String CommunityId = deepLinkParams[1].substring(3, 6);
                            String matchesId = "";
                            for (String linkParam : deepLinkParams) {
                                String[] keyValuePair = linkParam.split("=");
                                if (keyValuePair.length == 2) {
                                    linking.put(keyValuePair[0], keyValuePair[1]);
                                }
                                if (linkParam.contains("matchesid")) {
                                    Constants.alllistdata = new ArrayList();
                                }
                            }

                            //Get MatriId in current list
                            if (linking.containsKey("id")) {
                                deepLinkId = linking.get("id");
                                currentMatriId = linking.get("id");
                            }

                            if (linking.containsKey("utm_campaign")) {
                                utmCampaign = linking.get("utm_campaign");
                            }
                            // When several page keys are present, later checks override earlier
                            // ones, so Page_Req wins over req and req over option.
                            if (linking.containsKey("option")) {
                                pageRequest = linking.get("option");
                            }
                            if (linking.containsKey("req")) {
                                pageRequest = linking.get("req");
                            }
                            if (linking.containsKey("Page_Req")) {
                                pageRequest = linking.get("Page_Req");
                            }
                            // matchesid is URL-decoded, Base64-decoded with flag 1 and split on
                            // "-". Each suffix is prefixed with CommunityId, so "11-22" with "ABC"
                            // gives "ABC11" and "ABC22". selectedIndex ends at the last entry
                            // equal to currentMatriId.
                            if (linking.containsKey("matchesid")) {
                                matchesId = URLDecoder.decode(linking.get("matchesid"),"UTF-8");
                                for (String matriIdSuffix : new String(Base64.decode(matchesId, 1)).split("-")) {
                                    SearchResultsModel.PROFILE profile = new SearchResultsModel.PROFILE();
                                    profile.MATRIID = CommunityId + matriIdSuffix;
                                    Constants.alllistdata.add(profile);
                                }
                                if (Constants.alllistdata != null) {
                                    for (int j = 0; j < Constants.alllistdata.size(); j++) {
                                        if (Constants.alllistdata.get(j).MATRIID.equalsIgnoreCase(currentMatriId.trim())) {
                                            selectedIndex = j;
                                        }
                                    }
                                }
                            }
                        }

                        if (param.contains("msgType")){
                            String value = param.split("=")[1];
                            // msgType 111 clears deepLinkUri, so openNextScreen does not start a
                            // stay login for this link.
                            if (value.equals("111")){
                                deepLinkUri = null;
                            }
                        }
                        index++;
                        startIndex = 0;
                    }
                }
                // Every non-BMCBS path, including a launch without a link, ends in routeLaunch(1).
                routeLaunch(1);
            } else {
                routeLaunch(1);
            }
        } catch (Exception e) {
            routeLaunch(1);
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Saves the religion key from the cookie info, then routes according to the push extra. A
     * pushLogin with pushData builds the notification target and reconnects chat. A button action
     * is replayed through NotificationActionReceiver. Anything else goes home through
     * callHomeMobileVerify and finishes. A missing pushData key throws JSONException, which is
     * logged, and nothing starts.
     */
    public final void processPostLogin(LoginModel loginModelData) {
        try {
            if (loginModelData != null) {
                if (loginModelData.COOKIEINFO != null) {
                    if (loginModelData.COOKIEINFO.RELIGION != null) {
                        Constants.regReligionKey = loginModelData.COOKIEINFO.RELIGION;
                    }
                }
            }
            if (getIntent().getStringExtra("pushLogin") != null) {
                if (getIntent().getStringExtra("pushLogin").equalsIgnoreCase("pushLogin") && pushData != null) {

                    // Mark Read Status
                    this.dbHelper.updateReadStatus(this, getIntent().getStringExtra("notiID"), "", "", "");
                    CommonUtilities.getInstance().setCookieInfo(loginModelData.COOKIEINFO);
                    String messageType = pushData.getString("messagetype");
                    // For message type 101 the ALREADYPLAYED flag alternates. At "0" it is set to
                    // 1 and the notification target opens. At any other value it is reset to 0 and
                    // the user goes home.
                    if (messageType != null && messageType.equalsIgnoreCase("101")) {
                        String preference_file_key = SharedPreferenceDataNew.sharedDataContextFile(this).getPref_file_value("ALREADYPLAYED", 0).toString();
                        if (preference_file_key.equalsIgnoreCase("0")) {
                            SharedPreferenceDataNew.sharedDataContextFile(this).savePref_file_value("ALREADYPLAYED", 1);
                            FirebaseInstantMessagingService service = new FirebaseInstantMessagingService();
                            service.buildContentIntent(pushData.getString("sender"), pushData.getString("receiver"), pushData.getString("msgType"), pushData.getString("messagetype"), pushData.getString("MailerType"), pushData.getString("SourceType"), pushData.getString("ModuleType"), pushData.getString("MailDate"), pushData.getString("MatchesCount"), pushData.getString("ExcludeMatriId"), pushData.getString("MatchesId"), pushData.getString("moduletitle"), true, this, getIntent().getStringExtra("notiID"));
                        }else {
                            SharedPreferenceDataNew.sharedDataContextFile(this).savePref_file_value("ALREADYPLAYED", 0);
                            CommonServiceCodes.getInstance().callHomeMobileVerify(this, loginModelData);
                            finish();
                        }
                    } else {
                        FirebaseInstantMessagingService service = new FirebaseInstantMessagingService();
                        service.buildContentIntent(pushData.getString("sender"), pushData.getString("receiver"), pushData.getString("msgType"), pushData.getString("messagetype"), pushData.getString("MailerType"), pushData.getString("SourceType"), pushData.getString("ModuleType"), pushData.getString("MailDate"), pushData.getString("MatchesCount"), pushData.getString("ExcludeMatriId"), pushData.getString("MatchesId"), pushData.getString("moduletitle"), true, this, getIntent().getStringExtra("notiID"));
                    }
                    CommunityApplication.getInstance().showNotificationOnce();
                    // An existing chat model is reconnected with listeners only when disconnected.
                    // Otherwise a new model is created and connected.
                    if (CommunityApplication.getInstance().chatViewModel != null) {
                        if (!CommunityApplication.getInstance().chatViewModel.isConnected()) {
                            CommunityApplication.getInstance().chatViewModel.connect();
                            CommunityApplication.getInstance().chatViewModel.registerListeners();
                        }
                    } else {
                        CommunityApplication.getInstance().initChatViewModel();
                        CommunityApplication.getInstance().chatViewModel.connect();
                    }
                } else if (getIntent().getStringExtra("pushLogin").equalsIgnoreCase("PushBtnAction")) {
                    CommonUtilities.getInstance().setCookieInfo(loginModelData.COOKIEINFO);
                    NotificationActionReceiver actionReceiver = new NotificationActionReceiver();
                    actionReceiver.handleNotificationIntent(this, this.getIntent(), true);
                    CommunityApplication.getInstance().showNotificationOnce();
                } else {
                    CommonServiceCodes.getInstance().callHomeMobileVerify(this, loginModelData);
                    finish();
                }
            } else {
                CommonServiceCodes.getInstance().callHomeMobileVerify(this, loginModelData);
                finish();
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Checks the stored credentials and opens onboarding or login, or starts the login request
     */
    public final void openNextScreen() {
        try {
            if (!CommonUtilities.getInstance().isNetAvailable(this)){
                actionButton.setEnabled(true);
                actionButton.setOnClickListener(this);
                errorText.setVisibility(View.VISIBLE);
                loadingFrame.setVisibility(View.GONE);
            } else {
                actionButton.setEnabled(false);
                Constants.trkReferrer = getString(R.string.default_referrer);
                if (userMatriId.isEmpty() && userPassword.isEmpty() && deepLinkUri == null) {
                    if (getIntent().hasExtra("purpose") && getIntent().getStringExtra("purpose").equalsIgnoreCase("PRcase")) {
                        String from = getIntent().getStringExtra("from");
                        startActivity(new Intent(this, OnBoarding.class).putExtra("from", from));
                    } else if (Constants.isFromDeepLinking){
                        startActivity(new Intent(this, OnBoarding.class).putExtra("from", "deeplinking"));
                    } else {
                        startActivity(new Intent(this, OnBoarding.class));
                    }
                    finish();
                    return;
                }
                if (userMatriId.isEmpty() && userPassword.isEmpty()) {
                    startActivity(new Intent(this, LoginMainActivity.class));
                    finish();
                    CommonServiceCodes.getInstance().callRegTrackAPI(this.getString(R.string.reg_track_splash), Constants.trkReferrer, this.getString(R.string.reg_track_category), "", "");
                    Constants.trkReferrer = getString(R.string.default_referrer);
                } else {
                    if (userMatriId.isEmpty() && userPassword.isEmpty()) {
                        openRegistration(false);
                    } else if (this.loginId == null || this.loginId.isEmpty() || this.loginId.equalsIgnoreCase(userMatriId)) {
                        if (deepLinkUri != null) {
                            requestLogin(51);
                            String urlStatus = "";
                            // Any occurrence of "https" in the URI marks the analytics event as
                            // "Https".
                            if (deepLinkUri != null && deepLinkUri.toString().contains("https")) {
                                urlStatus = "Https";
                            }
                            if (utmCampaign != null) {
                                sendLaunchAnalytics(urlStatus);
                            }
                        }
                    } else {
                        // logout and login again
                        CommonUtilities.getInstance().showLogoutOrNotFromDeepLinking(this, getApplicationContext());
                    }

                    // Without a deep link the stored credentials log in as type 1. Errors here
                    // only show the error text and hide the loader.
                    try {
                        if (deepLinkUri == null) {
                            requestLogin(1);
                        }
                    } catch (Exception e) {
                        errorText.setVisibility(View.VISIBLE);
                        loadingFrame.setVisibility(View.GONE);
                    }

                }
            }
        } catch (Resources.NotFoundException e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
}
