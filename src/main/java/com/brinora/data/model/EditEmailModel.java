package com.brinora.data.model;

/** The reply of an e-mail change. */
public class EditEmailModel {
    public String RESPONSECODE, ERRORDESC, MESSAGE;
}
