/*
 * The fields are public but are written through the setters. There is no getter for
 * mainObjectsLabel, so it is read from the field.
 */
package com.brinora.data.model;

import java.io.Serializable;

/** One top-level entry of the refine-search answer (parser code 15): its label and its filter. */
public class RefineSearch_Json_MainObjectsClass implements Serializable {
    private static final long serialVersionUID = 1L;

    public String mainObjectsLabel;
    /**
     * Held by reference: the setter stores the given filter and the getter returns that same one.
     */
    public RefineSearch_ModelClass mainObjects_ModelClass;

    public void setMainObjectsLabel(String mainObjectsLabel) {
        this.mainObjectsLabel = mainObjectsLabel;
    }

    public RefineSearch_ModelClass getMainObjects_ModelClass() {
        return mainObjects_ModelClass;
    }

    public void setMainObjects_ModelClass(RefineSearch_ModelClass mainObjects_ModelClass) {
        this.mainObjects_ModelClass = mainObjects_ModelClass;
    }
}
