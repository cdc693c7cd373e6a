package com.brinora.view.payment;

import android.os.Bundle;

import com.brinora.R;
import com.brinora.ui.activities.BaseScreenActivity;

import unnamed.MembershipPaymentFragment;

/**
 * The payment-options screen the plan screens and the membership screen start with "payBundle"
 * (HashMap of the chosen pack, its currency): hosts the options list for that pack.
 */
public class Payment_Cards_new extends BaseScreenActivity {

    public MembershipPaymentFragment options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_mode);
        options = new MembershipPaymentFragment();
        options.setArguments(getIntent().getBundleExtra("payBundle"));
        getSupportFragmentManager().beginTransaction().replace(R.id.payment_fragment_container, options).commitNow();
    }
}
