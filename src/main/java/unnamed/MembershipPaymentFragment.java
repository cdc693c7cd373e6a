package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.Constants;

import java.util.HashMap;

/**
 * The payment options of a chosen pack; its arguments are the "payBundle" the plan screens build
 * (HashMap of the pack, currency). Shows the pack and its price, then one row per option.
 */
public class MembershipPaymentFragment extends Fragment {

    public static final String[] OPTIONS = {"Credit / Debit Card", "Net Banking", "UPI"};

    public HashMap<String, String> pack = new HashMap<>();
    public String currency = "";
    public String selectedOption = "";
    public TextView summaryText;
    public LinearLayout optionList;

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle payBundle = getArguments();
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
        for (final String option : OPTIONS) {
            TextView row = new TextView(getContext());
            row.setText(option);
            row.setPadding(32, 32, 32, 32);
            row.setOnClickListener(v -> {
                selectedOption = option;
                CommonServiceCodes.getInstance().callPaymentLeadAPI("1", productId(), option, "PaymentOptions");
            });
            optionList.addView(row);
        }
        return optionList;
    }

    public String productId() {
        String id = pack.get("PRODUCTID");
        return id == null || id.isEmpty() ? Constants.PAY_PRODUCT_ID : id;
    }

    /** What the pack costs: the offer rate while the offer is on, else the rate. */
    public String amount() {
        String rate = "1".equals(pack.get("OFFERAVAILABLE")) && pack.get("OFFERRATE") != null ? pack.get("OFFERRATE") : pack.get("RATE");
        return rate == null ? "" : rate;
    }

    private String summary() {
        StringBuilder text = new StringBuilder();
        if (pack.get("NAME") != null) {
            text.append(pack.get("NAME"));
        }
        if (pack.get("VALIDMONTHS") != null) {
            text.append(" - ").append(pack.get("VALIDMONTHS")).append(" months");
        }
        if (!amount().isEmpty()) {
            text.append(" - ").append(currency).append(" ").append(amount());
        }
        return text.toString().trim();
    }
}
