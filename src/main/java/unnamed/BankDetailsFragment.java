/*
 * Builds, without a layout file, a scrolling list of the bank accounts to pay into. readBanks
 * parses the PaymentDetails argument into one text per bank. onCreateView then puts a heading and
 * one padded TextView per text into a vertical LinearLayout inside a ScrollView. The heading from
 * title depends on whether any bank was read, so banks must be filled before title is called. The
 * pay_option argument is only stored in payOption and is not shown.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * The accounts to pay into for the bank-transfer options (RTGS / NEFT, pay at a bank branch, money
 * transfer): its arguments are "pay_option" and "PaymentDetails", the order reply's bank block as JSON
 * (bank key -> the bank's name or its fields). Shows one block per bank.
 */
public class BankDetailsFragment extends Fragment {

    public String payOption = "";
    public List<String> banks = new ArrayList<>();
    public LinearLayout bankList;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // An absent key leaves payOption at its empty default instead of null.
        if (args != null && args.getString("pay_option") != null) {
            payOption = args.getString("pay_option");
        }
        // banks is filled here, before title() below reads it.
        banks = readBanks(args == null ? null : args.getString("PaymentDetails"));
        ScrollView scroll = new ScrollView(getContext());
        bankList = new LinearLayout(getContext());
        bankList.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getContext());
        title.setText(title());
        title.setPadding(32, 24, 32, 8);
        bankList.addView(title);
        for (String bank : banks) {
            TextView row = new TextView(getContext());
            row.setText(bank);
            row.setPadding(32, 16, 32, 16);
            bankList.addView(row);
        }
        scroll.addView(bankList);
        return scroll;
    }

    /** The heading over the accounts. */
    protected String title() {
        // An empty list, which comes from absent or unreadable JSON, gives the no-details heading.
        return banks.isEmpty() ? "No bank details available" : "Pay into any of these accounts";
    }

    /** One text per bank: its name, then each field as "FIELD: value"; nothing for absent or broken JSON. */
    public static List<String> readBanks(String json) {
        List<String> banks = new ArrayList<>();
        // Null, empty or blank input returns the empty list without parsing.
        if (json == null || json.trim().isEmpty()) {
            return banks;
        }
        try {
            JSONObject all = new JSONObject(json);
            Iterator<String> keys = all.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // A value that is not an object, such as a plain bank name, is added in its string
                // form.
                JSONObject bank = all.optJSONObject(key);
                if (bank == null) {
                    banks.add(all.optString(key));
                    continue;
                }
                StringBuilder text = new StringBuilder();
                Iterator<String> fields = bank.keys();
                while (fields.hasNext()) {
                    String field = fields.next();
                    // Each field after the first starts a new line. For example,
                    // {"IFSC":"X1","ACNO":"9"} gives "IFSC: X1\nACNO: 9", in the order keys()
                    // returns the fields.
                    if (text.length() > 0) {
                        text.append('\n');
                    }
                    text.append(field).append(": ").append(bank.optString(field));
                }
                banks.add(text.toString());
            }
        } catch (Exception e) {
            // Any parse failure also drops the banks already read, so the screen shows either
            // every bank or none.
            banks.clear();
        }
        return banks;
    }
}
