/*
 * Opens the membership plans screen as an upgrade prompt and follows a plan through the
 * payment-mode options, the card form and the gateway, all against the server Session signs into.
 * open() builds the activity and waits for the plan list, because plans arrive asynchronously. The
 * tests then tap rows and buttons and read the started intents from the activity's shadow. Each
 * test ends with pause().stop() on the controller.
 */
package com.brinora.payments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.brinora.R;
import com.brinora.testsupport.Launcher;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.ui.activities.FailureActivity;
import com.brinora.ui.activities.PaymentActivity;
import com.brinora.ui.activities.PaymentOffersActivityNew;
import com.brinora.ui.activities.Paymentmode;
import com.brinora.utils.Constants;

import java.util.HashMap;

import stubserver.PaymentRoutes;
import unnamed.CardPaymentFragment;
import unnamed.MembershipPaymentFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The membership plans as an upgrade prompt opens them: the day's offer, a plan picked from
 * the list, its payment options, the card form for a new order, and the gateway's unpaid answer.
 */
@RunWith(RobolectricTestRunner.class)
public class PlansTest {

    /**
     * Returns the controller rather than the activity, so a test can pause and stop the screen
     * when it is done.
     */
    private static ActivityController<PaymentOffersActivityNew> open() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PaymentOffersActivityNew.class)
                .putExtra("from", "upgrade");
        ActivityController<PaymentOffersActivityNew> plans = Robolectric.buildActivity(PaymentOffersActivityNew.class, intent).setup();
        // The recycler is empty until the plans reply is shown; polling its child count keeps the
        // asserts that follow from racing the request.
        Session.until(() -> plans.get().plansRecycler.getChildCount() > 0);
        return plans;
    }

    @Test
    public void aPlanPickedFromTheListIsPaidForByCardAndTheUnpaidAnswerComesBack() throws Exception {
        Session.signIn("PAY4301", "Asha");
        Constants.ADDON_SEPERATE = false;
        PaymentRoutes payments = Session.server().payments;
        ActivityController<PaymentOffersActivityNew> plans = open();
        PaymentOffersActivityNew activity = plans.get();

        // The first tab's plans are listed; the offer plan (Gold) starts chosen, with the day's offer and its countdown.
        assertEquals(3, activity.plansRecycler.getChildCount());
        assertEquals("Today's offer: Gold at Rs. 2940 instead of Rs. 4200", activity.offerLabel.getText().toString());
        assertEquals(View.VISIBLE, activity.countdownText.getVisibility());
        // Three two-digit groups separated by colons, e.g. "05:42:17"; the value changes as the
        // countdown runs, so only its shape is checked.
        assertTrue(activity.countdownText.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));

        // Diamond, the second row, is tapped and bought.
        activity.plansRecycler.getChildAt(1).performClick();
        assertEquals("Diamond", activity.selectedPlan.getNAME());
        // Choosing a plan other than the offer plan hides the offer line.
        assertEquals(View.GONE, activity.offerLabel.getVisibility());
        activity.upgradeButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Paymentmode.class.getName(), next.getComponent().getClassName());
        plans.pause().stop(); // covered by the payment-mode screen, as on a device: its live-chat timer stops

        MembershipPaymentFragment options = Session.paymentOptions(next);
        assertEquals("Diamond - 6 months - Rs. 6900", options.summaryText.getText().toString());
        // Index before is the order that the card option is about to place.
        int before = payments.orders.size();
        // Tapping option "1" places the order and opens the card form.
        PaymentActivity form = Session.form(Session.tapOption(options, "1"));
        PaymentRoutes.Order order = payments.orders.get(before);
        assertEquals("102", order.productId);
        assertTrue(form.currentFragment instanceof CardPaymentFragment);
        // The same 8142 comes back below as the failed screen's TOTAL_AMOUNT, so the card form and
        // the gateway agree on what the order costs.
        assertEquals("Amount Due 8142", ((TextView) form.findViewById(R.id.amountDueTextView)).getText().toString());

        Intent failed = Session.throughGateway(Session.payByCard(form, "4111 1111 1111 1111", "12/35", "123"));
        assertEquals(FailureActivity.class.getName(), failed.getComponent().getClassName());
        assertEquals("8142", ((HashMap<?, ?>) failed.getSerializableExtra("package")).get("TOTAL_AMOUNT"));
        // The unpaid answer leaves the order pending; nothing in this path marks it paid.
        assertEquals("PENDING", order.status);
        Session.until(Launcher.INSTANCE::repliesHandled); // the card lookup's reply (20087) too
    }

    @Test
    public void plansRefusedByTheServerShowTheRetryView() throws Exception {
        Session.signIn("PAY4303", "Meena");
        // A member the server does not know: the plans request is answered with 626, not 200.
        SharedPreferenceData.getInstance().updateDataInSharedPreferences(ApplicationProvider.getApplicationContext(), "UserMatriId", "PAY4399");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PaymentOffersActivityNew.class)
                .putExtra("from", "upgrade");
        ActivityController<PaymentOffersActivityNew> plans = Robolectric.buildActivity(PaymentOffersActivityNew.class, intent).setup();
        PaymentOffersActivityNew activity = plans.get();

        // The spinner going away means the refused reply has been handled; only then are the error
        // and retry views checked.
        Session.until(() -> activity.progressBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.errorText.getVisibility());
        assertEquals(View.VISIBLE, activity.retryView.getVisibility());

        assertEquals("Try again", ((TextView) ((ViewGroup) activity.retryView).getChildAt(0)).getText().toString());

        // Try again, once the server knows the member, lists the plans.
        activity.matriId = "PAY4303";
        activity.retryView.performClick();
        Session.until(() -> activity.plansRecycler.getChildCount() > 0);
        // Stopped before the test ends, like the other plan screens in this class.
        plans.pause().stop();
    }

    @Test
    public void withoutAPlanTheButtonOpensNothing() throws Exception {
        Session.signIn("PAY4302", "Ravi");
        ActivityController<PaymentOffersActivityNew> plans = open();
        PaymentOffersActivityNew activity = plans.get();
        // Clearing the selection after the list loads creates the state where no plan is chosen,
        // which is the guard in openPaymentForSelected under test.
        activity.selectedPlan = null;

        activity.openPaymentForSelected();

        // Nothing started means the method returned before opening the payment screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        plans.pause().stop(); // left: its live-chat timer (20 s, on its own thread) stops rather than open the chat in later tests
    }
}
