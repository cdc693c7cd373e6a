/*
 * Stand-in for the Razorpay Custom UI SDK (com.razorpay:customui), which is not served here. It checks
 * the payment options as the SDK does (amount, currency, contact, email and method are needed), but
 * there is no payment server to reach, so every submitted payment answers unpaid: onPaymentError with
 * NETWORK_ERROR and an error description. Only a test's own call to answerPaid(orderId) makes the next
 * payment of that order answer paid (onPaymentSuccess); no start, setting or date does.
 */
package com.razorpay;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Razorpay {

    public static final int PAYMENT_CANCELED = 0;
    public static final int NETWORK_ERROR = 2;
    public static final int INVALID_OPTIONS = 3;

    private static final String[] REQUIRED = {"amount", "currency", "contact", "email", "method"};

    private static final java.util.Set<String> paidForTest = new java.util.HashSet<>();
    private final Activity activity;
    private WebView webView;

    public Razorpay(Activity activity) {
        this.activity = activity;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public void validateFields(JSONObject options, ValidationListener listener) {
        Map<String, String> errors = new LinkedHashMap<>();
        for (String field : REQUIRED) {
            if (options.optString(field, "").isEmpty()) {
                errors.put("field", field);
                errors.put("description", field + " is required");
                break;
            }
        }
        if (errors.isEmpty()) {
            listener.onValidationSuccess();
        } else {
            listener.onValidationError(errors);
        }
    }

    /** Test only: the next payment of orderId answers paid. */
    public static synchronized void answerPaid(String orderId) {
        paidForTest.add(orderId);
    }

    /** Answers unpaid: the payment can't reach Razorpay's server from here. */
    public void submit(JSONObject options, PaymentResultListener listener) {
        // The WebView passed to setWebView is never loaded, and the listener is called
        // synchronously; the real SDK runs the payment inside that WebView and answers when it
        // ends.
        String orderId = options.optString("order_id", "");
        boolean paid;
        synchronized (Razorpay.class) {
            paid = !orderId.isEmpty() && paidForTest.remove(orderId);
        }
        if (paid) {
            listener.onPaymentSuccess("pay_" + orderId);
            return;
        }
        JSONObject error = new JSONObject();
        try {
            JSONObject detail = new JSONObject();
            detail.put("code", "BAD_REQUEST_ERROR");
            detail.put("description", "Payment not completed: the payment server can't be reached");
            detail.put("reason", "payment_failed");
            error.put("error", detail);
        } catch (JSONException ignored) {
        }
        listener.onPaymentError(NETWORK_ERROR, error.toString());
    }

    /**
     * Empty in this stub; the real SDK uses this to finish payments that come back from another
     * app.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
