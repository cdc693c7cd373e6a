/*
 * Builds a container in code and copies the intent's extras. It records AddonPacks and
 * upselling_id in statics, tags the copy with from_upselling, and puts the chosen form in the
 * container with the copy as its arguments.
 */
package com.brinora.ui.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import unnamed.CardPaymentFragment;
import unnamed.NetBankingPaymentFragment;

/**
 * The upselling payment screen: pays an offered upgrade with its add-ons by card or net banking
 * (extras "upselling_id", "AddonPacks", "upselling_option_selected" and the form's arguments). The
 * add-ons and upselling id of the screen last opened stay readable from any instance, as the payment
 * forms read them when they build the order.
 */
public class UpsellingPayment extends BaseScreenActivity {

    public static final int CONTAINER_ID = 0x7f0b1002;

    /**
     * Each new instance overwrites these; the writes and the getters all lock on the class.
     */
    private static String addonPacks = "";
    private static String upsellingId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        setContentView(container);
        // A copy, so adding from_upselling does not change the intent; with no extras, both
        // statics become "".
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
        synchronized (UpsellingPayment.class) {
            addonPacks = extras.getString("AddonPacks", "");
            upsellingId = extras.getString("upselling_id", "");
        }
        extras.putString("from_upselling", "upselling");
        // On recreation the fragment manager restores the form, so no new one is added.
        if (savedInstanceState == null) {
            // Only "3" gives the net-banking form; any other value, including a missing one, gives
            // the card form.
            Fragment form = "3".equals(extras.getString("upselling_option_selected")) ? new NetBankingPaymentFragment() : new CardPaymentFragment();
            form.setArguments(extras);
            getSupportFragmentManager().beginTransaction().replace(CONTAINER_ID, form).commitAllowingStateLoss();
        }
    }

    /** The add-on packs of the upgrade being paid. */
    public String getAddonPacks() {
        synchronized (UpsellingPayment.class) {
            return addonPacks;
        }
    }

    /** The upselling offer being paid. */
    public String getUpsellingId() {
        synchronized (UpsellingPayment.class) {
            return upsellingId;
        }
    }
}
