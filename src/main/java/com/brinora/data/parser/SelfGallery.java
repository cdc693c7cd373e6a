/*
 * Carries the own gallery answer: code, error text, photo count, a main photo path with its small,
 * big and normal forms, three further numbered paths and three crop fields, plus the member's id
 * and name. Every field is public with a setter that only stores it, and any field the answer did
 * not fill stays null.
 */
package com.brinora.data.parser;

/** The own photo gallery answer (RefineSearchParser code 22). */
public class SelfGallery {
    public String RESPONSECODE;
    public String ERRORDESC;
    /**
     * Kept as text; parse it before counting or comparing.
     */
    public String TOTALCOUNT;
    public String PHOTOPATH;
    public String THUMBSMALL;
    public String THUMBBIG;
    public String NORMAL;
    public String MATRIID;
    public String NAME;
    /**
     * Nothing here checks these against TOTALCOUNT, so any of them may be null whatever the count
     * says.
     */
    public String PHOTOPATH_1;
    public String PHOTOPATH_2;
    public String PHOTOPATH_3;
    public String CROP75;
    public String CROP150;
    public String CROP450;

    public void setRESPONSECODE(String RESPONSECODE) {
        this.RESPONSECODE = RESPONSECODE;
    }

    public void setERRORDESC(String ERRORDESC) {
        this.ERRORDESC = ERRORDESC;
    }

    public void setTOTALCOUNT(String TOTALCOUNT) {
        this.TOTALCOUNT = TOTALCOUNT;
    }

    public void setPHOTOPATH(String PHOTOPATH) {
        this.PHOTOPATH = PHOTOPATH;
    }

    public void setTHUMBSMALL(String THUMBSMALL) {
        this.THUMBSMALL = THUMBSMALL;
    }

    public void setTHUMBBIG(String THUMBBIG) {
        this.THUMBBIG = THUMBBIG;
    }

    public void setNORMAL(String NORMAL) {
        this.NORMAL = NORMAL;
    }

    public void setMATRIID(String MATRIID) {
        this.MATRIID = MATRIID;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setPHOTOPATH_1(String PHOTOPATH_1) {
        this.PHOTOPATH_1 = PHOTOPATH_1;
    }

    public void setPHOTOPATH_2(String PHOTOPATH_2) {
        this.PHOTOPATH_2 = PHOTOPATH_2;
    }

    public void setPHOTOPATH_3(String PHOTOPATH_3) {
        this.PHOTOPATH_3 = PHOTOPATH_3;
    }

    public void setCROP75(String CROP75) {
        this.CROP75 = CROP75;
    }

    public void setCROP150(String CROP150) {
        this.CROP150 = CROP150;
    }

    public void setCROP450(String CROP450) {
        this.CROP450 = CROP450;
    }
}
