/*
 * Gson sets each field from the JSON key of the same name; any key a reply lacks stays null.
 */
package com.brinora.data.model;

/** The common reply of a request: its code and message, and the links some replies add. */
public class CommonParser {
    public String RESPONSECODE, ERRORDESC, CTABUTTON1, CTABUTTON2, ASTROURL1, MESSAGE;
    /** The assisted-service reply (20021): the relationship manager's name and number. */
    public String NAME, CODECOUNTRY, DIDNUMBER;
}
