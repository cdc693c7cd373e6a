/*
 * Options are built with the three-argument constructor or by field writes, and are copied before
 * their source object is reused. The checked state lives in one field, selected, which two pairs
 * of accessors reach.
 */
package com.brinora.data.model;

import java.io.Serializable;

/** One option of a refine-search list: its id (position), text (value), label and whether it is checked. */
public class RefineSearchCheckBox_ModelClass implements Serializable {
    private static final long serialVersionUID = 1L;

    public String position;
    public String value;
    public String label;
    public boolean selected;
    /**
     * Starts false. The copy carries it, but no constructor sets it.
     */
    public boolean isVisible;

    public RefineSearchCheckBox_ModelClass() {
    }

    /**
     * label stays null and isVisible stays false until they are written directly.
     */
    public RefineSearchCheckBox_ModelClass(String position, String value, boolean selected) {
        this.position = position;
        this.value = value;
        this.selected = selected;
    }

    /** A copy of other, to be kept while other is refilled for the next option. */
    public RefineSearchCheckBox_ModelClass addAllValues(RefineSearchCheckBox_ModelClass other) {
        // Reads only other and never this, so any instance can make the copy. Strings are
        // immutable, so the copy shares nothing that can change.
        RefineSearchCheckBox_ModelClass copy = new RefineSearchCheckBox_ModelClass(other.position, other.value, other.selected);
        copy.label = other.label;
        copy.isVisible = other.isVisible;
        return copy;
    }

    /**
     * Same as addAllValues, and so are addValues and addAllItemsForEducation.
     */
    public RefineSearchCheckBox_ModelClass addAllValuesTo(RefineSearchCheckBox_ModelClass other) {
        return addAllValues(other);
    }

    public RefineSearchCheckBox_ModelClass addValues(RefineSearchCheckBox_ModelClass other) {
        return addAllValues(other);
    }

    public RefineSearchCheckBox_ModelClass addAllItemsForEducation(RefineSearchCheckBox_ModelClass other) {
        return addAllValues(other);
    }

    public String getPosition() {
        return position;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    /**
     * isChecked and isSelected read the same field, and setChecked and setSelected both write it.
     */
    public boolean isChecked() {
        return selected;
    }

    public void setChecked(boolean checked) {
        selected = checked;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
