/*
 * Every field is text, SHOWPROMO included, so compare it as a string.
 */
package com.brinora.data.model;

/** The payment promotion a reply may carry (shown instead of the action when the member must pay). */
public class PromoModel {
    public String SHOWPROMO, IMAGEURL, BUTTONNAME, PAYMENTREDIRECTION, TITLE, GALABEL;
}
