/*
 * Holds one response made of a response code, error text, an action block, two promo blocks, a
 * single profile, a list of profiles, a data-value block, a three-part timer and three time
 * strings, and moves it between Android components through Parcel. Each type here writes its
 * fields in a fixed order in writeToParcel and reads them back in the same order in its Parcel
 * constructor, which its static CREATOR calls. The two sequences are the only link between writer
 * and reader, so adding, removing or reordering a field means changing both in step. Nested
 * objects go through writeParcelable, which stores each one's class name, so the matching
 * readParcelable needs a class loader that can find that nested class.
 */
package com.brinora.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * No no-argument constructor is declared, so an instance of the outer model is built only from a
 * Parcel, either through CREATOR or by calling the public constructor directly.
 */
public class Daily7Model implements Parcelable {
    public D7ACTIONS D7ACTIONS;
    public String RESPONSECODE;
    public D7PAYMENTPROMOMODEL D7PAYMENTPROMO;
    public EIPROMO EIPROMO;
    public D7DATAVALUE D7DATAVALUE;
    public String ERRORDESC;
    public TIMERVALUE TIMERVALUE;
    /**
     * Starts as an empty list so the field is non-null on a fresh object; the Parcel constructor
     * swaps in a new list of its own before filling it.
     */
    public List<D7ALLPROFILEDETAILS> D7ALLPROFILEDETAILS = new ArrayList<>();
    /**
     * These three strings are private with no accessors and travel only as the last three Parcel
     * values, in CURRENTTIME, ENDTIME, TIMEDIFF order, which differs from their declaration order
     * here.
     */
    private String ENDTIME;
    private String TIMEDIFF;
    private String CURRENTTIME;
    private D7PROFILEDETAILS D7PROFILEDETAILS;

    /**
     * Reads values in exactly the order writeToParcel writes them; Parcel reads are positional, so
     * one value out of place makes every later read take the wrong data instead of failing at that
     * field.
     */
    public Daily7Model(Parcel in) {
        RESPONSECODE = in.readString();
        ERRORDESC = in.readString();
        // The fully qualified names make the class literal name the nested type rather than the
        // field of the same name; a null written by writeParcelable comes back here as null, so
        // any nested block may be null after a round trip.
        D7ACTIONS = in.readParcelable(com.brinora.data.model.Daily7Model.D7ACTIONS.class.getClassLoader());
        D7PROFILEDETAILS = in.readParcelable(com.brinora.data.model.Daily7Model.D7PROFILEDETAILS.class.getClassLoader());
        D7PAYMENTPROMO = in.readParcelable(D7PAYMENTPROMOMODEL.class.getClassLoader());
        EIPROMO = in.readParcelable(com.brinora.data.model.Daily7Model.EIPROMO.class.getClassLoader());
        // readList appends into the list it is handed, so a new empty list is made first; the
        // element class loader lets each stored entry be rebuilt through the D7ALLPROFILEDETAILS
        // CREATOR.
        D7ALLPROFILEDETAILS = new ArrayList<>();
        in.readList(D7ALLPROFILEDETAILS, Daily7Model.D7ALLPROFILEDETAILS.class.getClassLoader());
        D7DATAVALUE = in.readParcelable(com.brinora.data.model.Daily7Model.D7DATAVALUE.class.getClassLoader());

        // A class literal can only take a type name, so TIMERVALUE.class names the nested type
        // even though a field has the same simple name.
        TIMERVALUE = in.readParcelable(TIMERVALUE.class.getClassLoader());
        CURRENTTIME = in.readString();
        ENDTIME = in.readString();
        TIMEDIFF = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RESPONSECODE);
        dest.writeString(ERRORDESC);
        dest.writeParcelable(D7ACTIONS, flags);
        dest.writeParcelable(D7PROFILEDETAILS, flags);
        dest.writeParcelable(D7PAYMENTPROMO, flags);
        dest.writeParcelable(EIPROMO, flags);
        // writeList stores each element with a type tag, its class name and its own writeToParcel
        // output, which is why the reading side passes the element class loader.
        dest.writeList(D7ALLPROFILEDETAILS);
        dest.writeParcelable(D7DATAVALUE, flags);
        dest.writeParcelable(TIMERVALUE, flags);
        dest.writeString(CURRENTTIME);
        dest.writeString(ENDTIME);
        dest.writeString(TIMEDIFF);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel consumers look this static field up by name to rebuild the object; newArray only
     * allocates an array whose slots are all null.
     */
    public static final Creator<Daily7Model> CREATOR = new Creator<Daily7Model>() {
        @Override
        public Daily7Model createFromParcel(Parcel in) {
            return new Daily7Model(in);
        }

        @Override
        public Daily7Model[] newArray(int size) {
            return new Daily7Model[size];
        }
    };

    /**
     * Seven promo strings that start as empty text, but the only declared constructor takes a
     * Parcel, and a null written for any field reads back as null, so callers cannot rely on the
     * empty-text defaults after a round trip.
     */
    public static class D7PAYMENTPROMOMODEL implements Parcelable {
        public String TITLE = "";
        public String IMAGEURL = "";
        public String BUTTONNAME = "";
        public String PAYMENTREDIRECTION = "";
        public String SHOWPROMO = "";
        public String VARIATION = "";
        public String FREEDAYSLEFT = "";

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
            dest.writeString(FREEDAYSLEFT);
        }

        /**
         * Private, so code outside this class obtains instances through CREATOR; the seven reads
         * follow the write order above exactly.
         */
        private D7PAYMENTPROMOMODEL(Parcel in) {
            TITLE = in.readString();
            IMAGEURL = in.readString();
            BUTTONNAME = in.readString();
            PAYMENTREDIRECTION = in.readString();
            SHOWPROMO = in.readString();
            VARIATION = in.readString();
            FREEDAYSLEFT = in.readString();
        }

        public static final Creator<D7PAYMENTPROMOMODEL> CREATOR = new Creator<D7PAYMENTPROMOMODEL>() {
            @Override
            public D7PAYMENTPROMOMODEL createFromParcel(Parcel in) {
                return new D7PAYMENTPROMOMODEL(in);
            }

            @Override
            public D7PAYMENTPROMOMODEL[] newArray(int size) {
                return new D7PAYMENTPROMOMODEL[size];
            }
        };
    }

    /**
     * Shares TITLE through SHOWPROMO with the payment promo, drops VARIATION and FREEDAYSLEFT, and
     * adds GALABEL; unlike that class it has a public no-argument constructor, so callers can
     * build one whose six fields stay empty text.
     */
    public static class EIPROMO implements Parcelable {
        public String TITLE = "";
        public String IMAGEURL = "";
        public String BUTTONNAME = "";
        public String PAYMENTREDIRECTION = "";
        public String SHOWPROMO = "";
        public String GALABEL = "";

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
            dest.writeString(GALABEL);
        }

        private EIPROMO(Parcel in) {
            TITLE = in.readString();
            IMAGEURL = in.readString();
            BUTTONNAME = in.readString();
            PAYMENTREDIRECTION = in.readString();
            SHOWPROMO = in.readString();
            GALABEL = in.readString();
        }

        /**
         * Leaves every field at its empty-text initial value.
         */
        public EIPROMO() {

        }

        public static final Creator<EIPROMO> CREATOR = new Creator<EIPROMO>() {
            @Override
            public EIPROMO createFromParcel(Parcel in) {
                return new EIPROMO(in);
            }

            @Override
            public EIPROMO[] newArray(int size) {
                return new EIPROMO[size];
            }
        };
    }

    /**
     * The Parcel layout does not follow declaration order: eight single strings first, then the
     * MATRIID and ACTIONSTATUS lists, then SUCCESSFLAG and INTERESTALREADYSENT, and the
     * constructor reads in that written order.
     */
    public static class D7DATAVALUE implements Parcelable {

        private String SESMATRIID;
        private String GENDER;
        private String PUBLISH;
        private String INTERESTALREADYSENT;
        private String SUCCESSFLAG;
        public List<String> MATRIID;
        private List<String> ACTIONSTATUS;
        private String COUNTRY;
        private String DOMAINCASTEID;
        private String PAIDSTATUS;
        public String CURRENT_PROFILE;
        private String CURRENT_PROFILE_INDEX;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(SESMATRIID);
            dest.writeString(GENDER);
            dest.writeString(PUBLISH);
            dest.writeString(COUNTRY);
            dest.writeString(DOMAINCASTEID);
            dest.writeString(PAIDSTATUS);
            dest.writeString(CURRENT_PROFILE);
            dest.writeString(CURRENT_PROFILE_INDEX);
            // writeStringList writes a length marker for a null list that createStringArrayList
            // turns back into null, so a missing list stays null rather than becoming empty.
            dest.writeStringList(MATRIID);
            dest.writeStringList(ACTIONSTATUS);
            dest.writeString(SUCCESSFLAG);
            dest.writeString(INTERESTALREADYSENT);
        }

        private D7DATAVALUE(Parcel in) {
            SESMATRIID = in.readString();
            GENDER = in.readString();
            PUBLISH = in.readString();
            COUNTRY = in.readString();
            DOMAINCASTEID = in.readString();
            PAIDSTATUS = in.readString();
            CURRENT_PROFILE = in.readString();
            CURRENT_PROFILE_INDEX = in.readString();
            MATRIID = in.createStringArrayList();
            ACTIONSTATUS = in.createStringArrayList();
            SUCCESSFLAG = in.readString();
            INTERESTALREADYSENT = in.readString();
        }

        public static final Creator<D7DATAVALUE> CREATOR = new Creator<D7DATAVALUE>() {
            @Override
            public D7DATAVALUE createFromParcel(Parcel in) {
                return new D7DATAVALUE(in);
            }

            @Override
            public D7DATAVALUE[] newArray(int size) {
                return new D7DATAVALUE[size];
            }
        };
    }

    /**
     * One entry of the outer profile list; of its twenty-three fields, seventeen are written to
     * the Parcel and the rest are carried only on the live object.
     */
    public static class D7ALLPROFILEDETAILS implements Parcelable {
        public String MATRIID;
        public String DISPLAYNAME;
        public String RESIDINGSTATE;
        public String RESIDINGCITY;
        private String EMPLOYEDIN;
        public String EDUCATIONLONG;
        public String AGE;
        public String HEIGHT;
        private String ABOUTMYSELF;

        public String COUNTRYNAME;
        public String OCCUPATION;

        public String MASKEDMATRIID;
        /**
         * GRADUATION, POSTGRADUATION, SPECIALISATION, SUPERSPECIALISATION, EDUCATIONSTATUS and
         * EMPLOYMENTSTATUS are not written by writeToParcel, so a copy rebuilt from a Parcel holds
         * their empty-text initial values whatever the original held.
         */
        public String GRADUATION = "";
        public String POSTGRADUATION = "";

        public String SPECIALISATION = "";
        public String SUPERSPECIALISATION = "";
        public String EDUCATIONSTATUS = "";
        public String EMPLOYMENTSTATUS = "";
        public String PHOTOCOUNT;
        private String PHOTOTHUMB;
        private String PHOTONORMAL;
        public String PHOTOBIG;
        public String PHOTOPATH;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(MATRIID);
            dest.writeString(DISPLAYNAME);
            dest.writeString(RESIDINGSTATE);
            dest.writeString(RESIDINGCITY);
            dest.writeString(EMPLOYEDIN);
            dest.writeString(EDUCATIONLONG);
            dest.writeString(COUNTRYNAME);
            dest.writeString(OCCUPATION);
            dest.writeString(AGE);
            dest.writeString(HEIGHT);
            dest.writeString(ABOUTMYSELF);
            dest.writeString(PHOTOCOUNT);
            dest.writeString(PHOTOTHUMB);
            dest.writeString(PHOTONORMAL);
            dest.writeString(PHOTOBIG);
            dest.writeString(PHOTOPATH);
            dest.writeString(MASKEDMATRIID);
        }

        private D7ALLPROFILEDETAILS(Parcel in) {
            MATRIID = in.readString();
            DISPLAYNAME = in.readString();
            RESIDINGSTATE = in.readString();
            RESIDINGCITY = in.readString();
            EMPLOYEDIN = in.readString();
            EDUCATIONLONG = in.readString();
            COUNTRYNAME = in.readString();
            OCCUPATION = in.readString();
            AGE = in.readString();
            HEIGHT = in.readString();
            ABOUTMYSELF = in.readString();
            PHOTOCOUNT = in.readString();
            PHOTOTHUMB = in.readString();
            PHOTONORMAL = in.readString();
            PHOTOBIG = in.readString();
            PHOTOPATH = in.readString();
            MASKEDMATRIID = in.readString();
        }

        public static final Creator<D7ALLPROFILEDETAILS> CREATOR = new Creator<D7ALLPROFILEDETAILS>() {
            @Override
            public D7ALLPROFILEDETAILS createFromParcel(Parcel in) {
                return new D7ALLPROFILEDETAILS(in);
            }

            @Override
            public D7ALLPROFILEDETAILS[] newArray(int size) {
                return new D7ALLPROFILEDETAILS[size];
            }
        };
    }

    /**
     * Three strings, HRS, MINS and SECS, parceled in that order with no parsing or range check, so
     * whatever text was set is carried unchanged, null included.
     */
    public static class TIMERVALUE implements Parcelable {

        public String HRS;
        public String MINS;
        public String SECS;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(HRS);
            dest.writeString(MINS);
            dest.writeString(SECS);
        }

        private TIMERVALUE(Parcel in) {
            HRS = in.readString();
            MINS = in.readString();
            SECS = in.readString();
        }

        public static final Creator<TIMERVALUE> CREATOR = new Creator<TIMERVALUE>() {
            @Override
            public TIMERVALUE createFromParcel(Parcel in) {
                return new TIMERVALUE(in);
            }

            @Override
            public TIMERVALUE[] newArray(int size) {
                return new TIMERVALUE[size];
            }
        };
    }

    /**
     * All fifteen fields are private with no accessors, so only this class's own Parcel methods
     * touch them; its written order matches the list entry's layout with MATRIID and MASKEDMATRIID
     * left out.
     */
    public static class D7PROFILEDETAILS implements Parcelable {

        private String DISPLAYNAME;
        private String RESIDINGSTATE;
        private String RESIDINGCITY;
        private String EMPLOYEDIN;
        private String EDUCATIONLONG;
        private String COUNTRYNAME;
        private String OCCUPATION;
        private String AGE;
        private String HEIGHT;
        private String ABOUTMYSELF;

        private String PHOTOCOUNT;
        private String PHOTOTHUMB;
        private String PHOTONORMAL;
        private String PHOTOBIG;
        private String PHOTOPATH;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(DISPLAYNAME);
            dest.writeString(RESIDINGSTATE);
            dest.writeString(RESIDINGCITY);
            dest.writeString(EMPLOYEDIN);
            dest.writeString(EDUCATIONLONG);
            dest.writeString(COUNTRYNAME);
            dest.writeString(OCCUPATION);
            dest.writeString(AGE);
            dest.writeString(HEIGHT);
            dest.writeString(ABOUTMYSELF);
            dest.writeString(PHOTOCOUNT);
            dest.writeString(PHOTOTHUMB);
            dest.writeString(PHOTONORMAL);
            dest.writeString(PHOTOBIG);
            dest.writeString(PHOTOPATH);
        }

        private D7PROFILEDETAILS(Parcel in) {
            DISPLAYNAME = in.readString();
            RESIDINGSTATE = in.readString();
            RESIDINGCITY = in.readString();
            EMPLOYEDIN = in.readString();
            EDUCATIONLONG = in.readString();
            COUNTRYNAME = in.readString();
            OCCUPATION = in.readString();
            AGE = in.readString();
            HEIGHT = in.readString();
            ABOUTMYSELF = in.readString();
            PHOTOCOUNT = in.readString();
            PHOTOTHUMB = in.readString();
            PHOTONORMAL = in.readString();
            PHOTOBIG = in.readString();
            PHOTOPATH = in.readString();
        }

        public static final Creator<D7PROFILEDETAILS> CREATOR = new Creator<D7PROFILEDETAILS>() {
            @Override
            public D7PROFILEDETAILS createFromParcel(Parcel in) {
                return new D7PROFILEDETAILS(in);
            }

            @Override
            public D7PROFILEDETAILS[] newArray(int size) {
                return new D7PROFILEDETAILS[size];
            }
        };
    }

    /**
     * CURRENT_PROFILE_INDEX is the only public field; the Parcel writes it third, ahead of
     * SUCCESSFLAG and INTERESTALREADYSENT, although INTERESTALREADYSENT is declared third, and the
     * constructor follows the written order.
     */
    public static class D7ACTIONS implements Parcelable {
        private String ACTIONMATRIID;
        private String ACTIONSTATUS;
        private String INTERESTALREADYSENT;
        public String CURRENT_PROFILE_INDEX;
        private String SUCCESSFLAG;

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<D7ACTIONS> CREATOR = new Creator<D7ACTIONS>() {
            @Override
            public D7ACTIONS createFromParcel(Parcel in) {
                return new D7ACTIONS(in);
            }

            @Override
            public D7ACTIONS[] newArray(int size) {
                return new D7ACTIONS[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ACTIONMATRIID);
            dest.writeString(ACTIONSTATUS);
            dest.writeString(CURRENT_PROFILE_INDEX);
            dest.writeString(SUCCESSFLAG);
            dest.writeString(INTERESTALREADYSENT);
        }

        private D7ACTIONS(Parcel in) {
            ACTIONMATRIID = in.readString();
            ACTIONSTATUS = in.readString();
            CURRENT_PROFILE_INDEX = in.readString();
            SUCCESSFLAG = in.readString();
            INTERESTALREADYSENT = in.readString();
        }
    }

}
