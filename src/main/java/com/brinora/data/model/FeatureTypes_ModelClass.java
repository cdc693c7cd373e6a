/*
 * A bean of strings plus the feature's list of values, each value a key and text pair. The whole
 * tree can be serialized because the values are Serializable too.
 */
package com.brinora.data.model;

import java.io.Serializable;
import java.util.ArrayList;

/** A registration feature (a field such as caste): its label, database field, display type and values. */
public class FeatureTypes_ModelClass implements Serializable {
    /**
     * Fixed, so a serialized copy can still be read after compatible field changes.
     */
    private static final long serialVersionUID = 1L;
    private String feature;
    private String label;
    /**
     * mandatory is text, not a boolean, so compare it as a string.
     */
    private String mandatory;
    private String displayType;
    private String dbField;
    /**
     * Starts empty. The setter stores the caller's list itself, with no copy, and the getter hands
     * out that same list.
     */
    private ArrayList<RefineSearch_StateClass> refineStateClasses = new ArrayList<>();

    public String getFeature() { return feature; }
    public void setFeature(String feature) { this.feature = feature; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getMandatory() { return mandatory; }
    public void setMandatory(String mandatory) { this.mandatory = mandatory; }
    public String getDisplayType() { return displayType; }
    public void setDisplayType(String displayType) { this.displayType = displayType; }
    public String getDbField() { return dbField; }
    public void setDbField(String dbField) { this.dbField = dbField; }
    public ArrayList<RefineSearch_StateClass> getRefineSearchStateClasses() { return refineStateClasses; }
    public void setRefineStateClasses(ArrayList<RefineSearch_StateClass> values) { this.refineStateClasses = values; }
}
