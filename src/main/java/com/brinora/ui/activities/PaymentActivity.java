/*
 * Builds its layout in code: a title line above a container. onCreate picks the option and asks
 * for a new order. The reply fills order, the net-banking lists and Constants.GatewayMode, then
 * showForm puts the option's form in the container. The net-banking form calls back through
 * onPaymentOptionSelected, which lays a BankPickerFragment over it.
 */
package com.brinora.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Response;
import unnamed.ApiResponseListener;
import unnamed.BankDetailsFragment;
import unnamed.BankPickerFragment;
import unnamed.CardPaymentFragment;
import unnamed.CashPaymentFragment;
import unnamed.NetBankingPaymentFragment;

/**
 * Paying a failed order again by another option, as the failed-payment screen opens it: extras
 * "pay_option" (the options list), "position" (the chosen one), "PRODUCTID", "AddonPacks", "AMOUNT",
 * "countrycode", "symbol_currency" and "HIGHERPACKENABLE". Asks for a new order for that option (2018)
 * and shows that option's form: card, net banking, cash, or the bank accounts to pay into.
 */
public class PaymentActivity extends BaseScreenActivity implements ApiResponseListener,
        NetBankingPaymentFragment.PaymentOptionListener, BankPickerFragment.BankPickerListener {

    /**
     * The container is created in code, so the fragment transactions find it by this fixed id.
     */
    public static final int CONTAINER_ID = 0x7f0b1001;

    /**
     * Empty until the extra is read. With no valid list, payOption stays "" and showForm falls
     * through to the bank-details form.
     */
    public ArrayList<HashMap<String, String>> options = new ArrayList<>();
    public String payOption = "";
    public HashMap<String, String> order = new HashMap<>();
    /**
     * The net-banking bank names, sorted, for the picker; netBankMap keeps each reply key paired
     * with its name.
     */
    public ArrayList<String> netBankNames = new ArrayList<>();
    public HashMap<String, String> netBankMap = new HashMap<>();
    public TextView titleText;
    public Fragment currentFragment;
    private final ApiServices apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        titleText = new TextView(this);
        titleText.setPadding(32, 24, 32, 24);
        layout.addView(titleText);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        layout.addView(container);
        setContentView(layout);
        // A missing extra, or one of another type, leaves options empty; the cast does not check
        // the element types.
        if (getIntent().getSerializableExtra("pay_option") instanceof ArrayList) {
            options = (ArrayList<HashMap<String, String>>) getIntent().getSerializableExtra("pay_option");
        }
        int position = getIntent().getIntExtra("position", 0);
        // An out-of-range position leaves payOption and the title empty, yet the order is still
        // requested. A map without PAYMENTOPTION makes payOption null, which showForm treats as
        // empty.
        if (position >= 0 && position < options.size()) {
            payOption = options.get(position).get("PAYMENTOPTION");
            titleText.setText(options.get(position).get("LABEL"));
        }
        requestOrder();
    }

    private String extra(String key) {
        String v = getIntent().getStringExtra(key);
        return v == null ? "" : v;
    }

    /** A new order for the pack and add-ons, paid by the chosen option. */
    public void requestOrder() {
        try {
            ArrayList<String> values = new ArrayList<>();
            // The order request's layout, as the failed-payment screen sends it.
            values.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "UserMatriId"));
            values.add(extra("countrycode"));
            values.add(extra("PRODUCTID"));
            // The fixed "true", "501", "app" and "" hold their slots; inserting or dropping any
            // value shifts every later one.
            values.add("true");
            values.add(payOption);
            values.add("501");
            values.add("app");
            values.add(extra("AddonPacks"));
            values.add("");
            values.add(extra("AMOUNT"));
            Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2018),
                    WebServiceUrlParameters.getInstance().getRetroFitParameters(values, 2018));
            // The reply comes to onReceiveResult or onReceiveError under 2018. This is the only
            // request sent, so neither callback checks the code.
            RetrofitConnect.getInstance().AddToEnqueue(call, this, 2018);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public void onReceiveResult(int requestCode, Response response) {
        try {
            // A null body becomes the text "null", which fails to parse; the exception is logged
            // and the screen stays without a form.
            JSONObject reply = new JSONObject(String.valueOf(response.body()));
            // Only a RESPONSECODE of "200" goes on; otherwise ERRORDESC replaces the title and no
            // form is shown.
            if (!"200".equals(reply.optString("RESPONSECODE"))) {
                titleText.setText(reply.optString("ERRORDESC"));
                return;
            }
            JSONObject redirect = reply.optJSONObject("PAYMENTREDIRECT");
            JSONObject rate = redirect == null ? null : redirect.optJSONObject("PACKAGERATEDESC");
            order.put("PRODUCT_ID", extra("PRODUCTID"));
            order.put("AddonPacks", extra("AddonPacks"));
            // Values come from PAYMENTREDIRECT.PACKAGERATEDESC when present, else from the reply's
            // top level. For example, a reply with ORDERID "A1", AMOUNT "500" and TOTALAMOUNT
            // "590" but no PAYMENTREDIRECT gives ACTUALAMOUNT "500" and DISPLAYTOTAMOUNTPAID and
            // TOTAL_AMOUNT "590". Its currency is the symbol_currency extra unless the reply has
            // CURRENCY.
            order.put("ORDERID", rate != null ? rate.optString("ORDERID") : reply.optString("ORDERID"));
            order.put("package_CURRENCY", rate != null ? rate.optString("CURRENCY") : reply.optString("CURRENCY", extra("symbol_currency")));
            order.put("ACTUALAMOUNT", rate != null ? rate.optString("ACTUALAMOUNT") : reply.optString("AMOUNT"));
            order.put("DISPLAYTOTAMOUNTPAID", rate != null ? rate.optString("DISPLAYTOTAMOUNTPAID") : reply.optString("TOTALAMOUNT"));
            order.put("TOTAL_AMOUNT", order.get("DISPLAYTOTAMOUNTPAID"));
            order.put("HIGHERPACKENABLE", extra("HIGHERPACKENABLE"));
            // GatewayMode is static and changes only on a non-empty value, so an empty or absent
            // value keeps the mode set earlier.
            if (!reply.optString("ENABLEJUSTPAYBROWSER").isEmpty()) {
                com.brinora.utils.Constants.GatewayMode = reply.optString("ENABLEJUSTPAYBROWSER");
            }
            JSONObject banks = redirect == null ? null : redirect.optJSONObject("NETBANKINGBANKS");
            // Both are emptied first, so a second reply does not add its banks twice.
            netBankNames.clear();
            netBankMap.clear();
            if (banks != null) {
                Iterator<String> keys = banks.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    netBankNames.add(banks.optString(key));
                    netBankMap.put(key, banks.optString(key));
                }
                Collections.sort(netBankNames);
            }
            showForm(redirect);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /** The chosen option's form in the container. */
    public void showForm(JSONObject redirect) {
        Bundle bundle = new Bundle();
        bundle.putString("countrycode", extra("countrycode"));
        // Every country code but "98", including an empty one, sets isnriflag; for "98" the key is
        // left out.
        if (!"98".equalsIgnoreCase(extra("countrycode"))) {
            bundle.putBoolean("isnriflag", true);
        }
        bundle.putSerializable("payment_option_map", order);
        bundle.putString("pay_option", payOption);
        bundle.putSerializable("net_bank_map", netBankMap);
        bundle.putString("CallFrom", "FromPayment");
        // Options "1", "2", "8" and "9" get the card form, "3" net banking and "11" cash. Anything
        // else, including null and "", shows the bank accounts, with RTGSNEFTBANKS passed as JSON
        // text when the reply has it.
        switch (payOption == null ? "" : payOption) {
            case "1":
            case "2":
            case "8":
            case "9":
                currentFragment = new CardPaymentFragment();
                break;
            case "3":
                currentFragment = new NetBankingPaymentFragment();
                break;
            case "11":
                currentFragment = new CashPaymentFragment();
                break;
            default:
                currentFragment = new BankDetailsFragment();
                JSONObject accounts = redirect == null ? null : redirect.optJSONObject("RTGSNEFTBANKS");
                if (accounts != null) {
                    bundle.putString("PaymentDetails", accounts.toString());
                }
                break;
        }
        currentFragment.setArguments(bundle);
        // replace swaps out any earlier form. commitAllowingStateLoss lets a reply that arrives
        // after the state was saved still show its form instead of throwing.
        getSupportFragmentManager().beginTransaction().replace(CONTAINER_ID, currentFragment).commitAllowingStateLoss();
    }

    @Override
    public void onReceiveError(int requestCode, String error) {
        titleText.setText(error);
    }

    @Override
    public void onPaymentOptionSelected(int flag) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("netbank", netBankNames);
        BankPickerFragment picker = new BankPickerFragment();
        picker.setArguments(bundle);
        // add keeps the form under the picker, and the back-stack entry lets Back remove only the
        // picker.
        getSupportFragmentManager().beginTransaction().add(CONTAINER_ID, picker).addToBackStack(null).commit();
    }

    @Override
    public void closeDrawerIfOpen(int position) {
        // No drawer here: the picker sits over the form and has left the back stack.
        titleText.setVisibility(View.VISIBLE);
    }
}
