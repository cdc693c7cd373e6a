/*
 * Holds one partner-preference entry: text attributes such as section name, key, value, label and
 * display type, a list of selectable StatusModel options, and an optional raw JSONObject. All
 * strings start as empty strings and the option list starts empty, so a new instance can be read
 * without null checks. Only memObj starts null.
 */
package com.brinora.data.model;

import java.util.ArrayList;

import org.json.JSONObject;

public class MemberPartnerInfoModel
{
    private String secName="";
    private String key="";
    private String value="";
    private String feature="";
    private String dispType="";
    private String label="";
    private String dbField="";
    private  String reqType="";
    /**
     * Starts as an empty list. setStatusList replaces the reference and getStatusList returns that
     * same list, so edits made through either side show up in this model.
     */
    private ArrayList<StatusModel> statusList=new ArrayList<>();
    private JSONObject memObj;
    public String getDbField() {
        return dbField;
    }

    public String getDispType() {
        return dispType;
    }

    public String getFeature() {
        return feature;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public JSONObject getMemObj() {
        return memObj;
    }

    public String getReqType() {
        return reqType;
    }

    public String getSecName() {
        return secName;
    }

    public ArrayList<StatusModel> getStatusList() {
        return statusList;
    }

    public String getValue() {
        return value;
    }

    public void setDbField(String dbField) {
        this.dbField = dbField;
    }

    public void setDispType(String dispType) {
        this.dispType = dispType;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMemObj(JSONObject memObj) {
        this.memObj = memObj;
    }

    public void setReqType(String reqType) {
        this.reqType = reqType;
    }

    public void setSecName(String secName) {
        this.secName = secName;
    }

    public void setStatusList(ArrayList<StatusModel> statusList) {
        this.statusList = statusList;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
