/*
 * Takes an order's fields from the params extra, pays its total through HostedCheckout, asks for
 * the order's details with request 20088, and opens the success or failed-payment screen built
 * from that reply. onCreate parses the fields and picks amount and currency by request code, then
 * calls pay; pay hands the processor's answer to onPaymentResult, which records paid and message
 * before sending the request. Both reply callbacks end in showResult, and a failed request or
 * unreadable reply still opens a result screen built from the order's own fields.
 */
package com.brinora.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import gateway.hosted.HostedCheckout;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Response;
import unnamed.ApiResponseListener;

/**
 * The browser payment gateway that the card and net-banking forms open (when the order reply's
 * ENABLEJUSTPAYBROWSER is not "1"): extras "params" (the order's request fields as k=v&k=v, Param1 the
 * member, Param2 the order, Param5 its amount before tax, then its currency and total: Param20 and
 * Param21 from the card form (2020), Param16 and Param17 from the net-banking form (2022)),
 * "product_id" and "option_selected". The order's total is paid through the processor's hosted
 * checkout; then the order's details (20088) give the pack and the other options, and the success
 * screen or the failed-payment screen opens.
 */
public class Gateway extends BaseScreenActivity implements ApiResponseListener {

    /** The pack fields WebViewActivity's update takes from the order's details, as they are named there, and the tax the failed-payment screen adds. */
    static final String[] PACKAGE_FIELDS = {"NAME", "VALIDMONTHS", "VALIDDAYS", "PHONECOUNT", "OFFERAVAILABLE", "SMSCOUNT",
            "PROFILEHIGHLIGHTERDAYS", "RATE", "PRODUCT_ID", "OFFERRATE", "RATEPERDAY", "PAYMENTASSISTANCE", "HIGHERPACKENABLE",
            "OLDPRDPURCHASEAMOUNT", "TOTAL_AMOUNT", "ACTIVATIONDISCOUNTENABLE", "ACTIVATIONPACKAMOUNT", "GSTCONTENT", "GSTRATE", "GSTEXCLUSIVEFLAG"};

    /**
     * Replaced in onCreate; being a LinkedHashMap, it keeps the fields in their written order when
     * handed to the processor.
     */
    public Map<String, String> form = new LinkedHashMap<>();
    public String orderId = "";
    public String amount = "";
    public String currency = "";
    public String productId = "";
    public String option = "";
    /**
     * Set by onPaymentResult before the details request and read in showResult to choose the next
     * screen.
     */
    public boolean paid;
    public String message = "";
    public TextView statusText;
    /**
     * Built with the activity object, against the base URL for index 0.
     */
    private final ApiServices apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Padding in pixels, not dp.
        layout.setPadding(32, 32, 32, 32);
        layout.addView(new ProgressBar(this));
        statusText = new TextView(this);
        statusText.setText("Processing your payment...");
        layout.addView(statusText);
        setContentView(layout);
        form = parseParams(getIntent().getStringExtra("params"));
        orderId = value(form.get("Param2"));
        // Any request code other than 2022 reads the card form's fields, Param21 and Param20.
        boolean netBanking = "2022".equals(form.get("RequestCode"));
        amount = value(form.get(netBanking ? "Param17" : "Param21"));
        currency = value(form.get(netBanking ? "Param16" : "Param20"));
        productId = value(getIntent().getStringExtra("product_id"));
        option = value(getIntent().getStringExtra("option_selected"));
        pay();
    }

    private static String value(String s) {
        return s == null ? "" : s;
    }

    /** The fields of a k=v&k=v string (as Constants.convertMaptoString writes them; the value is what follows the first '='). */
    public static Map<String, String> parseParams(String params) {
        // For "a=1&b=x=y&c&=z": a gives 1 and b gives x=y; c has no '=' and =z has an empty key,
        // so both are dropped. A repeated key keeps its first position but takes its last value,
        // and values are not decoded.
        Map<String, String> fields = new LinkedHashMap<>();
        // A missing extra gives an empty map, so every later lookup falls back to "" through
        // value.
        if (params == null) {
            return fields;
        }
        for (String pair : params.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return fields;
    }

    /** Hands the order to the payment processor; its answer goes to onPaymentResult. */
    protected void pay() {
        // The processor's answer comes from the returned result within this call, not from a later
        // callback.
        HostedCheckout.Result result = HostedCheckout.pay(orderId, amount, form);
        onPaymentResult(result.isPaid(), result.message);
    }

    /** The processor's answer: asks for the order's details, which the next screen shows. */
    protected void onPaymentResult(boolean paid, String message) {
        this.paid = paid;
        // A null message becomes "", so the failure list gets a string.
        this.message = message == null ? "" : message;
        statusText.setText(this.message);
        try {
            ArrayList<String> values = new ArrayList<>();
            // Request 20088 takes the member (Param1) and then the order id.
            values.add(value(form.get("Param1")));
            values.add(orderId);
            Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(20088),
                    WebServiceUrlParameters.getInstance().getRetroFitParameters(values, 20088));
            RetrofitConnect.getInstance().AddToEnqueue(call, this, 20088);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
            showResult(new JSONObject());
        }
    }

    @Override
    public void onReceiveResult(int requestCode, Response response) {
        JSONObject reply;
        try {
            // A null body becomes the text "null", which fails to parse and also ends as an empty
            // reply.
            reply = new JSONObject(String.valueOf(response.body()));
        } catch (Exception e) {
            reply = new JSONObject();
        }
        showResult(reply);
    }

    @Override
    public void onReceiveError(int requestCode, String error) {
        showResult(new JSONObject());
    }

    /**
     * Opens the success screen (paid) or the failed-payment screen with the pack (the reply's
     * PACKAGE, taken as WebViewActivity's update takes it, else the order's own fields), the payment
     * options (PAYMENTOPTIONS), the currency and the processor's message.
     */
    public void showResult(JSONObject reply) {
        HashMap<String, String> pack = new HashMap<>();
        // These three are set first; PRODUCT_ID is then overwritten from PACKAGE when the reply
        // has one, with "" if PACKAGE lacks it.
        pack.put("PRODUCT_ID", productId);
        pack.put("ORDERID", orderId);
        pack.put("ACTUALAMOUNT", value(form.get("Param5")));
        JSONObject packJson = reply.optJSONObject("PACKAGE");
        if (packJson != null) {
            for (String key : PACKAGE_FIELDS) {
                // optString gives "" for a missing key, so every listed field is present once
                // PACKAGE exists.
                pack.put(key, packJson.optString(key));
            }
            pack.put("selected_CURRENCY", packJson.optString("SELECTED_CURRENCY"));
            if (packJson.optString("ADDON_AVAILABLE").equalsIgnoreCase("1")) {
                // A missing ADDONSELECTPACKAGE object becomes the text "null".
                pack.put("ADDONSELECTPACKAGE", String.valueOf(packJson.optJSONObject("ADDONSELECTPACKAGE")));
                pack.put("ADDON_AVAILABLE", "1");
            }
        }
        ArrayList<HashMap<String, String>> options = new ArrayList<>();
        JSONObject optionsJson = reply.optJSONObject("PAYMENTOPTIONS");
        if (optionsJson != null) {
            Iterator<String> keys = optionsJson.keys();
            while (keys.hasNext()) {
                // Entries whose value is not a JSON object are skipped; row order follows the keys
                // iterator.
                JSONObject o = optionsJson.optJSONObject(keys.next());
                if (o != null) {
                    HashMap<String, String> row = new HashMap<>();
                    row.put("LABEL", o.optString("LABEL"));
                    row.put("DESCRIPTION", o.optString("DESCRIPTION"));
                    row.put("PAYMENTOPTION", o.optString("PAYMENTOPTION"));
                    options.add(row);
                }
            }
        }
        Intent intent = new Intent(this, paid ? SuccessActivity.class : FailureActivity.class);
        intent.putExtra("package", pack);
        // Only the failed-payment screen gets the message, options and currency.
        if (!paid) {
            ArrayList<String> failure = new ArrayList<>();
            failure.add(message);
            intent.putStringArrayListExtra("failure", failure);
            intent.putExtra("pay_option", options);
            // The order's own currency is used only when the reply has no CURRENCY key; an empty
            // CURRENCY value is kept.
            intent.putExtra("currency", reply.optString("CURRENCY", currency));
        }
        startActivity(intent);
        // Finishing removes this screen, so going back from the result screen does not return to
        // it.
        finish();
    }
}
