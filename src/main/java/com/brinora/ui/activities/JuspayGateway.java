/*
 * Runs a payment through HyperServices. pay initiates the SDK with the order id and registers a
 * callback that reports the outcome, then sends a process request whose action follows the chosen
 * option. onPaymentResult is the only exit, reached from the callback or from the catch.
 */
package com.brinora.ui.activities;

import org.json.JSONObject;

import in.juspay.services.HyperServices;

/**
 * The Juspay payment page the card and net-banking forms open when the order reply's
 * ENABLEJUSTPAYBROWSER is "1": the same extras and outcome as Gateway, but the order is processed
 * through Juspay's SDK and its "process_result" event ("charged" is paid) is the answer.
 */
public class JuspayGateway extends Gateway {

    public HyperServices hyperServices;

    @Override
    protected void pay() {
        try {
            hyperServices = new HyperServices(this);
            JSONObject initiate = new JSONObject();
            initiate.put("requestId", orderId);
            initiate.put("service", "in.juspay.hyperpay");
            hyperServices.initiate(initiate, event -> {
                // Every event other than process_result is ignored.
                if (!"process_result".equals(event.optString("event"))) {
                    return;
                }
                JSONObject result = event.optJSONObject("payload");
                // A missing payload or any status but "charged" counts as a failure, reported with
                // the event's errorMessage or an empty string.
                boolean charged = result != null && "charged".equals(result.optString("status"));
                hyperServices.terminate();
                onPaymentResult(charged, charged ? "Payment successful" : event.optString("errorMessage"));
            });
            JSONObject payload = new JSONObject();
            // Option "3" sends a net-banking transaction; every other option sends a card
            // transaction.
            payload.put("action", "3".equals(option) ? "nbTxn" : "cardTxn");
            payload.put("orderId", orderId);
            payload.put("amount", amount);
            JSONObject process = new JSONObject();
            process.put("requestId", orderId);
            process.put("service", "in.juspay.hyperpay");
            process.put("payload", payload);
            hyperServices.process(process);
        } catch (Exception e) {
            onPaymentResult(false, e.getMessage());
        }
    }
}
