/*
 * Builds the payment screen shown after registration, lists the package's payment options, and
 * hands the chosen option to a payment fragment or to the Razorpay web view. onCreate binds the
 * views and calls loadPaymentOptions. The reply to that request (code 2015) fills the banner,
 * stores the offer rate and product id, and inflates one row per option. Tapping a row sends an
 * order request (2018), whose reply builds a fragment into that row's frame, or, for the row
 * tagged "18", a UPI request (20121) that opens WebViewActivity. All replies arrive in
 * onReceiveResult and are routed by request code. The fields written by one step are read by the
 * next.
 */
package com.brinora.ui.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.FirebaseAnalyticsOperation;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import com.brinora.view.webview.WebViewActivity;
import com.google.android.material.snackbar.Snackbar;
import com.razorpay.BaseRazorpay;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.ApiResponseListener;
import unnamed.BankDetailsFragment;
import unnamed.BankPickerFragment;
import unnamed.CardPaymentFragment;
import unnamed.DefaultPaymentFragment;
import unnamed.EefcAccountFragment;
import unnamed.ErrorLogger;
import unnamed.NetBankingPaymentFragment;
import unnamed.BaseActivity2;
import unnamed.CashPaymentFragment;
import unnamed.Nullable2;
import unnamed.PaytmFragment;
import androidx.appcompat.app.ActionBar;

/**
 * Serves as its own click listener, option and bank picker listener, and API response listener.
 * Every call enqueued here reports back to onReceiveResult or onReceiveError on this activity.
 */
public class RegistrationPayment extends BaseActivity2 implements View.OnClickListener, NetBankingPaymentFragment.PaymentOptionListener, BankPickerFragment.BankPickerListener, ApiResponseListener {

    //UI objects
    public ProgressBar loadingBar = null;
    /**
     * Holds the inflated option rows. The 2015 handler adds one view per listed option with
     * addView.
     */
    public LinearLayout pendingRequestsLayout = null;
    public LinearLayout contentViewGroup = null;
    public ScrollView mainScrollView = null;
    /**
     * Points to pay_close_img inside arc_pay_cstm. It is made visible when loading the options
     * fails, and tapping it calls loadPaymentOptions again.
     */
    public View imageContentBlurringsArea = null;

    //Selected payment option
    public int payOptionViewId;
    /**
     * These three fields record the row last tapped: payOptionViewId is its frame id (row index
     * plus one), payOptSelectedImg is its indicator and payOption is its tag. requestPaymentOrder
     * sets them, and the 2018 handler reads them later to place the fragment.
     */
    public ImageView payOptSelectedImg;
    public String payOption;

    //Fragment fields
    public FragmentManager mFragmentManager = null;
    public FragmentTransaction mFragmentTransaction = null;
    /**
     * The fragment currently shown inside an option frame. resetSelection removes it, and the 2018
     * handler assigns a new one before showCurrentFragment places it.
     */
    public Fragment mCurrentFragment = null;


    //Default settings
    public static boolean paymentInProgress = false;

    //Logical objects
    public CountDownTimer timer = null;
    /**
     * Maps a row index to that row's indicator image. The 2015 handler clears it and refills it,
     * and resetSelection walks it to close every row.
     */
    public SparseArray<ImageView> payOptSelCheckDrawable = new SparseArray<>();
    public TextView mPaymentAssist, mBannerTitle, mBannerSubTitle, mPackRate, mPackOfferRate, mPackBenefit1, mPackBenefit2, mPackBenefit3, mPackNameDuration, mPaymentRate, mPaymentOfferRate;
    public TextView titleTV, subtitleTV;
    public HashMap<String, String> paymentOptionMap;
    /**
     * Receives one map per option in the 2015 reply, including options that are later skipped and
     * never get a row.
     */
    public ArrayList<HashMap<String, String>> paymentOptionsList;
    public ArrayList<String> netBankNames;
    public HashMap<String, String> netBankMap;
    /**
     * Built once per activity instance from base URL code 20049. All three requests in this class
     * go through this service.
     */
    public ApiServices apiService = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(20049));
    public ProgressDialog progressDialog = null;
    /**
     * Points at this activity, so AddToEnqueue delivers each reply to onReceiveResult with the
     * code it was given.
     */
    public ApiResponseListener responseListener = RegistrationPayment.this;
    public List<Call> callList = new ArrayList<>();
    /**
     * Empty until the 2015 handler stores OFFERRATE in it. requestPaymentOrder sends it as the
     * last value, and the option-13 check parses it.
     */
    public String packageRate = "";
    public FrameLayout contentView;
    public DrawerLayout myDrawer;
    /**
     * Cleared by every row click and set to true just after the first row is clicked
     * programmatically while the rows are built.
     */
    public boolean isAutoselect = false;
    /**
     * Stays empty unless the 2015 package description carries PRODUCT_ID. It is sent by
     * requestPaytmChecksum and passed to PaytmFragment and WebViewActivity.
     */
    public String productId = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // All setup runs in one try block. A failure at any step is logged, and the steps after
        // it, including loadPaymentOptions, do not run.
        try {
            super.onCreate(savedInstanceState);

            //Set content view
            setContentView(R.layout.activity_registration_payment);

            //Set toolbar as action bar
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeButtonEnabled(true);
                actionBar.setTitle(getResources().getString(R.string.select_pay));
            }

            //Initialize the UI objects
            mBannerTitle = (TextView) findViewById(R.id.txt_bnnr_1);
            mBannerSubTitle = (TextView) findViewById(R.id.txt_bnnr_2);
            mPackNameDuration = (TextView) findViewById(R.id.txt_pack_name);
            mPackRate = (TextView) findViewById(R.id.txt_pack_rate);
            mPackOfferRate = (TextView) findViewById(R.id.txt_pack_offer_rate);
            mPackBenefit1 = (TextView) findViewById(R.id.txt_desc_1);
            mPackBenefit2 = (TextView) findViewById(R.id.txt_desc_2);
            mPackBenefit3 = (TextView) findViewById(R.id.txt_desc_3);
            mPaymentRate = (TextView) findViewById(R.id.paymentRate);
            mPaymentOfferRate = (TextView) findViewById(R.id.paymentOfferRate);
            titleTV=findViewById(R.id.title);
            subtitleTV=findViewById(R.id.subTitle);
            TextView chatTV = (TextView) findViewById(R.id.chatTV);
            TextView viewOffersTV = (TextView) findViewById(R.id.viewOffersTV);
            mPaymentAssist = (TextView) findViewById(R.id.txt_pay_assist);
            pendingRequestsLayout = (LinearLayout) findViewById(R.id.ll_pay_bank_list);
            contentViewGroup = (LinearLayout) findViewById(R.id.ll_pckg_content);
            loadingBar = (ProgressBar) findViewById(R.id.pb_pckg);
            FrameLayout payFL = (FrameLayout) findViewById(R.id.arc_pay_cstm);
            // The reload image is looked up inside the arc_pay_cstm frame rather than the whole
            // layout.
            imageContentBlurringsArea = payFL.findViewById(R.id.pay_close_img);
            mainScrollView = (ScrollView) findViewById(R.id.scr_main_view);
            contentView = (FrameLayout) findViewById(R.id.rl_payment_sel_content);
            myDrawer = (DrawerLayout) findViewById(R.id.payment_select_drawer);

            //Assign event handlers

            mPaymentAssist.setOnClickListener(this);
            chatTV.setOnClickListener(this);
            viewOffersTV.setOnClickListener(this);
            mainScrollView.setOnClickListener(this);

            imageContentBlurringsArea.setOnClickListener(this);
            //Default settings

            mainScrollView.setVisibility(View.INVISIBLE);
            loadingBar.setVisibility(View.VISIBLE);

            contentViewGroup.setVisibility(View.GONE);
            netBankNames = new ArrayList<>();
            netBankMap = new HashMap<>();
            paymentOptionsList = new ArrayList<>();

            //Load the ui with payment options

            loadPaymentOptions();

            // The chat entry is hidden whenever isGlobalMatrimony returns true.
            if (CommonUtilities.isGlobalMatrimony())
                chatTV.setVisibility(View.GONE);

            FirebaseAnalyticsOperation.Companion.getFireBaseInstance().sendScreenData(this, getResources().getString(R.string.reg_paymnet));
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }


    }

    @Override
    public void onClick(View view) {
        try {
            // Dispatches on the tapped view's id. Ids with no branch do nothing.
            int id = view.getId();
            if (id == R.id.pay_close_img) {
                loadPaymentOptions();
            } else if (id == R.id.viewOffersTV) {
                // Clears Constants.ADDON_SEPERATE before opening the offers screen, the same reset
                // onOptionsItemSelected applies.
                Constants.ADDON_SEPERATE = false;
                startActivity(new Intent(getApplicationContext(), PaymentOffersActivityNew.class));
            } else if (id == R.id.txt_pay_assist) {
                // Dials whatever text mPaymentAssist shows. The 2015 reply fills that text from
                // PAYMENTASSISTANCE.
                CommonUtilities.getInstance().callPhoneIntent(this, mPaymentAssist.getText().toString());
            } else if (id == R.id.chatTV) {
                // Refreshes Constants.MATRIID from shared preferences before the chat call.
                // requestPaytmChecksum also sends Constants.MATRIID as its first value.
                Constants.MATRIID = SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "UserMatriId");
                CommonServiceCodes.getInstance().NordaliaApiCall(this, "Payment_CN");
                //Open the live chat for the current user
                com.nordalia.livechat.client.a.h().o(1, SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "UserMatriId"), "", "", "");
            } else if (id == R.id.scr_main_view && myDrawer.isDrawerOpen(contentView)) {
                myDrawer.closeDrawer(contentView);
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            getMenuInflater().inflate(R.menu.registration_pack_details, menu);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
            // If inflating the menu throws, the result of the superclass method is returned
            // instead of true.
            return super.onCreateOptionsMenu(menu);
        }

        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key by returning true without calling super. The key then either
        // closes the drawer or shows the try_again snackbar, and the screen stays.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (myDrawer.isDrawerOpen(contentView)) {
                myDrawer.closeDrawer(contentView);
            } else {
                final Snackbar snackbar = Snackbar.make(myDrawer, getResources().getString(R.string.try_again), Snackbar.LENGTH_LONG);
                snackbar.show();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The drawer is closed first when open. Only a back press with the drawer closed records
        // the tap and leaves for the home screen.
        if (myDrawer.isDrawerOpen(contentView)) {
            myDrawer.closeDrawer(contentView);
        } else {
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(RegistrationPayment.this, getResources().getString(R.string.newversonactionkey), getResources().getString(R.string.label_tap), getResources().getString(R.string.back_btn), 1L);
            openHomeScreen();
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Runs for every menu item before dispatching, so the flag is cleared even for items with
        // no branch below.
        Constants.ADDON_SEPERATE = false;

        int id = item.getItemId();
        // The Up button shows the snackbar instead of navigating. super.onOptionsItemSelected is
        // still called for every item at the end.
        if (id == android.R.id.home) {
            final Snackbar snackbar = Snackbar.make(myDrawer, getResources().getString(R.string.try_again), Snackbar.LENGTH_LONG);
            snackbar.show();
        } else if (id == R.id.back) {
            CommonServiceCodes.getInstance().sendFATrack(RegistrationPayment.this, R.string.reg_paymnet, R.string.label_home, R.string.home_click);
            openHomeScreen();

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Only acts when a countdown timer exists. Any touch then stops it, hides the title and
        // subtitle, and replaces the banner title with the hurry text.
        if (timer != null) {
            timer.cancel();
            titleTV.setVisibility(View.GONE);
            subtitleTV.setVisibility(View.GONE);
            mBannerTitle.setText(getResources().getString(R.string.hurry));
        }
    }


    /**
     * This method load the whole payment options
     */
    public final void loadPaymentOptions() {
        try {
            // Shows the loading bar again because the pay_close_img reload path calls this method
            // after the first load.
            loadingBar.setVisibility(View.VISIBLE);
            //Load and set
            ArrayList<String> valueList = new ArrayList<>();
            // The entries carry no keys, so their meaning rests on position alone. Reordering or
            // dropping one changes what the request sends.
            valueList.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "UserMatriId"));
            valueList.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "Country_Code"));
            valueList.add("true");
            valueList.add("");
            valueList.add("");
            valueList.add("4");
            valueList.add("1");
            valueList.add("0");
            valueList.add("");

            // The URL is built from code 2016, while the parameters and the listener code use
            // 2015. The reply is therefore handled by the 2015 case of onReceiveResult.
            Call<String> loadPayOptCall = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2016), WebServiceUrlParameters.getInstance().getRetroFitParameters(valueList, 2015));
            callList.add(loadPayOptCall);
            RetrofitConnect.getInstance().AddToEnqueue(loadPayOptCall, responseListener, 2015);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }

    /*
    This method requests a payment order for the option the user selects.
     */
    public final void requestPaymentOrder(JSONObject selectedPackageDesc, String paymentSelected,
                                     int paymentSelectedId, ImageView selectedImageView) {

        try {
            // Stores the tapped row so the 2018 reply, which arrives later, knows which frame and
            // indicator to use. paymentSelectedId is the row's frame id, for example 1 for the
            // first row.
            payOption = paymentSelected;
            payOptionViewId = paymentSelectedId;
            payOptSelectedImg = selectedImageView;

            //set progress bar
            progressDialog = new ProgressDialog(this);
            // The dialog cannot be cancelled, which keeps further row taps from overwriting the
            // selection fields before the 2018 reply dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Processing...");
            progressDialog.show();

            ArrayList<String> valueList = new ArrayList<>();
            // Ten positional values. PRODUCT_ID is read from the package description, and a
            // missing key throws JSONException into the catch below. packageRate is always the
            // last entry.
            valueList.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "UserMatriId"));
            valueList.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "Country_Code"));
            valueList.add(selectedPackageDesc.getString("PRODUCT_ID"));
            valueList.add("true");
            valueList.add(payOption);
            valueList.add("501");
            valueList.add("app");
            valueList.add("");
            valueList.add("");
            valueList.add(packageRate);

            // Code 2018 is used for the URL, the parameters and the listener, so the reply goes to
            // case 2018 of onReceiveResult.
            Call<String> paymentOrderCall = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2018), WebServiceUrlParameters.getInstance().getRetroFitParameters(valueList, 2018));
            callList.add(paymentOrderCall);
            RetrofitConnect.getInstance().AddToEnqueue(paymentOrderCall, responseListener, 2018);

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);

            // Dismisses the dialog when building or enqueuing the request fails, since no 2018
            // reply will arrive to dismiss it.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

        }

    }


    /**
     * This method opens the bank picker in the side drawer for the given option
     */
    @Override
    public void onPaymentOptionSelected(final int optionId) {
        try {
            // Passes the option id and netBankNames to the picker. The 2018 handler fills that
            // list only for stored country code "98" when NETBANKINGBANKS is present; otherwise
            // the picker gets an empty list.
            Bundle bundlenetBank = new Bundle();
            bundlenetBank.putInt(getString(R.string.payment_option_id), optionId);
            bundlenetBank.putStringArrayList("netbank", netBankNames);
            // Sets the drawer lock mode for contentView before the picker fragment is added into
            // that same container.
            myDrawer.setDrawerLockMode(2, contentView);

            mFragmentManager = getSupportFragmentManager();
            mFragmentTransaction = mFragmentManager.beginTransaction();
            BankPickerFragment bankPickerFragment = new BankPickerFragment();
            bankPickerFragment.setArguments(bundlenetBank);
            // The picker is added rather than replacing the content, and goes on the back stack,
            // so popping the stack removes it.
            mFragmentTransaction.add(R.id.rl_payment_sel_content, bankPickerFragment);
            mFragmentTransaction.addToBackStack(null);
            mFragmentTransaction.commit();

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * This method load the current fragment into viewId container
     */
    public final void showCurrentFragment(int viewId, ImageView selectedImageView) {
        try {
            // A rotation of 90 marks the row as open. The row click handler treats 90 as a second
            // tap and calls resetSelection to close it.
            selectedImageView.setRotation(90);

            mFragmentManager = getSupportFragmentManager();
            mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.addToBackStack("");
            // viewId is the row's frame id, so the fragment appears inside the tapped row. For
            // example, the row at index 2 has frame id 3.
            mFragmentTransaction.replace(viewId, mCurrentFragment);
            mFragmentTransaction.commit();

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }

    /**
     * This method rotates every option indicator back and removes the current fragment
     */
    public final void resetSelection(ImageView selectedImageView) {
        try {
            // Sets every stored indicator back to 360, clearing the open mark on all rows. Keys 0
            // to size-1 are read, and a key that is not present yields selectedImageView instead.
            for (int x = 0; x < payOptSelCheckDrawable.size(); x++) {
                ImageView rotS = payOptSelCheckDrawable.get(x, selectedImageView);
                rotS.setRotation(360);
            }

            // Removes the fragment shown before. Callers run this before assigning a new
            // mCurrentFragment, so the old fragment, not the new one, is the one removed.
            if (mCurrentFragment != null) {
                mFragmentManager = getSupportFragmentManager();
                mFragmentTransaction = mFragmentManager.beginTransaction();
                mFragmentTransaction.addToBackStack("");
                mFragmentTransaction.remove(mCurrentFragment);
                mFragmentTransaction.commit();
            }

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * This method close the drawer layout if open
     */
    @Override
    public void closeDrawerIfOpen(int optionId) {
        // Closes the drawer holding the bank picker only when it is open, so a call with the
        // drawer already closed changes nothing.
        if (myDrawer.isDrawerOpen(contentView)) {
            myDrawer.closeDrawer(contentView);
        }
    }


    /**
     * This method intent to go to home screen
     */
    private void openHomeScreen() {
        try {
            // finish follows startActivity, so this screen is not left under the home screen.
            Intent intent = new Intent(getApplicationContext(), HomeScreenActivity.class);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public void onReceiveError(int responseCode, String errDes) {
        try {
            // Closes both the order dialog and the shared dialog that requestPaytmChecksum opens,
            // since either request can end here. A generic error toast follows.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            CommonUtilities.getInstance().cancelProgressDialog(RegistrationPayment.this);
            CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.error_message), RegistrationPayment.this);

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public void onReceiveResult(int responseCode, Response response) {
        String jsonResponse = null;

        try {
            // The body is cast to String. If that fails, the error is logged and no case runs,
            // leaving the UI as it was.
            jsonResponse = (String) response.body();
        } catch (Exception e) {
            ErrorLogger.logResponseError("", responseCode, ExceptionTrack.getInstance(), e, response);
            return;

        }

        //Get the JSONObject data
        try {
            JSONObject responseObject;


            // Routes the reply by the code given to AddToEnqueue. A code without a case is
            // ignored.
            switch (responseCode) {
                case 2015:
                    try {
                        if (loadingBar != null) {
                            loadingBar.setVisibility(View.GONE);
                        }
                        ArrayList<String> listValues = new ArrayList<>();
                        responseObject = new JSONObject(jsonResponse);
                        JSONObject paymentOptions;
                        // Only RESPONSECODE "200" builds the screen. Any other code, or a
                        // JSONException from a missing key, hides the content and shows the reload
                        // image.
                        if (responseObject.getString("RESPONSECODE").equalsIgnoreCase("200")) {
                            paymentOptions = responseObject.getJSONObject("PAYMENTOPTIONS");
                            JSONObject selectedPackageDbObj = paymentOptions.getJSONObject("SELECTEDPACKAGE");
                            JSONObject selectedPackDesc = selectedPackageDbObj.getJSONObject("SELECTEDPACKAGEDESC");
                            mPaymentAssist.setText(responseObject.getString("PAYMENTASSISTANCE"));

                            //Banner data
                            JSONObject bannerObj = responseObject.getJSONObject("PAYMENTBANNERRESULT");
                            JSONObject bannerChildObj = bannerObj.getJSONObject("PAYMENTBANNER");
                            mBannerTitle.setText(bannerChildObj.getString("REGISTEROFFERTITLE"));
                            mBannerSubTitle.setText(bannerChildObj.getString("REGISTEROFFERSUBTITLE"));
                            // REGISTEROFFERBENEFITS must hold at least three entries; fewer throws
                            // JSONException and the failure view is shown.
                            mPackBenefit1.setText(bannerChildObj.getJSONArray("REGISTEROFFERBENEFITS").getString(0));   //0
                            mPackBenefit2.setText(bannerChildObj.getJSONArray("REGISTEROFFERBENEFITS").getString(1));   //1
                            mPackBenefit3.setText(bannerChildObj.getJSONArray("REGISTEROFFERBENEFITS").getString(2));    //2
                            // For example, NAME "Gold" with VALIDMONTHS "3" gives "Gold Pack (3
                            // months)".
                            mPackNameDuration.setText(selectedPackDesc.getString("NAME") + " Pack (" + selectedPackDesc.getString("VALIDMONTHS") + " months)");
                            if (selectedPackDesc.has("PRODUCT_ID")) {
                                productId = selectedPackDesc.getString("PRODUCT_ID");
                            }
                            //figure out selected package details
                            if (selectedPackDesc.getString("OFFERAVAILABLE").equals("1")) {
                                mPackRate.setVisibility(View.VISIBLE);
                                mPaymentRate.setVisibility(View.VISIBLE);
                                mPackRate.setPaintFlags(mPackRate.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                mPaymentRate.setPaintFlags(mPaymentRate.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                // CURRENCY passes through setFromHtml so HTML-encoded currency
                                // symbols display as characters.
                                mPackRate.setText(CommonUtilities.getInstance().setFromHtml(selectedPackDesc.getString("CURRENCY")) + " " + selectedPackDesc.getString("RATE"));
                                mPaymentRate.setText(CommonUtilities.getInstance().setFromHtml(selectedPackDesc.getString("CURRENCY")) + " " + selectedPackDesc.getString("RATE"));
                            }

                            mPackOfferRate.setText(CommonUtilities.getInstance().setFromHtml(selectedPackDesc.getString("CURRENCY")) + " " + selectedPackDesc.getString("OFFERRATE"));
                            mPaymentOfferRate.setText(CommonUtilities.getInstance().setFromHtml(selectedPackDesc.getString("CURRENCY")) + " " + selectedPackDesc.getString("OFFERRATE"));
                            mainScrollView.setVisibility(View.VISIBLE);
                            // OFFERRATE is kept as packageRate. The order request and the Paytm
                            // fragment send it as it is, and the option-13 check parses it as a
                            // number.
                            packageRate = selectedPackDesc.getString("OFFERRATE");

                            //Payment options
                            JSONObject paymentMethodsObj = paymentOptions.getJSONObject("PAYMENTOPTIONS");
                            // The option keys are collected first; each key's object is then read
                            // again by name inside the loop.
                            Iterator<String> payMethodsObjKeys = paymentMethodsObj.keys();
                            while (payMethodsObjKeys.hasNext()) {
                                listValues.add(payMethodsObjKeys.next());
                            }

                            // Clears the indicator map before rebuilding, so resetSelection only
                            // sees rows from this reply.
                            payOptSelCheckDrawable.clear();
                            JSONObject payMethodDetailsObj = null;
                            for (int x = 0; x < listValues.size(); x++) {
                                payMethodDetailsObj = paymentOptions.getJSONObject("PAYMENTOPTIONS").getJSONObject(listValues.get(x));
                                // paymentOptionMap is replaced on each pass, so after the loop it
                                // belongs to the last option in the server's key order, not to the
                                // one the user taps. The 2018 handler reads and writes this
                                // same map.
                                paymentOptionMap = new HashMap<>();
                                paymentOptionMap.put("LABEL", payMethodDetailsObj.getString("LABEL"));
                                paymentOptionMap.put("DESCRIPTION", payMethodDetailsObj.getString("DESCRIPTION"));
                                paymentOptionMap.put("PAYMENTOPTION", payMethodDetailsObj.getString("PAYMENTOPTION"));
                                // The map enters paymentOptionsList before the option-13 check, so
                                // a skipped option is still in the list.
                                paymentOptionsList.add(paymentOptionMap);

                                if (payMethodDetailsObj.getString("PAYMENTOPTION").equals("13")) {
                                    // Option 13 is listed only while Constants.Paytm_limit is
                                    // above the package rate; at or over the limit the row is
                                    // skipped, so it is never inflated. The inner equals("13")
                                    // branch cannot be true inside this block. parseDouble throws
                                    // NumberFormatException on an empty OFFERRATE, and
                                    // that escapes the JSONException catch, ending the build of
                                    // the option list.
                                    if (Constants.Paytm_limit <= Double.parseDouble(packageRate)) {
                                        continue;
                                    } else if (!payMethodDetailsObj.getString("PAYMENTOPTION").equals("13")) {
                                        continue;
                                    }
                                }
                                final FrameLayout mFrameLayout;
                                // Inflated with the list as parent but not attached; the row is
                                // added at the end of the pass, after its listener is set.
                                final View payOptView = LayoutInflater.from(this).inflate(R.layout.payment_option_item, pendingRequestsLayout, false);

                                final LinearLayout mLinearLayout = payOptView.findViewById(R.id.ll_pay);
                                final TextView payTitle = payOptView.findViewById(R.id.txt_pay_title);
                                final TextView payDesc = payOptView.findViewById(R.id.txt_pay_title_desc);
                                mFrameLayout = payOptView.findViewById(R.id.fl_payops);
                                final ImageView payOptionsIcon = payOptView.findViewById(R.id.payment_pay_icon);

                                final ImageView selectedImageView = payOptView.findViewById(R.id.imv_pay_crtl_btn);
                                // The row and its indicator both get id x, and the frame gets x +
                                // 1. For example, x = 0 gives frame id 1. The frame id is later
                                // sent as paymentSelectedId and becomes the fragment container in
                                // showCurrentFragment.
                                selectedImageView.setId(x);
                                final int payOptionViewId = x;
                                payOptSelCheckDrawable.put(payOptionViewId, selectedImageView);
                                payOptView.setId(x);
                                mFrameLayout.setVisibility(View.VISIBLE);
                                mFrameLayout.setId(payOptionViewId + 1);
                                // The tag is the option's key in PAYMENTOPTIONS. The click handler
                                // compares it with "18" and sends it as payOption.
                                payOptView.setTag(listValues.get(x));
                                payDesc.setVisibility(View.VISIBLE);
                                payTitle.setText(payMethodDetailsObj.getString("LABEL"));
                                payDesc.setText(payMethodDetailsObj.getString("DESCRIPTION"));
                                // A non-numeric PAYMENTOPTION throws NumberFormatException, which
                                // the JSONException catch does not handle. The outer catch logs it
                                // and building stops. Codes without a case keep the layout's
                                // default icon.
                                int optionId = Integer.parseInt(payMethodDetailsObj.getString("PAYMENTOPTION"));
                                switch (optionId) {
                                    case 1:
                                        payOptionsIcon.setImageResource(R.drawable.icon_credit);
                                        break;
                                    case 2:
                                        payOptionsIcon.setImageResource(R.drawable.icon_netbanking);
                                        break;
                                    case 3:
                                        payOptionsIcon.setImageResource(R.drawable.icon_debitcard);
                                        break;
                                    case 4:
                                        payOptionsIcon.setImageResource(R.drawable.icon_creditcard);
                                        break;
                                    case 6:
                                        payOptionsIcon.setImageResource(R.drawable.icon_neft);
                                        break;
                                    case 7:
                                        payOptionsIcon.setImageResource(R.drawable.icon_pay_at_bank);
                                        break;
                                    case 13:
                                        payOptionsIcon.setImageResource(R.drawable.paytm);
                                        break;
                                    case 18:
                                        payOptionsIcon.setImageResource(R.drawable.razpy);
                                        break;
                                    }

                                //Assign the event listeners
                                final JSONObject finalSelectedPackDesc = selectedPackDesc;
                                payOptView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            isAutoselect=false;
                                            // Checks run in this order: an open row is closed
                                            // first, even if tagged "18". Next, tag "18" goes to
                                            // the UPI request. Every other tag requests an order
                                            // for this row's frame.
                                            if (selectedImageView.getRotation() == 90) {
                                                resetSelection(selectedImageView);
                                            } else if (payOptView.getTag().toString().contentEquals("18")) {
                                                requestPaytmChecksum(payOptView.getTag().toString());
                                            }
                                            else {
                                                requestPaymentOrder(finalSelectedPackDesc, payOptView.getTag().toString(), mFrameLayout.getId(), selectedImageView);

                                            }
                                        } catch (Exception e) {
                                            ExceptionTrack.getInstance().TrackLog(e);
                                        }
                                    }
                                });


                                pendingRequestsLayout.addView(payOptView);
                                // Only the row at index 0 is clicked automatically. If the first
                                // option was skipped, no row is. performClick runs the listener at
                                // once, which clears isAutoselect, and the next line then sets it.
                                if (selectedImageView.getId() == 0) {
                                    payOptView.performClick();
                                    isAutoselect = true;
                                }
                            }
                        } else {
                            // A non-200 code shows the reload image so the user can retry through
                            // pay_close_img.
                            mainScrollView.setVisibility(View.INVISIBLE);
                            imageContentBlurringsArea.setVisibility(View.VISIBLE);
                            loadingBar.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        try {
                            ExceptionTrack.getInstance().TrackResponseCatch(e, responseCode + "", response);
                            // Sets up the same failure view as a non-200 code. Logging and view
                            // errors are caught separately so they do not reach the outer catch.
                            mainScrollView.setVisibility(View.INVISIBLE);
                            imageContentBlurringsArea.setVisibility(View.VISIBLE);
                            loadingBar.setVisibility(View.GONE);

                        } catch (Exception ex) {
                            ErrorLogger.logResponseError("", responseCode, ExceptionTrack.getInstance(), ex, response);
                        }
                    }
                    break;
                case 2018:// Payment order response
                    // requestPaymentOrder always creates this dialog before a 2018 request. It is
                    // dismissed before parsing, so it closes even when the reply is malformed.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    try {
                        Bundle displayPayMethodParam = new Bundle();

                        responseObject = new JSONObject(jsonResponse);
                        JSONObject payTypeDetailsObj = null;
                        if (responseObject.getString("RESPONSECODE").equalsIgnoreCase("200")) {
                            payTypeDetailsObj = responseObject.getJSONObject("PAYMENTREDIRECT");
                            JSONObject orderDetails = payTypeDetailsObj.getJSONObject("PACKAGERATEDESC");

                            //Fill the order ID to hashmap
                            paymentOptionMap.put("ORDERID", orderDetails.getString("ORDERID"));
                            SharedPreferenceData.getInstance().updateDataInSharedPreferences(RegistrationPayment.this, "", orderDetails.getString("ORDERID"));
                            paymentOptionMap.put("package_CURRENCY", orderDetails.getString("CURRENCY"));
                            paymentOptionMap.put("ACTUALAMOUNT", orderDetails.getString("ACTUALAMOUNT"));
                            paymentOptionMap.put("DISPLAYTOTAMOUNTPAID", orderDetails.getString("DISPLAYTOTAMOUNTPAID"));

                            // Adds the package fields to the same map before it is placed in the
                            // bundle below.
                            fillPackageDetails(payTypeDetailsObj.getJSONObject("SELECTEDPACKAGE"), payTypeDetailsObj.getJSONObject("PACKAGERATEDESC"));

                            // Stores ENABLEJUSTPAYBROWSER in the static Constants.GatewayMode, so
                            // the value outlives this activity.
                            Constants.GatewayMode = responseObject.getString("ENABLEJUSTPAYBROWSER");

                            // Bank names are gathered only for stored country code "98" and only
                            // when the reply lists NETBANKINGBANKS. Each reply appends to the
                            // existing list and map.
                            if (SharedPreferenceData.getInstance().getDataInSharedPreferences(RegistrationPayment.this, "Country_Code").equalsIgnoreCase("98") && payTypeDetailsObj.has("NETBANKINGBANKS")) {
                                JSONObject obj = payTypeDetailsObj.getJSONObject("NETBANKINGBANKS");

                                Iterator iterator = obj.keys();
                                while (iterator.hasNext()) {
                                    String key = (String) iterator.next();
                                    String name = obj.getString(key);
                                    netBankNames.add(name);
                                    netBankMap.put(key, name);
                                }
                                // Sorts the names in natural String order, which is
                                // case-sensitive. netBankMap keeps the key-to-name pairs unsorted.
                                Collections.sort(netBankNames);

                            }


                            // isnriflag is put only for country codes other than "98"; for "98"
                            // the key is absent from the bundle.
                            if (!SharedPreferenceData.getInstance().getDataInSharedPreferences(RegistrationPayment.this, "Country_Code").equalsIgnoreCase("98")) {
                                displayPayMethodParam.putBoolean("isnriflag", true);
                            }
                            displayPayMethodParam.putString("countrycode", SharedPreferenceData.getInstance().getDataInSharedPreferences(RegistrationPayment.this, "Country_Code"));
                            displayPayMethodParam.putSerializable("payment_option_map", paymentOptionMap);
                            displayPayMethodParam.putString("pay_option", payOption);
                            displayPayMethodParam.putSerializable("net_bank_map", netBankMap);
                            displayPayMethodParam.putString("CallFrom", "FromRegistration");

                            // Tag "4" gets DefaultPaymentFragment. Every other tag is parsed as a
                            // number, and a non-numeric tag throws into the catch below.
                            if (!payOption.equalsIgnoreCase("4")) {
                                Bundle paymentDetailsParam = new Bundle();
                                paymentDetailsParam.putString("pay_option", payOption);
                                switch (Integer.parseInt(payOption)) {
                                    case 1:
                                    case 2:
                                    case 8:
                                    case 9:
                                        // resetSelection runs before mCurrentFragment is
                                        // reassigned, so the old fragment is removed and the new
                                        // one is then shown.
                                        resetSelection(payOptSelectedImg);
                                        Fragment cardPaymentFragment = new CardPaymentFragment();
                                        cardPaymentFragment.setArguments(displayPayMethodParam);
                                        mCurrentFragment = cardPaymentFragment;

                                        showCurrentFragment(payOptionViewId, payOptSelectedImg);
                                        break;
                                    case 3:
                                        resetSelection(payOptSelectedImg);
                                        Fragment netBankingPaymentFragment = new NetBankingPaymentFragment();
                                        netBankingPaymentFragment.setArguments(displayPayMethodParam);
                                        mCurrentFragment = netBankingPaymentFragment;

                                        showCurrentFragment(payOptionViewId, payOptSelectedImg);
                                        break;
                                    case 6:
                                        resetSelection(payOptSelectedImg);
                                        // Bank detail fragments get only pay_option plus one JSON
                                        // block as a string, not the shared option map.
                                        paymentDetailsParam.putString("PaymentDetails", payTypeDetailsObj.getJSONObject("RTGSNEFTBANKS").toString());
                                        Fragment bankDetailsFragment = new BankDetailsFragment();
                                        bankDetailsFragment.setArguments(paymentDetailsParam);
                                        mCurrentFragment = bankDetailsFragment;

                                        showCurrentFragment(payOptionViewId, payOptSelectedImg);
                                        break;
                                    case 7:
                                        resetSelection(payOptSelectedImg);
                                        paymentDetailsParam.putString("PaymentDetails", payTypeDetailsObj.getJSONObject("PAYATBANKBRANCHESBANKS").toString());
                                        bankDetailsFragment = new BankDetailsFragment();
                                        bankDetailsFragment.setArguments(paymentDetailsParam);
                                        mCurrentFragment = bankDetailsFragment;

                                        showCurrentFragment(payOptionViewId, payOptSelectedImg);
                                        break;
                                    case 11:
                                        // This case skips resetSelection, so the previous fragment
                                        // is not removed and the indicators are not reset before
                                        // the new fragment replaces the frame.
                                        Fragment cashPaymentFragment = new CashPaymentFragment();
                                        cashPaymentFragment.setArguments(displayPayMethodParam);
                                        mCurrentFragment = cashPaymentFragment;

                                        showCurrentFragment(payOptionViewId, payOptSelectedImg);
                                        break;
                                    case 12:
                                        resetSelection(payOptSelectedImg);
                                        paymentDetailsParam.putString("PaymentDetails", payTypeDetailsObj.getJSONObject("MONEYTRANSFERAED").toString());
                                        bankDetailsFragment = new BankDetailsFragment();
                                        bankDetailsFragment.setArguments(paymentDetailsParam);
                                        mCurrentFragment = bankDetailsFragment;

                                        showCurrentFragment(payOptionViewId, payOptSelectedImg);
                                        break;
                                    case 13:
                                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(RegistrationPayment.this, getResources().getString(R.string.newversonactionkey), getResources().getString(R.string.label_paymnet), getResources().getString(R.string.paytmclick), 1L);
                                        // Without PAYTMCHECKSUM no fragment is shown. The dialog
                                        // was already dismissed, so the row simply stays closed.
                                        if (payTypeDetailsObj.has("PAYTMCHECKSUM")) {
                                            JSONObject jsonObject = payTypeDetailsObj.getJSONObject("PAYTMCHECKSUM");
                                            HashMap<String, String> paramMap = new HashMap<>();
                                            paramMap.put("MID", jsonObject.getString("MID"));
                                            paramMap.put("ORDER_ID", jsonObject.getString("ORDER_ID"));
                                            paramMap.put("CUST_ID", jsonObject.getString("CUST_ID"));
                                            paramMap.put("CHANNEL_ID", jsonObject.getString("CHANNEL_ID"));
                                            paramMap.put("TXN_AMOUNT", jsonObject.getString("TXN_AMOUNT"));
                                            paramMap.put("WEBSITE", jsonObject.getString("WEBSITE"));
                                            paramMap.put("CALLBACK_URL", jsonObject.getString("CALLBACK_URL"));
                                            paramMap.put("CHECKSUMHASH", jsonObject.getString("CHECKSUMHASH"));
                                            paramMap.put("INDUSTRY_TYPE_ID", jsonObject.getString("INDUSTRY_TYPE_ID"));


                                            displayPayMethodParam.putString("product_id", productId);
                                            displayPayMethodParam.putString("PACKAGE_RATE", packageRate);
                                            displayPayMethodParam.putString("AddonPacks", "");
                                            displayPayMethodParam.putString("order_id",jsonObject.getString("ORDER_ID"));
                                            displayPayMethodParam.putSerializable("payment_parameter", paramMap);
                                            Fragment paytmFragment = new PaytmFragment();
                                            paytmFragment.setArguments(displayPayMethodParam);
                                            mCurrentFragment = paytmFragment;

                                            showCurrentFragment(payOptionViewId, payOptSelectedImg);

                                        }
                                        break;
                                    case 14:
                                        // If EEFCACCOUNTSNRI is absent, the fragment gets only
                                        // pay_option.
                                        if (payTypeDetailsObj.has("EEFCACCOUNTSNRI"))
                                            paymentDetailsParam.putString("PaymentDetails", payTypeDetailsObj.getJSONObject("EEFCACCOUNTSNRI").toString());
                                        resetSelection(payOptSelectedImg);
                                        Fragment eefcAccountFragment = new EefcAccountFragment();
                                        eefcAccountFragment.setArguments(paymentDetailsParam);
                                        mCurrentFragment = eefcAccountFragment;

                                        showCurrentFragment(payOptionViewId, payOptSelectedImg);
                                        break;
                                }
                            } else {
                                resetSelection(payOptSelectedImg);
                                Fragment defaultPaymentFragment = new DefaultPaymentFragment();
                                defaultPaymentFragment.setArguments(displayPayMethodParam);
                                mCurrentFragment = defaultPaymentFragment;

                                showCurrentFragment(payOptionViewId, payOptSelectedImg);
                            }
                        }
                    } catch (Exception e) {
                        try {
                            ExceptionTrack.getInstance().TrackResponseCatch(e, responseCode + "", response);

                        } catch (Exception e1) {
                            ErrorLogger.logResponseError("", responseCode, ExceptionTrack.getInstance(), e1, response);
                        }
                    }
                    break;
                case 20121:
                    // The shared dialog from requestPaytmChecksum is cancelled before the reply is
                    // examined, so it closes on every outcome.
                    CommonUtilities.getInstance().cancelProgressDialog(RegistrationPayment.this);
                    Objects.toString(response.body());

                    try {
                        CommonUtilities.getInstance().cancelProgressDialog(RegistrationPayment.this);
                        // dataConvertor maps the reply onto UpiParser. A null result shows the
                        // generic error, and an IOException is logged here.
                        UpiParser parser = RetrofitConnect.getInstance().dataConvertor(response, UpiParser.class);
                        if (parser != null) {

                            // "924" shows ERRORDESC read from the raw JSON, "200" and "201" open
                            // the web view, and any other code shows the generic error.
                            if (parser.RESPONSECODE.equalsIgnoreCase("924")) {
                                JSONObject jsoneer = new JSONObject(jsonResponse);
                                Toast.makeText(RegistrationPayment.this, jsoneer.getString("ERRORDESC"), Toast.LENGTH_LONG).show();
                            } else if (parser.RESPONSECODE.equalsIgnoreCase("200") || parser.RESPONSECODE.equalsIgnoreCase("201")) {
                                openRazorpayWebView(parser);
                            } else {
                                CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.error_message), RegistrationPayment.this);
                            }
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.error_message), RegistrationPayment.this);
                        }


                    } catch (IOException e) {
                        ExceptionTrack.getInstance().TrackResponseCatch(e, responseCode + "", response);
                        e.printStackTrace();
                    }
                    break;

            }

        } catch (Exception e) {
            // Logs any exception that escapes a case, such as one thrown while handling a non-JSON
            // parse failure.
            ErrorLogger.logResponseError("", responseCode, ExceptionTrack.getInstance(), e, response);
        }
    }

    /*
    This method copies the selected package details into the payment option map
     */
    private void fillPackageDetails(JSONObject pckgDetailsObj, JSONObject pckgTotalObj) {

        try {

            // The entries are copied in order. A missing key stops the remaining copies but keeps
            // the earlier ones, and the error is only logged, so the 2018 flow continues with a
            // partial map.
            JSONObject selectedPackDesc = pckgDetailsObj.getJSONObject("SELECTEDPACKAGEDESC");
            paymentOptionMap.put("NAME", selectedPackDesc.getString("NAME"));
            paymentOptionMap.put("VALIDMONTHS", selectedPackDesc.getString("VALIDMONTHS"));
            paymentOptionMap.put("VALIDDAYS", selectedPackDesc.getString("VALIDDAYS"));
            paymentOptionMap.put("PHONECOUNT", selectedPackDesc.getString("PHONECOUNT"));
            paymentOptionMap.put("SMSCOUNT", selectedPackDesc.getString("SMSCOUNT"));
            paymentOptionMap.put("PROFILEHIGHLIGHTERDAYS", selectedPackDesc.getString("PROFILEHIGHLIGHTERDAYS"));
            paymentOptionMap.put("RATE", selectedPackDesc.getString("RATE"));
            paymentOptionMap.put("PRODUCT_ID", selectedPackDesc.getString("PRODUCT_ID"));
            paymentOptionMap.put("selected_CURRENCY", selectedPackDesc.getString("CURRENCY"));

            // TOTAL_AMOUNT comes from TOTALDISPLAYAMOUNTPAID in PACKAGERATEDESC, not from the
            // package description. AddonPacks is always empty here.
            paymentOptionMap.put("TOTAL_AMOUNT", pckgTotalObj.getString("TOTALDISPLAYAMOUNTPAID"));
            paymentOptionMap.put("AddonPacks", "");

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable2 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 45120 is the request code openRazorpayWebView uses. Only an OK result carrying data
        // shows its razor_pay extra.
        if (resultCode == Activity.RESULT_OK && requestCode == 45120) {
            if (data != null) {
                String message = data.getStringExtra("razor_pay");
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    private void requestPaytmChecksum(String payOption) {
        // Needs both a network connection and at least one app that supports UPI. If either is
        // missing, the same no-network toast is shown.
        if (CommonUtilities.getInstance().isNetAvailable(this) && BaseRazorpay.getAppsWhichSupportUpi(this).size() > 0) {
            //Start progress dialog
            if (!isFinishing())
                CommonUtilities.getInstance().showProgressDialog(RegistrationPayment.this, getResources().getString(R.string.progress_message));

            ArrayList<String> valueList = new ArrayList<>();
            // Eight positional values. Unlike the order request, "501" comes before payOption
            // here, and the user id comes from Constants.MATRIID.
            valueList.add(Constants.MATRIID);
            valueList.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "Country_Code"));
            // PRODUCT_ID comes from productId, which the 2015 response fills with the selected
            // package's id.
            valueList.add(productId);
            valueList.add("501");
            valueList.add(payOption);
            valueList.add("app");
            valueList.add("");
            valueList.add("");

            // Uses the generatePayTMChecksum endpoint with code 20121 for the URL, the parameters
            // and the listener, so the reply goes to case 20121.
            Call<String> getAgentCallCall = apiService.generatePayTMChecksum(UrlGenerator.getRetrofitRequestUrlForPost(20121), WebServiceUrlParameters.getInstance().getRetroFitParameters(valueList, 20121));
            callList.add(getAgentCallCall);
            RetrofitConnect.getInstance().AddToEnqueue(getAgentCallCall, responseListener, 20121);
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_net_message), Toast.LENGTH_SHORT).show();
        }
    }

    private void openRazorpayWebView(UpiParser upiParser) {

        // The amount, order id, currency and customer fields come from the 20121 reply, and
        // product_id comes from the field. The request code 45120 routes the result to
        // onActivityResult.
        Intent intent = new Intent(this, WebViewActivity.class);

        intent.putExtra("currency", upiParser.CURRENCY);
        intent.putExtra("from_razorpay", true);
        intent.putExtra("amount", upiParser.TOTALAMOUNT);
        intent.putExtra("order_id", upiParser.ORDERID);
        intent.putExtra("email", upiParser.CUSTOMEREMAIL);
        intent.putExtra("phone", upiParser.CUSTOMERPHONE);
        intent.putExtra("product_id", productId);
        intent.putExtra("addonPacks", new ArrayList<String>());
        startActivityForResult(intent, 45120);
    }
}
