package com.soltefen.mobile.event;

/**
 * Gives an element a level.
 */
public interface Indexed {

    /**
     * get the level
     * @return a level
     */
    int getLevel();
}
