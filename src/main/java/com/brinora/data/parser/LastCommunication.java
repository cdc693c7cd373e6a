/*
 * An immutable record: all sixteen fields are final strings, set once by the constructor and never
 * changed, with no getters or setters.
 */
package com.brinora.data.parser;

/** The last communication with another member (LAST_COMMUNICATION.LASTCOMMUNICATION of code 23). */
public class LastCommunication {
    /**
     * Callers read these final fields directly.
     */
    public final String MSGID;
    public final String OPPOSITE_MATRIID;
    public final String MSG_TYPE;
    public final String STATUS;
    public final String REPLIED_MESSAGE;
    public final String NEED_STATUS;
    public final String DATE_REPLIED;
    public final String DATE_RECEIVED;
    public final String DATE_DECLINED;
    public final String DATE_READ;
    public final String INT_READ_STATUS;
    public final String MAIL_MESSAGE;
    public final String INTEREST_OPTION;
    public final String DATEUPDATED;
    public final String MSGCK;
    public final String MSGSENTREC;

    /**
     * The parameters follow the field order one to one, and none is checked, so null or empty
     * values are stored as given. With sixteen strings in a row, the compiler cannot catch two
     * swapped arguments, so match each one by name.
     */
    public LastCommunication(String MSGID, String OPPOSITE_MATRIID, String MSG_TYPE, String STATUS, String REPLIED_MESSAGE, String NEED_STATUS, String DATE_REPLIED, String DATE_RECEIVED, String DATE_DECLINED, String DATE_READ, String INT_READ_STATUS, String MAIL_MESSAGE, String INTEREST_OPTION, String DATEUPDATED, String MSGCK, String MSGSENTREC) {
        this.MSGID = MSGID;
        this.OPPOSITE_MATRIID = OPPOSITE_MATRIID;
        this.MSG_TYPE = MSG_TYPE;
        this.STATUS = STATUS;
        this.REPLIED_MESSAGE = REPLIED_MESSAGE;
        this.NEED_STATUS = NEED_STATUS;
        this.DATE_REPLIED = DATE_REPLIED;
        this.DATE_RECEIVED = DATE_RECEIVED;
        this.DATE_DECLINED = DATE_DECLINED;
        this.DATE_READ = DATE_READ;
        this.INT_READ_STATUS = INT_READ_STATUS;
        this.MAIL_MESSAGE = MAIL_MESSAGE;
        this.INTEREST_OPTION = INTEREST_OPTION;
        this.DATEUPDATED = DATEUPDATED;
        this.MSGCK = MSGCK;
        this.MSGSENTREC = MSGSENTREC;
    }
}
