/*
 * Maps a payment-options payload into nested public-field types: top-level status and currency
 * strings, a PAYMENTOPTIONS block pairing the available options with the selected package, and
 * tracking status. Option and add-on lists live in ParamMap subclasses keyed by String. Every
 * nested type is a non-static inner class tied to an enclosing PaymentOptionModel instance.
 */
package com.brinora.data.model;

import java.util.List;

import unnamed.ParamMap;

public class PaymentOptionModel
{
    public PAYMENTOPTIONS PAYMENTOPTIONS;
    public PAYMENTTRACK PAYMENTTRACK;
    public String ADDONSTATUS,COUNTRYCODE,CURRENCY,ERRORDESC,PAYMENTASSISTANCE,RESPONSECODE;

    public class ADDONSELECTPACKAGE extends ParamMap<String, List<ADDONSELECTPACKAGEDATA>>
    {
        private static final long serialVersionUID = 1L;

        public ParamMap<String, List<ADDONSELECTPACKAGEDATA>> ADDONSELECTPACKAGEDATA;
    }

    public class ADDONSELECTPACKAGEDATA
    {
        public List<String> ADDONDESC;
        public String ADDONREFID,COUNT,CURRENCY,NAME,OFFERAVAILABLE,OFFERRATE,PRODUCT_ID;
        public String RATE,VALIDDAYS,VALIDMONTHS;
    }

    public class PAYMENTOPTIONS
    {
        public PAYMENTOPTIONS2 PAYMENTOPTIONS;
        public SELECTEDPACKAGE SELECTEDPACKAGE;
    }

    /**
     * Its own entries and its ADDONPLANSDATA field both map String keys to lists of
     * PAYMENTOPTIONS2DATA rows. Each row gives a card logo, description, label and option value.
     */
    public class PAYMENTOPTIONS2 extends ParamMap<String, List<PAYMENTOPTIONS2DATA>>
    {
        private static final long serialVersionUID = 1L;

        public ParamMap<String, List<PAYMENTOPTIONS2DATA>> ADDONPLANSDATA;
    }

    public class PAYMENTOPTIONS2DATA
    {
        public String CARDLOGO,DESCRIPTION,LABEL,PAYMENTOPTION;
    }

    public class PAYMENTTRACK
    {
        public String ERRORDESC,RESPONSECODE;
    }

    public class SELECTEDPACKAGE
    {
        public ADDONSELECTPACKAGE ADDONSELECTPACKAGE;
        public SELECTEDPACKAGEDESC SELECTEDPACKAGEDESC;
    }

    public class SELECTEDPACKAGEDESC
    {
        public String CURRENCY,MATRIMONYBOOSTERDAYS,MESSAGECOUNT,NAME,OFFERAVAILABLE;
        public String OFFERRATE,PHONECOUNT,PRODUCT_ID,PROFILEHIGHLIGHTERDAYS,RATE;
        public String RATEPERDAY,SMSCOUNT,VALIDDAYS,VALIDMONTHS;
    }
}
