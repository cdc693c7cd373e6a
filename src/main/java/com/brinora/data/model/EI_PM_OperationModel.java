/*
 * EIPROMO and INTERESTSTATS stay null when the reply has no such object; MSGIDS arrives as one
 * string.
 */
package com.brinora.data.model;

/** The reply of an interest or message sent: its code, the promotion and the ids of the message. */
public class EI_PM_OperationModel {
    public String RESPONSECODE, ERRORDESC;
    public PromoModel EIPROMO;
    public INTERESTSTATS INTERESTSTATS;

    public static class INTERESTSTATS {
        public String MSGIDS;
    }
}
