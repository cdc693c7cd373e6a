/*
 * All three fields are strings, searchCount included, so compare counts as strings or parse them
 * first.
 */
package com.brinora.data.model;

import java.io.Serializable;

/** One saved search (parser code 525): its id and name, and the count of saved searches. */
public class SaveRefineSearchCount_ModelClass implements Serializable {
    private static final long serialVersionUID = 1L;

    public String searchId;
    public String searchName;
    public String searchCount;

    /** A copy of other, to be kept while other is refilled for the next entry. */
    public SaveRefineSearchCount_ModelClass addAllValues(SaveRefineSearchCount_ModelClass other) {
        // Reads only other and never this; the copy keeps its values when other is later
        // overwritten.
        SaveRefineSearchCount_ModelClass copy = new SaveRefineSearchCount_ModelClass();
        copy.searchId = other.searchId;
        copy.searchName = other.searchName;
        copy.searchCount = other.searchCount;
        return copy;
    }
}
