/*
 * Three text fields; any key the reply lacks stays null.
 */
package com.brinora.data.model;

/** The reply of a door-step payment request. */
public class PaymentDoorstepModel {
    public String RESPONSECODE, ERRORDESC, MESSAGE;
}
