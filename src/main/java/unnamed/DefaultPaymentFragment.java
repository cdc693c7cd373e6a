/*
 * Reads the order and options from the fragment arguments in onCreateView, keeping a field's
 * default for any missing entry. It then builds a one-line summary and a request button in code.
 * Both the summary and the intent extras read the order through value, which turns absent keys
 * into empty strings, and total picks the one amount that is both shown and sent. Each tap starts
 * the doorstep activity with an intent that doorStepIntent assembles fresh from the current
 * fields.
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

import com.brinora.view.payment.DoorStepPayment;

import java.util.HashMap;

/**
 * Option "4", paying at the doorstep: its arguments are the order's "payment_option_map" (NAME,
 * VALIDMONTHS, OFFERRATE, PRODUCT_ID, AddonPacks, package_CURRENCY, DISPLAYTOTAMOUNTPAID /
 * ACTUALAMOUNT), "pay_option", "countrycode" and the ticked add-ons ("AddonPacks", in place of the
 * map's). Shows the pack and its total and hands the request
 * to DoorStepPayment with the extras it reads.
 */
public class DefaultPaymentFragment extends Fragment {

    /**
     * Stays empty until the arguments supply payment_option_map; with an empty map every field
     * reads as blank.
     */
    public HashMap<String, String> order = new HashMap<>();
    public String payOption = "4";
    public String countryCode = "";
    /**
     * Null unless passed in; doorStepIntent then falls back to the map's own AddonPacks entry.
     */
    public String addonPacks;
    public TextView summaryText;
    public Button requestButton;

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // Each argument replaces its field only when present, so a missing key keeps the
            // default set above instead of nulling it.
            if (args.getSerializable("payment_option_map") != null) {
                order = (HashMap<String, String>) args.getSerializable("payment_option_map");
            }
            if (args.getString("pay_option") != null) {
                payOption = args.getString("pay_option");
            }
            if (args.getString("countrycode") != null) {
                countryCode = args.getString("countrycode");
            }
            // Read without a check: a missing key leaves null, which doorStepIntent treats as "use
            // the map's value".
            addonPacks = args.getString("AddonPacks");
        }
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 24, 32, 24);
        summaryText = new TextView(getContext());
        // E.g. NAME "Gold", VALIDMONTHS "3", package_CURRENCY "INR" and a total of "1500" read
        // "Gold - 3 months - INR 1500".
        summaryText.setText(value("NAME") + " - " + value("VALIDMONTHS") + " months - " + value("package_CURRENCY") + " " + total());
        layout.addView(summaryText);
        requestButton = new Button(getContext());
        requestButton.setText("Request doorstep collection");
        // The intent is built on every tap, so it reflects the fields at that moment.
        requestButton.setOnClickListener(v -> startActivity(doorStepIntent()));
        layout.addView(requestButton);
        return layout;
    }

    private String value(String key) {
        // Turns a missing key or a null value into "", so the summary and the extras never hold
        // null.
        return order.get(key) == null ? "" : order.get(key);
    }

    /** The amount to collect: the displayed total, else the order's amount. */
    public String total() {
        // Tests the raw entry rather than value, so a DISPLAYTOTAMOUNTPAID that is present but
        // empty still wins over ACTUALAMOUNT.
        return order.get("DISPLAYTOTAMOUNTPAID") != null ? value("DISPLAYTOTAMOUNTPAID") : value("ACTUALAMOUNT");
    }

    public Intent doorStepIntent() {
        // Needs the fragment to be attached, because the activity supplies the package for the
        // target component.
        Intent intent = new Intent(getActivity(), DoorStepPayment.class);
        intent.putExtra("name", value("NAME"));
        intent.putExtra("months", value("VALIDMONTHS"));
        intent.putExtra("rate", value("OFFERRATE"));
        intent.putExtra("symbol_currency", value("package_CURRENCY"));
        intent.putExtra("countrycode", countryCode);
        intent.putExtra("product_id", value("PRODUCT_ID"));
        intent.putExtra("AddonPacks", addonPacks != null ? addonPacks : value("AddonPacks"));
        intent.putExtra("pay_option", payOption);
        // Sends the same amount that the summary shows.
        intent.putExtra("TOTAL_AMOUNT", total());
        return intent;
    }
}
