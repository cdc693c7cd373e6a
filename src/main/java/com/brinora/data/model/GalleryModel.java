/*
 * Counts and paths are all strings as sent. UNDERVALIDATION and GALLERYPROMO stay null when the
 * reply has no such object.
 */
package com.brinora.data.model;

/** A member's photos: the count, paths per size, the photo waiting for validation and a promotion. */
public class GalleryModel {
    public String RESPONSECODE, ERRORDESC, TOTALCOUNT, PHOTOPATH, THUMBSMALL, THUMBMEDIUM, THUMBBIG, NORMAL;
    public UNDERVALIDATION UNDERVALIDATION;
    public PromoModel GALLERYPROMO;

    public static class UNDERVALIDATION {
        public String PHOTOPATH_450, CROP450;
    }
}
