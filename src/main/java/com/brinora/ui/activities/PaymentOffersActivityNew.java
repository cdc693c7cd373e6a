/*
 * Shows membership plans grouped into tabs, lets the user pick one and opens the Paymentmode
 * screen with that plan's details. onCreate binds the views and enqueues request 2015.
 * onReceiveResult parses the reply, builds packagesType, creates the tab adapter in setupTabs,
 * splits the plans by TABINDEX in onPlansLoaded and selects a landing tab. Tab taps reach
 * onTabSelected and plan taps reach onPlanClicked, which refreshes benefits, descriptions, combo
 * radio options and an offer countdown; the upgrade button then sends selectedPlan and comboCbsId
 * onward. While the screen is resumed and the payment page flag is on, a repeating Timer calls
 * NordaliaApiCall, and leaving the screen goes through onBackPressed, an optional exit dialog and
 * handleExit.
 */
package com.brinora.ui.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinora.ResourceIds;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.PaymentMembershipPlans;
import com.brinora.data.model.PaymentPackagesType;
import com.brinora.helpers.CustomButton;
import com.brinora.helpers.CustomRadioButton;
import com.brinora.helpers.RecursiveRadioGroup;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.FirebaseAnalyticsOperation;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import com.brinora.view.registration.RegistrationPayementActivity;
import com.nordalia.livechat.client.LiveChatActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.ApiResponseListener;
import unnamed.BenefitsAdapter;
import unnamed.ColorResolver;
import unnamed.FontLoader;
import unnamed.LandingAdapter;
import unnamed.PlanClickListener;
import unnamed.PlansAdapter;
import unnamed.RefineSearchParser;
import androidx.appcompat.app.ActionBar;
import unnamed.TabSelectionListener;

public class PaymentOffersActivityNew extends BaseScreenActivity implements ApiResponseListener, View.OnClickListener, TabSelectionListener, PlanClickListener {

    /**
     * Holds the running offer countdown from startCountdown. onPlanClicked cancels it before the
     * next plan can start another, and startCountdown is only called from there, so at most one
     * countdown started here keeps ticking.
     */
    public CountDownTimer countDownTimer;
    public RecyclerView plansRecycler, tabsRecycler, benefitsRecycler;
    public TextView tabTextFirst, tabTextSecond, tabTextThird;
    /**
     * Every plan from the last 2015 response, across all tabs. openPaymentCards, onTabSelected and
     * the delayed selection in onPlansLoaded search it by PRODUCT_ID or TABINDEX.
     */
    public List<PaymentMembershipPlans> plans;
    /**
     * Set by onPlanClicked. openPaymentForSelected does nothing while it is null, so the upgrade
     * button has no effect until a plan has been reported.
     */
    public PaymentMembershipPlans selectedPlan;
    public View retryView;
    public Context context;
    /**
     * Chooses the first delay in startNordaliaTimer. It is cleared when that timer starts, and set
     * again in onCreate and in onStop.
     */
    public boolean firstLoad = true;
    public PlanClickListener planClickListener;
    /**
     * Read from the paymentPack extra, defaulting to 1. openPaymentCards overwrites it with the
     * TABINDEX of a template 2 plan.
     */
    public int tabIndex = 0;
    public ScrollView scrollView;
    public LinearLayout contentLayout;
    public View contentView;
    public PlansAdapter plansAdapter;
    public BenefitsAdapter benefitsAdapter;
    public LandingAdapter landingAdapter;
    public TextView errorText;
    public CustomButton upgradeButton;
    public ProgressBar progressBar;
    /**
     * Member id read from shared preferences under UserMatriId; it is the first entry of every
     * request list built here.
     */
    public String matriId = "";
    public PaymentPackagesType packagesType;
    public AppCompatTextView headerText;
    public AppCompatTextView subHeaderText;
    public AppCompatTextView priceText;
    public AppCompatTextView discountText;
    public TextView offerText;
    public TextView offerLabel;
    public TextView benefitsTitle;
    public TextView needHelpText;
    public TextView renewalNoteText;
    /**
     * Plans split by TABINDEX "1", "2" and "3" in onPlansLoaded. The lists are created once in
     * onCreate before any response can arrive. thirdTabPlans is also emptied and refilled by
     * onTabSelected with the plans of whichever tab was picked.
     */
    public ArrayList<PaymentMembershipPlans> firstTabPlans;
    public ArrayList<PaymentMembershipPlans> secondTabPlans;
    public ArrayList<PaymentMembershipPlans> thirdTabPlans;
    public LinearLayout tabFirstLayout;
    public LinearLayout tabSecondLayout;
    public LinearLayout tabThirdLayout;
    public TextView tabFirstLabel;
    public TextView tabSecondLabel;
    public TextView tabThirdLabel;
    /**
     * Maps tab key to title in the order the TABINDEXNAME keys arrive. onPlanClicked indexes its
     * values by TABINDEX minus one, so that order has to match the plans' TABINDEX numbering.
     */
    public LinkedHashMap<Integer, String> tabNames;
    /**
     * Daily offer text keyed by tab number, read from PAYMENTBANNER.DAILYOFFER and passed to
     * LandingAdapter.
     */
    public LinkedHashMap<Integer, String> dailyOffers;
    /**
     * Last key iterated from DAILYOFFER, which can be a blank one. When it is not empty,
     * onReceiveResult opens that tab at the key minus one.
     */
    public String dailyOfferKey;
    public boolean fromMenu = false;
    public HashMap<String, String> paymentParams;
    /**
     * Sent to callPaymentLeadAPI on back. It stays "2" for the system back key and becomes "1"
     * when the toolbar routes through onOptionsItemSelected.
     */
    public String exitReason = "2";
    /**
     * Product from the paymentproductid extra. When it is set, onReceiveResult calls
     * openPaymentCards and onPlansLoaded preselects that product's tab.
     */
    public String productId = "";
    public Bundle paymentBundle;
    public int tabId = -1;
    public TextView countdownText;
    public JSONObject bannerJson;
    /**
     * Entries of HINDICOMBOOFFERCLASSICPACKS: offer text keyed by product id, plus the FIRSTBENIFT
     * and DATE keys that onPlanClicked looks up.
     */
    public HashMap<String, String> comboOffers;
    public TextView countdownLabel;
    public TextView firstBenefitText;
    public static ActionBar actionBar;
    /**
     * Created with the activity and used only to post and remove segmentRunnable.
     */
    public Handler handler = new Handler();
    public TextView exitPopupTextOrSkip;
    /**
     * Value of the from extra, also restored from saved state. handleExit compares it with
     * frompush and frominapp.
     */
    public String fromSource = null;
    public TextView tmeOfferText, descriptionText, planDescriptionText;
    public String activitySource = "";
    public String trkModule = "";
    public String promoContent = "";
    /**
     * Static flag. It is set true when the timer task fires or live chat opens, and set false in
     * onDestroy when the payment page is enabled.
     */
    public static boolean paymentPageActive;
    public String photoUrl = "";
    public String viewFrom = "";
    /**
     * Repeating timer and its task from startNordaliaTimer. cancelTimers cancels both and sets
     * them back to null.
     */
    public Timer refreshTimer = null;
    public TimerTask refreshTask = null;
    public Dialog exitDialog;
    /**
     * Either "0" or "1". It is sent as the last entry of the 2015 request and copied to
     * Constants.primevalue. The prime packages link toggles it, and when it is "1" onPlanClicked
     * relabels planTypeText.
     */
    public String primeFlag = "0";
    public Group comboGroup;
    public RecursiveRadioGroup comboRadioGroup;
    /**
     * Key of the combo option sent as CbsComboShadowId. onPlanClicked resets it to empty, and
     * buildComboOptions refills it only for template 2 plans.
     */
    public String comboCbsId = "";
    /**
     * Remembers the checked combo option across plan changes, because the radio buttons are built
     * only once.
     */
    private String checkedComboCbsId = "";
    /**
     * Built once when the activity object is created, with the base URL for index 20049. Every
     * request in this class goes through it.
     */
    public ApiServices apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(20049));
    public TextView planTypeText;
    public ImageView offerIcon;
    public TextView primePackagesLink;
    public TextView titleText;
    /**
     * Every enqueued call reports back to this activity's onReceiveResult or onReceiveError, with
     * the method index given at enqueue time.
     */
    public ApiResponseListener responseCallback = PaymentOffersActivityNew.this;
    /**
     * Each Call enqueued by this activity is added here before it is enqueued.
     */
    public List<Call> pendingCalls = new ArrayList<>();

    /**
     * Builds the exit popup through showCommonDialogView and wires its two buttons. Both buttons
     * write ExitPopupClicked as "1", which stops onBackPressed from showing the popup again. The
     * review button writes it only when a network is available; without one it just shows a toast
     * and leaves the flag unchanged.
     */
    private void showExitDialog() {
        try {
            exitDialog = new Dialog(context);
            CommonUtilities.getInstance().showCommonDialogView(context, ResourceIds.LayoutIds.exitPopupDialog, exitDialog, false);
            CustomButton laterButton, ReviewNowButton;
            laterButton = (CustomButton) exitDialog.findViewById(ResourceIds.Ids.exitPopupLaterButton);
            ReviewNowButton = (CustomButton) exitDialog.findViewById(ResourceIds.Ids.exitPopupReviewButton);
            laterButton.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    exitDialog.dismiss();
                    // Stored before handleExit, so a later back press skips the popup even in the
                    // handleExit case that leaves this screen open.
                    SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "ExitPopupClicked", "1");
                    handleExit();
                }
            });
            ReviewNowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonUtilities.getInstance().isNetAvailable(context)) {
                        // Sends request 20022. The dialog is dismissed and the screen left only
                        // when that reply's PAYMENTTRACK.RESPONSECODE is 200.
                        sendPaymentRequest();
                        SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "ExitPopupClicked", "1");
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(ResourceIds.StringIds.noInternetMessage), context);
                    }
                }
            });
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Stops everything that fires later: the fixed-rate Timer, its task and any pending
     * segmentRunnable. The fields are nulled so startNordaliaTimer can create fresh ones; purge
     * removes the cancelled tasks from the Timer's queue. It is called from startNordaliaTimer,
     * onStop and onDestroy.
     */
    private void cancelTimers() {
        try {
            if (refreshTimer != null) {
                refreshTimer.cancel();
                refreshTimer.purge();
                refreshTimer = null;
            }
            if (refreshTask != null) {
                refreshTask.cancel();
                refreshTask = null;
            }
            if (handler != null) {
                handler.removeCallbacks(segmentRunnable);
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Decides where back leads, checking in this order. viewFrom CV or VC finishes. The
     * registration, list_banner and homepaymentbanner sources go home through
     * callHomeMobileVerify. gallery and RmAssistedPopup finish. Otherwise fromSource decides. A
     * fromSource that is not null, frompush or frominapp matches no branch, and the screen stays
     * open.
     */
    private void handleExit() {
        try {
            if (viewFrom != null && (viewFrom.equalsIgnoreCase("CV") || viewFrom.equalsIgnoreCase("VC"))) {
                finish();
            } else if (activitySource != null && (activitySource.equalsIgnoreCase("registration") || activitySource.equalsIgnoreCase("list_banner") || activitySource.equalsIgnoreCase("homepaymentbanner")) || RegistrationPayementActivity.paymentFlag) {
                CommonServiceCodes.getInstance().callHomeMobileVerify(PaymentOffersActivityNew.this, null);
                RegistrationPayementActivity.paymentFlag = false;
            } else if (activitySource != null && (activitySource.equalsIgnoreCase("gallery") || activitySource.equalsIgnoreCase("RmAssistedPopup"))) {
                finish();
            } else {
                if (fromSource == null) {
                    finish();
                    // Transition 1 is used when leaving; onCreate uses 0 when entering.
                    CommonUtilities.getInstance().setTransition(PaymentOffersActivityNew.this, 1);
                } else {
                    if (fromSource.equalsIgnoreCase("frompush")) {
                        CommonServiceCodes.getInstance().callHomeMobileVerify(PaymentOffersActivityNew.this, null);
                    } else if (fromSource.equalsIgnoreCase("frominapp")) {
                        finish();
                        CommonUtilities.getInstance().setTransition(PaymentOffersActivityNew.this, 1);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    private void sendPaymentRequest() {
        try {
            // The progress dialog shown here is cancelled by onReceiveResult's finally block or by
            // onReceiveError, whichever the call reaches.
            CommonUtilities.getInstance().showProgressDialog(this, getResources().getString(ResourceIds.StringIds.loadingMessage));
            final ArrayList<String> requestDataArray;
            requestDataArray = new ArrayList<>();
            requestDataArray.add(matriId);
            // Request 20022 carries only the member id. Its reply is handled in the 20022 case of
            // onReceiveResult.
            Call<String> requestCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(20022), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestDataArray, 20022));
            pendingCalls.add(requestCall);
            RetrofitConnect.getInstance().AddToEnqueue(requestCall, responseCallback, 20022);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Any previous timer is cancelled first so that only one repeating task runs. The first
     * schedule after creation or onStop uses NORDALIA_AUTO_OPEN_TIME, and every later one uses
     * NORDALIA_SECONDARY_TIME.
     */
    private void startNordaliaTimer() {
        try {
            cancelTimers();
            refreshTimer = new Timer();
            refreshTask = new TimerTask() {
                @Override
                public void run() {
                    // This body runs on the Timer's own thread, once per period, for as long as
                    // the timer lives.
                    paymentPageActive = true;
                    // Skipped while either payment gateway activity is running, so the chat call
                    // does not fire during a payment. The timer keeps its period and checks again
                    // on the next run.
                    if (!CommonUtilities.getInstance().isActivityRunning(getApplicationContext(), Gateway.class) && !CommonUtilities.getInstance().isActivityRunning(getApplicationContext(), JuspayGateway.class)) {
                        CommonServiceCodes.getInstance().NordaliaApiCall(PaymentOffersActivityNew.this, "Payment");
                        com.nordalia.livechat.client.a.h().o(1, Constants.MATRIID, Constants.LOGIN_DOMAIN_NAME,
                                SharedPreferenceData.getInstance().getDataInSharedPreferences(PaymentOffersActivityNew.this, Constants.NUMBEROFPAYMENTS),
                                SharedPreferenceData.getInstance().getDataInSharedPreferences(PaymentOffersActivityNew.this, Constants.GAMOOGATAG)
                        );
                        // Cleared after the chat call, as openLiveChatNow also does;
                        // segmentRunnable is what sets it true again.
                        Constants.SEGMENT_USER = false;
                    }

                }
            };
            // Example: after onCreate or onStop, firstLoad is true, so the first run and every
            // repeat wait NORDALIA_AUTO_OPEN_TIME. A resume without a stop in between finds it
            // false, so NORDALIA_SECONDARY_TIME serves as both the delay and the period.
            if (firstLoad) {
                firstLoad = false;
                refreshTimer.scheduleAtFixedRate(refreshTask, Constants.NORDALIA_AUTO_OPEN_TIME, Constants.NORDALIA_AUTO_OPEN_TIME);
            } else if (!firstLoad) {
                refreshTimer.scheduleAtFixedRate(refreshTask, Constants.NORDALIA_SECONDARY_TIME, Constants.NORDALIA_SECONDARY_TIME);
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    private void openHomeScreen() {
        startActivity(new Intent(this, HomeScreenActivity.class));
        finish();
    }

    /**
     * Shows the promo layout with promoContent plus a full stop and loads photoUrl into the photo
     * view. USER_GENDER "1" chooses which default drawable is passed to loadGlideImage.
     */
    private void showPromoBanner() {
        try {
            RelativeLayout promoLayout = (RelativeLayout) findViewById(ResourceIds.Ids.promoBannerLayout);
            ImageView promoPhoto = (ImageView) findViewById(ResourceIds.Ids.promoBannerPhoto);
            TextView promoText = (TextView) findViewById(ResourceIds.Ids.promoBannerText);
            promoLayout.setVisibility(View.VISIBLE);
            promoText.setText(promoContent + ".");
            if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                CommonUtilities.getInstance().loadGlideImage(context, photoUrl, promoPhoto, -1, ResourceIds.DrawableIds.defaultPhotoForGenderOne, 1, false, true);
            } else {
                CommonUtilities.getInstance().loadGlideImage(context, photoUrl, promoPhoto, -1, ResourceIds.DrawableIds.defaultPhotoForOtherGender, 1, false, true);
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Dials Constants.payment_assistance_no. onReceiveResult fills that number from
     * PAYMENTASSISTANCE only while it is still empty.
     */
    private void callPaymentAssistance() {
        try {
            CommonUtilities.getInstance().callPhoneIntent(PaymentOffersActivityNew.this, Constants.payment_assistance_no);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Makes the same calls as the timer task, but at once, tagged Payment_CN instead of Payment,
     * and without checking the gateway activities. It is reached from the Live Chat span built in
     * setNeedHelpText.
     */
    private void openLiveChatNow() {
        paymentPageActive = true;
        Constants.SEGMENT_USER = false;
        CommonServiceCodes.getInstance().NordaliaApiCall(PaymentOffersActivityNew.this, "Payment_CN");
        com.nordalia.livechat.client.a.h().o(1, Constants.MATRIID, Constants.LOGIN_DOMAIN_NAME,
                SharedPreferenceData.getInstance().getDataInSharedPreferences(PaymentOffersActivityNew.this, Constants.NUMBEROFPAYMENTS),
                SharedPreferenceData.getInstance().getDataInSharedPreferences(PaymentOffersActivityNew.this, Constants.GAMOOGATAG)
        );
    }

    /**
     * Handles a product id passed in the intent by scanning plans for the first case-insensitive
     * PRODUCT_ID match. A plan whose template is not "2" opens Paymentmode straight away with an
     * empty combo id and landing "true". A template 2 plan opens nothing and only records its
     * TABINDEX in tabIndex. No match does nothing.
     */
    private void openPaymentCards(String currencyType, String planId) {
        try {
            for (int i = 0; i < plans.size(); i++) {
                if (plans.get(i).getPRODUCT_ID().equalsIgnoreCase(planId)) {
                    if (!plans.get(i).getTEMPLATE().equalsIgnoreCase("2")) {
                        HashMap<String, String> paymentPackages = new HashMap<>();
                        Bundle paybundle = new Bundle();
                        Constants.flagPaymentFragment = 1;
                        paymentPackages.put("NAME", plans.get(i).getNAME());
                        paymentPackages.put("VALIDMONTHS", plans.get(i).getVALIDMONTHS());
                        paymentPackages.put("VALIDDAYS", plans.get(i).getVALIDDAYS());
                        paymentPackages.put("OFFERAVAILABLE", plans.get(i).getOFFERAVAILABLE());
                        paymentPackages.put("PHONECOUNT", plans.get(i).getPHONECOUNT());
                        paymentPackages.put("SMSCOUNT", plans.get(i).getSMSCOUNT());
                        paymentPackages.put("RATE", plans.get(i).getRATE());
                        paymentPackages.put("OFFERRATE", plans.get(i).getOFFERRATE());
                        paymentPackages.put("PRODUCTID", plans.get(i).getPRODUCT_ID());
                        paymentPackages.put("CbsComboShadowId", "");
                        paybundle.putSerializable("HashMap", paymentPackages);
                        paybundle.putSerializable("currency", currencyType);
                        paybundle.putString("landing", "true");
                        // Kept in Constants so the lead API call in onBackPressed reports this
                        // product.
                        Constants.PAY_PRODUCT_ID = plans.get(i).getPRODUCT_ID();
                        context.startActivity(new Intent(context, Paymentmode.class).putExtra("payBundle", paybundle));
                        break;
                    } else {
                        if (plans.get(i).getTABINDEX() != null && !plans.get(i).getTABINDEX().isEmpty()) {
                            tabIndex = Integer.parseInt(plans.get(i).getTABINDEX());
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Builds "<help> Call <number> | Live Chat" with two coloured, clickable regions: the call
     * part dials through callPaymentAssistance, and the trailing "Live Chat" runs openLiveChatNow.
     * Example: "need help" with number "1234" gives "Need help Call 1234 | Live Chat".
     */
    private void setNeedHelpText(String helpText, String helpNumber) {
        // Lower-cases the whole server text and then capitalises only the first character, e.g.
        // "NEED HELP?" becomes "Need help?". An empty helpText makes substring(0, 1) throw; the
        // caller catches it, so the rest of the plans setup still runs.
        helpText = helpText.toLowerCase();
        String needHelpMessage = helpText.substring(0, 1).toUpperCase() + helpText.substring(1);
        SpannableString helpText1 = new SpannableString(needHelpMessage + " Call " + helpNumber + " | Live Chat");
        // parts[0] is everything before the bar, trailing space included, so the call spans end
        // just before "| Live Chat".
        String[] parts = helpText1.toString().split("\\|");
        helpText1.setSpan(new ForegroundColorSpan(Color.parseColor("#18719b")), needHelpMessage.length(), parts[0].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan ctaClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                callPaymentAssistance();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the colour from the ForegroundColorSpan but removes the default link
                // underline.
                ds.setUnderlineText(false);
            }
        };
        helpText1.setSpan(ctaClick, 15, parts[0].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // "Live Chat" is nine characters long, so length minus 9 starts this span at its L.
        helpText1.setSpan(new ForegroundColorSpan(Color.parseColor("#18719b")), helpText1.length() - 9, helpText1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan ctaliveChat = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                openLiveChatNow();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        helpText1.setSpan(ctaliveChat, helpText1.length() - 9, helpText1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what passes taps on the TextView to the ClickableSpans; the
        // transparent highlight hides the colour that tapping would otherwise show.
        needHelpText.setMovementMethod(LinkMovementMethod.getInstance());
        needHelpText.setHighlightColor(Color.TRANSPARENT);
        needHelpText.setText(helpText1);
    }

    /**
     * Parses plans with parser index 2015 and appends them to the tab lists by TABINDEX "1", "2"
     * or "3"; any other value is kept only in plans. It then shows the first-tab plans with item 0
     * selected. It must run after packagesType is set and after setupTabs, since it reads the
     * currency and the delayed block uses landingAdapter.
     */
    public final void onPlansLoaded(JSONObject response, RefineSearchParser parser) {
        plans = (ArrayList<PaymentMembershipPlans>) parser.parseResponse(2015, response);
        if (plans != null && plans.size() > 0) {
            for (int loop = 0; loop < plans.size(); loop++) {
                if (plans.get(loop).getTABINDEX().equalsIgnoreCase("1")) {
                    firstTabPlans.add(plans.get(loop));
                } else if (plans.get(loop).getTABINDEX().equalsIgnoreCase("2")) {
                    secondTabPlans.add(plans.get(loop));
                } else if (plans.get(loop).getTABINDEX().equalsIgnoreCase("3")) {
                    thirdTabPlans.add(plans.get(loop));
                }
            }
        }
        plansAdapter = new PlansAdapter(firstTabPlans, packagesType.getCURRENCY());
        plansAdapter.setPlanClickListener(this);
        plansRecycler.setNestedScrollingEnabled(false);
        plansRecycler.setAdapter(plansAdapter);
        // Runs 100 ms later, after this method and onReceiveResult's landing-tab selection have
        // finished, so its choice replaces theirs. For RmAssistedPopup or RmAssistedPromo it
        // selects the first first-tab plan with TEMPLATE "1", or position 0 if there is none.
        // Otherwise, with a productId, it selects that product's tab: TABINDEX "2" gives
        // selectItem(1, productId).
        new Handler().postDelayed(new Runnable() {
            public void run() {

                int default_value = 0;
                if (activitySource != null && (activitySource.equalsIgnoreCase("RmAssistedPopup") || activitySource.equalsIgnoreCase("RmAssistedPromo"))) {
                    if (firstTabPlans != null && firstTabPlans.size() > 0) {
                        for (int i = 0; i < firstTabPlans.size(); i++) {
                            if (firstTabPlans.get(i).getTEMPLATE().equals("1")) {
                                default_value = i;
                                break;
                            }
                        }
                    }
                    plansAdapter.showPlans(firstTabPlans, default_value);
                } else {
                    if (!productId.isEmpty()) {
                        try {
                            if (plans != null && plans.size() > 0) {
                                for (int i = 0; i < plans.size(); i++) {
                                    if (plans.get(i).getPRODUCT_ID().equalsIgnoreCase(productId)) {
                                        if (landingAdapter != null)
                                            landingAdapter.selectItem(Integer.parseInt(plans.get(i).getTABINDEX()) - 1, plans.get(i).getPRODUCT_ID());

                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, 100);
        // Gives an immediate default of the first plan of tab one, which the landing selection and
        // the delayed block above may replace.
        plansAdapter.showPlans(firstTabPlans, 0);
    }



    /**
     * Reads TABINDEXNAME into tabNames and titles the three static tab labels. It also collects
     * daily offers and combo offers, then creates landingAdapter with this activity, the tab
     * names, planClickListener and the daily offers. A JSON error is printed and stops the method
     * before landingAdapter is replaced, and the later selectItem calls check that adapter for
     * null.
     */
    public final void setupTabs(JSONObject jsonObject) {

        tabNames = new LinkedHashMap<>();
        dailyOffers = new LinkedHashMap<>();
        try {
            Iterator temp = jsonObject.getJSONObject("TABINDEXNAME").keys();
            while (temp.hasNext()) {
                String key = (String) temp.next();
                Object value = jsonObject.getJSONObject("TABINDEXNAME").get(key);
                // Keys must be integers; a non-numeric key throws and skips everything after it.
                tabNames.put(Integer.parseInt(key), "" + value);
            }
            if (tabNames != null && tabNames.size() > 0) {

                // Titles are placed by position in tabNames, not by key: position 0 goes to the
                // first label, 1 to the second, and every later position to the third label, which
                // always reads value 2.
                for (int i = 0; i < tabNames.size(); i++) {
                    if (i == 0) {
                        tabTextFirst.setText(tabNames.values().toArray()[0].toString().toUpperCase());
                    } else if (i == 1) {
                        tabTextSecond.setText(tabNames.values().toArray()[1].toString().toUpperCase());
                    } else {
                        tabTextThird.setText(tabNames.values().toArray()[2].toString().toUpperCase());
                    }
                }
            }

            if (bannerJson.optJSONObject("PAYMENTBANNER").has("DAILYOFFER")) {
                temp = bannerJson.optJSONObject("PAYMENTBANNER").optJSONObject("DAILYOFFER").keys();
                while (temp.hasNext()) {
                    String key = (String) temp.next();
                    // Assigned before the blank check, so a blank last key still ends up in
                    // dailyOfferKey even though it is not put in dailyOffers.
                    dailyOfferKey = key;
                    Object value = bannerJson.optJSONObject("PAYMENTBANNER").optJSONObject("DAILYOFFER").get(key);

                    if (!key.trim().isEmpty())
                        dailyOffers.put(Integer.parseInt(key), "" + value);
                }
            }

            // Recreated on each response, so offers from an earlier load do not carry over.
            comboOffers = new HashMap<>();

            if (jsonObject.has("HINDICOMBOOFFERCLASSICPACKS")) {
                temp = jsonObject.getJSONObject("HINDICOMBOOFFERCLASSICPACKS").keys();
                while (temp.hasNext()) {
                    String key = (String) temp.next();
                    Object value = jsonObject.getJSONObject("HINDICOMBOOFFERCLASSICPACKS").get(key);
                    comboOffers.put(String.valueOf(key), "" + value);
                }
            }
            LinearLayoutManager gridLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            landingAdapter = new LandingAdapter(PaymentOffersActivityNew.this, tabNames, planClickListener, dailyOffers);

            tabsRecycler.setLayoutManager(gridLayoutManager);
            tabsRecycler.setNestedScrollingEnabled(false);
            tabsRecycler.setAdapter(landingAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first argument is the selected tab; the other two get the unselected background. Callers
     * reorder the three layouts to choose which one is highlighted.
     */
    public final void selectTabBackground(LinearLayout tab1, LinearLayout tab2, LinearLayout tab3) {
        tab1.setBackgroundResource(ResourceIds.DrawableIds.tabSelectedBackground);
        tab2.setBackgroundResource(ResourceIds.DrawableIds.tabUnselectedBackground);
        tab3.setBackgroundResource(ResourceIds.DrawableIds.tabUnselectedBackground);
    }

    /**
     * The first label turns white and the other two take the unselected colour resource, with the
     * same argument order as selectTabBackground.
     */
    public final void selectTabText(TextView tab1, TextView tab2, TextView tab3) {
        tab1.setTextColor(Color.WHITE);
        tab2.setTextColor(getResources().getColor(ResourceIds.ColorRes.tabUnselectedText));
        tab3.setTextColor(getResources().getColor(ResourceIds.ColorRes.tabUnselectedText));
    }

    /**
     * Colours tab titles: the first argument white, the other two black.
     */
    public final void deselectTabText(TextView tab1, TextView tab2, TextView tab3) {
        tab1.setTextColor(Color.WHITE);
        tab2.setTextColor(Color.BLACK);
        tab3.setTextColor(Color.BLACK);
    }

    @Override
    public void onTabSelected(int tabIndx, String productId) {
        try {
            int positionMatchIdx = 0, count = 0;
            thirdTabPlans.clear();
            if (plans != null && plans.size() > 0) {
                for (int i = 0; i < plans.size(); i++) {
                    if (plans.get(i).getTABINDEX().equalsIgnoreCase((tabIndx + 1) + "")) {
                        thirdTabPlans.add(plans.get(i));
                        if (plans.get(i).getPRODUCT_ID().equals(productId)) {
                            positionMatchIdx = count;
                        }
                        count++;
                    }
                }
            }

            if (plansAdapter != null) {
                if (productId.trim().isEmpty()) {
                    plansAdapter.showPlans(thirdTabPlans, 0);
                } else {
                    plansAdapter.showPlans(thirdTabPlans, positionMatchIdx);
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlanClicked(PaymentMembershipPlans plan, int position) {
        try {
            selectedPlan = plan;
            // In prime mode, positions 0 and 1 read "Plan type" and any later position reads
            // "Select plan type".
            if (primeFlag.equalsIgnoreCase("1")) {
                if (position > 1) {
                    planTypeText.setText("Select plan type");
                } else {
                    planTypeText.setText("Plan type");
                }
            }

            showBenefits(selectedPlan);
            // TABINDEX is one-based and indexes tabNames in insertion order. Example: tab
            // "CLASSIC" and plan "Gold" give "Benefits of classic Gold Pack" for template "1", and
            // "Benefits of classic Gold membership" for template "0".
            String tabHeaderText = tabNames.values().toArray()[Integer.parseInt(selectedPlan.getTABINDEX()) - 1].toString().toUpperCase();
            if (selectedPlan.getTEMPLATE().equals("0")) {


                benefitsTitle.setText("Benefits of " + tabHeaderText.toLowerCase() + " " + selectedPlan.getNAME() + " membership");
            } else {
                // A name that already contains "pack", in any case, gets no second Pack.
                if (!selectedPlan.getNAME().toLowerCase().contains("pack")) {
                    benefitsTitle.setText("Benefits of " + tabHeaderText.toLowerCase() + " " + selectedPlan.getNAME() + " Pack");

                } else {
                    benefitsTitle.setText("Benefits of " + tabHeaderText.toLowerCase() + " " + selectedPlan.getNAME());

                }

            }
            if (plan.getTEMPLATE().equalsIgnoreCase("1")) {
                planDescriptionText.setVisibility(View.VISIBLE);
                planDescriptionText.setText(CommonUtilities.getInstance().setFromHtml(plan.getDESCRIPTION()));
            } else {
                planDescriptionText.setText("");
                planDescriptionText.setVisibility(View.GONE);
            }
            if (plan.getTEMPLATE().equalsIgnoreCase("3") || plan.getTEMPLATE().equalsIgnoreCase("2")) {
                descriptionText.setVisibility(View.VISIBLE);
                descriptionText.setText(CommonUtilities.getInstance().setFromHtml(plan.getDESCRIPTION()));
            } else {
                descriptionText.setText("");
                descriptionText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(selectedPlan.getRENEWALTILLUCONTENT())) {
                renewalNoteText.setText("");
                renewalNoteText.setVisibility(View.VISIBLE);
                renewalNoteText.append("Note:");
                // Split on ~ into numbered lines. Example: "Auto renew~Cancel anytime" shows
                // "Note:", then "1. Auto renew" and "2. Cancel anytime", each on its own line.
                String contents[] = selectedPlan.getRENEWALTILLUCONTENT().split("~");
                for (int i = 0; i < contents.length; i++) {
                    renewalNoteText.append("\n" + (i + 1) + ". " + CommonUtilities.getInstance().setFromHtml(contents[i]));
                }
            } else {
                renewalNoteText.setVisibility(View.GONE);
            }
            // Cleared for every plan, so only template 2 plans send a combo id; buildComboOptions
            // then restores the last checked option.
            comboCbsId = "";
            comboGroup.setVisibility(View.GONE);
            if (selectedPlan.getTEMPLATE().equalsIgnoreCase("2")) {

                buildComboOptions();

            }
            // Stops the previous plan's countdown before a new one can start below.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            if (comboOffers != null && comboOffers.containsKey("FIRSTBENIFT")) {
                firstBenefitText.setText(CommonUtilities.getInstance().setFromHtml(comboOffers.get("FIRSTBENIFT")));
                firstBenefitText.setVisibility(View.VISIBLE);
            } else {
                firstBenefitText.setVisibility(View.GONE);

            }
            // Offer text is keyed by product id. When DATE is present the countdown starts;
            // otherwise the countdown rows stay hidden.
            if (comboOffers != null && comboOffers.containsKey(selectedPlan.getPRODUCT_ID())) {
                offerLabel.setText(CommonUtilities.getInstance().setFromHtml(comboOffers.get(selectedPlan.getPRODUCT_ID())));
                offerLabel.setVisibility(View.VISIBLE);
                offerIcon.setVisibility(View.VISIBLE);
                if (comboOffers.containsKey("DATE")) {
                    startCountdown(comboOffers.get("DATE"));
                } else {
                    countdownText.setVisibility(View.GONE);
                    countdownLabel.setVisibility(View.GONE);
                }
            } else {

                offerLabel.setVisibility(View.GONE);
                offerIcon.setVisibility(View.GONE);
                countdownText.setVisibility(View.GONE);
                countdownLabel.setVisibility(View.GONE);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does nothing unless the response had COMBOCBSDOMAIN. The radio buttons are built only the
     * first time, when comboRadioGroup is empty: one per key of COMBOCBSCOPIEDDOMAIN, with the key
     * as both text and tag, sequential ids from 0, and the first one checked. Later calls keep the
     * existing buttons and only copy the remembered choice back into comboCbsId.
     */
    public final void buildComboOptions() {
        if (packagesType.getCOMBOCBSDOMAIN() != null)
            try {
                comboCbsId = "";
                TableLayout componentsLayout = new TableLayout(context);
                comboGroup.setVisibility(View.VISIBLE);

                if (comboRadioGroup.getChildCount() == 0) {
                    Iterator<String> paymentDomainID = packagesType.getCOMBOCBSCOPIEDDOMAIN().keys();
                    // two radio options per table row
                    for (int loop = 0, subLoop, componentIdentifier1 = 0; loop < packagesType.getCOMBOCBSCOPIEDDOMAIN().length() && packagesType.getCOMBOCBSCOPIEDDOMAIN().length() > componentsLayout.getChildCount(); loop++) {
                        TableRow rowEntries = new TableRow(context);
                        // Example: keys A, B and C go into rows (A, B) and (C). A gets id 0 and is
                        // checked, so comboCbsId ends as A until another option is checked.
                        for (subLoop = 1; paymentDomainID.hasNext() && subLoop <= 2; subLoop++) {
                            // comboCbsId holds each key in turn here; once the options are built
                            // it is set to the key of the checked option, which the listener below
                            // keeps up to date.
                            comboCbsId = paymentDomainID.next();
                            final CustomRadioButton comboOption = new CustomRadioButton(context);
                            comboOption.setTypeface(FontLoader.getTypeface(context, "light"));
                            comboOption.setId(componentIdentifier1);
                            comboOption.setSupportButtonTintList(new ColorStateList(
                                    new int[][]{
                                            new int[]{-android.R.attr.state_checked}, // unchecked
                                            new int[]{android.R.attr.state_checked} // checked
                                    },
                                    new int[]{
                                            Color.parseColor("#989898"), // unchecked
                                            Color.parseColor("#f16f6f") // checked
                                    }
                            ));
                            comboOption.setTag(comboCbsId);
                            comboOption.setGravity(Gravity.CENTER);
                            comboOption.setTextColor(ColorResolver.resolve(context, ResourceIds.ColorRes.comboOptionText));
                            comboOption.setPadding(0, 0, 20, 5);
                            comboOption.setText(comboCbsId);
                            rowEntries.addView(comboOption, TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
                            if (componentIdentifier1 == 0) {
                                comboOption.setChecked(true);
                                checkedComboCbsId = comboCbsId;
                            }
                            componentIdentifier1++;
                        }
                        componentsLayout.addView(rowEntries);
                    }
                    comboRadioGroup.addView(componentsLayout);
                    comboRadioGroup.setOnCheckedChangeListener(new RecursiveRadioGroup.CheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RecursiveRadioGroup group, int checkedId) {
                            // get selected radio button from radioGroup
                            comboCbsId = "" + (group.findViewById(checkedId)).getTag();
                            // Stored separately because onPlanClicked clears comboCbsId for every
                            // plan.
                            checkedComboCbsId = comboCbsId;
                        }
                    });
                }
                // Without this, comboCbsId would hold the last key iterated on the first build
                // rather than the checked one.
                comboCbsId = checkedComboCbsId;
            } catch (Exception exception) {
                exception.toString();
                ExceptionTrack.getInstance().TrackLog(exception);
            }

    }

    /**
     * Empties the given label, strips its compound drawables and hides it.
     */
    public final void resetLabel(AppCompatTextView countdownText) {

        countdownText.setText("");
        countdownText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        countdownText.setVisibility(View.GONE);
    }

    /**
     * Parses the DATE value with pattern yyyy-M-dd hh:mm:ss in the default time zone and counts
     * down to it in one-second ticks. A moment already past hides the offer label, the icon and
     * both countdown rows. A parse error is printed and leaves the views as they were.
     */
    public final void startCountdown(String format) {

        long currentTime = Calendar.getInstance().getTimeInMillis();
        String myDate = format;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-dd hh:mm:ss");
        Date tempDate;
        try {
            tempDate = sdf.parse(myDate);

            Calendar cal = Calendar.getInstance();
            cal.setTime(tempDate);
            cal.getTimeInMillis();

            Date startDate = sdf.parse(myDate);
            // Milliseconds from now until the offer date; zero or less takes the hiding branch
            // below.
            long longDiff = startDate.getTime() - System.currentTimeMillis();
            tempDate.getTime();

            cal.getTimeInMillis();

            tempDate.getTime();
            tempDate.getTime();

            if (longDiff > 0) {
                countDownTimer = new CountDownTimer(longDiff, 1000) {
                    public void onTick(long millisUntilFinished) {
                        // Whole days are subtracted before hours are taken, and they are not
                        // shown. Example: 1 day, 2 h, 3 min and 4 s remaining shows 02:03:04.
                        long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                        millisUntilFinished -= TimeUnit.DAYS.toMillis(days);

                        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                        millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

                        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                        millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

                        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

                        // Pads each part to two digits; 5 becomes 05.
                        DecimalFormat formatter = new DecimalFormat("00");
                        countdownText.setVisibility(View.VISIBLE);
                        countdownLabel.setVisibility(View.VISIBLE);
                        countdownText.setText(formatter.format(hours) + ":" + formatter.format(minutes) + ":" + formatter.format(seconds));

                    }

                    // Nothing happens at zero, so the last tick's text stays on screen.
                    public void onFinish() {

                    }
                }.start();


            } else {
                offerLabel.setVisibility(View.GONE);
                offerIcon.setVisibility(View.GONE);
                countdownText.setVisibility(View.GONE);
                countdownLabel.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the payment lead event with the current product and exitReason, then marks
     * PaymentAbadoned "0". It then either shows the exit popup or leaves through handleExit. The
     * popup needs the payment page enabled and ExitPopupClicked still "0", so it appears only
     * until one of its buttons has stored "1".
     */
    @Override
    public void onBackPressed() {
        try {
            // The referrer and module are set in Constants before the lead call, which reads no
            // other arguments for them here.
            Constants.trkReferrer = getResources().getString(ResourceIds.StringIds.paymentOffersScreen);
            Constants.trkModule = trkModule;
            CommonServiceCodes.getInstance().callPaymentLeadAPI("1", Constants.PAY_PRODUCT_ID, "", exitReason);
            Activity LiveActivity = com.nordalia.livechat.client.LiveChatActivity.l0;
            if (LiveActivity != null) {
                LiveActivity.finish();
            }
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(getApplicationContext(), "PaymentAbadoned", "0");
            if (CommonUtilities.getInstance().isPaymentPageEnable() && SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "ExitPopupClicked").equalsIgnoreCase("0")) {
                showExitDialog();
            } else {
                handleExit();
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Handles taps for the views registered as click targets in onCreate.
     */
    @Override
    public void onClick(View view) {

        int id = view.getId();

        // The retry view tries again only with a network; otherwise it shows the shared network
        // dialog.
        if (id == ResourceIds.Ids.retryLayout) {
            if (CommonUtilities.getInstance().isNetAvailable(PaymentOffersActivityNew.this)) {
                requestPlans();
            } else {
                CommonUtilities.getInstance().showNetworkErrorDialog(PaymentOffersActivityNew.this);
            }
        } else if (id == ResourceIds.Ids.tabFirstLayout) {
            // Each tab branch passes the chosen tab first to the three colouring helpers, then
            // shows that tab's stored list with its first plan selected and logs its screen name.
            deselectTabText(tabTextFirst, tabTextSecond, tabTextThird);
            selectTabBackground(tabFirstLayout, tabSecondLayout, tabThirdLayout);
            selectTabText(tabFirstLabel, tabSecondLabel, tabThirdLabel);
            showTabPlans(firstTabPlans);
            FirebaseAnalyticsOperation.Companion.getFireBaseInstance().sendScreenData(this, getResources().getString(ResourceIds.StringIds.threeMonthPlanScreen));
        } else if (id == ResourceIds.Ids.tabSecondLayout) {
            deselectTabText(tabTextSecond, tabTextFirst, tabTextThird);
            selectTabBackground(tabSecondLayout, tabFirstLayout, tabThirdLayout);
            selectTabText(tabSecondLabel, tabFirstLabel, tabThirdLabel);
            showTabPlans(secondTabPlans);
            FirebaseAnalyticsOperation.Companion.getFireBaseInstance().sendScreenData(this, getResources().getString(ResourceIds.StringIds.sixMonthPlanScreen));

        } else if (id == ResourceIds.Ids.tabThirdLayout) {
            deselectTabText(tabTextThird, tabTextFirst, tabTextSecond);
            selectTabBackground(tabThirdLayout, tabFirstLayout, tabSecondLayout);
            selectTabText(tabThirdLabel, tabFirstLabel, tabSecondLabel);
            showTabPlans(thirdTabPlans);
            FirebaseAnalyticsOperation.Companion.getFireBaseInstance().sendScreenData(this, getResources().getString(ResourceIds.StringIds.twelveMonthPlanScreen));
        } else if (id == ResourceIds.Ids.upgradeNowButton) {
            openPaymentForSelected();
        } else if (id == ResourceIds.Ids.primePackagesLink) {
            // Toggles between "0" and "1" and restarts this screen with the new primevalue,
            // paymentPack 1 and the current source extras. The old instance finishes, so the plans
            // are fetched again with the other flag. paymentproductid and PhoneNo are not
            // forwarded.
            if (primeFlag.equals("0")) {
                primeFlag = "1";
            } else {
                primeFlag = "0";
            }
            Intent intent = new Intent(context, PaymentOffersActivityNew.class);
            intent.putExtra("paymentPack", 1);
            intent.putExtra("primevalue", primeFlag);
            if (activitySource != null && !activitySource.isEmpty()) {
                intent.putExtra("activity", activitySource);
            }
            if (promoContent != null && !promoContent.isEmpty()) {
                intent.putExtra("promocontent", promoContent);
            }
            if (photoUrl != null && !photoUrl.isEmpty()) {
                intent.putExtra("oppMembersPhoto", photoUrl);
            }
            if (viewFrom != null && !viewFrom.isEmpty()) {
                intent.putExtra("ViewFrom", viewFrom);
            }
            if (fromSource != null && !fromSource.isEmpty()) {
                intent.putExtra("from", fromSource);
            }
            startActivity(intent);
            finish();
        }
    }

    /**
     * Reads the launch extras, binds every view, wires the clicks, and then sends the plans
     * request when a network is available. The context and planClickListener fields are set before
     * the request goes out, and the response handlers use both.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // A window feature has to be requested before the content view is set, so this comes
            // before super.onCreate and setContentView.
            requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
            super.onCreate(savedInstanceState);
            Bundle dataBundle = getIntent().getExtras();
            firstLoad = true;
            Activity LiveActivity = LiveChatActivity.l0;
            if (LiveActivity != null) {
                LiveActivity.finish();
            }

            if (dataBundle != null) {

                activitySource = dataBundle.getString("activity");
                promoContent = dataBundle.getString("promocontent");
                photoUrl = dataBundle.getString("oppMembersPhoto", "");
                viewFrom = dataBundle.getString("ViewFrom");
            }
            String phoneNo = "";
            // On recreation only from is read back; tabIndex, fromMenu, productId, primeFlag and
            // the phone number keep their field defaults.
            if (savedInstanceState != null) {
                // Restore value of members from saved state
                fromSource = savedInstanceState.getString("from");
            } else {
                if (getIntent().getStringExtra("from") != null) {
                    fromSource = getIntent().getStringExtra("from");
                }
                phoneNo = getIntent().getStringExtra("PhoneNo");
                tabIndex = getIntent().getIntExtra("paymentPack", 1);
                fromMenu = getIntent().getBooleanExtra("isFromMenu", false);
                if (getIntent() != null && getIntent().getStringExtra("paymentproductid") != null) {
                    productId = getIntent().getStringExtra("paymentproductid");
                }
                // An empty primevalue is ignored, leaving the default "0".
                if (getIntent() != null && getIntent().getStringExtra("primevalue") != null && !getIntent().getStringExtra("primevalue").isEmpty()) {
                    primeFlag = getIntent().getStringExtra("primevalue");
                }

            }
            // Copied to Constants.primevalue, whether it came from the extra or kept its default.
            Constants.primevalue = primeFlag;
            setContentView(ResourceIds.LayoutIds.activityPaymentOffersNew);

            CommonUtilities.getInstance().setTransition(PaymentOffersActivityNew.this, 0);

            Toolbar toolbar = (Toolbar) findViewById(ResourceIds.Ids.toolbar);
            trkModule = Constants.trkModule;
            context = PaymentOffersActivityNew.this;
            CommonUtilities.getInstance().loadSharedPreferencesIntoConstants(context);
            CommonUtilities.getInstance().getSignalStrengthAndCarrier(context);
            matriId = SharedPreferenceData.getInstance().getDataInSharedPreferences((PaymentOffersActivityNew.this), "UserMatriId");
            exitPopupTextOrSkip = (TextView) findViewById(ResourceIds.Ids.toolbarSkipText);
            exitPopupTextOrSkip.setVisibility(View.GONE);
            setSupportActionBar(toolbar);
            actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            }

            // ContexualPromoBanner always shows the promo banner instead of a title; webapps does
            // so only with a non-empty photo url.
            if (activitySource != null && activitySource.equalsIgnoreCase("ContexualPromoBanner")) {
                exitPopupTextOrSkip.setVisibility(View.GONE);
                toolbar.setContentInsetStartWithNavigation(0);
                showPromoBanner();
            } else if (activitySource != null && activitySource.equalsIgnoreCase("webapps") && !photoUrl.equals("")) {
                exitPopupTextOrSkip.setVisibility(View.GONE);
                toolbar.setContentInsetStartWithNavigation(0);
                showPromoBanner();
            } else {

                actionBar.setTitle(ResourceIds.StringIds.paymentOffersTitle);
            }

            trkModule = Constants.trkModule;
            context = PaymentOffersActivityNew.this;
            planClickListener = this;
            CommonUtilities.getInstance().loadSharedPreferencesIntoConstants(context);
            CommonUtilities.getInstance().getSignalStrengthAndCarrier(context);
            matriId = SharedPreferenceData.getInstance().getDataInSharedPreferences((PaymentOffersActivityNew.this), "UserMatriId");
            tabTextFirst = (TextView) findViewById(ResourceIds.Ids.tabFirstTitle);
            tabTextSecond = (TextView) findViewById(ResourceIds.Ids.tabSecondTitle);
            tabTextThird = (TextView) findViewById(ResourceIds.Ids.tabThirdTitle);
            plansRecycler = (RecyclerView) findViewById(ResourceIds.Ids.plansRecycler);
            tabsRecycler = (RecyclerView) findViewById(ResourceIds.Ids.tabsRecycler);
            benefitsRecycler = (RecyclerView) findViewById(ResourceIds.Ids.benefitsRecycler);
            headerText = (AppCompatTextView) findViewById(ResourceIds.Ids.headerText);
            subHeaderText = (AppCompatTextView) findViewById(ResourceIds.Ids.subHeaderText);
            priceText = (AppCompatTextView) findViewById(ResourceIds.Ids.priceText);
            discountText = (AppCompatTextView) findViewById(ResourceIds.Ids.discountText);
            benefitsTitle = (TextView) findViewById(ResourceIds.Ids.benefitsTitle);
            contentView = findViewById(ResourceIds.Ids.contentView);
            needHelpText = (TextView) findViewById(ResourceIds.Ids.needHelpText);
            renewalNoteText = (TextView) findViewById(ResourceIds.Ids.renewalNoteText);
            tabFirstLayout = (LinearLayout) findViewById(ResourceIds.Ids.tabFirstLayout);
            tabSecondLayout = (LinearLayout) findViewById(ResourceIds.Ids.tabSecondLayout);
            tabThirdLayout = (LinearLayout) findViewById(ResourceIds.Ids.tabThirdLayout);
            tabFirstLabel = (TextView) findViewById(ResourceIds.Ids.tabFirstLabel);
            tabSecondLabel = (TextView) findViewById(ResourceIds.Ids.tabSecondLabel);
            tabThirdLabel = (TextView) findViewById(ResourceIds.Ids.tabThirdLabel);
            descriptionText = (TextView) findViewById(ResourceIds.Ids.descriptionText);
            planDescriptionText = (TextView) findViewById(ResourceIds.Ids.planDescriptionText);
            comboGroup = (Group) findViewById(ResourceIds.Ids.comboGroup);
            offerText = (TextView) findViewById(ResourceIds.Ids.offerText);
            tmeOfferText = (TextView) findViewById(ResourceIds.Ids.tmeOfferText);
            offerLabel = (TextView) findViewById(ResourceIds.Ids.offerLabel);
            offerIcon = (ImageView) findViewById(ResourceIds.Ids.offerIcon);
            firstBenefitText = (TextView) findViewById(ResourceIds.Ids.firstBenefitText);
            planTypeText = (TextView) findViewById(ResourceIds.Ids.planTypeText);
            comboRadioGroup = (RecursiveRadioGroup) findViewById(ResourceIds.Ids.comboRadioGroup);
            countdownText = (TextView) findViewById(ResourceIds.Ids.countdownText);
            countdownLabel = (TextView) findViewById(ResourceIds.Ids.countdownLabel);
            // The tab lists must exist before requestPlans below, because onPlansLoaded appends to
            // them.
            firstTabPlans = new ArrayList<>();
            secondTabPlans = new ArrayList<>();
            thirdTabPlans = new ArrayList<>();
            errorText = (TextView) findViewById(ResourceIds.Ids.errorText);
            progressBar = (ProgressBar) findViewById(ResourceIds.Ids.progressBar);
            retryView = findViewById(ResourceIds.Ids.retryLayout);
            upgradeButton = (CustomButton) findViewById(ResourceIds.Ids.upgradeNowButton);
            primePackagesLink = (TextView) findViewById(ResourceIds.Ids.primePackagesLink);
            scrollView = (ScrollView) findViewById(ResourceIds.Ids.scrollView);
            contentLayout = (LinearLayout) findViewById(ResourceIds.Ids.contentLayout);
            titleText = (TextView) findViewById(ResourceIds.Ids.titleText);
            retryView.setOnClickListener(PaymentOffersActivityNew.this);
            tabFirstLayout.setOnClickListener(PaymentOffersActivityNew.this);
            tabSecondLayout.setOnClickListener(PaymentOffersActivityNew.this);
            tabThirdLayout.setOnClickListener(PaymentOffersActivityNew.this);
            upgradeButton.setOnClickListener(PaymentOffersActivityNew.this);
            primePackagesLink.setOnClickListener(PaymentOffersActivityNew.this);
            // Cleared on entry, so a back press before any plan is opened reports an empty
            // product.
            Constants.PAY_PRODUCT_ID = "";
            String phone = phoneNo;

            // Hidden when the payment page is off; setNeedHelpText still fills its text later.
            if (!CommonUtilities.getInstance().isPaymentPageEnable())
                needHelpText.setVisibility(View.GONE);

            if (CommonUtilities.getInstance().isNetAvailable((PaymentOffersActivityNew.this))) {
                progressBar.setVisibility(View.VISIBLE);
                requestPlans();
            } else {
                CommonUtilities.getInstance().showNetworkErrorDialog(PaymentOffersActivityNew.this);
            }


            // A PhoneNo extra starts a call intent right after the plans request is sent; an empty
            // or missing number does nothing.
            if (phone == null || phone.length() == 0) {
            } else {

                CommonUtilities.getInstance().callPhoneIntent(context, phone);
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Stops the timers and clears paymentPageActive only when the payment page is enabled, then
     * writes PaymentAbadoned "0" in every case.
     */
    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            if (CommonUtilities.getInstance().isPaymentPageEnable()) {
                paymentPageActive = false;
                cancelTimers();
            }
            Activity LiveActivity = LiveChatActivity.l0;
            if (LiveActivity != null) {
                LiveActivity.finish();
            }
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(getApplicationContext(), "PaymentAbadoned", "0");
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Every toolbar item is treated as back with exit reason "1", and the item is always reported
     * as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        exitReason = "1";
        onBackPressed();
        return true;
    }

    /**
     * Chooses the server or the network message by connectivity at the moment of the error, then
     * swaps the spinner for the error text and the retry view.
     */
    private void showPlansError() {
        if (CommonUtilities.getInstance().isNetAvailable(getApplicationContext())) {
            errorText.setText(context.getResources().getString(ResourceIds.StringIds.serverErrorMessage));
        } else {
            errorText.setText(context.getResources().getString(ResourceIds.StringIds.networkErrorMessage));
        }
        progressBar.setVisibility(View.GONE);
        errorText.setVisibility(View.VISIBLE);
        retryView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceiveError(int MethodIndex, String Message) {
        // Always cancels the progress dialog. Only the plans request (2015) shows the error view,
        // so a failed 20022 leaves the exit dialog open.
        CommonUtilities.getInstance().cancelProgressDialog(PaymentOffersActivityNew.this);
        if (MethodIndex == 2015) {
            showPlansError();
        }
    }

    /**
     * Handles replies to 20022 and 2015. Any exception is tracked with the method index and the
     * raw response, and the finally block cancels the progress dialog on every path.
     */
    @Override
    public void onReceiveResult(int MethodIndex, Response Response) {
        try {
            Constants.isNetAvailable = CommonUtilities.getInstance().isNetAvailable(
                    getApplicationContext());

            final String ResponseStg = (String) Response.body();
            // A null body becomes "{}". For 20022 that makes getJSONObject throw, so the reply
            // ends in the catch below.
            JSONObject jsonObject = new JSONObject(ResponseStg != null ? ResponseStg : "{}");
            switch (MethodIndex) {
                case 20022: {
                    if (jsonObject.getJSONObject("PAYMENTTRACK")
                            .getString("RESPONSECODE")
                            .equalsIgnoreCase("200")) {
                        // exitDialog is set by showExitDialog, which is where sendPaymentRequest
                        // is called from.
                        exitDialog.dismiss();
                        handleExit();
                        CommonUtilities.getInstance().displayToastMessage(getResources().getString(ResourceIds.StringIds.paymentTrackSuccess), context);
                    }
                    break;
                }
                case 2015:
                    // A null body is parsed as an empty object above, so this check leads it to
                    // the error view.
                    if (ResponseStg != null) {
                        // Any code other than 200 shows the error view.
                        final String response_code = jsonObject.getString("RESPONSECODE");
                        if (response_code.equalsIgnoreCase("200")) {
                            RefineSearchParser refineSearchParser = new RefineSearchParser(PaymentOffersActivityNew.this);
                            if (jsonObject.has("GAMOOGATAG")) {
                                SharedPreferenceData.getInstance().updateDataInSharedPreferences(getApplicationContext(), Constants.GAMOOGATAG, jsonObject.getString("GAMOOGATAG"));
                            }
                            // Filled only while empty, so a number stored earlier is kept.
                            if (Constants.payment_assistance_no.equalsIgnoreCase("")) {
                                Constants.payment_assistance_no = jsonObject.getString("PAYMENTASSISTANCE");
                            }
                            bannerJson = jsonObject.getJSONObject("PAYMENTBANNERRESULT");
                            // The TWIN and COMBO fields are optional, and a missing one is passed
                            // as null; buildComboOptions checks COMBOCBSDOMAIN for that null.
                            packagesType = new PaymentPackagesType(jsonObject.getString("CURRENCY"), jsonObject.getString("PAYMENTASSISTANCE"),
                                    jsonObject.getString("SERVICETAXTEXT"), jsonObject.getString("SERVICETAX"), "0",
                                    bannerJson.getJSONObject("PAYMENTBANNER").getString("OFFERDESCRIPTION"),
                                    jsonObject.has("TWINCBSDOMAIN") ? jsonObject.getString("TWINCBSDOMAIN") : null,
                                    jsonObject.has("TWINBMDOMAIN") ? jsonObject.getString("TWINBMDOMAIN") : null,
                                    jsonObject.has("COMBOCBSDOMAIN") ? jsonObject.getString("COMBOCBSDOMAIN") : null,
                                    jsonObject.has("COMBOCBSCOPIEDDOMAIN") ? jsonObject.getJSONObject("COMBOCBSCOPIEDDOMAIN") : null);
                            // setupTabs must come first: it creates landingAdapter and tabNames,
                            // which onPlansLoaded's delayed selection and onPlanClicked use.
                            setupTabs(jsonObject);
                            onPlansLoaded(jsonObject, refineSearchParser);

                            try {
                                // The link appears only for eligible members, and its text names
                                // the other package set. With primeFlag "0" it reads "View our
                                // prime packages".
                                if (jsonObject.has("ISPRIMEELIGIBLEMEMBER") && !jsonObject.getString("ISPRIMEELIGIBLEMEMBER").isEmpty() && jsonObject.getString("ISPRIMEELIGIBLEMEMBER").equals("1")) {
                                    primePackagesLink.setVisibility(View.VISIBLE);
                                    primePackagesLink.setPaintFlags(primePackagesLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                    String linkText = "View our ";
                                    if (primeFlag.equals("0")) {
                                        linkText += "prime packages";
                                    } else {
                                        linkText += "regular packages";
                                    }
                                    primePackagesLink.setText(linkText);
                                } else {
                                    primePackagesLink.setVisibility(View.GONE);
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }


                            // Each optional block has its own try, so a failure in one does not
                            // stop the content from being shown below.
                            try {
                                setNeedHelpText(jsonObject.optString("NEEDHELP"), jsonObject.optString("PAYMENTASSISTANCE"));
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }


                            try {
                                if (jsonObject.has("TMEOFFER") && !jsonObject.optString("TMEOFFER").isEmpty()) {
                                    tmeOfferText.setVisibility(View.VISIBLE);
                                    tmeOfferText.setText(CommonUtilities.getInstance().setFromHtml(jsonObject.optString("TMEOFFER")));
                                } else {
                                    tmeOfferText.setVisibility(View.GONE);
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                            Constants.PAY_PRODUCT_FLAG = true;
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(ResourceIds.StringIds.gaPaymentCategory), context.getResources().getString(ResourceIds.StringIds.gaPaymentAction), context.getResources().getString(ResourceIds.StringIds.gaPaymentLabel), 1L);
                            // With a productId extra, that plan's payment screen opens right on
                            // top of this one.
                            if (!productId.isEmpty()) {
                                openPaymentCards(jsonObject.getString("CURRENCY"), productId);
                            }

                            retryView.setVisibility(View.GONE);
                            errorText.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            scrollView.setVisibility(View.VISIBLE);
                            contentView.setVisibility(View.VISIBLE);
                            if (activitySource != null && (activitySource.equalsIgnoreCase("RmAssistedPopup") || activitySource.equalsIgnoreCase("RmAssistedPromo"))) {
                            } else {
                                // Landing tab preference: the daily offer key first, then LANDING,
                                // then index 1; dailyOfferKey "3" selects index 2. RM-assisted
                                // sources skip this and rely on the delayed selection in
                                // onPlansLoaded.
                                if (dailyOfferKey != null && !dailyOfferKey.equals("")) {
                                    if (landingAdapter != null)
                                        landingAdapter.selectItem(Integer.parseInt(dailyOfferKey) - 1, "");
                                } else if (jsonObject.getString("LANDING") != null && !jsonObject.getString("LANDING").equals("")) {
                                    if (landingAdapter != null)
                                        landingAdapter.selectItem(Integer.parseInt(jsonObject.getString("LANDING")) - 1, "");
                                } else {
                                    if (landingAdapter != null)
                                        landingAdapter.selectItem(1, "");
                                }
                            }
                            // A SEGMENT_TIME of 0 skips this. Otherwise SEGMENT_USER is reset now
                            // and set true by segmentRunnable after that delay, unless
                            // cancelTimers removes the runnable first.
                            if (handler != null && Constants.SEGMENT_TIME != 0) {
                                Constants.SEGMENT_USER = false;
                                handler.postDelayed(segmentRunnable, Constants.SEGMENT_TIME);
                            }

                        } else {
                            showPlansError();
                        }
                    } else {
                        // Same messages as showPlansError, plus a toast when offline.
                        if (CommonUtilities.getInstance().isNetAvailable(getApplicationContext())) {
                            errorText.setText(context.getResources().getString(ResourceIds.StringIds.serverErrorMessage));
                        } else {
                            {
                                Toast.makeText(context, context.getResources().getString(ResourceIds.StringIds.networkErrorMessage), Toast.LENGTH_SHORT).show();
                                errorText.setText(context.getResources().getString(ResourceIds.StringIds.networkErrorMessage));
                            }
                        }
                        progressBar.setVisibility(View.GONE);
                        errorText.setVisibility(View.VISIBLE);
                        retryView.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        } catch (Exception e) {
            e.toString();
            ExceptionTrack.getInstance().TrackResponseCatch(e, "" + MethodIndex, Response);
        } finally {
            CommonUtilities.getInstance().cancelProgressDialog(PaymentOffersActivityNew.this);

        }
    }


    /**
     * Shifts tracking so the previous module becomes the referrer, then makes a fresh id of 10
     * characters from a UUID with its dashes removed. It restarts the chat timer when the payment
     * page is enabled, and marks PaymentAbadoned "1" until a back press or onDestroy writes "0".
     */
    @Override
    public void onResume() {
        super.onResume();
        Constants.trkReferrer = Constants.trkModule;
        Constants.trkModule = PaymentOffersActivityNew.this.getResources().getString(ResourceIds.StringIds.paymentOffersScreen);
        Constants.trkUniqId = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        if (CommonUtilities.getInstance().isPaymentPageEnable()) {
            startNordaliaTimer();
        }
        SharedPreferences sharedPreferences = getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, MODE_PRIVATE);
        // The key is saved when absent and updated otherwise; either way it holds "1" while this
        // screen is resumed.
        if (!sharedPreferences.contains("PaymentAbadoned")) {
            SharedPreferenceData.getInstance().SaveDataInSharedPreferences(getApplicationContext(), new String[]{"PaymentAbadoned"}, new String[]{"1"});
        } else {
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(getApplicationContext(), "PaymentAbadoned", "1");
        }

    }

    /**
     * Copies all launch extras into the saved state, so onCreate can read from back after
     * recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle SavedInstanceState = getIntent().getExtras();
        if (SavedInstanceState != null) {
            outState.putAll(SavedInstanceState);
        }
    }

    /**
     * Cancels the timers and sets firstLoad, so the next onResume uses NORDALIA_AUTO_OPEN_TIME
     * again.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (CommonUtilities.getInstance().isPaymentPageEnable()) {
            cancelTimers();
            firstLoad = true;
        }
    }

    /**
     * Builds the parameter list for request 2015 with 21 entries: member id, country code, six
     * fixed values, a blank, three resource strings, a source label, seven blanks and primeFlag
     * last. Entries are told apart only by position, so adding or removing one shifts every later
     * value. The reply arrives in the 2015 case of onReceiveResult.
     */
    public void requestPlans() {
        try {
            final ArrayList<String> requestDataArray;

            requestDataArray = new ArrayList<>();
            requestDataArray.add(matriId);
            requestDataArray.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "Country_Code"));
            requestDataArray.add("true");
            requestDataArray.add("0");
            requestDataArray.add("");
            requestDataArray.add("4");
            requestDataArray.add("0");
            requestDataArray.add("0");
            requestDataArray.add("");
            Constants.trkReferrer = getResources().getString(ResourceIds.StringIds.upgradeReferrer);
            requestDataArray.add(getResources().getString(ResourceIds.StringIds.planRequestSource));
            requestDataArray.add(getResources().getString(ResourceIds.StringIds.planRequestPlatform));
            requestDataArray.add(getResources().getString(ResourceIds.StringIds.planRequestVersion));
            requestDataArray.add("Menu - UpgradeNow");
            requestDataArray.add("");
            requestDataArray.add("");
            requestDataArray.add("");
            requestDataArray.add("");
            requestDataArray.add("");
            requestDataArray.add("");
            requestDataArray.add("");
            requestDataArray.add(primeFlag);
            Call<String> requestCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2015), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestDataArray, 2015));
            pendingCalls.add(requestCall);
            RetrofitConnect.getInstance().AddToEnqueue(requestCall, responseCallback, 2015);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Enqueues request 20119 with the member id and the country code, using the same callback as
     * the other requests.
     */
    public void requestComboData() {
        try {
            final ArrayList<String> requestDataArray;

            requestDataArray = new ArrayList<String>();
            requestDataArray.add(matriId);
            requestDataArray.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "Country_Code"));
            Call<String> requestCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(20119), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestDataArray, 20119));
            pendingCalls.add(requestCall);
            RetrofitConnect.getInstance().AddToEnqueue(requestCall, responseCallback, 20119);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Packs the selected plan's fields into the HashMap extra for Paymentmode. comboCbsId goes in
     * as CbsComboShadowId and is empty unless a template 2 combo was shown. The method then sends
     * an analytics event.
     */
    public final void openPaymentForSelected() {
        try {

            if (selectedPlan != null) {
                paymentParams = new HashMap<>();
                paymentBundle = new Bundle();
                Constants.flagPaymentFragment = 1;
                paymentParams.put("NAME", selectedPlan.getNAME());
                paymentParams.put("VALIDMONTHS", selectedPlan.getVALIDMONTHS());
                paymentParams.put("VALIDDAYS", selectedPlan.getVALIDDAYS());
                paymentParams.put("OFFERAVAILABLE", selectedPlan.getOFFERAVAILABLE());
                paymentParams.put("PHONECOUNT", selectedPlan.getPHONECOUNT());
                paymentParams.put("SMSCOUNT", selectedPlan.getSMSCOUNT());
                paymentParams.put("RATE", selectedPlan.getRATE());
                paymentParams.put("OFFERRATE", selectedPlan.getOFFERRATE());
                paymentParams.put("PRODUCTID", selectedPlan.getPRODUCT_ID());
                paymentParams.put("CbsComboShadowId", comboCbsId);
                paymentBundle.putSerializable("HashMap", paymentParams);
                paymentBundle.putSerializable("currency", packagesType.getCURRENCY());
                // Recorded so a later back press reports this product to the lead API.
                Constants.PAY_PRODUCT_ID = selectedPlan.getPRODUCT_ID();
                context.startActivity(new Intent(context, Paymentmode.class).putExtra("payBundle", paymentBundle));

                // The label follows VALIDMONTHS 3, 6 or 12; any other value gives an empty label.
                String labelTxt = selectedPlan.getVALIDMONTHS().equalsIgnoreCase("3") ? getResources().getString(ResourceIds.StringIds.threeMonthPlanScreen) :
                        selectedPlan.getVALIDMONTHS().equalsIgnoreCase("6") ? getResources().getString(ResourceIds.StringIds.sixMonthPlanScreen) :
                                selectedPlan.getVALIDMONTHS().equalsIgnoreCase("12") ? getResources().getString(ResourceIds.StringIds.twelveMonthPlanScreen) :
                                        "";
                // Example: name "Gold - Plus" becomes "GoldPlus_UpgradeNow".
                String actionStr = selectedPlan.getNAME().replace("-", "").replace(" ", "") + "_UpgradeNow";
                CommonServiceCodes.getInstance().sendFATrack(PaymentOffersActivityNew.this, labelTxt, actionStr, getString(ResourceIds.StringIds.upgradeNowCategory));
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }


    /**
     * A null list is ignored; otherwise the first plan of the list is selected.
     */
    public final void showTabPlans(ArrayList<PaymentMembershipPlans> tabPlans) {

        if (tabPlans != null) {
            plansAdapter.showPlans(tabPlans, 0);
        }
    }

    /**
     * Maps a benefit key, ignoring case, to its icon; unknown keys get the tag icon.
     */
    public final Drawable drawableForBenefit(String id) {

        if (id.equalsIgnoreCase("NUMBER")) {
            return getResources().getDrawable(ResourceIds.DrawableIds.benefitNumberIcon);
        } else if (id.equalsIgnoreCase("MESSAGE")) {
            return getResources().getDrawable(ResourceIds.DrawableIds.benefitMessageIcon);
        } else if (id.equalsIgnoreCase("HORO")) {
            return getResources().getDrawable(ResourceIds.DrawableIds.benefitHoroIcon);
        } else if (id.equalsIgnoreCase("TAG")) {
            return getResources().getDrawable(ResourceIds.DrawableIds.benefitTagIcon);
        } else if (id.equalsIgnoreCase("EXPECTATION")) {
            return getResources().getDrawable(ResourceIds.DrawableIds.benefitExpectationIcon);
        } else if (id.equalsIgnoreCase("HANDPICKS")) {
            return getResources().getDrawable(ResourceIds.DrawableIds.benefitHandpicksIcon);
        } else if (id.equalsIgnoreCase("CONTACT")) {
            return getResources().getDrawable(ResourceIds.DrawableIds.benefitContactIcon);
        } else if (id.equalsIgnoreCase("MEETING")) {
            return getResources().getDrawable(ResourceIds.DrawableIds.benefitMeetingIcon);
        } else if (id.equalsIgnoreCase("FUPBENEFIT")) {
            return getResources().getDrawable(ResourceIds.DrawableIds.benefitFupIcon);
        } else {
            return getResources().getDrawable(ResourceIds.DrawableIds.benefitTagIcon);
        }
    }


    /**
     * Creates the benefits adapter and its horizontal layout once; later calls only pass the new
     * plan to updatePlan.
     */
    public final void showBenefits(PaymentMembershipPlans selectedPlan) {

        try {
            LinearLayoutManager gridLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);

            if (benefitsAdapter == null) {
                benefitsAdapter = new BenefitsAdapter(PaymentOffersActivityNew.this, selectedPlan);
                benefitsRecycler.setLayoutManager(gridLayoutManager);
                benefitsRecycler.setNestedScrollingEnabled(false);
                benefitsRecycler.setAdapter(benefitsAdapter);
            } else {
                benefitsAdapter.updatePlan(selectedPlan);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Posted from onReceiveResult after SEGMENT_TIME and removed by cancelTimers. When it runs it
     * sets the static SEGMENT_USER flag, which the timer task and openLiveChatNow clear.
     */
    public Runnable segmentRunnable = new Runnable() {
        public void run() {
            Constants.SEGMENT_USER = true;
        }
    };
}
