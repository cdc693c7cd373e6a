/*
 * CHATLIST stays null when the reply has none; the counts and status flags inside each row are
 * strings.
 */
package com.brinora.data.model;

import java.util.List;

/** The member's chats: one row per person chatted with. */
public class MyChatModel {
    public String RESPONSECODE, ERRORDESC, TOTALCOUNT;
    public List<CHAT> CHATLIST;

    public static class CHAT {
        public String MATRIID, NAME, PHOTO, MESSAGE, DATE, UNREADCOUNT, ONLINESTATUS;
    }
}
