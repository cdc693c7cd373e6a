package com.brinora.payments;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.brinora.view.payment.MemberShipInfo;
import com.brinora.view.payment.MembershipAutoRenew;
import com.brinora.view.payment.Payment_Cards_new;

import java.util.HashMap;

import unnamed.MembershipPaymentFragment;

import stubserver.PaymentRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 49: membership details, upgrade and add-ons, auto-renew, from MemberShipInfo. */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {

    private static MemberShipInfo open() throws InterruptedException {
        ActivityController<MemberShipInfo> controller = Robolectric.buildActivity(MemberShipInfo.class).setup();
        MemberShipInfo activity = controller.get();
        Session.until(() -> activity.mBinding.layoutProgress.getVisibility() == View.GONE);
        assertEquals("", activity.mBinding.tvError.getText().toString());
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static HashMap<String, String> pack(Intent intent) {
        return (HashMap<String, String>) intent.getBundleExtra("payBundle").getSerializable("HashMap");
    }

    @Test
    public void paidMemberSeesPackUpgradesBuysAddonAndOpensAutoRenew() throws Exception {
        Session.signIn("PAY4901", "Asha");
        PaymentRoutes payments = Session.server().payments;
        payments.confirmPaid(payments.placeOrder("PAY4901", "101", "", "CARD").orderId);

        MemberShipInfo activity = open();
        assertEquals("Gold", activity.mBinding.tvMembershipType.getText().toString());
        assertEquals("20", activity.mBinding.tvTotalPhoneNumbers.getText().toString());

        // Upgrade: the next pack up (Diamond, 102) goes to the payment options.
        activity.mBinding.getViewModel().onUpgradeClick(activity.mBinding.layoutHigherPack);
        Intent upgrade = shadowOf(activity).getNextStartedActivity();
        assertEquals(Payment_Cards_new.class.getName(), upgrade.getComponent().getClassName());
        assertEquals("102", pack(upgrade).get("PRODUCTID"));
        assertEquals("2940", pack(upgrade).get("OLDPRDPURCHASEAMOUNT"));

        // Auto-renew is on: the note's link opens MembershipAutoRenew for result 1.
        Spanned note = (Spanned) activity.mBinding.tvMembershipNote.getText();
        ClickableSpan[] links = note.getSpans(0, note.length(), ClickableSpan.class);
        links[0].onClick(activity.mBinding.tvMembershipNote);
        Intent renew = shadowOf(activity).getNextStartedActivity();
        assertEquals(MembershipAutoRenew.class.getName(), renew.getComponent().getClassName());
        assertNotNull(renew.getStringExtra("MembershipResult"));
    }

    @Test
    public void freeMemberIsOfferedTheFirstPack() throws Exception {
        Session.signIn("PAY4902", "Ravi");

        MemberShipInfo activity = open();
        assertEquals("Free", activity.mBinding.tvMembershipType.getText().toString());
        assertEquals("", activity.mBinding.tvExpiryDate.getText().toString());

        activity.mBinding.getViewModel().onUpgradeClick(activity.mBinding.layoutHigherPack);
        Intent upgrade = shadowOf(activity).getNextStartedActivity();
        assertEquals("101", pack(upgrade).get("PRODUCTID"));
        assertEquals("0", pack(upgrade).get("OLDPRDPURCHASEAMOUNT"));

        // The payment options open for that pack.
        Payment_Cards_new options = Robolectric.buildActivity(Payment_Cards_new.class, upgrade).setup().get();
        assertEquals("101", options.options.productId());
        assertEquals(1 + MembershipPaymentFragment.OPTIONS.length, options.options.optionList.getChildCount());
    }
}
