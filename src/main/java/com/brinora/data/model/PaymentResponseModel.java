/*
 * Models a payment-result payload: top-level response code and error text, a PAYMENTRESPONSE block
 * with order, product, status and failure details, plus higher-pack upgrade and upselling flags.
 * The response nests a PAYMENTOPTION block whose PAYMENTOPTIONS pair the option map with the
 * selected package. These mirror the shapes in PaymentOptionModel but are separate inner classes,
 * so objects of one cannot be assigned to fields of the other.
 */
package com.brinora.data.model;

import java.util.List;

import unnamed.ParamMap;

public class PaymentResponseModel {


    public PAYMENTRESPONSE PAYMENTRESPONSE;
    public HIGHERPACKUPGRADE HIGHERPACKUPGRADE;
    public String RESPONSECODE;
    public String ERRORDESC;
    public UPSELLINGDEATILS UPSELLINGDEATILS;
    public class ADDONSELECTPACKAGE extends ParamMap<String, List<ADDONSELECTPACKAGEDATA>> {
        private static final long serialVersionUID = 1L;

        public ParamMap<String, List<ADDONSELECTPACKAGEDATA>> ADDONSELECTPACKAGEDATA;
    }
    /**
     * FAILUREREASONS holds several reason strings as a List, separate from the single
     * FAILUREERRORDESC text.
     */
    public class PAYMENTRESPONSE {
        public String COUNTRYCODE,FAILUREERRORDESC,OPTIONSELECTED,ORDERID,PAYMENTSTATUS,PRODUCTID;
        public List<String> FAILUREREASONS;
        public PAYMENTOPTION PAYMENTOPTION;

    }
    public class ADDONSELECTPACKAGEDATA {
        public List<String> ADDONDESC;
        public String ADDONREFID,COUNT,CURRENCY,NAME,OFFERAVAILABLE;
        public String OFFERRATE,PRODUCT_ID;
        public String RATE,VALIDDAYS,VALIDMONTHS;
    }
    public class PAYMENTOPTIONS2 extends ParamMap<String, List<PAYMENTOPTIONS2DATA>> {
        private static final long serialVersionUID = 1L;

        public ParamMap<String, List<PAYMENTOPTIONS2DATA>> ADDONPLANSDATA;
    }
    /**
     * TOTALAMOUNTPAID is a String like every other amount here, so it must be parsed before any
     * arithmetic.
     */
    public class PAYMENTOPTION {
        public String ADDONSTATUS,COUNTRYCODE,CURRENCY,ERRORDESC,PAYMENTASSISTANCE;
        public String RESPONSECODE,TOTALAMOUNTPAID;
        public PAYMENTOPTIONS PAYMENTOPTIONS;
    }
    public class HIGHERPACKUPGRADE {
        public String OLDPRDPURCHASEAMOUNT,HIGHERPACKENABLE;
    }
    public class UPSELLINGDEATILS {
        public String UPSELLINGFLAG;
    }

    public class SELECTEDPACKAGE {
        public ADDONSELECTPACKAGE ADDONSELECTPACKAGE;
        public SELECTEDPACKAGEDESC SELECTEDPACKAGEDESC;
    }
    public class PAYMENTOPTIONS {
        public PAYMENTOPTIONS2 PAYMENTOPTIONS;
        public SELECTEDPACKAGE SELECTEDPACKAGE;
    }
    public class SELECTEDPACKAGEDESC {
        public String CURRENCY,MATRIMONYBOOSTERDAYS,MESSAGECOUNT,NAME,OFFERAVAILABLE;
        public String OFFERRATE,PHONECOUNT,PRODUCT_ID,PROFILEHIGHLIGHTERDAYS,RATE;
        public String RATEPERDAY,SMSCOUNT,VALIDDAYS,VALIDMONTHS;
    }
    public class PAYMENTOPTIONS2DATA {
        public String CARDLOGO,DESCRIPTION,LABEL,PAYMENTOPTION;
    }
}
