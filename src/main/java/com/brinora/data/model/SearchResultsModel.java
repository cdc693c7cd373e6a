/*
 * TOTALRESULTS is the full count as text, while SEARCHRES.PROFILE holds only this page. Only
 * PROFILE is Serializable, so single profiles can be passed on but the page cannot.
 */
package com.brinora.data.model;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of search or match results: the total, and the profiles of this page. */
public class SearchResultsModel {
    public String RESPONSECODE, ERRORDESC, TOTALRESULTS;
    public SEARCHRES SEARCHRES;

    public static class SEARCHRES {
        /**
         * Not initialized, so it is null when the reply has no PROFILE array.
         */
        public ArrayList<PROFILE> PROFILE;
    }

    /** One profile in a result list. */
    public static class PROFILE implements Serializable {
        private static final long serialVersionUID = 1L;
        public String AGE, COUNT, CASTE, CITY, COUNTRY, DATESHORLISTED, DENOMINATION, EDUCATION, GENDER, HEIGHT,
                LASTCOMMUNICATION, LASTLOGIN, MARITALSTATUS, MARKASVIEWED, MIMASCORES, MSGINT, MATRIID, NAME,
                ONLINEFLAG, ONLINESTATUS, OCCUPATION, PACKAGETYPE, PAIDSTATUS, PHONEVERIFIED, PHOTOAVAILABLE,
                PHOTOPROTECTED, PHOTOREQUEST, PHOTOSTATUS, PRIVILAGE, PROFILEHIGHLIGHTER, PROFILESHORTLISTED,
                PROFILESTATUS, PUBLISH, RELIGION, SOIC, STAR, STATE, SUBCASTE, THUMBNAME, ISMASK, MASKEDMATRIID,
                PUBLISHCONTENT, GRADUATION, POSTGRADUATION, SUPERSPECIALISATION, SPECIALISATION, EMPLOYEMENTSTATUS,
                EDUCATIONSTATUS;
        /**
         * Starts empty. A missing key keeps it empty, and an explicit null sets it to null.
         */
        public ArrayList<String> PPMATCHES = new ArrayList<>();
    }
}
