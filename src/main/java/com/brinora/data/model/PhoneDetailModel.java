/*
 * The nested MEMBERFAMILYINFO has its own code and error, read apart from the outer pair. Both
 * nested objects stay null when they are absent.
 */
package com.brinora.data.model;

/** The reply of the phone-number request. */
public class PhoneDetailModel {
    public String RESPONSECODE, ERRORDESC, FRAUDALERT, OPPMEMERNAME;
    public PHONEDETAIL PHONEDETAIL;
    public MEMBERFAMILYINFO MEMBERFAMILYINFO;

    public static class PHONEDETAIL {
        public String CONTACTNUM, PARENTCONTACTNUM, PARENTCOUNTRYCODE, PHNUMBERSLEFT, PHNUMBERSVIEWED;
    }

    public static class MEMBERFAMILYINFO {
        public String RESPONSECODE, ERRORDESC;
    }
}
