/*
 * Gson builds CATEGORY as the declared LinkedHashMap, so the reasons keep the order they have in
 * the JSON.
 */
package com.brinora.data.model;

import java.util.LinkedHashMap;

/** The reply of a report-abuse request, with where the report can also be sent. */
public class ReportAbuseModel {
    public String RESPONSECODE, ERRORDESC, EMAILADDRESS, PHONENUMBER;
    /** The reasons a member can be reported for, by id (request 20030). */
    public LinkedHashMap<String, String> CATEGORY;
}
