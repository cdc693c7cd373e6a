/*
 * The amount, currency and ids are kept as the strings the reply sends.
 */
package com.brinora.data.model;

/** A PayTM/UPI order: its id, amount and the customer it is for. */
public class UpiParser {
    public String RESPONSECODE, ERRORDESC, CURRENCY, TOTALAMOUNT, ORDERID, CUSTOMEREMAIL, CUSTOMERPHONE, CHECKSUMHASH;
}
