/*
 * Holds result data as public upper-case fields that start as empty strings, with TOTALRESULTS
 * starting at "0". setMatchesResult converts the profiles in the nested SEARCHRES result into
 * PROFILEDETAIL entries appended to PROFILEDETAILS, so callers read those results from the same
 * list as any entries already there. Each PROFILEDETAIL carries its own COMMUNICATION record plus
 * in-memory state such as a Bitmap and animation and load-more flags. ProfileComplete is a
 * separate list reached only through its accessors.
 */
package com.brinora.data.model;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class CommunicationModel {

  public   String RESPONSECODE = "";
  public   String ERRORDESC = "";
  public   String TOTALRESULTS = "0";
  public   String MUTUALEI="";
   public  List<PROFILEDETAIL> PROFILEDETAILS = new ArrayList<>();
    private SearchResultsModel.SEARCHRES SEARCHRES;

    /**
     * Keeps the given list by reference; no copy is made.
     */
    public void setProfileComplete(ArrayList<CommunicationModel.PROFILEDETAIL> profileComplete) {
        ProfileComplete = profileComplete;
    }

    /**
     * Returns null unless setProfileComplete has been called.
     */
    public List<PROFILEDETAIL> getProfileComplete() {
        return ProfileComplete;
    }

    private
    List<PROFILEDETAIL> ProfileComplete;



    /**
     * Does nothing when SEARCHRES is null; otherwise appends one entry per search profile without
     * clearing PROFILEDETAILS first, so a second call adds every profile again.
     */
    public void setMatchesResult(){
        if(SEARCHRES!= null && SEARCHRES .PROFILE.size() >= 0) {
            for (int i = 0; i < SEARCHRES.PROFILE.size(); i++) {
                // Fields not copied below, such as ONLINESTATUS or THUMBBIG, keep their
                // empty-string defaults.
                PROFILEDETAIL profiledetail = new PROFILEDETAIL();
                profiledetail.MATRIID = SEARCHRES.PROFILE.get(i).MATRIID;
                profiledetail.ISMASK = SEARCHRES.PROFILE.get(i).ISMASK;
                profiledetail.MASKEDMATRIID = SEARCHRES.PROFILE.get(i).MASKEDMATRIID;
                profiledetail.PROFILESTATUS = SEARCHRES.PROFILE.get(i).PROFILESTATUS;
                profiledetail.NAME = SEARCHRES.PROFILE.get(i).NAME;
                profiledetail.MARITALSTATUS = SEARCHRES.PROFILE.get(i).MARITALSTATUS;
                profiledetail.AGE = SEARCHRES.PROFILE.get(i).AGE;
                profiledetail.HEIGHT = SEARCHRES.PROFILE.get(i).HEIGHT;
                profiledetail.CASTE = SEARCHRES.PROFILE.get(i).CASTE;
                profiledetail.CITY = SEARCHRES.PROFILE.get(i).CITY;
                profiledetail.STATE = SEARCHRES.PROFILE.get(i).STATE;
                profiledetail.COUNTRY = SEARCHRES.PROFILE.get(i).COUNTRY;
                profiledetail.EDUCATION = SEARCHRES.PROFILE.get(i).EDUCATION;
                profiledetail.OCCUPATION = SEARCHRES.PROFILE.get(i).OCCUPATION;
                profiledetail.PUBLISH = SEARCHRES.PROFILE.get(i).PUBLISH;
                profiledetail.PHOTOREQUEST = SEARCHRES.PROFILE.get(i).PHOTOREQUEST;
                profiledetail.THUMBNAME = SEARCHRES.PROFILE.get(i).THUMBNAME;
                profiledetail.PROFILESHORTLISTED = SEARCHRES.PROFILE.get(i).PROFILESHORTLISTED;
                // The list is assigned by reference, so the new entry and the search profile share
                // one PPMATCHES list.
                profiledetail.PPMATCHES = SEARCHRES.PROFILE.get(i).PPMATCHES;
                PROFILEDETAILS.add(profiledetail);
            }
        }
    }

    /**
     * Record of string fields, all defaulting to empty, embedded in each PROFILEDETAIL.
     */
    public static class COMMUNICATION
    {
       public String
           MSGID = "",
           OPPOSITE_MATRIID = "",
           MSG_DET = "",
           MSG_TYPE = "",
           INT_DET = "",
           STATUS = "",
           REP_MSG = "",
           REP_DATE = "",
           DATE_REC = "",
           RECEIVED_DATE = "",
           INT_READ_STATUS = "",
           DATE_DEC = "",
           DATE_READ = "",
           DATE_SENT = "",
           REC_PENDING = "",
           SMS_CONTENT = "",
             DATE = "";
    }

   public static class PROFILEDETAIL
    {
       /**
        * Each profile gets its own COMMUNICATION instance, so a freshly built entry never has this
        * field null.
        */
       public COMMUNICATION COMMUNICATION = new CommunicationModel.COMMUNICATION();
     public   String  MATRIID= "",
     PROFILESTATUS= "",
     NAME= "",
      COMMUNITYID= "",
      MARITALSTATUS= "",
       NOOFCHILDREN= "",
      CHILDRENLIVINGSSTATUS= "",
     AGE= "",
      HEIGHT= "",
      ONLINESTATUS= "",
      CASTE= "",
      CITY= "",
      STATE= "",
      COUNTRY= "",
        EDUCATION = "",
        OCCUPATION = "",
    PUBLISH = "",
     PAIDSTATUS = "",
     PHOTOREQUEST= "",
     THUMBNAME= "",
     THUMBMEDIUM= "",
     THUMBBIG= "",
     PROFILESHORTLISTED = "",
        GRADUATION = "",
        POSTGRADUATION = "",
        SUPERSPECIALISATION = "",
        SPECIALISATION = "",
        EMPLOYEMENTSTATUS = "",
        EDUCATIONSTATUS = "";
        /**
         * Null by default; only the String fields start as empty strings.
         */
        public Bitmap imgBmp;
        public  boolean isAnimated=false,isLoadMore=false;
        public  String profileCompleteAction="",profileCompleteDesc="",
                MASKEDMATRIID= "",
                PHOTOAVAILABLE= "",
                PHOTOPROTECTED= "",
                ISMASK= "",
        PRIVILAGE= "",
               ISNRI="",
                COUNT="",
                PUBLISHCONTENT="";
       /**
        * Starts as an empty list, but setMatchesResult replaces it with the search profile's list.
        */
       public  ArrayList<String> PPMATCHES=new ArrayList<>();
    }


}
