package com.brinora.view.payment;

import com.brinora.ui.activities.Paymentmode;

/**
 * The name the plan screens, the membership screen and the astro screens once started the
 * payment-options screen by: the same screen as Paymentmode, which they now start.
 */
public class Payment_Cards_new extends Paymentmode {
}
