/*
 * Represents one selectable option as a key, a display value and a selection flag, starting as
 * empty strings and unselected. setSelected writes the isSelected field directly.
 */
package com.brinora.data.model;

public class StatusModel
{
    private String key="";
    private String val="";
    private boolean isSelected=false;

    public String getKey() {
        return key;
    }

    public String getVal() {
        return val;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
