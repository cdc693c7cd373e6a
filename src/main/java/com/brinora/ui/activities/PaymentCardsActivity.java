package com.brinora.ui.activities;

import com.brinora.view.payment.Payment_Cards_new;

/**
 * The older name of the payment-options screen, as the older plan screen (PaymentOffersActivity and
 * its PaymentPackagesAdapter) starts it with "payBundle": the same screen as Paymentmode.
 */
public class PaymentCardsActivity extends Payment_Cards_new {
}
