/*
 * Gson fills these by exact JSON key, and every value, the dates included, stays a string.
 */
package com.brinora.data.model;

/** The chat interest status between the member and a receiver. */
public class ChatEIResponseModel {
    public String RESPONSECODE, ERRORDESC, STATUS, DATE_SENT, DATE_REPLIED, RECEIVER;
}
