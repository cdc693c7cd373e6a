package com.brinora.data.model;

/** The reply of a report-abuse request, with where the report can also be sent. */
public class ReportAbuseModel {
    public String RESPONSECODE, ERRORDESC, EMAILADDRESS, PHONENUMBER;
}
