/*
 * USERDET is a nested object that carries only EMAIL, and it stays null when the reply omits it.
 */
package com.brinora.data.model;

/** The reply of an e-mail change. */
public class EditEmailModel {
    public String RESPONSECODE, ERRORDESC, MESSAGE;
    /** The member's current details (the load, 2050). */
    public UserDetail USERDET;

    public static class UserDetail {
        public String EMAIL;
    }
}
