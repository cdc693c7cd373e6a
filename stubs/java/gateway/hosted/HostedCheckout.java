/*
 * Stand-in for the card and net-banking payment processor that the app's browser gateway
 * (ui.activities.Gateway) hands an order to: its hosted checkout page is not served here. It checks
 * that the order carries an order id and an amount, but there is no processor to reach, so every
 * payment answers unpaid (status "FAILURE"). Only a test's own call to answerPaid(orderId) makes the
 * next payment of that order answer "SUCCESS"; no start, setting or date does.
 */
package gateway.hosted;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class HostedCheckout {

    /** How a payment ended: status SUCCESS or FAILURE, the order and a message. */
    public static final class Result {
        public final String orderId;
        public final String status;
        public final String message;

        Result(String orderId, String status, String message) {
            this.orderId = orderId;
            this.status = status;
            this.message = message;
        }

        public boolean isPaid() {
            return "SUCCESS".equals(status);
        }
    }

    private static final Set<String> paidForTest = new HashSet<>();

    private HostedCheckout() {
    }

    /** Test only: the next payment of orderId answers paid. */
    public static synchronized void answerPaid(String orderId) {
        paidForTest.add(orderId);
    }

    /** Pays orderId's amount; form holds the order's fields as the app posts them (card or bank among them). */
    public static Result pay(String orderId, String amount, Map<String, String> form) {
        if (orderId == null || orderId.isEmpty() || amount == null || amount.isEmpty() || form == null) {
            return new Result(orderId, "FAILURE", "Payment not completed: the order has no id or amount");
        }
        boolean paid;
        synchronized (HostedCheckout.class) {
            paid = paidForTest.remove(orderId);
        }
        return paid ? new Result(orderId, "SUCCESS", "Payment successful")
                : new Result(orderId, "FAILURE", "Payment not completed: the payment server can't be reached");
    }
}
