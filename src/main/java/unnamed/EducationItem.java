/*
 * Lets one list mix section headers with their items, told apart by isSection.
 */
package unnamed;

/**
 * A row of the education list: a section header or an item under one.
 */
public interface EducationItem {
    boolean isSection();
}
