/*
 * Shows a pack's price and three payment options, and starts payment for the option tapped.
 * onCreateView reads the pack map and the currency from the arguments and builds the whole screen
 * in code: a summary line, one row per OPTIONS entry and a status line. A tap logs a payment lead.
 * It then either opens PaymentActivity for the card or net-banking form or, for code "18",
 * enqueues a UPI order whose reply arrives in onReceiveResult. A successful order opens the
 * checkout for result 45120, and onActivityResult shows the checkout's answer in the status line,
 * which also shows server and network errors.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brinora.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.UpiParser;
import com.brinora.ui.activities.PaymentActivity;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import com.brinora.view.webview.WebViewActivity;
import com.razorpay.BaseRazorpay;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The payment options of a chosen pack; its arguments are the "payBundle" the plan screens build
 * (HashMap of the pack, currency). Shows the pack and its price, then one row per option. A row
 * opens that option's form for the pack as the failed-payment screen does: PaymentActivity (a new
 * order, then the card or net-banking form priced by the order's reply); UPI asks for a UPI order
 * (20121) and opens WebViewActivity's Razorpay checkout, whose answer is shown here.
 */
public class MembershipPaymentFragment extends Fragment implements ApiResponseListener {

    /** The options, as PaymentActivity reads them: PAYMENTOPTION code and LABEL. */
    public static final String[][] OPTIONS = {{"1", "Credit / Debit Card"}, {"3", "Net Banking"}, {"18", "UPI"}};

    /**
     * Starts empty so that productId, amount and summary fall back to defaults when the arguments
     * carry no pack.
     */
    public HashMap<String, String> pack = new HashMap<>();
    public String currency = "";
    /**
     * Holds the label of the last tapped option, set before that option's payment starts.
     */
    public String selectedOption = "";
    public TextView summaryText;
    public TextView statusText;
    public LinearLayout optionList;
    /**
     * Built once per fragment and used only for the UPI order.
     */
    private final ApiServices apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(20049));

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle payBundle = getArguments();
        // Each argument is read only when present, so a missing key keeps the empty default
        // instead of overwriting it with null.
        if (payBundle != null && payBundle.getSerializable("HashMap") != null) {
            pack = (HashMap<String, String>) payBundle.getSerializable("HashMap");
        }
        if (payBundle != null && payBundle.getSerializable("currency") != null) {
            currency = String.valueOf(payBundle.getSerializable("currency"));
        }
        optionList = new LinearLayout(getContext());
        optionList.setOrientation(LinearLayout.VERTICAL);
        summaryText = new TextView(getContext());
        summaryText.setText(summary());
        optionList.addView(summaryText);
        for (int i = 0; i < OPTIONS.length; i++) {
            // A final copy of the index is needed because the click lambda cannot capture the
            // changing loop variable.
            final int position = i;
            TextView row = new TextView(getContext());
            row.setText(OPTIONS[i][1]);
            // The row carries its option's code as its tag.
            row.setTag(OPTIONS[i][0]);
            row.setPadding(32, 32, 32, 32);
            row.setOnClickListener(v -> {
                selectedOption = OPTIONS[position][1];
                // The lead is logged on every tap, before the option's own flow and whatever that
                // flow's outcome.
                CommonServiceCodes.getInstance().callPaymentLeadAPI("1", productId(), OPTIONS[position][0], "PaymentOptions");
                if ("18".equals(OPTIONS[position][0])) {
                    requestUpiOrder();
                } else {
                    openForm(position);
                }
            });
            optionList.addView(row);
        }
        statusText = new TextView(getContext());
        optionList.addView(statusText);
        return optionList;
    }

    public String productId() {
        String id = pack.get("PRODUCTID");
        // A pack with a missing or empty PRODUCTID falls back to Constants.PAY_PRODUCT_ID.
        return id == null || id.isEmpty() ? Constants.PAY_PRODUCT_ID : id;
    }

    /** What the pack costs: the offer rate while the offer is on, else the rate. */
    public String amount() {
        // Example: OFFERAVAILABLE "1", OFFERRATE "999" and RATE "1499" give "999". With
        // OFFERAVAILABLE "0" or no OFFERRATE the result is "1499", and with no RATE either it is
        // "".
        String rate = "1".equals(pack.get("OFFERAVAILABLE")) && pack.get("OFFERRATE") != null ? pack.get("OFFERRATE") : pack.get("RATE");
        return rate == null ? "" : rate;
    }

    private static boolean given(String value) {
        return value != null && !value.isEmpty();
    }

    private String summary() {
        StringBuilder text = new StringBuilder();
        if (given(pack.get("NAME"))) {
            text.append(pack.get("NAME"));
        }
        if (given(pack.get("VALIDMONTHS"))) {
            text.append(" - ").append(pack.get("VALIDMONTHS")).append(" months");
        }
        if (!amount().isEmpty()) {
            text.append(" - ").append(currency).append(" ").append(amount());
        }
        // Example: NAME "Gold", VALIDMONTHS "3", currency "INR" and amount "999" give "Gold - 3
        // months - INR 999". Without a NAME, trim removes only the leading space, leaving "- 3
        // months - INR 999".
        return text.toString().trim();
    }

    private String countryCode() {
        return SharedPreferenceData.getInstance().getDataInSharedPreferences(getActivity(), "Country_Code");
    }

    /** The option's form for the pack, with the extras FailureActivity gives PaymentActivity. */
    private void openForm(int position) {
        // PaymentActivity receives the full list of options together with the tapped row's
        // position, so it can open the matching form.
        ArrayList<HashMap<String, String>> options = new ArrayList<>();
        for (String[] option : OPTIONS) {
            HashMap<String, String> row = new HashMap<>();
            row.put("PAYMENTOPTION", option[0]);
            row.put("LABEL", option[1]);
            options.add(row);
        }
        Intent intent = new Intent(getActivity(), PaymentActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("countrycode", countryCode());
        intent.putExtra("pay_option", options);
        intent.putExtra("PRODUCTID", productId());
        // A pack bought on its own (an add-on) is its own add-on, as on the failed-payment screen.
        intent.putExtra("AddonPacks", Constants.ADDON_SEPERATE ? productId() : "");
        intent.putExtra("symbol_currency", currency);
        intent.putExtra("AMOUNT", amount());
        // Any value other than "1", including a missing one, is sent as "0".
        intent.putExtra("HIGHERPACKENABLE", "1".equals(pack.get("HIGHERPACKENABLE")) ? "1" : "0");
        startActivity(intent);
    }

    /** A UPI order for the pack (20121), as the failed-payment screen asks for it; needs a UPI app. */
    private void requestUpiOrder() {
        // A network and at least one installed UPI app are both needed; otherwise only a toast is
        // shown and nothing is sent.
        if (CommonUtilities.getInstance().isNetAvailable(getActivity()) && BaseRazorpay.getAppsWhichSupportUpi(getActivity()).size() > 0) {
            ArrayList<String> values = new ArrayList<>();
            // The member id comes from Constants.MATRIID and the country code from the stored
            // preference, the same one openForm sends.
            values.add(Constants.MATRIID);
            values.add(countryCode());
            values.add(productId());
            values.add("501");
            values.add("18");
            values.add("app");
            // No add-ons are picked on this screen.
            values.add("");
            values.add("0");
            Call<String> call = apiServices.generatePayTMChecksum(UrlGenerator.getRetrofitRequestUrlForPost(20121),
                    WebServiceUrlParameters.getInstance().getRetroFitParameters(values, 20121));
            RetrofitConnect.getInstance().AddToEnqueue(call, this, 20121);
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.upi_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onReceiveResult(int requestCode, Response response) {
        try {
            UpiParser order = RetrofitConnect.getInstance().dataConvertor(response, UpiParser.class);
            // The reply can arrive after the fragment has left its activity, and isAdded stops it
            // from starting an activity or touching views then. A reply that cannot be converted
            // into an order is dropped without any message.
            if (order == null || !isAdded()) {
                return;
            }
            // Both 200 and 201 count as an order ready for checkout; any other code shows the
            // server's ERRORDESC.
            if ("200".equals(order.RESPONSECODE) || "201".equals(order.RESPONSECODE)) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("currency", order.CURRENCY);
                intent.putExtra("from_razorpay", true);
                intent.putExtra("amount", order.TOTALAMOUNT);
                intent.putExtra("order_id", order.ORDERID);
                intent.putExtra("email", order.CUSTOMEREMAIL);
                intent.putExtra("phone", order.CUSTOMERPHONE);
                intent.putExtra("product_id", productId());
                intent.putExtra("addonPacks", new ArrayList<String>());
                // 45120 is the request code that onActivityResult checks for the checkout's
                // answer.
                startActivityForResult(intent, 45120);
            } else {
                statusText.setText(order.ERRORDESC);
            }
        } catch (Exception e) {
            // Any failure while reading the reply or starting the checkout is only logged, and the
            // screen stays as it was.
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public void onReceiveError(int requestCode, String error) {
        // Only the UPI order is sent from here, so every network error belongs to it; isAdded
        // keeps the views from being touched once the fragment is gone.
        if (isAdded()) {
            statusText.setText(getResources().getString(R.string.error_message));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The checkout's answer (paid or why not), as the failed-payment screen shows it.
        if (resultCode == Activity.RESULT_OK && requestCode == 45120 && data != null) {
            statusText.setText(data.getStringExtra("razor_pay"));
        }
    }
}
