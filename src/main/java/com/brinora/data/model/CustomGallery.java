/*
 * Both fields start unset: the path is null and the pick flag is false.
 */
package com.brinora.data.model;

/** One image of a device album shown for picking: its uri and whether it is picked. */
public class CustomGallery {

    public String sdcardPath;

    public boolean isSeleted;
}
