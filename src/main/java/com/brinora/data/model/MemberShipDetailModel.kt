/*
 * Mutable model of membership details that groups phone-number, SMS, member, upgrade-pack and
 * add-on data into nested classes. String and object fields default to null, while Int fields
 * default to 0, so an unset flag or count reads as 0 rather than null.
 */
package com.brinora.data.model

class MemberShipDetailModel {
    var PAYMENTASSISTANCE: String? = null
    var HIGHERPACKUPGRADE: PACKINFO? = null
    var AMNUMBERSLEFT: String? = null
    var AMTOTALMATCHNO: String? = null
    var MOBILENUMBECOUNT: MOBILEINFO? = null
    var SMSNUMBECOUNT: SMSINFO? = null
    var SETPHOTOSTATUS: String? = null
    var MEMBERSHIPDETAILS: MEMBERINFO? = null
    var PHEXPIRYDATE: String? = null
    var PHSTARTDATE: String? = null
    var RESPONSECODE: String? = null
    var ERRORDESC: String? = null
    /**
     * A LinkedHashMap keeps entries in insertion order, so iterating the add-ons follows the order
     * in which they were put in.
     */
    var ADDONPACKDET: LinkedHashMap<String, ADDONINFO>? = null
    /**
     * These flags start at 0 but stay nullable, so callers still have to handle null if one is
     * assigned.
     */
    var PHADDONFLAG: Int? = 0
    var AMADDONFLAG: Int? = 0
    var ADDONPACKFLAG : Int? = 0


    class MOBILEINFO {
        /**
         * These counts are Int, unlike the String counters AMNUMBERSLEFT and AMTOTALMATCHNO on the
         * outer class.
         */
        var TOTALPHONENOS: Int? = 0
        var NUMBERSLEFT: Int? = 0
    }

    class SMSINFO {
        var TOTALSMSNOS: Int? = 0
        var SMSLEFT: Int? = 0
    }

    class MEMBERINFO {
        var MEMBERSHIPEXPIREON: String? = null
        var REMAININGVALIDITYPERIOD: String? = null
        var MEMBERSHIPTYPE: String? = null
        var PRODUCTID: String? = null
        var MATRIMONYID: String? = null
        var LASTRENEWED: String? = null
        var AUTORENEW: Int? = 0
        var AUTORENEWFLAG: Int? = 0
        var AUTORENEWDESC: String? = null
        var AUTORENEWDESC1: String? = null
        var AUTORENEWPOPUPDESC: String? = null
        var AUTORENEWPOPUPDESC1: String? = null
        var PACKAGEMONTHS: String? = null
        var PACKAGEBENEFITS: ArrayList<String>? = null
        var ARGAINTITLE: String? = null
        var ARGAINDESC: String? = null
        var ARBENEFITSTITLE: String? = null
    }

    class PACKINFO {
        var OLDPRDPURCHASEAMOUNT: String? = null
        var HIGHERPACKPRODUCTID: Int? = 0
        var HIGHERPACKENABLE: Int? = 0
    }

    class ADDONINFO {
        var PRODUCT_ID: String? = null
        var COUNT: String? = null
        var VALIDMONTHS: String? = null
        var VALIDDAYS: String? = null
        var NAME: String? = null
        var ADDONDESC: ArrayList<String>? = null
        var ADDONREFID: Int? = 0
    }
}
