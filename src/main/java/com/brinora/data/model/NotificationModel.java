/*
 * Filled through its one constructor. Only TITLE is left to a separate setter, so it stays null
 * until setTITLE is called.
 */
package com.brinora.data.model;

/** A stored notification row, with the date it was added in dd-MM-yyyy form. */
public class NotificationModel {
    public String NGROUPID, DATEADDED, DATEREAD, DATEUPDATED, NOTIFICATIONDETAILS, NOTIFICATIONTYPE, MESSAGETYPE,
            CTA1ACTION, RECEIVERID, CTA2ACTION, SENDERID, SENDERNAME, NOTIFYID, MESSAGEID, DATEFORMAT, TITLE;
    /**
     * The three status fields are ints and the rest are strings, matching the types the
     * constructor takes.
     */
    public int CLUBBEDSTATUS, READSTATUS, TYPE;

    /**
     * Fifteen string parameters sit among three ints, so two swapped strings compile without
     * error. The order differs from the field order: readStatus is the tenth argument and type the
     * sixteenth.
     */
    public NotificationModel(String ngroupId, int clubbedStatus, String dateAdded, String dateRead, String dateUpdated,
                             String details, String notificationType, String messageType, String cta1Action,
                             int readStatus, String receiverId, String cta2Action, String senderId, String senderName,
                             String notifyId, int type, String messageId, String dateFormat) {
        NGROUPID = ngroupId;
        CLUBBEDSTATUS = clubbedStatus;
        DATEADDED = dateAdded;
        DATEREAD = dateRead;
        DATEUPDATED = dateUpdated;
        NOTIFICATIONDETAILS = details;
        NOTIFICATIONTYPE = notificationType;
        MESSAGETYPE = messageType;
        CTA1ACTION = cta1Action;
        READSTATUS = readStatus;
        RECEIVERID = receiverId;
        CTA2ACTION = cta2Action;
        SENDERID = senderId;
        SENDERNAME = senderName;
        NOTIFYID = notifyId;
        TYPE = type;
        MESSAGEID = messageId;
        DATEFORMAT = dateFormat;
    }

    public void setTITLE(String title) {
        TITLE = title;
    }
}
