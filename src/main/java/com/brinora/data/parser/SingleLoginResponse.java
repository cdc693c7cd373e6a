/*
 * Carries a single-account login answer: code, error text, the member's id and community, the
 * phone, paid, gender, push, publish and photo settings, country code, country and domain, all as
 * strings, plus a list of account entries. Each setter only stores its value, and any field the
 * answer lacked stays null.
 */
package com.brinora.data.parser;

import java.util.ArrayList;

/** A single-account login answer (RefineSearchParser code 2). */
public class SingleLoginResponse {
    public String RESPONSECODE;
    public String ERRORDESC;
    public String MATRIID;
    public String COMMUNITYID;
    /**
     * This and the settings below are raw strings; nothing here checks or converts their values.
     */
    public String PHONEVERIFIED;
    public String SESPAID_STAUS;
    public String SESGENDER;
    public String PUSHONOFF;
    public String COUNTRYCODE;
    public String DOMAINNAME;
    public String COUNTRY;
    public String PUBLISH;
    public String PHOTOSETSTATUS;
    /**
     * Null until setACCOUNTDETAILS runs; the setter keeps the caller's list itself rather than a
     * copy.
     */
    public ArrayList<AccountDetail> ACCOUNTDETAILS;

    /** One entry of ACCOUNTDETAILS.ACCOUNTDETAIL. */
    public static class AccountDetail {
    }

    public void setRESPONSECODE(String RESPONSECODE) {
        this.RESPONSECODE = RESPONSECODE;
    }

    public void setERRORDESC(String ERRORDESC) {
        this.ERRORDESC = ERRORDESC;
    }

    public void setMATRIID(String MATRIID) {
        this.MATRIID = MATRIID;
    }

    public void setCOMMUNITYID(String COMMUNITYID) {
        this.COMMUNITYID = COMMUNITYID;
    }

    public void setPHONEVERIFIED(String PHONEVERIFIED) {
        this.PHONEVERIFIED = PHONEVERIFIED;
    }

    public void setSESPAID_STAUS(String SESPAID_STAUS) {
        this.SESPAID_STAUS = SESPAID_STAUS;
    }

    public void setSESGENDER(String SESGENDER) {
        this.SESGENDER = SESGENDER;
    }

    public void setPUSHONOFF(String PUSHONOFF) {
        this.PUSHONOFF = PUSHONOFF;
    }

    public void setCOUNTRYCODE(String COUNTRYCODE) {
        this.COUNTRYCODE = COUNTRYCODE;
    }

    public void setCOUNTRY(String COUNTRY) {
        this.COUNTRY = COUNTRY;
    }

    public void setDOMAINNAME(String DOMAINNAME) {
        this.DOMAINNAME = DOMAINNAME;
    }

    public void setPUBLISH(String PUBLISH) {
        this.PUBLISH = PUBLISH;
    }

    public void setPHOTOSETSTATUS(String PHOTOSETSTATUS) {
        this.PHOTOSETSTATUS = PHOTOSETSTATUS;
    }

    public void setACCOUNTDETAILS(ArrayList<AccountDetail> ACCOUNTDETAILS) {
        this.ACCOUNTDETAILS = ACCOUNTDETAILS;
    }
}
