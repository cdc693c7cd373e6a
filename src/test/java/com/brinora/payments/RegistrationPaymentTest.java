/*
 * Opens the registration payment screen, waits for the first option's order and card form, then
 * taps net banking and checks the order the server recorded and the net-banking form. orderOf
 * reads the server's orders for the signed-in member. Every wait polls through Session.until,
 * because orders and forms appear asynchronously.
 */
package com.brinora.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brinora.view.registration.RegistrationPayementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Backend;
import stubserver.PaymentRoutes;
import stubserver.StubServer;
import unnamed.CardPaymentFragment;
import unnamed.NetBankingPaymentFragment;

/** Paying during registration: the registration pack's options, net banking picked, an order placed; the order stays pending (nothing takes a payment). */
@RunWith(RobolectricTestRunner.class)
public class RegistrationPaymentTest {

    @Test
    public void pickingNetBankingPlacesAPendingOrderAndShowsTheBankForm() throws Exception {
        Backend.Member member = Session.signIn("RJP9101", "Ravi");
        StubServer server = Session.server();
        RegistrationPayementActivity screen = Robolectric.buildActivity(RegistrationPayementActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The option rows are added once the options reply arrives, so the screen is polled until
        // the row tagged "3" exists.
        Session.until(() -> screen.getBinding().layoutPaymentOptions.findViewWithTag("3") != null);

        View netBanking = screen.getBinding().layoutPaymentOptions.findViewWithTag("3");
        // Both waits come before the tap, so the net-banking order and form looked for next are
        // not confused with the first option's.
        Session.until(() -> orderOf(server, member, "1") != null);   // the first option starts selected
        Session.until(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CardPaymentFragment)); // and its order's reply shows its form
        netBanking.performClick();
        Session.until(() -> orderOf(server, member, "3") != null);
        Session.until(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NetBankingPaymentFragment));

        PaymentRoutes.Order order = orderOf(server, member, "3");
        assertEquals("PENDING", order.status);
        // signum() > 0 checks only that the total is positive, not its value.
        assertTrue(order.total.signum() > 0);
        Fragment shown = screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof NetBankingPaymentFragment).findFirst().get();
        assertTrue(shown.isAdded());
    }

    private static PaymentRoutes.Order orderOf(StubServer server, Backend.Member member, String option) {
        // A scan could otherwise race with appends made on the server's thread; holding the same
        // monitor keeps the list still while it is read.
        synchronized (server.payments) { // the stand-in adds orders under this lock
            for (PaymentRoutes.Order o : server.payments.orders) {
                // The first order with this member and option wins; null comes back while none
                // exists yet, which the until waits rely on.
                if (o.matriId.equals(member.matriId) && option.equals(o.option)) {
                    return o;
                }
            }
        }
        return null;
    }
}
