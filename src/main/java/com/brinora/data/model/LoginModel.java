/*
 * Bundles a large set of mostly string values in public fields, grouped into nested holder types,
 * and makes the whole tree Android Parcelable so it can be passed between components.
 * LoginModel.writeToParcel emits 31 strings in a fixed sequence, then four nested Parcelables
 * (PROFILECOMPLETENESS, COOKIEINFO, ACCOUNTDETAILS, PAYMENTBANNERRESULT), and the Parcel
 * constructor reads them back in exactly that sequence. COOKIEINFO repeats the pattern on a larger
 * scale: 228 strings, five nested models and a count-prefixed key/value map. The smaller types
 * each carry a handful of strings. A Parcel stores values by position, not by name, so every
 * reader must mirror its writer slot for slot. Fields that no writeToParcel touches, such as
 * WEBVIEW, the chatbot settings and the int flags, come back holding only their initializer
 * values.
 */
package com.brinora.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Map;

import unnamed.ParamMap;

/**
 * Instances come about in two ways: empty through the no-arg constructor, with fields then
 * assigned directly because nearly all are public, or rebuilt from a Parcel through CREATOR. Only
 * the fields listed in writeToParcel survive the second path.
 */
public class LoginModel implements Parcelable {

    /**
     * Starts as an empty string rather than null. It is not part of the Parcel format, so an
     * unparceled copy always holds "" here, whatever the source object held.
     */
    public String PAYMENTDASHBANNER = "";
    /**
     * Each of these fields defaults to null and is parceled. RESPONSECODE through APICHATURL fill
     * slots 1 to 7, MATRIID and COMMUNITYID slots 10 and 11, and PHONEVERIFIED through
     * RATEUSENABLE slots 13 to 18. A null value round-trips as null, because writeString and
     * readString carry null explicitly.
     */
    public String RESPONSECODE, ERRORDESC, ACCOUNTTYPE, PROTOCOL, APIDOMAINURL, APIIMAGEURL, APICHATURL,
            MATRIID, COMMUNITYID, PHONEVERIFIED,MISSEDCALL,SESPAID_STAUS,SESGENDER,PUSHONOFF,RATEUSENABLE;
    /**
     * These fields are private and have no accessor in this class, yet they still take part in the
     * Parcel round trip. LOGINCOUNT and AUTHENICATEDLOGIN occupy slots 8 and 9 and
     * MOBILEVERIFIEDON slot 12, so removing one of them means removing both its write and its
     * read.
     */
    private String LOGINCOUNT, AUTHENICATEDLOGIN, MOBILEVERIFIEDON;
    /**
     * All thirteen of these occupy slots 19 to 31, from COUNTRYCODE to QRLIMIT. PHONE_VERIFIED is
     * a separate field from PHONEVERIFIED and has its own slot (22 versus 13), so the two must not
     * be merged without changing both sides of the format.
     */
    public String   COUNTRYCODE, DOMAINNAME, COUNTRY, PHONE_VERIFIED,
            TOKENID, PUBLISH, PHOTOSETSTATUS, MATCHIFYBANNER, CHATSTATUS, SCROLLDATAAVAILABLE, SCROLLDATAURL, GAMOOGATIMER, QRLIMIT;

    /**
     * This is the third nested Parcelable written, after PROFILECOMPLETENESS and COOKIEINFO. A
     * null reference is written as a null marker and read back as null, so consumers must handle
     * it being absent.
     */
    public AccountDetailsModel ACCOUNTDETAILS;
    /**
     * The field has the same name as its nested type. In code, LoginModel.COOKIEINFO.class refers
     * to the type and a plain COOKIEINFO inside instance code refers to this field. It is the
     * second nested object in the Parcel.
     */
    public COOKIEINFO COOKIEINFO;
    /**
     * This is the first nested Parcelable written after the 31 strings, so its position directly
     * follows QRLIMIT.
     */
    public PROFILECOMPLETENESS PROFILECOMPLETENESS;
    /**
     * Private, and the last value written to the Parcel. Any field appended to the format after it
     * must be read after it too.
     */
    private PaymentBannerResultModel PAYMENTBANNERRESULT;

    /**
     * The WebView holder does not implement Parcelable and is never written, so a copy rebuilt
     * from a Parcel always has this field null.
     */
    public WebView WEBVIEW;

    /**
     * Neither int is parceled. After unparceling, both read 0, the Java default, regardless of
     * what the sender held.
     */
    public int INAPPREVIEW, CHATBOTFLAG;
    /**
     * The timeout is kept as text with a default of "30000". It is not parceled, so an unparceled
     * copy reverts to "30000" even if the sender had assigned another value.
     */
    public String SOCKETTIMEOUT = "30000";
    /**
     * CHATBOTAPIURL, CHATBOTICON and every field from here down to WCSM_VALUE are outside
     * writeToParcel. They exist only on the object where they were assigned, and copies made
     * through a Parcel hold null for the strings and 0 for the ints.
     */
    public String CHATBOTAPIURL;
    public String CHATBOTICON;

    public String APPFORCEUPGRADE;

    public String DVMAPPUPDATE;

    /**
     * Not parceled: like the other int fields, this reads 0 on any instance built by the Parcel
     * constructor.
     */
    public int FEATUREHOROSCOPE;

    public String ASSISTEDTOLLFREENO;

    public String WHATSAPPNUM;

    public String ASSISTEDEXPLORERURL ;


    /**
     * Not parceled: FORCEREFRESH is null on any copy restored from a Parcel.
     */
    public String FORCEREFRESH;

    public int WCSM_VALUE;

    /**
     * Leaves every field at its initializer: null for most strings, "" for PAYMENTDASHBANNER,
     * "30000" for SOCKETTIMEOUT and 0 for the ints. Callers fill the fields afterwards by direct
     * assignment.
     */
    public LoginModel() {
    }


    /**
     * A plain value holder with public string fields and the implicit constructor. Because it is
     * not Parcelable, LoginModel leaves it out of its Parcel format entirely.
     */
    public static class WebView {
        public String WEBVIEWPATH;
        public String AT;
        public String ENCID;
        public String WEBVIEWREFRESH;
        public String WEBVIEWURL;
        public String SESSIONID;
    }

    /**
     * Wraps a list of AccountDetail entries so that the whole list can travel as a single nested
     * Parcelable inside LoginModel.
     */
    public static class AccountDetailsModel implements Parcelable {
        /**
         * Android locates a Parcelable's factory through a public static final field named exactly
         * CREATOR. readParcelable in LoginModel's constructor depends on this field being present
         * under that name.
         */
        public static final Creator<AccountDetailsModel> CREATOR = new Creator<AccountDetailsModel>() {
            @Override
            public AccountDetailsModel createFromParcel(Parcel in) {
                // Delegates to the private Parcel constructor. Within the shown code, that
                // constructor is the type's only constructor, so this factory is how instances are
                // rebuilt from a Parcel.
                return new AccountDetailsModel(in);
            }

            @Override
            public AccountDetailsModel[] newArray(int size) {
                // Returns an array whose slots are all null. The Parcel machinery uses it when
                // reading typed arrays of this type.
                return new AccountDetailsModel[size];
            }
        };
        /**
         * On a copy restored from a Parcel this list is never null, because the constructor always
         * creates it before filling it.
         */
        public ArrayList<AccountDetail> ACCOUNTDETAIL;

        private AccountDetailsModel(Parcel in) {
            // Parcel.readList appends into the list it is given rather than returning a new one,
            // so the list is created first. If the writer's list was null, writeList records a
            // negative count, readList adds nothing, and the result is an empty list rather than
            // null.
            ACCOUNTDETAIL = new ArrayList<>();
            // writeList tags each element with its type and, for Parcelables, its class name. The
            // class loader lets readList resolve that name back to AccountDetail and use its
            // CREATOR for each entry.
            in.readList(ACCOUNTDETAIL, LoginModel.AccountDetail.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors or other special objects are written. The same
            // holds for every describeContents in this hierarchy.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the element count and then each element as a tagged value, in list order. The
            // constructor's readList consumes exactly this layout.
            dest.writeList(ACCOUNTDETAIL);
        }
    }

    /**
     * Holds five string values. writeToParcel and the Parcel constructor both use the same fixed
     * order, MATRIID, PASSWORD, COMMUNITYID, DOMAINNAME, SALT.
     */
    public static class AccountDetail implements Parcelable {

        public static final Creator<AccountDetail> CREATOR = new Creator<AccountDetail>() {
            @Override
            public AccountDetail createFromParcel(Parcel in) {
                return new AccountDetail(in);
            }

            @Override
            public AccountDetail[] newArray(int size) {
                return new AccountDetail[size];
            }
        };
        public String MATRIID;
        public String PASSWORD;
        public String COMMUNITYID;
        public String DOMAINNAME;
        public String SALT;

        /**
         * All five values are strings, so reordering any two reads would not fail. It would
         * silently swap values, for example COMMUNITYID receiving the DOMAINNAME text. The reads
         * must stay aligned with writeToParcel line for line.
         */
        private AccountDetail(Parcel in) {
            MATRIID = in.readString();
            PASSWORD = in.readString();
            COMMUNITYID = in.readString();
            DOMAINNAME = in.readString();
            SALT = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here is the contract for the constructor above. Adding a field means
            // adding one write here and one read at the same position there.
            dest.writeString(MATRIID);
            dest.writeString(PASSWORD);
            dest.writeString(COMMUNITYID);
            dest.writeString(DOMAINNAME);
            dest.writeString(SALT);
        }
    }

    /**
     * Carries four strings and an optional nested PaymentBannerModel. LoginModel writes it last,
     * and that LoginModel field is private.
     */
    public static class PaymentBannerResultModel implements Parcelable {
        public static final Creator<PaymentBannerResultModel> CREATOR = new Creator<PaymentBannerResultModel>() {
            @Override
            public PaymentBannerResultModel createFromParcel(Parcel in) {
                return new PaymentBannerResultModel(in);
            }

            @Override
            public PaymentBannerResultModel[] newArray(int size) {
                return new PaymentBannerResultModel[size];
            }
        };
        public String RESPONSECODE;
        public String ERRORDESC;
        public String SHOWUPGRADENOW;
        public String UPGRADECONTENT;
        public PaymentBannerModel PAYMENTBANNER;

        /**
         * The four strings are read first and the nested banner last, which mirrors writeToParcel
         * below.
         */
        private PaymentBannerResultModel(Parcel in) {
            RESPONSECODE = in.readString();
            ERRORDESC = in.readString();
            SHOWUPGRADENOW = in.readString();
            UPGRADECONTENT = in.readString();
            // Returns null when the writer's PAYMENTBANNER was null, because writeParcelable
            // records a null marker in place of the class name. Callers of PAYMENTBANNER must
            // therefore allow for null after a round trip.
            PAYMENTBANNER = in.readParcelable(LoginModel.PaymentBannerModel.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(RESPONSECODE);
            dest.writeString(ERRORDESC);
            dest.writeString(SHOWUPGRADENOW);
            dest.writeString(UPGRADECONTENT);
            // The flags from the outer writeToParcel call are passed through unchanged, so the
            // nested banner sees the same write context as its parent.
            dest.writeParcelable(PAYMENTBANNER, flags);
        }
    }

    /**
     * The smallest nested type, holding two strings that are written and read in declaration
     * order.
     */
    public static class PaymentBannerModel implements Parcelable {

        public static final Creator<PaymentBannerModel> CREATOR = new Creator<PaymentBannerModel>() {
            @Override
            public PaymentBannerModel createFromParcel(Parcel in) {
                return new PaymentBannerModel(in);
            }

            @Override
            public PaymentBannerModel[] newArray(int size) {
                return new PaymentBannerModel[size];
            }
        };
        public String APPINTERPROMOPAGE;
        public String APPINTERWELCOMEPROMO;

        private PaymentBannerModel(Parcel in) {
            // APPINTERPROMOPAGE is read before APPINTERWELCOMEPROMO, matching the two writes
            // below. Both are strings, so swapping the order would exchange their values without
            // any error.
            APPINTERPROMOPAGE = in.readString();
            APPINTERWELCOMEPROMO = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(APPINTERPROMOPAGE);
            dest.writeString(APPINTERWELCOMEPROMO);
        }
    }


    /**
     * Below Section is for Parcelable declarations. Order of the elements written and read is equal.
     */

    public static final Creator<LoginModel> CREATOR = new Creator<LoginModel>() {
        @Override
        public LoginModel createFromParcel(Parcel in) {
            // Delegates to LoginModel's public Parcel constructor. Unlike the nested types, that
            // constructor can also be called directly with a Parcel positioned at the start of
            // this layout.
            return new LoginModel(in);
        }

        @Override
        public LoginModel[] newArray(int size) {
            // Returns an array of nulls of the requested length, for use by Parcel when reading
            // arrays of LoginModel.
            return new LoginModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the layout holds only strings and nested Parcelables; none of them is
        // a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the 31 strings in slot order. Slot 1 is RESPONSECODE, slot 8 LOGINCOUNT, slot 18
        // RATEUSENABLE and slot 31 QRLIMIT. The Parcel constructor reads in this same order, so an
        // insertion here without the matching read shifts every later value by one slot.
        dest.writeString(RESPONSECODE);
        dest.writeString(ERRORDESC);
        dest.writeString(ACCOUNTTYPE);
        dest.writeString(PROTOCOL);
        dest.writeString(APIDOMAINURL);
        dest.writeString(APIIMAGEURL);
        dest.writeString(APICHATURL);
        // LOGINCOUNT, AUTHENICATEDLOGIN and MOBILEVERIFIEDON are private, but they are written
        // like the public fields, so they still have to keep their positions.
        dest.writeString(LOGINCOUNT);
        dest.writeString(AUTHENICATEDLOGIN);
        dest.writeString(MATRIID);
        dest.writeString(COMMUNITYID);
        dest.writeString(MOBILEVERIFIEDON);
        dest.writeString(PHONEVERIFIED);
        dest.writeString(MISSEDCALL);
        dest.writeString(SESPAID_STAUS);
        dest.writeString(SESGENDER);
        dest.writeString(PUSHONOFF);
        dest.writeString(RATEUSENABLE);
        dest.writeString(COUNTRYCODE);
        dest.writeString(DOMAINNAME);
        dest.writeString(COUNTRY);
        dest.writeString(PHONE_VERIFIED);
        dest.writeString(TOKENID);
        dest.writeString(PUBLISH);
        dest.writeString(PHOTOSETSTATUS);
        dest.writeString(MATCHIFYBANNER);
        dest.writeString(CHATSTATUS);
        dest.writeString(SCROLLDATAAVAILABLE);
        dest.writeString(SCROLLDATAURL);
        dest.writeString(GAMOOGATIMER);
        dest.writeString(QRLIMIT);
        // The nested objects follow the strings. writeParcelable stores each object's class name
        // before its contents, or a null marker when the reference is null, which lets
        // readParcelable rebuild the right type or return null.
        dest.writeParcelable(PROFILECOMPLETENESS, flags);
        dest.writeParcelable(COOKIEINFO, flags);
        dest.writeParcelable(ACCOUNTDETAILS, flags);
        // The last item in the layout. The Parcel constructor reads PAYMENTBANNERRESULT last too,
        // so anything appended to the format must go after this line on both sides.
        dest.writeParcelable(PAYMENTBANNERRESULT, flags);
    }

    /**
     * Rebuilds an instance by reading the 31 strings and then the four nested objects, in
     * writeToParcel's order. Field initializers still run first, which is why non-parceled fields
     * such as SOCKETTIMEOUT and PAYMENTDASHBANNER keep their defaults on the rebuilt copy.
     */
    public LoginModel(Parcel in) {
        // Each read consumes the next slot. If writeToParcel gained a string after QRLIMIT that is
        // not read here, readParcelable for PROFILECOMPLETENESS would start on that string and
        // misread every nested object that follows.
        RESPONSECODE = in.readString();
        ERRORDESC = in.readString();
        ACCOUNTTYPE = in.readString();
        PROTOCOL = in.readString();
        APIDOMAINURL = in.readString();
        APIIMAGEURL = in.readString();
        APICHATURL = in.readString();
        LOGINCOUNT = in.readString();
        AUTHENICATEDLOGIN = in.readString();
        MATRIID = in.readString();
        COMMUNITYID = in.readString();
        MOBILEVERIFIEDON = in.readString();
        PHONEVERIFIED = in.readString();
        MISSEDCALL = in.readString();
        SESPAID_STAUS = in.readString();
        SESGENDER = in.readString();
        PUSHONOFF = in.readString();
        RATEUSENABLE = in.readString();
        COUNTRYCODE = in.readString();
        DOMAINNAME = in.readString();
        COUNTRY = in.readString();
        PHONE_VERIFIED = in.readString();
        TOKENID = in.readString();
        PUBLISH = in.readString();
        PHOTOSETSTATUS = in.readString();
        MATCHIFYBANNER = in.readString();
        CHATSTATUS = in.readString();
        SCROLLDATAAVAILABLE = in.readString();
        SCROLLDATAURL = in.readString();
        GAMOOGATIMER = in.readString();
        QRLIMIT = in.readString();
        // Each class loader is used to resolve the class name that writeParcelable recorded. The
        // qualified LoginModel.X.class form names the nested type, not the field of the same name.
        PROFILECOMPLETENESS = in.readParcelable(LoginModel.PROFILECOMPLETENESS.class.getClassLoader());
        COOKIEINFO = in.readParcelable(LoginModel.COOKIEINFO.class.getClassLoader());
        ACCOUNTDETAILS = in.readParcelable(LoginModel.AccountDetailsModel.class.getClassLoader());
        // The final read. It consumes the slot written by the final writeParcelable, so the four
        // nested reads keep the order PROFILECOMPLETENESS, COOKIEINFO, ACCOUNTDETAILS,
        // PAYMENTBANNERRESULT.
        PAYMENTBANNERRESULT = in.readParcelable(LoginModel.PaymentBannerResultModel.class.getClassLoader());
    }

    /**
     * Parcelable below
     */

    public static class COOKIEINFO implements Parcelable {
        /**
         * Standard Parcelable factory. readParcelable in LoginModel's constructor finds it under
         * the name CREATOR when it rebuilds the COOKIEINFO slot.
         */
        public static final Parcelable.Creator<COOKIEINFO> CREATOR = new Parcelable.Creator<COOKIEINFO>() {
            @Override
            public com.brinora.data.model.LoginModel.COOKIEINFO createFromParcel(Parcel source) {
                // Calls the private Parcel constructor. The public no-arg constructor is the other
                // way to create an instance and leaves the fields unset.
                return new com.brinora.data.model.LoginModel.COOKIEINFO(source);
            }

            @Override
            public com.brinora.data.model.LoginModel.COOKIEINFO[] newArray(int size) {
                return new com.brinora.data.model.LoginModel.COOKIEINFO[size];
            }
        };
        /**
         * These public strings default to null. The private block at the end of the class holds
         * the rest. Slot positions come from the order in writeToParcel, not from the order of
         * declaration here, so reordering these declarations changes nothing in the format.
         */
        public String NAME, AGE, COUNTRY, RELIGION, MOTHERTONGUE, GENDER, NUMBEROFPAYMENTS, FAMILYSTATUS, SISTERS, SISTERS_MARRIED, PHONEVERIFIED,
                WHOSHORTLISTEDME, SMSLEFT, GOTHRAM, EMPLOYEDIN, RATEUSENABLE, HOMESCREEN, RATEUSPOPUPSCREEN, FEATURESTAR, WHOVIEWEDME,
                PHOTOPENDINGVAL, PHOTOSTATUS, IMAGESCALETYPE, IMAGERESOLUTION, APPINTERMEDIATEWEDPROMO, PROFILECREATEDBY,
                PUBLISH, ANNUALINCOME, RESIDING_STATE, RESIDING_CITY, STAR, DENOMINATION, MATRIID,
                EATING_HABITS, EDUCATIONCATEGORY, FAMILY_TYPE, FAMILY_VALUE, FAMILY_STATUS,
                FATHER_OCCUPATION, MOTHER_OCCUPATION, BROTHERS, BROTHERS_MARRIED, BODYTYPE, COMPLEXION,
                MESSAGEUNREADREC, MESSAGEREADREC, REQRECVPHOTOCNT, INTACCEPTSENT, PHOTOCOUNT, INTERMEDIATEPAGE,
                PAIDSTATUS, TIMECREATED, MARITALSTATUS, HOROSCOPESTATUS, EXPIRYDATE, OFFERAVAILABLE, PRODUCTID,
                ISDVM,WVMP_MASK, WSMP_MASK, MEMBERHEIGHT ;

        /**
         * The five nested models are written after all 228 strings, in the order INTERMEDIATEDATA,
         * PAYMENTPOPUP, PROFILEPROMO, CHATPROMO, PAYMENTINTERMEDIATE. Each may be null, and a null
         * is restored as null.
         */
        public INTERMEDIATEDATAMODEL INTERMEDIATEDATA;

        public PAYMENTPOPUPMODEL PAYMENTPOPUP;

        public PROFILEPROMOMODEL PROFILEPROMO;

        /**
         * CHATPROMO shares the PROFILEPROMOMODEL type with PROFILEPROMO but has its own slot, the
         * fourth nested one. The two fields never alias each other after unparceling.
         */
        public PROFILEPROMOMODEL CHATPROMO;

        /**
         * FREEDAYSLEFT and SURVEYINFO start as "" on a new instance. Both are parceled, so a
         * restored copy holds whatever the sender held, including null if the sender had set them
         * to null.
         */
        public String FREEDAYSLEFT = "";
        public String SURVEYINFO = "";

        public String SURVEYSHOW;

        public String INAPP;

        public PAYMENTINTERMEDIATEMODEL PAYMENTINTERMEDIATE;

        /**
         * Free-form key/value pairs. Unlike the other fields, this map has no fixed slot count:
         * its length is stored in the Parcel just before its entries.
         */
        public ParamMap<String, String> DECLINEREASON;


        /**
         * The no-argument constructor leaves DECLINEREASON null. writeToParcel writes a null map
         * as an empty one.
         */
        public COOKIEINFO() {

        }
        /**
         * Reads 228 strings, then five nested models, then the map. The order must mirror
         * writeToParcel exactly, since every value is taken by position from the shared Parcel
         * cursor.
         */
        private COOKIEINFO(Parcel in) {
            // The first string read is NAME and the 228th is FEATURESTAR, matching the first and
            // last dest.writeString calls in writeToParcel below.
            NAME = in.readString();
            PAIDSTATUS = in.readString();
            GENDER = in.readString();
            LASTLOGIN = in.readString();
            PUBLISH = in.readString();
            CREATEDWITHIN = in.readString();
            VALIDDAYSLEFT = in.readString();
            TIMECREATED = in.readString();
            RELIGION = in.readString();
            CASTEID = in.readString();
            GOTHRAM = in.readString();
            OCCUPATIONSTATUS = in.readString();
            MARITALSTATUS = in.readString();
            AGE = in.readString();
            PHOTOSTATUS = in.readString();
            PARTNERSTATUS = in.readString();
            HOROSCOPESTATUS = in.readString();
            LASTPAYMENT = in.readString();
            COUNTRY = in.readString();
            FAMILYSTATUS = in.readString();
            EXPIRYDATE = in.readString();
            RESIDING_STATE = in.readString();
            RESIDING_AREA = in.readString();
            RESIDING_CITY = in.readString();
            RESIDING_DISTRICT = in.readString();
            HOBBIESSTATUS = in.readString();
            PHONEVERIFIED = in.readString();
            OFFERAVAILABLE = in.readString();
            OFFERCATEGORYID = in.readString();
            MOTHERTONGUE = in.readString();
            PHOTO = in.readString();
            PRODUCTID = in.readString();
            NUMBEROFPAYMENTS = in.readString();
            USPAIDVALIDATED = in.readString();
            PRIVACYPHOTOSTATUS = in.readString();
            PRIVACYPHONESTATUS = in.readString();
            PRIVACYHOROSCOPESTATUS = in.readString();
            TWITTERSTATUS = in.readString();
            FACEBOOKSTATUS = in.readString();
            LINKEDINSTATUS = in.readString();
            DIVORCEECERTIFICATESTATUS = in.readString();
            CERTIFICATEURL = in.readString();
            MEMBERHEIGHT = in.readString();
            EMPLOYEDIN = in.readString();
            ANNUALINCOME = in.readString();
            EDUCATIONSUBCATEGORY = in.readString();
            CASTENOBAR = in.readString();
            MOTHERTONGUEREAD = in.readString();
            FEATUREBUZZ = in.readString();
            EMAILTYPE = in.readString();
            SPECIALPRIV = in.readString();
            MOBILEVERIFIEDON = in.readString();
            PROFILECREATEDBY = in.readString();
            SUPERDOMAIN = in.readString();
            BMMATRIID = in.readString();
            PHOTOPENDINGVAL = in.readString();
            SYSTEMNOTIFY = in.readString();
            PUSHNOTIFICATION = in.readString();
            RATEUSENABLE = in.readString();
            SUBCASTEID = in.readString();
            STAR = in.readString();
            DENOMINATION = in.readString();
            CHEVVAI_DHOSAM = in.readString();
            EATING_HABITS = in.readString();
            EDUCATIONCATEGORY = in.readString();
            FAMILY_TYPE = in.readString();
            FAMILY_VALUE = in.readString();
            FAMILY_STATUS = in.readString();
            WEB_NOTIFY_DISABLE_VIEW = in.readString();
            UNIQUELOGINCOUNT = in.readString();
            PHYSICAL_SET_STATUS = in.readString();
            SUBCASTENOBAR = in.readString();
            FATHER_OCCUPATION = in.readString();
            MOTHER_OCCUPATION = in.readString();
            BROTHERS = in.readString();
            BROTHERS_MARRIED = in.readString();
            SISTERS = in.readString();
            SISTERS_MARRIED = in.readString();
            PARENTCONTACTNUMBER = in.readString();
            BODYTYPE = in.readString();
            COMPLEXION = in.readString();
            LANGUAGESKNOW = in.readString();
            HOBANDINTPROCOM = in.readString();
            WHOSHORTLISTEDME = in.readString();
            WHOVIEWEDME = in.readString();
            MESSAGEUNREADREC = in.readString();
            MESSAGEREADREC = in.readString();
            MESSAGEREPLREC = in.readString();
            MESSAGEDECLREC = in.readString();
            MESSAGEUNREADSENT = in.readString();
            MESSAGEREADSENT = in.readString();
            MESSAGEREPLSENT = in.readString();
            MESSAGEDECLSENT = in.readString();
            TOTALREQUEST = in.readString();
            SHORTLISTCNT = in.readString();
            BLOCKLISTCNT = in.readString();
            INGNORELISTCNT = in.readString();
            REQRECVPHOTOCNT = in.readString();
            REQRECVPHONECNT = in.readString();
            REQRECVHOROSCOPECNT = in.readString();
            REQGRANTRECPHOTOCNT = in.readString();
            REQGRANTRECPHONECNT = in.readString();
            REQGRANTRECHOROSCOPECNT = in.readString();
            REQSENTPHOTOCNT = in.readString();
            REQSENTPHONECNT = in.readString();
            REQSENTHOROSCOPECNT = in.readString();
            REQGRANTSENTPHOTOCNT = in.readString();
            REQGRANTSENTPHONECNT = in.readString();
            REQGRANTSENTHOROSCOPECNT = in.readString();
            VIEWSPHONEBYMECNT = in.readString();
            VIEWSPHONEBYOTHERCNT = in.readString();
            CHAT = in.readString();
            VIEWSPROFILEBYOTHERCNT = in.readString();
            CUMULATIVEACCEPTSENTINTEREST = in.readString();
            CUMULATIVEACCEPTRECEIVEDINTEREST = in.readString();
            INTNEEDINFOSENT = in.readString();
            INTNEEDTIMESENT = in.readString();
            INTACCEPTSENT = in.readString();
            MSGPMREPLIEDSENT = in.readString();
            INTNEEDINFOREC = in.readString();
            INTNEEDTIMEREC = in.readString();
            INTACCEPTREC = in.readString();
            MSGPMREPLIEDREC = in.readString();
            SMSSENTCOUNT = in.readString();
            SMSRECEIVEDCOUNT = in.readString();
            PPAGE = in.readString();
            PPHEIGHT = in.readString();
            PPLOOKINGFOR = in.readString();
            PPPHYSICALSTATUS = in.readString();
            PPMOTHERTONGUE = in.readString();
            PPRELIGION = in.readString();
            PPCASTE = in.readString();
            PPEATHABITS = in.readString();
            PPEDUCATION = in.readString();
            PPCITIZENSHIP = in.readString();
            PPCOUNTRY = in.readString();
            PPINDIASTATE = in.readString();
            PPUSASTATE = in.readString();
            PPRESIDENTSTATUS = in.readString();
            PPSMOKEHABITS = in.readString();
            PPDRINKHABITS = in.readString();
            PPSUBCASTE = in.readString();
            PPDENOMINATION = in.readString();
            PPHAVECHILDREN = in.readString();
            PPEMPLOYEDIN = in.readString();
            PPOCCUPATION = in.readString();
            PPGOTHRAMID = in.readString();
            PPSTAR = in.readString();
            PPRAASI = in.readString();
            PPCHEVVAIDOSHAM = in.readString();
            PPRESIDENTDISTRICT = in.readString();
            PPINCLUDEOTHERRELIGION = in.readString();
            PPSTINCOME = in.readString();
            PPENDINCOME = in.readString();
            MATRIMONYBOOSTERSTATUS = in.readString();
            BOOSTERSCHEDULEDATE = in.readString();
            PPSTATUS = in.readString();
            SMSSENTINFO = in.readString();
            SMSRECEIVEDINFO = in.readString();
            LOGINWAP = in.readString();
            LOGINWEB = in.readString();
            LOGINAPP = in.readString();
            TOTALPHONENOS = in.readString();
            NUMBERSLEFT = in.readString();
            TOTALSMSNOS = in.readString();
            SMSLEFT = in.readString();
            TYMNUMBERSLEFT = in.readString();
            TYMSMSNUMBERSLEFT = in.readString();
            TYMDATERESET = in.readString();
            TYMREMAININGDAYS = in.readString();
            SAVEDSEARCHINFO = in.readString();
            OFFERTYPE = in.readString();
            OFFERSUBTYPE = in.readString();
            OFFERPACKAGETYPE = in.readString();
            OFFERPACKAGEVALUE = in.readString();
            OFFERCURRENCYBASE = in.readString();
            OFFERENDDATE = in.readString();
            OFFERPERCENTAGEVALUE = in.readString();
            OFFERTHREEMONTHPHONENO = in.readString();
            OFFERSIXMONTHPHONENO = in.readString();
            OFFERNINEMONTHPHONENO = in.readString();
            OFFERPFLHIGHLIGHTER = in.readString();
            OFFEREXTRAHOROSCOPE = in.readString();
            OFFERNEXTLEVEL = in.readString();
            PAYMENTCURRENCY = in.readString();
            PAYMENTAUTORENEW = in.readString();
            OFFERPROFILEOFTHEDAY = in.readString();
            SHADOWMATRIID = in.readString();
            TUMRENEWPRODUCTID = in.readString();
            UPSELLINGTUMAMT = in.readString();
            BMCBSCOMBOBMID = in.readString();
            BMCBSCOMBOCBSID = in.readString();
            BMCBSCOMBOBNRTYPE = in.readString();
            DAILY7NOTIFICATION = in.readString();
            NEWMATCHESNOTIFICATION = in.readString();
            VIEWEDNOTIFICATION = in.readString();
            SHORTLISTEDNOTIFICATION = in.readString();
            UPDATEDNOTIFICATION = in.readString();
            NOTIFICATIONALL = in.readString();
            ASTROMATCHCNT = in.readString();
            PROFILEHIGHLIGHTCNT = in.readString();
            SUPERDOMAINMATRIID = in.readString();
            PROFILEPHOTOMAXSIZE = in.readString();
            HOROSCOPEPHOTOMAXSIZE = in.readString();
            PHPRODUCTID = in.readString();
            ASTROPRODUCTID = in.readString();
            HOMESCREEN = in.readString();
            RATEUSPOPUPSCREEN = in.readString();
            INBOXTOTALCNT = in.readString();
            SENTBOXTOTALCNT = in.readString();
            PHOTOTHUMBURL = in.readString();
            PHOTOCOUNT = in.readString();
            // MATRIID sits near the end of the string run, not near the top where it is declared.
            // This shows that the slot follows the write order alone.
            MATRIID = in.readString();
            IPLOCATECOUNTRY = in.readString();
            MEMBERSHIPNAME = in.readString();
            PROFILECOMPLETE = in.readString();
            INTERMEDIATEPAGE = in.readString();
            APPINTERMEDIATEWEDPROMO = in.readString();
            FREEDAYSLEFT = in.readString();
            SURVEYINFO = in.readString();
            SURVEYSHOW = in.readString();
            IMAGESCALETYPE = in.readString();
            IMAGERESOLUTION = in.readString();
            INAPP = in.readString();
            ISDVM = in.readString();
            WVMP_MASK = in.readString();
            WSMP_MASK = in.readString();
            FEATURESTAR = in.readString();

            // The nested reads come only after all 228 strings. A string read added or dropped
            // above would make these calls try to interpret string data as a class name.
            INTERMEDIATEDATA = in.readParcelable(INTERMEDIATEDATAMODEL.class.getClassLoader());
            PAYMENTPOPUP = in.readParcelable(PAYMENTPOPUPMODEL.class.getClassLoader());
            PROFILEPROMO = in.readParcelable(PROFILEPROMOMODEL.class.getClassLoader());
            // CHATPROMO reuses the PROFILEPROMOMODEL class loader because both fields have that
            // type. The slot order alone decides which field receives which object.
            CHATPROMO = in.readParcelable(PROFILEPROMOMODEL.class.getClassLoader());
            PAYMENTINTERMEDIATE = in.readParcelable(PAYMENTINTERMEDIATEMODEL.class.getClassLoader());

            // Reads the pair count that writeToParcel stored before the entries. A new map is
            // always created, so after unparceling DECLINEREASON is never null, even when the
            // sender held null.
            int size = in.readInt();
            DECLINEREASON = new ParamMap<String, String>(size);
            // Consumes exactly size pairs, each as a key followed by its value. With a count of 2
            // the Parcel holds k1, v1, k2, v2 and the loop runs twice; with 0 it does not run and
            // the map stays empty.
            for (int i = 0; i <size ; i++) {
                String key =in.readString();
                String value = in.readString();
                DECLINEREASON.put(key,value);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here defines all 228 string slots for the constructor above. Adding
            // a field means adding a write here and a read at the same index there, or every later
            // value shifts by one.
            dest.writeString(NAME);
            dest.writeString(PAIDSTATUS);
            dest.writeString(GENDER);
            dest.writeString(LASTLOGIN);
            dest.writeString(PUBLISH);
            dest.writeString(CREATEDWITHIN);
            dest.writeString(VALIDDAYSLEFT);
            dest.writeString(TIMECREATED);
            dest.writeString(RELIGION);
            dest.writeString(CASTEID);
            dest.writeString(GOTHRAM);
            dest.writeString(OCCUPATIONSTATUS);
            dest.writeString(MARITALSTATUS);
            dest.writeString(AGE);
            dest.writeString(PHOTOSTATUS);
            dest.writeString(PARTNERSTATUS);
            dest.writeString(HOROSCOPESTATUS);
            dest.writeString(LASTPAYMENT);
            dest.writeString(COUNTRY);
            dest.writeString(FAMILYSTATUS);
            dest.writeString(EXPIRYDATE);
            dest.writeString(RESIDING_STATE);
            dest.writeString(RESIDING_AREA);
            dest.writeString(RESIDING_CITY);
            dest.writeString(RESIDING_DISTRICT);
            dest.writeString(HOBBIESSTATUS);
            dest.writeString(PHONEVERIFIED);
            dest.writeString(OFFERAVAILABLE);
            dest.writeString(OFFERCATEGORYID);
            dest.writeString(MOTHERTONGUE);
            dest.writeString(PHOTO);
            dest.writeString(PRODUCTID);
            dest.writeString(NUMBEROFPAYMENTS);
            dest.writeString(USPAIDVALIDATED);
            dest.writeString(PRIVACYPHOTOSTATUS);
            dest.writeString(PRIVACYPHONESTATUS);
            dest.writeString(PRIVACYHOROSCOPESTATUS);
            dest.writeString(TWITTERSTATUS);
            dest.writeString(FACEBOOKSTATUS);
            dest.writeString(LINKEDINSTATUS);
            dest.writeString(DIVORCEECERTIFICATESTATUS);
            dest.writeString(CERTIFICATEURL);
            dest.writeString(MEMBERHEIGHT);
            dest.writeString(EMPLOYEDIN);
            dest.writeString(ANNUALINCOME);
            dest.writeString(EDUCATIONSUBCATEGORY);
            dest.writeString(CASTENOBAR);
            dest.writeString(MOTHERTONGUEREAD);
            dest.writeString(FEATUREBUZZ);
            dest.writeString(EMAILTYPE);
            dest.writeString(SPECIALPRIV);
            dest.writeString(MOBILEVERIFIEDON);
            dest.writeString(PROFILECREATEDBY);
            dest.writeString(SUPERDOMAIN);
            dest.writeString(BMMATRIID);
            dest.writeString(PHOTOPENDINGVAL);
            dest.writeString(SYSTEMNOTIFY);
            dest.writeString(PUSHNOTIFICATION);
            dest.writeString(RATEUSENABLE);
            dest.writeString(SUBCASTEID);
            dest.writeString(STAR);
            dest.writeString(DENOMINATION);
            dest.writeString(CHEVVAI_DHOSAM);
            dest.writeString(EATING_HABITS);
            dest.writeString(EDUCATIONCATEGORY);
            dest.writeString(FAMILY_TYPE);
            dest.writeString(FAMILY_VALUE);
            dest.writeString(FAMILY_STATUS);
            dest.writeString(WEB_NOTIFY_DISABLE_VIEW);
            dest.writeString(UNIQUELOGINCOUNT);
            dest.writeString(PHYSICAL_SET_STATUS);
            dest.writeString(SUBCASTENOBAR);
            dest.writeString(FATHER_OCCUPATION);
            dest.writeString(MOTHER_OCCUPATION);
            dest.writeString(BROTHERS);
            dest.writeString(BROTHERS_MARRIED);
            dest.writeString(SISTERS);
            dest.writeString(SISTERS_MARRIED);
            dest.writeString(PARENTCONTACTNUMBER);
            dest.writeString(BODYTYPE);
            dest.writeString(COMPLEXION);
            dest.writeString(LANGUAGESKNOW);
            dest.writeString(HOBANDINTPROCOM);
            dest.writeString(WHOSHORTLISTEDME);
            dest.writeString(WHOVIEWEDME);
            dest.writeString(MESSAGEUNREADREC);
            dest.writeString(MESSAGEREADREC);
            dest.writeString(MESSAGEREPLREC);
            dest.writeString(MESSAGEDECLREC);
            dest.writeString(MESSAGEUNREADSENT);
            dest.writeString(MESSAGEREADSENT);
            dest.writeString(MESSAGEREPLSENT);
            dest.writeString(MESSAGEDECLSENT);
            dest.writeString(TOTALREQUEST);
            dest.writeString(SHORTLISTCNT);
            dest.writeString(BLOCKLISTCNT);
            dest.writeString(INGNORELISTCNT);
            dest.writeString(REQRECVPHOTOCNT);
            dest.writeString(REQRECVPHONECNT);
            dest.writeString(REQRECVHOROSCOPECNT);
            dest.writeString(REQGRANTRECPHOTOCNT);
            dest.writeString(REQGRANTRECPHONECNT);
            dest.writeString(REQGRANTRECHOROSCOPECNT);
            dest.writeString(REQSENTPHOTOCNT);
            dest.writeString(REQSENTPHONECNT);
            dest.writeString(REQSENTHOROSCOPECNT);
            dest.writeString(REQGRANTSENTPHOTOCNT);
            dest.writeString(REQGRANTSENTPHONECNT);
            dest.writeString(REQGRANTSENTHOROSCOPECNT);
            dest.writeString(VIEWSPHONEBYMECNT);
            dest.writeString(VIEWSPHONEBYOTHERCNT);
            dest.writeString(CHAT);
            dest.writeString(VIEWSPROFILEBYOTHERCNT);
            dest.writeString(CUMULATIVEACCEPTSENTINTEREST);
            dest.writeString(CUMULATIVEACCEPTRECEIVEDINTEREST);
            dest.writeString(INTNEEDINFOSENT);
            dest.writeString(INTNEEDTIMESENT);
            dest.writeString(INTACCEPTSENT);
            dest.writeString(MSGPMREPLIEDSENT);
            dest.writeString(INTNEEDINFOREC);
            dest.writeString(INTNEEDTIMEREC);
            dest.writeString(INTACCEPTREC);
            dest.writeString(MSGPMREPLIEDREC);
            dest.writeString(SMSSENTCOUNT);
            dest.writeString(SMSRECEIVEDCOUNT);
            dest.writeString(PPAGE);
            dest.writeString(PPHEIGHT);
            dest.writeString(PPLOOKINGFOR);
            dest.writeString(PPPHYSICALSTATUS);
            dest.writeString(PPMOTHERTONGUE);
            dest.writeString(PPRELIGION);
            dest.writeString(PPCASTE);
            dest.writeString(PPEATHABITS);
            dest.writeString(PPEDUCATION);
            dest.writeString(PPCITIZENSHIP);
            dest.writeString(PPCOUNTRY);
            dest.writeString(PPINDIASTATE);
            dest.writeString(PPUSASTATE);
            dest.writeString(PPRESIDENTSTATUS);
            dest.writeString(PPSMOKEHABITS);
            dest.writeString(PPDRINKHABITS);
            dest.writeString(PPSUBCASTE);
            dest.writeString(PPDENOMINATION);
            dest.writeString(PPHAVECHILDREN);
            dest.writeString(PPEMPLOYEDIN);
            dest.writeString(PPOCCUPATION);
            dest.writeString(PPGOTHRAMID);
            dest.writeString(PPSTAR);
            dest.writeString(PPRAASI);
            dest.writeString(PPCHEVVAIDOSHAM);
            dest.writeString(PPRESIDENTDISTRICT);
            dest.writeString(PPINCLUDEOTHERRELIGION);
            dest.writeString(PPSTINCOME);
            dest.writeString(PPENDINCOME);
            dest.writeString(MATRIMONYBOOSTERSTATUS);
            dest.writeString(BOOSTERSCHEDULEDATE);
            dest.writeString(PPSTATUS);
            dest.writeString(SMSSENTINFO);
            dest.writeString(SMSRECEIVEDINFO);
            dest.writeString(LOGINWAP);
            dest.writeString(LOGINWEB);
            dest.writeString(LOGINAPP);
            dest.writeString(TOTALPHONENOS);
            dest.writeString(NUMBERSLEFT);
            dest.writeString(TOTALSMSNOS);
            dest.writeString(SMSLEFT);
            dest.writeString(TYMNUMBERSLEFT);
            dest.writeString(TYMSMSNUMBERSLEFT);
            dest.writeString(TYMDATERESET);
            dest.writeString(TYMREMAININGDAYS);
            dest.writeString(SAVEDSEARCHINFO);
            dest.writeString(OFFERTYPE);
            dest.writeString(OFFERSUBTYPE);
            dest.writeString(OFFERPACKAGETYPE);
            dest.writeString(OFFERPACKAGEVALUE);
            dest.writeString(OFFERCURRENCYBASE);
            dest.writeString(OFFERENDDATE);
            dest.writeString(OFFERPERCENTAGEVALUE);
            dest.writeString(OFFERTHREEMONTHPHONENO);
            dest.writeString(OFFERSIXMONTHPHONENO);
            dest.writeString(OFFERNINEMONTHPHONENO);
            dest.writeString(OFFERPFLHIGHLIGHTER);
            dest.writeString(OFFEREXTRAHOROSCOPE);
            dest.writeString(OFFERNEXTLEVEL);
            dest.writeString(PAYMENTCURRENCY);
            dest.writeString(PAYMENTAUTORENEW);
            dest.writeString(OFFERPROFILEOFTHEDAY);
            dest.writeString(SHADOWMATRIID);
            dest.writeString(TUMRENEWPRODUCTID);
            dest.writeString(UPSELLINGTUMAMT);
            dest.writeString(BMCBSCOMBOBMID);
            dest.writeString(BMCBSCOMBOCBSID);
            dest.writeString(BMCBSCOMBOBNRTYPE);
            dest.writeString(DAILY7NOTIFICATION);
            dest.writeString(NEWMATCHESNOTIFICATION);
            dest.writeString(VIEWEDNOTIFICATION);
            dest.writeString(SHORTLISTEDNOTIFICATION);
            dest.writeString(UPDATEDNOTIFICATION);
            dest.writeString(NOTIFICATIONALL);
            dest.writeString(ASTROMATCHCNT);
            dest.writeString(PROFILEHIGHLIGHTCNT);
            dest.writeString(SUPERDOMAINMATRIID);
            dest.writeString(PROFILEPHOTOMAXSIZE);
            dest.writeString(HOROSCOPEPHOTOMAXSIZE);
            dest.writeString(PHPRODUCTID);
            dest.writeString(ASTROPRODUCTID);
            dest.writeString(HOMESCREEN);
            dest.writeString(RATEUSPOPUPSCREEN);
            dest.writeString(INBOXTOTALCNT);
            dest.writeString(SENTBOXTOTALCNT);
            dest.writeString(PHOTOTHUMBURL);
            dest.writeString(PHOTOCOUNT);
            dest.writeString(MATRIID);
            dest.writeString(IPLOCATECOUNTRY);
            dest.writeString(MEMBERSHIPNAME);
            dest.writeString(PROFILECOMPLETE);
            dest.writeString(INTERMEDIATEPAGE);
            dest.writeString(APPINTERMEDIATEWEDPROMO);
            dest.writeString(FREEDAYSLEFT);
            dest.writeString(SURVEYINFO);
            dest.writeString(SURVEYSHOW);
            dest.writeString(IMAGESCALETYPE);
            dest.writeString(IMAGERESOLUTION);
            dest.writeString(INAPP);
            dest.writeString(ISDVM);
            dest.writeString(WVMP_MASK);
            dest.writeString(WSMP_MASK);
            dest.writeString(FEATURESTAR);

            // The nested models are written after the strings and before the map, in the same
            // order the constructor reads them. Each class name is recorded by writeParcelable, or
            // a null marker is written in its place.
            dest.writeParcelable(INTERMEDIATEDATA,flags);
            dest.writeParcelable(PAYMENTPOPUP,flags);
            dest.writeParcelable(PROFILEPROMO,flags);
            dest.writeParcelable(CHATPROMO,flags);
            dest.writeParcelable(PAYMENTINTERMEDIATE,flags);

            // A null DECLINEREASON is written as a count of 0. The count is written first so the
            // reader knows how many pairs follow.
            dest.writeInt(DECLINEREASON == null ? 0 : DECLINEREASON.size());
            if (DECLINEREASON != null) {
                // Each entry is written as key then value. The constructor reads the pairs back in
                // the same sequence they are emitted here, which is this map's iteration order.
                for (Map.Entry<String, String> entry : DECLINEREASON.entrySet()){
                    dest.writeString(entry.getKey());
                    dest.writeString(entry.getValue());
                }
            }


        }

        /**
         * These private fields have no accessor in this class, yet each one occupies a string slot
         * in both the read and write sequences above. Removing one requires removing its read and
         * its write together.
         */
        private String LASTLOGIN, CREATEDWITHIN, VALIDDAYSLEFT, CASTEID, OCCUPATIONSTATUS, PARTNERSTATUS,
                LASTPAYMENT, RESIDING_AREA, RESIDING_DISTRICT, HOBBIESSTATUS,
                OFFERCATEGORYID, PHOTO, USPAIDVALIDATED, PRIVACYPHOTOSTATUS, PRIVACYPHONESTATUS, PRIVACYHOROSCOPESTATUS,
                TWITTERSTATUS, FACEBOOKSTATUS, LINKEDINSTATUS, DIVORCEECERTIFICATESTATUS, CERTIFICATEURL,
                EDUCATIONSUBCATEGORY, CASTENOBAR, MOTHERTONGUEREAD, FEATUREBUZZ,
                EMAILTYPE, SPECIALPRIV, MOBILEVERIFIEDON, SUPERDOMAIN, BMMATRIID, SYSTEMNOTIFY, PUSHNOTIFICATION, SUBCASTEID,
                CHEVVAI_DHOSAM, WEB_NOTIFY_DISABLE_VIEW, UNIQUELOGINCOUNT, PHYSICAL_SET_STATUS, SUBCASTENOBAR,
                PARENTCONTACTNUMBER, LANGUAGESKNOW, HOBANDINTPROCOM,
                MESSAGEREPLREC, MESSAGEDECLREC, MESSAGEUNREADSENT, MESSAGEREADSENT, MESSAGEREPLSENT, MESSAGEDECLSENT, TOTALREQUEST,
                SHORTLISTCNT, BLOCKLISTCNT, INGNORELISTCNT, REQRECVPHONECNT, REQRECVHOROSCOPECNT, REQGRANTRECPHOTOCNT,
                REQGRANTRECPHONECNT, REQGRANTRECHOROSCOPECNT, REQSENTPHOTOCNT, REQSENTPHONECNT, REQSENTHOROSCOPECNT,
                REQGRANTSENTPHOTOCNT, REQGRANTSENTPHONECNT, REQGRANTSENTHOROSCOPECNT, VIEWSPHONEBYMECNT, VIEWSPHONEBYOTHERCNT, CHAT, VIEWSPROFILEBYOTHERCNT,
                CUMULATIVEACCEPTSENTINTEREST, CUMULATIVEACCEPTRECEIVEDINTEREST, INTNEEDINFOSENT, INTNEEDTIMESENT, MSGPMREPLIEDSENT, INTNEEDINFOREC,
                INTNEEDTIMEREC, INTACCEPTREC, MSGPMREPLIEDREC, SMSSENTCOUNT, SMSRECEIVEDCOUNT,
                PPAGE, PPHEIGHT, PPLOOKINGFOR, PPPHYSICALSTATUS, PPMOTHERTONGUE, PPRELIGION, PPCASTE, PPEATHABITS,
                PPEDUCATION, PPCITIZENSHIP, PPCOUNTRY, PPINDIASTATE, PPUSASTATE, PPRESIDENTSTATUS, PPSMOKEHABITS, PPDRINKHABITS, PPSUBCASTE, PPDENOMINATION, PPHAVECHILDREN,
                PPEMPLOYEDIN, PPOCCUPATION, PPGOTHRAMID, PPSTAR, PPRAASI, PPCHEVVAIDOSHAM, PPRESIDENTDISTRICT, PPINCLUDEOTHERRELIGION, PPSTINCOME, PPENDINCOME,
                MATRIMONYBOOSTERSTATUS, BOOSTERSCHEDULEDATE, PPSTATUS, SMSSENTINFO, SMSRECEIVEDINFO, LOGINWAP, LOGINWEB, LOGINAPP, TOTALPHONENOS,
                NUMBERSLEFT, TOTALSMSNOS, TYMNUMBERSLEFT, TYMSMSNUMBERSLEFT, TYMDATERESET, TYMREMAININGDAYS, SAVEDSEARCHINFO, OFFERTYPE, OFFERSUBTYPE, OFFERPACKAGETYPE,
                OFFERPACKAGEVALUE, OFFERCURRENCYBASE, OFFERENDDATE, OFFERPERCENTAGEVALUE, OFFERTHREEMONTHPHONENO, OFFERSIXMONTHPHONENO, OFFERNINEMONTHPHONENO,
                OFFERPFLHIGHLIGHTER, OFFEREXTRAHOROSCOPE, OFFERNEXTLEVEL, PAYMENTCURRENCY, PAYMENTAUTORENEW, OFFERPROFILEOFTHEDAY, SHADOWMATRIID, TUMRENEWPRODUCTID,
                UPSELLINGTUMAMT, BMCBSCOMBOBMID, BMCBSCOMBOCBSID, BMCBSCOMBOBNRTYPE, DAILY7NOTIFICATION, NEWMATCHESNOTIFICATION, VIEWEDNOTIFICATION,
                SHORTLISTEDNOTIFICATION, UPDATEDNOTIFICATION, NOTIFICATIONALL, ASTROMATCHCNT, PROFILEHIGHLIGHTCNT, SUPERDOMAINMATRIID,
                PROFILEPHOTOMAXSIZE, HOROSCOPEPHOTOMAXSIZE, PHPRODUCTID, ASTROPRODUCTID,
                INBOXTOTALCNT, SENTBOXTOTALCNT, PHOTOTHUMBURL, IPLOCATECOUNTRY, MEMBERSHIPNAME, PROFILECOMPLETE;


    }


    /**
     * Parcelable below
     */

    public static class PROFILECOMPLETENESS implements Parcelable {
        /**
         * Standard Parcelable factory. LoginModel's constructor reaches it through readParcelable
         * for the first nested slot.
         */
        public static final Creator<PROFILECOMPLETENESS> CREATOR = new Creator<PROFILECOMPLETENESS>() {
            @Override
            public PROFILECOMPLETENESS createFromParcel(Parcel in) {
                return new PROFILECOMPLETENESS(in);
            }

            @Override
            public PROFILECOMPLETENESS[] newArray(int size) {
                return new PROFILECOMPLETENESS[size];
            }
        };
        public String PHOTO;
        public String HOROSCOPE;
        public String STAR;
        public String PP;

        /**
         * Reads the four strings PHOTO, HOROSCOPE, STAR and PP in the order they are written
         * below. Its only constructor takes a Parcel, so this is the sole place these fields are
         * set within the class.
         */
        private PROFILECOMPLETENESS(Parcel in) {
            PHOTO = in.readString();
            HOROSCOPE = in.readString();
            STAR = in.readString();
            PP = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order matches the constructor above. Because PHOTO, HOROSCOPE, STAR and PP
            // are all strings, a mismatch would swap values rather than fail.
            dest.writeString(PHOTO);
            dest.writeString(HOROSCOPE);
            dest.writeString(STAR);
            dest.writeString(PP);
        }
    }

    /**
     * Holds five display strings. COOKIEINFO writes it as its first nested object.
     */
    public static class INTERMEDIATEDATAMODEL implements Parcelable{

        public static final Creator<INTERMEDIATEDATAMODEL> CREATOR = new Creator<INTERMEDIATEDATAMODEL>() {
            @Override
            public INTERMEDIATEDATAMODEL createFromParcel(Parcel in) {
                return new INTERMEDIATEDATAMODEL(in);
            }

            @Override
            public INTERMEDIATEDATAMODEL[] newArray(int size) {
                return new INTERMEDIATEDATAMODEL[size];
            }
        };
        /**
         * These "" defaults never reach callers through the Parcel constructor, because that
         * constructor assigns every field from readString, which may also yield null.
         */
        public String TITLE = "";
        public String IMAGEURL = "";
        public String BUTTONNAME = "";
        public String PAYMENTREDIRECTION = "";
        public String SHOWPROMO = "";

        /**
         * Reads TITLE, IMAGEURL, BUTTONNAME, PAYMENTREDIRECTION and SHOWPROMO in the order
         * writeToParcel below emits them.
         */
        private INTERMEDIATEDATAMODEL(Parcel in) {
            TITLE = in.readString();
            IMAGEURL = in.readString();
            BUTTONNAME = in.readString();
            PAYMENTREDIRECTION = in.readString();
            SHOWPROMO = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(TITLE);
            dest.writeString(IMAGEURL);
            dest.writeString(BUTTONNAME);
            dest.writeString(PAYMENTREDIRECTION);
            dest.writeString(SHOWPROMO);
        }
    }

    /**
     * Has the same five strings as INTERMEDIATEDATAMODEL plus VARIATION, which is written and read
     * last. It fills COOKIEINFO's second nested slot.
     */
    public static class PAYMENTPOPUPMODEL implements Parcelable{

        public static final Creator<PAYMENTPOPUPMODEL> CREATOR = new Creator<PAYMENTPOPUPMODEL>() {
            @Override
            public PAYMENTPOPUPMODEL createFromParcel(Parcel in) {
                return new PAYMENTPOPUPMODEL(in);
            }

            @Override
            public PAYMENTPOPUPMODEL[] newArray(int size) {
                return new PAYMENTPOPUPMODEL[size];
            }
        };
        public String TITLE = "";
        public String IMAGEURL = "";
        public String BUTTONNAME = "";
        public String PAYMENTREDIRECTION  = "";
        public String SHOWPROMO = "";
        public String VARIATION = "";

        /**
         * VARIATION is the final read. A string added after it must also be written after
         * VARIATION in writeToParcel.
         */
        private PAYMENTPOPUPMODEL(Parcel in) {
            TITLE = in.readString();
            IMAGEURL = in.readString();
            BUTTONNAME = in.readString();
            PAYMENTREDIRECTION = in.readString();
            SHOWPROMO = in.readString();
            VARIATION = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(TITLE);
            dest.writeString(IMAGEURL);
            dest.writeString(BUTTONNAME);
            dest.writeString(PAYMENTREDIRECTION);
            dest.writeString(SHOWPROMO);
            dest.writeString(VARIATION);
        }
    }

    /**
     * Used for both PROFILEPROMO and CHATPROMO. Its field order (TITLE, BUTTONNAME, SHOWPROMO,
     * IMAGEURL, PAYMENTREDIRECTION, GALABEL) differs from INTERMEDIATEDATAMODEL's, so each type
     * can only read data written by its own writeToParcel.
     */
    public static class PROFILEPROMOMODEL implements Parcelable {

        public static final Creator<PROFILEPROMOMODEL> CREATOR = new Creator<PROFILEPROMOMODEL>() {
            @Override
            public PROFILEPROMOMODEL createFromParcel(Parcel in) {
                return new PROFILEPROMOMODEL(in);
            }

            @Override
            public PROFILEPROMOMODEL[] newArray(int size) {
                return new PROFILEPROMOMODEL[size];
            }
        };
        public String TITLE = "";
        public String BUTTONNAME = "";
        public String SHOWPROMO = "";
        public String IMAGEURL = "";
        public String PAYMENTREDIRECTION = "";
        public String GALABEL = "";


        /**
         * BUTTONNAME is read second and IMAGEURL fourth, matching this class's writer. Copying the
         * read order from another promo model would misplace those values.
         */
        private PROFILEPROMOMODEL(Parcel in) {
            TITLE = in.readString();
            BUTTONNAME = in.readString();
            SHOWPROMO = in.readString();
            IMAGEURL = in.readString();
            PAYMENTREDIRECTION = in.readString();
            GALABEL = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(TITLE);
            dest.writeString(BUTTONNAME);
            dest.writeString(SHOWPROMO);
            dest.writeString(IMAGEURL);
            dest.writeString(PAYMENTREDIRECTION);
            dest.writeString(GALABEL);
        }
    }

    /**
     * Holds four strings and fills COOKIEINFO's fifth and last nested slot, just before the
     * DECLINEREASON count.
     */
    public static class PAYMENTINTERMEDIATEMODEL implements Parcelable {

        public static final Creator<PAYMENTINTERMEDIATEMODEL> CREATOR = new Creator<PAYMENTINTERMEDIATEMODEL>() {
            @Override
            public PAYMENTINTERMEDIATEMODEL createFromParcel(Parcel in) {
                return new PAYMENTINTERMEDIATEMODEL(in);
            }

            @Override
            public PAYMENTINTERMEDIATEMODEL[] newArray(int size) {
                return new PAYMENTINTERMEDIATEMODEL[size];
            }
        };

        public String ABANDONMENT = "";
        public String PRODUCTID = "";
        public String PACKAGENAME = "";
        public String PACKAGEMONTH = "";

        /**
         * Reads ABANDONMENT, PRODUCTID, PACKAGENAME and PACKAGEMONTH in write order. The ""
         * initializers above are overwritten by these reads.
         */
        private PAYMENTINTERMEDIATEMODEL(Parcel in) {
            ABANDONMENT = in.readString();
            PRODUCTID = in.readString();
            PACKAGENAME = in.readString();
            PACKAGEMONTH = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order is the contract for the constructor above. All four values are
            // strings and are emitted in declaration order.
            dest.writeString(ABANDONMENT);
            dest.writeString(PRODUCTID);
            dest.writeString(PACKAGENAME);
            dest.writeString(PACKAGEMONTH);
        }
    }



}
