/*
 * Plain holder for a payment branch's bank and display details: account name and number, branch,
 * IBAN, IFSC and SWIFT codes, a link, logo and message. It has only the implicit no-argument
 * constructor, and each value is set and read one at a time through its getter and setter pair.
 */
package com.brinora.data.model;

public class PaymentBranchModel {


    /**
     * All ten fields are Strings with no initializer, so each reads as null until its setter is
     * called. The upper-case names carry over unchanged into the accessor names.
     */
    private String ACCOUNTNAME,ACCOUNTNUMBER,BRANCH,IBAN,IFSCCODE,LINK,LOGO,MESSAGE,SWIFTCODE,SWIFTCODELINK;

    public String getACCOUNTNAME() {
        return ACCOUNTNAME;
    }

    public void setACCOUNTNAME(String ACCOUNTNAME) {
        this.ACCOUNTNAME = ACCOUNTNAME;
    }

    public String getACCOUNTNUMBER() {
        return ACCOUNTNUMBER;
    }

    public void setACCOUNTNUMBER(String ACCOUNTNUMBER) {
        this.ACCOUNTNUMBER = ACCOUNTNUMBER;
    }

    public String getBRANCH() {
        return BRANCH;
    }

    public void setBRANCH(String BRANCH) {
        this.BRANCH = BRANCH;
    }

    public String getIBAN() {
        return IBAN;
    }

    public void setIBAN(String IBAN) {
        this.IBAN = IBAN;
    }

    public String getIFSCCODE() {
        return IFSCCODE;
    }

    public void setIFSCCODE(String IFSCCODE) {
        this.IFSCCODE = IFSCCODE;
    }

    public String getLINK() {
        return LINK;
    }

    public void setLINK(String LINK) {
        this.LINK = LINK;
    }

    public String getLOGO() {
        return LOGO;
    }

    public void setLOGO(String LOGO) {
        this.LOGO = LOGO;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public String getSWIFTCODE() {
        return SWIFTCODE;
    }

    public void setSWIFTCODE(String SWIFTCODE) {
        this.SWIFTCODE = SWIFTCODE;
    }

    public String getSWIFTCODELINK() {
        return SWIFTCODELINK;
    }

    public void setSWIFTCODELINK(String SWIFTCODELINK) {
        this.SWIFTCODELINK = SWIFTCODELINK;
    }
}
