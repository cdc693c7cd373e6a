/*
 * Immutable holder for one anchor: a value found under a named attribute, with an integer weight
 * and an exact flag, read back through plain getters.
 */
package com.soltefen.mobile.processing;

public class PathAnchor {

    /**
     * Lowercase attribute names that SelectorBuilderSettings uses, in this order, as its default
     * anchor priority.
     */
    public final static String ANCHOR_ID = "id";
    public final static String ANCHOR_HINT = "hint";
    public final static String ANCHOR_CONTENT_DESCRIPTION = "content_description";
    public final static String ANCHOR_CLASS_NAME = "class_name";

    public final String value;
    public final String attribute;
    public final int weight;
    public final boolean exact;

    public PathAnchor(String value, String attribute, int weight, boolean exact) {
        this.value = value;
        this.attribute = attribute;
        this.weight = weight;
        this.exact = exact;
    }

    public int getWeight() {
        return weight;
    }

    public String getAttribute() {
        return attribute;
    }

    public String getValue() {
        return value;
    }

    public boolean isExact() {
        return exact;
    }
}
