/*
 * Runs the membership packages screen. onCreate reads the launch extras and shows either the plans
 * view or a thank-you view, chosen by isPaymentPageEnable, then enqueues a plans request (code
 * 2015) or a banner request (code 20119). Results come back through onReceiveResult and
 * onReceiveError with the same request code; a successful 2015 result fills tabIndexNames,
 * membershipPlans and the pager, may open the payment screen for a product id that was passed in,
 * and picks the starting tab from selectedPack. Back navigation goes through onBackPressed, which
 * may show an exit popup whose exit button sends a 20022 request; when that request succeeds, the
 * popup closes and navigateBack runs. While the plans view is enabled, a timer started in onResume
 * and stopped in onStop and onDestroy makes a repeating service call, and the "PaymentAbadoned"
 * preference is written "1" on resume and "0" on back press and destroy.
 */
package com.brinora.ui.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.brinora.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.PaymentMembershipPlans;
import com.brinora.data.model.PaymentPackagesType;
import com.brinora.helpers.CustomButton;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import com.brinora.view.registration.RegistrationPayementActivity;
import com.nordalia.livechat.client.LiveChatActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.ApiResponseListener;
import unnamed.PaymentOffersPagerAdapter;
import unnamed.RefineSearchParser;
import androidx.appcompat.app.ActionBar;

/**
 * Membership packages screen: lists the payment plans in tabs and opens the payment flow for a selected product.
 * When the payment page is disabled, a thank-you view is shown instead.
 */
public class PaymentOffersActivity extends com.brinora.ui.activities.BaseScreenActivity implements ApiResponseListener, View.OnClickListener {
    /**
     * Global Variables
     */
    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Static, so the action bar of the most recently created instance is shared by every instance.
     */
    public static ActionBar actionBar;
    /**
     * activityName, promoContent, oppMemberPhoto and viewFrom come from the intent extras,
     * fromSource from the "from" extra or the saved state, and matriId from preferences;
     * navigateBack branches on activityName, viewFrom and fromSource.
     */
    public String matriId = "", fromSource = null, activityName = "", previousModule = "", promoContent = "", oppMemberPhoto = "", viewFrom = "";
    public PaymentOffersPagerAdapter pagerAdapter = null;
    /**
     * Maps each numeric tab key from the TABINDEXNAME object to its title, in the order the keys
     * were read; a tab's pager position is its index in this key order, which is how tab positions
     * and keys are converted in both directions.
     */
    public LinkedHashMap<Integer, String> tabIndexNames;
    public Dialog exitDialog;
    public View contentView, retryView, resultView;
    public TextView errorText, offerText, titleText, abandonedText;
    public LinearLayout thankYouLayout;
    public ProgressBar progressBar;
    public PaymentPackagesType packageType;
    public List<PaymentMembershipPlans> membershipPlans;
    /**
     * PAYMENTBANNERRESULT object from the last successful plans response; updateOfferText reads
     * the offer description from it, so it must be set before that method runs.
     */
    public JSONObject bannerResult;
    public Context context;
    public Timer nordaliaTimer = null;
    public TimerTask nordaliaTask = null;
    /**
     * Static; set true from the timer thread on every tick and false in onDestroy.
     */
    public static boolean isNordaliaTimerRunning;
    /**
     * Selects which delay startNordaliaTimer uses; set true in onCreate and onStop and false once
     * the first schedule is made.
     */
    public boolean isFirstTimerSchedule = true;

    /**
     * Built when the instance is constructed, before onCreate runs, using base URL code 20049.
     */
    public ApiServices apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(20049));
    /**
     * Every request on this screen is enqueued with this listener, so each result reaches
     * onReceiveResult or onReceiveError tagged with the code it was sent with.
     */
    public ApiResponseListener responseListener = this;
    public List<Call> pendingCalls = new ArrayList<>();

    /**
     * Key of the tab to open first. It defaults to 1 when the intent has no "paymentPack", stays 0
     * after a restore, and openPaymentForProduct may replace it with a template "2" plan's
     * TABINDEX.
     */
    public int selectedPack = 0;
    public boolean fromMenu = false;
    public String navigationSource = "2";  //1 - Actionbar close, 2 - Device close
    /**
     * Product id from the intent; when it is non-empty, a successful plans response passes it to
     * openPaymentForProduct.
     */
    public String paymentProductId = "";


    @Override
    @SuppressLint("DefaultLocale")
    public void onCreate(Bundle savedInstanceState) {
        try {
            // Must run before setContentView, because window features cannot be requested once
            // content has been added.
            requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
            super.onCreate(savedInstanceState);
            Bundle extras = getIntent().getExtras();
            // Set here so the first startNordaliaTimer call of this instance takes the
            // first-schedule branch.
            isFirstTimerSchedule = true;
            if (LiveChatActivity.l0 != null) {
                LiveChatActivity.l0.finish();
            }
            if (extras != null) {
                activityName = extras.getString("activity");
                promoContent = extras.getString("promocontent");
                oppMemberPhoto = extras.getString("oppMembersPhoto");
                viewFrom = extras.getString("ViewFrom");
            }
            String phoneNo = "";
            // On restore, only "from" is read from the saved bundle, so phoneNo, fromMenu and
            // paymentProductId keep their defaults and selectedPack stays 0: no call is placed and
            // no product is opened again.
            if (savedInstanceState != null) {
                fromSource = savedInstanceState.getString("from");
            } else {
                if (getIntent().getStringExtra("from") != null) {
                    fromSource = getIntent().getStringExtra("from");
                }
                phoneNo = getIntent().getStringExtra("PhoneNo");
                selectedPack = getIntent().getIntExtra("paymentPack", 1);
                fromMenu = getIntent().getBooleanExtra("isFromMenu", false);
                if (getIntent() != null && getIntent().getStringExtra("paymentproductid") != null) {
                    paymentProductId = getIntent().getStringExtra("paymentproductid");
                }
            }

            setContentView(R.layout.landing_offer_activity_layout);
            CommonUtilities.getInstance().setTransition(this, 0);
            Toolbar toolbar = (Toolbar) findViewById(R.id.landing_offer_toolbar);
            setSupportActionBar(toolbar);
            actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeButtonEnabled(true);
                if (CommonUtilities.getInstance().isPaymentPageEnable()) {
                    actionBar.setTitle("Membership Packages");
                } else {
                    actionBar.setTitle("Thank You");
                }
            }

            // Saved so onBackPressed can put Constants.trkModule back after onResume overwrites
            // it.
            previousModule = Constants.trkModule;

            context = this;

            CommonUtilities.getInstance().loadSharedPreferencesIntoConstants(PaymentOffersActivity.this);
            CommonUtilities.getInstance().getSignalStrengthAndCarrier(this);

            // User id, sent as the first parameter of every request here.
            matriId = SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "UserMatriId");
            //view declaration
            viewPager = (ViewPager) findViewById(R.id.landing_offer_viewpager);
            tabLayout = (TabLayout) findViewById(R.id.offer_activity_tablayout);
            errorText = (TextView) findViewById(R.id.error_text);
            offerText = (TextView) findViewById(R.id.landing_offer_text);
            progressBar = (ProgressBar) findViewById(R.id.offer_loading_progress);
            contentView = findViewById(R.id.content_view);
            thankYouLayout = (LinearLayout) findViewById(R.id.thankyou_layout);
            titleText = (TextView) findViewById(R.id.offer_title_txt);
            resultView = findViewById(R.id.landing_offer_item);
            retryView = findViewById(R.id.btn_retry);
            abandonedText = (TextView) findViewById(R.id.abandoned_txt);
            retryView.setOnClickListener(this);
            if (CommonUtilities.getInstance().isPaymentPageEnable()) {
                progressBar.setVisibility(View.VISIBLE);
                thankYouLayout.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
                // Read here, before this instance's onResume writes "1". onBackPressed and
                // onDestroy write "0", so "1" is found only when an earlier visit ended without
                // either of them.
                if (SharedPreferenceData.getInstance().getDataInSharedPreferences(getApplicationContext(), "PaymentAbadoned").equalsIgnoreCase("1")) {
                    abandonedText.setVisibility(View.VISIBLE);
                } else {
                    abandonedText.setVisibility(View.GONE);
                }
            } else {
                thankYouLayout.setVisibility(View.VISIBLE);
                contentView.setVisibility(View.GONE);
            }
            // Cleared so that a product id left from an earlier visit is not sent by the
            // back-press lead call; openPaymentForProduct sets it again.
            Constants.PAY_PRODUCT_ID = "";

            // Without a network connection no request is sent; only the network dialog is shown.
            if (CommonUtilities.getInstance().isNetAvailable(this)) {
                if (CommonUtilities.getInstance().isPaymentPageEnable()) {
                    fetchMembershipPlans();
                } else {
                    titleText.setText(String.format(getResources().getString(R.string.offer_title_txt), Constants.APP_NAME));
                    fetchBannerOffers();
                }
            } else {
                CommonUtilities.getInstance().showNetworkErrorDialog(this);
            }
            // Runs after the request is enqueued; phoneNo stays "" after a restore, so the call is
            // only placed on a fresh launch.
            if (phoneNo != null && phoneNo.length() != 0) {
                CommonUtilities.getInstance().callPhoneIntent(context, phoneNo);
            }
        } catch (Exception exception) {
            ExceptionTrack.getInstance().TrackLog(exception);
        }
    }

    /**
     * Shows the promotional message together with the other member's photo
     */
    public final void showPromoBanner() {
        try {
            LinearLayout promoLayout = (LinearLayout) findViewById(R.id.ll_offer_promo_layout);
            ImageView membersImage = (ImageView) findViewById(R.id.image_member_profile_picture);
            TextView promoTextView = (TextView) findViewById(R.id.promo_msg_txt);
            promoLayout.setVisibility(View.VISIBLE);
            // Adds a closing period, e.g. promoContent "Hello" is shown as "Hello.".
            promoTextView.setText(promoContent + ".");
            // Chooses the placeholder by USER_GENDER: "1" uses the gender1 drawable and any other
            // value uses gender2.
            if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                CommonUtilities.getInstance().loadGlideImage(context, oppMemberPhoto, membersImage, -1,
                        R.drawable.photo_placeholder_gender1, 1, false, true);
            } else {
                CommonUtilities.getInstance().loadGlideImage(context, oppMemberPhoto, membersImage, -1,
                        R.drawable.photo_placeholder_gender2, 1, false, true);
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Opens the home screen and closes this one
     */
    public final void goHome() {
        // Plain intent without flags, so home is pushed on top and this screen then finishes.
        startActivity(new Intent(PaymentOffersActivity.this, HomeScreenActivity.class));
        finish();
    }


    /**
     * The method is to initialize Exit Popup View
     */
    public final void showExitPopup() {
        try {
            // Each call builds a new dialog into exitDialog; the 20022 result handler dismisses
            // whichever dialog this field holds at that moment.
            exitDialog = new Dialog(context);
            CommonUtilities.getInstance().showCommonDialogView(context, R.layout.layout_exit_popup, exitDialog, false);
            CustomButton subscribeBtn = (CustomButton) exitDialog.findViewById(R.id.subscribe_btn);
            CustomButton exitBtn = (CustomButton) exitDialog.findViewById(R.id.exit_btn);
            subscribeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pay-now path records the choice and leaves through navigateBack without
                    // sending any request.
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.ga_category_paymenttrack), context.getResources().getString(R.string.ga_action_payment_banner), context.getResources().getString(R.string.ga_label_paynow_exit_popup), 1);
                    exitDialog.dismiss();
                    // Marks the popup as used; onBackPressed shows it only while this preference
                    // reads "0".
                    SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "ExitPopupClicked", "1");
                    navigateBack();
                }
            });
            exitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The exit path waits for the 20022 result to close the popup and navigate.
                    // Without a network connection nothing is sent or stored, and the popup stays
                    // open.
                    if (CommonUtilities.getInstance().isNetAvailable(context)) {
                        sendPaymentTrack();
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.ga_category_paymenttrack), context.getResources().getString(R.string.ga_action_payment_banner), context.getResources().getString(R.string.ga_label_exit_popup), 1);
                        SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "ExitPopupClicked", "1");
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.noInternetCheck), context);
                    }
                }
            });
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }


    /**
     * Sends the payment track request from the exit popup
     */
    public final void sendPaymentTrack() {
        try {
            // The progress dialog is cancelled in the finally block of onReceiveResult or in
            // onReceiveError.
            CommonUtilities.getInstance().showProgressDialog(this, getResources().getString(R.string.loading));
            ArrayList<String> params = new ArrayList<>();
            params.add(matriId);
            Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(20022),
                    WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20022));
            pendingCalls.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, responseListener, 20022);
        } catch (Exception exception) {
            ExceptionTrack.getInstance().TrackLog(exception);
        }
    }


    @Override
    public void onBackPressed() {
        try {
            // Switches tracking back to the module that was saved in onCreate.
            Constants.trkReferrer = getResources().getString(R.string.tab_auth);
            Constants.trkModule = previousModule;

            // Sends PAY_PRODUCT_ID, which is empty unless openPaymentForProduct set it, along with
            // navigationSource: "1" when the back press came from the toolbar and "2" otherwise.
            CommonServiceCodes.getInstance().callPaymentLeadAPI("1", Constants.PAY_PRODUCT_ID, "", navigationSource);

            if (LiveChatActivity.l0 != null) {
                LiveChatActivity.l0.finish();
            }
            // Reset on every back press, even when the popup then keeps the screen open.
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(getApplicationContext(), "PaymentAbadoned", "0");
            // super.onBackPressed is not called, so only the popup or navigateBack decides how the
            // screen is left. The popup appears only when the plans view is enabled and the
            // preference is "0"; any other value goes straight to navigateBack.
            if (CommonUtilities.getInstance().isPaymentPageEnable() && SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "ExitPopupClicked").equalsIgnoreCase("0")) {
                showExitPopup();
            } else {
                navigateBack();
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }


    /**
     * On Back Navigation Screen Event launches based on activity name
     */
    public final void navigateBack() {
        try {
            // The checks are ordered and the first match wins; for example, viewFrom "CV" with
            // activityName "registration" only finishes and does not open home.
            if (viewFrom != null && (viewFrom.equalsIgnoreCase("CV") || viewFrom.equalsIgnoreCase("VC"))) {
                finish();
            } else if (activityName != null && (activityName.equalsIgnoreCase("registration") || activityName.equalsIgnoreCase("list_banner") ||
                    activityName.equalsIgnoreCase("homepaymentbanner")) || RegistrationPayementActivity.paymentFlag) {
                // Reached for the three listed names or whenever
                // RegistrationPayementActivity.paymentFlag is set, whatever activityName is; the
                // flag is cleared after home has been started.
                goHome();
                RegistrationPayementActivity.paymentFlag = false;
            } else if (activityName != null && (activityName.equalsIgnoreCase("gallery") || activityName.equalsIgnoreCase("RmAssistedPopup"))) {
                finish();
            } else if (this.fromSource == null) {
                finish();
                CommonUtilities.getInstance().setTransition(PaymentOffersActivity.this, 1);
            } else if (this.fromSource.equalsIgnoreCase("frompush")) {
                // NEW_TASK together with CLEAR_TASK replaces the whole task with home, so this
                // screen goes with it and no finish call is made.
                startActivity(new Intent(PaymentOffersActivity.this, HomeScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            } else if (this.fromSource.equalsIgnoreCase("frominapp")) {
                finish();
                CommonUtilities.getInstance().setTransition(PaymentOffersActivity.this, 1);
            }
        } catch (Exception exception) {
            ExceptionTrack.getInstance().TrackLog(exception);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Every menu item, including the toolbar home button, is handled as a back press tagged
        // "1", and true is returned for all of them.
        navigationSource = "1";
        onBackPressed();
        return true;
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            if (offerText != null) {
                offerText = null;
            }
            // The timer is only started when the plans view is enabled, so it is only stopped
            // under the same condition.
            if (CommonUtilities.getInstance().isPaymentPageEnable()) {
                isNordaliaTimerRunning = false;
                stopNordaliaTimer();
            }
            if (LiveChatActivity.l0 != null) {
                LiveChatActivity.l0.finish();
            }
            // Cleared on destroy as well, so a normal close does not leave "1" for the next
            // onCreate to read.
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(getApplicationContext(), "PaymentAbadoned", "0");


        } catch (Exception exception) {
            ExceptionTrack.getInstance().TrackLog(exception);
        }
    }

    /**
     * The method is to fetch Membership offers
     */
    public void fetchMembershipPlans() {
        try {
            // The values are positional and go to getRetroFitParameters with code 2015; the same
            // code selects the URL and tags the callback.
            ArrayList<String> params = new ArrayList<>();
            params.add(matriId);
            params.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "Country_Code"));
            params.add("true");
            params.add("0");
            params.add("");
            params.add("4");
            params.add("0");
            params.add("0");
            params.add("");
            // Referrer is set to the home tab before the request is built.
            Constants.trkReferrer = getResources().getString(R.string.tab_home);

            params.add(getResources().getString(R.string.module_upgradenow));
            params.add(getResources().getString(R.string.action_paytab));

            params.add(getResources().getString(R.string.click_text));
            // Literal label "Menu - UpgradeNow".
            params.add("Menu" + " - " + "UpgradeNow");
            params.add("");
            params.add("");
            params.add("");
            params.add("");
            params.add("");
            params.add("");
            params.add("");
            Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2015),
                    WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 2015));
            pendingCalls.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, responseListener, 2015);
        } catch (Exception exception) {
            ExceptionTrack.getInstance().TrackLog(exception);
        }
    }


    /**
     * Requests the data for the screen shown when the payment page is disabled
     */
    public void fetchBannerOffers() {
        try {
            // Only the user id and country code are sent, under request code 20119.
            ArrayList<String> params = new ArrayList<>();
            params.add(matriId);
            params.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "Country_Code"));
            Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(20119),
                    WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20119));
            pendingCalls.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, responseListener, 20119);
        } catch (Exception exception) {
            exception.getMessage();
        }
    }


    /**
     * The method is to reflect the response in UI
     */
    @Override
    public void onReceiveResult(int responseCode, Response response) {
        try {
            // Refreshes the static network flag on every result.
            Constants.isNetAvailable = CommonUtilities.getInstance().isNetAvailable(getApplicationContext());
            JSONObject lastMsgResponse;
            String rawResponse = (String) response.body();
            // A null or empty body is read as an empty object, so case 2015 reaches the error
            // view in the else branch below. A failed 2015 request shows it in onReceiveError.
            JSONObject jsonResponse = (rawResponse == null || rawResponse.isEmpty()) ? new JSONObject() : new JSONObject(rawResponse);
            switch (responseCode) {
                case 2015:
                    // A missing body or a RESPONSECODE other than "200" shows the error and retry
                    // view.
                    if (rawResponse != null && !rawResponse.isEmpty() && jsonResponse.getString("RESPONSECODE").equalsIgnoreCase("200")) {
                            RefineSearchParser jsonParser = new RefineSearchParser(this);
                            //special offer layout visible
                            updateSpecialOfferVisibility();
                            if (jsonResponse.has("GAMOOGATAG")) {
                                SharedPreferenceData.getInstance().updateDataInSharedPreferences(getApplicationContext(), Constants.GAMOOGATAG,
                                        jsonResponse.getString("GAMOOGATAG"));
                            }

                            // Written only while empty, so the number from the first successful
                            // response stays in the static constant for later visits.
                            if (Constants.payment_assistance_no.equalsIgnoreCase("")) {
                                Constants.payment_assistance_no = jsonResponse.getString("PAYMENTASSISTANCE");
                            }

                            bannerResult = jsonResponse.getJSONObject("PAYMENTBANNERRESULT");
                            // The optional domain fields become null when their keys are absent;
                            // the fifth argument is always "0".
                            packageType = new PaymentPackagesType(
                                    jsonResponse.getString("CURRENCY"),
                                    jsonResponse.getString("PAYMENTASSISTANCE"),
                                    jsonResponse.getString("SERVICETAXTEXT"),
                                    jsonResponse.getString("SERVICETAX"),
                                    "0",
                                    bannerResult.getJSONObject("PAYMENTBANNER").getString("OFFERDESCRIPTION"),
                                    jsonResponse.has("TWINCBSDOMAIN") ? jsonResponse.getString("TWINCBSDOMAIN") : null,
                                    jsonResponse.has("TWINBMDOMAIN") ? jsonResponse.getString("TWINBMDOMAIN") : null,
                                    jsonResponse.has("COMBOCBSDOMAIN") ? jsonResponse.getString("COMBOCBSDOMAIN") : null,
                                    jsonResponse.has("COMBOCBSCOPIEDDOMAIN") ? jsonResponse.getJSONObject("COMBOCBSCOPIEDDOMAIN") : null
                            );
                            tabIndexNames = new LinkedHashMap<>();
                            // Each JSON key is parsed as an int; for example {"1":"A","4":"B"}
                            // gives 1→"A" and 4→"B", kept in iteration order.
                            Iterator<?> iterator = jsonResponse.getJSONObject("TABINDEXNAME").keys();
                            while (iterator.hasNext()) {
                                String key = (String) iterator.next();
                                Object value = jsonResponse.getJSONObject("TABINDEXNAME").get(key);
                                tabIndexNames.put(Integer.parseInt(key), "" + value);
                            }
                            // The initial offer text uses the first key, which belongs to the tab
                            // at position 0.
                            updateOfferText(Integer.parseInt("" + tabIndexNames.keySet().toArray()[0]));
                            membershipPlans = (ArrayList<PaymentMembershipPlans>) jsonParser.parseResponse(2015, jsonResponse);
                            pagerAdapter = new PaymentOffersPagerAdapter(getSupportFragmentManager(), membershipPlans, tabIndexNames, packageType);
                            viewPager.setAdapter(pagerAdapter);
                            tabLayout.setupWithViewPager(viewPager);
                            // Keeps the tab indicator in step with swipes; setupWithViewPager
                            // builds the tabs from the adapter.
                            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                            Constants.PAY_PRODUCT_FLAG = true;
                            CommonUtilities.getInstance().setTabLayoutFill(getApplicationContext(), tabLayout);

                            // Converts the selected position to a key through the key order: with
                            // keys [1,4,5], selecting position 1 passes key 4 to updateOfferText,
                            // which hides the offer text, and a track call is sent with the tab
                            // title.
                            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                @Override
                                public void onTabSelected(TabLayout.Tab tab) {
                                    viewPager.setCurrentItem(tab.getPosition());
                                    updateOfferText(Integer.parseInt(tabIndexNames.keySet().toArray()[tab.getPosition()] + ""));
                                    CommonServiceCodes.getInstance().callPaymentTrackAPI(Constants.trkReferrer, "MembershipPackages", tab.getText().toString(),
                                            "TabSwipe", "", "", "", "");
                                }

                                @Override
                                public void onTabUnselected(TabLayout.Tab tab) {
                                }

                                @Override
                                public void onTabReselected(TabLayout.Tab tab) {
                                }
                            });
                            // Runs before the starting tab is chosen, so a template "2" product
                            // can change the selectedPack used below.
                            if (!paymentProductId.isEmpty()) {
                                openPaymentForProduct(jsonResponse.getString("CURRENCY"), paymentProductId);
                            }
                            retryView.setVisibility(View.GONE);
                            errorText.setVisibility(View.GONE);
                            contentView.setVisibility(View.VISIBLE);
                            resultView.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            // The two RmAssisted names always open the tab with key 4, and other
                            // launches open selectedPack's tab; for example, with keys [1,4,5] and
                            // selectedPack 5 the pager goes to position 2.
                            if (activityName != null && (activityName.equalsIgnoreCase("RmAssistedPopup") || activityName.equalsIgnoreCase("RmAssistedPromo"))) {
                                viewPager.setCurrentItem(new ArrayList(tabIndexNames.keySet()).indexOf(4));
                            } else {
                                viewPager.setCurrentItem(new ArrayList(tabIndexNames.keySet()).indexOf(selectedPack));
                            }
                    } else {
                        if (CommonUtilities.getInstance().isNetAvailable(getApplicationContext())) {
                            errorText.setText(context.getResources().getString(R.string.someinputerror));
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
                            errorText.setText(context.getResources().getString(R.string.networkerror));
                        }
                        progressBar.setVisibility(View.GONE);
                        contentView.setVisibility(View.GONE);
                        resultView.setVisibility(View.GONE);
                        errorText.setVisibility(View.VISIBLE);
                        retryView.setVisibility(View.VISIBLE);
                    }
                    break;
                case 20022:
                    // A missing PAYMENTTRACK object throws JSONException, which the catch below
                    // logs. A non-"200" code does nothing, so the popup stays open and only the
                    // progress dialog is cancelled.
                    lastMsgResponse = jsonResponse.getJSONObject("PAYMENTTRACK");
                    if (lastMsgResponse.getString("RESPONSECODE").equalsIgnoreCase("200")) {
                        exitDialog.dismiss();
                        navigateBack();
                        CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.OnsuccessPayAssisted), context);
                    }
                    break;
            }

        } catch (JSONException e) {
            // Only JSON errors are caught here; the finally block still cancels the progress
            // dialog on every path through this method.
            ExceptionTrack.getInstance().TrackResponseCatch(e, "" + responseCode, response);
        } finally {
            CommonUtilities.getInstance().cancelProgressDialog(this);
        }
    }

    @Override
    public void onReceiveError(int errorCode, String errorMsg) {
        CommonUtilities.getInstance().cancelProgressDialog(this);
        // Only a failed plans request changes the screen; a failed 20022 request leaves the exit
        // popup open.
        if (errorCode == 2015) {
            errorText.setText(context.getResources().getString(CommonUtilities.getInstance().isNetAvailable(getApplicationContext()) ? R.string.someinputerror : R.string.networkerror));
            progressBar.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            retryView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The old module moves into the referrer before this screen's module is set; onBackPressed
        // later restores previousModule.
        Constants.trkReferrer = Constants.trkModule;
        Constants.trkModule = getResources().getString(R.string.tab_auth);
        // A UUID string without dashes has 32 hex characters, and the first 10 are kept as the id.
        Constants.trkUniqId = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        // A new timer is created on every resume; startNordaliaTimer stops any earlier one first.
        if (CommonUtilities.getInstance().isPaymentPageEnable()) {
            startNordaliaTimer();
        }
        // Saves the key when it is absent and updates it otherwise, so both paths end with "1".
        if (!getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, Context.MODE_PRIVATE).contains("PaymentAbadoned")) {
            SharedPreferenceData.getInstance().SaveDataInSharedPreferences(getApplicationContext(), new String[]{"PaymentAbadoned"}, new String[]{"1"});
        } else {
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(getApplicationContext(), "PaymentAbadoned", "1");
        }
    }

    /**
     * Helps to save states if activity is destroyed from background
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A restored onCreate reads "from" from these copied extras.
            outState.putAll(extras);
        }
    }


    @Override
    public void onClick(View v) {
        // Only the retry button is handled; it sends the plans request again when a network
        // connection is available.
        if (v.getId() == R.id.btn_retry) {
            if (CommonUtilities.getInstance().isNetAvailable(this)) {
                fetchMembershipPlans();
            } else {
                CommonUtilities.getInstance().showNetworkErrorDialog(this);
            }
        }
    }

    /**
     * To start nordalia timer
     */
    private void startNordaliaTimer() {
        try {
            // A cancelled java.util.Timer cannot accept new tasks and a TimerTask cannot be
            // scheduled twice, so both are stopped here and then created fresh.
            stopNordaliaTimer();
            nordaliaTimer = new Timer();
            nordaliaTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's background thread, not on the UI thread.
                    isNordaliaTimerRunning = true;
                    // While Gateway or JuspayGateway is running, this tick makes no calls, but the
                    // timer keeps firing.
                    if (!(CommonUtilities.getInstance().isActivityRunning(getApplicationContext(), Gateway.class))
                            && !(CommonUtilities.getInstance().isActivityRunning(getApplicationContext(), JuspayGateway.class))) {
                        CommonServiceCodes.getInstance().NordaliaApiCall(PaymentOffersActivity.this, "Payment");
                        com.nordalia.livechat.client.a.h().o(1,
                                Constants.MATRIID,
                                Constants.LOGIN_DOMAIN_NAME,
                                SharedPreferenceData.getInstance().getDataInSharedPreferences(PaymentOffersActivity.this, Constants.NUMBEROFPAYMENTS),
                                SharedPreferenceData.getInstance().getDataInSharedPreferences(PaymentOffersActivity.this, Constants.GAMOOGATAG));
                    }
                }
            };

            // The first schedule after onCreate or onStop uses NORDALIA_AUTO_OPEN_TIME; resumes
            // without a stop in between use NORDALIA_SECONDARY_TIME. onStop resets the flag to
            // true.
            if (isFirstTimerSchedule) {
                isFirstTimerSchedule = false;
                // The same value is used as delay and period, so the first run comes one full
                // period after scheduling.
                nordaliaTimer.scheduleAtFixedRate(nordaliaTask, Constants.NORDALIA_AUTO_OPEN_TIME, Constants.NORDALIA_AUTO_OPEN_TIME);
            } else if (!isFirstTimerSchedule) {
                nordaliaTimer.scheduleAtFixedRate(nordaliaTask, Constants.NORDALIA_SECONDARY_TIME, Constants.NORDALIA_SECONDARY_TIME);
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * To stop nordalia timer
     */
    private void stopNordaliaTimer() {
        try {
            if (nordaliaTimer != null) {
                // cancel drops the scheduled task, purge clears the queue, and nulling lets the
                // next start check begin again.
                nordaliaTimer.cancel();
                nordaliaTimer.purge();
                nordaliaTimer = null;
            }
            if (nordaliaTask != null) {
                nordaliaTask.cancel();
                nordaliaTask = null;
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (CommonUtilities.getInstance().isPaymentPageEnable()) {
            // Ticks stop while the screen is not visible; the next onResume creates a new timer.
            stopNordaliaTimer();
            isFirstTimerSchedule = true;
        }
    }

    /**
     * Opens the card payment screen for the given product, or selects its tab for template "2" products
     */
    public final void openPaymentForProduct(String currency, String newProductId) {
        try {
            // Linear search that stops at the first case-insensitive id match; when nothing
            // matches, no state changes.
            for (int i = 0; i < membershipPlans.size(); i++) {
                if (membershipPlans.get(i).getPRODUCT_ID().equalsIgnoreCase(newProductId)) {
                    // A plan with any template other than "2" opens PaymentCardsActivity directly
                    // with its values.
                    if (!membershipPlans.get(i).getTEMPLATE().equalsIgnoreCase("2")) {

                        HashMap<String, String> planValues = new HashMap<>();
                        Bundle payBundle = new Bundle();
                        // Set before the card screen starts.
                        Constants.flagPaymentFragment = 1;
                        planValues.put("NAME", membershipPlans.get(i).getNAME());
                        planValues.put("VALIDMONTHS", membershipPlans.get(i).getVALIDMONTHS());
                        planValues.put("VALIDDAYS", membershipPlans.get(i).getVALIDDAYS());
                        planValues.put("OFFERAVAILABLE", membershipPlans.get(i).getOFFERAVAILABLE());
                        planValues.put("PHONECOUNT", membershipPlans.get(i).getPHONECOUNT());
                        planValues.put("SMSCOUNT", membershipPlans.get(i).getSMSCOUNT());
                        planValues.put("RATE", membershipPlans.get(i).getRATE());
                        planValues.put("OFFERRATE", membershipPlans.get(i).getOFFERRATE());
                        planValues.put("PRODUCTID", membershipPlans.get(i).getPRODUCT_ID());
                        // Always empty when the payment screen is opened from here.
                        planValues.put("CbsComboShadowId", "");
                        payBundle.putSerializable("HashMap", planValues);
                        payBundle.putSerializable("currency", currency);
                        // Stored so that a later back press sends this product in its lead call.
                        Constants.PAY_PRODUCT_ID = membershipPlans.get(i).getPRODUCT_ID();

                        context.startActivity(new Intent(context, PaymentCardsActivity.class).putExtra("payBundle", payBundle));
                    } else {
                        // A null or empty TABINDEX leaves selectedPack as it was; for example,
                        // TABINDEX "4" sets 4, so the tab with key 4 opens. A non-numeric value
                        // throws inside the try and is logged.
                        if (membershipPlans.get(i).getTABINDEX() != null && !membershipPlans.get(i).getTABINDEX().isEmpty()) {
                            selectedPack = Integer.parseInt(membershipPlans.get(i).getTABINDEX());
                        }
                    }
                    break;
                }
            }

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Shows the special offer layout only for pack 5 when the screen was not opened from the menu
     */
    public final void updateSpecialOfferVisibility() {
        LinearLayout offerLayout = (LinearLayout) findViewById(R.id.ll_offer_layout);
        // For example, paymentPack 5 with isFromMenu false shows the layout, while the same pack
        // opened from the menu hides it.
        if (selectedPack == 5 && !fromMenu) {
            offerLayout.setVisibility(View.VISIBLE);
        } else {
            offerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * updateOfferText is responsible to update offer description based on tab position
     */
    public final void updateOfferText(int tabPos) {
        try {
            // Tabs with keys 4 and 6 always hide the offer text.
            int ASSISTED_PACKAGE_TAB = 4;
            int ASSURED_PACKAGE_TAB = 6;
            // An empty description hides the text on every tab; a non-empty one shows on key 1 but
            // stays hidden on keys 4 and 6.
            if (bannerResult.getJSONObject("PAYMENTBANNER").getString("OFFERDESCRIPTION").length() > 0 && tabPos != ASSISTED_PACKAGE_TAB && tabPos != ASSURED_PACKAGE_TAB) {
                offerText.setVisibility(View.VISIBLE);
                offerText.setText(bannerResult.getJSONObject("PAYMENTBANNER").getString("OFFERDESCRIPTION"));
            } else {
                offerText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Also reached when bannerResult is still null because no plans response has succeeded
            // yet.
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
}
