/*
 * Gson fills the list with one DATAS object per entry of the reply's array.
 */
package com.brinora.data.model;

import java.util.ArrayList;

/** The communications (interests, messages, requests) between the member and one other member. */
public class CommunicationHistoryModel {
    public String RESPONSECODE, ERRORDESC;
    /**
     * A reply without DATAS keeps this empty list; an explicit null in the JSON replaces it with
     * null.
     */
    public ArrayList<DATAS> DATAS = new ArrayList<>();

    /** One communication: who sent it (MSGTYPE "1" received, "2" sent), what and when. */
    public static class DATAS {
        public String MSGID, TITLE, TITLECONTENT, MESSAGE, DATE, MSGTYPE, PRIORITY, TYPE, REPLIEDMESSAGE, STATUS;
    }
}
