/*
 * Every field has a default, so a row built with either constructor holds no null text unless a
 * setter is given null.
 */
package com.brinora.data.model;

/**
 * One row of the chat list: a message (own or the contact's), or a row of another view type
 * (2 the contact's chat request, 3 accepted, 4 declined, 5 a date between days).
 */
public class Message {
    private String message = "";
    /**
     * true for the member's own messages, false for the contact's.
     */
    private boolean self;
    /**
     * The default 1 marks an ordinary message row.
     */
    private int viewType = 1;
    private String sentTime = "";
    private String messageId = "";
    private String userName = "";
    private String middleDate = "";
    /**
     * sent, delivered and read are independent flags: setting read does not set the other two.
     */
    private boolean sent;
    private boolean delivered;
    private boolean read;

    /**
     * Keeps the defaults: view type 1, empty strings and all flags false.
     */
    public Message() {
    }

    /**
     * Sets only the text, the side and the view type. Time, id, name and date stay empty, and the
     * three flags stay false.
     */
    public Message(String message, boolean self, int viewType) {
        this.message = message;
        this.self = self;
        this.viewType = viewType;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * The accessors keep this exact spelling, with lower-case words after get and set, so callers
     * must use them as written.
     */
    public String getsentTime() {
        return sentTime;
    }

    public void setsentTime(String sentTime) {
        this.sentTime = sentTime;
    }

    public String getmessageId() {
        return messageId;
    }

    public void setmessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getmiddleDate() {
        return middleDate;
    }

    public void setmiddleDate(String middleDate) {
        this.middleDate = middleDate;
    }

    public boolean getisSent() {
        return sent;
    }

    public void setisSent(boolean sent) {
        this.sent = sent;
    }

    public boolean getisDelivered() {
        return delivered;
    }

    public void setisDelivered(boolean delivered) {
        this.delivered = delivered;
    }

    public boolean getisRead() {
        return read;
    }

    public void setisRead(boolean read) {
        this.read = read;
    }
}
