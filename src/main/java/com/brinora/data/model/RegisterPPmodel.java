/*
 * Groups partner-preference data for registration: age and height ranges as single strings, and a
 * list of MemberPartnerInfoModel entries.
 */
package com.brinora.data.model;

import java.io.Serializable;
import java.util.ArrayList;

public class RegisterPPmodel implements Serializable {

    private String ageFrmTo="";
    private String hghtFrmTo="";

    /**
     * The two range strings start empty, but this list starts null until
     * setmMemberPartnerInfoModel is called, so readers must check for null.
     */
    private ArrayList<MemberPartnerInfoModel> mMemberPartnerInfoModel;

    public String getAgeFrmTo()
    {
        return ageFrmTo;
    }
    public String getHghtFrmTo()
    {
        return hghtFrmTo;
    }

    public ArrayList<MemberPartnerInfoModel> getmMemberPartnerInfoModel() {
        return mMemberPartnerInfoModel;
    }

    public void setAgeFrmTo(String ageFrmTo) {
        this.ageFrmTo = ageFrmTo;
    }

    public void setHghtFrmTo(String hghtFrmTo) {
        this.hghtFrmTo = hghtFrmTo;
    }

    public void setmMemberPartnerInfoModel(ArrayList<MemberPartnerInfoModel> mMemberPartnerInfoModel) {
        this.mMemberPartnerInfoModel = mMemberPartnerInfoModel;
    }
}
