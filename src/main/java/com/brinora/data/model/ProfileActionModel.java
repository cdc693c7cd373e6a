/*
 * Reuses the nested INTERESTSTATS of EI_PM_OperationModel, so MSGIDS reads the same way in both
 * replies.
 */
package com.brinora.data.model;

/** The reply of a shortlist or block action. */
public class ProfileActionModel {
    public String RESPONSECODE, ERRORDESC;
    public PromoModel EIPROMO;
    public EI_PM_OperationModel.INTERESTSTATS INTERESTSTATS;
}
