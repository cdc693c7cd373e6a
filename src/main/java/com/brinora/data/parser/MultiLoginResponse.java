/*
 * Carries a multi-account login answer: the answer's code, error text, account type and login
 * count as strings, plus the list of accounts it offers, each set through its own setter.
 */
package com.brinora.data.parser;

import java.util.ArrayList;

/** A multi-account login answer (RefineSearchParser code 3). */
public class MultiLoginResponse {
    public String RESPONSECODE;
    public String ERRORDESC;
    public String ACCOUNTTYPE;
    public String LOGINCOUNT;
    /**
     * Null until setACCOUNTDETAILS runs; the setter keeps the caller's list itself, so later
     * changes to that list show here.
     */
    public ArrayList<MultiLoginAccountDetail> ACCOUNTDETAILS;

    public void setRESPONSECODE(String RESPONSECODE) {
        this.RESPONSECODE = RESPONSECODE;
    }

    public void setERRORDESC(String ERRORDESC) {
        this.ERRORDESC = ERRORDESC;
    }

    public void setACCOUNTTYPE(String ACCOUNTTYPE) {
        this.ACCOUNTTYPE = ACCOUNTTYPE;
    }

    public void setLOGINCOUNT(String LOGINCOUNT) {
        this.LOGINCOUNT = LOGINCOUNT;
    }

    public void setACCOUNTDETAILS(ArrayList<MultiLoginAccountDetail> ACCOUNTDETAILS) {
        this.ACCOUNTDETAILS = ACCOUNTDETAILS;
    }
}
