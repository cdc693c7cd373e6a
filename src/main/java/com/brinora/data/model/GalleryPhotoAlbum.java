/*
 * Plain mutable holder for one album entry's id, name, data string, date text and item count,
 * filled through setters and read through getters with no checks, conversion or derived values.
 */
package com.brinora.data.model;

public class GalleryPhotoAlbum {

    private long bucketId;
    private String bucketName;
    private String data;
    private String dateTaken;
    /**
     * Stays 0 until setTotalCount is called; nothing here ties it to the size of any list.
     */
    private int totalCount;


    public long getBucketId() {
        return bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getData() {
        return data;
    }

    public String getDateTaken() {
        return dateTaken;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setBucketId(long bucketId) {
        this.bucketId = bucketId;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDateTaken(String dateTaken) {
        this.dateTaken = dateTaken;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
