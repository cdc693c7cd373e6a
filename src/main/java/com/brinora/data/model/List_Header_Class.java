/*
 * Section-header entry for the list adapter: isSection always returns true so the adapter draws it
 * with the header layout, and it stores a header name and a checked flag that nothing in this
 * class acts on.
 */
package com.brinora.data.model;

import unnamed.EducationItem;

public class List_Header_Class implements EducationItem {
    private String header_name;
    private boolean isChecked;

    @Override
    public boolean isSection() {
        return true;
    }

    public void setHeader_name(String header_name) {
        this.header_name = header_name;
    }

    public String getHeader_name() {

        return header_name;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean isChecked() {
        return isChecked;
    }
}
