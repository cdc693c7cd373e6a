/*
 * Stand-in for Juspay's payment SDK (in.juspay.services, not served here): a payment page is processed
 * for an order and the result comes back as a "process_result" event. There is no Juspay server to
 * reach, so every payment answers unpaid (status "authorization_failed"). Only a test's own call to
 * answerPaid(orderId) makes the next payment of that order answer "charged"; no start, setting or date
 * does.
 */
package in.juspay.services;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class HyperServices {

    /** Told of the SDK's events. */
    public interface HyperPaymentsCallback {
        void onEvent(JSONObject event);
    }

    private static final Set<String> paidForTest = new HashSet<>();
    private final Activity activity;
    private HyperPaymentsCallback callback;

    public HyperServices(Activity activity) {
        this.activity = activity;
    }

    /** Test only: the next payment of orderId answers paid. */
    public static synchronized void answerPaid(String orderId) {
        paidForTest.add(orderId);
    }

    /**
     * Keeps only the callback and never reads the payload, which the Juspay SDK starts its session
     * from.
     */
    public void initiate(JSONObject payload, HyperPaymentsCallback callback) {
        this.callback = callback;
    }

    public void process(JSONObject payload) {
        String orderId = payload.optJSONObject("payload") != null ? payload.optJSONObject("payload").optString("orderId") : "";
        boolean paid;
        synchronized (HyperServices.class) {
            paid = !orderId.isEmpty() && paidForTest.remove(orderId);
        }
        JSONObject event = new JSONObject();
        try {
            JSONObject result = new JSONObject();
            result.put("orderId", orderId);
            result.put("status", paid ? "charged" : "authorization_failed");
            event.put("event", "process_result");
            event.put("error", !paid);
            event.put("errorMessage", paid ? "" : "Payment not completed: the payment server can't be reached");
            event.put("payload", result);
        } catch (JSONException ignored) {
        }
        // Answers at once on the calling thread; the Juspay SDK first shows its payment page.
        if (callback != null) {
            callback.onEvent(event);
        }
    }

    public void terminate() {
        callback = null;
    }
}
