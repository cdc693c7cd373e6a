/*
 * A single yes-or-no check made before recorded events are uploaded.
 */
package com.soltefen.mobile.config2;

/**
 * Whether recorded events may be uploaded now.
 */
public interface UploadPolicy {

    boolean isUploadAllowed();
}
