/*
 * Gson binding target for a JSON reply with four sections that each carry their own RESPONSECODE
 * and ERRORDESC, with MEMBERINFO adding message text, trust badges and a nested PRIMEERROR, plus a
 * SHOWPOPUP block of popup and toast text. Field names act as the JSON keys under Gson's default
 * naming, so renaming a field changes which key it binds to.
 */
package com.brinora.data.model;

import com.brinora.utils.EmptyStringAsNullTypeAdapter;

import com.google.gson.annotations.JsonAdapter;

public class EditprofileSaveModel {
    public MEMBERFAMILYINFO MEMBERFAMILYINFO;
    /**
     * Only this section is decoded through EmptyStringAsNullTypeAdapter rather than Gson's default
     * reflective binding, so its behaviour on unusual values is whatever that adapter does.
     */
    @JsonAdapter(EmptyStringAsNullTypeAdapter.class)
    public MEMBERADDITIONALINFO MEMBERADDITIONALINFO;
    public MEMBERPARTNERINFO MEMBERPARTNERINFO;
    public SHOWPOPUP SHOWPOPUP;
    public MEMBERINFO MEMBERINFO;


    public static class MEMBERFAMILYINFO {
        public String RESPONSECODE;
        public String ERRORDESC;
    }



    public static class MEMBERADDITIONALINFO {
        public String RESPONSECODE;
        public String ERRORDESC;
    }

    public static class MEMBERPARTNERINFO {
        public String RESPONSECODE;
        public String ERRORDESC;
    }

    public static class SHOWPOPUP {
        public String WCSMTITLE;
        public String WCSMMESSGAE;
        public String TOASTCONTENT;
        public String UPDATEDFIELDS;
        public String NOTUPDATEDFIELDS;
    }

    public static class MEMBERINFO {
        public String MESSAGE_CONTENT;
        public String RESPONSECODE;
        public String ERRORDESC;
        public PRIMEERROR PRIMEERROR;
        public String MESSAGE_BUTTON_CONTENT;
        public String TRUSTBADGES;
    }

    public static class PRIMEERROR {
        public String TYPE;
        public String FLAG;
        public String CONTENT;

       }

}
