/*
 * A filter is filled through its setters, each storing the value as given with no checks, and it
 * holds a promotion and a list of values. Every part is Serializable, so a whole filter, promotion
 * and values included, can be serialized together.
 */
package com.brinora.data.model;

import java.io.Serializable;
import java.util.ArrayList;

/** One refine-search filter (parser code 15): its key, label, availability and values. */
public class RefineSearch_ModelClass implements Serializable {
    private static final long serialVersionUID = 1L;

    public String mainKey;
    public String lable;
    /**
     * availability and isClickable are text, not booleans, so compare them as strings.
     */
    public String availability;
    public String isClickable;
    public String model;
    /**
     * Null until setpaymentSearchPromo is called.
     */
    public PaymentSearchPromo paymentSearchPromo;
    /**
     * Starts empty. The setter stores the caller's list itself, and passing null leaves null.
     */
    public ArrayList<RefineSearch_StateClass> refineSearch_StateClasses = new ArrayList<>();

    /** The SEARCHPROMO entry: a payment promotion shown with the search. */
    public static class PaymentSearchPromo implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Lower case, unlike its neighbours, and set through setShowPromo.
         */
        public String showPromo;
        public String TITLE;
        public String BUTTONNAME;
        public String PAYMENTREDIRECTION;
        public String VARIATION;
        public String FREEDAYSLEFT;
        public String IMAGEURL;

        public void setShowPromo(String showPromo) {
            this.showPromo = showPromo;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public void setBUTTONNAME(String BUTTONNAME) {
            this.BUTTONNAME = BUTTONNAME;
        }

        public void setPAYMENTREDIRECTION(String PAYMENTREDIRECTION) {
            this.PAYMENTREDIRECTION = PAYMENTREDIRECTION;
        }

        public void setVARIATION(String VARIATION) {
            this.VARIATION = VARIATION;
        }

        public void setFREEDAYSLEFT(String FREEDAYSLEFT) {
            this.FREEDAYSLEFT = FREEDAYSLEFT;
        }

        public void setIMAGEURL(String IMAGEURL) {
            this.IMAGEURL = IMAGEURL;
        }
    }

    public void setMainKey(String mainKey) {
        this.mainKey = mainKey;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public void setAvailability(String availability) {
        this.availability = availability;
    }

    public void setIsClickable(String isClickable) {
        this.isClickable = isClickable;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * The name has a lower-case p, and callers must spell it that way.
     */
    public void setpaymentSearchPromo(PaymentSearchPromo paymentSearchPromo) {
        this.paymentSearchPromo = paymentSearchPromo;
    }

    public void setRefineSearch_StateClasses(ArrayList<RefineSearch_StateClass> refineSearch_StateClasses) {
        this.refineSearch_StateClasses = refineSearch_StateClasses;
    }
}
