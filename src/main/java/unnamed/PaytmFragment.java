/*
 * Runs one Paytm payment. onCreateView reads the order's Paytm fields and the plan map from the
 * arguments, then shows the amount with a pay button. A click makes the payment lead call and
 * hands the fields to Paytm's production gateway, with this fragment as the callback. A response
 * opens a result screen and passes the plan map on, while a missing network or a cancel only shows
 * a message. statusText is created in onCreateView, so the callbacks rely on the view having been
 * built first.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brinora.ui.activities.FailureActivity;
import com.brinora.ui.activities.SuccessActivity;
import com.brinora.utils.CommonServiceCodes;
import com.paytm.pgsdk.PaytmPGService;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Paying through Paytm (option "13"): its arguments are "payment_parameter", the order's Paytm fields
 * (MID, ORDER_ID, TXN_AMOUNT, CHECKSUMHASH ...), "payment_option_map", "product_id", "order_id",
 * "pay_option" and "countrycode". The order goes to the Paytm gateway; a paid transaction opens the
 * success screen, any other answer the failed-payment screen with Paytm's message.
 */
public class PaytmFragment extends Fragment implements PaytmPGService.PaytmPaymentTransactionCallback {

    /**
     * These defaults stand when an argument is missing: empty maps and pay option "13".
     */
    public HashMap<String, String> paytmParams = new HashMap<>();
    public HashMap<String, String> order = new HashMap<>();
    public String payOption = "13";
    public TextView statusText;
    public Button payButton;

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // Each value replaces its default only when present. The unchecked casts rely on the
            // caller having stored HashMaps of strings.
            if (args.getSerializable("payment_parameter") != null) {
                paytmParams = (HashMap<String, String>) args.getSerializable("payment_parameter");
            }
            if (args.getSerializable("payment_option_map") != null) {
                order = (HashMap<String, String>) args.getSerializable("payment_option_map");
            }
            if (args.getString("pay_option") != null) {
                payOption = args.getString("pay_option");
            }
        }
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 24, 32, 24);
        statusText = new TextView(getContext());
        // A missing TXN_AMOUNT shows as an empty amount rather than the word null.
        statusText.setText("Pay " + (paytmParams.get("TXN_AMOUNT") == null ? "" : paytmParams.get("TXN_AMOUNT")) + " with Paytm");
        layout.addView(statusText);
        payButton = new Button(getContext());
        payButton.setText("Pay with Paytm");
        payButton.setOnClickListener(v -> pay());
        layout.addView(payButton);
        return layout;
    }

    public void pay() {
        Bundle args = getArguments();
        // The lead call comes before the gateway is started. It gets the product id from the
        // arguments (null when there are none) and the current pay option, and the other two
        // values are passed as they stand.
        CommonServiceCodes.getInstance().callPaymentLeadAPI("4", args == null ? null : args.getString("product_id"), payOption, "0");
        PaytmPGService service = PaytmPGService.getProductionService();
        // The order wraps paytmParams as they stand at the moment of the click.
        service.initialize(new PaytmPGService.PaytmOrder(paytmParams), null);
        service.startPaymentTransaction(getActivity(), true, true, this);
    }

    @Override
    public void onTransactionResponse(Bundle response) {
        // Only the exact status TXN_SUCCESS counts as paid. A missing status compares false and
        // leads to the failure screen.
        boolean paid = "TXN_SUCCESS".equals(response.getString("STATUS"));
        statusText.setText(response.getString("RESPMSG"));
        Intent intent = new Intent(getActivity(), paid ? SuccessActivity.class : FailureActivity.class);
        // Both result screens get the plan map under "package".
        intent.putExtra("package", order);
        if (!paid) {
            // A failure also carries Paytm's message as a one-item list, plus the currency from
            // the plan map's package_CURRENCY, which is null if that key is absent.
            ArrayList<String> failure = new ArrayList<>();
            failure.add(response.getString("RESPMSG"));
            intent.putStringArrayListExtra("failure", failure);
            intent.putExtra("currency", order.get("package_CURRENCY"));
        }
        startActivity(intent);
    }

    @Override
    public void networkNotAvailable() {
        // No screen opens here or on cancel, so the pay button stays on screen for another try.
        statusText.setText("No network: the payment was not made");
    }

    @Override
    public void onTransactionCancel(String message, Bundle response) {
        statusText.setText(message);
    }
}
