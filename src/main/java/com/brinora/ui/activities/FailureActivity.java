/*
 * Shows a payment-failure screen that re-displays the package or add-on the user tried to buy,
 * with its price, GST and discounts, and offers the payment options again. onCreate reads the
 * "package", "pay_option", "failure" and "currency" extras and fills the summary views. Then
 * showAddonPackages, or the separate add-on branch, computes the payable amount into amountString
 * and builds one row per payment option. Tapping a row requests either a Paytm checksum (option
 * "18", service 20121) or a payment redirect (service 2018). onReceiveResult then shows a payment
 * fragment or starts PaymentActivity or DoorStepPayment, while analytics fire once per return
 * after a stop.
 */
package com.brinora.ui.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brinora.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.UpiParser;
import com.brinora.helpers.CustomButton;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import com.brinora.view.payment.DoorStepPayment;
import com.brinora.view.webview.WebViewActivity;
import com.nordalia.livechat.client.LiveChatActivity;
import com.razorpay.BaseRazorpay;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.ActivityFailureBinding;
import unnamed.ApiCallbackListener;
import unnamed.BankPickerFragment;
import unnamed.BindingUtil;
import unnamed.CardPaymentFragment;
import unnamed.CashPaymentFragment;
import unnamed.ColorResolver;
import unnamed.DefaultPaymentFragment;
import unnamed.ErrorLogger;
import unnamed.NetBankingPaymentFragment;
import unnamed.Nullable2;
import androidx.appcompat.app.ActionBar;
import unnamed.Tooltip;
import unnamed.TooltipStyle;

/**
 * Activity that sends its own Retrofit requests and receives their replies through
 * ApiCallbackListener. It also listens to the net banking and bank picker fragments. Most handlers
 * wrap their work in try/catch and pass exceptions to ExceptionTrack, so a bad value skips the
 * rest of that block instead of leaving the handler.
 */
@SuppressLint("InflateParams")
public class FailureActivity extends BaseScreenActivity implements ApiCallbackListener, View.OnClickListener, AdapterView.OnItemClickListener, NetBankingPaymentFragment.PaymentOptionListener, BankPickerFragment.BankPickerListener {

    /**
     * String fields of the chosen package. They come first from the "package" extra and are later
     * extended with ORDERID, currency and amount fields from the 2018 reply. Keys such as
     * OFFERRATE, GSTRATE, GSTEXCLUSIVEFLAG and HIGHERPACKENABLE drive the totals and the
     * navigation.
     */
    private HashMap<String, String> packageMap;
    private TextView validityText;
    private TextView monthsText;
    private TextView rateText;
    private LinearLayout addonLayout;
    private LinearLayout packagesLayout;
    private TextView totalText;
    private TextView discountLabel;
    private TextView discountAmountText;
    private TextView gstContentText;
    private TextView gstAmountText;
    private LinearLayout gstLayout;
    public TextView gstText;
    private TextView offerRateText;
    private TextView titleText;
    private TextView razorpayText;
    private FrameLayout drawerContainer;
    private DrawerLayout drawerLayout;
    private ActivityFailureBinding binding;
    /**
     * Bank display names from NETBANKINGBANKS, sorted alphabetically and handed to
     * BankPickerFragment.
     */
    private ArrayList<String> netBankNames;
    private CustomButton continueButton;
    private TextView helpText;
    /**
     * Bank id to bank name, from the same reply; passed to the payment fragments as
     * "net_bank_map".
     */
    private HashMap<String, String> netBankMap;
    /**
     * Running payable amount in the combined package flow, set by showAddonPackages and changed by
     * the add-on checkboxes. The separate add-on branch of onCreate uses a local variable of the
     * same name instead.
     */
    private double totalAmount = 0;
    /**
     * True while the failure analytics still have to be sent; onCreate and onStop set it and
     * sendFailureAnalytics clears it.
     */
    private boolean analyticsPending = true;
    /**
     * One map per payment option holding at least PAYMENTOPTION, LABEL and DESCRIPTION; the list
     * comes from the "pay_option" extra.
     */
    private ArrayList<HashMap<String, String>> paymentOptions;
    /**
     * Currency prefix for the package amounts, read from the "currency" extra.
     */
    String currencySymbol = "";
    /**
     * In the separate add-on flow, the key of the add-on read from ADDONSELECTPACKAGE. It takes
     * the place of the product id in every request and intent of that flow.
     */
    private String addonProductId = "";
    private Timer refreshTimer = null;
    private TimerTask refreshTask = null;
    /**
     * Last add-on object read by showAddonPackages; the checkbox listeners take only its CURRENCY
     * from it.
     */
    private JSONObject selectedAddonJson = null;
    /**
     * Ids of the add-ons whose checkbox is ticked, in tick order; sent comma-joined as the add-on
     * list of each request and intent.
     */
    private ArrayList<String> selectedAddonIds = new ArrayList<>();
    /**
     * Amount sent with service 2018 and passed as the AMOUNT extra, kept as digits without
     * grouping, e.g. "7080".
     */
    private String amountString = "";

    /**
     * Retrofit service built on UrlGenerator's base URL for 20049; both requests of this screen go
     * through it.
     */
    private ApiServices apiService = RetrofitConnect.getInstance().
            retrofit(UrlGenerator.getRetrofitBaseUrl(20049));
    /**
     * Each request this screen enqueues is appended here.
     */
    private List<Call> pendingCalls = new ArrayList<>();
    private FragmentManager fragmentManager = null;
    private FragmentTransaction fragmentTransaction = null;
    private Fragment currentFragment = null;
    private boolean paymentInProgress = false;
    private ProgressDialog progressDialog = null;
    /**
     * Receiver passed to AddToEnqueue, so replies come back to onReceiveError and onReceiveResult
     * on this activity.
     */
    private ApiCallbackListener responseListener = this;
    /**
     * Option code and container id saved by requestPaymentStatusCheck. The 2018 reply handler
     * reads them to choose and place the payment fragment.
     */
    private String payOptionId;
    private int fragmentContainerId;
    /**
     * One-based row index of the last tapped option; subtracting one gives the index into
     * paymentOptions.
     */
    private Integer selectedPosition = 0;
    /**
     * PAYMENTOPTION tag of the tapped row, or "" when nothing is selected.
     */
    private String selectedPaymentOption = "";
    /**
     * GSTRATE of the package, stored when the separate GST amount row is shown.
     */
    private String gstRate = "";

    /**
     * Copies the SELECTEDPACKAGEDESC fields of a 2018 reply into packageMap. CURRENCY is stored
     * under "selected_CURRENCY", the rate's TOTALDISPLAYAMOUNTPAID under "TOTAL_AMOUNT", and
     * AddonPacks is reset to "". A missing key throws at its getString, so the entries before it
     * stay written and the rest are skipped.
     */
    private void fillPackageDetails(JSONObject json, JSONObject packageRate) {
        try {
            // Every value is copied as a string; numeric fields are parsed later where they are
            // used.
            JSONObject selectedPackage = json.getJSONObject("SELECTEDPACKAGEDESC");
            packageMap.put("NAME", selectedPackage.getString("NAME"));
            packageMap.put("VALIDMONTHS", selectedPackage.getString("VALIDMONTHS"));
            packageMap.put("VALIDDAYS", selectedPackage.getString("VALIDDAYS"));
            packageMap.put("PHONECOUNT", selectedPackage.getString("PHONECOUNT"));
            packageMap.put("SMSCOUNT", selectedPackage.getString("SMSCOUNT"));
            packageMap.put("PROFILEHIGHLIGHTERDAYS", selectedPackage.getString("PROFILEHIGHLIGHTERDAYS"));
            packageMap.put("RATE", selectedPackage.getString("RATE"));
            packageMap.put("PRODUCT_ID", selectedPackage.getString("PRODUCT_ID"));
            packageMap.put("selected_CURRENCY", selectedPackage.getString("CURRENCY"));
            packageMap.put("TOTAL_AMOUNT", packageRate.getString("TOTALDISPLAYAMOUNTPAID"));
            packageMap.put("AddonPacks", "");
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Replaces whatever is in the container id with currentFragment and records the transaction on
     * the back stack, so Back undoes the replace. Callers must assign currentFragment first.
     */
    private void showFragment(int id) {
        try {
            // The manager and transaction are kept in fields that every fragment operation here
            // overwrites.
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.addToBackStack("");
            fragmentTransaction.replace(id, currentFragment);
            fragmentTransaction.commit();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }

    /**
     * Opens the bank picker over the screen. The drawer is locked open (mode 2,
     * LOCK_MODE_LOCKED_OPEN), then a BankPickerFragment is added into drawer_container on the back
     * stack, given the tapped position and the sorted bank names.
     */
    @Override
    public void onPaymentOptionSelected(int position) {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt(getString(R.string.bank_position_key), position);
            bundle.putStringArrayList("netbank", netBankNames);
            drawerLayout.setDrawerLockMode(2, drawerContainer);
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            BankPickerFragment bankPickerFragment = new BankPickerFragment();
            bankPickerFragment.setArguments(bundle);
            fragmentTransaction.add(R.id.drawer_container, bankPickerFragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Closes the bank drawer when it is open; the position argument plays no part.
     */
    @Override
    public void closeDrawerIfOpen(int position) {
        if (drawerLayout.isDrawerOpen(drawerContainer)) {
            drawerLayout.closeDrawer(drawerContainer);
        }
    }

    /**
     * Sets up the toolbar and views, then fills the summary in one of two ways. The combined flow
     * formats the package from packageMap and lets showAddonPackages total it; the separate add-on
     * flow reads the add-on from ADDONSELECTPACKAGE. Only Resources.NotFoundException and
     * NumberFormatException are caught at this level; other exceptions leave the method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // The binding supplies paymentOptionsContainer, headerLayout and footerLayout;
            // bindViews finds the other views by id.
            binding = (ActivityFailureBinding) BindingUtil.setContentView(this, R.layout.activity_failure);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeButtonEnabled(true);
                actionBar.setTitle("Payment Failure");
            }
            // bindViews must run before the extras are read, because it sets paymentOptions to an
            // empty list that the "pay_option" extra then replaces.
            bindViews();
            binding.headerLayout.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.GONE);
            // Builds the clickable "Call ... | Live Chat" line with the payment assistance number.
            setHelpText("Need help ?", Constants.payment_assistance_no);
            // Resets the "PaymentAbadoned" preference to "0" each time this screen is created,
            // then records an analytics event with value 1.
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(getApplicationContext(), "PaymentAbadoned", "0");
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(FailureActivity.this, getResources().getString(R.string.ga_category), getResources().getString(R.string.ga_action), getResources().getString(R.string.ga_label), 1L);
            analyticsPending = true;
            // When LiveChatActivity.l0 holds an activity, it is finished here; onDestroy does the
            // same.
            if (LiveChatActivity.l0 != null) {
                Activity activity = LiveChatActivity.l0;
                activity.finish();
            }
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            StringBuilder stringBuilder = new StringBuilder();
            ArrayList<String> failureOptions = intent.getStringArrayListExtra("failure");
            // The currency symbol is read before the bundle so that every amount formatted below
            // can be prefixed with it.
            currencySymbol = intent.getStringExtra("currency");
            if (bundle != null) {
                // Both extras are Serializable. packageMap is expected to be present, since every
                // branch below reads it.
                paymentOptions = (ArrayList) bundle.getSerializable("pay_option");
                packageMap = (HashMap) bundle.getSerializable("package");
            }
            // Combined flow: the membership package with optional add-ons.
            if (!Constants.ADDON_SEPERATE) {
                if (packageMap.get("NAME").contains("Assisted")) {
                    // Plural follows the month count: VALIDMONTHS "3" with NAME "Gold" gives "3
                    // months Gold Membership", and "1" gives "1 month ...". Names containing
                    // "Assisted" get no " Membership" suffix.
                    validityText.setText(packageMap.get("VALIDMONTHS") + (Integer.parseInt(packageMap.get("VALIDMONTHS")) > 1 ? " months " : " month ") + packageMap.get("NAME"));
                } else {
                    validityText.setText(packageMap.get("VALIDMONTHS") + (Integer.parseInt(packageMap.get("VALIDMONTHS")) > 1 ? " months " : " month ") + packageMap.get("NAME") + " Membership");
                }
                monthsText.setText(packageMap.get("VALIDMONTHS") + (Integer.parseInt(packageMap.get("VALIDMONTHS")) > 1 ? " months" : " month"));
                // "#,###,###" groups thousands and drops decimals, e.g. 12500 shows as "12,500".
                // RATE must parse as an int, or the NumberFormatException skips the rest of
                // onCreate.
                rateText.setText(CommonUtilities.getInstance().setFromHtml(currencySymbol + " " + new DecimalFormat("#,###,###").format(Integer.parseInt(packageMap.get("RATE")))));

                // With an offer, the offer price is shown and the list price is struck through;
                // without one, the list price alone is shown at 18sp.
                if (packageMap.get("OFFERAVAILABLE").equalsIgnoreCase("1")) {
                    offerRateText.setVisibility(View.VISIBLE);
                    offerRateText.setText(CommonUtilities.getInstance().setFromHtml(currencySymbol + " " + new DecimalFormat("#,###,###").format(Integer.parseInt(packageMap.get("OFFERRATE")))));
                    rateText.setText(CommonUtilities.getInstance().setFromHtml(currencySymbol + " " + new DecimalFormat("#,###,###").format(Integer.parseInt(packageMap.get("RATE")))));
                    rateText.setPaintFlags(rateText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    rateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 18.0);
                }
                // Provisional total and amountString from OFFERRATE; showAddonPackages overwrites
                // both with the computed total.
                totalText.setText(CommonUtilities.getInstance().setFromHtml(currencySymbol + " " + new DecimalFormat("#,###,###").format(Integer.parseInt(packageMap.get("OFFERRATE")))));
                amountString = packageMap.get("OFFERRATE");
                try {
                    // GSTEXCLUSIVEFLAG "0" shows GSTCONTENT as a single text line instead of an
                    // amount row. Otherwise, when both GSTCONTENT and GSTRATE exist, the GST
                    // amount row is shown. Parse errors here are printed and do not stop the rest
                    // of onCreate.
                    if (packageMap.containsKey("GSTEXCLUSIVEFLAG") && packageMap.get("GSTEXCLUSIVEFLAG").equalsIgnoreCase("0")) {
                        gstLayout.setVisibility(View.GONE);
                        gstText.setVisibility(View.VISIBLE);
                        gstText.setText(packageMap.get("GSTCONTENT"));
                    } else if (packageMap.containsKey("GSTCONTENT") && packageMap.containsKey("GSTRATE")) {
                        gstText.setVisibility(View.GONE);
                        gstLayout.setVisibility(View.VISIBLE);
                        gstContentText.setText(packageMap.get("GSTCONTENT"));
                        gstAmountText.setText(CommonUtilities.getInstance().setFromHtml(currencySymbol + " " + new DecimalFormat("#,###,###").format(Integer.parseInt(packageMap.get("GSTRATE")))));
                        gstRate = packageMap.get("GSTRATE");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showAddonPackages();
            } else {
                // Separate add-on flow: ADDONSELECTPACKAGE is a JSON object keyed by add-on id.
                // Each key overwrites the same views, so with several keys the last one's values
                // stay shown and addonProductId keeps the last key.
                try {
                    String addonPackages = packageMap.get("ADDONSELECTPACKAGE");
                    JSONObject json = new JSONObject(addonPackages);
                    Iterator keys = json.keys();
                    while (keys.hasNext()) {
                        addonProductId = (String) keys.next();
                        JSONObject object = json.getJSONObject(addonProductId);
                        // ADDONREFID "2" marks a count-based add-on, shown as "<COUNT> counts
                        // <NAME>"; other add-ons are shown by months like the package.
                        if ((object.getString("ADDONREFID")).equalsIgnoreCase("2")) {
                            validityText.setText((object.getString("COUNT") + " counts " + (object.getString("NAME"))));
                        } else {
                            validityText.setText((object.getString("VALIDMONTHS")) + (Integer.parseInt(object.getString("VALIDMONTHS")) > 1 ? " months " : " month ") + (object.getString("NAME")));
                        }
                        // Add-on prices use the add-on's own CURRENCY rather than currencySymbol.
                        rateText.setText(CommonUtilities.getInstance().setFromHtml(object.getString("CURRENCY") + " " + new DecimalFormat("#,###,###").format(Integer.parseInt(object.getString("OFFERRATE")))));
                        if (object.getString("OFFERAVAILABLE").equalsIgnoreCase("1")) {
                            offerRateText.setVisibility(View.VISIBLE);
                            offerRateText.setText(CommonUtilities.getInstance().setFromHtml(object.getString("CURRENCY") + " " + new DecimalFormat("#,###,###").format(Integer.parseInt(object.getString("OFFERRATE")))));
                            rateText.setText(CommonUtilities.getInstance().setFromHtml(object.getString("CURRENCY") + " " + new DecimalFormat("#,###,###").format(Integer.parseInt(object.getString("RATE")))));
                            rateText.setPaintFlags(rateText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        } else {
                            rateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 18.0);
                        }
                        // With exclusive GST, the add-on's own GSTRATE is added to its OFFERRATE;
                        // 1000 + 180 gives a total of 1,180 and amountString "1180". This
                        // totalAmount is a local int, so the field keeps its earlier value.
                        if (packageMap.containsKey("GSTEXCLUSIVEFLAG") && packageMap.get("GSTEXCLUSIVEFLAG").equalsIgnoreCase("1") && (object.has("OFFERRATE"))) {
                            int totalAmount = Integer.parseInt(object.getString("OFFERRATE")) + Integer.parseInt(object.getString("GSTRATE"));
                            totalText.setText(CommonUtilities.getInstance().setFromHtml(object.getString("CURRENCY") + " " + new DecimalFormat("#,###,###").format(totalAmount)));
                            amountString = (String.valueOf(totalAmount));
                        } else {
                            totalText.setText(CommonUtilities.getInstance().setFromHtml(object.getString("CURRENCY") + " " + new DecimalFormat("#,###,###").format(Integer.parseInt(object.getString("OFFERRATE")))));
                            amountString = object.getString("OFFERRATE");
                        }
                        try {
                            // Same GST rule as the combined flow, except that the amount row needs
                            // the add-on to have OFFERRATE and shows the add-on's GSTRATE.
                            if (packageMap.containsKey("GSTEXCLUSIVEFLAG") && packageMap.get("GSTEXCLUSIVEFLAG").equalsIgnoreCase("0")) {
                                gstLayout.setVisibility(View.GONE);
                                gstText.setVisibility(View.VISIBLE);
                                gstText.setText(packageMap.get("GSTCONTENT"));
                            } else if (packageMap.containsKey("GSTCONTENT") && packageMap.containsKey("GSTRATE") && (object.has("OFFERRATE"))) {
                                gstText.setVisibility(View.GONE);
                                gstLayout.setVisibility(View.VISIBLE);
                                gstContentText.setText(packageMap.get("GSTCONTENT"));
                                gstAmountText.setText(CommonUtilities.getInstance().setFromHtml(object.getString("CURRENCY") + " " + new DecimalFormat("#,###,###").format(Integer.parseInt(object.getString("GSTRATE")))));
                                gstRate = packageMap.get("GSTRATE");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    populatePaymentOptions();
                } catch (JSONException e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                }
            }
            // Each failure message ends with a newline, so ["Declined", "Retry"] gives
            // "Declined\nRetry\n" in the status text.
            for (String s : failureOptions) {
                stringBuilder.append(s).append("\n");
            }
            razorpayText.setText(stringBuilder.toString());
            // A package with VALIDMONTHS "0" hides the months line. This runs in both flows and
            // reads packageMap.
            if ((Integer.parseInt(packageMap.get("VALIDMONTHS"))) == 0) {
                monthsText.setVisibility(View.GONE);
            }
        } catch (Resources.NotFoundException | NumberFormatException e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }

    /**
     * Sends the failure events only while analyticsPending is true, clearing it first. Repeated
     * onResume calls without an onStop in between send nothing. If sending throws, the exception
     * is logged and the flag stays false until the next onStop.
     */
    private void sendFailureAnalytics() {
        try {
            if (analyticsPending) {
                analyticsPending = false;
                CommonServiceCodes.getInstance().NordaliaApiCall(FailureActivity.this,
                        "Failure");
                com.nordalia.livechat.client.a.h().o(2, Constants.MATRIID, Constants.LOGIN_DOMAIN_NAME,
                        SharedPreferenceData.getInstance().getDataInSharedPreferences(FailureActivity.this,
                                Constants.NUMBEROFPAYMENTS), SharedPreferenceData.getInstance().getDataInSharedPreferences(FailureActivity.this,
                                Constants.GAMOOGATAG));
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Requests a Paytm checksum (service 20121) only when the network is up and BaseRazorpay
     * reports at least one app that supports UPI. Otherwise it shows a toast and sends nothing.
     * The reply goes to onReceiveResult, which opens the UPI web view.
     */
    private void requestPayTmChecksum(String paytmId) {
        boolean networkFlag = CommonUtilities.getInstance().isNetAvailable(this);
        if (networkFlag && BaseRazorpay.getAppsWhichSupportUpi(this).size() > 0) {
            if (!isFinishing()) {
                // This path uses the shared CommonUtilities dialog, which the 20121 handler and
                // onReceiveError cancel. The 2018 path uses the progressDialog field instead.
                CommonUtilities.getInstance().showProgressDialog(this, getResources().getString(R.string.loading_message));
            }
            // Positional parameters for service 20121: member id, country code, product or add-on
            // id, "501", option code, "app", the add-on list, and a flag that is "1" when any
            // add-on is ticked.
            ArrayList<String> inputParam = new ArrayList<>();
            inputParam.add(Constants.MATRIID);
            inputParam.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "Country_Code"));
            inputParam.add(Constants.ADDON_SEPERATE ? addonProductId : packageMap.get("PRODUCT_ID"));
            inputParam.add("501");
            inputParam.add(paytmId);
            inputParam.add("app");
            // In the combined flow the list's toString is stripped of its brackets, so ["101",
            // "102"] is sent as "101, 102", with a space after the comma. The 2018 request uses
            // String.join and has no space.
            inputParam.add(Constants.ADDON_SEPERATE ? addonProductId : selectedAddonIds.toString().replace("[", "").replace("]", ""));
            inputParam.add(String.valueOf((selectedAddonIds.size() >= 1) ? "1" : "0"));
            Call<String> call = apiService.generatePayTMChecksum(UrlGenerator.getRetrofitRequestUrlForPost(20121),
                    WebServiceUrlParameters.getInstance().getRetroFitParameters(inputParam, 20121));
            pendingCalls.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, responseListener, 20121);

        } else {
            Toast.makeText(this, getResources().getString(R.string.upi_not_available), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Looks up the views and sets the starting state: add-on block hidden, packages block shown,
     * continue button hidden. The bank drawer is locked closed (mode 1, LOCK_MODE_LOCKED_CLOSED)
     * until onPaymentOptionSelected locks it open, and it is widened to the full screen width in
     * pixels.
     */
    @SuppressLint("InflateParams")
    private void bindViews() {

        try {


            paymentOptions = new ArrayList<>();
            titleText = (TextView) findViewById(R.id.policy_link);
            validityText = (TextView) findViewById(R.id.validity_text);
            monthsText = (TextView) findViewById(R.id.months_text);
            rateText = (TextView) findViewById(R.id.rate_text);
            addonLayout = (LinearLayout) findViewById(R.id.addon_layout);
            gstLayout = (LinearLayout) findViewById(R.id.gst_layout);
            packagesLayout = (LinearLayout) findViewById(R.id.packages_layout);
            totalText = (TextView) findViewById(R.id.total_text);
            razorpayText = (TextView) findViewById(R.id.status_message_text);
            discountLabel = (TextView) findViewById(R.id.discount_label);
            discountAmountText = (TextView) findViewById(R.id.discount_amount_text);
            gstContentText = (TextView) findViewById(R.id.gst_content_text);
            gstAmountText = (TextView) findViewById(R.id.gst_amount_text);
            offerRateText = (TextView) findViewById(R.id.offer_rate_text);
            gstText = (TextView) findViewById(R.id.gst_text);
            drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawerContainer = (FrameLayout) findViewById(R.id.drawer_container);
            continueButton = (CustomButton) findViewById(R.id.continue_button);
            helpText = (TextView) findViewById(R.id.help_text);
            // Fresh bank lists; the 2018 handler clears and refills them for country code "98".
            netBankNames = new ArrayList<>();
            netBankMap = new HashMap<>();
            addonLayout.setVisibility(View.GONE);
            packagesLayout.setVisibility(View.VISIBLE);
            continueButton.setVisibility(View.GONE);
            drawerLayout.setDrawerLockMode(1, drawerContainer);
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            DrawerLayout.LayoutParams drawerParams = (DrawerLayout.LayoutParams) drawerContainer.getLayoutParams();
            drawerParams.width = metrics.widthPixels;
            drawerContainer.setLayoutParams(drawerParams);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }

    /**
     * Starts the phone intent for the assistance number; reached from the Call span of the help
     * text.
     */
    private void callAssistanceNumber() {
        try {
            CommonUtilities.getInstance().callPhoneIntent(FailureActivity.this, Constants.payment_assistance_no);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Reached from the Live Chat span. Sets PaymentOffersActivityNew.paymentPageActive and records
     * a "Payment_CN" call. It then passes the member id, domain, payment count and tag to the live
     * chat client with first argument 1, where sendFailureAnalytics passes 2.
     */
    private void openLiveChatSupport() {

        PaymentOffersActivityNew.paymentPageActive = true;
        CommonServiceCodes.getInstance().NordaliaApiCall(FailureActivity.this,
                "Payment_CN");
        com.nordalia.livechat.client.a.h().o(1, Constants.MATRIID, Constants.LOGIN_DOMAIN_NAME,
                SharedPreferenceData.getInstance().getDataInSharedPreferences(FailureActivity.this,
                        Constants.NUMBEROFPAYMENTS), SharedPreferenceData.getInstance().getDataInSharedPreferences(FailureActivity.this,
                        Constants.GAMOOGATAG));
    }

    /**
     * Removes currentFragment in a back-stack transaction and does nothing when none has been
     * shown. The field keeps its value, so callers assign the next fragment afterwards.
     */
    private void removeCurrentFragment() {
        try {
            if (currentFragment == null) {
                return;
            }
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.addToBackStack("");
            fragmentTransaction.remove(currentFragment);
            fragmentTransaction.commit();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Handles the return from the UPI web view started with request code 45120. On RESULT_OK (-1)
     * with data, the "razor_pay" extra replaces the failure text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable2 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1 && requestCode == 45120 && data != null) {
            String razorPayResponse = data.getStringExtra("razor_pay");
            razorpayText.setText(razorPayResponse);
        }
    }

    /**
     * Closes the bank drawer first if it is open. Otherwise, because && binds tighter than ||, the
     * home screen opens when the separate add-on flow is active or HIGHERPACKENABLE is "1". In
     * every other case the offers screen opens, carrying primevalue when one is set. The activity
     * itself is not finished here.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(drawerContainer)) {
            drawerLayout.closeDrawer(drawerContainer);
        } else if (Constants.ADDON_SEPERATE || packageMap.containsKey("HIGHERPACKENABLE") && packageMap.get("HIGHERPACKENABLE").equalsIgnoreCase("1")) {
            startActivity(new Intent(this, HomeScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else {
            Intent intent = new Intent(this, PaymentOffersActivityNew.class);
            if (Constants.primevalue != null && !Constants.primevalue.isEmpty()) {
                intent.putExtra("primevalue", Constants.primevalue);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Only the policy link responds; it opens the policy web view with policyId 3.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.policy_link) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("policyId", 3);
            startActivity(intent);
        }
    }

    /**
     * Cancels any refresh timer, then finishes LiveChatActivity.l0 when it is set, as onCreate
     * does.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelTimers();
        if (LiveChatActivity.l0 != null) {
            Activity activity = LiveChatActivity.l0;
            activity.finish();
        }
    }

    /**
     * Starts the chosen payment from a list tap, where position - 1 indexes paymentOptions. A
     * payment lead is recorded first. Option "4" then opens DoorStepPayment, and any other option
     * opens PaymentActivity.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Joins the ticked add-on ids with commas, then drops the trailing comma: ["101", "102"]
        // gives "101,102," and then "101,102". No ticked add-ons give "".
        StringBuilder builder = new StringBuilder();
        if (selectedAddonIds.size() >= 1) {
            for (int i = 0; i < selectedAddonIds.size(); i++) {
                builder.append(selectedAddonIds.get(i));
                builder.append(",");
            }
            int lastPosition = builder.length() - 1;
            String str = builder.substring(0, lastPosition);
            builder = new StringBuilder(str);
        }
        if (Constants.ADDON_SEPERATE) {
            // The separate flow records the add-on key as the product; the combined flow records
            // the package's PRODUCT_ID.
            CommonServiceCodes.getInstance().callPaymentLeadAPI("3", addonProductId, paymentOptions.get(position - 1).get("PAYMENTOPTION"), "0");
        } else {
            CommonServiceCodes.getInstance().callPaymentLeadAPI("3", packageMap.get("PRODUCT_ID"), paymentOptions.get(position - 1).get("PAYMENTOPTION"), "0");
        }
        Intent intent;
        if (paymentOptions.get(position - 1).get("PAYMENTOPTION").equalsIgnoreCase("4")) {
            intent = new Intent(FailureActivity.this, DoorStepPayment.class);
            // DoorStepPayment receives the package name, months and offer rate for its own
            // summary.
            intent.putExtra("name", packageMap.get("NAME"));
            intent.putExtra("months", packageMap.get("VALIDMONTHS"));
            intent.putExtra("rate", packageMap.get("OFFERRATE"));
            intent.putExtra("symbol_currency", currencySymbol);
            intent.putExtra("countrycode", SharedPreferenceData.getInstance().getDataInSharedPreferences(FailureActivity.this, "Country_Code"));
            if (Constants.ADDON_SEPERATE) {
                intent.putExtra("product_id", addonProductId);
                intent.putExtra("AddonPacks", addonProductId);
            } else {
                intent.putExtra("product_id", packageMap.get("PRODUCT_ID"));
                intent.putExtra("AddonPacks", builder.toString());
            }
            intent.putExtra("pay_option", paymentOptions.get(position - 1).get("PAYMENTOPTION"));
            // The total is passed as the displayed text, including the currency prefix and
            // grouping.
            intent.putExtra("TOTAL_AMOUNT", totalText.getText().toString());
        } else {
            intent = new Intent(FailureActivity.this, PaymentActivity.class);
            intent.putExtra("position", position - 1);
            intent.putExtra("countrycode", SharedPreferenceData.getInstance().getDataInSharedPreferences(FailureActivity.this, "Country_Code"));
            // The labels of the first two options are read, so paymentOptions needs at least two
            // entries on this path.
            intent.putExtra("label1", paymentOptions.get(0).get("LABEL"));
            intent.putExtra("label2", paymentOptions.get(1).get("LABEL"));
            // The whole options list goes to PaymentActivity along with the chosen index.
            intent.putExtra("pay_option", paymentOptions);
            if (Constants.ADDON_SEPERATE) {
                intent.putExtra("PRODUCTID", addonProductId);
                intent.putExtra("AddonPacks", addonProductId);
            } else {
                intent.putExtra("PRODUCTID", packageMap.get("PRODUCT_ID"));
                intent.putExtra("AddonPacks", builder.toString());
            }
            // Currency and offer rate are passed only when both are present in packageMap.
            if (packageMap != null && packageMap.get("OFFERRATE") != null && packageMap.get("selected_CURRENCY") != null) {
                intent.putExtra("symbol_currency", packageMap.get("selected_CURRENCY"));
                intent.putExtra("rate", packageMap.get("OFFERRATE"));
            }
            if (packageMap != null && packageMap.get("RATE") != null) {
                intent.putExtra("PACKAGE_RATE", packageMap.get("RATE"));
            }
            intent.putExtra("AMOUNT", amountString);
        }
        // HIGHERPACKENABLE is always passed, as "1" or "0".
        if (packageMap.containsKey("HIGHERPACKENABLE") && packageMap.get("HIGHERPACKENABLE").equalsIgnoreCase("1")) {
            intent.putExtra("HIGHERPACKENABLE", "1");
        } else {
            intent.putExtra("HIGHERPACKENABLE", "0");
        }
        startActivity(intent);
    }

    /**
     * The toolbar up arrow behaves exactly like Back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Called when a request fails. It dismisses the 2018 dialog if it is showing, cancels the
     * shared dialog used by the Paytm path, and shows the generic error toast.
     */
    @Override
    public void onReceiveError(int resultCode, String msg) {
        try {

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            CommonUtilities.getInstance().cancelProgressDialog(FailureActivity.this);
            CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.error_message), FailureActivity.this);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Dispatches replies by service code: 2018 carries the payment redirect for the option chosen
     * in requestPaymentStatusCheck, and 20121 the Paytm/UPI order. Other codes are ignored. An
     * exception outside the inner handlers goes to ErrorLogger with the code and response.
     */
    @Override
    public void onReceiveResult(int serviceCode, Response result) {
        try {
            JSONObject jsonObject_selected_package;
            // The body is expected as a String, matching the Call<String> requests this screen
            // sends.
            String responseString = (String) result.body();
            switch (serviceCode) {
                case 2018:
                    // progressDialog is created by requestPaymentStatusCheck, which must have run
                    // before this reply arrives.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    try {
                        JSONObject jObject = new JSONObject(responseString);
                        // Only RESPONSECODE "200" is handled; any other code leaves the screen
                        // unchanged with the dialog closed.
                        if (jObject.getString("RESPONSECODE").equalsIgnoreCase("200")) {
                            JSONObject jObjectPayment = jObject.getJSONObject("PAYMENTREDIRECT");
                            JSONObject jObjectRate = jObjectPayment.getJSONObject("PACKAGERATEDESC");
                            // Order details from PACKAGERATEDESC are merged into packageMap before
                            // the fragment receives the map as "payment_option_map".
                            packageMap.put("ORDERID", jObjectRate.getString("ORDERID"));
                            SharedPreferenceData.getInstance().
                                    updateDataInSharedPreferences(FailureActivity.this,
                                            "", jObjectRate.getString("ORDERID"));
                            packageMap.put("package_CURRENCY", jObjectRate.getString("CURRENCY"));
                            packageMap.put("ACTUALAMOUNT", jObjectRate.getString("ACTUALAMOUNT"));
                            packageMap.put("DISPLAYTOTAMOUNTPAID", jObjectRate.getString("DISPLAYTOTAMOUNTPAID"));
                            jsonObject_selected_package = jObjectPayment.getJSONObject("SELECTEDPACKAGE");
                            fillPackageDetails(jsonObject_selected_package, jObjectRate);
                            // ENABLEJUSTPAYBROWSER is stored in the shared Constants.GatewayMode.
                            Constants.GatewayMode = jObject.getString("ENABLEJUSTPAYBROWSER");
                            // Net banking banks are loaded only for country code "98" and only
                            // when the reply has NETBANKINGBANKS. The names are sorted for the
                            // picker, while netBankMap keeps id to name.
                            if (SharedPreferenceData.getInstance().
                                    getDataInSharedPreferences(FailureActivity.this, "Country_Code").
                                    equalsIgnoreCase("98") && jObjectPayment
                                    .has("NETBANKINGBANKS")) {
                                // The lists are cleared first, so a second reply replaces the
                                // banks instead of appending duplicates.
                                netBankNames.clear();
                                netBankMap.clear();
                                JSONObject jsonObject_netbanking = jObjectPayment.getJSONObject("NETBANKINGBANKS");
                                Iterator keys = jsonObject_netbanking.keys();
                                while (keys.hasNext()) {
                                    String currentDynamicKey = (String) keys.next();
                                    String currentDynamicValue = jsonObject_netbanking.
                                            getString(currentDynamicKey);
                                    netBankNames.add(currentDynamicValue);
                                    netBankMap.put(currentDynamicKey, currentDynamicValue);
                                }
                                Collections.sort(netBankNames);
                            }

                            Bundle bundle = new Bundle();
                            // Any country code other than "98" sets isnriflag in the fragment
                            // arguments.
                            if (!SharedPreferenceData.getInstance().
                                    getDataInSharedPreferences(FailureActivity.this,
                                            "Country_Code").equalsIgnoreCase("98")) {
                                bundle.putBoolean("isnriflag", true);
                            }
                            bundle.putString("countrycode", SharedPreferenceData.
                                    getInstance().getDataInSharedPreferences(FailureActivity.this,
                                            "Country_Code"));
                            // The fragment arguments carry packageMap, the option code, the bank
                            // map and the comma-joined add-on ids.
                            bundle.putSerializable("payment_option_map", packageMap);
                            bundle.putString("pay_option", payOptionId);
                            bundle.putSerializable("net_bank_map", netBankMap);
                            bundle.putString("CallFrom", "FromPayment");
                            bundle.putString("AddonPacks", String.join(",", selectedAddonIds));
                            // The saved option code picks the fragment, placed in the row
                            // container saved in fragmentContainerId: "4" gives the default
                            // fragment, 1, 2, 8 and 9 the card fragment, 3 net banking and 11
                            // cash. A code that is not an integer throws at parseInt and is logged
                            // by the catch below.
                            if (payOptionId.equalsIgnoreCase("4")) {
                                removeCurrentFragment();
                                currentFragment = new DefaultPaymentFragment();
                                currentFragment.setArguments(bundle);
                                showFragment(fragmentContainerId);
                            } else {
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("pay_option", payOptionId);
                                switch (Integer.parseInt(payOptionId)) {
                                    case 1:
                                    case 2:
                                    case 8:
                                    case 9:
                                        removeCurrentFragment();
                                        currentFragment = new CardPaymentFragment();
                                        currentFragment.setArguments(bundle);
                                        showFragment(fragmentContainerId);
                                        break;
                                    case 3:
                                        removeCurrentFragment();
                                        currentFragment = new NetBankingPaymentFragment();
                                        currentFragment.setArguments(bundle);
                                        showFragment(fragmentContainerId);
                                        break;
                                    // Unlike the other cases, the cash fragment is shown without
                                    // first removing the current one.
                                    case 11:
                                        currentFragment = new CashPaymentFragment();
                                        currentFragment.setArguments(bundle);
                                        showFragment(fragmentContainerId);
                                        break;
                                    // Any other code leaves the screen. This repeats onItemClick's
                                    // launch, but indexes paymentOptions with selectedPosition -
                                    // 1, the row saved by the click handler.
                                    default:
                                        try {
                                            StringBuilder builder = new StringBuilder();
                                            if (selectedAddonIds.size() >= 1) {
                                                for (int i = 0; i < selectedAddonIds.size(); i++) {
                                                    builder.append(selectedAddonIds.get(i));
                                                    builder.append(",");
                                                }
                                                int lastPosition = builder.length() - 1;
                                                String str = builder.substring(0, lastPosition);
                                                builder = new StringBuilder(str);
                                            }
                                            if (!Constants.ADDON_SEPERATE) {
                                                CommonServiceCodes.getInstance().callPaymentLeadAPI("3", packageMap.get("PRODUCT_ID"), paymentOptions.get(selectedPosition - 1).get("PAYMENTOPTION"), "0");
                                            } else {
                                                CommonServiceCodes.getInstance().callPaymentLeadAPI("3", addonProductId, paymentOptions.get(selectedPosition - 1).get("PAYMENTOPTION"), "0");
                                            }
                                            Intent intent;
                                            if (paymentOptions.get(selectedPosition - 1).get("PAYMENTOPTION").equalsIgnoreCase("4")) {
                                                intent = new Intent(this, DoorStepPayment.class);
                                                intent.putExtra("name", packageMap.get("NAME"));
                                                intent.putExtra("months", packageMap.get("VALIDMONTHS"));
                                                intent.putExtra("rate", packageMap.get("OFFERRATE"));
                                                intent.putExtra("symbol_currency", currencySymbol);
                                                intent.putExtra("countrycode", SharedPreferenceData.getInstance().getDataInSharedPreferences(FailureActivity.this, "Country_Code"));
                                                if (Constants.ADDON_SEPERATE) {
                                                    intent.putExtra("product_id", addonProductId);
                                                    intent.putExtra("AddonPacks", addonProductId);
                                                } else {
                                                    intent.putExtra("product_id", packageMap.get("PRODUCT_ID"));
                                                    intent.putExtra("AddonPacks", builder.toString());
                                                }
                                                intent.putExtra("pay_option", paymentOptions.get(selectedPosition - 1).get("PAYMENTOPTION"));
                                                intent.putExtra("TOTAL_AMOUNT", totalText.getText().toString());
                                            } else {
                                                intent = new Intent(this, PaymentActivity.class);
                                                intent.putExtra("position", selectedPosition - 1);
                                                intent.putExtra("countrycode", SharedPreferenceData.getInstance().getDataInSharedPreferences(FailureActivity.this, "Country_Code"));
                                                intent.putExtra("label1", paymentOptions.get(0).get("LABEL"));
                                                intent.putExtra("label2", paymentOptions.get(1).get("LABEL"));
                                                intent.putExtra("pay_option", paymentOptions);
                                                if (Constants.ADDON_SEPERATE) {
                                                    intent.putExtra("PRODUCTID", addonProductId);
                                                    intent.putExtra("AddonPacks", addonProductId);
                                                } else {
                                                    intent.putExtra("PRODUCTID", packageMap.get("PRODUCT_ID"));
                                                    intent.putExtra("AddonPacks", builder.toString());
                                                }
                                                if (packageMap != null && packageMap.get("OFFERRATE") != null && packageMap.get("selected_CURRENCY") != null) {
                                                    intent.putExtra("symbol_currency", packageMap.get("selected_CURRENCY"));
                                                    intent.putExtra("rate", packageMap.get("OFFERRATE"));
                                                }
                                                if (packageMap != null && packageMap.get("RATE") != null) {
                                                    intent.putExtra("PACKAGE_RATE", packageMap.get("RATE"));
                                                }
                                                intent.putExtra("AMOUNT", amountString);
                                            }
                                            if (packageMap.containsKey("HIGHERPACKENABLE") && packageMap.get("HIGHERPACKENABLE").equalsIgnoreCase("1")) {
                                                intent.putExtra("HIGHERPACKENABLE", "1");
                                            } else {
                                                intent.putExtra("HIGHERPACKENABLE", "0");
                                            }
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            ExceptionTrack.getInstance().TrackLog(e);
                                        }

                                }
                            }
                        }
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackResponseCatch(e, "" + serviceCode, result);
                    }
                    break;
                // Paytm/UPI order reply: RESPONSECODE "924" shows the server's ERRORDESC, "200" or
                // "201" open the UPI web view, and anything else shows the generic error.
                case 20121:
                    CommonUtilities.getInstance().cancelProgressDialog(FailureActivity.this);
                    Objects.toString(result.body());
                    try {
                        CommonUtilities.getInstance().cancelProgressDialog(this);
                        // dataConvertor maps the response to UpiParser; a null result gets the
                        // same generic error as an unknown code.
                        UpiParser upiParser = RetrofitConnect.getInstance().dataConvertor(result, UpiParser.class);
                        if (upiParser != null) {
                            if (upiParser.RESPONSECODE.equalsIgnoreCase("924")) {
                                // The error text is read from the raw body, not from UpiParser.
                                JSONObject jsonObject1 = new JSONObject(responseString);
                                String msg = jsonObject1.getString("ERRORDESC");
                                Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
                            } else if (upiParser.RESPONSECODE.equalsIgnoreCase("200") || upiParser.RESPONSECODE.equalsIgnoreCase("201")) {
                                launchUpiWebView(upiParser);
                            } else {
                                CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.error_message), this);
                            }
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.error_message), this);
                        }
                    } catch (IOException e) {
                        ExceptionTrack.getInstance().TrackResponseCatch(e, "" + serviceCode, result);
                        e.printStackTrace();
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.trackResponseError("", serviceCode, ExceptionTrack.getInstance(), e, result);
        }

    }

    /**
     * Sends the failure analytics each time the screen comes back after a stop.
     */
    @Override
    protected void onResume() {
        super.onResume();
        sendFailureAnalytics();
    }

    /**
     * Re-arms analyticsPending so that the next onResume reports again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        cancelTimers();
        analyticsPending = true;
    }

    /**
     * Requests the payment redirect (service 2018) for the chosen option and saves the option code
     * and container id that the reply handler needs. It shows a non-cancelable dialog that the
     * reply or onReceiveError dismisses.
     */
    private void requestPaymentStatusCheck(String prodId, String payOptionId, int layoutId, ImageView imageView) {

        try {
            this.payOptionId = payOptionId;
            this.fragmentContainerId = layoutId;
            // Each request creates a new dialog and stores it in the field.
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Processing...");
            progressDialog.show();
            ArrayList<String> inputParam = new ArrayList<>();
            // Member id and country code come from shared preferences here, while the Paytm
            // request uses Constants.MATRIID.
            inputParam.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(this,
                    "UserMatriId"));
            inputParam.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(this,
                    "Country_Code"));
            inputParam.add(prodId);
            inputParam.add("true");
            // Parameters are positional. The ticked add-ons and the empty string keep later
            // values, such as amountString, in their expected slots.
            inputParam.add(this.payOptionId);
            inputParam.add("501");
            inputParam.add("app");
            // Ticked add-ons are joined without spaces, e.g. "101,102"; the separate flow sends
            // the add-on key instead.
            inputParam.add(Constants.ADDON_SEPERATE ? addonProductId : String.join(",", selectedAddonIds));
            inputParam.add("");
            inputParam.add(amountString);
            Call<String> call = apiService.getStringData(UrlGenerator.
                            getRetrofitRequestUrlForPost(2018),
                    WebServiceUrlParameters.getInstance().getRetroFitParameters(inputParam,
                            2018));
            pendingCalls.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, responseListener,
                    2018);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
            // If the dialog was created before the exception, it is closed again.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

    }


    /**
     * PAYMENTOPTION must be an integer string, because a parseInt failure lands in the outer catch
     * and leaves the remaining rows unbuilt.
     */
    private void populatePaymentOptions() {
        try {
            // Each call appends a full set of option rows to paymentOptionsContainer. In the
            // separate add-on flow it is called once, after the add-on keys are read.
            for (int i = 0; i < paymentOptions.size(); i++) {
                View paymentOptionView = LayoutInflater.from(FailureActivity.this).inflate(R.layout.payment_option_item, binding.paymentOptionsContainer, false);
                final LinearLayout paymentLayout = paymentOptionView.findViewById(R.id.payment_option_layout);
                TextView paymentOptionText = paymentOptionView.findViewById(R.id.payment_option_label);
                TextView paymentOptionDesc = paymentOptionView.findViewById(R.id.payment_option_description);
                final FrameLayout imageLayout = paymentOptionView.findViewById(R.id.payment_option_frame);
                ImageView imageView = paymentOptionView.findViewById(R.id.payment_option_icon);
                final ImageView checkImage = paymentOptionView.findViewById(R.id.payment_option_check);
                // Row views take index-based ids: checkImage and paymentLayout get i, and
                // imageLayout gets i + 1, so the third row gets 2 and 3. The click handler uses
                // imageLayout's id both as the fragment container and as selectedPosition.
                checkImage.setId(i);
                paymentLayout.setId(i);
                imageLayout.setVisibility(View.VISIBLE);
                imageLayout.setId(i + 1);
                // The tag holds the option code, which the click handler compares and sends.
                paymentLayout.setTag(paymentOptions.get(i).get("PAYMENTOPTION"));
                paymentOptionDesc.setVisibility(View.VISIBLE);
                paymentOptionText.setText(paymentOptions.get(i).get("LABEL"));
                paymentOptionDesc.setText(paymentOptions.get(i).get("DESCRIPTION"));
                // Codes without a case keep the layout's default icon.
                switch (Integer.parseInt(paymentOptions.get(i).get("PAYMENTOPTION"))) {
                    case 1:
                        imageView.setImageResource(R.drawable.ic_credit_card);
                        break;
                    case 2:
                        imageView.setImageResource(R.drawable.ic_debit_card);
                        break;
                    case 3:
                        imageView.setImageResource(R.drawable.ic_net_banking);
                        break;
                    case 7:
                        imageView.setImageResource(R.drawable.ic_cash);
                        break;
                    case 13:
                        imageView.setImageResource(R.drawable.ic_upi);
                        break;
                    case 6:
                        imageView.setImageResource(R.drawable.ic_wallet);
                        break;
                    case 18:
                        imageView.setImageResource(R.drawable.ic_paytm);
                        break;
                    case 4:
                        imageView.setImageResource(R.drawable.ic_doorstep);
                        break;
                }
                paymentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // A second tap on the already selected option clears the selection
                            if (getSelectedPaymentOption(FailureActivity.this) == paymentLayout.getTag().toString()) {
                                removeCurrentFragment();
                                selectedPaymentOption = "";
                            } else {
                                // Option "18" goes to the Paytm checksum request. Every other
                                // option requests the payment redirect, with the row's frame as
                                // the container for the returned fragment.
                                selectedPaymentOption = paymentLayout.getTag().toString();
                                if (paymentLayout.getTag().toString().contentEquals("18")) {
                                    requestPayTmChecksum(paymentLayout.getTag().toString());
                                } else {
                                    requestPaymentStatusCheck(Constants.ADDON_SEPERATE ? addonProductId : packageMap.get("PRODUCT_ID"), paymentLayout.getTag().toString(), imageLayout.getId(), checkImage);
                                }
                                // Saves the one-based row index: the third row stores 3, so
                                // paymentOptions.get(2) is used later.
                                selectedPosition = imageLayout.getId();
                            }
                        } catch (Exception e) {
                            ExceptionTrack.getInstance().TrackLog(e);
                        }
                    }
                });
                binding.paymentOptionsContainer.addView(paymentOptionView);
            }


        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);

        }

    }


    /**
     * Builds "<Text> Call <number> | Live Chat" with two coloured, clickable, non-underlined
     * parts. text must be non-empty, since the whole string is lower-cased and its first character
     * upper-cased. For example, "Need help ?" stays the same and "NEED HELP" becomes "Need help".
     */
    private void setHelpText(String text, String textA) {
        String helpString = text.toLowerCase();
        helpString = helpString.substring(0, 1).toUpperCase() + helpString.substring(1);
        SpannableString s = new SpannableString(helpString + " Call " + textA + " | Live Chat");
        // The piece before "|" ends where the Live Chat part begins, so its length marks the end
        // of the call span.
        String[] splithelpString = s.toString().split("\\|");
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#18719b")), helpString.length(), splithelpString[0].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpanCall = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                callAssistance(FailureActivity.this);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        s.setSpan(clickableSpanCall, 15, splithelpString[0].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The last 9 characters are exactly "Live Chat", which becomes the second coloured,
        // clickable span.
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#18719b")), s.length() - 9, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpanLiveChat = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openLiveChat(FailureActivity.this);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        s.setSpan(clickableSpanLiveChat, s.length() - 9, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets the ClickableSpans receive taps; the transparent highlight
        // colour hides the tap highlight.
        helpText.setMovementMethod(LinkMovementMethod.getInstance());
        helpText.setHighlightColor(Color.TRANSPARENT);
        helpText.setText(s);
    }


    /**
     * Opens the web view for the UPI order with the amount, order id and contact details from the
     * reply, and waits for its result under 45120, which onActivityResult handles.
     * selectedAddonIds is passed as a list extra, not as a joined string.
     */
    private void launchUpiWebView(UpiParser upiParser) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("currency", upiParser.CURRENCY);
        intent.putExtra("from_razorpay", true);
        intent.putExtra("amount", upiParser.TOTALAMOUNT);
        intent.putExtra("order_id", upiParser.ORDERID);
        intent.putExtra("email", upiParser.CUSTOMEREMAIL);
        intent.putExtra("phone", upiParser.CUSTOMERPHONE);
        intent.putExtra("product_id", packageMap.get("PRODUCT_ID"));
        intent.putExtra("addonPacks", selectedAddonIds);
        startActivityForResult(intent, 45120);
    }

    /**
     * Cancels and clears the timer and its task when present; a second call finds both null and
     * does nothing.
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
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Static accessors over the activity passed in. The row click handler calls
     * getSelectedPaymentOption, and the help text spans call callAssistance and openLiveChat.
     */
    static JSONObject getSelectedAddonJson(FailureActivity activity) {
        return activity.selectedAddonJson;
    }

    static ArrayList getSelectedAddonIds(FailureActivity activity) {
        return activity.selectedAddonIds;
    }

    static TextView getGstAmountText(FailureActivity activity) {
        return activity.gstAmountText;
    }

    static HashMap getPackageMap(FailureActivity activity) {
        return activity.packageMap;
    }

    static String getSelectedPaymentOption(FailureActivity activity) {
        return activity.selectedPaymentOption;
    }

    /**
     * These let code outside the instance read or replace totalAmount and amountString. The next
     * total written by showAddonPackages or a checkbox change overwrites them.
     */
    static double getTotalAmount(FailureActivity activity) {
        return activity.totalAmount;
    }

    static TextView getTotalText(FailureActivity activity) {
        return activity.totalText;
    }

    /**
     * selectedPosition is one-based, as the row click handler sets it.
     */
    static void setSelectedPosition(FailureActivity activity, Integer pos) {
        activity.selectedPosition = pos;
    }

    static void setSelectedPaymentOption(FailureActivity activity, String option) {
        activity.selectedPaymentOption = option;
    }

    static void setTotalAmount(FailureActivity activity, double amount) {
        activity.totalAmount = amount;
    }

    static void setAmountString(FailureActivity activity, String amount) {
        activity.amountString = amount;
    }

    /**
     * Pass-throughs to the private request, help and fragment methods, with the same preconditions
     * as those methods.
     */
    static void requestPaytmChecksum(FailureActivity activity, String option) {
        activity.requestPayTmChecksum(option);
    }

    static void callAssistance(FailureActivity activity) {
        activity.callAssistanceNumber();
    }

    static void openLiveChat(FailureActivity activity) {
        activity.openLiveChatSupport();
    }

    static void removePaymentFragment(FailureActivity activity) {
        activity.removeCurrentFragment();
    }

    static void requestPaymentStatus(FailureActivity activity, String prodId, String payOption, int fragmentKey, ImageView checkMark) {
        activity.requestPaymentStatusCheck(prodId, payOption, fragmentKey, checkMark);
    }

    /**
     * Combined flow: builds one ticked checkbox row per add-on in ADDONSELECTPACKAGE and computes
     * totalAmount. The total is the package offer rate, plus package GST when exclusive, plus each
     * add-on's offer rate and GST, minus the upgrade and activation discounts. It then writes
     * totalText and amountString and builds the payment rows. Without ADDON_AVAILABLE the total
     * covers the package alone.
     */
    private void showAddonPackages() {
        try {
            // ADDON_AVAILABLE only has to be present; its value is not checked.
            if (packageMap.containsKey("ADDON_AVAILABLE")) {
                String addonPackages = packageMap.get("ADDONSELECTPACKAGE");
                JSONObject json = new JSONObject(addonPackages);
                addonLayout.setVisibility(View.VISIBLE);
                Iterator keys = json.keys();
                double addonPack = 0.0;
                while (keys.hasNext()) {
                    String currentDynamicKey = (String) keys.next();
                    // selectedAddonJson is overwritten on each pass and ends as the last add-on.
                    // The listeners read amounts by checkbox tag from json instead.
                    selectedAddonJson = json.getJSONObject(currentDynamicKey);
                    final CheckBox checkBox = new CheckBox(this);
                    TextView textViewAddonRate = new TextView(this);
                    TextView textViewAddonOfferRate = new TextView(this);
                    ImageView imageViewAddonInfo = new ImageView(this);
                    LinearLayout linearLayout = new LinearLayout(this);
                    // Each row is a horizontal LinearLayout holding the checkbox, the info icon,
                    // then a right-aligned RelativeLayout with the list price.
                    linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    RelativeLayout relativeLayout = new RelativeLayout(this);
                    relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    relativeLayout.setGravity(Gravity.RIGHT);
                    relativeLayout.addView(textViewAddonRate);
                    LinearLayout.LayoutParams marginParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    marginParam.setMargins(10, 0, 5, 0);
                    textViewAddonOfferRate.setLayoutParams(marginParam);
                    imageViewAddonInfo.setLayoutParams(marginParam);
                    imageViewAddonInfo.setMinimumHeight(40);
                    imageViewAddonInfo.setMinimumWidth(40);
                    imageViewAddonInfo.setImageDrawable(getResources().getDrawable(R.drawable.ic_info));
                    linearLayout.addView(checkBox);
                    linearLayout.addView(imageViewAddonInfo);
                    linearLayout.addView(relativeLayout);
                    addonLayout.addView(linearLayout);
                    textViewAddonRate.setTextSize((float) 12.0);
                    textViewAddonOfferRate.setTextSize((float) 12.0);
                    checkBox.setTextSize((float) 12.0);
                    checkBox.setChecked(true);
                    // Every add-on starts ticked, so its id is recorded now and its price is
                    // included in addonPack below.
                    selectedAddonIds.add(currentDynamicKey);
                    checkBox.setTag(currentDynamicKey);
                    checkBox.setTextColor(ColorResolver.getColor(this, R.color.addon_text));
                    checkBox.setButtonDrawable(R.drawable.addon_checkbox);
                    int paddingDp = 5;
                    float density = this.getResources().getDisplayMetrics().density;
                    // Converts 5dp to pixels with rounding: density 2.0 gives 10.5, truncated to
                    // 10, and density 1.5 gives 8.
                    int paddingPixel = (int) (paddingDp * density + 0.5f);
                    checkBox.setPadding(checkBox.getPaddingLeft() + paddingPixel, checkBox.getPaddingTop(), checkBox.getPaddingRight(), checkBox.getPaddingBottom());
                    // Style 1 is Typeface.BOLD.
                    textViewAddonRate.setTypeface(null, 1);
                    textViewAddonOfferRate.setTypeface(null, 1);
                    checkBox.setText(CommonUtilities.getInstance().setFromHtml("Activate " + selectedAddonJson.getString("NAME") + " worth"));
                    textViewAddonRate.setText(CommonUtilities.getInstance().setFromHtml(" " + selectedAddonJson.getString("CURRENCY") + " " + new DecimalFormat("#,###,###").format(Integer.parseInt(selectedAddonJson.getString("RATE")))));
                    // The offer price is shown only when OFFERAVAILABLE is "1" and OFFERRATE is
                    // not blank; the list price is then struck through.
                    if (selectedAddonJson.getString("OFFERAVAILABLE").equalsIgnoreCase("1") && selectedAddonJson.getString("OFFERRATE").trim().length() != 0) {
                        textViewAddonOfferRate.setText(CommonUtilities.getInstance().setFromHtml(selectedAddonJson.getString("CURRENCY") + " " + new DecimalFormat("#,###,###").format(Integer.parseInt(selectedAddonJson.getString("OFFERRATE")))));
                        textViewAddonRate.setPaintFlags(rateText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        textViewAddonOfferRate.setVisibility(View.VISIBLE);
                    } else {
                        textViewAddonOfferRate.setVisibility(View.GONE);
                    }
                    // The listener is attached after setChecked(true), so ticking the box at
                    // creation does not run it. The starting amount for checked add-ons comes from
                    // addonPack instead, and its id from the add to selectedAddonIds above. Later
                    // toggles add or remove exactly that add-on's OFFERRATE, plus its GSTRATE when
                    // the GST condition holds.
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                            try {
                                // Ticking adds the id and the add-on's OFFERRATE to totalAmount,
                                // plus its GSTRATE when the GST condition holds.
                                if (checked) {
                                    (selectedAddonIds).add(checkBox.getTag().toString());
                                    double selectedAddonPrice = Double.parseDouble(String.valueOf(json.getJSONObject(checkBox.getTag().toString()).getString("OFFERRATE")));
                                    totalAmount += selectedAddonPrice;
                                    // GST applies only when the package GST is exclusive and both
                                    // the package and this add-on have a non-empty GSTRATE.
                                    // Package GST 900 and add-on GST 180 then show 1,080 and add
                                    // 180 to the total.
                                    if (packageMap.containsKey("GSTEXCLUSIVEFLAG") && packageMap.get("GSTEXCLUSIVEFLAG").equalsIgnoreCase("1") && packageMap.containsKey("GSTRATE") && !packageMap.get("GSTRATE").isEmpty() && json.getJSONObject(checkBox.getTag().toString()).has("GSTRATE") && !json.getJSONObject(checkBox.getTag().toString()).getString("GSTRATE").isEmpty()) {
                                        int packageGst = Integer.parseInt(packageMap.get("GSTRATE"));
                                        int selectedAddonGst = Integer.parseInt(json.getJSONObject(checkBox.getTag().toString()).getString("GSTRATE"));
                                        int totalGst = packageGst + selectedAddonGst;
                                        gstAmountText.setText(CommonUtilities.getInstance().setFromHtml(selectedAddonJson.getString("CURRENCY") + " " + new DecimalFormat("#,###,###").format(totalGst)));
                                        totalAmount = totalAmount + Integer.parseInt(json.getJSONObject(checkBox.getTag().toString()).getString("GSTRATE"));
                                    }
                                } else {
                                    (selectedAddonIds).remove(checkBox.getTag().toString());
                                    double selectedAddonPrice = Double.parseDouble(String.valueOf(json.getJSONObject(checkBox.getTag().toString()).getString("OFFERRATE")));
                                    // Unticking subtracts the same amounts, and the GST row falls
                                    // back to the package GST alone.
                                    totalAmount -= selectedAddonPrice;
                                    if (packageMap.containsKey("GSTEXCLUSIVEFLAG") && packageMap.get("GSTEXCLUSIVEFLAG").equalsIgnoreCase("1") && packageMap.containsKey("GSTRATE") && !packageMap.get("GSTRATE").isEmpty() && json.getJSONObject(checkBox.getTag().toString()).has("GSTRATE") && !json.getJSONObject(checkBox.getTag().toString()).getString("GSTRATE").isEmpty()) {
                                        gstAmountText.setText(CommonUtilities.getInstance().setFromHtml(selectedAddonJson.getString("CURRENCY") + " " + new DecimalFormat("#,###,###").format(Integer.parseInt(packageMap.get("GSTRATE")))));
                                        int addonPackGst = Integer.parseInt(json.getJSONObject(checkBox.getTag().toString()).getString("GSTRATE"));
                                        totalAmount -= addonPackGst;
                                    }
                                }
                                // The total is shown with grouping and at most one decimal, so
                                // 7080.0 shows as "7,080" and 7080.5 as "7,080.5". amountString
                                // drops the grouping and holds "7080".
                                totalText.setText(CommonUtilities.getInstance().setFromHtml(selectedAddonJson.getString("CURRENCY") + " " + new DecimalFormat("#,###,##0.#").format(totalAmount)));
                                amountString = new DecimalFormat("0.#").format(totalAmount);
                            } catch (Exception e) {
                                ExceptionTrack.getInstance().TrackLog(e);
                            }
                        }
                    });
                    // With exclusive GST on both, the GST row first shows the package GST plus
                    // this add-on's GST.
                    if (packageMap.containsKey("GSTEXCLUSIVEFLAG") && packageMap.get("GSTEXCLUSIVEFLAG").equalsIgnoreCase("1") && packageMap.containsKey("GSTRATE") && !packageMap.get("GSTRATE").isEmpty() && json.getJSONObject(checkBox.getTag().toString()).has("GSTRATE") && !json.getJSONObject(checkBox.getTag().toString()).getString("GSTRATE").isEmpty()) {
                        int packageGst = Integer.parseInt(packageMap.get("GSTRATE"));
                        int selectedAddonGst = Integer.parseInt(json.getJSONObject(checkBox.getTag().toString()).getString("GSTRATE"));
                        int totalGst = packageGst + selectedAddonGst;
                        gstAmountText.setText(CommonUtilities.getInstance().setFromHtml(selectedAddonJson.getString("CURRENCY") + " " + new DecimalFormat("#,###,###").format(totalGst)));
                    }
                    imageViewAddonInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                TooltipStyle.Builder balloonOptions = new TooltipStyle.Builder();
                                // The tooltip under the info icon shows the first entry of the
                                // add-on's ADDONDESC array.
                                balloonOptions.text = json.getJSONObject(checkBox.getTag().toString()).getJSONArray("ADDONDESC").getString(0);
                                TooltipStyle balloon = balloonOptions.setPadding(30, 30, 30, 30).build();
                                Tooltip.Builder balloonBuilder = new Tooltip.Builder(FailureActivity.this);
                                balloonBuilder.anchorView = view;
                                balloonBuilder.style = balloon;
                                balloonBuilder.gravity = Gravity.BOTTOM;
                                balloonBuilder.build().show();
                            } catch (Exception e) {
                                ExceptionTrack.getInstance().TrackLog(e);
                            }
                        }
                    });

                    try {
                        if (packageMap.containsKey("GSTEXCLUSIVEFLAG") && packageMap.get("GSTEXCLUSIVEFLAG").equalsIgnoreCase("1") && packageMap.containsKey("GSTRATE") && !packageMap.get("GSTRATE").isEmpty() && selectedAddonJson.has("GSTRATE") && !selectedAddonJson.getString("GSTRATE").isEmpty()) {
                            // Add-on GST is included here under the same conditions the checkbox
                            // listener uses.
                            addonPack += Double.parseDouble(selectedAddonJson.getString("OFFERRATE")) + Double.parseDouble(selectedAddonJson.getString("GSTRATE"));
                        } else {
                            addonPack += Double.parseDouble(selectedAddonJson.getString("OFFERRATE"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // With exclusive GST, OFFERRATE 5000, GSTRATE 900 and one add-on of 1000 plus 180
                // GST give 5000 + 900 + 1180 = 7080.
                if (packageMap.containsKey("GSTEXCLUSIVEFLAG") && packageMap.get("GSTEXCLUSIVEFLAG").equalsIgnoreCase("1") && packageMap.containsKey("GSTRATE") && !packageMap.get("GSTRATE").isEmpty()) {
                    totalAmount = Double.parseDouble(packageMap.get("OFFERRATE")) + Double.parseDouble(packageMap.get("GSTRATE")) + addonPack;
                } else {
                    totalAmount = Double.parseDouble(packageMap.get("OFFERRATE")) + addonPack;
                }
            } else {
                // With no add-ons the total is the package offer rate, plus GSTRATE when
                // exclusive, e.g. 5000 + 900 = 5900.
                if (packageMap.containsKey("GSTEXCLUSIVEFLAG") && packageMap.get("GSTEXCLUSIVEFLAG").equalsIgnoreCase("1") && packageMap.containsKey("GSTRATE") && !packageMap.get("GSTRATE").isEmpty()) {
                    totalAmount = Double.parseDouble(packageMap.get("OFFERRATE")) + Double.parseDouble(packageMap.get("GSTRATE"));
                } else {
                    totalAmount = Double.parseDouble(packageMap.get("OFFERRATE"));
                }
            }

            // Upgrade: OLDPRDPURCHASEAMOUNT is shown as a discount and subtracted, so 7080 - 2000
            // = 5080.
            if (packageMap.containsKey("HIGHERPACKENABLE") && packageMap.get("HIGHERPACKENABLE").equalsIgnoreCase("1")) {
                discountLabel.setVisibility(View.VISIBLE);
                discountAmountText.setVisibility(View.VISIBLE);
                discountAmountText.setText(CommonUtilities.getInstance().setFromHtml("- " + currencySymbol + " " + packageMap.get("OLDPRDPURCHASEAMOUNT")));
                totalAmount = (totalAmount - Double.parseDouble(packageMap.get("OLDPRDPURCHASEAMOUNT")));
            }
            // Activation discount: both discounts can apply. This one then overwrites the label
            // and amount text, and both amounts are subtracted.
            if (packageMap.containsKey("ACTIVATIONDISCOUNTENABLE") && packageMap.get("ACTIVATIONDISCOUNTENABLE").equalsIgnoreCase("1")) {
                discountLabel.setVisibility(View.VISIBLE);
                discountAmountText.setVisibility(View.VISIBLE);
                discountLabel.setTextColor(ColorResolver.getColor(this, R.color.discount_text));
                discountAmountText.setTextColor(ColorResolver.getColor(this, R.color.discount_text));
                discountLabel.setText("Activation Pack Discount");
                discountAmountText.setText(CommonUtilities.getInstance().setFromHtml("- " + currencySymbol + " " + packageMap.get("ACTIVATIONPACKAMOUNT")));
                totalAmount = (totalAmount - Double.parseDouble(packageMap.get("ACTIVATIONPACKAMOUNT")));
            }
            // The final total is shown with currencySymbol; amountString holds the same value
            // without grouping for the 2018 request.
            totalText.setText(CommonUtilities.getInstance().setFromHtml(currencySymbol + " " + new DecimalFormat("#,###,##0.#").format(totalAmount)));
            amountString = new DecimalFormat("0.#").format(totalAmount);
            // In this flow the payment rows are built here, once, after the total and amountString
            // are final.
            populatePaymentOptions();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
}
