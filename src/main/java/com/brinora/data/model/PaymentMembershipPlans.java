/*
 * Represents one membership plan as a set of String fields such as name, validity, counts, rates,
 * tags, renewal text and benefits. Objects are built through one of two positional constructors,
 * which differ only in whether DESCRIPTION and PACKAGEBENEFITSICON are supplied. After
 * construction, some fields can be changed through setters. The tags, renewal texts, per-month
 * rate, benefits, tab index, template and note have getters only and keep their constructed
 * values.
 */
package com.brinora.data.model;

public class PaymentMembershipPlans {
    /**
     * Every field stays null unless a constructor argument or setter provides a value; no defaults
     * are applied.
     */
    private String NAME;
    private String VALIDMONTHS;
    private String VALIDDAYS;
    private String PHONECOUNT;
    private String SMSCOUNT;
    private String PROFILEHIGHLIGHTERDAYS;
    private String RATE;
    private String PRODUCT_ID;
    private String OFFERAVAILABLE;
    private String OFFERRATE;
    private String NEWTAG;
    private String RECOMMENDTAG;
    private String RENEWALAMOUNT;
    private String RENEWALCONTENT;
    private String RATEPERMONTH;
    private String PACKAGEBENEFITS;
    private String TABINDEX;
    private String TEMPLATE;
    private String RENEWALTILLUCONTENT;
    private String NOTE;
    private String DESCRIPTION;
    private String PACKAGEBENEFITSICON;

    public String getNAME() {
        return NAME;
    }

    public String getNEWTAG() {
        return NEWTAG;
    }

    public String getNOTE() {
        return NOTE;
    }

    public String getOFFERAVAILABLE() {
        return OFFERAVAILABLE;
    }

    public String getOFFERRATE() {
        return OFFERRATE;
    }

    public String getPACKAGEBENEFITS() {
        return PACKAGEBENEFITS;
    }

    public String getPHONECOUNT() {
        return PHONECOUNT;
    }

    public String getPRODUCT_ID() {
        return PRODUCT_ID;
    }

    public String getPROFILEHIGHLIGHTERDAYS() {
        return PROFILEHIGHLIGHTERDAYS;
    }

    public String getRATE() {
        return RATE;
    }

    public String getRATEPERMONTH() {
        return RATEPERMONTH;
    }

    public String getRECOMMENDTAG() {
        return RECOMMENDTAG;
    }

    public String getRENEWALAMOUNT() {
        return RENEWALAMOUNT;
    }

    public String getRENEWALCONTENT() {
        return RENEWALCONTENT;
    }

    public String getRENEWALTILLUCONTENT() {
        return RENEWALTILLUCONTENT;
    }

    public String getSMSCOUNT() {
        return SMSCOUNT;
    }

    public String getTABINDEX() {
        return TABINDEX;
    }

    public String getTEMPLATE() {
        return TEMPLATE;
    }

    public String getVALIDDAYS() {
        return VALIDDAYS;
    }

    public String getVALIDMONTHS() {
        return VALIDMONTHS;
    }

    public String getPACKAGEBENEFITSICON() {
        return PACKAGEBENEFITSICON;
    }

    public void setPACKAGEBENEFITSICON(String PACKAGEBENEFITSICON) {
        this.PACKAGEBENEFITSICON = PACKAGEBENEFITSICON;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public void setNAME(String NAME)
    {
        this.NAME = NAME;
    }

    // Parameters phc, ra, nt are accepted but not stored
    public PaymentMembershipPlans(String NAME, String mm, String vd, String pc, String sc, String phc, String pd, String ra, String po, String pora, String favail, String ro,  String nt, String rea, String rea2, String rec, String rar,  String ras, String pac, String tabi, String temp, String rena, String note, String PACKAGEBENEFITSICON, String DESCRIPTION) {
        // Arguments are mapped by position, not by name, so the order at the call site matters.
        // The second argument mm goes to VALIDMONTHS, the seventh pd to PROFILEHIGHLIGHTERDAYS,
        // the ninth po to RATE and the tenth pora to PRODUCT_ID. Swapping the eighth and ninth
        // arguments would put the eighth argument's value into RATE.
        this.NAME = NAME;
        this.VALIDMONTHS = mm;
        this.VALIDDAYS = vd;
        this.PHONECOUNT = pc;
        this.SMSCOUNT = sc;
        this.PROFILEHIGHLIGHTERDAYS = pd;
        this.RATE = po;
        this.PRODUCT_ID = pora;
        this.OFFERAVAILABLE = favail;
        this.OFFERRATE = ro;
        // The fourteenth through eighteenth arguments (rea, rea2, rec, rar, ras) fill NEWTAG,
        // RECOMMENDTAG, RENEWALAMOUNT, RENEWALCONTENT and RATEPERMONTH in that order.
        this.NEWTAG = rea;
        this.RECOMMENDTAG = rea2;
        this.RENEWALAMOUNT = rec;
        this.RENEWALCONTENT = rar;
        this.RATEPERMONTH = ras;
        this.PACKAGEBENEFITS = pac;
        this.TABINDEX = tabi;
        this.TEMPLATE = temp;
        this.RENEWALTILLUCONTENT = rena;
        this.NOTE = note;
        // The final two parameters come as the icon first and then the description, the reverse of
        // these assignments. The assignment order has no effect, but callers must pass the icon
        // twenty-fourth and the description twenty-fifth.
        this.DESCRIPTION = DESCRIPTION;
        this.PACKAGEBENEFITSICON = PACKAGEBENEFITSICON;
    }
    // Parameters phc, ra, nt are accepted but not stored
    public PaymentMembershipPlans(String NAME, String mm, String vd, String pc, String sc, String phc, String pd, String ra, String po, String pora, String favail, String ro, String nt, String rea, String rea2, String rec, String rar, String ras, String pac, String tabi, String temp, String rena, String note)
    {
        // Uses the same positional mapping as the longer constructor for the first twenty-three
        // arguments. DESCRIPTION and PACKAGEBENEFITSICON are left null, so callers of their
        // getters must handle null or set them afterwards.
        this.NAME = NAME;
        this.VALIDMONTHS = mm;
        this.VALIDDAYS = vd;
        this.PHONECOUNT = pc;
        this.SMSCOUNT = sc;
        this.PROFILEHIGHLIGHTERDAYS = pd;
        this.RATE = po;
        this.PRODUCT_ID = pora;
        this.OFFERAVAILABLE = favail;
        this.OFFERRATE = ro;
        this.NEWTAG = rea;
        this.RECOMMENDTAG = rea2;
        this.RENEWALAMOUNT = rec;
        this.RENEWALCONTENT = rar;
        this.RATEPERMONTH = ras;
        this.PACKAGEBENEFITS = pac;
        this.TABINDEX = tabi;
        this.TEMPLATE = temp;
        this.RENEWALTILLUCONTENT = rena;
        this.NOTE = note;
    }
    public void setVALIDDAYS(String VALIDDAYS) {
        this.VALIDDAYS = VALIDDAYS;
    }

    public void setVALIDMONTHS(String VALIDMONTHS) {
        this.VALIDMONTHS = VALIDMONTHS;
    }
    public void setPHONECOUNT(String PHONECOUNT) {
        this.PHONECOUNT = PHONECOUNT;
    }
    public void setSMSCOUNT(String SMSCOUNT) {
        this.SMSCOUNT = SMSCOUNT;
    }
    public void setPROFILEHIGHLIGHTERDAYS(String PROFILEHIGHLIGHTERDAYS) {
        this.PROFILEHIGHLIGHTERDAYS = PROFILEHIGHLIGHTERDAYS;
    }
    public void setRATE(String RATE) {
        this.RATE = RATE;
    }
    public void setPRODUCT_ID(String PRODUCT_ID) {
        this.PRODUCT_ID = PRODUCT_ID;
    }
    public void setOFFERAVAILABLE(String OFFERAVAILABLE) {
        this.OFFERAVAILABLE = OFFERAVAILABLE;
    }
    public void setOFFERRATE(String OFFERRATE) {
        this.OFFERRATE = OFFERRATE;
    }

    /**
     * Shows only the plan name and VALIDMONTHS, under the labels name and value. A plan named Gold
     * with VALIDMONTHS "3" prints Profile [name=Gold, value=3], and unset fields print as null.
     */
    @Override
    public String toString() {
        return "Profile [name=" + NAME + ", value=" + VALIDMONTHS + "]";
    }
}
