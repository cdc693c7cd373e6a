/*
 * Builds a cash-payment screen entirely in code from its arguments. onCreateView reads the order
 * map and pay option, falling back to an empty map and an empty string, then lays out a text from
 * instructions() and a button. The button first reports a payment lead through CommonServiceCodes
 * and then opens the branch list. instructions() reads only the order map, so the map must be set
 * before the view is built.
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

import com.brinora.utils.CommonServiceCodes;
import com.brinora.view.branchlocator.OurBranches;

import java.util.HashMap;

/**
 * Paying cash at a branch: its arguments are the order's "payment_option_map" (ORDERID,
 * package_CURRENCY, DISPLAYTOTAMOUNTPAID / ACTUALAMOUNT, PRODUCT_ID) and "pay_option". Shows what to
 * pay and the order to quote, and leads to the branch list.
 */
public class CashPaymentFragment extends Fragment {

    /**
     * Empty by default, so instructions() still returns text when no map is passed.
     */
    public HashMap<String, String> order = new HashMap<>();
    public String payOption = "";
    public TextView amountText;
    public Button branchButton;

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null && args.getSerializable("payment_option_map") != null) {
            order = (HashMap<String, String>) args.getSerializable("payment_option_map");
        }
        if (args != null && args.getString("pay_option") != null) {
            payOption = args.getString("pay_option");
        }
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 24, 32, 24);
        amountText = new TextView(getContext());
        amountText.setText(instructions());
        layout.addView(amountText);
        branchButton = new Button(getContext());
        branchButton.setText("Find a branch");
        branchButton.setOnClickListener(v -> {
            // Sent before navigation; a missing PRODUCT_ID reaches the call as null.
            CommonServiceCodes.getInstance().callPaymentLeadAPI("4", order.get("PRODUCT_ID"), payOption, "0");
            startActivity(new Intent(getActivity(), OurBranches.class));
        });
        layout.addView(branchButton);
        return layout;
    }

    /** "Pay <currency> <amount> in cash at any of our branches, quoting order <id>." */
    public String instructions() {
        // The display amount wins over ACTUALAMOUNT. For example, {ACTUALAMOUNT "500",
        // package_CURRENCY "USD", ORDERID "42"} yields "Pay USD 500 in cash at any of our
        // branches, quoting order 42."
        String amount = order.get("DISPLAYTOTAMOUNTPAID") != null ? order.get("DISPLAYTOTAMOUNTPAID") : order.get("ACTUALAMOUNT");
        String currency = order.get("package_CURRENCY") == null ? "" : order.get("package_CURRENCY") + " ";
        // Without an amount or an order id, the text drops both and gives only the generic line.
        if (amount == null || order.get("ORDERID") == null) {
            return "Pay in cash at any of our branches.";
        }
        return "Pay " + currency + amount + " in cash at any of our branches, quoting order " + order.get("ORDERID") + ".";
    }
}
