/*
 * A key and text pair with a label and a selection flag. Equality is by identity, since equals is
 * not overridden.
 */
package com.brinora.data.model;

import java.io.Serializable;

/** One value of a registration feature: its key and its text. */
public class RefineSearch_StateClass implements Serializable {
    private static final long serialVersionUID = 1L;
    private String key;
    private String value;
    /**
     * Public, with a getter but no setter; it is written directly and otherwise stays null.
     */
    public String label;
    private boolean selected;

    public RefineSearch_StateClass() {
    }

    /**
     * Leaves label null and selected false.
     */
    public RefineSearch_StateClass(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
