/*
 * Stand-in for Paytm's payment-gateway SDK (com.paytm.pgsdk, not served here): the service an order is
 * handed to and the transaction callback. There is no Paytm server to reach, so every transaction
 * answers unpaid (STATUS TXN_FAILURE). Only a test's own call to answerPaid(orderId) makes the next
 * transaction of that order answer TXN_SUCCESS; no start, setting or date does.
 */
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PaytmPGService {

    /** A payment order: the gateway's request fields (ORDER_ID, TXN_AMOUNT, CHECKSUMHASH ...). */
    public static class PaytmOrder {
        final Map<String, String> params;

        public PaytmOrder(HashMap<String, String> params) {
            this.params = new HashMap<>(params);
        }
    }

    /** Told how a transaction ended. */
    public interface PaytmPaymentTransactionCallback {
        void onTransactionResponse(Bundle response);

        void networkNotAvailable();

        void onTransactionCancel(String message, Bundle response);
    }

    private static final Set<String> paidForTest = new HashSet<>();
    private PaytmOrder order;

    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    /** Test only: the next transaction of orderId answers paid. */
    public static synchronized void answerPaid(String orderId) {
        paidForTest.add(orderId);
    }

    public synchronized void initialize(PaytmOrder order, Object certificate) {
        this.order = order;
    }

    public void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAllChecksumResponseParams,
                                        PaytmPaymentTransactionCallback callback) {
        // Answers synchronously on the calling thread, opens no screen and ignores context,
        // hideHeader and sendAllChecksumResponseParams; the real SDK opens its payment activity
        // and calls back when the user leaves it.
        Bundle response = new Bundle();
        String orderId = order == null ? null : order.params.get("ORDER_ID");
        boolean paid;
        synchronized (PaytmPGService.class) {
            paid = orderId != null && paidForTest.remove(orderId);
        }
        response.putString("ORDERID", orderId);
        response.putString("TXNAMOUNT", order == null ? null : order.params.get("TXN_AMOUNT"));
        response.putString("STATUS", paid ? "TXN_SUCCESS" : "TXN_FAILURE");
        response.putString("RESPCODE", paid ? "01" : "227");
        response.putString("RESPMSG", paid ? "Txn Success" : "Payment not completed: the payment server can't be reached");
        callback.onTransactionResponse(response);
    }
}
