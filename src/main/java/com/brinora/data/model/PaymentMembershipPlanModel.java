/*
 * Describes a membership-plans payload as a tree of public fields: top-level strings for currency,
 * tax and response status, plus nested types for add-on plans, membership plans, a payment banner
 * and tracking. Plan collections are ParamMap subclasses keyed by String, with lists of plan rows
 * as values. Every nested type is a non-static inner class, so creating one needs an enclosing
 * PaymentMembershipPlanModel instance.
 */
package com.brinora.data.model;

import java.util.List;

import unnamed.ParamMap;

public class PaymentMembershipPlanModel {



    public ADDONPLANS ADDONPLANS;
    public String CURRENCY,ERRORDESC,NEEDHELP,PAYMENTASSISTANCE,RESPONSECODE,SERVICETAX,SERVICETAXTEXT;
    public PAYMENTBANNERRESULT PAYMENTBANNERRESULT;
    public PAYMENTTRACK PAYMENTTRACK;
    public MEMBERSHIPPLANS MEMBERSHIPPLANS;
    public ParamMap<String, String> TABINDEXNAME;

    /**
     * Holds plan lists both as its own map entries and through the separate ADDONPLANSDATA map
     * field, so callers must read whichever of the two was filled.
     */
    public class ADDONPLANS extends ParamMap<String, List<ADDONPLANSDATA>> {
        private static final long serialVersionUID = 1L;

        public ParamMap<String, List<ADDONPLANSDATA>> ADDONPLANSDATA;
    }

    public class ADDONPLANSDATA {
        public String ADDONREFID,COUNT,NAME,OFFERAVAILABLE,OFFERRATE,PRODUCT_ID,RATE,VALIDDAYS,VALIDMONTHS;
    }


    public class MEMBERSHIPPLANS extends ParamMap<String, List<MEMBERSHIPPLANSDATA>> {
        private static final long serialVersionUID = 1L;
        public ParamMap<String, List<MEMBERSHIPPLANSDATA>> MEMBERSHIPPLANSDATA;
    }

    /**
     * All plan figures, including rates and day or month counts, are Strings, so callers parse
     * them before doing arithmetic.
     */
    public class MEMBERSHIPPLANSDATA {
        public String MATRIMONYBOOSTERDAYS,MESSAGECOUNT,NAME,NEWTAG,NOTE,OFFERAVAILABLE;
        public String OFFERRATE,PACKAGEBENEFITS,PHONECOUNT,PRODUCT_ID,PROFILEHIGHLIGHTERDAYS,RATE;
        public String RATEPERDAY,RATEPERMONTH,RECOMMENDTAG,RENEWALAMOUNT,RENEWALCONTENT,RENEWALTILLUCONTENT;
        public String SMSCOUNT,TABINDEX,TEMPLATE,VALIDDAYS,VALIDMONTHS;
    }

    public class PAYMENTBANNERRESULT {
        public String RESPONSECODE, ERRORDESC, SHOWUPGRADENOW, UPGRADECONTENT;
        public PAYMENTBANNER PAYMENTBANNER;

    }

    public class PAYMENTBANNER {
        public String APPINTEROFFERDESCRIPTION,APPINTEROFFERSUBTITLE,APPINTEROFFERTITLE;
        public String APPINTERPROMOPAGE,APPINTERWELCOMEPROMO,BANNERIMAGE1, BANNERIMAGE2;
        public String COOKIEOFFERCATEGORYID,OFFERBANNERTEXTCOLOR,OFFERBANNERTEXTPAD,OFFERCATEGORYID;
        public String OFFERDEFAULTTAB,OFFERDESCPAYMENTPAGE, OFFERDESCRIPTION, OFFERLEFTPANELGA;
        public String OFFERPACKAGEID,OFFERPAYMENTBANNERGA,OFFERTITLE,OFFERTYPE,OFFERVIEWPROFILEGA;
        public String REGISTEROFFERLIMITEDSEC,REGISTEROFFERSUBTITLE,REGISTEROFFERTITLE;
        public List<String> APPINTEROFFERBENEFITS;
    }

    public class PAYMENTTRACK {
        public String ERRORDESC, RESPONSECODE;
    }
}
