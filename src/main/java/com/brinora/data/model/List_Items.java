/*
 * Key/value entry for the list adapter that reports isSection false, carries a checked flag and
 * sorts by value. Copies come from addAllItems, which keeps only key and value, or from
 * addAllItemsForEducation, which also keeps the flag.
 */
package com.brinora.data.model;

import java.io.Serializable;

import unnamed.EducationItem;

public class List_Items implements EducationItem, Comparable<List_Items>, Serializable {

    private static final long serialVersionUID = 1L;
    public String value, key;
    public boolean isChecked;

    private List_Items(String key, String value, boolean ischecked) {
        this.value = value;
        this.key = key;
        this.isChecked = ischecked;
    }

    /**
     * The fourth argument is ignored, so the result matches the private three-argument
     * constructor.
     */
    public List_Items(String key, String value, boolean isChecked, String s) {
        this.value = value;
        this.key = key;
        this.isChecked = isChecked;
    }

    private List_Items(String key, String value) {
        this.value = value;
        this.key = key;
    }

    public List_Items() {
    }

    public List_Items addAllItems(List_Items sample) {
        // Builds a new item from sample rather than from this object, and isChecked starts false
        // in the copy.
        return new List_Items(sample.key, sample.value);
    }

    public List_Items addAllItemsForEducation(List_Items sample)
    {
        return new List_Items(sample.key, sample.value,sample.isChecked);
    }

    @Override
    public boolean isSection() {
        return false;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;

    }

    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public int compareTo(List_Items people) {
        // Case-sensitive natural String order on value, so "Arts" sorts before "arts" because
        // uppercase letters have lower code points; a null value on either side throws
        // NullPointerException.
        return getValue().compareTo(people.getValue());
    }

}
