/*
 * The field names are lower case to match the JSON keys; error stays null when the body has no
 * error object.
 */
package com.brinora.data.model;

/** The error answer of a failed Razorpay payment: {"error":{"code","description","reason"}}. */
public class Razorpayparser {

    public ERROR error;

    public static class ERROR {
        public String code;
        public String description;
        public String reason;
    }
}
