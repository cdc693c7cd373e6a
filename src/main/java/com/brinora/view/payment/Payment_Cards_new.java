package com.brinora.view.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinora.R;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.Constants;
import com.brinora.ui.activities.BaseScreenActivity;

import java.util.HashMap;

/**
 * The payment options of a chosen pack (the plan screens and the membership screen hand it
 * "payBundle": HashMap of the pack and its currency): shows the pack and what it costs, and the
 * options the member pays with (card, net banking, UPI).
 */
public class Payment_Cards_new extends BaseScreenActivity {

    public static final String[] OPTIONS = {"Credit / Debit Card", "Net Banking", "UPI"};

    public HashMap<String, String> pack;
    public String currency = "";
    public String selectedOption = "";
    public TextView summaryText;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_mode);
        Bundle payBundle = getIntent().getBundleExtra("payBundle");
        pack = payBundle == null ? null : (HashMap<String, String>) payBundle.getSerializable("HashMap");
        if (pack == null) {
            pack = new HashMap<>();
        }
        if (payBundle != null && payBundle.getSerializable("currency") != null) {
            currency = String.valueOf(payBundle.getSerializable("currency"));
        }
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        summaryText = new TextView(this);
        summaryText.setText(summary());
        list.addView(summaryText);
        for (final String option : OPTIONS) {
            TextView row = new TextView(this);
            row.setText(option);
            row.setPadding(32, 32, 32, 32);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedOption = option;
                    CommonServiceCodes.getInstance().callPaymentLeadAPI("1", productId(), option, "PaymentOptions");
                }
            });
            list.addView(row);
        }
        ((android.widget.FrameLayout) findViewById(R.id.payment_fragment_container)).addView(list);
    }

    public String productId() {
        String id = pack.get("PRODUCTID");
        return id == null || id.isEmpty() ? Constants.PAY_PRODUCT_ID : id;
    }

    /** The pack's name, months and the amount it costs: the offer rate while the offer is on. */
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
