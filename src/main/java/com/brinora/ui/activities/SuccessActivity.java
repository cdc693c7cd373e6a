/*
 * Shows the receipt after a completed payment, filled from the HashMap passed as the "package"
 * intent extra. onCreate records the paid state in shared preferences and sends an analytics
 * event. It then follows one of two paths chosen by Constants.ADDON_SEPERATE: a main package view
 * that may also list add-ons through showAddonDetails, or an add-on-only view built from the
 * ADDONSELECTPACKAGE JSON. Both the continue button and back lead through onBackPressed, which
 * restarts HomeScreenActivity on a cleared task, and the continue path first sends tracking calls.
 * packageDetails is set once in onCreate and read by every handler.
 */
package com.brinora.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brinora.R;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.app.ActionBar;

public class SuccessActivity extends BaseScreenActivity implements View.OnClickListener {

    public Button continueButton;
    /**
     * Set only when the intent has extras. Later reads expect the keys used below, and onCreate
     * and onBackPressed log any exception through ExceptionTrack.
     */
    public HashMap<String, String> packageDetails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // One try covers the whole setup, so the first exception, such as a missing key or a
        // non-numeric VALIDMONTHS, skips every remaining step, including the PAYMENTASSISTANCE
        // text.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_success);
            Toolbar toolbar = findViewById(R.id.my_toolbar);
            setSupportActionBar(toolbar);
            // Runs before any package data is read, so the paid flags are stored even when later
            // display steps fail. SesPaid_Status is first set to "1" and is overwritten with "3"
            // further down for product 400.
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(getApplicationContext(), "PaymentAbadoned", "0");
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(this, "SesPaid_Status", "1");
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this,
                    getResources().getString(R.string.CategoryCheckout),
                    getResources().getString(R.string.PaymentReceiptDetails),
                    getResources().getString(R.string.PaymentCompleted),
                    1L);

            final ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setHomeButtonEnabled(true);
                supportActionBar.setTitle("Payment Success");
            }
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                packageDetails = (HashMap<String, String>) extras.getSerializable("package");
            }
            LinearLayout packagelayout = findViewById(R.id.layoutpackageDetails);
            LinearLayout addOnLayout = findViewById(R.id.layoutaddonDetailsFirst);
            LinearLayout fullpackagelayout = findViewById(R.id.layoutfullpackageDetails);
            LinearLayout addOnLayout2 = findViewById(R.id.layoutaddonDetailsSecond);
            TextView packageName = findViewById(R.id.packagename);

            TextView validity = findViewById(R.id.packagevaliditytip);
            TextView mVerifiedMob = findViewById(R.id.packagephonecount);
            TextView paymentStatus = findViewById(R.id.paydetailstip);
            TextView addOn = findViewById(R.id.addon);
            TextView bnfTxt = findViewById(R.id.tv_bnfTxt);
            TextView introTxt = findViewById(R.id.tv_noteassisted);
            continueButton = findViewById(R.id.btn_continueSuccess);
            TextView noteTxt = findViewById(R.id.twelve_months_note);
            introTxt.setOnClickListener(this);
            continueButton.setOnClickListener(this);
            // Main-package path: the add-on views start hidden and are shown again only by
            // showAddonDetails.
            if (!Constants.ADDON_SEPERATE) {
                addOnLayout.setVisibility(View.GONE);
                addOnLayout2.setVisibility(View.GONE);
                addOn.setVisibility(View.GONE);
                packageName.setText(packageDetails.get("NAME") + " Membership");
                // A zero validity hides the row, but the text is still set below. Example: "1"
                // gives "1 MONTH" and "12" gives "12 MONTHS".
                if (packageDetails.get("VALIDMONTHS").equalsIgnoreCase("0")) {
                    validity.setVisibility(View.GONE);
                }

                validity.setText(CommonUtilities.getInstance().setFromHtml("<b>" + packageDetails.get("VALIDMONTHS") + (Integer.parseInt(packageDetails.get("VALIDMONTHS")) > 1 ? " MONTHS" : " MONTH") + "</b>"));
                // This is checked first, so a name containing "Assisted" uses the full layout even
                // for product 400.
                if (packageDetails.get("NAME").contains("Assisted")) {
                    packagelayout.setVisibility(View.GONE);
                    fullpackagelayout.setVisibility(View.VISIBLE);
                } else if (packageDetails.get("PRODUCT_ID").equalsIgnoreCase("400")) { // Free Pack Display
                    TextView interestTxt = findViewById(R.id.tv_interestTxt);
                    TextView profileViewTxt = findViewById(R.id.tv_profileViewTxt);
                    TextView looksTxt = findViewById(R.id.tv_looksTxt);
                    profileViewTxt.setVisibility(View.GONE);
                    packagelayout.setVisibility(View.VISIBLE);
                    packageName.setText(packageDetails.get("NAME") + " Pack");
                    bnfTxt.setText("Benefits of " + packageDetails.get("NAME") + " Pack:");
                    // Overrides the "1" written near the top of onCreate.
                    SharedPreferenceData.getInstance().updateDataInSharedPreferences(this, "SesPaid_Status", "3");
                    mVerifiedMob.setText(getResources().getString(R.string.FreePack_PhoneNos));
                    mVerifiedMob.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_photo_pink_18dp, 0, 0, 0);
                    interestTxt.setText(getResources().getString(R.string.FreePack_Message));
                    interestTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tick_19x20, 0, 0, 0);
                    looksTxt.setText(getResources().getString(R.string.FreePack_Status));
                    looksTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_a_photo_pink_18dp, 0, 0, 0);
                } else {
                    packagelayout.setVisibility(View.VISIBLE);
                    bnfTxt.setText("Benefits of " + packageDetails.get("NAME") + " Pack:");
                    // Twelve-month packs add an asterisk to the phone count and show the matching
                    // note. The value is trimmed first, so " 12" also matches.
                    if (packageDetails.get("VALIDMONTHS").trim().equalsIgnoreCase("12")) {
                        noteTxt.setVisibility(View.VISIBLE);
                        mVerifiedMob.setText("Access " + packageDetails.get("PHONECOUNT") + "* verified mobile numbers");
                    } else {
                        mVerifiedMob.setText("Access " + packageDetails.get("PHONECOUNT") + " verified mobile numbers");
                    }

                }

                // Only the presence of the ADDON_AVAILABLE key counts, not its value. If the
                // add-on JSON fails to parse, the error is logged and paymentStatus keeps its
                // layout text.
                if (packageDetails.containsKey("ADDON_AVAILABLE")) {
                    try {
                        JSONObject addOnPackage = new JSONObject(packageDetails.get("ADDONSELECTPACKAGE"));
                        showAddonDetails(addOnPackage, addOn, paymentStatus, addOnLayout, addOnLayout2);
                    } catch (JSONException e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                } else {
                    paymentStatus.setText(CommonUtilities.getInstance().setFromHtml("Payment of <font color='#000000'>" + packageDetails.get("selected_CURRENCY") + " " + packageDetails.get("TOTAL_AMOUNT") + "</font> Received successfully"));
                }
            }
            // Add-on-only path, where each entry of ADDONSELECTPACKAGE is a JSON object. Name,
            // validity and amount are overwritten for each entry, so the last key iterated is what
            // shows. The two add-on layouts are only ever made visible, so both show when entries
            // with ADDONREFID 1 and 2 both appear.
            if (Constants.ADDON_SEPERATE) {
                try {
                    JSONObject addOnPackage = new JSONObject(packageDetails.get("ADDONSELECTPACKAGE"));
                    packagelayout.setVisibility(View.GONE);
                    addOn.setVisibility(View.GONE);
                    @SuppressWarnings("rawtypes") Iterator iterator = addOnPackage.keys();
                    while (iterator.hasNext()) {
                        JSONObject addon = addOnPackage.getJSONObject((String) iterator.next());
                        packageName.setText(addon.getString("NAME"));
                        if (addon.getString("ADDONREFID").equalsIgnoreCase("1")) {
                            addOnLayout.setVisibility(View.VISIBLE);
                        } else if (addon.getString("ADDONREFID").equalsIgnoreCase("2")) {
                            addOnLayout2.setVisibility(View.VISIBLE);
                        }
                        validity.setText(CommonUtilities.getInstance().setFromHtml("<b>" + addon.getString("VALIDMONTHS") + (Integer.parseInt(addon.getString("VALIDMONTHS")) > 1 ? " MONTHS" : " MONTH") + "</b>"));
                        paymentStatus.setText(CommonUtilities.getInstance().setFromHtml("Payment of <font color='#000000'>" + addon.getString("CURRENCY") + " " + addon.getString("OFFERRATE") + "</font> Received successfully"));
                    }
                } catch (JSONException e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                }
            }
            // Runs on both paths, and the same string is dialled when tv_noteassisted is tapped.
            introTxt.setText(packageDetails.get("PAYMENTASSISTANCE"));
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Lists every add-on after the main name. Example: entries named A and B give " + A + B". The
     * payment line uses the package totals from packageDetails, not each add-on's rate. A failure
     * is logged and leaves any later views unchanged.
     */
    public final void showAddonDetails(JSONObject addOnPackage, TextView addOn, TextView paymentStatus, LinearLayout addOnLayout, LinearLayout addOnLayout2) {
        try {
            StringBuilder addonStrBuffer = new StringBuilder();
            addOn.setVisibility(View.VISIBLE);
            @SuppressWarnings("rawtypes") Iterator iterator = addOnPackage.keys();
            while (iterator.hasNext()) {
                JSONObject addon = addOnPackage.getJSONObject((String) iterator.next());
                addonStrBuffer.append(" + ").append(addon.getString("NAME"));
                if (addon.getString("ADDONREFID").equalsIgnoreCase("1")) {
                    addOnLayout.setVisibility(View.VISIBLE);
                } else if (addon.getString("ADDONREFID").equalsIgnoreCase("2")) {
                    addOnLayout2.setVisibility(View.VISIBLE);
                }
            }
            addOn.setText(addonStrBuffer.toString());
            paymentStatus.setText(CommonUtilities.getInstance().setFromHtml("Payment of <font color='#000000'>" + packageDetails.get("selected_CURRENCY") + " " + packageDetails.get("TOTAL_AMOUNT") + "</font> Received successfully"));
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Waits 500 ms after each resume, then shows a toast if no network is available. Nothing
        // else happens when the device is online.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if (!CommonUtilities.getInstance().isNetAvailable(SuccessActivity.this)) {
                    CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.NetWorkMessage), SuccessActivity.this);
                }
            }
        }, 500);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_noteassisted) {
            CommonUtilities.getInstance().callPhoneIntent(SuccessActivity.this,packageDetails.get("PAYMENTASSISTANCE").toString());
        } else if (v.getId() == R.id.btn_continueSuccess) {
            // The free-pack analytics event is sent only when PRODUCT_ID is present, not null and
            // equal to 400 ignoring case.
            if (packageDetails.containsKey("PRODUCT_ID") && packageDetails.get("PRODUCT_ID") != null && packageDetails.get("PRODUCT_ID").equalsIgnoreCase("400")) {
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(SuccessActivity.this,
                        getResources().getString(R.string.CategoryFreePackSubscribe),
                        getResources().getString(R.string.FreePackSubscribeCompleted),
                        getResources().getString(R.string.ResponseDetails),
                        1L);
            }

            // Tracks the tap with the button's current label, then leaves through onBackPressed.
            CommonServiceCodes.getInstance().callPaymentTrackAPI("PaymentGateWay", "SuccessPayment", getResources().getString(R.string.SuccessPaymentPage), continueButton.getText().toString(), "", "", "", "");
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            Intent intent = new Intent(this, HomeScreenActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // OfferAvailable is passed only when OFFERAVAILABLE equals "1" ignoring case, and
            // otherwise the extra is absent.
            if (packageDetails.get("OFFERAVAILABLE") != null && packageDetails.get("OFFERAVAILABLE").equalsIgnoreCase("1")) {
                intent.putExtra("OfferAvailable", "1");
            }
            startActivity(intent);
            finish();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
}
