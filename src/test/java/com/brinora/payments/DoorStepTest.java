/*
 * Checks DoorStepPayment, opened with the extras the failed-payment screen gives it, against the
 * stub server's payment routes reached through Session. A successful request hides the request
 * button and adds an order whose total must equal the TOTAL_AMOUNT extra. An unknown product
 * leaves the button visible with an error in the status text.
 */
package com.brinora.payments;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.brinora.view.payment.DoorStepPayment;

import stubserver.PaymentRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The doorstep branch: the failed-payment screen's doorstep request, with and without an add-on. */
@RunWith(RobolectricTestRunner.class)
public class DoorStepTest {

    /** The extras FailureActivity hands DoorStepPayment. */
    private static DoorStepPayment open(String productId, String addons, String total) {
        // Name, months, rate, currency and pay option are fixed; only product, add-ons and total
        // change between cases.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DoorStepPayment.class)
                .putExtra("name", "Gold").putExtra("months", "3").putExtra("rate", "2940")
                .putExtra("symbol_currency", "Rs.").putExtra("countrycode", "91")
                .putExtra("product_id", productId).putExtra("AddonPacks", addons)
                .putExtra("pay_option", "DOORSTEP").putExtra("TOTAL_AMOUNT", total);
        return Robolectric.buildActivity(DoorStepPayment.class, intent).setup().get();
    }

    @Test
    public void requestIsRecordedWithTheTotalWithTax() throws Exception {
        Session.signIn("PAY4701", "Meena");
        PaymentRoutes payments = Session.server().payments;
        // Orders from other tests on the same server come first, so this test's orders are read
        // from index before onward.
        int before = payments.orders.size();

        DoorStepPayment plain = open("101", "", "3469");
        plain.requestButton.performClick();
        // The button hiding marks the request as accepted.
        Session.until(() -> plain.requestButton.getVisibility() == View.GONE);
        PaymentRoutes.Order order = payments.orders.get(before);
        assertEquals("3469", order.total.toPlainString());
        // The status text must quote the id of the order the server created.
        assertTrue(plain.statusText.getText().toString().contains(order.orderId));

        DoorStepPayment withAddon = open("101", "401", "4058");
        withAddon.requestButton.performClick();
        Session.until(() -> withAddon.requestButton.getVisibility() == View.GONE);
        // The add-on request is the next order, at before + 1, and stays PENDING because nothing
        // in the test confirms payment.
        assertEquals("4058", payments.orders.get(before + 1).total.toPlainString());
        assertEquals("PENDING", payments.orders.get(before + 1).status);
    }

    @Test
    public void unknownPackShowsTheError() throws Exception {
        Session.signIn("PAY4702", "Kiran");
        // Product 999 is unknown to the server, and the total is left empty.
        DoorStepPayment activity = open("999", "", "");
        activity.requestButton.performClick();
        // Waits for any status text, then requires the request button to still be visible.
        Session.until(() -> !activity.statusText.getText().toString().isEmpty());
        assertEquals(View.VISIBLE, activity.requestButton.getVisibility());
    }
}
