/*
 * Covers MemberShipInfo and the screens it leads to. Its upgrade and add-on buttons start
 * Paymentmode with the chosen pack in the payBundle HashMap, and its note links to auto-renew,
 * whose result MembershipAutoRenew returns. The tests also check the profile summary and the astro
 * pack's net-banking path to FailureActivity. Each test signs in through Session; when a paid
 * member is needed it places and confirms an order directly on the stub server's PaymentRoutes. It
 * then calls open, which waits for loading to end and requires no error. Started activities are
 * read from Robolectric's shadow, and some are then built by hand from the captured intent.
 */
package com.brinora.payments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import com.brinora.R;
import com.brinora.ui.activities.FailureActivity;
import com.brinora.ui.activities.PaymentActivity;
import com.brinora.ui.activities.Paymentmode;
import com.brinora.view.astro.MvvmAstroDesc;
import com.brinora.view.payment.MemberShipInfo;
import com.brinora.view.payment.MembershipAutoRenew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.MembershipPaymentFragment;

import stubserver.PaymentRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Membership details, upgrade and add-ons, auto-renew, from MemberShipInfo. */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {

    /**
     * Waits until the progress layout is gone, then fails if an error text was set; each call
     * builds a fresh instance that loads anew.
     */
    private static MemberShipInfo open() throws InterruptedException {
        ActivityController<MemberShipInfo> controller = Robolectric.buildActivity(MemberShipInfo.class).setup();
        MemberShipInfo activity = controller.get();
        Session.until(() -> activity.mBinding.layoutProgress.getVisibility() == View.GONE);
        assertEquals("", activity.mBinding.tvError.getText().toString());
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static HashMap<String, String> pack(Intent intent) {
        // The pack reaches Paymentmode as a HashMap serialized into the payBundle bundle under
        // "HashMap". getSerializable is untyped, hence the unchecked cast.
        return (HashMap<String, String>) intent.getBundleExtra("payBundle").getSerializable("HashMap");
    }

    @Test
    public void paidMemberSeesPackUpgradesBuysAddonAndOpensAutoRenew() throws Exception {
        Session.signIn("PAY4901", "Asha");
        PaymentRoutes payments = Session.server().payments;
        // Confirming a card order for pack 101 makes this member paid before the screen loads.
        payments.confirmPaid(payments.placeOrder("PAY4901", "101", "", "CARD").orderId);

        MemberShipInfo activity = open();
        assertEquals("Gold", activity.mBinding.tvMembershipType.getText().toString());
        assertEquals("20", activity.mBinding.tvTotalPhoneNumbers.getText().toString());

        // Upgrade: the control under the higher pack takes the next pack up (Diamond, 102) to the payment options.
        assertEquals(View.VISIBLE, activity.mBinding.layoutHigherPack.getVisibility());
        activity.mBinding.btnUpgrade.performClick();
        Intent upgrade = shadowOf(activity).getNextStartedActivity();
        assertEquals(Paymentmode.class.getName(), upgrade.getComponent().getClassName());
        assertEquals("102", pack(upgrade).get("PRODUCTID"));
        // The upgrade also carries 2940 as OLDPRDPURCHASEAMOUNT; the free member's upgrade below
        // carries 0.
        assertEquals("2940", pack(upgrade).get("OLDPRDPURCHASEAMOUNT"));

        // Add-ons: one row each, one under another, the Add button's words in the colour set on its crimson; a tap on each row's Add button takes that pack to the payment options.
        ViewGroup addons = activity.mBinding.layoutAddonPacks;
        // Two add-on rows are expected for this paid member.
        assertEquals(2, addons.getChildCount());
        ViewGroup first = (ViewGroup) addons.getChildAt(0);
        ViewGroup second = (ViewGroup) addons.getChildAt(1);
        // A positive height and the second row's top at or below the first's bottom mean the rows
        // are stacked and do not overlap.
        assertTrue(first.getHeight() > 0);
        assertTrue(second.getTop() >= first.getBottom());
        for (ViewGroup row : new ViewGroup[]{first, second}) {
            // Child 2 of each row is taken as the Add button, and child 0 as its title.
            View add = row.getChildAt(2);
            assertEquals(activity.getColor(R.color.addon_button_text_color), ((TextView) add).getCurrentTextColor());
            // Adding the row and button offsets gives the button's centre in the add-on
            // container's coordinates, so the container hit-tests the touch as it would a
            // finger's.
            float x = row.getLeft() + add.getLeft() + add.getWidth() / 2f;
            float y = row.getTop() + add.getTop() + add.getHeight() / 2f;
            // Down then up at the same point makes a click, and idling the looper runs the click
            // the up event posted.
            addons.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            addons.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
            Intent addon = shadowOf(activity).getNextStartedActivity();
            assertEquals(Paymentmode.class.getName(), addon.getComponent().getClassName());
            // Each tap must start Paymentmode with the pack named by that row's title.
            assertEquals(((TextView) row.getChildAt(0)).getText().toString(), pack(addon).get("NAME"));
        }

        // Auto-renew is on: the note's link opens MembershipAutoRenew for result 1.
        Spanned note = (Spanned) activity.mBinding.tvMembershipNote.getText();
        ClickableSpan[] links = note.getSpans(0, note.length(), ClickableSpan.class);
        // The first clickable span is invoked directly instead of by touch.
        links[0].onClick(activity.mBinding.tvMembershipNote);
        Intent renew = shadowOf(activity).getNextStartedActivity();
        assertEquals(MembershipAutoRenew.class.getName(), renew.getComponent().getClassName());
        // MembershipResult must be present; its value is not checked.
        assertNotNull(renew.getStringExtra("MembershipResult"));
    }

    /** Auto-renew turned off on MembershipAutoRenew, then on again from MemberShipInfo's note; each add-on row stands once after each. */
    @Test
    public void autoRenewTurnedOffThenOnAgain() throws Exception {
        Session.signIn("PAY4903", "Kavya");
        PaymentRoutes payments = Session.server().payments;
        // Pack 102 is confirmed paid this time.
        payments.confirmPaid(payments.placeOrder("PAY4903", "102", "", "CARD").orderId);
        MemberShipInfo activity = open();
        clickNote(activity.mBinding.tvMembershipNote);
        Intent renew = shadowOf(activity).getNextStartedActivity();
        MembershipAutoRenew autoRenew = Robolectric.buildActivity(MembershipAutoRenew.class, renew).setup().get();
        TextView renewNote = autoRenew.findViewById(R.id.tvMembershipNote);
        clickNote(renewNote);
        // The negative button of the alert the link raises is what turns renewal off here; the
        // note changes only after the server answers, hence the wait.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Session.until(() -> renewNote.getText().toString().startsWith("Auto renewal is off"));
        autoRenew.onBackPressed();
        // Back finishes the auto-renew screen, and receiveResult hands its result intent to
        // MemberShipInfo as the answer to the renew request.
        shadowOf(activity).receiveResult(renew, Activity.RESULT_OK, shadowOf(autoRenew).getResultIntent());
        // The add-on rows must appear exactly once each after the result is handled, with no
        // duplicates from a reload.
        assertEquals(List.of("Photo Pack", "Astro Match"), addons(activity));

        // This time the note's own link on MemberShipInfo turns renewal back on, without clicking
        // any dialog.
        clickNote(activity.mBinding.tvMembershipNote);
        Session.until(() -> activity.mBinding.tvMembershipNote.getText().toString().startsWith("Your membership renews automatically"));
        assertEquals(List.of("Photo Pack", "Astro Match"), addons(activity));
        // A freshly opened instance must read the renewed state back from the server.
        assertTrue(open().mBinding.tvMembershipNote.getText().toString().startsWith("Your membership renews automatically"));
    }

    /** The titles of MemberShipInfo's add-on rows, top to bottom. */
    private static List<String> addons(MemberShipInfo activity) {
        List<String> titles = new ArrayList<>();
        ViewGroup rows = activity.mBinding.layoutAddonPacks;
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each row's first child is its title.
            titles.add(((TextView) ((ViewGroup) rows.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return titles;
    }

    private static void clickNote(TextView note) {
        Spanned text = (Spanned) note.getText();
        // Only the first clickable span is used; a note without one fails with an index error.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(note);
    }

    @Test
    public void freeMemberIsOfferedTheFirstPack() throws Exception {
        Session.signIn("PAY4902", "Ravi");

        MemberShipInfo activity = open();
        // The member's name and details, as the sign-in carried them from the server.
        assertEquals("Ravi", activity.mBinding.tvUserName.getText().toString());
        // The summary joins age, height, education and location from the sign-in's stored details
        // into one sentence.
        assertEquals("28 yrs, 5 ft 4 in, B.E., Jaipur, Rajasthan, India.", activity.mBinding.tvUserSummary.getText().toString());
        assertEquals("Free", activity.mBinding.tvMembershipType.getText().toString());
        // A free member has no expiry date, so the field is empty.
        assertEquals("", activity.mBinding.tvExpiryDate.getText().toString());

        activity.mBinding.btnUpgrade.performClick();
        Intent upgrade = shadowOf(activity).getNextStartedActivity();
        assertEquals("101", pack(upgrade).get("PRODUCTID"));
        // A free member's upgrade offers pack 101, with 0 as the old purchase amount.
        assertEquals("0", pack(upgrade).get("OLDPRDPURCHASEAMOUNT"));

        // The payment options open for that pack.
        MembershipPaymentFragment options = Session.paymentOptions(upgrade);
        assertEquals("101", options.productId());
        // The option list holds two children beyond one for each entry of OPTIONS.
        assertEquals(2 + MembershipPaymentFragment.OPTIONS.length, options.optionList.getChildCount());
    }

    /** A member whose stored profile details are all blank sees the screen with an empty summary. */
    @Test
    public void blankProfileDetailsLeaveTheSummaryEmpty() throws Exception {
        Session.signIn("PAY4905", "Ravi");
        // Overwrites each stored profile detail with an empty string after sign-in, so the summary
        // is built from blanks only.
        for (String key : new String[]{"USER_AGE", "USER_HEIGHT", "USER_EDUCATION", "USER_CITY", "USER_STATE", "USER_COUNTRY", "USER_OCCUPATION"}) {
            com.brinora.data.database.SharedPreferenceData.getInstance().updateDataInSharedPreferences(ApplicationProvider.getApplicationContext(), key, "");
        }

        MemberShipInfo activity = open();
        assertEquals("", activity.mBinding.tvUserSummary.getText().toString());
        assertEquals("Free", activity.mBinding.tvMembershipType.getText().toString());
    }

    /**
     * The astro match pack: the astro pack screen sends only the pack's id; its options show no empty months,
     * net banking opens its form for a new order of that pack, the State Bank of India tile pays at
     * once, and the unpaid answer brings the failed-payment screen with the pack as its product.
     */
    @Test
    public void astroPackIsPaidForByNetBankingAndTheUnpaidAnswerShowsThePack() throws Exception {
        Session.signIn("PAY4101", "Uma");
        PaymentRoutes payments = Session.server().payments;
        // ASTROPACK 402 is the only extra, so the screen must carry the pack forward from that id
        // alone.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MvvmAstroDesc.class).putExtra("ASTROPACK", "402");
        MvvmAstroDesc desc = Robolectric.buildActivity(MvvmAstroDesc.class, intent).setup().get();
        desc.findViewById(R.id.payNow).performClick();

        MembershipPaymentFragment options = Session.paymentOptions(shadowOf(desc).getNextStartedActivity());
        // An empty summary means no months line is shown for this pack.
        assertEquals("", options.summaryText.getText().toString());
        int before = payments.orders.size();
        // Tapping option "3" creates a new order and opens PaymentActivity's form; the order is
        // read at index before.
        PaymentActivity form = Session.form(Session.tapOption(options, "3"));
        assertEquals("402", payments.orders.get(before).productId);
        assertEquals("Amount Due 353", ((TextView) form.findViewById(R.id.AMOUNT_DUE_TEXT)).getText().toString());

        form.findViewById(R.id.SBI_BANK_VIEW).performClick();
        Intent gateway = shadowOf(form).getNextStartedActivity();
        // The gateway's params must carry the bank selection Param6=SBIN.
        assertTrue(gateway.getStringExtra("params").contains("Param6=SBIN&"));
        // Session.throughGateway returns the intent started after the gateway; here that is
        // FailureActivity, because the order stays unpaid.
        Intent failed = Session.throughGateway(gateway);
        assertEquals(FailureActivity.class.getName(), failed.getComponent().getClassName());
        FailureActivity screen = Robolectric.buildActivity(FailureActivity.class, failed).setup().get();
        assertEquals("1 month Astro Match", ((TextView) screen.findViewById(R.id.validity_text)).getText().toString());
        // The failure screen leaves the order PENDING on the server.
        assertEquals("PENDING", payments.orders.get(before).status);
    }
}
