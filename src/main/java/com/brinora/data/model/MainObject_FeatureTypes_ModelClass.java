/*
 * Pairs a title with one feature. It can be serialized only because FeatureTypes_ModelClass and
 * its values are Serializable too.
 */
package com.brinora.data.model;

import java.io.Serializable;

/** A titled registration feature, as the feature lists keep them. */
public class MainObject_FeatureTypes_ModelClass implements Serializable {
    private static final long serialVersionUID = 1L;
    private String mainTitle;
    /**
     * Held by reference: the setter stores the given object and the getter returns that same one.
     */
    private FeatureTypes_ModelClass featureTypes;

    public String getMainTitle() { return mainTitle; }
    public void setMainTitle(String mainTitle) { this.mainTitle = mainTitle; }
    public FeatureTypes_ModelClass getFeatureTypes_ModelClass() { return featureTypes; }
    public void setFeatureTypes_ModelClass(FeatureTypes_ModelClass featureTypes) { this.featureTypes = featureTypes; }
}
