/*
 * Carries package-level payment settings: currency, payment-assistance text, service tax and its
 * display text, an enable flag, an offer description, three domain strings, and one domain object
 * held as a JSONObject. All values are supplied at once through the ten-argument constructor and
 * can then be read or replaced one by one through getters and setters.
 */
package com.brinora.data.model;

import org.json.JSONObject;

public class PaymentPackagesType {
    private String CURRENCY;
    private String PAYMENTASSISTANCE;

    /**
     * Returns the stored JSONObject itself, so changes a caller makes to it are seen by every
     * other holder of this model.
     */
    public JSONObject getCOMBOCBSCOPIEDDOMAIN() {
        return COMBOCBSCOPIEDDOMAIN;
    }

    public String getCOMBOCBSDOMAIN() {
        return COMBOCBSDOMAIN;
    }

    public String getCURRENCY() {
        return CURRENCY;
    }

    /**
     * The enable flag is a String rather than a boolean, so callers compare its text instead of
     * testing it directly.
     */
    public String getIsToEnablepacks() {
        return isToEnablepacks;
    }

    public String getOFFERDESCRIPTION() {
        return OFFERDESCRIPTION;
    }

    public String getPAYMENTASSISTANCE() {
        return PAYMENTASSISTANCE;
    }

    public String getSERVICETAX() {
        return SERVICETAX;
    }

    public String getSERVICETAXTEXT() {
        return SERVICETAXTEXT;
    }

    public String getTWINBMDOMAIN() {
        return TWINBMDOMAIN;
    }

    public String getTWINCBSDOMAIN() {
        return TWINCBSDOMAIN;
    }

    /**
     * Declared after the getters that read them; Java allows this because methods may use fields
     * from anywhere in the class.
     */
    private String SERVICETAXTEXT;
    private String SERVICETAX;
    private String isToEnablepacks;
    private String OFFERDESCRIPTION;
    private String TWINCBSDOMAIN;
    private String TWINBMDOMAIN;
    private String COMBOCBSDOMAIN;
    private JSONObject COMBOCBSCOPIEDDOMAIN;

    public void setCOMBOCBSCOPIEDDOMAIN(JSONObject COMBOCBSCOPIEDDOMAIN) {
        this.COMBOCBSCOPIEDDOMAIN = COMBOCBSCOPIEDDOMAIN;
    }

    public void setCOMBOCBSDOMAIN(String COMBOCBSDOMAIN) {
        this.COMBOCBSDOMAIN = COMBOCBSDOMAIN;
    }

    public void setCURRENCY(String CURRENCY) {
        this.CURRENCY = CURRENCY;
    }

    public void setIsToEnablepacks(String isToEnablepacks) {
        this.isToEnablepacks = isToEnablepacks;
    }

    public void setOFFERDESCRIPTION(String OFFERDESCRIPTION) {
        this.OFFERDESCRIPTION = OFFERDESCRIPTION;
    }

    public void setPAYMENTASSISTANCE(String PAYMENTASSISTANCE) {
        this.PAYMENTASSISTANCE = PAYMENTASSISTANCE;
    }

    public void setSERVICETAX(String SERVICETAX) {
        this.SERVICETAX = SERVICETAX;
    }

    public void setSERVICETAXTEXT(String SERVICETAXTEXT) {
        this.SERVICETAXTEXT = SERVICETAXTEXT;
    }

    public void setTWINBMDOMAIN(String TWINBMDOMAIN) {
        this.TWINBMDOMAIN = TWINBMDOMAIN;
    }

    public void setTWINCBSDOMAIN(String TWINCBSDOMAIN) {
        this.TWINCBSDOMAIN = TWINCBSDOMAIN;
    }

    /**
     * There is no no-argument constructor. Arguments are positional, with SERVICETAXTEXT third and
     * SERVICETAX fourth. Passing them as tax then text would swap the two without any error,
     * because both are Strings.
     */
    public PaymentPackagesType(String CURRENCY,String PAYMENTASSISTANCE,String SERVICETAXTEXT,String SERVICETAX,String isToEnablepacks,String OFFERDESCRIPTION,String TWINCBSDOMAIN,String TWINBMDOMAIN,String COMBOCBSDOMAIN,JSONObject COMBOCBSCOPIEDDOMAIN)
    {
        this.CURRENCY=CURRENCY;
        this.PAYMENTASSISTANCE=PAYMENTASSISTANCE;
        this.SERVICETAXTEXT=SERVICETAXTEXT;
        this.SERVICETAX=SERVICETAX;
        this.isToEnablepacks=isToEnablepacks;
        this.OFFERDESCRIPTION=OFFERDESCRIPTION;
        this.TWINCBSDOMAIN=TWINCBSDOMAIN;
        this.TWINBMDOMAIN=TWINBMDOMAIN;
        this.COMBOCBSDOMAIN=COMBOCBSDOMAIN;
        this.COMBOCBSCOPIEDDOMAIN=COMBOCBSCOPIEDDOMAIN;

    }
}
