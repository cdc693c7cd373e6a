/* Stand-in for the Razorpay Custom UI SDK's payment result callback (com.razorpay), not served here. */
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String response);
}
