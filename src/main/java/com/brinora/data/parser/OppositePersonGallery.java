/*
 * Carries another member's gallery answer: the answer's code, error text and photo count, the
 * photo path and its small, big and normal forms, the member's id and name, the shortlist status,
 * and the last communication. Every field is public and also has a setter that only stores the
 * value, so either way of filling it gives the same object.
 */
package com.brinora.data.parser;

/** Another member's photo gallery answer (RefineSearchParser code 23). */
public class OppositePersonGallery {
    public String RESPONSECODE;
    public String ERRORDESC;
    /**
     * A count kept as text, like every field here; callers must parse it before using it as a
     * number.
     */
    public String TOTALCOUNT;
    public String PHOTOPATH;
    public String THUMBSMALL;
    public String THUMBBIG;
    public String NORMAL;
    public String MATRIID;
    public String NAME;
    public String SHORTLISTED_STATUS;
    public LastCommunication LAST_COMMUNICATION;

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

    public void setSHORTLISTED_STATUS(String SHORTLISTED_STATUS) {
        this.SHORTLISTED_STATUS = SHORTLISTED_STATUS;
    }

    public void setLAST_COMMUNICATION(LastCommunication LAST_COMMUNICATION) {
        this.LAST_COMMUNICATION = LAST_COMMUNICATION;
    }
}
